/*
 * Payment screen that shows the goods price, lets the user pick a pay channel, applies a discount
 * rate and one coupon, and submits the order. onCreateView reads the game parameters and calls
 * initViews, which preselects the first channel, prices it, then fetches the discount, whose
 * callback loads coupons; a coupon picked elsewhere arrives as an EventBus event and reprices the
 * screen. The pay button calls startPay, which either submits directly or first shows a code
 * dialog, and PayCallback routes the server reply. The listener and callback classes in this
 * package work by reading and writing this fragment's package-private fields.
 */
package com.sdk.game.account;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sdk.game.LayoutRes;
import com.sdk.game.ResIds;
import com.sdk.game.SDKService;
import com.sdk.game.adapter.PayTypeAdapter;
import com.sdk.game.bean.GameCouponBean;
import com.sdk.game.bean.GamePayParam;
import com.sdk.game.bean.InitBean;
import com.sdk.game.bean.SDKGameParams;
import com.sdk.game.listener.OnFragmentJumpListener;
import com.sdk.game.util.AmountFormatter;
import com.sdk.game.util.AppUtils;
import com.sdk.game.util.DialogHelper;
import com.sdk.game.util.LogUtil;
import com.sdk.game.util.ViewUtils;
import com.sdk.game.view.MyGridView;
import com.sdk.game.network.RequestManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@TargetApi(16)
public class PayFragment extends BaseFragment {

    public static String TAG = PayFragment.class.getSimpleName();
    public static String ACTION = TAG;
    /**
     * Channel-type code sent with the phone-status request; queryPhoneStatus maps channel 3 to 1,
     * 4 to 2 and 10 to 9, and any other channel keeps the last value.
     */
    int payChannelType = 2;
    /**
     * Id of the selected pay channel; initViews replaces this default with the first grid entry,
     * and 10 marks game-coin payment, which skips coupon and discount.
     */
    int payChannelId = 1;
    /**
     * Set by PhoneCheckCallback and forced false when the user has no phone; while false, startPay
     * sends channels 3, 4 and 10 with a nonzero total through the code dialog.
     */
    boolean phoneReady;//是否绑定手机
    /**
     * Zero means no coupon is chosen, and refreshPrice then leaves the coupon text empty.
     */
    int couponId;
    /**
     * Percentage of the price actually charged; 100 means no discount.
     */
    int discountRate = 100;
    int realAmount;//  需支付金额
    /**
     * These amounts are in hundredths of the currency unit and are divided by 100 wherever they
     * are shown.
     */
    int amount;// 订单金额
    /**
     * Formatted total last shown; refreshPayButton appends it to the channel name, and
     * PayTypeItemClickListener swaps it while game coin is selected.
     */
    String priceText;
    String payTypeName;//支付方式名称
    int couponAmount;//优惠券金额
    int couponUseType = 1;//代金券类型，默认1；为2时显示代金券余额
    PayTypeAdapter payTypeAdapter;
    //支付结果
    Handler payHandler;
    /**
     * Built fresh by each startPay call and read afterwards by CodePayClickListener and
     * PayResultHandler, so it is null until the first pay attempt.
     */
    GamePayParam payParam;
    SDKGameParams gameParams;
    /**
     * Price and panel state stashed while game coin is selected; empty means nothing is stashed.
     */
    HashMap<String, Object> savedState = new HashMap<>();
    /**
     * Cleared by loadCoupons before each request.
     */
    List<GameCouponBean> coupons = new ArrayList<>();
    /**
     * Last coupon received by onEvent; its id goes into the order only for channels other than 10.
     */
    GameCouponBean coupon;

    TextView titleView;
    LinearLayout methodLayout;
    TextView amountLabel;
    TextView priceView;
    TextView hintView;
    TextView noticeView;
    LinearLayout couponLayout;
    LinearLayout payTypeLayout;
    LinearLayout discountLayout;
    TextView couponView;
    TextView discountView;

    Button payButton;
    TextView payAmountView;
    TextView payTypeView;

