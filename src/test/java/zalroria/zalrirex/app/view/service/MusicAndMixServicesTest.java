/*
 * Exercises two services by calling onStartCommand and onHandleIntent directly on service objects
 * instead of having the system deliver intents. The notification test plays a fake 60-second song,
 * makes the app's process look cached, stops MainActivity to catch the service intent it sends,
 * and passes that and later intents to MusicService, reading the notification by inflating its
 * RemoteViews. All three mix tests go through mix(), which writes two one-second WAV files, hands
 * MixClientService an upload item through MainActivity's static field, waits for MIXED, and then
 * checks the store's recordings collection. Statics on MainActivity outlive a test, so start() and
 * idle() reset the ones used here.
 */
package zalroria.zalrirex.app.view.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.yokara.v2.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;

import server.Store;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.app.view.player.PlayerActivity;
import zalroria.zalrirex.data.session.response.NewEffects;
import zalroria.zalrirex.data.session.response.Recording;
import zalroria.zalrirex.data.session.response.Song;
import zalroria.zalrirex.data.session.response.UploadDownloadRecordingItem;
import zalroria.zalrirex.data.session.response.User;
import zalroria.zalrirex.app.view.Clicks;

/**
 * The app's services: the now-playing notification that MainActivity asks for when the app goes
 * to the background, its play/pause button and its removal on return; and the mix of a recording on
 * the device (beat and vocal into one file), uploaded, then created on the server, or, for an edited
 * recording, written into the one that the server has.
 */
@RunWith(RobolectricTestRunner.class)
public class MusicAndMixServicesTest {

    @Before
    public void start() {
        // The local server is started first, since the mix upload must land on it, as the link
        // check in mix() requires.
        server.LocalServer.start();
        MainActivity.mainUser = null;
    }

    @After
    public void idle() {
        Clicks.endScreens();
        // Clears the static upload item that mix() set, so the next test does not begin with it.
        MainActivity.uploadDownloadRecordingItem = null;
    }

    /**
     * Fills only the song name, SOLO type and owner name that the assertions look for; every other
     * field keeps its default.
     */
    private static Recording recording(String songName, String singer) {
        Recording recording = new Recording();
        recording.song = new Song();
        recording.song.songName = songName;
        recording.performanceType = "SOLO";
        recording.owner = new User();
        recording.owner.name = singer;
        return recording;
    }

    private static String text(Notification notification, int id) {
        Context context = RuntimeEnvironment.getApplication();
        // RemoteViews.apply inflates the notification's layout under a FrameLayout parent, giving
        // real views whose text can be read by id.
        View shown = notification.contentView.apply(context, new FrameLayout(context));
        return ((TextView) shown.findViewById(id)).getText().toString();
    }

    private static MusicService command(MusicService service, Intent intent) {
        // Called as the system would, with flags 0 and start id 1; idling the main looper then
        // runs what the service posted before the caller asserts.
        service.onStartCommand(intent, 0, 1);
        ShadowLooper.idleMainLooper();
        return service;
    }

    @Test
    public void theNowPlayingNotificationPausesAndResumesAndGoesWhenTheAppReturns() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        String url = "http://127.0.0.1/song.mp3";
        // Robolectric's media player needs info registered per data source: 60000 ms long with no
        // preparation delay, so one looper idle is enough for play to start.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
        MainActivity.zalrirexPlayer.currentRecording = recording("Danny Boy", "Lan");
        MainActivity.zalrirexPlayer.audioVideoPlayer.play(url);
        ShadowLooper.idleMainLooper();
        assertTrue(MainActivity.zalrirexPlayer.audioVideoPlayer.isPlaying());

