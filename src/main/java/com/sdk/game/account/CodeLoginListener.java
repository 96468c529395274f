/*
 * Code-login button handler. It validates the phone first, then checks that the code is non-empty,
 * and only then calls loginWithPhoneCode. The code's content is not checked beyond being present.
 */
package com.sdk.game.account;

import android.text.TextUtils;
import android.widget.EditText;

import com.sdk.game.util.AmountFormatter;

// 验证码登录
class CodeLoginListener implements android.view.View.OnClickListener {
    final PhoneLoginFragment fragment;
    final EditText codeInput;

    CodeLoginListener(PhoneLoginFragment fragment, EditText codeInput) {
        this.fragment = fragment;
        this.codeInput = codeInput;
    }

    @Override
    public void onClick(android.view.View view) {
        String phone = fragment.phoneInput.getText().toString().trim();
        String code = codeInput.getText().toString().trim();
        // Because of short-circuiting, isValidPhone never receives an empty string. Empty and
        // malformed numbers share one toast.
        if (TextUtils.isEmpty(phone) || !AmountFormatter.isValidPhone(phone)) {
            fragment.showToast("请输入手机号");
        } else if (TextUtils.isEmpty(code)) {
            fragment.showToast("请输入验证码");
        } else {
            fragment.loginWithPhoneCode(phone, code);
        }
    }
}
