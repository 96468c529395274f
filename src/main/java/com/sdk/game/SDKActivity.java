/*
 * Hosts the SDK's in-game panel: a left menu list beside a fragment container, with separate
 * landscape and portrait copies chosen by the current orientation. The launch intent's "type"
 * extra picks the first screen: menu with the Me page (0), payment (1), H5 WeChat pay (2),
 * identity verification (3), phone binding (4) or a menu item found by title (5). setupContent
 * rebuilds the menu from SDKService.initBean and then jumps there. Every screen change goes
 * through OnJump, which keeps fragments in an insertion-ordered map used as a back stack whose
 * last entry is the visible fragment; handleBack pops that entry and re-shows the one before it.
 * EventBus events and button clicks from child screens end in the same jump, back or finish paths,
 * while onStart and finish hide and re-show the float window.
 */
package com.sdk.game;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sdk.game.account.BindPhoneFragment;
import com.sdk.game.account.BaseFragment;
import com.sdk.game.account.IdentityVerifyFragment;
import com.sdk.game.account.MeFragment;
import com.sdk.game.account.PayFragment;
import com.sdk.game.account.WebFragment;
import com.sdk.game.account.WechatPayFragment;
import com.sdk.game.adapter.LeftMenuAdapter;
import com.sdk.game.bean.GamePayParam;
import com.sdk.game.bean.InitBean;
import com.sdk.game.bean.LeftMainBean;
import com.sdk.game.bean.MainModuleBean;
import com.sdk.game.bean.SDKGameParams;
import com.sdk.game.bean.UserInfoBean;
import com.sdk.game.floatview.FloatWindow;
import com.sdk.game.model.BindPhoneEvent;
import com.sdk.game.model.PayEvent;
import com.sdk.game.network.RequestManager;
import com.sdk.game.util.JsonUtil;
import com.sdk.game.util.LogUtil;
import com.sdk.game.listener.MeFragmentActionListener;
import com.sdk.game.listener.OnFragmentJumpListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主控制页面
 */

@SuppressLint("NewApi")
public class SDKActivity extends FragmentActivity implements View.OnClickListener,MeFragmentActionListener,OnFragmentJumpListener {

    private static final String TAG = SDKActivity.class.getSimpleName();


    /**
     * Point at either the landscape or the portrait copy of the menu and container, and are
     * reassigned in onCreate and onConfigurationChanged; fragments are always added by
     * containerId, not through frameLayout.
     */
    ListView listView;
    FrameLayout frameLayout;
    View landscapeView, portraitView, backView, closeView;
    /**
     * Set only in the type 1 (payment) branch of setupContent.
     */
    boolean isPayMode;

    InitBean.CustomInfo customInfo;
    List<MainModuleBean> mainModules;
    /**
     * Keys come from buildFragmentKey, or are passed back unchanged by handleBack; iteration order
     * is screen order, and OnJump moves a revisited key to the end, so the last entry is always
     * the fragment on screen.
     */
    private LinkedHashMap<String, BaseFragment> fragmentMap;

    //记录当前的fragment
    private BaseFragment currentFragment;
    /**
     * Fetched lazily in setupContent; OnJump does nothing while it is still null.
     */
    private FragmentManager fragmentManager;
    /**
     * Rebuilt on every setupContent call; its first entry is always the Me item.
     */
    List<LeftMainBean> leftMainBeans = new ArrayList<LeftMainBean>();
    LeftMenuAdapter adapter;
    /**
     * One-shot flag set by handleBack right before OnJump, telling it that the action argument is
     * already a cache key; OnJump clears it on first use.
     */
    private boolean isDirectJump;
    private SDKGameParams gameParams;
    /**
     * Raw payment parameter string, used only when no serialized SDKGameParams came with the
     * intent.
     */
    private String actionParam;
    private String title;
    private String url;
    /**
     * 0 选中左边一项的item逻辑
     * 1 跳转支付页面
     */
    private int type;

