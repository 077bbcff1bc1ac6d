/*
 * Checks the how-to notice on RecordActivityOfZalrirex. record() builds the record screen for a
 * song with a given performanceType and returns the NewFeaturesDialog it newly showed, or null if
 * there is none. The notice appears on the first take, and once it is closed, a second take in the
 * same test shows none. Setup with startForTakes() and reset() after each test let every test
 * begin with a first take.
 */
package zalroria.zalrirex.app.view.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.yokara.v2.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import zalroria.zalrirex.app.view.record.RecordActivityOfZalrirex;
import zalroria.zalrirex.app.view.record.RecordActivityOfZalrirexTest;
import zalroria.zalrirex.data.session.response.Song;

/**
 * The first take explains how to record, once: the record screen shows the how-to notice the first
 * time and never again.
 */
@RunWith(RobolectricTestRunner.class)
public class HowToRecordDialogTest {

    @Before
    public void setUp() {
        RecordActivityOfZalrirexTest.startForTakes();
    }

    @After
    public void idle() {
        RecordActivityOfZalrirexTest.reset();
    }

    private static Dialog record() throws Exception {
        return record("SOLO");
    }

    private static Dialog record(String performanceType) throws Exception {
        Song song = RecordActivityOfZalrirexTest.blueRiver();
        Intent intent = RecordActivityOfZalrirexTest.take(RecordActivityOfZalrirex.class, song).putExtra("performanceType", performanceType);
        // Remembered so that a notice still showing from an earlier take is not taken for a new
        // one.
        Dialog before = ShadowDialog.getLatestDialog();
        Robolectric.buildActivity(RecordActivityOfZalrirex.class, intent).setup();
        // The notice comes from posted main-thread work, so the looper is run before the shown
        // dialogs are searched.
        ShadowLooper.idleMainLooper();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof NewFeaturesDialog && d != before && d.isShowing()) return d;
        }
        return null;
    }

    @Test
    public void theHowToShowsOnTheFirstTakeOnly() throws Exception {
        Dialog howTo = record();
        assertTrue(howTo instanceof NewFeaturesDialog);
        assertEquals(howTo.getContext().getString(R.string.dialog_intro_how_to_recording_title),
                ((TextView) howTo.findViewById(R.id.textView1)).getText().toString());
        howTo.findViewById(R.id.exit).performClick();
        assertFalse(howTo.isShowing());
        // Since the notice has already been shown, the second record screen opens without one.
        assertEquals(null, record());
    }

    @Test
    public void anAskForDuetTakeShowsTheHowToTheFirstTimeToo() throws Exception {
        assertTrue(record("ASK4DUET") instanceof NewFeaturesDialog);
    }
}
