package app.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

open class BaseViewModel(app: Application) : AndroidViewModel(app) {
    private val disposables = q.e.k.a()

    init {
        // Created but never stored
        MutableLiveData<Boolean>().apply { value = false }
    }

    /**
     * Starts false so observers see a defined state before any request.
     */
    private val loading = MutableLiveData<Boolean>().apply { value = false }
    fun getLoading() = loading

    /**
     * No initial value, so observers get nothing until an error is set.
     */
    private val errorMessage = MutableLiveData<String>()
    fun getErrorMessage() = errorMessage

    init {
        // Created but never stored
        MutableLiveData<Any>()
    }

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }
}
