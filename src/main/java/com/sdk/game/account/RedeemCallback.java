/*
 * Handles the redeem response for one coupon: on success refreshes that coupon's row in the
 * available adapter and shows it in a coupon dialog; on failure only logs the message under the
 * tag "sdk".
 */
package com.sdk.game.account;

import com.sdk.game.bean.GameCouponBean;
import com.sdk.game.bean.JsonResult;
import com.sdk.game.login.ResultCallback;
import com.sdk.game.util.DialogHelper;
import com.sdk.game.util.LogUtil;

class RedeemCallback implements ResultCallback {
  final CouponFragment owner;
  final GameCouponBean coupon;

  RedeemCallback(CouponFragment owner, GameCouponBean coupon) {
    this.owner = owner;
    this.coupon = coupon;
  }

  @Override
  public <T> void onSuccess(JsonResult<T> result) {
    this.owner.availableAdapter.refreshItem(this.coupon);
    DialogHelper.showCouponDialog(this.owner.activity, this.coupon);
  }

  @Override
  public void onFailure(String msg) {
    LogUtil.logDebug("sdk", msg);
  }
}
