/*
 * Handles the server's answer to an order status query for the WeChat H5 payment. A 200 response
 * carries a numeric status: -2 is treated as failure, 0 as cancellation, and any other value as
 * success. Success triggers a phone-binding tip, analytics and ad reporting, and the game's
 * success callback. Other codes show the server message, and request failures show a toast. In
 * every path the web view's pay loading is cleared and the fragment dismissed, provided the web
 * view exists.
 */
package com.sdk.game.account;

import android.text.TextUtils;

import com.sdk.game.AnalyticsReporter;
import com.sdk.game.GdtActionManager;
import com.sdk.game.SDKManager;
import com.sdk.game.SDKService;
import com.sdk.game.TalkingDataManager;
import com.sdk.game.TrackingIoManager;
import com.sdk.game.TurboMonitorManager;
import com.sdk.game.bean.JsonResult;
import com.sdk.game.login.ResultCallback;
import com.sdk.game.util.AppUtils;
import com.sdk.game.util.DialogHelper;

class PayResultCallback implements ResultCallback {
 final WechatPayFragment fragment;

  PayResultCallback(WechatPayFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public <T> void onSuccess(JsonResult<T> result) {
      if (result.getCode() == 200) {
          // The data must be a Double here; another type throws ClassCastException, and null
          // throws NullPointerException on the unboxing comparisons below.
          Double payResult = (Double) result.getData();
          if(payResult == -2){
              AppUtils.showToast(fragment.activity, "支付失败");
              // The game-facing failure callback fires only when the hosting activity was started
              // with type 1; otherwise the user sees only the toast.
              if(fragment.type == 1){
                  AppUtils.payRequestFailed(fragment.getActivity(), "支付失败", -1);
              }
          }else if(payResult == 0){
              AppUtils.showToast(fragment.activity, "取消支付");
              if(fragment.type == 1){
                  AppUtils.payRequestFailed(fragment.getActivity(), "支付取消", 0);
              }
          }else{
              if(SDKService.userInfo != null && TextUtils.isEmpty(SDKService.userInfo.getUserPhone())){
                  //如果没有绑定手机号，提示绑定
                  DialogHelper.showPhoneBindTips(SDKManager.getInstance().getActivity());
              }

              // The amount is divided by 100 for this report and for the monitor, so 1990 is
              // reported as 19.9, while the ad event below gets the undivided amount.
              TrackingIoManager.getInstance().setPayment(fragment.payParam.getCpOrderId(), "微信支付", "CNY", fragment.payParam.getAmount() / 100f);
              AppUtils.showToast(fragment.activity, "支付成功");

              TalkingDataManager.getInstance().onChargeSuccess(fragment.payParam.getCpOrderId());
              TurboMonitorManager.getInstance().onPay(fragment.payParam.getAmount() / 100.0);

              //记录购买事件
              AnalyticsReporter.getInstance().reportPurchase("goods", fragment.payParam.getGoodsName(), fragment.payParam.getProductId() + "", 1, "微信支付", "￥", true, fragment.payParam.getAmount() / 100);

              //广点通上报事件
              GdtActionManager.getInstance().onPurchase("goods", fragment.payParam.getGoodsName(), fragment.payParam.getProductId() + "",
                      1, "微信支付", "CNY", fragment.payParam.getAmount(), true);

              //回调支付成功
              AppUtils.payRequestSucceeded(fragment.activity, "支付成功", fragment.payParam);
          }
      } else {
        fragment.showMessage(result.getMessage());
      }

      // This runs after both the 200 and the non-200 branches, so loading is cleared and the page
      // closed whatever the status.
      if (fragment.webView != null) {
          fragment.webView.setPayLoading(false);
          fragment.dismiss();
      }
  }

  @Override
  public void onFailure(String msg) {
      AppUtils.showToast(fragment.activity, msg);

      if (fragment.webView != null) {
          fragment.webView.setPayLoading(false);
          fragment.dismiss();
      }
  }
}
