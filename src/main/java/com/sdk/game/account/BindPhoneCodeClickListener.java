/*
 * Code button handler of the bind-phone page (BindPhoneFragment): a valid phone number gets an SMS code,
 * anything else a toast.
 */
package com.sdk.game.account;

import android.view.View;

import com.sdk.game.util.AmountFormatter;

class BindPhoneCodeClickListener implements View.OnClickListener {
    final BindPhoneFragment fragment;

    BindPhoneCodeClickListener(BindPhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        String phone = fragment.phoneInput.getText().toString().trim();
        if (!AmountFormatter.isValidPhone(phone)) {
            fragment.showMessage("请输入正确的手机号码");
        } else {
            fragment.requestCode(phone);
        }
    }
}
