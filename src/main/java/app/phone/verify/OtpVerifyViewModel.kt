/*
 * Drives phone verification by one-time code. sendOtp registers the held request through
 * PhoneRegistrar and keeps the response. verifyOtp checks the typed code, then sends it to
 * PhoneVerifyRepository with the transaction id from that response. Outcomes are reported through
 * LiveData fields for errors and results, and through one-shot events. Both methods share the
 * inherited loading flag, and request must be set before sendOtp does anything.
 */
package app.phone.verify

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import api.request.RegisterPhonesRequest
import api.request.VerifyOtpRequest
import app.StringRes
import app.base.BaseViewModel
import app.message.UiMessage
import app.model2.BaseResponse
import app.model2.RegisterPhonesResponse
import app.model2.VerifierPhoneResponse
import app.register.ui.PhoneRegistrar
import app.util.SingleLiveEvent
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response

class OtpVerifyViewModel(app: Application) : BaseViewModel(app) {
    /**
     * Read only by sendOtp; while it is null, sendOtp sends nothing.
     */
    var request: RegisterPhonesRequest? = null
    val context: Context = app.applicationContext
    val otpInput = MutableLiveData<String>()
    /**
     * Starts with an empty message, posted asynchronously, so observers begin with no OTP error
     * shown.
     */
    val otpError = MutableLiveData<UiMessage>().apply { postValue(UiMessage("", "")) }
    val generalError = MutableLiveData<UiMessage>()
    /**
     * Sent as the third VerifyOtpRequest argument, separate from the transaction id taken from
     * sendResult.
     */
    var transactionId = ""
    val sendResult = MutableLiveData<RegisterPhonesResponse>()
    val verifyResult = MutableLiveData<VerifierPhoneResponse>()
    /**
     * Fires when verification fails with status 205.
     */
    val retryEvent = SingleLiveEvent<String>()
    val resendEvent = SingleLiveEvent<BaseResponse>()
    val verifiedEvent = SingleLiveEvent<Unit>()

    /**
     * A blank or whitespace-only code sets the blank message, and a code under 6 characters sets
     * the minimum-length message. The length check counts untrimmed characters, so "12345" fails
     * but " 1234 " passes.
     */
    fun validateOtp(): Boolean {
        if (otpInput.value?.trim().isNullOrEmpty()) {
            otpError.value = UiMessage("cynerix_otp_cannot_be_blank", context.getString(StringRes.otp_cannot_be_blank))
            return false
        }
        if (otpInput.value != null && otpInput.value!!.length < 6) {
            otpError.value = UiMessage("cynerix_minimum_length_otp", context.getString(StringRes.minimum_length_otp))
            return false
        }
        return true
    }

    fun sendOtp() {
        // sendResult keeps the earlier response until a new one arrives, so its code still
        // verifies while a resend is pending or after one fails.
        // With no request nothing is sent and loading is left unchanged.
        request?.apply {
            PhoneRegistrar.getInstance().registerPhones(this) { success, response ->
                loading.value = false
                if (success) {
                    sendResult.value = response?.body()
                    loading.value = false
                    // Signals a completed send to observers, carrying no value.
                    resendEvent.call()
                } else {
                    val errorData = response?.body()?.error
                    generalError.value = if (errorData != null) {
                        UiMessage("cynerix_unspecific_error", context.getString(StringRes.unspecific_error))
                    } else UiMessage("cynerix_unspecific_error", context.getString(StringRes.unspecific_error))
                }
            }
        }
    }

    fun verifyOtp() {
        // A failed check returns before loading is set, so the loading flag is not switched on.
        if (!validateOtp()) {
            return
        }
        loading.value = true
        // toString gives "null" when there is no OTP value.
        val verifyRequest = VerifyOtpRequest(
            sendResult.value?.registerPhonesData?.transactionId ?: "",
            otpInput.value.toString(),
            transactionId
        )
        // Every callback path clears loading before reporting its outcome.
        PhoneVerifyRepository.getInstance().verifyPhone(verifyRequest) { success, response ->
            loading.value = false
            if (!success) {
                // Failure details are read from the error body, not from body().
                val errorBody = response?.errorBody()
                if (errorBody == null) {
                    generalError.value = UiMessage("cynerix_unspecific_error", context.getString(StringRes.unspecific_error))
                    return@verifyPhone
                }
                try {
                    // The "status" field of the error body selects the message to show
                    val errorJson = JSONObject(errorBody.string())
                    val status = errorJson.getInt("status")
                    // Status 131 becomes an error on the OTP field. Status 205 fires retryEvent,
                    // and any other status shows the general error. A body that is not JSON, or
                    // has no integer "status", throws JSONException and is handled below.
                    if (status == 131) {
                        otpError.value = UiMessage("cynerix_otp_not_correct", context.getString(StringRes.otp_not_correct))
                    } else if (status == 205){
                        retryEvent.call()
                    } else {
                        generalError.value = UiMessage("cynerix_unspecific_error", context.getString(StringRes.unspecific_error))
                    }
                } catch (exception: JSONException) {
                    generalError.value = UiMessage("cynerix_unspecific_error", context.getString(StringRes.unspecific_error))
                }
            } else {
                // The body may be null, and verifiedEvent still fires.
                verifyResult.value = response?.body()
                loading.value = false
                verifiedEvent.call()
            }
        }
    }
}
