/*
 * Holds the sign-up fields as LiveData for the layout and runs the registration. validate
 * recomputes all four error messages at once, writing an empty UiMessage for each valid field, and
 * points step at the first failing one. register continues only when validate passes. It stores
 * the request, sets loading around the PhoneRegistrar call, and turns a missing response or an
 * unparsable error body into serverError.
 */
package app.register.ui

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import api.request.RegisterPhonesRequest
import app.R
import app.base.BaseViewModel
import app.message.UiMessage
import app.model2.RegisterPhonesResponse
import app.util.SingleLiveEvent
import app.util.isValidEmail
import app.util.isValidPassword
import app.util.isValidPhoneNumber
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

/**
 * Sign-up form of SignUpFragment: a phone number (or email), a username and a password typed
 * twice. register() checks them in that order (step = the first wrong field: 1 phone, 4 name,
 * 5 password, 6 confirmation) and sends the registration; its answer goes to registerResult and
 * navigateEvent.
 */
class RegisterViewModel(app: Application) : BaseViewModel(app) {
    val appContext: Context = app.applicationContext
    val phone = MutableLiveData<String>()
    val username = MutableLiveData<String>()
    val password = MutableLiveData<String>()
    val confirmPassword = MutableLiveData<String>()
    val phoneError = MutableLiveData<UiMessage>()
    val usernameError = MutableLiveData<UiMessage>()
    val passwordError = MutableLiveData<UiMessage>()
    val confirmError = MutableLiveData<UiMessage>()
    val serverError = SingleLiveEvent<UiMessage?>()
    val navigateEvent = SingleLiveEvent<Unit>()
    val registerResult = MutableLiveData<RegisterPhonesResponse>()
    val step = MutableLiveData<Int?>()
    var registerRequest: RegisterPhonesRequest? = null

    /**
     * Null reads as empty and surrounding spaces are dropped, so "  " counts as blank. Phone and
     * username go through here, but the passwords are read untrimmed.
     */
    private fun text(data: MutableLiveData<String>) = data.value?.trim() ?: ""

    /**
     * The key is kept as the message's tag beside the localized text.
     */
    private fun message(key: String, id: Int) = UiMessage(key, appContext.getString(id))

    fun isGmailValid(): Boolean = isValidEmail(text(phone))

    /**
     * Length is checked on the trimmed text. "0912345678" (10 characters) is within range, while
     * "12345" (5) fails before isValidPhoneNumber is even called.
     */
    fun isPhoneValidSilently(): Boolean = text(phone).length in 7..13 && isValidPhoneNumber(text(phone))

    fun isUsernameValidSilently(): Boolean = text(username).isNotEmpty()

    private fun validate(): Boolean {
        // Every error field gets a value on each call, so the !! in the step search below never
        // meets a null. An empty text means the field is valid.
        val empty = UiMessage("", "")
        phoneError.value = when {
            text(phone).isEmpty() -> message("cynerix_phone_cannot_be_blank", R.string.cynerix_phone_cannot_be_blank)
            // The field accepts either an email or a phone number, so an error is set only when
            // the text is neither.
            !isGmailValid() && !isPhoneValidSilently() -> message("cynerix_phone_number_not_correct", R.string.cynerix_phone_number_not_correct)
            else -> empty
        }
        usernameError.value = if (isUsernameValidSilently()) empty else message("requiredField", R.string.requiredField)
        passwordError.value = when {
            password.value.isNullOrEmpty() -> message("cynerix_password_cannot_be_blank", R.string.cynerix_password_cannot_be_blank)
            // The !! holds because the branch above already caught a null password.
            !isValidPassword(password.value!!) -> message("cynerix_invalid_password_2", R.string.cynerix_invalid_password_2)
            else -> empty
        }
        confirmError.value = when {
            confirmPassword.value.isNullOrEmpty() -> message("cynerix_confirm_password_cannot_be_blank", R.string.cynerix_confirm_password_cannot_be_blank)
            // Compared untrimmed, so "abc " and "abc" count as different.
            confirmPassword.value != password.value -> message("cynerix_pass_conf_pass_not_same", R.string.cynerix_pass_conf_pass_not_same)
            else -> empty
        }
        // All errors are shown together, but step names only the first one. With a good phone, an
        // empty username and a mismatched confirmation, step becomes 4. On success step keeps its
        // old value.
        val first = listOf(1 to phoneError, 4 to usernameError, 5 to passwordError, 6 to confirmError)
            .firstOrNull { it.second.value!!.text.isNotEmpty() }
        first?.let { step.value = it.first }
        return first == null
    }

    fun register() {
        if (!validate()) return
        // The trimmed username fills two of the seven slots, and the phone text, whether email or
        // number, goes in as given. The remaining slots are empty strings, and the password is
        // sent untrimmed.
        val request = RegisterPhonesRequest("", text(username), "", password.value!!, text(phone), "", text(username))
        registerRequest = request
        loading.value = true
        PhoneRegistrar.getInstance().registerPhones(request) { _, response ->
            loading.value = false
            // No response at all gives the generic error and no navigation.
            if (response == null) {
                serverError.value = message("cynerix_unspecific_error", R.string.cynerix_unspecific_error)
            } else {
                // a refusal's body carries the same status and error fields
                registerResult.value = try {
                    // A successful body is used as it is; otherwise the error body is parsed as
                    // the same type. Gson returns null for a null string, so when both bodies are
                    // absent registerResult becomes null.
                    response.body()
                        ?: Gson().fromJson(response.errorBody()?.string(), RegisterPhonesResponse::class.java)
                } catch (e: JsonSyntaxException) {
                    serverError.value = message("cynerix_unspecific_error", R.string.cynerix_unspecific_error)
                    // Leaves the callback before navigateEvent, so an unparsable error body only
                    // shows the generic error.
                    return@registerPhones
                }
                // Fires for both accepted and refused registrations. registerResult is set first,
                // so its observer can tell the two apart when the event arrives.
                navigateEvent.call()
            }
        }
    }
}
