package zalroria.zalrirex.app.view.prepare;

import static org.junit.Assert.assertArrayEquals;
import static start.Device.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import co.zalrirex.stream.GsonUtils;

import com.google.gson.JsonObject;
import com.karumi.dexter.Dexter;
import com.yokara.v2.R;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.ApiRoutes;
import server.LocalServer;
import server.Store;
import server.routes.HomeRoutes;
import zalroria.zalrirex.app.view.Clicks;
import zalroria.zalrirex.app.view.choosetype.ChooseTypeRecordingActivity;
import zalroria.zalrirex.app.view.dialog.ConfirmSaveRecordingDialog;
import zalroria.zalrirex.app.view.editlyric.EditLyricForDuetActivity;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.app.view.record.RecordActivity;
import zalroria.zalrirex.app.view.record.RecordActivityOfZalrirex;
import zalroria.zalrirex.data.session.response.Recording;
import zalroria.zalrirex.data.session.response.Song;
import zalroria.zalrirex.data.session.response.User;
import zalroria.zalrirex.utils.SharedPreferencesUtils;

/** Job 1, preparing a take: the song's beat comes from the local server before the take starts (an app beat, or a YouTube song's beat link); a beat the server lacks is reported and the screen closes. */
@RunWith(RobolectricTestRunner.class)
public class PrepareBeatTest {

    @Before
    public void setUp() throws Exception {
        Clicks.enable();
        LocalServer.start();
        Store.clear();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        // Dexter keeps one request open process-wide: one that an earlier test left waiting for its
        // permission screen (which Robolectric never shows) would refuse this screen's
        Field dexter = Dexter.class.getDeclaredField("instance");
        dexter.setAccessible(true);
        dexter.set(null, null);
        Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        new File(MainActivity.ikarafolder, "tempYoutubeMP3").mkdirs();
        // frames only as the clock moves: the start button's bounce restarts itself at its end
        ShadowChoreographer.setPaused(true);
    }

