/*
 * Stand-in for Tencent GDT's ActionUtils (com.qq.gdt.action, vendor AAR): records the calls in
 * GDTAction.calls.
 */
package com.qq.gdt.action;

public class ActionUtils {
    /**
     * GDT's ActionUtils reports the purchase as a user action. This stub only appends a line to
     * GDTAction.calls.
     */
    public static void onPurchase(String contentType, String contentName, String contentId, int contentNumber,
                                  String paymentChannel, String currency, int value, boolean success) {
        GDTAction.record("onPurchase " + contentType + " " + contentName + " " + contentId + " " + contentNumber
                + " " + paymentChannel + " " + currency + " " + value + " " + success);
    }

    public static void onCheckout(String contentType, String contentName, String contentId, int contentNumber,
                                  boolean isVirtualCurrency, String virtualCurrencyType, String currency, boolean success) {
        GDTAction.record("onCheckout " + contentType + " " + contentName + " " + contentId + " " + contentNumber
                + " " + isVirtualCurrency + " " + virtualCurrencyType + " " + currency + " " + success);
    }

    public static void onRegister(String method, boolean success) {
        GDTAction.record("onRegister " + method + " " + success);
    }

    public static void onLogin(String method, boolean success) {
        GDTAction.record("onLogin " + method + " " + success);
    }

    public static void onAddPaymentChannel(String channel, boolean success) {
        GDTAction.record("onAddPaymentChannel " + channel + " " + success);
    }
}
