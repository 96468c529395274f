/*
 * Runs on the confirm dialog's click: it asks the server to make the chosen entry's id the default
 * for its user id, with both ids sent as strings.
 */
package com.sdk.game.account;

import android.view.View;

import com.sdk.game.bean.TrumpetBean;
import com.sdk.game.network.RequestManager;

class SwitchAccountClickListener implements View.OnClickListener {
  final AccountItemClickListener itemListener;
  final TrumpetBean bean;

  SwitchAccountClickListener(AccountItemClickListener itemListener, TrumpetBean bean) {
    this.itemListener = itemListener;
    this.bean = bean;
  }

  public void onClick(View view) {
    RequestManager.getInstance(this.itemListener.fragment.getActivity()).changeDefaultId("" + this.bean.getUserId(), "" + this.bean.getId(), new SwitchAccountCallback(this));
  }
}
