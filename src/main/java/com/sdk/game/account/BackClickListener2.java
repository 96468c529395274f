package com.sdk.game.account;

import android.view.View;

class BackClickListener2 implements View.OnClickListener {
  final WechatPayFragment fragment;

  BackClickListener2(WechatPayFragment fragment) {
    this.fragment = fragment;
  }

  public void onClick(View view) {
      this.fragment.goBack();
  }
}
