/*
 * Saves a checkbox's checked state as a boolean preference through PreferencesUtil, using a
 * preference key picked by the type given at construction.
 */
package com.sdk.game.util;

import android.app.Activity;
import android.widget.CompoundButton;

import com.sdk.game.bean.sp.PreferencesUtil;

final class TipCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final Activity activity;
    final int type;

    TipCheckedChangeListener(int type, Activity activity) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Types 0 and 1 each have their own key; every other value, including negatives, uses the
        // third key.
        if (this.type == 0) {
            PreferencesUtil.putBoolean(this.activity, isChecked, "isQQShowTigs");
        } else if (this.type == 1) {
            PreferencesUtil.putBoolean(this.activity, isChecked, "isPhoneShowTigs");
        } else {
            PreferencesUtil.putBoolean(this.activity, isChecked, "isFloatShowTigs");
        }
    }
}
