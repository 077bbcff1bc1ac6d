/*
 * Checks a login name as a phone number or email, sends it to the server, and turns the reply into
 * LiveData updates for the screen. submitLogin runs validateInput first, which sets accountType.
 * The server callback then reads accountType to choose the value written to text, or an error
 * message. Validation messages and some server errors go to result, other errors go to
 * errorResult, and two statuses fire callEvent instead.
 */
package app.login.ui

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.os.Build
import androidx.lifecycle.MutableLiveData
import com.sdk.app.R
import app.message.UiMessage
import api.request.LoginRequest
import app.model2.UserInfoResponse
import app.base.BaseViewModel
import app.util.SingleLiveEvent
import app.util.getAccountError
import app.util.getAccountErrorKey
import app.util.isValidEmail
import app.util.isValidPhoneNumber
import org.json.JSONException
import org.json.JSONObject

internal class LoginViewModel(app: Application) : BaseViewModel(app) {
    @SuppressLint("StaticFieldLeak")
    val context: Context = app.applicationContext
    val result = MutableLiveData<UiMessage>().apply { postValue(UiMessage("", "")) }
    val text = MutableLiveData<String>()
    val messageEvent = SingleLiveEvent<String>()
    val tipEvent = SingleLiveEvent<String>()
    val userName = MutableLiveData<String>()
    val response = MutableLiveData<UserInfoResponse>()
    val errorResult = MutableLiveData<UiMessage>()
    val callEvent = SingleLiveEvent<Unit?>()

    fun isValidForSubmit(): Boolean {
        // Clearing result first means an earlier message does not stay on screen when validation
        // now passes.
        result.value = UiMessage("", "")
        return validateInput()
    }

    /**
     * Only validateInput sets this, to "Phone" or "Email". Otherwise it keeps the value from the
     * last validation, and the login callback reads it.
     */
    var accountType: String = ""
    fun submitLogin(lat: String, lon: String, clientId: String, state: String?) {
        if (!isValidForSubmit()) {
            return
        }
        // Non-null here because validation rejects a null or blank name. The trimmed value is
        // sent.
        val username: String = userName.value!!.trim()
        val loginRequest = LoginRequest(username, null, clientId, state)

        // Set before the request. Both callback branches set it back to false.
        loading.value = true
        UsernameFinder.getInstance().findUsername(loginRequest, lat, lon, Build.VERSION.INCREMENTAL, Build.MODEL) { isSuccessful, response ->
            if (!isSuccessful) {
                loading.value = false
                try {
                    if (response?.errorBody() != null) {
                        // Reading the error body as a string; JSONObject or getInt throw
                        // JSONException if it is not JSON or has no integer "status", and the
                        // catch below handles that.
                        val errorString: String = response?.errorBody()!!.string()
                        val errorJson = JSONObject(errorString)
                        val statusCode = errorJson.getInt("status")
                        if (statusCode == 130) {
                            result.value = UiMessage("cynerix_lock_account", context.getString(R.string.uni_lock_account_mask))
                            return@findUsername
                        } else if (statusCode == 129 || statusCode == 153) {
                            callEvent.call()
                            return@findUsername
                        } else if (statusCode == 113 && accountType.equals("Email")) {
                            result.value = UiMessage("cynerix_account_does_not_exist", context.getString(R.string.cynerix_account_doesnt_exist))
                            return@findUsername
                        } else if (statusCode == 113 && accountType.equals("Phone")) {
                            result.value = UiMessage("cynerix_account_does_not_exist", context.getString(R.string.cynerix_account_doesnt_exist))
                            return@findUsername
                        } else {
                            errorResult.value = UiMessage("cynerix_unspecific_error", context.getString(R.string.cynerix_unspecific_error))
                            return@findUsername
                        }
                    } else {
                        errorResult.value = UiMessage("cynerix_unspecific_error", context.getString(R.string.cynerix_unspecific_error))
                        return@findUsername
                    }
                } catch (je: JSONException) {
                    errorResult.value = UiMessage("cynerix_unspecific_error", context.getString(R.string.cynerix_unspecific_error))
                    return@findUsername
                }

            } else {
                // For example, a Phone account whose endUserDTO has usePassword true sets text to
                // "PhonePass". An Email account sets text to "Email" whether or not a password is
                // used.
                this.response.value = response?.body()
                if (this.response.value?.userInfoDTO?.endUserDTO?.usePassword == true) {
                    if (accountType == "Phone") {
                        text.value = "PhonePass"
                    } else {
                        text.value = accountType
                    }
                } else {
                    text.value = accountType
                }
                loading.value = false
            }
        }
    }

    fun validateInput(): Boolean {
        // Cleared so an earlier next-step value is not acted on again while this input is being
        // checked.
        text.value = ""
        val userNameTrimmed: String? = userName.value?.trim()

        if (userNameTrimmed.isNullOrEmpty()) {
            result.value = UiMessage("cynerix_phone_cannot_be_blank", context.getString(R.string.cynerix_phone_cannot_be_blank))
            return false
        }
        // Trimming removes only outer spaces, so a name like "555 1234" is rejected here.
        if (userNameTrimmed?.contains(" ") == true) {
            result.value = UiMessage("cynerix_phone_number_not_correct", context.getString(R.string.cynerix_phone_number_not_correct))
            return false
        }
        if (isValidPhoneNumber(userNameTrimmed!!)) {
            // The range is inclusive: a matching phone string of 7 or 13 characters passes, and
            // one of 6 or 14 is rejected.
            if (userNameTrimmed.length in 7..13) {
                accountType = "Phone"
                return true
            } else {
                result.value = UiMessage("cynerix_phone_number_not_correct", context.getString(R.string.cynerix_phone_number_not_correct))
                return false
            }
        } else if (isValidEmail(userNameTrimmed) || validateEmail()) {
            accountType = "Email"
            return true
        } else {
            //phone number not correct
            result.value = UiMessage("cynerix_phone_number_not_correct", context.getString(R.string.cynerix_phone_number_not_correct))
            return false
        }

    }

    fun validateEmail(): Boolean {
        result.value = UiMessage("", "")
        val username: String = userName.value?.trim() ?: ""
        // getAccountError and getAccountErrorKey each run on the same trimmed name; only a
        // non-empty message counts as failure.
        val errorMsg: String = getAccountError(context, username)
        val errorKey: String = getAccountErrorKey(context, username)

        if (errorMsg.isNotEmpty()) {
            result.value = UiMessage(errorKey, errorMsg)
            return false
        }
        return true
    }

    fun clearResult() {
        result.value = UiMessage("", "")
    }

    fun clearText() {
        text.value = ""
    }

}
