/*
 * Opens the coupon web page inside the payment flow through WebFragment.
 */
package com.sdk.game.account;

import android.view.View;

import com.sdk.game.SDKService;

class CouponClickListener implements View.OnClickListener {
    final PayFragment fragment;

    CouponClickListener(PayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Parameters are appended straight after the base URL with no separator, so that URL must
        // already end ready for a query string; Money is the unreduced order amount in hundredths.
        String url = SDKService.initBean.getCouponUrl() + "productId=" + SDKService.productId
                + "&channelId=" + SDKService.channelId
                + "&userId=" + SDKService.userInfo.getUserId()
                + "&Money=" + fragment.gameParams.getAmount()
                + "&osType=1";
        fragment.switchFragment(null, WebFragment.TAG, url);
    }
}
