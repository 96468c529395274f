/*
 * Account-login counterpart of the phone callback. Results are tagged with DialogHelper.loginType
 * 0 before the shared handler runs, failures are toasted and reported through
 * SDKManager.onLoginListener, and reset shows the tip dialog.
 */
package com.sdk.game;

import com.sdk.game.bean.JsonResult;
import com.sdk.game.login.LoginRequest;
import com.sdk.game.util.AppUtils;
import com.sdk.game.util.DialogHelper;

class AccountLoginCallback extends LoginRequest{
    final LoginDialogActivity activity;


    AccountLoginCallback(LoginDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void reset() {
        DialogHelper.showTipDialog(activity);
    }

    @Override
    public void onLoginResult(JsonResult<?> orig, String user, String pwd) {
        // The value 0 identifies this page's results to the shared handler; the phone and quick-reg
        // callbacks use 3 and 2.
        DialogHelper.loginType = 0;
        DialogHelper.handleLoginResult(orig, activity, user, pwd,
                SDKManager.onLoginListener);
    }

    @Override
    public void showToast(String toast) {
        AppUtils.showToast(activity, toast);
        SDKManager.onLoginListener.onLoginFile(toast);
    }
}
