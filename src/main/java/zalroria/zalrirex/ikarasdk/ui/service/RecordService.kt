/*
 * Runs the recorder as a command-driven service whose state lives between commands. startRecorder
 * fixes the two take paths and starts a main-thread ticker that broadcasts the position every 100
 * ms. stopRecorder and cancel_recorder end the ticker before tearing the recorder down, and stop
 * reports the saved paths so a later convert command can reuse them. Conversions run on their own
 * threads, one after another inside a command, and report progress by broadcast. A start must come
 * before stop or cancel, since those read the paths it set.
 */
package zalroria.zalrirex.ikarasdk.ui.service

import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleService
import app.common.animation.RecordingFiles
import app.di.AppComponentHolder
import app.di.source.Repository
import app.model.Recording
import app.model.Song
import co.zalrirex.stream.GsonUtils
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import zalroria.zalrirex.nativelib.record.ZalrirexRecorder

/**
 * The recording engine of RecordFragment and the converter of the edit screens. Commands come in
 * the intent action (RecordServiceHelper): init/start/stop/cancel/restart_recorder drive
 * ZalrirexRecorder and report "update_position_video", "finish_recorder", "restart_video" and
 * "seek_video_beat_to_zero"; convert_audio and convert_audio_and_video turn the raw take
 * ("pcmVocal") into the vocal file ("vocal") and, for video, the camera file ("video") into
 * "mix_video", reporting "update_compress_audio"/"update_compress_video" (long "percent_compress")
 * and "finish_convert_audio"/"finish_convert_audio_and_video".
 */
class RecordService : LifecycleService() {
    /**
     * Filled by the injection in onCreate.
     */
    lateinit var repository: Repository

    /**
     * Bound to the main looper, so the ticker always runs on the main thread, whichever thread
     * posted it.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var vocalPath: String? = null
    /**
     * Both paths stay null until a start. A stop without one broadcasts null paths, and a cancel
     * has nothing to delete.
     */
    private var pcmPath: String? = null
    private val positionTicker = object : Runnable {
        override fun run() {
            val intent = Intent("update_position_video")
            intent.putExtra("position", ZalrirexRecorder.getPosition())
            intent.putExtra("duration", ZalrirexRecorder.getDuration())
            intent.putExtra("position_frame", ZalrirexRecorder.getCurrentFrame())
            intent.putExtra("duration_frame", ZalrirexRecorder.getFrames())
            sendBroadcast(intent)
            // Reposts itself, so it keeps broadcasting about ten times a second until
            // removeCallbacks stops it.
            handler.postDelayed(this, 100)
        }
    }

