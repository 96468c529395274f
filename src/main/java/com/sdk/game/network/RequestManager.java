/*
 * The SDK's client of the game server: GameApi through Retrofit on ServerConfig.baseUrl (Gson
 * bodies, RxJava 1 calls). Each request runs on the io scheduler and its result reaches the
 * observer on the main thread, where the callbacks touch views. The default product, channel and
 * user come from SDKService; the requests that carry a sign (GET ones, and the coupon and gift
 * claims) get md5 of their sorted parameters + appKey.
 */
package com.sdk.game.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.sdk.game.SDKService;
import com.sdk.game.bean.CodeRequestBean;
import com.sdk.game.bean.GamePayParam;
import com.sdk.game.bean.OneKeyLoginParams;
import com.sdk.game.bean.UserExtraData;
import com.sdk.game.bean.UserGameDataRequest;
import com.sdk.game.bean.UserRequestBean;
import com.sdk.game.config.ServerConfig;
import com.sdk.game.listener.InitSDKListener;
import com.sdk.game.login.ResultCallback;
import com.sdk.game.util.DeviceInfo;
import com.sdk.game.util.SignUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.Observer;
import rx.Scheduler;
import rx.schedulers.Schedulers;

public class RequestManager {

    private static RequestManager instance;

    private final GameApi api;
    private final Scheduler mainThread;

