/*
 * Login callback for the phone page of LoginDialogActivity. A result sets
 * DialogHelper.loginType to 3 and is then handed to DialogHelper.handleLoginResult. A failure
 * message is both toasted and reported to the global login listener, and reset shows a tip dialog.
 */
package com.sdk.game;

import com.sdk.game.bean.JsonResult;
import com.sdk.game.login.LoginRequest;
import com.sdk.game.util.AppUtils;
import com.sdk.game.util.DialogHelper;

class PhoneLoginCallback extends LoginRequest {

    final LoginDialogActivity activity;

    PhoneLoginCallback(LoginDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void reset() {
        DialogHelper.showTipDialog(activity);
    }

    @Override
    public void onLoginResult(JsonResult<?> orig, String user, String pwd) {
        // Written before handleLoginResult is called, so the static value is in place while the
        // result is handled.
        DialogHelper.loginType = 3;
        DialogHelper.handleLoginResult(orig, activity, user, pwd,
                SDKManager.onLoginListener);
    }

    @Override
    public void showToast(String toast) {
        AppUtils.showToast(this.activity, toast);
        // SDKManager.onLoginListener is used without a null check, so it must be set before any
        // login attempt.
        SDKManager.onLoginListener.onLoginFile(toast);
    }
}
