/*
 * Click handler for the clear icon that empties the phone input. Setting the text also notifies
 * the input's text watchers.
 */
package com.sdk.game.account;

// 清除手机号
class ClearPhoneListener implements android.view.View.OnClickListener {
    final PhoneLoginFragment fragment;

    ClearPhoneListener(PhoneLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(android.view.View view) {
        fragment.phoneInput.setText("");
    }
}