    /**
     * 点击左边item
     */
    private LeftMainBean selectItem(int position) {

        // Marks the item at position as selected unless it already is, and returns it even if it
        // was already selected; returns null only before the adapter exists. The position goes
        // straight to List.get, so it must be inside the menu.
        LeftMainBean bean=null;
        if (adapter != null) {
            LeftMainBean leftMain = adapter.getItems().get(position);
            if (leftMain != null) {
                if (!leftMain.isSelected()) {
                    adapter.setSelectedItem(leftMain);
                }
            }
            bean=leftMain;
        }
        return bean;
    }

    /**
     * Menu position to open for type 0: index 0 opens the default Me page, any other index selects
     * and opens that menu item.
     */
    int startIndex = 0;
    int containerId = 0;

    /**
     * Builds the fragment cache key as the action followed by the hash of action plus URL, so the
     * same action with different URLs gets separate fragments. A null URL counts as empty: ("me",
     * null) and ("me", "") both hash "me" and give the same key.
     */
    private String buildFragmentKey(String action, String actionUrl) {
        String cacheUrl = action + (actionUrl == null ? "" : actionUrl);
        return action + cacheUrl.hashCode();
    }

    /**
     * Starts the panel in menu mode; NEW_TASK lets it start from any activity, and a null activity
     * is ignored.
     */
    public static void startDefault(Activity activity) {
        if (activity != null) {
            Intent mIntent = new Intent(activity, SDKActivity.class);
            mIntent.putExtra("type", 0);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(mIntent);
        }
    }

    /**
     * A type of -1 behaves like a missing extra and makes readIntent finish the activity.
     */
    public static void startWithType(Activity activity, int type) {
        if (activity != null) {
            Intent mIntent = new Intent(activity, SDKActivity.class);
            mIntent.putExtra("type", type);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(mIntent);
        }
    }

    /**
     * The url extra is the H5 payment address for type 2 and the menu item title to open for type
     * 5.
     */
    public static void startWithTypeAndUrl(Activity activity, int type, String url) {
        if (activity != null) {
            Intent mIntent = new Intent(activity, SDKActivity.class);
            mIntent.putExtra("type", type);
            mIntent.putExtra("url", url);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(mIntent);
        }
    }

    /**
     * Payment mode (type 1) carrying the serialized parameters; both transition animations are
     * zero so the panel appears in place.
     */
    public static void startPay(Activity activity, SDKGameParams params) {
        if (activity != null) {
            Intent intent = new Intent(activity, SDKActivity.class);
            // 跳转支付类型
            intent.putExtra("type", 1);
            intent.putExtra("param", params);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
            activity.overridePendingTransition(0, 0);
        }
    }

    /**
     * 获取参数
     */
    private void readIntent() {
        // finish() only schedules closing, so with a missing type onCreate still runs setupContent
        // with type -1, which matches none of its branches.
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        url = intent.getStringExtra("url");
        type = intent.getIntExtra("type", -1);
        if (type == -1) {
            finish();
        } else {
            gameParams = (SDKGameParams) intent.getSerializableExtra("param");
            actionParam = intent.getStringExtra("actionparam");
        }
    }

    /**
     * Set on each configuration change; handleBack consumes it once, so the first back press with
     * a single fragment left after a rotation keeps the panel open instead of closing it.
     */
    boolean isOrientationChanged = false;

