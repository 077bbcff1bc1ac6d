package zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.audio

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.stream.player.StreamPlayer
import stream.client.model.AudioEffect
import app.res.KaraokeSdk
import core.sdk.karaoke.R
import app.model.Recording
import app.model.User
import app.ui.binding.FragmentEditBinding
import app.di.AppComponentHolder
import app.inject.fragment.BaseFragment
import app.edit.viewmodel.EditViewModel
import app.media.player.VideoPlayer
import app.common.animation.AppUtils
import app.common.animation.RecordServiceHelper
import java.util.Date

class EditForVipFragment : BaseFragment<FragmentEditBinding>() {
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

    private val editViewModel: EditViewModel by viewModels { factory }

    private var recordingMigrate: Boolean = false

    private var remixOld: AudioEffect? = null
    private var karaokeOld: AudioEffect? = null
    private var liveOld: AudioEffect? = null
    private var studioOld: AudioEffect? = null
    private var superBassOld: AudioEffect? = null
    private var boleroOld: AudioEffect? = null

    var recording: Recording? = null
    private var user: User? = null

    var editRecordingStreamPlayer: StreamPlayer? = null
    private var songId: String = ""

    lateinit var factory: ViewModelProvider.Factory

    var isWrite10s = false
    var packageBuffer = 0L
    var lastPackageBuffer = 0L

    var lastDoNothing = 0L
    lateinit var playLinkBeat: VideoPlayer
    var spUtils = AppComponentHolder.appComponent.spUtils

