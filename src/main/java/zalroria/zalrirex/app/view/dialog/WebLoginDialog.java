/*
 * Shows a login page in a WebView and hands the result back to the app through a JavaScript
 * bridge. The WebViewClient records the URL of each page as it starts and finishes. When the page
 * script calls onGetOAuthComplete, the bridge checks that URL against the login origin before
 * passing the message to the listener and closing the dialog. Setting the listener also shows the
 * dialog.
 */
package zalroria.zalrirex.app.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.yokara.v2.R;

public class WebLoginDialog extends Dialog {
    private static final String LOGIN_URL = "https://www.karaoke-service.example/loginforapp.jsp";
    private setLoginSuccessListener loginSuccessListener;
    /**
     * Volatile because the WebViewClient writes it on the UI thread while JavaScript bridge
     * methods read it on a WebView background thread.
     */
    private volatile String currentPageUrl;

    public void setLoginSuccessListener(setLoginSuccessListener listener) {
        this.loginSuccessListener = listener;
        show();
    }

    public WebLoginDialog(Context context) {
        super(context);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout loginLayout = (LinearLayout) inflater.inflate(R.layout.dialog_weblogin, null);
        setContentView(loginLayout);
        ImageView exit = loginLayout.findViewById(R.id.exit);
        exit.setOnClickListener(view -> dismiss());
        LinearLayout lnExit = loginLayout.findViewById(R.id.lnExit);
        lnExit.setOnClickListener(view -> dismiss());
        final WebView webLogin = loginLayout.findViewById(R.id.webLogin);
        ProgressBar progressBarWebLogin = loginLayout.findViewById(R.id.progressBarWebLogin);


        // JavaScript must be on for the page to call the bridge added below.
        webLogin.getSettings().setJavaScriptEnabled(true);
        webLogin.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webLogin.setVerticalScrollBarEnabled(true);
        webLogin.getSettings().setDomStorageEnabled(true);
        webLogin.getSettings().setAppCacheEnabled(true);
        webLogin.getSettings().setLoadsImagesAutomatically(true);
        webLogin.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Mixed-content control exists from API 21; NEVER_ALLOW blocks http resources inside the
        // https page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webLogin.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webLogin.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });

        // Pages see this object as window.WebLoginInterface, and only its methods annotated with
        // JavascriptInterface can be called.
        webLogin.addJavascriptInterface(new WebLoginInterface(context), "WebLoginInterface");

        webLogin.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                // Both callbacks update the URL, so the bridge check sees the page being loaded as
                // soon as navigation starts, not only after it finishes.
                currentPageUrl = url;
                progressBarWebLogin.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                currentPageUrl = url;
            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

        });

        webLogin.loadUrl(LOGIN_URL);
    }

    /**
     * Compares only scheme and host. An https page on the same host as LOGIN_URL passes with any
     * path and in any letter case, while an http page, another host, or a null URL before any page
     * has started returns false.
     */
    private static boolean isLoginOrigin(String url) {
        if (url == null) {
            return false;
        }
        Uri page = Uri.parse(url);
        Uri login = Uri.parse(LOGIN_URL);
        return "https".equalsIgnoreCase(page.getScheme())
                && login.getHost() != null
                && login.getHost().equalsIgnoreCase(page.getHost());
    }

    public class WebLoginInterface {

        private Context context;

        public WebLoginInterface(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void onGetOAuthComplete(final String message) {

            // Messages from a page outside the login origin are dropped silently: the listener
            // isn't called and the dialog stays open.
            if (!isLoginOrigin(currentPageUrl)) {
                return;
            }
            if (loginSuccessListener != null) {
                loginSuccessListener.onSuccess(message);
            }
            // Dismisses even when no listener is set.
            dismiss();

        }
    }

    public interface setLoginSuccessListener {
        void onSuccess(String message);
    }
}
