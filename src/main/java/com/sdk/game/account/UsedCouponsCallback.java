/*
 * Fills CouponFragment.usedCoupons from the used-coupon response and rebinds the used adapter; on
 * failure or an empty result the adapter gets the list as it stands, cleared before the request.
 */
package com.sdk.game.account;

import com.sdk.game.bean.JsonResult;
import com.sdk.game.login.ResultCallback;

import java.util.List;

class UsedCouponsCallback implements ResultCallback {
  final CouponFragment owner;

  UsedCouponsCallback(CouponFragment owner) {
    this.owner = owner;
  }

  @Override
  public <T> void onSuccess(JsonResult<T> result) {
    List coupons = (List)result.getData();
    if ((coupons != null) && (coupons.size() != 0)) {
      this.owner.usedCoupons.addAll(coupons);
    }
    this.owner.usedAdapter.setData(this.owner.usedCoupons);
  }

  @Override
  public void onFailure(String msg) {
    this.owner.usedAdapter.setData(this.owner.usedCoupons);
  }
}
