/*
 * What a row of the stored-account dropdown reports: the account was picked, or its delete button
 * was tapped.
 */
package com.sdk.game.adapter;

import com.sdk.game.bean.UserInfoBean;

public interface AccountItemListener {

    void onAccountSelected(UserInfoBean accountInfo);

    void onAccountDeleted(UserInfoBean accountInfo);
}
