/*
 * Click handler that hides the code-login panel and shows the phone-login panel of its
 * PhoneLoginFragment, changing no other state.
 */
package com.sdk.game.account;

// 切换手机登陆
class PhoneLoginSwitchListener implements android.view.View.OnClickListener {
    final PhoneLoginFragment fragment;

    PhoneLoginSwitchListener(PhoneLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(android.view.View view) {
        fragment.codeLoginLayout.setVisibility(android.view.View.GONE);
        fragment.phoneLoginLayout.setVisibility(android.view.View.VISIBLE);
    }
}
