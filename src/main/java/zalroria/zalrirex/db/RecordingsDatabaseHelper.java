/*
 * Creates and upgrades recordings.db, one table of recordings with local and uploaded media links,
 * ratings, audio settings and an integer status named by five constants. The create statement is
 * built at run time in the constructor, because the owner column's default is the device info
 * string from Utils. SQLiteOpenHelper later runs that statement in onCreate on the first open of a
 * missing file. Older files are brought forward by onUpgrade, which adds each missing column
 * through its own execStep call.
 */
package zalroria.zalrirex.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import zalroria.zalrirex.common.Utils;

public class RecordingsDatabaseHelper extends SQLiteOpenHelper {

    /**
     * Kept so that onUpgrade can read the device info again for the ownerId default when it
     * upgrades a file older than version 3.
     */
    private Context context;
    public static final String TABLE_RECORDINGS = "recordings";
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_SONGID  = "songId";
    public static final String COLUMN_SONGNAME = "songName";
    public static final String COLUMN_RECORDINGID = "recordingId";
    public static final String COLUMN_SINGERNAME = "singerName";
    public static final String COLUMN_RECORDINGTIME = "recordingTime";
    public static final String COLUMN_VOCALURL = "vocalUrl";
    public static final String COLUMN_DELAY = "delay";
    public static final String COLUMN_STATUS = "status";
    public static final String COLUMN_ONLINEVOCALURL = "onlineVocalUrl";
    public static final String COLUMN_ONLINERECORDINGURL = "onlineRecordingUrl";
    public static final String COLUMN_OWNERID = "ownerId";
    public static final String COLUMN_TOTALRATING = "totalrRating";
    public static final String COLUMN_RATINGCOUNT = "ratingCount";
    public static final String COLUMN_YOURRATING = "yourRating";
    public static final String COLUMN_SELECTEDLYRIC = "selectedLyric";
    public static final String COLUMN_NOCHANNEL = "noChannel";
    public static final String COLUMN_BITRATE = "bitRate";
    public static final String COLUMN_PLAYWITHMUSIC = "playWithMusic";
    public static final String COLUMN_EFFECTS = "effects";
    public static final String COLUMN_TYPERECORDING = "typeRecoring";
    public static final String COLUMN_PERFOMANCETYPE = "performanceType";
    public static final String COLUMN_RECORDDEVICE = "recordDevice";
    public static final String COLUMN_ONLINEMP3RECORDING = "onlineMp3Recording";
    public static final String COLUMN_LOCALDUETSONGURL = "localDuetSongUrl";
    public static final String COLUMN_MIXEDRECORDINGVIDEOURL = "mixedRecordingVideoUrl";
    public static final String COLUMN_LOCALVIDEOURL = "localVideoUrl";
    public static final String COLUMN_THUMBNAILURL = "thumbnailUrl";
    public static final String COLUMN_ORIGINALRECORDING = "originalRecording";
    public static final String COLUMN_OWNER2NAME = "owner2name";
    public static final String COLUMN_OWNER2PROFILE = "owner2profile";
    public static final String COLUMN_ONLINEVIDEOURL = "onlineVideoUrl";
    public static final String COLUMN_PICTHSHIFT = "picthShift";
    public static final String COLUMN_VIDEOID = "videoId";
    public static final String COLUMN_MP4LINK = "mp4Link";
    public static final String COLUMN_SONGURL = "songUrl";
    public static final String COLUMN_LANGUAGE = "language";
    public static final String COLUMN_NEWRECORDTECH = "newRecordTech";

    private static final String DATABASE_NAME = "recordings.db";
    /**
     * Version 11 matches the last onUpgrade block, "< 11". A new column needs a bump here, an
     * entry in DATABASE_CREATE and a new block.
     */
    private static final int DATABASE_VERSION = 11;

    /**
     * Values stored in status. New rows get UNCOMPRESSED through the column default, both in a
     * created table and in rows that were already present when status was added by upgrade.
     */
    public static final int UNCOMPRESSED = 0;
    public static final int COMPRESSING = 1;
    public static final int COMPRESSED = 2;
    public static final int UPLOADING = 3;
    public static final int UPLOADED = 4;

    /**
     * Static but not final. Each constructor call rewrites it, and onCreate reads whatever the
     * most recently constructed instance stored, including that instance's device info as the
     * owner default.
     */
    private static String DATABASE_CREATE;

