/*
 * Delayed task posted by dismissDelayed. If DialogHelper's loading dialog is still showing, it
 * dismisses it, clears the field, then calls the listener with a null view.
 */
package com.sdk.game.util;

import android.view.View;

final class DismissDialogTask implements Runnable {
    final View.OnClickListener listener;

    DismissDialogTask(View.OnClickListener onClickListener) {
        listener = onClickListener;
    }

    @Override
    public void run() {
        if (DialogHelper.dialog != null && DialogHelper.dialog.isShowing()) {
            DialogHelper.dialog.dismiss();
            DialogHelper.dialog = null;
            if (listener != null) {
                listener.onClick(null);
            }
        }
    }
}
