/*
 * Fills one gift list of GameGiftFragment; a failure shows the message.
 */
package com.sdk.game.account;

import com.sdk.game.adapter.GiftPackageAdapter;
import com.sdk.game.bean.JsonResult;
import com.sdk.game.login.ResultCallback;

import java.util.List;

class GiftListCallback implements ResultCallback {
    final GameGiftFragment owner;
    final GiftPackageAdapter adapter;

    GiftListCallback(GameGiftFragment owner, GiftPackageAdapter adapter) {
        this.owner = owner;
        this.adapter = adapter;
    }

    @Override
    public <T> void onSuccess(JsonResult<T> result) {
        // Null data leaves the adapter's current rows in place.
        if (result.getData() != null) {
            // The raw cast hands the returned list to the adapter with no check of its element
            // type.
            adapter.setData((List) result.getData());
        }
    }

    @Override
    public void onFailure(String message) {
        // Only the message is shown; the adapter keeps whatever rows it had.
        owner.showMessage(message);
    }
}
