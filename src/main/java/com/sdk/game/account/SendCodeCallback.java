/*
 * Receives the phone-login code request result. A response code of 200 starts the fragment's
 * one-minute countdown and confirms with a toast, while any other code or a transport error only
 * shows the message.
 */
package com.sdk.game.account;

import com.sdk.game.bean.JsonResult;
import com.sdk.game.login.ResultCallback;

class SendCodeCallback implements ResultCallback {
    final PhoneLoginFragment fragment;

    SendCodeCallback(PhoneLoginFragment fragment) {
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
