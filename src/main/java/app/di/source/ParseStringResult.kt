/*
 * Wraps snapshot.value.toString() as Success; a null value yields the text "null", not an error.
 */
package app.di.source

import com.google.firebase.database.DataSnapshot
import app.data.firebase.Resource

object ParseStringResult: (DataSnapshot) -> Resource<String> {
    override fun invoke(snapshot: DataSnapshot): Resource<String> {
        return Resource.Success(snapshot.value.toString())
    }
}
