/*
 * The pay job against the stand-in server: SDKManager.pay -> SDKActivity -> PayFragment, ending in
 * the game's payError (Alipay: unpaid) or paySuccess (WeChat H5 once the test marks the order paid),
 * then the rules: usable and best coupon, price after discount and coupon, the coupon page's
 * choice kept with the chosen channel, an order of 0 that the test settles, the coin and WeChat
 * branches, the full price of game coins, the close button, the not-logged-in gate.
 */
package com.sdk.game.account;

import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sdk.game.ResIds;
import com.sdk.game.SDKActivity;
import com.sdk.game.SDKManager;
import com.sdk.game.SDKService;
import com.sdk.game.TestSupport;
import com.sdk.game.adapter.PayTypeAdapter;
import com.sdk.game.bean.PayCallbackInfo;
import com.sdk.game.bean.PayErrorMsg;
import com.sdk.game.bean.SDKGameParams;
import com.sdk.game.bean.UserInfoBean;
import com.sdk.game.example.GameActivity;
import com.sdk.game.listener.OnPayListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PayFlowTest implements OnPayListener {
    /**
     * Written in Gson's lenient form (unquoted keys, single quotes), which JsonParser accepts;
     * both balances start at 0, and the phone is where codes are issued.
     */
    static final String USER = "{userId:9001,userName:'payer',userPhone:'13800009001',userCoin:0,userGameCoin:0,"
            + "subUserResponse:{defaultId:9101,list:[{id:9101,userId:9001}]}}";
    /**
     * Both callbacks append in call order; result() reads only the first entry.
     */
    final List<Object> results = new ArrayList<>();
    StandInServer server;
    GameActivity game;
    ActivityController<SDKActivity> sdk;

    public void paySuccess(PayCallbackInfo info) {
        results.add(info);
    }

    public void payError(PayErrorMsg error) {
        results.add(error);
    }

    @Before
    public void logIn() throws Exception {
        server = TestSupport.server();
        game = TestSupport.startGame();
        JsonObject user = new JsonParser().parse(USER).getAsJsonObject();
        server.users.put("9001", user);
        SDKService.userInfo = new Gson().fromJson(user, UserInfoBean.class);
        SDKService.userInfo.save();
    }

    PayFragment openPay() throws Exception {
        // Default order of 6000, that is 60.00.
        return openPay(6000);
    }

    PayFragment openPay(int amount) throws Exception {
        SDKGameParams params = new SDKGameParams();
        params.setAmount(amount);
        params.setOrderId("cp-1");
        params.setGoodsName("钻石");
        params.setRoleId("r1");
        params.setRoleName("勇者");
        SDKManager.getInstance().pay(game, params, this);
        sdk = Robolectric.buildActivity(SDKActivity.class, shadowOf(game).getNextStartedActivity()).setup();
        final PayFragment pay = TestSupport.shown(sdk.get(), PayFragment.class);
        // Waits for couponLayout to become visible before handing the page to the test.
        TestSupport.waitFor(() -> pay.couponLayout.getVisibility() == View.VISIBLE);
        return pay;
    }

    void selectPayType(PayFragment pay, int position) {
        GridView grid = (GridView) pay.getView().findViewById(ResIds.pay_types_grid);
        // A null view is passed, with the position used as the item id too; only the position
        // picks the pay type.
        grid.performItemClick(null, position, position);
    }

    Object result() throws Exception {
        // Polls until a callback has arrived, then returns the first one.
        TestSupport.waitFor(() -> !results.isEmpty());
        return results.get(0);
    }

    @Test
    public void alipayUnpaidEndsInPayError() throws Exception {
        PayFragment pay = openPay();
        assertEquals("钻石", pay.titleView.getText().toString());
        assertEquals("60.00", pay.priceView.getText().toString());
        // Four pay types, with channel 1 chosen first at position 0 (Alipay in this flow).
        assertEquals(4, pay.payTypeAdapter.getCount());
        assertEquals(1, pay.payChannelId);
        pay.payButton.performClick();
        PayErrorMsg error = (PayErrorMsg) result();
        // An unpaid order reports code -1 and the full 6000.
        assertEquals(-1, error.code);
        assertEquals(6000, (int) error.money);
        assertTrue(sdk.get().isFinishing());
    }

    WechatPayFragment payByWeChat(boolean installed) throws Exception {
        PayFragment pay = openPay();
        selectPayType(pay, 1);
        if (installed) {
            PackageInfo weChat = new PackageInfo();
            // Registers a package under WeChat's name so the page sees WeChat as installed;
            // without it the flow ends in the failure checked at withoutWeChatEndsInPayError.
            weChat.packageName = "com.tencent.mm";
            shadowOf(game.getPackageManager()).installPackage(weChat);
        }
        pay.payButton.performClick();
        WechatPayFragment wx = TestSupport.shown(sdk.get(), WechatPayFragment.class);
        String orderId = wx.payParam.getWxParams().getOrderId();
        // The order exists on the server with status 0, unpaid.
        assertEquals(Integer.valueOf(0), server.orders.get(orderId));
        assertTrue(shadowOf(wx.webView).getLastLoadedUrl().endsWith("wxpay.html?orderId=" + orderId));
        // what the order's page does: it sends the browser to WeChat
        shadowOf(wx.webView).getWebViewClient().shouldOverrideUrlLoading(wx.webView, "weixin://wap/pay?prepayid=" + orderId);
        return wx;
    }

    @Test
    public void wechatOrderMarkedPaidByTestEndsInPaySuccess() throws Exception {
        WechatPayFragment wx = payByWeChat(true);
        // Marks the order paid on the server; the pause and resume cycle that follows is what the
        // test relies on to have the page check the order.
        server.orders.put(wx.payParam.getWxParams().getOrderId(), 1);
        sdk.pause().resume();
        PayCallbackInfo info = (PayCallbackInfo) result();
        assertEquals(6000, info.getMoney());
        TestSupport.waitFor(() -> !server.submittedUserData.isEmpty());
        // After success one user-data record is submitted to the server with dataType 9.
        assertEquals(9, server.submittedUserData.get(0).get("dataType").getAsInt());
    }

    @Test
    public void wechatUnpaidEndsInPayError() throws Exception {
        payByWeChat(true);
        // With the order left at status 0, the same cycle ends in a cancel error.
        sdk.pause().resume();
        assertEquals("支付取消", ((PayErrorMsg) result()).msg);
    }

    @Test
    public void withoutWeChatEndsInPayError() throws Exception {
        payByWeChat(false);
        assertEquals("支付失败", ((PayErrorMsg) result()).msg);
    }

    @Test
    public void couponsDiscountPriceAndCouponPage() throws Exception {
        PayFragment pay = openPay();
        // usable: ruleAmount <= 6000 (ids 2 and 1, not 3); the best (largest) first and applied
        assertEquals(2, pay.coupons.size());
        assertEquals(2, pay.coupons.get(0).getId());
        assertEquals(2, pay.couponId);
        // discount 90: (6000 - 500) - 10% = 4950
        assertEquals(View.VISIBLE, pay.discountLayout.getVisibility());
        // The price is computed at load, before any channel is picked.
        assertEquals(4950, pay.realAmount);
        assertEquals("49.50", pay.payAmountView.getText().toString());

        selectPayType(pay, 1);
        pay.couponView.performClick();
        WebFragment web = TestSupport.shown(sdk.get(), WebFragment.class);
        String url = shadowOf(web.webView).getLastLoadedUrl();
        // The coupon page URL carries the user id and the original amount, not the discounted one.
        assertTrue(url, url.contains("coupon.html?productId=") && url.contains("&userId=9001&Money=6000"));
        // The WebView exposes the bridge under the name sdkBridge; calling it stands for the page
        // choosing a coupon.
        CouponJsBridge bridge = (CouponJsBridge) shadowOf(web.webView).getJavascriptInterface("sdkBridge");
        bridge.chooseCoupon("{id:1,amount:50,ruleAmount:0,couponUseType:1}");
        TestSupport.waitFor(() -> pay.isVisible() && pay.couponId == 1);
        // Coupon 1 takes 50 off: (6000 - 50) = 5950, less 10% gives 5355.
        assertEquals(5355, pay.realAmount);
        // the chosen channel stays chosen
        assertEquals(2, pay.payChannelId);
        // selectedPosition is private, so reflection reads the adapter's choice.
        Field selected = PayTypeAdapter.class.getDeclaredField("selectedPosition");
        selected.setAccessible(true);
        assertEquals(1, selected.getInt(pay.payTypeAdapter));
        // a view made again (detached and attached) listens for the coupon page anew
        sdk.get().getSupportFragmentManager().beginTransaction().detach(pay).commitNow();
        sdk.get().getSupportFragmentManager().beginTransaction().attach(pay).commitNow();
        assertTrue(pay.isVisible());
    }

    @Test
    public void gameCoinPaysTheFullAmountAndOtherChannelsKeepTheirPrice() throws Exception {
        PayFragment pay = openPay();
        // Position 3 is the game-coin channel; picking it twice and then position 0 must restore
        // the discounted price and the coupon row.
        selectPayType(pay, 3);
        selectPayType(pay, 3);
        selectPayType(pay, 0);
        assertEquals("49.50", pay.payAmountView.getText().toString());
        assertEquals(View.VISIBLE, pay.couponLayout.getVisibility());
        sdk.get().finish();

        // with game coins offered first, the price shown first is the discounted one
        SDKService.initBean.getList().add(0, SDKService.initBean.getList().remove(3));
        pay = openPay();
        assertEquals(10, pay.payChannelId);
        pay.payButton.performClick();
        // Game coins pay the full 6000 with neither coupon nor discount.
        assertEquals(6000, pay.realAmount);
    }

    @Test
    public void zeroOrderSettledByTestEndsInPaySuccess() throws Exception {
        // the stand-in's 5 jiao coupon covers a 5 jiao order; the test settles the order it keeps
        server.onNewOrder = orderId -> server.orders.put(orderId, 1);
        try {
            PayFragment pay = openPay(50);
            // Coupon 1 is applied, and 50 - 50 leaves 0.00 to pay.
            assertEquals(1, pay.couponId);
            assertEquals("0.00", pay.payAmountView.getText().toString());
            pay.payButton.performClick();
            assertTrue(result() instanceof PayCallbackInfo);
        } finally {
            // Puts back a no-op handler even when an assertion fails, so later new orders are left
            // unsettled.
            server.onNewOrder = orderId -> { };
        }
    }

    @Test
    public void platformCoinTooLittleThenEnoughWithSmsCode() throws Exception {
        PayFragment pay = openPay();
        // Position 2 is platform coin, and the balance is 0.
        selectPayType(pay, 2);
        pay.payButton.performClick();
        TestSupport.shown(sdk.get(), RechargeFragment.class);
        // Too little platform coin sends the user to the recharge page with a toast.
        assertEquals("平台币余额不足", ShadowToast.getTextOfLatestToast());

        sdk.get().onBackPressed();
        TestSupport.shown(sdk.get(), PayFragment.class);
        // The balance is raised both in memory and on the server, since the payment is checked on
        // both.
        SDKService.userInfo.setUserCoin(10000);
        server.users.get("9001").addProperty("userCoin", 10000);
        pay.payButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(ResIds.optionCodeInput)).setText(server.issueCode("13800009001"));
        dialog.findViewById(ResIds.optionConfirmBtn).performClick();
        assertTrue(result() instanceof PayCallbackInfo);
        // 10000 - 4950 = 5050 remains on both sides.
        assertEquals(5050, (int) SDKService.userInfo.getUserCoin());
        assertEquals(5050, server.users.get("9001").get("userCoin").getAsInt());
    }

    @Test
    public void gameCoinRefusedByServerEndsInPayError() throws Exception {
        PayFragment pay = openPay();
        selectPayType(pay, 3);
        pay.payButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(ResIds.optionCodeInput)).setText(server.issueCode("13800009001"));
        dialog.findViewById(ResIds.optionConfirmBtn).performClick();
        // The game-coin balance is 0, so the server refuses and the message reaches payError.
        assertEquals("游戏币余额不足", ((PayErrorMsg) result()).msg);
    }

    @Test
    public void closeButtonReportsFailure() throws Exception {
        PayFragment pay = openPay();
        // Closing the page reports a failure and finishes the activity.
        pay.getView().findViewById(ResIds.pay_close).performClick();
        assertTrue(result() instanceof PayErrorMsg);
        assertTrue(sdk.get().isFinishing());
    }

    @Test
    public void notLoggedInGate() throws Exception {
        SDKService.userInfo = null;
        SDKManager.getInstance().pay(game, new SDKGameParams(), this);
        // Runs posted work so the toast has been shown before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("未登录", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(game).getNextStartedActivity());
        // The gate neither starts an activity nor calls the listener.
        assertTrue(results.isEmpty());
    }
}
