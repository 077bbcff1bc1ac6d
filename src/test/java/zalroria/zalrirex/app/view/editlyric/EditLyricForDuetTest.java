/*
 * Checks the duet lyric editor under Robolectric with a song that the test both writes to Store
 * and passes to the screen in the intent. song() builds one lyric of three one-word lines. open()
 * launches the screen as an ASK4DUET invitation, and tapLine and click drive the line list and the
 * buttons. The screen loads off the main thread, so tests wait for the start button or the dialog
 * before clicking. @After ends open screens and empties Store.
 */
package zalroria.zalrirex.app.view.editlyric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.Device.waitFor;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.yokara.v2.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import co.zalrirex.stream.GsonUtils;
import server.Store;
import zalroria.zalrirex.app.view.dialog.StandardDialog;
import zalroria.zalrirex.app.view.lyriceditor.LyricsEditorActivity;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.app.view.record.RecordActivityOfZalrirexTest;
import zalroria.zalrirex.app.view.prepare.PreparePlayerActivityOfZalrirex;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.response.Lyric;
import zalroria.zalrirex.data.session.response.Lyrics;
import zalroria.zalrirex.data.session.response.Song;
import zalroria.zalrirex.data.session.response.User;
import zalroria.zalrirex.app.view.Clicks;

/**
 * Job 6, the lyric editor of a duet invitation: the singer marks the lines that they sing and the
 * lines sung together, and starting the duet keeps the marked lyric for the song (the screen opens
 * with it next time) and goes on to prepare an ASK4DUET take. A song that has no synced lyric
 * cannot start and is sent to the lyric editor.
 */
@RunWith(RobolectricTestRunner.class)
public class EditLyricForDuetTest {

    private MainActivity main;

    @Before
    public void start() {
        // main is kept because the test without a synced lyric reads the started lyric editor from
        // main, not from the duet screen.
        main = RecordActivityOfZalrirexTest.home();
        MainActivity.mainUser = new User();
    }

    @After
    public void idle() {
        Clicks.endScreens();
        Store.clear();
    }

    /** A song with one lyric of the given type (1 = synced lines), as the server keeps it. */
    private static Song song(long type) {
        JsonObject lines = new JsonObject();
        JsonArray array = new JsonArray();
        for (String text : new String[]{"Blue river", "runs to the sea", "we sing along"}) {
            JsonObject word = new JsonObject();
            word.addProperty("text", text);
            // Each line's only word starts one second after the previous one (1.0, 2.0, 3.0),
            // because array.size() counts the lines added so far.
            word.addProperty("startTime", 1.0f + array.size());
            JsonArray words = new JsonArray();
            words.add(word);
            JsonObject line = new JsonObject();
            line.add("words", words);
            array.add(line);
        }
        lines.add("lines", array);
        JsonObject lyric = new JsonObject();
        lyric.addProperty("key", "blue-1");
        lyric.addProperty("type", type);
        // Only the synced lyric gets ratings (3); the other kind has none.
        lyric.addProperty("ratingCount", type == 1 ? 3 : 0);
        lyric.addProperty("ownerId", "someone");
        // content holds the lines as a JSON string inside the lyric, not as a nested object.
        lyric.addProperty("content", lines.toString());
        JsonArray lyrics = new JsonArray();
        lyrics.add(lyric);
        JsonObject json = new JsonObject();
        // 7 is the song id under which the marked lyric is read back later.
        json.addProperty("_id", 7);
        json.addProperty("songName", "Blue river");
        json.add("lyrics", lyrics);
        // The same JSON is stored for the server and deserialised into the Song handed to the
        // screen, so both sides agree.
        Store.add("songs", json);
        return GsonUtils.deserialize(json.toString(), Song.class);
    }

    private static EditLyricForDuetActivityOfZalrirex open(Song song) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditLyricForDuetActivityOfZalrirex.class)
                .putExtra("song", song).putExtra("performanceType", "ASK4DUET");
        return Robolectric.buildActivity(EditLyricForDuetActivityOfZalrirex.class, intent).setup().get();
    }

    private static void tapLine(EditLyricForDuetActivityOfZalrirex screen, int position) {
        ListView lines = screen.findViewById(R.id.lvLyric);
        // A null view with the position as id fires the list's item listener without building a
        // row.
        lines.performItemClick(null, position, position);
    }

    private static void click(EditLyricForDuetActivityOfZalrirex screen, int id) {
        screen.findViewById(id).performClick();
        // Idles so that the click's posted UI updates are applied before the next assert.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theMarkedLinesAreKeptAndTheDuetGoesOnToPrepare() throws Exception {
        EditLyricForDuetActivityOfZalrirex screen = open(song(1));
        // Waits for the lyric to load and enable the start button; the third argument raises
        // waitFor's limit to 20.
        waitFor("the start button", () -> screen.findViewById(R.id.btnStartDuet).isEnabled(), 20);
        assertEquals(3, ((ListView) screen.findViewById(R.id.lvLyric)).getAdapter().getCount());

        // Tapping a line shows the chooser for who sings it, and making a choice hides it again
        // (INVISIBLE, not GONE).
        tapLine(screen, 0);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lnChooseTypeLyricDuet).getVisibility());
        click(screen, R.id.btnIsing);
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.lnChooseTypeLyricDuet).getVisibility());
        tapLine(screen, 2);
        click(screen, R.id.btnDuet);
        click(screen, R.id.btnStartDuet);

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(PreparePlayerActivityOfZalrirex.class.getName(), next.getComponent().getClassName());
        assertEquals("ASK4DUET", next.getStringExtra("performanceType"));
        assertTrue(screen.isFinishing());

        // The marked lyric is kept locally under song id 7, with the marks in each line's sex
        // field inside content.
        Lyric saved = Utils.getLyricAskDuetOlderOfSongZalrirex(screen, 7);
        Lyrics marked = GsonUtils.deserialize(saved.content, Lyrics.class);
        assertEquals("m", marked.lines.get(0).sex);
        assertEquals(null, marked.lines.get(1).sex);
        assertEquals("b", marked.lines.get(2).sex);

        // the next time, the screen opens with the marked lyric
        EditLyricForDuetActivityOfZalrirex again = open(song(1));
        assertEquals("b", again.lyrics.lines.get(2).sex);
    }

    @Test
    public void aSongWithoutASyncedLyricIsSentToTheLyricEditor() throws Exception {
        // Type 0 is not a synced lyric, so the screen shows a dialog and keeps the start button
        // disabled.
        EditLyricForDuetActivityOfZalrirex screen = open(song(0));
        waitFor("the dialog", () -> ShadowDialog.getLatestDialog() instanceof StandardDialog, 20);
        assertFalse(screen.findViewById(R.id.btnStartDuet).isEnabled());
        // Yes starts the lyric editor from main, with the song as a serializable extra.
        ShadowDialog.getLatestDialog().findViewById(R.id.yesButton).performClick();
        Intent editor = shadowOf(main).getNextStartedActivity();
        assertEquals(LyricsEditorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("Blue river", ((Song) editor.getSerializableExtra("song")).songName);
    }
}