    public RecordingsDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        // The constructor opens nothing. The file is opened later by getWritableDatabase or
        // getReadableDatabase, so DATABASE_CREATE is always set before onCreate can read it.
        this.context = context;
        // Database creation sql statement; the owner default depends on the device
        DATABASE_CREATE = "create table "
                + TABLE_RECORDINGS + "("
                + COLUMN_ID + " integer primary key autoincrement, "
                + COLUMN_RECORDINGID + " text, "
                + COLUMN_SONGID + " integer not null, "
                + COLUMN_SONGNAME + " text not null, "
                + COLUMN_SINGERNAME + " text not null, "
                + COLUMN_RECORDINGTIME + " text not null, "
                + COLUMN_VOCALURL + " text not null, "
                + COLUMN_DELAY + " integer not null, "
                + COLUMN_STATUS + " integer not null DEFAULT " + UNCOMPRESSED + ", "
                + COLUMN_ONLINEVOCALURL + " text, "
                + COLUMN_ONLINERECORDINGURL + " text, "
                + COLUMN_OWNERID + " text not null DEFAULT '" + Utils.getDeviceInfo(context) + "', "
                + COLUMN_TOTALRATING + " integer not null DEFAULT 0, "
                + COLUMN_RATINGCOUNT + " integer not null DEFAULT 0, "
                + COLUMN_YOURRATING + " integer, "
                + COLUMN_BITRATE + " integer, "
                + COLUMN_NOCHANNEL + " integer, "
                + COLUMN_PLAYWITHMUSIC + " integer not null DEFAULT 1, "
                + COLUMN_SELECTEDLYRIC + " text, "
                + COLUMN_EFFECTS + " text, "
                + COLUMN_PERFOMANCETYPE + " text, "
                + COLUMN_RECORDDEVICE + " text, "
                + COLUMN_ONLINEMP3RECORDING + " text, "
                + COLUMN_LOCALDUETSONGURL + " text, "
                + COLUMN_MIXEDRECORDINGVIDEOURL + " text, "
                + COLUMN_LOCALVIDEOURL + " text, "
                + COLUMN_THUMBNAILURL + " text, "
                + COLUMN_ORIGINALRECORDING + " text, "
                + COLUMN_OWNER2NAME + " text, "
                + COLUMN_OWNER2PROFILE + " text, "
                + COLUMN_ONLINEVIDEOURL + " text, "
                + COLUMN_PICTHSHIFT + " text, "
                + COLUMN_VIDEOID + " text, "
                + COLUMN_MP4LINK + " text, "
                + COLUMN_SONGURL + " text, "
                + COLUMN_LANGUAGE + " text, "
                + COLUMN_NEWRECORDTECH + " integer, "
                + COLUMN_TYPERECORDING + " text DEFAULT 'AUDIO_RECORDING'"
                + ");";
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        // A fresh table gets every column at once, so none of the upgrade steps run for it. Six
        // columns (songId, songName, singerName, recordingTime, vocalUrl, delay) are not null with
        // no default, so every insert must supply them.
        database.execSQL(DATABASE_CREATE);
    }

    /**
     * Steps are cumulative: a file at version 3 runs every block from "< 4" through "< 11". Each
     * step runs on its own: an SQLiteException goes to Utils.handleException and the remaining
     * steps still run, so one failing column does not leave the later ones out.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // SQLiteOpenHelper calls onUpgrade only when the stored version is lower than
        // DATABASE_VERSION, so this condition holds on each such call.
        if(newVersion > oldVersion) {
            if (oldVersion < 2) {
                // SQLite requires a non-null default when ALTER TABLE adds a not null column.
                // Using the same default as DATABASE_CREATE makes existing rows UNCOMPRESSED.
                execStep(db, "ALTER TABLE " + TABLE_RECORDINGS + " ADD COLUMN " + COLUMN_STATUS + " integer not null DEFAULT " + UNCOMPRESSED);
            }
            if (oldVersion < 3) {
                execStep(db, "ALTER TABLE " + TABLE_RECORDINGS + " ADD COLUMN " + COLUMN_ONLINEVOCALURL + " text");
                execStep(db, "ALTER TABLE " + TABLE_RECORDINGS + " ADD COLUMN " + COLUMN_ONLINERECORDINGURL + " text");
                // The device info is read again and quoted into the statement, so existing rows
                // take this device's value as owner, the same default a fresh table would have.
                execStep(db, "ALTER TABLE " + TABLE_RECORDINGS + " ADD COLUMN " + COLUMN_OWNERID + " text not null DEFAULT '" + Utils.getDeviceInfo(context) + "'");
                execStep(db, "ALTER TABLE " + TABLE_RECORDINGS + " ADD COLUMN " + COLUMN_TOTALRATING + " integer not null DEFAULT 0");
                execStep(db, "ALTER TABLE " + TABLE_RECORDINGS + " ADD COLUMN " + COLUMN_RATINGCOUNT + " integer not null DEFAULT 0");
                execStep(db, "ALTER TABLE " + TABLE_RECORDINGS + " ADD COLUMN " + COLUMN_YOURRATING + " integer");
                // For an upgraded file, recordingId is added here near the end of the table, while
                // a fresh table has it second. Column order therefore differs between upgraded and
                // fresh tables, and a reader must look columns up by name.
                execStep(db, "ALTER TABLE " + TABLE_RECORDINGS + " ADD COLUMN " + COLUMN_RECORDINGID + " text");
                execStep(db, "ALTER TABLE " + TABLE_RECORDINGS + " ADD COLUMN " + COLUMN_SELECTEDLYRIC + " text");
                execStep(db, "ALTER TABLE " + TABLE_RECORDINGS + " ADD COLUMN " + COLUMN_BITRATE + " integer");
                execStep(db, "ALTER TABLE " + TABLE_RECORDINGS + " ADD COLUMN " + COLUMN_NOCHANNEL + " integer");
            }
            if (oldVersion < 4) {
                // Existing rows get 1 for playWithMusic, the same default DATABASE_CREATE uses.
                execStep(db, "ALTER TABLE " + TABLE_RECORDINGS + " ADD COLUMN " + COLUMN_PLAYWITHMUSIC + " integer not null DEFAULT 1");
            }
            if (oldVersion < 5) {
                execStep(db, "ALTER TABLE " + TABLE_RECORDINGS + " ADD COLUMN " + COLUMN_EFFECTS + " text");
            }

            if (oldVersion < 6) {
                // After this step, existing rows read 'AUDIO_RECORDING', matching the default in a
                // created table.
                execStep(db, "ALTER TABLE " + TABLE_RECORDINGS + " ADD COLUMN " + COLUMN_TYPERECORDING + " text DEFAULT 'AUDIO_RECORDING'");
            }

            // Example: a version 6 file runs this block and every later one, adding 11 + 3 + 1 + 1
            // + 1 = 17 columns.
            if (oldVersion < 7) {
                execStep(db, "ALTER TABLE " + TABLE_RECORDINGS + " ADD COLUMN " + COLUMN_PERFOMANCETYPE + " text");
                execStep(db, "ALTER TABLE " + TABLE_RECORDINGS + " ADD COLUMN " + COLUMN_RECORDDEVICE + " text");
                execStep(db, "ALTER TABLE " + TABLE_RECORDINGS + " ADD COLUMN " + COLUMN_ONLINEMP3RECORDING + " text");
                execStep(db, "ALTER TABLE " + TABLE_RECORDINGS + " ADD COLUMN " + COLUMN_LOCALDUETSONGURL + " text");
                execStep(db, "ALTER TABLE " + TABLE_RECORDINGS + " ADD COLUMN " + COLUMN_MIXEDRECORDINGVIDEOURL + " text");
                execStep(db, "ALTER TABLE " + TABLE_RECORDINGS + " ADD COLUMN " + COLUMN_LOCALVIDEOURL + " text");
                execStep(db, "ALTER TABLE " + TABLE_RECORDINGS + " ADD COLUMN " + COLUMN_THUMBNAILURL + " text");
                execStep(db, "ALTER TABLE " + TABLE_RECORDINGS + " ADD COLUMN " + COLUMN_ORIGINALRECORDING + " text");
                execStep(db, "ALTER TABLE " + TABLE_RECORDINGS + " ADD COLUMN " + COLUMN_OWNER2NAME + " text");
                execStep(db, "ALTER TABLE " + TABLE_RECORDINGS + " ADD COLUMN " + COLUMN_OWNER2PROFILE + " text");
                execStep(db, "ALTER TABLE " + TABLE_RECORDINGS + " ADD COLUMN " + COLUMN_ONLINEVIDEOURL + " text");
            }

            if (oldVersion < 8) {
                execStep(db, "ALTER TABLE " + TABLE_RECORDINGS + " ADD COLUMN " + COLUMN_PICTHSHIFT + " text");
                execStep(db, "ALTER TABLE " + TABLE_RECORDINGS + " ADD COLUMN " + COLUMN_VIDEOID + " text");
                execStep(db, "ALTER TABLE " + TABLE_RECORDINGS + " ADD COLUMN " + COLUMN_MP4LINK + " text");
            }

            if (oldVersion < 9) {
                execStep(db, "ALTER TABLE " + TABLE_RECORDINGS + " ADD COLUMN " + COLUMN_SONGURL + " text");
            }
            if (oldVersion < 10) {
                execStep(db, "ALTER TABLE " + TABLE_RECORDINGS + " ADD COLUMN " + COLUMN_LANGUAGE + " text");
            }
            if (oldVersion < 11) {
                // newRecordTech has no default, so every row that existed before the upgrade reads
                // null for it.
                execStep(db, "ALTER TABLE " + TABLE_RECORDINGS + " ADD COLUMN " + COLUMN_NEWRECORDTECH + " integer");
            }
        }
    }

    /**
     * SQLite rejects ALTER TABLE ADD COLUMN with an SQLiteException when the column is already
     * there, so rerunning a step over an existing column does not stop the upgrade. Exceptions of
     * any other type still leave onUpgrade.
     */
    private static void execStep(SQLiteDatabase db, String sql) {
        try {
            db.execSQL(sql);
        } catch (SQLiteException e) {
            Utils.handleException(e);
        }
    }
}
