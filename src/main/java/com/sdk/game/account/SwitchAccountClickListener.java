package com.sdk.game.account;

import android.view.View;

import com.sdk.game.bean.TurmpetBean;
import com.sdk.game.network.RequestManager;

class SwitchAccountClickListener implements View.OnClickListener {
  final AccountItemClickListener itemListener;
  final TurmpetBean bean;

  SwitchAccountClickListener(AccountItemClickListener itemListener, TurmpetBean bean) {
    this.itemListener = itemListener;
    this.bean = bean;
  }

  public void onClick(View view) {
    RequestManager.getInstance(this.itemListener.fragment.getActivity()).changeDefaultId("" + this.bean.getUserId(), "" + this.bean.getId(), new SwitchAccountCallback(this));
  }
}
