/*
 * The login button of QuickRegFragment logs in with the fragment's account and password. It passes
 * an empty string and 0 for the remaining parameters, with a SaveScreenshotListener bound to
 * rootView.
 */
package com.sdk.game.account;

import android.view.View;

class VisitorLoginClickListener implements View.OnClickListener {
  final QuickRegFragment fragment;
  final View rootView;

  VisitorLoginClickListener(QuickRegFragment fragment, View rootView) {
    this.fragment = fragment;
    this.rootView = rootView;
  }

  public void onClick(View view) {
    this.fragment.loginRequest.loginWithListener(this.fragment.activity, this.fragment.account, this.fragment.password, "", 0, new SaveScreenshotListener(this));
  }
}
