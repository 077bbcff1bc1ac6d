/*
 * Runs the screen where a finished recording is played back over its beat while its vocal effects
 * are changed live. Setup starts in initViews: the vocal is converted and/or uploaded, a
 * successful upload result calls initEditRecordingStream, and that builds a StreamPlayer connected
 * to a server domain. Once the player reports READY, a main-thread handler loop keeps the seek
 * bar, time labels and beat video in step with it. Every effect control edits the shared
 * recording.newEffects.effects map and then calls updateStream, which makes the player re-render
 * from the current frame. Leaving goes through openInfoActivity or saveDataForBack, and both tear
 * down the stream and its listeners before finishing the activity.
 */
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
import android.widget.RelativeLayout
import app.res.AppDimens
import android.animation.Animator
import android.content.IntentFilter
import app.res.DrawableIds
import app.common.animation.RecordingFiles
import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar
import android.util.Log
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import app.common.animation.DisplayUtils
import app.common.animation.SettingsStore
import app.res.ColorRes
import app.res.StringRes
import app.stream.dto.StreamStatus
import java.io.File
import kotlin.math.max
import androidx.core.view.isVisible
import app.constants.RecordingTypes
import app.live.dialog.ConfirmDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import android.view.LayoutInflater
import app.ui.binding.CustomTabEditRecordingBinding
import com.google.android.material.tabs.TabLayout
import app.res.ViewIds
import app.effect.karaoke.AutotuneFragment
import app.effect.karaoke.BoleroEffectFragment
import app.effect.karaoke.DelayEffectFragment
import app.effect.karaoke.EffectLiveFragment
import app.effect.karaoke.EffectRemixFragment
import app.effect.karaoke.EffectStudioFragment
import app.effect.karaoke.KaraokeEffectFragment
import app.effect.karaoke.SuperBassEffectFragment
import zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.EditActivity
import co.zalrirex.stream.GsonUtils
import android.os.Bundle
import app.data.firebase.Resource
import javax.inject.Inject

/**
 * Owns one Recording taken from the hosting EditActivity in onCreate and changes it in place. The
 * same object is handed to the SDK listener on exit, so any field set here is what gets saved or
 * published.
 */
class EditForVipFragment : BaseFragment<FragmentEditBinding>() {
    /**
     * These values match the literal codes passed to showEffectDetail (1 karaoke through 8 delay).
     * That method compares against the numbers directly, so renumbering a constant here changes
     * nothing there.
     */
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

    /**
     * The delegate is lazy and reads factory on first access. factory must therefore be set,
     * through the injection in onAttach, before any code touches editViewModel.
     */
    private val editViewModel: EditViewModel by viewModels { factory }

    /**
     * Copied from EditActivity in onCreate. It selects which beat file lookup
     * initEditRecordingStream uses, and on exit it turns AUDIO_RECORDING or VIDEO_RECORDING into
     * their _OLD types.
     */
    private var recordingMigrate: Boolean = false

    /**
     * The *Old fields hold the last effect object removed by the matching removeEffect helper.
     * Choosing that effect again puts the same object back, with its edited parameters, instead of
     * building a default.
     */
    private var remixOld: AudioEffect? = null

    /**
     * Filled by removeEffectKaraoke, and also passed to KaraokeEffectFragment when its detail
     * panel is first created.
     */
    private var karaokeOld: AudioEffect? = null

    /**
     * Filled by removeEffectLive, and restored by liveEffect when LIVE is selected again.
     */
    private var liveOld: AudioEffect? = null

    /**
     * Filled by removeEffectStudio, and restored by studioEffect with the same object rather than
     * a copy.
     */
    private var studioOld: AudioEffect? = null

    /**
     * Filled by removeEffectSuperBass, and passed to SuperBassEffectFragment.
     */
    private var superBassOld: AudioEffect? = null

    /**
     * Filled by removeEffectBolero, and restored by boleroEffect when the BOLERO key is absent.
     */
    private var boleroOld: AudioEffect? = null

    /**
     * The shared model every handler reads and writes. Effects live in newEffects.effects; entries
     * added here use the effect name as the map key, so a key such as "LIVE" also has name "LIVE".
     */
    var recording: Recording? = null

    /**
     * Read for the studio default SEX parameter, for the gender string given to
     * EffectStudioFragment, and serialized for the mp4 link service.
     */
    private var user: User? = null

    /**
     * Stays null until initEditRecordingStream runs. For that reason updateStream and most calls
     * go through ?. and do nothing before the stream exists.
     */
    var editRecordingStreamPlayer: StreamPlayer? = null

    /**
     * Set in onCreate. It is the beat id for solo recordings and the song id passed to
     * getBpmAndKeySong.
     */
    var songId: String = ""

    /**
     * Must be assigned before editViewModel is first read; it is not given a value anywhere in
     * this class.
     */
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Set to true when the sync loop pauses the stream because the buffer ran ahead. It is cleared
     * when the loop resumes the stream or when the user releases the seek bar.
     */
    var isWrite10s = false

    /**
     * The latest serverTimeCode from onUpdateBufferSeekbar. While it is 0, the sync loop skips its
     * pause check.
     */
    var packageBuffer = 0L

    /**
     * A snapshot of packageBuffer taken when the loop pauses the stream. The resume check compares
     * the play position against this value and resets it to 0 after resuming.
     */
    var lastPackageBuffer = 0L

    /**
     * The time in milliseconds of the last keep-alive doNothing call. It is first set when the
     * stream reports READY.
     */
    var lastDoNothing = 0L

    /**
     * Created in onCreate. stopAndRemoveListener touches it without a check, so onCreate must have
     * run before any exit path.
     */
    lateinit var playLinkBeat: VideoPlayer

    /**
     * Holds the mp4 link map read by the getLink broadcast and the best server domain read when
     * the stream starts.
     */
    var spUtils = AppComponentHolder.appComponent.spUtils

