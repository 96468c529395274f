/*
 * The last step of the login chain (DialogHelper.showRealNameDialog): greets the logged-in user;
 * "进入游戏" tells the SDK (DialogHelper.onLoginSuccess: trackers, float ball, notices) and then
 * the game (OnLoginListener.onLoginSuccess) who logged in.
 */
package com.sdk.game.phone;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.TextView;

import com.sdk.game.CustomDialog;
import com.sdk.game.ResIds;
import com.sdk.game.SDKService;
import com.sdk.game.bean.UserInfoBean;
import com.sdk.game.listener.OnLoginListener;
import com.sdk.game.util.DialogHelper;
import com.sdk.game.util.ViewUtils;

public class PhoneRealNamePresenter {
    final CustomDialog dialog;
    final Activity activity;
    final OnLoginListener listener;

    /**
     * Reads SDKService.userInfo at construction, so it must already hold the logged-in user.
     */
    public PhoneRealNamePresenter(CustomDialog dialog, Activity activity, OnLoginListener listener) {
        this.dialog = dialog;
        this.activity = activity;
        this.listener = listener;
        UserInfoBean user = SDKService.userInfo;
        TextView welcomeText = (TextView) dialog.findView(ResIds.welcomeText);
        TextView enterGameButton = (TextView) dialog.findView(ResIds.enterGameButton);
        // Greets by user name, falling back to the phone when the name is null or empty, since
        // TextUtils.isEmpty covers both.
        welcomeText.setText("欢迎回来，" + (TextUtils.isEmpty(user.getUserName()) ? user.getUserPhone() : user.getUserName()));
        enterGameButton.setBackground(ViewUtils.getBrandDrawableFromActivity(activity));
        enterGameButton.setOnClickListener(new EnterGameClickListener(this));
    }

    void enterGame() {
        // userInfo is read again at tap time, so any change made while the dialog was open is what
        // the SDK and the game receive.
        UserInfoBean user = SDKService.userInfo;
        // Order matters: the SDK's post-login work runs first, then the dialog closes, and only
        // then is the game told. The game's callback therefore runs with this dialog already
        // dismissed.
        DialogHelper.onLoginSuccess(activity, user.getUserName(), user.getIsReg());
        dialog.dismiss();
        listener.onLoginSuccess(user);
    }
}
