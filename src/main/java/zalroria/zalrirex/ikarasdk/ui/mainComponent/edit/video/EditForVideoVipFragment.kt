/*
 * Edits a video karaoke recording: it makes sure the vocal track is online, opens a StreamPlayer
 * that writes the effect-processed mix into a local wav file, and plays that file under the
 * recorded video through ExoVideoPlayer, optionally beside a second video. Startup runs onAttach,
 * onCreate, initViews, then initScreen, uploadFileVocal, the view-model observers and
 * initEditRecordingStream. After the stream reports READY, a main-thread Runnable polls every 100
 * ms to sync buffering, labels, seek bar and side video. Effect taps edit
 * recording.newEffects.effects in place and call updateStream to restart the stream at the current
 * frame.
 */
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
import android.widget.RelativeLayout
import app.res.AppDimens
import android.content.IntentFilter
import app.res.DrawableIds
import app.common.animation.RecordingFiles
import kotlin.math.roundToInt
import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar
import android.util.Log
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import app.stream.dto.StreamStatus
import app.common.animation.DisplayUtils
import java.io.File
import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.MotionEvent
import androidx.core.view.isVisible
import app.res.StringResources
import app.constants.RecordingTypes
import app.live.dialog.ConfirmDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import kotlinx.coroutines.GlobalScope
import android.view.LayoutInflater
import app.ui.binding.CustomTabEditRecordingBinding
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
import javax.inject.Inject
import android.os.Bundle
import androidx.core.content.ContextCompat
import app.res.ColorRes
import app.data.firebase.Resource
import app.player.exo.MixVideoListener
import okhttp3.ResponseBody
import java.util.HashMap
import kotlin.math.max

/**
 * Fragment hosted by EditActivity, whose recording, migration flag and user it copies in onCreate;
 * it casts requireActivity() to EditActivity in several places, so hosting it in any other
 * activity throws ClassCastException. All effect edits go into the one shared Recording object,
 * and everything that leaves the screen goes through stopAndRemoveListener before finishing the
 * activity.
 */
class EditForVideoVipFragment : BaseFragment<FragmentEditBinding>() {
    /**
     * These numbers are the same values that showEffectDetail switches on to pick a settings
     * panel, but the shown callers pass the literal numbers (1 to 8) rather than these names.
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
     * Path of the wav file created in initEditRecordingStream with the current time in
     * milliseconds as its name; the same path is given to StreamPlayer to write into and to
     * mixVideoPlayer.prepareStreamVideo to read from.
     */
    private var pcmPath: String? = null

    /**
     * Read from spUtils.getBestServerDomain when the stream is initialised and passed as the last
     * argument of setStreamListener; it stays null until initEditRecordingStream runs.
     */
    private var localServerDomain: String? = null

    private var user: User? = null

    /**
     * Set in onCreate to the song's videoId when present, else to the song's _id; because both go
     * through toString(), a missing song gives the text "null" rather than a Kotlin null. It
     * selects the solo beat file and is sent to getBpmAndKeySong.
     */
    var songId: String = ""

    /**
     * Copied from EditActivity in onCreate. It chooses which variant of the beat-file lookup
     * RecordingFiles uses, and on exit it turns AUDIO_RECORDING and VIDEO_RECORDING types into
     * their _OLD counterparts.
     */
    private var recordingMigrate: Boolean = false

    /**
     * Last raw server timecode reported by onUpdateBufferSeekbar; the shown code writes it but
     * reads only the derived miliBuffer.
     */
    private var packageBuffer: Long = 0L

    /**
     * The one recording being edited. Every effect method mutates its newEffects.effects map
     * directly, and the same object is handed to the effect panels, the stream player and the SDK
     * listener when saving.
     */
    var recording: Recording? = null

    private val editViewModel: EditViewModel by viewModels { factory }

    /**
     * Highest meter value seen so far in updateRealVolume; it is only ever raised, so once the
     * colour turns yellow or red it stays that way for the life of the fragment.
     */
    private var maxVolume: Float = 0f

