/*
 * Handles the available-coupon response for CouponFragment by appending returned coupons to
 * availableCoupons and rebinding the available adapter to that list.
 */
package com.sdk.game.account;

import com.sdk.game.bean.JsonResult;
import com.sdk.game.login.ResultCallback;

import java.util.List;

class AvailableCouponsCallback implements ResultCallback {
  final CouponFragment owner;

  AvailableCouponsCallback(CouponFragment owner) {
    this.owner = owner;
  }

  @Override
  public <T> void onSuccess(JsonResult<T> result) {
    List coupons = (List)result.getData();
    if ((coupons != null) && (coupons.size() != 0)) {
      this.owner.availableCoupons.addAll(coupons);
    }
    this.owner.availableAdapter.setData(this.owner.availableCoupons);
  }

  @Override
  public void onFailure(String msg) {
    // Failure still rebinds the list, which CouponFragment cleared before the request, so the list
    // shows empty.
    this.owner.availableAdapter.setData(this.owner.availableCoupons);
  }
}
