/*
 * The one-key auth page. A token request opens it with the masked number of this device's SIM and
 * waits (awaitLogin) until the user decides: the login button answers yes, leaving the page any
 * other way (back, the host's switch views through finishAuthActivity, deinit) answers no. The
 * page is the host's layout (OxLoginThemeConfig) with the views oxAuthLogo, oxAuthNumber,
 * oxAuthSlogan, oxAuthLoginButton and oxAuthClause, styled by that theme; the host's
 * OxAuthLoginActivityCallbacks hear its lifecycle, the layout, the tap and the loading.
 */
package org.ox.face;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;

import org.ox.base.OxAuthLoginActivityCallbacks;
import org.ox.base.OxLoginThemeConfig;

public class OxAuthActivity extends Activity {
    /**
     * The Choice of the token request waiting for a page; written by awaitLogin, read by onCreate
     * and cleared by finishCurrent on different threads, so each access holds the class lock.
     */
    private static Choice pending;
    /**
     * Weak, so this static field never keeps a closed page alive; set in onCreate and cleared in
     * onDestroy.
     */
    private static WeakReference<OxAuthActivity> current = new WeakReference<OxAuthActivity>(null);

    /**
     * This page's copy of pending, taken in onCreate; null when finishCurrent cleared pending
     * first, in which case a tap or destroy releases no waiter.
     */
    private Choice choice;
    private OxAuthLoginActivityCallbacks callbacks;
    private Button loginButton;

    /**
     * The latch opens once; login is written before countDown, so the waiter reads it after await.
     * A later countDown, such as onDestroy after a tap, changes nothing and login stays true.
     */
    private static class Choice {
        final CountDownLatch made = new CountDownLatch(1);
        volatile boolean login;
    }

    /**
     * Opens the page and blocks the calling (worker) thread until the user decides; true for a
     * login tap.
     */
    public static boolean awaitLogin(final Context context, final String number) throws InterruptedException {
        // A new Choice replaces any earlier pending one.
        Choice choice = new Choice();
        synchronized (OxAuthActivity.class) {
            pending = choice;
        }
        // The page is started from the main thread, because this method runs on a worker.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(context, OxAuthActivity.class);
                intent.putExtra("number", number);
                // Starting an activity from a context that is not an Activity requires
                // FLAG_ACTIVITY_NEW_TASK.
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            }
        });
        // Waits with no timeout until a tap, onDestroy or finishCurrent opens the latch; called on
        // the main thread, it would wait forever because the posted start needs that thread.
        choice.made.await();
        return choice.login;
    }

    static void finishCurrent() {
        Choice choice;
        synchronized (OxAuthActivity.class) {
            // Taking and clearing pending under the lock lets exactly one caller release this
            // waiter, which then returns false.
            choice = pending;
            pending = null;
        }
        if (choice != null) {
            choice.made.countDown();
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                OxAuthActivity activity = current.get();
                if (activity != null) {
                    activity.finish();
                }
            }
        });
    }

    /**
     * Ends the loading state of the open page once the token answer is in.
     */
    public static void stopLoading() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                OxAuthActivity activity = current.get();
                // A host hook returning true keeps the loading state itself; otherwise the button
                // the tap disabled is enabled again.
                if (activity != null && !activity.callbacks.onStopLoginLoading()) {
                    activity.loginButton.setEnabled(true);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme and callbacks are read once here; setting new ones later does not change an open
        // page.
        OxLoginThemeConfig config = OxClientEntry.getLoginThemeConfig();
        callbacks = OxClientEntry.getAuthLoginActivityCallback();
        synchronized (OxAuthActivity.class) {
            // pending is read but not cleared, so finishCurrent can still release the waiter while
            // the page is open.
            choice = pending;
        }
        // Set before the layout is built, so finishCurrent and stopLoading reach the page from
        // this point on.
        current = new WeakReference<OxAuthActivity>(this);
        overridePendingTransition(config.getEnterAnim(), config.getExitAnim());
        callbacks.onActivityCreated(this);

        View root;
        try {
            root = getLayoutInflater().inflate(config.getLoginDialogLayoutResId(), null);
        } catch (Exception e) {
            callbacks.onLayoutError("auth page layout not found", e);
            // Finishing here runs onDestroy, which releases the waiter without a login.
            finish();
            return;
        }
        setContentView(root);
        if (config.getAuthWindowModel() == 1) {
            // a dialog over the game
            getWindow().setLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.85f), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        root.setBackgroundResource(config.getDialogWindowBgResId());

        ImageView logo = (ImageView) root.findViewById(viewId("oxAuthLogo"));
        logo.setImageResource(config.getLogoImgResId());
        logo.setVisibility(config.isLogoHidden() ? View.GONE : View.VISIBLE);
        TextView number = (TextView) root.findViewById(viewId("oxAuthNumber"));
        number.setText(getIntent().getStringExtra("number"));
        number.setTextColor(config.getNumberColor());
        number.setTextSize(config.getNumberSize());
        TextView slogan = (TextView) root.findViewById(viewId("oxAuthSlogan"));
        slogan.setTextColor(config.getSloganTextColor());
        slogan.setTextSize(config.getSloganTextSize());
        loginButton = (Button) root.findViewById(viewId("oxAuthLoginButton"));
        loginButton.setText(config.getLoginBtnText());
        loginButton.setTextSize(config.getLoginBtnTextSize());
        loginButton.setTextColor(config.getLoginBtnTextColor());
        loginButton.setBackground(config.getLoginBtnBackgroundResDrawable());
        TextView clause = (TextView) root.findViewById(viewId("oxAuthClause"));
        clause.setText(config.getClauseTextFormat().replace("?", "《认证服务条款》"));
        clause.setTextColor(config.getClauseColor());
        clause.setTextSize(config.getPrivacyTextSize());

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callbacks.onClickLoginListener();
                // Mirrors stopLoading: false from the host disables the button, which blocks a
                // second tap until the answer comes in.
                if (!callbacks.onStartLoginLoading(OxAuthActivity.this)) {
                    loginButton.setEnabled(false);
                }
                // login must be set before countDown, or the waiter could wake and read false.
                if (choice != null) {
                    choice.login = true;
                    choice.made.countDown();
                }
            }
        });
        // Called after all styling, so the host's changes to root win over the theme.
        callbacks.onLayoutCompleted(this, root);
    }

    private int viewId(String name) {
        // Looks names up in the host's package; getIdentifier returns 0 for an unknown name, and
        // the findViewById cast after it then fails.
        return getResources().getIdentifier(name, "id", getPackageName());
    }

    @Override
    protected void onStart() {
        super.onStart();
        callbacks.onActivityStarted(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        callbacks.onActivityResumed(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        callbacks.onActivityPaused(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        callbacks.onActivityStopped(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        callbacks.onActivityDestroyed(this);
        if (choice != null) {
            // left without a login tap: the request answers "10002"
            choice.made.countDown();
        }
        // Cleared only if it still points here, since a newer page may already have replaced it.
        if (current.get() == this) {
            current.clear();
        }
    }
}
