/*
 * The login dialog and the post-login chain as a game meets them (account, phone code,
 * quick registration, saved accounts and cancel, the chain), against the stand-in server, and
 * the rules they rest on: a refused login, an invalid phone, a sign that does not match or a
 * signed answer without sub-accounts, the must-auth branch.
 */
package com.sdk.game;

import android.Manifest;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.sdk.game.bean.InitBean;
import com.sdk.game.bean.JsonResult;
import com.sdk.game.bean.UserInfoBean;
import com.sdk.game.example.GameActivity;
import com.sdk.game.listener.OnLoginListener;
import com.sdk.game.util.DialogHelper;
import com.sdk.game.util.SignUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Suppresses the warnings from unchecked casts of values read by reflection, such as the fragment
 * list.
 */
@SuppressWarnings("unchecked")
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    StandInServer server;
    GameActivity game;
    /**
     * A single listener per test instance; its fields record what the login flow reported.
     */
    final Game listener = new Game();

    /**
     * Records the last value passed to each callback. LogoutTest also uses it as a static
     * listener.
     */
    static class Game implements OnLoginListener {
        UserInfoBean user;
        String failure;
        boolean cancelled;

        public void onLoginSuccess(UserInfoBean userInfo) { user = userInfo; }
        public void onLoginFile(String message) { failure = message; }
        public void onLoginCancel() { cancelled = true; }
    }

    /**
     * Each test gets a freshly initialised game and an empty saved-account table.
     */
    @Before
    public void setUp() throws Exception {
        server = TestSupport.server();
        game = TestSupport.startGame();
        shadowOf(game.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Saved accounts left by earlier tests would pre-fill the inputs and break the row counts
        // checked below, such as 1 after a login and 2 in the saved-accounts test.
        LitePal.deleteAll(UserInfoBean.class);
    }

    /**
     * login starts LoginDialogActivity through an intent on the game. started skips any other
     * intents, and setup runs the activity through create, start and resume.
     */
    LoginDialogActivity open() {
        SDKManager.getInstance().login(game, listener);
        return Robolectric.buildActivity(LoginDialogActivity.class, TestSupport.started(game, LoginDialogActivity.class)).setup().get();
    }

    /**
     * Reads the dialog's private "fragments" list. As used here, index 0 is the phone page, 1 the
     * account/password page and 2 quick registration.
     */
    static Fragment fragment(LoginDialogActivity dialog, int index) throws Exception {
        return ((List<Fragment>) field(dialog, "fragments")).get(index);
    }

    /**
     * Clicking the tab and then running the looper makes the fragment's view exist before getView
     * is called.
     */
    static View page(LoginDialogActivity dialog, int index) throws Exception {
        dialog.tabViews.get(index).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment(dialog, index).getView();
    }

    static void type(View page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    /** The final dialog hands the game its login, and the SDK counts the user as logged in. */
    void enterGame(LoginDialogActivity dialog) throws Exception {
        // The login answer arrives asynchronously and the enter-game button sits in a later
        // dialog, so this waits for it. By then the login dialog is already finishing.
        TestSupport.waitFor(() -> TestSupport.dialogView(ResIds.enterGameButton) != null);
        assertTrue(dialog.isFinishing());
        TestSupport.dialogView(ResIds.enterGameButton).performClick();
        // The user counts as logged in only after the button click, and the game's listener must
        // have received the same user id the SDK holds.
        assertTrue(SDKManager.getInstance().isInitLogon());
        assertEquals(SDKService.userInfo.getUserId(), listener.user.getUserId());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void accountAndPassword() throws Exception {
        LoginDialogActivity dialog = open();
        View page = page(dialog, 1);
        type(page, ResIds.loginAccountInput, "13911112222");
        type(page, ResIds.loginPasswordInput, "abc123");
        page.findViewById(ResIds.loginButton).performClick();
        enterGame(dialog);
        assertEquals("13911112222", listener.user.getUserPhone());
        // Exactly one row, because setUp emptied the table and this login saved the account.
        assertEquals(1, LitePal.findAll(UserInfoBean.class).size());
    }

    @Test
    public void phoneCode() throws Exception {
        LoginDialogActivity dialog = open();
        View page = page(dialog, 0);
        page.findViewById(ResIds.switchToPhoneButton).performClick();
        type(page, ResIds.phoneInput, "13933334444");
        TextView getCode = page.findViewById(ResIds.getCodeButton);
        getCode.performClick();
        // A countdown ending in "秒" shows that the code request went through; while it runs, the
        // button is not clickable.
        TestSupport.waitFor(() -> getCode.getText().toString().endsWith("秒"));
        assertFalse(getCode.isClickable());
        // server.codes maps each phone to the code the server issued, so the test types the real
        // code.
        type(page, ResIds.codeInput, server.codes.get("13933334444"));
        page.findViewById(ResIds.loginButton).performClick();
        enterGame(dialog);
        assertEquals("13933334444", listener.user.getUserPhone());
    }

    @Test
    public void quickRegistration() throws Exception {
        LoginDialogActivity dialog = open();
        View page = page(dialog, 2);
        TextView account = page.findViewById(ResIds.visitorAccount);
        // Waits until the server-generated account name, which contains "yk", is shown.
        TestSupport.waitFor(() -> account.getText().toString().contains("yk"));
        page.findViewById(ResIds.visitorAgreement).performClick();
        // The agreement link opens SDKActivity with a "type" extra of 2. The 0 default would mean
        // the extra was missing.
        assertEquals(2, TestSupport.started(dialog, SDKActivity.class).getIntExtra("type", 0));
        page.findViewById(ResIds.visitorLogin).performClick();
        enterGame(dialog);
        // The shown text has the prefix "账号： ", which is stripped before comparing with the
        // logged-in user's name.
        assertEquals(account.getText().toString().replace("账号： ", ""), listener.user.getUserName());
    }

    @Test
    public void savedAccountsAndCancel() throws Exception {
        // Two saved accounts; the later one, 13955550002, is expected to pre-fill both the phone
        // page and the account page.
        saved(1, "13955550001");
        saved(2, "13955550002");
        LoginDialogActivity dialog = open();
        View phone = page(dialog, 0);
        EditText phoneInput = phone.findViewById(ResIds.phoneInput);
        assertEquals("13955550002", phoneInput.getText().toString());
        assertEquals("13955550002", ((EditText) page(dialog, 1).findViewById(ResIds.loginAccountInput)).getText().toString());

        // Opening page 0 again clicks its tab, so the dropdown used next belongs to the visible
        // page.
        phone = page(dialog, 0);
        phone.findViewById(ResIds.accountDropdownIcon).performClick();
        // The popup comes from the fragment's private "accountPopup" field. Its list shows newest
        // first, so row 1 is 13955550001.
        ListView list = (ListView) popup(dialog, 0).getContentView();
        assertEquals(2, list.getAdapter().getCount());
        // Picking a row fills the input and closes the popup.
        list.getAdapter().getView(1, null, list).findViewById(ResIds.accountItemName).performClick();
        assertEquals("13955550001", phoneInput.getText().toString());
        assertFalse(popup(dialog, 0).isShowing());

        phone.findViewById(ResIds.accountDropdownIcon).performClick();
        list = (ListView) popup(dialog, 0).getContentView();
        // Deleting row 0 removes 13955550002 from the database, so one row is left, and row 0 on
        // the account page is then 13955550001.
        list.getAdapter().getView(0, null, list).findViewById(ResIds.accountItemDelete).performClick();
        assertEquals(1, LitePal.findAll(UserInfoBean.class).size());

        View account = page(dialog, 1);
        account.findViewById(ResIds.loginReloadButton).performClick();
        list = (ListView) popup(dialog, 1).getContentView();
        list.getAdapter().getView(0, null, list).findViewById(ResIds.accountItemName).performClick();
        assertEquals("13955550001", ((EditText) account.findViewById(ResIds.loginAccountInput)).getText().toString());

        // The register link shows a tip dialog; the test confirms it, then the close icon finishes
        // the dialog and reports a cancel to the game.
        account.findViewById(ResIds.loginRegisterLink).performClick();
        assertTrue(TestSupport.dialogView(ResIds.tipContainer) != null);
        TestSupport.dialogView(ResIds.tipSureBtn).performClick();
        dialog.findViewById(ResIds.ivClose).performClick();
        assertTrue(dialog.isFinishing());
        assertTrue(listener.cancelled);
    }

    @Test
    public void refusedLogin() throws Exception {
        // The server holds the MD5 of "right1" for this user, so typing "wrong1" is refused with
        // "账号或密码错误".
        JsonObject user = new JsonObject();
        user.addProperty("userId", 99001);
        user.addProperty("userPhone", "13966660000");
        user.addProperty("userPassword", SignUtil.md5("right1"));
        server.users.put("99001", user);
        LoginDialogActivity dialog = open();
        View page = page(dialog, 1);
        type(page, ResIds.loginAccountInput, "13966660000");
        type(page, ResIds.loginPasswordInput, "wrong1");
        page.findViewById(ResIds.loginButton).performClick();
        TestSupport.waitFor(() -> listener.failure != null);
        assertEquals("账号或密码错误", listener.failure);
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        // After the refusal the dialog stays open and no login is recorded.
        assertFalse(dialog.isFinishing());
        assertFalse(SDKManager.getInstance().isInitLogon());
    }

    @Test
    public void invalidPhoneSendsNoRequest() throws Exception {
        // Seven digits fail the phone check. The get-code click shows "请输入正确的手机号！", and the login
        // click's "请输入手机号" becomes the latest toast.
        View page = page(open(), 0);
        type(page, ResIds.phoneInput, "1234567");
        page.findViewById(ResIds.getCodeButton).performClick();
        page.findViewById(ResIds.loginButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.showedToast("请输入正确的手机号！"));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // No code was stored for this number, so no code request reached the server.
        assertNull(server.codes.get("1234567"));
    }

    @Test
    public void signMismatchOrNoSubAccountsIsRefused() throws Exception {
        // The sign "0123" does not match the data, so handleLoginResult reports "登录失败" and saves
        // nothing, even though sub-accounts are present.
        JsonResult<UserInfoBean> result = new Gson().fromJson("{\"code\":200,\"data\":{\"userId\":7,\"userName\":\"x\","
                + "\"sign\":\"0123\",\"subUserResponse\":{\"defaultId\":71,\"list\":[{\"id\":71,\"userId\":7}]}}}",
                new TypeToken<JsonResult<UserInfoBean>>() { }.getType());
        DialogHelper.handleLoginResult(result, game, "x", "", listener);
        assertEquals("登录失败", listener.failure);
        assertFalse(game.isFinishing());
        assertTrue(LitePal.findAll(UserInfoBean.class).isEmpty());

        // The second answer is signed so that the check passes, as the different message shows.
        // Its sub-account answer has only a defaultId and no list, so it is refused with
        // "账号异常，请及时联系客服".
        UserInfoBean user = new Gson().fromJson("{userId:8,userName:'y',subUserResponse:{defaultId:81}}", UserInfoBean.class);
        user.setSign(SignUtil.signParamsWithSecret(user, "&DC=8"));
        result = new Gson().fromJson("{\"code\":200,\"data\":" + new Gson().toJson(user) + "}",
                new TypeToken<JsonResult<UserInfoBean>>() { }.getType());
        DialogHelper.handleLoginResult(result, game, "y", "", listener);
        assertEquals("账号异常，请及时联系客服", listener.failure);
        assertTrue(LitePal.findAll(UserInfoBean.class).isEmpty());
    }

    @Test
    public void mustAuthAsksForIdCardFirst() throws Exception {
        // Sets the private isMustAuthId to 1 on the initBean from this test's init. reset clears
        // initBean before the next test, so nothing needs to be restored.
        Field mustAuth = InitBean.class.getDeclaredField("isMustAuthId");
        mustAuth.setAccessible(true);
        mustAuth.setInt(SDKService.initBean, 1);
        LoginDialogActivity dialog = open();
        View page = page(dialog, 1);
        type(page, ResIds.loginAccountInput, "13977770000");
        type(page, ResIds.loginPasswordInput, "abc123");
        page.findViewById(ResIds.loginButton).performClick();
        // In the must-auth branch, the real-name dialog (loginContainer) shows before the
        // enter-game dialog.
        TestSupport.waitFor(() -> TestSupport.dialogView(ResIds.loginContainer) != null);
        ((EditText) TestSupport.dialogView(ResIds.realNameInput)).setText("张三");
        ((EditText) TestSupport.dialogView(ResIds.realNameIdCardInput)).setText("11010519491231002X");
        TestSupport.dialogView(ResIds.realNameSubmitButton).performClick();
        enterGame(dialog);
        // The ID card entered in the real-name dialog is carried into the user handed to the game.
        assertEquals("11010519491231002X", listener.user.getIdCard());
    }

    /**
     * Saves an account row directly through LitePal, with the name equal to the phone number.
     */
    static void saved(int userId, String phone) {
        UserInfoBean user = new UserInfoBean();
        user.setUserId(userId);
        user.setUserName(phone);
        user.setUserPhone(phone);
        user.save();
    }

    static PopupWindow popup(LoginDialogActivity dialog, int index) throws Exception {
        return (PopupWindow) field(fragment(dialog, index), "accountPopup");
    }

    /**
     * getDeclaredField searches only the runtime class itself, not its superclasses, so the field
     * must be declared there. InitTest also uses this to read the server's routes.
     */
    static Object field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }
}
