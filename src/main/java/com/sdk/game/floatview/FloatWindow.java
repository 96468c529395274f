/*
 * Keeps one floating ball over the host activity, plus a full-screen overlay that holds a delete
 * target. show() creates both windows once, adding the overlay first so the ball stacks above it.
 * initViews() then finds the child views and attaches the click, touch and foreground handlers.
 * FloatTouchListener writes drag results into this object's package-visible fields and calls
 * updatePosition() or remove() on release. Each placement posts message 1 to FloatHandler three
 * seconds ahead, which tucks the ball half past its edge; touches and clicks cancel that message.
 */
package com.sdk.game.floatview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sdk.game.LayoutRes;
import com.sdk.game.ResIds;
import com.sdk.game.SDKManager;
import com.sdk.game.SDKService;
import com.sdk.game.bean.MainModuleBean;
import com.sdk.game.bean.NoticeInfo;
import com.sdk.game.bean.sp.PreferencesUtil;
import com.sdk.game.listener.OnFloatViewClickListener;
import com.sdk.game.network.RequestManager;
import com.sdk.game.util.AppUtils;
import com.sdk.game.util.DensityUtil;
import com.sdk.game.util.LogUtil;

public class FloatWindow {

    /**
     * Created by the first getInstance call; later calls ignore their activity, so the ball stays
     * bound to the first one.
     */
    private static FloatWindow sInstance = null;
    private final int initMode = 1;
    Activity activity;
    public boolean isEnabled = false;
    OnFloatViewClickListener clickListener;
    /**
     * First notice from the last successful query; it stays null until then, which makes a tap
     * open the default page.
     */
    NoticeInfo notice;
    WindowManager windowManager;
    WindowManager.LayoutParams floatParams;
    FrameLayout floatLayout;
    ImageView floatImage;
    ImageView guideImage;
    boolean isOnLeft;
    private WindowManager.LayoutParams deleteParams;
    private View.OnClickListener floatClickListener;
    private FrameLayout deleteLayout;
    private ForegroundWatcher foregroundWatcher;
    ImageView deleteImage;
    /**
     * lastX is the ball's left x at the last release, which updatePosition() compares with half
     * the screen width. offsetX and offsetY hold the ball centre at touch-down for the tap test on
     * release.
     */
    int lastX, offsetX, offsetY;
    String iconUrl;
    Handler mHandler;
    /**
     * Set by show() and reset by remove(); FloatHideCallback uses it to choose between removing
     * and showing the ball.
     */
    boolean isAdded = false;
    boolean isFirst = false;
    boolean isAnimating = false;
    private TextView floatText;
    private String rightIcon;
    private String leftIcon;
    /**
     * Starts at 100 px and is replaced on each release by the finger's raw y minus the ball
     * height.
     */
    int topMargin = 100;
    int statusBarHeight = 0;
    int downRawX;
    int downRawY;
    /**
     * Captured at touch-down; the delete hit box is a square of this side, starting at
     * deleteViewLocation.
     */
    int deleteViewWidth;
    int[] deleteViewLocation = new int[2];
    Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();


    private FloatWindow(Activity activity) {
        this.activity = activity;


        isOnLeft = true;
        foregroundWatcher = null;
        isAdded = false;
        isAnimating = true;
        initHandler();
        floatClickListener = new FloatClickListener(this, activity);
    }