    TextView discountHintView;
    /**
     * Discount in hundredths computed by refreshPrice and reused by startPay.
     */
    private int discountAmount = 0;

    /**
     * The parameters travel in the arguments bundle under "param", where onCreateView reads them
     * back.
     */
    public static PayFragment newInstance(SDKGameParams gameParams, OnFragmentJumpListener listener) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("param", gameParams);
        PayFragment fragment = new PayFragment(listener);
        fragment.setArguments(arguments);
        return fragment;
    }

    public PayFragment() {
    }

    /**
     * Only this constructor creates payHandler; an instance made with the no-arg constructor has
     * none.
     */
    public PayFragment(OnFragmentJumpListener switchFragmentListener) {
        super(switchFragmentListener);
        payHandler = new PayResultHandler(this);
    }


    /**
     * 初始化
     */
    public void initViews(View view) {
        ImageView closeBtn = view.findViewById(ResIds.pay_close);// 关闭按钮
        TextView navigateView = view.findViewById(ResIds.pay_navigate);
        TextView balanceView = view.findViewById(ResIds.pay_balance);// 平台币
        TextView codeView = view.findViewById(ResIds.pay_code);
        MyGridView payTypesLayout = view.findViewById(ResIds.pay_types_grid);
        payButton = view.findViewById(ResIds.pay_button);//支付按钮
        priceView = view.findViewById(ResIds.pay_price);
        payAmountView = view.findViewById(ResIds.pay_real_amount);
        discountHintView = view.findViewById(ResIds.pay_discount_hint);
        couponView = view.findViewById(ResIds.pay_coupon);
        couponLayout = view.findViewById(ResIds.pay_coupon_layout);
        discountView = view.findViewById(ResIds.pay_discount);
        discountLayout = view.findViewById(ResIds.pay_discount_layout);
        payTypeLayout = view.findViewById(ResIds.pay_type_layout);
        payTypeView = view.findViewById(ResIds.pay_type);
        titleView = view.findViewById(ResIds.pay_title);
        methodLayout = view.findViewById(ResIds.pay_method_layout);
        noticeView = view.findViewById(ResIds.pay_notice);
        hintView = view.findViewById(ResIds.pay_hint);
        amountLabel = view.findViewById(ResIds.pay_amount_label);
        payButton.setBackground(ViewUtils.getBrandDrawableFromActivity(activity));
        couponLayout.setVisibility(View.GONE);
        discountLayout.setVisibility(View.GONE);

        // Without game parameters the amount defaults to 100 and the title keeps its layout text.
        if (gameParams != null) {
            amount = gameParams.getAmount();
            titleView.setText(gameParams.getGoodsName());
        } else {
            amount = 100;
        }
        // The pay grid appears only when init data lists at least one pay type; the first is
        // preselected, named by its pay name or, if that is empty, by its channel name, and priced
        // before any discount or coupon is known.
        if (SDKService.initBean != null && SDKService.initBean.getList().size() > 0) {
            payTypeAdapter = new PayTypeAdapter(getActivity());
            payTypesLayout.setSelector(new ColorDrawable(Color.TRANSPARENT));
            payTypesLayout.setAdapter(payTypeAdapter);
            payTypeAdapter.setSelectedPosition(0);
            payTypeName = TextUtils.isEmpty(((InitBean.PayTypesBean) payTypeAdapter.getPayTypes().get(0)).getPayName()) ? ((InitBean.PayTypesBean) payTypeAdapter.getPayTypes().get(0)).getPayChannelName() : ((InitBean.PayTypesBean) payTypeAdapter.getPayTypes().get(0)).getPayName();
            payChannelId = ((InitBean.PayTypesBean) payTypeAdapter.getPayTypes().get(0)).getId();
            refreshPrice();
            payTypesLayout.setOnItemClickListener(new PayTypeItemClickListener(this, codeView, balanceView));
            payTypesLayout.setVisibility(View.VISIBLE);
        } else {
            payTypesLayout.setVisibility(View.GONE);
        }

        couponView.setTextColor(ViewUtils.getDefaultMainColor());
        discountView.setTextColor(ViewUtils.getDefaultMainColor());
        payAmountView.setTextColor(ViewUtils.getDefaultMainColor());

        balanceView.setTextColor(ViewUtils.getDefaultMainColor());
        // The balance starts as platform coin; PayTypeItemClickListener shows game coin instead
        // while channel 10 is chosen.
        balanceView.setText(AmountFormatter.format(SDKService.userInfo.getUserCoin() / 100.0) + "");

        couponView.setOnClickListener(new CouponClickListener(this));
        closeBtn.setOnClickListener(new PayCloseClickListener(this));
        navigateView.setTextColor(Color.parseColor(SDKService.themeColor));
        navigateView.setOnClickListener(new NavigateClickListener(this));
        payButton.setOnClickListener(new SubmitClickListener(this));

        // The discount is fetched after every view is bound, since DiscountCallback changes the
        // discount row's visibility.
        fetchDiscount();//获取折扣信息
    }

    private void fetchDiscount() {
        DialogHelper.showLoadingDialog(activity, false);
        RequestManager.getInstance(activity).getDiscount(new DiscountCallback(this));
    }

    /**
     * 查询手机号码绑定状态
     */
    final void queryPhoneStatus() {
        // Without a bound phone no request is sent and phoneReady stays false.
        if (TextUtils.isEmpty(SDKService.userInfo.getUserPhone())) {//没有绑定手机号码
            phoneReady = false;
            return;
        }
        switch (payChannelId) {
            case 3: {
                payChannelType = 1;
                break;
            }
            case 4: {
                payChannelType = 2;
                break;
            }
            case 10: {
                payChannelType = 9;
                break;
            }
        }
        // The reply sets phoneReady later, in PhoneCheckCallback.
        RequestManager.getInstance(activity).getCodeStatus(payChannelType, new PhoneCheckCallback(this));
    }

    final void loadCoupons() {
        // Old coupons are dropped before the new list is requested through CouponListCallback.
        coupons.clear();
        RequestManager.getInstance(activity).getUserCoupons(new CouponListCallback(this));
    }

    final void refreshPrice() {
        priceText = AmountFormatter.format(amount / 100.0);
        priceView.setText(priceText + "");

        // The coupon comes off first, clamped at zero, then the discount is taken from what is
        // left. Example: amount 1000, coupon 300 and rate 90 give realAmount 700, discountAmount
        // 700 * 10 / 100 = 70 and a payable 630.
        realAmount = (amount - couponAmount >= 0) ? (amount - couponAmount) : 0;
        if (couponId != 0) {
            // Integer division drops the cents from the coupon label, so 350 shows as 3.
            couponView.setText(couponAmount / 100 + "" + "  >");
        } else {
            couponView.setText("");
        }
        discountAmount = realAmount * (100 - discountRate) / 100;
        // The rate is shown in tenths, so 90 appears as 9.0.
        discountView.setText(discountAmount / 100.0 + " (" + discountRate / 10f + "");
        // When a balance-type coupon (use type 2) covers the whole amount, the hint shows what
        // remains, e.g. coupon 1500 on amount 1000 leaves 5, and no discount is subtracted from
        // the zero total.
        if (realAmount == 0 && couponUseType == 2) {
            discountHintView.setVisibility(View.VISIBLE);
            discountHintView.setText("(使用后代金券余额：" + (couponAmount - amount) / 100 + ")");
        } else {
            discountHintView.setVisibility(View.GONE);
            realAmount = realAmount - discountAmount;
        }
        priceText = AmountFormatter.format(realAmount / 100.0);
        payAmountView.setText(priceText + "");
        refreshPayButton();
    }

    final void refreshPayButton() {
        // Nothing is written for a zero or negative amount, so the button keeps its previous text.
        if (amount > 0) {
            String text = payTypeName + "" + priceText;
            payButton.setText(text + "");
        }
    }

    public void submitOrder(GamePayParam gamePayParam) {
        LogUtil.logDebug("", "real_pay_price：" + realAmount);
        // The loading dialog is dismissed by PayCallback on success and on failure.
        DialogHelper.showLoadingDialog(activity, false);
        RequestManager.getInstance(activity).submitGamePay(gamePayParam, new PayCallback(this, gamePayParam));
    }

    protected void startPay() {
        if (payChannelId != 10) {//游戏币支付不计算代金券与折扣
            // realAmount is recomputed here from amount, couponAmount and the discountAmount left
            // by the last refreshPrice; both steps clamp at zero.
            realAmount = (amount - couponAmount >= 0) ? (amount - couponAmount) : 0;
            realAmount = (realAmount - discountAmount >= 0) ? (realAmount - discountAmount) : 0;
        } else {
            realAmount = amount;
        }
        payParam = new GamePayParam();
        // Channels 3, 4 and 10 with a nonzero total and no confirmed phone go through a code
        // dialog whose input CodePayClickListener turns into the order; a zero total always
        // submits directly.
        if (!phoneReady &&
                (payChannelId == 4 || payChannelId == 3 || payChannelId == 10) &&
                realAmount != 0) {
            // Game coin skips the balance check; for 3 and 4 the platform-coin balance must cover
            // realAmount, otherwise the user is sent to recharge.
            if (payChannelId == 10 || (SDKService.userInfo.getUserCoin() >= realAmount)) {
                DialogHelper.showOptionDialog(getActivity(), realAmount, payChannelType, new CodePayClickListener(this));
            } else {
                switchFragment(null, RechargeFragment.TAG, "isBack");
                AppUtils.showToast(activity, "平台币余额不足");
            }
        } else {
            // Same fields as CodePayClickListener except the code; amount is the original price
            // and realAmount the reduced one.
            payParam.setAmount(amount);
            payParam.setCpOrderId(gameParams.getOrderId());
            payParam.setGoodsName(gameParams.getGoodsName());
            payParam.setRoleName(gameParams.getRoleName());
            payParam.setRoleId(gameParams.getRoleId());
            payParam.setZoneId(gameParams.getZoneId());
            payParam.setZoneName(gameParams.getZoneName());
            payParam.setProductId(SDKService.productId);
            payParam.setMlChannelId(SDKService.mlId);
            payParam.setWzChannelId(SDKService.wzId);
            payParam.setRealAmount(realAmount);
            if (payChannelId != 10) {
                if (coupon != null) {
                    payParam.setCouponId(coupon.getId());
                }
                payParam.setDiscount(discountRate);
            }
            payParam.setChannelId(SDKService.channelId);
            payParam.setUserId(SDKService.userInfo.getUserId());
            payParam.setSubUserId(SDKService.userInfo.getSubUserResponse().getDefaultId());
            payParam.setPayChannelId(payChannelId);
            payParam.setPayChannelType(payChannelId);
            payParam.setPhone(SDKService.userInfo.getUserPhone());
            payParam.setPayType(0);
            payParam.setExInfo(gameParams.getCustomData());
            payParam.setOsType("1");
            submitOrder(payParam);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        gameParams = (SDKGameParams) this.getArguments().getSerializable("param");
        View view = inflater.inflate(LayoutRes.fragmentPay, null, false);
        initViews(view);
        // Registered here and unregistered in onDestroyView, so coupon events reach the fragment
        // only while its view exists.
        EventBus.getDefault().register(this);
        // A clickable root consumes touches so they do not fall through to views beneath the
        // fragment.
        view.setClickable(true);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the handler may update views directly; the new coupon's
     * fields replace the old ones before repricing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GameCouponBean gameCouponBean) {
        LogUtil.logDebug("", "onEvent-----------id：" + gameCouponBean.getId());
        coupon = gameCouponBean;
        couponAmount = gameCouponBean.getAmount();
        couponId = gameCouponBean.getId();
        couponUseType = gameCouponBean.getCouponUseType();
        refreshPrice();
    }


}
