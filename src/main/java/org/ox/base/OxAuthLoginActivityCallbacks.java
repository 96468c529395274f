/*
 * Hooks of the one-key auth page (OxAuthActivity) for the host: its lifecycle, its layout being
 * ready or failing, the login tap and the loading shown while the token is fetched. Every hook does
 * nothing here; the loading hooks return false, which lets the page show its own loading state.
 */
package org.ox.base;

import android.app.Activity;
import android.view.View;

public class OxAuthLoginActivityCallbacks {

    public void onActivityCreated(Activity activity) {
    }

    public void onActivityStarted(Activity activity) {
    }

    public void onActivityResumed(Activity activity) {
    }

    public void onActivityPaused(Activity activity) {
    }

    public void onActivityStopped(Activity activity) {
    }

    public void onActivityDestroyed(Activity activity) {
    }

    public boolean onStartLoginLoading(Activity activity) {
        return false;
    }

    public boolean onStopLoginLoading() {
        return false;
    }

    public void onLayoutCompleted(Activity activity, View root) {
    }

    public void onLayoutError(String message, Exception exception) {
    }

    public void onClickLoginListener() {
    }
}
