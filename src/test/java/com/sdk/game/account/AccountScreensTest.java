/*
 * The account screens of SDKActivity against the stand-in server: identity verification (J9,
 * SDKManager.setBindIdCard), bind phone (J10, from the phone-bind tip dialog) and the login
 * password (J11), then the rules: the code countdown of pages the system recreates, the three
 * gates of J9, the name and id card checks, a refused code, a user without a phone sent to the
 * bind-phone page.
 */
package com.sdk.game.account;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sdk.game.ResIds;
import com.sdk.game.SDKActivity;
import com.sdk.game.SDKManager;
import com.sdk.game.SDKService;
import com.sdk.game.TestSupport;
import com.sdk.game.bean.UserInfoBean;
import com.sdk.game.example.GameActivity;
import com.sdk.game.util.DialogHelper;
import com.sdk.game.util.SignUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the account pages of SDKActivity under Robolectric against a StandInServer. Each test
 * seeds one account on the server and as the logged-in user through logIn, calls an SDK entry
 * point from the GameActivity, then builds SDKActivity from the intent the game started (openSdk).
 * It then types into and clicks the shown page. Afterwards it reads the server's issued codes and
 * user records, SDKService.userInfo and the LitePal row, so a change is checked on every side.
 * setUp must run first, because every helper uses the server and game it sets, and openSdk must
 * follow the call that starts the activity, because it consumes the next started intent.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
    /**
     * The id card the pages accept; identityChecksAndRefusedCode gets a rejected value by changing
     * only its last character.
     */
    static final String ID_CARD = "11010519491231002X";
    StandInServer server;
    GameActivity game;
    /**
     * Set by openSdk and null until it runs, so page helpers are usable only after it.
     */
    ActivityController<SDKActivity> sdk;

    @Before
    public void setUp() throws Exception {
        // Reassigned before each test so the helpers below always see the current server and game.
        server = TestSupport.server();
        game = TestSupport.startGame();
    }

    /** A server account, logged in as the login chain leaves it (userInfo + stored user). */
    void logIn(int userId, String phone, String idCard) {
        // The same JSON object feeds the server record and, through Gson, the logged-in bean, so
        // both start equal; a null phone or id card goes in as a JSON null, which leaves that bean
        // field null.
        JsonObject user = new JsonObject();
        user.addProperty("userId", userId);
        user.addProperty("userName", "user" + userId);
        user.addProperty("userPhone", phone);
        user.addProperty("idCard", idCard);
        user.addProperty("userCoin", 0);
        user.addProperty("userGameCoin", 0);
        // The key is the decimal string of the id, for example 9301 gives "9301", which is how
        // tests read the record back.
        server.users.put("" + userId, user);
        SDKService.userInfo = new Gson().fromJson(user, UserInfoBean.class);
        // Saving writes the bean through LitePal, which is what lets stored(userId) find it later.
        SDKService.userInfo.save();
    }

    void openSdk() {
        // Takes the next intent the game started, so it must come after the call that opens the
        // SDK and consumes that intent.
        sdk = Robolectric.buildActivity(SDKActivity.class, shadowOf(game).getNextStartedActivity()).setup();
    }

    /**
     * The view must be a TextView or a subclass such as EditText, otherwise the cast throws.
     */
    static void type(Fragment f, int id, String text) {
        ((TextView) f.getView().findViewById(id)).setText(text);
    }

    static void click(Fragment f, int id) {
        f.getView().findViewById(id).performClick();
    }

    /** The code the stand-in issued for the phone (read from its state, as from its log). */
    String code(String phone) throws Exception {
        // The code arrives asynchronously after the click, so this polls until the server has a
        // code under that phone.
        TestSupport.waitFor(() -> server.codes.containsKey(phone));
        return server.codes.get(phone);
    }

    void toast(String text) throws Exception {
        // Only the latest toast is compared, so a toast that an older one has replaced does not
        // count.
        TestSupport.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    UserInfoBean stored(int userId) {
        // Takes the first matching row; get(0) throws if the user was never saved.
        return LitePal.where("userId = ?", "" + userId).find(UserInfoBean.class).get(0);
    }

    @Test
    public void identityVerification() throws Exception {
        // A phone but no id card, so setBindIdCard passes its gates and opens the verification
        // page.
        logIn(9301, "13800009301", null);
        SDKManager.getInstance().setBindIdCard(game);
        openSdk();
        IdentityVerifyFragment page = TestSupport.shown(sdk.get(), IdentityVerifyFragment.class);
        click(page, ResIds.realNameCodeButton);
        String code = code("13800009301");
        // The countdown text ending in 秒 shows that the code request went through before the form
        // is filled.
        TestSupport.waitFor(() -> page.codeButton.getText().toString().endsWith("秒"));
        type(page, ResIds.realNameInput, "张三");
        type(page, ResIds.realNameIdCardInput, ID_CARD);
        type(page, ResIds.realNameCodeInput, code);
        click(page, ResIds.realNameSubmitButton);
        // The activity finishing is the sign of success, after which the local bean and the server
        // record must both hold the id card.
        TestSupport.waitFor(() -> sdk.get().isFinishing());
        assertEquals(ID_CARD, SDKService.userInfo.getIdCard());
        assertEquals(ID_CARD, server.users.get("9301").get("idCard").getAsString());
    }

    @Test
    public void bindPhoneFromTipDialog() throws Exception {
        // No phone, which is the case the phone-bind tip dialog is for.
        logIn(9302, null, null);
        DialogHelper.showPhoneBindTips(game);
        // Confirming in the latest dialog starts SDKActivity, which openSdk then picks up.
        ShadowDialog.getLatestDialog().findViewById(ResIds.bindConfirmBtn).performClick();
        openSdk();
        BindPhoneFragment page = TestSupport.shown(sdk.get(), BindPhoneFragment.class);
        type(page, ResIds.bindPhoneInput, "13800009302");
        click(page, ResIds.bindPhoneGetCode);
        type(page, ResIds.bindPhoneCodeInput, code("13800009302"));
        click(page, ResIds.bindPhoneSubmit);
        TestSupport.waitFor(() -> sdk.get().isFinishing());
        assertEquals("13800009302", SDKService.userInfo.getUserPhone());
        // Checks the LitePal row as well, so the phone must also have been saved, not only set in
        // memory.
        assertEquals("13800009302", stored(9302).getUserPhone());
        assertEquals("13800009302", server.users.get("9302").get("userPhone").getAsString());
    }

    @Test
    public void loginPassword() throws Exception {
        logIn(9303, "13800009303", null);
        SDKActivity.startDefault(game);
        openSdk();
        // Moves from the default page to the password page by its TAG.
        sdk.get().OnJump(null, ResetPasswordFragment.TAG, "");
        ResetPasswordFragment page = TestSupport.shown(sdk.get(), ResetPasswordFragment.class);
        click(page, ResIds.resetPwdGetCode);
        type(page, ResIds.resetPwdCode, code("13800009303"));
        type(page, ResIds.resetPwdNewPassword, "newpass88");
        click(page, ResIds.resetPwdSubmit);
        // After a successful submit the page returns to MeFragment; shown waits for that.
        TestSupport.shown(sdk.get(), MeFragment.class);
        assertTrue(SDKService.userInfo.isPassword());
        assertEquals("newpass88", stored(9303).getUserPassword());
        assertTrue(stored(9303).isPassword());
        // The server keeps SignUtil.md5 of the password while the local row keeps the plain text.
        assertEquals(SignUtil.md5("newpass88"), server.users.get("9303").get("userPassword").getAsString());
    }

    @Test
    public void codeCountdownOnPagesTheSystemRecreates() throws Exception {
        logIn(9307, "13800009307", null);
        SDKActivity.startDefault(game);
        openSdk();
        // the system recreates a page through its no-argument constructor
        IdentityVerifyFragment identity = new IdentityVerifyFragment();
        ResetPasswordFragment reset = new ResetPasswordFragment();
        // commitNow creates both views at once, so the clicks below find their buttons.
        sdk.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, identity).add(android.R.id.content, reset).commitNow();
        click(identity, ResIds.realNameCodeButton);
        // The identity page shows its countdown on codeButton and the reset page on sendCodeView.
        TestSupport.waitFor(() -> identity.codeButton.getText().toString().endsWith("秒"));
        click(reset, ResIds.resetPwdGetCode);
        TestSupport.waitFor(() -> reset.sendCodeView.getText().toString().endsWith("秒"));
    }

    @Test
    public void identityGates() throws Exception {
        // After TestSupport.reset the first call is expected to stop at the initialise gate with
        // only a toast.
        TestSupport.reset();
        SDKManager.getInstance().setBindIdCard(game);
        toast("请先初始化");
        // Starting the game again gets past the first gate, so the next refusal is the login gate.
        game = TestSupport.startGame();
        SDKManager.getInstance().realNameRegister(game);
        toast("请先登录");
        // A user who already has an id card is refused by the third gate.
        logIn(9304, "13800009304", ID_CARD);
        SDKManager.getInstance().setBindIdCard(game);
        toast("用户已认证过");
        // None of the three gated calls started an activity.
        assertNull(shadowOf(game).getNextStartedActivity());
    }

    @Test
    public void identityChecksAndRefusedCode() throws Exception {
        logIn(9305, "13800009305", null);
        // realNameRegister opens the same verification page that setBindIdCard opens.
        SDKManager.getInstance().realNameRegister(game);
        openSdk();
        IdentityVerifyFragment page = TestSupport.shown(sdk.get(), IdentityVerifyFragment.class);
        // A one-character name is refused before the id card is checked.
        type(page, ResIds.realNameInput, "张");
        type(page, ResIds.realNameIdCardInput, ID_CARD);
        click(page, ResIds.realNameSubmitButton);
        toast("姓名格式不正确，请尝试重新输入！");
        type(page, ResIds.realNameInput, "张三");
        // Differs from ID_CARD only in its last character and is refused.
        type(page, ResIds.realNameIdCardInput, "110105194912310021");
        click(page, ResIds.realNameSubmitButton);
        toast("身份证格式不正确，请尝试重新输入！");
        type(page, ResIds.realNameIdCardInput, ID_CARD);
        // A code the server never issued, so the server refuses it.
        type(page, ResIds.realNameCodeInput, "000000");
        click(page, ResIds.realNameSubmitButton);
        toast("验证码错误");
        // After the refusal the id card stays unset and the page stays open.
        assertNull(SDKService.userInfo.getIdCard());
        assertTrue(page.isVisible());
    }

    @Test
    public void userWithoutPhoneIsSentToBindPhone() throws Exception {
        // No phone, so asking for a code cannot proceed.
        logIn(9306, null, null);
        SDKManager.getInstance().setBindIdCard(game);
        openSdk();
        IdentityVerifyFragment page = TestSupport.shown(sdk.get(), IdentityVerifyFragment.class);
        // The click refuses with a toast and moves to the bind-phone page.
        click(page, ResIds.realNameCodeButton);
        toast("请先绑定手机号码");
        BindPhoneFragment bind = TestSupport.shown(sdk.get(), BindPhoneFragment.class);
        assertEquals("绑定手机", ((TextView) bind.getView().findViewById(ResIds.bindPhoneTitle)).getText().toString());
        // Going back from the bind page must leave the verification page visible again.
        click(bind, ResIds.bindPhoneBack);
        assertEquals(View.VISIBLE, TestSupport.shown(sdk.get(), IdentityVerifyFragment.class).getView().getVisibility());
    }
}
