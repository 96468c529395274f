/*
 * Cancel hook for the notice dialog. The confirm button's cancel() and back presses both end here,
 * and it forwards to the follow-up listener with a null view, if there is one.
 */
package com.sdk.game.util;

import android.content.DialogInterface;
import android.view.View;

final class NoticeCancelListener implements DialogInterface.OnCancelListener {
    final View.OnClickListener listener;

    NoticeCancelListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (listener != null) {
            listener.onClick(null);
        }
    }
}
