/*
 * Handles the server reply to an order sent by PayFragment.submitOrder and routes it by pay
 * channel. For channels other than 4 and 10, analytics checkout events go out first. A zero
 * payable amount then finishes at once; otherwise channel 1 hands the server data to
 * AppUtils.createOrder with the fragment's payHandler, and channel 2 opens WechatPayFragment.
 * Channels 4 and 10 receive a new balance that is stored both locally and in memory. A failed
 * request reports failure and closes the page.
 */
package com.sdk.game.account;

import android.app.Activity;

import com.sdk.game.AnalyticsReporter;
import com.sdk.game.GdtActionManager;
import com.sdk.game.SDKService;
import com.sdk.game.TalkingDataManager;
import com.sdk.game.TrackingIoManager;
import com.sdk.game.bean.GamePayParam;
import com.sdk.game.bean.JsonResult;
import com.sdk.game.bean.UserInfoBean;
import com.sdk.game.login.ResultCallback;
import com.sdk.game.util.AppUtils;
import com.sdk.game.util.DialogHelper;
import com.sdk.game.util.JsonUtil;
import com.sdk.game.util.LogUtil;

import org.litepal.LitePal;

class PayCallback implements ResultCallback {
    final PayFragment fragment;
    final GamePayParam payParam;

    PayCallback(PayFragment fragment, GamePayParam payParam) {
        this.fragment = fragment;
        this.payParam = payParam;
    }

    @Override
    public <T> void onSuccess(JsonResult<T> result) {
        // Closes the loading dialog opened by submitOrder; onFailure does the same.
        DialogHelper.dismissCurrent();
        if (fragment.payChannelId != 4 && fragment.payChannelId != 10) {

            // Amounts are held in hundredths and divided by 100 for the trackers.
            TrackingIoManager.getInstance().setOrder(payParam.getCpOrderId(), "", payParam.getAmount() / 100f);
            AnalyticsReporter.getInstance().reportCheckOut("goods", payParam.getGoodsName(), payParam.getProductId() + "",
                    1, true, fragment.payTypeName, "", true, payParam.getAmount() / 100);
            GdtActionManager.getInstance().onCheckout("goods", payParam.getGoodsName(), payParam.getProductId() + "", 1, false, "", "", true);
            TalkingDataManager.getInstance().onChargeRequest(payParam.getCpOrderId(),
                    payParam.getProductId() + "", payParam.getAmount() / 100.0, "", payParam.getAmount() / 100.0, fragment.payTypeName);
        }
        // An order reduced to zero by coupon or discount needs no payment step and is reported as
        // succeeded right away.
        if(payParam.getRealAmount() == 0){
            fragment.showMessage(result.getMessage());
            AppUtils.payRequestSucceeded(fragment.getActivity(), "", payParam);
            return;
        }
        if (fragment.payChannelId != 4 && fragment.payChannelId != 10) {
            if (fragment.payChannelId == 1) {
                // For channel 1 the data is a string handed to AppUtils.createOrder; the payment
                // result returns through payHandler, a PayResultHandler.
                String strData = (String) result.getData();
                AppUtils.createOrder(fragment.getActivity(), strData, fragment.payHandler);
            } else if (fragment.payChannelId == 2) {
                // For channel 2 the data is JSON for WxParams; the whole param, now carrying them,
                // is passed on as JSON to WechatPayFragment. Other channel ids get no step beyond
                // the reports.
                GamePayParam.WxParams wxParams = (GamePayParam.WxParams) JsonUtil.fromJson((String) result.getData(), GamePayParam.WxParams.class);
                payParam.setWxParams(wxParams);
                fragment.switchFragment(null, WechatPayFragment.TAG, JsonUtil.toJson(payParam));
            }
        } else {
            // Channels 4 and 10 pay from a stored balance; on code 200 the data is the new balance
            // as a decimal string, and Integer.parseInt throws on anything else.
            if (result.getCode() == 200) {
                // The last stored UserInfoBean row and SDKService.userInfo get the same value: 10
                // updates the game-coin balance, 4 the platform-coin balance.
                UserInfoBean userInfoBean = LitePal.findLast(UserInfoBean.class);
                if (fragment.payChannelId == 10) {
                    userInfoBean.setUserGameCoin(Integer.parseInt((String) result.getData()));
                    SDKService.userInfo.setUserGameCoin(Integer.parseInt((String) result.getData()));
                } else {
                    userInfoBean.setUserCoin(Integer.parseInt((String) result.getData()));
                    SDKService.userInfo.setUserCoin(Integer.parseInt((String) result.getData()));
                }
                // saveOrUpdate updates rows whose userId matches, or saves a new row if none does.
                userInfoBean.saveOrUpdate("userId =?", userInfoBean.getUserId() + "");
                LogUtil.logDebug("", "gamecoin:" + SDKService.userInfo.getUserGameCoin() + "--coin:" + SDKService.userInfo.getUserCoin());
                fragment.showMessage(result.getMessage());
                AppUtils.payRequestSucceeded(fragment.getActivity(), "", payParam);
            } else {
                AppUtils.payRequestFailed((Activity) fragment.getActivity(), result.getMessage(), payParam.getAmount());
            }
        }
    }

    @Override
    public void onFailure(String msg) {
        // On a failed request the message is shown, failure is reported with the order amount, and
        // the payment page closes.
        DialogHelper.dismissCurrent();
        fragment.showMessage(msg);
        AppUtils.payRequestFailed((Activity) fragment.getActivity(), msg, payParam.getAmount());
        fragment.closePage();
    }
}
