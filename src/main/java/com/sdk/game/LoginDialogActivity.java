/*
 * Shows the SDK's login dialog: one tab per login channel from the init config, each paging to its
 * own fragment, with optional one-key phone login. onCreate runs the steps in a fixed order: build
 * the phone fragment and the one-key theme, register the auth callback, start a number prefetch,
 * build the tabs and fragments, then attach the pager. One-key requests return their results
 * through the EventBus handler onEvent(OxRequestResult), matched by action type. That handler
 * updates SDKService.configValid and falls back to the phone fragment's normal login when a step
 * fails.
 */
package com.sdk.game;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sdk.game.account.BaseFragment;
import com.sdk.game.account.LoginFragment;
import com.sdk.game.account.PhoneLoginFragment;
import com.sdk.game.account.QuickRegFragment;
import com.sdk.game.bean.ActionResult;
import com.sdk.game.bean.InitBean;
import com.sdk.game.bean.OneKeyLoginParams;
import com.sdk.game.bean.UserInfoBean;
import com.sdk.game.model.BaseBean;
import com.sdk.game.listener.OnFragmentJumpListener;
import com.sdk.game.network.RequestManager;
import com.sdk.game.util.AppUtils;
import com.sdk.game.util.DialogHelper;
import com.sdk.game.util.LogUtil;
import com.sdk.game.util.SignUtil;
import com.sdk.game.util.ViewUtils;
import com.sdk.game.view.TitleAndUnderlineView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;
import org.ox.base.OxLoginThemeConfig;
import org.ox.base.OxRequestParam;
import org.ox.base.OxRequestResult;
import org.ox.face.OxClientEntry;

/**
 * 登录
 */
public class LoginDialogActivity extends FragmentActivity implements OnFragmentJumpListener {

    private static final String TAG = LoginDialogActivity.class.getSimpleName();

    LinearLayout channelContainer;
    ViewPager viewPager;
    /**
     * Created once in onCreate and shared by the channel-1 tab, the prefetch failure path, the
     * result handler and onResume, all of which null-check it before use.
     */
    PhoneLoginFragment loginPresenter = null;
    private ImageView logoImage;
    private ImageView closeButton;//关闭
    private TextView titleText;   //标题
    /**
     * Starts at 0, so the first prefetchPhoneNumber call always passes the one-second throttle.
     */
    private long lastPreLoginTime;//上次预取号时间
    private OxLoginThemeConfig themeConfig; //登陆主题

    /**
     * Kept as a field so the callback handed to OxClientEntry stays referenced for the activity's
     * lifetime.
     */
    private OneKeyLoginCallbacks authCallback;

    /**
     * Filled by initLoginTabs in channel order and passed as-is to the pager adapter, so page
     * positions follow that order.
     */
    private List<Fragment> fragments = new ArrayList<>();
    List<InitBean.LoginTypeBean> loginTypes = new ArrayList<>();//登陆方式的集合
    /**
     * Parallel to the tab strip, used to mark the first tab selected after setup.
     */
    List<TitleAndUnderlineView> tabViews = new ArrayList<>();

    /**
     * Activity启动
     *
     * @param activity Activity
     */
    public static void start(Activity activity) {
        // A null activity is ignored. NEW_TASK lets the dialog start outside the caller's task
        // stack.
        if (activity != null) {
            Intent intent = new Intent(activity, LoginDialogActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);

        }
    }

    /**
     * 初始化登陆
     */
    private void initLoginTabs() {
        // Clears old tab views before rebuilding. The fragments and tabViews lists are only
        // appended to.
        channelContainer.removeAllViews();
        // Reads the channel list from the global init config, so SDKService.initBean must already
        // be set. An empty or null list leaves the strip and pager empty.
        loginTypes = SDKService.initBean.getLoginChannelList();
        if (null == loginTypes || loginTypes.size() == 0) {
            return;
        }

        for (int i = 0; i < loginTypes.size(); i++) {
            TitleAndUnderlineView tabView = new TitleAndUnderlineView(this);
            tabView.setGravity(Gravity.CENTER);
            tabView.setSelect(false);
            tabView.setTitleUnderlineColor(ViewUtils.getBrandDrawable(DrawableRes.titleUnderlineBg, this));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Weight 1 on every tab splits the strip width evenly among the channels.
            params.weight = 1;
            tabView.setData(loginTypes.get(i).getLoginChannelName(), loginTypes.get(i));

            // Channel ids 1, 2 and 3 each add one fragment. Any other id still gets a tab but adds
            // no fragment.
            switch (loginTypes.get(i).getId()) {
                //手机号登陆
                case 1:
                    // Reuses the fragment built in onCreate, so onCreate must create
                    // loginPresenter before calling this method.
                    fragments.add(loginPresenter);
                    InitBean.LoginTypeBean.LoginSettingInfo loginSetting = loginTypes.get(i).getLoginSettingInfo();

                    // Without settings the fragment gets mode (0, 1), the same pair the else
                    // branch would pass for one-key off and verification code first.
                    if (loginSetting == null) {
                        loginPresenter.setLoginMode(0, 1);
                    } else {
                        UserInfoBean lastLoginInfo = LitePal.findLast(UserInfoBean.class);
                        // Auto-requests one-key login only when quick login is not offered for the
                        // last stored user and phone login is the first tab. It also needs one-key
                        // on (1) and code-first off (0). For example, settings (1, 0) on tab 0
                        // start the request at once, while (1, 1) only set the mode.
                        if (!AppUtils.shouldShowQuickLogin(this, lastLoginInfo) && i == 0) {
                            if (loginSetting.getIsOpenOneKeyLogin() == 1 && loginSetting.getIsVerificationCodeFirst() == 0) {
                                requestOneKeyLogin();
                            }
                        }

                        loginPresenter.setLoginMode(loginSetting.getIsOpenOneKeyLogin(), loginSetting.getIsVerificationCodeFirst());
                    }

                    break;


                //游戏平台账号登录
                case 2:
                    fragments.add(LoginFragment.newInstance(new AccountLoginCallback(this)));
                    break;


                //自动注册登录
                case 3:
                    fragments.add(QuickRegFragment.newInstance(new QuickRegLoginCallback(this)));
                    break;

                default:
                    break;
            }

            tabView.setOnClickListener(new TabClickListener(this, tabView));
            channelContainer.addView(tabView, params);
            tabViews.add(tabView);
        }
    }

