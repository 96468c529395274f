/*
 * Login button of the account dialog: PhoneAccountPresenter.login.
 */
package com.sdk.game.phone;

import android.view.View;

/**
 * Holds only the presenter, and each tap reads the dialog's inputs anew, so text typed after
 * construction is what gets sent.
 */
class AccountLoginClickListener implements View.OnClickListener {
    final PhoneAccountPresenter presenter;

    AccountLoginClickListener(PhoneAccountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        presenter.login();
    }
}