    /**
     * 创建悬浮窗的布局参数
     *
     * @param type 参数有2个值，0和1，其中0:表示绘制悬浮图标，1表示绘制待删除图标
     */
    private WindowManager.LayoutParams createLayoutParams(int type) {
        // Also assigns windowManager, so show() must call this before addView.
        WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams();
        wmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL;
        windowManager = (WindowManager) activity.getSystemService(Activity.WINDOW_SERVICE);
        wmParams.format = PixelFormat.RGBA_8888; // 背景透明
        wmParams.alpha = 1.0f;
        wmParams.gravity = Gravity.START | Gravity.TOP;
        DisplayMetrics metric = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metric);
        if (type == 0) {
            // The ball takes touches but never focus, so key input stays with the host activity.
            wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            wmParams.x = 0;
            wmParams.y = 80;
            wmParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            wmParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        } else {
            // The overlay never takes touches, so it can cover the screen while touches pass
            // through to the windows below.
            wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
            wmParams.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN; // 全屏
            wmParams.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN; // 布局占满整个屏幕
            wmParams.x = 0;
            wmParams.y = 0;
            wmParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            wmParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        }
        return wmParams;
    }


    public static synchronized FloatWindow getInstance(Activity activity) {
        if (sInstance == null) {
            sInstance = new FloatWindow(activity);
        }
        return sInstance;
    }


    /**
     * The Handler binds to the calling thread's looper, so the constructor must run on a looper
     * thread, normally the main one.
     */
    @SuppressLint("HandlerLeak")
    private void initHandler() {
        mHandler = new FloatHandler(FloatWindow.this);
    }


    /**
     * Requires both layouts to be inflated and added by show(); it ends by placing the ball
     * through updatePosition().
     */
    private void initViews() {
        // 初始化变量
        floatImage = floatLayout.findViewById(ResIds.floatImage);

        deleteImage = deleteLayout.findViewById(ResIds.deleteImage);

        guideImage = floatLayout.findViewById(ResIds.guideImage);
        floatText = floatLayout.findViewById(ResIds.floatText);

        deleteImage.setVisibility(View.INVISIBLE);
        floatText.setVisibility(View.GONE);

        isFirst = PreferencesUtil.isFirst(activity);
        if (isFirst) {
            guideImage.setVisibility(View.VISIBLE);
        } else {
            guideImage.setVisibility(View.GONE);
        }
        // Measuring with UNSPECIFIED fills in the measured sizes before the first layout pass; the
        // drag offsets and the collapse margin depend on them.
        floatLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        floatImage.setOnClickListener(floatClickListener);
        LogUtil.logDebug("dcsdk", "floatInit----------2");
        loadIcon();

        // 刷新
        updatePosition();

        // Read after the first updatePosition(), so that first placement uses a notch height of 0.
        if (AppUtils.isNotchScreen(activity)) {
            statusBarHeight = AppUtils.getStatusBarHeight(activity);
        }

        // 设置图片拖动
        floatImage.setOnTouchListener(new FloatTouchListener(this));
        if (foregroundWatcher == null) {
            foregroundWatcher = new ForegroundWatcher(activity);
        }
        foregroundWatcher.setCallback(new FloatHideCallback(this));
    }

    /**
     * Snaps the ball to the nearer side at height topMargin plus 28 dp and restarts the collapse
     * timer. On a 1080-px screen, lastX 600 exceeds 540, so x becomes 1080 and isOnLeft becomes
     * false; lastX 300 keeps x at 0.
     */
    final void updatePosition() {
        if (windowManager != null) {
            DisplayMetrics dm = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(dm);
            int width = dm.widthPixels; // 获取屏幕分辨率宽度
            // Half the notch height is taken off y only in this branch. With topMargin 100, 28 dp
            // as 84 px and a notch of 80, y is 144.
            if (!AppUtils.isVersionUpgraded(activity)) {
                floatParams.x = 0;
                floatParams.y = topMargin + DensityUtil.dipToPx(activity, 28) - statusBarHeight / 2;
            } else {
                floatParams.x = 0;
                floatParams.y = topMargin + DensityUtil.dipToPx(activity, 28);
            }
            isOnLeft = true;
            if (lastX > width / 2) {
                floatParams.x = width;
                isOnLeft = false;
            }
            // A failed update is only logged, so the collapse timer is still scheduled.
            if (!activity.isFinishing()) {
                try {
                    windowManager.updateViewLayout(floatLayout, floatParams);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Removing any pending message 1 first leaves a single countdown, measured from the
            // latest placement.
            mHandler.removeMessages(1);
            Message msg = mHandler.obtainMessage(1);
            mHandler.sendMessageDelayed(msg, 3000L);
        }
    }

    /**
     * The float icon setting is parsed as JSON with left, right and icon fields. If parsing throws
     * or returns null, the raw string becomes the icon URL. An empty setting keeps the previous
     * iconUrl.
     */
    private void loadIcon() {
        if (SDKService.initBean.getCompanyBrandBean() != null
                && floatImage != null) {
            if (!TextUtils.isEmpty(SDKService.initBean.getCompanyBrandBean().getFloatIcon())) {
                try {
                    MainModuleBean mainModuleBean = gson.fromJson(SDKService.initBean.getCompanyBrandBean().getFloatIcon(),
                            new MainModuleTypeToken(FloatWindow.this).getType());
                    leftIcon = mainModuleBean.getLeft();
                    rightIcon = mainModuleBean.getRight();
                    iconUrl = mainModuleBean.getIcon();
                } catch (Exception e) {
                    iconUrl = SDKService.initBean.getCompanyBrandBean().getFloatIcon();
                }
            }

            LogUtil.logDebug("dcsdk", "mFloatImage:" + floatImage.getVisibility() + "--mFloatLayout:" + floatLayout.getVisibility());
            LogUtil.logDebug("dcsdk", iconUrl);

            if (!TextUtils.isEmpty(iconUrl)) {
                Glide.with(activity).load(iconUrl).into(floatImage);
            }
        }
    }

    /**
     * 如果没有就新增，如果有就显示
     */
    public void show() {
        // Builds everything only while floatLayout and windowManager are both null, which is the
        // state remove() restores, so a show() after remove() rebuilds from scratch.
        if (null == floatLayout && activity != null && null == windowManager) {
            Log.e("TAG", "showFloat----------------add");
            LogUtil.logDebug("dcsdk", "floatInit----------0");
            floatParams = createLayoutParams(0);
            deleteParams = createLayoutParams(1);

            floatLayout = (FrameLayout) LayoutInflater.from(activity).inflate(LayoutRes.floatView, null);


            deleteLayout = (FrameLayout) LayoutInflater.from(activity).inflate(LayoutRes.floatDeleteBg, null);


            // On an addView failure (e.g. a window token that is not valid yet) the layouts are
            // dropped, so the next show() builds and adds them again.
            try {
                windowManager.addView(deleteLayout, deleteParams);
                windowManager.addView(floatLayout, floatParams);
            } catch (Exception e) {
                e.printStackTrace();
                windowManager = null;
                floatLayout = null;
                return;
            }
            isAdded = true;
            LogUtil.logDebug("dcsdk", "floatInit----------1");

            initViews();


        } else {
            LogUtil.logDebug("dcsdk", "floatInit----------4");
            Log.e("TAG", "showFloat----------------VISIBLE");

            // 显示上一次操作后的位置
            if (null != floatLayout && floatLayout.getVisibility() != View.VISIBLE) {
                loadIcon();
                floatLayout.setVisibility(View.VISIBLE);
                mHandler.removeMessages(1);
                Message msg = mHandler.obtainMessage(1);
                mHandler.sendMessageDelayed(msg, 3000L);
            }
        }


    }

    public void setTipVisible(boolean isNew) {

        if (isNew) {
            guideImage.setVisibility(View.VISIBLE);
        } else {
            guideImage.setVisibility(View.GONE);
        }
    }

    /**
     * 设置悬浮球的文案
     *
     * @param isNew 是否需要设置悬浮球文案
     * @param tips  文案内容
     */
    public void setTipText(boolean isNew, String tips) {
        // Has no effect before initViews, while floatText is null; tips is ignored when isNew is
        // false.
        if (floatText != null) {
            if (isNew) {
                floatText.setVisibility(View.VISIBLE);
                floatText.setText(tips);
            } else {
                floatText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 初始化并登录后显示悬浮球，并查询公告
     */
    public void showIfReady() {
        // Acts only with a logged-in user and an SDK that is initialised and logged on. Each such
        // call also starts a notice query, handled by NoticeCallback.
        if (null != SDKService.userInfo) {
            LogUtil.logDebug("dcsdk", "showFloat");

            if (SDKManager.getInstance().isInit() && SDKManager.getInstance().isInitLogon()) {
                show();

                if (activity != null) {
                    RequestManager.getInstance(activity).getRedDotPrompt(new NoticeCallback(FloatWindow.this));
                }


            }

        }
    }

    public void hide() {
        if (null != floatLayout && floatLayout.getVisibility() == View.VISIBLE) {
            floatLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Views are detached only while the activity is not finishing, but the references are cleared
     * either way.
     */
    public void remove() {
        LogUtil.logDebug("dcsdk", "removeFloat");
        LogUtil.logDebug("dcsdk", (windowManager != null) + ":" + (deleteLayout != null) + ":" + activity.isFinishing());


        if (windowManager != null && deleteLayout != null && !activity.isFinishing()) {
            LogUtil.logDebug("dcsdk", "mDeleteFloatLayout");
            windowManager.removeView(deleteLayout);
        }
        if (windowManager != null && floatLayout != null && !activity.isFinishing()) {
            LogUtil.logDebug("dcsdk", "mFloatLayout");
            windowManager.removeView(floatLayout);

        }
        windowManager = null;
        floatLayout = null;
        deleteLayout = null;
        isAdded = false;

    }
}
