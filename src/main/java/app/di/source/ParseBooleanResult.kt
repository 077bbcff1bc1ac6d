package app.di.source

import com.google.firebase.database.DataSnapshot
import app.data.firebase.Resource
import co.zalrirex.stream.GsonUtils

/**
 * Gets a Boolean by serializing snapshot.value with GsonUtils and deserializing it back. No Resource.Error
 * is ever built here.
 */
object ParseBooleanResult: (DataSnapshot) -> Resource<Boolean> {
    override fun invoke(snapshot: DataSnapshot): Resource<Boolean> {
        val result = GsonUtils.deserialize(GsonUtils.serialize(snapshot.value), Boolean::class.java)
        return Resource.Success(result)
    }
}
