/*
 * The game's login listener given to SDKManager.login: the logged-in user on success, the failure
 * message, or the user closing the login dialog.
 */
package com.sdk.game.listener;

import com.sdk.game.bean.UserInfoBean;

public interface OnLoginListener {

    void onLoginSuccess(UserInfoBean userInfo);

    void onLoginFile(String message);

    void onLoginCancel();
}
