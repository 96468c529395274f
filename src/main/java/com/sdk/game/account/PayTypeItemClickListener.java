/*
 * Reacts to a tap on a pay-channel tile in PayFragment: it marks the tile selected, records its
 * name and id, rechecks phone status for the new channel and updates the shown total and balance.
 * Choosing game coin (channel 10) stashes the current total and the coupon and discount panel
 * visibility in savedState, then shows the full goods price; choosing any other channel restores
 * and clears that stash. The button text is refreshed at the end, while startPay still recomputes
 * the amount it submits.
 */
package com.sdk.game.account;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.sdk.game.SDKService;
import com.sdk.game.bean.InitBean;
import com.sdk.game.util.AmountFormatter;
import com.sdk.game.util.LogUtil;

class PayTypeItemClickListener implements AdapterView.OnItemClickListener {
    final PayFragment fragment;
    final TextView codeView;
    final TextView balanceView;

    PayTypeItemClickListener(PayFragment fragment, TextView codeView, TextView balanceView) {
        this.fragment = fragment;
        this.codeView = codeView;
        this.balanceView = balanceView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.payTypeAdapter.setSelectedPosition(position);

        InitBean.PayTypesBean payType = (InitBean.PayTypesBean) fragment.payTypeAdapter.getPayTypes().get(position);
        // The pay name is preferred; an empty one falls back to the channel name, as in initViews.
        fragment.payTypeName = TextUtils.isEmpty(payType.getPayName()) ? payType.getPayChannelName() : payType.getPayName();
        fragment.payChannelId = payType.getId();
        // Must follow the id update, because queryPhoneStatus maps the new payChannelId.
        fragment.queryPhoneStatus();
        LogUtil.logDebug("", "real_pay_price:" + fragment.realAmount);
        LogUtil.logDebug("", "gamecoin:" + SDKService.userInfo.getUserGameCoin() + "--coin:" + SDKService.userInfo.getUserCoin());
        if (fragment.payChannelId == 10) {
            // Saved only when coming from another channel, so a repeated game-coin choice keeps
            // the prices and panels that the next channel restores.
            if (fragment.savedState.size() == 0) {
                fragment.savedState.put("price_str", fragment.priceText);
                fragment.savedState.put("real_pay_price", fragment.realAmount);
                fragment.savedState.put("sdkn_game_pay_price_coupon_ll", fragment.couponLayout.getVisibility());
                fragment.savedState.put("sdkn_game_pay_price_discount_ll", fragment.discountLayout.getVisibility());
            }
            fragment.couponLayout.setVisibility(View.GONE);
            fragment.discountLayout.setVisibility(View.GONE);
            // Game coin ignores coupon and discount, so the shown total is the unreduced goods
            // amount, e.g. 1000 instead of a discounted 630.
            fragment.priceText = AmountFormatter.format((double) fragment.gameParams.getAmount() / 100);
            fragment.realAmount = fragment.gameParams.getAmount();
            fragment.payAmountView.setText("" + fragment.priceText);
            codeView.setText("");
            balanceView.setText(AmountFormatter.format(SDKService.userInfo.getUserGameCoin() / 100.0) + "");
        } else {
            // Restoring only when something was stashed leaves the display unchanged when moving
            // between two non-coin channels.
            if (fragment.savedState.size() != 0) {
                fragment.priceText = (String) fragment.savedState.get("price_str");
                fragment.realAmount = (int) fragment.savedState.get("real_pay_price");
                fragment.payAmountView.setText("" + fragment.priceText);
                fragment.couponLayout.setVisibility((int) fragment.savedState.get("sdkn_game_pay_price_coupon_ll"));
                fragment.discountLayout.setVisibility((int) fragment.savedState.get("sdkn_game_pay_price_discount_ll"));
                fragment.savedState.clear();
            }
            codeView.setText("");
            // Non-coin channels show the platform-coin balance again; the code view is cleared in
            // both branches.
            balanceView.setText(AmountFormatter.format(SDKService.userInfo.getUserCoin() / 100.0) + "");
        }
        fragment.refreshPayButton();
    }
}
