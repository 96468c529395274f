/*
 * Acts as the visitor login's listener: when invoked, it saves a screenshot of the quick-register
 * root view through AppUtils, using the fragment's activity.
 */
package com.sdk.game.account;

import android.view.View;

import com.sdk.game.util.AppUtils;

class SaveScreenshotListener implements View.OnClickListener {
  final VisitorLoginClickListener clickListener;

  SaveScreenshotListener(VisitorLoginClickListener clickListener) {
    this.clickListener = clickListener;
  }

  public void onClick(View view) {
      AppUtils.saveScreenshot(this.clickListener.fragment.activity, this.clickListener.rootView);
  }
}
