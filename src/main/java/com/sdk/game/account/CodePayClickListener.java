/*
 * Builds the payment request for the dialog path of PayFragment.startPay, where the order needs a
 * code typed by the user, and submits it through the fragment. It fills the GamePayParam that
 * startPay has just created, so startPay must run before this listener fires.
 */
package com.sdk.game.account;

import android.view.View;
import android.widget.EditText;

import com.sdk.game.SDKService;

class CodePayClickListener implements View.OnClickListener {
    final PayFragment fragment;

    CodePayClickListener(PayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The clicked view is cast to EditText, so the dialog must pass its input field as the
        // click source; its trimmed text becomes the request's code, the one field startPay's
        // direct path never sets.
        EditText code = (EditText) v;
        fragment.payParam.setAmount(fragment.amount);
        fragment.payParam.setCpOrderId(fragment.gameParams.getOrderId());
        fragment.payParam.setGoodsName(fragment.gameParams.getGoodsName());
        fragment.payParam.setRoleName(fragment.gameParams.getRoleName());
        fragment.payParam.setRoleId(fragment.gameParams.getRoleId());
        fragment.payParam.setZoneId(fragment.gameParams.getZoneId());
        fragment.payParam.setZoneName(fragment.gameParams.getZoneName());
        fragment.payParam.setProductId(SDKService.productId);
        fragment.payParam.setMlChannelId(SDKService.mlId);
        fragment.payParam.setWzChannelId(SDKService.wzId);
        fragment.payParam.setRealAmount(fragment.realAmount);
        // Channel 10 pays with game coin and sends neither coupon nor discount, matching startPay.
        if (fragment.payChannelId != 10) {
            if(fragment.coupon != null){
                fragment.payParam.setCouponId(fragment.coupon.getId());
            }
            fragment.payParam.setDiscount(fragment.discountRate);
        }
        fragment.payParam.setChannelId(SDKService.channelId);
        fragment.payParam.setUserId(SDKService.userInfo.getUserId());
        fragment.payParam.setSubUserId(SDKService.userInfo.getSubUserResponse().getDefaultId());
        fragment.payParam.setPayChannelId(fragment.payChannelId);
        fragment.payParam.setPayChannelType(fragment.payChannelId);
        fragment.payParam.setPhone(SDKService.userInfo.getUserPhone());
        fragment.payParam.setCode(code.getText().toString().trim());
        fragment.payParam.setPayType(0);
        fragment.payParam.setOsType("1");
        fragment.payParam.setExInfo(fragment.gameParams.getCustomData());
        fragment.submitOrder(fragment.payParam);
    }
}
