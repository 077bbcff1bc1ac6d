/*
 * Exposes the songs, recordings and lyrics databases through one ContentProvider, using a
 * UriMatcher to map each content URI to a table. Query, insert, update and delete each match the
 * URI, pick the helper that owns that table and open it writable. For a URI ending in a row id or
 * a lyric key, they add that value as a condition ahead of the caller's selection. Writes call
 * notifyChange on the request URI, and query attaches that URI to the returned cursor, so a cursor
 * is told of later writes made through its URI. The three helpers are created once in onCreate and
 * shared by all calls.
 */
package zalroria.zalrirex.db;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

public class ZalrirexContentProvider extends ContentProvider {

    /**
     * Created in onCreate. SQLiteOpenHelper opens its file only on the first getWritableDatabase
     * call, so creating a helper touches no database file.
     */
    private SongsDatabaseHelper songsDatabase;
    private RecordingsDatabaseHelper recordingsDatabase;
    private LyricsDatabaseHelper lyricsDatabase;

    /**
     * Match codes returned by sURIMatcher. Each operation switches on them, and a code that an
     * operation does not list falls to its default branch and throws IllegalArgumentException.
     */
    private static final int SONGS = 10;
    private static final int SONG_ID = 20;

    private static final int RECORDINGS = 30;
    private static final int RECORDING_ID = 40;

    private static final int LYRICS= 50;
    private static final int LYRIC_KEY= 60;
    private static final int LYRIC_ID= 70;


    private static final String AUTHORITY = "com.yokara.v2";

    public static final String SONGS_PATH = "songs";
    public static final Uri SONGS_CONTENT_URI = Uri.parse("content://" + AUTHORITY
            + "/" + SONGS_PATH);

    public static final String RECORDINGS_PATH = "recordings";
    public static final Uri RECORDINGS_CONTENT_URI = Uri.parse("content://" + AUTHORITY
            + "/" + RECORDINGS_PATH);

    public static final String LYRICS_PATH = "lyrics";
    /**
     * lyrics_id/# selects a lyric by _id, while lyrics/<segment> selects by key. With separate
     * paths, a lyric key made only of digits still reaches the key lookup.
     */
    public static final String LYRICS_PATH_ID = "lyrics_id";

    public static final Uri LYRICS_CONTENT_URI = Uri.parse("content://" + AUTHORITY
            + "/" + LYRICS_PATH);


    /**
     * Any URI that was not registered below gets NO_MATCH, which sends every method to its default
     * branch.
     */
    private static final UriMatcher sURIMatcher = new UriMatcher(
            UriMatcher.NO_MATCH);

