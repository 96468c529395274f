/*
 * Handles the exit confirmation: removes the floating window, clears SDKService.loggedIn, stops
 * tracking and page monitoring, deinitializes OxClientEntry, finishes the activity and ends the
 * process with System.exit(0).
 */
package com.sdk.game;

import android.content.DialogInterface;

import com.sdk.game.floatview.FloatWindow;

import org.ox.face.OxClientEntry;

class ExitConfirmListener implements DialogInterface.OnClickListener {
    final SDKManager manager;

    ExitConfirmListener(SDKManager sDKManager) {
        this.manager = sDKManager;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int n) {
        FloatWindow.getInstance(this.manager.mActivity).remove();
        SDKService.loggedIn = false;
        TrackingIoManager.getInstance().exitSdk();
        TurboMonitorManager.getInstance().onPagePause(this.manager.mActivity);
        OxClientEntry.deinit();
        this.manager.mActivity.finish();
        // No code runs after this call because the process ends here, so every cleanup step has to
        // come before it.
        System.exit(0);
    }
}
