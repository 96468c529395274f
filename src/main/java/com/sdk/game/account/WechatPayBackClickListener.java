/*
 * The back control of WechatPayFragment calls the fragment's goBack on every tap.
 */
package com.sdk.game.account;

import android.view.View;

class WechatPayBackClickListener implements View.OnClickListener {
  final WechatPayFragment fragment;

  WechatPayBackClickListener(WechatPayFragment fragment) {
    this.fragment = fragment;
  }

  public void onClick(View view) {
      this.fragment.goBack();
  }
}
