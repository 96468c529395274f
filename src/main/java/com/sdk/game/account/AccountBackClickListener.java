/*
 * Closes the sub-account list screen when its back control is tapped, by dismissing the fragment
 * it was built with.
 */
package com.sdk.game.account;

import android.view.View;

class AccountBackClickListener implements View.OnClickListener {
  final AccountListFragment fragment;

  AccountBackClickListener(AccountListFragment fragment) {
    this.fragment = fragment;
  }

  public void onClick(View view) {
    this.fragment.dismiss();
  }
}
