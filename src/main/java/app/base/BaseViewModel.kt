/*
 * Base for view models, giving a loading flag that starts false, an error message holder, and a
 * disposable bag emptied when the view model is cleared.
 */
package app.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

open class BaseViewModel(app: Application) : AndroidViewModel(app) {
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    init {
        // Created but never stored
        MutableLiveData<Boolean>().apply { value = false }
    }

    val loading = MutableLiveData<Boolean>().apply { value = false }

    val errorMessage = MutableLiveData<String>()

    init {
        // Created but never stored
        MutableLiveData<Any>()
    }

    override fun onCleared() {
        // Disposed before the superclass clean-up runs.
        disposables.dispose()
        super.onCleared()
    }
}
