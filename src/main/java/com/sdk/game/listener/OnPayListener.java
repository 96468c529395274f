/*
 * The game's pay listener given to SDKManager.pay: paySuccess or payError with the order outcome.
 */
package com.sdk.game.listener;

import com.sdk.game.bean.PayCallbackInfo;
import com.sdk.game.bean.PayErrorMsg;

public interface OnPayListener {

    void paySuccess(PayCallbackInfo info);

    void payError(PayErrorMsg error);
}
