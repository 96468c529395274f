/*
 * The "领取" button of a claimable gift row: hands the gift to the adapter's item listener.
 */
package com.sdk.game.adapter;

import android.view.View;

import com.sdk.game.bean.GameGiftPackageBean;

class GiftClaimClickListener implements View.OnClickListener {
    final GiftPackageAdapter adapter;
    final int position;

    GiftClaimClickListener(GiftPackageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        GameGiftPackageBean gift = adapter.gifts.get(position);
        adapter.listener.onItemClick(position, gift.getId(), gift);
    }
}
