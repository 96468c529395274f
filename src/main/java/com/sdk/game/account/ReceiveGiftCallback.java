/*
 * Result of a gift claim: the answer's data is the gift's code, shown in the gift dialog (with
 * copy); both gift lists are then reloaded. A refused claim shows the server's message.
 */
package com.sdk.game.account;

import com.sdk.game.bean.GameGiftPackageBean;
import com.sdk.game.bean.JsonResult;
import com.sdk.game.login.ResultCallback;
import com.sdk.game.util.DialogHelper;

class ReceiveGiftCallback implements ResultCallback {
    final GameGiftFragment owner;
    final GameGiftPackageBean gift;

    ReceiveGiftCallback(GameGiftFragment owner, GameGiftPackageBean gift) {
        this.owner = owner;
        this.gift = gift;
    }

    @Override
    public <T> void onSuccess(JsonResult<T> result) {
        gift.setGiftCode(String.valueOf(result.getData()));
        DialogHelper.showGiftDialog(owner.activity, gift);
        owner.loadGifts();
    }

    @Override
    public void onFailure(String message) {
        owner.showMessage(message);
    }
}