    /**
     * Steps back one screen using fragmentMap as a stack, and closes the panel when there is
     * nothing earlier to return to.
     */
    private void handleBack() {
        // 回退一步
        if (this.fragmentMap != null) {
            if (fragmentMap.size() > 0) {
                // 如果只有唯一一个fragment
                if (fragmentMap.size() - 1 == 0) {
                    // With exactly one fragment left, back closes the panel, unless a rotation
                    // just happened; then it only clears the flag.
                    if (isOrientationChanged) {
                        isOrientationChanged = false;
                    } else {
                        finish();
                    }
                    return;
                }
                // Because OnJump keeps the shown fragment last, the last entry is the current
                // screen.
                Map.Entry<String, BaseFragment> entry = getLastEntry(fragmentMap);
                String fragmentKey = entry.getKey();
                BaseFragment lastFragment = entry.getValue();

                // 如果最后一个是左侧菜单项的界面，直接关闭
                for (LeftMainBean bean : adapter.getItems()) {
                    // A top fragment that belongs to a menu item closes the whole panel instead of
                    // stepping back, so back never moves from one menu page to another.
                    if (buildFragmentKey(bean.getAction(), bean.getActionurl()).equals(fragmentKey)) {
                        finish();
                        return;
                    }
                }
                // 1，先去除last位置的
                fragmentMap.remove(fragmentKey);
                // The map entry is removed before getLastEntry runs again, so the next lookup
                // yields the predecessor; the fragment is also removed from the manager and its
                // onDestroy is called here directly.
                fragmentManager.beginTransaction().remove(lastFragment).commitAllowingStateLoss();
                lastFragment.onDestroy();
                // 2，再获取前面一个的，重走一遍
                Map.Entry<String, BaseFragment> preEntry = getLastEntry(fragmentMap);
                // The map held at least two entries before the removal, so preEntry is not null
                // here.
                String preFragmentKey = preEntry.getKey();
                BaseFragment preFragment = preEntry.getValue();
                // When the previous screen is a menu page, jumping with its action and URL
                // rebuilds the same key and reuses the cached fragment, and the menu highlight
                // follows it.
                for (LeftMainBean bean : adapter.getItems()) {
                    if (buildFragmentKey(bean.getAction(), bean.getActionurl()).equals(preFragmentKey)) {
                        OnJump(preFragment, bean.getAction(), bean.getActionurl());
                        adapter.setSelectedItem(bean);
                        return;
                    }
                }
                // Otherwise the stored key itself is passed as the action with isDirectJump set,
                // so OnJump uses it unhashed; since that key is still in the map, OnJump takes the
                // cached path and just re-shows the fragment.
                isDirectJump = true;
                OnJump(preFragment, preFragmentKey, preFragment.actionUrl);
            } else {
                finish();
            }

        }
    }

    /**
     * Required by MeFragmentActionListener; does nothing here.
     */
    @Override
    public void photoSelect() {

    }

    @Override
    public void OnBack() {
        // Child fragments request a back step through the same logic as the system back key.
        handleBack();
    }

    @Override
    public void OnClear() {
        // Empties only the map; fragments stay added to the fragment manager and currentFragment
        // is left as it was.
        if (fragmentMap != null) {
            fragmentMap.clear();
        }
    }

    @Override
    public void OnJump(BaseFragment fragment, String action, String actionUrl) {
        // Shows the screen for action and actionUrl, reusing a cached fragment when its key is
        // present and otherwise adding the given or a factory-built fragment to the current
        // container.
        LogUtil.logError(TAG, "OnJump!");
        if (fragmentManager == null) {
            LogUtil.logError(TAG, "mSupportFragmentManager is null!");
            return;
        }
        // An empty action returns before the key is built, so a pending isDirectJump flag stays
        // set for the next call.
        if (TextUtils.isEmpty(action)) {
            return;
        }
        BaseFragment mfragment;
        FragmentTransaction mFragmentTransaction = fragmentManager.beginTransaction();

        String cacheKey;

        // 回退时传入的action已是缓存key，直接使用
        if (isDirectJump) {
            // Cleared before use so that only this one call treats the action as a raw key.
            isDirectJump = false;
            cacheKey = action;
        } else {
            cacheKey = buildFragmentKey(action, actionUrl);
        }

        // 如果map中存在该key的话，直接取
        if (fragmentMap.containsKey(cacheKey)) {
            // Revisit: a plain put of an existing key keeps its old LinkedHashMap position, so the
            // entry is removed and re-put to become the last one. The fragment argument is ignored
            // on this path.
            mfragment = fragmentMap.get(cacheKey);
            // 处理成最后一个
            fragmentMap.remove(cacheKey);
            fragmentMap.put(cacheKey, mfragment);
            // The cached fragment is already added to the manager, so it is only hidden and shown,
            // never added again.
            mFragmentTransaction.hide(currentFragment).show(mfragment).commitAllowingStateLoss();
            currentFragment = mfragment;
        } else {
            // A caller-supplied fragment wins over FragmentFactory; if the factory returns null,
            // nothing is stored or shown and the transaction is never committed.
            if (fragment != null) {
                mfragment = fragment;
            } else {
                mfragment = FragmentFactory.createFragment(this, action,
                        actionUrl, this);
            }
            if (mfragment != null) {
                // 将新建的fragment，根据key值放入map中
                fragmentMap.put(cacheKey, mfragment);
                // 如果是第一个fragment则不需要hide
                if (currentFragment == null) {
                    // The first fragment has nothing to hide; the cache key also becomes its
                    // fragment tag.
                    currentFragment = mfragment;
                    mFragmentTransaction.add(containerId, mfragment, cacheKey).commitAllowingStateLoss();
                } else {
                    // Commits allowing state loss, so a jump still applies if it arrives after the
                    // activity state was saved.
                    mFragmentTransaction.hide(currentFragment).add(containerId, mfragment, cacheKey).commitAllowingStateLoss();
                    currentFragment = mfragment;
                }
            }
        }
    }

