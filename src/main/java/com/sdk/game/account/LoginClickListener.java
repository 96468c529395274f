/*
 * Login button handler of LoginFragment: each click starts attemptLogin on that fragment.
 */
package com.sdk.game.account;

import android.view.View;

class LoginClickListener implements View.OnClickListener {
  final LoginFragment fragment;

  LoginClickListener(LoginFragment fragment) {
    this.fragment = fragment;
  }

  public void onClick(View view) {
    this.fragment.attemptLogin();
  }
}
