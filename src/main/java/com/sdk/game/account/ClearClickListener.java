/*
 * Empties both the account and password inputs of the login screen when its clear control is
 * tapped.
 */
package com.sdk.game.account;

import android.view.View;

class ClearClickListener implements View.OnClickListener {
  final LoginFragment host;

  ClearClickListener(LoginFragment host) {
    this.host = host;
  }

  @Override
  public void onClick(View v) {
    host.accountInput.setText("");
    host.passwordInput.setText("");
  }
}
