/*
 * Handles a tap on the QQ text: opens the chat directly when the preference flag was true at
 * construction, otherwise shows a launch tip dialog whose confirm button opens it.
 */
package com.sdk.game.account;

import android.view.View;

import com.sdk.game.util.DialogHelper;

class QqClickListener implements View.OnClickListener {
  final CustomerServiceFragment owner;

  QqClickListener(CustomerServiceFragment owner, boolean isQQShowTigs) {
    this.owner = owner;
    this.isQQShowTigs = isQQShowTigs;
  }

  private final boolean isQQShowTigs;
  @Override
  public void onClick(View v) {
    if (isQQShowTigs) {
      this.owner.openQq();
    } else {
      DialogHelper.showLaunchTipDialog(this.owner.activity, 0, new TipsConfirmClickListener(this));
    }
  }
}
