/*
 * Reads a node's value as a String and wraps it as a success even when null.
 */
package app.di.source

import app.data.firebase.Resource
import com.google.firebase.database.DataSnapshot

object StringMapper: (DataSnapshot) -> Resource<String> {
    override fun invoke(element: DataSnapshot): Resource<String> {
        return Resource.Success(element.getValue(String::class.java))
    }
}
