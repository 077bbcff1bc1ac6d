/*
 * Serves three SQLite databases (songs, recordings and lyrics, each opened through its own helper)
 * as content provider tables under five authorities, all mapped to the same seven URI patterns.
 * Every operation first resolves the URI through the shared static matcher to a code. It then
 * picks the helper and table from that code, and for single-row URIs folds the id or key from the
 * last path segment into the WHERE clause. The helpers are built in onCreate and must exist before
 * delete, insert, query or update run. Writes notify observers of the URI, and query registers its
 * cursor on that same URI.
 */
package com.example.inmobi_read_sqlite.db;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import app.database.LyricsDbHelper;
import app.database.RecordingsDbHelper;
import app.database.SongsDbHelper;

public class ZalrirexContentProvider extends ContentProvider {

    // UriMatcher codes
    private static final int SONGS = 10;
    private static final int SONG_ID = 20;
    private static final int RECORDINGS = 30;
    private static final int RECORDING_ID = 40;
    private static final int LYRICS = 50;
    private static final int LYRICS_KEY = 60;
    private static final int LYRICS_ID = 70;

    // URI
    public static final Uri V2_SONGS_URI = Uri.parse("content://com.yokara.v2/songs");
    public static final Uri V2_RECORDINGS_URI = Uri.parse("content://com.yokara.v2/recordings");
    public static final Uri TL_SONGS_URI = Uri.parse("content://tl.telemor.okara/songs");
    public static final Uri TL_RECORDINGS_URI = Uri.parse("content://tl.telemor.okara/recordings");
    public static final Uri LA_SONGS_URI = Uri.parse("content://la.unitel.okara/songs");
    public static final Uri LA_RECORDINGS_URI = Uri.parse("content://la.unitel.okara/recordings");
    public static final Uri CO_V2_SONGS_URI = Uri.parse("content://co.zalrirex.v2/songs");
    public static final Uri CO_V2_RECORDINGS_URI = Uri.parse("content://co.zalrirex.v2/recordings");

    public static final Uri DEV_SONGS_URI = Uri.parse("content://com.yokara.dev.v1/songs");
    public static final Uri DEV_RECORDINGS_URI = Uri.parse("content://com.yokara.dev.v1/recordings");

    public static final Uri CO_V2_LYRICS_URI = Uri.parse("content://co.zalrirex.v2/lyrics");
    /**
     * Shared by all four operations; NO_MATCH makes match return -1 for an unregistered URI, which
     * every switch sends to its default branch.
     */
    public static final UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        URI_MATCHER.addURI("com.yokara.v2", "songs", SONGS);
        URI_MATCHER.addURI("com.yokara.v2", "songs/#", SONG_ID);
        URI_MATCHER.addURI("com.yokara.v2", "recordings", RECORDINGS);
        URI_MATCHER.addURI("com.yokara.v2", "recordings/#", RECORDING_ID);
        URI_MATCHER.addURI("com.yokara.v2", "lyrics", LYRICS);
        URI_MATCHER.addURI("com.yokara.v2", "lyrics_id/#", LYRICS_ID);
        URI_MATCHER.addURI("com.yokara.v2", "lyrics/*", LYRICS_KEY);


        // Same seven patterns and codes as the block above, so an operation behaves the same
        // whichever of the authorities the URI carries.
        URI_MATCHER.addURI("tl.telemor.okara", "songs", SONGS);
        URI_MATCHER.addURI("tl.telemor.okara", "songs/#", SONG_ID);
        URI_MATCHER.addURI("tl.telemor.okara", "recordings", RECORDINGS);
        URI_MATCHER.addURI("tl.telemor.okara", "recordings/#", RECORDING_ID);
        URI_MATCHER.addURI("tl.telemor.okara", "lyrics", LYRICS);
        URI_MATCHER.addURI("tl.telemor.okara", "lyrics_id/#", LYRICS_ID);
        URI_MATCHER.addURI("tl.telemor.okara", "lyrics/*", LYRICS_KEY);

