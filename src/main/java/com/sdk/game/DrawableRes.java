/*
 * Drawable resource ids kept as static ints for the SDK screens. Each initializer runs once, top
 * to bottom, when DrawableRes is first used, passing its name string, the type "drawable" and
 * whatever Ry.sContext holds at that moment. Changing Ry.sContext later does not update any value
 * here. The fields are not final, so any code can overwrite them.
 */
package com.sdk.game;

public final class DrawableRes {
    // ---------------------  drawable  start  ---------------------
    //悬浮窗图标正常状态
    static public int floatingIconNormal = Ry.getId("sdk_floating_view_icon_norma", "drawable", Ry.sContext);
    //悬浮窗图标左边浅色状态
    static public int floatingIconLeft = Ry.getId("sdk_floating_view_icon_left", "drawable", Ry.sContext);
    //悬浮窗图标左边深色状态
    static public int floatingIconLeftDark = Ry.getId("sdk_floating_view_icon_left_dark", "drawable", Ry.sContext);
    //悬浮窗图标右边浅色状态
    static public int floatingIconRight = Ry.getId("sdk_floating_view_icon_right", "drawable", Ry.sContext);
    //悬浮窗图标右边深色状态
    static public int floatingIconRightDark = Ry.getId("sdk_floating_view_icon_right_dark", "drawable", Ry.sContext);
    //主界面左侧游戏
    static public int mainLeftGame = Ry.getId("sdk_main_left_game", "drawable", Ry.sContext);
    //主界面左侧支付
    static public int mainLeftPay = Ry.getId("sdk_main_left_pay", "drawable", Ry.sContext);
    //礼包
    static public int giftPackage = Ry.getId("sdk_gift_package", "drawable", Ry.sContext);
    //优惠券
    static public int coupon = Ry.getId("sdk_coupon", "drawable", Ry.sContext);
    //主界面左侧消息
    static public int mainLeftMessage = Ry.getId("sdk_main_left_message", "drawable", Ry.sContext);
    //主界面左侧其他
    static public int mainLeftOther = Ry.getId("sdk_main_left_other", "drawable", Ry.sContext);
    //充值选择背景
    static public int rechargeSelectBg = Ry.getId("sdkn_bg_recharge_select", "drawable", Ry.sContext);
    //主页左侧菜单被选中后的背景
    static public int leftMainSelectedBg = Ry.getId("sdkn_bg_left_main_selected", "drawable", Ry.sContext);
    //用户默认头像
    static public int userDefaultIcon = Ry.getId("sdk_user_default_icon", "drawable", Ry.sContext);
    //刷新成功后显示的图标
    static public int refreshSucceed = Ry.getId("sdk_refresh_succeed", "drawable", Ry.sContext);
    //刷新失败后显示的图标
    static public int refreshFailed = Ry.getId("sdk_refresh_failed", "drawable", Ry.sContext);
    //加载成功后显示的图标
    static public int loadSucceed = Ry.getId("sdk_load_succeed", "drawable", Ry.sContext);
    //加载失败后显示的图标
    static public int loadFailed = Ry.getId("sdk_load_failed", "drawable", Ry.sContext);
    //积分
    static public int otherIntegral = Ry.getId("sdk_other_integral", "drawable", Ry.sContext);
    //游戏圈
    static public int otherGameCircle = Ry.getId("sdk_other_game_circle", "drawable", Ry.sContext);
    //任务中心
    static public int otherMissionCenter = Ry.getId("sdk_other_mission_center", "drawable", Ry.sContext);
    //联系客服
    static public int otherContactService = Ry.getId("sdk_other_contact_service", "drawable", Ry.sContext);
    /**
     * The lookup name carries a _with suffix that the field name lacks; the string as written is
     * what gets looked up.
     */
    static public int otherPrizesQuiz = Ry.getId("sdk_other_prizes_quiz_with", "drawable", Ry.sContext);
    //消费记录
    static public int otherConsumptionRecords = Ry.getId("sdk_other_records_of_consumption", "drawable", Ry.sContext);
    //记录
    static public int otherRecord = Ry.getId("sdk_other_record", "drawable", Ry.sContext);
    /**
     * Resolved the same way under the drawable type; only the string decides which drawable this
     * field holds.
     */
    static public int otherServer = Ry.getId("sdk_other_server", "drawable", Ry.sContext);
    //充值项被选中背景
    static public int rechargeItemPressed = Ry.getId("sdkn_recharge_item_pressed", "drawable", Ry.sContext);
    //礼包右边背景图标
    static public int rightGiftBg = Ry.getId("sdkn_bg_right_gift", "drawable", Ry.sContext);
    //礼包左边背景图标
    static public int leftGiftBg = Ry.getId("sdkn_bg_left_gift", "drawable", Ry.sContext);
    /**
     * Names in this class use the sdk_, sdkn_ and umcsdk_ prefixes side by side, and each must be
     * spelled to match its file, prefix included.
     */
    static public int sendCodeCenterBg = Ry.getId("sdkn_bg_send_code_center", "drawable", Ry.sContext);
    //支付宝支付
    static public int payAli = Ry.getId("sdk_pay_ali", "drawable", Ry.sContext);
    //游戏支付微信支付
    static public int gamePayWx = Ry.getId("sdk_game_pay_wx", "drawable", Ry.sContext);
    //游戏支付支付宝支付
    static public int gamePayAli = Ry.getId("sdk_game_pay_ali", "drawable", Ry.sContext);
    //游戏支付余额支付
    static public int gamePayBalance = Ry.getId("sdk_game_pay_balance", "drawable", Ry.sContext);
    //微信支付
    static public int payWx = Ry.getId("sdkn_pay_wx", "drawable", Ry.sContext);
    //余额支付
    static public int payBalance = Ry.getId("sdk_pay_balance", "drawable", Ry.sContext);
    /**
     * The item button background and the plain button background below are two separate names, so
     * they resolve to two separate ids.
     */
    static public int itemBtnBg = Ry.getId("sdkn_bg_item_btn", "drawable", Ry.sContext);
    static public int btnBg = Ry.getId("sdkn_bg_btn", "drawable", Ry.sContext);
    //提示窗确定按钮背景图标
    static public int dialogSureBtn = Ry.getId("sdkn_btn_dialog_sure", "drawable", Ry.sContext);
    //充值项默认背景
    static public int rechargeItemNormal = Ry.getId("sdkn_recharge_item_normal", "drawable", Ry.sContext);
    //支付项默认背景
    static public int rechargePayItemNormal = Ry.getId("sdkn_recharge_pay_item_normal", "drawable", Ry.sContext);
    //支付项按钮点亮背景
    static public int rechargePayItemPressed = Ry.getId("sdkn_recharge_pay_item_pressed", "drawable", Ry.sContext);
    //提示标题背景
    static public int noticeTitleBg = Ry.getId("sdkn_bg_notice_title", "drawable", Ry.sContext);
    //实名认证提示标题背景
    static public int idCardNoticeTitleBg = Ry.getId("sdkn_bg_id_card_notice_title", "drawable", Ry.sContext);
    /**
     * A different name from itemBtnBg, so it resolves to a different id, and changing one drawable
     * does not affect the other.
     */
    static public int itemHaveBtnBg = Ry.getId("sdkn_bg_item_have_btn", "drawable", Ry.sContext);
    //标题下划线
    static public int titleUnderlineBg = Ry.getId("sdkn_bg_title_underline", "drawable", Ry.sContext);
    //绑定手机提示窗确定按钮背景图标
    static public int bindingPhoneSureBtn = Ry.getId("sdkn_btn_dialog_to_binding_phone_sure", "drawable", Ry.sContext);
    //认证系统logo
    static public int mobileLogo = Ry.getId("umcsdk_mobile_logo", "drawable", Ry.sContext);
    /**
     * Resolved like mobileLogo under the umcsdk_ prefix, with the name string used exactly as it
     * stands.
     */
    static public int shapLayoutBg = Ry.getId("umcsdk_shap_layout_bg", "drawable", Ry.sContext);
    // ---------------------  drawable  end  ---------------------
}
