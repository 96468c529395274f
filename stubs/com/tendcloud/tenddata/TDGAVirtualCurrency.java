/*
 * Stand-in for TalkingData's TDGAVirtualCurrency (com.tendcloud.tenddata, vendor jar): records
 * the calls in TalkingDataGA.calls.
 */
package com.tendcloud.tenddata;

public class TDGAVirtualCurrency {
    /**
     * Real TalkingData reports this charge; this stub only records a line.
     */
    public static void onChargeRequest(String orderId, String iapId, double currencyAmount, String currencyType,
                                       double virtualCurrencyAmount, String paymentType) {
        TalkingDataGA.record("onChargeRequest " + orderId + " " + iapId + " " + currencyAmount + " " + currencyType
                + " " + virtualCurrencyAmount + " " + paymentType);
    }

    public static void onChargeSuccess(String orderId) {
        TalkingDataGA.record("onChargeSuccess " + orderId);
    }
}
