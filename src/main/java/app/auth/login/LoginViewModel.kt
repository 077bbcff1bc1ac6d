/*
 * Handles a login screen: checks one-time-code and password input held in LiveData, calls
 * LoginRepository, and turns each result into LiveData the screen observes. Failed requests become
 * either a field error (otpError or passwordError), generalError, or the one-shot retryEvent,
 * chosen by the numeric status in the error body. Successful bodies go to loginResponse,
 * checkResponse or resetResponse. Validation and callbacks write with setValue, so they must run
 * on the main thread, while init uses postValue. Each repository callback clears loading.
 */
package app.auth.login

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.StringRes
import app.base.BaseViewModel
import app.message.UiMessage
import app.model2.BaseResponse
import app.model2.ErrorResponse
import app.model2.UserInfoResponse
import app.util.SingleLiveEvent
import com.google.gson.Gson
import com.google.gson.JsonParseException
import org.json.JSONException
import org.json.JSONObject

/**
 * Every error is published as a UiMessage pairing a string key with its localized text from the
 * application context.
 */
class LoginViewModel(application: Application) : BaseViewModel(application) {
    val context: Context = application.applicationContext
    val username = MutableLiveData<String?>()

    val passwordError = MutableLiveData<UiMessage>()
    val generalError = MutableLiveData<UiMessage>()
    val otp = MutableLiveData<String>()
    val otpError = MutableLiveData<UiMessage>()
    val password = MutableLiveData<String>()
    val retryEvent = SingleLiveEvent<String>()
    val resetResponse = MutableLiveData<UserInfoResponse>()
    val checkResponse = MutableLiveData<BaseResponse?>()
    val sendEvent = SingleLiveEvent<String>()
    val navigateEvent = SingleLiveEvent<String>()
    val loginResponse = MutableLiveData<UserInfoResponse>()
    /**
     * Starts at 0 and is set to 2 only when login rejects the code locally.
     */
    var step = MutableLiveData<Int?>()

    init {
        // Posts the same empty pair that login uses to clear the OTP error, so observers receive a
        // value before any check runs.
        passwordError.postValue(UiMessage("", ""))
        otpError.postValue(UiMessage("", ""))
        step.postValue(0)
    }

    /**
     * Returns false and sets otpError on failure, or returns true and leaves otpError unchanged.
     */
    fun validateOtp(): Boolean {
        // The value is trimmed first, so " 12345 " counts as 5 characters and fails the minimum
        // length. Only length is checked, so any 6 or more characters pass.
        val value = otp.value?.trim()
        return if (value.isNullOrEmpty()) {
            otpError.value = UiMessage("cynerix_otp_cannot_be_blank", context.getString(StringRes.cynerix_otp_cannot_be_blank))
            false
        } else if (value.length < 6) {
            otpError.value =
                UiMessage("cynerix_minimum_length_otp", context.getString(StringRes.cynerix_minimum_length_otp))
            false
        } else true
    }

    /**
     * Unlike the code, the password is not trimmed here. "abcdefgh" passes, while "abc defg" fails
     * because it contains a space, even though it has 8 characters.
     */
    fun validatePassword(): Boolean {
        val value = password.value
        return if (value.isNullOrEmpty()) {
            passwordError.value =
                UiMessage("cynerix_password_cannot_be_blank", context.getString(StringRes.cynerix_password_cannot_be_blank))
            false
        } else if (value.length < 8 || value.contains(" ") || value.contains("`") || value.contains("\"") || value.contains(
                "'"
            )
        ) {
            passwordError.value =
                UiMessage("cynerix_passwordinvalid", context.getString(StringRes.cynerix_passwordinvalid))
            false
        } else true
    }

