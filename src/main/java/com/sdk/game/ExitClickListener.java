/*
 * Exit handler that first runs the caller's View.OnClickListener, then performs the same teardown
 * as ExitConfirmListener, except that the floating window is removed after tracking and monitoring
 * stop. It finally ends the process with System.exit(0).
 */
package com.sdk.game;

import android.content.DialogInterface;
import android.util.Log;
import android.view.View;

import com.sdk.game.floatview.FloatWindow;

import org.ox.face.OxClientEntry;

class ExitClickListener implements DialogInterface.OnClickListener {
    final SDKManager manager;
    final View.OnClickListener listener;

    ExitClickListener(SDKManager sDKManager, View.OnClickListener onClickListener) {
        this.manager = sDKManager;
        this.listener = onClickListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int n) {
        Log.e("DCSDK", "联运 ----System.exit:执行了");
        SDKService.loggedIn = false;
        // The wrapped listener receives null as its view, and it runs before any SDK teardown
        // starts.
        this.listener.onClick(null);
        TrackingIoManager.getInstance().exitSdk();
        TurboMonitorManager.getInstance().onPagePause(this.manager.mActivity);
        FloatWindow.getInstance(this.manager.mActivity).remove();
        OxClientEntry.deinit();
        this.manager.mActivity.finish();
        System.exit(0);
    }
}
