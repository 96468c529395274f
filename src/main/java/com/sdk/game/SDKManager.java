/*
 * Gives the game a single entry point to the SDK: initialization, login, payment, identity
 * verification, logout, exit dialogs, float window control and role data reporting. initSDK must
 * come first; it stores the activity and listener in fields that exit, logout and the float calls
 * later rely on, and starts the init request either directly or once a device id supplier answers.
 * Login, pay and verification check the flags and user kept in SDKService, then open
 * LoginDialogActivity or SDKActivity and leave the result listeners in static fields for other
 * classes to call. Logout clears the SDKService user, closes any open SDKActivity through a
 * PayEvent, and notifies the init listener.
 */
package com.sdk.game;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.sdk.game.bean.SDKGameParams;
import com.sdk.game.bean.UserExtraData;
import com.sdk.game.bean.UserInfoBean;
import com.sdk.game.floatview.FloatWindow;
import com.sdk.game.model.PayEvent;
import com.sdk.game.network.RequestManager;
import com.sdk.game.util.AppUtils;
import com.sdk.game.util.ChannelUtil;
import com.sdk.game.util.DeviceInfo;
import com.sdk.game.util.LogUtil;
import com.sdk.game.listener.InitSDKListener;
import com.sdk.game.listener.OnLoginListener;
import com.sdk.game.listener.OnPayListener;
import com.tencent.bugly.crashreport.CrashReport;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

/**
 * 游戏SDK接口文件
 */
public class SDKManager {


    /**
     * Static so the SDK's activities and callbacks can reach them; pay() and login() replace the
     * pay and login listeners on every call.
     */
    public static InitSDKListener mInitSDKListener;
    public static OnPayListener mOnPayListener;
    public static OnLoginListener onLoginListener;
    /**
     * Last data passed to commitSDKGameData; null until the first call.
     */
    private UserExtraData userExtraData;
    String TAG = "SDKManager";
    /**
     * Filled only on the below-29 branch of initSDK.
     */
    String deviceId;
    private static SDKManager mSDKManager;
    /**
     * Activity from the last initSDK call; exit, logout and the float methods use it and behave
     * differently while it is null.
     */
    Activity mActivity;

    private SDKManager() {
    }

    /**
     * Lazily created, synchronized singleton shared by all callers.
     */
    public final static synchronized SDKManager getInstance() {
        if (mSDKManager == null) {
            mSDKManager = new SDKManager();
        }
        return mSDKManager;
    }


    //获取上次初始化成功的ACTIVITY
    public Activity getActivity() {
        return mActivity;
    }

    //获取上次提交的玩家数据
    public UserExtraData getUserExtraData() {
        if (userExtraData != null) {
            return userExtraData;
        }
        return null;
    }


    /**
     * 退出接口方法，请在退出接口中调用
     */
    public final void exit() {
        // Before initSDK there is no activity to show a dialog on, so the process exits at once;
        // otherwise exit needs confirmation, and the neutral button only dismisses.
        if (mActivity == null) {
            System.exit(0);
        } else {
            new AlertDialog.Builder(mActivity)
                    .setTitle("退出游戏")
                    .setCancelable(true)
                    .setMessage("是否退出游戏?")
                    .setPositiveButton("确定退出", new ExitConfirmListener(this))
                    .setNeutralButton("返回游戏", new NoOpDialogListener(this))
                    .create()
                    .show();
        }
    }


    public final void initSDK(Activity context, InitSDKListener listener) {
        // Same as the three-argument form with debugModel false.
        initSDK(context, false, listener);
    }


