package com.sdk.game.account;

import android.view.View;

class SimpleClickListener implements View.OnClickListener {
  final ListFragment owner;

  SimpleClickListener(ListFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View v) {
    owner.back();
  }
}
