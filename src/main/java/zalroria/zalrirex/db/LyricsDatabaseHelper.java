/*
 * Creates and upgrades lyrics.db, a single table of lyric rows, each with a song, an owner, rating
 * counters and a date. SQLiteOpenHelper calls onCreate the first time a missing file is opened,
 * and calls onUpgrade when the stored version is below DATABASE_VERSION. The content provider uses
 * the column-name constants, so its queries and this schema share the same names.
 */
package zalroria.zalrirex.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class LyricsDatabaseHelper extends SQLiteOpenHelper {

    public static final String TABLE_LYRICS = "lyrics";
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_SONGID = "song";
    public static final String COLUMN_PRIVATEID = "privateid";

    public static final String COLUMN_KEY = "key";
    public static final String COLUMN_OWNERID = "ownerid";
    public static final String COLUMN_URL = "url";
    public static final String COLUMN_CONTENT = "content";
    public static final String COLUMN_OPENNINGNO = "openningno";
    public static final String COLUMN_TOTALRATING = "totalrating";
    public static final String COLUMN_RATINGCOUNT = "ratingcount";
    public static final String COLUMN_TYPE = "type";
    public static final String COLUMN_YOURRATING = "yourrating";
    public static final String COLUMN_DATE = "date";
    public static final String COLUMN_PERFORMANCETYPE = "performanceType";
    public static final String COLUMN_VIDEOID = "videoId";

    private static final String DATABASE_NAME = "lyrics.db";
    /**
     * Raising this makes the next open call onUpgrade with the old number. A new column must go
     * both into DATABASE_CREATE and into a new onUpgrade step, because a fresh install runs only
     * onCreate.
     */
    private static final int DATABASE_VERSION = 2;

    // Database creation sql statement
    private static final String DATABASE_CREATE = "create table "
            + TABLE_LYRICS + "("
            + COLUMN_ID + " integer primary key, "
            + COLUMN_SONGID + " integer, "
            + COLUMN_PRIVATEID + " integer, "
            + COLUMN_KEY + " text not null, "
            + COLUMN_OWNERID + " text not null, "
            + COLUMN_URL + " text, "
            + COLUMN_CONTENT + " text, "
            + COLUMN_OPENNINGNO + " integer not null, "
            + COLUMN_TOTALRATING + " integer not null, "
            + COLUMN_RATINGCOUNT + " integer not null, "
            + COLUMN_TYPE + " integer not null, "
            + COLUMN_YOURRATING + " integer, "
            + COLUMN_DATE + " integer not null, "
            + COLUMN_PERFORMANCETYPE + " text, "
            + COLUMN_VIDEOID + " text"
            + ");";

    public LyricsDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        // A fresh file gets every column here, performanceType and videoId included, so no upgrade
        // step runs for it. Seven columns (key, ownerid, openningno, totalrating, ratingcount,
        // type, date) are not null and have no default, so every insert must supply all seven.
        database.execSQL(DATABASE_CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (newVersion > oldVersion) {
            // A version 1 file lacks the last two columns. If either statement throws, the
            // exception leaves the open call. SQLiteOpenHelper runs upgrades inside a transaction,
            // so the stored version stays at 1 and the step runs again on the next open.
            if (oldVersion < 2) {
                db.execSQL("ALTER TABLE " + TABLE_LYRICS + " ADD COLUMN " + COLUMN_PERFORMANCETYPE + " text");
                db.execSQL("ALTER TABLE " + TABLE_LYRICS + " ADD COLUMN " + COLUMN_VIDEOID + " text");
            }
        }
    }
}
