package zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.video

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.res.KaraokeSdk
import app.res.StringRes
import app.model.Recording
import app.model.User
import app.ui.binding.FragmentEditBinding
import app.di.AppComponentHolder
import app.inject.fragment.BaseFragment
import app.edit.viewmodel.EditViewModel
import app.media.player.VideoPlayer
import app.common.animation.AppUtils
import app.common.animation.RecordServiceHelper
import app.common.animation.SettingsStore
import app.player.exo.ExoVideoPlayer
import app.stream.player.StreamPlayer
import stream.client.model.AudioEffect
import java.util.Date
import kotlin.math.abs

class EditForVideoVipFragment : BaseFragment<FragmentEditBinding>() {

    companion object {
        const val KARAOKE = 1
        const val STUDIO = 2
        const val LIVE = 3
        const val SUPER_BASS = 4
        const val BOLERO = 5
        const val REMIX = 6
        const val AUTO_TUNE = 7
        const val DELAY = 8
    }

    private var pcmPath: String? = null

    private var localServerDomain: String? = null

    private var user: User? = null

    private var songId: String = ""
    private var recordingMigrate: Boolean = false
    private var packageBuffer: Long = 0L

    var recording: Recording? = null

    private val editViewModel: EditViewModel by viewModels { factory }

    private var maxVolume: Float = 0f
    private val editReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "update_compress_audio" ->
                    binding.statusConvert.text = StringBuilder().append(getString(StringRes.msg_info_mixfile_audio)).append(intent.getLongExtra("percent_compress", 0)).toString()

                "update_compress_video" ->
                    binding.statusConvert.text = StringBuilder().append(getString(StringRes.msg_info_mixfile_video)).append(intent.getLongExtra("percent_compress", 0)).toString()