    /**
     * Registered in initViews for the three actions in intentFilter. Any other action falls
     * through the when and is ignored.
     */
    private val editReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "vn.yokara.v2.getLink" -> {
                    // Only the result "OK" is acted on. The link is then looked up in spUtils' map
                    // under the song's videoId, not taken from the intent.
                    var statusGetLink = intent?.getStringExtra("statusGetLink");
                    if (statusGetLink == "OK"){
                        var hashMapMp4Link = spUtils.hashMapMp4Link!!
                        var videoId = recording?.song?.videoId
                        var item = hashMapMp4Link.get(videoId)
                        // When no entry exists for this videoId, nothing changes and the beat
                        // video never starts.
                        if (item != null) {
                            recording?.song?.mp4link = item
                            playLinkBeat()
                        }
                    }
                }
                "update_compress_audio" -> {
                    // A missing extra or a null intent shows 0. The number is appended straight
                    // after the message text.
                    var percent = intent?.getLongExtra("percent_compress", 0L) ?: 0L
                    binding.statusConvert.text = getString(R.string.msg_info_mixfile_audio) + percent
                }
                "finish_convert_audio" -> {
                    // Clearing onlineVocalUrl makes uploadFileVocal, reached through initScreen,
                    // skip the online check. It then uploads the local vocalUrl file produced by
                    // the conversion.
                    recording?.onlineVocalUrl = null
                    // The recording is saved only when the SDK record listener has been
                    // initialized; otherwise this step is skipped.
                    if (KaraokeSdk.checkKaraokeSDKRecordInitialized()) {
                        KaraokeSdk.karaokeSDKRecordListener.saveRecording(recording)
                    }

                    // The record service started in initViews is stopped before the screen setup
                    // and upload begin.
                    RecordServiceHelper.stopRecordService(requireActivity())
                    initScreen()
                }
            }
        }
    }

    /**
     * Shows the "none" tick and removes AUTOTUNE. removeEffectAutoTune pushes the change to the
     * stream itself, even when no AUTOTUNE entry exists.
     */
    private fun autoTuneNone() {
        autoTuneNoneSelect()
        removeEffectAutoTune()
    }

    /**
     * A tap on the level that is already ticked opens the auto-tune detail panel instead of
     * applying the level again.
     */
    private fun autoTuneLow() {
        if (binding.tickAutoTuneLow.visibility == View.VISIBLE) {
            showEffectAutoTuneWhenClick()
        } else {
            autoTuneLowSelect()
            autoTuneEffect("LOW")
        }

    }

    /**
     * Same pattern as autoTuneLow, with the level MID.
     */
    private fun autoTuneMid() {
        if (binding.tickAutoTuneMid.visibility == View.VISIBLE) {
            showEffectAutoTuneWhenClick()
        } else {
            autoTuneMidSelect()
            autoTuneEffect("MID")
        }

    }

    /**
     * Same pattern as autoTuneLow, with the level HIGH.
     */
    private fun autoTuneHigh() {
        if (binding.tickAutoTuneHigh.visibility == View.VISIBLE) {
            showEffectAutoTuneWhenClick()
        } else {
            autoTuneHighSelect()
            autoTuneEffect("HIGH")
        }

    }

    /**
     * These select helpers only change which tick is shown. They never touch the effects map or
     * the stream, which lets bindValueEffect reuse them to restore state.
     */
    private fun autoTuneNoneSelect() {
        binding.tickAutoTuneNone.visibility = View.VISIBLE
        binding.tickAutoTuneLow.visibility = View.GONE
        binding.tickAutoTuneMid.visibility = View.GONE
        binding.tickAutoTuneHigh.visibility = View.GONE
        binding.tickAutoTuneVeryHigh.visibility = View.GONE
    }

    private fun autoTuneLowSelect(){
        binding.apply {
            tickAutoTuneNone.visibility = View.GONE
            tickAutoTuneLow.visibility = View.VISIBLE
            tickAutoTuneMid.visibility = View.GONE
            tickAutoTuneHigh.visibility = View.GONE
            tickAutoTuneVeryHigh.visibility = View.GONE
        }
    }

    private fun autoTuneMidSelect(){
        binding.apply {
            tickAutoTuneNone.visibility = View.GONE
            tickAutoTuneLow.visibility = View.GONE
            tickAutoTuneMid.visibility = View.VISIBLE
            tickAutoTuneHigh.visibility = View.GONE
            tickAutoTuneVeryHigh.visibility = View.GONE
        }
    }

    private fun autoTuneHighSelect(){
        binding.apply {
            tickAutoTuneNone.visibility = View.GONE
            tickAutoTuneLow.visibility = View.GONE
            tickAutoTuneMid.visibility = View.GONE
            tickAutoTuneHigh.visibility = View.VISIBLE
            tickAutoTuneVeryHigh.visibility = View.GONE
        }
    }

    // Adds the AUTOTUNE effect with the given level, or updates the level if it is already present
    private fun autoTuneEffect(level: String) {
        // The scan matches on each entry's name value, while the update branch below looks the
        // entry up by the key "AUTOTUNE". Entries created in this method use that same string as
        // their key.
        var check = false
        recording?.newEffects?.effects?.keys?.iterator()
            ?.let {
                while (it.hasNext()) {
                    val item = it.next()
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

            // The defaults are written into the effect's own parameters map: KEY "Auto", the
            // chosen level, and VIBRATOLEVEL "LOW".
            val paramedicalTunee: MutableMap<String, String> = effect.parameters
            paramedicalTunee["KEY"] = "Auto"
            paramedicalTunee["AUTOTUNELEVEL"] = level
            paramedicalTunee["VIBRATOLEVEL"] = "LOW"

            recording?.newEffects?.effects?.put(effect.name, effect)

        } else {
            // On an existing entry only AUTOTUNELEVEL changes, so a KEY or VIBRATOLEVEL set in the
            // detail panel is kept.
            recording?.newEffects?.effects?.get("AUTOTUNE")?.parameters?.put("AUTOTUNELEVEL", level)
        }
        // Re-sends the whole effects map starting from the current frame.
        updateStream()

    }

    /**
     * Sizes the video container to the screen width at 16:9. For example, a width of 1080 gives
     * 1080*9/16 = 607. With a subVideoUrl the height equals the width, so the container is square.
     * Any exception leaves the container as it is.
     */
    private fun addViewYoutube(){
        try {

            binding.subVideo.visibility = View.VISIBLE
            val size = AppUtils.getSize(requireActivity())!!

            var xx = size.x
            var yy = xx*9/16

            if (recording?.subVideoUrl!=null){
                yy = AppUtils.getSize(requireActivity())!!.x
            }
            val params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(xx, yy)
            binding.subVideo.layoutParams = params
            // Clearing the container first means it holds one surface, even when onStart fires
            // again for a new video.
            binding.subVideo.removeAllViews()
            binding.subVideo.addView(playLinkBeat.surfaceView)
        }catch (e: Exception){}
    }

    /**
     * Derived from serverTimeCode in onUpdateBufferSeekbar.
     */
    var miliBuffer = 0L

    /**
     * Read from spUtils when the stream starts and passed as the last argument of
     * setStreamListener.
     */
    var localServerDomain: String?= null

    /**
     * Each stream start creates a new empty .wav file in the stream folder, named by the current
     * time in milliseconds. destroyStream deletes the path the player reports.
     */
    var pcmPath: String?= null

    /**
     * A running peak of the real-volume percentage. It only ever rises through max() in
     * onRealVolume, so once it reaches 70 the indicator colour never returns to green.
     */
    var maxVolume = 0.0f

    /**
     * Bound to the main looper because the loop below writes to views.
     */
    val sync2PlayerHandler = Handler(Looper.getMainLooper())

    // Every 500 ms: updates the time views and seek bar, keeps the beat video in step with the
    // stream player and pauses the stream while the buffered frames are too far ahead
    private var sync2PlayerRunnable: Runnable = object : Runnable {
        override fun run() {
            // A keep-alive check: more than 60,000 ms since lastDoNothing triggers doNothing. With
            // lastDoNothing set at READY, the first call comes about a minute later, and it runs
            // even before the null check below.
            if (Date().getTime() - lastDoNothing > 1 * 60 * 1000) {
                lastDoNothing = Date().getTime()
                editRecordingStreamPlayer?.doNothing()
            }
            // A null player ends the loop for good; nothing reposts it until READY arrives again.
            if (editRecordingStreamPlayer == null) {
                sync2PlayerHandler.removeCallbacks(this)
                return
            }
            binding.let {
                val appUtils = AppUtils
                // Durations and positions here are in milliseconds, formatted for the labels. The
                // seek bar below uses frame counts instead.
                val totalDuration: Int = editRecordingStreamPlayer?.getDuration()!!
                val durationText = appUtils.convertMilisecond2String(totalDuration)
                val position: Int = editRecordingStreamPlayer?.getPosition()!!
                val currentPositionText = appUtils.convertMilisecond2String(position)
                it.durationEdit.setText(durationText)
                it.currentPositionEdit.setText(currentPositionText)
                it.seekBarEdit.progress = editRecordingStreamPlayer?.getPositionFrame()!!
                it.seekBarEdit.max = editRecordingStreamPlayer?.getDurationFrame()!!

                // The beat video is moved only while the player is playing and has drifted more
                // than 1000 ms. For example, video 5000 and player 6200 gives a gap of 1200, so
                // the video seeks to 6200.
                var timeMp4 = playLinkBeat.currentPositionMp4;
                if (Math.abs(timeMp4 - editRecordingStreamPlayer?.getPosition()!!) > 1000 && editRecordingStreamPlayer?.isPlaying() == true) {
                    playLinkBeat.seekToMp4(editRecordingStreamPlayer?.getPosition()!!)
                }

                // If the reported buffer frame is more than 430 frames from the play frame, the
                // stream is paused and the buffer value is saved. For example, packageBuffer 1000
                // and position 500 gives a gap of 500, so it pauses. The early return skips the
                // resume check on this tick.
                if (packageBuffer != 0L && Math.abs(packageBuffer - editRecordingStreamPlayer?.getPositionFrame()!!) > 430 && isWrite10s == false) {
                    editRecordingStreamPlayer?.pauseStream()
                    lastPackageBuffer = packageBuffer
                    isWrite10s = true
                    sync2PlayerHandler.postDelayed(this, 500)
                    return
                }

                // Once playback comes within 215 frames of the saved buffer value, the stream
                // restarts with position -1 and the current effects. For example, a saved value of
                // 1000 and position 800 gives a gap of 200, so it resumes.
                if (lastPackageBuffer != 0L && Math.abs(lastPackageBuffer - editRecordingStreamPlayer?.getPositionFrame()!!) < 215 && isWrite10s == true) {
                    editRecordingStreamPlayer?.changeStream(-1, false, recording?.newEffects)
                    isWrite10s = false
                    lastPackageBuffer = 0
                }

            }
            // Reposting every 500 ms keeps the loop alive until the player is null or
            // stopAndRemoveListener removes the callbacks.
            sync2PlayerHandler.postDelayed(this, 500)
        }
    }

    /**
     * Restores the tick marks for the voice changer, auto-tune and denoise from the saved effects.
     * It uses the select helpers only, so no stream update is sent. An unknown TYPE or level value
     * leaves the ticks as the layout defines them.
     */
    private fun bindValueEffect() {
        val keyIterator: Iterator<String>? = recording?.newEffects?.effects?.keys?.iterator()
        // A null recording, newEffects or effects map skips the loop.
        while (keyIterator!=null && keyIterator.hasNext()) {
            val key = keyIterator.next()
            val aAudioEffect = recording?.newEffects?.effects?.get(key)

            if (aAudioEffect != null && aAudioEffect.name == "VOICECHANGER") {
                if (aAudioEffect.parameters["TYPE"] == "BABY") {
                    babySelect()
                }
                if (aAudioEffect.parameters["TYPE"] == "OLDPERSON") {
                    oldPersonSelect()
                }
                if (aAudioEffect.parameters["TYPE"] == "MALE2FEMALE") {
                    male2FemaleSelect()
                }
                if (aAudioEffect.parameters["TYPE"] == "FEMALE2MALE") {
                    female2MaleSelect()
                }
            }
            if (aAudioEffect != null && aAudioEffect.name == "AUTOTUNE") {
                if (aAudioEffect.parameters["AUTOTUNELEVEL"] == "LOW") {
                    autoTuneLowSelect()
                }
                if (aAudioEffect.parameters["AUTOTUNELEVEL"] == "MID") {
                    autoTuneMidSelect()
                }
                if (aAudioEffect.parameters["AUTOTUNELEVEL"] == "HIGH") {
                    autoTuneHighSelect()
                }
                if (aAudioEffect.parameters["AUTOTUNELEVEL"] == "SUPERHIGH") {
                    autoTuneVeryHighSelect()
                }
            }
            if (aAudioEffect != null && aAudioEffect.name == "DENOISE") {
                if (aAudioEffect.parameters["DENOISELEVEL"] == "LOW") {
                    deNoiseLowSelect()
                }
                if (aAudioEffect.parameters["DENOISELEVEL"] == "MID") {
                    deNoiseMidSelect()
                }
                if (aAudioEffect.parameters["DENOISELEVEL"] == "HIGH") {
                    deNoiseHighSelect()
                }
            }

        }
    }

    /**
     * Places the "100" marker lines on both volume rows and fills the bars and labels from the
     * saved volumes. It also starts the mp4 link lookup and sets the six main effect ticks.
     */
    private fun bindRecordingValue() {
        val mVocalVolume = 100


        binding.apply {
            // Measuring with (0, 0) asks for an unspecified size, so measuredWidth is available
            // before the first layout pass.
            beatVolume.measure(0, 0)
            val size = AppUtils.getSize(requireActivity())!!
            // b is a third of the width left after the label and dp_40, and the marker sits at m +
            // 2*b, which is two thirds across the 3*b span. For example, 1080 px wide, a 200 px
            // label and dp_40 of 120 px give b = 253, m = 260 (when dp_20 is 60) and a margin of
            // 766. Two thirds matches 100 out of the max of 150 set below.
            val b = (size.x - beatVolume.measuredWidth - resources.getDimension(AppDimens.dp_40).toInt()) / 3
            val m = resources.getDimension(AppDimens.dp_20).toInt() + beatVolume.measuredWidth

            var layoutParamsLine = line100Beat.layoutParams as RelativeLayout.LayoutParams
            layoutParamsLine.setMargins( m + b * 2, 0, 0, 0)
            line100Beat.layoutParams  = layoutParamsLine

            layoutParamsLine = line100Vocal.layoutParams as RelativeLayout.LayoutParams
            layoutParamsLine.setMargins( m + b * 2, 0, 0, 0)
            line100Vocal.layoutParams = layoutParamsLine

            // Both bars run from 0 to 150, so 100 lies two thirds along, where the marker lines
            // were placed.
            seekBarBeatVolume.max = 150
            seekBarVocalVolume.max = 150

        }


        if(recording?.newEffects != null){
            binding.seekBarBeatVolume.progress = recording?.newEffects?.beatVolume!!
            binding.txtBeatVolume.text = "${recording?.newEffects?.beatVolume}"
            // The stored vocal volume is shown on a cube-root scale
            binding.seekBarVocalVolume.progress = (Math.pow(recording?.newEffects?.vocalVolume!!.toInt() / mVocalVolume.toDouble(), 1.0 / 3.0) * mVocalVolume).toInt()
            // Same cube-root value as the bar. For example, a stored 125 gives 1.25^(1/3) ≈ 1.077,
            // times 100 = 107; 100 stays 100 and 0 stays 0.
            binding.txtVocalVolume.text = "${(Math.pow(recording?.newEffects?.vocalVolume!!.toInt() / mVocalVolume.toDouble(), 1.0 / 3.0) * mVocalVolume).toInt()}"
        }else{
            // Without newEffects only the labels are set; the bars keep whatever progress the
            // layout gives them.
            binding.txtBeatVolume.text = "100"
            binding.txtVocalVolume.text = "100"
        }

        // The link lookup runs only for songs with a videoId. The getLink broadcast handled by
        // editReceiver is where the link is then read from spUtils.
        if(recording?.song?.videoId != null){
            startGetMp4LinkService()
        }
        // These ticks follow whether the key is present in the effects map (onOffEffect), not the
        // name values the click handlers scan.
        if (onOffEffect("LIVE") > 0) {
            binding.tickLiveEffect.visibility = View.VISIBLE
        } else {
            binding.tickLiveEffect.visibility = View.GONE
        }
        if (onOffEffect("KARAOKE") > 0) {
            binding.tickKaraokeEffect.visibility = View.VISIBLE
        } else {
            binding.tickKaraokeEffect.visibility = View.GONE
        }
        if (onOffEffect("STUDIO") > 0) {
            binding.tickStudioEffect.visibility = View.VISIBLE
        } else {
            binding.tickStudioEffect.visibility = View.GONE
        }
        if (onOffEffect("BOLERO") > 0) {
            binding.tickBoleroEffect.visibility = View.VISIBLE
        } else {
            binding.tickBoleroEffect.visibility = View.GONE
        }
        if (onOffEffect("SUPERBASS") > 0) {
            binding.tickSuperbassEffect.visibility = View.VISIBLE
        } else {
            binding.tickSuperbassEffect.visibility = View.GONE
        }
        if (onOffEffect("REMIX") > 0) {
            binding.tickRemixEffect.visibility = View.VISIBLE
        } else {
            binding.tickRemixEffect.visibility = View.GONE
        }
    }

    /**
     * Stores the level "SUPERHIGH", which bindValueEffect maps back to the very-high tick.
     */
    private fun autoTuneSuperHigh() {
        // SUPERHIGH is applied only while its own tick is hidden. Otherwise the effect dialog is
        // shown and nothing changes.
        if (binding.tickAutoTuneVeryHigh.visibility != View.VISIBLE) {
            autoTuneVeryHighSelect()
            autoTuneEffect("SUPERHIGH")
        } else {
            showEffectAutoTuneWhenClick()
        }
    }

    private fun autoTuneVeryHighSelect(){
        binding.apply {
            tickAutoTuneNone.visibility = View.GONE
            tickAutoTuneLow.visibility = View.GONE
            tickAutoTuneMid.visibility = View.GONE
            tickAutoTuneHigh.visibility = View.GONE
            tickAutoTuneVeryHigh.visibility = View.VISIBLE
        }

    }

    /**
     * The first tap selects Bolero and the next tap opens detail panel 5. The removeEffect helpers
     * for the six main effects do not push to the stream themselves, so the single updateStream at
     * the end sends the whole switch at once.
     */
    private fun boleroEffect() {
        if (binding.tickBoleroEffect.visibility == View.VISIBLE) {
            showEffectDetail(5)
        } else {
            binding.tickKaraokeEffect.visibility = View.GONE
            binding.tickStudioEffect.visibility = View.GONE
            binding.tickLiveEffect.visibility = View.GONE
            binding.tickRemixEffect.visibility = View.GONE
            binding.tickSuperbassEffect.visibility = View.GONE
            binding.tickBoleroEffect.visibility = View.VISIBLE
            // Presence is decided by scanning entry names. An existing BOLERO entry is kept
            // untouched, and neither the default nor boleroOld replaces it.
            var hasBolero = false
            val keyIterator: Iterator<String>? = recording?.newEffects?.effects?.keys?.iterator()
            while (keyIterator != null && keyIterator.hasNext()) {
                if (recording?.newEffects?.effects?.get(keyIterator.next())?.name == "BOLERO") {
                    hasBolero = true
                }
            }
            if (!hasBolero) {
                // A BOLERO removed earlier is stored in boleroOld and comes back with its edited
                // parameters. Otherwise a default is built with BASS 0, TREBLE 0 and ECHO 60.
                if (boleroOld == null) {
                    val boleroEffect = AudioEffect()
                    boleroEffect.name = "BOLERO"
                    boleroEffect.type = "VOCAL"
                    boleroEffect.preset = "DEFAULT"
                    boleroEffect.parameters["BASS"] = "0"
                    boleroEffect.parameters["TREBLE"] = "0"
                    boleroEffect.parameters["ECHO"] = "60"
                    recording?.newEffects?.effects?.put("BOLERO", boleroEffect)
                } else {
                    recording?.newEffects?.effects?.put(boleroOld!!.name, boleroOld)
                }
            }
            // Keeps the main effects mutually exclusive. Each removed entry is saved in its *Old
            // field so it can be restored later.
            removeEffectKaraoke()
            removeEffectStudio()
            removeEffectRemix()
            removeEffectLive()
            removeEffectSuperBass()
            updateStream()
        }
    }

    /**
     * Only the ticks change; voiceChangeMale2Female adds the effect.
     */
    private fun male2FemaleSelect() {
        binding.tickVoiceChangeNone.isVisible = false
        binding.tickBaby.isVisible = false
        binding.tickOldPerson.isVisible = false
        binding.tickFemale2Male.isVisible = false
        binding.tickMale2Female.isVisible = true
    }

    /**
     * Only the ticks change, which lets bindValueEffect call it without touching the stream.
     */
    private fun babySelect(){
        binding.apply {
            tickVoiceChangeNone.visibility = View.GONE
            tickBaby.visibility = View.VISIBLE
            tickOldPerson.visibility = View.GONE
            tickFemale2Male.visibility = View.GONE
            tickMale2Female.visibility = View.GONE
        }
    }

    private fun oldPersonSelect(){
        binding.apply {
            tickVoiceChangeNone.visibility = View.GONE
            tickBaby.visibility = View.GONE
            tickOldPerson.visibility = View.VISIBLE
            tickFemale2Male.visibility = View.GONE
            tickMale2Female.visibility = View.GONE
        }
    }

    private fun female2MaleSelect() {
        binding.tickVoiceChangeNone.visibility = View.GONE
        binding.tickBaby.visibility = View.GONE
        binding.tickOldPerson.visibility = View.GONE
        binding.tickFemale2Male.visibility = View.VISIBLE
        binding.tickMale2Female.visibility = View.GONE
    }

    /**
     * Only the ticks change; deNoiseNone does the removal.
     */
    private fun deNoiseNoneSelect() {
        binding.apply {
            tickDenoiseNone.visibility = View.VISIBLE
            tickDenoiseLow.visibility = View.GONE
            tickDenoiseMid.visibility = View.GONE
            tickDenoiseHigh.visibility = View.GONE
        }
    }

    /**
     * removeEffectDeNoise pushes a stream update even when no DENOISE entry exists.
     */
    private fun deNoiseNone() {
        deNoiseNoneSelect()
        removeEffectDeNoise()
    }

    private fun deNoiseLowSelect(){
        binding.apply {
            tickDenoiseNone.visibility = View.GONE
            tickDenoiseLow.visibility = View.VISIBLE
            tickDenoiseMid.visibility = View.GONE
            tickDenoiseHigh.visibility = View.GONE
        }
    }

    /**
     * Ticks LOW, then adds or updates DENOISE and pushes the stream.
     */
    private fun deNoiseLow() {
        deNoiseLowSelect()
        deNoiseEffect("LOW")
    }

    private fun deNoiseMidSelect(){

        binding.apply {
            tickDenoiseNone.visibility = View.GONE
            tickDenoiseLow.visibility = View.GONE
            tickDenoiseMid.visibility = View.VISIBLE
            tickDenoiseHigh.visibility = View.GONE
        }
    }

    private fun deNoiseMid() {
        deNoiseMidSelect()
        deNoiseEffect("MID")
    }

    private fun deNoiseHighSelect(){

        binding.apply {
            tickDenoiseNone.visibility = View.GONE
            tickDenoiseLow.visibility = View.GONE
            tickDenoiseMid.visibility = View.GONE
            tickDenoiseHigh.visibility = View.VISIBLE
        }
    }

    private fun deNoiseHigh() {
        deNoiseHighSelect()
        deNoiseEffect("HIGH")
    }

    /**
     * Works like autoTuneEffect. START "0" is written only when the entry is created; an existing
     * entry gets only its new DENOISELEVEL.
     */
    private fun deNoiseEffect(deNoiseLevel: String) {
        var hasDenoise = false
        val keyIterator: Iterator<String>? = recording?.newEffects?.effects?.keys?.iterator()
        while (keyIterator != null && keyIterator.hasNext()) {
            if (recording?.newEffects?.effects?.get(keyIterator.next())?.name == "DENOISE") {
                hasDenoise = true
            }
        }
        if (!hasDenoise) {
            val deNoiesEffect = AudioEffect()
            deNoiesEffect.name = "DENOISE"
            deNoiesEffect.type = "VOCAL"
            deNoiesEffect.preset = "DEFAULT"
            deNoiesEffect.parameters["START"] = "0"
            deNoiesEffect.parameters["DENOISELEVEL"] = deNoiseLevel
            recording?.newEffects?.effects?.put("DENOISE", deNoiesEffect)
        } else {
            recording?.newEffects?.effects?.get("DENOISE")?.parameters?.set("DENOISELEVEL", deNoiseLevel)
        }
        updateStream()
    }

    /**
     * Shows the effect list again and slides the detail panel down by the full screen height over
     * 300 ms. The panel is set to GONE only when the animation ends.
     */
    private fun hideEffectDetail() {
        binding.rlEffect.visibility = View.VISIBLE
        binding.rlAddEffect.animate().setDuration(300L)
                .x(0f).y(AppUtils.getSize(requireActivity())!!.y.toFloat())
                .setListener(object : Animator.AnimatorListener {

                    override fun onAnimationRepeat(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        binding.rlEffect.visibility = View.VISIBLE
                        binding.rlAddEffect.visibility = View.GONE
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationStart(animation: Animator) {
                    }
                })
                .start()
    }

    /**
     * Wires every control on the screen. Each denoise, auto-tune and voice-change option has both
     * a row and a label bound to the same handler.
     */
    private fun handleOnClick() {
        binding.apply {
            lnBack.setOnClickListener { onBack() }
            btnBack.setOnClickListener { onBack() }
            // The volume bars use listener classes that receive the binding and this fragment.
            seekBarBeatVolume.setOnProgressChangeListener(BeatVolumeChangeListener(this, this@EditForVipFragment))
            seekBarVocalVolume.setOnProgressChangeListener(VocalVolumeChangeListener(this, this@EditForVipFragment))
            seekBarEdit.setOnProgressChangeListener(object : DiscreteSeekBar.OnProgressChangeListener {
                override fun onProgressChanged(seekBar: DiscreteSeekBar, value: Int, fromUser: Boolean) {
                }

                override fun onStartTrackingTouch(seekBar: DiscreteSeekBar?) {
                }

                // On release, the pause flag is cleared so the sync loop's resume check, which
                // needs the flag, cannot fire against a buffer snapshot taken before the seek. The
                // bar value is a frame position.
                override fun onStopTrackingTouch(seekBar: DiscreteSeekBar) {
                    isWrite10s = false
                    editRecordingStreamPlayer?.seekTo(seekBar.progress)
                }
            })
            // Toggles playback of the edited recording together with the beat
            btnPlayEdit.setOnClickListener {
                // A null player counts as not playing, so the resume branch runs and the beat
                // video still starts.
                val isPlaying = editRecordingStreamPlayer?.isPlaying() == true
                if (isPlaying) {
                    editRecordingStreamPlayer?.pausePlayer()
                    playLinkBeat.pauseMp4()
                    btnPlayEdit.setBackgroundResource(DrawableIds.localplayer_play)
                } else {
                    editRecordingStreamPlayer?.resumePlayer()
                    playLinkBeat.playMp4()
                    btnPlayEdit.setBackgroundResource(DrawableIds.localplayer_pause)
                }
            }
            // The process button publishes and closes the screen through openInfoActivity.
            lnProcessButton.setOnClickListener { openInfoActivity() }
            karaokeEffect.setOnClickListener { karaokeEffect() }
            liveEffect.setOnClickListener { liveEffect() }
            studioEffect.setOnClickListener { studioEffect() }
            superBassEffect.setOnClickListener { superBassEffect() }
            boleroEffect.setOnClickListener { boleroEffect() }
            remixEffect.setOnClickListener { remixEffect() }
            // Delay has no tick and is never added from this list; it only opens detail panel 8.
            delaydes.setOnClickListener { showEffectDetail(8) }
            rlDenoiseNone.setOnClickListener { deNoiseNone() }
            denoiseNone.setOnClickListener { deNoiseNone() }
            rlDenoiseLow.setOnClickListener { deNoiseLow() }
            denoiseLow.setOnClickListener { deNoiseLow() }
            rlDenoiseMid.setOnClickListener { deNoiseMid() }
            denoiseMid.setOnClickListener { deNoiseMid() }
            rlDenoiseHigh.setOnClickListener { deNoiseHigh() }
            denoiseHigh.setOnClickListener { deNoiseHigh() }
            rlAutoTuneNone.setOnClickListener { autoTuneNone() }
            autoTuneNone.setOnClickListener { autoTuneNone() }
            rlAutoTuneLow.setOnClickListener { autoTuneLow() }
            autoTuneLow.setOnClickListener { autoTuneLow() }
            rlAutoTuneMid.setOnClickListener { autoTuneMid() }
            autoTuneMid.setOnClickListener { autoTuneMid() }
            rlAutoTuneHigh.setOnClickListener { autoTuneHigh() }
            autoTuneHigh.setOnClickListener { autoTuneHigh() }
            rlAutoTuneVeryHigh.setOnClickListener { autoTuneSuperHigh() }
            autoTuneVeryHigh.setOnClickListener { autoTuneSuperHigh() }
            rlVoiceChangeNone.setOnClickListener { voiceChangeNone() }
            voiceChangeNone.setOnClickListener { voiceChangeNone() }
            rlVoiceChangeBaby.setOnClickListener { voiceChangeBaby() }
            voiceChangeBaby.setOnClickListener { voiceChangeBaby() }
            rlVoiceChangeOldPerson.setOnClickListener { voiceChangeOldPerson() }
            voiceChangeOldPerson.setOnClickListener { voiceChangeOldPerson() }
            rlVoiceChangeMale2Female.setOnClickListener { voiceChangeMale2Female() }
            voiceChangeMale2Female.setOnClickListener { voiceChangeMale2Female() }
            rlVoiceChangeFemale2Male.setOnClickListener { voiceChangeFemale2Male() }
            voiceChangeFemale2Male.setOnClickListener { voiceChangeFemale2Male() }
        }
    }

    /**
     * The PCM path has to be read before the player is destroyed; the file is then deleted and the
     * player is shut down.
     */
    private fun destroyStream() {
        val editPcm = editRecordingStreamPlayer?.getPcmPath()
        RecordingFiles.removeFileFromSdcard(editPcm)
        editRecordingStreamPlayer?.destroyStream()
        editRecordingStreamPlayer?.stopAll()
        editRecordingStreamPlayer?.stopReceivePcm()
    }

    /**
     * A getter, so every access builds a new filter with the three actions editReceiver handles.
     */
    private val intentFilter: IntentFilter
        get() = IntentFilter().apply {
            addAction("update_compress_audio")
            addAction("finish_convert_audio")
            addAction("vn.yokara.v2.getLink")
        }

    /**
     * Runs after a successful vocal upload. It re-enables the exit buttons disabled in initViews,
     * prepares a new PCM file, picks the beat and vocal paths, and connects a new StreamPlayer.
     */
    fun initEditRecordingStream() {
        binding.apply {
            // The back callback is tied to the activity's lifecycle. Back then goes through onBack
            // instead of closing the screen directly.
            requireActivity().onBackPressedDispatcher.addCallback(
                requireActivity(),
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        onBack()
                    }
                })

            lnProcessButton.isEnabled = true
            btnBack.isEnabled = true
            lnBack.isEnabled = true
            statusConvert.visibility = View.VISIBLE

            localServerDomain = spUtils.getBestServerDomain
            pcmPath = RecordingFiles.getStreamFolder() + Date().time + ".wav"
            File(pcmPath).createNewFile()
            // Resets the effects' hashCode field to 0 before the effects are handed to the new
            // player.
            recording?.newEffects?.hashCode = 0L

            // DUET recordings use the duet beat found through originalRecording; solo recordings
            // use the song beat found through songId. If the beat file cannot be found, an error
            // is shown, the activity finishes and no player is created.
            val (beatPath, vocalPath, delay) = if (recording?.performanceType == "DUET") {
                if (recording?.localDuetSongUrl == null) {
                    if (RecordingFiles.checkBeatDuetMp3Edit(
                            recordingMigrate,
                            recording?.originalRecording
                        )
                    ) {
                        recording?.localDuetSongUrl =
                            RecordingFiles.getPathBeatDuetMp3Edit(
                                recordingMigrate, recording?.originalRecording
                            )
                    } else {
                        DisplayUtils.displayMessage(
                            requireActivity(),
                            getString(StringRes.msg_error_beat_is_not_existed)
                        )
                        requireActivity().finish()
                        // This return leaves initEditRecordingStream from inside the
                        // if-expression, so the StreamPlayer below is never built.
                        return
                    }
                }
                // toString() on a null path gives the text "null"; delay is passed on as it is.
                Triple(
                    recording?.localDuetSongUrl.toString(),
                    recording?.vocalUrl.toString(),
                    recording?.delay
                )
            } else {

                if (recording?.song?.localSongUrl == null) {
                    if (RecordingFiles.checkBeatSoloMp3Edit(recordingMigrate, songId)) {
                        recording?.song?.localSongUrl =
                            RecordingFiles.getPathBeatSoloMp3Edit(recordingMigrate, songId)
                    } else {
                        DisplayUtils.displayMessage(
                            requireActivity(),
                            getString(StringRes.msg_error_beat_is_not_existed)
                        )
                        requireActivity().finish()
                        return
                    }
                }
                Triple(
                    recording?.song?.localSongUrl.toString(),
                    recording?.vocalUrl.toString(),
                    recording?.delay
                )
            }
            // recording.delay must be non-null at this point, because it is unwrapped with !!.
            editRecordingStreamPlayer = StreamPlayer(
                requireActivity(), pcmPath, "AUDIO",
                recording?.newEffects,
                beatPath, vocalPath, delay!!, recording?.subVideoUrl
            )
            // Most callbacks move their work onto the UI thread with runOnUiThread, because they
            // can arrive on other threads.
            editRecordingStreamPlayer?.setStreamListener(object :
                StreamPlayer.StreamListener {


                // A failed connection hides the status text, shows an error and closes the
                // activity without saving.
                override fun onConnectFail() {

                    statusConvert.visibility = View.GONE
                    DisplayUtils.displayMessage(
                        requireActivity(),
                        getString(StringRes.msg_error_creat_stream)
                    )
                    requireActivity().finish()
                }

                // The beat id is originalRecording for duets and songId otherwise. Without a
                // songUrl no stream is created here; the beat URL is requested from the view model
                // on the UI thread instead.
                override fun onConnectSuccess() {
                    val beatId = if (recording?.performanceType == "DUET") {
                        recording?.originalRecording
                    } else {
                        songId
                    }
                    val beatUrl = recording?.song?.songUrl.toString()
                    Log.e("beatId", beatId.toString())
                    Log.e("beatUrl", beatUrl)
                    if (recording?.song?.songUrl == null) {

                        requireActivity().runOnUiThread {
                            editViewModel.getBeatUrl(recording?.song)
                        }
                    } else {
                        editRecordingStreamPlayer?.creatStream(
                            beatId,
                            recording?.performanceType,
                            beatUrl,
                            recording?.onlineVocalUrl,
                            recording?.key,
                            recording?.bpm,
                            recording?.newEffects
                                ?: null
                        )
                    }
                }


                // A socket error shows a message and then saves the recording as a draft, which
                // also closes the screen.
                override fun onError(message: String) {
                    activity?.runOnUiThread {
                        // Closing the stream as the editor ends reports its socket after the fragment is gone.
                        if (view == null) return@runOnUiThread
                        DisplayUtils.displayMessage(
                            requireActivity(),
                            getString(StringRes.msg_error_socket_eror)
                        )
                        saveDataForBack()

                    }
                }

                // Hides the loading cover while the stream catches up.
                override fun onHideUIWhenLoadSlow() {
                    requireActivity().runOnUiThread {
                        progressBarFirst.visibility = View.GONE
                        layoutCover.visibility = View.GONE


                    }
                }

                // Exceptions from the UI hop are swallowed, so a late volume report cannot crash
                // the screen.
                override fun onRealVolume(realVolume: Float) {
                    try {
                        requireActivity().runOnUiThread {
                            // A level posted before the stream stopped finds the fragment gone.
                            if (view == null) return@runOnUiThread
                            // The bar shows the current level out of 150, but the colour follows
                            // the peak. For example, 0.85 gives 85, which turns yellow if no
                            // higher peak came before; 1.2 gives 120, which is red. Below 70 it is
                            // green.
                            val rv = (realVolume * 100).toInt()
                            pbRealVolume.setProgress(rv, 150)
                            maxVolume = max(maxVolume, rv.toFloat())
                            val color = if (maxVolume < 70) {
                                ColorRes.real_volume_green
                            } else if (maxVolume >= 100) {
                                ColorRes.real_volume_red
                            } else {
                                ColorRes.real_volume_yellow
                            }
                            imgRealVolume.setBackgroundColor(
                                ContextCompat.getColor(
                                    requireActivity(), color
                                )
                            )
                        }
                    } catch (e: Exception) {
                    }

                }

                override fun onShowUIWhenLoadSlow() {
                    requireActivity().runOnUiThread {
                        progressBarFirst.visibility = View.VISIBLE
                        layoutCover.visibility = View.VISIBLE
                    }
                }

                // Every status message is shown. On READY the cover is removed, playback starts,
                // the beat video is reset to 0, the keep-alive timer starts, and the first sync
                // tick is posted 500 ms later.
                override fun onStatus(streamResponse: StreamStatus) {
                    requireActivity().runOnUiThread {
                        statusConvert.text = streamResponse.message
                        if (streamResponse.status == "READY") {
                            statusConvert.visibility = View.GONE
                            layoutCover.visibility = View.GONE
                            progressBarFirst.visibility = View.GONE
                            editRecordingStreamPlayer?.playPlayer()
                            playLinkBeat.seekToMp4(0)
                            lastDoNothing = Date().time
                            sync2PlayerHandler.postDelayed(sync2PlayerRunnable, 500)
                        }

                    }


                }

                // Only the button icon is reset to "play"; the beat video keeps its own state.
                override fun onStopPlayer() {
                    requireActivity().runOnUiThread {
                        btnPlayEdit.setBackgroundResource(DrawableIds.localplayer_play)
                    }
                }

                // miliBuffer is computed with integer steps. For example, 1000 * 1024 = 1024000, /
                // 44100 = 23, / 4 = 5.
                override fun onUpdateBufferSeekbar(serverTimeCode: Long) {
                    packageBuffer = serverTimeCode
                    miliBuffer = serverTimeCode * 0x400 / 44100 / 4
                }

                // Re-sends the current effects from the current frame, passing false where
                // updateStream passes true.
                override fun onUpdateEffectWhenLoadSlow() {
                    if (editRecordingStreamPlayer != null) {
                        editRecordingStreamPlayer?.changeStream(
                            editRecordingStreamPlayer?.getPositionFrame()!!.toLong(),
                            false,
                            recording?.newEffects
                                ?: null)
                    }
                }
            }, localServerDomain)
        }
    }

    /**
     * Makes the player area a square of screen width and moves the add-effect panel off the bottom
     * of the screen. It then starts the vocal upload or check that leads to the stream.
     */
    private fun initScreen() {
        //Init Screen Size
        val size = AppUtils.getSize(requireActivity())!!
        val params = LinearLayout.LayoutParams(size.x, size.x)
        binding.rlPlayerDetail.layoutParams = params

        // Move the add-effect panel below the visible screen
        binding.rlAddEffect.animate().setDuration(100).x(0F).y(AppUtils.getSize(requireActivity())!!.y.toFloat()).start()

        uploadFileVocal()
    }

    /**
     * Same flow as boleroEffect: the first tap selects Live, the next opens panel 3. An existing
     * LIVE entry is kept, otherwise liveOld or a default is added, and the other five are removed.
     */
    private fun liveEffect() {
        if (binding.tickLiveEffect.isVisible) {
            showEffectDetail(3)
        } else {
            binding.tickKaraokeEffect.isVisible = false
            binding.tickStudioEffect.isVisible = false
            binding.tickLiveEffect.isVisible = true
            binding.tickRemixEffect.isVisible = false
            binding.tickSuperbassEffect.isVisible = false
            binding.tickBoleroEffect.isVisible = false

            var liveExits = false
            // return@forEach ends only the lambda for the current key, so the scan goes on; the
            // flag stays true either way.
            recording?.newEffects?.effects?.keys?.iterator().also { effects ->
                effects?.forEach { key ->
                    recording?.newEffects?.effects?.get(key).also {
                        if (it?.name == "LIVE") {
                            liveExits = true
                            return@forEach
                        }
                    }
                }
            }
            if (!liveExits) {
				// The default Live settings are THICK 100, ECHO 70, WARM 50, BASS 0 and TREBLE 0.
				if (liveOld == null) {
					val recordingSettings = AudioEffect()
					recordingSettings.name = "LIVE"
					recordingSettings.type = "VOCAL"
					recordingSettings.preset = "DEFAULT"
					val parameters = recordingSettings.parameters
					parameters["THICK"] = "100"
					parameters["ECHO"] = "70"
					parameters["WARM"] = "50"
					parameters["BASS"] = "0"
					parameters["TREBLE"] = "0"
					recording?.newEffects?.effects?.put(recordingSettings.name, recordingSettings)
				} else {
					recording?.newEffects?.effects?.put(liveOld?.name, liveOld)
				}
            }
            removeEffectKaraoke()
            removeEffectStudio()
            removeEffectRemix()
            removeEffectSuperBass()
            removeEffectBolero()
            updateStream()
        }
    }

    /**
     * Same flow as liveEffect with panel 1. The default karaoke settings are BASS, TREBLE and ECHO
     * at 50.
     */
    private fun karaokeEffect() {

        if (binding.tickKaraokeEffect.isVisible) {
            showEffectDetail(1)
        } else {
            binding.tickKaraokeEffect.isVisible = true
            binding.tickStudioEffect.isVisible = false
            binding.tickLiveEffect.isVisible = false
            binding.tickRemixEffect.isVisible = false
            binding.tickSuperbassEffect.isVisible = false
            binding.tickBoleroEffect.isVisible = false

            var karaokeExits = false
            recording?.newEffects?.effects?.keys?.iterator().also { effects ->
                effects?.forEach { key ->
                    recording?.newEffects?.effects!!.get(key).also {
                        if (it?.name == "KARAOKE") {
                            karaokeExits = true
                            return@forEach
                        }
                    }
                }
            }
            if (!karaokeExits) {
				if (karaokeOld == null) {
					val recordingSettings = AudioEffect()
					recordingSettings.name = "KARAOKE"
					recordingSettings.type = "VOCAL"
					recordingSettings.preset = "DEFAULT"
					val parameters = recordingSettings.parameters
					parameters["BASS"] = "50"
					parameters["TREBLE"] = "50"
					parameters["ECHO"] = "50"
					recording?.newEffects?.effects?.put(recordingSettings.name, recordingSettings)
				} else {
					recording?.newEffects?.effects?.put(karaokeOld?.name, karaokeOld)
				}
            }
            removeEffectStudio()
            removeEffectLive()
            removeEffectRemix()
            removeEffectSuperBass()
            removeEffectBolero()
            updateStream()
        }

    }

    /**
     * Same flow as liveEffect with panel 6. The default remix uses CLASSICFLANGER with ECHO 40.
     */
    private fun remixEffect() {
        if (binding.tickRemixEffect.isVisible) {
            showEffectDetail(6) // Add new Effect
        } else {
            binding.tickKaraokeEffect.isVisible = false
            binding.tickStudioEffect.isVisible = false
            binding.tickLiveEffect.isVisible = false
            binding.tickRemixEffect.isVisible = true
            binding.tickSuperbassEffect.isVisible = false
            binding.tickBoleroEffect.isVisible = false
            var remixExits = false
            recording?.newEffects?.effects?.keys?.iterator().also { effects ->
                effects?.forEach { key ->
                    recording?.newEffects?.effects?.get(key).also {
                        if (it?.name == "REMIX") {
                            remixExits = true
                            return@forEach
                        }
                    }
                }
            }
            if (!remixExits) {
				if (remixOld == null) {
					val recordingSettings = AudioEffect()
					recordingSettings.name = "REMIX"
					recordingSettings.type = "VOCAL"
					recordingSettings.preset = "DEFAULT"
					val parameters = recordingSettings.parameters
					parameters["FLANGERTYPE"] = "CLASSICFLANGER"
					parameters["BASS"] = "0"
					parameters["TREBLE"] = "0"
					parameters["ECHO"] = "40"
					recording?.newEffects?.effects?.put(recordingSettings.name, recordingSettings)

				} else {
					recording?.newEffects?.effects?.put(remixOld!!.name, remixOld)
				}
            }
            removeEffectKaraoke()
            removeEffectStudio()
            removeEffectBolero()
            removeEffectLive()
            removeEffectSuperBass()
            updateStream()
        }

    }

    /**
     * Resets the volume meter, loads the six effect icons as circles with full disk caching, and
     * hides five of the effect markers.
     */
    private fun loadImageEffect() {
        // The local copy reads the binding once for the whole method.
        val binding = binding
        binding.pbRealVolume.setProgress(0, 150)
        Glide.with(requireActivity()).load(DrawableIds.edit_effect_karaoke)
            .apply(RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL))
            .into(binding.imgKaraokeEffect)

        Glide.with(requireActivity()).load(DrawableIds.edit_effect_studio)
            .apply(RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL))
            .into(binding.imgStudioEffect)

        Glide.with(requireActivity()).load(DrawableIds.edit_effect_live)
            .apply(RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL))
            .into(binding.imgLiveEffect)

        Glide.with(requireActivity()).load(DrawableIds.edit_effect_superbass)
            .apply(RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL))
            .into(binding.imgSuperbassEffect)

        Glide.with(requireActivity()).load(DrawableIds.edit_effect_bolero)
            .apply(RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL))
            .into(binding.imgBoleroEffect)

        Glide.with(requireActivity()).load(DrawableIds.edit_effect_remix)
            .apply(RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL))
            .into(binding.imgRemixEffect)

        binding.vipBoleroEffect.isVisible = false
        binding.vipRemixEffect.isVisible = false
        binding.vipLiveEffect.isVisible = false
        binding.vipStudioEffect.isVisible = false
        binding.vipSuperbassEffect.isVisible = false

    }

    /**
     * Installs a listener whose onStart adds the video surface to the screen. A subVideoUrl is
     * played in preference to the song's mp4 link.
     */
    private fun playLinkBeat() {
        playLinkBeat.customObjectListener = object : VideoPlayer.VideoListener {
            override fun onStart() {
                addViewYoutube()
            }

            override fun onComplete() {

            }

            override fun onError() {

            }

            override fun buffer20(duration: Int, currentPosition: Int) {

            }

            override fun updateSizeVideo(widthVideo: Int, heightVideo: Int) {

            }
        }

        playLinkBeat.playVideoMp4(
            if (recording?.subVideoUrl != null) recording?.subVideoUrl
            else recording?.song?.mp4link
        )
    }

    /**
     * Checks by map key, not by name, and returns 1 or -1. For example, effects {"LIVE": ...}
     * gives onOffEffect("LIVE") = 1 and onOffEffect("REMIX") = -1.
     */
    private fun onOffEffect(type: String): Int {
        return if (recording?.newEffects?.effects?.containsKey(type) == true) {
            1
        } else -1
    }

    /**
     * Back first closes an open detail panel. Otherwise a confirm dialog appears whose OK saves a
     * draft and closes; cancel does nothing.
     */
    private fun onBack() {
        if (binding.rlAddEffect.isVisible) {
            hideEffectDetail()
        } else {
            ConfirmDialog(
                requireContext(),
                getString(StringRes.msg_info_edit_recording),
                getString(StringRes.common_ok),
                { saveDataForBack() },
                {

                })
        }
    }

    /**
     * Publishes: stops playback and the stream first, adjusts the type for migrated recordings,
     * copies recordingIdNumber into _id when a recordingId exists, hands the recording to
     * recordReadyToPublic and finishes the activity.
     */
    private fun openInfoActivity() {
        stopAndRemoveListener()
        if (recordingMigrate) {
            if (recording?.recordingType == RecordingTypes.AUDIO_RECORDING) {
                recording?.recordingType = RecordingTypes.AUDIO_RECORDING_OLD
            } else if (recording?.recordingType == RecordingTypes.VIDEO_RECORDING) {
                recording?.recordingType = RecordingTypes.VIDEO_RECORDING_OLD
            }
        }
        if (recording?.recordingId != null && recording?.recordingId.toString().isNotEmpty()) {
            recording?._id = recording?.recordingIdNumber
        }
        KaraokeSdk.karaokeSDKRecordListener.recordReadyToPublic(recording)
        requireActivity().finish()
    }

    /**
     * Deleting through the key iterator removes the map entry without breaking the loop. The
     * stream update runs whether or not an entry was found.
     */
    private fun removeEffectDeNoise() {
        val effect = onOffEffect("DENOISE")
        if (effect > 0) {
            val effectRemove = recording?.newEffects?.effects?.keys?.iterator()
            if (effectRemove != null) {
                while (effectRemove.hasNext()) {
                    val g = effectRemove.next()
                    val getNameMole = recording?.newEffects?.effects?.get(g)
                    if (getNameMole?.name == "DENOISE") {
                        effectRemove.remove()
                    }
                }
            }

        }
        updateStream()
    }

    /**
     * Same as removeEffectDeNoise for AUTOTUNE, also ending with a stream update.
     */
    private fun removeEffectAutoTune() {
        val effect = onOffEffect("AUTOTUNE")
        if (effect > 0) {
            val effectRemove = recording?.newEffects?.effects?.keys?.iterator()
            if (effectRemove != null) {
                while (effectRemove.hasNext()) {
                    val g = effectRemove.next()
                    val getNameMole = recording?.newEffects?.effects?.get(g)
                    if (getNameMole?.name == "AUTOTUNE") {
                        effectRemove.remove()
                    }
                }
            }

        }
        updateStream()
    }

    /**
     * Runs only when a "BOLERO" key exists, then removes every entry named BOLERO. The removed
     * object is saved in boleroOld. The stream is not updated here; callers send one update after
     * all removals.
     */
    private fun removeEffectBolero() {
        val effect = onOffEffect("BOLERO")
        if (effect > 0) {
            val effectRemove = recording?.newEffects?.effects?.keys?.iterator()
            if (effectRemove != null) {
                while (effectRemove.hasNext()) {
                    val g = effectRemove.next()
                    val getNameMole = recording?.newEffects?.effects?.get(g)
                    if (getNameMole?.name == "BOLERO") {
                        boleroOld = getNameMole
                        effectRemove.remove()
                    }
                }
            }

        }
    }

    /**
     * Same as removeEffectBolero for LIVE, saving into liveOld; no stream update.
     */
    private fun removeEffectLive() {
        val effect = onOffEffect("LIVE")
        if (effect > 0) {
            val effectRemove = recording?.newEffects?.effects?.keys?.iterator()
            if (effectRemove != null) {
                while (effectRemove.hasNext()) {
                    val g = effectRemove.next()
                    val getNameMole = recording?.newEffects?.effects?.get(g)
                    if (getNameMole?.name == "LIVE") {
                        liveOld = getNameMole
                        effectRemove.remove()
                    }
                }
            }

        }
    }

    /**
     * Same as removeEffectBolero for REMIX, saving into remixOld; no stream update.
     */
    private fun removeEffectRemix() {
        val effect = onOffEffect("REMIX")
        if (effect > 0) {
            val effectRemove = recording?.newEffects?.effects?.keys?.iterator()
            if (effectRemove != null) {
                while (effectRemove.hasNext()) {
                    val g = effectRemove.next()
                    val getNameMole = recording?.newEffects?.effects?.get(g)
                    if (getNameMole?.name == "REMIX") {
                        remixOld = getNameMole
                        effectRemove.remove()
                    }
                }
            }

        }
    }

    /**
     * Same as removeEffectBolero for STUDIO, saving into studioOld; no stream update.
     */
    private fun removeEffectStudio() {
        val effect = onOffEffect("STUDIO")
        if (effect > 0) {
            val effectRemove = recording?.newEffects?.effects?.keys?.iterator()
            if (effectRemove != null) {
                while (effectRemove.hasNext()) {
                    val g = effectRemove.next()
                    val getNameMole = recording?.newEffects?.effects?.get(g)
                    if (getNameMole?.name == "STUDIO") {
                        studioOld = getNameMole
                        effectRemove.remove()
                    }
                }
            }
        }
    }

    /**
     * Unlike the other remove helpers, this one has no key check. It removes the first entry named
     * KARAOKE straight from the map and then stops.
     */
    private fun removeEffectKaraoke() {
        val keys = recording?.newEffects?.effects?.keys?.iterator()
        // A null recording or effects map skips the loop.
        while (keys != null && keys.hasNext()) {
            val key = keys.next()
            val audioEffect = recording?.newEffects?.effects?.get(key)
            if (audioEffect?.name == "KARAOKE") {
                karaokeOld = audioEffect
                recording?.newEffects?.effects?.remove(key)
                // The loop stops right after the map is changed, because the key iterator must not
                // advance after a direct remove.
                break
            }
        }
    }

    /**
     * Same as removeEffectBolero for SUPERBASS, saving into superBassOld; no stream update.
     */
    private fun removeEffectSuperBass() {
        val effect = onOffEffect("SUPERBASS")
        if (effect > 0) {
            val effectRemove = recording?.newEffects?.effects?.keys?.iterator()
            if (effectRemove != null) {
                while (effectRemove.hasNext()) {
                    val g = effectRemove.next()
                    val getNameMole = recording?.newEffects?.effects?.get(g)
                    if (getNameMole?.name == "SUPERBASS") {
                        superBassOld = getNameMole
                        effectRemove.remove()
                    }
                }
            }

        }
    }

    /**
     * Removes the voice changer and, unlike the main-effect helpers, always pushes a stream
     * update.
     */
    private fun removeEffectVoiceChange() {
        val effect = onOffEffect("VOICECHANGER")
        if (effect > 0) {
            val effectRemove = recording?.newEffects?.effects?.keys?.iterator()
            if (effectRemove != null) {
                while (effectRemove.hasNext()) {
                    val g = effectRemove.next()
                    val getNameMole = recording?.newEffects?.effects?.get(g)
                    if (getNameMole?.name == "VOICECHANGER") {
                        effectRemove.remove()
                    }
                }
            }

        }
        updateStream()
    }

    /**
     * Saves a draft: tears down playback, adjusts the type for migrated recordings, and either
     * sets statusOfProcessing to 6 when there is no recordingId or copies recordingIdNumber into
     * _id. It then calls saveRecordingDraft and finishes.
     */
    private fun saveDataForBack() {
        stopAndRemoveListener()
        if (recordingMigrate) {
            if (recording?.recordingType == RecordingTypes.AUDIO_RECORDING) {
                recording?.recordingType = RecordingTypes.AUDIO_RECORDING_OLD
            } else if (recording?.recordingType == RecordingTypes.VIDEO_RECORDING) {
                recording?.recordingType = RecordingTypes.VIDEO_RECORDING_OLD
            }
        }
        if (recording?.recordingId == null || recording?.recordingId.toString().isEmpty()) {
            recording?.statusOfProcessing = 6L
        } else {
            recording?._id = recording?.recordingIdNumber
        }
        KaraokeSdk.karaokeSDKRecordListener.saveRecordingDraft(recording)
        requireActivity().finish()
    }

    /**
     * Adds five tabs in a fixed order: volume, effect, denoise, auto-tune, voice change. The tab
     * listener receives the binding, so reordering the tabs changes which position each one has.
     */
    private fun setupTabLayout() = with(binding) {
        val customTabVolume = CustomTabEditRecordingBinding.inflate(
            LayoutInflater.from(
                requireActivity()
            )
        )
        customTabVolume.tvTextTab.text = getString(StringRes.edit_volume)
        customTabVolume.imgIconTab.setImageResource(DrawableIds.edit_volume_tabs)
        tabEffect.addTab(tabEffect.newTab().setCustomView(customTabVolume.root))

        val customTabEffectNormal = CustomTabEditRecordingBinding.inflate(
            LayoutInflater.from(
                requireActivity()
            )
        )
        customTabEffectNormal.tvTextTab.text = getString(StringRes.edit_effect_normal_tab)
        customTabEffectNormal.imgIconTab.setImageResource(DrawableIds.edit_effect_tabs)
        tabEffect.addTab(tabEffect.newTab().setCustomView(customTabEffectNormal.root))

        val customTabDenoise = CustomTabEditRecordingBinding.inflate(
            LayoutInflater.from(
                requireActivity()
            )
        )
        customTabDenoise.tvTextTab.text = getString(StringRes.edit_effect_denoise_tab)
        customTabDenoise.imgIconTab.setImageResource(DrawableIds.edit_denoise_tabs)
        tabEffect.addTab(tabEffect.newTab().setCustomView(customTabDenoise.root))

        val customTab11 = CustomTabEditRecordingBinding.inflate(
            LayoutInflater.from(
                requireActivity()
            )
        )
        customTab11.tvTextTab.text = getString(StringRes.edit_effect_autotune_tab_auto)
        customTab11.imgIconTab.setImageResource(DrawableIds.edit_autotune_tabs)
        tabEffect.addTab(tabEffect.newTab().setCustomView(customTab11.root))

        val customTab3 = CustomTabEditRecordingBinding.inflate(
            LayoutInflater.from(
                requireActivity()
            )
        )
        customTab3.tvTextTab.text = getString(StringRes.edit_effect_voicechange)
        customTab3.imgIconTab.setImageResource(DrawableIds.edit_voicechange_tabs)
        tabEffect.addTab(tabEffect.newTab().setCustomView(customTab3.root))

        binding.tabEffect.addOnTabSelectedListener(VolumeTabSelectedListener(binding))
    }

    /**
     * Shared by every auto-tune level handler when the tapped level's tick is already shown.
     */
    private fun showEffectAutoTuneWhenClick() {
        // 7 selects the auto-tune effect detail
        showEffectDetail(7)
    }

    // Shows the detail panel of the chosen effect type, refreshing it instead when it is already shown.
    private fun showEffectDetail(mTypeEffect: Int) {
        // INVISIBLE keeps the effect list's layout space while the detail panel covers it.
        binding.rlEffect.visibility = View.INVISIBLE
        binding.rlAddEffect.visibility = View.VISIBLE

        // Looks at the fragment already in the panel container. If it is the requested type it is
        // refreshed through initData; otherwise a new one replaces it.
        val fmEffect = (requireActivity() as EditActivity).supportFragmentManager.findFragmentById(ViewIds.rlAddEffect)
        when (mTypeEffect) {
            1 -> {
                if (fmEffect is KaraokeEffectFragment) {
                    fmEffect.initData {
                        removeEffectStudio()
                        removeEffectLive()
                        removeEffectSuperBass()
                        removeEffectBolero()
                        removeEffectRemix()
                    }
                } else {
                    // The new karaoke panel gets the recording, karaokeOld and five setters. Each
                    // setter writes one KARAOKE parameter as text and pushes the stream; the
                    // trailing lambda closes the panel.
                    val fm = (requireActivity() as EditActivity).supportFragmentManager.beginTransaction()
                    val fmOpenEffect = KaraokeEffectFragment(recording, true, karaokeOld,
                        { value ->
                            recording?.newEffects?.effects?.get("KARAOKE")?.parameters?.put("ECHO", "" + value)
                            // "" + value turns the number into the text stored in parameters. For
                            // example, 30 becomes "30".
                            updateStream()
                        },
                        { value ->
                            recording?.newEffects?.effects?.get("KARAOKE")?.parameters?.put("BASS", "" + value)
                            updateStream()
                        },
                        { value ->
                            recording?.newEffects?.effects?.get("KARAOKE")?.parameters?.put("TREBLE", "" + value)
                            updateStream()
                        },
                        { value ->
                            recording?.newEffects?.effects?.get("KARAOKE")?.parameters?.put("WARM", "" + value)
                            updateStream()
                        },
                        { value ->
                            recording?.newEffects?.effects?.get("KARAOKE")?.parameters?.put("THICK", "" + value)
                            updateStream()
                        }) {
                        hideEffectDetail()
                    }
                    fm.replace(ViewIds.rlAddEffect, fmOpenEffect)
                    fm.commit()
                }
            }
            2 -> {
                if (fmEffect is EffectStudioFragment) {
                    fmEffect.initData()
                } else {
                    // Uses the activity's supportFragmentManager without the EditActivity cast;
                    // karaoke reaches it through the cast.
                    val fm = requireActivity().supportFragmentManager.beginTransaction()
                    // user?.gender.toString() gives the text "null" when there is no user or
                    // gender.
                    val fmOpenEffect = EffectStudioFragment(recording, studioOld, user?.gender.toString(),
                        {
                            // The value from the studio panel is stored as given, with no text
                            // conversion.
                            recording?.newEffects?.effects?.get("STUDIO")?.parameters?.put("ECHO", it)
                            updateStream()
                        },
                        {
                            // The panel runs this lambda to clear the other five main effects; no
                            // stream update is sent here.
                            removeEffectKaraoke()
                            removeEffectLive()
                            removeEffectSuperBass()
                            removeEffectBolero()
                            removeEffectRemix()
                        },
                        {
                            recording?.newEffects?.effects?.get("STUDIO")?.parameters?.put("SEX", "MALE")
                            updateStream()
                        },
                        {
                            recording?.newEffects?.effects?.get("STUDIO")?.parameters?.put("SEX", "FEMALE")
                            updateStream()
                        },
                        {
                            recording?.newEffects?.effects?.get("STUDIO")?.parameters?.put("VOICETYPE", "LOW")
                            updateStream()
                        },
                        {
                            recording?.newEffects?.effects?.get("STUDIO")?.parameters?.put("VOICETYPE", "MID")
                            updateStream()
                        },
                        {
                            recording?.newEffects?.effects?.get("STUDIO")?.parameters?.put("VOICETYPE", "HIGH")
                            updateStream()
                        }) {
                        hideEffectDetail()
                    }
                    fm.replace(ViewIds.rlAddEffect, fmOpenEffect)
                    fm.commit()
                }
            }
            3 -> {
                if (fmEffect is EffectLiveFragment) {
                    fmEffect.initData()
                } else {
                    val fm = requireActivity().supportFragmentManager.beginTransaction()
                    // The first lambda clears the other main effects; the next five set ECHO,
                    // BASS, TREBLE, WARM and THICK on LIVE.
                    val fmOpenEffect = EffectLiveFragment(recording, liveOld,
                        {
                            removeEffectKaraoke()
                            removeEffectStudio()
                            removeEffectSuperBass()
                            removeEffectBolero()
                            removeEffectRemix()
                        },
                        {
                            recording?.newEffects?.effects?.get("LIVE")?.parameters?.put("ECHO", "" + it)
                            updateStream()
                        },
                        {
                            recording?.newEffects?.effects?.get("LIVE")?.parameters?.put("BASS", "" + it)
                            updateStream()
                        },
                        {
                            recording?.newEffects?.effects?.get("LIVE")?.parameters?.put("TREBLE", "" + it)
                            updateStream()
                        },
                        {
                            recording?.newEffects?.effects?.get("LIVE")?.parameters?.put("WARM", "" + it)
                            updateStream()
                        },
                        {
                            recording?.newEffects?.effects?.get("LIVE")?.parameters?.put("THICK", "" + it)
                            updateStream()
                        }
                    ) {
                        hideEffectDetail()
                    }
                    fm.replace(ViewIds.rlAddEffect, fmOpenEffect)
                    fm.commit()
                }
            }
            4 -> {
                if (fmEffect is SuperBassEffectFragment) {
                    fmEffect.initData()
                } else {
                    val fm = requireActivity().supportFragmentManager.beginTransaction()
                    // The first lambda clears the other main effects; the others set ECHO, BASS
                    // and TREBLE on SUPERBASS.
                    val fmOpenEffect = SuperBassEffectFragment(recording, superBassOld,
                        {
                            removeEffectKaraoke()
                            removeEffectStudio()
                            removeEffectLive()
                            removeEffectBolero()
                            removeEffectRemix()
                        },
                        {
                            recording?.newEffects?.effects?.get("SUPERBASS")?.parameters?.put("ECHO", "" + it)
                            updateStream()
                        },
                        {
                            recording?.newEffects?.effects?.get("SUPERBASS")?.parameters?.put("BASS", "" + it)
                            updateStream()
                        },
                        {
                            recording?.newEffects?.effects?.get("SUPERBASS")?.parameters?.put("TREBLE", "" + it)
                            updateStream()
                        }
                    ) {
                        hideEffectDetail()
                    }
                    fm.replace(ViewIds.rlAddEffect, fmOpenEffect)
                    fm.commit()
                }
            }
            5 -> {
                if (fmEffect is BoleroEffectFragment) {
                    fmEffect.initData()
                } else {
                    val fm = requireActivity().supportFragmentManager.beginTransaction()
                    // The first lambda clears the other main effects; the others set ECHO, BASS
                    // and TREBLE on BOLERO.
                    val fmOpenEffect = BoleroEffectFragment(recording, boleroOld,
                        {
                            removeEffectKaraoke()
                            removeEffectStudio()
                            removeEffectLive()
                            removeEffectSuperBass()
                            removeEffectRemix()
                        },
                        {
                            recording?.newEffects?.effects?.get("BOLERO")?.parameters?.put("ECHO", "" + it)
                            updateStream()
                        },
                        {
                            recording?.newEffects?.effects?.get("BOLERO")?.parameters?.put("BASS", "" + it)
                            updateStream()
                        },
                        {
                            recording?.newEffects?.effects?.get("BOLERO")?.parameters?.put("TREBLE", "" + it)
                            updateStream()
                        }
                    ) {
                        hideEffectDetail()
                    }
                    fm.replace(ViewIds.rlAddEffect, fmOpenEffect)
                    fm.commit()
                }
            }
            6 -> {
                if (fmEffect is EffectRemixFragment) {
                    fmEffect.initData()
                } else {
                    val fm = requireActivity().supportFragmentManager.beginTransaction()
                    // Besides ECHO, BASS and TREBLE, three lambdas switch FLANGERTYPE to
                    // SOFTFLANGER, CLASSICFLANGER or SLOWBASSFLANGER.
                    val fmOpenEffect = EffectRemixFragment(recording, remixOld,
                        {
                            removeEffectKaraoke()
                            removeEffectStudio()
                            removeEffectLive()
                            removeEffectSuperBass()
                            removeEffectBolero()
                        },
                        {
                            recording?.newEffects?.effects?.get("REMIX")?.parameters?.put("ECHO", "" + it)
                            updateStream()
                        },
                        {
                            recording?.newEffects?.effects?.get("REMIX")?.parameters?.put("BASS", "" + it)
                            updateStream()
                        },
                        {
                            recording?.newEffects?.effects?.get("REMIX")?.parameters?.put("TREBLE", "" + it)
                            updateStream()
                        },
                        {
                            recording?.newEffects?.effects?.get("REMIX")?.parameters?.put("FLANGERTYPE", "SOFTFLANGER")
                            updateStream()
                        },
                        {
                            recording?.newEffects?.effects?.get("REMIX")?.parameters?.put("FLANGERTYPE", "CLASSICFLANGER")
                            updateStream()
                        },
                        {
                            recording?.newEffects?.effects?.get("REMIX")?.parameters?.put("FLANGERTYPE", "SLOWBASSFLANGER")
                            updateStream()
                        }
                    ) {
                        hideEffectDetail()
                    }
                    fm.replace(ViewIds.rlAddEffect, fmOpenEffect)
                    fm.commit()
                }
            }
            7 -> {
                if (fmEffect is AutotuneFragment) {
                    fmEffect.initData()
                } else {
                    val fm = requireActivity().supportFragmentManager.beginTransaction()
                    // The first lambda requests the song's bpm and key for songId, and the result
                    // comes back through getBpmAndKeySongObserve. Both key lambdas write KEY, and
                    // the last three set VIBRATOLEVEL.
                    val fmOpenEffect = AutotuneFragment(recording,
                        {
                            editViewModel.getBpmAndKeySong(songId)
                        },
                        {
                            recording?.newEffects?.effects?.get("AUTOTUNE")?.parameters?.put("KEY", it)
                            updateStream()
                        },
                        {
                            recording?.newEffects?.effects?.get("AUTOTUNE")?.parameters?.put("KEY", it)
                            updateStream()
                        },
                        {
                            recording?.newEffects?.effects?.get("AUTOTUNE")?.parameters?.put("VIBRATOLEVEL", "LOW")
                            updateStream()
                        },
                        {
                            recording?.newEffects?.effects?.get("AUTOTUNE")?.parameters?.put("VIBRATOLEVEL", "MID")
                            updateStream()
                        },
                        {
                            recording?.newEffects?.effects?.get("AUTOTUNE")?.parameters?.put("VIBRATOLEVEL", "HIGH")
                            updateStream()
                        }
                    ) {
                        hideEffectDetail()
                    }
                    fm.replace(ViewIds.rlAddEffect, fmOpenEffect)
                    fm.commit()
                }
            }
            8 -> {
                // An open delay panel is left as it is, with no refresh.
                if (fmEffect is DelayEffectFragment) {

                } else {
                    val fm = requireActivity().supportFragmentManager.beginTransaction()
                    // Both callbacks only resend recording.newEffects; they change no values here.
                    val fmOpenEffect = DelayEffectFragment(recording,
                        {
                            updateStream()
                        },
                        {
                            updateStream()
                        }
                    ) {
                        hideEffectDetail()
                    }
                    fm.replace(ViewIds.rlAddEffect, fmOpenEffect)
                    fm.commit()
                }
            }
        }
        // Slides the panel to the top over 300 ms. Clearing the listener matters because
        // hideEffectDetail's listener stays on the animator and would hide the panel when this
        // animation ends.
        binding.rlAddEffect.animate()
            .setDuration(300)
            .x(0F)
            .y(0F)
            .setListener(null)
            .start()


    }

    /**
     * Sends the song and user as JSON strings to the mp4 link service.
     */
    private fun startGetMp4LinkService() {
        val params = HashMap<String, String>()
        params["song_json"] = GsonUtils.serialize(recording?.song)
        params["user_json"] = GsonUtils.serialize(user)
        RecordServiceHelper.startGetMp4LinkService(requireActivity(), params)
    }

    /**
     * The sync loop is stopped first so it does not read the player during teardown, then the
     * video and stream are stopped and both listeners dropped. onDestroy calls this again after
     * the publish and draft paths.
     */
    private fun stopAndRemoveListener(){
        sync2PlayerHandler.removeCallbacks(sync2PlayerRunnable)
        playLinkBeat.stopMp4()
        destroyStream()
        editRecordingStreamPlayer?.setStreamListener(null)
        playLinkBeat.customObjectListener = null
    }

    /**
     * Same flow as liveEffect with panel 2. A new studio effect gets SEX "MALE" when the gender is
     * null or exactly "MALE", and "FEMALE" for any other value; VOICETYPE is MID and ECHO is 50.
     */
    private fun studioEffect() {
        if (binding.tickStudioEffect.isVisible) {
            showEffectDetail(2)
            return
        }
        binding.tickKaraokeEffect.isVisible = false
        binding.tickStudioEffect.isVisible = true
        binding.tickLiveEffect.isVisible = false
        binding.tickRemixEffect.isVisible = false
        binding.tickSuperbassEffect.isVisible = false
        binding.tickBoleroEffect.isVisible = false
        var isAdded = false
        val keys = recording?.newEffects?.effects?.keys?.iterator()
        while (keys != null && keys.hasNext()) {
            val key = keys.next()
            val audioEffect = recording?.newEffects?.effects?.get(key)
            if (audioEffect?.name == "STUDIO") {
                isAdded = true
            }
        }
        if (!isAdded) {
            if (studioOld == null) {
                val audioEffect = AudioEffect()
                audioEffect.name = "STUDIO"
                audioEffect.type = "VOCAL"
                audioEffect.preset = "DEFAULT"
                if (user?.gender != null) {
                    if (user?.gender == "MALE") {
                        audioEffect.parameters["SEX"] = "MALE"
                    } else {
                        audioEffect.parameters["SEX"] = "FEMALE"
                    }
                } else {
                    audioEffect.parameters["SEX"] = "MALE"
                }
                audioEffect.parameters["VOICETYPE"] = "MID"
                audioEffect.parameters["ECHO"] = "50"
                recording?.newEffects?.effects?.put(audioEffect.name,audioEffect)
            } else {
                recording?.newEffects?.effects?.put(studioOld!!.name, studioOld!!)
            }
        }
        removeEffectKaraoke()
        removeEffectLive()
        removeEffectRemix()
        removeEffectSuperBass()
        removeEffectBolero()
        updateStream()
    }

    /**
     * Same flow as liveEffect with panel 4. The default super bass is BASS 40, TREBLE 0 and ECHO
     * 50.
     */
    private fun superBassEffect() {
        if (binding.tickSuperbassEffect.isVisible) {
            showEffectDetail(4)
            return
        }
        binding.tickKaraokeEffect.isVisible = false
        binding.tickStudioEffect.isVisible = false
        binding.tickLiveEffect.isVisible = false
        binding.tickRemixEffect.isVisible = false
        binding.tickSuperbassEffect.isVisible = true
        binding.tickBoleroEffect.isVisible = false
        var isAdded = false
        val keys = recording?.newEffects?.effects?.keys?.iterator()
        while (keys != null && keys.hasNext()) {
            val key = keys.next()
            val audioEffect = recording?.newEffects?.effects?.get(key)
            if (audioEffect?.name == "SUPERBASS") {
                isAdded = true
            }
        }
        if (!isAdded) {
            if (superBassOld == null) {
                val audioEffect = AudioEffect()
                audioEffect.name = "SUPERBASS"
                audioEffect.type = "VOCAL"
                audioEffect.preset = "DEFAULT"
                audioEffect.parameters["BASS"] = "40"
                audioEffect.parameters["TREBLE"] = "0"
                audioEffect.parameters["ECHO"] = "50"
                recording?.newEffects?.effects?.put(audioEffect.name, audioEffect)
            } else {
                recording?.newEffects?.effects?.put(superBassOld!!.name, superBassOld!!)
            }
        }
        removeEffectKaraoke()
        removeEffectStudio()
        removeEffectRemix()
        removeEffectLive()
        removeEffectBolero()
        updateStream()
    }

    /**
     * Resends the full effects map from the player's current frame. Before the player exists
     * positionFrame is null and nothing is sent.
     */
    internal fun updateStream() {
        var positionFrame = editRecordingStreamPlayer?.positionFrame
        if (positionFrame != null) {
            editRecordingStreamPlayer?.changeStream(positionFrame.toLong(),true,recording?.newEffects)
        }
    }

    /**
     * Three cases. A non-empty onlineVocalUrl is checked online. Otherwise a non-empty local vocal
     * file is uploaded with progress shown. If neither exists, an error is shown and the activity
     * closes. The results arrive through the observers in subscribeUI.
     */
    internal fun uploadFileVocal() {
        if (recording?.onlineVocalUrl != null && recording?.onlineVocalUrl.toString().isNotEmpty()) {
            editViewModel.checkOnlineFileVocal(recording?.onlineVocalUrl.toString())
        } else if (File(recording?.vocalUrl.toString()).exists() && File(recording?.vocalUrl.toString()).length() > 0L) {
            // progress callback may arrive off the main thread
            editViewModel.uploadFileVocal(requireActivity(), recording?.vocalUrl) { progress: Int ->
                requireActivity().runOnUiThread {
                    binding.statusConvert.text = getString(StringRes.msg_info_uploading) + progress
                }
            }
        } else {
            // Without any usable vocal the editor cannot start, so it closes right away.
            DisplayUtils.displayMessage(requireActivity(), getString(StringRes.msg_error_vocal_is_not_existed))
            requireActivity().finish()
        }
    }

    /**
     * Adds VOICECHANGER with the given TYPE, or changes TYPE on the existing entry, then pushes
     * the stream.
     */
    private fun voiceChangeEffect(typeVoice: String) {
        var isAdded = false
        val keys = recording?.newEffects?.effects?.keys?.iterator()
        while (keys != null && keys.hasNext()) {
            val key = keys.next()
            val audioEffect = recording?.newEffects?.effects?.get(key)
            if (audioEffect?.name == "VOICECHANGER") {
                isAdded = true
            }
        }
        if (!isAdded) {
            val audioEffect = AudioEffect()
            audioEffect.name = "VOICECHANGER"
            audioEffect.type = "VOCAL"
            audioEffect.preset = "DEFAULT"
            audioEffect.parameters["TYPE"] = typeVoice
            recording?.newEffects?.effects?.put(audioEffect.name, audioEffect)
        } else {
            recording?.newEffects?.effects?.get("VOICECHANGER")?.parameters?.put("TYPE", typeVoice)
        }
        updateStream()
    }

    /**
     * Ticks first, then stores the type and updates the stream; voiceChangeOldPerson,
     * voiceChangeFemale2Male and voiceChangeBaby follow the same order.
     */
    private fun voiceChangeMale2Female() {
        male2FemaleSelect()
        voiceChangeEffect("MALE2FEMALE")
    }

    /**
     * Removing the voice changer also pushes a stream update.
     */
    private fun voiceChangeNone() {
        voiceChangeNoneSelect()
        removeEffectVoiceChange()
    }

    private fun voiceChangeNoneSelect() {
        binding.tickVoiceChangeNone.isVisible = true
        binding.tickBaby.isVisible = false
        binding.tickOldPerson.isVisible = false
        binding.tickFemale2Male.isVisible = false
        binding.tickMale2Female.isVisible = false
    }

    private fun voiceChangeOldPerson() {
        oldPersonSelect()
        voiceChangeEffect("OLDPERSON")
    }

    private fun voiceChangeFemale2Male() {
        female2MaleSelect()
        voiceChangeEffect("FEMALE2MALE")
    }

    private fun voiceChangeBaby() {
        babySelect()
        voiceChangeEffect("BABY")
    }

    /**
     * Gives the base class the inflater used to create this fragment's binding.
     */
    override val bindingInflater: (LayoutInflater) -> FragmentEditBinding get() {
        return FragmentEditBinding::inflate
    }

    /**
     * The order matters: the receiver is registered before any conversion broadcast can arrive,
     * the views are filled from the recording, and the exit buttons stay disabled until
     * initEditRecordingStream enables them.
     */
    override fun initViews() {
        // Registered for the fragment's lifetime and unregistered in onDestroy, so the two calls
        // must stay paired. RECEIVER_NOT_EXPORTED limits delivery to this app's own broadcasts.
        activity?.registerReceiver(editReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
        // Toggling the trigger starts the server domain request watched in subscribeUI.
        editViewModel.getBestServerDomainTrigger.toggle()
        setupTabLayout()
        bindRecordingValue()
        handleOnClick()
        loadImageEffect()
        bindValueEffect()
        binding.apply {
            lnProcessButton.isEnabled = false
            btnBack.isEnabled = false
            lnBack.isEnabled = false
            // An existing vocal file is converted by the record service first; otherwise the screen is set up directly.
            if (RecordingFiles.checkFileExists(recording?.onlineVocalUrl)) {
                // The service gets the vocal path and the onlineVocalUrl path. The
                // "finish_convert_audio" broadcast then continues the setup in editReceiver.
                val mapParamData = HashMap<String, String>()
                mapParamData["vocal"] = recording?.vocalUrl.toString()
                mapParamData["pcmVocal"] = recording?.onlineVocalUrl.toString()
                RecordServiceHelper.startRecordService(
                    requireActivity(),
                    "convert_audio",
                    mapParamData
                )
            } else {
                initScreen()
            }
        }
    }

    /**
     * Injection runs before onCreate, so everything it provides is ready before the view model is
     * first used.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        AppComponentHolder.appComponent.inject(this)
    }

    /**
     * The host must be an EditActivity, since all three values are read through that cast. songId
     * uses videoId when present, otherwise _id as text, so both missing gives "null".
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        recording = (requireActivity() as EditActivity).recording
        recordingMigrate = (requireActivity() as EditActivity).recordingMigrate
        songId = recording?.song?.videoId ?: recording?.song?._id.toString()
        user = (requireActivity() as EditActivity).user
        playLinkBeat = VideoPlayer(requireActivity())
    }

    /**
     * Playback and the stream are torn down before the receiver registered in initViews is
     * removed.
     */
    override fun onDestroy() {
        stopAndRemoveListener()
        super.onDestroy()
        activity?.unregisterReceiver(editReceiver)
    }

    /**
     * An upload Success stores the response text as onlineVocalUrl, saves the recording and starts
     * the stream. Every other upload state is ignored.
     */
    override fun subscribeUI() {
        editViewModel.uploadFileObserve.observe(this) {
            it.run {
                when (this) {
                    is Resource.Success -> {
                        val vocalUrl = data.string()
                        recording?.onlineVocalUrl = vocalUrl
                        KaraokeSdk.karaokeSDKRecordListener.saveRecording(recording)
                        initEditRecordingStream()
                    }
                    else -> {}
                }
            }
        }
        // Only this observer uses the view lifecycle; the others follow the fragment's own
        // lifecycle.
        editViewModel.getBestServerDomain.observe(viewLifecycleOwner) { result ->
            handleNetworkResult(
                result,
                success = ServerDomainCallback(this),
                fail = EmptyServerDomainCallback
            )
        }

        editViewModel.getBpmAndKeySongObserve.observe(this) {
            handleNetworkResult(
                result = it,
                success = SongInfoCallback(this),
                fail = EmptySongInfoCallback
            )
        }

        editViewModel.getYtMp3LinkObserve.observe(this) {
            handleNetworkResult(
                result = it,
                success = StreamCreateCallback(this),
                fail = EmptyStreamCreateCallback
            )
        }

        // Unlike the other three, a failed online vocal check has its own handler instead of an
        // empty callback.
        editViewModel.checkOnlineVocalUrlObserve.observe(this) {
            handleNetworkResult(
                result = it,
                success = InitStreamCallback(this),
                fail = UploadVocalCallback(this)
            )
        }
    }
}
