/*
 * Hosts the edit screen for a video recording: it previews the recorded video mixed with its beat,
 * lets the user set beat and vocal volume, pick a vocal effect and delay, and then saves a draft
 * or hands the recording on for publishing. onCreate reads the recording from the host activity
 * and creates both players. initViews then either starts a background conversion and waits for its
 * broadcasts, or goes straight to initScreen and mixVideo. Slider and effect changes are written
 * to the player and to recording.newEffects, so the saved recording carries what was heard. The
 * save, publish and VIP exits stop the players before finishing the activity, and onDestroy stops
 * them again and unregisters the receiver.
 */
package zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.video

import android.animation.Animator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.res.AppDimens
import app.res.ColorRes
import app.res.DrawableIds
import app.res.KaraokeSdk
import app.res.StringRes
import app.res.ViewIds
import app.constants.RecordingTypes
import app.model.Recording
import app.model.User
import app.ui.binding.CustomTabEditRecordingBinding
import app.ui.binding.FragmentEditBinding
import app.di.AppComponentHolder
import app.player.exo.ExoVideoPlayer
import app.player.exo.MixVideoListener
import app.inject.fragment.BaseFragment
import app.live.dialog.ConfirmDialog
import app.edit.viewmodel.EditViewModel
import app.effect.karaoke.DelayEffectFragment
import app.effect.karaoke.KaraokeEffectFragment
import app.media.player.VideoPlayer
import app.common.animation.AppUtils
import app.common.animation.DisplayUtils
import app.common.animation.RecordServiceHelper
import app.common.animation.RecordingFiles
import app.common.animation.SettingsStore
import stream.client.model.AudioEffect
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.tabs.TabLayout
import java.io.File
import java.util.HashMap
import kotlin.math.abs
import kotlin.math.max
import zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.EditActivity
import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar

class EditForVideoFragment : BaseFragment<FragmentEditBinding>() {
    /**
     * Read lazily by the viewModels delegate below, so it has to be assigned before editViewModel
     * is first accessed; onAttach runs the component injection for this fragment before any other
     * lifecycle step.
     */
    lateinit var factory: ViewModelProvider.Factory
    private val editViewModel by viewModels<EditViewModel> {
        factory
    }
    /**
     * Supplies the package name passed to ExoVideoPlayer when it is built in onCreate.
     */
    private var spUtils: SettingsStore = AppComponentHolder.appComponent.spUtils
    /**
     * Peak of the live vocal meter, in the same 0..150 scale as pbRealVolume. It only ever grows
     * through max(), so the meter colour reflects the loudest moment so far, not the current
     * level.
     */
    var maxVolume = 0f
    /**
     * Key used to find the solo beat file on disk; filled in onCreate from the song's videoId when
     * present, otherwise from its _id.
     */
    var songId: String = ""
    var user: User? = null
    var recording: Recording? = null
    /**
     * Picks the migrated file layout when resolving beat paths in mixVideo, and makes onFinish and
     * openInfoActivity switch the recording type to its *_OLD value.
     */
    var recordingMigrate: Boolean = false
    /**
     * Output path for the merged audio and video; set before the conversion service starts and
     * copied into recording.localVideoUrl when the finish broadcast arrives.
     */
    var mixVideoUrl: String? = null
    /**
     * The six *Old fields hold the last effect of each kind removed from newEffects, so choosing
     * that effect again can restore its earlier parameters instead of defaults.
     */
    var karaokeOld: AudioEffect? = null
    var studioOld: AudioEffect? = null
    var liveOld: AudioEffect? = null
    var remixOld: AudioEffect? = null
    var superBassOld: AudioEffect? = null
    var boleroOld: AudioEffect? = null
    /**
     * Second player for recording.subVideoUrl, shown beside the main video and kept in step with
     * it by updatePosition; it is only started when subVideoUrl is non-null.
     */
    lateinit var playLinkBeat: VideoPlayer
    lateinit var mixVideoPlayer: ExoVideoPlayer
    override val bindingInflater: (LayoutInflater) -> FragmentEditBinding
        get() = FragmentEditBinding::inflate

