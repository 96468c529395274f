/*
 * Builds the SDK's dialogs through ConfigBuilder: tips, confirmation, coupon, gift, ad, login,
 * real-name, notice, loading and input. It wires each dialog's buttons to small listener classes
 * in this package. Non-cancelable login-flow dialogs are kept in a static list, and onLoginSuccess
 * empties that list on a successful login. onLoginSuccess then shows the notice, whose cancel
 * callback takes over, or showPostLoginDialogs, which shows the home ad or the phone-binding tip.
 * One loading dialog lives in a static field shared with DismissDialogTask and LogoutListener, and
 * the static handler runs delayed dismissals. Every method touches views, so calls belong on the
 * UI thread.
 */
package com.sdk.game.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sdk.game.AnalyticsReporter;
import com.sdk.game.TalkingDataManager;
import com.sdk.game.ConfigBuilder;
import com.sdk.game.CustomDialog;
import com.sdk.game.DrawableRes;
import com.sdk.game.GdtActionManager;
import com.sdk.game.LayoutRes;
import com.sdk.game.ResIds;
import com.sdk.game.SDKManager;
import com.sdk.game.SDKService;
import com.sdk.game.TrackingIoManager;
import com.sdk.game.TurboMonitorManager;
import com.sdk.game.bean.GameCouponBean;
import com.sdk.game.bean.GameGiftPackageBean;
import com.sdk.game.bean.InitBean;
import com.sdk.game.bean.JsonResult;
import com.sdk.game.bean.NoticeInfo;
import com.sdk.game.bean.UserInfoBean;
import com.sdk.game.floatview.FloatWindow;
import com.sdk.game.listener.OnLoginListener;
import com.sdk.game.login.LoginRequest;
import com.sdk.game.phone.PhoneAccountPresenter;
import com.sdk.game.phone.PhoneBindPresenter;
import com.sdk.game.phone.PhoneLoginPresenter;
import com.sdk.game.phone.PhoneRealNamePresenter;
import com.sdk.game.phone.PhoneTipPresenter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

@TargetApi(16)
public class DialogHelper {
    /**
     * Set outside the methods shown here, before onLoginSuccess runs. Values 0 to 3 choose which
     * login or register events are reported; any other value reports none but still sets the user
     * id.
     */
    public static int loginType;
    /**
     * Non-cancelable flow dialogs (tip, account, login, real-name), kept so dismissAllDialogs can
     * close them together after login. Only dismissAllDialogs removes entries.
     */
    private static ArrayList<CustomDialog> dialogs = new ArrayList<>();
    /**
     * Runs the DismissDialogTask posted by dismissDelayed, and LogoutListener drops all its
     * pending callbacks. It is bound to the looper of the thread that loads this class.
     */
    static Handler handler = new Handler();
    /**
     * The single loading dialog from showLoadingDialog, or null when none is up. dismissDelayed
     * and DismissDialogTask set it back to null after dismissing it.
     */
    static Dialog dialog;
    /**
     * Wall-clock time of the last onLoginSuccess call that was accepted, used to drop repeat calls
     * within one second.
     */
    private static long lastLoginTime;

    /**
     * Passes a null listener, so dismissDelayed skips the handler and closes the loading dialog at
     * once.
     */
    public final static void dismissCurrent() {
        dismissDelayed(0, null);
    }

