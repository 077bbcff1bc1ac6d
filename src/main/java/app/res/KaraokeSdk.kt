/*
 * Singleton entry point that hosts call to start karaoke screens and background services. initSDK
 * must run first: it records the application and id, builds the component holder, flips
 * sdksInitState and resets three settings flags. Each open method stores the given listeners and
 * then launches an activity with a JSON extra. The service methods repack a queue entry into a
 * String-to-String map for RecordServiceHelper. Every launching method first constructs
 * RecordingFiles from the app's private files directory, before any init check.
 */
package app.res

import android.app.Activity
import android.app.Application
import android.content.Intent
import app.common.animation.AudioUtils
import app.common.animation.RecordServiceHelper
import app.common.animation.RecordingFiles
import app.common.animation.SettingsStore
import app.constants.JsonKeys
import app.di.AppComponentHolder
import app.model.QueueEntry
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import zalroria.zalrirex.ikarasdk.ui.mainComponent.chatroom.ChatRoomActivity
import zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.EditActivity
import zalroria.zalrirex.ikarasdk.ui.mainComponent.record.RecordActivity
import co.zalrirex.stream.GsonUtils

object KaraokeSdk {
    /**
     * This is set only by initSDK. Because it is lateinit, reading it before initSDK runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var applicationId: String
    internal lateinit var application: Application
    /**
     * Both record and mixing listeners are replaced on every open call. Check them with
     * checkKaraokeSDKMixingInitialized or checkKaraokeSDKRecordInitialized before reading, since
     * they are lateinit.
     */
    lateinit var karaokeSDKMixingListener: MixingListener
    lateinit var karaokeSDKRecordListener: RecordListener

    /**
     * This is assigned by openChatRoomActivity before its init check, so it changes even when the
     * SDK is not initialized.
     */
    lateinit var karaokeSDKChatRoomListener: ChatRoomListener

    const val FAILED = 0

    enum class InitState {
        SDK_NOT_INIT,
        SDK_INITIALIZED
    }

    /**
     * Exposed as a flow so observers can react to initialization. It starts at SDK_NOT_INIT, only
     * initSDK changes it, and nothing shown sets it back.
     */
    val sdksInitState: MutableStateFlow<InitState> =
        MutableStateFlow(value = InitState.SDK_NOT_INIT)

    private fun isSdkInitialized(): Boolean {
        return sdksInitState.value == InitState.SDK_INITIALIZED
    }

    fun checkKaraokeSDKMixingInitialized(): Boolean {
        return this::karaokeSDKMixingListener.isInitialized
    }
    fun checkKaraokeSDKRecordInitialized(): Boolean {
        return this::karaokeSDKRecordListener.isInitialized
    }

    /**
     * Stays null until initSDK, so the safe calls in getLogNative and setIsProcessingFalse do
     * nothing before then.
     */
    private var spUtils: SettingsStore? = null

    fun initSDK(application: Application, applicationId: String) {
        // Guard makes repeated calls no-ops, so a second call with another application or id is
        // ignored.
        if (!isSdkInitialized()) {
            KaraokeSdk.application = application
            this.applicationId = applicationId
            // The holder must be initialized before appComponent is read two lines below.
            AppComponentHolder.init(application)
            sdksInitState.value = InitState.SDK_INITIALIZED
            spUtils = AppComponentHolder.appComponent.spUtils
            // Each first initialization starts with the processing, latency and native logcat
            // flags off.
            spUtils?.isProcessRecording = false
            spUtils?.isGetAndroidLatency = false
            spUtils?.isLogCatInDev = false
        }
    }

    fun getLogNative(isSetLogCat: Boolean) {
        spUtils?.isLogCatInDev = isSetLogCat
    }

    fun setIsProcessingFalse() {
        spUtils?.isProcessRecording = false
    }

    fun openRecordSolo(
        activity: Activity,
        recordJson: String?,
        karaokeSDKRecordListener: RecordListener,
        karaokeSDKMixingListener: MixingListener
    ) {
        // This runs on every call, before the init check, using filesDir plus a trailing separator
        // and whether the device needs resampling.
        RecordingFiles(activity.filesDir.path + File.separator, AudioUtils.getNeedResample(activity))
        // Listeners are stored before the init check, so an uninitialized call still replaces
        // them.
        this.karaokeSDKRecordListener = karaokeSDKRecordListener
        this.karaokeSDKMixingListener = karaokeSDKMixingListener

        // Without initSDK the call returns silently: no activity starts and no error is reported.
        if (!isSdkInitialized()) return

        val intent = Intent(
            activity,
            RecordActivity::class.java
        )
        intent.putExtra(JsonKeys.RECORD_JSON, recordJson)
        // SOLO, DUET and ASK4DUET all open the same RecordActivity; only this extra tells them
        // apart.
        intent.putExtra(JsonKeys.PERFORMANCE_TYPE, "SOLO")
        activity.startActivity(intent)
    }

