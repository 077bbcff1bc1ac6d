/*
 * Creates and migrates "songs.db", one table of song entries with names, URLs, lyric references
 * and counters. onCreate builds the version 4 schema for a new file, and onUpgrade adds the
 * columns older files lack, in ascending version order.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SongsDbHelper extends SQLiteOpenHelper {

    public SongsDbHelper(Context context) {
        // Version 4; a new file gets every column from onCreate.
        super(context, "songs.db", null, 4);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table songs(" +
                "_id integer primary key, " +
                "songname text not null, " +
                "singername text not null, " +
                "songurl text, " +
                "localSongUrl text, " +
                "lyricurl text, " +
                "approvedlyric text, " +
                "selectedlyric text, " +
                "thumbnailUrl text, " +
                "key text, " +
                "bpm text, " +
                "videoId text, " +
                "isFavorite integer, " +
                "duration integer, " +
                "likeCounter integer, " +
                "dislikeCounter integer, " +
                "addTime integer, " +
                "ownerName text, " +
                "viewCounter integer, " +
                "status integer not null " +
                ");");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (newVersion > oldVersion) {
            try {
                // A version 1 file runs both blocks in order, getting ownerName first and then key
                // and bpm.
                if (oldVersion < 2) {
                    db.execSQL("ALTER TABLE songs ADD COLUMN ownerName text");
                }

                if (oldVersion < 4) {
                    db.execSQL("ALTER TABLE songs ADD COLUMN key text");
                    db.execSQL("ALTER TABLE songs ADD COLUMN bpm text");
                }
            } catch (Exception e) {

            }
        }
    }
}
