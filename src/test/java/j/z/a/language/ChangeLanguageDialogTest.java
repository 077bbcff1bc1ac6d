/*
 * Checks the language dialog shown over the sign-in screen. With a language checked, Apply makes
 * it the app language, runs the callback once and closes the dialog. With none checked, the click
 * changes nothing. open() starts MainActivity from a sign-in link, waits for LoginFragment in
 * contentFrame, shows the two-action option dialog on it and returns the ChangeLanguageDialog it
 * added. start() and stop() set and restore shared static state: the session, a device id and the
 * default Locale.
 */
package j.z.a.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import com.velverio.uniid.view.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import app.R;
import app.common.session.SessionInfo;
import app.login.ui.LoginFragment;
import app.navigation.NavigationKt;
import server.LocalServer;
import zalroria.zalrirex.app.view.Clicks;

/** The language choice of the sign-in (the confirm screen's "choose language"). */
@RunWith(RobolectricTestRunner.class)
public class ChangeLanguageDialogTest {
    /**
     * Captured when the test object is built, before start() forces English, so stop() can restore
     * the JVM-wide default for later tests.
     */
    private final Locale before = Locale.getDefault();
    private MainActivity activity;

    @Before
    public void start() {
        LocalServer.start();
        // SessionInfo.instance is static, so it is cleared before and after each test to keep one
        // test's session out of the next.
        SessionInfo.instance = null;
        // Robolectric's secure settings hold no ANDROID_ID, so one is put in.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        // English is why rbEnglish starts checked and why the second test expects "en" to stay.
        Locale.setDefault(Locale.ENGLISH);
    }

    @After
    public void stop() {
        Clicks.endScreens();
        SessionInfo.instance = null;
        Locale.setDefault(before);
    }

    private ChangeLanguageDialog open(AtomicInteger applied) throws InterruptedException {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("unitelsdk://login?clientId=demo&redirectUri=demo%3A%2F%2Fdone"));
        activity = Robolectric.buildActivity(MainActivity.class, link).setup().get();
        // Polls every 20 ms while the main looper runs what is due, failing after 120 s with "the
        // sign-in screen".
        start.Device.waitFor("the sign-in screen", () -> activity.getSupportFragmentManager().findFragmentById(R.id.contentFrame) instanceof LoginFragment);
        Fragment screen = activity.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        // Only the first action is given: labelled "Apply", its Kotlin callback counts calls into
        // applied and must return Unit.
        NavigationKt.showOptionDialogWithTwoActions(screen, "Choose language", null, null, false, "Apply",
                () -> { applied.incrementAndGet(); return kotlin.Unit.INSTANCE; }, null);
        // The dialog is added by a fragment transaction posted to the main looper, so the looper
        // is idled before the fragments are searched.
        ShadowLooper.idleMainLooper();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ChangeLanguageDialog) return (ChangeLanguageDialog) f;
        }
        throw new AssertionError("no language dialog");
    }

    @Test
    public void theCheckedLanguageBecomesTheAppLanguage() throws InterruptedException {
        AtomicInteger applied = new AtomicInteger();
        ChangeLanguageDialog dialog = open(applied);
        // The checked radio follows the English default, and the first action shows the label
        // passed in open().
        assertTrue(((RadioButton) dialog.getViewDataBinding().getRoot().findViewById(R.id.rbEnglish)).isChecked());
        assertEquals("Apply", dialog.getViewDataBinding().tvAction1.getText().toString());

        dialog.getViewDataBinding().rgLanguage.check(R.id.rbVNese);
        dialog.getViewDataBinding().tvAction1.performClick();
        ShadowLooper.idleMainLooper();
        // Both the JVM default Locale and the activity's resource configuration must switch to
        // "vi".
        assertEquals("vi", Locale.getDefault().getLanguage());
        assertEquals("vi", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals(1, applied.get());
        // The callback ran exactly once, and the dialog dismissed itself.
        assertFalse(dialog.isAdded());
    }

    @Test
    public void withNoLanguageCheckedTheDialogStaysAndTheLanguageToo() throws InterruptedException {
        AtomicInteger applied = new AtomicInteger();
        ChangeLanguageDialog dialog = open(applied);
        // With the radio group cleared there is nothing to apply, so the click keeps the locale
        // "en" and the dialog stays added.
        dialog.getViewDataBinding().rgLanguage.clearCheck();
        dialog.getViewDataBinding().tvAction1.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("en", Locale.getDefault().getLanguage());
        assertTrue(dialog.isAdded());
    }
}
