package com.sdk.game.network;

import com.sdk.game.bean.CodeRequestBean;
import com.sdk.game.bean.ConsumeRecordBean;
import com.sdk.game.bean.GameCouponBean;
import com.sdk.game.bean.GameGiftPackageBean;
import com.sdk.game.bean.GamePayParam;
import com.sdk.game.bean.InitBean;
import com.sdk.game.bean.JsonResult;
import com.sdk.game.bean.OneKeyLoginParams;
import com.sdk.game.bean.QuickRegBean;
import com.sdk.game.bean.TrumpetBean;
import com.sdk.game.bean.TrumpetRequestParam;
import com.sdk.game.bean.UserGameDataRequest;
import com.sdk.game.bean.UserInfoBean;
import com.sdk.game.bean.UserRequestBean;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

import rx.Observable;

/**
 * SDK 网络接口
 */
public interface GameApi {

    /**
     * 获取打折率
     *
     * @param productId
     * @param channelId
     * @param userId
     * @param sign
     * @return
     */
    @GET("order/getDiscount/2.2")
    Observable<JsonResult<Integer>> getDiscount(@Query("productId") int productId, @Query("channelId") int channelId, @Query("userId") int userId, @Query("sign") String sign);

    /**
     * 获取消费记录
     *
     * @param limit       --页大小
     * @param offset      --偏移量
     * @param productId   --产品ID
     * @param channelId   --渠道ID
     * @param beginTime   --开始时间
     * @param endTime     --结束时间
     * @param userId      --用户ID
     * @param subUserId   --小号ID
     * @param paymentType --支付方式
     */
    @GET("order/app")
    Observable<JsonResult<List<ConsumeRecordBean>>> getConsumeRecords(@Query("limit") Integer limit,
                                                                      @Query("offset") Integer offset,
                                                                      @Query("productId") Integer productId,
                                                                      @Query("channelId") Integer channelId,
                                                                      @Query("beginTime") String beginTime,
                                                                      @Query("endTime") String endTime,
                                                                      @Query("userId") Integer userId,
                                                                      @Query("subUserId") String subUserId,
                                                                      @Query("payType") Integer paymentType);

    /**
     * 获取验证码
     *
     * @param sendCodeRequest
     * @return
     */
    @POST("user/getCode")
    Observable<JsonResult<Object>> sendCode(@Body CodeRequestBean sendCodeRequest);

    /**
     * 提交用户游戏数据
     * @param userGameDataRequest
     * @return
     */
    @POST("user/submitUserData")
    Observable<JsonResult<Object>> submitUserData(@Body UserGameDataRequest userGameDataRequest);

    /**
     * 创建小号
     *
     * @param params 请求参数
     */
    @POST("user/subUser")
    Observable<JsonResult<TrumpetBean>> createSubUser(@Body TrumpetRequestParam params);

    /**
     * 修改小号
     *
     * @param params
     * @return
     */
    @PUT("user/subUser")
    Observable<JsonResult<Object>> updateSubUser(@Body TrumpetRequestParam params);

    /**
     * 设置默认小号
     *
     * @param userId
     * @param subUserId
     * @return
     */
    @GET("user/changeDefaultId")
    Observable<JsonResult<Object>> changeDefaultId(@Query("userId") String userId, @Query("subUserId") String subUserId);

    /**
     * 注册或者登录账号
     *
     * @param params
     */
    @POST("user/regAndLogAccount/2.2")
    Observable<JsonResult<UserInfoBean>> regAndLogAccount(@Body UserRequestBean params);

    /**
     * 绑定手机
     *
     * @param params
     */
    @POST("user/bindPhone/2.2")
    Observable<JsonResult<Object>> bindPhone(@Body UserRequestBean params);

    /**
     * 一键登录
     *
     * @param params
     * @return
     */
    @POST("user/oneKeyLoginByPhone")
    Observable<JsonResult<UserInfoBean>> oneKeyLogin(@Body OneKeyLoginParams params);

    /**
     * 注册或者登录手机号
     *
     * @param params
     */
    @POST("user/regAndLogPhone/2.2")
    Observable<JsonResult<UserInfoBean>> regAndLogPhone(@Body UserRequestBean params);

    /**
     * 创建支付订单
     *
     * @param params GamePayParam参数
     */
    @POST("order/create/2.2")
    Observable<JsonResult<String>> createOrder(@Body GamePayParam params);

    /**
     * 获取订单支付状态
     */
    @GET("order/status")
    Observable<JsonResult<Object>> getOrderStatus(@Query("orderId") String orderId);

