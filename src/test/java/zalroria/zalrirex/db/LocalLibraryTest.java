/*
 * Exercises the local library through a Robolectric application's ContentResolver. Utils helpers
 * insert, update and look up recordings, lyrics and songs, and the tests read the rows back
 * through ZalrirexContentProvider's content URIs to see what was stored. Rows are addressed by
 * appending an id or key to a table URI, and values are checked by column name. One test also
 * checks that the provider refuses a path it does not handle.
 */
package zalroria.zalrirex.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.response.Lyric;
import zalroria.zalrirex.data.session.response.Recording;
import zalroria.zalrirex.data.session.response.Song;

/**
 * The local library: recordings, songs and lyrics through ZalrirexContentProvider, as the app
 * stores them with Utils and reads them back through the content resolver.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalLibraryTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final ContentResolver resolver = context.getContentResolver();

    /**
     * Both recordings built here share song id 42 and differ only in song name, yet each gets its
     * own local row.
     */
    private static Recording recording(String songName) {
        Recording recording = new Recording();
        recording.song = new Song();
        recording.song._id = 42;
        recording.song.songName = songName;
        recording.song.singerName = "Singer";
        recording.vocalUrl = "/sdcard/vocal.m4a";
        recording.performanceType = "SOLO";
        recording.delay = 120;
        return recording;
    }

    @Test
    public void recordingsAreInsertedReadUpdatedAndDeleted() {
        Recording first = recording("First song");
        // insertOrUpdateRecording returns the new row id and also stores it in the recording's
        // _idLocal.
        Long id = Utils.insertOrUpdateRecording(context, first);
        assertNotNull(id);
        assertEquals(id, first._idLocal);
        Long second = Utils.insertOrUpdateRecording(context, recording("Second song"));

        Uri firstUri = Uri.withAppendedPath(ZalrirexContentProvider.RECORDINGS_CONTENT_URI, String.valueOf(id));
        try (Cursor cursor = resolver.query(firstUri, null, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals("First song", cursor.getString(cursor.getColumnIndex("songName")));
            assertEquals(120, cursor.getInt(cursor.getColumnIndex("delay")));
            // typeRecoring was never set on the recording, yet the row holds AUDIO_RECORDING.
            assertEquals("AUDIO_RECORDING", cursor.getString(cursor.getColumnIndex("typeRecoring")));
            assertEquals(1, cursor.getCount());
        }
        try (Cursor list = resolver.query(ZalrirexContentProvider.RECORDINGS_CONTENT_URI, null, null, null, "_id DESC")) {
            assertEquals(2, list.getCount());
            list.moveToFirst();
            // Sorted by _id DESC, the second insert comes first, and column 0 holds its row id.
            assertEquals(second.longValue(), list.getLong(0));
        }

        // Saving again updates the same row.
        first.delay = 300;
        first.status = RecordingsDatabaseHelper.UPLOADED;
        assertEquals(id, Utils.insertOrUpdateRecording(context, first));
        try (Cursor cursor = resolver.query(firstUri, null, null, null, null)) {
            cursor.moveToFirst();
            assertEquals(300, cursor.getInt(cursor.getColumnIndex("delay")));
            assertEquals(RecordingsDatabaseHelper.UPLOADED, cursor.getInt(cursor.getColumnIndex("status")));
        }
        ContentValues values = new ContentValues();
        values.put("songName", "Renamed");
        // An update or delete through a single-row URI reports 1 affected row.
        assertEquals(1, resolver.update(firstUri, values, null, null));

        assertEquals(1, resolver.delete(firstUri, null, null));
        try (Cursor cursor = resolver.query(firstUri, null, null, null, null)) {
            assertEquals(0, cursor.getCount());
        }
    }

    @Test
    public void aLyricIsCachedPerSongAndPerformanceType() {
        Lyric solo = new Lyric();
        solo.key = "k-solo";
        solo.content = "<xml>solo</xml>";
        // The lyric is stored under song id "7" together with a performance type, so the SOLO and
        // DUET versions of one song are kept apart.
        Utils.insertAndUpdateLyricZalrirex(context, solo, "7", "SOLO");
        Lyric duet = new Lyric();
        duet.key = "k-duet";
        duet.content = "<xml>duet</xml>";
        Utils.insertAndUpdateLyricZalrirex(context, duet, "7", "DUET");

        assertEquals("<xml>solo</xml>", Utils.getLyricOfSongZalrirex(context, "7", "SOLO").content);
        // getLyricDuet looks a lyric up by its key for that song; a key never stored gives null.
        assertEquals("k-duet", Utils.getLyricDuet(context, "7", "k-duet").key);
        assertNull(Utils.getLyricDuet(context, "7", "k-other"));

        // A newer lyric for the same song and type replaces the cached one.
        solo.content = "<xml>solo v2</xml>";
        Utils.insertAndUpdateLyricZalrirex(context, solo, "7", "SOLO");
        assertEquals("<xml>solo v2</xml>", Utils.getLyricOfSongZalrirex(context, "7", "SOLO").content);
        // Querying by the lyric's key finds one row, so the second save replaced the first instead
        // of adding a copy.
        try (Cursor cursor = resolver.query(Uri.withAppendedPath(ZalrirexContentProvider.LYRICS_CONTENT_URI, "k-solo"), null, null, null, null)) {
            assertEquals(1, cursor.getCount());
        }
    }

    @Test
    public void songsAreFoundByVideoIdAndRemovedWithTheirFile() throws Exception {
        java.io.File file = java.io.File.createTempFile("song", ".mp3");
        ContentValues values = new ContentValues();
        values.put(SongsDatabaseHelper.COLUMN_ID, 5);
        values.put(SongsDatabaseHelper.COLUMN_VIDEOID, "vid-5");
        values.put(SongsDatabaseHelper.COLUMN_SONGURL, "http://songs.example/5.mp3");
        // The local path names a real temp file, whose removal is checked below.
        values.put(SongsDatabaseHelper.COLUMN_LOCALSONGURL, file.getPath());
        values.put(SongsDatabaseHelper.COLUMN_SONGNAME, "Five");
        values.put(SongsDatabaseHelper.COLUMN_SINGERNAME, "Singer");
        values.put(SongsDatabaseHelper.COLUMN_STATUS, 1);
        resolver.insert(ZalrirexContentProvider.SONGS_CONTENT_URI, values);
        // getSongUrl finds the row by its video id and returns the remote song URL.
        assertEquals("http://songs.example/5.mp3", Utils.getSongUrl(context, "vid-5"));

        Song song = new Song();
        song._id = 5;
        song.localSongUrl = file.getPath();
        // removeSongFromSdcard deletes both the file at localSongUrl and the row of song 5, after
        // which getSongUrl finds nothing.
        Utils.removeSongFromSdcard(context, song);
        assertFalse(file.exists());
        assertNull(Utils.getSongUrl(context, "vid-5"));
    }

    @Test(expected = IllegalArgumentException.class)
    public void anUnknownPathIsRefused() {
        // A content URI whose path the provider does not match makes query throw
        // IllegalArgumentException.
        resolver.query(Uri.parse("content://com.yokara.v2/unknown"), null, null, null, null);
    }
}
