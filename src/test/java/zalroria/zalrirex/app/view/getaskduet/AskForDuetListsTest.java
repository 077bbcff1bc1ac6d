/*
 * Seeds three ASK4DUET recordings on the server, two owned by u2 and one by u3. The first test
 * reads u2's list through GetAsk4DuetRecordingsActivity, then opens the screen with no "user"
 * extra. The second adds two server recordings owned by this phone's user id and also stores one
 * of them as uploaded in the local database. It expects the merged list to hold each recordingId
 * once.
 */
package zalroria.zalrirex.app.view.getaskduet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static start.Device.waitFor;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.Store;
import zalroria.zalrirex.app.view.Clicks;
import zalroria.zalrirex.app.view.getmyaskduet.GetMyAsk4DuetRecordingsActivity;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.response.Recording;
import zalroria.zalrirex.data.session.response.Song;
import zalroria.zalrirex.data.session.response.User;
import zalroria.zalrirex.db.RecordingsDatabaseHelper;

/**
 * Recordings that wait for a duet partner: another user's list comes from the server (no user,
 * no list); my own list joins the uploaded ones on the phone with the server's, listing each once.
 */
@RunWith(RobolectricTestRunner.class)
public class AskForDuetListsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Rule
    public final TestRule frame = Clicks.signedOut();

    @Before
    public void start() {
        Store.add("recordings", recording(1, "r1", "Hello Vietnam", "u2"));
        Store.add("recordings", recording(2, "r2", "Diem Xua", "u2"));
        Store.add("recordings", recording(3, "r3", "Mot Coi Di Ve", "u3"));
    }

    /**
     * Uses one string for the owner's facebookId, userId and name, so a lookup by either id finds
     * the record. The day of the month is taken from the id, which keeps recordingTime well formed
     * only for ids 1 to 9. Every row has viewCounter 7, which lets the merge test see a server
     * field on a local item.
     */
    private JsonObject recording(long id, String recordingId, String songName, String owner) {
        JsonObject song = new JsonObject();
        song.addProperty("songName", songName);
        JsonObject user = new JsonObject();
        user.addProperty("facebookId", owner);
        user.addProperty("userId", owner);
        user.addProperty("name", owner);
        JsonObject recording = new JsonObject();
        recording.addProperty("_id", id);
        recording.addProperty("recordingId", recordingId);
        recording.addProperty("performanceType", "ASK4DUET");
        recording.addProperty("viewCounter", 7);
        recording.addProperty("recordingTime", "2026-01-0" + id + "T10:00:00");
        recording.add("song", song);
        recording.add("owner", user);
        return recording;
    }

    @Test
    public void anotherUsersAskForDuetRecordings() throws Exception {
        User hoa = new User();
        hoa.facebookId = "u2";
        Intent intent = new Intent(context, GetAsk4DuetRecordingsActivity.class).putExtra("user", hoa);
        GetAsk4DuetRecordingsActivity list = Robolectric.buildActivity(GetAsk4DuetRecordingsActivity.class, intent).setup().get();
        // The loading flag drops once the reply is handled, after which the list and empty view
        // are final.
        waitFor("the list", () -> !list.loading);
        // u2 owns r1 and r2; r3 belongs to u3 and is left out.
        assertEquals(2, list.arrSong.size());
        assertEquals(View.GONE, list.emptyView.getVisibility());

        // Without a "user" extra no list is loaded, so the empty view shows right after setup with
        // no wait.
        GetAsk4DuetRecordingsActivity none = Robolectric.buildActivity(GetAsk4DuetRecordingsActivity.class).setup().get();
        assertTrue(none.arrSong.isEmpty());
        assertEquals(View.VISIBLE, none.emptyView.getVisibility());
    }

    @Test
    public void myListJoinsThePhoneAndTheServer() throws Exception {
        // The phone's own user id owns the two server recordings, so the "my" screen finds them.
        String me = Utils.getUserId(context);
        JsonObject mine = recording(4, "r4", "Hello Vietnam", me);
        Store.add("recordings", mine);
        Store.add("recordings", recording(5, "r5", "Diem Xua", me));
        Recording uploaded = new Recording();
        uploaded.song = new Song();
        uploaded.song.songName = "Hello Vietnam";
        uploaded.recordingId = "r4";
        uploaded.performanceType = "ASK4DUET";
        // The local copy shares recordingId r4 with the server row, which is how the merge pairs
        // them; its status marks it as already uploaded.
        uploaded.status = RecordingsDatabaseHelper.UPLOADED;
        uploaded.onlineRecordingUrl = "http://127.0.0.1/r4";
        uploaded.recordingTime = new java.util.Date();
        Utils.insertOrUpdateRecording(context, uploaded);

        GetMyAsk4DuetRecordingsActivity list = Robolectric.buildActivity(GetMyAsk4DuetRecordingsActivity.class).setup().get();
        // Both conditions are needed: two rows, and a last reply whose length is not 20; with two
        // matching rows the reply holds 2, so the screen stops asking for more.
        waitFor("the last page", () -> list.myAskDuetRecording.size() == 2 && list.lastLengthOfResultAPI != 20);
        assertEquals(2, list.myAskDuetRecording.size());
        // r4 appears once, carrying the local record's _idLocal and the server's viewCounter of 7,
        // so the two copies were joined rather than listed side by side.
        Recording first = list.myAskDuetRecording.get(0);
        assertEquals("r4", first.recordingId);
        assertEquals(uploaded._idLocal, first._idLocal);
        assertEquals(Long.valueOf(7), first.viewCounter);
        assertEquals("r5", list.myAskDuetRecording.get(1).recordingId);
    }
}