    fun openRecordDuet(
        activity: Activity,
        recordJson: String?,
        karaokeSDKRecordListener: RecordListener,
        karaokeSDKMixingListener: MixingListener
    ) {
        RecordingFiles(activity.filesDir.path + File.separator, AudioUtils.getNeedResample(activity))
        this.karaokeSDKRecordListener = karaokeSDKRecordListener
        this.karaokeSDKMixingListener = karaokeSDKMixingListener

        if (!isSdkInitialized()) return

        val intent = Intent(
            activity,
            RecordActivity::class.java
        )
        intent.putExtra(JsonKeys.RECORD_JSON, recordJson)
        intent.putExtra(JsonKeys.PERFORMANCE_TYPE, "DUET")
        activity.startActivity(intent)
    }

    fun openRecordAsk4Duet(
        activity: Activity,
        recordJson: String?,
        karaokeSDKRecordListener: RecordListener,
        karaokeSDKMixingListener: MixingListener
    ) {
        RecordingFiles(activity.filesDir.path + File.separator, AudioUtils.getNeedResample(activity))
        this.karaokeSDKRecordListener = karaokeSDKRecordListener
        this.karaokeSDKMixingListener = karaokeSDKMixingListener

        if (!isSdkInitialized()) return

        val intent = Intent(
            activity,
            RecordActivity::class.java
        )
        intent.putExtra(JsonKeys.RECORD_JSON, recordJson)
        intent.putExtra(JsonKeys.PERFORMANCE_TYPE, "ASK4DUET")
        activity.startActivity(intent)
    }

    fun openEditRecord(
        activity: Activity,
        jsonValue: String?,
        karaokeSDKRecordListener: RecordListener,
        karaokeSDKMixingListener: MixingListener
    ) {
        RecordingFiles(activity.filesDir.path + File.separator, AudioUtils.getNeedResample(activity))
        this.karaokeSDKRecordListener = karaokeSDKRecordListener
        this.karaokeSDKMixingListener = karaokeSDKMixingListener

        if (!isSdkInitialized()) return

        val intent = Intent(
            activity,
            EditActivity::class.java
        )
        // The edit screen receives its JSON under its own key and gets no performance type.
        intent.putExtra(JsonKeys.EDIT_RECORD_JSON, jsonValue)
        activity.startActivity(intent)
    }

    fun openChatRoomActivity(
        activity: Activity,
        jsonValue: String,
        listener: ChatRoomListener
    ) {
        RecordingFiles(activity.filesDir.path + File.separator, AudioUtils.getNeedResample(activity))
        karaokeSDKChatRoomListener = listener
        if (!isSdkInitialized()) return
        val intent = Intent(activity, ChatRoomActivity::class.java)
        intent.putExtra(JsonKeys.CHATROOM_JSON, jsonValue)
        // If a ChatRoomActivity already exists in the task, it is moved to the front instead of
        // being created again, and the new intent is delivered to it.
        intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        activity.startActivity(intent)
    }

    fun startDownloadBeat(activity: Activity, json: String, isRecording: Boolean) {
        RecordingFiles(activity.filesDir.path + File.separator, AudioUtils.getNeedResample(activity))
        if (!isSdkInitialized()) return
        // If deserialization yields null, the service is never started.
        val queueEntry = GsonUtils.deserialize(json, QueueEntry::class.java)
        if (queueEntry != null) {
            val hashMap = HashMap<String, String>()
            hashMap["user_json"] = GsonUtils.serialize(queueEntry.user)
            // user_json is always sent. With isRecording true the map also gets recording_json;
            // with false it gets song_json instead, never both.
            if (isRecording)
                hashMap["recording_json"] = GsonUtils.serialize(queueEntry.recording)
            else
                hashMap["song_json"] = GsonUtils.serialize(queueEntry.song)
            RecordServiceHelper.startDownloadBeatService(activity, hashMap)
        }
    }

    fun prepareForLive(activity: Activity, json: String) {
        RecordingFiles(activity.filesDir.path + File.separator, AudioUtils.getNeedResample(activity))
        // Unlike startDownloadBeat, this proceeds whether or not initSDK has run. An unparseable
        // entry returns early.
        val queueEntry = GsonUtils.deserialize(json, QueueEntry::class.java) ?: return
        val hashMap = HashMap<String, String>()
        hashMap["song_json"] = GsonUtils.serialize(queueEntry.song)
        hashMap["user_json"] = GsonUtils.serialize(queueEntry.user)
        // The flag is the string "true" because the map only holds strings.
        hashMap["isLiveRoom"] = "true"
        RecordServiceHelper.startGetMp4LinkService(activity, hashMap)
    }

    fun stopLiveRoom(activity: Activity) {
        RecordingFiles(activity.filesDir.path + File.separator, AudioUtils.getNeedResample(activity))
        val hashMap = HashMap<String, String>()
        // The map is empty; the action name alone tells the live room service what to do.
        RecordServiceHelper.startLiveRoomService(activity, "finish_live_stream_player", hashMap)
    }

}
