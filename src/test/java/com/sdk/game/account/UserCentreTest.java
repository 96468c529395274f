/*
 * The user centre (J16) from the float ball after a login: "我的" and each screen it leads to,
 * showing the stand-in's data, the sub-account switch and logout; then the rules: the results of
 * coupon and gift claims.
 */
package com.sdk.game.account;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sdk.game.LoginDialogActivity;
import com.sdk.game.ResIds;
import com.sdk.game.SDKActivity;
import com.sdk.game.SDKService;
import com.sdk.game.TestSupport;
import com.google.gson.Gson;
import com.sdk.game.bean.GamePayParam;
import com.sdk.game.bean.InitBean;
import com.sdk.game.bean.UserInfoBean;
import com.sdk.game.bean.JsonResult;
import com.sdk.game.example.GameActivity;
import com.sdk.game.login.ResultCallback;
import com.sdk.game.network.RequestManager;
import com.sdk.game.util.LogUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Walks the user centre inside SDKActivity after TestSupport.login, going by whichever fragment is
 * shown: shown(manager) idles the main looper and takes the last fragment that is not hidden, and
 * open(id) clicks a view on it and returns the fragment shown next. setUp opens the default page
 * into panel, so each test starts at MeFragment, and back() pops one level. Orders are made
 * through RequestManager as the pay page makes them, then records, coupon and gift claims and the
 * sub-account switch are checked against server records, toasts, dialogs, the clipboard and the
 * sdk log tag.
 */
