/*
 * Click handler that dismisses the stored CustomDialog on every click, whatever view triggered it.
 */
package com.sdk.game.util;

import android.view.View;

import com.sdk.game.CustomDialog;

/**
 * 关闭弹窗.
 */
final class CancelDialogClickListener implements View.OnClickListener {
    final CustomDialog dialog;

    CancelDialogClickListener(CustomDialog customDialog) {
        this.dialog = customDialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
