package com.sdk.game.account;

import android.view.View;

class CloseClickListener2 implements View.OnClickListener {
  final LoginFragment fragment;

  CloseClickListener2(LoginFragment fragment) {
    this.fragment = fragment;
  }

  public void onClick(View view) {
    this.fragment.attemptLogin();
  }
}
