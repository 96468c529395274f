/*
 * Cancel button listener with an empty onClick, so choosing cancel leaves all SDK state as it was.
 */
package com.sdk.game;

import android.content.DialogInterface;

class NoOpCancelListener implements DialogInterface.OnClickListener {
    final SDKManager manager;

    NoOpCancelListener(SDKManager sDKManager) {
        this.manager = sDKManager;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int n) {

    }
}