        URI_MATCHER.addURI("la.unitel.okara", "songs", SONGS);
        URI_MATCHER.addURI("la.unitel.okara", "songs/#", SONG_ID);
        URI_MATCHER.addURI("la.unitel.okara", "recordings", RECORDINGS);
        URI_MATCHER.addURI("la.unitel.okara", "recordings/#", RECORDING_ID);
        URI_MATCHER.addURI("la.unitel.okara", "lyrics", LYRICS);
        URI_MATCHER.addURI("la.unitel.okara", "lyrics_id/#", LYRICS_ID);
        URI_MATCHER.addURI("la.unitel.okara", "lyrics/*", LYRICS_KEY);

        URI_MATCHER.addURI("co.zalrirex.v2", "songs", SONGS);
        URI_MATCHER.addURI("co.zalrirex.v2", "songs/#", SONG_ID);
        URI_MATCHER.addURI("co.zalrirex.v2", "recordings", RECORDINGS);
        URI_MATCHER.addURI("co.zalrirex.v2", "recordings/#", RECORDING_ID);
        URI_MATCHER.addURI("co.zalrirex.v2", "lyrics", LYRICS);
        URI_MATCHER.addURI("co.zalrirex.v2", "lyrics_id/#", LYRICS_ID);
        URI_MATCHER.addURI("co.zalrirex.v2", "lyrics/*", LYRICS_KEY);


