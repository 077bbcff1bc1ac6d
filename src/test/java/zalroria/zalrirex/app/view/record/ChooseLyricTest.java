/*
 * Opens the record screen for song 7 with two plaintext lyric versions, the second without
 * content, and picks the second through the lyric button, the select row and the list that opens.
 * The pick must become currentSong.selectedLyric at once. Its text comes from the store's lyric
 * with key l8 and must later show on screen and be kept for song 7 solo. The recursive find walks
 * the decor view to reach the views that DialogPlus adds over the screen.
 */
package zalroria.zalrirex.app.view.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static start.Device.waitFor;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.yokara.v2.R;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import server.Store;
import zalroria.zalrirex.app.view.dialog.ChooseLyricDialogViewRowAdapter;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.response.Lyric;
import zalroria.zalrirex.data.session.response.Song;
import zalroria.zalrirex.app.view.Clicks;

/** Job: choosing another lyric version of the song on the record screen (btnLyric, select, list). */
@RunWith(RobolectricTestRunner.class)
public class ChooseLyricTest {

    @Before
    public void setUp() {
        RecordActivityOfZalrirexTest.startForTakes();
    }

    /**
     * The row is expected to show privatedId as "MS: " plus the number, and total divided by count
     * as stars, e.g. 8 and 2 as 4.
     */
    private static Lyric lyric(String key, long privatedId, long total, long count, String content) {
        Lyric lyric = new Lyric();
        lyric.key = key;
        lyric.type = Lyric.PLAINTEXT;
        lyric.privatedId = privatedId;
        lyric.totalRating = total;
        lyric.ratingCount = count;
        lyric.content = content;
        return lyric;
    }

    @After
    public void end() {
        Clicks.endScreens();
    }

    @Test
    public void thePickedLyricIsFetchedStoredAndShown() throws Exception {
        JsonObject served = new JsonObject();
        served.addProperty("key", "l8");
        served.addProperty("content", "Second version");
        Store.add("lyrics", served);
        Song song = RecordActivityOfZalrirexTest.blueRiver();
        // The content of l8 is null, so its text can only come from the store entry with key l8
        // added above.
        song.lyrics = Arrays.asList(lyric("l7", 11, 0, 0, "First version"), lyric("l8", 12, 8, 2, null));
        song.selectedLyric = song.lyrics.get(0);
        Intent intent = RecordActivityOfZalrirexTest.take(RecordActivityOfZalrirex.class, song);
        RecordActivityOfZalrirex activity = Robolectric.buildActivity(RecordActivityOfZalrirex.class, intent).setup().get();
        TextView shown = activity.findViewById(R.id.tvLyricPlaintext);
        assertEquals("First version", shown.getText().toString());

        activity.findViewById(R.id.btnLyric).performClick();
        ShadowLooper.idleMainLooper();
        find(activity.getWindow().getDecorView(), R.id.lnSelect).performClick();
        ShadowLooper.idleMainLooper();
        ListView list = (ListView) find(activity.getWindow().getDecorView(), ListView.class);
        assertTrue(list.getAdapter() instanceof ChooseLyricDialogViewRowAdapter);
        // Inflates a fresh row for position 1, the l8 version, whatever the list itself has laid
        // out.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("MS: 12", ((TextView) row.findViewById(R.id.privateId)).getText().toString());
        assertEquals("2 " + activity.getString(R.string.ratings),
                ((TextView) row.findViewById(R.id.textViewRatingsCount)).getText().toString());
        assertEquals(4f, ((RatingBar) row.findViewById(R.id.ratingBar1)).getRating(), 0f);

        list.performItemClick(row, 1, list.getAdapter().getItemId(1));
        Song current = MainActivity.zalrirexPlayer.currentSong;
        assertSame(current.lyrics.get(1), current.selectedLyric);
        // The text arrives after selectedLyric is set, so the shown text has to be waited for.
        waitFor("the second version", () -> "Second version".equals(shown.getText().toString()));
        assertEquals("Second version", current.selectedLyric.content);
        assertEquals("Second version", Utils.getLyricOfSongZalrirex(activity, "7", "SOLO").content);
    }

    /** The last view in the tree with this id or of this class (DialogPlus lays its views over the screen's). */
    private static View find(View view, Object what) {
        // && binds tighter than ||, so an id match counts even when the view is hidden, while a
        // class match needs a shown view of exactly that class (a subclass fails equals); an int
        // id passed as Object is boxed and compared with the boxed getId().
        View found = what.equals(view.getId()) || what.equals(view.getClass()) && view.isShown() ? view : null;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View inner = find(((ViewGroup) view).getChildAt(i), what);
                // A match inside a child replaces the one found so far, so the last match in
                // pre-order wins, e.g. a dialog's view added after the screen's own.
                if (inner != null) found = inner;
            }
        }
        return found;
    }
}
