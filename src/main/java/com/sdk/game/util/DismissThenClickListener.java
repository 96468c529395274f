/*
 * Click handler that first dismisses the dialog and then runs the wrapped listener. That listener
 * always receives null instead of the clicked view.
 */
package com.sdk.game.util;

import android.view.View;

import com.sdk.game.CustomDialog;

/**
 * 关闭弹窗并执行其他点击事件.
 */
final class DismissThenClickListener implements View.OnClickListener {
    final CustomDialog dialog;
    final View.OnClickListener listener;

    DismissThenClickListener(CustomDialog customDialog, View.OnClickListener onClickListener) {
        this.dialog = customDialog;
        this.listener = onClickListener;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        this.listener.onClick(null);
    }
}
