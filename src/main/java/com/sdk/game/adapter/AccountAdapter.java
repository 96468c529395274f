/*
 * Rows of the stored-account dropdown (login fragments): the account's phone, or its name when it
 * has none, and a delete button. Taps go to the AccountItemListener. The list is the caller's,
 * shown as it is changed.
 */
package com.sdk.game.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sdk.game.LayoutRes;
import com.sdk.game.ResIds;
import com.sdk.game.bean.UserInfoBean;

import java.util.List;

public class AccountAdapter extends BaseAdapter {
    final List<UserInfoBean> accounts;
    final Activity activity;
    AccountItemListener itemListener;

    public AccountAdapter(List<UserInfoBean> accounts, Activity activity) {
        this.accounts = accounts;
        this.activity = activity;
    }

    public void setItemListener(AccountItemListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public int getCount() {
        return accounts.size();
    }

    @Override
    public Object getItem(int position) {
        return accounts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            row = View.inflate(activity, LayoutRes.adapterLoginAccountListItem, null);
        }
        UserInfoBean account = accounts.get(position);
        TextView nameText = row.findViewById(ResIds.accountItemName);
        nameText.setText(TextUtils.isEmpty(account.getUserPhone()) ? account.getUserName() : account.getUserPhone());
        nameText.setOnClickListener(new AccountRowClickListener(this, account, false));
        row.findViewById(ResIds.accountItemDelete).setOnClickListener(new AccountRowClickListener(this, account, true));
        return row;
    }
}
