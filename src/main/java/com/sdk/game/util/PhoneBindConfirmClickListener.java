/*
 * Confirm button of the phone-bind tip dialog: opens the bind-phone page (SDKActivity type 4) and
 * dismisses the dialog.
 */
package com.sdk.game.util;

import android.app.Activity;
import android.view.View;

import com.sdk.game.CustomDialog;
import com.sdk.game.SDKActivity;

final class PhoneBindConfirmClickListener implements View.OnClickListener {
    final CustomDialog dialog;
    final Activity activity;

    PhoneBindConfirmClickListener(CustomDialog dialog, Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SDKActivity.startWithType(activity, 4);
        dialog.dismiss();
    }
}