    /**
     * 初始化SDK
     *
     * @param mActivity
     * @param debugModel
     * @param mInitSDKListener
     */
    public final void initSDK(Activity mActivity, boolean debugModel, InitSDKListener mInitSDKListener) {
        Ry.init(mActivity);
        this.mInitSDKListener = mInitSDKListener;
        this.mActivity = mActivity;
        // Set up here so that later local-cache queries, such as the one in setOnLogout, have a
        // database.
        LitePal.initialize(mActivity);//本地缓存

        // Below API 29 the device id is read at once, SDKService is set up and init data is
        // requested right away; on 29 and above the id arrives through OaidCallback, which
        // receives this manager, the activity and the listener.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            deviceId = DeviceInfo.getDeviceId(mActivity);
            SDKService.init(mActivity, deviceId);//初始化sdk服务缓存数据
            initData(mActivity, mInitSDKListener);//获取初始化数据
        } else {
            DeviceInfo.initIdSupplier(mActivity, new OaidCallback(this, mActivity, mInitSDKListener));//适配高版本
        }
        // 初始化腾讯bugly异常捕获
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(mActivity);
        // Crash reports are labelled "productId|channelId" from manifest meta-data, for example
        // 101 and 5 give "101|5".
        strategy.setAppChannel(ChannelUtil.getMetaDataInt(mActivity, "SDK_PRODUCT_ID") + "|" + ChannelUtil.getMetaDataInt(mActivity, "SDK_CHANNEL_ID"));
        strategy.setDeviceID(DeviceInfo.getDeviceId(mActivity));
        strategy.setAppVersion(DeviceInfo.getOsVersion());
        strategy.setAppPackageName(mActivity.getPackageName());
        // debugModel is passed to the crash reporter as its debug flag.
        CrashReport.initCrashReport(mActivity, "YOUR_BUGLY_APP_ID", debugModel, strategy);

    }

    public boolean isInit() {
        // Reports SDKService.initialized, the same flag that login, setBindIdCard and
        // realNameRegister treat as the initialization gate.
        return SDKService.initialized;

    }

    public boolean isInitLogon() {
        // Reports SDKService.loggedIn, which setOnLogout resets to false.
        return SDKService.loggedIn;
    }

    public void initData(Activity activity, InitSDKListener listener) {
        // The listener and the init-data callback (InitDataCallback) bound to this manager are
        // handed to the init request.
        RequestManager.getInstance(activity).initSdk(listener, new InitDataCallback(this, activity));

    }


    /**
     * 登陆接口方法
     *
     * @param context
     * @param listener
     */
    public final void login(Activity context, OnLoginListener listener) {
        // The listener is stored only when the gate passes; otherwise the user gets a toast and
        // the listener is not kept.
        if (SDKService.initialized) {
            this.onLoginListener = listener;
            LogUtil.logDebug("sdk", "初次登录");
            LoginDialogActivity.start(context);
        } else {
            AppUtils.showToast(context, "请先初始化");
        }
    }


    /**
     * 支付方法，具体参数查看SDKGameParams类
     *
     * @param context
     * @param params
     * @param listener
     */
    public final void pay(Activity context, SDKGameParams params, OnPayListener listener) {
        // Requires a logged-in user; the listener is stored before SDKActivity opens in payment
        // mode (type 1).
        if (SDKService.userInfo != null)//判断是否是在已经登陆的情况下请求支付，如果不是则不允许
        {
            mOnPayListener = listener;
            SDKActivity.startPay(context, params);
        } else {
            AppUtils.showToast(context, "未登录");
        }
    }

    public void onResume() {
        GdtActionManager.getInstance().startApp();


    }

    public void onAppCreate(Application app) {

        GdtActionManager.getInstance().init(app);

    }


    /**
     * 退出接口方法
     */
    public final void exit(final View.OnClickListener onClickListener) {
        // The caller's listener receives a null view, then the SDK tears down and the process
        // ends; without an initialized activity it runs at once with no dialog.
        if (mActivity == null) {
            onClickListener.onClick(null);
            Log.e("DCSDK", "联运 ----System.exit:执行了");
        } else {
            new AlertDialog.Builder(mActivity)
                    .setTitle("退出游戏")
                    .setCancelable(true)
                    .setMessage("是否退出游戏?")
                    .setPositiveButton("确定退出", new ExitClickListener(this, onClickListener))
                    .setNeutralButton("返回游戏", new NoOpDialogListener(this))
                    .create()
                    .show();

        }

    }


    public final void logout() {
        // Logs out without reopening the login dialog.
        setOnLogout(false);
    }


    /**
     * 登出
     */
    public void setOnLogout(boolean login) {
        // Does nothing before initSDK. Closes any open SDKActivity by posting PayEvent(true),
        // which its onEvent turns into finish(), and resets the analytics user id to "null".
        if (mActivity != null) {
            FloatWindow.getInstance(mActivity).remove();
            SDKService.userInfo = null;
            SDKService.loggedIn = false;
            EventBus.getDefault().post(new PayEvent(true));
            if (mInitSDKListener != null) {
                mInitSDKListener.onLogout();//注销接口通知
            }
            AnalyticsReporter.getInstance().setUserId("null");

            if (login) {
                // Reopens the login dialog one second later; new Handler() binds to the calling
                // thread's looper, so this must run on a looper thread such as the main thread.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        LoginDialogActivity.start(mActivity);
                    }
                }, 1000);
            } else {
                // A plain logout wipes the saved password of the most recently stored user, so the
                // next login cannot reuse it; the update matches the row by userId.
                UserInfoBean bean = LitePal.findLast(UserInfoBean.class);
                if (bean != null) {
                    bean.setUserPassword("");
                    bean.saveOrUpdate("userId =?", bean.getUserId() + "");
                }
            }
        }
    }

    public final void setBindIdCard(Activity activity) {
        // Checks in order: SDK flag, logged-in user, then an id card already on record; only a
        // user without one opens SDKActivity in verification mode (type 3).
        if (!SDKService.initialized) {
            AppUtils.showToast(activity, "请先初始化");
        } else if (SDKService.userInfo == null) {
            AppUtils.showToast(activity, "请先登录");
        } else if (!TextUtils.isEmpty(SDKService.userInfo.getIdCard())) {
            AppUtils.showToast(activity, "用户已认证过");
        } else {
            SDKActivity.startWithType(activity, 3);
        }
    }

    /**
     * 隐藏悬浮球
     */
    public final void hideFloat() {
        // No-op before initSDK, as is showFloat.
        if (mActivity != null) {
            FloatWindow.getInstance(mActivity).hide();
        }
    }

    /**
     * 显示悬浮球
     */
    public final void showFloat() {
        if (mActivity != null) {
            FloatWindow.getInstance(mActivity).show();
        }
    }

    /**
     * 提交玩家信息，请在刚进入游戏角色创建、升级、选服完成后调用
     *
     * @param gameInfoData
     */
    public final void commitSDKGameData(Activity context, UserExtraData gameInfoData) {
        // Type 4 is a level-up and type 2 a role creation. The level string is parsed again for
        // each reporter, but parsing fails on the first call, so for a value like "abc" none of
        // the three gets it and all receive level 1 instead.
        if (gameInfoData.getDataType() == 4) { // 升级

            TrackingIoManager.getInstance().setEvent("event_2");
            try {
                TurboMonitorManager.getInstance().onUpgradeRole(Integer.parseInt(gameInfoData.getRoleLevel()));
                AnalyticsReporter.getInstance().reportLevelUpdate(Integer.parseInt(gameInfoData.getRoleLevel()));
                TalkingDataManager.getInstance().setAccountLevel(Integer.parseInt(gameInfoData.getRoleLevel()));
            } catch (Exception e) {
                AnalyticsReporter.getInstance().reportLevelUpdate(1);
                TurboMonitorManager.getInstance().onUpgradeRole(1);
                TalkingDataManager.getInstance().setAccountLevel(1);
            }

        }else if(gameInfoData.getDataType() == 2){
            AnalyticsReporter.getInstance().reportCreateRole(gameInfoData.getRoleID());
            TurboMonitorManager.getInstance().onCreateRole(gameInfoData.getRoleName());
            TrackingIoManager.getInstance().setEvent("event_1");
        }
        // Server name is reported for every data type, not only level-up and role creation.
        TalkingDataManager.getInstance().setGameServer(gameInfoData.getServerName());

        // Kept for getUserExtraData before the data is uploaded to the server.
        userExtraData = gameInfoData;
        RequestManager.getInstance(context).uploadUserData(gameInfoData);
    }


    /**
     * Performs exactly the same checks and launch as setBindIdCard.
     */
    public void realNameRegister(Activity activity) {
        if (!SDKService.initialized) {
            AppUtils.showToast(activity, "请先初始化");
        } else if (SDKService.userInfo == null) {
            AppUtils.showToast(activity, "请先登录");
        } else if (!TextUtils.isEmpty(SDKService.userInfo.getIdCard())) {
            AppUtils.showToast(activity, "用户已认证过");
        } else {
            SDKActivity.startWithType(activity, 3);
        }
    }


}