        URI_MATCHER.addURI("com.yokara.dev.v1", "songs", SONGS);
        URI_MATCHER.addURI("com.yokara.dev.v1", "songs/#", SONG_ID);
        URI_MATCHER.addURI("com.yokara.dev.v1", "recordings", RECORDINGS);
        URI_MATCHER.addURI("com.yokara.dev.v1", "recordings/#", RECORDING_ID);
        URI_MATCHER.addURI("com.yokara.dev.v1", "lyrics", LYRICS);
        URI_MATCHER.addURI("com.yokara.dev.v1", "lyrics_id/#", LYRICS_ID);
        URI_MATCHER.addURI("com.yokara.dev.v1", "lyrics/*", LYRICS_KEY);

    }


    /**
     * Created in onCreate and read by every operation; they are null until then, and each call
     * asks its helper for the writable database instead of keeping it.
     */
    public SongsDbHelper songsHelper;
    public RecordingsDbHelper recordingsHelper;
    public LyricsDbHelper lyricsHelper;

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int deleteCount = 0;
        SQLiteDatabase db;
        String table;
        String rowId;
        switch (URI_MATCHER.match(uri)) {
            case SONGS:
                db = songsHelper.getWritableDatabase();
                table = "songs";
                deleteCount = db.delete(table, selection, selectionArgs);
                break;
            case SONG_ID:
                db = songsHelper.getWritableDatabase();
                table = "songs";
                rowId = uri.getLastPathSegment();
                // The numeric id from the path becomes the filter: with no selection,
                // selectionArgs is dropped and songs/42 gives _id=42; with selection title=? it
                // gives _id=42 and (title=?), and the args stay bound to the caller's
                // placeholders. The parentheses keep an OR in the caller's selection from reaching
                // rows beyond that id.
                if (TextUtils.isEmpty(selection)) {
                    selection = "_id=" + rowId;
                    selectionArgs = null;
                } else {
                    selection = "_id=" + rowId + " and (" + selection + ")";
                }
                deleteCount = db.delete(table, selection, selectionArgs);
                break;
            case RECORDINGS:
                db = recordingsHelper.getWritableDatabase();
                table = "recordings";
                deleteCount = db.delete(table, selection, selectionArgs);
                break;
            case RECORDING_ID:
                db = recordingsHelper.getWritableDatabase();
                table = "recordings";
                rowId = uri.getLastPathSegment();
                // Same id-plus-selection merge as SONG_ID, against the recordings database.
                if (TextUtils.isEmpty(selection)) {
                    selection = "_id=" + rowId;
                    selectionArgs = null;
                } else {
                    selection = "_id=" + rowId + " and (" + selection + ")";
                }
                deleteCount = db.delete(table, selection, selectionArgs);
                break;
            case LYRICS:
                db = lyricsHelper.getWritableDatabase();
                table = "lyrics";
                deleteCount = db.delete(table, selection, selectionArgs);
                break;
            case LYRICS_KEY:
                db = lyricsHelper.getWritableDatabase();
                table = "lyrics";
                // The key segment can be any text, so sqlEscapeString wraps it in single quotes
                // and doubles any inner quote: it's becomes 'it''s', giving key='it''s'.
                String key = DatabaseUtils.sqlEscapeString(uri.getLastPathSegment());
                if (TextUtils.isEmpty(selection)) {
                    selection = "key=" + key;
                    selectionArgs = null;
                } else {
                    selection = "key=" + key + " and (" + selection + ")";
                }
                deleteCount = db.delete(table, selection, selectionArgs);
                break;
            // Reached for NO_MATCH and for lyrics_id/#, which has no case here; the exception is
            // thrown before any notification is sent.
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }

        // Sent even when deleteCount is 0, so observers of this URI, including cursors registered
        // by query, are told to reload.
        getContext().getContentResolver().notifyChange(uri, null);
        return deleteCount;
    }

    @Override
    public String getType(Uri uri) {
        // Null for every URI, so no MIME type is reported.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        SQLiteDatabase db;
        String table;
        long id;
        // Only the three collection URIs accept inserts; an id or key URI falls to the default
        // branch and throws.
        switch (URI_MATCHER.match(uri)) {
            case SONGS:
                db = songsHelper.getWritableDatabase();
                table = "songs";
                // replace runs as INSERT OR REPLACE: a row that clashes on a unique constraint is
                // removed and the new one inserted, and the new row id comes back, or -1 on
                // failure.
                id = db.replace(table, null, values);
                break;
            case RECORDINGS:
                db = recordingsHelper.getWritableDatabase();
                table = "recordings";
                id = db.replace(table, null, values);
                break;
            case LYRICS:
                db = lyricsHelper.getWritableDatabase();
                table = "lyrics";
                id = db.replace(table, null, values);
                break;
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }

        getContext().getContentResolver().notifyChange(uri, null);
        // The returned Uri holds only the row id as text, for example 17, not a content URI; a
        // failed replace gives -1.
        return Uri.parse("" + id);
    }

    @Override
    public boolean onCreate() {
        // The helpers are only constructed here; SQLiteOpenHelper opens or creates each database
        // on the first getWritableDatabase call.
        songsHelper = new SongsDbHelper(getContext());
        recordingsHelper = new RecordingsDbHelper(getContext());
        lyricsHelper = new LyricsDbHelper(getContext());
        return false;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteDatabase db;
        // The builder collects the table and any row filter taken from the URI; the caller's
        // selection is added later, at query time.
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        switch (URI_MATCHER.match(uri)) {
            case SONGS:
                queryBuilder.setTables("songs");
                db = songsHelper.getWritableDatabase();
                break;
            case SONG_ID:
                queryBuilder.setTables("songs");
                // The # pattern guarantees the last segment is digits, so songs/7 gives the filter
                // _id=7.
                queryBuilder.appendWhere("_id=" + uri.getLastPathSegment());
                db = songsHelper.getWritableDatabase();
                break;
            case RECORDINGS:
                queryBuilder.setTables("recordings");
                db = recordingsHelper.getWritableDatabase();
                break;
            case RECORDING_ID:
                queryBuilder.setTables("recordings");
                queryBuilder.appendWhere("_id=" + uri.getLastPathSegment());
                db = recordingsHelper.getWritableDatabase();
                break;
            case LYRICS:
                queryBuilder.setTables("lyrics");
                db = lyricsHelper.getWritableDatabase();
                break;
            case LYRICS_KEY:
                queryBuilder.setTables("lyrics");

                // The key is appended in two steps: appendWhere adds the column and operator, then
                // appendWhereEscapeString adds the text quoted, so lyrics/it's yields key='it''s'.
                queryBuilder.appendWhere("key=");
                queryBuilder.appendWhereEscapeString(uri.getLastPathSegment());
                db = lyricsHelper.getWritableDatabase();
                break;
            // Only query handles lyrics_id/#; it filters lyrics by numeric _id instead of by key.
            case LYRICS_ID:
                queryBuilder.setTables("lyrics");
                queryBuilder.appendWhere("_id=" + uri.getLastPathSegment());
                db = lyricsHelper.getWritableDatabase();
                break;
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }

        // The builder joins its appended filter and the caller's selection with AND, so songs/7
        // with selection title=? runs WHERE (_id=7) AND (title=?).
        Cursor c = queryBuilder.query(db, projection, selection, selectionArgs, null, null, sortOrder);
        // Registering this URI means the notifyChange calls that delete, insert and update make on
        // it reach the cursor's observers.
        c.setNotificationUri(getContext().getContentResolver(), uri);
        return c;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int updateCount = 0;
        SQLiteDatabase db;
        String table;
        String rowId;
        // Mirrors delete case for case: collection URIs pass the caller's filter straight through,
        // id and key URIs merge it the same way, and lyrics_id/# falls to the default.
        switch (URI_MATCHER.match(uri)) {
            case SONGS:
                db = songsHelper.getWritableDatabase();
                table = "songs";
                updateCount = db.update(table, values, selection, selectionArgs);
                break;
            case SONG_ID:
                db = songsHelper.getWritableDatabase();
                table = "songs";
                rowId = uri.getLastPathSegment();
                if (TextUtils.isEmpty(selection)) {
                    selection = "_id=" + rowId;
                    selectionArgs = null;
                } else {
                    selection = "_id=" + rowId + " and (" + selection + ")";
                }
                updateCount = db.update(table, values, selection, selectionArgs);
                break;
            case RECORDINGS:
                db = recordingsHelper.getWritableDatabase();
                table = "recordings";
                updateCount = db.update(table, values, selection, selectionArgs);
                break;
            case RECORDING_ID:
                db = recordingsHelper.getWritableDatabase();
                table = "recordings";
                rowId = uri.getLastPathSegment();

                // Same merge as SONG_ID: recordings/5 with no selection updates only the row with
                // _id=5.
                if (TextUtils.isEmpty(selection)) {
                    selection = "_id=" + rowId;
                    selectionArgs = null;
                } else {
                    selection = "_id=" + rowId + " and (" + selection + ")";
                }
                updateCount = db.update(table, values, selection, selectionArgs);
                break;
            case LYRICS:
                db = lyricsHelper.getWritableDatabase();
                table = "lyrics";
                updateCount = db.update(table, values, selection, selectionArgs);
                break;
            case LYRICS_KEY:
                db = lyricsHelper.getWritableDatabase();
                table = "lyrics";
                // Key quoting as in delete, so selectionArgs still fill only the caller's own
                // placeholders.
                String key = DatabaseUtils.sqlEscapeString(uri.getLastPathSegment());
                if (TextUtils.isEmpty(selection)) {
                    selection = "key=" + key;
                    selectionArgs = null;
                } else {
                    selection = "key=" + key + " and (" + selection + ")";
                }
                updateCount = db.update(table, values, selection, selectionArgs);
                break;
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }

        // Notifies even when updateCount is 0, as delete does.
        getContext().getContentResolver().notifyChange(uri, null);
        return updateCount;
    }

}
