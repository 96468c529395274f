/*
 * Receives the identity code request result. A response code of 200 starts the screen's one-minute
 * resend countdown and confirms with a toast, while any other code or a transport error only shows
 * the message.
 */
package com.sdk.game.account;

import com.sdk.game.bean.JsonResult;
import com.sdk.game.login.ResultCallback;

class IdentityCodeCallback implements ResultCallback {
    final IdentityVerifyFragment fragment;

    IdentityCodeCallback(IdentityVerifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(JsonResult codeResult) {
        if (codeResult.getCode() == 200) {
            fragment.codeTimer.start();
            fragment.showToast("验证码发送成功");
        } else {
            fragment.showToast(codeResult.getMessage());
        }
    }

    @Override
    public void onFailure(String errorMessage) {
        fragment.showToast(errorMessage);
    }
}
