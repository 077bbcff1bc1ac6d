/*
 * Drives the record flow end to end under Robolectric. A KaraokeHost call starts the record
 * screen, and run() hands started services their start intents while stepping the main looper.
 * record() waits for the beat, taps record, optionally pauses and resumes, keeps the take in the
 * score dialog, and then checks the saved Recording and its vocal file. Each beat is PUT to a
 * LocalServer first so the screen can download it. Two further tests check that a TipFragment
 * keeps its text after recreation and that the latency request carries the music stream type.
 */
package zalroria.zalrirex.ikarasdk.ui.mainComponent.record;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.di.AppComponentHolder;
import app.inject.misc.RecordViewModel;
import app.inject.misc.choosetype.ChooseTypeAdapter;
import app.inject.misc.screen.TipFragment;
import app.model.Recording;
import app.net.karaoke.rpc.request.AudioDeviceInfo;
import app.res.ViewIds;
import karaokehost.KaraokeHost;
import server.LocalServer;
import zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.EditActivity;
import zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.EditActivityTest;
import zalroria.zalrirex.app.view.Clicks;
import zalroria.zalrirex.nativelib.record.ZalrirexRecorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 1: the host opens the record screen; the beat comes down, a take runs to the beat's end, is kept, and reaches the host. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RecordActivityTest {
    /**
     * record() reads host.heard and host.saved, so a fresh host for each test instance starts with
     * both empty.
     */
    private final KaraokeHost host = new KaraokeHost();
    /**
     * Holds one service instance per class. The instance is created on its class's first start and
     * reused for every later start, so a service keeps its state across starts within one test.
     */
    private final Map<Class<?>, Service> services = new HashMap<>();
    private RecordActivity screen;
    /**
     * Read only inside record(), so it must be set before record() is called;
     * aTakePausedAndResumedEndsAndAsks sets it and then reuses the solo test.
     */
    private boolean pauseOnce;

    /** Hands each service start to its one running service, and lets the main looper run for ms (bounded). */
    private void run(long ms) throws Exception {
        // Works in 50 ms rounds, so run(100) makes two rounds and run(300) makes six. Any ms from
        // 1 to 50 makes one round, and 0 makes none.
        for (long t = 0; t < ms; t += 50) {
            Intent start;
            // Drains every pending start before the looper steps, including starts queued by
            // services during the previous round.
            while ((start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
                @SuppressWarnings("unchecked")
                Class<? extends Service> type = (Class<? extends Service>) Class.forName(start.getComponent().getClassName());
                Service service = services.get(type);
                if (service == null) services.put(type, service = Clicks.service(type, start).create().get());
                // Every start is delivered with flags 0 and startId 1.
                service.onStartCommand(start, 0, 1);
            }
            // The real 5 ms sleep gives work on other threads time to progress between looper
            // steps.
            Thread.sleep(5);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
    }

    /** A one-second beat on the local server, at path. */
    private static String beat(String server, String path) throws Exception {
        HttpURLConnection put = (HttpURLConnection) new URL(server + path).openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        try (OutputStream out = put.getOutputStream()) {
            out.write(Files.readAllBytes(EditActivityTest.wav("beat-upload.wav", 1).toPath()));
        }
        // Anything other than 200 fails here, before any screen opens.
        assertEquals(200, put.getResponseCode());
        return server + path;
    }

    /** Opens the record screen from the host, waits for the beat, starts the take, lets it run to its end and keeps it. */
    private Recording record(String sdk, String request) throws Exception {
        // Permissions are granted before the host call, so the screen already holds them when it
        // is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The host call returns the activity it ran from; that activity's next started intent is
        // the one used to build RecordActivity.
        Activity from = host.call(sdk, request);
        screen = Robolectric.buildActivity(RecordActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        run(100);
        NavHostFragment nav = (NavHostFragment) screen.getSupportFragmentManager().findFragmentById(ViewIds.nav_main);
        // The picker is the RecyclerView inside the nav host's current primary fragment.
        RecyclerView picker = nav.getChildFragmentManager().getPrimaryNavigationFragment().requireView().findViewById(ViewIds.picker);
        ChooseTypeAdapter types = (ChooseTypeAdapter) picker.getAdapter();
        // run(100) is passed as the step, so services and the main looper keep moving until the
        // adapter's progress reaches 100.
        start.Device.waitFor("the beat", () -> types.getCurrentProgress() == 100, () -> run(100));
        picker.findViewHolderForAdapterPosition(0).itemView.findViewById(ViewIds.imgChooseTypeRecord).performClick();
        if (pauseOnce) { // Play or pause: a tap pauses the take, a second one resumes it
            // The pause tap only makes sense once the recorder reports that it is playing.
            start.Device.waitFor("the take", ZalrirexRecorder::isPlaying, () -> run(100));
            screen.findViewById(ViewIds.rlPlay).performClick();
            assertFalse(ZalrirexRecorder.isPlaying());
            // Six paused rounds pass before the second tap resumes the take.
            run(300);
            screen.findViewById(ViewIds.rlPlay).performClick();
        }
        start.Device.waitFor("the score dialog", () -> ShadowDialog.getLatestDialog() != null, () -> run(100));
        ShadowDialog.getLatestDialog().findViewById(ViewIds.yesButton).performClick(); // the score dialog: keep the take
        // The exact string means the host heard one entry and nothing else while the take was
        // kept.
        assertEquals("[saveRecording 1]", host.heard.toString());
        Intent edit = shadowOf(screen).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), edit.getComponent().getClassName());
        assertTrue(screen.isFinishing());
        Recording take = host.saved.get(0);
        File vocal = new File(take.onlineVocalUrl);
        // Expects 44 header bytes plus 44100 frames of 4 bytes, 176444 bytes in all, give or take
        // 35280 bytes (a fifth of the data).
        assertEquals(44 + 44100 * 4, vocal.length(), 44100 * 4 / 5); // as long as the one-second beat
        assertEquals("host-user", take.owner.facebookId);
        assertEquals("device-1", take.ownerId);
        assertEquals("AUDIO", take.recordingType);
        assertEquals(2, take.status);
        return take;
    }

    @After
    public void end() {
        Clicks.endScreens();
    }

    @Test
    public void aSoloTakeRunsToTheBeatsEndAndReachesTheHost() throws Exception {
        String server = LocalServer.start();
        String url = beat(server, "/zalrirex-data/beats/77.mp3");
        // The replace only works if REQUEST contains the exact text "_id":7, (with its quotes and
        // comma). If it does not, the id stays unchanged and the assertion on 77 below fails.
        Recording take = record("solo", KaraokeHost.REQUEST.replace("\"_id\":7,", "\"_id\":77,\"songUrl\":\"" + url + "\","));
        assertEquals("SOLO", take.performanceType);
        // The cast selects assertEquals(long, long), so the id compares by value.
        assertEquals(77L, (long) take.song._id);
    }

    @Test
    public void aTakePausedAndResumedEndsAndAsks() throws Exception {
        pauseOnce = true;
        aSoloTakeRunsToTheBeatsEndAndReachesTheHost();
    }

    @Test
    public void aDuetTakeSingsOverTheJoinedRecording() throws Exception {
        String server = LocalServer.start();
        String url = beat(server, "/zalrirex-data/recordings/r-78.mp3");
        // Splices a joined recording object in just before the request's "song": key. The
        // recording object carries its own song 78 and the beat URL as onlineMp3Recording.
        String request = KaraokeHost.REQUEST.replace("\"song\":", "\"recording\":{\"recordingId\":\"r-78\",\"sex\":\"f\",\"onlineMp3Recording\":\"" + url
                + "\",\"owner\":{\"facebookId\":\"first-singer\"},\"song\":{\"_id\":78,\"songName\":\"Duet Song\"}},\"song\":");
        Recording take = record("duet", request);
        assertEquals("DUET", take.performanceType);
        assertEquals("r-78", take.originalRecording);
        assertEquals("first-singer", take.owner2.facebookId);
        // The take is expected to hold "m", not the joined recording's "f".
        assertEquals("m", take.sex);
        assertEquals(78L, (long) take.song._id);
        assertTrue(new File(take.localDuetSongUrl).exists());
    }

    @Test
    public void aTipPageShowsItsTextAgainAfterTheScreenIsRebuilt() {
        // The component holder is set up here because no record screen runs in this test.
        AppComponentHolder.INSTANCE.init(RuntimeEnvironment.getApplication());
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        // commitNow adds the fragment and builds its view at once, before the activity is
        // recreated.
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new TipFragment("Sing along"), "tip").commitNow();
        controller.recreate();
        // After recreation the fragment is looked up again by its tag, because the instance added
        // above belongs to the destroyed activity.
        TipFragment tip = (TipFragment) controller.get().getSupportFragmentManager().findFragmentByTag("tip");
        assertEquals("Sing along", ((TextView) tip.requireView().findViewById(ViewIds.tvTip)).getText().toString());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theLatencyReportSendsTheMusicStreamAsItsStreamType() throws Exception {
        AppComponentHolder.INSTANCE.init(RuntimeEnvironment.getApplication());
        RecordViewModel model = new RecordViewModel(AppComponentHolder.INSTANCE.getAppComponent().getRepository(), AppComponentHolder.INSTANCE.getAppComponent().getSpUtils());
        // The latency flag is set to false before getAndroidLatency runs, and the private LiveData
        // read below must hold a value afterwards.
        AppComponentHolder.INSTANCE.getAppComponent().getSpUtils().setGetAndroidLatency(false);
        model.getAndroidLatency(RuntimeEnvironment.getApplication());
        Field request = RecordViewModel.class.getDeclaredField("getAndroidLatencyRequest");
        request.setAccessible(true);
        // The LiveData's value must be set synchronously by the call above, or getValue() is null
        // here.
        assertEquals(AudioManager.STREAM_MUSIC, (long) ((LiveData<AudioDeviceInfo>) request.get(model)).getValue().currentStreamType);
    }
}
