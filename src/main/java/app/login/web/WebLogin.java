package app.login.web;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.webkit.WebView;

public class WebLogin {
    public WebView webView;
    public Activity activity;
    public LoginCallback callback;
    /**
     * Static, so every WebLogin instance shares this value; open() resets it to an empty string.
     */
    public static String result;
    // Hands the stored result to the callback once the login broadcast arrives
    public BroadcastReceiver resultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            callback.onResult(result);
            activity.unregisterReceiver(resultReceiver);
        }
    };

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
        // The receiver unregisters itself on its first broadcast, so one result reaches the
        // callback per registration.
        activity.registerReceiver(resultReceiver, new IntentFilter("login_uniid"));
    }

    @Override
    public void finalize() throws Throwable {
        // Runs when the object is finalized, covering the case where no broadcast ever arrived.
        this.activity.unregisterReceiver(this.resultReceiver);
        super.finalize();
    }
}
