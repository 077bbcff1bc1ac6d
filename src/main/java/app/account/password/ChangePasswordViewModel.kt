/*
 * Checks a new password and its confirmation, then sends a change-password request with an OTP
 * code, destination and trimmed username. submit clears both field errors, runs validatePassword
 * and the confirmation checks, and moves focus to the first bad field. Only when every check
 * passes does it set loading and call the repository. The callback clears loading, then either
 * stores the returned user info or routes the error body to the password field or the general
 * error.
 */
package app.account.password

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.sdk.core.R
import app.message.UiMessage
import api.request.ChangePasswordRequest
import app.model2.UserInfoResponse
import app.base.BaseViewModel
import org.json.JSONObject

class ChangePasswordViewModel(app: Application) : BaseViewModel(app) {
    val context: Context = app.applicationContext

    val password = MutableLiveData<String>()
    val confirmPassword = MutableLiveData<String>()
    val userInfo = MutableLiveData<UserInfoResponse>()
    val passwordError = MutableLiveData<UiMessage>()
    val confirmPasswordError = MutableLiveData<UiMessage>()
    val unspecificError = MutableLiveData<UiMessage>()
    // 1 = password field, 2 = confirmation field
    var focusField = MutableLiveData<Int>()

    /**
     * postValue applies these starting values later on the main thread; focus 0 matches neither
     * field.
     */
    init {
        passwordError.postValue(UiMessage("", ""))
        confirmPasswordError.postValue(UiMessage("", ""))
        focusField.postValue(0)
    }

    fun submit(otpCode: String, userInfo: UserInfoResponse, destination: String) {
        confirmPasswordError.value = UiMessage("", "")
        passwordError.value = UiMessage("", "")

        var areValidInputs = true

        val isPasswordValid = validatePassword()
        if (!isPasswordValid) {
            areValidInputs = false
            focusField.value = 1
        }

        if (confirmPassword.value.isNullOrEmpty()) {
            confirmPasswordError.value = UiMessage("cynerix_confirm_password_cannot_be_blank", context.getString(R.string.cynerix_confirm_password_cannot_be_blank))
            // Only takes focus when the password passed, so the first failing field keeps it.
            if (areValidInputs) {
                focusField.value = 2
            }
            areValidInputs = false
        }

        // Runs even when the confirmation is blank, so with password "abcd1234" and an empty
        // confirmation this message replaces the blank one; focus is left unchanged.
        if (password.value != confirmPassword.value) {
            areValidInputs = false
            confirmPasswordError.value = UiMessage("cynerix_pass_conf_pass_not_same", context.getString(R.string.cynerix_pass_conf_pass_not_same))
        }

        if (!areValidInputs) {
            return
        }

        // With no username in the given user info, submit stops here without a request or any
        // message.
        val username = userInfo.userInfoDTO?.endUserDTO?.username ?: return

        loading.value = true

        // An unset password is sent as an empty string, though the checks above have already
        // rejected that case.
        val changePasswordRequest = ChangePasswordRequest(
            destination, otpCode,
            password.value ?: "",
            username.trim()
        )

        PasswordRepository.getInstance().changePassword2(changePasswordRequest) { success, response ->
            loading.value = false
            if (success) {
                this.userInfo.value = response?.body()
            } else {
                val errorBody = response?.errorBody()?.string()
                if (errorBody == null) {
                    unspecificError.value = UiMessage(
                        "cynerix_unspecific_error",
                        context.getString(R.string.cynerix_unspecific_error)
                    )
                } else {
                    // Null when the body is not JSON or lacks an integer status, which falls
                    // through to the general error.
                    val status = runCatching { JSONObject(errorBody).getInt("status") }.getOrNull()
                    if (status == 160) {
                        passwordError.value = UiMessage("cynerix_same_old_password", context.getString(R.string.cynerix_same_old_password))
                    } else {
                        unspecificError.value = UiMessage(
                            "cynerix_unspecific_error",
                            context.getString(R.string.cynerix_unspecific_error)
                        )
                    }
                }
            }
        }
    }

    /**
     * Sets passwordError on failure but never clears it, so submit clears it first. Example: "pass
     * word1" has ten characters but contains a space, so it fails.
     */
    fun validatePassword(): Boolean = when {
        password.value.isNullOrEmpty() -> {
            passwordError.value = UiMessage("cynerix_password_cannot_be_blank", context.getString(R.string.cynerix_password_cannot_be_blank))
            false
        }
        password.value!!.length < 8 || password.value!!.contains(" ") || password.value!!.contains("`") || password.value!!.contains("\"") || password.value!!.contains("'") -> {
            passwordError.value = UiMessage("cynerix_invalid_password_2", context.getString(R.string.cynerix_invalid_password_2))
            false
        }
        else -> true
    }
}
