package com.sdk.game.account;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final LoginFragment host;

    DismissClickListener(LoginFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.loginListener.reset();
    }
}