    /**
     * Builds the one-key authorization page look. It must run before requestOneKeyLogin, which
     * hands themeConfig to OxClientEntry.
     */
    private void initLoginTheme() {
        themeConfig = new OxLoginThemeConfig();

        themeConfig.setAuthWindowModel(1);
        themeConfig.setStartActivityTransition(0, 0);
        themeConfig.setLoginDialogLayoutResId(LayoutRes.umcsdkLoginAuthDialog);


        //logo 主题图标
        themeConfig.setLogoImgResId(DrawableRes.mobileLogo);
        themeConfig.setLogoHidden(true);

        //number

        themeConfig.setNumberColor(Color.BLACK);
        themeConfig.setNumberSize(20f);

        //Slogan

        themeConfig.setSloganTextColor(Color.GRAY);
        themeConfig.setSloganTextSize(11f);

        //Login button
        themeConfig.setLoginBtnText("本机号码一键登录");
        themeConfig.setLoginBtnTextSize(15f);
        themeConfig.setLoginBtnTextColor(0xFF211A08);
        themeConfig.setLoginBtnBackgroundResDrawable(ViewUtils.getBrandDrawableFromActivity(this));


        //clause
        themeConfig.setClauseTextFormat("登录即同意?并使用本机号码登录");
        themeConfig.setClauseColor(ViewUtils.getDefaultMainColor());
        themeConfig.setPrivacyState(true);
        themeConfig.setPrivacyTextSize(10f);

        //dialog back
        themeConfig.setDialogWindowBgResId(DrawableRes.shapLayoutBg);


        themeConfig.setClausePageBackImgAlignParentLeft(true);
        //clause page title bar config
        themeConfig.setClausePageNavColor(Color.WHITE);
        themeConfig.setClausePageNavTextColor(Color.BLACK);
        //back img config
        themeConfig.setClausePageBackImgParams(70, 70);
    }

    /**
     * Applies the theme, then asks for a login token. A non-zero return code is only logged. A
     * started request reports back through onEvent(OxRequestResult) under the
     * "get_onekey_login_token" action type.
     */
    private void requestOneKeyLogin() {
        OxClientEntry.setLoginThemeConfig(themeConfig);
        OxRequestParam requestParam = new OxRequestParam();
        requestParam.setActionType("get_onekey_login_token");
        int ret = OxClientEntry.requestAction(requestParam);
        if (ret != 0) {
            Log.e(TAG, "request action code:" + ret);
        }
    }


    /**
     * Fragment navigation callbacks from OnFragmentJumpListener have no effect in this activity.
     */
    @Override
    public void OnBack() {

    }

    @Override
    public void OnClear() {

    }

    @Override
    public void OnJump(BaseFragment fragment, String type, String data) {

    }

