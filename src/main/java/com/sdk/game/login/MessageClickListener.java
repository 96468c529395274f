/*
 * Click adapter that shows a fixed failure message as a toast through its LoginRequest. The
 * clicked View is ignored.
 */
package com.sdk.game.login;

import android.view.View;

class MessageClickListener implements View.OnClickListener {
    final LoginRequest owner;
    final String message;

    MessageClickListener(LoginRequest owner,String message){
        this .owner = owner;
        this.message = message;
    }
    @Override
    public void onClick(View view) {
        owner.showToast(message);
    }
}