        // the app goes to the background: MainActivity asks for the notification
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        // A single running process for the app's package, marked IMPORTANCE_CACHED, so when the
        // activity stops the app no longer looks to be in the foreground.
        process.processName = main.getPackageName();
        process.pkgList = new String[]{main.getPackageName()};
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        Shadows.shadowOf(main.getSystemService(ActivityManager.class)).setProcesses(Collections.singletonList(process));
        // getNextStartedService removes each intent it returns, so this loop drops what setup
        // started and leaves the queue for the intent that stop sends.
        while (Shadows.shadowOf(main).getNextStartedService() != null) {
            // what the start asked for
        }
        controller.pause().stop();
        // The intent sent on stop must be the startforeground action; the service is then created
        // and given that same intent.
        Intent foreground = Shadows.shadowOf(main).getNextStartedService();
        assertEquals("vnapp.zalrirex.action.startforeground", foreground.getAction());
        MusicService service = command(Clicks.service(MusicService.class, null).create().get(), foreground);
        NotificationManager notifications = main.getSystemService(NotificationManager.class);
        Notification shown = Shadows.shadowOf(notifications).getNotification(MusicService.NOTIFICATION_ID);
        assertNotNull(shown);
        assertEquals("Danny Boy", text(shown, R.id.status_bar_track_name));
        assertEquals("Lan", text(shown, R.id.status_bar_artist_name));

        // its button
        Intent button = new Intent(main, MusicService.class).setAction("vnapp.zalrirex.action.play");
        // The same play action toggles: the first pauses the song, the second resumes it.
        command(service, button);
        assertFalse(MainActivity.zalrirexPlayer.audioVideoPlayer.isPlaying());
        command(service, button);
        assertTrue(MainActivity.zalrirexPlayer.audioVideoPlayer.isPlaying());

