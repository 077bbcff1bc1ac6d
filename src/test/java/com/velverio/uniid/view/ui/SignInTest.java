/*
 * Drives MainActivity's sign-in screens under Robolectric against a local server, through static
 * helpers that RecoveryFragmentTest reuses. openSignIn starts the activity from a link, screen
 * waits until a fragment of the wanted class is on top with its view and returns that view's data
 * binding, and click runs the main looper before and after each click. Every test starts the
 * server and wipes the shared static state (the store, the session instance and the web sign-in
 * result) before and after it runs. Outcomes are read from the bindings, the store, the session,
 * SignInRoutes.lastOtp and whether the activity is finishing.
 */
package com.velverio.uniid.view.ui;

import static org.junit.Assert.assertEquals;
import static start.Device.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;


import app.R;
import app.auth.login.LoginAccountFragment;
import app.common.session.SessionInfo;
import app.account.password.ChangePasswordFragment;
import app.databinding.AccountFormBinding;
import app.databinding.CynerixLayoutLoginAccountBinding;
import app.databinding.CynerixLayoutPrivacyAndTermsBinding;
import app.databinding.CynerixLayoutRecoveryBinding;
import app.databinding.PhoneInputBinding;
import app.databinding.OtpInputBinding;
import app.databinding.RegisterFormBinding;
import app.databinding.ScreenBinding2;
import app.login.ui.LoginFragment;
import app.login.web.WebLogin;
import app.phone.verify.OtpFragment;
import app.privacy.PrivacyFragment;
import app.register.ui.SignUpFragment;
import server.LocalServer;
import server.Store;
import cynerix.ui.recovery.RecoveryFragment;
import server.routes.SignInRoutes;
import zalroria.zalrirex.app.view.Clicks;

