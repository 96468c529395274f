/*
 * Click handler that sends the customer-service screen back by calling its owner's back().
 */
package com.sdk.game.account;

import android.view.View;

class BackClickListener implements View.OnClickListener {
  final CustomerServiceFragment owner;

  BackClickListener(CustomerServiceFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View v) {
    this.owner.back();
  }
}
