package com.sdk.game.account;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {
  final LoginFragment host;

  ReloadClickListener(LoginFragment host) {
    this.host = host;
  }

  @Override
  public void onClick(View v) {
    host.showAccountHistory();
  }
}