@RunWith(RobolectricTestRunner.class)
public class UserCentreTest {
    StandInServer server;
    GameActivity game;
    SDKActivity panel;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.server();
        game = TestSupport.startGame();
        TestSupport.login(game);
        SDKActivity.startDefault(game);
        panel = Robolectric.buildActivity(SDKActivity.class, TestSupport.started(game, SDKActivity.class)).setup().get();
    }

    /**
     * The cast is unchecked, so a wrong expected type fails only where the result is assigned.
     */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T shown(FragmentManager manager) {
        // Idling first lets pending fragment transactions and posted work run, so the list is
        // current.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = null;
        // Keeps the last fragment in list order that is not hidden; null when there is none.
        for (Fragment f : manager.getFragments()) {
            if (!f.isHidden()) shown = f;
        }
        return (T) shown;
    }

    <T extends Fragment> T open(int id) {
        // Assumes the shown fragment has a view with that id; the second shown call idles again,
        // so the page opened by the click is returned.
        shown(panel.getSupportFragmentManager()).getView().findViewById(id).performClick();
        return shown(panel.getSupportFragmentManager());
    }

    static String text(Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    static View row(ListView list, int position) {
        // Builds a fresh row from the adapter with no recycled view rather than taking the one on
        // screen; clicks on it reach whatever listeners the adapter sets.
        return list.getAdapter().getView(position, null, list);
    }

    void back() {
        // Idles after the back press so the pop has happened before the next lookup.
        panel.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void panelOpensOnPartialData() throws Exception {
        // an init answer without custom info and a user answer without balances, then no init data
        java.lang.reflect.Field customInfo = InitBean.class.getDeclaredField("customInfo");
        customInfo.setAccessible(true);
        customInfo.set(SDKService.initBean, new Gson().fromJson("{customInfo:''}", InitBean.CustomInfo.class));
        // A user holding only its id has no balances, which the panel must still show as 0.00.
        SDKService.userInfo = new Gson().fromJson("{userId:" + SDKService.userInfo.getUserId() + "}", UserInfoBean.class);
        SDKActivity.startDefault(game);
        SDKActivity again = Robolectric.buildActivity(SDKActivity.class, TestSupport.started(game, SDKActivity.class)).setup().get();
        assertEquals("平台币：0.00    游戏币：0.00", text(shown(again.getSupportFragmentManager()), ResIds.meUserCoin));
        // With no init data at all the panel must still open on MeFragment.
        SDKService.initBean = null;
        SDKActivity.startDefault(game);
        again = Robolectric.buildActivity(SDKActivity.class, TestSupport.started(game, SDKActivity.class)).setup().get();
        assertTrue(shown(again.getSupportFragmentManager()) instanceof MeFragment);
    }

    @Test
    public void meLeadsToAccountServiceNoticesAndSettings() throws Exception {
        MeFragment me = shown(panel.getSupportFragmentManager());
        assertEquals(SDKService.userInfo.getUserName(), text(me, ResIds.meUserName));
        assertTrue(text(me, ResIds.meUserCoin).startsWith("平台币："));

        UserFragment user = open(ResIds.meAccountInfo);
        assertEquals("手机：" + SDKService.userInfo.getUserPhone(), text(user, ResIds.userPhone));
        // Each sub-page is opened from the account page and one back returns to it; the second
        // back after the identity page returns to MeFragment.
        assertTrue(open(ResIds.userBindPhone) instanceof BindPhoneFragment);
        back();
        assertTrue(open(ResIds.userIdentity) instanceof IdentityVerifyFragment);
        back();
        back();

        CustomerServiceFragment service = open(ResIds.meService);
        assertEquals("800012345", text(service, ResIds.serviceQqText));
        service.getView().findViewById(ResIds.serviceQqText).performClick();
        // The tip dialog's text names QQ; cancelling closes it before leaving the page.
        assertTrue(((TextView) TestSupport.dialogView(ResIds.tipText)).getText().toString().contains("QQ"));
        TestSupport.dialogView(ResIds.tipCancelBtn).performClick();
        back();

        NoticeFragment notices = open(ResIds.meNotice);
        // Waits for the adapter to be set and both notices loaded.
        TestSupport.waitFor(() -> notices.listView.getAdapter() != null && notices.listView.getCount() == 2);
        // Item 1 opens its content page, whose title is checked next.
        notices.listView.performItemClick(row(notices.listView, 1), 1, 1);
        ContentFragment content = shown(panel.getSupportFragmentManager());
        assertEquals("维护公告", text(content, ResIds.contentTitle));
        back();
        back();

        assertTrue(open(ResIds.meSetting) instanceof SettingFragment);
        assertTrue(open(ResIds.settingPassword) instanceof ResetPasswordFragment);
        back();
        assertTrue(open(ResIds.settingLogout) instanceof LogoutFragment);
        // Confirming logout clears the user, tells the game through its listener and finishes the
        // panel.
        open(ResIds.logoutConfirm);
        assertNull(SDKService.userInfo);
        assertEquals("onLogout", game.status.getText().toString());
        assertTrue(panel.isFinishing());
    }

    /** An order made as the pay screen makes it; waits for the server's answer. */
    void order(String goodsName, int amount, int payChannelId) throws Exception {
        GamePayParam param = new GamePayParam();
        param.setGoodsName(goodsName);
        param.setAmount(amount);
        // Amount and real amount are equal, so the order carries no discount.
        param.setRealAmount(amount);
        param.setUserId(SDKService.userInfo.getUserId());
        param.setPayChannelId(payChannelId);
        final List<Object> answers = new ArrayList<>();
        // The callback records either the result or the failure message, so the wait below ends
        // either way.
        RequestManager.getInstance(game).submitGamePay(param, new ResultCallback() {
            public <T> void onSuccess(JsonResult<T> result) {
                answers.add(result);
            }

            public void onFailure(String message) {
                answers.add(message);
            }
        });
        TestSupport.waitFor(() -> !answers.isEmpty());
        // Only a success answer lets the test go on.
        assertTrue(answers.get(0) instanceof JsonResult);
    }

    @Test
    public void recordsAreTheUsersOrdersWithDetail() throws Exception {
        order("月卡", 3000, 1);
        order("60元宝", 600, 2);
        ListFragment records = open(ResIds.meRecord);
        TestSupport.waitFor(() -> records.listView.getCount() == 2);
        // Row 1 holds the first order made, so the later order comes first in the list.
        records.listView.performItemClick(row(records.listView, 1), 1, 1);
        DetailFragment detail = shown(panel.getSupportFragmentManager());
        assertEquals("商品：月卡", text(detail, ResIds.detailGoodsName));
        // 3000 shows as 30.00, and channel 1 shows as Alipay.
        assertEquals("金额：30.00元", text(detail, ResIds.detailAmount));
        assertEquals("支付方式：支付宝", text(detail, ResIds.detailPayType));
    }

    @Test
    public void couponClaimShowsDialogOnceAndJoinsReceived() throws Exception {
        CouponFragment coupons = open(ResIds.meCoupon);
        TestSupport.waitFor(() -> coupons.availableAdapter.getCount() == 2);
        // Claims the first available coupon through its row button.
        row(coupons.availableList, 0).findViewById(ResIds.couponItemButton).performClick();
        TestSupport.waitFor(() -> TestSupport.dialogView(ResIds.couponName) != null);
        assertEquals("新人5元券", ((TextView) TestSupport.dialogView(ResIds.couponName)).getText().toString());
        // The claimed row's button text changes to the claimed label.
        assertEquals("已领取", ((TextView) row(coupons.availableList, 0).findViewById(ResIds.couponItemButton)).getText().toString());
        TestSupport.dialogView(ResIds.couponConfirmBtn).performClick();

        // claimed again: the server's refusal arrives (logged) and no dialog shows
        LogUtil.enabled = true;
        try {
            coupons.redeemCoupon(coupons.availableCoupons.get(0));
            TestSupport.waitFor(() -> ShadowLog.getLogsForTag("sdk").stream().anyMatch(l -> l.msg.equals("sdk:优惠券已领取")));
        } finally {
            LogUtil.enabled = false;
        }
        // A refused claim shows no coupon dialog.
        assertNull(TestSupport.dialogView(ResIds.couponName));

        coupons.getView().findViewById(ResIds.couponUsedTab).performClick();
        // The used tab then lists four coupons.
        TestSupport.waitFor(() -> coupons.usedAdapter.getCount() == 4);
    }

    @Test
    public void currentGameGiftClaimAndMyCoupons() throws Exception {
        TabContainerFragment tabs = open(ResIds.meCurrentGame);
        tabs.getView().findViewById(ResIds.tabTwoButton).performClick();
        // The tab pages live in the container's child fragment manager, so that manager is
        // searched.
        GameGiftFragment gifts = shown(tabs.getChildFragmentManager());
        TestSupport.waitFor(() -> gifts.productAdapter.getCount() == 2);
        ListView productList = gifts.getView().findViewById(ResIds.giftProductList);
        row(productList, 0).findViewById(ResIds.giftItemButton).performClick();
        TestSupport.waitFor(() -> TestSupport.dialogView(ResIds.giftCode) != null);
        String code = ((TextView) TestSupport.dialogView(ResIds.giftCode)).getText().toString();
        // The issued gift code has 10 characters.
        assertEquals(10, code.length());
        // Copying puts the code on the system clipboard as the primary clip.
        TestSupport.dialogView(ResIds.giftCopyBtn).performClick();
        ClipboardManager clipboard = (ClipboardManager) game.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // A second claim for gift id 201 ends in the toast awaited next.
        gifts.receiveGift(new com.google.gson.Gson().fromJson("{\"id\":201}", com.sdk.game.bean.GameGiftPackageBean.class));
        TestSupport.waitFor(() -> "礼包已领取".equals(ShadowToast.getTextOfLatestToast()));

        tabs.getView().findViewById(ResIds.tabThreeButton).performClick();
        MyCouponFragment mine = shown(tabs.getChildFragmentManager());
        // My coupons lists three entries.
        TestSupport.waitFor(() -> mine.adapter.getCount() == 3);

        // Back on the gifts tab, its lists are loaded anew: the claimed gift has moved over.
        tabs.getView().findViewById(ResIds.tabTwoButton).performClick();
        GameGiftFragment again = shown(tabs.getChildFragmentManager());
        TestSupport.waitFor(() -> again.userAdapter.getCount() == 1 && again.productAdapter.getCount() == 1);
    }

    @Test
    public void subAccountSwitchLogsInAgain() throws Exception {
        AccountListFragment accounts = open(ResIds.meSubAccount);
        ListView list = accounts.getView().findViewById(ResIds.trumpetList);
        // Two accounts, the first marked as the one in use.
        assertEquals(2, list.getCount());
        assertEquals("当前使用", ((TextView) row(list, 0).findViewById(ResIds.trumpetItemState)).getText().toString());
        int userId = SDKService.userInfo.getUserId();
        int second = SDKService.userInfo.getSubUserResponse().getList().get(1).getId();
        list.performItemClick(row(list, 1), 1, 1);
        // Confirming the switch in the dialog logs the user out.
        TestSupport.dialogView(ResIds.accountSureBtn).performClick();
        TestSupport.waitFor(() -> SDKService.userInfo == null);
        // The server's default sub-account becomes the second one.
        assertEquals(second, server.users.get("" + userId).getAsJsonObject("subUserResponse").get("defaultId").getAsInt());
        assertTrue(panel.isFinishing());
        // Advances the main looper a second so the delayed start of the login dialog has happened.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotNull(TestSupport.started(game, LoginDialogActivity.class));
        assertFalse(SDKService.loggedIn);
    }
}
