/*
 * Dialog click listener whose onClick is empty, so pressing its button runs no SDK code.
 */
package com.sdk.game;

import android.content.DialogInterface;

class NoOpDialogListener implements DialogInterface.OnClickListener {
    final SDKManager manager;

    NoOpDialogListener(SDKManager sDKManager) {
        this.manager = sDKManager;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int n) {

    }
}
