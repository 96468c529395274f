/*
 * Fills MyCouponFragment with the user's coupons; a failure shows the message.
 */
package com.sdk.game.account;

import com.sdk.game.bean.JsonResult;
import com.sdk.game.login.ResultCallback;

import java.util.List;

class MyCouponsCallback implements ResultCallback {
    final MyCouponFragment owner;

    MyCouponsCallback(MyCouponFragment owner) {
        this.owner = owner;
    }

    @Override
    public <T> void onSuccess(JsonResult<T> result) {
        // Null data leaves the adapter as it was; otherwise the list goes in through a raw cast
        // with no check of its element type.
        if (result.getData() != null) {
            owner.adapter.setData((List) result.getData());
        }
    }

    @Override
    public void onFailure(String message) {
        // Only the message is shown; the rows and the empty view stay as they were.
        owner.showMessage(message);
    }
}
