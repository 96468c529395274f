/*
 * EventBus event carrying the user's platform-coin balance after a user refresh.
 */
package com.sdk.game.model;

public class UserCoinEvent {

    private int coin;

    public UserCoinEvent(int coin) {
        this.coin = coin;
    }

    public int getCoin() {
        return coin;
    }
}
