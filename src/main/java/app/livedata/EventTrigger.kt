/*
 * LiveData that re-posts its current value so observers are notified again.
 */
package app.livedata

import androidx.lifecycle.LiveData

class EventTrigger : LiveData<Void?>() {

    fun toggle() {
        postValue(value)
    }
}
