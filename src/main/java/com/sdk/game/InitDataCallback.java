/*
 * On click, initializes four tracking managers with the activity, shows a notice dialog on
 * manager.mActivity, then runs SdkInitializer.init with a ConfigCheckCallback that may clear
 * SDKService.configValid. The notice is shown before init starts.
 */
package com.sdk.game;

import android.app.Activity;
import android.view.View;

import com.sdk.game.util.DialogHelper;

class InitDataCallback implements View.OnClickListener {
    final SDKManager manager;
    final Activity activity;

    InitDataCallback(SDKManager sDKManager, Activity activity) {
        this.manager = sDKManager;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        TrackingIoManager.getInstance().init(this.activity);
        AnalyticsReporter.getInstance().init(this.activity);
        TurboMonitorManager.getInstance().init(this.activity);
        TalkingDataManager.getInstance().init(this.activity);
        DialogHelper.showNoticeWithoutListener(this.manager.mActivity, false);
        SdkInitializer.init(this.manager.mActivity, new ConfigCheckCallback(this));
    }

}
