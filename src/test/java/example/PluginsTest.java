/*
 * Tests the plug-ins through PluginHost, which plays the part of the engine's messenger: each test
 * sends a method call on a channel and reads the last recorded answer as "channel.method ->
 * answer". Set-up builds an activity, registers the song provider under the co.zalrirex.v2
 * authority and attaches six plug-ins, so the read plug-in's data comes from rows the tests
 * insert. JSON answers are parsed from the text after the arrow.
 */
package example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentValues;
import android.net.Uri;
import android.util.Base64;

import com.example.inmobi_read_sqlite.db.ZalrirexContentProvider;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.Arrays;

import app.iap.billing.BillingPlugin;
import app.iap.billing.SignatureVerifier;
import app.platformversion.PlatformVersionPlugin;
import app.sqlite.SqliteReadPlugin;
import app.timeago.TimeagoPlugin;
import app.uniid.UniidPlugin;
import app.login.web.WebLogin;
import android.content.Intent;
import org.robolectric.shadows.ShadowLooper;
import app.common.session.SessionInfo;
import storage.cleanup.StorageCleanupPlugin;
import zalroria.zalrirex.app.view.Clicks;

/** The plug-ins, registered and called the way the example host does it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PluginsTest {
    private PluginHost host;
    private Activity activity;
    private ZalrirexContentProvider provider;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Rows inserted through this provider are what the read plug-in returns for the
        // co.zalrirex.v2 app.
        provider = Robolectric.setupContentProvider(ZalrirexContentProvider.class, "co.zalrirex.v2");
        host = new PluginHost();
        host.register(activity, Arrays.asList(new BillingPlugin(), new SqliteReadPlugin(), new TimeagoPlugin(),
                new PlatformVersionPlugin(), new StorageCleanupPlugin(), new UniidPlugin()));
    }

    /**
     * Throws if nothing was answered yet, so tests that expect no answer check the list's size
     * instead.
     */
    private String last() {
        return host.answers.get(host.answers.size() - 1);
    }

    @After
    public void end() {
        Clicks.endScreens();
    }

    @Test
    public void versionPluginsAnswerTheirOneMethodOnly() {
        host.call("inmobi_timeago", "getPlatformVersion", null);
        // The timeago channel answers its version method; the picker channel answers any other
        // method as not implemented.
        assertEquals("inmobi_timeago.getPlatformVersion -> Android 15", last());
        host.call("inmobi_datetime_picker", "format", null);
        assertEquals("inmobi_datetime_picker.format -> not implemented", last());
    }

    @Test
    public void billingAnswersUnpaid() {
        host.call("inmobi_iap", "prepareBillingInApp", null);
        // Without a billing connection both preparing and buying are answered with a FAILED
        // status.
        assertTrue(last(), last().contains("\"status\":\"FAILED\""));
        host.call("inmobi_iap", "buyIcoin49k", null);
        assertEquals("inmobi_iap.buyIcoin49k -> {\"status\":\"FAILED\",\"message\":\"ERROR\"}", last());
    }

    @Test
    public void purchaseSignedWithAnotherKeyIsRefused() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair store = generator.generateKeyPair();
        KeyPair other = generator.generateKeyPair();
        String data = "{\"productId\":\"com.yokara.vip.1week\"}";
        Signature signer = Signature.getInstance("SHA1withRSA");
        // The data is signed with the other pair's private key but checked against the store
        // pair's public key, so the signature cannot match; an empty signature must be refused as
        // well.
        signer.initSign(other.getPrivate());
        signer.update(data.getBytes());
        String signature = Base64.encodeToString(signer.sign(), Base64.DEFAULT);
        String storeKey = Base64.encodeToString(store.getPublic().getEncoded(), Base64.DEFAULT);
        assertFalse(SignatureVerifier.INSTANCE.verifyPurchase(storeKey, data, signature));
        assertFalse(SignatureVerifier.INSTANCE.verifyPurchase(storeKey, data, ""));
    }

    @Test
    public void songsAreReadOncePerVideoAndUnknownAppsGetNothing() throws Exception {
        for (String name : new String[] {"First", "Second", "Third"}) {
            ContentValues song = new ContentValues();
            song.put("songname", name);
            song.put("singername", "Singer");
            // First and Second share one video id and Third has its own, so only two songs should
            // come back.
            song.put("videoId", name.equals("Third") ? "other" : "same");
            song.put("status", 1);
            provider.insert(Uri.parse("content://co.zalrirex.v2/songs"), song);
        }
        host.call("inmobi_read_sqlite", "getAllSong", "co.zalrirex.v2");
        // The answer text is "channel.method -> json"; skipping the arrow and its following space
        // leaves the JSON array.
        JSONArray songs = new JSONArray(last().substring(last().indexOf("->") + 3));
        assertEquals(2, songs.length());
        // The first row of each video id is kept, so Second is dropped and the order is First then
        // Third.
        assertEquals("First", songs.getJSONObject(0).getString("songname"));
        assertEquals("Third", songs.getJSONObject(1).getString("songname"));
        host.call("inmobi_read_sqlite", "getAllRecording", "com.unknown.app");
        // An app with no provider is answered with an empty string, not an error or an empty
        // array.
        assertEquals("inmobi_read_sqlite.getAllRecording -> ", last());
    }

    @Test
    public void eachCallForTheSongsAnswersThemAgain() throws Exception {
        ContentValues song = new ContentValues();
        song.put("songname", "First");
        song.put("singername", "Singer");
        song.put("videoId", "same");
        song.put("status", 1);
        provider.insert(Uri.parse("content://co.zalrirex.v2/songs"), song);
        host.call("inmobi_read_sqlite", "getAllSong", "co.zalrirex.v2");
        // Calling twice must answer the same song again, so a read does not use up or filter out
        // what an earlier call returned.
        host.call("inmobi_read_sqlite", "getAllSong", "co.zalrirex.v2");
        JSONArray songs = new JSONArray(last().substring(last().indexOf("->") + 3));
        assertEquals(1, songs.length());
        assertEquals("First", songs.getJSONObject(0).getString("songname"));
    }

    @Test
    public void deletingOneSongWithASelectionKeepsTheOtherSongs() throws Exception {
        Uri[] uris = new Uri[2];
        for (int i = 0; i < 2; i++) {
            ContentValues song = new ContentValues();
            song.put("songname", "Song" + i);
            song.put("singername", "Singer");
            song.put("videoId", "v" + i);
            song.put("status", i + 1);
            // the provider answers an insert with the row id as text
            uris[i] = Uri.withAppendedPath(ZalrirexContentProvider.CO_V2_SONGS_URI, provider.insert(ZalrirexContentProvider.CO_V2_SONGS_URI, song).toString());
        }
        // The selection matches both rows, but the row id in the URI narrows the delete to the
        // first, so one row goes and one stays.
        assertEquals(1, provider.delete(uris[0], "status=? or status=?", new String[] {"1", "2"}));
        assertEquals(1, provider.query(ZalrirexContentProvider.CO_V2_SONGS_URI, null, null, null, null).getCount());
    }

    @Test
    public void recordingsOfAnAppThatIsNotInstalledAreAnsweredEmpty() {
        host.call("inmobi_read_sqlite", "getAllRecording", "la.unitel.okara");
        assertEquals("inmobi_read_sqlite.getAllRecording -> ", last());
    }

    @Test
    public void lyricsAreAnsweredAsAJsonArray() throws Exception {
        ContentValues lyric = new ContentValues();
        lyric.put("key", "k1");
        lyric.put("ownerid", "o1");
        lyric.put("content", "la la");
        lyric.put("openningno", 0);
        lyric.put("totalrating", 0);
        lyric.put("ratingcount", 0);
        lyric.put("type", 1);
        lyric.put("date", 5);
        provider.insert(ZalrirexContentProvider.CO_V2_LYRICS_URI, lyric);
        // The lyrics call takes no argument; the one inserted row should come back with its text
        // content and its integer type.
        host.call("inmobi_read_sqlite", "getAllLyric", null);
        JSONArray lyrics = new JSONArray(last().substring(last().indexOf("->") + 3));
        assertEquals(1, lyrics.length());
        assertEquals("la la", lyrics.getJSONObject(0).getString("content"));
        assertEquals(1, lyrics.getJSONObject(0).getInt("type"));
    }

    @Test
    public void beatSizeLeavesOutTheDrafts() throws Exception {
        File solo = new File(activity.getFilesDir(), "beatforsolo");
        File duet = new File(activity.getFilesDir(), "beatforduet");
        solo.mkdirs();
        duet.mkdirs();
        write(new File(solo, "a.mp3"), 100);
        write(new File(duet, "b.mp3"), 30);
        File kept = new File(solo, "draft.wav");
        write(kept, 7);
        // The draft file is handed to the cleanup plug-in first, so the beat-size count then
        // leaves it out: 100 + 30 = 130, where counting it would give 137.
        host.call("inmobi_clean", "allFileRecordingDraftAndroid", kept.getAbsolutePath());
        host.call("inmobi_clean", "getSizeBeatFile", null);
        assertEquals("inmobi_clean.getSizeBeatFile -> 130", last());
    }

    private static void write(File file, int size) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes the given number of zero bytes, so each file's length is exactly its size.
            out.write(new byte[size]);
        }
    }

    @Test
    public void webSignInAnswersOnceTheSignInScreenHandsBackItsCode() {
        host.call("inmobi_uniid", "loginWithUniid", null);
        // The sign-in call gets no answer at once; it stays open until the sign-in screen reports
        // back.
        assertEquals(0, host.answers.size());
        // what the sign-in screen does when the web page redirects back to it with a token
        WebLogin.result = "code-1";
        SessionInfo.Companion.getInstance().setAccessToken("token-1");
        // The broadcast stands in for the sign-in screen finishing, and idling the looper lets its
        // receiver run before the answer is read.
        activity.sendBroadcast(new Intent("login_uniid"));
        ShadowLooper.idleMainLooper();
        // The one answer joins WebLogin.result as the code with the session's access token.
        assertEquals("inmobi_uniid.loginWithUniid -> {\"code\":\"code-1\",\"accessToken\":\"token-1\"}", last());
    }
}
