/*
 * Seeds two effects into the recording that PlayerActivityTest.hoasRecording returns, opens the
 * player from the singer's page and checks the dialog raised by the effect button. It then closes
 * the dialog with its yes button and raises it again. Static state (the main user, the local
 * store, Robolectric's dialog list) is reset after each test so the next one starts empty.
 */
package zalroria.zalrirex.app.view.player;

import static zalroria.zalrirex.app.view.player.PlayerActivityTest.click;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.yokara.v2.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import server.Store;
import zalroria.zalrirex.app.view.dialog.EffectDialog;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.app.view.record.RecordActivityOfZalrirexTest;
import zalroria.zalrirex.data.session.response.User;

/**
 * The effect button of the player shows the effects the recording was sung with, as the
 * dialog words them (bass rescaled, denoise level named); slots of absent effects are hidden, and
 * the dialog, once closed, opens again.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerEffectDialogTest {

    /**
     * Started by RecordActivityOfZalrirexTest.home, which also enables clicks, starts the local
     * server and empties its store.
     */
    private MainActivity main;

    /**
     * Builds {name, parameters:{...}} from name/value pairs, so parameters must have an even
     * length or parameters[i + 1] throws ArrayIndexOutOfBoundsException; values stay strings, e.g.
     * ("ECHO", "30") becomes "ECHO":"30".
     */
    private static JsonObject effect(String name, String... parameters) {
        JsonObject effect = new JsonObject();
        effect.addProperty("name", name);
        JsonObject values = new JsonObject();
        for (int i = 0; i < parameters.length; i += 2) values.addProperty(parameters[i], parameters[i + 1]);
        effect.add("parameters", values);
        return effect;
    }

    @Before
    public void start() {
        main = RecordActivityOfZalrirexTest.home();
        // Only KARAOKE and DENOISE are given, which is why just two of the dialog's four slots are
        // expected to show.
        JsonObject effects = new JsonObject();
        effects.add("KARAOKE", effect("KARAOKE", "ECHO", "30", "BASS", "20"));
        effects.add("DENOISE", effect("DENOISE", "DENOISELEVEL", "MID"));
        JsonObject newEffects = new JsonObject();
        newEffects.add("effects", effects);
        PlayerActivityTest.hoasRecording().add("newEffects", newEffects);
    }

    @After
    public void idle() {
        // Forgets this test's dialogs so getLatestDialog in a later test cannot return one of
        // them.
        ShadowDialog.reset();
        ShadowLooper.idleMainLooper();
        MainActivity.mainUser = new User();
        Store.clear();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void theEffectButtonShowsTheRecordingsEffectsAndOpensAgainOnceClosed() throws Exception {
        PlayerActivity screen = PlayerActivityTest.openFromTheSingersPage(main);
        click(screen.findViewById(R.id.lnEffect));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof EffectDialog);
        assertTrue(dialog.isShowing());
        // The stored BASS value 20 is expected to read 60, and DENOISELEVEL MID to read Normal;
        // every line, the last included, ends in a newline.
        assertEquals("Echo : 30\nBass : 60\n", text(dialog, R.id.txtEffect1));
        assertEquals("Denoise : Normal\n", text(dialog, R.id.txtEffect2));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.effect2).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.effect3).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.effect4).getVisibility());

        click(dialog.findViewById(R.id.yesButton));
        assertFalse(dialog.isShowing());
        click(screen.findViewById(R.id.lnEffect));
        // The second click must build a new dialog rather than reshow the closed one.
        assertNotSame(dialog, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
