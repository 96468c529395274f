/*
 * Handles taps inside the stored-account dropdown. Selecting an account copies its phone into the
 * input and closes the popup. Deleting first checks storage permission, then clears the input if
 * it showed that number, removes the stored rows, drops the entry from the fragment's shared
 * accountList and refreshes the adapter.
 */
package com.sdk.game.account;

import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.Toast;

import com.sdk.game.adapter.AccountAdapter;
import com.sdk.game.adapter.AccountItemListener;
import com.sdk.game.bean.UserInfoBean;
import com.sdk.game.util.DeviceInfo;

import org.litepal.LitePal;

class AccountSelectListener implements AccountItemListener {
    final PhoneLoginFragment fragment;
    final AccountAdapter adapter;

    AccountSelectListener(PhoneLoginFragment fragment, AccountAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public void onAccountSelected(UserInfoBean accountInfo) {
        if (!TextUtils.isEmpty(accountInfo.getUserPhone())) {
            fragment.phoneInput.setText(accountInfo.getUserPhone());
        } else {
            fragment.phoneInput.setText(accountInfo.getUserPhone());
        }
        // accountPopup is the popup this listener was built for, because toggleAccountPopup
        // assigns it right after creating the listener.
        fragment.accountPopup.dismiss();
    }

    @Override
    public void onAccountDeleted(UserInfoBean accountInfo) {

        // 检查是否已经拥有存储权限
        if (!DeviceInfo.hasStoragePermission(fragment.activity)) {
            Toast.makeText(fragment.activity, "请打开SD卡读写权限", Toast.LENGTH_SHORT).show();
            DeviceInfo.requestStoragePermission(fragment.activity, 456);
        } else {

            // The comparison trims the input, so a field holding the number with surrounding
            // spaces is cleared too.
            if (fragment.phoneInput.getText().toString().trim().equals(accountInfo.getUserPhone())) {
                fragment.phoneInput.setText("");
            }

            // Deletes by phone, so every stored row sharing this number goes, while only the
            // tapped entry leaves the in-memory list.
            LitePal.deleteAll(UserInfoBean.class, "userPhone=?", accountInfo.getUserPhone());
            fragment.accountList.remove(accountInfo);

            // Fires only when exactly three entries remain, for example when going from four to
            // three. At that point the popup height switches to wrap content.
            if (fragment.accountPopup != null && fragment.accountList.size() == 3) {
                fragment.accountPopup.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
            }

            adapter.notifyDataSetChanged();


            // Removing the last entry closes the popup, because the next open would not show it
            // anyway.
            if (fragment.accountList.size() == 0) {
                fragment.accountPopup.dismiss();
            }
        }

    }
}