    private RequestManager() {
        api = new Retrofit.Builder()
                .baseUrl(ServerConfig.baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(GameApi.class);
        final Handler handler = new Handler(Looper.getMainLooper());
        mainThread = Schedulers.from(new Executor() {
            @Override
            public void execute(Runnable command) {
                handler.post(command);
            }
        });
    }

    public static synchronized RequestManager getInstance(Context context) {
        if (instance == null) {
            instance = new RequestManager();
        }
        return instance;
    }

    private void request(Observable<?> observable, Observer observer) {
        observable.subscribeOn(Schedulers.io()).observeOn(mainThread).subscribe(observer);
    }

    private static String sign(Map<String, String> params) {
        return SignUtil.md5(SignUtil.buildQuery(params, true, false) + SDKService.appKey);
    }

    private static int userId() {
        return SDKService.userInfo.getUserId();
    }

    /** product/init/2.5 */
    public void initSdk(InitSDKListener listener, View.OnClickListener initDataCallback) {
        request(api.initProduct("" + SDKService.productId, "" + SDKService.channelId, SDKService.platformType,
                DeviceInfo.getModel(), SDKService.deviceId), new InitObserver(this, initDataCallback, listener));
    }

    /** Account or phone login/registration: handleType 2 (phone + password) and 3 (phone + code) go to the phone endpoint. */
    public void submitUserRequest(UserRequestBean bean, ResultCallback callback) {
        if (bean.getHandleType() == 2 || bean.getHandleType() == 3) {
            request(api.regAndLogPhone(bean), new LoginCallbackObserver(this, callback));
        } else {
            request(api.regAndLogAccount(bean), new LoginCallbackObserver(this, callback));
        }
    }

    /** user/oneKeyLoginByPhone */
    public void oneKeyLogin(OneKeyLoginParams params, ResultCallback callback) {
        request(api.oneKeyLogin(params), new OneKeyLoginObserver(this, callback));
    }

    /** user/getCode */
    public void sendVerifyCode(CodeRequestBean bean, ResultCallback callback) {
        request(api.sendCode(bean), new ResultCallbackObserver(this, callback));
    }

    /** user/idCardAuth */
    public void authIdCard(UserRequestBean bean, ResultCallback callback) {
        request(api.authIdCard(bean), new ObjectCallbackObserver(this, callback));
    }

    /** user/bindPhone/2.2 */
    public void bindPhone(UserRequestBean bean, ResultCallback callback) {
        request(api.bindPhone(bean), new ObjectCallbackObserver(this, callback));
    }

    /** user/updatePwd */
    public void updatePassword(UserRequestBean bean, ResultCallback callback) {
        request(api.updatePassword(bean), new ObjectCallbackObserver(this, callback));
    }

    /** order/getDiscount/2.2: the discount percent of the current user. */
    public void getDiscount(ResultCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("productId", "" + SDKService.productId);
        params.put("channelId", "" + SDKService.channelId);
        params.put("userId", "" + userId());
        request(api.getDiscount(SDKService.productId, SDKService.channelId, userId(), sign(params)),
                new IntegerResultObserver(this, callback));
    }

    /** user/getCodeStatus: whether the current user's phone may pay without an SMS code. */
    public void getCodeStatus(int templateCode, ResultCallback callback) {
        request(api.getCodeStatus(SDKService.userInfo.getUserPhone(), "" + templateCode),
                new SuccessResultObserver(this, callback));
    }

    /** welfare/userCoupon: the current user's coupons. */
    public void getUserCoupons(ResultCallback callback) {
        request(api.getUserCoupons("" + userId(), "" + SDKService.productId, "1", "" + SDKService.channelId),
                new CouponListObserver(this, callback));
    }

    /** welfare/productCoupon (GET): the coupons the current user may claim. */
    public void getProductCoupons(ResultCallback callback) {
        request(api.getProductCoupons("" + userId(), "" + SDKService.productId, "1", "" + SDKService.channelId),
                new CouponListCallbackObserver(this, callback));
    }

    /** order/status */
    public void getOrderStatus(String orderId, ResultCallback callback) {
        request(api.getOrderStatus(orderId), new ObjectResultObserver(this, callback));
    }

    /** welfare/productCoupon (POST): claims a coupon for the current user. */
    public void receiveProductCoupon(int couponId, ResultCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", "" + userId());
        params.put("couponId", "" + couponId);
        params.put("osType", "1");
        request(api.receiveProductCoupon("" + userId(), "" + couponId, "1", sign(params)),
                new ResultCallbackObserver(this, callback));
    }

    /** order/create/2.2 */
    public void submitGamePay(GamePayParam param, ResultCallback callback) {
        request(api.createOrder(param), new StringResultObserver(this, callback));
    }

    /** user/quickReg for the brand's company. */
    public void quickReg(ResultCallback callback) {
        request(api.quickReg("" + SDKService.initBean.getCompanyBrandBean().getId()),
                new ObjectResultObserver(this, callback));
    }

    /** user/changeDefaultId */
    public void changeDefaultId(String userId, String subUserId, ResultCallback callback) {
        request(api.changeDefaultId(userId, subUserId), new ObjectCallbackObserver(this, callback));
    }

    /** user/refresh/2.2: refreshes and verifies the user. */
    public void queryUserLoginInfo(String userId, ResultCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("productId", "" + SDKService.productId);
        params.put("channelId", "" + SDKService.channelId);
        request(api.refreshUser(userId, SDKService.productId, SDKService.channelId, sign(params)),
                new UserInfoVerifyObserver(this, callback));
    }

    /** redDotPrompt/getRedDotPromptInfo: the float ball's notice hint. */
    public void getRedDotPrompt(ResultCallback callback) {
        request(api.getRedDotPrompt(SDKService.productId, SDKService.channelId, userId(), 1),
                new MessageStatusObserver(this, callback));
    }

    /** welfare/productGift (GET): the gift packages the current user may claim. */
    public void getProductGifts(ResultCallback callback) {
        request(api.getProductGifts("" + userId(), "" + SDKService.productId, "1", "" + SDKService.channelId),
                new GiftListObserver(this, callback));
    }

    /** welfare/userGift: the gift packages the current user has claimed, with their codes. */
    public void getUserGifts(ResultCallback callback) {
        request(api.getUserGifts("" + userId(), "" + SDKService.productId, "1", "" + SDKService.channelId),
                new GiftListCallbackObserver(this, callback));
    }

    /** welfare/productGift (POST): claims a gift package for the current user; data is its code. */
    public void receiveProductGift(int giftId, ResultCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", "" + userId());
        params.put("giftId", "" + giftId);
        params.put("osType", "1");
        request(api.receiveProductGift("" + userId(), "" + giftId, "1", sign(params)),
                new ObjectResultObserver(this, callback));
    }

    /** order/app: one page of the current user's consumption records. */
    public void getConsumeRecords(int page, int pageSize, ResultCallback callback) {
        request(api.getConsumeRecords(pageSize, page * pageSize, SDKService.productId, SDKService.channelId,
                null, null, userId(), null, null), new ObjectResultObserver(this, callback));
    }

    /** user/submitUserData: the game's role data; the answer is only logged. */
    public void uploadUserData(UserExtraData data) {
        Integer userId = SDKService.userInfo == null ? null : SDKService.userInfo.getUserId();
        request(api.submitUserData(new UserGameDataRequest(SDKService.productId, SDKService.channelId, userId, data)),
                new LogResultObserver(this));
    }
}
