/*
 * Runs an edit screen for a recorded vocal: it plays the vocal mixed with its beat through
 * MixPlayer, keeps an mp4 video in step with that mix, and lets the user change beat and vocal
 * volume, the karaoke effect and the vocal delay before saving a draft or handing the recording
 * on. initViews either starts a background audio conversion and waits for the
 * "finish_convert_audio" broadcast, or calls initScreen at once; initScreen builds the tabs, binds
 * the stored values, wires the clicks and starts the mix. All handlers read and change one shared
 * object, recording, taken from EditActivity, and above all its newEffects.effects map. Choosing
 * karaoke removes the other preset entries from that map and keeps each removed entry in its
 * matching *Old field. Every exit path calls stopAndRemoveListener and then finishes the activity.
 */
package zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.timor

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import stream.client.model.AudioEffect
import app.audio.MixAudioListener
import app.audio.MixPlayer
import app.res.AppDimens
import app.res.ColorRes
import app.res.DrawableIds
import app.res.KaraokeSdk
import app.res.LayoutIds
import app.res.StringRes
import app.res.ViewIds
import app.constants.RecordingTypes
import app.model.Recording
import app.model.User
import app.ui.binding.FragmentEditBinding
import app.di.AppComponentHolder
import app.inject.fragment.BaseFragment
import app.live.dialog.ConfirmDialog
import app.media.player.VideoPlayer
import app.edit.viewmodel.EditViewModel
import app.effect.karaoke.DelayEffectFragment
import app.effect.karaoke.KaraokeEffectFragment
import app.common.animation.AppUtils
import app.common.animation.DisplayUtils
import app.common.animation.RecordServiceHelper
import app.common.animation.RecordingFiles
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.tabs.TabLayout
import java.io.File
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.pow
import zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.EditActivity
import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar
import co.zalrirex.stream.GsonUtils

/**
 * Hosted only by EditActivity: onCreate, setupTabLayout and showEffectDetail cast
 * requireActivity() to it and throw ClassCastException under any other host.
 */
class EditTimorAudioFragment : BaseFragment<FragmentEditBinding>() {
    /**
     * The viewModels delegate calls this lazily on the first read of editViewModel, so it must be
     * assigned by then.
     */
    lateinit var factory: ViewModelProvider.Factory
    /**
     * Built in onCreate; reading it earlier throws UninitializedPropertyAccessException. It plays
     * beat and vocal together, and the sliders, seek bar and effect callbacks all drive this one
     * instance.
     */
    lateinit var mixAudioPlayer: MixPlayer
    /**
     * Plays the mp4 video shown in subVideo; updatePosition keeps it within a second of
     * mixAudioPlayer.
     */
    lateinit var playLinkBeat: VideoPlayer
    /**
     * Read in editReceiver for the map of mp4 links that the get-link service fills.
     */
    private var spUtils = AppComponentHolder.appComponent.spUtils
    private val editViewModel: EditViewModel by viewModels { factory }
    /**
     * Peak meter level in percent, kept by updateRealVolume. It only ever grows, so the meter
     * colour can go from green to yellow to red but never back.
     */
    var maxVolume: Float = 0f
    /**
     * Set in onCreate from EditActivity; the sliders, effect callbacks and exit paths all change
     * this object in place.
     */
    var recording: Recording? = null
    /**
     * When true, both exit paths turn AUDIO_RECORDING and VIDEO_RECORDING into their _OLD types,
     * and the beat-file lookups in mixAudio receive it.
     */
    var recordingMigrate = false
    var user: User? = null
    override val bindingInflater: (LayoutInflater) -> FragmentEditBinding get() = FragmentEditBinding::inflate
    /**
     * A KARAOKE entry kept for restoring: when it is non-null, karaokeEffect puts it back instead
     * of building the default entry, and both KaraokeEffectFragment constructions receive it.
     */
    var karaokeOld: AudioEffect? = null
    /**
     * Each of these fields is set by its matching removeEffect* method just before that entry is
     * dropped from the effects map.
     */
    var studioOld: AudioEffect? = null
    var liveOld: AudioEffect? = null
    var superBassOld: AudioEffect? = null
    var boleroOld: AudioEffect? = null
    var remixOld: AudioEffect? = null

    /**
     * Codes passed to showEffectDetail. Its when handles only KARAOKE and DELAY, so any other code
     * just slides the empty panel up.
     */
    companion object {
        const val LIVE = 3
        const val KARAOKE = 1
        const val STUDIO = 2
        const val SUPER_BASS = 4
        const val BOLERO = 5
        const val REMIX = 6
        const val AUTO_TUNE = 7
        const val DELAY = 8
    }

    /**
     * The receiver is registered before the conversion service may start, so the finish broadcast
     * can't arrive unheard. RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from this
     * app.
     */
    override fun initViews() {
        activity?.let {
            it.registerReceiver(editReceiver, getIntentFilter(), Context.RECEIVER_NOT_EXPORTED)
        }
        // If a file exists at onlineVocalUrl, the process and both back controls stay disabled and
        // the screen isn't built until editReceiver gets "finish_convert_audio". toString() on a
        // null url sends the text "null".
        if (RecordingFiles.checkFileExists(recording?.onlineVocalUrl)) {
            binding.lnProcessButton.isEnabled = false
            binding.btnBack.isEnabled = false
            binding.lnBack.isEnabled = false
            val data = HashMap<String, String>()
            data["vocal"] = recording?.vocalUrl.toString()
            data["pcmVocal"] = recording?.onlineVocalUrl.toString()
            RecordServiceHelper.startRecordService(
                requireActivity(),
                "convert_audio",
                data
            )
        } else {
            initScreen()
        }
    }

