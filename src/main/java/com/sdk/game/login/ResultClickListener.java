/*
 * Click adapter that forwards a stored login result to LoginRequest.onLoginResult. It reads the
 * account and password from the owner at click time, and the View is ignored.
 */
package com.sdk.game.login;

import android.view.View;

import com.sdk.game.bean.JsonResult;

class ResultClickListener implements View.OnClickListener {
    final LoginRequest owner;
    final JsonResult result;

    ResultClickListener(LoginRequest owner,JsonResult result){
        this .owner = owner;
        this.result = result;
    }
    @Override
    public void onClick(View view) {
        owner.onLoginResult(result,owner.account,owner.password);
    }
}