    private static PreparePlayerActivityOfZalrirex open(String beatUrl) {
        Song song = new Song();
        song._id = 7;
        song.songName = "Blue river";
        song.songUrl = beatUrl;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreparePlayerActivityOfZalrirex.class)
                .putExtra("song", song).putExtra("performanceType", "SOLO");
        return Robolectric.buildActivity(PreparePlayerActivityOfZalrirex.class, intent).setup().get();
    }

    /** Puts a beat on the local server at /zalrirex-data/beats/NAME.mp3 and returns its bytes. */
    private static byte[] serveBeat(String name) {
        byte[] beat = HomeRoutes.beat(1);
        ApiRoutes.files.put("/zalrirex-data/beats/" + name + ".mp3", beat);
        return beat;
    }

    @After
    public void end() {
        Clicks.endScreens();
    }

    @Test
    public void theBeatIsDownloadedThenTheTakeStarts() throws Exception {
        byte[] beat = serveBeat("7");
        PreparePlayerActivityOfZalrirex screen = open(LocalServer.baseUrl() + "/zalrirex-data/beats/7.mp3");
        View start = screen.findViewById(R.id.btnStartPrepare);
        waitFor("the downloaded beat", () -> start.getVisibility() == View.VISIBLE
                && new File(MainActivity.ikarafolder, "tempYoutubeMP3/7.mp3").length() == beat.length, 20);
        File local = new File(MainActivity.ikarafolder, "tempYoutubeMP3/7.mp3");
        assertArrayEquals(beat, Files.readAllBytes(local.toPath()));

        start.performClick();
        // no headphones: the advice shows, and going on starts the take on the downloaded beat
        ShadowDialog.getLatestDialog().findViewById(R.id.yesButton).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(RecordActivityOfZalrirex.class.getName(), next.getComponent().getClassName());
        assertEquals(local.getPath(), ((Song) next.getSerializableExtra("song")).localSongUrl);
        assertEquals("AUDIO_RECORDING", next.getStringExtra("recordType"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aBeatTheServerLacksIsReportedAndTheScreenCloses() throws Exception {
        PreparePlayerActivityOfZalrirex screen = open(LocalServer.baseUrl() + "/zalrirex-data/beats/none.mp3");
        waitFor("the screen to finish", screen::isFinishing, 20);
        assertTrue(screen.isFinishing());
        assertEquals(screen.getString(R.string.msg_error_beat_is_not_existed), ShadowToast.getTextOfLatestToast());
    }

    /** The YouTube pair: chosen solo, the song (a video id only) gets its beat link from the server (/v28.GetYoutubeMp3Link). */
    @Test
    public void aYouTubeSongChosenSoloGetsItsBeatFromTheServerThenTheTakeStarts() throws Exception {
        byte[] beat = serveBeat("yt7");
        String beatUrl = LocalServer.baseUrl() + "/zalrirex-data/beats/yt7.mp3";
        // the server knows the video's beat; the song the app holds has only its video id
        JsonObject stored = new JsonObject();
        stored.addProperty("_id", 8);
        stored.addProperty("videoId", "yt7");
        stored.addProperty("songUrl", beatUrl);
        Store.add("songs", stored);
        Song song = new Song();
        song._id = 8;
        song.songName = "Red hill";
        song.videoId = "yt7";
        ChooseTypeRecordingActivity choose = Robolectric.buildActivity(ChooseTypeRecordingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChooseTypeRecordingActivity.class).putExtra("song", song)).setup().get();
        choose.findViewById(R.id.lnSolo).performClick();
        ShadowLooper.idleMainLooper();
        Intent prepare = shadowOf(choose).getNextStartedActivity();
        assertEquals(PreparePlayerActivity.class.getName(), prepare.getComponent().getClassName());
        assertEquals("SOLO", prepare.getStringExtra("performanceType"));
        assertTrue(choose.isFinishing());

        PreparePlayerActivity screen = Robolectric.buildActivity(PreparePlayerActivity.class, prepare).setup().get();
        View start = screen.findViewById(R.id.btnStartPrepare);
        waitFor("the downloaded beat", () -> start.getVisibility() == View.VISIBLE
                && new File(MainActivity.ikarafolder, "tempYoutubeMP3/yt7.mp3").length() == beat.length, 20);
        File local = new File(MainActivity.ikarafolder, "tempYoutubeMP3/yt7.mp3");
        assertArrayEquals(beat, Files.readAllBytes(local.toPath()));

        start.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yesButton).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(RecordActivity.class.getName(), next.getComponent().getClassName());
        Song taken = (Song) next.getSerializableExtra("song");
        assertEquals(local.getPath(), taken.localSongUrl);
        assertEquals(beatUrl, taken.songUrl);
        assertTrue(screen.isFinishing());
    }

    /** The tone chosen on the YouTube pair's choose-type screen goes with the song to the prepare screen. */
    @Test
    public void theToneChosenForAYouTubeSongReachesThePrepareScreen() {
        Song song = new Song();
        song._id = 8;
        song.videoId = "yt7";
        ChooseTypeRecordingActivity choose = Robolectric.buildActivity(ChooseTypeRecordingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChooseTypeRecordingActivity.class).putExtra("song", song)).setup().get();
        // a frame after each click lets ButterKnife's next click in (frames run only as the clock moves here)
        for (int id : new int[]{R.id.plusButton, R.id.plusButton, R.id.lnSolo}) {
            choose.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        Intent prepare = shadowOf(choose).getNextStartedActivity();
        assertEquals(PreparePlayerActivity.class.getName(), prepare.getComponent().getClassName());
        PreparePlayerActivity screen = Robolectric.buildActivity(PreparePlayerActivity.class, prepare).setup().get();
        assertEquals(2, screen.song.pitchShift);
    }

    /** Joining a duet on a seeded song: the recording's beat and the song's video link (/v28.GetYtDirectLinks, by its video id) come from the server, then the take plays them on the device's media players. */
    @Test
    public void joiningADuetOnASeededSongPlaysTheRecordingsBeatAndTheSongsVideo() throws Exception {
        start.Device.setUp();
        HomeRoutes.seedSongs();
        new File(MainActivity.ikarafolder, "beatforduet").mkdirs();
        serveBeat("duet9");
        Recording recording = new Recording();
        recording.recordingId = "r9";
        recording.performanceType = "DUET";
        recording.owner = new User();
        recording.owner.name = "Hoa";
        recording.onlineMp3Recording = LocalServer.baseUrl() + "/zalrirex-data/beats/duet9.mp3";
        recording.song = new Song();
        recording.song.songName = "Danny Boy";
        recording.song.videoId = "yt1003";
        PreparePlayerActivity screen = Robolectric.buildActivity(PreparePlayerActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                PreparePlayerActivity.class).putExtra("recording", GsonUtils.serialize(recording)).putExtra("performanceType", "DUET")).setup().get();
        View start = screen.findViewById(R.id.btnStartPrepare);
        waitFor("the start button", () -> start.getVisibility() == View.VISIBLE, 20);
        assertEquals(View.VISIBLE, start.getVisibility());
        assertEquals(Store.first("songs", s -> "yt1003".equals(s.get("videoId").getAsString())).get("mp4link").getAsString(), screen.recording.song.mp4link);
        assertTrue(new File(screen.recording.localDuetSongUrl).exists());

        start.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yesButton).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(RecordActivity.class.getName(), next.getComponent().getClassName());
        RecordActivity take = Robolectric.buildActivity(RecordActivity.class, next).setup().get();
        // the count-down, then the video plays (muted) over the singer's part
        waitFor("the partner's video", () -> MainActivity.zalrirexPlayer.playYoutubeDuetPlayer.isPlayingMp4(), 20);
        assertTrue(MainActivity.zalrirexPlayer.playYoutubeDuetPlayer.isPlayingMp4());
        assertFalse(take.isFinishing());
    }

    /**
     * An invitation to a duet on a seeded song (its video 8 s here): the singer marks a line in the
     * lyric editor while the song's video plays and starts; once the next screen shows, the editor is
     * stopped as Android stops it, so its video no longer stops the take's, which plays to its end
     * and asks to save the take.
     */
    @Test
    public void anInvitationToADuetIsRecordedToItsVideosEndAndAsksToBeSaved() throws Exception {
        start.Device.setUp();
        HomeRoutes.seedSongs();
        ApiRoutes.files.put("/zalrirex-data/videos/yt1003.mp4", HomeRoutes.beat(8));
        // the YouTube app's player is missing here: the screens play the song's MP4
        SharedPreferencesUtils.getSharedPreferencesUtils().setIsYoutubeError(true);
        Song song = GsonUtils.deserialize(Store.first("songs", s -> "1003".equals(s.get("_id").getAsString())).toString(), Song.class);
        ChooseTypeRecordingActivity choose = Robolectric.buildActivity(ChooseTypeRecordingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChooseTypeRecordingActivity.class).putExtra("song", song)).setup().get();
        Clicks.click(choose.findViewById(R.id.lnDuet));
        EditLyricForDuetActivity editor = Robolectric.buildActivity(EditLyricForDuetActivity.class, shadowOf(choose).getNextStartedActivity()).setup().get();
        start.Device.until("the song's video", () -> MainActivity.zalrirexPlayer.playYoutubeDuetPlayer.isPlayingMp4());
        Clicks.click(editor.findViewById(R.id.btnIsing));
        // a frame lets ButterKnife's next click in
        start.Device.frames(1);
        Clicks.click(editor.findViewById(R.id.btnStartDuet));

        PreparePlayerActivity screen = Robolectric.buildActivity(PreparePlayerActivity.class, shadowOf(editor).getNextStartedActivity()).setup().get();
        View go = screen.findViewById(R.id.btnStartPrepare);
        start.Device.until("the start button", () -> go.getVisibility() == View.VISIBLE);
        go.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yesButton).performClick();
        RecordActivity take = Robolectric.buildActivity(RecordActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        assertEquals("ASK4DUET", MainActivity.zalrirexPlayer.currentRecording.performanceType);
        start.Device.until("the save dialog", () -> ShadowDialog.getLatestDialog() instanceof ConfirmSaveRecordingDialog);
        assertFalse(take.isFinishing());
    }

    /** A duet on a song whose video the server lacks: the pages that the home screen's latest version named are fetched and sent, no link still, so the screen says so and closes. */
    @Test
    public void aDuetWhoseVideoTheServerLacksIsReportedAfterItsPagesAreFetched() throws Exception {
        waitFor("the pattern", () -> SharedPreferencesUtils.getSharedPreferencesUtils().getYoutubePatternRequest() != null, 20);
        Recording recording = new Recording();
        recording.recordingId = "r10";
        recording.song = new Song();
        recording.song.videoId = "yt-none";
        PreparePlayerActivity screen = Robolectric.buildActivity(PreparePlayerActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                PreparePlayerActivity.class).putExtra("recording", GsonUtils.serialize(recording)).putExtra("performanceType", "DUET")).setup().get();
        waitFor("the screen to finish", screen::isFinishing, 20);
        assertTrue(screen.isFinishing());
        assertEquals(screen.getString(R.string.msg_error_mp4_is_not_existed_yokara), ShadowToast.getTextOfLatestToast());
    }

    /** Two seeded songs, chosen solo, each get their own beat (the cache is keyed by the video id). */
    @Test
    public void twoSeededSongsGetTheirOwnBeats() throws Exception {
        HomeRoutes.seedSongs();
        String[] beats = new String[2];
        for (int i = 0; i < 2; i++) {
            String id = String.valueOf(1001 + i);
            Song song = GsonUtils.deserialize(Store.first("songs", s -> id.equals(s.get("_id").getAsString())).toString(), Song.class);
            PreparePlayerActivity screen = Robolectric.buildActivity(PreparePlayerActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                    PreparePlayerActivity.class).putExtra("song", song).putExtra("performanceType", "SOLO")).setup().get();
            View start = screen.findViewById(R.id.btnStartPrepare);
            waitFor("the start button", () -> start.getVisibility() == View.VISIBLE, 20);
            beats[i] = screen.song.localSongUrl;
            assertTrue(new File(beats[i]).exists());
            screen.finish();
        }
        assertNotEquals(beats[0], beats[1]);
    }
}
