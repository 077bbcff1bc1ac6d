/*
 * Creates and migrates the local SQLite file "lyrics.db", which holds one table of lyric entries.
 * The Android helper calls onCreate for a new file and onUpgrade when the stored schema version is
 * below 2.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class LyricsDbHelper extends SQLiteOpenHelper {

    public LyricsDbHelper(Context context) {
        // Version 2 must match the steps in onUpgrade; a new file gets the full table from
        // onCreate and never runs onUpgrade.
        super(context, "lyrics.db", null, 2);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table lyrics(" +
                "_id integer primary key, " +
                "song integer, " +
                "privateid integer, " +
                "key text not null, " +
                "ownerid text not null, " +
                "url text, " +
                "content text, " +
                "openningno integer not null, " +
                "totalrating integer not null, " +
                "ratingcount integer not null, " +
                "type integer not null, " +
                "yourrating integer, " +
                "date integer not null, " +
                "performanceType text, " +
                "videoId text" +
                ");");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (newVersion > oldVersion) {
            // A version 1 file lacks the last two columns that onCreate declares, so they are
            // added here; queries naming them would fail on an upgraded file without this step.
            if (oldVersion < 2) {
                db.execSQL("ALTER TABLE lyrics ADD COLUMN performanceType text");
                db.execSQL("ALTER TABLE lyrics ADD COLUMN videoId text");
            }
        }
    }
}
