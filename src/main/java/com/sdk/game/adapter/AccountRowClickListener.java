/*
 * Tap on a stored-account row: the name selects the account, the delete button deletes it, both
 * reported to the adapter's AccountItemListener.
 */
package com.sdk.game.adapter;

import android.view.View;

import com.sdk.game.bean.UserInfoBean;

class AccountRowClickListener implements View.OnClickListener {
    final AccountAdapter adapter;
    final UserInfoBean account;
    final boolean delete;

    AccountRowClickListener(AccountAdapter adapter, UserInfoBean account, boolean delete) {
        this.adapter = adapter;
        this.account = account;
        this.delete = delete;
    }

    @Override
    public void onClick(View v) {
        if (delete) {
            adapter.itemListener.onAccountDeleted(account);
        } else {
            adapter.itemListener.onAccountSelected(account);
        }
    }
}
