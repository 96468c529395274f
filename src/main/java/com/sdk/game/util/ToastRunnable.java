/*
 * Shows a short toast; AppUtils.showToast runs it on the UI thread.
 */
package com.sdk.game.util;

import android.app.Activity;
import android.widget.Toast;

class ToastRunnable implements Runnable {

    final Activity activity;
    final String message;

    ToastRunnable(Activity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
