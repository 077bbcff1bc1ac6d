/*
 * Converts every child of a snapshot to a Comment by serializing its value to JSON and back, and
 * returns the collected list as a success.
 */
package app.di.source

import app.model.Comment
import app.data.firebase.Resource
import com.google.firebase.database.DataSnapshot
import co.zalrirex.stream.GsonUtils

/**
 * Объект, содержащий функцию преобразования снэпшота дочерних элементов в модель JSON списка записей
 */
internal object ChildrenToRecordingsMapper : (DataSnapshot) -> Resource<List<Comment>> {
    override fun invoke(snapshot: DataSnapshot): Resource<List<Comment>> {
        val collection: ArrayList<Comment> = arrayListOf()
        snapshot.children.forEach { item: DataSnapshot ->
            GsonUtils.deserialize(GsonUtils.serialize(item.value), Comment::class.java)?.let {
                // Children that deserialize to null are skipped; the rest get the child's key as
                // their id.
                it.idFirebase = item.key
                collection += it
            }
        }
        return Resource.Success(collection)
    }
}
