/*
 * Quick-reg login callback. Results are tagged with loginType 2 before the shared handler runs, and
 * failure text is toasted and passed to the login listener. It does not override reset, so
 * LoginRequest's own version applies there.
 */
package com.sdk.game;

import com.sdk.game.bean.JsonResult;
import com.sdk.game.login.LoginRequest;
import com.sdk.game.util.AppUtils;
import com.sdk.game.util.DialogHelper;

class QuickRegLoginCallback extends LoginRequest {

    final LoginDialogActivity activity;

    QuickRegLoginCallback(LoginDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoginResult(JsonResult<?> orig, String user, String pwd) {
        DialogHelper.loginType = 2;
        DialogHelper.handleLoginResult(orig, QuickRegLoginCallback.this.activity, user,
                pwd, SDKManager.onLoginListener);
    }

    @Override
    public void showToast(String toast) {
        AppUtils.showToast(activity, toast);
        SDKManager.onLoginListener.onLoginFile(toast);
    }
}