    /**
     * The location strings and checkerCode are passed through unchanged to loginWithOtp. The body
     * of a success goes to loginResponse.
     */
    fun login(lat: String, lon: String, address: String, checkerCode: String?) {
        // Clears any earlier code error before validating, so a stale message is not left showing.
        otpError.value = UiMessage("", "")
        if (!validateOtp()) {
            step.value = 2
            return
        }

        // If checkerCode is null, the request below is skipped. If it is empty but not null, this
        // message is set and the request still goes out with an empty code.
        if (checkerCode.isNullOrEmpty()) {
            otpError.value = UiMessage("cynerix_otp_not_correct", context.getString(StringRes.cynerix_otp_not_correct))
        }

        checkerCode?.let { code ->
            loading.value = true
            val otpString = otp.value?.trim() ?: ""
            LoginRepository.getInstance().loginWithOtp(lat, lon, address, code, otpString){ isSuccess, response ->
                loading.value = false
                if (!isSuccess) {
                    try {
                        val error = response?.errorBody()
                        if (error == null) {
                            generalError.value = UiMessage(
                                "cynerix_unspecific_error",
                                context.getString(StringRes.cynerix_unspecific_error)
                            )
                            // Returns from the lambda only, because the labelled return is needed
                            // to leave a callback.
                            return@loginWithOtp
                        }
                        val gson = Gson()
                        // Gson returns null for an empty body, so a null errorResponse falls to
                        // the else branch below and shows the generic error.
                        val errorResponse =
                            gson.fromJson(error.string(), ErrorResponse::class.java)
                        // For example, a body with status 150 sets otpError to the wrong-code
                        // message, while an unknown status such as 400 ends in generalError.
                        when (errorResponse?.status) {
                            // Statuses 129 and 153 fire retryEvent with no server text, unlike
                            // 205.
                            129, 153 -> {
                                retryEvent.call()
                            }

                            // 205 passes the server's error text along with the retry event
                            205 -> {
                                retryEvent.value = errorResponse.error
                            }

                            130 -> {
                                otpError.value = UiMessage(
                                    "cynerix_lock_account",
                                    context.getString(StringRes.cynerix_lock_account)
                                )
                            }

                            150 -> {
                                otpError.value = UiMessage(
                                    "cynerix_otp_not_correct",
                                    context.getString(StringRes.cynerix_otp_not_correct)
                                )
                            }

                            113 -> {
                                otpError.value = UiMessage(
                                    "cynerix_phone_not_exist",
                                    context.getString(StringRes.cynerix_phone_not_exist)
                                )
                            }

                            else -> {
                                generalError.value = UiMessage(
                                    "cynerix_unspecific_error",
                                    context.getString(StringRes.cynerix_unspecific_error)
                                )
                            }
                        }
                    } catch (e: JSONException) {
                        generalError.value = UiMessage(
                            "cynerix_unspecific_error",
                            context.getString(StringRes.cynerix_unspecific_error)
                        )
                        return@loginWithOtp
                    } catch (e: JsonParseException) {
                        generalError.value = UiMessage(
                            "cynerix_unspecific_error",
                            context.getString(StringRes.cynerix_unspecific_error)
                        )
                    }
                } else {
                    // Holds null if the response or its body is null.
                    loginResponse.value = response?.body()
                    loading.value = false
                }
            }
        }
    }

    /**
     * Null arguments are sent as empty strings. A success body goes to checkResponse, and every
     * failure, with or without an error body, ends in the same generic message.
     */
    fun checkAccount(checkerCode: String?, username: String?) {
        LoginRepository.getInstance().requestOtp(checkerCode ?: "", username ?: "") { isSuccess, response ->
            loading.value = false
            if (isSuccess) {
                checkResponse.value = response?.body()
            } else {
                try {
                    if (response?.errorBody() != null) {
                        generalError.value = UiMessage(
                            "cynerix_unspecific_error",
                            context.getString(StringRes.cynerix_unspecific_error)
                        )
                    } else {
                        generalError.value = UiMessage(
                            "cynerix_unspecific_error",
                            context.getString(StringRes.cynerix_unspecific_error)
                        )
                    }
                } catch (e: JSONException) {
                    generalError.value = UiMessage(
                        "cynerix_unspecific_error",
                        context.getString(StringRes.cynerix_unspecific_error)
                    )
                }
            }
        }
    }

    /**
     * Despite its name, this method sends the password through loginWithPassword and publishes the
     * success body to resetResponse. A null clientId is sent as an empty string.
     */
    fun resetPassword(
        lat: String,
        lon: String,
        address: String,
        checkerCode: String?,
        clientId: String?,
    ) {
        // Stops before any request when validatePassword has set passwordError.
        if (!validatePassword()) return
        LoginRepository.getInstance().loginWithPassword(
            lat, lon, address, checkerCode.orEmpty(),
            password.value?.trim() ?: "", clientId ?: ""
        ) { isSuccess, response ->
            loading.value = false
            if (!isSuccess) {
                try {
                    val error = response?.errorBody()
                    if (error == null) {
                        generalError.value = UiMessage(
                            "cynerix_unspecific_error",
                            context.getString(StringRes.cynerix_unspecific_error)
                        )
                        return@loginWithPassword
                    }
                    // Parses the body with org.json instead of Gson. A body that is not a JSON
                    // object, or whose "status" is missing or not an int, throws JSONException and
                    // ends in the generic error.
                    val js = JSONObject(error.string())
                    // This mapping differs from login's. 113 reports a missing account instead of
                    // a missing phone, errors go to passwordError, and there is no 205 case, so
                    // 205 shows the generic error.
                    when (js.getInt("status")) {
                        129, 153 -> {
                            retryEvent.call()
                        }

                        130 -> {
                            passwordError.value = UiMessage(
                                "cynerix_lock_account",
                                context.getString(StringRes.cynerix_lock_account)
                            )
                        }

                        113 -> {
                            passwordError.value = UiMessage(
                                "cynerix_account_does_not_exist",
                                context.getString(StringRes.cynerix_account_does_not_exist)
                            )
                        }

                        150 -> {
                            passwordError.value =
                                UiMessage(
                                    "cynerix_passwordinvalid",
                                    context.getString(StringRes.cynerix_passwordinvalid)
                                )
                        }

                        else -> {
                            generalError.value = UiMessage(
                                "cynerix_unspecific_error",
                                context.getString(StringRes.cynerix_unspecific_error)
                            )
                        }
                    }
                } catch (e: JSONException) {
                    generalError.value = UiMessage(
                        "cynerix_unspecific_error",
                        context.getString(StringRes.cynerix_unspecific_error)
                    )
                    return@loginWithPassword
                }
            } else {
                // Like loginResponse, this receives null when the response carries no body.
                resetResponse.value = response?.body()
            }
        }
    }
}