                "finish_convert_audio_and_video" -> {
                    // Clears the online vocal URL so the saved recording points at the freshly
                    // mixed local video. The recording is saved before the record service stops
                    // and the screen is rebuilt.
                    recording?.onlineVocalUrl = null
                    recording?.localVideoUrl = mixVideoUrl

                    KaraokeSdk.karaokeSDKRecordListener.saveRecording(recording)
                    RecordServiceHelper.stopRecordService(requireActivity())
                    initScreen()
                }

            }
        }
    }




    var isFirstTimeLoadSlow = false

    var timeFirstLoadSlow: Long = 0L

    private fun autoTuneHigh() {
        // Tapping the level that is already ticked opens the effect panel instead of applying the
        // same level again.
        if (binding.tickAutoTuneHigh.visibility == View.VISIBLE) {
            showEffectAutoTuneWhenClick()
        } else {
            autoTuneHighSelect()
            autoTuneEffect("HIGH")
        }
    }

    private fun autoTuneHighSelect() {
        // Exactly one auto-tune tick is visible at a time.
        binding.run {
            tickAutoTuneNone.visibility = View.GONE
            tickAutoTuneLow.visibility = View.GONE
            tickAutoTuneMid.visibility = View.GONE
            tickAutoTuneHigh.visibility = View.VISIBLE
            tickAutoTuneVeryHigh.visibility = View.GONE
        }
    }

    private fun autoTuneLow() {
        if (binding.tickAutoTuneLow.visibility == View.VISIBLE) {
            showEffectAutoTuneWhenClick()
        } else {
            autoTuneLowSelect()
            autoTuneEffect("LOW")
        }
    }

    private fun autoTuneLowSelect() {
        binding.run {
            tickAutoTuneNone.visibility = View.GONE
            tickAutoTuneLow.visibility = View.VISIBLE
            tickAutoTuneMid.visibility = View.GONE
            tickAutoTuneHigh.visibility = View.GONE
            tickAutoTuneVeryHigh.visibility = View.GONE
        }
    }

    private fun autoTuneMid() {
        if (binding.tickAutoTuneMid.visibility == View.VISIBLE) {
            showEffectAutoTuneWhenClick()
        } else {
            autoTuneMidSelect()
            autoTuneEffect("MID")
        }
    }

    private fun autoTuneMidSelect() {
        binding.run {
            tickAutoTuneNone.visibility = View.GONE
            tickAutoTuneLow.visibility = View.GONE
            tickAutoTuneMid.visibility = View.VISIBLE
            tickAutoTuneHigh.visibility = View.GONE
            tickAutoTuneVeryHigh.visibility = View.GONE
        }
    }

    private fun autoTuneNone() {
        autoTuneNoneSelect()
        removeEffectAutoTune()
    }

    private var karaokeOld: AudioEffect? = null
    private var studioOld: AudioEffect? = null
    private var liveOld: AudioEffect? = null
    private var superBassOld: AudioEffect? = null
    private var boleroOld: AudioEffect? = null
    private var remixOld: AudioEffect? = null
    var spUtils: SettingsStore = AppComponentHolder.appComponent.spUtils

    var miliBuffer: Long = 0L

    var lastMiliBuffer: Long = 0L

    var isWrite10s : Boolean = false

    lateinit var mixVideoPlayer: ExoVideoPlayer

    var editRecordingStreamPlayer: StreamPlayer? = null

    var statusPlayer : String = "BUFFERING"

    lateinit var factory: ViewModelProvider.Factory

    lateinit var playLinkBeat: VideoPlayer
    var mixVideoUrl : String? = null

    val sync2PlayerHandler: Handler = Handler(Looper.getMainLooper())
    var lastDoNothing: Long =  0L

    var sync2PlayerRunnable = object :Runnable{
        override fun run() {

            // Calls doNothing at most once every 60 seconds. It runs before the null check, so it
            // relies on the safe call.
            if (Date().time -lastDoNothing> 60_000){
                lastDoNothing =  Date().time
                editRecordingStreamPlayer?.doNothing()
            }


            // The loop stops itself once the stream player is cleared. Otherwise it re-posts
            // itself every 100 ms at the end of run().
            if (editRecordingStreamPlayer == null) {
                sync2PlayerHandler.removeCallbacks(this)
                return
            }

            binding.run {
                // check trạng thái player
                if (statusPlayer == "BUFFERING"){
                    // Checks the chunk 215 ahead of the playhead, with chunks being PCM position /
                    // 4096. At PCM 40960 that is chunk 10 + 215 = 225. Playback resumes only once
                    // that entry equals the stream player's hashCode. If the lookahead index is
                    // past the end of the list, it resumes anyway.
                    if (mixVideoPlayer.getCurrentPositionPCM()/4096 + 215 < editRecordingStreamPlayer?.statusFileArrayList?.size!!) {
                        if (editRecordingStreamPlayer?.statusFileArrayList!![mixVideoPlayer.getCurrentPositionPCM()/4096 + 215] == editRecordingStreamPlayer?.hashCode){
                            statusPlayer = "PLAYING"
                        }else{
                            binding.progressBarFirst.visibility = View.VISIBLE
                        }
                    }else{
                        statusPlayer = "PLAYING"
                    }

                }

                if (statusPlayer == "PLAYING"){
                    binding.progressBarFirst.visibility = View.GONE

                    updateRealVolume(mixVideoPlayer.realVolume)

                    // Same chunk index without the lookahead. A mismatch must last more than 3000
                    // ms, timed from the first miss, before the stream is restarted from that
                    // chunk and the state drops back to BUFFERING.
                    if (mixVideoPlayer.getCurrentPositionPCM()/4096 < editRecordingStreamPlayer?.statusFileArrayList?.size!!) {
                        if (editRecordingStreamPlayer?.statusFileArrayList?.get(mixVideoPlayer.getCurrentPositionPCM() / 4096) != editRecordingStreamPlayer?.hashCode) {
                            if (!isFirstTimeLoadSlow) {
                                isFirstTimeLoadSlow = true
                                timeFirstLoadSlow = Date().time
                            }
                            if (Date().time - timeFirstLoadSlow>3000) {
                                statusPlayer = "BUFFERING"
                                if (editRecordingStreamPlayer != null) {
                                    editRecordingStreamPlayer?.changeStream(
                                        (mixVideoPlayer.getCurrentPositionPCM() / 4096).toLong(),
                                        true,
                                        recording?.newEffects
                                    )
                                }
                            }

                        }else{
                            // A matching chunk resets the slow-load timer, so only an unbroken run
                            // of misses triggers a restart.
                            isFirstTimeLoadSlow = false
                        }
                    }else{
                        isFirstTimeLoadSlow = false
                    }


                }



                val duration = AppUtils.convertMilisecond2String(mixVideoPlayer.getDuration())
                val position = AppUtils.convertMilisecond2String(mixVideoPlayer.getCurrentPosition())
                durationEdit.text = duration
                currentPositionEdit.text = position

                seekBarEdit.setProgress(mixVideoPlayer.getCurrentPosition())
                seekBarEdit.setMax(mixVideoPlayer.getDuration())
                if (recording?.subVideoUrl != null && playLinkBeat.isPlayingMp4()){
                    // The beat video is re-seeked only when it drifts more than 1000 ms from the
                    // mix. Seeking on every 100 ms tick would cause constant stutter.
                    if (abs(playLinkBeat.getCurrentPositionMp4() - mixVideoPlayer.getCurrentPosition() ) > 1000){
                        playLinkBeat.seekToMp4(mixVideoPlayer.getCurrentPosition())
                    }

                }
                // If the playhead moves more than 10000 ms from miliBuffer, the stream is paused
                // once, guarded by isWrite10s. It is restarted only when the playhead comes back
                // within 5000 ms of that saved point. The gap between the two thresholds stops it
                // toggling on every tick.
                if (miliBuffer!=0L && abs(miliBuffer - mixVideoPlayer.getCurrentPosition()) > 10000 && !isWrite10s){
                    editRecordingStreamPlayer?.pauseStream()
                    lastMiliBuffer = miliBuffer
                    isWrite10s = true
                }else{
                    if (lastMiliBuffer!= 0L && abs(lastMiliBuffer - mixVideoPlayer.getCurrentPosition()) < 5000 && isWrite10s){
                        editRecordingStreamPlayer?.changeStream(-1, false,recording?.newEffects)
                        isWrite10s = false
                        lastMiliBuffer = 0L
                    }
                }
            }
            sync2PlayerHandler.postDelayed(this, 100)
        }

    }

    private fun autoTuneEffect(autoTuneLevel: String) {

        // kiểm tra hiệu ứng cũ có chưa
        var check = false
        // Matches the effect by its name field, not by its key. A new effect is stored under its
        // name, so the else branch can look it up by the key "AUTOTUNE".
        recording?.newEffects?.effects?.keys?.forEach {
            if (recording?.newEffects?.effects?.get(it)?.name == "AUTOTUNE"){
                check = true
            }
        }

        if (!check){
            // hiệu ứng cũ chưa có , tạo mới hiệu ứng
            var auto = AudioEffect()
            auto.name = "AUTOTUNE"
            auto.type = "VOCAL"
            auto.preset = "DEFAULT"
            auto.parameters.put("KEY", "Auto")
            auto.parameters.put("AUTOTUNELEVEL", autoTuneLevel)
            auto.parameters.put("VIBRATOLEVEL", "LOW")
            // If newEffects is null, nothing is stored, but updateStream is still called.
            recording?.newEffects?.effects?.put(auto.name, auto)
        }else{
            recording?.newEffects?.effects?.get("AUTOTUNE")?.parameters?.put("AUTOTUNELEVEL", autoTuneLevel)
        }

        updateStream()

    }

}