    /**
     * With a listener, posts a DismissDialogTask that after delay ms dismisses the loading dialog,
     * if it is still showing, and then calls the listener. Without a listener, it dismisses right
     * away and ignores delay. For example, dismissDelayed(500, l) closes the dialog half a second
     * later and then calls l with a null view.
     */
    public final static void dismissDelayed(long delay, View.OnClickListener onClickListener) {
        if (onClickListener != null && handler != null) {
            handler.postDelayed(new DismissDialogTask(onClickListener), delay);
        } else if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Non-cancelable tip whose content is run by PhoneTipPresenter with a CloseDialogClickListener
     * for this dialog. It is tracked so that a login success dismisses it too.
     */
    public static void showTipDialog(Activity activity) {
        CustomDialog build = new ConfigBuilder(activity).setLayout(LayoutRes.dialogForgetPassword).setGravity(Gravity.CENTER).setCancelable(false)
                .build();
        build.show();
        new PhoneTipPresenter(build.findView(ResIds.tipContainer), activity, new CloseDialogClickListener(build));
        dialogs.add(build);
    }

    /**
     * Cancelable dialog handed to PhoneBindPresenter with the amount and template type.
     * ForwardDismissListener passes on only clicks with a real view, and the dialog closes in
     * either case.
     */
    public static void showOptionDialog(Activity activity, final int amount, int templateType, final View.OnClickListener listener) {
        CustomDialog customDialog = new ConfigBuilder(activity).setLayout(LayoutRes.dialogPay)
                .setGravity(Gravity.CENTER).setCancelable(true).build();
        customDialog.show();
        new PhoneBindPresenter(customDialog.findView(ResIds.optionContainer), activity, amount, templateType, new ForwardDismissListener(listener, customDialog));
    }

    public final static void showLaunchTipDialog(Activity activity, int type, final View.OnClickListener listener) {
        final CustomDialog tipDialog = new ConfigBuilder(activity).setLayout(LayoutRes.dialogTips)
                .setWidth(ViewGroup.LayoutParams.WRAP_CONTENT).setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                .setGravity(Gravity.CENTER_VERTICAL).setNoTitle(true).setCancelable(true)
                .build();
        TextView tipText = (TextView) tipDialog.findViewById(ResIds.tipText);
        CheckBox tipCheckBox = (CheckBox) tipDialog.findViewById(ResIds.tipCheckBox);
        TextView tipCancelBtn = (TextView) tipDialog.findViewById(ResIds.tipCancelBtn);
        TextView tipSureBtn = (TextView) tipDialog.findViewById(ResIds.tipSureBtn);
        tipSureBtn.setBackground(ViewUtils.getBrandDrawable(DrawableRes.dialogSureBtn, activity));
        // Types 0 and 1 pick the two app-launch warnings; any other value shows the question about
        // hiding the float ball.
        if (type == 0) {
            tipText.setText("游戏将会启动到QQ界面，注意角色身边的环境避免意外死亡");
        } else if (type == 1) {
            tipText.setText("游戏将会启动到拨号界面，注意角色身边的环境避免意外死亡");
        } else {
            tipText.setText("切换程序后悬浮球可以再次出现,请确定是否隐藏？");
        }
        tipCheckBox.setOnCheckedChangeListener(new TipCheckedChangeListener(type, activity));
        tipCancelBtn.setOnClickListener(new DismissThenClickListener(tipDialog, listener));
        tipSureBtn.setOnClickListener(new DismissForwardClickListener(tipDialog, listener));
        tipDialog.show();
    }

    public static void showConfirmDialog(Activity activity, final View.OnClickListener listener) {
        CustomDialog build = new ConfigBuilder(activity).setLayout(LayoutRes.dialogSwitchingAccount)
                .setGravity(Gravity.CENTER).setCancelable(true).build();
        build.show();
        View accountContainer = build.findView(ResIds.accountContainer);
        TextView cancelBtn = (TextView) accountContainer.findViewById(ResIds.accountCancelBtn);
        TextView sureBtn = (TextView) accountContainer.findViewById(ResIds.accountSureBtn);
        sureBtn.setBackground(ViewUtils.getBrandDrawable(DrawableRes.dialogSureBtn, activity));
        // Cancel only dismisses. Confirm dismisses and then calls listener with a null view, so
        // listener must be non-null and must not use its argument.
        cancelBtn.setOnClickListener(new CloseDialogListener(build));
        sureBtn.setOnClickListener(new DismissAndCallbackListener(build, listener));
    }

    public final static void showCouponDialog(Activity activity, GameCouponBean couponBean) {
        final CustomDialog couponDialog = new ConfigBuilder(activity).setLayout(LayoutRes.dialogCouponSuccessReception)
                .setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT).setGravity(Gravity.CENTER_VERTICAL).setNoTitle(true)
                .setCancelable(true).build();
        ImageView couponImage = (ImageView) couponDialog.findViewById(ResIds.couponImage);
        TextView couponName = (TextView) couponDialog.findViewById(ResIds.couponName);
        TextView couponRule = (TextView) couponDialog.findViewById(ResIds.couponRule);
        TextView couponAmount = (TextView) couponDialog.findViewById(ResIds.couponAmount);
        TextView couponValidity = (TextView) couponDialog.findViewById(ResIds.couponValidity);
        TextView couponConfirmBtn = (TextView) couponDialog.findViewById(ResIds.couponConfirmBtn);
        couponConfirmBtn.setBackground(ViewUtils.getBrandDrawableFromActivity(activity));
        // A null bean means the dialog is built and given a background but never shown.
        if (couponBean != null) {
            couponName.setText(couponBean.getCouponName());
            // A rule amount of 0 shows "usable with any spend". Other amounts, like the coupon
            // value below, are divided by 100 before display, so 2000 reads as 20.
            if (couponBean.getRuleAmount() == 0) {
                couponRule.setText("消费任意金额可用");
            } else {
                couponRule.setText("消费满" + couponBean.getRuleAmount() / 100 + "元可用");
            }
            couponAmount.setText((couponBean.getAmount() / 100) + "");
            // endTime is taken as seconds: multiplying by 1000 gives the milliseconds Date
            // expects. It is printed as year.month.day in the device's default time zone.
            Date date = new Date(couponBean.getEndTime() * 1000L);
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd");
            String dateString = formatter.format(date);
            couponValidity.setText("有效期：" + dateString);
            couponImage.setOnClickListener(new CancelDialogClickListener(couponDialog));
            couponConfirmBtn.setOnClickListener(new CloseDialogClickListener(couponDialog));
            couponDialog.show();
        }
    }