    static {
        sURIMatcher.addURI(AUTHORITY, SONGS_PATH, SONGS);
        sURIMatcher.addURI(AUTHORITY, SONGS_PATH+"/#", SONG_ID);

        sURIMatcher.addURI(AUTHORITY, RECORDINGS_PATH, RECORDINGS);
        sURIMatcher.addURI(AUTHORITY, RECORDINGS_PATH+"/#", RECORDING_ID);

        sURIMatcher.addURI(AUTHORITY, LYRICS_PATH, LYRICS);
        sURIMatcher.addURI(AUTHORITY, LYRICS_PATH_ID+"/#", LYRIC_ID);
        // '#' matches one all-digit segment and '*' matches any single segment, so both lyrics/abc
        // and lyrics/42 resolve to LYRIC_KEY, while lyrics/a/b matches nothing.
        sURIMatcher.addURI(AUTHORITY, LYRICS_PATH+"/*", LYRIC_KEY);
    }


    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int uriType = sURIMatcher.match(uri);
        SQLiteDatabase sqlDB;
        int rowsDeleted = 0;
        switch (uriType) {
            case SONGS:
                sqlDB = songsDatabase.getWritableDatabase();
                // With a null or empty selection, a collection URI (songs, recordings, lyrics)
                // removes every row in its table.
                rowsDeleted = sqlDB.delete(SongsDatabaseHelper.TABLE_SONGS, selection,
                        selectionArgs);
                break;
            case SONG_ID:
                sqlDB = songsDatabase.getWritableDatabase();
                String songId = uri.getLastPathSegment();
                // Example: songs/7 with selection "status=?" becomes "_id=7 and (status=?)". The
                // caller's selectionArgs still bind to the caller's own placeholders.
                if (TextUtils.isEmpty(selection)) {
                    rowsDeleted = sqlDB.delete(SongsDatabaseHelper.TABLE_SONGS,
                            SongsDatabaseHelper.COLUMN_ID + "=" + songId,
                            null);
                } else {
                    rowsDeleted = sqlDB.delete(SongsDatabaseHelper.TABLE_SONGS,
                            SongsDatabaseHelper.COLUMN_ID + "=" + songId
                                    + " and (" + selection + ")",
                            selectionArgs);
                }
                break;
            case RECORDINGS:
                sqlDB = recordingsDatabase.getWritableDatabase();
                rowsDeleted = sqlDB.delete(RecordingsDatabaseHelper.TABLE_RECORDINGS, selection,
                        selectionArgs);
                break;
            case RECORDING_ID:
                sqlDB = recordingsDatabase.getWritableDatabase();
                String recordingId = uri.getLastPathSegment();
                // Uses the same rule as SONG_ID: the id condition, joined with the caller's
                // selection when one is given, against the recordings file.
                if (TextUtils.isEmpty(selection)) {
                    rowsDeleted = sqlDB.delete(RecordingsDatabaseHelper.TABLE_RECORDINGS,
                            RecordingsDatabaseHelper.COLUMN_ID + "=" + recordingId,
                            null);
                } else {
                    rowsDeleted = sqlDB.delete(RecordingsDatabaseHelper.TABLE_RECORDINGS,
                            RecordingsDatabaseHelper.COLUMN_ID + "=" + recordingId
                                    + " and (" + selection + ")",
                            selectionArgs);
                }
                break;
            case LYRICS:
                sqlDB = lyricsDatabase.getWritableDatabase();
                rowsDeleted = sqlDB.delete(LyricsDatabaseHelper.TABLE_LYRICS, selection,
                        selectionArgs);
                break;
            case LYRIC_KEY:
                sqlDB = lyricsDatabase.getWritableDatabase();
                // DatabaseUtils.sqlEscapeString wraps the key in single quotes and doubles any
                // inner quote. For example, the key it's becomes key='it''s', so the segment is
                // compared as a string literal.
                String key = uri.getLastPathSegment();
                if (TextUtils.isEmpty(selection)) {
                    rowsDeleted = sqlDB.delete(LyricsDatabaseHelper.TABLE_LYRICS,
                            LyricsDatabaseHelper.COLUMN_KEY + "=" + DatabaseUtils.sqlEscapeString(key),
                            null);
                } else {
                    rowsDeleted = sqlDB.delete(LyricsDatabaseHelper.TABLE_LYRICS,
                            LyricsDatabaseHelper.COLUMN_KEY + "=" + DatabaseUtils.sqlEscapeString(key)
                                    + " and (" + selection + ")",
                            selectionArgs);
                }
                break;
            // LYRIC_ID also lands here, so lyrics can be deleted by key or by selection but not
            // through lyrics_id/#.
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
        // Runs after every branch that did not throw, even when nothing matched and the count is
        // 0.
        getContext().getContentResolver().notifyChange(uri, null);
        return rowsDeleted;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Only the three collection URIs are accepted; an id or key URI reaches the default branch
        // and throws.
        int uriType = sURIMatcher.match(uri);
        SQLiteDatabase sqlDB;
        long id = 0;

        switch (uriType) {
            case SONGS:
                sqlDB = songsDatabase.getWritableDatabase();
                // replace is INSERT OR REPLACE. If values carries an _id equal to an existing
                // row's primary key, that row is overwritten instead of the insert failing.
                // Without an _id, SQLite assigns a new row id.
                id = sqlDB.replace(SongsDatabaseHelper.TABLE_SONGS, null, values);
                break;
            case RECORDINGS:
                sqlDB = recordingsDatabase.getWritableDatabase();
                id = sqlDB.replace(RecordingsDatabaseHelper.TABLE_RECORDINGS, null, values);
                break;
            case LYRICS:
                sqlDB = lyricsDatabase.getWritableDatabase();
                id = sqlDB.replace(LyricsDatabaseHelper.TABLE_LYRICS, null, values);
                break;
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
        getContext().getContentResolver().notifyChange(uri, null);
        // The result is only the row id parsed as a Uri, for example "42", not a content URI under
        // AUTHORITY. replace yields -1 when the row could not be written, so the caller then
        // receives "-1".
        return Uri.parse(String.valueOf(id));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {

        // Works like delete: collection URIs pass the selection through, id and key URIs prefix
        // their own condition, and a null selection on a collection URI updates every row.
        int uriType = sURIMatcher.match(uri);
        SQLiteDatabase sqlDB;
        int rowsUpdated = 0;
        switch (uriType) {
            case SONGS:
                sqlDB = songsDatabase.getWritableDatabase();
                rowsUpdated = sqlDB.update(SongsDatabaseHelper.TABLE_SONGS,
                        values,
                        selection,
                        selectionArgs);
                break;
            case SONG_ID:
                sqlDB = songsDatabase.getWritableDatabase();
                String songId = uri.getLastPathSegment();
                if (TextUtils.isEmpty(selection)) {
                    rowsUpdated = sqlDB.update(SongsDatabaseHelper.TABLE_SONGS,
                            values,
                            SongsDatabaseHelper.COLUMN_ID + "=" + songId,
                            null);
                } else {
                    rowsUpdated = sqlDB.update(SongsDatabaseHelper.TABLE_SONGS,
                            values,
                            SongsDatabaseHelper.COLUMN_ID + "=" + songId
                                    + " and ("
                                    + selection + ")",
                            selectionArgs);
                }
                break;
            case RECORDINGS:
                sqlDB = recordingsDatabase.getWritableDatabase();
                rowsUpdated = sqlDB.update(RecordingsDatabaseHelper.TABLE_RECORDINGS,
                        values,
                        selection,
                        selectionArgs);
                break;
            case RECORDING_ID:
                sqlDB = recordingsDatabase.getWritableDatabase();
                String recordingId = uri.getLastPathSegment();
                if (TextUtils.isEmpty(selection)) {
                    rowsUpdated = sqlDB.update(RecordingsDatabaseHelper.TABLE_RECORDINGS,
                            values,
                            RecordingsDatabaseHelper.COLUMN_ID + "=" + recordingId,
                            null);
                } else {
                    rowsUpdated = sqlDB.update(RecordingsDatabaseHelper.TABLE_RECORDINGS,
                            values,
                            RecordingsDatabaseHelper.COLUMN_ID + "=" + recordingId
                                    + " and ("
                                    + selection + ")",
                            selectionArgs);
                }
                break;
            case LYRICS:
                sqlDB = lyricsDatabase.getWritableDatabase();
                rowsUpdated = sqlDB.update(LyricsDatabaseHelper.TABLE_LYRICS,
                        values,
                        selection,
                        selectionArgs);
                break;
            case LYRIC_KEY:
                sqlDB = lyricsDatabase.getWritableDatabase();
                String key = uri.getLastPathSegment();
                if (TextUtils.isEmpty(selection)) {
                    rowsUpdated = sqlDB.update(LyricsDatabaseHelper.TABLE_LYRICS,
                            values,
                            LyricsDatabaseHelper.COLUMN_KEY + "=" + DatabaseUtils.sqlEscapeString(key),
                            null);
                } else {
                    rowsUpdated = sqlDB.update(LyricsDatabaseHelper.TABLE_LYRICS,
                            values,
                            LyricsDatabaseHelper.COLUMN_KEY + "=" + DatabaseUtils.sqlEscapeString(key)
                                    + " and (" + selection + ")",
                            selectionArgs);
                }
                break;
            default:
                // As in delete, LYRIC_ID has no case here, so updates through lyrics_id/# throw.
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
        getContext().getContentResolver().notifyChange(uri, null);
        return rowsUpdated;
    }

    @Override
    public boolean onCreate() {
        // The helpers do not open their files here. Schema creation and upgrades therefore happen
        // on whichever thread first calls query, insert, update or delete.
        songsDatabase = new SongsDatabaseHelper(getContext());
        recordingsDatabase = new RecordingsDatabaseHelper(getContext());
        lyricsDatabase = new LyricsDatabaseHelper(getContext());
        return false;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {

        // A new builder is made on each call. In the id and key cases, appendWhere sets a base
        // condition that the builder joins with the caller's selection by AND. For example,
        // songs/7 with selection "status=?" reads WHERE (_id=7) AND (status=?).
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        SQLiteDatabase sqlDB;
        int uriType = sURIMatcher.match(uri);
        switch (uriType) {
            case SONGS:
                queryBuilder.setTables(SongsDatabaseHelper.TABLE_SONGS);
                // A writable handle is used even for reads. Opening it also runs onCreate or
                // onUpgrade when the file is missing or at an older version.
                sqlDB = songsDatabase.getWritableDatabase();
                break;
            case SONG_ID:
                queryBuilder.setTables(SongsDatabaseHelper.TABLE_SONGS);
                queryBuilder.appendWhere(SongsDatabaseHelper.COLUMN_ID + "="
                        + uri.getLastPathSegment());
                sqlDB = songsDatabase.getWritableDatabase();
                break;
            case RECORDINGS:
                queryBuilder.setTables(RecordingsDatabaseHelper.TABLE_RECORDINGS);
                sqlDB = recordingsDatabase.getWritableDatabase();
                break;
            case RECORDING_ID:
                queryBuilder.setTables(RecordingsDatabaseHelper.TABLE_RECORDINGS);
                queryBuilder.appendWhere(RecordingsDatabaseHelper.COLUMN_ID + "="
                        + uri.getLastPathSegment());
                sqlDB = recordingsDatabase.getWritableDatabase();
                break;
            case LYRICS:
                queryBuilder.setTables(LyricsDatabaseHelper.TABLE_LYRICS);
                sqlDB = lyricsDatabase.getWritableDatabase();
                break;
            case LYRIC_ID:
                queryBuilder.setTables(LyricsDatabaseHelper.TABLE_LYRICS);
                queryBuilder.appendWhere(LyricsDatabaseHelper.COLUMN_ID + "="
                        + uri.getLastPathSegment());
                sqlDB = lyricsDatabase.getWritableDatabase();
                break;
            case LYRIC_KEY:
                queryBuilder.setTables(LyricsDatabaseHelper.TABLE_LYRICS);
                // Uses the same quoting as in delete, so the last segment is matched against key
                // as a string literal.
                queryBuilder.appendWhere(LyricsDatabaseHelper.COLUMN_KEY + "="
                        + DatabaseUtils.sqlEscapeString(uri.getLastPathSegment()));
                sqlDB = lyricsDatabase.getWritableDatabase();
                break;
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
        // The two nulls are groupBy and having; no grouping is applied.
        Cursor cursor = queryBuilder.query(sqlDB, projection, selection,
                selectionArgs, null, null, sortOrder);
        // make sure that potential listeners are getting notified
        cursor.setNotificationUri(getContext().getContentResolver(), uri);

        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        // No MIME type is defined for any URI here; the method returns null for all of them.
        return null;
    }

}
