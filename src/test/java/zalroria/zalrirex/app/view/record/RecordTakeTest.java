package zalroria.zalrirex.app.view.record;

import static org.junit.Assert.assertEquals;
import static start.Device.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;

import com.google.gson.JsonObject;
import com.yokara.v2.R;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import server.ApiRoutes;
import server.LocalServer;
import server.Store;
import server.routes.HomeRoutes;
import zalroria.zalrirex.app.view.dialog.ConfirmSaveRecordingDialog;
import zalroria.zalrirex.app.view.editrecording.EditRecordingActivity;
import zalroria.zalrirex.app.view.editrecording.EditRecordingActivityOfZalrirex;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.app.view.main.user.MyRecordingFragment;
import zalroria.zalrirex.data.session.response.Recording;
import zalroria.zalrirex.data.session.response.Song;
import zalroria.zalrirex.db.RecordingsDatabaseHelper;
import zalroria.zalrirex.db.ZalrirexContentProvider;
import zalroria.zalrirex.utils.SharedPreferencesUtils;
import zalroria.zalrirex.app.view.Clicks;

/**
 * Job 2: a whole solo take is recorded, saved and handed to the editor, over the app's own beat and over a YouTube song
 * (the microphone is the device's: start.Device).
 */
@RunWith(RobolectricTestRunner.class)
public class RecordTakeTest {

    @Before
    public void setUp() {
        RecordActivityOfZalrirexTest.startForTakes();
        // the app's folder, which MainActivity makes once Dexter reports storage granted (Dexter
        // asks once a process, so in a full run an earlier test's MainActivity got the answer)
        new File(MainActivity.ikarafolder).mkdirs();
        // frames only as the clock moves: the record button's pulse restarts itself at its end
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void tearDown() {
        Clicks.endScreens();
        MyRecordingFragment.myRecordings.clear();
    }

    /** Lets the screen's clock run along with the microphone's, for at most 10 s. */
    /** A song's video of the given seconds on the local server, which gives its MP4 link by the video id; answers the link. */
    public static String serveVideo(String videoId, int seconds) {
        String video = LocalServer.baseUrl() + "/zalrirex-data/videos/" + videoId + ".mp4";
        ApiRoutes.files.put("/zalrirex-data/videos/" + videoId + ".mp4", HomeRoutes.beat(seconds));
        JsonObject stored = new JsonObject();
        stored.addProperty("videoId", videoId);
        stored.addProperty("mp4link", video);
        Store.add("songs", stored);
        return video;
    }

    @Test
    public void aSoloTakeIsRecordedToTheEndSavedAndOpenedInTheEditor() throws Exception {
        Song song = RecordActivityOfZalrirexTest.blueRiver();
        Intent intent = RecordActivityOfZalrirexTest.take(RecordActivityOfZalrirex.class, song);
        RecordActivityOfZalrirex activity = Robolectric.buildActivity(RecordActivityOfZalrirex.class, intent).setup().get();
        Recording take = MainActivity.zalrirexPlayer.currentRecording;
        // the count-down (3, 2, 1), then the beat plays and the microphone records until the song ends
        saveAtTheEnd(activity, take);
        assertEquals(EditRecordingActivityOfZalrirex.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSoloTakeOverAYouTubeSongIsRecordedWithItsVideoAndSaved() throws Exception {
        // the YouTube app's player is missing here: once it failed, the screen plays the song's MP4
        SharedPreferencesUtils.getSharedPreferencesUtils().setIsYoutubeError(true);
        // the song's video is on the local server, which gives its MP4 link by the video id (/v28.GetYtDirectLinks)
        String video = serveVideo("yt7", 2);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video), new ShadowMediaPlayer.MediaInfo(2000, 100));
        Song song = new Song();
        song._id = 8;
        song.songName = "Red hill";
        song.videoId = "yt7";
        song.songUrl = RecordActivityOfZalrirexTest.beat(2).getPath();
        Intent intent = RecordActivityOfZalrirexTest.take(RecordActivity.class, song);
        RecordActivity activity = Robolectric.buildActivity(RecordActivity.class, intent).setup().get();
        Recording take = MainActivity.zalrirexPlayer.currentRecording;
        // the count-down, then the video plays and the microphone records until the video ends
        saveAtTheEnd(activity, take);
        assertEquals(EditRecordingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** A take on a seeded song, which has a video id: the song's video plays on the device's media player and the take goes on. */
    @Test
    public void aTakeOnASeededVideoSongPlaysItsVideo() throws Exception {
        SharedPreferencesUtils.getSharedPreferencesUtils().setIsYoutubeError(true);
        start.Device.setUp();
        HomeRoutes.seedSongs();
        Song song = co.zalrirex.stream.GsonUtils.deserialize(Store.first("songs", s -> "yt1003".equals(s.get("videoId").getAsString())).toString(), Song.class);
        RecordActivity activity = Robolectric.buildActivity(RecordActivity.class, RecordActivityOfZalrirexTest.take(RecordActivity.class, song)).setup().get();
        // the count-down, then the video
        waitFor("the partner's video", () -> MainActivity.zalrirexPlayer.playYoutubeDuetPlayer.isPlayingMp4(), 20);
        assertTrue(MainActivity.zalrirexPlayer.playYoutubeDuetPlayer.isPlayingMp4());
        assertFalse(activity.isFinishing());
    }

    /** Says yes to keeping the take when the song ends; the take is then a file in the app's folder and in its list. */
    private static void saveAtTheEnd(Activity activity, Recording take) throws Exception {
        waitFor("the save dialog", () -> ShadowDialog.getLatestDialog() instanceof ConfirmSaveRecordingDialog, 20);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof ConfirmSaveRecordingDialog);
        confirm.findViewById(R.id.yesButton).performClick();
        waitFor("the screen to finish", activity::isFinishing, 20);
        assertTrue(activity.isFinishing());

        File vocal = new File(take.vocalUrl);
        assertEquals(new File(MainActivity.ikarafolder), vocal.getParentFile());
        assertTrue(vocal.length() > 0);
        assertEquals(take, MyRecordingFragment.myRecordings.get(0));
        try (Cursor row = RuntimeEnvironment.getApplication().getContentResolver().query(
                ZalrirexContentProvider.RECORDINGS_CONTENT_URI, null, null, null, null)) {
            assertTrue(row.moveToFirst());
            assertEquals(take.vocalUrl, row.getString(row.getColumnIndexOrThrow(RecordingsDatabaseHelper.COLUMN_VOCALURL)));
        }
    }
}
