/*
 * Result callback for the one-key login flow opened from LoginDialogActivity. On success it closes
 * the auth screen, the login dialog activity and the current helper dialog, then runs the shared
 * result handler with an empty user and password. On failure it only shows a toast.
 */
package com.sdk.game;

import com.sdk.game.bean.JsonResult;
import com.sdk.game.login.ResultCallback;
import com.sdk.game.util.AppUtils;
import com.sdk.game.util.DialogHelper;

import org.ox.face.OxClientEntry;

class LoginResultCallback implements ResultCallback {

    final LoginDialogActivity activity;

    LoginResultCallback(LoginDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressWarnings({
            "rawtypes", "unchecked"
    })
    public <T> void onSuccess(JsonResult<T> result) {
        OxClientEntry.finishAuthActivity();
        activity.finish();
        DialogHelper.dismissCurrent();
        // The raw cast lets a result of any payload type go to handleLoginResult, which takes
        // JsonResult<?>.
        DialogHelper.handleLoginResult((JsonResult) result, this.activity, "", "",
                SDKManager.onLoginListener);
    }

    @Override
    public void onFailure(String message) {

        AppUtils.showToast(activity, "登录失败");
    }
}