    /**
     * 获取红点提示信息
     */
    @GET("redDotPrompt/getRedDotPromptInfo")
    Observable<JsonResult<Object>> getRedDotPrompt(@Query("productId") int productId, @Query("channelId") int channelId, @Query("userId") int userId, @Query("osType") int osType);

    /**
     * 检查是否可以发送短信
     *
     * @param phone
     * @return
     */
    @GET("user/getCodeStatus")
    Observable<JsonResult<Object>> getCodeStatus(@Query("phone") String phone, @Query("templateCode") String templateCode);

    /**
     * 快速注册
     *
     * @return
     */
    @GET("user/quickReg")
    Observable<JsonResult<QuickRegBean>> quickReg(@Query("companyId") String companyId);


    /**
     * 刷新用户信息
     *
     * @param userId --用户ID
     * @return --当前用户信息
     */
    @GET("user/refresh/2.2")
    Observable<JsonResult<UserInfoBean>> refreshUser(@Query("userId") String userId, @Query("productId") Integer productId, @Query("channelId") Integer channelId, @Query("sign") String sign);

    /**
     * 修改手机号
     *
     * @param params
     */
    @POST("user/changeBindPhone")
    Observable<JsonResult<Object>> changeBindPhone(@Body UserRequestBean params);

    /**
     * 修改密码
     *
     * @param params
     */
    @POST("user/updatePwd")
    Observable<JsonResult<Object>> updatePassword(@Body UserRequestBean params);

    /**
     * 校验用户与手机号
     *
     * @param params
     */
    @POST("user/checkUserAndPhone")
    Observable<JsonResult<Object>> checkUserAndPhone(@Body UserRequestBean params);

    /**
     * 重置密码
     *
     * @param params
     */
    @POST("user/findPwd")
    Observable<JsonResult<Object>> findPassword(@Body UserRequestBean params);

    /**
     * 实名认证
     *
     * @param params
     */
    @POST("user/idCardAuth")
    Observable<JsonResult<Object>> authIdCard(@Body UserRequestBean params);

    /**
     * 初始化
     *
     * @param productId     --产品ID
     * @param channelId     --渠道ID
     * @param operationType --操作系统类型
     * @param deviceModel   --设备型号
     * @param deviceId      --设备ID
     */
    @GET("product/init/2.5")
    Observable<JsonResult<InitBean>> initProduct(@Query("productId") String productId, @Query("channelId") String channelId, @Query("osType") String operationType, @Query("deviceModel") String deviceModel, @Query("deviceId") String deviceId);


    /**
     * 领取礼包
     *
     * @param userId
     * @param giftId
     * @return
     */
    @FormUrlEncoded
    @POST("welfare/productGift")
    Observable<JsonResult<Object>> receiveProductGift(@Field("userId") String userId, @Field("giftId") String giftId, @Field("osType") String os, @Field("sign") String sign);

    /**
     * 礼包列表--可供领取
     *
     * @param userId
     * @param productId
     * @return
     */
    @GET("welfare/productGift")
    Observable<JsonResult<List<GameGiftPackageBean>>> getProductGifts(@Query("userId") String userId, @Query("productId") String productId, @Query("osType") String os, @Query("channelId") String channelId);


    /**
     * 获取礼包列表--已领取
     *
     * @param userId
     * @return
     */
    @GET("welfare/userGift")
    Observable<JsonResult<List<GameGiftPackageBean>>> getUserGifts(@Query("userId") String userId, @Query("productId") String productId, @Query("osType") String os, @Query("channelId") String channelId);

    /**
     * 领取优惠券
     *
     * @param userId
     * @param couponId
     * @return
     */
    @FormUrlEncoded
    @POST("welfare/productCoupon")
    Observable<JsonResult<Object>> receiveProductCoupon(@Field("userId") String userId, @Field("couponId") String couponId, @Field("osType") String os, @Field("sign") String sign);

    /**
     * 优惠券列表--可供领取
     *
     * @param userId
     * @param productId
     * @return
     */
    @GET("welfare/productCoupon")
    Observable<JsonResult<List<GameCouponBean>>> getProductCoupons(@Query("userId") String userId, @Query("productId") String productId, @Query("osType") String os, @Query("channelId") String channelId);

    /**
     * 查看优惠券列表--已领取
     *
     * @param userId
     * @return
     */
    @GET("welfare/userCoupon")
    Observable<JsonResult<List<GameCouponBean>>> getUserCoupons(@Query("userId") String userId, @Query("productId") String productId, @Query("osType") String os, @Query("channelId") String channelId);
}
