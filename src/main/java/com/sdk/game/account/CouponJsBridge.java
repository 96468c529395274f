/*
 * WebFragment's "sdkBridge" JavaScript object. chooseCoupon(couponJson) is called by the coupon
 * page with the picked coupon: it is posted as the GameCouponBean event PayFragment subscribes to,
 * then the page steps back (on the main thread) to the pay screen.
 */
package com.sdk.game.account;

import android.webkit.JavascriptInterface;

import com.sdk.game.bean.GameCouponBean;
import com.sdk.game.util.JsonUtil;

import org.greenrobot.eventbus.EventBus;

class CouponJsBridge implements Runnable {
    final WebFragment fragment;

    CouponJsBridge(WebFragment fragment) {
        this.fragment = fragment;
    }

    @JavascriptInterface
    public void chooseCoupon(String couponJson) {
        EventBus.getDefault().post(JsonUtil.fromJson(couponJson, GameCouponBean.class));
        fragment.webView.post(this);
    }

    @Override
    public void run() {
        fragment.dismiss();
    }
}
