package app.livedata

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A lifecycle-aware observable. Has the same behavior of [MutableLiveData] with the addition
 * that only one observer will be notified of changes.
 */
open class SingleLiveEvent<T> : MutableLiveData<T>() {
    // Set when a new value has not yet been delivered to the observer.
    private val mPending = AtomicBoolean(false)

    /**
     * Calls [setValue].
     */
    fun call() {
        // A null value still counts as a new event, so observers fire with null.
        value = null
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {

        // Only the first wrapper to see a pending value forwards it, so later observers get
        // nothing.
        if (hasActiveObservers()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.")
        }

        // Forward the value only if it has not been delivered yet.
        super.observe(owner, Observer<T> { t ->
            if (mPending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    override fun postValue(value: T?) {
        // Set before posting, so the flag is already raised when the main thread delivers.
        mPending.set(true)
        super.postValue(value)
    }

    override fun setValue(value: T?) {
        mPending.set(true)
        super.setValue(value)
    }

    companion object {
        private const val TAG = "SingleLiveEvent"
    }
}
