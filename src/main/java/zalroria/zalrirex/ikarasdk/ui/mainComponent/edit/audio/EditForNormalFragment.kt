/*
 * Runs the audio editor screen for a recorded vocal. It mixes the vocal over a beat through
 * MixPlayer, plays a muted companion video in sync through VideoPlayer, and edits the Recording
 * held by the host EditActivity. Data flows one way: onCreate pulls the recording from the
 * activity, and initViews either starts a conversion service or goes straight to initScreen.
 * initScreen builds the tabs, binds values, wires clicks and starts the mix. Every edit to
 * volumes, preset effects or delay is written into recording.newEffects and applied live to the
 * mixer. Leaving hands the same object to KaraokeSdk as a publishable recording or as a draft.
 */
package zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.audio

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
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.tabs.TabLayout
import javax.inject.Inject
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
import stream.client.model.AudioEffect
import stream.client.model.MixerSettings
import app.audio.MixAudioListener
import app.audio.MixPlayer
import java.io.File
import java.util.HashMap
import zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.EditActivity
import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar
import co.zalrirex.stream.GsonUtils

/**
 * Depends on EditActivity. onCreate casts requireActivity() to it, so hosting this fragment in any
 * other activity throws a ClassCastException before any view is built.
 */
class EditForNormalFragment : BaseFragment<FragmentEditBinding>() {

    /**
     * Filled by AppComponentHolder's injector in onAttach, which runs before anything reads the
     * lazily created editViewModel.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    private val editViewModel: EditViewModel by viewModels { factory }
    /**
     * Read by the mp4-link broadcast handler, which looks up the resolved video URL in its
     * hashMapMp4Link by video id.
     */
    private var spUtils = AppComponentHolder.appComponent.spUtils
    /**
     * Created in onCreate. It drives playback of the beat and vocal mix, and it takes the live
     * volume, echo, bass, treble and delay changes made in the editor.
     */
    lateinit var mixAudioPlayer: MixPlayer
    /**
     * Created in onCreate. It plays the companion video whose surface is put into subVideo. Its
     * position is pulled back toward the mix whenever updatePosition sees them drift apart.
     */
    lateinit var playLinkBeat: VideoPlayer
    /**
     * Holds the song's videoId when the song has one and its _id otherwise. mixAudio uses it to
     * locate the stored solo beat file.
     */
    var songId: String = ""
    /**
     * Running peak of the meter value (volume × 100) seen since the fragment was created. It only
     * goes up, so the meter colour reflects the loudest moment so far, not the current level.
     */
    var maxVolume: Float = 0.0f

    var user: User? = null
    /**
     * Copied from EditActivity. It selects which stored-file lookup mixAudio uses, and on exit it
     * converts AUDIO_RECORDING and VIDEO_RECORDING types to their _OLD variants.
     */
    var recordingMigrate: Boolean = false

    /**
     * Each of these fields receives the effect entry its removeEffect method takes out of
     * newEffects.effects. karaokeEffect puts karaokeOld back, and karaokeOld is also passed to
     * KaraokeEffectFragment.
     */
    var karaokeOld: AudioEffect?=null
    var studioOld: AudioEffect?=null
    var liveOld: AudioEffect?=null
    var superBassOld: AudioEffect?=null
    var boleroOld: AudioEffect?=null
    var remixOld: AudioEffect?=null

    var recording: Recording? = null

    /**
     * Effect codes passed to showEffectDetail. Its when-block has branches only for KARAOKE and
     * DELAY, so any other code just slides up an empty panel.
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
     * Receives progress and results from services started by this fragment. It is registered in
     * initViews and unregistered in onDestroy.
     */
    private val editReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "update_compress_audio" -> {
                    // The percent is appended straight after the localized message text, so a
                    // value of 42 shows as that message followed by "42".
                    val percent = intent.getLongExtra("percent_compress", 0)
                    binding.statusConvert.text =
                        getString(StringRes.msg_info_mixfile_audio) + percent
                }

                "finish_convert_audio" -> {
                    // Clearing onlineVocalUrl before saving makes a later initViews skip the
                    // conversion branch for this recording. The saved recording then points only
                    // at the converted vocal file.
                    recording?.onlineVocalUrl = null

                    KaraokeSdk.karaokeSDKRecordListener.saveRecording(recording)
                    binding.lnProcessButton.isEnabled = true
                    binding.btnBack.isEnabled = true
                    binding.lnBack.isEnabled = true
                    // The controls are re-enabled and the service is stopped before initScreen,
                    // which starts the mix now that the vocal file exists.
                    RecordServiceHelper.stopRecordService(requireActivity())
                    initScreen()
                }

