package com.sdk.game.account;

import android.view.View;

import com.sdk.game.util.AppUtils;

class ShareConfirmListener implements View.OnClickListener {
  final ShareClickListener clickListener;

  ShareConfirmListener(ShareClickListener clickListener) {
    this.clickListener = clickListener;
  }

  public void onClick(View view) {
      AppUtils.saveScreenshot(this.clickListener.fragment.activity, this.clickListener.rootView);
  }
}
