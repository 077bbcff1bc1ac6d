/*
 * Exposes a chat room's seats and unlucky-user list as LiveData and sends seat, microphone and MC
 * actions to Firebase callable functions. Setting a room id through setRoomId starts both
 * repository streams. Each action follows the same steps: fill a request object, serialize it with
 * GsonUtils, pass the JSON through DigitalSignature.encryptForFirebase under the "parameters" key,
 * call a named function, and parse its reply into a ResponseBase. Adding and removing a seat also
 * push the parsed reply into a SingleLiveEvent, so observers can react without holding the
 * returned Task.
 */
package app.chatroom.viewmodel

import kotlinx.coroutines.flow.collect
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData
import app.common.animation.SettingsStore
import app.di.source.Repository
import app.inject.fragment.BaseViewModel
import app.livedata.SingleLiveEvent
import app.model.LiveRoom
import app.model.User
import app.model.data.ResponseBase
import app.net.karaoke.rpc.request.RoomIdentity
import app.net.karaoke.rpc.request.RoomKey
import app.net.karaoke.rpc.request.SeatInfo
import app.net.karaoke.rpc.request.SeatRequest
import app.net.karaoke.rpc.request.SeatRoomRef
import com.google.android.gms.tasks.Task
import com.google.firebase.Firebase
import com.google.firebase.functions.functions
import android.util.Log
import kotlinx.coroutines.Dispatchers
import co.zalrirex.stream.GsonUtils
import zalroria.zalrirex.common.DigitalSignature2 as DigitalSignature

