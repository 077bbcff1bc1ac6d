/*
 * Room database base class with one abstract DAO accessor and an empty companion.
 */
package zalroria.zalrirex.ikarasdk.core.data

import app.core.marker.Marker
import androidx.room.RoomDatabase

abstract class AppDatabase : RoomDatabase() {
    abstract fun appDao(): Marker

companion object {

}
}
