/*
 * Click handler for the login dialog's cancel control. It closes the activity first and then tells
 * the global login listener that login was cancelled.
 */
package com.sdk.game;

import android.view.View;

class LoginCancelListener implements View.OnClickListener {

    final LoginDialogActivity activity;

    LoginCancelListener(LoginDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        SDKManager.onLoginListener.onLoginCancel();
    }
}
