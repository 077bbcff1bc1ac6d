/*
 * Robolectric tests that drive the recording editor through a KaraokeHost and check which editor
 * it shows and what it reports back. Each test builds a JSON request that points at generated WAV
 * files. The host's "edit" call starts EditActivity, and the editor fragment placed by its nav
 * host is checked by class, by its views and by the calls listed in host.heard. The host and the
 * list of opened editors are shared per test, and end() tears them down after each one. Several
 * tests hold the mix thread inside a decoder call with latches to check how stopping and replaying
 * behave mid-block. VIP tests start the local stream server and pump the main looper until the
 * preview is ready.
 */
package zalroria.zalrirex.ikarasdk.ui.mainComponent.edit;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;

import com.koushikdutta.async.AsyncServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import stream.client.model.AudioEffect;
import stream.client.model.MixerSettings;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.audio.MixPlayer;
import app.effect.karaoke.AutotuneFragment;
import app.effect.karaoke.BoleroEffectFragment;
import app.effect.karaoke.DelayEffectFragment;
import app.effect.karaoke.EffectLiveFragment;
import app.effect.karaoke.EffectRemixFragment;
import app.effect.karaoke.EffectStudioFragment;
import app.effect.karaoke.KaraokeEffectFragment;
import app.effect.karaoke.SuperBassEffectFragment;
import app.model.Recording;
import app.res.KaraokeSdk;
import co.zalrirex.codec.MP3Decoder;
import app.stream.player.StreamPlayer;
import app.res.ViewIds;
import karaokehost.KaraokeHost;
import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;
import start.Device;
import zalroria.zalrirex.app.view.Clicks;
import zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.audio.EditForNormalFragment;
import zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.audio.EditForVipFragment;
import zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.video.EditForVideoFragment;
import zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.video.EditForVideoVipFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

