/*
 * Gated singleton for the GDTAction conversion SDK. Unlike the server-configured managers, it
 * reads its credentials from manifest metadata through ChannelUtil. init needs the Application,
 * enables tracking only when GDT_ID is non-zero and GDT_KEY is non-empty, then starts the SDK with
 * the numeric id and channel converted to strings. The event methods forward purchase, checkout,
 * register, start, login and payment-channel actions to ActionUtils or GDTAction, and they do
 * nothing until init has succeeded.
 */
package com.sdk.game;

import android.app.Application;
import android.text.TextUtils;

import com.qq.gdt.action.ActionUtils;
import com.qq.gdt.action.GDTAction;
import com.sdk.game.util.ChannelUtil;
import com.sdk.game.util.LogUtil;

public class GdtActionManager {
	/**
	 * init treats 0 as "no id configured".
	 */
	private int gdtId = 0;
	private String gdtKey;
	private int channelId;
	private boolean enabled = false;

	private GdtActionManager() {

	}

	/* 单例creator */
	private static GdtActionManager instance;

	public static final synchronized GdtActionManager getInstance() {
		if (instance == null) {
			instance = new GdtActionManager();
		}
		return instance;
	}

	/** gdtAction 基础配置 **/
	public void init(Application application) {
		gdtId = ChannelUtil.getMetaDataInt(application, "GDT_ID");
		gdtKey = ChannelUtil.getMetaDataString(application, "GDT_KEY");
		channelId = ChannelUtil.getChannelId(application);

		// 密钥不写入日志
		LogUtil.logDebug("sdk", "---GDTActionSDKManager gdtId:" + gdtId
				+ "-----------gdtKey:" + (TextUtils.isEmpty(gdtKey) ? "" : "******") + "------------gdtChannlId:"
				+ channelId);
		if (gdtId == 0 || TextUtils.isEmpty(gdtKey)) {
			this.enabled = false;
			return;
		}

		this.enabled = true;
		// Concatenating with "" turns each int into its decimal text; for example, an id of 1234
		// becomes "1234".
		GDTAction.init(application, "" + gdtId, gdtKey, "" + channelId);
	}

	/**
	 * gdtAction 设置用户的唯一标识
	 * 
	 * @param user
	 */
	public void setUserUniqueId(String user) {
		if (!enabled) {
			return;
		}
		GDTAction.setUserUniqueId(user);
		LogUtil.logDebug("sdk", "GDTAction---setUserUniqueId");
	}

	/**
	 * gdtAction 回传充值信息
	 * 
	 * @param transactionId
	 * @param virtualItemName
	 * @param virtualItemAmount
	 * @param amount
	 * @param currency
	 * @param transactionType
	 * @param level
	 * @param success
	 */
	public void onPurchase(String transactionId, String virtualItemName,
			String virtualItemAmount, int amount, String currency,
			String transactionType, int level, boolean success) {

		if (!enabled) {
			return;
		}
		ActionUtils.onPurchase(transactionId, virtualItemName,
				virtualItemAmount, amount, currency, transactionType, level,
				success);
	}

	/**
	 * Unlike onPurchase, the fifth parameter is a boolean and there is no int level. Arguments are
	 * passed to ActionUtils in exactly this order.
	 */
	public void onCheckout(String transactionId, String virtualItemName,
			String virtualItemAmount, int amount, boolean isVirtualCurrency,
			String currency, String transactionType, boolean success) {
		if (!enabled) {
			return;
		}
		ActionUtils.onCheckout(transactionId, virtualItemName,
				virtualItemAmount, amount, isVirtualCurrency, currency, transactionType,
				success);
	}

	/**
	 * gdtAction 回传注册信息
	 * 
	 * @param registerType
	 * @param success
	 */
	public void onRegister(String registerType, boolean success) {
		if (!enabled) {
			return;
		}
		ActionUtils.onRegister(registerType, success);
		LogUtil.logDebug("sdk", "---onRegister");

	}

	/**
	 * gdtAction 启动app
	 */
	public void startApp() {
		if (!enabled) {
			return;
		}
		// The start action is logged by its string name rather than through ActionUtils.
		GDTAction.logAction("START_APP");
		LogUtil.logDebug("sdk", "---ActionType.START_APP");

	}

	/**
	 * gdtAction 登入信息
	 * 
	 * @param loginType
	 * @param success
	 */
	public void onLogin(String loginType, boolean success) {

		if (!enabled) {
			return;
		}
		ActionUtils.onLogin(loginType, success);
	}

	/**
	 * gdtAction 添加支付渠道
	 * 
	 * @param channel
	 * @param success
	 */
	public void onAddPaymentChannel(String channel, boolean success) {
		if (!enabled) {
			return;
		}
		ActionUtils.onAddPaymentChannel(channel, success);
	}

}
