/*
 * Creates and upgrades songs.db, a single table of songs with remote and local media links, lyric
 * references, a favourite flag, counters and a required status. The content provider opens the
 * file through this helper. The first open of a missing file runs onCreate with the full schema,
 * and older files are upgraded in place by onUpgrade.
 */
package zalroria.zalrirex.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SongsDatabaseHelper extends SQLiteOpenHelper {

    public static final String TABLE_SONGS = "songs";
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_KEYSONG = "key";
    public static final String COLUMN_SINGERNAME = "singername";
    public static final String COLUMN_SONGNAME = "songname";
    public static final String COLUMN_SONGURL = "songurl";
    public static final String COLUMN_LOCALSONGURL = "localSongUrl";
    public static final String COLUMN_LYRICURL = "lyricurl";
    public static final String COLUMN_APPROVEDLYRIC= "approvedlyric";
    public static final String COLUMN_BPM = "bpm";
    public static final String COLUMN_THUMBNAILURL= "thumbnailUrl";
    public static final String COLUMN_VIDEOID = "videoId";
    public static final String COLUMN_SELECTEDLYRIC = "selectedlyric";
    public static final String COLUMN_ISFAVORITE= "isFavorite";
    public static final String COLUMN_DURATION= "duration";
    public static final String COLUMN_LIKECOUNTER= "likeCounter";
    public static final String COLUMN_DISLIKECOUNTER= "dislikeCounter";
    public static final String COLUMN_ADDTIME= "addTime";
    public static final String COLUMN_OWNERNAME = "ownerName";
    public static final String COLUMN_VIEWCOUNTER = "viewCounter";
    public static final String COLUMN_STATUS = "status";

    private static final String DATABASE_NAME = "songs.db";
    /**
     * Version 3 has no block of its own. A version 1 file runs both blocks, adding ownerName and
     * then key and bpm; a version 2 or 3 file runs only the second block.
     */
    private static final int DATABASE_VERSION = 4;

    // Database creation sql statement
    private static final String DATABASE_CREATE = "create table "
            + TABLE_SONGS + "(" + COLUMN_ID
            + " integer primary key, " + COLUMN_SONGNAME
            + " text not null, " + COLUMN_SINGERNAME
            + " text not null, " + COLUMN_SONGURL
            + " text, " + COLUMN_LOCALSONGURL
            + " text, " + COLUMN_LYRICURL
            + " text, " + COLUMN_APPROVEDLYRIC
            + " text, " + COLUMN_SELECTEDLYRIC
            + " text, " + COLUMN_THUMBNAILURL
            + " text, " + COLUMN_KEYSONG
            + " text, " + COLUMN_BPM
            + " text, " + COLUMN_VIDEOID
            + " text, " + COLUMN_ISFAVORITE
            + " integer, " + COLUMN_DURATION
            + " integer, " + COLUMN_LIKECOUNTER
            + " integer, " + COLUMN_DISLIKECOUNTER
            + " integer, " + COLUMN_ADDTIME
            + " integer, " + COLUMN_OWNERNAME
            + " text, " + COLUMN_VIEWCOUNTER
            + " integer, " + COLUMN_STATUS
            + " integer not null "
            + ");";

    public SongsDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        // A fresh table already holds ownerName, key and bpm, so no upgrade step runs for it.
        // songname, singername and status are not null with no default, so an insert that lacks
        // any of the three fails.
        database.execSQL(DATABASE_CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if(newVersion > oldVersion) {
            if (oldVersion < 2){
                // Unlike the recordings helper, these statements are not wrapped. If one throws,
                // the exception ends onUpgrade and the open call, and the stored version is not
                // advanced.
                db.execSQL("ALTER TABLE " + TABLE_SONGS + " ADD COLUMN " + COLUMN_OWNERNAME + " text");
            }
            if (oldVersion < 4){
                db.execSQL("ALTER TABLE " + TABLE_SONGS + " ADD COLUMN " + COLUMN_KEYSONG + " text");
                db.execSQL("ALTER TABLE " + TABLE_SONGS + " ADD COLUMN " + COLUMN_BPM + " text");
            }
        }
    }

}
