package app.ui.confirm

import android.app.Application
import android.content.Context
import android.os.Build
import api.request.LoginRequest
import app.base.BaseViewModel
import app.common.session.SessionInfo
import app.core.main.network.api.client.ApiClient
import app.model2.UserInfoResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The confirm screen of a phone number that the carrier detected: sends the number with the
 * device's location and address to the server, keeps the access token that it answers, then runs
 * [onDone] (which closes the sign-in). An error is shown through errorMessage.
 */
class AddressSubmitViewModel(app: Application) : BaseViewModel(app) {

    fun submitAddress(lat: String, lon: String, address: String, phone: String, onDone: () -> Unit, context: Context) {
        val session = SessionInfo.getInstance()
        loading.value = true
        ApiClient.getService().findUserName(
            lat, lon, "ANDROID " + Build.VERSION.RELEASE, Build.MODEL, "MOBILE",
            LoginRequest(phone, null, null, null), session.deviceId
        ).enqueue(object : Callback<UserInfoResponse> {
            override fun onResponse(call: Call<UserInfoResponse>, response: Response<UserInfoResponse>) {
                loading.value = false
                val info = response.body()?.userInfoDTO
                if (response.isSuccessful && info != null) {
                    info.accessToken?.let { session.accessToken = it }
                    onDone()
                } else {
                    errorMessage.value = response.message()
                }
            }

            override fun onFailure(call: Call<UserInfoResponse>, t: Throwable) {
                loading.value = false
                errorMessage.value = t.message
            }
        })
    }
}
