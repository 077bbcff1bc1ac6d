/*
 * Tests the "me" tab's list of takes stored on the device. Before each test, the home screen is
 * built, a beat file and a vocal file are copied under the app folder, and one take is stored with
 * Utils.insertOrUpdateRecording. myTake opens the tab and finds the take's row with the recursive
 * row search. stored counts rows through the content provider, and the delete test uses it
 * together with the vocal file's existence to check what a no and a yes each leave behind.
 */
package zalroria.zalrirex.app.view;

import static org.junit.Assert.assertEquals;
import static start.Device.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yokara.v2.R;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import server.LocalServer;
import server.Store;
import zalroria.zalrirex.app.view.dialog.StandardDialog;
import zalroria.zalrirex.app.view.editrecording.EditRecordingActivityOfZalrirex;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.app.view.main.user.MyRecordingFragment;
import zalroria.zalrirex.app.view.record.RecordActivityOfZalrirexTest;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.response.Recording;
import zalroria.zalrirex.data.session.response.Song;
import zalroria.zalrirex.data.session.response.User;
import zalroria.zalrirex.db.ZalrirexContentProvider;

/**
 * Job 6, the list of the takes kept on the device (the "me" tab): a take shows with its size; its
 * edit button opens the editor (from which it is uploaded); deleting asks first, and only a yes
 * removes the row, the stored take and its file.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalRecordingsTest {

    /**
     * The home screen built for each test; rows are searched in its window, and activities it
     * starts are read from its shadow.
     */
    private MainActivity main;
    /**
     * The take's vocal file; whether it still exists shows what the delete dialog did.
     */
    private File vocal;

    /**
     * Clicks are enabled, the server is started and emptied, and myRecordings is cleared, so the
     * list can show only this test's take. The storage permission is granted before the home
     * screen is built.
     */
    @Before
    public void start() throws Exception {
        Clicks.enable();
        LocalServer.start();
        Store.clear();
        MyRecordingFragment.myRecordings.clear();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The beat is stored as 7.mp3 because 7 is the song id given below; the edit test expects
        // localSongUrl to be tempYoutubeMP3/7.mp3 under the app folder.
        File folder = new File(MainActivity.ikarafolder, "tempYoutubeMP3");
        folder.mkdirs();
        // the beat that the take was sung on, where the record screen keeps it
        Files.copy(RecordActivityOfZalrirexTest.beat(2).toPath(), new File(folder, "7.mp3").toPath(), StandardCopyOption.REPLACE_EXISTING);
        vocal = new File(MainActivity.ikarafolder, "mine.wav");
        // The second copied beat serves as the vocal, so the take has a real audio file to report
        // a size for and to delete.
        Files.copy(RecordActivityOfZalrirexTest.beat(1).toPath(), vocal.toPath(), StandardCopyOption.REPLACE_EXISTING);
        Recording take = new Recording();
        take.song = new Song();
        take.song._id = 7;
        take.song.songName = "Blue river";
        take.vocalUrl = vocal.getPath();
        take.status = 2;
        take.performanceType = "SOLO";
        take.typeRecoring = "AUDIO_RECORDING";
        // Stores the take in the device database, so stored() starts at 1.
        Utils.insertOrUpdateRecording(main, take);
    }

    @After
    public void idle() {
        Clicks.endScreens();
        MyRecordingFragment.myRecordings.clear();
        MainActivity.mainUser = new User();
    }

    /**
     * Depth-first search that returns the first LocalRecordingViewHolder found, or null if there
     * is none. A RecyclerView creates no child views until it is measured and laid out, so it is
     * forced to exactly 1080 by 4000 pixels before its children are read. Its children are not
     * searched further.
     */
    private static LocalRecordingViewHolder row(View view) {
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            for (int i = 0; i < list.getChildCount(); i++) {
                RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
                if (holder instanceof LocalRecordingViewHolder) return (LocalRecordingViewHolder) holder;
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                LocalRecordingViewHolder found = row(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The "me" tab lists the take. */
    private LocalRecordingViewHolder myTake() throws InterruptedException {
        // Tab 4 is the "me" tab.
        main.selectItem(4);
        LocalRecordingViewHolder[] row = new LocalRecordingViewHolder[1];
        // A one-element array lets the lambda keep the row it found, because a lambda can only
        // capture effectively final locals.
        waitFor("the row", () -> (row[0] = row(main.getWindow().getDecorView())) != null, 20);
        assertNotNull("the take is listed", row[0]);
        assertEquals("Blue river", ((TextView) row[0].itemView.findViewById(R.id.nameSong)).getText().toString());
        return row[0];
    }

    /**
     * Counts every stored recording (null projection and selection); try-with-resources closes the
     * cursor.
     */
    private static int stored() {
        try (Cursor rows = RuntimeEnvironment.getApplication().getContentResolver()
                .query(ZalrirexContentProvider.RECORDINGS_CONTENT_URI, null, null, null, null)) {
            return rows.getCount();
        }
    }

    @Test
    public void editingATakeOpensTheEditorWithIt() throws Exception {
        LocalRecordingViewHolder take = myTake();
        take.itemView.findViewById(R.id.editButton).performClick();
        // The edit button starts the editor from the home screen, so the intent is read from
        // main's shadow.
        Intent editor = shadowOf(main).getNextStartedActivity();
        assertEquals(EditRecordingActivityOfZalrirex.class.getName(), editor.getComponent().getClassName());
        // The shared player now holds this take, and its song's local URL resolves to the beat
        // copied for song id 7.
        assertEquals(vocal.getPath(), MainActivity.zalrirexPlayer.currentRecording.vocalUrl);
        assertEquals(new File(MainActivity.ikarafolder, "tempYoutubeMP3/7.mp3").getPath(),
                MainActivity.zalrirexPlayer.currentRecording.song.localSongUrl);
    }

    @Test
    public void deletingATakeAsksFirstThenRemovesItAndItsFile() throws Exception {
        LocalRecordingViewHolder take = myTake();
        take.itemView.findViewById(R.id.deleteButton).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowDialog.getLatestDialog() instanceof StandardDialog);
        // No must leave both the stored row and the vocal file in place.
        ShadowDialog.getLatestDialog().findViewById(R.id.noButton).performClick();
        assertEquals(1, stored());
        assertTrue(vocal.exists());

        // A second delete opens a new dialog, which is now the latest one.
        take.itemView.findViewById(R.id.deleteButton).performClick();
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.yesButton).performClick();
        // Yes removes the database row, the vocal file and the in-memory list entry.
        assertEquals(0, stored());
        assertFalse(vocal.exists());
        assertTrue(MyRecordingFragment.myRecordings.isEmpty());
    }
}
