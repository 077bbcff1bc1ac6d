/*
 * Every public start method funnels into the private start, which builds an explicit intent for
 * one service class, sets the action when one is given, copies the map into extras and calls
 * startService. The typed overloads only fix the map's value type. The stop methods send a bare
 * intent that names the service class.
 */
package app.common.animation

import android.content.Context
import android.content.Intent
import zalroria.zalrirex.ikarasdk.ui.service.DownloadBeatService
import zalroria.zalrirex.ikarasdk.ui.service.GetMp4LinkService
import zalroria.zalrirex.ikarasdk.ui.service.LiveRoomService
import zalroria.zalrirex.ikarasdk.ui.service.MixBeatAudioWithVocalAudioService
import zalroria.zalrirex.ikarasdk.ui.service.MixBeatAudioWithVocalVideoService
import zalroria.zalrirex.ikarasdk.ui.service.RecordService

/**
 * Starts and stops the SDK's services: the command goes in the intent action, each map entry in an
 * extra of the same key.
 */
object RecordServiceHelper {

    /**
     * Int and Boolean values keep their type as extras, and String values are stored as text. For
     * example, "volume" to 5 is read back with getIntExtra("volume", ...), not with
     * getStringExtra.
     */
    private fun start(context: Context, service: Class<*>, action: String?, data: Map<String, Any>) {
        val intent = Intent(context, service)
        // A null action, as the download and MP4-link starters pass, leaves the intent's action
        // unset.
        if (action != null) intent.action = action
        for ((key, value) in data) {
            when (value) {
                is Int -> intent.putExtra(key, value)
                is Boolean -> intent.putExtra(key, value)
                else -> intent.putExtra(key, value.toString())
            }
        }
        // If the service is already running, startService does not create a second instance; the
        // running one receives this intent as a new command.
        context.startService(intent)
    }

    fun startLiveRoomService(context: Context, action: String, data: HashMap<String, String>) =
        start(context, LiveRoomService::class.java, action, data)

    fun startLiveRoomServiceInt(context: Context, action: String, data: HashMap<String, Int>) =
        start(context, LiveRoomService::class.java, action, data)

    fun startLiveRoomServiceBoolean(context: Context, action: String, data: HashMap<String, Boolean>) =
        start(context, LiveRoomService::class.java, action, data)

    fun startRecordService(context: Context, action: String, data: HashMap<String, String>) =
        start(context, RecordService::class.java, action, data)

    fun startRecordServiceInt(context: Context, action: String, data: HashMap<String, Int>) =
        start(context, RecordService::class.java, action, data)

    fun startRecordServiceBoolean(context: Context, action: String, data: HashMap<String, Boolean>) =
        start(context, RecordService::class.java, action, data)

    fun stopRecordService(context: Context) {
        context.stopService(Intent(context, RecordService::class.java))
    }

    fun startDownloadBeatService(context: Context, data: HashMap<String, String>) =
        start(context, DownloadBeatService::class.java, null, data)

    fun startGetMp4LinkService(context: Context, data: HashMap<String, String>) =
        start(context, GetMp4LinkService::class.java, null, data)

    fun stopMixBeatAudioWithVocalAudioService(context: Context) {
        context.stopService(Intent(context, MixBeatAudioWithVocalAudioService::class.java))
    }

    fun stopMixBeatAudioWithVocalVideoService(context: Context) {
        context.stopService(Intent(context, MixBeatAudioWithVocalVideoService::class.java))
    }
}