/** Job 2: the host opens the editor on a recording; the editor follows the account and the recording type. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EditActivityTest {
    /**
     * Records the calls the editor makes back to the host; tests compare its string form, such as
     * "[saveRecording 1]". JUnit makes a new test instance per test, so each test starts with a
     * fresh host.
     */
    private final KaraokeHost host = new KaraokeHost();
    /**
     * Every editor opened through open() in the current test, kept so end() can stop whatever is
     * still running.
     */
    private final List<Fragment> editors = new ArrayList<>();

    /**
     * Writes a 16-bit stereo 44.1 kHz PCM WAV of the given length into the app's files directory
     * and returns it. The same name always maps to the same path, so a later call overwrites an
     * earlier file; tests use this to lengthen files that request() already referenced.
     */
    public static File wav(String name, int seconds) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        // Data size in bytes is frames times 4 bytes per frame; for 1 second that is 44100 × 4 =
        // 176400.
        int bytes = seconds * 44100 * 4;
        // The buffer is the 44-byte RIFF header plus the data, so 176444 bytes for 1 second.
        // Little-endian order is needed because WAV stores all header fields that way.
        ByteBuffer b = ByteBuffer.allocate(44 + bytes).order(ByteOrder.LITTLE_ENDIAN);
        // Standard WAV header: the RIFF size is 36 plus data (176436 for 1 s), a 16-byte fmt
        // chunk, PCM format 1, 2 channels, 44100 Hz, byte rate 176400, block align 4, 16 bits per
        // sample, then the data chunk size.
        b.put("RIFF".getBytes()).putInt(36 + bytes).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 2)
                .putInt(44100).putInt(44100 * 4).putShort((short) 4).putShort((short) 16).put("data".getBytes()).putInt(bytes);
        // Fills bytes/2 shorts with a sine of amplitude 8000, advancing 1/20 radian per short.
        // Shorts alternate between left and right, so each channel takes every other step of the
        // same wave.
        for (int i = 0; i < bytes / 2; i++) b.putShort((short) (8000 * Math.sin(i / 20.0)));
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(b.array());
        }
        return file;
    }

    /**
     * Builds the editor request as JSON for the given account type and recording type. As a side
     * effect it writes 1-second files for the vocal, the camera video and the beat. The video path
     * holds WAV data under the name camera.mp4, and both song URLs name the same beat file.
     */
    public static String request(String accountType, String type) throws IOException {
        return "{\"user\":{\"facebookId\":\"host-user\",\"name\":\"Host User\",\"accountType\":\"" + accountType + "\"},"
                + "\"deviceInfo\":{\"platform\":\"ANDROID\",\"packageName\":\"host.example\",\"language\":\"en.yokara\",\"userId\":\"device-1\"},"
                + "\"recording\":{\"performanceType\":\"SOLO\",\"recordingType\":\"" + type + "\",\"vocalUrl\":\"" + wav("vocal.wav", 1) + "\",\"delay\":0,"
                + "\"localVideoUrl\":\"" + wav("camera.mp4", 1) + "\","
                + "\"song\":{\"_id\":7,\"songName\":\"Host Song\",\"pitchShift\":0,\"songUrl\":\"" + wav("beat.wav", 1) + "\",\"localSongUrl\":\"" + wav("beat.wav", 1) + "\"},"
                + "\"newEffects\":{\"vocalVolume\":100,\"beatVolume\":80,\"effects\":{}}},"
                + "\"recordingIDLocal\":1,\"version\":\"1.0\",\"appLanguage\":\"en\"}";
    }

    private Fragment open(String accountType, String type) throws IOException {
        return open(request(accountType, type));
    }

    /**
     * The host's "edit" call returns the activity it started from. The intent it launched is read
     * from that activity's shadow and used to build EditActivity. setup() runs create, start and
     * resume, and idling the main looper lets the nav graph place its start destination. The
     * primary navigation fragment is the editor that was chosen, and it is recorded for end().
     */
    private Fragment open(String request) {
        Activity from = host.call("edit", request);
        Intent intent = shadowOf(from).getNextStartedActivity();
        EditActivity edit = Robolectric.buildActivity(EditActivity.class, intent).setup().get();
        idleMainLooper();
        NavHostFragment nav = (NavHostFragment) edit.getSupportFragmentManager().findFragmentById(ViewIds.nav_main);
        Fragment editor = nav.getChildFragmentManager().getPrimaryNavigationFragment();
        editors.add(editor);
        return editor;
    }

    /**
     * An editor still shown stops its players and its preview stream as leaving it does, and no
     * status of the stream answers any more; then the screens end. (Each VIP editor's test waits for
     * its preview, so no upload is left to start one during the teardown.)
     */
    @After
    public void end() {
        // Only editors whose view still exists are stopped here. Those already ended by the back
        // button or by destroying the screen have no view and are skipped.
        for (Fragment editor : editors) {
            if (editor.getView() != null) ReflectionHelpers.callInstanceMethod(editor, "stopAndRemoveListener");
        }
        // Previews are shut down after the editors have stopped, so an editor's own stop does not
        // act on a stream that is already stopped.
        endPreviews();
        Clicks.endScreens();
    }

    private void endPreviews() {
        for (Fragment editor : editors) {
            StreamPlayer preview = preview(editor);
            if (preview != null) {
                // The listener is cleared first, so no stream status reaches an editor while its
                // player is stopping.
                preview.setStreamListener(null);
                preview.stopAll();
                preview.stopReceivePcm();
            }
        }
    }

    /**
     * Only the two VIP editor classes own a preview StreamPlayer; every other editor yields null,
     * and endPreviews() and awaitPreview() treat that as "no preview".
     */
    private static StreamPlayer preview(Fragment editor) {
        return editor instanceof EditForVipFragment ? ((EditForVipFragment) editor).getEditRecordingStreamPlayer()
                : editor instanceof EditForVideoVipFragment ? ((EditForVideoVipFragment) editor).getEditRecordingStreamPlayer() : null;
    }

    @Test
    public void aFreeAccountEditsVolumesAndTheKaraokeEffectThenSavesADraft() throws Exception {
        // The free account with an audio recording must get EditForNormalFragment. The test sets
        // both volume bars, picks the karaoke effect, then confirms the back dialog to save a
        // draft. It expects the stored vocal volume to be 12 for a bar position of 50, while the
        // beat volume keeps 120.
        Fragment editor = open("NORMAL", "AUDIO");
        assertTrue(editor instanceof EditForNormalFragment);
        View root = editor.requireView();
        ((DiscreteSeekBar) root.findViewById(ViewIds.seekBarBeatVolume)).setProgress(120);
        ((DiscreteSeekBar) root.findViewById(ViewIds.seekBarVocalVolume)).setProgress(50);
        root.findViewById(ViewIds.karaokeEffect).performClick();
        root.findViewById(ViewIds.btnBack).performClick();
        // Confirming the dialog opened by the back button is what saves the draft and finishes the
        // screen.
        ShadowDialog.getLatestDialog().findViewById(ViewIds.yesButton).performClick();
        Recording draft = ((EditActivity) editor.requireActivity()).recording;
        assertEquals("[saveRecordingDraft 1]", host.heard.toString());
        assertEquals(120, draft.newEffects.beatVolume);
        assertEquals(12, draft.newEffects.vocalVolume);
        assertEquals("50", draft.newEffects.effects.get("KARAOKE").parameters.get("ECHO"));
        assertTrue(editor.requireActivity().isFinishing());
    }

    /** The free editor torn down without its back button (the system ends the screen) stops its mix. */
    @Test
    public void theFreeEditorEndedByTheSystemStopsItsMix() throws Exception {
        // The request is built first, which writes 1-second files. The beat and vocal are then
        // rewritten as 5 seconds so the mix is still playing when the screen is destroyed.
        String request = request("NORMAL", "AUDIO");
        wav("beat.wav", 5);
        wav("vocal.wav", 5);
        EditForNormalFragment editor = (EditForNormalFragment) open(request);
        assertTrue(editor.mixAudioPlayer.isPlaying());
        // The activity's shadow keeps its controller in a private field. Driving it through pause,
        // stop and destroy ends the screen the way the system would, without the back button.
        ActivityController<?> screen = ReflectionHelpers.getField(Shadow.extract(editor.requireActivity()), "controller");
        screen.pause().stop().destroy();
        assertFalse(editor.mixAudioPlayer.isPlaying());
    }

    /** The free editor left while its mix thread is inside a block: the thread ends that block whole. */
    @Test
    public void theFreeEditorLeftMidBlockEndsItsMixThreadWhole() throws Exception {
        String request = request("NORMAL", "AUDIO");
        File beat = wav("beat.wav", 5);
        wav("vocal.wav", 5);
        EditForNormalFragment editor = (EditForNormalFragment) open(request);
        // inBlock tells the test the mix thread is inside position(). resume holds that thread
        // there until the test is ready.
        CountDownLatch inBlock = new CountDownLatch(1), resume = new CountDownLatch(1);
        List<Throwable> failed = new CopyOnWriteArrayList<>();
        // A one-element array lets the anonymous decoder hand its calling thread out to the test.
        Thread[] loop = new Thread[1];
        // A decoder whose position() records the calling mix thread and collects that thread's
        // uncaught exceptions. It blocks until resume is released; after that, later calls pass
        // straight through.
        MP3Decoder held = new MP3Decoder() {
            @Override
            public int position() {
                loop[0] = Thread.currentThread();
                loop[0].setUncaughtExceptionHandler((t, e) -> failed.add(e));
                inBlock.countDown();
                try {
                    resume.await();
                } catch (InterruptedException ignored) {
                }
                return super.position();
            }
        };
        // Opened with the same rate and channel count the generated WAV uses, so the swapped
        // decoder reads the beat like the one it replaces.
        held.open(beat, 44100, 2);
        // Replaces the player's private beat decoder, so the next block the mix loop reads goes
        // through the blocking position().
        ReflectionHelpers.setField(editor.mixAudioPlayer, "beatDecoder", held);
        assertTrue(inBlock.await(5, TimeUnit.SECONDS));
        // The thread is released 200 ms later, so stop() is already under way when the held block
        // resumes.
        releaseLater(resume);
        editor.mixAudioPlayer.stop();
        loop[0].join(5000);
        // Finishing the block after stop() must throw nothing on the mix thread.
        assertEquals("[]", failed.toString());
    }

    /** The free editor paused and played again while its mix thread is inside a block: one mix thread runs at a time. */
    @Test
    public void theFreeEditorPausedAndPlayedMidBlockRunsOneMixThread() throws Exception {
        String request = request("NORMAL", "AUDIO");
        File beat = wav("beat.wav", 5);
        wav("vocal.wav", 5);
        EditForNormalFragment editor = (EditForNormalFragment) open(request);
        CountDownLatch inBlock = new CountDownLatch(1), resume = new CountDownLatch(1), next = new CountDownLatch(1);
        // Every thread that has entered position(), in first-entry order; the first one is the
        // thread that gets held.
        List<Thread> loops = new CopyOnWriteArrayList<>();
        List<String> together = new CopyOnWriteArrayList<>();
        MP3Decoder held = new MP3Decoder() {
            @Override
            public int position() {
                Thread self = Thread.currentThread();
                for (Thread other : loops) {
                    // If another mix thread is still alive when a thread enters, the two ran
                    // together, and its name is recorded.
                    if (other != self && other.isAlive()) together.add(other.getName());
                }
                if (!loops.contains(self)) loops.add(self);
                if (loops.get(0) == self) {
                    inBlock.countDown();
                    try {
                        resume.await();
                    } catch (InterruptedException ignored) {
                    }
                } else {
                    next.countDown();
                }
                return super.position();
            }
        };
        held.open(beat, 44100, 2);
        ReflectionHelpers.setField(editor.mixAudioPlayer, "beatDecoder", held);
        assertTrue(inBlock.await(5, TimeUnit.SECONDS));
        releaseLater(resume);
        View play = editor.requireView().findViewById(ViewIds.btnPlayEdit);
        // Two clicks pause and then play again while the first thread is still held.
        play.performClick();
        play.performClick();
        // Waits until a thread other than the first reaches position(). By then the first must
        // have ended for together to stay empty.
        assertTrue(next.await(5, TimeUnit.SECONDS));
        assertEquals("[]", together.toString());
    }

    /** Lets the held mix thread go on 200 ms from now, while the test's own call is under way. */
    private static void releaseLater(CountDownLatch resume) {
        // A separate thread does the release, so it happens while the test's own call blocks the
        // test thread.
        new Thread(() -> {
            try {
                Thread.sleep(200);
            } catch (InterruptedException ignored) {
            }
            resume.countDown();
        }).start();
    }

    /** A mix stopped after a tone-shifted session and prepared again with no tone shift keeps no pitch shifter. */
    @Test
    public void aMixPreparedAgainWithoutAToneShiftDropsTheEarlierShift() throws Exception {
        // Prepares a mix with a karaoke effect and a tone shift of 2, then stops it. It prepares
        // again with the same settings but a tone shift of 0, and expects the player's soundTouch
        // field to be null.
        File beat = wav("beat.wav", 1);
        MixerSettings settings = new MixerSettings();
        AudioEffect karaoke = new AudioEffect();
        karaoke.name = "KARAOKE";
        karaoke.parameters.put("ECHO", "50");
        karaoke.parameters.put("BASS", "50");
        karaoke.parameters.put("TREBLE", "50");
        settings.effects.put(karaoke.name, karaoke);
        settings.toneShift = 2;
        MixPlayer player = new MixPlayer(RuntimeEnvironment.getApplication());
        player.prepareMixAudio(beat.getPath(), null, 0, settings);
        player.stop();
        settings.toneShift = 0;
        player.prepareMixAudio(beat.getPath(), null, 0, settings);
        assertNull(player.soundTouch);
        player.stop();
    }

    /** Effect panels that the system rebuilds (e.g. after ending the process) close: their host's callbacks are gone. */
    @Test
    public void effectPanelsRebuiltByTheSystemClose() {
        // The SDK is initialised first because the panels are built outside the editor, on a plain
        // FragmentActivity.
        KaraokeSdk.INSTANCE.initSDK(RuntimeEnvironment.getApplication(), "host.example");
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentManager fragments = screen.get().getSupportFragmentManager();
        // Each of the eight panel classes is built through the fragment factory and added with no
        // container or tag, using commitNow so they exist before recreate().
        for (Class<?> panel : Arrays.asList(BoleroEffectFragment.class, EffectRemixFragment.class, EffectStudioFragment.class,
                KaraokeEffectFragment.class, EffectLiveFragment.class, SuperBassEffectFragment.class, AutotuneFragment.class, DelayEffectFragment.class)) {
            fragments.beginTransaction().add(fragments.getFragmentFactory().instantiate(getClass().getClassLoader(), panel.getName()), null).commitNow();
        }
        // Recreating the activity restores saved fragments through the factory. The test expects
        // none of the panels to remain afterwards.
        screen.recreate();
        idleMainLooper();
        assertEquals("[]", screen.get().getSupportFragmentManager().getFragments().toString());
    }

    @Test
    public void aFreeAccountAskedForAVipEffectIsSentToBuyVip() throws Exception {
        Fragment editor = open("NORMAL", "AUDIO");
        // The studio effect is offered to a free account only through a dialog. Confirming it must
        // report openVip to the host and finish the editor.
        editor.requireView().findViewById(ViewIds.studioEffect).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(ViewIds.yesButton).performClick();
        assertEquals("[openVip]", host.heard.toString());
        assertTrue(editor.requireActivity().isFinishing());
    }

    @Test
    public void aVipAccountPreviewsEffectsThroughTheStreamServer() throws Exception {
        // VIP editors upload the vocal to the local stream server, so it must run before the
        // editor opens.
        server.LocalServer.start();
        EditForVipFragment editor = (EditForVipFragment) open("VIP", "AUDIO");
        View status = editor.requireView().findViewById(ViewIds.statusConvert);
        awaitPreview(editor);
        assertEquals("[saveRecording 1]", host.heard.toString());
        assertEquals(View.GONE, status.getVisibility());
        Recording recording = ((EditActivity) editor.requireActivity()).recording;
        // After the upload, the recording's online vocal URL points at the local server.
        assertTrue(recording.onlineVocalUrl.startsWith(server.LocalServer.baseUrl()));
        StreamPlayer preview = editor.getEditRecordingStreamPlayer();

        editor.requireView().findViewById(ViewIds.studioEffect).performClick();
        // Polls every 20 ms until the preview's hash code matches the recording's effect hash,
        // meaning the studio effect has reached the stream.
        Device.waitFor("the effect in the preview", () -> preview.getHashCode() == recording.newEffects.hashCode, () -> Thread.sleep(20));
        assertTrue(recording.newEffects.effects.containsKey("STUDIO"));

        // The process button must report recordReadyToPublic after the earlier saveRecording.
        editor.requireView().findViewById(ViewIds.lnProcessButton).performClick();
        assertEquals("[saveRecording 1, recordReadyToPublic 1]", host.heard.toString());
    }

    /** The VIP editor ended by the system while its preview plays keeps no loop that reads its views. */
    @Test
    public void theVipEditorEndedByTheSystemEndsItsPreviewLoop() throws Exception {
        server.LocalServer.start();
        EditForVipFragment editor = (EditForVipFragment) open("VIP", "AUDIO");
        awaitPreview(editor);
        ActivityController<?> screen = ReflectionHelpers.getField(Shadow.extract(editor.requireActivity()), "controller");
        screen.pause().stop().destroy();
        // The screen is destroyed while the preview plays. The paused main looper is then advanced
        // by one second so any delayed task still posted runs; the test expects that to pass
        // without error.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void theEditorFollowsTheAccountAndTheRecordingType() throws Exception {
        server.LocalServer.start();
        // Each VIP editor's preview is awaited before the next editor opens, so no upload is still
        // pending during teardown.
        Fragment vip = open("VIP", "AUDIO");
        assertTrue(vip instanceof EditForVipFragment);
        awaitPreview(vip);
        assertTrue(open("NORMAL", "VIDEO") instanceof EditForVideoFragment);
        Fragment video = open("VIP", "CAMERA_RECORDING");
        assertTrue(video instanceof EditForVideoVipFragment);
        // the vocal's upload starts the preview: it is let in while the editor is there, so that it ends with the editor
        awaitPreview(video);
    }

    /** The VIP video editor's preview streams whole though its receive thread falls behind for a moment, and leaving the editor ends the stream. */
    @Test
    public void aVipVideoPreviewStreamsWholeAndLeavingTheEditorDoesNotBlock() throws Exception {
        server.LocalServer.start();
        String request = request("VIP", "CAMERA_RECORDING");
        File vocal = wav("vocal.wav", 5);
        wav("beat.wav", 5);
        // Robolectric's shadow retriever returns only the metadata registered for a data source.
        // Registering 5000 ms for the vocal path gives the editor a duration that matches the
        // 5-second file.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(vocal.getPath())),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "5000");
        EditForVideoVipFragment editor = (EditForVideoVipFragment) open(request);
        awaitPreview(editor);
        // a busy device: the preview's receive thread is held up while the packets come in
        AsyncServer.getDefault().post(() -> {
            try {
                Thread.sleep(200);
            } catch (InterruptedException ignored) {
            }
        });
        StreamPlayer preview = editor.getEditRecordingStreamPlayer();
        // The preview counts as whole once it has a status array and every entry equals the
        // player's current hash code.
        BooleanSupplier whole = () -> preview.statusFileArrayList != null && Arrays.stream(preview.statusFileArrayList).allMatch(h -> h == preview.hashCode);
        Device.waitFor("the whole preview", whole, () -> run(50));

        // Leaving through the back dialog must finish the screen even though the preview has just
        // streamed.
        editor.requireView().findViewById(ViewIds.btnBack).performClick();
        ShadowDialog.getLatestDialog().findViewById(ViewIds.yesButton).performClick();
        assertTrue(editor.requireActivity().isFinishing());
    }

    /** The VIP video editor's preview starts at its beginning and its time runs as the device's sound card plays it. */
    @Test
    public void aVipVideoPreviewStartsAtItsBeginningAndRunsAsItsSoundPlays() throws Exception {
        server.LocalServer.start();
        String request = request("VIP", "CAMERA_RECORDING");
        // The camera file is rewritten as 30 seconds, so the duration label should read 00:30.
        wav("camera.mp4", 30);
        // Taken before opening, so the wall time since then bounds how far the video position may
        // run.
        long opened = System.currentTimeMillis();
        EditForVideoVipFragment editor = (EditForVideoVipFragment) open(request);
        awaitPreview(editor);
        TextView position = editor.requireView().findViewById(ViewIds.currentPositionEdit);
        TextView duration = editor.requireView().findViewById(ViewIds.durationEdit);
        Device.until("the duration", () -> "00:30".contentEquals(duration.getText()));
        assertEquals("00:00", position.getText().toString());
        Device.until("the time to run", () -> "00:02".contentEquals(position.getText()));
        // Playback time must not run ahead of real time. A position above the elapsed milliseconds
        // would mean the preview does not follow the sound it plays.
        assertTrue(editor.mixVideoPlayer.getCurrentPosition() <= System.currentTimeMillis() - opened);
    }

    /** Runs what the preview's threads post to the main thread, boundedly, until the vocal is uploaded and the preview is ready. */
    private static void awaitPreview(Fragment editor) throws InterruptedException {
        View status = editor.requireView().findViewById(ViewIds.statusConvert);
        // Ready means the editor has a preview player and the conversion status is no longer
        // VISIBLE; between checks, main-thread work posted by the preview runs through run(50).
        Device.waitFor("the preview", () -> preview(editor) != null && status.getVisibility() != View.VISIBLE, () -> run(50));
    }

    /** Waits, then runs what the preview's threads posted to the main thread, boundedly. */
    private static void run(long millis) throws InterruptedException {
        // The sleep gives background threads time to post before the looper is drained.
        Thread.sleep(millis);
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // Runs at most 500 posted tasks and stops early once the looper is idle, so a task that
        // keeps reposting cannot hold the test forever.
        for (int j = 0; j < 500 && !main.isIdle(); j++) main.runOneTask();
    }
}