        // back in the app
        controller.start().resume();
        // On return MainActivity sends another intent; delivering it must cancel the notification
        // with NOTIFICATION_ID.
        command(service, Shadows.shadowOf(main).getNextStartedService());
        assertNull(Shadows.shadowOf(notifications).getNotification(MusicService.NOTIFICATION_ID));
        // The player is static on MainActivity, so it is stopped here rather than left playing
        // into other tests.
        MainActivity.zalrirexPlayer.audioVideoPlayer.stop();
    }

    /** A take of Danny Boy by Lan, mixed on this phone and uploaded (to recordingId, or as a new recording). */
    public static Recording mix(String recordingId) throws Exception {
        MainActivity.mainUser = new User();
        MainActivity.mainUser.name = "Lan";
        File folder = new File(MainActivity.ikarafolder);
        // The WAV files are written into the app's folder, so it is made first if missing.
        folder.mkdirs();
        Recording recording = recording("Danny Boy", "Lan");
        recording.recordingId = recordingId;
        recording.song._id = 1003L;
        // Each WAV is 44100 frames, one second at 44100 Hz: a beat and a vocal track for the mix.
        recording.song.localSongUrl = wav(new File(folder, "beat.wav"), 44100);
        recording.vocalUrl = wav(new File(folder, "vocal.wav"), 44100);
        recording.newEffects = new NewEffects();
        recording.message = "first try";
        // The intent below has no extras, so the item reaches the service only through
        // MainActivity's static field; its status moves from NEW to MIXED when done.
        UploadDownloadRecordingItem item = new UploadDownloadRecordingItem();
        item.setStatus("NEW");
        item.setRecording(recording);
        MainActivity.uploadDownloadRecordingItem = item;

        MixClientService service = Clicks.service(MixClientService.class, null).create().get();
        // Called directly rather than through startService, so the mix begins on this thread; the
        // wait then covers any part still running.
        service.onHandleIntent(new Intent(RuntimeEnvironment.getApplication(), MixClientService.class));
        start.Device.waitFor("the mix", () -> "MIXED".equals(item.getStatus()));
        assertEquals("MIXED", item.getStatus());
        // The mix link must point at the local server; the link itself is the failure message.
        assertTrue(recording.onlineMp3Recording, recording.onlineMp3Recording.startsWith(server.LocalServer.baseUrl()));
        return recording;
    }

    @Test
    public void aNewRecordingIsMixedOnTheDeviceThenUploadedAndCreated() throws Exception {
        // A null recordingId means a new recording, so the server must create one and its id must
        // be written back.
        Recording recording = mix(null);
        assertNotNull(recording.recordingId);
        JsonObject created = Store.first("recordings", r -> recording.recordingId.equals(r.get("recordingId").getAsString()));
        assertEquals("first try", created.get("message").getAsString());
        assertEquals(recording.onlineMp3Recording, created.get("onlineMp3Recording").getAsString());
    }

    @Test
    public void anUploadedRecordingPlaysFromItsMixAndCountsAView() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Recording recording = mix(null);
        // The uploaded link needs media info too, or the fake player could not play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(recording.onlineMp3Recording), new ShadowMediaPlayer.MediaInfo(60000, 0));
        // Drains what setup started so the next started activity is the one playOnlineRecording
        // asks for.
        while (Shadows.shadowOf(main).getNextStartedActivity() != null) {
            // what the start asked for
        }
        main.playOnlineRecording(recording);
        Robolectric.buildActivity(PlayerActivity.class, Shadows.shadowOf(main).getNextStartedActivity()).setup();
        JsonObject stored = Store.first("recordings", r -> recording.recordingId.equals(r.get("recordingId").getAsString()));
        // Playback and the server's viewCounter reaching 1 happen separately, so both are waited
        // for together.
        start.Device.waitFor("the play and its view", () -> MainActivity.zalrirexPlayer.audioVideoPlayer.isPlaying() && stored.get("viewCounter").getAsLong() == 1);
        assertTrue(MainActivity.zalrirexPlayer.audioVideoPlayer.isPlaying());
        assertEquals(1, stored.get("viewCounter").getAsLong());
        MainActivity.zalrirexPlayer.audioVideoPlayer.stop();
    }

    @Test
    public void anEditedRecordingIsMixedAgainIntoTheSameRecording() throws Exception {
        // r9 is stored first so that mix("r9") has an existing recording to write into; the
        // always-true predicate counts every row.
        JsonObject stored = new JsonObject();
        stored.addProperty("recordingId", "r9");
        Store.add("recordings", stored);
        int before = Store.find("recordings", r -> true).size();
        Recording recording = mix("r9");
        // An unchanged count means nothing new was created, and the object stored as r9 now holds
        // the new link.
        assertEquals(before, Store.find("recordings", r -> true).size());
        assertEquals(recording.onlineMp3Recording, stored.get("onlineMp3Recording").getAsString());
    }

    /** A stereo 16-bit WAV of the given number of frames (a soft tone). */
    private static String wav(File file, int frames) throws IOException {
        // A 44-byte PCM header, then frames × 4 bytes of samples (2 channels × 2 bytes) in
        // little-endian order; 44100 frames give 176400 data bytes and a 176444-byte file.
        byte[] data = new byte[44 + frames * 4];
        java.nio.ByteBuffer b = java.nio.ByteBuffer.wrap(data).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        // In order: RIFF size (36 + data size), an fmt chunk of 16 bytes, format 1 (PCM), 2
        // channels, 44100 Hz, byte rate 44100 × 4, block align 4, 16 bits, then the data chunk
        // size; the rate stays 44100 whatever frames is.
        b.put("RIFF".getBytes()).putInt(36 + frames * 4).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 2).putInt(44100).putInt(44100 * 4).putShort((short) 4)
                .putShort((short) 16).put("data".getBytes()).putInt(frames * 4);
        for (int i = 0; i < frames; i++) {
            // A sine of amplitude 3000 out of 32767, advancing 1/20 radian per frame, with the
            // same sample written to both channels.
            short s = (short) (3000 * Math.sin(i / 20.0));
            b.putShort(s).putShort(s);
        }
        // try-with-resources closes the stream even if write fails; the path is returned for
        // storing in the recording's URL fields.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        }
        return file.getPath();
    }
}
