/*
 * Room database implementation with one table, restaurant, whose only column is a TEXT primary key
 * id. createOpenHelper supplies a RoomOpenHelper delegate at schema version 1 that creates, drops
 * and validates that table and relays lifecycle events to registered callbacks. The helper is
 * built through the configured SQLite open-helper factory. appDao lazily creates one
 * DatabaseFactory bound to this database, clearAllTables empties the table, and the invalidation
 * tracker watches restaurant.
 */
package zalroria.zalrirex.ikarasdk.core.data;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import app.core.marker.DatabaseFactory;
import app.core.marker.Marker;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * volatile together with the synchronized block in appDao gives double-checked lazy creation.
     * The unlocked check skips locking once the field is set, and the locked check stops two
     * threads from each creating an instance.
     */
    private volatile Marker _dao;

    @Override
    public Marker appDao() {
        if (this._dao != null) {
            return this._dao;
        }
        synchronized (this) {
            if (this._dao == null) {
                this._dao = new DatabaseFactory(this);
            }
            return this._dao;
        }
    }

    @Override
    public void clearAllTables() {
        // Room throws here if called on the main thread, since the delete and VACUUM below block.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `restaurant`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Running in finally means the checkpoint and VACUUM happen even if the DELETE fails.
            // The checkpoint copies the write-ahead log into the main file, and its cursor is
            // closed at once because no result is read. VACUUM cannot run inside an open
            // transaction, hence the inTransaction check.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Empty maps mean no shadow tables or views; restaurant is the only table whose changes
        // notify observers.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), new String[]{"restaurant"});
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 1 passed to Delegate is the schema version compared against the stored database
        // version.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `restaurant` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The stored identity hash is what Room compares on later opens with the identity
                // hash passed to RoomOpenHelper below, to detect a schema change.
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '62e643a0e1bc341f57d4f1381ae4e6f3')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `restaurant`");
                // mCallbacks is null when no callback was registered; each registered callback
                // hears onDestructiveMigration after the table is dropped.
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(i)).onCreate(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // The database is stored and the tracker initialised before user onOpen callbacks
                // run, so those callbacks see a ready database.
                AppDatabase_Impl.this.mDatabase = supportSQLiteDatabase;
                AppDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(i)).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Room's FTS sync triggers are dropped before any migration runs.
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                HashMap<String, TableInfo.Column> hashMap = new HashMap<>(1);
                // id is TEXT, not null and the first primary-key column, with no default value.
                hashMap.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                TableInfo expected = new TableInfo("restaurant", hashMap, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                TableInfo existing = TableInfo.read(supportSQLiteDatabase, "restaurant");
                // The whole table description is compared. On a mismatch the result is false, with
                // a message listing the expected and found schemas for Room to report.
                if (expected.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("restaurant(zalroria.zalrirex.ikarasdk.core.model.entity.Restaurant).\n Expected:\n");
                stringBuilder.append(expected);
                stringBuilder.append("\n Found:\n");
                stringBuilder.append(existing);
                return new RoomOpenHelper.ValidationResult(false, stringBuilder.toString());
            }
        }, "62e643a0e1bc341f57d4f1381ae4e6f3", "d6894c5d7968f96582062da01701b2a7");
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        builder.name(configuration.name);
        builder.callback(openHelper);
        return configuration.sqliteOpenHelperFactory.create(builder.build());
    }
}
