/*
 * Checks the trimmed phone field before an SMS code is requested. An empty field and a number that
 * AmountFormatter.isValidPhone rejects each get their own toast, and only a passing number reaches
 * sendVerifyCode.
 */
package com.sdk.game.account;

import android.text.TextUtils;

import com.sdk.game.util.AmountFormatter;

// 提交手机号
class PhoneSubmitListener implements android.view.View.OnClickListener {
    final PhoneLoginFragment fragment;

    PhoneSubmitListener(PhoneLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(android.view.View view) {
        String phone = fragment.phoneInput.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            fragment.showToast("请输入手机号码");
        } else if (!AmountFormatter.isValidPhone(phone)) {
            fragment.showToast("请输入正确的手机号！");
        } else {
            fragment.sendVerifyCode(phone);
        }
    }
}
