/*
 * Steers URL loading in the WeChat pay web view. A WeChat pay scheme link is opened through an
 * external view intent, other links follow the default behavior, and without WeChat installed the
 * payment is abandoned and reported as failed.
 */
package com.sdk.game.account;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sdk.game.util.AppUtils;

class PayWebViewClient extends WebViewClient {
  final WechatPayFragment fragment;

  PayWebViewClient(WechatPayFragment fragment) {
    this.fragment = fragment;
  }

  public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
    // Any SSL error cancels the load rather than proceeding.
    handler.cancel();
  }

  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    // Stays true for the scheme link and when WeChat is missing, so in those cases the web view
    // does not load the URL itself.
    boolean isOverride = true;
    if (AppUtils.isWeChatInstalled(this.fragment.activity)) {
      if (url.startsWith("weixin://wap/pay")) {
        // Set before leaving the app so the fragment's onResume knows to query the order on
        // return.
        this.fragment.returningFromPay = true;

        Intent i = new Intent();
        i.setAction("android.intent.action.VIEW");
        i.setData(Uri.parse(url));
        this.fragment.startActivity(i);
      } else {
        isOverride = super.shouldOverrideUrlLoading(view, url);
      }
    } else {
      AppUtils.showToast(this.fragment.activity, "微信未安装");
      this.fragment.dismiss();
      AppUtils.payRequestFailed(fragment.getActivity(), "支付失败", -1);
    }
    return isOverride;
  }
}
