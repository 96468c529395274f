/*
 * Opens the account history list of the login page whenever the bound view is tapped.
 */
package com.sdk.game.account;

import android.view.View;

class AccountHistoryClickListener implements View.OnClickListener {
  final LoginFragment host;

  AccountHistoryClickListener(LoginFragment host) {
    this.host = host;
  }

  @Override
  public void onClick(View v) {
    host.showAccountHistory();
  }
}
