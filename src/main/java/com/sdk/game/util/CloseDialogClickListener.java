/*
 * Click handler that dismisses the stored CustomDialog on any click, ignoring which view fired.
 */
package com.sdk.game.util;

import android.view.View;

import com.sdk.game.CustomDialog;

final class CloseDialogClickListener implements View.OnClickListener {
    final CustomDialog dialog;

    CloseDialogClickListener(CustomDialog customDialog) {
        this.dialog = customDialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
