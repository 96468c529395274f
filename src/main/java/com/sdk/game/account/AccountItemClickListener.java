/*
 * Handles a tap on a row of the sub-account list by asking the user to confirm, then handing the
 * chosen entry to a switch-account click listener.
 */
package com.sdk.game.account;

import android.view.View;
import android.widget.AdapterView;

import com.sdk.game.SDKService;
import com.sdk.game.bean.TrumpetBean;
import com.sdk.game.util.DialogHelper;

class AccountItemClickListener implements AdapterView.OnItemClickListener {
  final AccountListFragment fragment;

  AccountItemClickListener(AccountListFragment fragment) {
    this.fragment = fragment;
  }

  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // Nothing happens unless at least two sub-accounts exist; the row position indexes straight
    // into the shared list, so rows and list entries must line up.
    if (SDKService.userInfo.getSubUserResponse().getList().size() >= 2) {
      TrumpetBean bean = SDKService.userInfo.getSubUserResponse().getList().get(position);
      DialogHelper.showConfirmDialog(this.fragment.getActivity(), new SwitchAccountClickListener(this, bean));
    }
  }
}
