/*
 * Result of the bind-phone page's code request: success starts the 60 s countdown, a refusal shows
 * the server's message.
 */
package com.sdk.game.account;

import com.sdk.game.bean.JsonResult;
import com.sdk.game.login.ResultCallback;

class BindPhoneCodeCallback implements ResultCallback {
    final BindPhoneFragment fragment;

    BindPhoneCodeCallback(BindPhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public <T> void onSuccess(JsonResult<T> result) {
        fragment.codeTimer.start();
        fragment.showMessage("验证码发送成功");
    }

    @Override
    public void onFailure(String msg) {
        fragment.showMessage(msg);
    }
}