    /**
     * Receives progress and result broadcasts from the conversion service started in initViews.
     * The action strings here must match the ones added in intentFilter, or a branch never fires.
     */
    private val editReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val serviceFunction = intent?.action ?: return
            when (serviceFunction) {
                "update_compress_audio" -> {
                    // The percentage is read as a Long and appended straight after the localized
                    // message; a missing extra shows 0.
                    val progress = intent.getLongExtra("percent_compress", 0)
                    binding.statusConvert.text = "${getString(StringRes.msg_info_mixfile_audio)}${progress}"
                }
                "update_compress_video" -> {
                    val progress = intent.getLongExtra("percent_compress", 0)
                    binding.statusConvert.text = "${getString(StringRes.msg_info_mixfile_video)}${progress}"
                }
                "error_compress_video" -> {
                    // A failed conversion ends the screen: both players are stopped and detached
                    // before the activity finishes, so no player callback reaches the binding
                    // afterwards.
                    DisplayUtils.displayMessage(
                        requireActivity(), getString(StringRes.msg_error_convert_format)
                    )
                    stopAndRemoveListener()
                    requireActivity().finish()
                }
                "finish_convert_audio_and_video" -> {
                    binding.apply {
                        // Re-enables the controls that initViews disabled while the conversion
                        // ran.
                        lnProcessButton.isEnabled = true
                        btnBack.isEnabled = true
                        lnBack.isEnabled = true
                        // initViews decides whether to convert from this field. Clearing and
                        // saving it once the merge is done takes the recording off that path.
                        recording?.onlineVocalUrl = null
                        recording?.localVideoUrl = mixVideoUrl
                        KaraokeSdk.karaokeSDKRecordListener.saveRecording(recording)
                        RecordServiceHelper.stopRecordService(requireActivity())
                        // Only now does the normal preview start; initScreen checks the vocal file
                        // and builds the mixed player.
                        initScreen()
                    }
                }
            }
        }
    }

    override fun initViews() {
        // Registered before the conversion service is started a few lines below, so its first
        // broadcasts are not missed. RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this
        // app; onDestroy unregisters the same instance.
        activity?.registerReceiver(
            editReceiver,
            intentFilter,
            Context.RECEIVER_NOT_EXPORTED
        )
        // Starts the side video only for recordings that have one; every later playLinkBeat call
        // in this class is guarded by the same null check.
        if (recording?.subVideoUrl != null) playLinkBeat()
        setupTabLayout()
        bindRecordingValue()
        handleOnClick()
        loadImageEffect()
        // An existing file at onlineVocalUrl means the vocal and video still have to be merged.
        // Back and process are disabled meanwhile so the user cannot leave mid-conversion; the
        // receiver re-enables them.
        if (RecordingFiles.checkFileExists(recording?.onlineVocalUrl)) {
            binding.lnProcessButton.isEnabled = false
            binding.btnBack.isEnabled = false
            binding.lnBack.isEnabled = false
            // getOutputMediaFile may return null, in which case mixVideoUrl stays null and the map
            // below carries the text "null".
            mixVideoUrl = RecordingFiles.getOutputMediaFile()?.path
            // toString() on a null path yields the text "null" rather than leaving the key out, so
            // the service always receives all four keys.
            val dataDML = HashMap<String, String>()
            dataDML["vocal"] = recording?.vocalUrl.toString()
            dataDML["pcmVocal"] = recording?.onlineVocalUrl.toString()
            dataDML["video"] = recording?.localVideoUrl.toString()
            dataDML["mix_video"] = mixVideoUrl.toString()
            RecordServiceHelper.startRecordService(
                requireActivity(), "convert_audio_and_video", dataDML
            )
        } else {
            // No conversion needed, so the preview is built at once instead of waiting for the
            // finish broadcast.
            initScreen()
        }
    }

    override fun subscribeUI() {
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs in onAttach so factory and the component's fields are set before onCreate
        // and before editViewModel can be read.
        AppComponentHolder.appComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bound to the activity's lifecycle, so the system back gesture goes through onBack: it
        // closes an open effect panel first and otherwise asks before saving a draft.
        requireActivity().onBackPressedDispatcher.addCallback(requireActivity(),
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onBack()
                }
            })
        // The cast assumes the host is EditActivity; any other host throws ClassCastException here
        // and in showEffectDetail.
        recording = (requireActivity() as EditActivity).recording
        recordingMigrate = (requireActivity() as EditActivity).recordingMigrate
        // Prefers videoId; when both ids are null the concatenation gives the text "null", not an
        // empty string.
        songId = if (recording?.song?.videoId != null) {
            "" + recording?.song?.videoId
        } else {
            "" + recording?.song?._id
        }
        user = (requireActivity() as EditActivity).user
        // Both players are created here, before initViews, because the receiver, click handlers
        // and mixVideo all use them as lateinit fields.
        playLinkBeat = VideoPlayer(requireActivity())
        mixVideoPlayer = ExoVideoPlayer(requireActivity(), spUtils.packageName)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops playback and drops listeners before unregistering the receiver registered in
        // initViews; unregistering an instance that was never registered would throw.
        stopAndRemoveListener()
        activity?.unregisterReceiver(editReceiver)
    }

    private fun bindRecordingValue() {
        binding.apply {
            // Screen size in pixels; x is the width used for the marker layout below.
            val sizePoint = AppUtils.getSize(requireActivity())!!
            // Measured without constraints so the label's natural width is known before layout has
            // run.
            beatVolume.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            // Places the "100" marker lines at two thirds of the space left after the label,
            // matching 100 on a 0..150 slider. Example: width 1080, label 200 and dp_40 as 120 px
            // give (1080-200-120)/3*2 = 253*2 = 506, and with dp_20 as 60 px the shift is
            // 200+60+506 = 766 px. Integer division rounds down before the doubling.
            val leftPadding = (sizePoint.x - beatVolume.measuredWidth - resources.getDimension(
                AppDimens.dp_40
            ).toInt()) / 3 * 2
            val shiftLeftPadding = beatVolume.measuredWidth + resources.getDimension(
                AppDimens.dp_20
            ).toInt() + leftPadding
            val paramsBg1 = line100Beat.layoutParams as RelativeLayout.LayoutParams
            paramsBg1.setMargins(shiftLeftPadding, 0, 0, 0)
            line100Beat.layoutParams = paramsBg1
            val paramsBg2 = line100Vocal.layoutParams as RelativeLayout.LayoutParams
            paramsBg2.setMargins(shiftLeftPadding, 0, 0, 0)
            line100Vocal.layoutParams = paramsBg2

            // Both sliders run 0..150, so 100 is the neutral level and up to 150 boosts.
            seekBarBeatVolume.max = 150
            seekBarVocalVolume.max = 150
            if (recording?.newEffects != null) {
                // Beat volume is stored as the slider value directly. The !! throws if newEffects
                // exists but beatVolume is null.
                seekBarBeatVolume.progress = recording?.newEffects!!.beatVolume!!
                txtBeatVolume.text = recording?.newEffects?.beatVolume.toString()

                // Vocal volume is stored on a cubic scale, so the slider shows its cube root.
                // Example: stored 12 gives cbrt(0.12)*100 = 49.3, shown as 49. Truncation can
                // drift: stored 337 gives 149.9, so 149, not 150.
                seekBarVocalVolume.progress =
                    (Math.pow(
                        recording?.newEffects!!.vocalVolume!! / 100.0,
                        1 / 3.0
                    ) * 100).toInt()
                txtVocalVolume.text =
                    (Math.pow(
                        recording?.newEffects!!.vocalVolume!! / 100.0,
                        1 / 3.0
                    ) * 100).toInt().toString()
            } else {
                // Without newEffects only the labels are set; the sliders keep whatever progress
                // the layout gives them.
                txtBeatVolume.text = "100"
                txtVocalVolume.text = "100"
            }
            // Each tick mirrors whether newEffects.effects has an entry under that name as key,
            // via onOffEffect.
            if (onOffEffect("LIVE") > 0) {
                tickLiveEffect.visibility = View.VISIBLE
            } else {
                tickLiveEffect.visibility = View.GONE
            }
            if (onOffEffect("KARAOKE") > 0) {
                tickKaraokeEffect.visibility = View.VISIBLE
            } else {
                tickKaraokeEffect.visibility = View.GONE
            }
            if (onOffEffect("STUDIO") > 0) {
                tickStudioEffect.visibility = View.VISIBLE
            } else {
                tickStudioEffect.visibility = View.GONE
            }
            if (onOffEffect("BOLERO") > 0) {
                tickBoleroEffect.visibility = View.VISIBLE
            } else {
                tickBoleroEffect.visibility = View.GONE
            }
            if (onOffEffect("SUPERBASS") > 0) {
                tickSuperbassEffect.visibility = View.VISIBLE
            } else {
                tickSuperbassEffect.visibility = View.GONE
            }
            if (onOffEffect("REMIX") > 0) {
                tickRemixEffect.visibility = View.VISIBLE
            } else {
                tickRemixEffect.visibility = View.GONE
            }
        }
    }

    /**
     * Builds a new filter on each read; its four actions are exactly the ones handled in
     * editReceiver.
     */
    private val intentFilter: IntentFilter
        get() {
            val filter = IntentFilter().apply {
                addAction("update_compress_audio")
                addAction("update_compress_video")
                addAction("error_compress_video")
                addAction("finish_convert_audio_and_video")
            }
            return filter
        }

    private fun handleOnClick() {
        binding.apply {
            lnBack.setOnClickListener {
                onBack()
            }

            btnBack.setOnClickListener {
                onBack()
            }
            seekBarBeatVolume.setOnProgressChangeListener(object :
                DiscreteSeekBar.OnProgressChangeListener {
                override fun onProgressChanged(
                    seekBar: DiscreteSeekBar,
                    value: Int,
                    fromUser: Boolean,
                ) {
                    // Beat volume goes to the player unchanged, as 0..150. The value is stored
                    // only when newEffects is non-null, so without it changes are heard but not
                    // saved.
                    mixVideoPlayer.setBeatVolume(value)
                    recording?.newEffects?.beatVolume = value
                    txtBeatVolume.text = seekBar.progress.toString()
                }

                override fun onStartTrackingTouch(seekBar: DiscreteSeekBar?) {

                }

                override fun onStopTrackingTouch(seekBar: DiscreteSeekBar) {

                }
            })
            seekBarVocalVolume.setOnProgressChangeListener(object :
                DiscreteSeekBar.OnProgressChangeListener {
                override fun onProgressChanged(
                    seekBar: DiscreteSeekBar,
                    value: Int,
                    fromUser: Boolean,
                ) {
                    // Cubes the slider position to get the stored and played vocal volume.
                    // Example: 50 gives 0.125*100 = 12, 100 gives 100, 150 gives 337. This is the
                    // inverse of the cube root in bindRecordingValue.
                    val progressTemp = (Math.pow(value / 100.0, 3.0) * 100).toInt()

                    mixVideoPlayer.setVocalVolume(
                        progressTemp
                    )
                    recording?.newEffects?.vocalVolume = progressTemp
                    txtVocalVolume.text = seekBar.progress.toString()
                }

                override fun onStartTrackingTouch(seekBar: DiscreteSeekBar?) {

                }

                override fun onStopTrackingTouch(seekBar: DiscreteSeekBar) {

                }
            })
            // Progress and max are set by updatePosition while playing. Seeking waits for the
            // touch to be released so dragging does not seek on every step.
            seekBarEdit.setOnProgressChangeListener(object : DiscreteSeekBar.OnProgressChangeListener {
                override fun onProgressChanged(
                    seekBar: DiscreteSeekBar,
                    value: Int,
                    fromUser: Boolean,
                ) {
                }

                override fun onStartTrackingTouch(seekBar: DiscreteSeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: DiscreteSeekBar) {
                    // The side video is seeked to the same millisecond so both stay aligned.
                    mixVideoPlayer.seekTo(seekBar.progress.toLong())
                    if (recording?.subVideoUrl != null) {
                        playLinkBeat.seekToMp4(seekBar.progress)
                    }
                }
            })
            // Three cases. Stopped: the mix resumes and the side video restarts from 0. Playing:
            // both pause and the icon shows play. Paused: both play and the icon shows pause. In
            // the stopped case the icon is left to onPlay.
            btnPlayEdit.setOnClickListener {
                if (mixVideoPlayer.isStop) {
                    mixVideoPlayer.resume()
                    if (recording?.subVideoUrl != null) {
                        playLinkBeat.seekToMp4(0)
                        playLinkBeat.playMp4()
                    }
                } else {
                    if (mixVideoPlayer.isPlaying) {
                        mixVideoPlayer.pause()
                        btnPlayEdit.setBackgroundResource(DrawableIds.localplayer_play)

                        if (recording?.subVideoUrl != null) {
                            playLinkBeat.pauseMp4()
                        }
                        // Returns early so the pause-icon update below runs only for the play
                        // case.
                        return@setOnClickListener
                    } else {
                        mixVideoPlayer.play()
                    }
                    btnPlayEdit.setBackgroundResource(DrawableIds.localplayer_pause)
                    if (recording?.subVideoUrl != null) {
                        playLinkBeat.playMp4()
                    }
                }
            }

            lnProcessButton.setOnClickListener {
                openInfoActivity()
            }

            // Karaoke is the only effect handled here; the other effect buttons and every denoise,
            // autotune and voice-change option open the VIP prompt instead.
            karaokeEffect.setOnClickListener { karaokeEffect() }

            liveEffect.setOnClickListener { showBuyVipDialog() }

            studioEffect.setOnClickListener { showBuyVipDialog() }

            superBassEffect.setOnClickListener { showBuyVipDialog() }

            boleroEffect.setOnClickListener { showBuyVipDialog() }

            remixEffect.setOnClickListener { showBuyVipDialog() }

            delaydes.setOnClickListener {
                // Opens the delay panel, which edits recording.delay and pushes it to the player.
                showEffectDetail(DELAY)
            }

            rlDenoiseNone.setOnClickListener { showBuyVipDialog() }
            denoiseNone.setOnClickListener { showBuyVipDialog() }
            rlDenoiseLow.setOnClickListener { showBuyVipDialog() }
            denoiseLow.setOnClickListener { showBuyVipDialog() }
            rlDenoiseMid.setOnClickListener { showBuyVipDialog() }
            denoiseMid.setOnClickListener { showBuyVipDialog() }
            rlDenoiseHigh.setOnClickListener { showBuyVipDialog() }
            denoiseHigh.setOnClickListener { showBuyVipDialog() }

            rlAutoTuneNone.setOnClickListener { showBuyVipDialog() }
            autoTuneNone.setOnClickListener { showBuyVipDialog() }
            rlAutoTuneLow.setOnClickListener { showBuyVipDialog() }
            autoTuneLow.setOnClickListener { showBuyVipDialog() }
            rlAutoTuneMid.setOnClickListener { showBuyVipDialog() }
            autoTuneMid.setOnClickListener { showBuyVipDialog() }
            rlAutoTuneHigh.setOnClickListener { showBuyVipDialog() }
            autoTuneHigh.setOnClickListener { showBuyVipDialog() }
            rlAutoTuneVeryHigh.setOnClickListener { showBuyVipDialog() }
            autoTuneVeryHigh.setOnClickListener { showBuyVipDialog() }

            rlVoiceChangeNone.setOnClickListener { showBuyVipDialog() }
            voiceChangeNone.setOnClickListener { showBuyVipDialog() }
            rlVoiceChangeBaby.setOnClickListener { showBuyVipDialog() }
            voiceChangeBaby.setOnClickListener { showBuyVipDialog() }
            rlVoiceChangeOldPerson.setOnClickListener { showBuyVipDialog() }
            voiceChangeOldPerson.setOnClickListener { showBuyVipDialog() }
            rlVoiceChangeMale2Female.setOnClickListener { showBuyVipDialog() }
            voiceChangeMale2Female.setOnClickListener { showBuyVipDialog() }
            rlVoiceChangeFemale2Male.setOnClickListener { showBuyVipDialog() }
            voiceChangeFemale2Male.setOnClickListener { showBuyVipDialog() }
        }
    }

    private fun hideEffectDetail() {
        binding.run {
            rlEffect.visibility = View.VISIBLE
            // Slides the panel down to the screen height, then hides it when the animation ends;
            // rlEffect is shown at once so the effect list is back under it.
            rlAddEffect.animate().setDuration(300).x(0f).y(
                AppUtils.getSize(requireActivity())!!.y.toFloat()
            ).setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    rlAddEffect.visibility = View.GONE
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            }).start()
        }

    }

    private fun initScreen() {
        // A missing or empty vocal file ends the screen before any player work. Both checks build
        // a File from toString(), so a null vocalUrl checks a file named "null".
        if (File(recording?.vocalUrl.toString()).exists() == false || File(recording?.vocalUrl.toString()).length() <= 0L) {
            DisplayUtils.displayMessage(
                requireActivity(),
                getString(StringRes.msg_error_vocal_is_not_existed)
            )
            requireActivity().finish()
        } else {
            // The player area is made a square as wide as the screen.
            val screenWidth = AppUtils.getSize(requireActivity())!!.x
            binding.rlPlayerDetail.layoutParams = LinearLayout.LayoutParams(
                screenWidth,
                screenWidth
            )
            // Moves the effect panel below the screen at start, so showEffectDetail can slide it
            // up to y = 0.
            binding.rlAddEffect.animate().setDuration(100).x(0f).y(
                AppUtils.getSize(requireActivity())!!.y.toFloat()
            ).start()
            mixVideo()
        }
    }

    private fun karaokeEffect() {
        binding.apply {
            // A visible tick means karaoke is already chosen, so a second tap opens its settings
            // instead of reselecting it.
            if (tickKaraokeEffect.isVisible) {
                showEffectDetail(KARAOKE)
            } else {
                // Choosing karaoke makes it the only ticked effect; the remove calls below take
                // the other effects out of newEffects to match.
                tickKaraokeEffect.visibility = View.VISIBLE
                tickStudioEffect.visibility = View.GONE
                tickLiveEffect.visibility = View.GONE
                tickRemixEffect.visibility = View.GONE
                tickSuperbassEffect.visibility = View.GONE
                tickBoleroEffect.visibility = View.GONE
                var needAdd = false
                // The flag is set when some entry is already named KARAOKE, and a karaoke effect
                // is added only when none is. A null newEffects or effects map has no entries.
                for (effect in recording?.newEffects?.effects?.keys.orEmpty()) {
                    if (recording?.newEffects?.effects!!.get(effect)?.name == "KARAOKE") {
                        needAdd = true
                    }
                }
                // Re-adds the last removed karaoke effect if there is one, keeping its parameters;
                // otherwise a new one starts at 50 for bass, treble and echo. The map key is the
                // effect name, which is what onOffEffect checks.
                if (!needAdd) {
                    if (karaokeOld != null) {
                        recording?.newEffects?.effects?.put(
                            karaokeOld?.name,
                            karaokeOld
                        )
                    } else {
                        val btnKaraoke = AudioEffect()
                        btnKaraoke.name = "KARAOKE"
                        btnKaraoke.type = "VOCAL"
                        btnKaraoke.preset = "DEFAULT"
                        btnKaraoke.parameters["BASS"] = "50"
                        btnKaraoke.parameters["TREBLE"] = "50"
                        btnKaraoke.parameters["ECHO"] = "50"
                        recording?.newEffects?.effects?.put(btnKaraoke.name, btnKaraoke)
                    }

                }
                // Each removal saves the effect it takes out into its *Old field, so picking that
                // effect again can restore it.
                removeEffectStudio()
                removeEffectLive()
                removeEffectRemix()
                removeEffectSuperBass()
                removeEffectBolero()
            }
        }
    }

    private fun removeEffectKaraoke() {
        if (onOffEffect("KARAOKE") > 0) {
            // Removal is gated on a key equal to the name but removes every entry whose value has
            // that name, whatever its key. Removing through the key iterator avoids
            // ConcurrentModificationException while looping.
            val iterator = recording?.newEffects?.effects?.keys?.iterator()
            if (iterator != null) {
                while (iterator.hasNext()) {
                    val key = iterator.next()
                    val value = recording?.newEffects?.effects?.get(key)
                    if (value != null && value.name == "KARAOKE") {
                        karaokeOld = value
                        iterator.remove()
                    }
                }
            }
        }
    }

    private fun removeEffectStudio() {
        if (onOffEffect("STUDIO") > 0) {
            val iterator = recording?.newEffects?.effects?.keys?.iterator()
            if (iterator != null) {
                while (iterator.hasNext()) {
                    val key = iterator.next()
                    val value = recording?.newEffects?.effects?.get(key)
                    if (value != null && value.name == "STUDIO") {
                        studioOld = value
                        iterator.remove()
                    }
                }
            }
        }
    }

    private fun removeEffectLive() {
        if (onOffEffect("LIVE") > 0) {
            val iterator = recording?.newEffects?.effects?.keys?.iterator()
            if (iterator != null) {
                while (iterator.hasNext()) {
                    val key = iterator.next()
                    val value = recording?.newEffects?.effects?.get(key)
                    if (value != null && value.name == "LIVE") {
                        liveOld = value
                        iterator.remove()
                    }
                }
            }
        }
    }

    private fun removeEffectRemix() {
        if (onOffEffect("REMIX") > 0) {
            val iterator = recording?.newEffects?.effects?.keys?.iterator()
            if (iterator != null) {
                while (iterator.hasNext()) {
                    val key = iterator.next()
                    val value = recording?.newEffects?.effects?.get(key)
                    if (value != null && value.name == "REMIX") {
                        remixOld = value
                        iterator.remove()
                    }
                }
            }
        }
    }

    private fun removeEffectSuperBass() {
        if (onOffEffect("SUPERBASS") > 0) {
            val iterator = recording?.newEffects?.effects?.keys?.iterator()
            if (iterator != null) {
                while (iterator.hasNext()) {
                    val key = iterator.next()
                    val value = recording?.newEffects?.effects?.get(key)
                    if (value != null && value.name == "SUPERBASS") {
                        superBassOld = value
                        iterator.remove()
                    }
                }
            }
        }
    }

    private fun removeEffectBolero() {
        if (onOffEffect("BOLERO") > 0) {
            val iterator = recording?.newEffects?.effects?.keys?.iterator()
            if (iterator != null) {
                while (iterator.hasNext()) {
                    val key = iterator.next()
                    val value = recording?.newEffects?.effects?.get(key)
                    if (value != null && value.name == "BOLERO") {
                        boleroOld = value
                        iterator.remove()
                    }
                }
            }
        }
    }

    private fun loadImageEffect() {
        binding.apply {
            // The live meter starts empty on the 0..150 scale used by updateRealVolume.
            pbRealVolume.setProgress(0, 150)
            // Each effect icon is circle-cropped and kept in Glide's disk cache.
            Glide.with(requireActivity()).load(DrawableIds.edit_effect_karaoke)
                .apply(RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(imgKaraokeEffect)
            Glide.with(requireActivity()).load(DrawableIds.edit_effect_studio)
                .apply(RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(imgStudioEffect)
            Glide.with(requireActivity()).load(DrawableIds.edit_effect_live)
                .apply(RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(imgLiveEffect)
            Glide.with(requireActivity()).load(DrawableIds.edit_effect_superbass)
                .apply(RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(imgSuperbassEffect)
            Glide.with(requireActivity()).load(DrawableIds.edit_effect_bolero)
                .apply(RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(imgBoleroEffect)
            Glide.with(requireActivity()).load(DrawableIds.edit_effect_remix)
                .apply(RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(imgRemixEffect)
        }
    }

    private fun mixVideo() {
        // All player callbacks for the preview go through this listener; stopAndRemoveListener
        // clears it with null.
        mixVideoPlayer.setMixVideoListener(object : MixVideoListener {
            override fun updateRealVolume(real: Float) {
                // The level callback is posted to the UI thread before any view is touched.
                requireActivity().runOnUiThread(
                    Runnable {
                        // Converts the level to 0..150 units. Example: real 0.85 gives 85; if that
                        // is the peak so far the swatch turns yellow, being at least 70 and under
                        // 100.
                        val volume = (real * 100).toInt()
                        binding.apply {
                            pbRealVolume.setProgress(volume, 150)
                            // The colour follows the peak, not the current level: once any level
                            // reaches 100 the swatch stays red for the rest of the session.
                            maxVolume = max(maxVolume, volume.toFloat())
                            if (maxVolume < 70) {
                                imgRealVolume.setBackgroundColor(
                                    ContextCompat.getColor(
                                        requireActivity(),
                                        ColorRes.real_volume_green
                                    )
                                )
                            } else if (maxVolume >= 100) {
                                imgRealVolume.setBackgroundColor(
                                    ContextCompat.getColor(
                                        requireActivity(),
                                        ColorRes.real_volume_red
                                    )
                                )
                            } else {
                                imgRealVolume.setBackgroundColor(
                                    ContextCompat.getColor(
                                        requireActivity(),
                                        ColorRes.real_volume_yellow
                                    )
                                )
                            }
                        }
                    })
            }

            // The first play hides the cover and the conversion status and shows the pause icon.
            override fun onPlay() {
                binding.apply {
                    layoutCover.visibility = View.GONE
                    rlProgressStatus.visibility = View.GONE
                    btnPlayEdit.setBackgroundResource(DrawableIds.localplayer_pause)
                }
            }

            override fun onError() {
            }

            // At the end of the mix the side video is paused too and the play icon is restored.
            override fun onComplete() {
                requireActivity().runOnUiThread(
                    Runnable {
                        binding.btnPlayEdit.setBackgroundResource(DrawableIds.localplayer_play)
                        playLinkBeat.pauseMp4()
                    })
            }

            // Receives duration and position in milliseconds; the seek bar uses milliseconds as
            // its units, matching seekTo in its touch listener.
            override fun updatePosition(duration: Int, position: Int) {
                val currentDuration = AppUtils.convertMilisecond2String(duration)
                val currentPosition = AppUtils.convertMilisecond2String(position)
                binding.apply {
                    currentPositionEdit.text = currentPosition
                    durationEdit.text = currentDuration
                    seekBarEdit.progress = position
                    seekBarEdit.max = duration
                    if (recording?.subVideoUrl != null) {
                        // The side video is re-seeked only when it drifts more than 500 ms from
                        // the main position, so small differences do not cause constant seeks.
                        if (abs(playLinkBeat.currentPositionMp4 - position) > 500) {//sync 500ms
                            playLinkBeat.seekToMp4(position)
                        }
                        // The side video surface is attached once, the first time it is playing
                        // while its container is still hidden.
                        if (subVideo.visibility == View.GONE && playLinkBeat.isPlayingMp4) {
                            subVideo.visibility = View.VISIBLE
                            subVideo.removeAllViews()
                            subVideo.addView(playLinkBeat.surfaceView)
                        }
                    }
                }
            }
        })
        // With a side video the main video takes half the width at weight 1, matching the size
        // playLinkBeat gives subVideo in onStart, so the two sit side by side.
        if (recording?.subVideoUrl != null) {
            binding.myVideo.layoutParams = LinearLayout.LayoutParams(
                AppUtils.getSize(requireActivity())!!.x / 2,
                AppUtils.getSize(requireActivity())!!.x / 2
            ).apply {
                weight = 1f
            }
        }
        binding.myVideo.visibility = View.VISIBLE

        // Leaving this block without returning means the beat file is missing
        run beatCheck@{
            // Duet recordings mix against the duet beat found from originalRecording; solo
            // recordings mix against the song beat found from songId. Each path resolves and
            // stores the local path once if it is not already set.
            if ("DUET" == recording?.performanceType) {
                if (recording?.localDuetSongUrl == null) {
                    if (RecordingFiles.checkBeatDuetMp3Edit(
                            recordingMigrate,
                            recording?.originalRecording
                        ) == false
                    ) return@beatCheck
                    recording?.localDuetSongUrl =
                        RecordingFiles.getPathBeatDuetMp3Edit(
                            recordingMigrate,
                            recording?.originalRecording
                        )
                }
                // Argument order differs from prepareMixVideo: the beat path comes first here, the
                // video path second. The !! on delay and pitchShift throws if either is null.
                mixVideoPlayer.prepareDuetVideo(
                    recording?.localDuetSongUrl,
                    recording?.localVideoUrl,
                    recording?.newEffects,
                    recording?.delay!!,
                    recording?.vocalUrl,
                    recording?.song?.pitchShift!!.toInt(),
                    binding.myVideo
                )
                // Returns from mixVideo itself, skipping the missing-beat error below.
                return
            }
            // A solo recording with no beat path tries the migrated or normal location; if the
            // file is absent, control falls out of the block to the error.
            if (recording?.song?.localSongUrl == null) {
                if (RecordingFiles.checkBeatSoloMp3Edit(recordingMigrate, songId) == false) return@beatCheck
                recording?.song?.localSongUrl =
                    RecordingFiles.getPathBeatSoloMp3Edit(recordingMigrate, songId)
            }
            // The mix starts with newEffects, delay and pitch as saved, so the preview opens with
            // the recording's last settings.
            mixVideoPlayer.prepareMixVideo(
                recording?.localVideoUrl,
                recording?.song?.localSongUrl,
                recording?.newEffects,
                recording?.delay!!,
                recording?.vocalUrl,
                recording?.song?.pitchShift!!.toInt(),
                binding.myVideo
            )
            return
        }
        // Reached only when the beat file could not be found for either path.
        DisplayUtils.displayMessage(
            requireActivity(),
            getString(StringRes.msg_error_beat_is_not_existed)
        )
        requireActivity().finish()
    }

    private fun onBack() {
        // An open effect panel is closed first. Otherwise the prompt's confirm saves a draft
        // through onFinish, and cancel does nothing.
        if (binding.rlAddEffect.visibility == View.VISIBLE) hideEffectDetail() else {
            ConfirmDialog(
                requireContext(),
                getString(StringRes.msg_info_edit_recording),
                getString(StringRes.common_ok),
                { onFinish() },
                {})
        }
    }

    private fun onFinish() {
        // Players are stopped before the recording is changed and saved.
        stopAndRemoveListener()
        // Migrated recordings are saved under the *_OLD form of their type; other types are left
        // as they are.
        if (recordingMigrate) {
            if (recording?.recordingType == RecordingTypes.AUDIO_RECORDING) {
                recording?.recordingType =
                    RecordingTypes.AUDIO_RECORDING_OLD
            } else if (recording?.recordingType == RecordingTypes.VIDEO_RECORDING) {
                recording?.recordingType =
                    RecordingTypes.VIDEO_RECORDING_OLD
            }
        }
        // When a non-empty recordingId exists, _id is replaced by recordingIdNumber before saving.
        if (recording?.recordingId != null && recording?.recordingId.toString().isNotEmpty()) {
            recording?._id = recording?.recordingIdNumber
        } else {
            recording?.statusOfProcessing = 6
        }
        // Hands the edited recording, newEffects included, to the SDK listener as a draft, then
        // closes the screen.
        KaraokeSdk.karaokeSDKRecordListener.saveRecordingDraft(recording)
        requireActivity().finish()
    }

    /**
     * Checks keys, not effect names: it returns 1 when an entry is stored under exactly this name
     * and -1 otherwise, including when recording, newEffects or effects is null.
     */
    private fun onOffEffect(effect: String): Int {
        return if (recording?.newEffects?.effects?.containsKey(effect) == true) 1 else -1
    }

    /**
     * Same preparation as onFinish, except that statusOfProcessing is left alone and the recording
     * is handed on for publishing instead of saved as a draft.
     */
    private fun openInfoActivity() {
        stopAndRemoveListener()
        if (recordingMigrate) {
            if (recording?.recordingType == RecordingTypes.AUDIO_RECORDING) {
                recording?.recordingType =
                    RecordingTypes.AUDIO_RECORDING_OLD
            } else if (recording?.recordingType == RecordingTypes.VIDEO_RECORDING) {
                recording?.recordingType =
                    RecordingTypes.VIDEO_RECORDING_OLD
            }
        }
        if (recording?.recordingId != null && recording?.recordingId.toString().isNotEmpty()) {
            recording?._id = recording?.recordingIdNumber
        }
        KaraokeSdk.karaokeSDKRecordListener.recordReadyToPublic(recording)
        requireActivity().finish()
    }

    private fun stopAndRemoveListener() {
        // Stops both players and then clears their listeners, so no later callback touches the
        // binding of a finishing screen.
        playLinkBeat.stopMp4()
        mixVideoPlayer.stop()//stop
        playLinkBeat.setCustomObjectListener(null)
        mixVideoPlayer.setMixVideoListener(null)
    }

    private fun playLinkBeat() {
        // Only onStart does anything: it sizes subVideo to half the screen width at weight 1. The
        // side video's surface is attached later, by updatePosition.
        playLinkBeat.setCustomObjectListener(object : VideoPlayer.VideoListener {
            override fun onStart() {
                binding.subVideo.layoutParams = LinearLayout.LayoutParams(
                    AppUtils.getSize(requireActivity())!!.x / 2,
                    AppUtils.getSize(requireActivity())!!.x / 2
                ).apply {
                    weight = 1f
                }
            }

            override fun updateSizeVideo(width: Int, height: Int) {
            }

            override fun buffer20(duration: Int, currentPosition: Int) {
            }

            override fun onComplete() {
            }

            override fun onError() {
            }
        })
        playLinkBeat.playVideoMp4(recording?.subVideoUrl)
    }

    private fun showBuyVipDialog() {
        // Confirming opens the SDK's VIP flow and leaves this screen after stopping the players;
        // cancel keeps editing.
        ConfirmDialog(requireContext(), getString(StringRes.msg_info_upgrade_to_vip), {
            KaraokeSdk.karaokeSDKRecordListener.openVip()
            stopAndRemoveListener()
            requireActivity().finish()
        }, {})
    }

    private fun showEffectDetail(mTypeEffect: Int) {
        binding.apply {
            rlEffect.visibility = View.INVISIBLE
            rlAddEffect.visibility = View.VISIBLE
            // Looks up whatever fragment already fills the panel container, so a panel of the same
            // type is reused rather than replaced.
            var fragmentCurrent =
                (requireActivity() as EditActivity).supportFragmentManager.findFragmentById(ViewIds.rlAddEffect)
            when (mTypeEffect) {
                KARAOKE -> {
                    // A new karaoke panel gets callbacks that write each echo, bass or treble
                    // value as text into the KARAOKE entry's parameters, if that entry exists, and
                    // also push it to the player.
                    if (fragmentCurrent == null || fragmentCurrent !is KaraokeEffectFragment) {
                        val ft = (requireActivity() as EditActivity).supportFragmentManager.beginTransaction()
                        fragmentCurrent = KaraokeEffectFragment(
                            recording,
                            false,
                            karaokeOld,
                            {
                                recording?.newEffects?.effects?.get("KARAOKE")?.parameters?.also { e ->
                                    e["ECHO"] = "$it"
                                }
                                mixVideoPlayer.setEcho(it)
                            },
                            {
                                recording?.newEffects?.effects?.get("KARAOKE")?.parameters?.also { e ->
                                    e["BASS"] = "$it"
                                }
                                mixVideoPlayer.setBass(it)
                            },
                            {
                                recording?.newEffects?.effects?.get("KARAOKE")?.parameters?.also { e ->
                                    e["TREBLE"] = "$it"
                                }
                                mixVideoPlayer.setTreble(it)
                            },
                            { showBuyVipDialog() },
                            {
                                showBuyVipDialog()
                            }, { hideEffectDetail() }
                        )
                        // Replacing in the panel container drops any delay panel that was there.
                        ft.replace(ViewIds.rlAddEffect, fragmentCurrent)
                        ft.commit()
                    } else {
                        //reinit karaoke
                        (fragmentCurrent as KaraokeEffectFragment).initData {
                            removeEffectStudio()
                            removeEffectLive()
                            removeEffectSuperBass()
                            removeEffectBolero()
                            removeEffectRemix()
                        }
                    }
                }
                DELAY -> {
                    // The delay panel's two change callbacks both push recording.delay to the
                    // player; the panel itself is expected to update recording.delay. A delay
                    // panel already shown is left as it is.
                    if (fragmentCurrent == null || fragmentCurrent !is DelayEffectFragment) {
                        val ft = (requireActivity() as EditActivity).supportFragmentManager.beginTransaction()
                        fragmentCurrent = DelayEffectFragment(
                            recording,
                            { mixVideoPlayer.setDelay(recording?.delay!!) },
                            { mixVideoPlayer.setDelay(recording?.delay!!) },
                            { hideEffectDetail() }
                        )
                        ft.replace(ViewIds.rlAddEffect, fragmentCurrent)
                        ft.commit()
                    }
                }
            }
            // Slides the panel up to the top of the screen from where initScreen or
            // hideEffectDetail left it; the null listener stops hideEffectDetail's end listener
            // from hiding it again.
            rlAddEffect.animate().setDuration(300).x(0f).y(0f).setListener(null).start()

        }
    }

    private fun setupTabLayout() {
        binding.apply {
            // Tabs are added in a fixed order, and onTabSelected relies on that order through
            // positions 0 to 4: volume, effects, denoise, autotune, voice change.
            val tabAudio = CustomTabEditRecordingBinding.inflate(LayoutInflater.from(requireActivity()))
            tabAudio.tvTextTab.text = getString(StringRes.edit_volume)
            tabAudio.imgIconTab.setImageResource(DrawableIds.edit_volume_tabs)
            tabEffect.addTab(tabEffect.newTab().setCustomView(tabAudio.root))

            val tabEffect1 = CustomTabEditRecordingBinding.inflate(LayoutInflater.from(requireActivity()))
            tabEffect1.tvTextTab.text = getString(StringRes.edit_effect_normal_tab)
            tabEffect1.imgIconTab.setImageResource(DrawableIds.edit_effect_tabs)
            tabEffect.addTab(
                tabEffect.newTab().setCustomView(tabEffect1.root)
            )

            val tabEffect2 = CustomTabEditRecordingBinding.inflate(LayoutInflater.from(requireActivity()))
            tabEffect2.tvTextTab.text = getString(StringRes.edit_effect_denoise_tab)
            tabEffect2.imgIconTab.setImageResource(DrawableIds.edit_denoise_tabs)
            // The last three tabs carry the VIP badge; every option inside them opens the VIP
            // prompt.
            tabEffect2.imgVipTab.visibility = View.VISIBLE
            tabEffect.addTab(
                tabEffect.newTab().setCustomView(tabEffect2.root)
            )

            val tabEffect3 = CustomTabEditRecordingBinding.inflate(LayoutInflater.from(requireActivity()))
            tabEffect3.tvTextTab.text = getString(StringRes.edit_effect_autotune_tab_auto)
            tabEffect3.imgIconTab.setImageResource(DrawableIds.edit_autotune_tabs)
            tabEffect3.imgVipTab.visibility = View.VISIBLE
            tabEffect.addTab(
                tabEffect.newTab().setCustomView(tabEffect3.root)
            )

            val tabEffect4 = CustomTabEditRecordingBinding.inflate(LayoutInflater.from(requireActivity()))
            tabEffect4.tvTextTab.text = getString(StringRes.edit_effect_voicechange)
            tabEffect4.imgIconTab.setImageResource(DrawableIds.edit_voicechange_tabs)
            tabEffect4.imgVipTab.visibility = View.VISIBLE
            tabEffect.addTab(tabEffect.newTab().setCustomView(tabEffect4.root))

            // Each selection shows only the panel for that position and hides the other four; a
            // null tab hides all five.
            tabEffect.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    when (tab?.position) {
                        0 -> svVolume.visibility = View.VISIBLE
                        else -> svVolume.visibility = View.GONE
                    }

                    when (tab?.position) {
                        1 -> hsrEffectNormal.visibility = View.VISIBLE
                        else -> hsrEffectNormal.visibility = View.GONE
                    }

                    when (tab?.position) {
                        2 -> hsrEffectDenoise.visibility = View.VISIBLE
                        else -> hsrEffectDenoise.visibility = View.GONE
                    }

                    when (tab?.position) {
                        3 -> hsrEffectAutotune.visibility = View.VISIBLE
                        else -> hsrEffectAutotune.visibility = View.GONE
                    }

                    when (tab?.position) {
                        4 -> hsrVoiceChange.visibility = View.VISIBLE
                        else -> hsrVoiceChange.visibility = View.GONE
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })
        }
    }

    /**
     * Panel type codes for showEffectDetail; only KARAOKE and DELAY have a branch there, so any
     * other code only shows the empty panel.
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
}
