/*
 * Applies the coupon list for a PayFragment. It keeps the coupons whose rule amount the current
 * payment amount reaches, sorts them, and takes the first as the applied coupon. It then shows or
 * hides the coupon row. Every success path ends by recomputing the price and dismissing the
 * current dialog. On error it hides the coupon row and, when the pay type adapter exists, selects
 * the first pay type and rewrites the payable amount text.
 */
package com.sdk.game.account;

import android.view.View;

import com.sdk.game.bean.GameCouponBean;
import com.sdk.game.bean.JsonResult;
import com.sdk.game.login.ResultCallback;
import com.sdk.game.util.DialogHelper;
import com.sdk.game.util.LogUtil;

import java.util.Collections;
import java.util.List;

class CouponListCallback implements ResultCallback {

    final PayFragment payFragment;

    CouponListCallback(PayFragment payFragment) {
        this.payFragment = payFragment;
    }

    @Override
    public <T> void onSuccess(JsonResult<T> result) {
        // This is an unchecked cast, so the response data is assumed to be a list of
        // GameCouponBean. A null list takes the same hide-the-row path as an empty one.
        List<GameCouponBean> list = (List<GameCouponBean>) result.getData();
        LogUtil.logDebug("dcsdk", "集合 11：" + (list == null ? 0 : list.size()));
        if (list == null || list.size() == 0) {
            LogUtil.logDebug("dcsdk", "sdkn_game_pay_price_coupon_ll2： View.GONE");
            payFragment.couponLayout.setVisibility(View.GONE);
        } else {
            for (GameCouponBean bean : list) {
                // Equal amounts qualify. For example, with amount 100 and rule amounts 50, 100 and
                // 200, the first two are appended to coupons and 200 is skipped.
                if (payFragment.amount >= bean.getRuleAmount()) {
                    payFragment.coupons.add(bean);
                }
            }
            LogUtil.logDebug("dcsdk", "集合 22：" + list.size());
            if (payFragment.coupons.size() != 0) {
                LogUtil.logDebug("dcsdk", "sdkn_game_pay_price_coupon_ll： View.VISIBLE");
                payFragment.couponLayout.setVisibility(View.VISIBLE);
                // The sort uses GameCouponBean's own Comparable ordering, so index 0 becomes the
                // default coupon. Its id, amount and use type are copied into fragment fields
                // before refreshPrice runs below.
                Collections.sort(payFragment.coupons);
                payFragment.coupon = payFragment.coupons.get(0);
                payFragment.couponId = payFragment.coupon.getId();
                payFragment.couponAmount = payFragment.coupon.getAmount();
                payFragment.couponUseType = payFragment.coupon.getCouponUseType();
            } else {
                LogUtil.logDebug("dcsdk", "sdkn_game_pay_price_coupon_ll1： View.GONE");
                payFragment.couponLayout.setVisibility(View.GONE);
            }
        }

        // This runs after the coupon fields are settled on both the empty and non-empty paths, so
        // the price reflects whichever coupon was chosen.
        payFragment.refreshPrice();
        DialogHelper.dismissCurrent();

    }

    @Override
    public void onFailure(String message) {
        payFragment.couponLayout.setVisibility(View.GONE);
        if (payFragment.payTypeAdapter != null) {
            // The price is refreshed only when an adapter exists. The dialog is dismissed in every
            // case.
            payFragment.payTypeAdapter.setSelectedPosition(0);
            payFragment.refreshPrice();
            payFragment.payAmountView.setText("￥" + payFragment.priceText);
        }

        DialogHelper.dismissCurrent();
    }
}
