/*
 * Click handler that dismisses the dialog and then passes the same clicked view on to the wrapped
 * listener, which therefore runs after the dialog has closed.
 */
package com.sdk.game.util;

import android.view.View;

import com.sdk.game.CustomDialog;

/**
 * 关闭弹窗并转发点击事件.
 */
final class DismissForwardClickListener implements View.OnClickListener {
    final CustomDialog dialog;
    final View.OnClickListener listener;

    DismissForwardClickListener(CustomDialog customDialog, View.OnClickListener onClickListener) {
        this.dialog = customDialog;
        this.listener = onClickListener;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        this.listener.onClick(v);
    }
}
