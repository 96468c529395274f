/*
 * Confirm handler for the QQ tip dialog; opens the QQ chat through the fragment held by the
 * enclosing QqClickListener.
 */
package com.sdk.game.account;

import android.view.View;

class TipsConfirmClickListener implements View.OnClickListener {
  final QqClickListener owner;

  TipsConfirmClickListener(QqClickListener owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View v) {
    if (v != null)
      this.owner.owner.openQq();
  }
}
