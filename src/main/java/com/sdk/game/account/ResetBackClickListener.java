/*
 * Closes the password reset screen when its close control is tapped, by dismissing the fragment.
 */
package com.sdk.game.account;

import android.view.View;

class ResetBackClickListener implements View.OnClickListener {
  final ResetPasswordFragment fragment;

  ResetBackClickListener(ResetPasswordFragment fragment) {
    this.fragment = fragment;
  }

  public void onClick(View view) {
    this.fragment.dismiss();
  }
}
