/*
 * Runs the WeChat pay fragment's order status query when posted, after the delay set in
 * onPayReturn.
 */
package com.sdk.game.account;

class PayCheckRunnable implements Runnable {
  final WechatPayFragment fragment;

  PayCheckRunnable(WechatPayFragment fragment) {
    this.fragment = fragment;
  }

  public void run() {
      this.fragment.queryOrder();
  }
}
