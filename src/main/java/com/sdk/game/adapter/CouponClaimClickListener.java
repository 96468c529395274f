/*
 * The "领取" button of a claimable coupon row: hands the coupon to the adapter's item listener.
 */
package com.sdk.game.adapter;

import android.view.View;

import com.sdk.game.bean.GameCouponBean;

class CouponClaimClickListener implements View.OnClickListener {
    final CouponAdapter adapter;
    final int position;

    CouponClaimClickListener(CouponAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        GameCouponBean coupon = adapter.coupons.get(position);
        adapter.listener.onItemClick(position, coupon.getId(), coupon);
    }
}
