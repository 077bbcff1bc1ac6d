/*
 * Holds LiveData for a message screen. Observers can read and set the public message string.
 * Close, result, reset-password and done state are kept private, and result starts as an empty
 * UiMessage.
 */
package app.ui.message

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.message.UiMessage
import app.base.BaseViewModel
import app.util.SingleLiveEvent

internal class MessageViewModel(app: Application) : BaseViewModel(app) {
    private val context = app.applicationContext
    val message = MutableLiveData<String>()
    private val closeEvent = SingleLiveEvent<Unit>()
    private val result = MutableLiveData<UiMessage>().apply { postValue(UiMessage("", "")) }
    private val resetPasswordEvent = MutableLiveData<Boolean>()
    private val doneEvent = MutableLiveData<Boolean>()
}
