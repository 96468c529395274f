/*
 * Handler for the login event button. Like LoginEventClickListener, it posts a new BaseBean on the
 * default EventBus on every click.
 */
package com.sdk.game.account;

import com.sdk.game.model.BaseBean;

import org.greenrobot.eventbus.EventBus;

class OneKeyPageClickListener implements android.view.View.OnClickListener {
    final PhoneLoginFragment fragment;

    OneKeyPageClickListener(PhoneLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(android.view.View v) {
        EventBus.getDefault().post(new BaseBean());
    }
}
