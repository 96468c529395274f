/*
 * Phone-login counterpart of the password callback. Results are tagged with DialogHelper.loginType
 * 0 before the shared handler runs, failures are toasted and reported through
 * SDKManager.onLoginListener, and reset shows the tip dialog.
 */
package com.sdk.game;

import com.sdk.game.bean.JsonResult;
import com.sdk.game.login.LoginRequest;
import com.sdk.game.util.AppUtils;
import com.sdk.game.util.DialogHelper;

class LoginPhoneCallback extends LoginRequest{
    final LoginDialogActivity activity4;


    LoginPhoneCallback(LoginDialogActivity activity) {
        this.activity4 = activity;
    }

    @Override
    public void reset() {
        DialogHelper.showTipDialog(activity4);
    }

    @Override
    public void onLoginResult(JsonResult<?> orig, String user, String pwd) {
        // The value 0 identifies this page's results to the shared handler; the password and SMS
        // callbacks use 3 and 2.
        DialogHelper.loginType = 0;
        DialogHelper.handleLoginResult(orig, activity4, user, pwd,
                SDKManager.onLoginListener);
    }

    @Override
    public void showToast(String toast) {
        AppUtils.showToast(activity4, toast);
        SDKManager.onLoginListener.onLoginFile(toast);
    }
}
