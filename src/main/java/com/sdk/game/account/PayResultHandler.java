/*
 * Turns the result of the channel-1 payment started by PayCallback into success or failure
 * reports. A message with what 1000 carries a result string that PayResult parses into a status;
 * only status 9000 counts as paid, and every other status or message code is reported as failed.
 * Every path reads fragment.payParam, which startPay must already have set.
 */
package com.sdk.game.account;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.sdk.game.GdtActionManager;
import com.sdk.game.SDKManager;
import com.sdk.game.SDKService;
import com.sdk.game.TalkingDataManager;
import com.sdk.game.TrackingIoManager;
import com.sdk.game.TurboMonitorManager;
import com.sdk.game.AnalyticsReporter;
import com.sdk.game.bean.PayResult;
import com.sdk.game.util.AppUtils;
import com.sdk.game.util.DialogHelper;

class PayResultHandler extends Handler {
    final PayFragment fragment;

    PayResultHandler(PayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {
            case 1000: {
                // msg.obj must be a String here, or the cast throws.
                PayResult payResult = new PayResult((String) msg.obj);
                String resultInfo = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultInfo, "9000")) {
                    // After a successful payment, a user with no phone on record is prompted to
                    // bind one.
                    if (SDKService.userInfo != null && TextUtils.isEmpty(SDKService.userInfo.getUserPhone())) {
                        DialogHelper.showPhoneBindTips(SDKManager.getInstance().getActivity());
                    }
                    // The trackers get the original order amount divided by 100, not the reduced
                    // realAmount.
                    TrackingIoManager.getInstance().setPayment(fragment.payParam.getCpOrderId(), "alipay", "", fragment.payParam.getAmount() / 100f);
                    TurboMonitorManager.getInstance().onPay(fragment.payParam.getAmount() / 100.0);
                    TalkingDataManager.getInstance().onChargeSuccess(fragment.payParam.getCpOrderId());
                    AnalyticsReporter.getInstance().reportPurchase("goods",
                            fragment.payParam.getGoodsName(), fragment.payParam.getProductId() + "", 1, fragment.payTypeName, "",
                            true,
                            fragment.payParam.getAmount() / 100);
                    AppUtils.payRequestSucceeded(fragment.getActivity(), "", fragment.payParam);
                    GdtActionManager.getInstance().onPurchase("goods",
                            fragment.payParam.getGoodsName(), fragment.payParam.getProductId() + "", 1, fragment.payTypeName, "", fragment.payParam.getAmount(), true);
                } else {
                    // "8000"表示支付结果确认中
                    if (TextUtils.equals(resultInfo, "8000")) {
                        // A pending status is still reported as failed, with that text as the
                        // message.
                        AppUtils.payRequestFailed((Activity) fragment.getActivity(), "支付结果确认中", fragment.payParam.getAmount());
                    } else if (TextUtils.equals(resultInfo, "6001")) {
                        // Status 6001 and every other status fail with an empty message.
                        AppUtils.payRequestFailed((Activity) fragment.getActivity(), "", fragment.payParam.getAmount());
                    } else {
                        AppUtils.payRequestFailed((Activity) fragment.getActivity(), "", fragment.payParam.getAmount());
                    }
                }
                break;
            }
            // Any message code other than 1000 counts as an interrupted payment and reports
            // realAmount, where the other failures report amount.
            default:
                AppUtils.payRequestFailed((Activity) fragment.getActivity(), "支付取消或者支付过程中遇到了问题,中断了支付", fragment.payParam.getRealAmount());
                break;
        }
    }
}
