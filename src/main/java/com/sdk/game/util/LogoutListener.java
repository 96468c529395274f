/*
 * Handles a tap on the loading text when showLoadingDialog is called with isBack. It dismisses
 * that dialog, removes the float window, and clears the in-memory user and login flag. It then
 * blanks the password of the last stored user, posts PayEvent(true) on EventBus and drops every
 * pending callback on DialogHelper's handler.
 */
package com.sdk.game.util;

import android.app.Activity;
import android.view.View;

import com.sdk.game.SDKService;
import com.sdk.game.bean.UserInfoBean;
import com.sdk.game.floatview.FloatWindow;
import com.sdk.game.model.PayEvent;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

final class LogoutListener implements View.OnClickListener {
    final Activity activity;

    LogoutListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DialogHelper.dialog.dismiss();
        FloatWindow.getInstance(activity).remove();
        SDKService.userInfo = null;
        SDKService.loggedIn = false;
        UserInfoBean userInfoBean = LitePal.findLast(UserInfoBean.class);
        if (userInfoBean != null) {
            userInfoBean.setUserPassword("");
            // LitePal updates the rows matching this userId and saves a new row if none match.
            userInfoBean.saveOrUpdate("userId =?", userInfoBean.getUserId() + "");
        }
        EventBus.getDefault().post(new PayEvent(true));
        // Removing all callbacks stops any queued DismissDialogTask from calling its listener
        // after logout.
        DialogHelper.handler.removeCallbacksAndMessages(null);
    }
}
