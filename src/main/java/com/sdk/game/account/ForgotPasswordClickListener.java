/*
 * Forgot-password link handler of LoginFragment: each click calls reset() on the fragment's
 * loginListener.
 */
package com.sdk.game.account;

import android.view.View;

class ForgotPasswordClickListener implements View.OnClickListener {
    final LoginFragment host;

    ForgotPasswordClickListener(LoginFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.loginListener.reset();
    }
}
