/*
 * Click handler for the dropdown arrow. Each tap goes through toggleAccountPopup, which also
 * handles the permission check.
 */
package com.sdk.game.account;

class AccountListClickListener implements android.view.View.OnClickListener {
    final PhoneLoginFragment fragment;

    AccountListClickListener(PhoneLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(android.view.View view) {
        fragment.toggleAccountPopup();
    }
}
