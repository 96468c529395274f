/*
 * Receives the discount rate for PayFragment and shows the discount row only when the rate is
 * below 100. Both outcomes then start the coupon load, so coupons are requested only after the
 * rate is known.
 */
package com.sdk.game.account;

import android.view.View;

import com.sdk.game.bean.JsonResult;
import com.sdk.game.login.ResultCallback;
import com.sdk.game.util.LogUtil;

class DiscountCallback implements ResultCallback {
    final PayFragment fragment;

    DiscountCallback(PayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public <T> void onSuccess(JsonResult<T> result) {
        // The rate is the percentage actually charged: 90 means 10% off, and a failure falls back
        // to 100, no discount.
        fragment.discountRate = (Integer) result.getData();
        LogUtil.logDebug("", "getDiscount：" + fragment.discountRate);
        if (fragment.discountRate < 100) {
            fragment.discountLayout.setVisibility(View.VISIBLE);
        } else {
            fragment.discountLayout.setVisibility(View.GONE);
        }
        fragment.loadCoupons();
    }

    @Override
    public void onFailure(String msg) {
        fragment.discountRate = 100;
        LogUtil.logDebug("", "getDiscount onFail：" + fragment.discountRate);
        fragment.discountLayout.setVisibility(View.GONE);
        fragment.loadCoupons();
    }
}
