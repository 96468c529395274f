/*
 * Close button of the account dialog: dismisses it.
 */
package com.sdk.game.phone;

import android.view.View;

import com.sdk.game.CustomDialog;

class AccountCloseClickListener implements View.OnClickListener {
    final CustomDialog dialog;

    AccountCloseClickListener(CustomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