    private val editReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "vn.yokara.v2.getLink" -> {
                    var statusGetLink = intent?.getStringExtra("statusGetLink");
                    if (statusGetLink == "OK"){
                        // Throws if no map is stored. The link is applied only when the map has an
                        // entry for this videoId.
                        var hashMapMp4Link = spUtils.getHashMapMp4Link()!!
                        var videoId = recording?.song?.videoId
                        var item = hashMapMp4Link.get(videoId)
                        if (item != null) {
                            recording?.song?.mp4link = item
                            playLinkBeat()
                        }
                    }
                }
                "update_compress_audio" -> {
                    // A missing extra yields 0, which is appended to the message.
                    var percent = intent?.getLongExtra("percent_compress", 0L) ?: 0L
                    binding.statusConvert.text = getString(R.string.msg_info_mixfile_audio) + percent
                }
                "finish_convert_audio" -> {
                    // Cleared before saving, so the saved recording has no online vocal URL.
                    recording?.onlineVocalUrl = null
                    if (KaraokeSdk.checkKaraokeSDKRecordInitialized()) {
                        KaraokeSdk.karaokeSDKRecordListener.saveRecording(recording)
                    }

                    RecordServiceHelper.stopRecordService(requireActivity())
                    initScreen()
                }
            }
        }
    }

    private fun autoTuneNone() {
        autoTuneNoneSelect()
        removeEffectAutoTune()
    }

    private fun autoTuneLow() {
        // Tapping the level that is already selected opens the effect view instead of applying it
        // again.
        if (binding.tickAutoTuneLow.visibility == View.VISIBLE) {
            showEffectAutoTuneWhenClick()
        } else {
            autoTuneLowSelect()
            autoTuneEffect("LOW")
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

    private fun autoTuneHigh() {
        if (binding.tickAutoTuneHigh.visibility == View.VISIBLE) {
            showEffectAutoTuneWhenClick()
        } else {
            autoTuneHighSelect()
            autoTuneEffect("HIGH")
        }

    }

    private fun autoTuneNoneSelect() {
        binding.tickAutoTuneNone.visibility = View.VISIBLE
        binding.tickAutoTuneLow.visibility = View.GONE
        binding.tickAutoTuneMid.visibility = View.GONE
        binding.tickAutoTuneHigh.visibility = View.GONE
        binding.tickAutoTuneVeryHigh.visibility = View.GONE
    }

    private fun autoTuneLowSelect() {
        binding.tickAutoTuneNone.visibility = View.GONE
        binding.tickAutoTuneLow.visibility = View.VISIBLE
        binding.tickAutoTuneMid.visibility = View.GONE
        binding.tickAutoTuneHigh.visibility = View.GONE
        binding.tickAutoTuneVeryHigh.visibility = View.GONE
    }

    private fun autoTuneMidSelect() {
        binding.tickAutoTuneNone.visibility = View.GONE
        binding.tickAutoTuneLow.visibility = View.GONE
        binding.tickAutoTuneMid.visibility = View.VISIBLE
        binding.tickAutoTuneHigh.visibility = View.GONE
        binding.tickAutoTuneVeryHigh.visibility = View.GONE
    }

    private fun autoTuneHighSelect() {
        binding.tickAutoTuneNone.visibility = View.GONE
        binding.tickAutoTuneLow.visibility = View.GONE
        binding.tickAutoTuneMid.visibility = View.GONE
        binding.tickAutoTuneHigh.visibility = View.VISIBLE
        binding.tickAutoTuneVeryHigh.visibility = View.GONE
    }

    // Adds the AUTOTUNE effect with the given level, or updates the level if it is already present
    private fun autoTuneEffect(level: String) {
        var check = false
        recording?.newEffects?.effects?.keys?.iterator()
            ?.let {
                while (it.hasNext()) {
                    val item = it.next()
                    // Matches on the effect's name, not its key.
                    if (recording?.newEffects?.effects?.get(item)?.name == "AUTOTUNE") {
                        check = true
                    }
                }
            }

        if (check == false) {
            val effect = AudioEffect()
            effect.name = "AUTOTUNE"
            effect.type = "VOCAL"
            effect.preset = "DEFAULT"

            val paramedicalTunee: MutableMap<String, String> = effect.parameters
            paramedicalTunee["KEY"] = "Auto"
            paramedicalTunee["AUTOTUNELEVEL"] = level
            paramedicalTunee["VIBRATOLEVEL"] = "LOW"

            // Stored under its own name "AUTOTUNE", so the key lookup in the else branch finds
            // effects added here.
            recording?.newEffects?.effects?.put(effect.name, effect)

        } else {
            recording?.newEffects?.effects?.get("AUTOTUNE")?.parameters?.put("AUTOTUNELEVEL", level)
        }
        updateStream()

    }

    private fun addViewYoutube(){
        try {

            binding.subVideo.visibility = View.VISIBLE
            val appUtils = AppUtils
            val size1 = appUtils.getSize(requireActivity())!!

            var xx = size1.x
            // 16:9 height from the screen width with integer division. For example, 1080 * 9 / 16
            // = 607.
            var yy = xx*9/16

            // A recording with a sub video gets a square area instead, with height equal to width.
            if (recording?.subVideoUrl!=null){
                yy = appUtils.getSize(requireActivity())!!.x
            }
            val params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(xx, yy)
            binding.subVideo.layoutParams = params
            binding.subVideo.removeAllViews()
            binding.subVideo.addView(playLinkBeat.surfaceView)
        }catch (e: Exception){}
    }

    var miliBuffer = 0L
    var localServerDomain: String?= null
    var pcmPath: String?= null
    var maxVolume = 0.0f

    /**
     * Bound to the main looper because the runnable writes to views.
     */
    val sync2PlayerHandler = Handler(Looper.getMainLooper())

    // Every 500 ms: updates the time views and seek bar, keeps the beat video in step with the
    // stream player and pauses the stream while the buffered frames are too far ahead
    private var sync2PlayerRunnable: Runnable = object : Runnable {
        override fun run() {
            // Runs at most once per 60,000 ms. It comes before the null check and uses a safe
            // call, so a null player does nothing here.
            if (Date().getTime() - lastDoNothing > 1 * 60 * 1000) {
                lastDoNothing = Date().getTime()
                editRecordingStreamPlayer?.doNothing()
            }
            // Removing callbacks and returning without a repost ends the loop for good. Something
            // else has to post it again.
            if (editRecordingStreamPlayer == null) {
                sync2PlayerHandler.removeCallbacks(this)
                return
            }
            binding.let {
                val appUtils = AppUtils
                // The player was checked non-null above, and this handler runs on the main looper,
                // so these !! calls rely on that check.
                val totalDuration: Int = editRecordingStreamPlayer?.getDuration()!!
                val durationText = appUtils.convertMilisecond2String(totalDuration)
                val position: Int = editRecordingStreamPlayer?.getPosition()!!
                val currentPositionText = appUtils.convertMilisecond2String(position)
                it.durationEdit.setText(durationText)
                it.currentPositionEdit.setText(currentPositionText)
                // The seek bar works in frames, while the time texts above work in milliseconds.
                it.seekBarEdit.progress = editRecordingStreamPlayer?.getPositionFrame()!!
                it.seekBarEdit.max = editRecordingStreamPlayer?.getDurationFrame()!!

                var timeMp4 = playLinkBeat.currentPositionMp4;
                // The beat video is re-seeked only while playing and only when it is more than
                // 1000 ms off, so small jitter causes no seeks.
                if (Math.abs(timeMp4 - editRecordingStreamPlayer?.getPosition()!!) > 1000 && editRecordingStreamPlayer?.isPlaying() == true) {
                    playLinkBeat.seekToMp4(editRecordingStreamPlayer?.getPosition()!!)
                }

                // Pauses the stream once the buffered package frame drifts more than 430 frames
                // from the playing frame. isWrite10s stops this from firing again, and the early
                // return skips the beat-video sync for this tick but keeps the 500 ms loop going.
                if (packageBuffer != 0L && Math.abs(packageBuffer - editRecordingStreamPlayer?.getPositionFrame()!!) > 430 && isWrite10s == false) {
                    editRecordingStreamPlayer?.pauseStream()
                    lastPackageBuffer = packageBuffer
                    isWrite10s = true
                    sync2PlayerHandler.postDelayed(this, 500)
                    return
                }

                // Resumes only when drift falls under 215 frames, half the pause threshold, so the
                // stream does not keep toggling between pause and resume near one limit.
                if (lastPackageBuffer != 0L && Math.abs(lastPackageBuffer - editRecordingStreamPlayer?.getPositionFrame()!!) < 215 && isWrite10s == true) {
                    editRecordingStreamPlayer?.changeStream(-1, false, recording?.newEffects)
                    isWrite10s = false
                    lastPackageBuffer = 0
                }

            }
            sync2PlayerHandler.postDelayed(this, 500)
        }
    }
}
