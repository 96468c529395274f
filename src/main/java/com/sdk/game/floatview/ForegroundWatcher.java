/*
 * Watches the host app leave for the background and come back to the front, through the
 * application's activity lifecycle callbacks: the app is in the front while any of its activities
 * is started. Each of the two switches fires the callback once, which FloatHideCallback answers by
 * removing the ball on leaving and showing it again on return. The activity the ball is built on
 * counts as started from the beginning.
 */
package com.sdk.game.floatview;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.HashSet;
import java.util.Set;

class ForegroundWatcher implements Application.ActivityLifecycleCallbacks {
    private final Set<Activity> startedActivities = new HashSet<Activity>();
    private ActionCallback callback;

    ForegroundWatcher(Activity activity) {
        startedActivities.add(activity);
        activity.getApplication().registerActivityLifecycleCallbacks(this);
    }

    void setCallback(ActionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        boolean wasInBackground = startedActivities.isEmpty();
        startedActivities.add(activity);
        if (wasInBackground && callback != null) {
            callback.onAction();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (startedActivities.remove(activity) && startedActivities.isEmpty() && callback != null) {
            callback.onAction();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