class TalkRoomViewModel(val repository: Repository, val spUtils: SettingsStore) :
    BaseViewModel() {
    /**
     * Receives each parsed reply from addUserChair. It is set inside the Task continuation, which
     * runs on the main thread by default, so the value can be assigned directly.
     */
    var addUserChairObservable: SingleLiveEvent<ResponseBase> = SingleLiveEvent()
    /**
     * Receives each parsed reply from removeUserChair, in the same way as addUserChairObservable.
     */
    var removeUserChairObservable: SingleLiveEvent<ResponseBase> = SingleLiveEvent()

    var numberChair = ""
    /**
     * Drives both switchMap sources below. Nothing loads until setRoomId assigns a value.
     */
    var roomId = SingleLiveEvent<Long>()
    /**
     * For each new room id, the previous source is dropped and a new liveData block collects
     * repository.getChair on the IO dispatcher, emitting every item. For example, switching from
     * room 7 to room 9 stops the room 7 stream.
     */
    var getChairObserve = Transformations.switchMap(roomId) {
        liveData(Dispatchers.IO) { repository.getChair(it).collect { responset -> emit(responset) } }
    }
    /**
     * Works the same way as getChairObserve, but streams repository.getUserUnlucky for the current
     * room.
     */
    var getUnLuckyObserve = Transformations.switchMap(roomId) {
        liveData(Dispatchers.IO) { repository.getUserUnlucky(it).collect { emit(it) } }
    }

    private fun startMC(roomId: String): Task<ResponseBase> {
        val data = RoomKey().apply {
            this.roomId = roomId
        }
        // Every call in this class wraps its request in this single-key map.
        val payload =
            hashMapOf("parameters" to DigitalSignature.encryptForFirebase(GsonUtils.serialize(data)))
        return Firebase.functions
            .getHttpsCallable("v3-StartMC")
            .call(payload)
            .continueWith { task ->
                return@continueWith GsonUtils.deserialize(
                    task.result.data.toString(), ResponseBase::class.java
                )
            }
    }

    /**
     * The room and chair ids are sent as given. Callers reach this through handleMic.
     */
    private fun startSpeaking(roomId: String, chair: String): Task<ResponseBase> {
        val data = SeatInfo().apply {
            this.roomId = roomId
            this.chair = chair
        }
        val payload =
            hashMapOf("parameters" to DigitalSignature.encryptForFirebase(GsonUtils.serialize(data)))
        return Firebase.functions
            .getHttpsCallable("v10-StartSpeaking")
            .call(payload)
            .continueWith { task ->
                return@continueWith GsonUtils.deserialize(
                    task.result.data.toString(), ResponseBase::class.java
                )
            }
    }

    private fun stopSpeaking(roomId: String, chair: String): Task<ResponseBase> {
        val data = SeatInfo().apply {
            this.roomId = roomId
            this.chair = chair
        }
        val payload =
            hashMapOf("parameters" to DigitalSignature.encryptForFirebase(GsonUtils.serialize(data)))
        return Firebase.functions
            .getHttpsCallable("v10-StopSpeaking")
            .call(payload)
            .continueWith { task ->
                return@continueWith GsonUtils.deserialize(
                    task.result.data.toString(), ResponseBase::class.java
                )
            }
    }

    /**
     * The room id is sent as a string, so a liveRoom.id of 42 becomes "42". The whole User object
     * is serialized into the request.
     */
    fun addUserChair(user: User, liveRoom: LiveRoom, chair: String): Task<ResponseBase> {
        val data = SeatRequest().apply {
            this.roomId =liveRoom.id.toString()
            this.chair = chair
            this.user = user
        }
        val payload =
            hashMapOf("parameters" to DigitalSignature.encryptForFirebase(GsonUtils.serialize(data)))
        return Firebase.functions
            .getHttpsCallable("v10-AddConversationRoomChair")
            .call(payload)
            .continueWith { task ->
                addUserChairObservable.value = GsonUtils.deserialize(
                    task.result.data.toString(), ResponseBase::class.java
                )
                return@continueWith GsonUtils.deserialize(
                    task.result.data.toString(), ResponseBase::class.java
                )
            }
    }

    /**
     * A true flag sends StartSpeaking and a false flag sends StopSpeaking. The resulting Task is
     * not returned.
     */
    fun handleMic(isTurnOn: Boolean, roomId: String, chairId: String) {
        if (isTurnOn)
            startSpeaking(roomId, chairId)
        else
            stopSpeaking(roomId, chairId)
    }

    /**
     * Switches the MC role on or off for the room with the same flag rule as handleMic. The Task
     * is not returned here either.
     */
    fun handleMicMc(isTurnOn: Boolean, roomId: String) {
        if (isTurnOn)
            startMC(roomId)
        else stopMC(roomId)
    }

    fun removeUnluckyUser(roomId: String): Task<ResponseBase> {
        val data = RoomIdentity().apply {
            this.roomId = roomId
        }
        val payload =
            hashMapOf("parameters" to DigitalSignature.encryptForFirebase(GsonUtils.serialize(data)))
        // Logs the payload after it has passed through encryptForFirebase, not the raw room id.
        Log.d("removeUnluckyUser","$payload")

        return Firebase.functions
            .getHttpsCallable("v10-RemoveUnluckyUser")
            .call(payload)
            .continueWith { task ->
                return@continueWith GsonUtils.deserialize(
                    task.result.data.toString(), ResponseBase::class.java
                )
            }
    }

    /**
     * Only the room and chair identify the seat to free; no user is sent.
     */
    fun removeUserChair(roomId: String, chair: String): Task<ResponseBase> {
        Log.d("ssssss","removeUserChair  $chair")
        val data = SeatRoomRef().apply {
            this.roomId = roomId
            this.chair = chair
        }
        val payload =
            hashMapOf("parameters" to DigitalSignature.encryptForFirebase(GsonUtils.serialize(data)))
        return Firebase.functions
            .getHttpsCallable("v10-RemoveConversationRoomChair")
            .call(payload)
            .continueWith { task ->
                Log.d("ssssss","removeUserChair ${task.result.data.toString()}")

                // Observers get the parsed reply before the caller's Task completes with its own
                // parsed copy.
                removeUserChairObservable.value = GsonUtils.deserialize(
                    task.result.data.toString(), ResponseBase::class.java
                )
                return@continueWith GsonUtils.deserialize(
                    task.result.data.toString(), ResponseBase::class.java
                )
            }
    }

    /**
     * Assigning the value makes both switchMap sources restart for this room.
     */
    fun setRoomId(roomId: Long) {
        this.roomId.value = roomId
    }

    /**
     * Public, unlike startMC, so callers can end MC mode directly as well as through handleMicMc.
     */
    fun stopMC(roomId: String): Task<ResponseBase> {
        val data = RoomKey().apply {
            this.roomId = roomId
        }
        val payload =
            hashMapOf("parameters" to DigitalSignature.encryptForFirebase(GsonUtils.serialize(data)))
        return Firebase.functions
            .getHttpsCallable("v3-StopMC")
            .call(payload)
            .continueWith { task ->
                return@continueWith GsonUtils.deserialize(
                    task.result.data.toString(), ResponseBase::class.java
                )
            }
    }
}
