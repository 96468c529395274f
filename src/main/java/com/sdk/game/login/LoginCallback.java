/*
 * The network callback of LoginRequest.login: hands the login result or the failure message on to
 * the LoginRequest that sent it (ListenerLoginCallback without the extra listener).
 */
package com.sdk.game.login;

import com.sdk.game.bean.JsonResult;

class LoginCallback implements ResultCallback {

    final LoginRequest owner;

    LoginCallback(LoginRequest owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(JsonResult result) {
        owner.onSuccess(result);
    }

    @Override
    public void onFailure(String message) {
        owner.onFailure(message);
    }
}
