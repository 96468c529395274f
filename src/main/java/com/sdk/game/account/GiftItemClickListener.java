/*
 * A claim on the claimable gifts list: GameGiftFragment claims the gift (params[0]).
 */
package com.sdk.game.account;

import com.sdk.game.bean.GameGiftPackageBean;
import com.sdk.game.listener.OnItemClickListener;

class GiftItemClickListener implements OnItemClickListener {
    final GameGiftFragment owner;

    GiftItemClickListener(GameGiftFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(int position, int id, Object... params) {
        owner.receiveGift((GameGiftPackageBean) params[0]);
    }
}
