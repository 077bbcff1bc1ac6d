/*
 * Runs MixBeatAudioWithVocalAudioService on hand-built recording JSON and judges it by what
 * KaraokeHost heard. mix() starts the LocalServer, calls the host so its listeners exist, places
 * the beat at the edit-beat path for song 7, starts the service, and returns the host's newest
 * entry once a recordFinish or recordFail entry appears. Tests then fetch the uploaded MP3 from
 * the URL inside that entry, or check that a failure leaves the processing flag cleared so a later
 * take still runs. One test only calls pingURL with the song server set to a closed port, and
 * passes if that call returns.
 */
package zalroria.zalrirex.ikarasdk.ui.service;

import android.app.Application;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

import app.common.animation.RecordingFiles;
import app.res.KaraokeSdk;
import karaokehost.KaraokeHost;
import server.LocalServer;
import zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.EditActivityTest;
import zalroria.zalrirex.app.view.Clicks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 4: the take is mixed with its beat offline, uploaded to the local server, and the host's MixingListener hears the end. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MixBeatAudioWithVocalAudioServiceTest {

    @After
    public void end() {
        Clicks.endScreens();
    }

    /** The take (its beat and vocal) mixed by the service as after a recording; answers the last thing the host heard. */
    private static String mix(KaraokeHost host, File beatSource, File vocal) throws Exception {
        LocalServer.start();
        host.call("solo", KaraokeHost.REQUEST); // the host's listeners, as after a recording
        // The song id "7" here must match the song _id in the recording JSON below, or the service
        // looks for its beat elsewhere.
        File beat = new File(RecordingFiles.Companion.getPathBeatSoloMp3Edit(false, "7"));
        Files.copy(beatSource.toPath(), beat.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MixBeatAudioWithVocalAudioService.class);
        // The vocal is given at full volume and the beat at 80.
        intent.putExtra(MixBeatAudioWithVocalAudioService.RECORDING_JSON, "{\"recordingIDLocal\":5,\"recordingType\":\"AUDIO\","
                + "\"performanceType\":\"SOLO\",\"vocalUrl\":\"" + vocal + "\",\"song\":{\"_id\":7},"
                + "\"newEffects\":{\"vocalVolume\":100,\"beatVolume\":80,\"effects\":{}}}");
        intent.putExtra(MixBeatAudioWithVocalAudioService.USER_JSON, "{\"facebookId\":\"host-user\"}");
        Clicks.service(MixBeatAudioWithVocalAudioService.class, intent).create().startCommand(0, 1);
        // Ends at the first finish or failure entry. The newest entry is returned, which is that
        // one unless something else was heard after it.
        start.Device.waitFor("the mix's end", () -> host.heard.stream().anyMatch(h -> h.startsWith("recordFinish") || h.startsWith("recordFail")));
        return host.heard.get(host.heard.size() - 1);
    }

    @Test
    public void aTakeIsMixedUploadedAndReported() throws Exception {
        KaraokeHost host = new KaraokeHost();
        String finish = mix(host, EditActivityTest.wav("mixbeat.wav", 1), EditActivityTest.wav("mixvocal.wav", 1));
        assertTrue(host.heard.toString(), finish.startsWith("recordFinish"));
        assertTrue(finish, finish.contains("\"onlineMp3Recording\":\"" + LocalServer.baseUrl()));
        assertTrue(host.heard.stream().anyMatch(h -> h.startsWith("mixing ")));
        // Pulls the URL value of onlineMp3Recording out of the entry's JSON text.
        String mp3 = finish.replaceAll(".*\"onlineMp3Recording\":\"([^\"]*)\".*", "$1");
        try (java.io.InputStream in = new java.net.URL(mp3).openStream()) {
            byte[] head = new byte[2];
            assertEquals(2, in.read(head));
            // Checks that the top 11 bits of the first two bytes are all ones, which is the MPEG
            // audio frame sync.
            assertEquals("an MPEG audio frame", 0xFFE0, ((head[0] & 0xFF) << 8 | head[1] & 0xFF) & 0xFFE0);
        }
        // The processing flag must be cleared once the mix has finished.
        assertEquals(false, app.di.AppComponentHolder.INSTANCE.getAppComponent().getSpUtils().isProcessRecording());
    }

    @Test
    public void aTakeThatFailedHoldsUpNoLaterTake() throws Exception {
        String failed = mix(new KaraokeHost(), EditActivityTest.wav("mixbeat.wav", 1), new File("/nowhere/vocal.wav"));
        // The exact failure message sent for a vocal file that does not exist.
        assertEquals("recordFailWithError Không có file vocal", failed);
        // A second mix on a new host must still finish, so the failure above did not leave the job
        // blocked.
        String next = mix(new KaraokeHost(), EditActivityTest.wav("mixbeat.wav", 1), EditActivityTest.wav("mixvocal.wav", 1));
        assertTrue(next, next.startsWith("recordFinish"));
    }

    @Test
    public void anUploadThatTheServerRefusesIsReportedAsFailed() throws Exception {
        LocalServer.start();
        // Overrides the upload route so that it answers 500.
        LocalServer.route("/webapp/FileUpload", r -> LocalServer.Response.error(500, "Upload failed")); // the upload server answers an error
        try {
            String failed = mix(new KaraokeHost(), EditActivityTest.wav("mixbeat.wav", 1), EditActivityTest.wav("mixvocal.wav", 1));
            assertEquals("recordFailWithError " + RuntimeEnvironment.getApplication().getString(app.karaoke.sdk.R.string.msg_error_upload_recording), failed);
            assertEquals(false, app.di.AppComponentHolder.INSTANCE.getAppComponent().getSpUtils().isProcessRecording());
        } finally {
            // Restores the normal upload handler in finally, so later tests can upload even if
            // this one fails.
            LocalServer.route("/webapp/FileUpload", server.ApiRoutes::fileUpload);
        }
    }

    @Test
    public void aBeatLongerThanTheVocalGoesOnAloneAfterTheVocalEnds() throws Exception {
        File beat = new File(RuntimeEnvironment.getApplication().getFilesDir(), "silentbeat.wav");
        // The beat is the file written by HomeRoutes.beat(2), paired with a one-second vocal.
        Files.write(beat.toPath(), server.routes.HomeRoutes.beat(2));
        String finish = mix(new KaraokeHost(), beat, EditActivityTest.wav("mixvocal.wav", 1));
        assertTrue(finish, finish.startsWith("recordFinish"));
        File mp3 = new File(RuntimeEnvironment.getApplication().getFilesDir(), "mixed.mp3");
        try (java.io.InputStream in = new java.net.URL(finish.replaceAll(".*\"onlineMp3Recording\":\"([^\"]*)\".*", "$1")).openStream()) {
            Files.copy(in, mp3.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        }
        co.zalrirex.codec.MP3Decoder mixed = new co.zalrirex.codec.MP3Decoder();
        // Decodes to 44100 Hz and 2 channels, giving 16-bit little-endian samples.
        mixed.open(mp3, 44100, 2);
        mixed.seekSample(44100 + 4410); // a tenth of a second after the vocal's end
        byte[] block = new byte[4096];
        int loudest = 0;
        for (int n; (n = mixed.decode(block)) > 0; ) {
            // Steps over every 16-bit sample of both channels; the short cast keeps the sign
            // before abs is taken.
            for (int i = 0; i < n; i += 2) loudest = Math.max(loudest, Math.abs((short) (block[i] & 0xFF | block[i + 1] << 8)));
        }
        // The threshold of 100 is small next to the 32767 maximum of a 16-bit sample.
        assertTrue("the mix after the vocal: " + loudest, loudest < 100);
    }

    @Test
    public void theSongServerPingAfterTheMixGivesUpWhenNoServerAnswers() {
        String server = System.getProperty("karaoke.server");
        // Port 1 on the loopback address, where no server is expected to answer.
        System.setProperty("karaoke.server", "http://127.0.0.1:1"); // every song server down, as on a phone offline
        try {
            app.common.animation.ServerUtils.pingURL(RuntimeEnvironment.getApplication()); // as the mix does after its MP3
        } finally {
            // The earlier property value is restored, or cleared if there was none, so later tests
            // see the server setting they started with.
            if (server != null) System.setProperty("karaoke.server", server); else System.clearProperty("karaoke.server");
        }
    }

    @Test
    public void aTakeWhoseVocalIsMissingIsReportedAsFailedAndGoesNoFurther() throws Exception {
        KaraokeHost host = new KaraokeHost();
        host.call("solo", KaraokeHost.REQUEST);
        File beat = new File(RecordingFiles.Companion.getPathBeatSoloMp3Edit(false, "7"));
        Files.copy(EditActivityTest.wav("mixbeat.wav", 1).toPath(), beat.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MixBeatAudioWithVocalAudioService.class);
        // There is no newEffects or USER_JSON here; the vocal path does not exist.
        intent.putExtra(MixBeatAudioWithVocalAudioService.RECORDING_JSON, "{\"recordingIDLocal\":5,\"recordingType\":\"AUDIO\","
                + "\"performanceType\":\"SOLO\",\"vocalUrl\":\"/nowhere/vocal.wav\",\"song\":{\"_id\":7}}");
        Clicks.service(MixBeatAudioWithVocalAudioService.class, intent).create().startCommand(0, 1);
        // Waits for any entry at all, then checks below that the failure was the only one heard.
        start.Device.waitFor("the failure", () -> !host.heard.isEmpty());
        KaraokeSdk.INSTANCE.setIsProcessingFalse(); // as the host does after a failed job: the SDK's settings outlive this test
        assertEquals("[recordFailWithError Không có file vocal]", host.heard.toString());
    }
}
