/*
 * Callback wrapper that passes login results to a LoginRequest. After a success it also calls a
 * click listener. On failure it only forwards the message.
 */
package com.sdk.game.login;

import android.view.View;

import com.sdk.game.bean.JsonResult;

class ListenerLoginCallback implements ResultCallback {

    final LoginRequest owner;
    final View.OnClickListener listener;

    ListenerLoginCallback(LoginRequest owner, View.OnClickListener listener){
        this .owner = owner;
        this.listener = listener;
    }

    @Override
    public void onSuccess(JsonResult result) {
        // The owner is called first, but it only schedules its handling after a 1500 ms delay. The
        // listener on the next line therefore runs before the owner's result processing does.
        owner.onSuccess(result);
        // null is passed as the View, so the listener must not rely on its argument.
        listener.onClick(null);
    }

    @Override
    public void onFailure(String message) {
        owner.onFailure(message);
    }
}
