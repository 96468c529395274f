/*
 * Opens an SDK page when the floating ball is tapped, choosing the page from the notice that
 * NoticeCallback stored, then forwards the tap to the host's OnFloatViewClickListener.
 */
package com.sdk.game.floatview;

import android.app.Activity;
import android.view.View;

import com.sdk.game.SDKActivity;
import com.sdk.game.util.LogUtil;

class FloatClickListener implements View.OnClickListener {
    final FloatWindow floatWindow;
    final Activity activity;


    FloatClickListener(FloatWindow floatWindow, Activity activity) {
        this.floatWindow = floatWindow;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        floatWindow.isFirst = false;

        // Cancels the pending collapse so the ball does not tuck away as the page opens.
        floatWindow.mHandler.removeMessages(1);
        LogUtil.logDebug("FloatViewImp", "onClick");
        // Without a notice the default page opens. A kingKongModule notice opens type 5 with a
        // fixed title; any other notice uses its own module title.
        if (floatWindow.notice != null) {
            if ("kingKongModule".equals(floatWindow.notice.getModuleType())) {
                SDKActivity.startWithTypeAndUrl(activity, 5, "我的");
            } else {
                SDKActivity.startWithTypeAndUrl(activity, 5, floatWindow.notice.getModuleTitle());
            }
        } else {
            SDKActivity.startDefault(activity);
        }
        if (v.getId() == floatWindow.floatImage.getId()) {
            if (floatWindow.clickListener != null) {
                // 通知悬浮球点击
                floatWindow.clickListener.onClick();
            }
        }
    }
}
