/*
 * Forwards a tap on an available coupon to CouponFragment.redeemCoupon.
 */
package com.sdk.game.account;

import com.sdk.game.bean.GameCouponBean;
import com.sdk.game.listener.OnItemClickListener;

class CouponItemClickListener implements OnItemClickListener {
  final CouponFragment owner;

  CouponItemClickListener(CouponFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onItemClick(int position, int id, Object... params) {
    // Expects the adapter to pass the GameCouponBean as params[0]; any other type fails the cast.
    this.owner.redeemCoupon((GameCouponBean)params[0]);
  }
}
