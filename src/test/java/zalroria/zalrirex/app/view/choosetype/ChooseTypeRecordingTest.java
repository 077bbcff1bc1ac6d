/*
 * Opens the choose-type screen for song 7, "Blue river", against a Store cleared and seeded in
 * setUp with that song and two recordings of it, an ASK4DUET one by Mai and a SOLO one by Lan. A
 * MainActivity is built before each test, and the screen gets the song as its "song" extra. One
 * test checks the invitation tab; the other checks the tone's limits and what choosing solo passes
 * to the prepare screen.
 */
package zalroria.zalrirex.app.view.choosetype;

import static org.junit.Assert.assertEquals;
import static start.Device.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;
import com.yokara.v2.R;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import server.LocalServer;
import server.Store;
import zalroria.zalrirex.app.view.Clicks;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.app.view.prepare.PreparePlayerActivityOfZalrirex;
import zalroria.zalrirex.data.session.response.Song;

/** Job 1: a song of the app's own beats opens the choose-type screen with its duet invitations. */
@RunWith(RobolectricTestRunner.class)
public class ChooseTypeRecordingTest {

    /**
     * The song sent to the screen; only its id and name are set, and they match the seeded Store
     * record.
     */
    private Song song;

    @Before
    public void setUp() {
        Clicks.enable();
        LocalServer.start();
        // Clearing the Store first leaves only the records seeded here, so the invitation count
        // depends on them alone.
        Store.clear();
        JsonObject songJson = new JsonObject();
        songJson.addProperty("_id", 7);
        songJson.addProperty("songName", "Blue river");
        Store.add("songs", songJson);
        // One recording of each type; only the ASK4DUET one, owned by Mai, should show as an
        // invitation.
        for (String type : new String[]{"ASK4DUET", "SOLO"}) {
            JsonObject owner = new JsonObject();
            owner.addProperty("name", type.equals("ASK4DUET") ? "Mai" : "Lan");
            JsonObject recording = new JsonObject();
            recording.addProperty("_id", Store.nextId());
            recording.addProperty("performanceType", type);
            recording.add("song", songJson);
            recording.add("owner", owner);
            Store.add("recordings", recording);
        }
        song = new Song();
        song._id = 7;
        song.songName = "Blue river";
        Robolectric.buildActivity(MainActivity.class).setup();
    }

    private ChooseTypeRecordingActivityOfZalrirex open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseTypeRecordingActivityOfZalrirex.class);
        intent.putExtra("song", song);
        return Robolectric.buildActivity(ChooseTypeRecordingActivityOfZalrirex.class, intent).setup().get();
    }

    @Test
    public void theSongShowsWithTheDuetInvitationsOfItsSingers() throws Exception {
        ChooseTypeRecordingActivityOfZalrirex activity = open();
        assertEquals("Blue river", ((TextView) activity.findViewById(R.id.name)).getText().toString());
        // the first tab lists the ASK4DUET recordings only (the list's footer is one more child)
        ListView invitations = (ListView) activity.findViewById(R.id.lvRecordingOfSong);
        waitFor("the invitations", () -> invitations.getAdapter() != null && invitations.getAdapter().getCount() > 1);
        // The adapter's count includes the footer, so subtracting the footer views leaves 1, Mai's
        // invitation; the SOLO recording is not listed.
        assertEquals(1, invitations.getAdapter().getCount() - invitations.getFooterViewsCount());
    }

    @Test
    public void theToneStaysWithinAnOctaveAndGoesWithTheSongToPrepare() {
        ChooseTypeRecordingActivityOfZalrirex activity = open();
        TextView tone = activity.findViewById(R.id.toneValue);
        // Thirteen taps on plus leave the tone at 12 and twenty-six taps on minus leave it at -12,
        // so extra taps past either limit change nothing.
        for (int i = 0; i < 13; i++) click(activity.findViewById(R.id.plusButton));
        assertEquals("12", tone.getText().toString());
        for (int i = 0; i < 26; i++) click(activity.findViewById(R.id.subtractButton));
        assertEquals("-12", tone.getText().toString());
        // One plus from -12 gives -11, which the song passed to the prepare screen carries as its
        // pitchShift.
        click(activity.findViewById(R.id.plusButton));
        // Choosing solo starts the prepare screen with performanceType "SOLO" and this song, and
        // the choose-type screen finishes.
        click(activity.findViewById(R.id.lnSolo));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreparePlayerActivityOfZalrirex.class.getName(), next.getComponent().getClassName());
        assertEquals("SOLO", next.getStringExtra("performanceType"));
        assertEquals(-11, ((Song) next.getSerializableExtra("song")).pitchShift);
        assertTrue(activity.isFinishing());
    }

    /** ButterKnife turns clicks back on through the main looper after each click. */
    private static void click(android.view.View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    @After
    public void idle() {
        Clicks.endScreens();
    }
}
