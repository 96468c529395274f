/*
 * Applies the same gated-singleton pattern to the Tracking SDK. init picks the platform id 2 entry
 * from SDKService.initBean's list and reads an app key, channel id and debug flag from its JSON,
 * then initialises the SDK with the application context. Registration, order, payment, login,
 * custom-event and exit calls are then forwarded one to one. Each of them is a no-op while enabled
 * is false, and nothing but init sets enabled, so init must run first.
 */
package com.sdk.game;

import android.app.Activity;
import android.text.TextUtils;

import com.reyun.tracking.sdk.Tracking;
import com.sdk.game.bean.InitBean.OtherSubmitSDK;
import com.sdk.game.util.LogUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TrackingIoManager {
	private String appKey;
	private String channelId;
	private boolean debugMode;
	private boolean enabled = false;
	/**
	 * A value of 1 means the channel is switched off for this platform.
	 */
	private int channelStatus = 0;
	private String configParam;
	private TrackingIoManager() {
	}

	/* 单例creator */
	private static TrackingIoManager instance;

	public static final synchronized TrackingIoManager getInstance() {
		if (instance == null) {
			instance = new TrackingIoManager();
		}
		return instance;
	}

	public void init(Activity activity) {
		List<OtherSubmitSDK> temp = SDKService.initBean.gettFList();
		for (int i = 0; i < temp.size(); i++) {
			if (temp.get(i).getTfPlatformId() == 2) {
				configParam = temp.get(i).getTfConfigParam() ;
				channelStatus = temp.get(i).getTfChannelStatus();
			}
		}
		
		// On a first run with no platform id 2 entry, configParam is still null and also ends up
		// here.
		if ( TextUtils.isEmpty(configParam)||channelStatus == 1) {
			this.enabled = false;
			return;
		}
		// The keys are read in order. If TIO_DEBUGMODE is missing, getBoolean throws after appKey
		// and channelId are already set, so init can still go on with debugMode left at its
		// previous value (false on a first run).
		try {
			JSONObject jo = new JSONObject(configParam);
			 appKey = jo.getString("TIO_APPKEY");
			channelId =  jo.getString("TIO_CHANNELID");
			debugMode = jo.getBoolean("TIO_DEBUGMODE");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		LogUtil.logDebug("sdk", "---TrackingIoManager appkey:" + appKey
				+ "-----------channlId:" + channelId + "------------debugMode:"
				+ debugMode);
		if ( TextUtils.isEmpty(appKey) || TextUtils.isEmpty(channelId)) {
			this.enabled = false;
			return;
		}

		this.enabled = true;
		Tracking.setDebugMode(debugMode);
		Tracking.initWithKeyAndChannelId(activity.getApplication(), appKey, ""
				+ channelId);
	}


	public void setRegisterAccount(String accountId) {
		 if( ! this.enabled) { return; }
		 Tracking.setRegisterWithAccountID(accountId);
		 LogUtil.logDebug("sdk", "---setRegisterWithAccountID");
  
	}
	public void setOrder(String orderId,String orderName,float currencyAmount) {
		 if( ! this.enabled) { return; }
		Tracking.setOrder(orderId,orderName,currencyAmount);
	}
	public void setPayment(String out_trade_no, String item_name, String payment_type,
			float amount) {
		 if( ! this.enabled) { return; }
		Tracking.setPayment(out_trade_no,  item_name,  payment_type,
				 amount);
		 LogUtil.logDebug("sdk", "---setPayment");
  
	}
		
		/**
		 * With tracking off, exit does nothing, so it is harmless to call unconditionally.
		 */
		public void exitSdk() {
			 if( ! this.enabled) { return; }
				Tracking.exitSdk();
			}
		//登入成功
			public void loginSuccess(String accountId) {
				 if( ! this.enabled) { return; }
				 Tracking.setLoginSuccessBusiness(accountId);
				 LogUtil.logDebug("sdk", "---loginSuccessBusiness");
		   
			}
			//事件上报
			public void setEvent(String eventName) {
				 if( ! this.enabled) { return; }
				Tracking.setEvent(eventName);
		   
			}

}
