/*
 * Shows the web page's title in the pay screen's title bar, replacing any title that contains
 * "weixin" with the WeChat pay label.
 */
package com.sdk.game.account;

import com.sdk.game.util.web.OnTitleGetListener;

class PayTitleListener implements OnTitleGetListener {
  final WechatPayFragment fragment;

  PayTitleListener(WechatPayFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onTitleGet(String pageTitle) {
    String title = pageTitle;
    if (title.contains("weixin")) {
      title = "微信支付";
    }
    this.fragment.titleView.setText("" + title);
  }
}
