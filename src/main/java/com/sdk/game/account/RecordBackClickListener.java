/*
 * Forwards each tap on its view to the owning ListFragment's back method.
 */
package com.sdk.game.account;

import android.view.View;

class RecordBackClickListener implements View.OnClickListener {
  final ListFragment owner;

  RecordBackClickListener(ListFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View v) {
    owner.back();
  }
}
