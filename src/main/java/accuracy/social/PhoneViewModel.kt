/*
 * Validates a phone number held in LiveData, then sends it with a username to the repository to
 * log in or register. Each request raises the inherited loading flag and clears it in the
 * callback. It then publishes either the response body to a result event or a generic message to
 * requestError. If validation fails, the message goes to validationError and no request is made.
 */
package accuracy.social

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.StringRes
import app.message.UiMessage
import api.request.AccuracyRequest
import app.model2.BaseResponse
import app.base.BaseViewModel
import app.util.SingleLiveEvent
import app.util.isValidPhoneNumber
import org.json.JSONException

class PhoneViewModel(app: Application) : BaseViewModel(app) {
    val context: Context = app.applicationContext

    val registerResult = SingleLiveEvent<BaseResponse>()
    val loginResult = SingleLiveEvent<BaseResponse>()

    val phone = MutableLiveData<String>()
    /**
     * Starts as a UiMessage of two empty strings, set with postValue, so observers receive it on
     * the main thread after construction rather than at once.
     */
    val validationError = MutableLiveData<UiMessage>().apply {
        postValue(UiMessage("", ""))
    }
    val requestError = MutableLiveData<UiMessage>()

    fun login(username: String) {
        val validationIsSuccess = isPhoneValid()
        if (!validationIsSuccess) return

        loading.value = true
        // isPhoneValid has already rejected a null or blank phone, so the empty-string fallback
        // only satisfies the nullable type.
        AccuracyRepository.getInstance().requestSocialAccuracy(AccuracyRequest(phone.value ?: "", username)) { isSuccess, response ->
            loading.value = false
            if (isSuccess) {
                loginResult.value = response?.body()
            } else {
                try {
                    // Both branches and the catch produce the same unspecific error message, so
                    // the error body's contents are never parsed.
                    requestError.value = if (response?.errorBody() != null) {
                        UiMessage("cynerix_unspecific_error", context.getString(StringRes.unspecificError))
                    } else {
                        UiMessage("cynerix_unspecific_error", context.getString(StringRes.unspecificError))
                    }
                } catch (e: JSONException) {
                    requestError.value = UiMessage("cynerix_unspecific_error", context.getString(StringRes.unspecificError))
                }
            }
        }
    }

    fun register(username: String) {
        val validationIsSuccess = isPhoneValid()
        if (!validationIsSuccess) return

        loading.value = true
        // Same flow as login, but through requestSocialAccuracyByEmail, and it publishes to
        // registerResult.
        AccuracyRepository.getInstance().requestSocialAccuracyByEmail(AccuracyRequest(phone.value ?: "", username)) { isSuccess, response ->
            loading.value = false
            if (isSuccess) {
                registerResult.value = response?.body()
            } else {
                try {
                    requestError.value = if (response?.errorBody() != null) {
                        UiMessage("cynerix_unspecific_error", context.getString(StringRes.unspecificError))
                    } else {
                        UiMessage("cynerix_unspecific_error", context.getString(StringRes.unspecificError))
                    }
                } catch (e: JSONException) {
                    requestError.value = UiMessage("cynerix_unspecific_error", context.getString(StringRes.unspecificError))
                }
            }
        }
    }

    fun isPhoneValid(): Boolean {
        if (phone.value?.trim().isNullOrEmpty()) {
            validationError.value = UiMessage("cynerix_phone_cannot_be_blank", context.getString(StringRes.phoneCannotBeBlank))
            return false
        }
        // A short number only records a failure here, so the format check still runs and can set
        // its own message.
        var isValid = true
        // Numbers shorter than 7 characters are rejected, but the format check still runs afterwards
        phone.value?.length?.compareTo(7)?.let {
            // Length is measured on the untrimmed value, so " 12345 " (7 characters) passes this
            // check while "12345" (5 characters) fails.
            if (it < 0) {
                validationError.value = UiMessage("cynerix_phone_number_not_correct", context.getString(StringRes.phoneNumberNotCorrect))
                isValid = false
            }
        }
        if (phone.value?.trim()?.isValidPhoneNumber() == false) {
            validationError.value = UiMessage("cynerix_phone_number_not_correct", context.getString(StringRes.phoneNumberNotCorrect))
            return false
        }
        // Reached only when the format check passed, so this returns the length result: a 6-digit
        // number that the format check accepts still returns false.
        return isValid
    }
}
