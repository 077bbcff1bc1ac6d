/*
 * Runs MixBeatAudioWithVocalVideoService on hand-built recording JSON whose video is an MP4 built
 * by camera(), and judges it by what KaraokeHost heard. setUp starts the LocalServer and calls the
 * host before each test so the host's listeners exist. tearDown clears the SDK's processing flag,
 * because that setting outlives a test. mix(songId) starts the service and waits for a finish or
 * failure entry. A beat exists only when a test copies one to song 7's edit-beat path, so song
 * "404" always lacks one.
 */
package zalroria.zalrirex.ikarasdk.ui.service;

import android.app.Application;
import android.content.Intent;

import com.googlecode.mp4parser.FileDataSourceImpl;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.googlecode.mp4parser.authoring.tracks.AACTrackImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import app.common.animation.RecordingFiles;
import app.res.KaraokeSdk;
import co.zalrirex.codec.AacEncoder;
import karaokehost.KaraokeHost;
import server.LocalServer;
import zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.EditActivityTest;
import zalroria.zalrirex.app.view.Clicks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 4, video: the camera take's film gets the beat and vocal mixed in as its sound, is uploaded, and the host's MixingListener hears the end. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MixBeatAudioWithVocalVideoServiceTest {
    /**
     * A new KaraokeHost for each test instance, so heard starts empty in every test.
     */
    private final KaraokeHost host = new KaraokeHost();

    /** What the camera recorder leaves: an MP4 of one second (its sound track, the stand-in camera films no picture). */
    private static File camera() throws Exception {
        File aac = new File(RuntimeEnvironment.getApplication().getFilesDir(), "camera.aac");
        AacEncoder encoder = new AacEncoder();
        // Encoder settings: 128000 bit rate, 44100 Hz, 2 channels.
        encoder.init(128000, 44100, 2);
        // A new byte array is all zeros, so every frame encodes silence.
        byte[] pcm = new byte[encoder.getBufferSize()];
        byte[] frame = new byte[encoder.getBufferSize()];
        try (FileOutputStream out = new FileOutputStream(aac)) {
            // 43 frames; at AAC's 1024 samples a frame that makes 44032 samples, just under one
            // second at 44100 Hz. Only the bytes each encodeFrame call returns are written.
            for (int i = 0; i < 43; i++) out.write(frame, 0, encoder.encodeFrame(pcm, frame));
        }
        Movie movie = new Movie();
        // The raw AAC stream becomes the movie's one track.
        movie.addTrack(new AACTrackImpl(new FileDataSourceImpl(aac)));
        File mp4 = new File(RuntimeEnvironment.getApplication().getFilesDir(), "camera.mp4");
        try (FileOutputStream out = new FileOutputStream(mp4)) {
            new DefaultMp4Builder().build(movie).writeContainer(out.getChannel());
        }
        return mp4;
    }

    @Before
    public void setUp() {
        LocalServer.start();
        host.call("solo", KaraokeHost.REQUEST); // the host's listeners, as after a recording
    }

    @After
    public void tearDown() {
        KaraokeSdk.INSTANCE.setIsProcessingFalse(); // as the host does after a failed job: the SDK's settings outlive this test
        Clicks.endScreens();
    }

    private void mix(String songId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MixBeatAudioWithVocalVideoService.class);
        intent.putExtra(MixBeatAudioWithVocalVideoService.RECORDING_JSON, "{\"recordingIDLocal\":6,\"recordingType\":\"VIDEO\","
                + "\"performanceType\":\"SOLO\",\"vocalUrl\":\"" + EditActivityTest.wav("mixvocal.wav", 1) + "\",\"localVideoUrl\":\""
                + camera() + "\",\"song\":{\"_id\":" + songId + "},\"delay\":0,\"newEffects\":{\"vocalVolume\":100,\"beatVolume\":80,\"effects\":{}}}");
        intent.putExtra(MixBeatAudioWithVocalVideoService.USER_JSON, "{\"facebookId\":\"host-user\"}");
        Clicks.service(MixBeatAudioWithVocalVideoService.class, intent).create().startCommand(0, 1);
        // Returns as soon as the host hears a finish or failure entry.
        start.Device.waitFor("the mix's end", () -> host.heard.stream().anyMatch(h -> h.startsWith("recordFinish") || h.startsWith("recordFail")));
    }

    @Test
    public void aCameraTakeIsMixedIntoItsFilmUploadedAndReported() throws Exception {
        File beat = new File(RecordingFiles.Companion.getPathBeatSoloMp3Edit(false, "7"));
        Files.copy(EditActivityTest.wav("mixbeat.wav", 1).toPath(), beat.toPath(), StandardCopyOption.REPLACE_EXISTING);
        mix("7");
        String finish = host.heard.get(host.heard.size() - 1);
        assertTrue(host.heard.toString(), finish.startsWith("recordFinish"));
        assertTrue(host.heard.stream().anyMatch(h -> h.startsWith("mixing ")));
        // Pulls the URL value of mixedRecordingVideoUrl out of the entry's JSON text.
        String url = finish.replaceAll(".*\"mixedRecordingVideoUrl\":\"([^\"]*)\".*", "$1");
        assertTrue(finish, url.startsWith(LocalServer.baseUrl()));
        File uploaded = new File(RuntimeEnvironment.getApplication().getFilesDir(), "uploaded.mp4");
        try (InputStream in = new URL(url).openStream()) {
            Files.copy(in, uploaded.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        Movie film = MovieCreator.build(uploaded.getPath());
        // The uploaded file must hold two tracks, against the single track of the MP4 camera()
        // built.
        assertEquals(2, film.getTracks().size()); // the film's first track and the mixed sound
        assertEquals(false, app.di.AppComponentHolder.INSTANCE.getAppComponent().getSpUtils().isProcessRecording());
    }

    @Test
    public void aTakeWhoseBeatIsMissingIsReportedAsFailed() throws Exception {
        mix("404");
        assertTrue(host.heard.toString(), host.heard.contains("recordFailWithError Không có file beat"));
        // Gives other threads and the main looper time, so any later report would arrive before
        // the check below.
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        assertEquals("the job ends there", "[recordFailWithError Không có file beat]", host.heard.toString());
    }

    @Test
    public void aTakeThatFailedHoldsUpNoLaterTake() throws Exception {
        mix("404");
        assertEquals("[recordFailWithError Không có file beat]", host.heard.toString());
        // Cleared so that the second mix's result is judged on its own entries.
        host.heard.clear();
        // Puts a beat in place for song 7 only now, after the failure for song 404.
        Files.copy(EditActivityTest.wav("mixbeat.wav", 1).toPath(), new File(RecordingFiles.Companion.getPathBeatSoloMp3Edit(false, "7")).toPath(), StandardCopyOption.REPLACE_EXISTING);
        mix("7");
        assertTrue(host.heard.toString(), host.heard.get(host.heard.size() - 1).startsWith("recordFinish"));
    }
}