    /**
     * Injection runs on attach, before onCreate and initViews use the injected members.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        AppComponentHolder.appComponent.inject(this)
    }

    /**
     * The back callback takes the activity as its lifecycle owner, so it stays registered for the
     * activity's lifecycle rather than the fragment's. Every press goes through onBack.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(requireActivity(), object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBack()
            }
        })
        recording = (requireActivity() as EditActivity).recording
        recordingMigrate = (requireActivity() as EditActivity).recordingMigrate
        user = (requireActivity() as EditActivity).user
        mixAudioPlayer = MixPlayer(requireActivity())
        playLinkBeat = VideoPlayer(requireActivity())
    }

    /**
     * Shows the effect list again and slides the detail panel down to the screen's height over 300
     * ms; the listener set here is replaced by null in showEffectDetail.
     */
    private fun hideEffectDetail() {
        binding.rlEffect.visibility = View.VISIBLE
        binding.rlAddEffect.animate().setDuration(300).x(0F).y(AppUtils.getSize(requireActivity())!!.y.toFloat()).setListener(EditTimorAudioAnimationListener(binding)).start()
    }

    /**
     * Sizes the video box to the screen width with a 16:9 height, so 1080 px wide gives 1080*9/16
     * = 607 in integer math. A recording with subVideoUrl gets a square box. removeAllViews comes
     * first because adding a surface that already has a parent throws IllegalStateException, and
     * onStart may fire more than once.
     */
    private fun addViewYoutube() {
        binding.subVideo.visibility = View.VISIBLE
        val width = AppUtils.getSize(requireActivity())!!.x
        var height = (width * 9) / 16
        if (recording?.subVideoUrl != null) {
            height = AppUtils.getSize(requireActivity())!!.x
        }
        val paramsFrame = LinearLayout.LayoutParams(
            width,
            height
        )
        binding.subVideo.layoutParams = paramsFrame
        binding.subVideo.removeAllViews()
        binding.subVideo.addView(playLinkBeat.surfaceView)
    }

