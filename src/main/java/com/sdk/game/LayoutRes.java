/*
 * Layout resource ids for the SDK's activity, dialogs, fragments and list items, kept as static
 * ints. Each initializer runs once, top to bottom, the first time LayoutRes is touched, passing
 * its name, the type "layout" and the value Ry.sContext has at that moment. A value read here is
 * whatever that call returned, and nothing resolves it again if Ry.sContext changes. Names are
 * passed exactly as written, so renaming a layout file means changing its string here too.
 */
package com.sdk.game;

public final class LayoutRes {
    // ---------------------  layout  start  ---------------------
    //activity 的 xml
    static public int activityMain = Ry.getId("activity_main", "layout", Ry.sContext);
    /**
     * The float view layouts are resolved like the rest; these field names follow their resource
     * names without the sdk_ prefix.
     */
    static public int floatView = Ry.getId("sdk_float_view", "layout", Ry.sContext);
    /**
     * A different name from floatView, so it gets its own id.
     */
    static public int floatDeleteBg = Ry.getId("sdk_float_delete_bg", "layout", Ry.sContext);
    //显示的进度条的 xml
    static public int dialogProgress = Ry.getId("sdk_dialog_progress", "layout", Ry.sContext);
    //提示界面的 xml
    static public int dialogNotice = Ry.getId("sdk_dialog_notice", "layout", Ry.sContext);
    //实名认证界面的 xml
    static public int dialogIdCard = Ry.getId("sdk_dialog_id_card", "layout", Ry.sContext);
    /**
     * Resolved from the sdk_act name; the short field name stands as it is.
     */
    static public int act = Ry.getId("sdk_act", "layout", Ry.sContext);
    //登录的 xml
    static public int dialogLogin = Ry.getId("sdk_dialog_login", "layout", Ry.sContext);
    //显示登录的问题的 xml
    static public int dialogIssueLogin = Ry.getId("sdk_dialog_issue_login", "layout", Ry.sContext);
    //短信登录的 xml
    static public int dialogSmsLogin = Ry.getId("sdk_dialog_sms_login", "layout", Ry.sContext);
    //新登录的 xml
    static public int dialogNewLogin = Ry.getId("sdk_dialog_new_login", "layout", Ry.sContext);
    //登录账号List的 xml
    static public int dialogLoginAccountList = Ry.getId("sdk_dialog_login_account_list", "layout", Ry.sContext);
    //手机号注册的 xml
    static public int dialogPhoneRegister = Ry.getId("sdk_dialog_phone_register", "layout", Ry.sContext);
    //账号注册的 xml
    static public int dialogAccountRegister = Ry.getId("sdk_dialog_account_register", "layout", Ry.sContext);
    //忘记密码的 xml
    static public int dialogForgetPassword = Ry.getId("sdk_dialog_forget_the_password", "layout", Ry.sContext);
    //改昵称 的 xml
    static public int dialogModifyNicknames = Ry.getId("sdk_dialog_modify_nicknames", "layout", Ry.sContext);
    /**
     * The three trumpet layouts here are looked up by their own name strings, and each returns its
     * own id.
     */
    static public int adapterSelectTrumpetItem = Ry.getId("sdk_adapter_select_trumpet_item", "layout", Ry.sContext);
    static public int dialogSelectTrumpet = Ry.getId("sdk_dialog_select_trumpet", "layout", Ry.sContext);
    static public int dialogAddTrumpet = Ry.getId("sdk_dialog_add_trumpet", "layout", Ry.sContext);
    //切换账号的 xml
    static public int dialogSwitchingAccount = Ry.getId("sdk_dialog_swithching_account", "layout", Ry.sContext);
    /**
     * Resolved from sdk_dialog_trumpet, a separate layout from dialogSelectTrumpet and
     * dialogAddTrumpet above.
     */
    static public int dialogTrumpet = Ry.getId("sdk_dialog_trumpet", "layout", Ry.sContext);
    //游客登录的 xml
    static public int dialogVisitorLogin = Ry.getId("sdk_dialog_visitor_login", "layout", Ry.sContext);
    //支付的 xml
    static public int dialogPay = Ry.getId("sdk_dialog_pay", "layout", Ry.sContext);
    //登出的 xml
    static public int dialogLogout = Ry.getId("sdk_dialog_logout", "layout", Ry.sContext);
    //提示语的 xml
    static public int dialogTips = Ry.getId("sdk_dialog_tips", "layout", Ry.sContext);
    //我的的 fragment 的 xml
    static public int fragmentMe = Ry.getId("sdk_fragment_me", "layout", Ry.sContext);
    //当前游戏 fragment 的 xml
    static public int fragmentCurrentGame = Ry.getId("sdk_fragment_current_game", "layout", Ry.sContext);
    //消息的 fragment 的 xml
    static public int fragmentMessage = Ry.getId("sdk_fragment_message", "layout", Ry.sContext);
    //其他的 fragment 的 xml
    static public int fragmentOther = Ry.getId("sdk_fragment_other", "layout", Ry.sContext);
    //支付的fragment的xml
    static public int fragmentPay = Ry.getId("sdk_fragment_pay", "layout", Ry.sContext);
    //游戏充值的 xml
    static public int fragmentGameRecharge = Ry.getId("sdk_fragment_game_recharge", "layout", Ry.sContext);
    //游戏礼包中心的 xml
    static public int fragmentGameGiftCenter = Ry.getId("sdk_fragment_game_gift_center", "layout", Ry.sContext);
    //游戏交易的 xml
    static public int fragmentGameAccountDeal = Ry.getId("sdk_fragment_game_account_deal", "layout", Ry.sContext);
    //账号密码登录的 fragment 的 xml
    static public int fragmentAccountAndPwdLogin = Ry.getId("sdk_fragment_account_and_pwd_login", "layout", Ry.sContext);
    //手机号登录的 fragment 的 xml
    static public int fragmentPhoneLogin = Ry.getId("sdk_fragment_phone_login", "layout", Ry.sContext);
    //游客登录的 fragment 的 xml
    static public int fragmentVisitorLogin = Ry.getId("sdk_fragment_visitor_login", "layout", Ry.sContext);
    //修改登录密码的 fragment 的 xml
    static public int fragmentModifyLoginPassword = Ry.getId("sdk_fragment_modify_login_password", "layout", Ry.sContext);
    //设置登录密码的 fragment 的 xml
    static public int fragmentSettingLoginPassword = Ry.getId("sdk_fragment_setting_login_password", "layout", Ry.sContext);
    //真实姓名 fragment 的 xml
    static public int fragmentRealName = Ry.getId("sdk_fragment_real_name", "layout", Ry.sContext);
    //客服中心的 fragment 的 xml
    static public int fragmentCusServiceCenter = Ry.getId("sdk_fragment_cus_service_center", "layout", Ry.sContext);
    //绑定手机的 fragment 的 xml
    static public int fragmentBindPhone = Ry.getId("sdk_fragment_bind_phone", "layout", Ry.sContext);
    /**
     * Resolved under the layout type like the fragment layouts around it; the matching manage item
     * layouts come further down.
     */
    static public int fragmentTrumpetManage = Ry.getId("sdk_fragment_trumpet_manage", "layout", Ry.sContext);
    //消费记录的 fragment 的 xml
    static public int fragmentConsumeRecord = Ry.getId("sdk_fragment_consume_record", "layout", Ry.sContext);
    //游戏中支付的 fragment 的 xml
    static public int fragmentGamePay = Ry.getId("sdk_fragment_game_pay", "layout", Ry.sContext);
    /**
     * Resolved from sdk_fragment_webview, which is separate from fragmentH5Module and its own
     * name.
     */
    static public int fragmentWebview = Ry.getId("sdk_fragment_webview", "layout", Ry.sContext);
    //h5 模块 fragment 的 xml
    static public int fragmentH5Module = Ry.getId("sdk_fragment_h5_module", "layout", Ry.sContext);
    //订单详情 fragment
    static public int fragmentOrderDetail = Ry.getId("sdk_fragment_order_detail", "layout", Ry.sContext);
    //主页左侧菜单的 item 的 xml
    static public int adapterLeftMainItem = Ry.getId("sdk_adapter_left_main_item", "layout", Ry.sContext);
    //菜单项
    static public int adapterOtherItem = Ry.getId("sdk_adapter_other_item", "layout", Ry.sContext);
    //菜单项
    static public int adapterOtherItemAlt = Ry.getId("sdk_adapter_other_item", "layout", Ry.sContext);
    /**
     * The manage list item and the add item below are two separate layouts with two separate ids.
     */
    static public int adapterTrumpetManageItem = Ry.getId("sdk_adapter_trumpet_manage_item", "layout", Ry.sContext);
    static public int adapterTrumpetManageAddItem = Ry.getId("sdk_adapter_trumpet_manage_add_item", "layout", Ry.sContext);
    //支付界面的 ListView 的 item 的 xml
    static public int adapterPayModeItem = Ry.getId("sdk_adapter_pay_mode_item", "layout", Ry.sContext);
    //游戏支付界面的 ListView 的 item 的 xml
    static public int adapterGamePayModeItem = Ry.getId("sdk_adapter_game_pay_mode_item", "layout", Ry.sContext);
    //消费记录界面 的 item 的 xml
    static public int adapterConsumeRecord = Ry.getId("sdk_adapter_consume_record", "layout", Ry.sContext);
    //登录账号列表 的 item 的 xml
    static public int adapterLoginAccountListItem = Ry.getId("sdk_adapter_login_account_list_item", "layout", Ry.sContext);
    //优惠券领取列表项
    static public int adapterCouponCollection = Ry.getId("sdk_adapter_coupon_collection", "layout", Ry.sContext);
    //礼包领取列表项
    static public int adapterGiftPackageCollection = Ry.getId("sdk_adapter_gift_package_collection", "layout", Ry.sContext);
    //礼包领取List已领取项
    static public int adapterGiftPackageReceived = Ry.getId("sdk_adapter_gift_package_have_received", "layout", Ry.sContext);
    //我的优惠券列表项
    static public int adapterCouponMy = Ry.getId("sdk_adapter_coupon_my", "layout", Ry.sContext);
    //游戏优惠券
    static public int fragmentGameCoupon = Ry.getId("sdk_fragment_game_coupon", "layout", Ry.sContext);
    //游戏礼包
    static public int fragmentGameGiftPackage = Ry.getId("sdk_fragment_game_gift_package", "layout", Ry.sContext);
    //我的优惠券
    static public int fragmentMyCoupon = Ry.getId("sdk_fragment_my_coupon", "layout", Ry.sContext);
    //领取成功窗口
    static public int dialogGiftPackageSuccessReception = Ry.getId("sdk_dialog_gift_package_success_reception", "layout", Ry.sContext);
    //领取成功窗口
    static public int dialogCouponSuccessReception = Ry.getId("sdk_dialog_coupon_success_reception", "layout", Ry.sContext);
    /**
     * Resolved from sdk_ssv under the layout type; the name is used as it stands.
     */
    static public int ssv = Ry.getId("sdk_ssv", "layout", Ry.sContext);
    //标题与下划线
    static public int titleAndUnderlineView = Ry.getId("sdk_title_and_underline_view", "layout", Ry.sContext);
    /**
     * Takes a umcsdk_ prefixed name, like the umcsdk_ drawables, and resolves through the same
     * call as the sdk_ layouts.
     */
    static public int umcsdkLoginAuthDialog = Ry.getId("umcsdk_login_auth_dialog", "layout", Ry.sContext);
    //广告弹窗
    static public int dialogAdvert = Ry.getId("sdk_dialog_advert", "layout", Ry.sContext);
    //绑定手机
    static public int dialogToBindingPhone = Ry.getId("sdk_dialog_to_binding_phone", "layout", Ry.sContext);
    //下载 App
    static public int dialogToDownloadApp = Ry.getId("sdk_dialog_to_download_app", "layout", Ry.sContext);
    static public int dialogAccount = Ry.getId("sdk_dialog_account", "layout", Ry.sContext);
    static public int dialogRealName = Ry.getId("sdk_dialog_real_name", "layout", Ry.sContext);
    //账号信息 fragment
    static public int fragmentUser = Ry.getId("sdk_fragment_user", "layout", Ry.sContext);
    //内容 fragment
    static public int fragmentContent = Ry.getId("sdk_fragment_content", "layout", Ry.sContext);
    // ---------------------  layout  end  ---------------------
}
