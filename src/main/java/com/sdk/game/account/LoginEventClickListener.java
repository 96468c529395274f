/*
 * Click handler for the one-key button: each click posts a new BaseBean on the default EventBus,
 * and the subscribers decide what follows.
 */
package com.sdk.game.account;

import com.sdk.game.model.BaseBean;

import org.greenrobot.eventbus.EventBus;

class LoginEventClickListener implements android.view.View.OnClickListener {
    final PhoneLoginFragment fragment;

    LoginEventClickListener(PhoneLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(android.view.View view) {
        EventBus.getDefault().post(new BaseBean());
    }
}
