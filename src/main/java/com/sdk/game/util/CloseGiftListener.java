/*
 * Close-image handler for the gift-code dialog: dismiss() closes it without running any cancel
 * listener, and nothing follows the close.
 */
package com.sdk.game.util;

import android.view.View;

import com.sdk.game.CustomDialog;

final class CloseGiftListener implements View.OnClickListener {
    final CustomDialog dialog;

    CloseGiftListener(CustomDialog customDialog) {
        this.dialog = customDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
