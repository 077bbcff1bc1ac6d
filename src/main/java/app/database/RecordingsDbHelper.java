/*
 * Creates and migrates "recordings.db", a single table of recording entries. The constructor
 * builds the full CREATE statement into the static createSql, and onCreate runs it for a new file.
 * onUpgrade brings older files up to version 11 by adding columns one version step at a time. An
 * instance must be constructed before onCreate can run, since createSql is only assigned in the
 * constructor.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class RecordingsDbHelper extends SQLiteOpenHelper {

    public RecordingsDbHelper(Context context) {
        // Schema version 11; raising it needs a matching oldVersion block in onUpgrade and the
        // same column in createSql, so that new and upgraded files end up with the same columns.
        super(context, "recordings.db", null, 11);

        // The columns here should equal the version 1 columns plus every ALTER step below. The
        // defaults on status, ownerId, the rating counts, playWithMusic and typeRecoring give rows
        // inserted without those values a fixed starting value.
        createSql = "create table recordings(" +
                "_id integer primary key autoincrement, " +
                "recordingId text, " +
                "songId integer not null, " +
                "songName text not null, " +
                "singerName text not null, " +
                "recordingTime text not null, " +
                "vocalUrl text not null, " +
                "delay integer not null, " +
                "status integer not null DEFAULT 0, " +
                "onlineVocalUrl text, " +
                "onlineRecordingUrl text, " +
                "ownerId text not null DEFAULT '', " +

                "totalrRating integer not null DEFAULT 0, " +
                "ratingCount integer not null DEFAULT 0, " +
                "yourRating integer, " +
                "bitRate integer, " +
                "noChannel integer, " +
                "playWithMusic integer not null DEFAULT 1, " +


                "selectedLyric text, " +
                "effects text, " +
                "performanceType text, " +


                "recordDevice text, " +
                "onlineMp3Recording text, " +
                "localDuetSongUrl text, " +
                "mixedRecordingVideoUrl text, " +
                "localVideoUrl text, " +
                "thumbnailUrl text, " +

                "originalRecording text, " +
                "owner2name text, " +
                "owner2profile text, " +
                "onlineVideoUrl text, " +


                "picthShift text, " +
                "videoId text, " +
                "mp4Link text, " +

                "songUrl text, " +


                // SAVE LANGUAGE SONG
                "language text, " +

                "newRecordTech integer, " +


                "typeRecoring text DEFAULT 'AUDIO_RECORDING'" +

                ");";

    }

    /**
     * Static, so every instance shares it; it stays null until the first constructor call assigns
     * it.
     */
    public static String createSql;

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(createSql);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Steps are cumulative and run in ascending order. For example, a version 6 file opened at
        // version 11 runs the blocks for below 7, 8, 9, 10 and 11, and skips the earlier ones
        // whose columns it already has.
        if (newVersion > oldVersion) {
            try {
                if (oldVersion < 2) {
                    // ADD COLUMN with NOT NULL needs a DEFAULT so existing rows get a value; the
                    // same holds for the other not null columns below.
                    db.execSQL("ALTER TABLE recordings ADD COLUMN status integer not null DEFAULT 0");
                }

                if (oldVersion < 3) {
                    db.execSQL("ALTER TABLE recordings ADD COLUMN onlineVocalUrl text");
                    db.execSQL("ALTER TABLE recordings ADD COLUMN onlineRecordingUrl text");
                    db.execSQL("ALTER TABLE recordings ADD COLUMN ownerId text not null DEFAULT ''");

                    db.execSQL("ALTER TABLE recordings ADD COLUMN totalrRating integer not null DEFAULT 0");
                    db.execSQL("ALTER TABLE recordings ADD COLUMN ratingCount integer not null DEFAULT 0");
                    db.execSQL("ALTER TABLE recordings ADD COLUMN yourRating integer");
                    db.execSQL("ALTER TABLE recordings ADD COLUMN recordingId text");
                    db.execSQL("ALTER TABLE recordings ADD COLUMN selectedLyric text");
                    db.execSQL("ALTER TABLE recordings ADD COLUMN bitRate integer");
                    db.execSQL("ALTER TABLE recordings ADD COLUMN noChannel integer");
                }

                if (oldVersion < 4) {
                    db.execSQL("ALTER TABLE recordings ADD COLUMN playWithMusic integer not null DEFAULT 1");
                }

                if (oldVersion < 5) {
                    db.execSQL("ALTER TABLE recordings ADD COLUMN effects text");
                }

                if (oldVersion < 6) {
                    // Rows already in the table take the default text value when this column is
                    // added.
                    db.execSQL("ALTER TABLE recordings ADD COLUMN typeRecoring text DEFAULT 'AUDIO_RECORDING'");
                }

                if (oldVersion < 7) {
                    db.execSQL("ALTER TABLE recordings ADD COLUMN performanceType text");
                    db.execSQL("ALTER TABLE recordings ADD COLUMN recordDevice text");
                    db.execSQL("ALTER TABLE recordings ADD COLUMN onlineMp3Recording text");
                    db.execSQL("ALTER TABLE recordings ADD COLUMN localDuetSongUrl text");
                    db.execSQL("ALTER TABLE recordings ADD COLUMN mixedRecordingVideoUrl text");
                    db.execSQL("ALTER TABLE recordings ADD COLUMN localVideoUrl text");
                    db.execSQL("ALTER TABLE recordings ADD COLUMN thumbnailUrl text");
                    db.execSQL("ALTER TABLE recordings ADD COLUMN originalRecording text");
                    db.execSQL("ALTER TABLE recordings ADD COLUMN owner2name text");
                    db.execSQL("ALTER TABLE recordings ADD COLUMN owner2profile text");
                    db.execSQL("ALTER TABLE recordings ADD COLUMN onlineVideoUrl text");

                }

                if (oldVersion < 8) {
                    db.execSQL("ALTER TABLE recordings ADD COLUMN picthShift text");
                    db.execSQL("ALTER TABLE recordings ADD COLUMN videoId text");
                    db.execSQL("ALTER TABLE recordings ADD COLUMN mp4Link text");
                }

                if (oldVersion < 9) {
                    db.execSQL("ALTER TABLE recordings ADD COLUMN songUrl text");
                }

                if (oldVersion < 10) {
                    db.execSQL("ALTER TABLE recordings ADD COLUMN language text");
                }
                if (oldVersion < 11) {
                    db.execSQL("ALTER TABLE recordings ADD COLUMN newRecordTech integer");
                }

            } catch (SQLiteException e) {
                // A SQLiteException from any statement ends the remaining steps and is only
                // logged, not rethrown. onUpgrade therefore returns normally, and the helper
                // stores the new version number.
                Log.e("ssss",e.getMessage());
            }

        }
    }
}
