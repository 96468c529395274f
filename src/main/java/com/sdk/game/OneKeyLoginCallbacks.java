/*
 * Lifecycle and layout hooks for the one-key login screen of the Ox auth library. When that screen
 * is created, its requested orientation is set from the stored orientation field. Once its layout
 * is inflated, the switch text is made visible and coloured with the default main colour. Both the
 * text and the switch button are then wired to listeners that close the auth screen. The two
 * loading hooks only log and return false.
 */
package com.sdk.game;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sdk.game.util.LogUtil;
import com.sdk.game.util.ViewUtils;

import org.ox.base.OxAuthLoginActivityCallbacks;

public class OneKeyLoginCallbacks extends OxAuthLoginActivityCallbacks {

    private TextView oneKeyText;
    private Activity activity;
    /**
     * SCREEN_ORIENTATION_UNSPECIFIED lets the system choose;
     * nothing in this class changes the value.
     */
    private int orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    public OneKeyLoginCallbacks(Activity activity2){
        activity = activity2;
    }
    @Override
    public void onActivityCreated(Activity activity2) {
        // On API 26 the request goes to the activity given to the constructor, not to the newly
        // created auth screen.
        if(Build.VERSION.SDK_INT == Build.VERSION_CODES.O){
            activity.setRequestedOrientation(this.orientation);
        }else {
            activity2.setRequestedOrientation(this.orientation);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity2) {
        super.onActivityDestroyed(activity2);
    }

    @Override
    public void onActivityPaused(Activity activity2) {
        super.onActivityPaused(activity2);
    }

    @Override
    public void onActivityResumed(Activity activity2) {
        super.onActivityResumed(activity2);
    }

    @Override
    public void onActivityStarted(Activity activity2) {
    }

    @Override
    public void onActivityStopped(Activity activity2) {
        super.onActivityStopped(activity2);
    }

    @Override
    public boolean onStartLoginLoading(Activity activity) {
        LogUtil.logDebug("oneKeyDelegate","onStartLoginLoading....");
        return false;
    }

    @Override
    public boolean onStopLoginLoading() {
        LogUtil.logDebug("oneKeyDelegate","onStopLoginLoading....");
        return false;
    }

    @Override
    public void onLayoutCompleted(final Activity activity, View root) {
        // Both views must exist in the supplied root, because the text view is used straight away.
        oneKeyText=(TextView)root.findViewById(ResIds.oneKeySwitchText);
        oneKeyText.setVisibility(View.VISIBLE);
        Button confirmBtn=(Button)root.findViewById(ResIds.oneKeySwitchButton);
        // Both the button and the text get listeners that close the auth activity and set
        // SDKService.switchedToPhoneLogin to true.
        confirmBtn.setOnClickListener(new OneKeyConfirmListener(this));
        oneKeyText.setTextColor(ViewUtils.getDefaultMainColor());

        if(oneKeyText != null) {
            oneKeyText.setOnClickListener(new OneKeyLinkListener(this));
        }
    }

    @Override
    public void onLayoutError(String message, Exception exception) {
        Log.e(getClass().getSimpleName(), "onLayoutError: ", exception);
    }


    @Override
    public void onClickLoginListener() {

    }
}
