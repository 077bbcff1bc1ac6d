/*
 * Adapts a one-shot value listener to a producer channel. Each data snapshot goes through the
 * mapper, while a cancellation becomes an error resource carrying the exception message, or empty
 * text when the exception has none.
 */
package app.data.firebase

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import kotlinx.coroutines.channels.ProducerScope

class SingleValueEventListener<T>(
    private val channel: ProducerScope<Resource<T>>,
    private val mapper: (DataSnapshot) -> Resource<T>
) : ValueEventListener {
    override fun onCancelled(error: DatabaseError) {
        channel.trySend(Resource.Error("", error.toException().message.orEmpty()))
    }

    override fun onDataChange(dataSnapshot: DataSnapshot) {
        channel.trySend(mapper(dataSnapshot))
    }
}
