package app.di.source

import app.data.firebase.Resource
import com.google.firebase.database.DataSnapshot

/**
 * Объект, содержащий функцию преобразования значения снэпшота в строку
 */
internal object ChildrenToStringMapper : (DataSnapshot) -> Resource<String> {
    /**
     * Always Success; a null value becomes the text "null".
     */
    override fun invoke(snapshot: DataSnapshot): Resource<String> = Resource.Success(snapshot.value.toString())
}