    /**
     * Walks the whole entry set to reach the last insertion; returns null for an empty map.
     */
    public Map.Entry<String, BaseFragment> getLastEntry(LinkedHashMap<String, BaseFragment> map) {
        Map.Entry<String, BaseFragment> resultEntry = null;
        Iterator<Map.Entry<String, BaseFragment>> iter = map.entrySet().iterator();
        while (iter.hasNext()) {
            resultEntry = iter.next();
        }
        return resultEntry;
    }

    /**
     * Runs from onCreate and after every rotation, resetting the menu and fragment cache before
     * rebuilding them. currentFragment is not reset, so after a rotation the first jump hides the
     * old fragment and adds a new one to the newly chosen container.
     */
    public void setupContent() {
        // 重置数据
        leftMainBeans.clear();
        fragmentMap.clear();
        if (SDKService.initBean != null) {
            Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();

            // customInfo is parsed only when the JSON string is not empty; the type token is what
            // lets Gson produce the generic type.
            if (!TextUtils.isEmpty(SDKService.initBean.getCustomInfo().getCustomInfo())) {
                Type type = new CustomInfoToken(this).getType();
                customInfo = gson
                        .fromJson(SDKService.initBean.getCustomInfo().getCustomInfo(), type);
            }

            // The menu modules come from the brand bean's first-module JSON; without a brand bean,
            // mainModules keeps its previous value.
            if (SDKService.initBean.getCompanyBrandBean() != null) {
                Type type2 = new MainModuleListToken(this).getType();
                mainModules = gson.fromJson(SDKService.initBean.getCompanyBrandBean().getFirstModule(), type2);
            }
        }

        // userId stays 0 when nobody is logged in and is then sent as userId=0 in the menu URLs.
        int appid = SDKService.productId;
        int channel = SDKService.channelId;
        int userId = 0;
        if (SDKService.userInfo != null) {
            userId = SDKService.userInfo.getUserId();
        }

        // The Me item has no URL, so its key equals the one jumpToDefault produces with "", and
        // handleBack recognises the Me page as a menu page.
        LeftMainBean bean0 = new LeftMainBean();
        bean0.setIconId(DrawableRes.userDefaultIcon);
        bean0.setContent("我的");
        bean0.setSelected(true);
        bean0.setAction(MeFragment.ACTION);
        leftMainBeans.add(bean0);

        if (mainModules != null) {
            for (MainModuleBean mainModule : mainModules) {
                LeftMainBean bean = new LeftMainBean();
                bean.setIconUrl(mainModule.getIcon());
                bean.setContent(mainModule.getTitle());
                // The query is appended straight after the module URL with no separator of its
                // own, so each module URL must already end in ? or &.
                bean.setActionurl(mainModule.getUrl() + "qqnum=" + (customInfo == null ? "" : customInfo.getQQ()) + "&productId=" + appid + "&channelId=" + channel
                        + "&userId=" + userId + "&osType=1");
                bean.setAction(WebFragment.ACTION);
                leftMainBeans.add(bean);
            }
        }

        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }

