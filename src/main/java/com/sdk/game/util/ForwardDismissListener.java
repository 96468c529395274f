/*
 * Wraps the caller's listener for the option presenter. A click with a real view is passed on, a
 * null-view call is not, and the dialog is dismissed in both cases.
 */
package com.sdk.game.util;

import android.view.View;

import com.sdk.game.CustomDialog;

final class ForwardDismissListener implements View.OnClickListener {
    final View.OnClickListener listener;
    final CustomDialog dialog;

    ForwardDismissListener(View.OnClickListener listener, CustomDialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (v != null) {
            listener.onClick(v);
        }
        dialog.dismiss();
    }
}