                "vn.yokara.v2.getLink" -> {
                    // Only an "OK" status is acted on. The resolved URL is not in the intent; it
                    // is read from spUtils' map keyed by the song's videoId.
                    if (intent.getStringExtra("statusGetLink") == "OK") {
                        // A missing entry leaves mp4link unchanged and starts no video, so the
                        // editor works with audio only.
                        val url = spUtils.hashMapMp4Link!!.get(recording?.song?.videoId)
                        if (url != null) {
                            recording?.song?.mp4link = url
                            playLinkBeat()
                        }
                    }
                }
            }
        }
    }

    override val bindingInflater: (LayoutInflater) -> FragmentEditBinding
        get() = FragmentEditBinding::inflate

    /**
     * Injection must happen in onAttach so that factory is set before the viewModels delegate is
     * first read.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        AppComponentHolder.appComponent.inject(this)
    }

    /**
     * Registers the receiver before starting the conversion service, so the service's progress and
     * finish broadcasts are not missed.
     */
    override fun initViews() {
        activity?.let {
            // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from within this app.
            it.registerReceiver(editReceiver,
                getIntentFilter(),
                Context.RECEIVER_NOT_EXPORTED,
            )
        }

        // A pending online vocal has to be converted before the editor can start
        if (RecordingFiles.checkFileExists(recording?.onlineVocalUrl)) {
            // Back and process are disabled while converting. Leaving mid-conversion would finish
            // the activity while the service is still writing the vocal file.
            binding.lnProcessButton.isEnabled = false
            binding.btnBack.isEnabled = false
            binding.lnBack.isEnabled = false
            // The service gets the target vocal path and the PCM source path as strings. A null
            // path becomes the literal text "null" through toString().
            val param = HashMap<String, String>()
            param["vocal"] = recording?.vocalUrl.toString()
            param["pcmVocal"] = recording?.onlineVocalUrl.toString()
            RecordServiceHelper.startRecordService(
                requireActivity(),
                "convert_audio",
                param
            )
        } else {
            initScreen()
        }
    }

    /**
     * Runs before initViews, so recording, user and both players exist by the time the view is set
     * up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is bound to the activity's lifecycle and is always enabled. Every system
        // back press therefore goes to onBack instead of closing the activity directly.
        requireActivity().onBackPressedDispatcher.addCallback(
            requireActivity(),
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onBack()
                }
            },
        )

        // The fragment shares the activity's Recording instance rather than a copy of its fields.
        // Every edit made here is visible to the activity and to the SDK calls made on exit.
        recording = (requireActivity() as EditActivity).recording
        recordingMigrate = (requireActivity() as EditActivity).recordingMigrate
        // Prefers videoId; a song without one falls back to _id, as text.
        songId =
            if (recording?.song?.videoId != null) {
                recording?.song?.videoId.toString()
            } else {
                recording?.song?._id.toString()
            }
        user = (requireActivity() as EditActivity).user
        // Both players need the activity context and are built once per fragment instance. The
        // view callbacks later reuse them.
        mixAudioPlayer = MixPlayer(requireActivity())
        playLinkBeat = VideoPlayer(requireActivity())
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view is gone: the listener goes first, so stopping calls no onComplete into it.
        mixAudioPlayer.setMixAudioListener(null)
        stopAndRemoveListener()
        // Balances the registerReceiver in initViews. It runs after the players are stopped so
        // that no late broadcast restarts work on a dead view.
        activity?.unregisterReceiver(editReceiver)
    }

    /**
     * The three actions listed here must match the branches in editReceiver.onReceive; an action
     * missing from either place is silently ignored.
     */
    private fun getIntentFilter(): IntentFilter {
        val filter = IntentFilter()
        filter.addAction("update_compress_audio")
        filter.addAction("finish_convert_audio")
        filter.addAction("vn.yokara.v2.getLink")
        return filter
    }

    /**
     * Called from VideoPlayer's onStart, so the surface is attached only once the video has
     * actually started.
     */
    private fun addViewYoutube() {
        try {
            binding.subVideo.visibility = View.VISIBLE
            val width = AppUtils.getSize(requireActivity())!!.x
            // Uses a 16:9 box by default: a 1080 px wide screen gets 1080 × 9 / 16 = 607 px of
            // height. When subVideoUrl is set, the box is square at 1080 × 1080.
            var height = width * 9 / 16
            if (recording?.subVideoUrl != null) {
                height = AppUtils.getSize(requireActivity())!!.x
            }
            val param =
                LinearLayout.LayoutParams(
                    width,
                    height,
                )
            binding.subVideo.layoutParams = param
            binding.subVideo.removeAllViews()
            // removeAllViews first makes sure that a repeated onStart does not try to add the same
            // surface twice, which would throw.
            binding.subVideo.addView(playLinkBeat.surfaceView)
        } catch (ex: Exception) {
        }
    }

    /**
     * Lays out the volume panel, the hidden effect panel and the preset ticks from the current
     * newEffects. It also starts the mp4 link lookup when the song has a video.
     */
    private fun bindRecordingValue() {
        // measure(0, 0) measures the view unconstrained, so its width is known before the first
        // layout pass.
        binding.beatVolume.measure(0, 0)
        // Places the "100" markers two thirds along the free track, which is where 100 falls on a
        // bar with max 150. Example: screen 1080, label 100, dp_40 = 120 gives (860 / 3) × 2 =
        // 572.
        val xpx = ((AppUtils.getSize(requireActivity())!!.x - binding.beatVolume.measuredWidth - resources.getDimension(AppDimens.dp_40).toInt()) / 3) * 2
        val widthBeatVolume = binding.beatVolume.measuredWidth + resources.getDimension(AppDimens.dp_20).toInt()

        val paramsVocal = (binding.line100Beat.layoutParams as RelativeLayout.LayoutParams)
        paramsVocal.setMargins(widthBeatVolume + xpx, 0, 0, 0)
        binding.line100Beat.layoutParams = paramsVocal

        val paramsBeat = (binding.line100Vocal.layoutParams as RelativeLayout.LayoutParams)
        paramsBeat.setMargins(widthBeatVolume + xpx, 0, 0, 0)
        binding.line100Vocal.layoutParams = paramsBeat

        // The player area is forced to a square the width of the screen.
        val screenWidth = AppUtils.getSize(requireActivity())!!.x
        val param =
            LinearLayout.LayoutParams(
                screenWidth,
                screenWidth,
            )
        binding.rlPlayerDetail.layoutParams = param
        // Parks the effect panel just below the bottom of the screen. showEffectDetail slides it
        // up to y = 0, and hideEffectDetail slides it back here.
        binding.rlAddEffect
            .animate()
            .setDuration(100)
            .x(0f)
            .y(AppUtils.getSize(requireActivity())!!.y.toFloat())
            .start()

        // init value seekbar
        binding.seekBarBeatVolume.max = 150
        binding.seekBarVocalVolume.max = 150
        // Beat volume is shown linearly, but stored vocal volume is shown as a cube root. The bar
        // value is cbrt(v / 100) × 100, truncated, so a stored 100 shows as 100 and a stored 8
        // shows as 43.
        if (recording?.newEffects != null) {
            binding.seekBarBeatVolume.progress = recording?.newEffects?.beatVolume!!
            binding.txtBeatVolume.text = recording?.newEffects?.beatVolume.toString()

            binding.seekBarVocalVolume.progress =
                (
                    Math.pow((recording?.newEffects?.vocalVolume!!.toDouble() / 100.0), (1 / 3.0)) * 100.0
                ).toInt()
            binding.txtVocalVolume.text =
                (
                    Math.pow((recording?.newEffects?.vocalVolume!!.toDouble() / 100.0), (1 / 3.0)) * 100.0
                ).toInt().toString()
        } else {
            // With no newEffects only the labels are set to 100. The bars keep whatever progress
            // the layout gave them.
            binding.txtBeatVolume.text = "100"
            binding.txtVocalVolume.text = "100"
        }

        // The link comes back asynchronously through the "statusGetLink" broadcast handled in
        // editReceiver.
        if (recording?.song?.videoId != null) {
            startGetMp4LinkService()
        }

        // Each tick shows when onOffEffect finds that key in newEffects.effects.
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
     * Reports by map key whether the effect is present: 1 when newEffects.effects contains the
     * key, and -1 when it does not, including when recording, newEffects or the map is null.
     */
    private fun onOffEffect(effect: String): Int {
        var effectExists = false
        if (recording != null && recording?.newEffects != null && recording?.newEffects?.effects != null) {
            if (recording?.newEffects?.effects!!.containsKey(effect)) {
                effectExists = true
            }
        }
        return if (effectExists) {
            1
        } else {
            -1
        }
    }

    /**
     * Wires every control on the screen. It is called once from initScreen, after
     * bindRecordingValue has set the initial bar values.
     */
    private fun handleOnClick() {
        binding.lnBack.setOnClickListener {
            onBack()
        }

        binding.btnBack.setOnClickListener {
            onBack()
        }

        binding.seekBarBeatVolume.setOnProgressChangeListener(
            object : DiscreteSeekBar.OnProgressChangeListener {
                override fun onProgressChanged(
                    seekBar: DiscreteSeekBar,
                    value: Int,
                    fromUser: Boolean,
                ) {
                    // Beat volume passes through unchanged, from 0 to 150, to both the mixer and
                    // the stored settings.
                    mixAudioPlayer.setBeatVolume(value)
                    recording?.newEffects?.beatVolume = value

                    binding.txtBeatVolume.text = seekBar.progress.toString()
                }

                override fun onStartTrackingTouch(seekBar: DiscreteSeekBar) {
                }

                override fun onStopTrackingTouch(seekBar: DiscreteSeekBar) {
                }
            },
        )

        binding.seekBarVocalVolume.setOnProgressChangeListener(
            object : DiscreteSeekBar.OnProgressChangeListener {
                override fun onProgressChanged(
                    seekBar: DiscreteSeekBar,
                    value: Int,
                    fromUser: Boolean,
                ) {
                    // Inverse of the cube-root display in bindRecordingValue. Bar 50 gives (0.5)³
                    // × 100 = 12, bar 100 gives 100, and bar 150 gives 337. The label still shows
                    // the bar value, not the stored one.
                    val vocalVolumeFake = (Math.pow((value.toDouble() / 100.0), 3.0) * 100.0).toInt()
                    mixAudioPlayer.setVocalVolume(vocalVolumeFake)
                    recording?.newEffects?.vocalVolume = vocalVolumeFake

                    binding.txtVocalVolume.text = seekBar.progress.toString()
                }

                override fun onStartTrackingTouch(seekBar: DiscreteSeekBar) {
                }

                override fun onStopTrackingTouch(seekBar: DiscreteSeekBar) {
                }
            },
        )

        // Seeking happens only when the user lets go of the bar, so dragging does not flood the
        // mixer with seeks. updatePosition keeps overwriting the progress while playback runs.
        binding.seekBarEdit.setOnProgressChangeListener(object : DiscreteSeekBar.OnProgressChangeListener {
            override fun onProgressChanged(
                seekBar: DiscreteSeekBar,
                value: Int,
                fromUser: Boolean,
            ) {
            }

            override fun onStartTrackingTouch(seekBar: DiscreteSeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: DiscreteSeekBar) {
                mixAudioPlayer.seekTo(seekBar.progress.toLong())
            }
        })

        // Restarts or toggles playback. After the mix has completed, it rebuilds the mix from the
        // current beat, vocal, delay and effects and restarts the video from 0.
        binding.btnPlayEdit.setOnClickListener {
            // In this branch the pause icon is set later by the listener's onPlay, not here.
            if (mixAudioPlayer.isDone) {
                playLinkBeat.seekToMp4(0)
                playLinkBeat.playMp4()
                // Picks the beat the same way mixAudio does: localDuetSongUrl for DUET
                // performances and the song's localSongUrl otherwise.
                mixAudioPlayer.prepareMixAudio(
                    if ("DUET" == recording?.performanceType) recording?.localDuetSongUrl else recording?.song?.localSongUrl,
                    recording?.vocalUrl,
                    recording?.delay!!,
                    recording?.newEffects,
                )
                mixAudioPlayer.play()
            } else {
                // Pause and resume act on the mixer and the video together so that they stay
                // aligned, and the icon shows the action the next tap will take.
                if (mixAudioPlayer.isPlaying) {
                    mixAudioPlayer.pause()
                    playLinkBeat.pauseMp4()
                    binding.btnPlayEdit.setBackgroundResource(DrawableIds.localplayer_play)
                } else {
                    mixAudioPlayer.resume()
                    playLinkBeat.playMp4()
                    binding.btnPlayEdit.setBackgroundResource(DrawableIds.localplayer_pause)
                }
            }
        }

        // Opens the publish flow, which stops playback and finishes the activity.
        binding.lnProcessButton.setOnClickListener {
            openInfoActivity()
        }

        binding.karaokeEffect.setOnClickListener {
            karaokeEffect()
        }

        // Every preset except karaoke goes to the upgrade dialog instead of changing the
        // recording.
        binding.liveEffect.setOnClickListener {
            showBuyVipDialog()
        }

        binding.studioEffect.setOnClickListener {
            showBuyVipDialog()
        }

        binding.superBassEffect.setOnClickListener {
            showBuyVipDialog()
        }

        binding.boleroEffect.setOnClickListener {
            showBuyVipDialog()
        }

        binding.remixEffect.setOnClickListener {
            showBuyVipDialog()
        }

        // Delay is not a preset, so it opens its detail panel directly without changing any ticks.
        binding.delaydes.setOnClickListener {
            showEffectDetail(DELAY)
        }

        // All denoise, auto-tune and voice-change options, in both their row and button forms,
        // open the same upgrade dialog.
        binding.rlDenoiseNone.setOnClickListener {
            showBuyVipDialog()
        }
        binding.denoiseNone.setOnClickListener {
            showBuyVipDialog()
        }
        binding.rlDenoiseLow.setOnClickListener {
            showBuyVipDialog()
        }
        binding.denoiseLow.setOnClickListener {
            showBuyVipDialog()
        }
        binding.rlDenoiseMid.setOnClickListener {
            showBuyVipDialog()
        }
        binding.denoiseMid.setOnClickListener {
            showBuyVipDialog()
        }
        binding.rlDenoiseHigh.setOnClickListener {
            showBuyVipDialog()
        }
        binding.denoiseHigh.setOnClickListener {
            showBuyVipDialog()
        }
        binding.rlAutoTuneNone.setOnClickListener {
            showBuyVipDialog()
        }
        binding.autoTuneNone.setOnClickListener {
            showBuyVipDialog()
        }
        binding.rlAutoTuneLow.setOnClickListener {
            showBuyVipDialog()
        }
        binding.autoTuneLow.setOnClickListener {
            showBuyVipDialog()
        }
        binding.rlAutoTuneMid.setOnClickListener {
            showBuyVipDialog()
        }
        binding.autoTuneMid.setOnClickListener {
            showBuyVipDialog()
        }
        binding.rlAutoTuneHigh.setOnClickListener {
            showBuyVipDialog()
        }
        binding.autoTuneHigh.setOnClickListener {
            showBuyVipDialog()
        }
        binding.rlAutoTuneVeryHigh.setOnClickListener {
            showBuyVipDialog()
        }
        binding.autoTuneVeryHigh.setOnClickListener {
            showBuyVipDialog()
        }
        binding.rlVoiceChangeNone.setOnClickListener {
            showBuyVipDialog()
        }
        binding.voiceChangeNone.setOnClickListener {
            showBuyVipDialog()
        }
        binding.rlVoiceChangeBaby.setOnClickListener {
            showBuyVipDialog()
        }
        binding.voiceChangeBaby.setOnClickListener {
            showBuyVipDialog()
        }
        binding.rlVoiceChangeOldPerson.setOnClickListener {
            showBuyVipDialog()
        }
        binding.voiceChangeOldPerson.setOnClickListener {
            showBuyVipDialog()
        }
        binding.rlVoiceChangeMale2Female.setOnClickListener {
            showBuyVipDialog()
        }
        binding.voiceChangeMale2Female.setOnClickListener {
            showBuyVipDialog()
        }
        binding.rlVoiceChangeFemale2Male.setOnClickListener {
            showBuyVipDialog()
        }
        binding.voiceChangeFemale2Male.setOnClickListener {
            showBuyVipDialog()
        }
    }

    /**
     * Entry point once the vocal file is ready. It is called from initViews, or from the
     * conversion finish broadcast.
     */
    private fun initScreen() {
        // An empty file counts as missing. For example, a vocal of 0 bytes leads to the error
        // message and the activity closing.
        if (File(recording?.vocalUrl.toString()).exists() && File(recording?.vocalUrl.toString()).length() > 0) {
            setupTabLayout()
            bindRecordingValue()
            handleOnClick()
            loadImageEffect()
            mixAudio()
        } else {
            DisplayUtils.displayMessage(
                requireActivity(),
                getString(StringRes.msg_error_vocal_is_not_existed),
            )
            requireActivity().finish()
        }
    }

    /**
     * The first tap selects karaoke as the only preset, and a second tap while it is already
     * ticked opens its detail panel.
     */
    private fun karaokeEffect() {
        if (binding.tickKaraokeEffect.visibility == View.VISIBLE) {
            showEffectDetail(KARAOKE)
        } else {
            // The tick states are updated up front. The map edits below follow them whether or not
            // newEffects exists.
            binding.tickKaraokeEffect.visibility = View.VISIBLE
            binding.tickStudioEffect.visibility = View.GONE
            binding.tickLiveEffect.visibility = View.GONE
            binding.tickRemixEffect.visibility = View.GONE
            binding.tickSuperbassEffect.visibility = View.GONE
            binding.tickBoleroEffect.visibility = View.GONE

            // Scans by each effect's name, not its key, to decide whether a karaoke entry is
            // already present.
            var hasKaraoke = false
            val iterator = recording?.newEffects?.effects?.keys?.iterator()
            // When newEffects or its effects map is null there is nothing to scan.
            while (iterator != null && iterator.hasNext()) {
                val key = iterator.next()
                val efT = recording?.newEffects?.effects!!.get(key)
                if (efT?.name == "KARAOKE") {
                    hasKaraoke = true
                }
            }
            if (!hasKaraoke) {
                // Re-selecting restores the settings that were removed earlier instead of
                // resetting them. With no saved entry, a default preset is created with bass,
                // treble and echo each at "50".
                if (karaokeOld != null) {
                    recording?.newEffects?.effects?.put(karaokeOld!!.name, karaokeOld!!)
                }else {
                    val audioEffect1 = AudioEffect()
                    audioEffect1.name = "KARAOKE"
                    audioEffect1.type = "VOCAL"
                    audioEffect1.preset = "DEFAULT"
                    audioEffect1.parameters["BASS"] = "50"
                    audioEffect1.parameters["TREBLE"] = "50"
                    audioEffect1.parameters["ECHO"] = "50"
                    recording?.newEffects?.effects?.put(audioEffect1.name, audioEffect1)
                }
            }

            // Karaoke is exclusive: each other preset's entry is removed and kept in its matching
            // *Old field.
            removeEffectStudio()
            removeEffectLive()
            removeEffectRemix()
            removeEffectSuperBass()
            removeEffectBolero()
        }
    }

    /**
     * The same pattern is used for every preset: proceed only if the key is present, then remove
     * every entry whose name matches through the key iterator, keeping the last one removed.
     * Removing through the keySet iterator deletes the mapping without a
     * ConcurrentModificationException.
     */
    private fun removeEffectLive() {
        if (onOffEffect("LIVE") > 0) {
            val iterator = recording?.newEffects?.effects?.keys?.iterator()
            if (iterator != null) {
                while (iterator.hasNext()) {
                    val key = iterator.next()
                    val efT = recording?.newEffects?.effects?.get(key)
                    // Matching is by name while the presence check is by key, so only entries that
                    // agree on both are removed.
                    if (efT != null && efT.name == "LIVE") {
                        liveOld = efT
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
                    val efT = recording?.newEffects?.effects?.get(key)
                    if (efT != null && efT.name == "STUDIO") {
                        studioOld = efT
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
                    val efT = recording?.newEffects?.effects?.get(key)
                    if (efT != null && efT.name == "SUPERBASS") {
                        superBassOld = efT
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
                    val efT = recording?.newEffects?.effects?.get(key)
                    if (efT != null && efT.name == "BOLERO") {
                        boleroOld = efT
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
                    val efT = recording?.newEffects?.effects?.get(key)
                    if (efT != null && efT.name == "REMIX") {
                        remixOld = efT
                        iterator.remove()
                    }
                }
            }
        }
    }

    /**
     * Resets the live meter to 0 of 150 and loads the six preset thumbnails from drawables through
     * Glide.
     */
    private fun loadImageEffect() {
        binding.pbRealVolume.setProgress(0, 150)

        // Each request builds its own RequestOptions. apply() gets options that set
        // DiskCacheStrategy.AUTOMATIC and nothing else.
        val requestOptions = RequestOptions().clone()
        Glide.with(requireActivity())
            .load(DrawableIds.edit_effect_karaoke)
            .apply(requestOptions.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
            .into(binding.imgKaraokeEffect)

        Glide.with(requireActivity())
            .load(DrawableIds.edit_effect_studio)
            .apply(
                RequestOptions().clone().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC),
            )
            .into(binding.imgStudioEffect)

        Glide.with(requireActivity())
            .load(DrawableIds.edit_effect_live)
            .apply(
                RequestOptions().clone().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC),
            )
            .into(binding.imgLiveEffect)

        Glide.with(requireActivity())
            .load(DrawableIds.edit_effect_superbass)
            .apply(
                RequestOptions().clone().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC),
            )
            .into(binding.imgSuperbassEffect)

        Glide.with(requireActivity())
            .load(DrawableIds.edit_effect_bolero)
            .apply(
                RequestOptions().clone().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC),
            )
            .into(binding.imgBoleroEffect)

        Glide.with(requireActivity())
            .load(DrawableIds.edit_effect_remix)
            .apply(
                RequestOptions().clone().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC),
            )
            .into(binding.imgRemixEffect)
    }

    /**
     * Stops playback first, because finish() follows and the players must not keep calling into a
     * destroyed view.
     */
    private fun openInfoActivity() {
        stopAndRemoveListener()

        // Migrated recordings are re-tagged, for example VIDEO_RECORDING becomes
        // VIDEO_RECORDING_OLD. Other types are left as they are.
        if (recordingMigrate) {
            if (recording?.recordingType == RecordingTypes.AUDIO_RECORDING) {
                recording?.recordingType = RecordingTypes.AUDIO_RECORDING_OLD
            } else if (recording?.recordingType == RecordingTypes.VIDEO_RECORDING) {
                recording?.recordingType = RecordingTypes.VIDEO_RECORDING_OLD
            }
        }

        // A recording that already has a recordingId takes recordingIdNumber as its _id before
        // being handed over.
        if (recording?.recordingId != null && recording?.recordingId.toString().length > 0) {
            recording?._id = recording?.recordingIdNumber
        }
        // The SDK listener receives the same edited Recording instance that the activity holds.
        KaraokeSdk.karaokeSDKRecordListener.recordReadyToPublic(recording)
        requireActivity().finish()
    }

    /**
     * Shows the main effect list again and slides the detail panel off the bottom over 300 ms.
     */
    private fun hideEffectDetail() {
        binding.rlEffect.visibility = View.VISIBLE
        binding.rlAddEffect
            .animate()
            .setDuration(300)
            .x(0f)
            .y(AppUtils.getSize(requireActivity())!!.y.toFloat())
            .setListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    // Hiding takes effect only at the end of the animation, so the panel stays
                    // visible while it slides.
                    override fun onAnimationEnd(animation: Animator) {
                        binding.rlAddEffect.visibility = View.INVISIBLE
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                },
            ).start()
    }

    /**
     * Mirror of the other removeEffect methods for the karaoke preset, keeping the removed entry
     * in karaokeOld.
     */
    private fun removeEffectKaraoke() {
        if (onOffEffect("KARAOKE") > 0) {
            val iterator = recording?.newEffects?.effects?.keys?.iterator()
            if (iterator != null) {
                while (iterator.hasNext()) {
                    val key = iterator.next()
                    val efT = recording?.newEffects?.effects?.get(key)
                    if (efT != null && efT.name == "KARAOKE") {
                        karaokeOld = efT
                        iterator.remove()
                    }
                }
            }
        }
    }

    /**
     * Builds five tabs in a fixed order. The selection listener tells them apart by position 0 to
     * 4, so reordering the adds changes which panel each tab shows.
     */
    private fun setupTabLayout() {
        val tabOneBinding = CustomTabEditRecordingBinding.inflate(LayoutInflater.from(requireActivity()))
        tabOneBinding.tvTextTab.text = getString(StringRes.edit_volume)
        tabOneBinding.imgIconTab.setImageResource(DrawableIds.edit_volume_tabs)
        binding.tabEffect.addTab(binding.tabEffect.newTab().setCustomView(tabOneBinding.root))

        val tabTwoBinding = CustomTabEditRecordingBinding.inflate(LayoutInflater.from(requireActivity()))
        tabTwoBinding.tvTextTab.text = getString(StringRes.edit_effect_normal_tab)
        tabTwoBinding.imgIconTab.setImageResource(DrawableIds.edit_effect_tabs)
        binding.tabEffect.addTab(binding.tabEffect.newTab().setCustomView(tabTwoBinding.root))

        val tabThreeBinding = CustomTabEditRecordingBinding.inflate(LayoutInflater.from(requireActivity()))
        tabThreeBinding.tvTextTab.text = getString(StringRes.edit_effect_denoise_tab)
        tabThreeBinding.imgIconTab.setImageResource(DrawableIds.edit_denoise_tabs)
        // Tabs three to five show the badge icon. Every option inside them opens the upgrade
        // dialog.
        tabThreeBinding.imgVipTab.visibility = View.VISIBLE
        binding.tabEffect.addTab(binding.tabEffect.newTab().setCustomView(tabThreeBinding.root))

        val tabFourBinding = CustomTabEditRecordingBinding.inflate(LayoutInflater.from(requireActivity()))
        tabFourBinding.tvTextTab.text = getString(StringRes.edit_effect_autotune_tab_auto)
        tabFourBinding.imgIconTab.setImageResource(DrawableIds.edit_autotune_tabs)
        tabFourBinding.imgVipTab.visibility = View.VISIBLE
        binding.tabEffect.addTab(binding.tabEffect.newTab().setCustomView(tabFourBinding.root))

        val tabFiveBinding = CustomTabEditRecordingBinding.inflate(LayoutInflater.from(requireActivity()))
        tabFiveBinding.tvTextTab.text = getString(StringRes.edit_effect_voicechange)
        tabFiveBinding.imgIconTab.setImageResource(DrawableIds.edit_voicechange_tabs)
        tabFiveBinding.imgVipTab.visibility = View.VISIBLE
        binding.tabEffect.addTab(binding.tabEffect.newTab().setCustomView(tabFiveBinding.root))

        // Exactly one of the five panels is VISIBLE after any selection. Reselecting a tab changes
        // nothing.
        binding.tabEffect.addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    if (tab == binding.tabEffect.getTabAt(0)) {
                        binding.svVolume.visibility = View.VISIBLE
                        binding.hsrEffectNormal.visibility = View.GONE
                        binding.hsrEffectDenoise.visibility = View.GONE
                        binding.hsrEffectAutotune.visibility = View.GONE
                        binding.hsrVoiceChange.visibility = View.GONE
                    }
                    if (tab == binding.tabEffect.getTabAt(1)) {
                        binding.svVolume.visibility = View.GONE
                        binding.hsrEffectNormal.visibility = View.VISIBLE
                        binding.hsrEffectDenoise.visibility = View.GONE
                        binding.hsrEffectAutotune.visibility = View.GONE
                        binding.hsrVoiceChange.visibility = View.GONE
                    }
                    if (tab == binding.tabEffect.getTabAt(2)) {
                        binding.svVolume.visibility = View.GONE
                        binding.hsrEffectNormal.visibility = View.GONE
                        binding.hsrEffectDenoise.visibility = View.VISIBLE
                        binding.hsrEffectAutotune.visibility = View.GONE
                        binding.hsrVoiceChange.visibility = View.GONE
                    }
                    if (tab == binding.tabEffect.getTabAt(3)) {
                        binding.svVolume.visibility = View.GONE
                        binding.hsrEffectNormal.visibility = View.GONE
                        binding.hsrEffectDenoise.visibility = View.GONE
                        binding.hsrEffectAutotune.visibility = View.VISIBLE
                        binding.hsrVoiceChange.visibility = View.GONE
                    }
                    if (tab == binding.tabEffect.getTabAt(4)) {
                        binding.svVolume.visibility = View.GONE
                        binding.hsrEffectNormal.visibility = View.GONE
                        binding.hsrEffectDenoise.visibility = View.GONE
                        binding.hsrEffectAutotune.visibility = View.GONE
                        binding.hsrVoiceChange.visibility = View.VISIBLE
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            },
        )
    }

    /**
     * Builds a ConfirmDialog with the upgrade message. Confirming opens the upgrade flow through
     * the SDK listener, stops playback and finishes the activity, and cancelling does nothing.
     */
    private fun showBuyVipDialog() {
        ConfirmDialog(
            requireContext(),
            getString(StringRes.msg_info_upgrade_to_vip),
            {
                // The player is stopped and finish() called after openVip, so the editor does not
                // keep playing behind the upgrade screen.
                KaraokeSdk.karaokeSDKRecordListener.openVip()
                stopAndRemoveListener()
                requireActivity().finish()
            },
            {
            },
        )
    }

    /**
     * Hides the main list, shows the panel and fills it with the detail fragment for the chosen
     * effect, reusing one that is already hosted when possible.
     */
    private fun showEffectDetail(mTypeEffect: Int) {
        binding.rlEffect.visibility = View.INVISIBLE
        binding.rlAddEffect.visibility = View.VISIBLE

        // Looks in the activity's fragment manager, since the detail fragment lives in the
        // activity's rlAddEffect container.
        val rl = (requireActivity() as EditActivity).supportFragmentManager.findFragmentById(ViewIds.rlAddEffect)
        when (mTypeEffect) {
            KARAOKE -> {
                // Reusing the existing fragment keeps its state. Its initData callback removes the
                // other presets again, the same way karaokeEffect does.
                if (rl != null && rl is KaraokeEffectFragment) {
                    rl.initData {
                        removeEffectStudio()
                        removeEffectLive()
                        removeEffectSuperBass()
                        removeEffectBolero()
                        removeEffectRemix()
                    }
                } else {
                    val ft = (requireActivity() as EditActivity).supportFragmentManager.beginTransaction()
                    // Each slider callback writes the value as a string into the KARAOKE entry's
                    // parameters and applies it live. When no KARAOKE entry exists, only the mixer
                    // changes. The toggle and preset callbacks open the upgrade dialog.
                    val kef =
                        KaraokeEffectFragment(
                            recording,
                            false,
                            karaokeOld,
                            { progress ->
                                recording?.newEffects?.effects?.get("KARAOKE")?.parameters?.put("ECHO", progress.toString())
                                // Applied live so the change is heard in the running mix without
                                // preparing it again.
                                mixAudioPlayer.setEcho(progress)
                            },
                            { progress ->
                                recording?.newEffects?.effects?.get("KARAOKE")?.parameters?.put("BASS", progress.toString())
                                mixAudioPlayer.setBass(progress)
                            },
                            { progress ->
                                recording?.newEffects?.effects?.get("KARAOKE")?.parameters?.put("TREBLE", progress.toString())
                                mixAudioPlayer.setTreble(progress)
                            },
                            { enable ->
                                showBuyVipDialog()
                            },
                            { preset ->
                                showBuyVipDialog()
                            },
                            {
                                // The close callback only slides the panel away. The fragment
                                // stays in the container for reuse.
                                hideEffectDetail()
                            },
                        )
                    ft.replace(ViewIds.rlAddEffect, kef)
                    ft.commit()
                }
            }

            DELAY -> {
                // An existing DelayEffectFragment is left as it is; only the slide-up animation
                // below runs.
                if (rl != null && rl is DelayEffectFragment) {
                } else {
                    val ft = (requireActivity() as EditActivity).supportFragmentManager.beginTransaction()
                    // Both change callbacks read recording.delay after the fragment has updated it
                    // and push it to the mixer.
                    val kef =
                        DelayEffectFragment(
                            recording,
                            {
                                mixAudioPlayer.setDelay(recording?.delay!!)
                            },
                            {
                                mixAudioPlayer.setDelay(recording?.delay!!)
                            },
                            {
                                hideEffectDetail()
                            },
                        )
                    ft.replace(ViewIds.rlAddEffect, kef)
                    ft.commit()
                }
            }
        }
        // setListener(null) clears the end listener left by hideEffectDetail. ViewPropertyAnimator
        // keeps listeners across animations, so without it the panel would turn INVISIBLE just
        // after sliding up.
        binding.rlAddEffect
            .animate()
            .setDuration(300)
            .x(0f)
            .y(0f)
            .setListener(null)
            .start()
    }

    /**
     * Sets the listener first so that onPlay and the position updates from the first play() are
     * received. It then resolves the beat file, prepares the mix and starts it.
     */
    private fun mixAudio() {
        mixAudioPlayer.setMixAudioListener(
            object : MixAudioListener {
                override fun onError(error: String) {
                    DisplayUtils.displayMessage(requireActivity(), error)
                }

                // Completion may arrive off the main thread, so the icon change and video pause
                // are posted to the UI thread.
                override fun onComplete() {
                    requireActivity().runOnUiThread {
                        binding.btnPlayEdit.setBackgroundResource(DrawableIds.localplayer_play)
                        playLinkBeat.pauseMp4()
                    }
                }

                // Hides the cover and progress overlay once audio actually plays, and restarts the
                // video from 0 to line up with the start of the mix.
                override fun onPlay() {
                    binding.layoutCover.visibility = View.GONE
                    binding.rlProgressStatus.visibility = View.GONE
                    binding.btnPlayEdit.setBackgroundResource(DrawableIds.localplayer_pause)
                    playLinkBeat.seekToMp4(0)
                }

                // Times are in milliseconds, and both the bar's progress and its max are updated
                // on every call.
                override fun updatePosition(
                    duration: Int,
                    position: Int,
                ) {
                    val maxTime = AppUtils.convertMilisecond2String(duration)
                    val cTime = AppUtils.convertMilisecond2String(position)
                    binding.currentPositionEdit.text = cTime
                    binding.durationEdit.text = maxTime

                    binding.seekBarEdit.progress = position
                    binding.seekBarEdit.max = duration

                    // Corrects only large drift. For example, mix at 5000 and video at 3800 differ
                    // by 1200 > 1000, so the video seeks to 5000.
                    if (Math.abs(playLinkBeat.currentPositionMp4 - position) > 1000) {
                        playLinkBeat.seekToMp4(position)
                    }
                }

                // The catch covers requireActivity() throwing once the fragment is detached.
                override fun updateRealVolume(volume: Float) {
                    try {
                        requireActivity().runOnUiThread {
                            // A level posted before the mix stopped finds the view gone.
                            if (view == null) return@runOnUiThread
                            // The level is scaled ×100 onto a 0–150 meter; for example, 0.85 gives
                            // 85.
                            val volumeFake = (volume * 100).toInt()
                            binding.pbRealVolume.setProgress(volumeFake, 150)
                            maxVolume = Math.max(maxVolume, volumeFake.toFloat())

                            // Colour follows the peak, not the current level: below 70 is green,
                            // 70–99 is yellow, and 100 or more is red. After one loud moment the
                            // meter stays red.
                            if (maxVolume < 70) {
                                binding.imgRealVolume.setBackgroundColor(
                                    ContextCompat.getColor(requireActivity(), ColorRes.real_volume_green),
                                )
                            } else if (maxVolume >= 100) {
                                binding.imgRealVolume.setBackgroundColor(
                                    ContextCompat.getColor(requireActivity(), ColorRes.real_volume_red),
                                )
                            } else {
                                binding.imgRealVolume.setBackgroundColor(
                                    ContextCompat.getColor(requireActivity(), ColorRes.real_volume_yellow),
                                )
                            }
                        }
                    } catch (ex: Exception) {
                    }
                }
            },
        )
        // The two branches differ only in how they find the beat. The vocal, delay and effects are
        // taken from the recording in the same way.
        var beatPath: String? = null
        var vocalPath: String? = null
        var delay = 0
        var audioEffect: MixerSettings? = null
        // DUET recordings mix against the duet beat found through originalRecording, and all
        // others against the song's beat found through songId.
        if (recording?.performanceType != null && "DUET" == recording?.performanceType) {
            if (recording?.localDuetSongUrl == null) {
                // A found path is saved onto the recording, so later plays from btnPlayEdit reuse
                // it without looking it up again.
                if (RecordingFiles.checkBeatDuetMp3Edit(
                        recordingMigrate,
                        recording?.originalRecording,
                    )
                ) {
                    recording?.localDuetSongUrl =
                        RecordingFiles.getPathBeatDuetMp3Edit(recordingMigrate, recording?.originalRecording)
                } else {
                    DisplayUtils.displayMessage(
                        requireActivity(),
                        getString(StringRes.msg_error_beat_is_not_existed),
                    )
                    // Returning right after finish() keeps prepareMixAudio from running with a
                    // null beat path.
                    requireActivity().finish()
                    return
                }
            }
            beatPath = recording?.localDuetSongUrl
            vocalPath = recording?.vocalUrl
            delay = recording?.delay!!
            audioEffect = recording?.newEffects
        } else {
            // A solo beat is found by recordingMigrate and songId, which was worked out in
            // onCreate.
            if (recording?.song?.localSongUrl == null) {
                if (RecordingFiles.checkBeatSoloMp3Edit(recordingMigrate, songId)) {
                    recording?.song?.localSongUrl =
                        RecordingFiles.getPathBeatSoloMp3Edit(recordingMigrate, songId)
                } else {
                    DisplayUtils.displayMessage(
                        requireActivity(),
                        getString(StringRes.msg_error_beat_is_not_existed),
                    )
                    requireActivity().finish()
                    return
                }
            }
            beatPath = recording?.song?.localSongUrl
            vocalPath = recording?.vocalUrl
            delay = recording?.delay!!
            audioEffect = recording?.newEffects
        }
        // recording.delay is read with !!, so it must be set on any recording that reaches this
        // point.
        mixAudioPlayer.prepareMixAudio(beatPath, vocalPath, delay, audioEffect)
        mixAudioPlayer.play()
    }

    /**
     * Starts the companion video once its source is known. It is called from the mp4-link
     * broadcast after mp4link has been filled in.
     */
    private fun playLinkBeat() {
        playLinkBeat.setCustomObjectListener(
            object : VideoPlayer.VideoListener {
                override fun onError() {
                }

                override fun onComplete() {
                }

                // The surface is attached when playback starts, not earlier.
                override fun onStart() {
                    addViewYoutube()
                }

                override fun buffer20(
                    duration: Int,
                    currentPosition: Int,
                ) {
                }

                override fun updateSizeVideo(
                    width: Int,
                    height: Int,
                ) {
                }
            },
        )
        // subVideoUrl takes precedence over the song's mp4link, and addViewYoutube makes the box
        // square in that case.
        val videoSource =
            if (recording?.subVideoUrl != null) {
                recording?.subVideoUrl
            } else {
                recording?.song?.mp4link
            }
        playLinkBeat.playVideoMp4(videoSource)
    }

    /**
     * Used on every exit path. Both players are stopped before their listeners are cleared, so any
     * final callbacks still find a handler.
     */
    private fun stopAndRemoveListener() {
        playLinkBeat.stopMp4()
        mixAudioPlayer.stop()
        playLinkBeat.setCustomObjectListener(null)
        mixAudioPlayer.setMixAudioListener(null)
    }

    /**
     * Passes the song and user to the service as JSON strings serialized by GsonUtils. The outcome
     * returns through editReceiver.
     */
    private fun startGetMp4LinkService() {
        val params: HashMap<String, String> =
            hashMapOf(
                "song_json" to (GsonUtils.serialize(recording?.song)),
                "user_json" to (GsonUtils.serialize(user)),
            )
        RecordServiceHelper.startGetMp4LinkService(
            requireActivity(),
            params,
        )
    }

    /**
     * Back first closes an open effect panel. Only when no panel is visible does it ask for
     * confirmation before leaving.
     */
    private fun onBack() {
        // The visibility check works because hideEffectDetail sets INVISIBLE when its animation
        // ends, and showEffectDetail sets VISIBLE.
        if (binding.rlAddEffect.visibility == View.VISIBLE) {
            hideEffectDetail()
        } else {
            ConfirmDialog(
                requireContext(),
                getString(StringRes.msg_info_edit_recording),
                getString(StringRes.common_ok),
                {
                    onFinish()
                },
                {
                },
            )
        }
    }

    /**
     * Saves the edited recording as a draft and closes the activity, applying the same type and id
     * conversions as openInfoActivity.
     */
    private fun onFinish() {
        stopAndRemoveListener()

        if (recordingMigrate) {
            if (recording?.recordingType == RecordingTypes.AUDIO_RECORDING) {
                recording?.recordingType = RecordingTypes.AUDIO_RECORDING_OLD
            } else if (recording?.recordingType == RecordingTypes.VIDEO_RECORDING) {
                recording?.recordingType = RecordingTypes.VIDEO_RECORDING_OLD
            }
        }

        // A recording without a recordingId is marked with processing status 6 instead of taking
        // an id.
        if (recording?.recordingId != null && recording?.recordingId.toString().length > 0) {
            recording?._id = recording?.recordingIdNumber
        } else {
            recording?.statusOfProcessing = 6
        }

        // The draft is saved only when the SDK's record listener has been initialized. Otherwise
        // the activity closes without saving.
        if (KaraokeSdk.checkKaraokeSDKRecordInitialized()) {
            KaraokeSdk.karaokeSDKRecordListener.saveRecordingDraft(recording)
        }
        requireActivity().finish()
    }

    /**
     * Has no observers, since all state is read from the recording and the player callbacks.
     */
    override fun subscribeUI() {
    }
}
