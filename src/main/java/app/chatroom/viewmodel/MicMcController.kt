/*
 * Starts or stops MC mode for a room by calling cloud functions, each with an encrypted RoomKey
 * body that holds only the room id. handleMicMc picks startMC or stopMC from its flag and discards
 * the returned Task, while stopMC is also public and returns its Task.
 */
package app.chatroom.viewmodel

import app.common.animation.SettingsStore
import app.di.source.Repository
import app.inject.fragment.BaseViewModel
import app.livedata.SingleLiveEvent
import app.model.data.ResponseBase
import app.net.karaoke.rpc.request.RoomKey
import com.google.android.gms.tasks.Task
import com.google.firebase.Firebase
import com.google.firebase.functions.functions
import co.zalrirex.stream.GsonUtils
import zalroria.zalrirex.common.DigitalSignature2 as DigitalSignature

class MicMcController constructor(
    val repository: Repository,
    val spUtils: SettingsStore
) : BaseViewModel() {
    private var facebookId = SingleLiveEvent<String>()

    /**
     * Private, so it can only be reached through handleMicMc.
     */
    private  fun startMC(roomId: String): Task<ResponseBase> {
        val body = RoomKey()
        body.roomId = (roomId)
        // The request body is serialized and encrypted before being sent to the cloud function
        val data: MutableMap<String, Any> = HashMap()
        data["parameters"] = DigitalSignature.encryptForFirebase(GsonUtils.serialize(body))
        return Firebase.functions.getHttpsCallable("v3-StartMC")
            .call(data).continueWith { task ->
                val result = task.result.data.toString()
                return@continueWith GsonUtils.deserialize(
                    result,
                    ResponseBase::class.java
                )
            }
    }

    /**
     * A true flag starts and false stops; handleMicMc(false, id) sends the stop call. Neither Task
     * is returned, so the caller learns nothing of the result or of a failure.
     */
    fun handleMicMc(isTurnOn: Boolean, roomId: String) {
        if (isTurnOn) {
            startMC(roomId)
        } else {
            stopMC(roomId)
        }
    }

    fun setFacebookId(facebookId: String) {
        this.facebookId.value = facebookId
    }

    /**
     * If the call fails, task.result throws inside continueWith, and the returned Task fails
     * instead of giving a ResponseBase.
     */
    fun stopMC(roomId: String): Task<ResponseBase> {
        val body = RoomKey()
        body.roomId = (roomId)
        val data: MutableMap<String, Any> = HashMap()
        data["parameters"] = DigitalSignature.encryptForFirebase(GsonUtils.serialize(body))
        return Firebase.functions.getHttpsCallable("v3-StopMC")
            .call(data).continueWith { task ->
                val result = task.result.data.toString()
                return@continueWith GsonUtils.deserialize(
                    result,
                    ResponseBase::class.java
                )
            }
    }
}
