/*
 * Click handler that dismisses the stored CustomDialog on any click; which view was clicked does
 * not matter.
 */
package com.sdk.game.util;

import android.view.View;

import com.sdk.game.CustomDialog;

/**
 * 关闭弹窗.
 */
final class DismissDialogClickListener implements View.OnClickListener {
    final CustomDialog dialog;

    DismissDialogClickListener(CustomDialog customDialog) {
        this.dialog = customDialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