    public void prefetchPhoneNumber() {
        // Throttles prefetches to one per second. If the last one ran at 4500 ms and now is 5000
        // ms, the difference is 500, so nothing happens. The timestamp is set before the request,
        // so a failed start still counts toward the throttle.
        if (System.currentTimeMillis() - lastPreLoginTime > 1000) {
            //do prefetch phone number
            lastPreLoginTime = System.currentTimeMillis();
            OxRequestParam requestParam = new OxRequestParam();
            requestParam.setActionType("pre_login");
            requestParam.setTimeout(1000);
            int ret = OxClientEntry.requestAction(requestParam);
            if (ret == 0) {
                LogUtil.logDebug(TAG, "======预取号 isResult==0 loading======");
            } else {
                // If the request cannot start, one-key login is marked unusable and the phone
                // fragment switches to its regular login.
                SDKService.configValid = false;
                if (loginPresenter != null) {
                    loginPresenter.showPhoneLogin(true);
                }
                Log.e(TAG, "request action code:" + ret);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.dialogNewLogin);

        // Registered before the prefetch below so that its result event has a subscriber.
        EventBus.getDefault().register(this);

        logoImage = findViewById(ResIds.ivLogo);

        closeButton = findViewById(ResIds.ivClose);
        titleText = findViewById(ResIds.tvTitle);

        viewPager = findViewById(ResIds.vpLogin);
        channelContainer = findViewById(ResIds.llLoginChannel);

        // Dereferences initBean and its brand bean without checks, so both must be present when
        // the dialog opens.
        titleText.setText(SDKService.initBean.getCompanyBrandBean().getTitle());

        if (null == loginPresenter) {
            loginPresenter = PhoneLoginFragment.newInstance(new PhoneLoginCallback(this));
        }

        // Keeps the dialog open when the user taps outside it. Closing goes through the close
        // button's listener.
        setFinishOnTouchOutside(false);

        //一键登录授权页主题
        initLoginTheme();

        authCallback = new OneKeyLoginCallbacks(this);
        OxClientEntry.setAuthLoginActivityCallback(authCallback);

        // Runs before initLoginTabs, which may request one-key login immediately for the first
        // tab.
        prefetchPhoneNumber();

        initLoginTabs();

        // Built after initLoginTabs so the adapter receives the filled fragment list.
        LoginPagerAdapter adapter = new LoginPagerAdapter(this, getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new LoginPageChangeListener(this));
        viewPager.setCurrentItem(0);


        // Marks the first tab selected to match pager item 0, which skips a page-change callback.
        if (tabViews.size() != 0) {
            tabViews.get(0).setSelect(true);
        }


        //关闭
        closeButton.setOnClickListener(new LoginCancelListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops event delivery once the activity is gone, so late results do not reach a destroyed
        // dialog.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any BaseBean posted on the bus triggers a one-key login request, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseBean event) {
        LogUtil.logError(TAG, "============================点击一键登录========================");
        requestOneKeyLogin();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OxRequestResult event) {
        LogUtil.logDebug(TAG, "============ EventBus 接收结果 " + event.getActionType() + "============");
        String actionType = event.getActionType();
        // The payload is parsed twice: into ActionResult for the default branch's message, and
        // into a JSONObject for the code and token fields.
        ActionResult actionResult = JSON.parseObject(event.getStrData(), ActionResult.class);
        JSONObject jsonObject = JSONObject.parseObject(event.getStrData());
        String code = jsonObject.getString("code");


        switch (actionType) {
            case "get_onekey_login_token":

                // Dismisses the dialog shown for the token request before either outcome is
                // handled.
                DialogHelper.dismissCurrent();

                // Only the code "00000" takes the token path. Any other code logs a mapped message
                // and falls back to phone login.
                if (code.equals("00000")) {
                    String token = jsonObject.getString("access_token");

                    LogUtil.logDebug(TAG, "============code============" + code);

                    if (!TextUtils.isEmpty(token)) {

                        LogUtil.logDebug(TAG, "============token获取成功============");

                        OneKeyLoginParams loginParams = new OneKeyLoginParams();
                        loginParams.setAccessToken(token);
                        loginParams.setDeviceId(SDKService.deviceId);
                        loginParams.setDeviceModel(SDKService.deviceModel);
                        loginParams.setChannelId(SDKService.channelId);
                        loginParams.setProductId(SDKService.productId);
                        loginParams.setOsVersion(SDKService.osVersion);
                        loginParams.setOsType(1);//1表示安卓
                        loginParams.setCompanyId("" + SDKService.initBean.getCompanyBrandBean().getId());
                        // The signature is computed last, after every other field is set, so any
                        // field added later must be set before this line to be signed.
                        loginParams.setSign(SignUtil.signParams(loginParams));


                        DialogHelper.showLoadingDialog(this, false);

                        // The server login result is handled by LoginResultCallback, which holds
                        // this activity.
                        RequestManager.getInstance(this).oneKeyLogin(loginParams, new LoginResultCallback(this));

                    } else {
                        LogUtil.logError(TAG, "===============token获取失败=============");

                        AppUtils.showToast(LoginDialogActivity.this, "登录失败");
                    }

                } else {
                    // ErrorMessages is given a fallback text built from the raw code for unmapped
                    // codes.
                    LogUtil.logError(TAG, ErrorMessages.getMessage(code, "失败：" + code));
                    if (loginPresenter != null) {
                        loginPresenter.showPhoneLogin(true);
                    }
                }

                break;

            case "pre_login":
                // Records whether the prefetch succeeded, in the same global flag
                // prefetchPhoneNumber clears when the request cannot start.
                if (code.equals("00000")) {
                    SDKService.configValid = true;
                    LogUtil.logDebug(TAG, "=============预取号成功============");

                } else {
                    SDKService.configValid = false;
                    LogUtil.logError(TAG, ErrorMessages.getMessage(code, "失败：" + code));
                }

                break;

            default:
                Log.e(TAG, "performOxResult: default :" + actionResult.getMsg());
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After the one-key switch, each resume sends the phone fragment back to its regular login.
        if (SDKService.switchedToPhoneLogin && loginPresenter != null) {
            loginPresenter.showPhoneLogin(true);
        }
    }
}
