/*
 * Click handler that ignores the clicked view and calls DialogHelper.showPostLoginDialogs with the
 * activity captured at construction.
 */
package com.sdk.game.util;

import android.app.Activity;
import android.view.View;

final class OpenActivityClickListener implements View.OnClickListener {
    final Activity activity;

    OpenActivityClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DialogHelper.showPostLoginDialogs(this.activity);
    }
}
