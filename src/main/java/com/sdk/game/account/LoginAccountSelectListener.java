/*
 * Taps in LoginFragment's stored-account dropdown: selecting fills the account (its phone, or its
 * name) and the saved password unless that is an MD5, then closes the popup; deleting removes
 * the stored user, its row and, if shown, its account from the input, and closes the popup once
 * the list is empty.
 */
package com.sdk.game.account;

import android.text.TextUtils;

import com.sdk.game.adapter.AccountAdapter;
import com.sdk.game.adapter.AccountItemListener;
import com.sdk.game.bean.UserInfoBean;

import org.litepal.LitePal;

class LoginAccountSelectListener implements AccountItemListener {
    final LoginFragment fragment;
    final AccountAdapter adapter;

    LoginAccountSelectListener(LoginFragment fragment, AccountAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    private static String accountOf(UserInfoBean accountInfo) {
        return TextUtils.isEmpty(accountInfo.getUserPhone()) ? accountInfo.getUserName() : accountInfo.getUserPhone();
    }

    @Override
    public void onAccountSelected(UserInfoBean accountInfo) {
        fragment.accountInput.setText(accountOf(accountInfo));
        String password = accountInfo.getUserPassword();
        fragment.passwordInput.setText(password == null || password.length() == 32 ? "" : password);
        fragment.accountPopup.dismiss();
    }

    @Override
    public void onAccountDeleted(UserInfoBean accountInfo) {
        if (fragment.accountInput.getText().toString().trim().equals(accountOf(accountInfo))) {
            fragment.accountInput.setText("");
            fragment.passwordInput.setText("");
        }
        LitePal.deleteAll(UserInfoBean.class, "userId=?", "" + accountInfo.getUserId());
        fragment.userHistory.remove(accountInfo);
        adapter.notifyDataSetChanged();
        if (fragment.userHistory.size() == 0) {
            fragment.accountPopup.dismiss();
        }
    }
}
