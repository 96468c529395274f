/*
 * Follow-up after the home ad. It shows the phone-binding tip only when the user needs the tip and
 * has no phone number, the same test showPostLoginDialogs uses. SDKService.userInfo must be
 * non-null.
 */
package com.sdk.game.util;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.sdk.game.SDKService;

final class PhoneBindTipListener implements View.OnClickListener {
    final Activity activity;

    PhoneBindTipListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (SDKService.userInfo.isNeedPhoneNumberBindTips() && TextUtils.isEmpty(SDKService.userInfo.getUserPhone())) {
            DialogHelper.showPhoneBindTips(activity);
        }
    }
}
