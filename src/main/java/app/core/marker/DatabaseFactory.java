/*
 * Holds a RoomDatabase passed in at construction and implements LocalDao, with no other members of
 * its own.
 */
package app.core.marker;

import androidx.room.RoomDatabase;

public final class DatabaseFactory implements LocalDao {
  private final RoomDatabase __db;

  public DatabaseFactory(RoomDatabase __db) {
    this.__db = __db;
  }
}
