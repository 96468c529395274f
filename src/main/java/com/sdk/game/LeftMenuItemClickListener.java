/*
 * Handles taps on SDKActivity's left menu. It records the tapped position, and only when that
 * entry is not already selected does it mark the entry selected and jump to its action and URL.
 */
package com.sdk.game;

import android.view.View;
import android.widget.AdapterView;

import com.sdk.game.bean.LeftMainBean;

class LeftMenuItemClickListener implements AdapterView.OnItemClickListener {
    final SDKActivity activity;

    LeftMenuItemClickListener(SDKActivity sDKActivity) {
        this.activity = sDKActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int n, long l) {
        // startIndex changes on every tap, including a repeat tap on the entry that is already
        // selected.
        this.activity.startIndex = n;
        LeftMainBean leftMainBean = this.activity.adapter.getData().get(n);
        // Skipping an entry that is already selected keeps a repeat tap from calling OnJump a
        // second time.
        if (!leftMainBean.isSelected()) {
            this.activity.adapter.setSelectedItem(leftMainBean);
            this.activity.OnJump(null, leftMainBean.getAction(), leftMainBean.getActionurl());
        }
    }

}