    public final static void showGiftDialog(Activity activity, GameGiftPackageBean giftPackageBean) {
        final CustomDialog giftDialog = new ConfigBuilder(activity).setLayout(LayoutRes.dialogGiftPackageSuccessReception)
                .setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT).setGravity(Gravity.CENTER_VERTICAL).setNoTitle(true)
                .setCancelable(true).build();
        ImageView giftClose = (ImageView) giftDialog.findViewById(ResIds.giftCloseImage);
        TextView giftTitle = (TextView) giftDialog.findViewById(ResIds.giftTitle);
        TextView giftCode = (TextView) giftDialog.findViewById(ResIds.giftCode);
        TextView giftCopy = (TextView) giftDialog.findViewById(ResIds.giftCopyBtn);
        giftCode.setTextColor(ViewUtils.getDefaultMainColor());
        giftCopy.setBackground(ViewUtils.getBrandDrawableFromActivity(activity));
        // As with coupons, a null bean leaves the dialog unshown. The listeners are wired only
        // inside this check, so GiftCodeCopyListener always gets a bean.
        if (giftPackageBean != null) {
            giftCode.setText(giftPackageBean.getGiftCode());
            giftClose.setOnClickListener(new CloseGiftListener(giftDialog));
            giftCopy.setOnClickListener(new GiftCodeCopyListener(activity,giftPackageBean,giftDialog));
            giftDialog.show();
        }
    }

    public final static void showHomeAdDialog(final Activity activity, InitBean.HomePageAd homePageAd, View.OnClickListener listener) {
        final CustomDialog homeAdDialog = new ConfigBuilder(activity).setLayout(LayoutRes.dialogAdvert)
                .setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT).setGravity(Gravity.CENTER_VERTICAL).setNoTitle(true)
                .setCancelable(true).build();
        ImageView adCloseBtn = (ImageView) homeAdDialog.findViewById(ResIds.adCloseBtn);
        ImageView adImage = (ImageView) homeAdDialog.findViewById(ResIds.adImage);
        // homePageAd must be non-null (showPostLoginDialogs checks this). Glide loads only a
        // non-empty picture URL; otherwise the image keeps its layout content.
        if (!TextUtils.isEmpty(homePageAd.getAdPicture())) {
            Glide.with(activity).load(homePageAd.getAdPicture()).into(adImage);
        }
        // Back-cancel and the close button both end in listener. Cancel goes through
        // HomeAdCancelListener, while dismiss() does not run it, so the close button calls
        // listener itself and it runs once on each path.
        homeAdDialog.setOnCancelListener(new HomeAdCancelListener(listener));
        adCloseBtn.setOnClickListener(new DismissAndCallbackListener(homeAdDialog, listener));
        adImage.setOnClickListener(new HomeAdClickListener(activity,homePageAd,homeAdDialog,listener));
        homeAdDialog.show();
    }

    public final static void showAccountDialog(final Activity activity, LoginRequest request) {
        final CustomDialog accountDialog = new ConfigBuilder(activity).setLayout(LayoutRes.dialogAccount)
                .setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT).setGravity(Gravity.CENTER_VERTICAL).setNoTitle(true)
                .setCancelable(false).build();
        // The non-cancelable account dialog is run entirely by PhoneAccountPresenter with the
        // login request. It is tracked so that login success closes it.
        new PhoneAccountPresenter(accountDialog,activity,request);
        accountDialog.show();
        dialogs.add(accountDialog);
    }

    public final static void showLoginDialog(final Activity activity, OnLoginListener listener) {
        final CustomDialog loginDialog = new ConfigBuilder(activity).setLayout(LayoutRes.dialogLogin)
                .setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT).setGravity(Gravity.CENTER_VERTICAL).setNoTitle(true)
                .setCancelable(false).build();
        // PhoneLoginPresenter gets the login container and a DismissThenLoginTask bound to this
        // dialog, activity and listener. The dialog is tracked so that a later login success
        // closes it.
        new PhoneLoginPresenter(loginDialog.findView(ResIds.loginContainer), activity, new DismissThenLoginTask(loginDialog, activity, listener));
        loginDialog.show();
        dialogs.add(loginDialog);
    }

    public static void onLoginSuccess(Activity activity, String userName, int type) {
        // Drops a call that comes within 1000 ms of the last accepted one; for example, a second
        // success 400 ms later does nothing at all.
        if (System.currentTimeMillis() - lastLoginTime > 1000) {
            lastLoginTime = System.currentTimeMillis();
            // Uses userName as the unique id when the stored device id equals a freshly generated
            // one; otherwise it uses the stored device id.
            String userUniqueId = SDKService.deviceId.equals(DeviceInfo.generateDeviceId()) ? userName : SDKService.deviceId;
            SDKService.loggedIn = true;
            // loginType picks the events. 0 reports a login, 1 and 2 report the phone and tourist
            // registrations, and 3 reports a phone registration when type is 0 and a login
            // otherwise.
            if (loginType == 0) {
                TrackingIoManager.getInstance().loginSuccess(userUniqueId);
                GdtActionManager.getInstance().onLogin("userLogin",true);
                AnalyticsReporter.getInstance().reportLogin("userLogin",true);
            } else if (loginType == 1) {
                GdtActionManager.getInstance().onRegister("phoneRegister",true);
                AnalyticsReporter.getInstance().reportRegister("phoneRegister");
                TurboMonitorManager.getInstance().onRegister();
                TrackingIoManager.getInstance().setRegisterAccount(userUniqueId);
            } else if (loginType == 2) {
                AnalyticsReporter.getInstance().reportRegister("touristRegister");
                GdtActionManager.getInstance().onRegister("touristRegister",true);
                TurboMonitorManager.getInstance().onRegister();
                TrackingIoManager.getInstance().setRegisterAccount(userUniqueId);
            } else if (loginType == 3) {
                if (type == 0) {
                    AnalyticsReporter.getInstance().reportRegister("phoneRegister");
                    TrackingIoManager.getInstance().setRegisterAccount(userUniqueId);
                    GdtActionManager.getInstance().onRegister("phoneRegister",true);
                    TurboMonitorManager.getInstance().onRegister();
                } else {
                    TrackingIoManager.getInstance().loginSuccess(userUniqueId);
                    GdtActionManager.getInstance().onLogin("userLogin",true);
                    AnalyticsReporter.getInstance().reportLogin("userLogin",true);
                }
            }
            // Whatever loginType is, every accepted call then sets the id on the analytics
            // managers, shows the float window and a success toast.
            GdtActionManager.getInstance().setUserUniqueId(userUniqueId);
            AnalyticsReporter.getInstance().setUserId(userUniqueId);
            TalkingDataManager.getInstance().setAccount(userUniqueId);
            FloatWindow.getInstance(activity).showIfReady();
            AppUtils.showToast(activity,"登录成功");
            // Closes every tracked flow dialog and empties the list before any post-login dialog
            // appears.
            dismissAllDialogs();
            // When the notice is shown, the ad and bind-tip chain is skipped here.
            // OpenActivityClickListener then runs when the notice is cancelled.
            if (!showNoticeDialog(activity, true,new OpenActivityClickListener(activity))) {
                showPostLoginDialogs(activity);
            }
        }
    }

    public final static void showLoadingDialog(final Activity activity, boolean isBack) {
        // dismissCurrent closes any earlier loading dialog and nulls the field, so each call
        // builds a new one.
        dismissCurrent();
        if(dialog == null) {
            dialog = new ConfigBuilder(activity).setLayout(LayoutRes.dialogProgress)
                    .setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT).setGravity(Gravity.CENTER_VERTICAL).setNoTitle(true)
                    .setCancelable(false).build();
            TextView loadingText = (TextView) dialog.findViewById(ResIds.loadingText);
            // With isBack, tapping the loading text logs out through LogoutListener; otherwise the
            // text is set to the loading message.
            if (isBack) {
                loadingText.setOnClickListener(new LogoutListener(activity));
            } else {
                loadingText.setText("加载中...");
            }
            dialog.show();
        } else {
            dialog.show();
        }
    }

    public static void showInputDialog(Context context, String dialogTitle, String defaultId, String hint, int type, String confirmText, View.OnClickListener onInputConfirm) {
        boolean isNewVersion = AppUtils.isVersionUpgraded(context);
        int screenWidth = DensityUtil.getScreenWidth(context);
        int screenHeight = DensityUtil.getScreenHeight(context);
        // The width is 75% of the screen width when isVersionUpgraded is true, and 75% of the
        // screen height otherwise. For example, 1080x1920 gives 810 or 1440 px.
        int width = isNewVersion ? (int) (screenWidth * 0.75) : (int) (screenHeight * 0.75);
        CustomDialog dialog = new ConfigBuilder(context).setLayout(LayoutRes.dialogIdCard).setWidth(width).setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setGravity(Gravity.CENTER).build();
        EditText inputText = (EditText) dialog.findView(ResIds.inputEditText);
        // Types 1 and 3 set number and text input, 2 sets the raw value 8192, and 4 hides the
        // field. Any other value keeps the layout's input type.
        switch (type) {
            case 1:
                inputText.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case 2:
                inputText.setInputType(8192);
                break;
            case 3:
                inputText.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            case 4:
                inputText.setVisibility(View.GONE);
                break;
        }
        // Concatenating with "" turns a null defaultId or hint into the text "null".
        inputText.setText("" + defaultId);
        inputText.setHint("" + hint);
        inputText.setFocusable(true);
        // Puts the cursor after the default text; this is skipped for null or empty.
        if (!TextUtils.isEmpty(defaultId) && defaultId.length() > 0) {
            inputText.setSelection(defaultId.length());
        }
        inputText.setFocusableInTouchMode(true);
        TextView cancelBtn = (TextView) dialog.findView(ResIds.inputCancelBtn);
        TextView confirmBtn = (TextView) dialog.findView(ResIds.inputConfirmBtn);
        TextView inputTitle = (TextView) dialog.findView(ResIds.inputTitle);
        confirmBtn.setBackground(ViewUtils.getBrandDrawable(DrawableRes.dialogSureBtn, context));
        inputTitle.setText(dialogTitle);
        confirmBtn.setText("" + confirmText);
        cancelBtn.setOnClickListener(new DismissDialogListener(dialog));
        // onInputConfirm reads the trimmed input from v.getTag() of the view it receives.
        confirmBtn.setOnClickListener(new InputConfirmListener(dialog, inputText, onInputConfirm, context));
        dialog.show();
        // Delayed 200 ms on the main looper so the dialog is up before the keyboard is requested
        // for the field.
        new Handler(Looper.getMainLooper()).postDelayed(new ShowKeyboardTask(inputText), 200);
    }

    public static void handleLoginResult(JsonResult result, Activity activity, String userName, String userPassword, OnLoginListener loginListener) {
        // result.getData() must be a UserInfoBean. Its server sign is compared with one computed
        // by SignUtil, with "&DC=" and the user id appended.
        UserInfoBean userInfoBean = (UserInfoBean) result.getData();
        String sign = SignUtil.signParamsWithSecret(userInfoBean, "&DC=" + userInfoBean.getUserId());
        // An empty or mismatched sign only reports the login-failed message, and nothing is saved.
        if (!TextUtils.isEmpty(userInfoBean.getSign()) && sign.equals(userInfoBean.getSign())) {
            // The passed activity is finished here, so the follow-up dialogs below attach to
            // SDKManager's current activity instead.
            activity.finish();
            userInfoBean.clearSavedState();
            // A user without a non-empty sub-user list is rejected with the account-error message
            // and is not saved.
            if (userInfoBean.getSubUserResponse() != null && userInfoBean.getSubUserResponse().getList() != null && userInfoBean.getSubUserResponse().getList().size() > 0) {
                // An empty password argument keeps the bean's own password; otherwise the given
                // password is stored with the saved user.
                if (TextUtils.isEmpty(userPassword)) {
                    userInfoBean.setUserPassword(userInfoBean.getUserPassword());
                } else {
                    userInfoBean.setUserPassword(userPassword);
                }
                UserInfoStore.saveUserInfo(userInfoBean);
                if (userInfoBean.getSubUserResponse() != null && userInfoBean.getSubUserResponse().getList() != null && (userInfoBean.getSubUserResponse().getList().size() > 0)) {
                    // When initBean's isMustAuthId is 1 and the bean has no ID card, the login
                    // dialog is shown again; otherwise the real-name dialog is shown.
                    if (SDKService.initBean.getIsMustAuthId() == 1 && TextUtils.isEmpty(userInfoBean.getIdCard())) {
                        showLoginDialog(SDKManager.getInstance().getActivity(),loginListener);
                    } else {
                        showRealNameDialog(SDKManager.getInstance().getActivity(), loginListener);
                    }
                } else {
                    loginListener.onLoginFile("账号异常，请及时联系客服");
                }
            } else {
                loginListener.onLoginFile("账号异常，请及时联系客服");
            }
        } else {
            loginListener.onLoginFile("登录失败");
        }
    }

    public final static boolean showNoticeDialog(Activity activity, boolean isAccountExisted, final View.OnClickListener cancelListener) {
        final CustomDialog noticeDialog = new ConfigBuilder(activity).setLayout(LayoutRes.dialogNotice)
                .setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT).setGravity(Gravity.CENTER_VERTICAL).setNoTitle(true)
                .setCancelable(true).build();
        TextView noticeTitle = (TextView) noticeDialog.findViewById(ResIds.noticeTitle);
        TextView noticeContent = (TextView) noticeDialog.findViewById(ResIds.noticeContent);
        // Lets long notice text scroll inside its text view.
        noticeContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        TextView noticeConfirmBtn = (TextView) noticeDialog.findViewById(ResIds.noticeConfirmBtn);
        noticeTitle.setBackground(ViewUtils.getBrandDrawable(DrawableRes.noticeTitleBg, activity));
        // Cancelling, by back or by the confirm button's cancel(), calls cancelListener; a null
        // listener is skipped.
        noticeDialog.setOnCancelListener(new NoticeCancelListener(cancelListener));
        InitBean.NoticeBean noticeBean = SDKService.initBean.getNotice();
        if (noticeBean != null) {
            // Title and content are set only when the notice JSON parses; otherwise the layout's
            // text remains.
            NoticeInfo noticeInfo = (NoticeInfo) JsonUtil.fromJson(noticeBean.getNoticeInfo(), NoticeInfo.class);
            if (noticeInfo != null) {
                noticeTitle.setText(noticeInfo.getNoticeTitle());
                noticeContent.setText(noticeInfo.getNoticeContent());
            }
            noticeConfirmBtn.setOnClickListener(new CloseNoticeListener(noticeDialog));
            // popUpsPosition 2 shows the notice when isAccountExisted is true, and 1 shows it when
            // false. Any other value, or no notice bean, returns false and the built dialog is
            // never shown.
            if (isAccountExisted) {
                if (noticeBean.getPopUpsPosition() == 2) {
                    noticeDialog.show();
                    return true;
                }
            } else {
                if (noticeBean.getPopUpsPosition() == 1) {
                    noticeDialog.show();
                    return true;
                }
            }
        }
        return false;
    }


    public static void showPostLoginDialogs(Activity activity) {
        InitBean.HomePageAd homePageAd = SDKService.initBean.getHomePageAd();
        // && binds tighter than ||. With rule 1 the ad shows only if isLoginAdPoppedUp is false,
        // and with rule 2 it shows on every call, as long as the ad exists.
        if (homePageAd != null && (!SDKService.userInfo.isLoginAdPoppedUp() && homePageAd.getPopUpsRule() == 1 || homePageAd.getPopUpsRule() == 2)) {
            // PhoneBindTipListener runs when the ad closes and may then show the bind tip.
            showHomeAdDialog(activity, homePageAd,new PhoneBindTipListener(activity));
        } else {
            // Without an ad, the bind tip shows only when isNeedPhoneNumberBindTips is true and
            // the user has no phone. SDKService.userInfo must be non-null.
            if (SDKService.userInfo.isNeedPhoneNumberBindTips() && TextUtils.isEmpty(SDKService.userInfo.getUserPhone())) {
                showPhoneBindTips(activity);
            }
        }
    }

    public final static void showRealNameDialog(Activity activity,OnLoginListener listener) {
        final CustomDialog realNameDialog = new ConfigBuilder(activity).setLayout(LayoutRes.dialogRealName)
                .setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT).setGravity(Gravity.CENTER_VERTICAL).setNoTitle(true)
                .setCancelable(false).build();
        // The non-cancelable real-name dialog is run by PhoneRealNamePresenter with the login
        // listener, and it is tracked so that login success closes it.
        new PhoneRealNamePresenter(realNameDialog,activity,listener);
        realNameDialog.show();
        dialogs.add(realNameDialog);
    }

    public final static void showNoticeWithoutListener(Activity activity, boolean isAccountExisted) {
        // The null listener makes cancelling the notice do nothing more, and the shown-or-not
        // result is dropped.
        showNoticeDialog(activity, isAccountExisted,null);
    }

    private static void dismissAllDialogs() {
        if (dialogs != null) {
            for (Dialog dia : dialogs) {
                if (dia != null) {
                    dia.dismiss();
                }
            }
            // Clearing the list stops dismissed dialogs from being dismissed again or held by the
            // static list.
            dialogs.clear();
        }
    }


    public final static void showPhoneBindTips(final Activity activity) {
        // A null activity shows nothing. The prompt is cancelable, and confirm goes to
        // PhoneBindConfirmClickListener with the dialog and activity.
        if (activity != null) {
            final CustomDialog tipDialog = new ConfigBuilder(activity).setLayout(LayoutRes.dialogToBindingPhone)
                    .setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT).setGravity(Gravity.CENTER_VERTICAL).setNoTitle(true)
                    .setCancelable(true).build();
            TextView tipCancelBtn = (TextView) tipDialog.findViewById(ResIds.bindCancelBtn);
            TextView tipSureBtn = (TextView) tipDialog.findViewById(ResIds.bindConfirmBtn);
            tipSureBtn.setBackground(ViewUtils.getBrandDrawable(DrawableRes.bindingPhoneSureBtn, activity));
            tipCancelBtn.setOnClickListener(new CloseDialogClickListener(tipDialog));
            tipSureBtn.setOnClickListener(new PhoneBindConfirmClickListener(tipDialog,activity));
            tipDialog.show();
        }
    }


    public final static void showAccountSwitchDialog(final Activity activity) {
        // A null activity shows nothing. Back cannot close this dialog, so the user leaves it
        // through DismissDialogClickListener or DownloadClickListener.
        if (activity != null) {
            final CustomDialog tipDialog = new ConfigBuilder(activity).setLayout(LayoutRes.dialogToDownloadApp)
                    .setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT).setGravity(Gravity.CENTER_VERTICAL).setNoTitle(true)
                    .setCancelable(false).build();
            TextView tipCancelBtn = (TextView) tipDialog.findViewById(ResIds.downloadCancelBtn);
            TextView tipSureBtn = (TextView) tipDialog.findViewById(ResIds.downloadConfirmBtn);
            tipSureBtn.setBackground(ViewUtils.getBrandDrawable(DrawableRes.bindingPhoneSureBtn, activity));
            tipCancelBtn.setOnClickListener(new DismissDialogClickListener(tipDialog));
            tipSureBtn.setOnClickListener(new DownloadClickListener(activity,tipDialog));
            tipDialog.show();
        }
    }
}
