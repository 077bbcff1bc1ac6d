/*
 * Holds the OTP screen's state and calls the sign-in and social-account services for it. Each
 * request that uses the code reads it through code(), sets loading before the call and clears it
 * in the callback. The result is reported through a LiveData field that observers watch: a toast
 * text, an error message or a result object. Failures that carry an error body count as a wrong
 * code, and all others as a general error.
 */
package app.accuracy

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import api.request.VerifyOTPSocialEmailRequest
import api.request.VerifyOTPSocialRequest
import app.R
import app.auth.login.LoginRepository
import app.base.BaseViewModel
import app.message.UiMessage
import app.model2.AccuracySocialResponse
import app.model2.BaseResponse
import app.model2.UserInfoDTO
import app.model2.UserInfoResponse
import app.util.SingleLiveEvent
import retrofit2.Response

/**
 * The OTP screen of OtpFragment: the code typed (otpCode, which the layout binds as "hint"), the
 * requests that send a code again, and the ones that use it (sign in, recovery, a social account's
 * phone).
 */
class HintViewModel(app: Application) : BaseViewModel(app) {
    val context: Context = app.applicationContext
    val otpCode = MutableLiveData<String>()
    /**
     * hint is the same LiveData as otpCode, so text bound to hint lands in otpCode and code() sees
     * it.
     */
    val hint: MutableLiveData<String> get() = otpCode
    val visible = MutableLiveData<Boolean>()
    val otpError = MutableLiveData<UiMessage>()
    val uiMessage = SingleLiveEvent<UiMessage>()
    val toastEvent = SingleLiveEvent<String>()
    val emailEvent = SingleLiveEvent<Unit>()
    val finishEvent = SingleLiveEvent<Unit>()
    val userInfoResult = SingleLiveEvent<UserInfoDTO>()
    val accountResult = SingleLiveEvent<AccuracySocialResponse>()
    val privacyEvent = SingleLiveEvent<AccuracySocialResponse>()
    val dialogEvent = SingleLiveEvent<String?>()

    /**
     * Trims the typed code and turns null into an empty string, so "  1234 " is sent as "1234".
     */
    private fun code() = otpCode.value?.trim() ?: ""

    private fun unspecific() {
        uiMessage.value = UiMessage("cynerix_unspecific_error", context.getString(R.string.cynerix_unspecific_error))
    }

    /** Sends the account a new code by EMAIL or PHONE. */
    fun resendOtp(type: String, userInfo: UserInfoResponse) {
        sendOtp(type, userInfo.userInfoDTO?.endUserDTO?.username, true)
    }

    fun sendOtp(type: String, username: String?, resend: Boolean) {
        loading.value = true
        // The checker code is sent empty, so only the username names the account. On success, type
        // EMAIL fires emailEvent and any other type sets the sent-code toast text.
        LoginRepository.getInstance().requestOtp("", username ?: "") { success, _ ->
            loading.value = false
            if (!success) unspecific() else if (type == "EMAIL") emailEvent.call() else toastEvent.value = context.getString(R.string.cynerix_sent_otp_success)
        }
    }

    /** Recovery: the code goes with the new password (ChangePasswordFragment), which the server checks. */
    fun confirmUserInfo(userInfo: UserInfoResponse) {
        userInfoResult.value = userInfo.userInfoDTO
    }

    /** Signs the account in with the code. */
    fun registerSocialAccount(type: String, userInfo: UserInfoResponse, clientId: String, state: String?) {
        loading.value = true
        // Only the checker code and the typed code are filled; the first three arguments go out
        // empty.
        LoginRepository.getInstance().loginWithOtp("", "", "", userInfo.userInfoDTO?.checkerCode ?: "", code()) { success, response ->
            loading.value = false
            if (success) userInfoResult.value = response?.body()?.userInfoDTO else wrongCode(response)
        }
    }

    /** Sends a social account's phone a new code. */
    fun verifyOtpCode(username: String, phone: String) {
        AccuracyApi.getInstance().sendOtp(phone, username) { success, response -> sent(success, response) }
    }

    fun verifyPhone(sessionKey: String?, phone: String?) {
        // The session key goes where verifyOtpCode passes the username, and nulls become empty
        // strings; neither of these two methods sets loading.
        AccuracyApi.getInstance().sendOtp(phone ?: "", sessionKey ?: "") { success, response -> sent(success, response) }
    }

    /** Links the phone to the social account with the code. */
    fun submitSocialLogin(phone: String, socialType: String, username: String, clientId: String, state: String?) {
        loading.value = true
        AccuracyApi.getInstance().accuracySocial(VerifyOTPSocialRequest(code(), phone, socialType, username, clientId, state ?: "")) { success, response ->
            loading.value = false
            // A successful link fires privacyEvent with the response body, while updatePhone below
            // sends its body to accountResult instead.
            if (success) privacyEvent.value = response?.body() else wrongCode(response)
        }
    }

    fun updatePhone(phone: String, socialType: String, sessionKey: String?) {
        loading.value = true
        AccuracyApi.getInstance().accuracySocialEmail(VerifyOTPSocialEmailRequest(code(), phone, socialType, sessionKey ?: "")) { success, response ->
            loading.value = false
            if (success) accountResult.value = response?.body() else wrongCode(response)
        }
    }

    private fun sent(success: Boolean, response: Response<BaseResponse>?) {
        if (success) toastEvent.value = context.getString(R.string.cynerix_sent_otp_success) else unspecific()
    }

    private fun wrongCode(response: Response<*>?) {
        // No response, or a response without an error body, gives the general error; a response
        // with an error body is taken as a wrong code.
        if (response?.errorBody() == null) unspecific()
        else otpError.value = UiMessage("cynerix_otp_not_correct", context.getString(R.string.cynerix_otp_not_correct))
    }
}
