/*
 * Click handler that closes its dialog with dismiss(), which, unlike cancel(), does not run the
 * dialog's cancel listener.
 */
package com.sdk.game.util;

import android.view.View;

import com.sdk.game.CustomDialog;

final class CloseDialogListener implements View.OnClickListener {
    final CustomDialog dialog;

    CloseDialogListener(CustomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
