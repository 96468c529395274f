/*
 * A coupon of welfare/productCoupon and welfare/userCoupon (amounts in fen, endTime in seconds).
 * Sorted best first: the larger amount comes first. Also the EventBus event of a picked coupon.
 */
package com.sdk.game.bean;

public class GameCouponBean implements Comparable<GameCouponBean> {

    private int id;
    private String couponName;
    private int amount;
    private int ruleAmount;
    private int couponUseType;
    private long endTime;

    public int getId() {
        return id;
    }

    public String getCouponName() {
        return couponName;
    }

    public int getAmount() {
        return amount;
    }

    public int getRuleAmount() {
        return ruleAmount;
    }

    public int getCouponUseType() {
        return couponUseType;
    }

    public long getEndTime() {
        return endTime;
    }

    @Override
    public int compareTo(GameCouponBean other) {
        return other.amount - amount;
    }
}
