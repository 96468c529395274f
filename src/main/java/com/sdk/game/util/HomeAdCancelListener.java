/*
 * Cancel hook for the home-ad dialog. When the dialog is cancelled, for example with back, it
 * calls the follow-up listener with a null view, skipping a null listener.
 */
package com.sdk.game.util;

import android.content.DialogInterface;
import android.view.View;

final class HomeAdCancelListener implements DialogInterface.OnCancelListener {
    final View.OnClickListener listener;

    HomeAdCancelListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (listener != null) {
            listener.onClick(null);
        }
    }
}
