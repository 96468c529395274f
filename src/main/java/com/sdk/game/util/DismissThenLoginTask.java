/*
 * LoginRequest subclass whose clearState step closes the stored dialog and then opens the
 * real-name dialog through DialogHelper, passing on the stored login listener.
 */
package com.sdk.game.util;

import android.app.Activity;

import com.sdk.game.CustomDialog;
import com.sdk.game.listener.OnLoginListener;
import com.sdk.game.login.LoginRequest;

final class DismissThenLoginTask extends LoginRequest {
    final CustomDialog dialog;
    final Activity activity;
    final OnLoginListener listener;

    DismissThenLoginTask(CustomDialog customDialog, Activity activity, OnLoginListener onLoginListener) {
        this.dialog = customDialog;
        this.activity = activity;
        this.listener = onLoginListener;
    }

    @Override
    public void clearState() {
        // The old dialog is dismissed before DialogHelper shows the next one.
        this.dialog.dismiss();
        DialogHelper.showRealNameDialog(this.activity, this.listener);
    }
}
