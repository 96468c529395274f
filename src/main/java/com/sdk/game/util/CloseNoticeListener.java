/*
 * Confirm handler for the notice dialog: cancel() closes it and also runs the cancel listener, so
 * the notice's follow-up callback runs.
 */
package com.sdk.game.util;

import android.view.View;

import com.sdk.game.CustomDialog;

final class CloseNoticeListener implements View.OnClickListener {
    final CustomDialog dialog;

    CloseNoticeListener(CustomDialog customDialog) {
        this.dialog = customDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}
