/*
 * Wraps the TalkingDataGA analytics calls in a lazily created singleton that stays disabled unless
 * init finds usable settings. init scans the server-supplied list from SDKService.initBean for the
 * entry with platform id 3 and parses its JSON config for an app id and a channel id. Only when
 * both are present does it start the SDK and set enabled. Every reporting method checks enabled
 * first, so calls made before init, or after an init that bailed out, are dropped. The
 * account-based methods also need account to be non-null.
 */
package com.sdk.game;

import android.app.Activity;
import android.text.TextUtils;

import com.sdk.game.bean.InitBean.OtherSubmitSDK;
import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TDGAVirtualCurrency;
import com.tendcloud.tenddata.TalkingDataGA;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * talkingdata的管理类
 */
public class TalkingDataManager {
   
	
	private String appId;
	private String channelId;
	private TDGAAccount account;
	 /**
	  * Gate for every reporting call. It starts false, and only a successful init turns it true.
	  */
	 private boolean enabled = false;
	 /**
	  * Channel status copied from the matching config entry. A value of 1 makes init leave
	  * tracking off.
	  */
	 private  int platformStatus = 0;
	 private String configParam;
    private TalkingDataManager() {
        
    }
    
    /* 单例creator */
    private static TalkingDataManager instance;
    /**
     * Synchronized, so two threads making the first call at once cannot create two instances.
     */
    public static final synchronized TalkingDataManager getInstance() {
        if (instance == null) {
            instance = new TalkingDataManager();
        }
        return instance;
    }
   
  
	 public void setAccountLevel(int level) {
			if (!this.enabled || this.account == null) {
				return;
			}
			this.account.setLevel(level);
	}
   
	/** TalkingData 基础配置（appId、渠道ID） **/
	public void init(Activity activity) {
		List<OtherSubmitSDK> temp = SDKService.initBean.gettFList();
		// The loop does not stop at the first match, so if several entries carry platform id 3,
		// the last one wins.
		for (int i = 0; i < temp.size(); i++) {
			if (temp.get(i).getTfPlatformId() == 3) {
				configParam = temp.get(i).getTfConfigParam();
				platformStatus = temp.get(i).getTfChannelStatus();
			}
		}
		
		if (TextUtils.isEmpty(configParam)||platformStatus == 1) {
		   this.enabled = false;
		   return;
	    }
		// A parse failure is only printed. appId and channelId then keep their earlier values
		// (null on the first run), and the emptiness check below decides whether tracking starts.
		try {
			JSONObject jo = new JSONObject(configParam);
			appId = jo.getString("TALKING_APPID");
			channelId = jo.getString("TALKING_CHANNELID");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(channelId)) {
            this.enabled = false;
            return;
        }
		this.enabled = true;
			TalkingDataGA.init(activity, appId, channelId);
	}

	/** 跟踪设置账号，区服与等级记在它名下 **/
	public void setAccount(String accountId) {
		if( ! this.enabled ) { return; }
			this.account = TDGAAccount.setAccount(accountId);
	}

	/** 跟踪设置游戏区服 **/
	public void setGameServer(String gameserver) {
		if( ! this.enabled || this.account == null ) { return; }
			this.account.setGameServer(gameserver);
	}

    
    /** ChargeRequest 跟踪请求充值 **/
    public void onChargeRequest(String orderId, String iapId, double currencyAmount, String currencyType, double virtualCurrencyAmount, String paymentType) {
    	if( this.enabled ) {
	    	TDGAVirtualCurrency.onChargeRequest(orderId, iapId, currencyAmount, currencyType, virtualCurrencyAmount, paymentType);
    	}
    }

    /** ChargeSuccess 跟踪充值成功 **/
    public void onChargeSuccess(String orderId) {
    	if( this.enabled ) {
    		TDGAVirtualCurrency.onChargeSuccess(orderId);
    	}
    }
}
