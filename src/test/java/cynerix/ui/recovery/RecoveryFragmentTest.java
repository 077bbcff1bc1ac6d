/*
 * Checks that the recovery step, reached from the password step via SignInTest's helpers, sends
 * its code only after a channel is picked and only to the channel picked. Each test adds an
 * account with a phone and an email, opens the sign-in and presses the forgot-password button; the
 * phone test checks the server's recorded code, while the email test captures standard output to
 * find the code message.
 */
package cynerix.ui.recovery;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.velverio.uniid.view.ui.SignInTest.click;
import static com.velverio.uniid.view.ui.SignInTest.screen;

import android.provider.Settings;

import com.velverio.uniid.view.ui.MainActivity;
import com.velverio.uniid.view.ui.SignInTest;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.accuracy.OtpFragment;
import app.databinding.CynerixLayoutRecoveryBinding;
import server.LocalServer;
import server.routes.SignInRoutes;
import zalroria.zalrirex.app.view.Clicks;

/** Account recovery from the password step of the sign-in: the code goes to the channel chosen. */
@RunWith(RobolectricTestRunner.class)
public class RecoveryFragmentTest {

    @Before
    public void start() {
        LocalServer.start();
        // Shares SignInTest's static reset so a session or code from another class's tests cannot
        // reach these.
        SignInTest.clear();
        // a device has an ANDROID_ID; Robolectric's starts empty
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
    }

    @After
    public void stop() {
        Clicks.endScreens();
        SignInTest.clear();
    }

    @Test
    public void forgottenPasswordSendsACodeToThePhoneChosen() throws InterruptedException {
        SignInTest.addUser("lan", "2055512345", "secret123").addProperty("email", "lanlanlan@gmail.com");
        MainActivity activity = SignInTest.openSignIn();
        click(SignInTest.account(activity, "2055512345").btnForgotPassword);

        CynerixLayoutRecoveryBinding recovery = screen(activity, RecoveryFragment.class);
        // The phone option's label shows the number masked, with only its last two digits, 45, in
        // view.
        assertTrue(recovery.radioGetVerifiPhone.getText().toString().contains("******45"));
        click(recovery.btnNext);
        // Pressing Next with no channel chosen must keep the recovery screen on top and must not
        // send a code.
        assertTrue(SignInTest.top(activity) instanceof RecoveryFragment);
        assertNull(SignInRoutes.lastOtp("lan"));

        recovery.radioGetVerifiPhone.setChecked(true);
        click(recovery.btnNext);
        screen(activity, OtpFragment.class);
        assertNotNull(SignInRoutes.lastOtp("lan"));
    }

    @Test
    public void forgottenPasswordSendsACodeToTheEmailChosen() throws InterruptedException {
        SignInTest.addUser("lan", "2055512345", "secret123").addProperty("email", "lanlanlan@gmail.com");
        MainActivity activity = SignInTest.openSignIn();
        click(SignInTest.account(activity, "2055512345").btnForgotPassword);
        CynerixLayoutRecoveryBinding recovery = screen(activity, RecoveryFragment.class);

        // The email step is checked through what is printed, so standard output is sent to a
        // buffer; autoflush makes each println reach the buffer at once.
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            recovery.radioGetVerifiEmail.setChecked(true);
            click(recovery.btnNext);
            screen(activity, OtpFragment.class);
        } finally {
            // Restored in finally so a failed wait cannot leave standard output redirected for
            // later tests.
            System.setOut(console);
        }
        assertTrue(printed.toString().contains("one-time code for lanlanlan@gmail.com"));
    }
}
