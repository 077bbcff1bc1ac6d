/*
 * Seeds the app's folder with two 2048-byte beat files and a cropped image. A song row whose
 * localSongUrl points at keep.m4a is then added through the content provider. The test drives
 * CleanUpAcitivty's delete button first with nothing ticked and then with the beats box ticked.
 */
package zalroria.zalrirex.app.view.cleanup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;

import com.yokara.v2.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import zalroria.zalrirex.app.view.Clicks;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.data.session.response.User;
import zalroria.zalrirex.db.ZalrirexContentProvider;

/**
 * Cleaning up the app's folder: nothing ticked deletes nothing; ticking the beats deletes the
 * beat files that no song refers to, and keeps the ones a song still uses and the cropped images.
 */
@RunWith(RobolectricTestRunner.class)
public class CleanUpAcitivtyTest {
    /**
     * keep is the beat the seeded song refers to, old is a beat no song refers to, and image sits
     * under imageCrop.
     */
    private File keep, old, image;

    @After
    public void idle() {
        Clicks.endScreens();
    }

    @Before
    public void files() throws Exception {
        Clicks.enable();
        MainActivity.mainUser = new User();
        File folder = new File(MainActivity.ikarafolder);
        new File(folder, "imageCrop").mkdirs();
        keep = write(new File(folder, "keep.m4a"));
        old = write(new File(folder, "old.m4a"));
        image = write(new File(folder, "imageCrop/a.jpg"));
        ContentValues song = new ContentValues();
        song.put("songname", "Hello Vietnam");
        song.put("singername", "Quynh Anh");
        song.put("status", 1);
        // Its absolute path, stored as the song's local URL, is what marks keep as in use; old has
        // no such row.
        song.put("localSongUrl", keep.getAbsolutePath());
        RuntimeEnvironment.getApplication().getContentResolver().insert(ZalrirexContentProvider.SONGS_CONTENT_URI, song);
    }

    private static File write(File file) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // 2048 zero bytes, so each file exists and isn't empty.
            out.write(new byte[2048]);
        }
        return file;
    }

    @Test
    public void deletesOnlyUnusedBeats() {
        CleanUpAcitivty clean = Robolectric.buildActivity(CleanUpAcitivty.class).setup().get();
        // With nothing ticked, delete shows the error toast and leaves every file, including old.
        clean.findViewById(R.id.deleteButton).performClick();
        assertEquals(clean.getString(R.string.setting_clear_file_error), ShadowToast.getTextOfLatestToast());
        assertTrue(old.exists());

        // The box is ticked and the main looper idled before the second delete, which removes old
        // but leaves keep and the cropped image.
        clean.checkboxBeat.setChecked(true);
        ShadowLooper.idleMainLooper();
        clean.findViewById(R.id.deleteButton).performClick();
        assertEquals(clean.getString(R.string.setting_clear_file_success), ShadowToast.getTextOfLatestToast());
        assertFalse(old.exists());
        assertTrue(keep.exists());
        assertTrue(image.exists());
    }
}
