package zalroria.zalrirex.ikarasdk.core.data;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import app.core.marker.DatabaseFactory;
import app.core.marker.Marker;

import f.a0.i_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile so another thread sees a fully constructed instance when it skips the lock.
     */
    private volatile Marker _dao;

    @Override
    public Marker appDao() {
        // Lock-free fast path. The second null check inside synchronized ensures that only one
        // DatabaseFactory is created when two threads race here.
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
        // Must not run on the main thread.
        super.assertNotMainThread();
        f.c0.a.b writableDatabase = super.getOpenHelper().M1();
        try {
            super.beginTransaction();
            writableDatabase.J("DELETE FROM `restaurant`");
            super.setTransactionSuccessful();
        } finally {
            // These steps sit in finally, so the transaction is always ended and the checkpoint
            // and VACUUM run even if the delete threw. SQLite refuses VACUUM inside an open
            // transaction, so it must come after endTransaction.
            super.endTransaction();
            writableDatabase.Q1("PRAGMA wal_checkpoint(FULL)").close();
            if (!writableDatabase.k2()) {
                writableDatabase.J("VACUUM");
            }
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Only the restaurant table is tracked; no views or shadow tables are mapped.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), new String[]{"restaurant"});
    }

    @Override
    public f.c0.a.c createOpenHelper(f.a0.a configuration) {
        // The 1 is the schema version passed to the Room delegate.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(f.c0.a.b supportSQLiteDatabase) {
                supportSQLiteDatabase.J("CREATE TABLE IF NOT EXISTS `restaurant` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))");
                supportSQLiteDatabase.J("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The stored hash must equal the first hash passed to RoomOpenHelper below,
                // because Room compares the two when the database opens.
                supportSQLiteDatabase.J("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '62e643a0e1bc341f57d4f1381ae4e6f3')");
            }

            @Override
            public void dropAllTables(f.c0.a.b supportSQLiteDatabase) {
                supportSQLiteDatabase.J("DROP TABLE IF EXISTS `restaurant`");
                // The callback list may be null. Callbacks run in list order, after the table is
                // dropped.
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((i_2.b) AppDatabase_Impl.this.mCallbacks.get(i)).b(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void onCreate(f.c0.a.b supportSQLiteDatabase) {
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((i_2.b) AppDatabase_Impl.this.mCallbacks.get(i)).a(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void onOpen(f.c0.a.b supportSQLiteDatabase) {
                AppDatabase_Impl.this.mDatabase = supportSQLiteDatabase;
                AppDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((i_2.b) AppDatabase_Impl.this.mCallbacks.get(i)).c(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void onPostMigrate(f.c0.a.b supportSQLiteDatabase) {
            }

            @Override
            public void onPreMigrate(f.c0.a.b supportSQLiteDatabase) {
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(f.c0.a.b supportSQLiteDatabase) {
                HashMap<String, TableInfo.Column> hashMap = new HashMap<>(1);
                // Column id: type TEXT, not null, primary-key position 1, no default. Any change
                // to the CREATE TABLE statement must be mirrored here, or validation fails.
                hashMap.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                TableInfo expected = new TableInfo("restaurant", hashMap, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                TableInfo existing = TableInfo.read(supportSQLiteDatabase, "restaurant");
                // On a mismatch, the message shows the expected and the found table info side by
                // side.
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
        f.c0.a.c.b.a builder = f.c0.a.c.b.a(configuration.b);
        builder.c(configuration.c);
        builder.b(openHelper);
        return configuration.a.a(builder.a());
    }
}
