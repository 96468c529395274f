/*
 * Submit handler of the bind-phone page (BindPhoneFragment): a valid phone and a code go to bindPhone,
 * otherwise a toast.
 */
package com.sdk.game.account;

import android.text.TextUtils;
import android.view.View;

import com.sdk.game.SDKService;
import com.sdk.game.util.AmountFormatter;

class BindPhoneSubmitClickListener implements View.OnClickListener {
    final BindPhoneFragment fragment;

    BindPhoneSubmitClickListener(BindPhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Both inputs are trimmed, so a code of only spaces counts as empty below.
        String phone = fragment.phoneInput.getText().toString().trim();
        String code = fragment.codeInput.getText().toString().trim();
        // The checks run in this order and only the first failing one shows a toast, so a missing
        // login is reported before any input problem.
        if (SDKService.userInfo == null) {
            fragment.showMessage("请重新登录后尝试操作！");
        } else if (!AmountFormatter.isValidPhone(phone)) {
            fragment.showMessage("请输入正确的手机号码");
        } else if (TextUtils.isEmpty(code)) {
            fragment.showMessage("请输入验证码");
        } else {
            // bindPhone reads the user id from SDKService.userInfo, which is why the null check
            // comes first.
            fragment.bindPhone(phone, code);
        }
    }
}
