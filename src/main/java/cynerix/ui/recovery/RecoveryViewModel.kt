package cynerix.ui.recovery

import android.app.Application
import app.base.BaseViewModel
import app.core.main.network.api.client.ApiClient
import app.message.UiMessage
import app.model2.BaseResponse
import app.model2.UserInfoResponse
import app.util.SingleLiveEvent
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The recovery / 2-step screen: asks the server for a one-time code for the account (the code goes
 * to the account's phone or email, as the user chose) and tells the screen which OTP step follows.
 */
class RecoveryViewModel(app: Application) : BaseViewModel(app) {
    val messages = SingleLiveEvent<UiMessage>()
    val recoverOtpEvent = SingleLiveEvent<Unit>()
    val loginOtpEvent = SingleLiveEvent<Unit>()

    fun requestLoginOtp(channel: String, user: UserInfoResponse) = requestOtp(channel, user, loginOtpEvent)

    fun requestRecoveryOtp(channel: String, user: UserInfoResponse) = requestOtp(channel, user, recoverOtpEvent)

    private fun requestOtp(channel: String, user: UserInfoResponse, next: SingleLiveEvent<Unit>) {
        val info = user.userInfoDTO
        loading.value = true
        val destination = if (channel == "EMAIL") info?.endUserDTO?.email else info?.endUserDTO?.phone
        ApiClient.getService().sendOTP(destination.orEmpty(), info?.endUserDTO?.username.orEmpty())
            .enqueue(object : Callback<BaseResponse> {
                override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                    loading.value = false
                    if (response.isSuccessful) next.call()
                    else messages.value = UiMessage(channel, response.message())
                }

                override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                    loading.value = false
                    errorMessage.value = t.message
                }
            })
    }
}