    /**
     * Receives progress and completion broadcasts from the conversion service that initViews may
     * start; it is registered in initViews and unregistered in onDestroy.
     */
    private val editReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // The two progress actions append the percent_compress extra, read as a long
            // defaulting to 0, after a localised prefix; a missing extra therefore shows 0.
            when (intent?.action) {
                "update_compress_audio" ->
                    binding.statusConvert.text = StringBuilder().append(getString(StringRes.msg_info_mixfile_audio)).append(intent.getLongExtra("percent_compress", 0)).toString()

                "update_compress_video" ->
                    binding.statusConvert.text = StringBuilder().append(getString(StringRes.msg_info_mixfile_video)).append(intent.getLongExtra("percent_compress", 0)).toString()

                "finish_convert_audio_and_video" -> {
                    // Clearing the online vocal URL makes uploadFileVocal (reached through
                    // initScreen) upload the local vocal again, and the converted output becomes
                    // the local video that prepareStreamVideo will later play.
                    recording?.onlineVocalUrl = null
                    recording?.localVideoUrl = mixVideoUrl

                    // The recording is saved and the service stopped before initScreen so that the
                    // next step starts from the stored, converted state.
                    KaraokeSdk.karaokeSDKRecordListener.saveRecording(recording)
                    RecordServiceHelper.stopRecordService(requireActivity())
                    initScreen()
                }

            }
        }
    }

    /**
     * Marks that the playhead has reached a chunk the stream has not yet written; together with
     * timeFirstLoadSlow it lets the sync loop wait 3000 ms before restarting the stream.
     */
    var isFirstTimeLoadSlow = false

    /**
     * Time in milliseconds when the current slow stretch was first seen; only meaningful while
     * isFirstTimeLoadSlow is true.
     */
    var timeFirstLoadSlow: Long = 0L

    /**
     * A tap on the level that is already ticked opens the autotune settings panel instead of
     * reapplying it; otherwise the tick moves and the HIGH level is written into the effect map
     * and the stream restarts. Low, Mid and SuperHigh follow the same rule.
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
     * Only moves the autotune tick; it does not touch the effect map, which is why bindValueEffect
     * can reuse it to restore the UI from saved effects without restarting the stream.
     */
    private fun autoTuneHighSelect() {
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

    /**
     * Unlike the other levels, None has no second-tap panel: every tap resets the tick and removes
     * any AUTOTUNE entry, and removeEffectAutoTune restarts the stream even when nothing was
     * removed.
     */
    private fun autoTuneNone() {
        autoTuneNoneSelect()
        removeEffectAutoTune()
    }

    /**
     * The six *Old fields keep the last removed instance of each exclusive style effect, saved by
     * the matching removeEffectX method. Selecting that style again puts the saved instance back
     * with its tuned parameters instead of fresh defaults, and the same object is passed to the
     * style's settings panel.
     */
    private var karaokeOld: AudioEffect? = null

    private var studioOld: AudioEffect? = null

    private var liveOld: AudioEffect? = null

    private var superBassOld: AudioEffect? = null

    private var boleroOld: AudioEffect? = null

    private var remixOld: AudioEffect? = null

    /**
     * Settings store taken from the app component at construction; it supplies the best server
     * domain and the package name given to ExoVideoPlayer.
     */
    var spUtils: SettingsStore = AppComponentHolder.appComponent.spUtils

    /**
     * Playback position in milliseconds that the server has buffered up to, computed in
     * onUpdateBufferSeekbar; 0 means no report yet and disables the 10 second gap check in the
     * sync loop.
     */
    var miliBuffer: Long = 0L

    /**
     * Buffer position remembered when the stream was paused for being too far from the playhead;
     * the loop resumes the stream once the playhead comes within 5000 ms of it, then resets this
     * to 0.
     */
    var lastMiliBuffer: Long = 0L

    /**
     * True while the stream is paused because of the buffer gap; a user seek clears it so the
     * check starts over from the new position.
     */
    var isWrite10s : Boolean = false

    /**
     * Created in onCreate; it plays the local video with the audio taken from the pcmPath wav file
     * and is the clock the sync loop follows.
     */
    lateinit var mixVideoPlayer: ExoVideoPlayer

    /**
     * Null before initEditRecordingStream and again after destroyStream; the sync loop stops
     * rescheduling itself as soon as it sees null.
     */
    var editRecordingStreamPlayer: StreamPlayer? = null

    /**
     * Holds only "BUFFERING" or "PLAYING"; it starts as BUFFERING so the first ticks wait for data
     * ahead of the playhead.
     */
    var statusPlayer : String = "BUFFERING"

    /**
     * Read lazily by the viewModels delegate of editViewModel, so it has to be assigned before
     * editViewModel is first accessed or the lateinit read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Player for the second video at subVideoUrl, created in onCreate; the sync loop keeps it
     * within 1000 ms of mixVideoPlayer.
     */
    lateinit var playLinkBeat: VideoPlayer

    /**
     * Output path for the conversion service, set in initViews; the finish broadcast copies it
     * into recording.localVideoUrl.
     */
    var mixVideoUrl : String? = null

    /**
     * Bound to the main looper so the sync Runnable can update views directly.
     */
    val sync2PlayerHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Time of the last keep-alive sent to the stream player, set when the stream becomes READY and
     * then at most every 60 seconds.
     */
    var lastDoNothing: Long =  0L

    /**
     * Polling loop started 500 ms after the stream reports READY and rescheduled every 100 ms.
     * Each tick sends a keep-alive, decides between BUFFERING and PLAYING from the stream's
     * per-chunk status list, restarts a stalled stream, refreshes time labels and the seek bar,
     * pulls the side video back into sync, and pauses or resumes the stream when the server buffer
     * is far from the playhead.
     */
    var sync2PlayerRunnable = object :Runnable{
        override fun run() {

            // The keep-alive check runs before the null check, so a tick with no stream player
            // still updates lastDoNothing but calls nothing.
            if (Date().time -lastDoNothing> 60_000){
                lastDoNothing =  Date().time
                editRecordingStreamPlayer?.doNothing()
            }


            // Removing callbacks and returning before postDelayed ends the loop for good once
            // destroyStream has cleared the player.
            if (editRecordingStreamPlayer == null) {
                sync2PlayerHandler.removeCallbacks(this)
                return
            }

            binding.run {
                // the playhead's chunk, read once: the sound card moves it while this runs
                val chunk = mixVideoPlayer.getCurrentPositionPCM() / 4096
                // check trạng thái player
                if (statusPlayer == "BUFFERING"){
                    // While buffering, the tick looks 215 chunks ahead of the playhead and
                    // switches to PLAYING only when that entry equals the player's hashCode, the
                    // marker for a chunk written by the current stream. Example: chunk 10 checks
                    // index 225; if the list has 225 or fewer entries the index is out of range
                    // and playback is allowed at once.
                    if (chunk + 215 < editRecordingStreamPlayer?.statusFileArrayList?.size!!) {
                        if (editRecordingStreamPlayer?.statusFileArrayList!![chunk + 215] == editRecordingStreamPlayer?.hashCode){
                            statusPlayer = "PLAYING"
                        }else{
                            binding.progressBarFirst.visibility = View.VISIBLE
                        }
                    }else{
                        statusPlayer = "PLAYING"
                    }

                }

                // In PLAYING the current chunk itself is checked. The first missing chunk stamps
                // the time; if it is still missing more than 3000 ms later, state falls back to
                // BUFFERING and the stream restarts from that chunk with the current effects. Any
                // ready chunk, or a playhead past the list, clears the slow flag.
                if (statusPlayer == "PLAYING"){
                    binding.progressBarFirst.visibility = View.GONE

                    updateRealVolume(mixVideoPlayer.realVolume)

                    if (chunk < editRecordingStreamPlayer?.statusFileArrayList?.size!!) {
                        if (editRecordingStreamPlayer?.statusFileArrayList?.get(chunk) != editRecordingStreamPlayer?.hashCode) {
                            if (!isFirstTimeLoadSlow) {
                                isFirstTimeLoadSlow = true
                                timeFirstLoadSlow = Date().time
                            }
                            if (Date().time - timeFirstLoadSlow>3000) {
                                statusPlayer = "BUFFERING"
                                if (editRecordingStreamPlayer != null) {
                                    editRecordingStreamPlayer?.changeStream(
                                        chunk.toLong(),
                                        true,
                                        recording?.newEffects
                                    )
                                }
                            }

                        }else{
                            isFirstTimeLoadSlow = false
                        }
                    }else{
                        isFirstTimeLoadSlow = false
                    }


                }



                // Labels and seek bar are refreshed from mixVideoPlayer every tick, so they follow
                // playback even while the user is not touching them.
                val duration = AppUtils.convertMilisecond2String(mixVideoPlayer.getDuration())
                val position = AppUtils.convertMilisecond2String(mixVideoPlayer.getCurrentPosition())
                durationEdit.text = duration
                currentPositionEdit.text = position

                seekBarEdit.setProgress(mixVideoPlayer.getCurrentPosition())
                seekBarEdit.setMax(mixVideoPlayer.getDuration())
                // The side video is only corrected when it drifts by more than 1000 ms, which
                // avoids seeking it on every 100 ms tick.
                if (recording?.subVideoUrl != null && playLinkBeat.isPlayingMp4()){
                    if (abs(playLinkBeat.getCurrentPositionMp4() - mixVideoPlayer.getCurrentPosition() ) > 1000){
                        playLinkBeat.seekToMp4(mixVideoPlayer.getCurrentPosition())
                    }

                }
                // Example: miliBuffer 20000 and playhead 8000 gives a gap of 12000 > 10000, so the
                // stream pauses and 20000 is remembered. When the playhead reaches 16000 the gap
                // is 4000 < 5000 and the stream resumes through changeStream(-1, false, ...). The
                // else branch is only checked when the pause condition is false.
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
            // Rescheduling at the end means a tick that throws stops the loop; the 100 ms period
            // sets the sync resolution.
            sync2PlayerHandler.postDelayed(this, 100)
        }

    }

    /**
     * Looks for an existing AUTOTUNE effect by its name field. If none exists, one is created with
     * KEY Auto and VIBRATOLEVEL LOW plus the requested level and stored under its name; otherwise
     * only AUTOTUNELEVEL is replaced, through the key "AUTOTUNE", so KEY and vibrato chosen in the
     * panel survive. The stream always restarts afterwards.
     */
    private fun autoTuneEffect(autoTuneLevel: String) {

        // kiểm tra hiệu ứng cũ có chưa
        var check = false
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
            recording?.newEffects?.effects?.put(auto.name, auto)
        }else{
            recording?.newEffects?.effects?.get("AUTOTUNE")?.parameters?.put("AUTOTUNELEVEL", autoTuneLevel)
        }

        updateStream()

    }

    /**
     * Only moves the tick to None; the effect map is changed by removeEffectAutoTune.
     */
    private fun autoTuneNoneSelect() {
        binding.apply {
            tickAutoTuneNone.visibility = View.VISIBLE
            tickAutoTuneLow.visibility = View.GONE
            tickAutoTuneMid.visibility = View.GONE
            tickAutoTuneHigh.visibility = View.GONE
            tickAutoTuneVeryHigh.visibility = View.GONE
        }
    }

    private fun autoTuneVeryHighSelect() {
        binding.apply {
            tickAutoTuneNone.visibility = View.GONE
            tickAutoTuneLow.visibility = View.GONE
            tickAutoTuneMid.visibility = View.GONE
            tickAutoTuneHigh.visibility = View.GONE
            tickAutoTuneVeryHigh.visibility = View.VISIBLE
        }
    }

    /**
     * Writes the level as "SUPERHIGH", the same string bindValueEffect maps back to the VeryHigh
     * tick.
     */
    private fun autoTuneSuperHigh() {
        when {
            binding.tickAutoTuneVeryHigh.visibility == View.VISIBLE -> showEffectAutoTuneWhenClick()
            else -> {
                autoTuneVeryHighSelect()
                autoTuneEffect("SUPERHIGH")
            }
        }
    }

    /**
     * Tick-only helper shared by the voice-change click handler and bindValueEffect; the effect
     * itself is written by voiceChangeEffect.
     */
    private fun babySelect() {
        binding.apply {
            tickVoiceChangeNone.visibility = View.GONE
            tickBaby.visibility = View.VISIBLE
            tickOldPerson.visibility = View.GONE
            tickMale2Female.visibility = View.GONE
            tickFemale2Male.visibility = View.GONE
        }
    }

    /**
     * Bolero is one of six mutually exclusive style effects (karaoke, studio, live, super bass,
     * bolero, remix). Selecting it adds the bolero entry if absent, either fresh with BASS 0,
     * TREBLE 0, ECHO 60 or the saved boleroOld, then removes the other five, each of which is
     * saved into its own *Old field, and restarts the stream once.
     */
    private fun boleroEffect() {
        binding.apply {
            // A second tap on the already selected effect opens its detail settings
            if (tickBoleroEffect.visibility == View.VISIBLE) {
                showEffectDetail(5)
            } else {
                tickKaraokeEffect.visibility = View.GONE
                tickStudioEffect.visibility = View.GONE
                tickLiveEffect.visibility = View.GONE
                tickRemixEffect.visibility = View.GONE
                tickSuperbassEffect.visibility = View.GONE
                tickBoleroEffect.visibility = View.VISIBLE
                var check = false
                // The presence check compares each entry's name field rather than its key, so an
                // entry stored under a different key but named BOLERO still counts.
                recording?.newEffects?.effects?.keys?.iterator()?.let {
                    while (it.hasNext()) {
                        val key = it.next()
                        if (recording?.newEffects?.effects?.get(key)?.name == "BOLERO") {
                            check = true
                        }
                    }
                }

                if (!check) {
                    if (boleroOld == null) {
                        val audioEffect = AudioEffect().apply {
                            name = "BOLERO"
                            type = "VOCAL"
                            preset = "DEFAULT"
                            parameters["BASS"] = "0"
                            parameters["TREBLE"] = "0"
                            parameters["ECHO"] = "60"
                        }
                        recording?.newEffects?.effects?.put(audioEffect.name, audioEffect)

                    } else {
                        boleroOld?.let {
                            recording?.newEffects?.effects?.put(it.name, it)
                        }
                    }

                }

                // Removal happens after adding so the newly chosen style is never one of those
                // removed; the removers do not restart the stream, which is left to the single
                // updateStream call below.
                removeEffectKaraoke()
                removeEffectStudio()
                removeEffectRemix()
                removeEffectLive()
                removeEffectSuperBass()
                updateStream()
            }
        }
    }

    /**
     * Resets the tick to None and removes any DENOISE entry; removeEffectDeNoise restarts the
     * stream even if nothing was removed.
     */
    private fun deNoiseNone() {
        deNoiseNoneSelect()
        removeEffectDeNoise()
    }

    private fun deNoiseNoneSelect() {
        binding.apply {
            tickDenoiseNone.visibility = View.VISIBLE
            tickDenoiseLow.visibility = View.GONE
            tickDenoiseMid.visibility = View.GONE
            tickDenoiseHigh.visibility = View.GONE
        }
    }

    /**
     * Creates a DENOISE effect with START 0 and the given level when none is present by name,
     * otherwise replaces only DENOISELEVEL on the entry stored under the key "DENOISE"; the stream
     * restarts either way.
     */
    private fun deNoiseEffect(deNoiseLevel: String) {
        var check = false
        recording?.newEffects?.effects?.keys?.iterator()?.let {
            while (it.hasNext()) {
                val key = it.next()
                if (recording?.newEffects?.effects?.get(key)?.name == "DENOISE") {
                    check = true
                }
            }
        }
        if (!check) {
            val audioEffect = AudioEffect().apply {
                name = "DENOISE"
                type = "VOCAL"
                preset = "DEFAULT"
                parameters["START"] = "0"
                parameters["DENOISELEVEL"]  = deNoiseLevel
            }

            recording?.newEffects?.effects?.put(audioEffect.name, audioEffect)
        }
        else
        {
            recording?.newEffects?.effects?.get("DENOISE")?.parameters?.let {
                it["DENOISELEVEL"]  = deNoiseLevel
            }
        }
        updateStream()
    }

    /**
     * Denoise levels have no second-tap panel, so tapping the ticked level again writes the same
     * level and restarts the stream anyway. Mid and High behave the same.
     */
    private fun deNoiseLow() {
        deNoiseLowSelect()
        deNoiseEffect("LOW")
    }

    private fun deNoiseLowSelect() {
        binding.apply {
            tickDenoiseNone.visibility = View.GONE
            tickDenoiseLow.visibility = View.VISIBLE
            tickDenoiseMid.visibility = View.GONE
            tickDenoiseHigh.visibility = View.GONE
        }
    }

    private fun deNoiseMid() {
        deNoiseMidSelect()
        deNoiseEffect("MID")
    }

    private fun deNoiseMidSelect() {
        binding.apply {
            tickDenoiseNone.visibility = View.GONE
            tickDenoiseLow.visibility = View.GONE
            tickDenoiseMid.visibility = View.VISIBLE
            tickDenoiseHigh.visibility = View.GONE
        }
    }

    private fun deNoiseHigh() {
        deNoiseHighSelect()
        deNoiseEffect("HIGH")
    }

    private fun deNoiseHighSelect() {
        binding.apply {
            tickDenoiseNone.visibility = View.GONE
            tickDenoiseLow.visibility = View.GONE
            tickDenoiseMid.visibility = View.GONE
            tickDenoiseHigh.visibility = View.VISIBLE
        }
    }

    /**
     * Fills the volume tab from the recording: it places the 100% markers, sets both bars to a 0
     * to 150 range, loads beat and vocal values, and ticks whichever style effects are present in
     * the map.
     */
    private fun bindRecordingValue() {
        binding.apply {
            // Measuring with a 0 spec (unspecified) makes measuredWidth available before layout
            // has run, which the marker position below depends on.
            beatVolume.measure(0, 0)
            val size = AppUtils.getSize(requireActivity())!!
            // Integer arithmetic: with a 1080 px wide screen, a 200 px measured label and dp_40
            // resolving to 120 px, (1080 - 200 - 120) / 3 * 2 = 760 / 3 * 2 = 253 * 2 = 506.
            val mMargin = (size.x -
                    beatVolume.measuredWidth -
                    resources.getDimension(AppDimens.dp_40).toInt()) / 3 * 2


            // Horizontal position of the 100% marker on the volume bars
            val pointArea = resources.getDimension(AppDimens.dp_20).toInt() + beatVolume.measuredWidth +
                    mMargin
            // Both 100% markers get the same left margin, so they line up across the beat and
            // vocal rows.
            val paramLine100Beat  = line100Beat.layoutParams as RelativeLayout.LayoutParams
            paramLine100Beat.setMargins(pointArea, 0, 0, 0)
            line100Beat.layoutParams = paramLine100Beat

            val paramLine100Vocal  = line100Vocal.layoutParams as RelativeLayout.LayoutParams
            paramLine100Vocal.setMargins(pointArea, 0, 0, 0)
            line100Vocal.layoutParams = paramLine100Vocal

            // A maximum of 150 lets the user push either volume half again above the 100 marker.
            seekBarBeatVolume.max = 150
            seekBarVocalVolume.max = 150

            // The beat value is shown as stored. For vocal, the example 27 gives (0.27)^(1/3) *
            // 100 ≈ 64.6, truncated to 64, while 100 stays 100. Both reads use !!, so a newEffects
            // without beatVolume or vocalVolume throws here.
            if (recording?.newEffects != null) {
                seekBarBeatVolume.progress = recording?.newEffects?.beatVolume!!
                txtBeatVolume.text = recording?.newEffects?.beatVolume.toString()
                // Vocal volume is shown on a cube-root scale
                seekBarVocalVolume.progress = (Math.pow((recording?.newEffects?.vocalVolume!! / 100.0),
                        1.0 / 3.0) * 100).toInt()
                txtVocalVolume.text = (Math.pow((recording?.newEffects?.vocalVolume!! / 100.0),
                        1.0 / 3.0) * 100).toInt().toString()
            } else {
                txtBeatVolume.text = "100"
                txtVocalVolume.text = "100"
            }

            when {
                onOffEffect("LIVE") > 0 -> tickLiveEffect.visibility = View.VISIBLE
                else -> tickLiveEffect.visibility = View.GONE
            }

            when {
                onOffEffect("KARAOKE") > 0 -> tickKaraokeEffect.visibility = View.VISIBLE
                else -> tickKaraokeEffect.visibility = View.GONE
            }

            when {
                onOffEffect("STUDIO") > 0 -> tickStudioEffect.visibility = View.VISIBLE
                else -> tickStudioEffect.visibility = View.GONE
            }

            when {
                onOffEffect("BOLERO") > 0 -> tickBoleroEffect.visibility = View.VISIBLE
                else -> tickBoleroEffect.visibility = View.GONE
            }

            when {
                onOffEffect("SUPERBASS") > 0 -> tickSuperbassEffect.visibility = View.VISIBLE
                else -> tickSuperbassEffect.visibility = View.GONE
            }

            when {
                onOffEffect("REMIX") > 0 -> tickRemixEffect.visibility = View.VISIBLE
                else -> tickRemixEffect.visibility = View.GONE
            }
        }
    }

    /**
     * Restores the voice-change, autotune and denoise ticks from the saved effect parameters;
     * values that match none of the listed strings leave the ticks as they are. It only touches
     * the UI and never restarts the stream.
     */
    private fun bindValueEffect() {
        recording?.newEffects?.effects?.keys?.iterator()?.let {
            while (it.hasNext()) {
                val key = it.next()
                val effect = recording?.newEffects?.effects?.get(key)

                effect?.let {
                    if (effect.name == "VOICECHANGER") {
                        if ((effect.parameters["TYPE"] == "BABY")) {
                           babySelect()
                        }

                        if ((effect.parameters["TYPE"] == "OLDPERSON")) {
                           oldPersonSelect()
                        }

                        if ((effect.parameters["TYPE"] == "MALE2FEMALE")) {
                           male2FemaleSelect()
                        }

                        if ((effect.parameters["TYPE"] == "FEMALE2MALE")) {
                            female2MaleSelect()
                        }
                    }
                }


                if (effect?.name == "AUTOTUNE") {
                    if (effect.parameters["AUTOTUNELEVEL"] == "LOW") {
                         autoTuneLowSelect()
                    }

                    if (effect.parameters["AUTOTUNELEVEL"] == "MID") {
                       autoTuneMidSelect()
                    }

                    if (effect.parameters["AUTOTUNELEVEL"] == "HIGH") {
                        autoTuneHighSelect()
                    }

                    if (effect.parameters["AUTOTUNELEVEL"] == "SUPERHIGH") {
                      autoTuneVeryHighSelect()
                    }
                }

                if (effect?.name == "DENOISE") {
                    if (effect.parameters["DENOISELEVEL"] == "LOW") {
                        deNoiseLowSelect()
                    }

                    if (effect.parameters["DENOISELEVEL"] == "MID") {
                        deNoiseMidSelect()
                    }

                    if (effect.parameters["DENOISELEVEL"] == "HIGH") {
                        deNoiseHighSelect()
                    }
                }
            }
        }
    }

    /**
     * Deletes the wav file first, then shuts the player down and detaches its listener before
     * clearing the field; every call uses a safe call, so a second call with a null player does
     * nothing further to the stream. Clearing the field is what ends the sync loop.
     */
    private fun destroyStream() {
        RecordingFiles.removeFileFromSdcard(editRecordingStreamPlayer?.pcmPath)
        editRecordingStreamPlayer?.destroyStream()
        editRecordingStreamPlayer?.stopAll()
        editRecordingStreamPlayer?.stopReceivePcm()
        editRecordingStreamPlayer?.setStreamListener(null)
        editRecordingStreamPlayer = null
    }

    /**
     * Tick-only helper; voiceChangeFemale2Male writes the FEMALE2MALE type into the effect map.
     */
    private fun female2MaleSelect() {
        binding.tickVoiceChangeNone.visibility = View.GONE
        binding.tickBaby.visibility = View.GONE
        binding.tickOldPerson.visibility = View.GONE
        binding.tickFemale2Male.visibility = View.VISIBLE
        binding.tickMale2Female.visibility = View.GONE
    }

    /**
     * The three actions must match the strings handled in editReceiver, or those broadcasts would
     * never arrive.
     */
    private fun getIntentFilter(): IntentFilter {
        return IntentFilter().apply {
            addAction("update_compress_audio")
            addAction("update_compress_video")
            addAction("finish_convert_audio_and_video")
        }
    }

    /**
     * Attaches every click and seek listener; each option has both its row and its label wired to
     * the same handler so either can be tapped.
     */
    private fun handleOnClick() {
        binding.lnBack.setOnClickListener { onBack() }
        binding.btnBack.setOnClickListener { onBack() }
        // Volume bar changes are handled by separate listener classes that receive the binding and
        // this fragment.
        binding.seekBarBeatVolume.setOnProgressChangeListener(BeatVolumeSeekListener(binding, this@EditForVideoVipFragment))
        binding.seekBarVocalVolume.setOnProgressChangeListener(VocalVolumeSeekListener(binding, this@EditForVideoVipFragment))

        binding.seekBarEdit.setOnProgressChangeListener(object : DiscreteSeekBar.OnProgressChangeListener {
            override fun onProgressChanged(seekBar: DiscreteSeekBar, value: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: DiscreteSeekBar?) {
            }

            // Only the release of the seek bar acts: it clears the 10 second buffer pause state,
            // seeks the video, then moves the stream and, if present, the side video to the same
            // millisecond position.
            override fun onStopTrackingTouch(seekBar: DiscreteSeekBar) {
                isWrite10s = false
                val time = seekBar.progress.toLong()
                mixVideoPlayer.seekTo(time)
                // Maps the position in milliseconds to the stream player's buffer index
                val progressMicro = (time * 44.1).roundToInt()
                // Example: 10000 ms gives 441000 after rounding, then 441000 * 4 / 4096 = 430 in
                // integer division, plus 30 gives index 460. The multiplication is Int arithmetic,
                // which stays in range up to roughly 12,170,000 ms.
                val progressStreamPlayer = progressMicro * 4 / 4096 + 30
                editRecordingStreamPlayer?.seekTo(progressStreamPlayer)
                if (recording?.subVideoUrl != null) {
                    playLinkBeat.seekToMp4(seekBar.progress)
                }
            }
        })

        // Three states drive the button: a stopped player resumes and restarts the side video from
        // 0, a playing player pauses, and any other state starts playing. The stream player is
        // resumed or paused alongside, and the early returns skip the side video when there is no
        // subVideoUrl.
        binding.btnPlayEdit.setOnClickListener {
            if (mixVideoPlayer.isStop()) {
                editRecordingStreamPlayer?.resumePlayer()
                binding.btnPlayEdit.setBackgroundResource(DrawableIds.localplayer_pause)
                mixVideoPlayer.resume()
                if (recording?.subVideoUrl == null) {
                    return@setOnClickListener
                }
                playLinkBeat.seekToMp4(0)
                playLinkBeat.playMp4()
            } else if (mixVideoPlayer.isPlaying()) {
                editRecordingStreamPlayer?.pausePlayer()
                mixVideoPlayer.pause()
                binding.btnPlayEdit.setBackgroundResource(DrawableIds.localplayer_play)
                if (recording?.subVideoUrl == null) {
                    return@setOnClickListener
                }
                playLinkBeat.pauseMp4()
            } else {
                editRecordingStreamPlayer?.resumePlayer()
                mixVideoPlayer.play()
                binding.btnPlayEdit.setBackgroundResource(DrawableIds.localplayer_pause)
                if (recording?.subVideoUrl == null) {
                    return@setOnClickListener
                }
                playLinkBeat.playMp4()
            }
        }

        // The process button hands the recording on through openInfoActivity, which also ends the
        // screen.
        binding.lnProcessButton.setOnClickListener {
            openInfoActivity()
        }

        binding.karaokeEffect.setOnClickListener { karaokeEffect() }

        binding.liveEffect.setOnClickListener { liveEffect() }

        binding.studioEffect.setOnClickListener { studioEffect() }

        binding.superBassEffect.setOnClickListener { superBassEffect() }

        binding.boleroEffect.setOnClickListener { boleroEffect() }

        binding.remixEffect.setOnClickListener { remixEffect() }

        // Delay has no tick or effect entry set here; the tap goes straight to settings panel 8.
        binding.delaydes.setOnClickListener { showEffectDetail(8) }

        // From here each denoise, autotune and voice-change option is wired twice, once for its
        // row container and once for its label.
        binding.rlDenoiseNone.setOnClickListener { deNoiseNone() }

        binding.denoiseNone.setOnClickListener { deNoiseNone() }

        binding.rlDenoiseLow.setOnClickListener { deNoiseLow() }

        binding.denoiseLow.setOnClickListener { deNoiseLow() }

        binding.rlDenoiseMid.setOnClickListener { deNoiseMid() }

        binding.denoiseMid.setOnClickListener { deNoiseMid() }

        binding.rlDenoiseHigh.setOnClickListener { deNoiseHigh() }

        binding.denoiseHigh.setOnClickListener { deNoiseHigh() }

        binding.rlAutoTuneNone.setOnClickListener { autoTuneNone() }

        binding.autoTuneNone.setOnClickListener { autoTuneNone() }

        binding.rlAutoTuneLow.setOnClickListener { autoTuneLow() }

        binding.autoTuneLow.setOnClickListener { autoTuneLow() }

        binding.rlAutoTuneMid.setOnClickListener { autoTuneMid() }

        binding.autoTuneMid.setOnClickListener { autoTuneMid() }

        binding.rlAutoTuneHigh.setOnClickListener { autoTuneHigh() }

        binding.autoTuneHigh.setOnClickListener { autoTuneHigh() }

        binding.rlAutoTuneVeryHigh.setOnClickListener { autoTuneSuperHigh() }

        binding.autoTuneVeryHigh.setOnClickListener { autoTuneSuperHigh() }

        binding.rlVoiceChangeNone.setOnClickListener { voiceChangeNone() }

        binding.voiceChangeNone.setOnClickListener { voiceChangeNone() }

        binding.rlVoiceChangeBaby.setOnClickListener { voiceChangeBaby() }

        binding.voiceChangeBaby.setOnClickListener { voiceChangeBaby() }

        binding.rlVoiceChangeOldPerson.setOnClickListener { voiceChangeOldPerson() }

        binding.voiceChangeOldPerson.setOnClickListener { voiceChangeOldPerson() }

        binding.rlVoiceChangeMale2Female.setOnClickListener { voiceChangeMale2Female() }

        binding.voiceChangeMale2Female.setOnClickListener { voiceChangeMale2Female() }

        binding.rlVoiceChangeFemale2Male.setOnClickListener { voiceChangeFemale2Male() }

        binding.voiceChangeFemale2Male.setOnClickListener { voiceChangeFemale2Male() }
    }

    /**
     * Slides the settings panel below the screen bottom over 300 ms; HideAddEffectAnimatorListener
     * gets the binding to finish the hide when the animation ends. The main effect list is made
     * visible first.
     */
    private fun hideEffectDetail() {
        binding.rlEffect.visibility = View.VISIBLE
        val size = AppUtils.getSize(requireActivity())
        binding.rlAddEffect.animate().setDuration(300).x(0f)
            .y(size!!.y.toFloat())
            .setListener(HideAddEffectAnimatorListener(binding)).start()
    }

    /**
     * Builds the audio stream once the vocal is online. It registers the back handler, re-enables
     * the exit buttons that initViews disabled, creates the wav target file, resolves the local
     * beat file, creates the StreamPlayer and attaches a listener that walks the stream through
     * connect, create, status and buffering events.
     */
    internal fun initEditRecordingStream() {

        with(binding) {
            requireActivity().onBackPressedDispatcher.addCallback(
                requireActivity(),
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        onBack()
                    }

                })

            btnBack.isEnabled = true
            lnBack.isEnabled = true
            lnProcessButton.isEnabled = true

            statusConvert.visibility = View.VISIBLE
            localServerDomain = spUtils.getBestServerDomain
            Log.e("localServerDomain", localServerDomain.toString())

            // The name is the current time in milliseconds, so each call creates a new, empty file
            // in the stream folder.
            pcmPath = "${RecordingFiles.getStreamFolder()}" + Date().time + ".wav"
            File(pcmPath).createNewFile()

            // The effects' hashCode is reset to 0 before the stream player is built from them.
            recording?.newEffects?.apply {
                hashCode = 0
            }
            var beatPath: String? = null
            var vocalPath: String? = null
            val delay: Int

            // DUET recordings take their beat from the original recording's duet file; all other
            // types use the song's solo beat found through songId. When no local beat is recorded
            // and none is found on disk, the user is told and the activity finishes; the return
            // stops before any stream is created.
            when (recording?.performanceType) {
                "DUET" -> {
                    if (recording?.localDuetSongUrl == null) {
                        if (RecordingFiles.checkBeatDuetMp3Edit(
                                recordingMigrate,
                                recording?.originalRecording
                            )
                        ) {
                            recording?.localDuetSongUrl =
                                RecordingFiles.getPathBeatDuetMp3Edit(
                                    recordingMigrate,
                                    recording?.originalRecording
                                )
                        } else {
                            DisplayUtils.displayMessage(
                                requireActivity(),
                                getString(StringRes.msg_error_beat_is_not_existed)
                            )
                            requireActivity().finish()
                            return
                        }
                    }

                    beatPath = "${recording?.localDuetSongUrl}"
                    vocalPath = "${recording?.vocalUrl}"
                    // recording.delay must be set: !! throws NullPointerException otherwise, here
                    // and again in onStatus.
                    delay = recording?.delay!!
                }

                else -> {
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

                    beatPath = "${recording?.song?.localSongUrl}"
                    vocalPath = "${recording?.vocalUrl}"
                    delay = recording?.delay!!
                }
            }

            Log.e("vocalPath", vocalPath)
            Log.e("beatPath", beatPath)
            // The stream player gets the wav path to write, mode "VIDEO", the current effects,
            // both local audio paths and the delay.
            editRecordingStreamPlayer = StreamPlayer(
                requireActivity(), pcmPath,
                "VIDEO", recording?.newEffects, beatPath, vocalPath, delay, null
            )
            editRecordingStreamPlayer?.setStreamListener(object :
                StreamPlayer.StreamListener {
                override fun onRealVolume(realVolume: Float) {
                }

                // With no online song URL, the beat link is requested from the view model on the
                // UI thread and the stream is created later from its observer; otherwise the
                // stream is created at once. For DUET the original recording id is sent as the
                // beat id, else songId.
                override fun onConnectSuccess() {
                    val beatId: String? = when (recording?.performanceType) {
                        "DUET" -> recording?.originalRecording
                        else -> {
                            songId
                        }
                    }
                    val beatUrl = "${recording?.song?.songUrl}"

                    Log.e("beatId", "$beatId")
                    Log.e("beatUrl", beatUrl)
                    if (recording?.song?.songUrl == null) {
                        requireActivity().runOnUiThread {
                            editViewModel.getBeatUrl(recording?.song)
                        }
                    } else {
                        Log.e("onlineVocalUrl", "${recording?.onlineVocalUrl}")
                        editRecordingStreamPlayer?.creatStream(
                            beatId,
                            recording?.performanceType,
                            beatUrl,
                            recording?.onlineVocalUrl,
                            recording?.key,
                            recording?.bpm,
                            recording?.newEffects
                        )
                    }
                }

                // Any connection failure hides the status text, shows an error and ends the
                // activity.
                override fun onConnectFail() {
                    statusConvert.visibility = View.GONE

                    DisplayUtils.displayMessage(
                        requireActivity(),
                        getString(StringRes.msg_error_creat_stream)
                    )
                    requireActivity().finish()
                }

                // Every status message is shown; only READY hides the cover and spinner, shows the
                // video, prepares mixVideoPlayer to play recording.localVideoUrl with audio from
                // pcmPath, and starts the sync loop 500 ms later.
                override fun onStatus(streamResponse: StreamStatus) {
                    requireActivity().runOnUiThread {
                        statusConvert.text = streamResponse.message
                        if (streamResponse.status == "READY") {
                            statusConvert.visibility = View.GONE
                            layoutCover.visibility = View.GONE
                            progressBarFirst.visibility = View.GONE

                            binding.myVideo.visibility = View.VISIBLE
                            // With a side video both views become squares half the screen width
                            // wide with weight 1, and the side player's surface is moved into
                            // subVideo after clearing it.
                            if (recording?.subVideoUrl != null) {
                                val params =
                                    LinearLayout.LayoutParams(
                                        AppUtils.getSize(requireActivity())!!.x / 2,
                                        AppUtils.getSize(requireActivity())!!.x / 2
                                    )
                                params.weight = 1f
                                binding.myVideo.layoutParams = params

                                binding.subVideo.visibility = View.VISIBLE
                                binding.subVideo.removeAllViews()
                                binding.subVideo.addView(playLinkBeat.surfaceView)
                            }

                            mixVideoPlayer.prepareStreamVideo(
                                recording?.localVideoUrl,
                                recording?.newEffects,
                                recording?.delay!!,
                                pcmPath,
                                binding.myVideo
                            )

                            lastDoNothing = Date().time
                            sync2PlayerHandler.postDelayed(sync2PlayerRunnable, 500)
                        }
                    }
                }

                // The view check drops errors that arrive after the fragment's view is gone;
                // otherwise an error is shown and the recording is saved as a draft, which also
                // finishes the activity.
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

                override fun onHideUIWhenLoadSlow() {
                    requireActivity().runOnUiThread {
                        progressBarFirst.visibility = View.GONE
                        layoutCover.visibility = View.GONE
                    }
                }

                override fun onShowUIWhenLoadSlow() {
                    requireActivity().runOnUiThread {
                        progressBarFirst.visibility = View.VISIBLE
                        layoutCover.visibility = View.VISIBLE
                    }
                }

                // Restarts the stream at the player's positionFrame with the current effects and
                // false as the second flag, unlike updateStream, which passes true.
                override fun onUpdateEffectWhenLoadSlow() {
                    if (editRecordingStreamPlayer != null) {
                        editRecordingStreamPlayer?.changeStream(
                            (editRecordingStreamPlayer?.positionFrame)!!.toLong(),
                            false,
                            recording?.newEffects
                        )
                    }
                }

                // Example: timecode 441000 gives 441000 * 1024 / 44100 = 10240, then / 4 = 2560,
                // so miliBuffer becomes 2560. Both divisions are Long integer divisions.
                override fun onUpdateBufferSeekbar(serverTimeCode: Long) {
                    packageBuffer = serverTimeCode
                    miliBuffer = ((serverTimeCode * 1024 / 44100) / 4)
                }

                // Only the play icon is reset; the players themselves are left as they are.
                override fun onStopPlayer() {
                    requireActivity().runOnUiThread {
                        btnPlayEdit.setBackgroundResource(DrawableIds.localplayer_play)
                    }
                }
            }, localServerDomain)

        }
    }

    /**
     * Makes the player area a square of the screen width, parks the effect panel below the screen
     * in 100 ms, then starts the vocal upload or check that leads to the stream.
     */
    private fun initScreen() {
        val size = AppUtils.getSize(requireActivity())!!
        val params = LinearLayout.LayoutParams(size.x, size.x)
        binding.rlPlayerDetail.layoutParams = params

        val size3 = AppUtils.getSize(requireActivity())!!
        binding.rlAddEffect.animate().setDuration(100).x(0f).y(size3.y.toFloat())
            .start()

        uploadFileVocal()
    }

    private var realTimeSign: Long = 0

    private var realTimeStart: Long = 0

    private var realVolumeSign: Long = 0

    private val MIN_VALUE_LEVEL = 0.0

    private val MAX_VALUE_LEVEL = 2.0

    private val SEEKBAR_LEVEL_ORIGINAL_VOLUME = 1f

    private var isSeeking: Boolean = false

    private var requireSeekEffect: Boolean = true

    private var isSongReverb: Boolean = false

    private var isMicReverb: Boolean = false

    /**
     * With the settings panel open, back only closes it; otherwise a confirm dialog is shown whose
     * OK action saves a draft and leaves, while the other action does nothing.
     */
    private fun onBack() {
        if (binding.rlAddEffect.isVisible) {
            hideEffectDetail()
        } else {
            ConfirmDialog(requireContext(), getString(StringResources.msg_info_edit_recording), getString(StringResources.common_ok), {saveDataForBack()}, fun () {})
        }
    }

    /**
     * Stops all playback and the stream, converts migrated recording types to their _OLD forms,
     * copies recordingIdNumber into _id when a recordingId is present and not empty, passes the
     * recording to recordReadyToPublic, then finishes the activity.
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
        if (recording?.recordingId != null && recording?.recordingId.toString().isNotEmpty())
            recording?._id = recording?.recordingIdNumber
        KaraokeSdk.karaokeSDKRecordListener.recordReadyToPublic(recording)
        requireActivity().finish()
    }

    private fun male2FemaleSelect() {
        this.binding.tickVoiceChangeNone.visibility = View.GONE
        this.binding.tickBaby.visibility = View.GONE
        this.binding.tickOldPerson.visibility = View.GONE
        this.binding.tickFemale2Male.visibility = View.GONE
        this.binding.tickMale2Female.visibility = View.VISIBLE

    }

    private fun oldPersonSelect() {
        this.binding.tickVoiceChangeNone.visibility = View.GONE
        this.binding.tickBaby.visibility = View.GONE
        this.binding.tickOldPerson.visibility = View.VISIBLE
        this.binding.tickFemale2Male.visibility = View.GONE
        this.binding.tickMale2Female.visibility = View.GONE

    }

    /**
     * Resets the real-volume bar to 0, loads the six style icons circle-cropped with Glide, and
     * hides every VIP badge on the style buttons.
     */
    private fun loadImageEffect() {
        this.binding.pbRealVolume.setProgress(0, 150)
        Glide.with(requireActivity()).load(DrawableIds.edit_effect_karaoke)
            .apply(
                RequestOptions().circleCrop().diskCacheStrategy(
                    DiskCacheStrategy.ALL
                )
            )
            .into(this.binding.imgKaraokeEffect)
        Glide.with(requireActivity()).load(DrawableIds.edit_effect_studio)
            .apply(
                RequestOptions().circleCrop().diskCacheStrategy(
                    DiskCacheStrategy.ALL
                )
            )
            .into(this.binding.imgStudioEffect)
        Glide.with(requireActivity()).load(DrawableIds.edit_effect_live)
            .apply(
                RequestOptions().circleCrop().diskCacheStrategy(
                    DiskCacheStrategy.ALL
                )
            )
            .into(this.binding.imgLiveEffect)
        Glide.with(requireActivity()).load(DrawableIds.edit_effect_superbass)
            .apply(
                RequestOptions().circleCrop().diskCacheStrategy(
                    DiskCacheStrategy.ALL
                )
            )
            .into(this.binding.imgSuperbassEffect)
        Glide.with(requireActivity()).load(DrawableIds.edit_effect_bolero)
            .apply(
                RequestOptions().circleCrop().diskCacheStrategy(
                    DiskCacheStrategy.ALL
                )
            )
            .into(this.binding.imgBoleroEffect)
        Glide.with(requireActivity()).load(DrawableIds.edit_effect_remix)
            .apply(
                RequestOptions().circleCrop().diskCacheStrategy(
                    DiskCacheStrategy.ALL
                )
            )
            .into(this.binding.imgRemixEffect)

        this.binding.vipBoleroEffect.visibility = View.GONE
        this.binding.vipRemixEffect.visibility = View.GONE
        this.binding.vipLiveEffect.visibility = View.GONE
        this.binding.vipStudioEffect.visibility = View.GONE
        this.binding.vipSuperbassEffect.visibility = View.GONE
    }

    private var selectEffectType = 0

    /**
     * Returns 1 when the map has the given key and -1 otherwise, including when recording,
     * newEffects or the map is null; every caller tests the result with > 0.
     */
    private fun onOffEffect(effect: String): Int {
        var effectExists = false
        if (this.recording?.newEffects?.effects?.containsKey(effect) == true) {
            effectExists = true
        }
        if (!effectExists) {
            return -1
        }
        return 1
    }

    /**
     * Second tap on the ticked style opens panel 1; otherwise it follows the exclusive-style
     * pattern, adding KARAOKE with BASS, TREBLE and ECHO all 50 or the saved karaokeOld, then
     * removing the other five styles and restarting the stream.
     */
    private fun karaokeEffect() {
        if (this.binding.tickKaraokeEffect.isVisible) {
            showEffectDetail(1)
        } else {
            this.binding.tickKaraokeEffect.visibility = View.VISIBLE
            this.binding.tickStudioEffect.visibility = View.GONE
            this.binding.tickLiveEffect.visibility = View.GONE
            this.binding.tickRemixEffect.visibility = View.GONE
            this.binding.tickSuperbassEffect.visibility = View.GONE
            this.binding.tickBoleroEffect.visibility = View.GONE
            var status = false
            // The presence check compares names; the map's `!!` throws if effects becomes null
            // while the keys are iterated.
            val listEf = this.recording?.newEffects?.effects?.keys
            listEf?.forEach {
                if (this.recording?.newEffects?.effects!!.get(it)?.name == "KARAOKE") {
                    status = true
                }

            }
            if (!status) {
                if (this.karaokeOld == null) {
                    val ak = AudioEffect()
                    ak.name = "KARAOKE"
                    ak.type = "VOCAL"
                    ak.preset = "DEFAULT"
                    ak.parameters.put("BASS", "50")
                    ak.parameters.put("TREBLE", "50")
                    ak.parameters.put("ECHO", "50")
                    this.recording?.newEffects?.effects?.put(ak.name, ak)
                } else {
                    this.recording?.newEffects?.effects?.put(karaokeOld?.name, karaokeOld)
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
     * Second tap opens panel 2. A fresh studio effect sets SEX from the user's gender (null or
     * MALE gives MALE, any other value FEMALE), VOICETYPE MID and ECHO 50; otherwise the saved
     * studioOld is restored.
     */
    private fun studioEffect() {
        binding.apply {
            if (tickStudioEffect.isVisible) {
                showEffectDetail(2)
            } else {
                tickKaraokeEffect.visibility = View.GONE
                tickStudioEffect.visibility = View.VISIBLE
                tickLiveEffect.visibility = View.GONE
                tickRemixEffect.visibility = View.GONE
                tickSuperbassEffect.visibility = View.GONE
                tickBoleroEffect.visibility = View.GONE

                // Only add the studio effect when the recording does not already have one
                var checkExitUpdate = false
                recording?.newEffects?.effects?.keys?.iterator()?.forEach {
                    if (recording?.newEffects?.effects?.get(it)?.name == "STUDIO") {
                        checkExitUpdate = true
                    }

                }

                if (!checkExitUpdate) {
                    if (studioOld == null) {
                        val newEffect = AudioEffect()
                        newEffect.name = "STUDIO"
                        newEffect.type = "VOCAL"
                        newEffect.preset = "DEFAULT"

                        if (user?.gender == null || user?.gender == "MALE") {
                            newEffect.parameters.put("SEX", "MALE")
                        } else {
                            newEffect.parameters.put("SEX", "FEMALE")
                        }
                        newEffect.parameters.put("VOICETYPE", "MID")
                        newEffect.parameters.put("ECHO", "50")
                        recording?.newEffects?.effects?.put(newEffect.name, newEffect)
                    } else {
                        recording?.newEffects?.effects?.put(studioOld!!.name, studioOld)
                    }
                }

                removeEffectKaraoke()
                removeEffectLive()
                removeEffectRemix()
                removeEffectSuperBass()
                removeEffectBolero()
                updateStream()
            }
        }
    }

    /**
     * Second tap opens panel 3. A fresh live effect uses THICK 100, ECHO 70, WARM 50, BASS 0 and
     * TREBLE 0; otherwise liveOld is restored. The other five styles are then removed and the
     * stream restarts.
     */
    private fun liveEffect() {
        if (this.binding.tickLiveEffect.isVisible) {
            showEffectDetail(3)
        } else {
            this.binding.tickKaraokeEffect.visibility = View.GONE
            this.binding.tickStudioEffect.visibility = View.GONE
            this.binding.tickLiveEffect.visibility = View.VISIBLE
            this.binding.tickRemixEffect.visibility = View.GONE
            this.binding.tickSuperbassEffect.visibility = View.GONE
            this.binding.tickBoleroEffect.visibility = View.GONE
            var status = false
            this.recording?.newEffects?.effects?.keys?.forEach {
                if (this.recording?.newEffects?.effects?.get(it)?.name == "LIVE") {
                    status = true
                }
            }
            if (!status) {
                if (this.liveOld == null) {
                    val ak = AudioEffect()
                    ak.name = "LIVE"
                    ak.type = "VOCAL"
                    ak.preset = "DEFAULT"
                    ak.parameters.put("THICK", "100")
                    ak.parameters.put("ECHO", "70")
                    ak.parameters.put("WARM", "50")
                    ak.parameters.put("BASS", "0")
                    ak.parameters.put("TREBLE", "0")
                    this.recording?.newEffects?.effects?.put(ak.name, ak)
                } else {
                    this.recording?.newEffects?.effects?.put(liveOld?.name, liveOld)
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
     * Second tap opens panel 4. A fresh super bass effect uses BASS 40, TREBLE 0 and ECHO 50;
     * otherwise superBassOld is restored before the other styles are removed.
     */
    private fun superBassEffect() {
        binding.apply {
            if (tickSuperbassEffect.isVisible) {
                showEffectDetail(4)
            } else {
                tickKaraokeEffect.visibility = View.GONE
                tickStudioEffect.visibility = View.GONE
                tickLiveEffect.visibility = View.GONE
                tickRemixEffect.visibility = View.GONE
                tickSuperbassEffect.visibility = View.VISIBLE
                tickBoleroEffect.visibility = View.GONE
                // Only add the super bass effect when the recording does not already have one
                var checkExitUpdate = false
                recording?.newEffects?.effects?.keys?.iterator()?.forEach {
                    if (recording?.newEffects?.effects?.get(it)?.name == "SUPERBASS") {
                        checkExitUpdate = true
                    }

                }

                if (!checkExitUpdate) {
                    if (superBassOld == null) {
                        val newEffect = AudioEffect()
                        newEffect.name = "SUPERBASS"
                        newEffect.type = "VOCAL"
                        newEffect.preset = "DEFAULT"
                        newEffect.parameters.put("BASS", "40")
                        newEffect.parameters.put("TREBLE", "0")
                        newEffect.parameters.put("ECHO", "50")
                        recording?.newEffects?.effects?.put(newEffect.name, newEffect)
                    } else {
                        recording?.newEffects?.effects?.put(superBassOld!!.name, superBassOld)
                    }
                }

                removeEffectKaraoke()
                removeEffectStudio()
                removeEffectRemix()
                removeEffectLive()
                removeEffectBolero()
                updateStream()


            }
        }

    }

    /**
     * Second tap opens panel 6. A fresh remix uses the CLASSICFLANGER type with ECHO 40 and flat
     * BASS and TREBLE; otherwise remixOld is restored.
     */
    private fun remixEffect() {
        if (this.binding.tickRemixEffect.isVisible) {
            showEffectDetail(6)
        } else {
            this.binding.tickKaraokeEffect.visibility = View.GONE
            this.binding.tickStudioEffect.visibility = View.GONE
            this.binding.tickLiveEffect.visibility = View.GONE
            this.binding.tickRemixEffect.visibility = View.VISIBLE
            this.binding.tickSuperbassEffect.visibility = View.GONE
            this.binding.tickBoleroEffect.visibility = View.GONE
            var status = false
            this.recording?.newEffects?.effects?.keys?.forEach {
                if (this.recording?.newEffects?.effects?.get(it)?.name == "REMIX") {
                    status = true
                }
            }
            if (!status) {
                if (this.remixOld == null) {
                    val ak = AudioEffect()
                    ak.name = "REMIX"
                    ak.type = "VOCAL"
                    ak.preset = "DEFAULT"
                    ak.parameters.put("FLANGERTYPE", "CLASSICFLANGER")
                    ak.parameters.put("BASS", "0")
                    ak.parameters.put("TREBLE", "0")
                    ak.parameters.put("ECHO", "40")
                    this.recording?.newEffects?.effects?.put(ak.name, ak)
                } else {
                    this.recording?.newEffects?.effects?.put(remixOld!!.name, remixOld)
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
     * Starts the side video from subVideoUrl; when it starts, its container is sized to a square
     * half the screen width wide with weight 1, matching the main video layout set in onStatus.
     * The other callbacks are ignored.
     */
    private fun playLinkBeat() {
        this.playLinkBeat.setCustomObjectListener(object : VideoPlayer.VideoListener {
            override fun onStart() {


                val size = AppUtils.getSize(requireActivity())!!
                val x = (size.x) / 2
                val y = (AppUtils.getSize(requireActivity())!!.x) / 2


                val lp = LinearLayout.LayoutParams(x, y)
                lp.weight = 1f
                binding.subVideo.layoutParams = lp
            }

            override fun onComplete() {
            }

            override fun onError() {
            }

            override fun buffer20(duration: Int, currentPosition: Int) {
            }

            override fun updateSizeVideo(videoWidth: Int, videoHeight: Int) {
            }
        })
        this.playLinkBeat.playVideoMp4(this.recording?.subVideoUrl)
    }

    private fun stopVideoLinkBeat() {
        // playLinkBeat is lateinit. Reading it unassigned throws
        // UninitializedPropertyAccessException, which is caught so stop can run before it is assigned.
        runCatching { playLinkBeat }.getOrNull()?.stopAll()
    }

    /**
     * Same lateinit guard as stopVideoLinkBeat, so onDestroy can release the side player even if
     * it was never assigned.
     */
    private fun releaseVideoLinkBeat() {
        runCatching { playLinkBeat }.getOrNull()?.onDestroy()
    }

    /**
     * The key check gates the work, then entries are removed by name through the key set's
     * iterator, which deletes them from the map itself. Autotune keeps no saved copy, so
     * reselecting a level starts from defaults. The stream restarts even when nothing was removed.
     */
    private fun removeEffectAutoTune() {
        if (onOffEffect("AUTOTUNE") > 0) {
            val iter = recording?.newEffects?.effects?.keys?.iterator()

            if (iter != null) {
                while (iter.hasNext()) {
                    val key = iter.next()
                    val value = recording?.newEffects?.effects?.get(key)
                    if (value?.name == "AUTOTUNE")
                        iter.remove()
                }
            }
        }
        updateStream()
    }

    /**
     * Saves the removed entry into boleroOld before deleting it. The style removers do not restart
     * the stream; callers follow them with updateStream.
     */
    private fun removeEffectBolero() {
        if (onOffEffect("BOLERO") > 0) {
            val iter = recording?.newEffects?.effects?.keys?.iterator()

            if (iter != null) {
                while (iter.hasNext()) {
                    val key = iter.next()
                    recording?.newEffects?.effects?.get(key)?.let {
                        if (it.name == "BOLERO") {
                            boleroOld = it
                            iter.remove()
                        }
                    }
                }
            }
        }
    }

    /**
     * Denoise keeps no saved copy; the stream restarts even when no DENOISE key was present.
     */
    private fun removeEffectDeNoise() {
        if (onOffEffect("DENOISE") > 0) {
            val iter = recording?.newEffects?.effects?.keys?.iterator()

            if (iter != null) {
                while (iter.hasNext()) {
                    val key = iter.next()
                    recording?.newEffects?.effects?.get(key)?.let {
                        if (it.name == "DENOISE") {
                            iter.remove()
                        }
                    }
                }
            }
        }
        updateStream()
    }

    /**
     * Saves the removed entry into karaokeOld; like the other style removers it leaves the stream
     * restart to its caller.
     */
    private fun removeEffectKaraoke() {
        if (onOffEffect("KARAOKE") > 0) {
            val iter = recording?.newEffects?.effects?.keys?.iterator()
            if (iter != null) {
                while (iter.hasNext()) {
                    val key = iter.next()
                    recording?.newEffects?.effects?.get(key)?.let {
                        if (it.name == "KARAOKE") {
                            karaokeOld = it
                            iter.remove()
                        }
                    }
                }
            }
        }
    }

    /**
     * Saves the removed entry into liveOld and does not restart the stream.
     */
    private fun removeEffectLive() {
        if (onOffEffect("LIVE") > 0) {
            val iter = recording?.newEffects?.effects?.keys?.iterator()

            if (iter != null) {
                while (iter.hasNext()) {
                    val key = iter.next()
                    recording?.newEffects?.effects?.get(key)?.let {
                        if (it.name == "LIVE") {
                            liveOld = it
                            iter.remove()
                        }
                    }
                }
            }
        }
    }

    /**
     * Saves the removed entry into remixOld and does not restart the stream.
     */
    private fun removeEffectRemix() {
        if (onOffEffect("REMIX") > 0) {
            val iter = recording?.newEffects?.effects?.keys?.iterator()

            if (iter != null) {
                while (iter.hasNext()) {
                    val key = iter.next()
                    recording?.newEffects?.effects?.get(key)?.let {
                        if (it.name == "REMIX") {
                            remixOld = it
                            iter.remove()
                        }
                    }
                }
            }
        }
    }

    /**
     * Saves the removed entry into studioOld and does not restart the stream.
     */
    private fun removeEffectStudio() {
        if (onOffEffect("STUDIO") > 0) {
            val iter = recording?.newEffects?.effects?.keys?.iterator()

            if (iter != null) {
                while (iter.hasNext()) {
                    val key = iter.next()
                    recording?.newEffects?.effects?.get(key)?.let {
                        if (it.name == "STUDIO") {
                            studioOld = it
                            iter.remove()
                        }
                    }
                }
            }
        }
    }

    /**
     * Saves the removed entry into superBassOld and does not restart the stream.
     */
    private fun removeEffectSuperBass() {
        if (onOffEffect("SUPERBASS") > 0) {
            val iter = recording?.newEffects?.effects?.keys?.iterator()
            if (iter != null) {
                while (iter.hasNext()) {
                    val key = iter.next()
                    recording?.newEffects?.effects?.get(key)?.let {
                        if (it.name == "SUPERBASS") {
                            superBassOld = it
                            iter.remove()
                        }
                    }
                }
            }
        }
    }

    /**
     * Voice change keeps no saved copy; the stream restarts even when nothing was removed.
     */
    private fun removeEffectVoiceChange() {
        if (onOffEffect("VOICECHANGER") > 0) {
            val iter = recording?.newEffects?.effects?.keys?.iterator()

            if (iter != null) {
                while (iter.hasNext()) {
                    val key = iter.next()
                    val value = recording?.newEffects?.effects?.get(key)
                    if (value?.name == "VOICECHANGER") {
                        iter.remove()
                    }
                }
            }
        }
        updateStream()
    }

    /**
     * Shared exit for the back dialog and stream errors: stops playback and the stream, converts
     * migrated recording types, sets the id or processing status, hands the recording to
     * saveRecordingDraft, and finishes the activity.
     */
    private fun saveDataForBack() {
        stopAndRemoveListener()
        if (recordingMigrate) {
            if (recording?.recordingType == RecordingTypes.AUDIO_RECORDING) recording?.recordingType =
                RecordingTypes.AUDIO_RECORDING_OLD
            else if (recording?.recordingType == RecordingTypes.VIDEO_RECORDING) recording?.recordingType =
                RecordingTypes.VIDEO_RECORDING_OLD
        }

        // A recording that already has a server id keeps it; otherwise it is marked with processing status 6
        if (recording?.recordingId != null && recording?.recordingId.toString().isNotEmpty()) {
            recording?._id = recording?.recordingIdNumber
        } else {
            recording?.statusOfProcessing = 6L
        }
        KaraokeSdk.karaokeSDKRecordListener.saveRecordingDraft(recording)
        requireActivity().finish()
    }

    /**
     * Adds five custom tabs in a fixed order, volume, effect, denoise, autotune and voice change,
     * so their positions are 0 to 4; tab switching is handled by TabSelectionListener with the
     * binding.
     */
    private fun setupTabLayout() {
        val tabLayoutEffect = binding.tabEffect
        val binding1 = CustomTabEditRecordingBinding.inflate(LayoutInflater.from(requireActivity()))
        binding1.tvTextTab.text = getString(StringRes.edit_volume)
        binding1.imgIconTab.setImageResource(DrawableIds.edit_volume_tabs)
        tabLayoutEffect.addTab(tabLayoutEffect.newTab().setCustomView(binding1.root))
        val binding2 = CustomTabEditRecordingBinding.inflate(LayoutInflater.from(requireActivity()))
        binding2.tvTextTab.text = getString(StringRes.edit_effect_normal_tab)
        binding2.imgIconTab.setImageResource(DrawableIds.edit_effect_tabs)
        tabLayoutEffect.addTab(tabLayoutEffect.newTab().setCustomView(binding2.root))
        val binding3 = CustomTabEditRecordingBinding.inflate(LayoutInflater.from(requireActivity()))
        binding3.tvTextTab.text = getString(StringRes.edit_effect_denoise_tab)
        binding3.imgIconTab.setImageResource(DrawableIds.edit_denoise_tabs)
        tabLayoutEffect.addTab(tabLayoutEffect.newTab().setCustomView(binding3.root))
        val binding4 = CustomTabEditRecordingBinding.inflate(LayoutInflater.from(requireActivity()))
        binding4.tvTextTab.text = getString(StringRes.edit_effect_autotune_tab_auto)
        binding4.imgIconTab.setImageResource(DrawableIds.edit_autotune_tabs)
        tabLayoutEffect.addTab(tabLayoutEffect.newTab().setCustomView(binding4.root))
        val binding5 = CustomTabEditRecordingBinding.inflate(LayoutInflater.from(requireActivity()))
        binding5.tvTextTab.text = getString(StringRes.edit_effect_voicechange)
        binding5.imgIconTab.setImageResource(DrawableIds.edit_voicechange_tabs)
        tabLayoutEffect.addTab(tabLayoutEffect.newTab().setCustomView(binding5.root))
        binding.tabEffect.addOnTabSelectedListener(TabSelectionListener(binding))
    }

    /**
     * Reached from a second tap on the already ticked autotune level.
     */
    private fun showEffectAutoTuneWhenClick() {
        showEffectDetail(7)
    }

    // Shows the settings panel for the given effect type, reusing the fragment already in place when it matches.
    private fun showEffectDetail(mTypeEffect: Int) {
        // The effect list is hidden and the panel container shown before any fragment work, so the
        // panel is visible even while a new fragment is being committed.
        val mBinding = binding
        mBinding.apply {
            rlEffect.visibility = View.INVISIBLE
            rlAddEffect.visibility = View.VISIBLE
            // Whatever fragment already sits in rlAddEffect is reused only when it is the matching
            // type, in which case initData refreshes it; otherwise a new fragment is built and
            // replaces it.
            val mFragment =
                (requireActivity() as EditActivity).supportFragmentManager.findFragmentById(ViewIds.rlAddEffect)
            when (mTypeEffect) {
                1 -> {
                    when (mFragment) {
                        is KaraokeEffectFragment -> {
                            // A reused karaoke panel is given a callback that removes the other
                            // five styles, the same exclusivity the style buttons enforce.
                            mFragment.initData{
                                removeEffectStudio()
                                removeEffectLive()
                                removeEffectSuperBass()
                                removeEffectBolero()
                                removeEffectRemix()
                            }
                        }
                        else -> {
                            // Each value callback writes one parameter, as text, into the KARAOKE
                            // entry and restarts the stream; the safe calls make a callback a
                            // no-op when that entry is absent. The last callback closes the panel.
                            val effect = KaraokeEffectFragment(
                                recording,
                                true,
                                karaokeOld,
                                {
                                   recording?.newEffects?.effects?.get("KARAOKE")?.parameters?.put("ECHO", "$it")
                                    updateStream()
                                },
                                {
                                    recording?.newEffects?.effects?.get("KARAOKE")?.parameters?.put("BASS","$it")
                                    updateStream()
                                },
                                {
                                    recording?.newEffects?.effects?.get("KARAOKE")?.parameters?.put("TREBLE","$it")
                                    updateStream()
                                },
                                {
                                    recording?.newEffects?.effects?.get("KARAOKE")?.parameters?.put("WARM","$it")
                                    updateStream()
                                },
                                {
                                    recording?.newEffects?.effects?.get("KARAOKE")?.parameters?.put("THICK","$it")
                                    updateStream()
                                },
                                {
                                    hideEffectDetail()
                                }
                            )
                            val mFm =
                                (requireActivity() as EditActivity).supportFragmentManager.beginTransaction()
                            mFm.replace(ViewIds.rlAddEffect, effect)
                            mFm.commit()
                        }
                    }
                }
                2 -> {
                    when (mFragment) {
                        is EffectStudioFragment -> {
                            mFragment.initData()
                        }
                        else -> {
                            // The second studio callback enforces style exclusivity; the others
                            // set ECHO, SEX or VOICETYPE on the STUDIO entry and restart the
                            // stream, and the last closes the panel.
                            val mEffectStudio = EffectStudioFragment(
                                recording,
                                studioOld,
                                user?.gender.toString(),
                                {
                                   recording?.newEffects?.effects?.get("STUDIO")?.parameters?.put("ECHO",it)
                                    updateStream()
                                },
                                {
                                    removeEffectKaraoke()
                                    removeEffectLive()
                                    removeEffectSuperBass()
                                    removeEffectBolero()
                                    removeEffectRemix()
                                },
                                {
                                    recording?.newEffects?.effects?.get("STUDIO")?.parameters?.put("SEX","MALE")
                                    updateStream()
                                },
                                {
                                    recording?.newEffects?.effects?.get("STUDIO")?.parameters?.put("SEX","FEMALE")
                                    updateStream()
                                },
                                {
                                    recording?.newEffects?.effects?.get("STUDIO")?.parameters?.put("VOICETYPE","LOW")
                                    updateStream()
                                },
                                {
                                    recording?.newEffects?.effects?.get("STUDIO")?.parameters?.put("VOICETYPE","MID")
                                    updateStream()
                                },
                                {
                                    recording?.newEffects?.effects?.get("STUDIO")?.parameters?.put("VOICETYPE","HIGH")
                                    updateStream()
                                },
                                {
                                    hideEffectDetail()
                                }
                            )
                            requireActivity().supportFragmentManager.beginTransaction()
                                .apply {
                                    replace(ViewIds.rlAddEffect, mEffectStudio)
                                    commit()
                                }
                        }
                    }
                }
                3 -> {
                    when (mFragment) {
                        is EffectLiveFragment -> {
                            mFragment.initData()
                        }
                        else -> {
                            // The live panel's first callback removes the other styles; the rest
                            // write ECHO, BASS, TREBLE, WARM and THICK on the LIVE entry and
                            // restart the stream.
                            val mEffectLive = EffectLiveFragment(
                                recording,
                                liveOld,
                                {
                                    removeEffectKaraoke()
                                    removeEffectStudio()
                                    removeEffectSuperBass()
                                    removeEffectBolero()
                                    removeEffectRemix()
                                },
                                {
                                   recording?.newEffects?.effects?.get("LIVE")?.parameters?.put("ECHO",it)
                                    updateStream()
                                },
                                {
                                    recording?.newEffects?.effects?.get("LIVE")?.parameters?.put("BASS",it)
                                    updateStream()
                                },
                                {
                                    recording?.newEffects?.effects?.get("LIVE")?.parameters?.put("TREBLE",it)
                                    updateStream()
                                },
                                {
                                    recording?.newEffects?.effects?.get("LIVE")?.parameters?.put("WARM",it)
                                    updateStream()
                                },
                                {
                                    recording?.newEffects?.effects?.get("LIVE")?.parameters?.put("THICK",it)
                                    updateStream()
                                },
                                {
                                    hideEffectDetail()
                                }
                            )
                            requireActivity().supportFragmentManager.beginTransaction()
                                .apply {
                                    replace(ViewIds.rlAddEffect, mEffectLive)
                                    commit()
                                }
                        }
                    }
                }
                4 -> {
                    when (mFragment) {
                        is SuperBassEffectFragment -> {
                            mFragment.initData()
                        }
                        else -> {
                            // The super bass panel's first callback removes the other styles; the
                            // next three write ECHO, BASS and TREBLE on the SUPERBASS entry.
                            val mSuperBass = SuperBassEffectFragment(
                                recording,
                                superBassOld,
                                {
                                    removeEffectKaraoke()
                                    removeEffectStudio()
                                    removeEffectLive()
                                    removeEffectBolero()
                                    removeEffectRemix()
                                },
                                {
                                    recording?.newEffects?.effects?.get("SUPERBASS")?.parameters?.put("ECHO",it)
                                    updateStream()

                                },
                                {
                                    recording?.newEffects?.effects?.get("SUPERBASS")?.parameters?.put("BASS",it)
                                    updateStream()
                                },
                                {
                                    recording?.newEffects?.effects?.get("SUPERBASS")?.parameters?.put("TREBLE",it)
                                    updateStream()

                                },
                                {
                                    hideEffectDetail()
                                }
                            )
                            requireActivity().supportFragmentManager.beginTransaction()
                                .apply {
                                    replace(ViewIds.rlAddEffect, mSuperBass)
                                    commit()
                                }
                        }
                    }
                }
                5 -> {
                    when (mFragment) {
                        is BoleroEffectFragment -> {
                            mFragment.initData()
                        }
                        else -> {
                            // The bolero panel's first callback removes the other styles; the next
                            // three write ECHO, BASS and TREBLE on the BOLERO entry.
                            val mBolero = BoleroEffectFragment(
                                recording,
                                boleroOld,
                                {
                                    removeEffectKaraoke()
                                    removeEffectStudio()
                                    removeEffectLive()
                                    removeEffectSuperBass()
                                    removeEffectRemix()
                                },
                                {
                                    recording?.newEffects?.effects?.get("BOLERO")?.parameters?.put("ECHO",it)
                                    updateStream()

                                },
                                {
                                    recording?.newEffects?.effects?.get("BOLERO")?.parameters?.put("BASS",it)
                                    updateStream()

                                },
                                {
                                    recording?.newEffects?.effects?.get("BOLERO")?.parameters?.put("TREBLE",it)
                                    updateStream()

                                },
                                {
                                    hideEffectDetail()
                                }
                            )
                            requireActivity().supportFragmentManager.beginTransaction()
                                .apply {
                                    replace(ViewIds.rlAddEffect, mBolero)
                                    commit()
                                }
                        }
                    }
                }
                6 -> {
                    when (mFragment) {
                        is EffectRemixFragment -> {
                            mFragment.initData()
                        }
                        else -> {
                            // The remix panel's first callback removes the other styles; besides
                            // ECHO, BASS and TREBLE it has three callbacks that set FLANGERTYPE to
                            // SOFTFLANGER, CLASSICFLANGER or SLOWBASSFLANGER.
                            val mRemix = EffectRemixFragment(
                                recording,
                                remixOld,
                                {
                                    removeEffectKaraoke()
                                    removeEffectStudio()
                                    removeEffectLive()
                                    removeEffectSuperBass()
                                    removeEffectBolero()
                                },
                                {
                                    recording?.newEffects?.effects?.get("REMIX")?.parameters?.put("ECHO",it)
                                    updateStream()

                                },
                                {
                                    recording?.newEffects?.effects?.get("REMIX")?.parameters?.put("BASS",it)
                                    updateStream()

                                },
                                {
                                    recording?.newEffects?.effects?.get("REMIX")?.parameters?.put("TREBLE",it)
                                    updateStream()

                                },
                                {
                                    recording?.newEffects?.effects?.get("REMIX")?.parameters?.put("FLANGERTYPE","SOFTFLANGER")
                                    updateStream()

                                },
                                {
                                    recording?.newEffects?.effects?.get("REMIX")?.parameters?.put("FLANGERTYPE","CLASSICFLANGER")
                                    updateStream()

                                },
                                {
                                    recording?.newEffects?.effects?.get("REMIX")?.parameters?.put("FLANGERTYPE","SLOWBASSFLANGER")
                                    updateStream()

                                },
                                {
                                    hideEffectDetail()
                                }
                            )
                            requireActivity().supportFragmentManager.beginTransaction()
                                .apply {
                                    replace(ViewIds.rlAddEffect, mRemix)
                                    commit()
                                }
                        }
                    }
                }
                7 -> {
                    when (mFragment) {
                        is AutotuneFragment -> {
                            mFragment.initData()
                        }
                        else -> {
                            // The first autotune callback asks the view model for the song's bpm
                            // and key, whose answer arrives through getBpmAndKeySongObserve and
                            // SongInfoHandler. Both key callbacks write KEY the same way, and
                            // three callbacks set VIBRATOLEVEL to LOW, MID or HIGH.
                            val mAutoTune = AutotuneFragment(
                                recording,
                                {
                                    editViewModel.getBpmAndKeySong(songId) },
                                {
                                    recording?.newEffects?.effects?.get("AUTOTUNE")?.parameters?.put("KEY",it)
                                    updateStream()
                                },
                                {
                                    recording?.newEffects?.effects?.get("AUTOTUNE")?.parameters?.put("KEY",it)
                                    updateStream()
                                },
                                {
                                    recording?.newEffects?.effects?.get("AUTOTUNE")?.parameters?.put("VIBRATOLEVEL","LOW")
                                    updateStream()
                                },
                                {
                                    recording?.newEffects?.effects?.get("AUTOTUNE")?.parameters?.put("VIBRATOLEVEL","MID")
                                    updateStream()
                                },
                                {
                                    recording?.newEffects?.effects?.get("AUTOTUNE")?.parameters?.put("VIBRATOLEVEL","HIGH")
                                    updateStream()
                                },
                                {
                                    hideEffectDetail()
                                }
                            )
                            requireActivity().supportFragmentManager.beginTransaction()
                                .apply {
                                    replace(ViewIds.rlAddEffect, mAutoTune)
                                    commit()
                                }
                        }
                    }
                }
                8 -> {
                    // An existing delay panel is left as it is, with no refresh; a new one gets
                    // two callbacks that only restart the stream and one that closes the panel.
                    when (mFragment) {
                        is DelayEffectFragment -> {

                        }
                        else -> {
                            val mDelayEffectFragment = DelayEffectFragment(
                                recording,
                                {
                                   updateStream()
                                },
                                {
                                    updateStream()
                                },
                                {
                                    hideEffectDetail()
                                }
                            )
                            requireActivity().supportFragmentManager.beginTransaction()
                                .apply {
                                    replace(ViewIds.rlAddEffect, mDelayEffectFragment)
                                    commit()

                                }
                        }
                    }
                }
            }
            // Slides the panel to the top-left over 300 ms; clearing the listener keeps the hide
            // listener from a previous hideEffectDetail from firing when this animation ends.
            mBinding.rlAddEffect.apply {
                animate()
                    .setDuration(300)
                    .x(0f)
                    .y(0f)
                    .setListener(null)
                    .start()
            }
}
    }

    /**
     * The sync loop is stopped first so no tick runs against players being torn down; the side and
     * main players are then stopped, the stream destroyed, and both listeners cleared.
     * playLinkBeat is read directly, so this relies on onCreate having assigned it.
     */
    private fun stopAndRemoveListener() {
        sync2PlayerHandler.removeCallbacks(sync2PlayerRunnable)
        playLinkBeat.stopMp4()
        mixVideoPlayer.stop()
        destroyStream()
        playLinkBeat.setCustomObjectListener(null)
        mixVideoPlayer.setMixVideoListener(null)
    }

    // Restarts the stream at the current frame with the recording's current effects
    internal fun updateStream() {
        editRecordingStreamPlayer?.let {
            // The !! throws if the stream player has no position frame yet; true is passed as the
            // second flag, unlike the slow-load restart.
            it.changeStream(it.getPositionFrame()!!.toLong(), true, recording?.newEffects)
        }

    }

    /**
     * Three outcomes: with no online vocal URL, a missing or empty local vocal file ends the
     * activity with a message; an existing file is uploaded with progress shown in statusConvert
     * and its result handled by uploadFileObserve. With an online URL, it is checked through
     * checkOnlineVocalUrlObserve instead.
     */
    internal fun uploadFileVocal() {
        if (recording?.onlineVocalUrl == null || recording?.onlineVocalUrl
                .toString().isEmpty()
        ) {
            if (!File(recording?.vocalUrl.toString()).exists() || File(
                    recording?.vocalUrl.toString()
                ).length() <= 0
            ) {
                DisplayUtils.displayMessage(
                    requireActivity(),
                    getString(StringRes.msg_error_vocal_is_not_existed)
                )
                requireActivity().finish()
            } else {
                editViewModel.uploadFileVocal(requireActivity(), recording?.vocalUrl
                ) {
                    requireActivity().runOnUiThread {
                        binding.statusConvert.text =
                            getString(StringRes.msg_info_uploading) + it
                    }
                }
            }
        } else {
            editViewModel.checkOnlineFileVocal(
                recording?.onlineVocalUrl.toString()
            )
        }
    }

    private fun voiceChangeBaby() {
        babySelect()
        voiceChangeEffect("BABY")
    }

    /**
     * Creates a VOICECHANGER effect with the given TYPE when none is present by name, otherwise
     * replaces TYPE on the entry stored under the key "VOICECHANGER"; the stream restarts either
     * way.
     */
    private fun voiceChangeEffect(typeVoice: String) {
        var checkExitUpdate = false
        recording?.newEffects?.effects?.keys?.iterator()?.forEach {
            if (recording?.newEffects?.effects?.get(it)?.name == "VOICECHANGER") {
                checkExitUpdate = true
            }

        }
        if (!checkExitUpdate) {
            val newEffect = AudioEffect()
            newEffect.name = "VOICECHANGER"
            newEffect.type = "VOCAL"
            newEffect.preset = "DEFAULT"
            newEffect.parameters.put("TYPE", typeVoice)
            recording?.newEffects?.effects?.put(newEffect.name, newEffect)
        } else {
            recording?.newEffects?.effects?.get("VOICECHANGER")?.parameters?.put(
                "TYPE",
                typeVoice
            )
        }
        updateStream()
    }

    private fun voiceChangeFemale2Male() {
        female2MaleSelect()
        voiceChangeEffect("FEMALE2MALE")
    }

    private fun voiceChangeMale2Female() {
        male2FemaleSelect()
        voiceChangeEffect("MALE2FEMALE")
    }

    /**
     * Resets the tick to None and removes any VOICECHANGER entry, which also restarts the stream.
     */
    private fun voiceChangeNone() {
        voiceChangeNoneSelect()
        removeEffectVoiceChange()
    }

    private fun voiceChangeNoneSelect() {
        binding.apply {
            tickVoiceChangeNone.visibility = View.VISIBLE
            tickBaby.visibility = View.GONE
            tickOldPerson.visibility = View.GONE
            tickFemale2Male.visibility = View.GONE
            tickMale2Female.visibility = View.GONE
        }

    }

    private fun voiceChangeOldPerson() {
        oldPersonSelect()
        voiceChangeEffect("OLDPERSON")
    }

    /**
     * Supplies the generated binding's inflate function to BaseFragment.
     */
    override val bindingInflater: (LayoutInflater) -> FragmentEditBinding get() {
        return FragmentEditBinding::inflate
    }

    /**
     * Registers the conversion receiver as not exported, starts the side video if there is one,
     * triggers the best-server lookup, and builds tabs, volume values, listeners, icons and effect
     * ticks. The exit buttons stay disabled until initEditRecordingStream enables them.
     */
    override fun initViews() {
        activity?.registerReceiver(editReceiver, getIntentFilter(), Context.RECEIVER_NOT_EXPORTED)
        this.recording?.run {
            if (subVideoUrl != null) playLinkBeat()
        }
        editViewModel.getBestServerDomainTrigger.toggle()
        setupTabLayout()
        bindRecordingValue()
        handleOnClick()
        loadImageEffect()
        bindValueEffect()
        binding.apply {
            btnBack.isEnabled = false
            lnBack.isEnabled = false
            lnProcessButton.isEnabled = false

        }
        // When RecordingFiles.checkFileExists accepts the online vocal URL, a conversion service
        // is started to mix the vocal, that file and the local video into a new output file, and
        // initScreen waits for the finish broadcast; otherwise initScreen runs at once.
        if (RecordingFiles.checkFileExists((recording?.onlineVocalUrl))) {
            mixVideoUrl = RecordingFiles.getOutputMediaFile()?.path
            val map = HashMap<String, String>()
            map["vocal"] = (recording?.vocalUrl).toString()
            map["pcmVocal"] = (recording?.onlineVocalUrl).toString()
            map["video"] = (recording?.localVideoUrl).toString()
            map["mix_video"] = mixVideoUrl.toString()
            RecordServiceHelper.startRecordService(requireActivity(), "convert_audio_and_video", map)
        } else {
            initScreen()
        }
    }

    /**
     * Injection runs before onCreate, so injected members are ready when onCreate and the view
     * setup use them.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        AppComponentHolder.appComponent.inject(this)
    }

    /**
     * Copies the recording, migration flag and user from EditActivity and builds both players
     * here, before initViews, so playLinkBeat and mixVideoPlayer exist for every later step.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        recording = (requireActivity() as EditActivity).recording
        recordingMigrate = (requireActivity() as EditActivity).recordingMigrate
        songId = if (recording?.song?.videoId != null) {
            recording?.song?.videoId.toString()
        } else {
            recording?.song?._id.toString()
        }
        user = (requireActivity() as EditActivity).user

        playLinkBeat = VideoPlayer(requireActivity())
        mixVideoPlayer = ExoVideoPlayer(requireActivity(), spUtils.packageName)
        // Of the mix player callbacks, only completion does anything: it resets the play icon.
        mixVideoPlayer.setMixVideoListener(object : MixVideoListener {
            override fun updatePosition(duration: Int, position: Int) {

            }

            override fun updateRealVolume(realVolume: Float) {

            }

            override fun onPlay() {
            }

            override fun onComplete() {
                binding.btnPlayEdit.setBackgroundResource(DrawableIds.localplayer_play)
            }

            override fun onError() {

            }
        })
    }

    /**
     * The loop is stopped before the players and stream are torn down, and the receiver is
     * unregistered after super.onDestroy through activity, which is skipped when the activity is
     * already null.
     */
    override fun onDestroy() {
        sync2PlayerHandler.removeCallbacks(sync2PlayerRunnable)
        mixVideoPlayer.stop()
        destroyStream()
        releaseVideoLinkBeat()
        super.onDestroy()
        activity?.unregisterReceiver(editReceiver)
    }

    /**
     * Wires view-model results to the stream startup. A successful upload's response body text
     * becomes the online vocal URL, the recording is saved and the stream is built; the other
     * results go through handleNetworkResult with separate success and failure handlers.
     */
    override fun subscribeUI() {

        editViewModel.uploadFileObserve.observe(this) { response ->
            if (response is Resource.Success<*>) {
                val getPath = (response.data as ResponseBody).string()
                recording?.onlineVocalUrl = getPath
                KaraokeSdk.karaokeSDKRecordListener.saveRecording(recording)
                initEditRecordingStream()
            }
        }

        // Only this observer is tied to viewLifecycleOwner; the others are tied to the fragment
        // itself.
        editViewModel.getBestServerDomain.observe(viewLifecycleOwner) { result ->
            handleNetworkResult(result,
                    success = SetBestServerDomainHandler(this),
                    fail = IgnoreResultHandler)
        }

        editViewModel.getBpmAndKeySongObserve.observe(this) { result ->
            handleNetworkResult(result,
                    success = SongInfoHandler(this),
                    fail = IgnoreSongResultHandler)
        }

        editViewModel.getYtMp3LinkObserve.observe(this) { result ->
            handleNetworkResult(result,
                    success = StreamCreateHandler(this),
                    fail = IgnoreStreamResultHandler)
        }

        // A confirmed online vocal goes to InitStreamHandler and a rejected one to
        // ClearVocalUrlHandler, each given this fragment.
        editViewModel.checkOnlineVocalUrlObserve.observe(this) { result ->
            handleNetworkResult(result,
                    success = InitStreamHandler(this),
                    fail = ClearVocalUrlHandler(this))
        }
    }

    /**Updates the real volume bar and its color indicator*/
    fun updateRealVolume(realVolume: Float) {
        binding.run {
            //Step 1: setProgress for real volume bar with animation
            val progress = (100 * realVolume).toInt()
            // Example: realVolume 0.85 gives progress 85, animated over 150 ms.
            pbRealVolume.setProgress(progress, 150)
            //Step 2: Checking maxVolume to notify user
            maxVolume = max(maxVolume, progress.toFloat())
            // Colour follows the peak, not the current value: a peak below 70 is green, 70 to 99
            // yellow, 100 or more red. After a peak of 100 a quiet 0.3 still shows red.
            val colorRes = if (maxVolume < 70) ColorRes.real_volume_green
            else if (maxVolume < 100) ColorRes.real_volume_yellow
            else ColorRes.real_volume_red
            imgRealVolume.setBackgroundColor(ContextCompat.getColor(requireActivity(), colorRes))
        }
    }
}
