/*
 * Reads the whole snapshot value as a UserProfile by serializing it to JSON and deserializing it
 * again, and always wraps the outcome in a success result.
 */
package app.di.source

import app.model.UserProfile
import app.data.firebase.Resource
import com.google.firebase.database.DataSnapshot
import co.zalrirex.stream.GsonUtils

/**
 * Объект, содержащий функцию преобразования значения снэпшота в модель JSON
 */
internal object ChildrenToResponseMapper : (DataSnapshot) -> Resource<UserProfile> {
    override fun invoke(snapshot: DataSnapshot): Resource<UserProfile> =
        Resource.Success(data = GsonUtils.deserialize(GsonUtils.serialize(snapshot.value), UserProfile::class.java))
}
