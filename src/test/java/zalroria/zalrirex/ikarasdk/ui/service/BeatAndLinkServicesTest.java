/*
 * Runs DownloadBeatService and GetMp4LinkService the way a host starts them, against a
 * LocalServer, and judges each service by the broadcasts it sends. setUp starts the server and
 * registers one receiver for both services' actions, which appends every intent to heard. run()
 * starts the service through the host or the SDK helper, creates it from its start intent, and
 * waits for the first final broadcast in heard. Because run scans heard from the beginning, tests
 * that run a service twice clear heard in between. The controller of the last run is kept so a
 * test can start the same service again.
 */
package zalroria.zalrirex.ikarasdk.ui.service;

import android.app.Application;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.common.animation.RecordServiceHelper;
import app.common.animation.RecordingFiles;
import app.di.AppComponentHolder;
import karaokehost.KaraokeHost;
import server.LocalServer;
import server.Store;
import server.routes.HomeRoutes;
import zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.EditActivityTest;
import zalroria.zalrirex.app.view.Clicks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.Device.waitFor;

/** Job 3: the host has a beat downloaded and a video link fetched from the local server; both report by broadcast. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BeatAndLinkServicesTest {
    /**
     * Filled on whatever thread delivers broadcasts and scanned by run's waitFor condition.
     */
    private final List<Intent> heard = new ArrayList<>();
    private String server;
    /**
     * Sent as the user's level only on run's link path; it defaults to 1, and one test sets it to
     * 2 before calling run.
     */
    private int level = 1;
    /**
     * Set by each run, so it refers to the service created by the latest run.
     */
    private org.robolectric.android.controller.ServiceController<? extends Service> service;

    @Before
    public void setUp() {
        server = LocalServer.start();
        // A single filter carries both actions, so both services report into the same heard list.
        IntentFilter filter = new IntentFilter(DownloadBeatService.BROADCAST_RECEIVER_ACTION);
        filter.addAction(GetMp4LinkService.BROADCAST_RECEIVER_ACTION);
        RuntimeEnvironment.getApplication().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard.add(intent);
            }
        }, filter);
    }

    /**
     * The user is always host-user at level 1. Tests that need another level build the JSON inline
     * or set level for the link path.
     */
    private static String entry(String song) {
        return "{\"user\":{\"facebookId\":\"host-user\",\"level\":1},\"song\":" + song + "}";
    }

    /** Runs the service that the host's call started until it has broadcast a final state (100, -1, OK or FAILED). */
    private Intent run(String sdk, String json, Class<? extends Service> type) throws Exception {
        // Only the sdk value "link" goes through the SDK helper; every other value goes to the
        // host's call.
        if ("link".equals(sdk)) {
            // as the editors ask for the video of their recording's song, in a host that started the SDK
            app.res.KaraokeSdk.INSTANCE.initSDK(RuntimeEnvironment.getApplication(), "host.example");
            HashMap<String, String> request = new HashMap<>();
            // Cuts the song object back out of the entry JSON. For example,
            // {"user":{..},"song":{"videoId":"v"}} gives {"videoId":"v"}: the start is the index
            // of "song": plus its 7 characters, and length-1 drops the entry's closing brace. The
            // JSON must end with that brace for this to work.
            request.put(GetMp4LinkService.SONG_JSON, json.substring(json.indexOf("\"song\":") + 7, json.length() - 1));
            request.put(GetMp4LinkService.USER_JSON, "{\"facebookId\":\"host-user\",\"level\":" + level + "}");
            RecordServiceHelper.INSTANCE.startGetMp4LinkService(RuntimeEnvironment.getApplication(), request);
        } else {
            new KaraokeHost().call(sdk, json);
        }
        // Takes the first service that was started. If it is not the expected type, the assertion
        // below fails.
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(type.getName(), start.getComponent().getClassName());
        // The start is delivered with flags 0 and startId 1.
        service = Clicks.service(type, start).create().startCommand(0, 1);
        // A one-element array, because the lambda cannot assign a local variable.
        Intent[] last = new Intent[1];
        waitFor("the final broadcast", () -> {
            for (Intent intent : heard) {
                // The default of 0 means that an intent carrying no progress extra never counts as
                // final for a download.
                int percent = intent.getIntExtra(DownloadBeatService.DOWNLOAD_PROGRESS, 0);
                // For a download, an intent is final at 100 or -1. For a link, any intent carrying
                // the status extra is final. The first match in heard order is the one returned.
                if (type == DownloadBeatService.class ? percent == 100 || percent == -1 : intent.hasExtra(GetMp4LinkService.STATUS_GET_LINK)) {
                    last[0] = intent;
                    return true;
                }
            }
            return false;
        });
        return last[0];
    }

    @After
    public void end() {
        Clicks.endScreens();
    }

    @Test
    public void aSoloBeatIsDownloadedWithItsProgress() throws Exception {
        HttpURLConnection put = (HttpURLConnection) new URL(server + "/zalrirex-data/beats/70.mp3").openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        try (OutputStream out = put.getOutputStream()) {
            out.write(Files.readAllBytes(EditActivityTest.wav("beat70.wav", 1).toPath()));
        }
        assertEquals(200, put.getResponseCode());
        // The song's id and URL match the path the beat was just PUT to.
        Intent done = run("download", entry("{\"_id\":70,\"songName\":\"Beat\",\"songUrl\":\"" + server + "/zalrirex-data/beats/70.mp3\"}"),
                DownloadBeatService.class);
        assertEquals(100, done.getIntExtra(DownloadBeatService.DOWNLOAD_PROGRESS, 0));
        assertTrue(RecordingFiles.Companion.checkBeatSoloMp3Record("70"));
    }

    @Test
    public void aOneSecondBeatBecomesAOneSecondWav() throws Exception {
        HttpURLConnection put = (HttpURLConnection) new URL(server + "/zalrirex-data/beats/72.mp3").openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        try (OutputStream out = put.getOutputStream()) {
            out.write(Files.readAllBytes(EditActivityTest.wav("beat72.wav", 1).toPath()));
        }
        assertEquals(200, put.getResponseCode());
        run("download", entry("{\"_id\":72,\"songName\":\"Beat\",\"songUrl\":\"" + server + "/zalrirex-data/beats/72.mp3\"}"),
                DownloadBeatService.class);
        // The 100 percent is broadcast before the conversion ends: the WAV is whole once its header's
        // data size is the data that the file holds
        File wav = new File(RecordingFiles.Companion.getFileSoloSample("72"));
        // Waits until the converted WAV is complete rather than until the file merely exists.
        waitFor("the whole WAV", () -> {
            try (java.io.RandomAccessFile file = new java.io.RandomAccessFile(wav, "r")) {
                // Offset 40 is the data-size field of the canonical 44-byte WAV header. readInt
                // reads big-endian, so the bytes are reversed to get the little-endian value; for
                // example, a 176444-byte file is whole once the field reads 176400.
                file.seek(40);
                return file.length() > 44 && Integer.reverseBytes(file.readInt()) == file.length() - 44;
            } catch (java.io.IOException e) {
                // An IOException, such as one from a file that does not exist yet, counts as "not
                // yet" rather than as a failure.
                return false;
            }
        });
        // 44100 frames come out in blocks of 1024: the last block holds 68 frames and nothing more
        assertEquals(44100, zalroria.zalrirex.common.WavFile.openWavFile(wav).getNumFrames());
    }

    @Test
    public void aBeatThatCannotBeConvertedIsReportedAsAnError() throws Exception {
        // a beat that is no audio at all, and a beat whose WAV cannot be written (a folder holds its name)
        String[][] beats = {{"74", "not a beat"}, {"75", null}};
        for (String[] beat : beats) {
            byte[] bytes = beat[1] != null ? beat[1].getBytes() : Files.readAllBytes(EditActivityTest.wav("beat75.wav", 1).toPath());
            // The folder is created where beat 75's WAV must go. mkdirs must return true, which it
            // does only if nothing already stood at that path.
            if (beat[1] == null) assertTrue(new File(RecordingFiles.Companion.getFileSoloSoundTouch(beat[0])).mkdirs());
            HttpURLConnection put = (HttpURLConnection) new URL(server + "/zalrirex-data/beats/" + beat[0] + ".mp3").openConnection();
            put.setRequestMethod("PUT");
            put.setDoOutput(true);
            try (OutputStream out = put.getOutputStream()) {
                out.write(bytes);
            }
            assertEquals(200, put.getResponseCode());
            // Cleared for each beat, so a final broadcast from the previous beat cannot end this
            // run early.
            heard.clear();
            run("download", entry("{\"_id\":" + beat[0] + ",\"songName\":\"Beat\",\"songUrl\":\"" + server + "/zalrirex-data/beats/" + beat[0] + ".mp3\"}"),
                    DownloadBeatService.class);
            // the download's own progress may reach 100 first: the failed conversion follows it
            waitFor("the failure of beat " + beat[0], () -> heard.stream().anyMatch(i -> i.getIntExtra(DownloadBeatService.DOWNLOAD_PROGRESS, 0) == -1));
            assertTrue(!RecordingFiles.Companion.checkBeatSoloMp3Record(beat[0]));
        }
    }

    @Test
    public void aSongWithoutABeatIsReportedAsAnError() throws Exception {
        // The song has no songUrl, so the service has nothing to download.
        Intent failed = run("download", entry("{\"_id\":71,\"songName\":\"No beat\"}"), DownloadBeatService.class);
        assertEquals(-1, failed.getIntExtra(DownloadBeatService.DOWNLOAD_PROGRESS, 0));
        assertTrue(failed.getStringExtra(DownloadBeatService.ERROR_MESSAGE).length() > 0);
        assertTrue(!RecordingFiles.Companion.checkBeatSoloMp3Record("71"));
    }

    @Test
    public void aBeatThatFailsBeforeAnyProgressNamesItsSong() throws Exception {
        Intent failed = run("download", entry("{\"_id\":73,\"songName\":\"No beat\"}"), DownloadBeatService.class);
        assertEquals(-1, failed.getIntExtra(DownloadBeatService.DOWNLOAD_PROGRESS, 0));
        // The failure intent carries the song's JSON, which must include the id 73 that was asked
        // for.
        String song = failed.getStringExtra(DownloadBeatService.SONG_JSON);
        assertTrue(song, song != null && song.contains("\"_id\":73"));
    }

    @Test
    public void aVideoLinkIsFoundOrReportedMissing() throws Exception {
        JsonObject song = new JsonObject();
        song.addProperty("videoId", "yt-link-1");
        song.addProperty("mp4link", server + "/files/clip.mp4");
        // Seeds the store with a song whose videoId maps to a clip URL on the same server.
        Store.add("songs", song);
        Intent ok = run("link", entry("{\"videoId\":\"yt-link-1\",\"songName\":\"Clip\"}"), GetMp4LinkService.class);
        assertEquals("OK", ok.getStringExtra(GetMp4LinkService.STATUS_GET_LINK));
        // A found link is stored in the SpUtils map under its videoId.
        assertEquals(server + "/files/clip.mp4", AppComponentHolder.INSTANCE.getAppComponent().getSpUtils().getHashMapMp4Link().get("yt-link-1"));

        // Cleared because run returns the first final broadcast in heard, which would otherwise
        // still be the OK above.
        heard.clear();
        Intent failed = run("link", entry("{\"videoId\":\"yt-unknown\",\"songName\":\"Nothing\"}"), GetMp4LinkService.class);
        assertEquals("FAILED", failed.getStringExtra(GetMp4LinkService.STATUS_GET_LINK));
    }

    /** A user of level 3 gets a seeded video song's beat: the link service's config and pages (/v35.GetYTPattern), then the beat and the video link. */
    @Test
    public void aLevelThreeUsersVideoBeatIsDownloadedToItsEnd() throws Exception {
        // The store is cleared and reseeded so that the yt1003 song is found in its seeded form.
        Store.clear();
        HomeRoutes.seedSongs();
        String song = Store.first("songs", s -> "yt1003".equals(s.get("videoId").getAsString())).toString();
        // The JSON is built inline because entry fixes the user's level at 1.
        Intent done = run("download", "{\"user\":{\"facebookId\":\"host-user\",\"level\":3},\"song\":" + song + "}", DownloadBeatService.class);
        assertEquals(100, done.getIntExtra(DownloadBeatService.DOWNLOAD_PROGRESS, 0));
        assertTrue(RecordingFiles.Companion.checkBeatSoloMp3Record("yt1003"));
    }

    /** The video beat's config request (/v35.GetYTPattern) fails: the failure is broadcast, and the beat is downloaded when asked for again. */
    @Test
    public void aVideoBeatWhoseConfigFailsIsReportedAndCanBeAskedForAgain() throws Exception {
        Store.clear();
        HomeRoutes.seedSongs();
        String song = Store.first("songs", s -> "yt1003".equals(s.get("videoId").getAsString())).toString();
        // Overrides the config route so that it answers 500.
        LocalServer.route("/v35.GetYTPattern", r -> LocalServer.Response.error(500, "No config"));
        Intent failed;
        try {
            failed = run("download", "{\"user\":{\"facebookId\":\"host-user\",\"level\":3},\"song\":" + song + "}", DownloadBeatService.class);
        } finally {
            // Runs in finally, so the editor routes are registered again even if run fails; the
            // retry below needs them in place.
            new server.routes.SdkEditorRoutes().register();
        }
        assertEquals(-1, failed.getIntExtra(DownloadBeatService.DOWNLOAD_PROGRESS, 0));
        // The failure names the video id rather than a numeric song id.
        assertEquals("yt1003", failed.getStringExtra(DownloadBeatService.ID));
        heard.clear();
        // Delivers the controller's start intent once more, this time with startId 2.
        service.startCommand(0, 2);
        waitFor("the beat asked for again", () -> heard.stream().anyMatch(i -> i.getIntExtra(DownloadBeatService.DOWNLOAD_PROGRESS, 0) == 100));
        assertTrue(RecordingFiles.Companion.checkBeatSoloMp3Record("yt1003"));
    }

    /** A user of level 2 takes the other path: the link service's config (/v35.GetYTPattern), then its direct-link service. */
    @Test
    public void aLevelTwoUserGetsTheVideoLinkThroughTheDirectLinkService() throws Exception {
        JsonObject song = new JsonObject();
        song.addProperty("videoId", "yt-link-2");
        song.addProperty("mp4link", server + "/files/clip2.mp4");
        Store.add("songs", song);
        // Must be set before run, because the link path reads it when building the user JSON.
        level = 2;
        Intent ok = run("link", entry("{\"videoId\":\"yt-link-2\",\"songName\":\"Clip\"}"), GetMp4LinkService.class);
        assertEquals("OK", ok.getStringExtra(GetMp4LinkService.STATUS_GET_LINK));
        assertEquals(server + "/files/clip2.mp4", AppComponentHolder.INSTANCE.getAppComponent().getSpUtils().getHashMapMp4Link().get("yt-link-2"));
    }
}
