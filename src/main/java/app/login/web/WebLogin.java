/*
 * Runs a login page in a WebView and waits for a "login_uniid" broadcast to deliver the static
 * result string to a callback. open() configures the WebView, loads the page and registers both
 * the broadcast receiver and an activity lifecycle listener. Either the broadcast or the
 * destruction of the owning activity calls release(), which unregisters both once.
 */
package app.login.web;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

public class WebLogin {
    public WebView webView;
    public Activity activity;
    public LoginCallback callback;
    /**
     * Static, so shared by every instance; open() resets it to empty, so a broadcast with no
     * update delivers "".
     */
    public static String result;
    // Hands the stored result to the callback once the login broadcast arrives
    public BroadcastReceiver resultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            callback.onResult(result);
            // Releasing after delivery means a further broadcast is not handled until open()
            // registers again.
            release();
        }
    };
    private boolean registered;
    // Unregisters the receiver when the owning activity is destroyed before a broadcast arrives
    private final Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity a, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity a) {
        }

        @Override
        public void onActivityResumed(Activity a) {
        }

        @Override
        public void onActivityPaused(Activity a) {
        }

        @Override
        public void onActivityStopped(Activity a) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity a, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity a) {
            // Only the activity passed to the constructor triggers release; other activities being
            // destroyed are ignored.
            if (a == activity) {
                release();
            }
        }
    };

    private void release() {
        // The flag lets release() run from both the broadcast and the destroy path while
        // unregistering only the first time.
        if (registered) {
            registered = false;
            activity.unregisterReceiver(resultReceiver);
            activity.getApplication().unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
        }
    }

    public WebLogin(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    public void open(String url, LoginCallback callback) {
        this.result = "";
        this.callback = callback;
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.loadUrl(url);
        activity.registerReceiver(resultReceiver, new IntentFilter("login_uniid"));
        // Lifecycle callbacks are added only when not already registered, so repeated open() calls
        // do not stack them.
        if (!registered) {
            activity.getApplication().registerActivityLifecycleCallbacks(lifecycleCallbacks);
        }
        registered = true;
    }

    @Override
    public void finalize() throws Throwable {
        // Runs during garbage collection and unregisters the receiver directly, without consulting
        // the registered flag.
        this.activity.unregisterReceiver(this.resultReceiver);
        super.finalize();
    }
}
