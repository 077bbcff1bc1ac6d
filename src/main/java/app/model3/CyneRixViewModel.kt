/*
 * Holds this screen's state as LiveData on top of BaseViewModel. Only title and message have
 * accessors, and each returns the mutable object itself, so callers can both observe and set it.
 */
package app.model3

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.message.UiMessage
import app.base.BaseViewModel
import app.util.SingleLiveEvent

class CyneRixViewModel(app: Application) : BaseViewModel(app) {

    /**
     * Application context rather than an activity's, so keeping it in the view model does not tie
     * it to one screen.
     */
    private val context = app.applicationContext
    private val title = MutableLiveData<String>()
    private val message = MutableLiveData<String>()
    // loading is BaseViewModel's
    private val uiMessage = MutableLiveData<UiMessage>().apply { postValue(UiMessage("", "")) }
    private val username = MutableLiveData<String>()
    private val image = MutableLiveData<String>()
    private val uiEvent = SingleLiveEvent<String>()


    fun getTitle(): MutableLiveData<String> {
        return title
    }

    fun getMessage(): MutableLiveData<String> {
        return message
    }
}
