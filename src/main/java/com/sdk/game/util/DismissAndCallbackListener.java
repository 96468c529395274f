/*
 * Click handler that first dismisses its dialog and then calls the wrapped listener with a null
 * view. The listener must be non-null and must ignore its argument.
 */
package com.sdk.game.util;

import android.view.View;

import com.sdk.game.CustomDialog;

final class DismissAndCallbackListener implements View.OnClickListener {
    final CustomDialog dialog;
    final View.OnClickListener listener;

    DismissAndCallbackListener(CustomDialog dialog, View.OnClickListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        listener.onClick(null);
    }
}
