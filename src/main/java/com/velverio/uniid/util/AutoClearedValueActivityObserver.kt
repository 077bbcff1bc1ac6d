/*
 * Lifecycle observer that sets the given AutoClearedDelegate's value to null at ON_DESTROY,
 * releasing the held reference.
 */
package com.velverio.uniid.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import app.util.AutoClearedDelegate

class AutoClearedValueActivityObserver<T>(private val holder: AutoClearedDelegate<T>) :
    LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        holder.value = null
    }

}
