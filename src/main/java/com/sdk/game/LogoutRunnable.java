/*
 * Runnable that logs a logout message and opens LoginDialogActivity once on the manager's activity,
 * whether or not SDKManager.onLoginListener is set.
 */
package com.sdk.game;

import com.sdk.game.util.LogUtil;

class LogoutRunnable implements Runnable {
    final SDKManager manager;

    LogoutRunnable(SDKManager sDKManager) {
        this.manager = sDKManager;
    }

    @Override
    public void run() {
        LogUtil.logDebug("sdk", "注销登录");
        LoginDialogActivity.start(this.manager.mActivity);
    }
}
