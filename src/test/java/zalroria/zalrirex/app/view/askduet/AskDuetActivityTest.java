/*
 * Checks that the duet screen of an ask-for-duet recording fills both of its tabs from the server
 * store, each in its own order. The setup stores two duets that answer the recording "ask1", with
 * 9 and 2 views. The test passes that ask recording to the activity as Gson JSON in its intent. It
 * then polls the fragment manager until both tab fragments are attached and each holds both duets.
 * The hot tab must list d1 (9 views) first, and the new tab must list them in the reverse order.
 */
package zalroria.zalrirex.app.view.askduet;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import co.zalrirex.stream.GsonUtils;
import server.Store;
import zalroria.zalrirex.app.view.askduet.hotduet.GetHotDuetRecordingsOfRecordingFragment;
import zalroria.zalrirex.app.view.askduet.newduet.GetNewDuetRecordingsOfRecordingFragment;
import zalroria.zalrirex.app.view.Clicks;
import zalroria.zalrirex.data.session.response.Recording;
import zalroria.zalrirex.data.session.response.Song;
import zalroria.zalrirex.data.session.response.User;

/**
 * The duets of an ask-for-duet recording: the hot tab orders them by views, the new tab by time.
 */
@RunWith(RobolectricTestRunner.class)
public class AskDuetActivityTest {

    @Rule
    public final TestRule frame = Clicks.signedOut();

    @Before
    public void start() {
        // d1 has more views (9) than d2 (2), so the hot tab must show d1 first. The new tab's
        // expected order is the opposite, so the two tabs cannot pass by sharing one ordering.
        Store.add("recordings", duet("d1", 9));
        Store.add("recordings", duet("d2", 2));
    }

    /**
     * Builds one stored DUET whose originalRecording is "ask1", the id of the recording the test
     * opens, which makes it one of that recording's duets. Owner and song are filled in so each
     * row has a singer name and a song name.
     */
    private static JsonObject duet(String id, long views) {
        JsonObject duet = new JsonObject();
        duet.addProperty("recordingId", id);
        duet.addProperty("performanceType", "DUET");
        duet.addProperty("originalRecording", "ask1");
        duet.addProperty("viewCounter", views);
        JsonObject owner = new JsonObject();
        owner.addProperty("name", "Mai");
        duet.add("owner", owner);
        JsonObject song = new JsonObject();
        song.addProperty("songName", "Hello Vietnam");
        duet.add("song", song);
        return duet;
    }

    @Test
    public void hotAndNewTabsListTheDuets() throws Exception {
        Recording ask = new Recording();
        ask.recordingId = "ask1";
        ask.performanceType = "ASK4DUET";
        ask.song = new Song();
        ask.song.songName = "Hello Vietnam";
        ask.owner = new User();
        ask.owner.name = "Lan";
        // The ask recording reaches the screen only through the "recording" extra. Its recordingId
        // must equal the duets' originalRecording.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AskDuetActivity.class)
                .putExtra("recording", GsonUtils.serialize(ask));
        AskDuetActivity activity = Robolectric.buildActivity(AskDuetActivity.class, intent).setup().get();
        // One-element arrays let the polling lambda assign the found fragments, because a lambda
        // can only capture effectively final locals.
        GetHotDuetRecordingsOfRecordingFragment[] hot = {null};
        GetNewDuetRecordingsOfRecordingFragment[] fresh = {null};
        start.Device.waitFor("both lists", () -> {
            for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof GetHotDuetRecordingsOfRecordingFragment) hot[0] = (GetHotDuetRecordingsOfRecordingFragment) f;
                if (f instanceof GetNewDuetRecordingsOfRecordingFragment) fresh[0] = (GetNewDuetRecordingsOfRecordingFragment) f;
            }
            // The wait ends only when both fragments exist and each list holds at least two duets,
            // so the order checks never run on a half-loaded list.
            return hot[0] != null && fresh[0] != null && hot[0].arrSong.size() >= 2 && fresh[0].arrSong.size() >= 2;
        });
        assertEquals("d1", hot[0].arrSong.get(0).recordingId);
        assertEquals("d2", hot[0].arrSong.get(1).recordingId);
        assertEquals("d2", fresh[0].arrSong.get(0).recordingId);
        assertEquals("d1", fresh[0].arrSong.get(1).recordingId);
    }
}
