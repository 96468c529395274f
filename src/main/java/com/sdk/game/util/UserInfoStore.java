/*
 * Keeps one LitePal row per userId. Existing rows for that userId are deleted, and clearSavedState
 * makes save() insert the bean as a new row.
 */
package com.sdk.game.util;

import com.sdk.game.bean.UserInfoBean;

import org.litepal.LitePal;

public class UserInfoStore {
    public static void saveUserInfo(UserInfoBean userBean) {
        if (LitePal.where("userId=?", "" + userBean.getUserId()).find(UserInfoBean.class).size() != 0) {
            LitePal.deleteAll(UserInfoBean.class, "userId=?", "" + userBean.getUserId());
        }
        userBean.clearSavedState();
        userBean.save();
    }
}