    /**
     * Places the "100" marker lines over both volume sliders, sizes the player area and loads the
     * stored volumes and effect ticks.
     */
    private fun bindRecordingValue() {
        // measure(0, 0) asks for the label's natural width in unspecified mode, since layout
        // hasn't run yet.
        binding.beatVolume.measure(0, 0)
        // The track is taken to start after the label plus dp_20 and to span the screen minus the
        // label and dp_40. With a max of 150, the value 100 sits at 2/3 of that span. Example with
        // a 1080 px screen, a 100 px label and dimensions of 40 and 20 px: (1080-100-40)/3*2 =
        // 313*2 = 626, then 626+100+20 = 746 px.
        val widthProgress: Int = ((AppUtils.getSize(requireActivity())!!.x - binding.beatVolume.measuredWidth - resources.getDimension(
            AppDimens.dp_40
        ).toInt()) / 3 * 2) + (binding.beatVolume.measuredWidth + resources.getDimension(
            AppDimens.dp_20
        ).toInt())
        val paramsLine100Beat = binding.line100Beat.layoutParams as RelativeLayout.LayoutParams
        paramsLine100Beat.setMargins(widthProgress, 0, 0, 0)
        binding.line100Beat.layoutParams = paramsLine100Beat
        val paramsLine100Vocal = binding.line100Vocal.layoutParams as RelativeLayout.LayoutParams
        paramsLine100Vocal.setMargins(widthProgress, 0, 0, 0)
        binding.line100Vocal.layoutParams = paramsLine100Vocal
        val screenWidth = AppUtils.getSize(requireActivity())!!.x
        val paramsFrame = LinearLayout.LayoutParams(
            screenWidth,
            screenWidth
        )
        binding.rlPlayerDetail.layoutParams = paramsFrame
        // Parks the add-effect panel below the screen so showEffectDetail can slide it up.
        binding.rlAddEffect.animate().setDuration(100).x(0F).y(AppUtils.getSize(requireActivity())!!.y.toFloat()).start()
        // A max of 150 lets either track be set up to 150 percent.
        binding.seekBarBeatVolume.max = 150
        binding.seekBarVocalVolume.max = 150
        // beatVolume is stored as it is shown, but vocalVolume is stored as a cube and shown as
        // its cube root. For example, a stored 27 gives 0.27^(1/3) = 0.646, and toInt truncates
        // that to 64. The !! needs beatVolume and vocalVolume to be non-null whenever newEffects
        // is.
        if (recording?.newEffects != null) {
            binding.seekBarBeatVolume.progress = recording?.newEffects?.beatVolume!!
            binding.txtBeatVolume.text = recording?.newEffects?.beatVolume.toString()
            binding.seekBarVocalVolume.progress = ((((recording?.newEffects?.vocalVolume?.div(100.0))?.pow((1.0/3.0))))?.times(100.0))!!.toInt()
            binding.txtVocalVolume.text = ((((recording?.newEffects?.vocalVolume?.div(100.0))?.pow((1.0/3.0))))?.times(100.0))!!.toInt().toString()
        } else {
            binding.txtBeatVolume.text = "100"
            binding.txtVocalVolume.text = "100"
        }
        // The link comes back as the third action in editReceiver, which then starts the video.
        startGetMp4LinkService()
        // Each tick mirrors whether the effects map holds that key.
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
     * Wires every control on the screen. Volume changes go to the player at once and into
     * newEffects, so a later prepareMixAudio reuses them.
     */
    @SuppressLint("SetTextI18n")
    private fun handleOnClick() {
        with(this.binding) {
            lnBack.setOnClickListener {
                onBack()
            }
            btnBack.setOnClickListener {
                onBack()
            }
            seekBarBeatVolume.setOnProgressChangeListener(object : DiscreteSeekBar.OnProgressChangeListener {
                override fun onProgressChanged(
                    seekBar: DiscreteSeekBar,
                    value: Int,
                    fromUser: Boolean
                ) {
                    mixAudioPlayer.setBeatVolume(value)
                    recording?.newEffects?.beatVolume = value
                    txtBeatVolume.text = seekBar.progress.toString()
                }

                override fun onStartTrackingTouch(seekBar: DiscreteSeekBar) {

                }

                override fun onStopTrackingTouch(seekBar: DiscreteSeekBar) {

                }
            })
            seekBarVocalVolume.setOnProgressChangeListener(object : DiscreteSeekBar.OnProgressChangeListener {
                override fun onProgressChanged(
                    seekBar: DiscreteSeekBar,
                    value: Int,
                    fromUser: Boolean
                ) {
                    // Cubes the slider position into the stored vocal level, the inverse of the
                    // cube root in bindRecordingValue. For example, 50 gives 100*0.125 = 12, and
                    // 150 gives 100*3.375 = 337.
                    val result = (100.0 * (value.toDouble() / 100.0).pow(3.0)).toInt()
                    mixAudioPlayer.setVocalVolume(result)
                    recording?.newEffects?.vocalVolume = result
                    txtVocalVolume.text = seekBar.progress.toString()
                }

                override fun onStartTrackingTouch(seekBar: DiscreteSeekBar) {

                }

                override fun onStopTrackingTouch(seekBar: DiscreteSeekBar) {

                }
            })

            // Seeks only when the drag ends; onProgressChanged stays empty because updatePosition
            // also sets progress while the mix plays.
            seekBarEdit.setOnProgressChangeListener(object : DiscreteSeekBar.OnProgressChangeListener {
                override fun onProgressChanged(
                    seekBar: DiscreteSeekBar,
                    value: Int,
                    fromUser: Boolean
                ) {

                }

                override fun onStartTrackingTouch(seekBar: DiscreteSeekBar) {

                }

                override fun onStopTrackingTouch(seekBar: DiscreteSeekBar) {
                    mixAudioPlayer.seekTo(seekBar.progress.toLong())
                }
            })

            // After the mix has finished, both players restart from zero and the mix is prepared
            // again with the current newEffects. DUET recordings use localDuetSongUrl as the beat.
            // The !! requires delay to be non-null. Otherwise the button toggles pause and resume
            // on both players and swaps the icon.
            btnPlayEdit.setOnClickListener {
                if (mixAudioPlayer.isDone()) {
                    playLinkBeat.seekToMp4(0)
                    playLinkBeat.playMp4()

                    mixAudioPlayer.prepareMixAudio(if ("DUET" == recording?.performanceType) recording?.localDuetSongUrl else recording?.song?.localSongUrl, recording?.vocalUrl, recording?.delay!!, recording?.newEffects)
                    mixAudioPlayer.play()
                } else {
                    if (mixAudioPlayer.isPlaying()) {
                        mixAudioPlayer.pause()
                        playLinkBeat.pauseMp4()
                        btnPlayEdit.setBackgroundResource(DrawableIds.localplayer_play)
                    } else {
                        mixAudioPlayer.resume()
                        playLinkBeat.playMp4()
                        btnPlayEdit.setBackgroundResource(DrawableIds.localplayer_pause)
                    }
                }
            }

            lnProcessButton.setOnClickListener {
                openInfoActivity()
            }
            karaokeEffect.setOnClickListener {
                karaokeEffect()
            }
            // These effects and every denoise, auto-tune and voice-change option open the upgrade
            // dialog instead of applying anything.
            liveEffect.setOnClickListener { showBuyVipDialog() }
            studioEffect.setOnClickListener { showBuyVipDialog() }
            superBassEffect.setOnClickListener { showBuyVipDialog() }
            boleroEffect.setOnClickListener { showBuyVipDialog() }
            remixEffect.setOnClickListener { showBuyVipDialog() }
            delaydes.setOnClickListener {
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

    /**
     * The vocal file must exist and be non-empty; otherwise a message is shown and the activity
     * ends. mixAudio runs last, so playback starts only after the tabs, values and listeners are
     * in place.
     */
    private fun initScreen() {
        if (File(recording?.vocalUrl.toString()).exists() && File(recording?.vocalUrl.toString()).length() > 0) {
            setupTabLayout()
            bindRecordingValue()
            handleOnClick()
            loadImageEffect()
            mixAudio()
        } else {
            DisplayUtils.displayMessage(requireActivity(), getString(StringRes.msg_error_vocal_is_not_existed))
            requireActivity().finish()
        }
    }

    /**
     * The first tap selects karaoke and the second tap, made while its tick is visible, opens its
     * detail panel. Selecting shows only the karaoke tick, makes sure a KARAOKE entry exists and
     * then removes every other preset through the removeEffect* methods. Those methods keep each
     * removed entry in its *Old field. When the effects map is null, both put calls are skipped.
     */
    private fun karaokeEffect() {
        with(binding) {
            if (tickKaraokeEffect.visibility == View.VISIBLE) {
                showEffectDetail(KARAOKE)
            } else {
                tickKaraokeEffect.visibility = View.VISIBLE
                tickStudioEffect.visibility = View.GONE
                tickLiveEffect.visibility = View.GONE
                tickRemixEffect.visibility = View.GONE
                tickSuperbassEffect.visibility = View.GONE
                tickBoleroEffect.visibility = View.GONE
                var isContain = false
                // A null newEffects or effects map is treated as having no entries. Matching is by
                // the effect's name, while onOffEffect matches by map key; both agree because
                // entries are stored under their own name.
                for (key in recording?.newEffects?.effects?.keys.orEmpty()) {
                    if (recording?.newEffects?.effects!![key]?.name == "KARAOKE") {
                        isContain = true
                    }
                }
                if (!isContain) {
                    if (karaokeOld == null) {
                        val audioEffect = AudioEffect()
                        audioEffect.name = "KARAOKE"
                        audioEffect.type = "VOCAL"
                        audioEffect.preset = "DEFAULT"
                        // Default parameters are strings, the same form the slider callbacks in
                        // setupTabLayout write back.
                        audioEffect.parameters["BASS"] = "50"
                        audioEffect.parameters["TREBLE"] = "50"
                        audioEffect.parameters["ECHO"] = "50"
                        recording?.newEffects?.effects?.put(audioEffect.name, audioEffect)
                    } else {
                        recording?.newEffects?.effects?.put(karaokeOld?.name, karaokeOld)
                    }
                }
                removeEffectStudio()
                removeEffectLive()
                removeEffectRemix()
                removeEffectSuperBass()
                removeEffectBolero()
            }
        }
    }

    /**
     * Resets the live level bar to 0 of 150 and loads the six effect icons as circles, with
     * Glide's cache enabled for all sources.
     */
    private fun loadImageEffect() {
        val binding = this.binding
        binding.pbRealVolume.setProgress(0, 150)
        Glide.with(requireActivity()).load(DrawableIds.edit_effect_karaoke).apply(RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL)).into(binding.imgKaraokeEffect)
        Glide.with(requireActivity()).load(DrawableIds.edit_effect_studio).apply(RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL)).into(binding.imgStudioEffect)
        Glide.with(requireActivity()).load(DrawableIds.edit_effect_live).apply(RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL)).into(binding.imgLiveEffect)
        Glide.with(requireActivity()).load(DrawableIds.edit_effect_superbass).apply(RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL)).into(binding.imgSuperbassEffect)
        Glide.with(requireActivity()).load(DrawableIds.edit_effect_bolero).apply(RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL)).into(binding.imgBoleroEffect)
        Glide.with(requireActivity()).load(DrawableIds.edit_effect_remix).apply(RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL)).into(binding.imgRemixEffect)
    }

    /**
     * Attaches the mix listener first, so the first events from play() reach the views, then picks
     * the beat file and starts the mix.
     */
    private fun mixAudio() {
        mixAudioPlayer.setMixAudioListener(object : MixAudioListener {
            override fun onPlay() {
                with(binding) {
                    layoutCover.visibility = View.GONE
                    rlProgressStatus.visibility = View.GONE
                    binding.btnPlayEdit.setBackgroundResource(DrawableIds.localplayer_pause)
                    // Each new mix start also sends the video back to zero.
                    playLinkBeat.seekToMp4(0)
                }
            }

            // duration and position are in milliseconds and also drive the seek bar's range. The
            // video is resynced only on drift over 1000 ms: with the mix at 12000 and the video at
            // 10800, the gap is 1200 and it seeks, but with the video at 11500 the gap is 500 and
            // it doesn't.
            override fun updatePosition(duration: Int, position: Int) {
                with(binding) {
                    val durationMusic = AppUtils.convertMilisecond2String(duration)
                    val currentPositionMusic = AppUtils.convertMilisecond2String(position)
                    currentPositionEdit.text = currentPositionMusic
                    durationEdit.text = durationMusic
                    seekBarEdit.progress = position
                    seekBarEdit.max = duration
                    if (abs(playLinkBeat.getCurrentPositionMp4() - position) > 1000) {
                        playLinkBeat.seekToMp4(position)
                    }
                }
            }

            override fun onError(error: String) {
                DisplayUtils.displayMessage(requireActivity(), error)
            }

            // Posts to the UI thread before swapping the icon and pausing the video.
            override fun onComplete() {
                requireActivity().runOnUiThread {
                    with(binding) {
                        binding.btnPlayEdit.setBackgroundResource(DrawableIds.localplayer_play)
                        playLinkBeat.pauseMp4()
                    }
                }
            }

            // volume is a fraction scaled to percent, so 0.85 becomes 85 on the 150 scale. The
            // colour follows the peak, not the current level: below 70 is green, 100 and up is
            // red, and between is yellow.
            override fun updateRealVolume(volume: Float) {
                requireActivity().runOnUiThread {
                    // A level posted before the mix stopped finds the view gone.
                    if (view == null) return@runOnUiThread
                    with(binding) {
                        val int = (volume * 100).toInt()
                        pbRealVolume.setProgress(int, 150)
                        maxVolume = max(maxVolume, int.toFloat())
                        if (maxVolume < 70) {
                            imgRealVolume.setBackgroundColor(ContextCompat.getColor(requireActivity(), ColorRes.real_volume_green))
                        } else if (maxVolume >=100){
                            imgRealVolume.setBackgroundColor(ContextCompat.getColor(requireActivity(), ColorRes.real_volume_red))
                        } else {
                            imgRealVolume.setBackgroundColor(ContextCompat.getColor(requireActivity(), ColorRes.real_volume_yellow))
                        }
                    }
                }
            }
        })

        // For a duet, a missing localDuetSongUrl falls back to the edit beat path from
        // RecordingFiles. That path is stored back on the recording so btnPlayEdit reuses it. If
        // neither is found, a message is shown and the activity ends.
        if (recording?.performanceType != null && "DUET" == recording?.performanceType) {
            if (recording?.localDuetSongUrl == null) {
                if (RecordingFiles.checkBeatDuetMp3Edit(recordingMigrate, recording?.originalRecording)) {
                    recording?.localDuetSongUrl = RecordingFiles.getPathBeatDuetMp3Edit(recordingMigrate, recording?.originalRecording)
                    mixAudioPlayer.prepareMixAudio(recording?.localDuetSongUrl, recording?.vocalUrl, recording?.delay!!, recording?.newEffects)
                    mixAudioPlayer.play()
                } else {
                    DisplayUtils.displayMessage(requireActivity(), getString(StringRes.msg_error_beat_is_not_existed))
                    requireActivity().finish()
                }
            } else {
                mixAudioPlayer.prepareMixAudio(recording?.localDuetSongUrl, recording?.vocalUrl, recording?.delay!!, recording?.newEffects)
                mixAudioPlayer.play()
            }
        } else {
            // Solo recordings do the same with song.localSongUrl, looked up by the song's videoId.
            if (recording?.song?.localSongUrl == null) {
                if (RecordingFiles.checkBeatSoloMp3Edit(recordingMigrate, recording?.song?.videoId)) {
                    recording?.song?.localSongUrl = RecordingFiles.getPathBeatSoloMp3Edit(recordingMigrate, recording?.song?.videoId)
                    mixAudioPlayer.prepareMixAudio(recording?.song?.localSongUrl, recording?.vocalUrl, recording?.delay!!, recording?.newEffects)
                    mixAudioPlayer.play()
                } else {
                    DisplayUtils.displayMessage(requireActivity(), getString(StringRes.msg_error_beat_is_not_existed))
                    requireActivity().finish()
                }
            } else {
                mixAudioPlayer.prepareMixAudio(recording?.song?.localSongUrl, recording?.vocalUrl, recording?.delay!!, recording?.newEffects)
                mixAudioPlayer.play()
            }
        }
    }

    /**
     * An open effect panel closes first. Otherwise a confirm dialog asks to leave, and its second
     * lambda does nothing, so cancelling just closes it. On OK, playback stops, a migrated
     * recording gets its _OLD type and the draft is saved before the activity ends.
     */
    private fun onBack() {
        if (binding.rlAddEffect.visibility == View.VISIBLE) {
            hideEffectDetail()
        } else {
            ConfirmDialog(requireContext(), getString(StringRes.msg_info_edit_recording), getString(StringRes.common_ok), {
                stopAndRemoveListener()
                if (recordingMigrate) {
                    if (recording?.recordingType == RecordingTypes.AUDIO_RECORDING) {
                        recording?.recordingType = RecordingTypes.AUDIO_RECORDING_OLD
                    } else if (recording?.recordingType == RecordingTypes.VIDEO_RECORDING) {
                        recording?.recordingType = RecordingTypes.VIDEO_RECORDING_OLD
                    }
                }
                recording?.let {
                    // With a non-empty recordingId, _id is taken from recordingIdNumber. Without
                    // one, statusOfProcessing is set to 6 instead.
                    if (recording?.recordingId != null && recording?.recordingId.toString().isNotEmpty()) {
                        recording?._id = recording?.recordingIdNumber
                        KaraokeSdk.karaokeSDKRecordListener.saveRecordingDraft(recording)
                        requireActivity().finish()
                    } else {
                        recording?.statusOfProcessing = 6
                        KaraokeSdk.karaokeSDKRecordListener.saveRecordingDraft(recording)
                        requireActivity().finish()
                    }
                } ?: run {
                    KaraokeSdk.karaokeSDKRecordListener.saveRecordingDraft(recording)
                    requireActivity().finish()
                }
            }, {

            })
        }
    }

    /**
     * Returns 1 when the effects map holds the key and -1 otherwise; a null recording, newEffects
     * or effects map counts as absent. Callers test for a result above zero.
     */
    private fun onOffEffect(effect: String): Int {
        var effectExists = false
        if (recording != null && recording?.newEffects != null) {
            if (recording?.newEffects?.effects != null) {
                effectExists = recording?.newEffects?.effects?.containsKey(effect) == true
            }
        }
        return if (!effectExists) {
            -1
        } else {
            1
        }
    }
    /**
     * Handles the process button. Playback stops first, then the type and _id are set the same way
     * as on back, and the recording goes to recordReadyToPublic instead of being saved as a draft.
     * Unlike onBack, it leaves statusOfProcessing unchanged.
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
     * Called from editReceiver once an mp4 link is known. The video's surface is added only on
     * onStart, and a subVideoUrl takes the place of the song's mp4 link.
     */
    private fun playLinkBeat() {
        playLinkBeat.setCustomObjectListener(object : VideoPlayer.VideoListener {
            override fun onStart() {
                addViewYoutube()
            }
            override fun onError() {

            }

            override fun buffer20(duration: Int, currentPosition: Int) {

            }

            override fun onComplete() {

            }

            override fun updateSizeVideo(width: Int, height: Int) {

            }
        })

        if (recording?.subVideoUrl != null) {
            playLinkBeat.playVideoMp4(recording?.subVideoUrl)
        } else {
            playLinkBeat.playVideoMp4(recording?.song?.mp4link)
        }

    }

    /**
     * Scans all keys because matching is by the entry's name, while the guard checks only the key.
     * Removing through the key iterator removes the whole mapping and avoids the
     * ConcurrentModificationException a remove inside a for loop would throw. The removed entry is
     * kept in karaokeOld.
     */
    private fun removeEffectKaraoke() {
        if (onOffEffect("KARAOKE") > 0) {
            val iterator = recording?.newEffects?.effects?.keys?.iterator()
            if (iterator != null) {
                while (iterator.hasNext()) {
                    val key = iterator.next()
                    val temp = recording?.newEffects?.effects?.get(key)
                    if (temp != null && temp.name == "KARAOKE") {
                        karaokeOld = temp
                        iterator.remove()
                    }
                }
            }
        }
    }

    /**
     * Same steps as removeEffectKaraoke for STUDIO, keeping the removed entry in studioOld.
     */
    private fun removeEffectStudio() {
        if (onOffEffect("STUDIO") > 0) {
            val iterator = recording?.newEffects?.effects?.keys?.iterator()
            if (iterator != null) {
                while (iterator.hasNext()) {
                    val key = iterator.next()
                    val temp = recording?.newEffects?.effects?.get(key)
                    if (temp != null && temp.name == "STUDIO") {
                        studioOld = temp
                        iterator.remove()
                    }
                }
            }
        }
    }

    /**
     * Same steps for LIVE, keeping the entry in liveOld.
     */
    private fun removeEffectLive() {
        if (onOffEffect("LIVE") > 0) {
            val iterator = recording?.newEffects?.effects?.keys?.iterator()
            if (iterator != null) {
                while (iterator.hasNext()) {
                    val key = iterator.next()
                    val temp = recording?.newEffects?.effects?.get(key)
                    if (temp != null && temp.name == "LIVE") {
                        liveOld = temp
                        iterator.remove()
                    }
                }
            }
        }
    }

    /**
     * Same steps for SUPERBASS, keeping the entry in superBassOld.
     */
    private fun removeEffectSuperBass() {
        if (onOffEffect("SUPERBASS") > 0) {
            val iterator = recording?.newEffects?.effects?.keys?.iterator()
            if (iterator != null) {
                while (iterator.hasNext()) {
                    val key = iterator.next()
                    val temp = recording?.newEffects?.effects?.get(key)
                    if (temp != null && temp.name == "SUPERBASS") {
                        superBassOld = temp
                        iterator.remove()
                    }
                }
            }
        }
    }

    /**
     * Same steps for BOLERO, keeping the entry in boleroOld.
     */
    private fun removeEffectBolero() {
        if (onOffEffect("BOLERO") > 0) {
            val iterator = recording?.newEffects?.effects?.keys?.iterator()
            if (iterator != null) {
                while (iterator.hasNext()) {
                    val key = iterator.next()
                    val temp = recording?.newEffects?.effects?.get(key)
                    if (temp != null && temp.name == "BOLERO") {
                        boleroOld = temp
                        iterator.remove()
                    }
                }
            }
        }
    }

    /**
     * Same steps for REMIX, keeping the entry in remixOld.
     */
    private fun removeEffectRemix() {
        if (onOffEffect("REMIX") > 0) {
            val iterator = recording?.newEffects?.effects?.keys?.iterator()
            if (iterator != null) {
                while (iterator.hasNext()) {
                    val key = iterator.next()
                    val temp = recording?.newEffects?.effects?.get(key)
                    if (temp != null && temp.name == "REMIX") {
                        remixOld = temp
                        iterator.remove()
                    }
                }
            }
        }
    }

    /**
     * Puts a KaraokeEffectFragment in the karaokeEffectTimor container through the activity's
     * fragment manager, so the activity owns it. Its echo, bass and treble callbacks write the
     * value as a string into the KARAOKE entry and apply it to the player at once. With no KARAOKE
     * entry, only the player changes. The warm and thick callbacks open the upgrade dialog.
     */
    private fun setupTabLayout() {
        binding.hsrEffectNormal.visibility = View.GONE
        val fragmentManager = (requireActivity() as EditActivity).supportFragmentManager
        fragmentManager.beginTransaction()
            .replace(
                ViewIds.karaokeEffectTimor,
                KaraokeEffectFragment(
                    recording,
                    false,
                    karaokeOld,
                    onChangeEcho = { value ->
                        val audioEffect = recording?.newEffects?.effects?.get("KARAOKE")
                        audioEffect?.parameters?.put("ECHO", "$value")
                        mixAudioPlayer.setEcho(value)
                    },
                    onChangeBass = { value ->
                        val audioEffect = recording?.newEffects?.effects?.get("KARAOKE")
                        audioEffect?.parameters?.put("BASS", value.toString())
                        mixAudioPlayer.setBass(value)
                    },
                    onChangeTreble = { value ->
                        val audioEffect = recording?.newEffects?.effects?.get("KARAOKE")
                        audioEffect?.parameters?.put("TREBLE", value.toString())
                        mixAudioPlayer.setTreble(value)
                    },
                    onChangeWarm = {

                        showBuyVipDialog()

                    },
                    onChangeThick = {

                        showBuyVipDialog()

                    },
                    onHide = {
                        hideEffectDetail()
                    }
                )
            ).commit()

        // Builds two tabs from the same custom layout, volume first and effect second;
        // EditTimorAudioTabListener gets the binding to handle selection.
        var tab: TabLayout.Tab
        val inflaterVolume = LayoutInflater.from(requireActivity())
        val viewVolume = inflaterVolume.inflate(LayoutIds.custom_tab_edit_recording, null)
        val tvTextTab1 = viewVolume.findViewById<TextView>(ViewIds.tvTextTab)!!
        val imgIconTab1 = viewVolume.findViewById<ImageView>(ViewIds.imgIconTab)!!
        tvTextTab1.text = getString(StringRes.edit_volume)
        imgIconTab1.setImageResource(DrawableIds.edit_volume_tabs)
        tab = binding.tabEffect.newTab()
        tab.customView = viewVolume
        binding.tabEffect.addTab(tab)

        val inflaterEffect = LayoutInflater.from(requireActivity())
        val viewEffect = inflaterEffect.inflate(LayoutIds.custom_tab_edit_recording, null)
        val tvTextTab2 = viewEffect.findViewById<TextView>(ViewIds.tvTextTab)!!
        val imgIconTab2 = viewEffect.findViewById<ImageView>(ViewIds.imgIconTab)!!
        tvTextTab2.text = getString(StringRes.edit_effect_normal_tab)
        imgIconTab2.setImageResource(DrawableIds.edit_effect_tabs)
        tab = binding.tabEffect.newTab()
        tab.customView = viewEffect
        binding.tabEffect.addTab(tab)

        binding.tabEffect.addOnTabSelectedListener(EditTimorAudioTabListener(binding))
    }

    /**
     * On OK, the SDK listener opens the upgrade flow, playback stops and the activity ends; the
     * second lambda does nothing.
     */
    private fun showBuyVipDialog() {
        ConfirmDialog(requireContext(), getString(StringRes.msg_info_upgrade_to_vip), {
            KaraokeSdk.karaokeSDKRecordListener.openVip()
            stopAndRemoveListener()
            requireActivity().finish()
        }, {

        })
    }

    /**
     * Hides the effect list, shows the panel and checks which fragment already fills rlAddEffect.
     */
    private fun showEffectDetail(mTypeEffect: Int) {
        binding.rlEffect.visibility = View.INVISIBLE
        binding.rlAddEffect.visibility = View.VISIBLE
        val fragmentManager = (requireActivity() as EditActivity).supportFragmentManager
        val fragment = fragmentManager.findFragmentById(ViewIds.rlAddEffect)
        when (mTypeEffect) {
            KARAOKE -> {
                // An existing KaraokeEffectFragment is reused through initData, whose callback
                // removes the other presets. Otherwise a new one is built with the same callbacks
                // as in setupTabLayout.
                if (fragment != null && fragment is KaraokeEffectFragment) {
                    fragment.initData {
                        removeEffectStudio()
                        removeEffectLive()
                        removeEffectSuperBass()
                        removeEffectBolero()
                        removeEffectRemix()
                    }
                } else {
                    val fragmentManager =
                        (requireActivity() as EditActivity).supportFragmentManager
                    fragmentManager.beginTransaction()
                        .replace(
                            ViewIds.rlAddEffect,
                            KaraokeEffectFragment(
                                recording,
                                false,
                                karaokeOld,
                                onChangeEcho = { value ->
                                    val audioEffect =
                                        recording?.newEffects?.effects?.get("KARAOKE")
                                    audioEffect?.parameters?.put("ECHO", "$value")
                                    mixAudioPlayer.setEcho(value)
                                },
                                onChangeBass = { value ->
                                    val audioEffect =
                                        recording?.newEffects?.effects?.get("KARAOKE")
                                    audioEffect?.parameters?.put("BASS", value.toString())
                                    mixAudioPlayer.setBass(value)
                                },
                                onChangeTreble = { value ->
                                    val audioEffect =
                                        recording?.newEffects?.effects?.get("KARAOKE")
                                    audioEffect?.parameters?.put("TREBLE", value.toString())
                                    mixAudioPlayer.setTreble(value)
                                },
                                onChangeWarm = {

                                    showBuyVipDialog()

                                },
                                onChangeThick = {

                                    showBuyVipDialog()

                                },
                                onHide = {
                                    hideEffectDetail()
                                }
                            )
                        ).commit()
                }
            }
            // A DelayEffectFragment is built only when the panel doesn't already hold one. Both of
            // its change callbacks reapply recording.delay to the player, and the !! requires
            // delay to be non-null.
            DELAY -> {
                if (fragment == null || fragment !is DelayEffectFragment) {
                    val fragmentManager =
                        (requireActivity() as EditActivity).supportFragmentManager
                    fragmentManager.beginTransaction()
                        .replace(
                            ViewIds.rlAddEffect,
                            DelayEffectFragment(
                                recording, {
                                    mixAudioPlayer.setDelay(recording?.delay!!)
                                }, {
                                    mixAudioPlayer.setDelay(recording?.delay!!)
                                }, {
                                    hideEffectDetail()
                                })
                        ).commit()
                }
            }
        }

        // setListener(null) clears the listener left by hideEffectDetail, which a
        // ViewPropertyAnimator would otherwise keep for this slide up.
        binding.rlAddEffect.animate().setDuration(300).x(0F).y(0F).setListener(null).start()
    }

    /**
     * Sends the song and user as Gson JSON strings; the service reports back through the third
     * action that editReceiver handles.
     */
    private fun startGetMp4LinkService() {
        val data = hashMapOf<String, String>()
        data["song_json"] = GsonUtils.serialize(recording?.song)
        data["user_json"] = GsonUtils.serialize(user)
        RecordServiceHelper.startGetMp4LinkService(requireActivity(), data)
    }

    /**
     * Handles the three actions from getIntentFilter: conversion progress, conversion finished and
     * link fetched.
     */
    private val editReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                when (intent?.action) {
                    "update_compress_audio" -> {
                        // The percent defaults to 0 when the extra is missing and is appended to
                        // the status text.
                        val percentCompress = intent.getLongExtra("percent_compress", 0)
                        binding.statusConvert.text = getString(StringRes.msg_info_mixfile_audio) + percentCompress
                    }
                    "finish_convert_audio" -> {
                        // onlineVocalUrl is cleared and the recording saved, because initViews
                        // decides whether to convert by checking the file at that url. Then the
                        // controls are enabled again, the service is stopped and the screen is
                        // built.
                        recording?.onlineVocalUrl = null
                        KaraokeSdk.karaokeSDKRecordListener.saveRecording(recording)
                        binding.lnProcessButton.isEnabled = true
                        binding.btnBack.isEnabled = true
                        binding.lnBack.isEnabled = true
                        RecordServiceHelper.stopRecordService(requireActivity())
                        initScreen()
                    }
                    "vn.yokara.v2.getLink" -> {
                        // Only an "OK" status is used. The !! needs spUtils to hold a link map,
                        // and the video starts only when that map has an entry for the song's
                        // videoId.
                        val status = intent.getStringExtra("statusGetLink")
                        if (status == "OK") {
                            val mapLink = spUtils.hashMapMp4Link!!
                            mapLink[recording?.song?.videoId]?.let {
                                recording?.song?.mp4link = it
                                playLinkBeat()
                            }
                        }
                    }
                }
            }
        }

    /**
     * Each action here must match a branch in editReceiver's when.
     */
    private fun getIntentFilter(): IntentFilter {
        val filter = IntentFilter()
        filter.addAction("update_compress_audio")
        filter.addAction("finish_convert_audio")
        filter.addAction("vn.yokara.v2.getLink")
        return filter
    }
    /**
     * Called before every exit path: confirmed back, the process button and the upgrade dialog.
     * Stopping comes before the listeners are removed here.
     */
    private fun stopAndRemoveListener() {
        playLinkBeat.stopMp4()
        mixAudioPlayer.stop()
        playLinkBeat.setCustomObjectListener(null)
        mixAudioPlayer.setMixAudioListener(null)
    }

    /**
     * Registers no observers.
     */
    override fun subscribeUI() {

    }

    /**
     * Removes the receiver registered on the activity in initViews.
     */
    override fun onDestroy() {
        super.onDestroy()
        activity?.unregisterReceiver(editReceiver)
        // The view is gone: the listeners go first, so stopping calls no onComplete into it.
        playLinkBeat.setCustomObjectListener(null)
        mixAudioPlayer.setMixAudioListener(null)
        playLinkBeat.stopMp4()
        mixAudioPlayer.stop()
    }

}
