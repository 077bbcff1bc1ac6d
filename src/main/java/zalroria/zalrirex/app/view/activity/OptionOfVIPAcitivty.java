/*
 * Shows the VIP screen. It loads a fixed web page of VIP privileges and shows the user's name and
 * avatar, the current package with its renewal state, and buttons to buy VIP. initActivity sets up
 * the WebView. onResume recomputes the VIP-dependent visibility and then calls
 * setValueOptionOfVip, so the screen reflects the latest state each time it returns to the front.
 * All user and subscription data is read from static fields on MainActivity (mainUser, lastSku,
 * autoRenew) rather than passed in.
 */
package zalroria.zalrirex.app.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.yokara.v2.R;

import java.text.SimpleDateFormat;

import jp.wasabeef.glide.transformations.BlurTransformation;

import zalroria.zalrirex.app.view.base.BaseActivity;
import zalroria.zalrirex.app.view.dialog.FacebookConnectDialog;
import zalroria.zalrirex.app.view.googlepay.GooglePayVIPAcitivty;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.utils.ResUtils;

public class OptionOfVIPAcitivty extends BaseActivity {
    /**
     * These fields are assigned by the generated view binding and set to null by its unbind, so
     * they are usable only between those two calls.
     */
    @BindView(R.id.btnPayVip1)
    Button btnPayVip1;
    @BindView(R.id.btnPayVip)
    Button btnPayVip;
    @BindView(R.id.desVip)
    TextView desVip;
    @BindView(R.id.desSku)
    TextView desSku;
    @BindView(R.id.webViewOption)
    WebView webViewOption;
    @BindView(R.id.imgStateVip)
    ImageView imgStateVip;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.songName)
    TextView songName;
    @BindView(R.id.listImage)
    ImageView listImage;
    @BindView(R.id.listImageBg)
    ImageView listImageBg;
    @BindView(R.id.imgPlayOnline)
    ImageView imgPlayOnline;
    @BindView(R.id.name)
    TextView name;


    @Override
    public void initActivity() {
        name.setText(ResUtils.getString(this, R.string.option_vip_title));
        // The WebView AppCache (setAppCacheMaxSize/Path/Enabled) is gone from the platform since
        // API 33; the HTTP cache below does its work.
        webViewOption.getSettings().setAllowFileAccess(true);

        // Uses cached resources even when they are stale and goes to the network only when nothing
        // is cached, so the page can show offline after one load.
        webViewOption.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        // The progress bar becomes visible when a page starts and hidden when it finishes, so it
        // covers every navigation inside the WebView.
        webViewOption.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.INVISIBLE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning the default result lets the WebView load the clicked link itself
                // instead of handing it to another app.
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressBar.setVisibility(View.VISIBLE);
            }

        });
        // Scales the page so that 650 CSS pixels fill the screen width.
        webViewOption.setInitialScale(getScale());
        // setMixedContentMode exists only from API 21. Allowing mixed content lets http resources
        // load inside an https page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webViewOption.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webViewOption.loadUrl("https://academy.vipapp.example/vip-privilege");
    }

    /**
     * Fills the name, package text and images from MainActivity's static user and subscription
     * state. It is called at the end of each onResume.
     */
    public void setValueOptionOfVip() {
        if (MainActivity.mainUser != null && MainActivity.mainUser.name != null)
            songName.setText(MainActivity.mainUser.name);
        else
            songName.setText(getString(R.string.common_tobeupdate));
        // The package line is shown only when a last SKU is known and the user is currently VIP.
        // Otherwise it is hidden.
        if (MainActivity.lastSku != null) {
            if (Utils.isVipUser()) {
                desSku.setVisibility(View.VISIBLE);
            } else {
                desSku.setVisibility(View.GONE);
            }
            String package_name;
            String strRenew = getString(R.string.vip_renew);
            // Defaults to the renewing text and switches to the non-renewing text when autoRenew
            // is false.
            if (!MainActivity.autoRenew) {
                strRenew = getString(R.string.vip_no_renew);
            }
            package_name = getString(R.string.vip_package);
            // A duration suffix is appended only for these four exact SKU strings. For example,
            // "com.yokara.vip.3month" gives vip_package + vip_package_threemonth + " " + renew
            // text. Any other SKU leaves just the base package text.
            if (MainActivity.lastSku.compareTo("com.yokara.vip.1week") == 0) {
                package_name += getString(R.string.vip_package_oneweek);
            }
            if (MainActivity.lastSku.compareTo("com.yokara.vip.1month") == 0) {
                package_name += getString(R.string.vip_package_onemonth);
            }
            if (MainActivity.lastSku.compareTo("com.yokara.vip.3month") == 0) {
                package_name += getString(R.string.vip_package_threemonth);
            }
            if (MainActivity.lastSku.compareTo("com.yokara.vip.1year") == 0) {
                package_name += getString(R.string.vip_package_oneyear);
            }
            desSku.setText(package_name + " " + strRenew);
        } else {
            desSku.setVisibility(View.GONE);
        }

        // The same image link is loaded twice: once blurred (radius 25, downsampled by 3) as the
        // background, and once circle-cropped as the avatar.
        if (MainActivity.mainUser != null && MainActivity.mainUser.profileImageLink != null) {
            GlideApp.with(this.getApplicationContext())
                    .load(MainActivity.mainUser.profileImageLink)
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 3))
                            .placeholder(R.drawable.placeholder_rectangular))
                    .into(listImageBg);
            GlideApp.with(this.getApplicationContext())
                    .load(MainActivity.mainUser.profileImageLink)
                    .apply(new RequestOptions()
                            .circleCrop()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.drawable.placeholder_circle))
                    .into(listImage);
        } else {
            // With no user or no image link, bundled drawables are used for both the blurred
            // background and the avatar.
            GlideApp.with(this.getApplicationContext())
                    .load(R.drawable.bg_info_user)
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 3))
                            .placeholder(R.drawable.placeholder_circle))
                    .into(listImageBg);
            GlideApp.with(this.getApplicationContext())
                    .load(R.drawable.facebook_user)
                    .apply(new RequestOptions()
                            .circleCrop()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.drawable.placeholder_circle))
                    .into(listImage);
        }

    }

    // Initial zoom (in percent) that fits a 650px-wide page to the screen width
    private int getScale() {
        // Example: a screen 1080px wide gives 1080 / 650 ≈ 1.6615, which times 100 is 166.15 and
        // truncates to 166.
        Point size = Utils.getSize(this);
        Double width = new Double(size.x);
        Double val = new Double(width / new Double(650));
        val = val * 100d;
        return val.intValue();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Adds the flag on every resume; nothing in this activity clears it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        Utils.setSoundbaronImage(this, imgPlayOnline);
        // VIP users get the state icon and an expiry line, and btnPayVip is hidden. btnPayVip1
        // keeps whatever visibility the layout gives it.
        if (Utils.isVipUser()) {
            btnPayVip.setVisibility(View.GONE);
            desVip.setVisibility(View.VISIBLE);
            imgStateVip.setVisibility(View.VISIBLE);

            SimpleDateFormat dt = new SimpleDateFormat("dd/MM/yyyy");
            // Without an expiry date, only the label is shown. Otherwise the date follows it in
            // day/month/year form.
            if (MainActivity.mainUser.expiredDate != null) {
                desVip.setText(getString(R.string.option_vip_expired_date) + " " + dt.format(MainActivity.mainUser.expiredDate));
            } else {
                desVip.setText(getString(R.string.option_vip_expired_date));
            }
        } else {
            imgStateVip.setVisibility(View.GONE);
            btnPayVip.setVisibility(View.VISIBLE);
            desVip.setVisibility(View.GONE);
        }

        // Runs after the VIP check on every resume, so coming back from the purchase screen
        // refreshes the package text.
        setValueOptionOfVip();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_option_of_vip;
    }


    @OnClick({R.id.imgPlayOnline, R.id.lnPlayOnline})
    void lnPlayOnline() {
        // Opens the player on the recording currently held by the shared player in MainActivity.
        Utils.showPlayerWithChatRoom(this, MainActivity.zalrirexPlayer.currentRecording);
    }

    @OnClick({R.id.lnBack, R.id.btnBack})
    void btnBack() {
        finish();
    }

    @OnClick({R.id.btnPayVip, R.id.btnPayVip1})
    void btnPayVip() {
        // Buying needs a linked Facebook id. Without one, the connect dialog is shown instead of
        // the Google Pay screen.
        if (MainActivity.mainUser != null && MainActivity.mainUser.facebookId != null) {
            Intent intent = new Intent(this, GooglePayVIPAcitivty.class);
            startActivity(intent);
        } else {
            FacebookConnectDialog dialog = new FacebookConnectDialog(this);
            dialog.show();
        }
    }


}
