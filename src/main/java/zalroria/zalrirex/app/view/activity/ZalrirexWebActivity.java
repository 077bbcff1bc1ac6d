/*
 * Shows a web page inside the app, starting from the "url" extra, with three custom tabs. The
 * first tab returns to that URL, the second opens the cart page, and the third opens a ShopDialog
 * whose choices load other shop pages into the same WebView. A WebViewClient hands links with the
 * app's own scheme to HandleClickNotificationActivity and opens app-store links outside the
 * WebView. urlBase is the shared state: the home tab, a finished login page, an app-scheme link
 * and a result with request code 0 all reload it. On back or the home menu item, stopMusic
 * replaces the current page so any media it plays stops.
 */
package zalroria.zalrirex.app.view.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.yokara.v2.R;

import zalroria.zalrirex.app.view.base.BaseActivity;
import zalroria.zalrirex.app.view.dialog.ShopDialog;
import zalroria.zalrirex.app.view.handleclicknoti.HandleClickNotificationActivity;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.common.JavaScriptInterface;
import zalroria.zalrirex.common.Utils;

@SuppressLint("SetJavaScriptEnabled")
public class ZalrirexWebActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.imgPlayOnline)
    ImageView imgPlayOnline;
    @BindView(R.id.chatwithStore)
    ImageView chatwithStore;
    @BindView(R.id.lnMenuWebShop)
    LinearLayout lnMenuWebShop;
    @BindView(R.id.lineShop)
    View lineShop;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * True only when the "shop" extra is set; it reveals the shop menu, its divider and the chat
     * button.
     */
    private boolean isShop;
    /**
     * From the "isHideMore" extra; when true, the third tab is disabled.
     */
    private boolean isHideMore;
    /**
     * The starting URL after a scheme is added; reloaded whenever the code leaves a flow and needs
     * to return to the start page.
     */
    private String urlBase;

    @Override
    protected void onResume() {
        super.onResume();
        Utils.setSoundbaronImage(this, imgPlayOnline);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initActivity() {
        Bundle bundle = getIntent().getExtras();
        // Assumes the intent carries extras.
        urlBase = bundle.getString("url");

        if(urlBase!=null && !urlBase.contains("http://") && !urlBase.contains("https://")){
            urlBase = "http://" +urlBase;
        }

        isShop = bundle.getBoolean("shop",false);
        isHideMore = bundle.getBoolean("isHideMore",false);
        if(isShop){
            lnMenuWebShop.setVisibility(View.VISIBLE);
            lineShop.setVisibility(View.VISIBLE);
            chatwithStore.setVisibility(View.VISIBLE);
        }

        /*CHọn tabs layout*/
        RelativeLayout customTab = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        // Each tab gets its own inflated custom_tab view; tabs are added in order 0, 1, 2, and the
        // click listeners below select them by those indexes.
        TextView tvTextTab = customTab.findViewById(R.id.tvTextTab);
        ImageView imgIconTab = customTab.findViewById(R.id.imgIconTab);
        tvTextTab.setText(getString(R.string.zalrirex_store_home));
        imgIconTab.setImageResource(R.drawable.shop_home);
        tabLayout.addTab(tabLayout.newTab().setCustomView(customTab));

        RelativeLayout customTab1 = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        TextView tvTextTab1 = (TextView) customTab1.findViewById(R.id.tvTextTab);
        ImageView imgIconTab1 = (ImageView) customTab1.findViewById(R.id.imgIconTab);
        tvTextTab1.setText(getString(R.string.zalrirex_store_package));
        imgIconTab1.setImageResource(R.drawable.shop_cart);
        tabLayout.addTab(tabLayout.newTab().setCustomView(customTab1));

        RelativeLayout customTab2 = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        TextView tvTextTab2 = (TextView) customTab2.findViewById(R.id.tvTextTab);
        ImageView imgIconTab2 = (ImageView) customTab2.findViewById(R.id.imgIconTab);
        tvTextTab2.setText(getString(R.string.contest_details));
        imgIconTab2.setImageResource(R.drawable.shop_info);
        tabLayout.addTab(tabLayout.newTab().setCustomView(customTab2));
        // A disabled view takes taps without calling its click listener, so the popup cannot be
        // opened from this tab.
        if(isHideMore) {
            customTab2.setEnabled(false);
        }

        // The listeners sit on the custom views, so each one selects its tab by hand and then
        // loads that tab's content.
        customTab.setOnClickListener(v -> {
            tabLayout.getTabAt(0).select();
            webView.loadUrl(urlBase);

        });

        customTab1.setOnClickListener(v -> {
            tabLayout.getTabAt(1).select();
            webView.loadUrl("http://shop.example/mobile.php"+"?hideboxchat=true&route=checkout/cart");
        });

        customTab2.setOnClickListener(v -> {
            tabLayout.getTabAt(2).select();
            showPopUp();


        });

        // JavaScript and DOM storage are enabled here because the shop pages and the JavaInterface
        // bridge below rely on scripts.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webView.setVerticalScrollBarEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // (the WebView AppCache, setAppCacheEnabled, is gone from the platform since API 33)
        webView.getSettings().setLoadsImagesAutomatically(true);
        
        
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets a page loaded over https also load http resources; setMixedContentMode exists
            // only from Lollipop, hence the version check.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Delegates to the default handling, so page alerts behave as WebChromeClient
                // normally does.
                return super.onJsAlert(view, url, message, result);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // After a page whose URL contains "login_success.php" finishes, the WebView
                // returns to urlBase; the equality check stops an endless reload when urlBase is
                // that page itself.
                if(url.contains("login_success.php") && !url.equals(urlBase))
                webView.loadUrl(urlBase);
                // Hides the bar shown in onPageStarted and puts the page title in the header.
                progressBar.setVisibility(View.INVISIBLE);
                name.setText(view.getTitle());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A link with the app's scheme is passed as the "url" extra to
                // HandleClickNotificationActivity, and the WebView goes back to urlBase; returning
                // true keeps the WebView from loading the link itself.
                if (url.contains("zalrirex://")) {
                    Intent intent = new Intent(ZalrirexWebActivity.this, HandleClickNotificationActivity.class);
                    Bundle b = new Bundle();
                    b.putSerializable("url", url);
                    intent.putExtras(b);
                    startActivity(intent);
                    webView.loadUrl(urlBase);
                    return true;
                }
                if (url.contains("/store/apps/details?id=")) {
                    String marketURL = "/store/apps/details?id=";
                    // The id is everything after the marker, so a link ending in
                    // "details?id=a.b.c&x=1" gives "a.b.c&x=1".
                    String marketId = url.substring(url.indexOf(marketURL) + marketURL.length());
                    try {
                        Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                        marketIntent.setData(Uri.parse("market://details?id=" + marketId));
                        startActivity(marketIntent);
                        return true;
                    } catch (ActivityNotFoundException e) {
                        Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                        marketIntent.setData(Uri.parse(url));
                        startActivity(marketIntent);
                        return true;
                    }
                } else {
                    //Call super for other links
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressBar.setVisibility(View.VISIBLE);
            }
        });
        // Starts the first load; every later navigation goes through the client set above.
        webView.loadUrl(urlBase);
        // Exposes a JavaScriptInterface to page scripts under the name JavaInterface.
        webView.addJavascriptInterface(new JavaScriptInterface(this), "JavaInterface");
        webView.requestFocus(View.FOCUS_DOWN);
        // Gives the WebView focus on touch down and up when it lacks it; returning false lets the
        // WebView still process the touch normally.
        webView.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_UP:
                    if (!v.hasFocus()) {
                        v.requestFocus();
                    }
                    break;
            }
            return false;
        });
    }

    @OnClick(R.id.chatwithStore)
    void chatwithStore() {
        // Shows a notice first, then tries the app-scheme URI; when no activity handles that
        // scheme, it falls back to the web address.
        Utils.displayMessage(this, R.string.msg_info_connecting_with_store);
        try{
            startActivity( new Intent(Intent.ACTION_VIEW, Uri.parse("fb-messenger://user/MESSENGER_PAGE_ID")));
        } catch (ActivityNotFoundException ex){
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://m.me/MESSENGER_PAGE_ID")));
        }
    }

    @Override
    public void onBackPressed() {
        // The activity starts finishing first, then stopMusic swaps out the page so its media
        // stops.
        super.onBackPressed();
        stopMusic();
    }

    public void stopMusic() {
        try {
            // Loading another page unloads the current one and any media it plays; if loadUrl
            // throws, WebView.onPause is called by reflection instead.
            webView.loadUrl("file:///android_asset/nonexistent.html");
        } catch (Exception e) {
            try {
                Class.forName("android.webkit.WebView").getMethod("onPause", (Class[]) null).invoke(webView, (Object[]) null);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home button stops page audio before finishing, as onBackPressed does.
            case android.R.id.home:
                stopMusic();
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and blanks the page, so the old page stops.
        webView.loadUrl("about:blank");
    }

    @OnClick({R.id.imgPlayOnline, R.id.lnPlayOnline})
    void lnPlayOnline() {
        // Takes the current recording from the static player held by MainActivity.
        Utils.showPlayerWithChatRoom(this, MainActivity.zalrirexPlayer.currentRecording);
    }

    @OnClick({R.id.lnBack, R.id.btnBack})
    void btnBack() {
        finish();
    }

    void showPopUp() {
        try {
            // Each dialog choice either loads another shop page into this WebView or, for the
            // hotline, asks for confirmation first; any exception is passed to
            // Utils.handleException.
            ShopDialog shopDialog = new ShopDialog(this);
            shopDialog.setShopListener(new ShopDialog.ShopListener() {
                @Override
                public void onIntro() {
                    webView.loadUrl("http://shop.example/gioi-thieu?hideboxchat=true");
                }

                @Override
                public void onPayment() {
                    webView.loadUrl("http://shop.example/chinh-sach-giao-hang?hideboxchat=true");
                }

                @Override
                public void onOrder() {
                    webView.loadUrl("http://shop.example/mobile.php?hideboxchat=true&route=account/order");

                }

                @Override
                public void onHotline() {
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(ZalrirexWebActivity.this);
                    builder1.setTitle(getResources().getString(R.string.common_notice));
                    builder1.setMessage(getResources().getString(R.string.msg_info_shop_hotline));
                    builder1.setPositiveButton(
                            getResources().getString(R.string.common_yes),
                            (dialog, id) -> {
                                // ACTION_DIAL only opens the dialer with the number filled in; the
                                // user still places the call.
                                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                                callIntent.setData(Uri.parse("tel:0123456789"));
                                callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(callIntent);
                            });

                    builder1.setNegativeButton(
                            getResources().getString(R.string.common_no),
                            null);

                    builder1.show();
                }

                @Override
                public void onFressher() {
                    webView.loadUrl("http://shop.example/ctv?hideboxchat=true");
                }
            });
            shopDialog.show();
        } catch (Exception ex) {
            Utils.handleException(ex);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 is handled; it reloads urlBase whatever the result code is.
        switch (requestCode) {
            case 0:
               webView.loadUrl(urlBase);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }
}
