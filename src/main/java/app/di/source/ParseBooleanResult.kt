package app.di.source

import com.google.firebase.database.DataSnapshot
import app.data.firebase.Resource
import co.zalrirex.stream.GsonUtils

/**
 * Gets a Boolean by serializing it.value with GsonUtils and deserializing it back. No Resource.Error
 * is ever built here.
 */
object ParseBooleanResult: (DataSnapshot) -> Resource<Boolean> {
    override fun invoke(it: DataSnapshot): Resource<Boolean> {
        val result = GsonUtils.deserialize(GsonUtils.serialize(it.value), Boolean::class.java)
        return Resource.Success(result)
    }
}