/**
 * The sign-in SDK from its start (MainActivity opened by a client's sign-in link), against the
 * local server: an account signs in with its password (a wrong one is refused) or with the code
 * sent to it, an unknown one is not found, a forgotten password is replaced, a new account signs up
 * with a phone number (a wrong code is refused) and consents to the terms, and a web sign-in's token returns to the host.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * Set by each test that opens the sign-in, so that the waitFor lambdas can read it through the
     * test instance.
     */
    private MainActivity activity;

    @Before
    public void start() {
        LocalServer.start();
        // The store, session and result are static, so anything a previous test left there would
        // leak into this one unless it is cleared first.
        clear();
        // a device has an id (Robolectric's has none)
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device1");
    }

    @After
    public void stop() {
        Clicks.endScreens();
        // Clearing again after the test keeps a finished session or result from reaching whichever
        // test class runs next.
        clear();
    }

    /** No accounts on the local server, no session, no sign-in result. */
    public static void clear() {
        // RecoveryFragmentTest calls this from its own set-up and tear-down, so it must stay
        // public and static.
        Store.clear();
        SessionInfo.instance = null;
        WebLogin.result = null;
    }

    /** The screen on top once it is shown, and its binding. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T screen(MainActivity activity, Class<? extends Fragment> type) throws InterruptedException {
        // Needs all three conditions: the wanted class on top, and a created view, because
        // getBinding below reads that view.
        waitFor("the screen", () -> top(activity) != null && type.isInstance(top(activity)) && top(activity).getView() != null);
        // The cast is unchecked, so the binding type the caller assigns to must match the
        // fragment's layout or the assignment fails with a ClassCastException.
        return (T) DataBindingUtil.getBinding(top(activity).getView());
    }

    public static Fragment top(MainActivity activity) {
        java.util.List<Fragment> shown = activity.getSupportFragmentManager().getFragments();
        // The last fragment in the manager's list is treated as the one on top; with no fragments
        // added yet the answer is null, which screen's wait tolerates.
        return shown.isEmpty() ? null : shown.get(shown.size() - 1);
    }

    /** The sign-in as a client's link opens it. */
    public static MainActivity openSignIn() {
        // The redirect URI is percent-encoded so that its colon and slashes stay inside the one
        // query value.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("unitelsdk://login?clientId=demo&redirectUri=demo%3A%2F%2Fdone"));
        return Robolectric.buildActivity(MainActivity.class, link).setup().get();
    }

    public static JsonObject addUser(String username, String phone, String password) {
        JsonObject user = new JsonObject();
        user.addProperty("username", username);
        user.addProperty("phone", phone);
        // With a null password the account is stored with no password field at all, which is the
        // case the code-only sign-in test needs.
        if (password != null) user.addProperty("password", password);
        return SignInRoutes.addUser(user);
    }

    /** The account's password step, reached from the sign-in by its phone number. */
    public static CynerixLayoutLoginAccountBinding account(MainActivity activity, String phone) throws InterruptedException {
        ScreenBinding2 signIn = screen(activity, LoginFragment.class);
        signIn.txtAccount.setText(phone);
        // The sign-in screen is found by the phone number, so the next screen is the password step
        // for that account.
        click(signIn.btnConfirm);
        return screen(activity, LoginAccountFragment.class);
    }

    public static void click(View view) {
        // Idling before the click runs any work still posted from showing the screen, and idling
        // after runs what the click posts, so callers can check results at once.
        ShadowLooper.idleMainLooper();
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void accountSignsInWithItsPasswordAfterAWrongOne() throws InterruptedException {
        addUser("lan", "2055512345", "secret123");
        CynerixLayoutLoginAccountBinding account = account(activity = openSignIn(), "2055512345");

        account.passwordInput.setText("secret999");
        // A wrong password must leave the activity open and show the password-invalid text; the
        // right one then finishes it.
        click(account.btnNextLogin);
        waitFor("the password error", () -> account.txtPasswordError.getText().length() > 0);
        assertEquals(activity.getString(R.string.cynerix_passwordinvalid), account.txtPasswordError.getText().toString());
        assertFalse(activity.isFinishing());

        account.passwordInput.setText("secret123");
        click(account.btnNextLogin);
        waitFor("the screen to finish", () -> activity.isFinishing());
        assertNotNull(WebLogin.result);
        // The local server's tokens are expected to begin with "tok", which shows the session
        // holds the server's answer.
        assertTrue(SessionInfo.getInstance().accessToken.startsWith("tok"));
    }

    @Test
    public void accountWithoutPasswordSignsInWithTheCodeSentToIt() throws InterruptedException {
        addUser("binh", "2055511111", null);
        CynerixLayoutLoginAccountBinding account = account(activity = openSignIn(), "2055511111");
        // The account has no password, so reaching its step is expected to make the server send a
        // code; the test waits until one is recorded for "binh".
        waitFor("the code", () -> SignInRoutes.lastOtp("binh") != null);
        String code = SignInRoutes.lastOtp("binh");

        // Picks a code that is sure to differ from the real one: "111111" if the sent code happens
        // to be "000000", otherwise "000000".
        account.edtOtp.setText(code.equals("000000") ? "111111" : "000000");
        // There is no click here: typing into the code field is what submits it, so the test only
        // waits for the error text.
        waitFor("the code error", () -> account.txtOtpError.getText().length() > 0);
        assertEquals(activity.getString(R.string.cynerix_otp_not_correct), account.txtOtpError.getText().toString());

        account.edtOtp.setText(code);
        waitFor("the screen to finish", () -> activity.isFinishing());
        assertNotNull(WebLogin.result);
    }

    @Test
    public void unknownAccountIsNotFound() throws InterruptedException {
        activity = openSignIn();
        ScreenBinding2 signIn = screen(activity, LoginFragment.class);
        // No account has been added, so any identifier is unknown; the error must appear and the
        // sign-in screen must stay on top.
        signIn.txtAccount.setText("nobody@example.com");
        click(signIn.btnConfirm);
        waitFor("the account error", () -> signIn.txtAccountErrorText.getText().length() > 0);
        assertEquals(activity.getString(R.string.cynerix_account_doesnt_exist), signIn.txtAccountErrorText.getText().toString());
        assertTrue(top(activity) instanceof LoginFragment);
    }

    @Test
    public void forgottenPasswordIsReplacedWithTheCodeSentToThePhone() throws InterruptedException {
        addUser("lan", "2055512345", "secret123");
        CynerixLayoutLoginAccountBinding account = account(activity = openSignIn(), "2055512345");
        click(account.btnForgotPassword);
        CynerixLayoutRecoveryBinding recovery = screen(activity, RecoveryFragment.class);
        // Choosing the phone channel before Next is required; with no channel chosen the recovery
        // screen stays put (see RecoveryFragmentTest).
        recovery.radioGetVerifiPhone.setChecked(true);
        click(recovery.btnNext);

        PhoneInputBinding otp = screen(activity, app.accuracy.OtpFragment.class);
        // Entering the code sent to "lan" moves straight on to the new-password form.
        otp.edtConfirmCode.setText(SignInRoutes.lastOtp("lan"));
        AccountFormBinding form = screen(activity, ChangePasswordFragment.class);
        form.passwordInput.setText("newpass123");
        form.emailInput.setText("newpass123");
        click(form.submitButton);
        // Only one user exists in this test, so the first match of the always-true filter is that
        // user.
        waitFor("the new password", () -> "newpass123".equals(Store.first("uniidUsers", u -> true).get("password").getAsString()));
    }

    @Test
    public void webSignInReturnsItsTokenToTheHost() throws InterruptedException {
        // This link carries a WEB type and a token, as a web sign-in coming back would, instead of
        // a client id.
        Intent back = new Intent(Intent.ACTION_VIEW, Uri.parse("unitelsdk://login?type=WEB&token=web-token-1"));
        activity = Robolectric.buildActivity(MainActivity.class, back).setup().get();
        // The token must land both in WebLogin.result and in the session's access token, and the
        // activity finishes without any screen being used.
        waitFor("the screen to finish", () -> activity.isFinishing());
        assertEquals("web-token-1", WebLogin.result);
        assertEquals("web-token-1", SessionInfo.getInstance().accessToken);
    }

    @Test
    public void newAccountSignsUpWithThePhoneCode() throws InterruptedException {
        activity = openSignIn();
        ScreenBinding2 signIn = screen(activity, LoginFragment.class);
        click(signIn.btnCreateAcc);
        RegisterFormBinding form = screen(activity, SignUpFragment.class);
        form.edtPhoneNumber.setText("2055598765");
        form.edtName.setText("minh");
        form.edtPassword.setText("goodpass1");
        form.edtConfirmPassword.setText("goodpass1");
        click(form.btnSignUp);

        OtpInputBinding otp = screen(activity, OtpFragment.class);
        // Signing up stores one registration; its transaction id is the key the sent code is
        // recorded under.
        JsonObject registration = Store.first("uniidRegistrations", r -> true);
        String code = SignInRoutes.lastOtp(registration.get("transactionId").getAsString());
        // Same wrong-code choice as in the code sign-in test, so the first entry is always
        // refused.
        otp.edtConfirmCode.setText(code.equals("000000") ? "111111" : "000000");
        waitFor("the code error", () -> otp.txtOtpError.getText().length() > 0);
        assertEquals(activity.getString(R.string.cynerix_otp_not_correct), otp.txtOtpError.getText().toString());
        otp.edtConfirmCode.setText(code);
        // The user only exists once the right code has been accepted, matched here by the phone
        // number given on the form.
        waitFor("the new user", () -> Store.first("uniidUsers", u -> "2055598765".equals(u.get("phone").getAsString())) != null);

        // the new account consents to the terms, then goes back to the host
        CynerixLayoutPrivacyAndTermsBinding terms = screen(activity, PrivacyFragment.class);
        click(terms.btnAgree);
        // Agreeing is what reveals the button that leads back; pressing it finishes the activity.
        assertEquals(View.VISIBLE, terms.btnNavigateLogin.getVisibility());
        click(terms.btnNavigateLogin);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void signInLinkKeepsValuesThatHoldAnEqualsSign() {
        // Each pair is expected to be split at its first equals sign only, and a key with nothing
        // after the sign maps to an empty string.
        java.util.Map<String, String> params = app.login.web.UriUtils.parseParams(
                Uri.parse("unitelsdk://redirectUri=https://app.example/cb?k=v&state=ab==&clientId="));
        assertEquals("https://app.example/cb?k=v", params.get("redirectUri"));
        assertEquals("", params.get("clientId"));
        assertEquals("ab==", params.get("state"));
    }

    @Test
    public void codeScreenMasksAShortEmail() {
        assertEquals("***ab@mail.example", new app.accuracy.OtpFragment().maskEmail("ab@mail.example"));
    }
}
