/*
 * "进入游戏" of the final login dialog: ends the login through PhoneRealNamePresenter.enterGame.
 */
package com.sdk.game.phone;

import android.view.View;

class EnterGameClickListener implements View.OnClickListener {
    final PhoneRealNamePresenter presenter;

    EnterGameClickListener(PhoneRealNamePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        presenter.enterGame();
    }
}
