/*
 * Bridges a realtime-database child listener into a coroutine producer. Each added, changed or
 * removed child snapshot is turned into a T by its matching mapper and offered to the channel.
 * Moved-child and cancel callbacks send nothing.
 */
package app.data.firebase

import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import kotlinx.coroutines.channels.ProducerScope

class ChildEventFlowListener<T>(
    private val channel: ProducerScope<T>,
    private val addedMapper: (DataSnapshot) -> T,
    private val changedMapper: (DataSnapshot) -> T,
    private val removedMapper: (DataSnapshot) -> T
) : ChildEventListener {
    override fun onCancelled(error: DatabaseError) {
    }

    override fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?) {
        // trySend does not suspend, so if the channel is full or closed the mapped value is
        // dropped.
        channel.trySend(addedMapper(snapshot))
    }

    override fun onChildChanged(snapshot: DataSnapshot, previousChildName: String?) {
        channel.trySend(changedMapper(snapshot))
    }

    override fun onChildMoved(snapshot: DataSnapshot, previousChildName: String?) {
    }

    override fun onChildRemoved(snapshot: DataSnapshot) {
        channel.trySend(removedMapper(snapshot))
    }
}
