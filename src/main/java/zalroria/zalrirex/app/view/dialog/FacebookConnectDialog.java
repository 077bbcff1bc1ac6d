/*
 * Shows a sign-in dialog with Google, Zalo, web-based Facebook and phone options, or a logout
 * panel when the current user already has a Facebook id. Every handler casts the context to
 * BaseActivity, so the dialog must be built with such an activity, and each one dismisses the
 * dialog after handing work over. Google results go back to that activity through request code 11.
 * Zalo results arrive through the inner LoginListener, which forwards them to the activity's
 * presenter. Web login tokens go to the activity's loginFacebook.
 */
package zalroria.zalrirex.app.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.yokara.v2.R;
import com.zing.zalo.zalosdk.oauth.LoginVia;
import com.zing.zalo.zalosdk.oauth.OAuthCompleteListener;
import com.zing.zalo.zalosdk.oauth.OauthResponse;
import com.zing.zalo.zalosdk.oauth.ValidateOAuthCodeCallback;
import com.zing.zalo.zalosdk.oauth.ZaloSDK;

import java.util.Arrays;

import zalroria.zalrirex.app.view.accountkit.InformationAccounkitActivity;
import zalroria.zalrirex.app.view.activity.ZalrirexWebActivity;
import zalroria.zalrirex.app.view.base.BaseActivity;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.dagger.module.GlideApp;

public class FacebookConnectDialog extends Dialog implements ValidateOAuthCodeCallback {
    private Context mContext;
    /**
     * Static, so one flag is shared by every instance of this dialog: show sets it and dismiss
     * clears it.
     */
    private static boolean showed;
    private LoginListener listener;