        // A new adapter every time, so selection state from before a rotation is lost.
        adapter = new LeftMenuAdapter(this, leftMainBeans);
        listView.setAdapter(adapter);

        if (SDKService.initBean != null && SDKService.initBean.getCompanyBrandBean() != null &&
                !TextUtils.isEmpty(SDKService.initBean.getCompanyBrandBean().getSdkMainColor())) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
            listView.setBackgroundColor(Color.parseColor(SDKService.initBean.getCompanyBrandBean().getSdkMainColor()));
        }

        // 查询最新的用户信息
        if (SDKService.userInfo != null) {
            // Refreshes the logged-in user's data in the background; JsonResultCallback receives
            // the result.
            RequestManager.getInstance(SDKActivity.this).queryUserLoginInfo(SDKService.userInfo.getUserId() + "", new JsonResultCallback(this));
        }

        if (type == 0) {

            // Only the menu modes (0 and 5) wire the item click listener; every mode except 1
            // wires the close and back buttons.
            if (startIndex == 0) {
                jumpToDefault();
            } else {
                // 跳转到指定的左侧项
                LeftMainBean item = selectItem(startIndex);
                if (item != null) {
                    OnJump(null, item.getAction(), item.getActionurl());
                }
            }
            listView.setOnItemClickListener(new LeftMenuItemClickListener(this));
            closeView.setOnClickListener(this);
            backView.setOnClickListener(this);
        } else if (type == 1) {
            listView.setVisibility(View.GONE);
            isPayMode = true;
            // Serialized SDKGameParams take priority; the actionparam string is used only when no
            // params were passed.
            String payActionParams = "";
            if (gameParams != null) {
                payActionParams = JsonUtil.toJson(gameParams);
            }
            if (TextUtils.isEmpty(payActionParams) && !TextUtils.isEmpty(actionParam)) {
                payActionParams = actionParam;
            }
            OnJump(null, PayFragment.ACTION, payActionParams);

        } else if (type == 2) {
            listView.setVisibility(View.GONE);
            GamePayParam.WxParams wxParams = new GamePayParam.WxParams();
            wxParams.setH5Web_url(url);
            // The H5 WeChat screen is opened with only the page URL and the order id "-1".
            wxParams.setOrderId("-1");
            GamePayParam gamePayParam = new GamePayParam();
            gamePayParam.setWxParams(wxParams);
            OnJump(null, WechatPayFragment.ACTION, JsonUtil.toJson(gamePayParam));
            closeView.setOnClickListener(this);
            backView.setOnClickListener(this);
        } else if (type == 3) {
            listView.setVisibility(View.GONE);
            OnJump(null, IdentityVerifyFragment.ACTION, "");
            closeView.setOnClickListener(this);
            backView.setOnClickListener(this);
        } else if (type == 4) {
            listView.setVisibility(View.GONE);
            // The text passed as the actionUrl also takes part in the cache key.
            OnJump(null, BindPhoneFragment.ACTION, "绑定手机");
            closeView.setOnClickListener(this);
            backView.setOnClickListener(this);

        } else if (type == 5) {
            // The url extra is matched against menu item titles; every match is jumped to in
            // order, so the last match ends up on screen.
            for (LeftMainBean item : adapter.getItems()) {
                if (item.getContent().equals(url)) {
                    OnJump(null, item.getAction(), item.getActionurl());
                    adapter.setSelectedItem(item);
                }
            }
            listView.setOnItemClickListener(new LeftMenuItemClickListener(this));
            closeView.setOnClickListener(this);
            backView.setOnClickListener(this);
        }

    }

    /**
     * The fresh MeFragment is used only when the Me key is not cached yet; otherwise the cached
     * one is re-shown.
     */
    public void jumpToDefault() {
        BaseFragment fragment = MeFragment.newInstance(this, this);
        OnJump(fragment, MeFragment.ACTION, "");
    }

    @Override
    public void finish() {
        // Mirrors onStart: the float window is shown again in every mode except type 2, the only
        // mode in which it was not hidden, as long as a user is still logged in.
        SDKService.running = true;
        // 非微信H5支付时重新显示悬浮球
        if (type != 2) {
            FloatWindow.getInstance(this).showIfReady();
        }
        super.finish();
        SDKActivity.this.overridePendingTransition(0, 0);
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back handling so that the key walks fragmentMap instead of closing
        // the activity at once.
        handleBack();
    }

    @Override
    public void onClick(View v) {
        // Close and back buttons share this listener, and both close the whole panel rather than
        // stepping back.
        finish();

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The platform calls this only when the activity handles the change itself; the panel then
        // switches layout copy and rebuilds all content in the new container.
        super.onConfigurationChanged(newConfig);
        // 标识界面翻转
        isOrientationChanged = true;
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            landscapeView.setVisibility(View.VISIBLE);
            portraitView.setVisibility(View.GONE);
            listView = (ListView) findViewById(ResIds.landListView);
            frameLayout = (FrameLayout) findViewById(ResIds.landContainer);
            containerId = ResIds.landContainer;
        } else {
            portraitView.setVisibility(View.VISIBLE);
            landscapeView.setVisibility(View.GONE);
            listView = (ListView) findViewById(ResIds.portListView);
            frameLayout = (FrameLayout) findViewById(ResIds.portContainer);
            containerId = ResIds.portContainer;
        }

        setupContent();

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before any content is built, so events posted while setupContent runs reach
        // it; onDestroy unregisters.
        EventBus.getDefault().register(this);
        if (savedInstanceState != null) {
            // Restores the SDKService statics written by onSaveInstanceState under the same keys.
            SDKService.initBean = (InitBean) savedInstanceState.getSerializable("initParam");
            SDKService.userInfo = (UserInfoBean) savedInstanceState.getSerializable("infoParam");
        }
        isDirectJump = false;
        // Must exist before readIntent and setupContent, which clear and fill it.
        fragmentMap = new LinkedHashMap<String, BaseFragment>();
        readIntent();
        setContentView(LayoutRes.act);
        landscapeView = findViewById(ResIds.landLayout);
        portraitView = findViewById(ResIds.portLayout);
        backView = findViewById(ResIds.backButton);
        closeView = findViewById(ResIds.closeButton);

        // Same layout choice as onConfigurationChanged, but only landscape and portrait are
        // matched here.
        int ori = getResources().getConfiguration().orientation;
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            landscapeView.setVisibility(View.VISIBLE);
            portraitView.setVisibility(View.GONE);
            listView = (ListView) findViewById(ResIds.landListView);
            frameLayout = (FrameLayout) findViewById(ResIds.landContainer);
            containerId = ResIds.landContainer;
        } else if (ori == Configuration.ORIENTATION_PORTRAIT) {
            portraitView.setVisibility(View.VISIBLE);
            landscapeView.setVisibility(View.GONE);
            listView = (ListView) findViewById(ResIds.portListView);
            frameLayout = (FrameLayout) findViewById(ResIds.portContainer);
            containerId = ResIds.portContainer;

        }

        setupContent();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 接收关闭或回退事件
     * @param payEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PayEvent payEvent){
        // finish=true closes the panel, as setOnLogout posts; otherwise one back step is taken.
        if (payEvent.isFinish()) {
            finish();
        } else {
            handleBack();
        }

    }

    /**
     * 绑定手机号结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BindPhoneEvent bindPhoneEvent) {
        // Jumps first and then highlights the menu item at index; selectItem only changes the
        // selection, so it does not trigger a second jump.
        OnJump(null, bindPhoneEvent.action, bindPhoneEvent.actionUrl);
        selectItem(bindPhoneEvent.index);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        // 保存初始化和用户信息，重建时在onCreate中恢复
        outState.putSerializable("initParam", SDKService.initBean);
        outState.putSerializable("infoParam", SDKService.userInfo);
    }

    @Override
    protected void onStart() {
        super.onStart();
        SDKService.running = true;
        // 非微信H5支付时隐藏悬浮球
        if (type != 2) {
            // The float window stays visible during H5 WeChat payment (type 2) and is hidden for
            // every other mode.
            FloatWindow.getInstance(this).hide();
        }
    }
}