    override fun onCreate() {
        super.onCreate()
        AppComponentHolder.appComponent.inject(this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // LifecycleService needs this super call to dispatch its start event.
        super.onStartCommand(intent, flags, startId)
        // A null intent or an unknown action does nothing, and the service still returns
        // START_NOT_STICKY.
        when (intent?.action) {
            "init_recorder" -> ZalrirexRecorder.create()
            "start_recorder" -> startRecorder(intent)
            "stop_recorder" -> stopRecorder()
            "cancel_recorder" -> {
                // The ticker stops first, so no position broadcast reads the recorder after it is
                // destroyed.
                handler.removeCallbacks(positionTicker)
                ZalrirexRecorder.setRecordPath(null)
                ZalrirexRecorder.stop()
                ZalrirexRecorder.destroy()
                // Only the raw take is deleted here, and vocalPath is left untouched.
                RecordingFiles.removeFileFromSdcard(pcmPath)
                stopSelf()
            }
            "restart_recorder" -> {
                ZalrirexRecorder.resetRing()
                ZalrirexRecorder.play()
                sendBroadcast(Intent("restart_video"))
                sendBroadcast(Intent("seek_video_beat_to_zero"))
                // Removing before posting keeps a single ticker, where two running at once would
                // double the broadcast rate.
                handler.removeCallbacks(positionTicker)
                handler.post(positionTicker)
            }
            "convert_audio" -> Thread {
                convert(intent.getStringExtra("pcmVocal"), intent.getStringExtra("vocal"), "update_compress_audio")
                sendBroadcast(Intent("finish_convert_audio"))
            }.start()
            "convert_audio_and_video" -> Thread {
                convert(intent.getStringExtra("pcmVocal"), intent.getStringExtra("vocal"), "update_compress_audio")
                // The video copy starts only after the audio copy ends. A missing source is
                // skipped and the finish broadcast is still sent.
                convert(intent.getStringExtra("video"), intent.getStringExtra("mix_video"), "update_compress_video")
                sendBroadcast(Intent("finish_convert_audio_and_video"))
            }.start()
        }
        // The system will not restart the service with a null intent after killing it.
        return START_NOT_STICKY
    }

    /** Plays the song's beat (the duet's for a duet) and records the take into the vocal folder. */
    private fun startRecorder(intent: Intent) {
        // recording_json is optional, and its presence is what makes the take a duet.
        val song = GsonUtils.deserialize(intent.getStringExtra("song_json"), Song::class.java)
        val recording = intent.getStringExtra("recording_json")?.let {
            GsonUtils.deserialize(it, Recording::class.java)
        }
        val beat = if (recording != null) {
            RecordingFiles.getPathBeatDuetMp3Record(recording.recordingId)
        } else {
            RecordingFiles.getPathBeatSoloMp3Record(song?.videoId ?: song?._id.toString())
        }
        // One timestamp names both files, so name N gives N.wav and N_pcm.wav in the same vocal
        // folder.
        val name = System.currentTimeMillis().toString()
        vocalPath = RecordingFiles.getVocalFolder() + name + ".wav"
        pcmPath = RecordingFiles.getVocalFolder() + name + "_pcm.wav"
        ZalrirexRecorder.create()
        ZalrirexRecorder.setBeatPath(beat)
        ZalrirexRecorder.setRecordPath(pcmPath)
        ZalrirexRecorder.start()
        // A repeated start still leaves exactly one ticker running.
        handler.removeCallbacks(positionTicker)
        handler.post(positionTicker)
    }

    private fun stopRecorder() {
        handler.removeCallbacks(positionTicker)
        ZalrirexRecorder.stop()
        ZalrirexRecorder.destroy()
        // The two paths are sent back so the receiver can pass them as pcmVocal and vocal to a
        // convert command.
        val intent = Intent("finish_recorder")
        intent.putExtra("vocal", vocalPath)
        intent.putExtra("pcmVocal", pcmPath)
        sendBroadcast(intent)
    }

    /** Copies from into to, reporting the percent done under action; a missing source is skipped. */
    private fun convert(from: String?, to: String?, action: String) {
        if (from == null || to == null || !File(from).exists()) return
        // Raising the length to at least 1 avoids dividing by zero. An empty file reads
        // end-of-stream at once and sends no progress.
        val length = File(from).length().coerceAtLeast(1)
        var done = 0L
        // Starting at -1 makes the first chunk always broadcast.
        var lastPercent = -1L
        FileInputStream(from).use { input ->
            FileOutputStream(to).use { output ->
                val buffer = ByteArray(64 * 1024)
                while (true) {
                    val n = input.read(buffer)
                    if (n < 0) break
                    output.write(buffer, 0, n)
                    done += n
                    // For example, a 1,000,000-byte file after two 65,536-byte reads has done
                    // 131,072, which gives 13 percent. A file under 64 KiB reports 100 from one
                    // read.
                    val percent = done * 100 / length
                    // At most one broadcast per whole percent, rather than one per chunk.
                    if (percent != lastPercent) {
                        lastPercent = percent
                        sendBroadcast(Intent(action).putExtra("percent_compress", percent))
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // Stops the ticker so position broadcasts end with the service. Running conversion threads
        // are not stopped.
        handler.removeCallbacks(positionTicker)
        super.onDestroy()
    }
}