    public FacebookConnectDialog(final Context context) {
        super(context);
        this.mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);

        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        final LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.facebook_connect, null);
        // Asks Google for an ID token and the email address, so the result returned to the
        // activity carries both.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com")
                .requestEmail()
                .build();
        mGoogleSignInClient = GoogleSignIn.getClient(this.mContext, gso);
        // The listener outlives the dialog, because Zalo's callbacks arrive after the Zalo button
        // has already dismissed it.
        listener = new LoginListener(mContext);
        ImageView exit = layout.findViewById(R.id.exit);
        ImageView logo = layout.findViewById(R.id.imageView1);
        TextView tvPolicy = layout.findViewById(R.id.tvPolicy);
        TextView tvLoginwithWeb = layout.findViewById(R.id.tvLoginwithWeb);
        tvLoginwithWeb.setText(HtmlCompat.fromHtml(mContext.getString(R.string.common_id_old_zalrirex), HtmlCompat.FROM_HTML_MODE_LEGACY));
        tvPolicy.setText(HtmlCompat.fromHtml(mContext.getString(R.string.common_login_with_app_des), HtmlCompat.FROM_HTML_MODE_LEGACY));
        // Opens the in-app web activity, passing the privacy page address under the "url" extra.
        tvPolicy.setOnClickListener(view -> {
            Intent myIntent = new Intent(mContext, ZalrirexWebActivity.class);
            Bundle b = new Bundle();
            b.putString("url", "https://www.karaoke-app.example/chinh-sach-rieng-tu");
            myIntent.putExtras(b);
            mContext.startActivity(myIntent);
        });
        GlideApp.with(this.mContext).load(R.drawable.ic_launcher).into(logo);
        exit.setOnClickListener(v -> dismiss());
        android.widget.Button googleButton = layout.findViewById(R.id.googlebutton);
        // The sign-in screen is started from the host activity, so its result reaches that
        // activity's onActivityResult and not this dialog.
        googleButton.setOnClickListener(view -> {
            Intent signInIntent = mGoogleSignInClient.getSignInIntent();
            // 11: request code of the Google sign-in result
            ((BaseActivity) mContext).startActivityForResult(signInIntent, 11);
            dismiss();
        });
        android.widget.Button zaloButton = layout.findViewById(R.id.zalobutton);
        zaloButton.setOnClickListener(view -> {
            // The current Zalo session is cleared before authenticate runs, so each tap starts
            // signed out; the outcome comes back through listener.
            ZaloSDK.Instance.unauthenticate();
            ZaloSDK.Instance.authenticate((BaseActivity) mContext, LoginVia.APP_OR_WEB, listener);
            dismiss();
        });
        loginButton = layout.findViewById(R.id.login_button);
        // On success WebLoginDialog hands back a token, which goes to the host activity's
        // loginFacebook before this dialog closes.
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new WebLoginDialog(mContext).setLoginSuccessListener(token -> {
                    ((BaseActivity) mContext).loginFacebook(token);
                    dismiss();
                });
            }
        });
        Button mobileButton = layout.findViewById(R.id.mobile_button);
        mobileButton.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, InformationAccounkitActivity.class);
            mContext.startActivity(intent);
            dismiss();
        });
        final LinearLayout lnLogin = layout.findViewById(R.id.lnLogin);
        final LinearLayout lnLogout = layout.findViewById(R.id.lnLogout);
        final Button logoutButton = layout.findViewById(R.id.logout);
        // Logout clears the Facebook SDK session first, then runs the player's logout routine.
        logoutButton.setOnClickListener(v -> {
            LoginManager.getInstance().logOut();
            MainActivity.zalrirexPlayer.logoutExe();
            dismiss();
        });
        // Any exception here, such as from a null mainUser, is swallowed, and the views keep the
        // visibility set in the layout file.
        try {
            if (MainActivity.mainUser.facebookId != null) {
                lnLogin.setVisibility(View.GONE);
                tvPolicy.setVisibility(View.GONE);
                lnLogout.setVisibility(View.VISIBLE);
            } else {
                lnLogin.setVisibility(View.VISIBLE);
                tvPolicy.setVisibility(View.VISIBLE);
                lnLogout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // ignore
        }
        setContentView(layout);
    }

    Button loginButton;
    GoogleSignInClient mGoogleSignInClient;

    private void loginWithFacebook(View v) {
        LoginManager.getInstance().logInWithReadPermissions((BaseActivity) mContext, Arrays.asList("public_profile", "email"));
        dismiss();
    }

    /**
     * Both checks read the shared flag. When it is clear, this dialog is shown and the flag set.
     * When it is set, this dialog is still shown if it is not on screen, so a second instance also
     * appears.
     */
    @Override
    public void show() {
        if (!showed) {
            super.show();
            showed = true;
        }
        if (!isShowing() && showed) {
            super.show();
        }
    }

    /**
     * Clears the shared flag even when another instance is still on screen.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        showed = false;
    }

    private class LoginListener extends OAuthCompleteListener {
        private Context ctx;

        LoginListener(Context ctx) {
            this.ctx = ctx;
        }

        @Override
        public void onSkipProtectAcc(Dialog dialog) {
            dialog.dismiss();
        }

        @Override
        public void onProtectAccComplete(int resultCode, String message, Dialog dialog) {
            // Only result code 0 dismisses the protect-account dialog. The message is shown for
            // every code.
            if (resultCode == 0) {
                ZaloSDK.Instance.isAuthenticate((b, i1, l, s1) -> {
                });
                dialog.dismiss();
            }
            Utils.displayMessage(ctx, message);
        }

        /**
         * The SDK's code and message go only to the superclass; the user sees the fixed
         * connect-error string.
         */
        @Override
        public void onAuthenError(int errorCode, String message) {
            super.onAuthenError(errorCode, message);
            Utils.displayMessage(ctx, ctx.getString(R.string.msg_error_connect_facebook));
        }

        /**
         * The Zalo OAuth code goes to the host activity's presenter, which carries on with the
         * connection.
         */
        @Override
        public void onGetOAuthComplete(OauthResponse response) {
            super.onGetOAuthComplete(response);
            ((BaseActivity) mContext).basePresenter.connectUsingZalo(mContext, response.getOauthCode());
        }
    }

    @Override
    public void onValidateComplete(boolean b, int i, long l, String s) {

    }
}
