package cynerix.ui.recovery;

import static org.junit.Assert.assertNull;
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
import com.velverio.uniid.view.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.function.BooleanSupplier;

import app.accuracy.OtpFragment;
import app.auth.login.LoginAccountFragment;
import app.common.session.SessionInfo;
import app.databinding.CynerixLayoutLoginAccountBinding;
import app.databinding.CynerixLayoutRecoveryBinding;
import app.databinding.ScreenBinding2;
import app.login.ui.LoginFragment;
import server.LocalServer;
import server.Store;
import server.routes.P8Routes;

/** Account recovery from the password step of the sign-in: the code goes to the channel chosen. */
@RunWith(RobolectricTestRunner.class)
public class RecoveryFragmentTest {
    private MainActivity activity;

    @Before
    public void start() {
        LocalServer.start();
        Store.clear();
        SessionInfo.instance = null;
        // a device has an ANDROID_ID; Robolectric's starts empty
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
    }

    @After
    public void stop() {
        ShadowLooper.idleMainLooper();
        Store.clear();
        SessionInfo.instance = null;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    private Fragment top() {
        List<Fragment> shown = activity.getSupportFragmentManager().getFragments();
        return shown.isEmpty() ? null : shown.get(shown.size() - 1);
    }

    @SuppressWarnings("unchecked")
    private <T extends ViewDataBinding> T screen(Class<? extends Fragment> type) throws InterruptedException {
        waitFor(() -> type.isInstance(top()) && top().getView() != null);
        return (T) DataBindingUtil.getBinding(top().getView());
    }

    private static void click(View view) {
        ShadowLooper.idleMainLooper();
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void forgottenPasswordSendsACodeToThePhoneChosen() throws InterruptedException {
        JsonObject user = new JsonObject();
        user.addProperty("username", "lan");
        user.addProperty("phone", "2055512345");
        user.addProperty("email", "lanlanlan@gmail.com");
        user.addProperty("password", "secret123");
        P8Routes.addUser(user);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("unitelsdk://login?clientId=demo&redirectUri=demo%3A%2F%2Fdone"));
        activity = Robolectric.buildActivity(MainActivity.class, link).setup().get();
        ScreenBinding2 signIn = screen(LoginFragment.class);
        signIn.txtAccount.setText("2055512345");
        click(signIn.btnConfirm);
        CynerixLayoutLoginAccountBinding account = screen(LoginAccountFragment.class);
        click(account.btnForgotPassword);

        CynerixLayoutRecoveryBinding recovery = screen(RecoveryFragment.class);
        assertTrue(recovery.radioGetVerifiPhone.getText().toString().contains("******45"));
        click(recovery.btnNext);
        assertTrue(top() instanceof RecoveryFragment);
        assertNull(P8Routes.lastOtp("lan"));

        recovery.radioGetVerifiPhone.setChecked(true);
        click(recovery.btnNext);
        screen(OtpFragment.class);
        assertNotNull(P8Routes.lastOtp("lan"));
    }
}
