package zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.video

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import app.res.DrawableIds
import app.res.KaraokeSdk
import app.karaoke.sdk.StringResources
import app.constants.RecordingTypes
import app.model.Recording
import app.ui.binding.FragmentEditBinding
import app.inject.fragment.BaseFragment
import app.live.dialog.ConfirmDialog
import app.media.player.VideoPlayer
import app.common.animation.AppUtils
import stream.client.model.AudioEffect
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import kotlinx.coroutines.GlobalScope

/**
 * Edit screen for a video recording. Effect presets, voice changes and the hand-off buttons all
 * live here, and every hand-off finishes the host activity.
 */
class EditForVideoVipFragment : BaseFragment<FragmentEditBinding>() {
    companion object {
        fun newInstance() = EditForVideoVipFragment()
    }

    private var recording: Recording? = null

    private var realTimeSign: Long = 0
    private var realTimeStart: Long = 0
    private var realVolumeSign: Long = 0
    private val spinnerChangeLanguageStreaming = SpinnerChangeLanguageForStreaming()

    private var remixOld: AudioEffect? = null
    private var karaokeOld: AudioEffect? = null
    private var liveOld: AudioEffect? = null

    private var recordingMigrate: Boolean = false

    /**
     * The level range is 0.0 to 2.0, and the original volume of 1 is its midpoint.
     */
    private val MIN_VALUE_LEVEL = 0.0
    private val MAX_VALUE_LEVEL = 2.0
    private val SEEKBAR_LEVEL_ORIGINAL_VOLUME = 1f

    private var isSeeking: Boolean = false

    private var requireSeekEffect: Boolean = true

    private var isSongReverb: Boolean = false
    private var isMicReverb: Boolean = false

    lateinit var playLinkBeat: VideoPlayer

    private fun onBack() {
        if (binding.rlAddEffect.isVisible) {
            hideEffectDetail()
        } else {
            // Back closes the open effect detail panel first. Otherwise a dialog asks for
            // confirmation, saves on OK and does nothing on cancel.
            ConfirmDialog(requireContext(), getString(StringResources.msg_info_edit_recording), getString(StringResources.common_ok), {saveDataForBack()}, fun () {})
        }
    }

    private fun initButtonInfo() {
        //check update recording
        if (RecordingTypes.updatingRecording) {
            this.binding.btnUpdateRecording.visibility = View.VISIBLE
        } else {
            this.binding.btnUpdateRecording.visibility = View.GONE
        }

        this.binding.btnAddMusic.clClickedDefault {
            stopAndRemoveListener()
            KaraokeSdk.karaokeSDKRecordListener.addAudioForRecording(recording)
            requireActivity().finish()
        }

        this.binding.btnUpdateRecording.clClickedDefault {
            stopAndRemoveListener()
            KaraokeSdk.karaokeSDKRecordListener.updateRecording(recording)
            requireActivity().finish()
        }

        //add song to recording
        this.binding.btnAddSong.clClicked4e(1500L, GlobalScope) {
            // Playback stops and listeners are removed before the hand-off, because the activity
            // finishes right after.
            stopAndRemoveListener()
            recording?.let { songAdd ->
                if(KaraokeSdk.getApplicationType() == "com.example.partner"){
                    checkShowInterBeforeTo(true,{
                        if (recordingMigrate) {
                            if (songAdd.getRecordingType() == RecordingTypes.AUDIO_RECORDING) {
                                songAdd.setRecordingType(RecordingTypes.AUDIO_RECORDING_OLD)
                            } else if (songAdd.getRecordingType() == RecordingTypes.VIDEO_RECORDING) {
                                songAdd.setRecordingType(RecordingTypes.VIDEO_RECORDING_OLD)
                            }
                        }
                        KaraokeSdk.karaokeSDKRecordListener.pushToSearch(songAdd)
                        requireActivity().finish()
                    },
                        {})
                }else {
                    if (recordingMigrate) {
                        if (songAdd.getRecordingType() == RecordingTypes.AUDIO_RECORDING) {
                            songAdd.setRecordingType(RecordingTypes.AUDIO_RECORDING_OLD)
                        } else if (songAdd.getRecordingType() == RecordingTypes.VIDEO_RECORDING) {
                            songAdd.setRecordingType(RecordingTypes.VIDEO_RECORDING_OLD)
                        }
                    }
                    KaraokeSdk.karaokeSDKRecordListener.pushToSearch(songAdd)
                    requireActivity().finish()
                }
            }
        }

        this.binding.btnSaved.clClicked4e(1500L, GlobalScope) {
            stopAndRemoveListener()
            // The dialog appears only when the recording has neither a sub video URL nor a lyric
            // file. A null recording makes both checks true, so the dialog also appears in that
            // case.
            if (this.recording?.subVideoUrl.isNullOrEmpty() && this.recording?.lyricFile.isNullOrEmpty()) {
                context?.let {
                    ConfirmDialog(it, KaraokeSdk.startKeys.app.getString(StringResources.audio_before_video_info), KaraokeSdk.startKeys.app.getString(StringResources.common_ok), fun(){openInfoActivity()}, fun(){})
                }
            } else {
                openInfoActivity()
            }
        }

        this.binding.btnUploadVideo.clClickedDefault {
            // Upload reuses the saved button's handler through performClick, so both buttons
            // follow the same path.
            this.binding.btnSaved.performClick()
        }
    }

    private fun openInfoActivity() {
        stopAndRemoveListener()
        // A migrated recording has its AUDIO_RECORDING or VIDEO_RECORDING type mapped to the
        // matching _OLD type before it is published. Any other type passes through unchanged.
        if (recordingMigrate) {
            if (recording?.recordingType == RecordingTypes.AUDIO_RECORDING) {
                recording?.recordingType = RecordingTypes.AUDIO_RECORDING_OLD
            } else if (recording?.recordingType == RecordingTypes.VIDEO_RECORDING) {
                recording?.recordingType = RecordingTypes.VIDEO_RECORDING_OLD
            }
        }
        // _id is replaced by recordingIdNumber only when recordingId is non-null and its string
        // form is non-empty. Otherwise the existing _id is kept when the recording goes to the
        // listener.
        if (recording?.recordingId != null && recording?.recordingId.toString().isNotEmpty())
            recording?._id = recording?.recordingIdNumber
        KaraokeSdk.karaokeSDKRecordListener.recordReadyToPublic(recording)
        requireActivity().finish()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initVipFunction() {
        // The voice buttons pass 1 to 4 to callbackVip: 1 male, 2 female, 3 old person, 4 baby.
        this.binding.vipMaleVoice.clClicked2 {
            selected.callbackVip(1)
        }
        this.binding.vipFemaleVoice.clClicked2 {
            selected.callbackVip(2)

        }
        this.binding.vipOldPerson.clClicked2 {
            selected.callbackVip(3)

        }
        this.binding.vipBaby.clClicked2 {
            selected.callbackVip(4)

        }
        // The listener returns true for every event so the view keeps getting MOVE and UP after
        // DOWN. It returns false only from MOVE when v is null.
        this.binding.layoutAudioMic.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN && selected.showVipUI("MIC")) {
                // In MIC mode, a DOWN with player status at 3 or above is consumed without pausing
                // and without starting the record press.
                if (playerService.status >= 3) {
                    return@setOnTouchListener true
                }
                if (playerService.status >= PlaybackStatus.STARTING) {
                    playerService.pause()
                }
                selected.pressRecord()
            }

            // Releasing ends the record press only while no countdown is running.
            if (event.action == MotionEvent.ACTION_UP && selected.showVipUI("MIC") && !isCountdownTimer) {
                selected.unPressRecord()
            }
            val rect = Rect()
            this.binding.layoutAudioMic.getDrawingRect(rect)
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    this.binding.layoutAudioMic.isPressed = true
                }
                // Pressed state is cleared once the computed point falls outside the drawing rect.
                // It is not set again if the finger moves back inside.
                MotionEvent.ACTION_MOVE -> {
                    if (!rect.contains(
                            v?.left?.plus(event.x)?.toInt() ?: return@setOnTouchListener false,
                            v.top.plus(event.y).toInt()
                        )
                    ) {
                        this.binding.layoutAudioMic.isPressed = false
                    }
                }
                MotionEvent.ACTION_UP -> {
                    this.binding.layoutAudioMic.isPressed = false
                }
            }
            true
        }
        // The three mode checks on DOWN are independent, so one DOWN can toggle playback and also
        // open the beat or song screen if several modes report true.
        this.binding.layoutAudioSong.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN && selected.showVipUI("SONG")) {
                if (playerService.status >= PlaybackStatus.STARTING) {
                    playerService.pause()
                } else {
                    // The volume bar is reset to 0 before playback resumes.
                    binding.pbVolumeMusicRecording.progress = 0
                    playerService.resume()
                }
            }

            if (event.action == MotionEvent.ACTION_DOWN && selected.showVipUI("CHANGE_BEAT")) {
                openChangeBeat()
            }

            if (event.action == MotionEvent.ACTION_DOWN && selected.showVipUI("CHANGE_SONG")) {
                openChangeSong()
            }

            val rect = Rect()
            this.binding.layoutAudioMic.getDrawingRect(rect)
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    this.binding.layoutAudioMic.isPressed = true
                }
                MotionEvent.ACTION_MOVE -> {
                    if (!rect.contains(
                            v?.left?.plus(event.x)?.toInt() ?: return@setOnTouchListener false,
                            v.top.plus(event.y).toInt()
                        )
                    ) {
                        this.binding.layoutAudioMic.isPressed = false
                    }
                }
                MotionEvent.ACTION_UP -> {
                    this.binding.layoutAudioMic.isPressed = false
                }
            }
            true
        }

    }

    /**
     * Exactly one voice-change tick is visible after this call, and likewise in oldPersonSelect.
     */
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

    private fun randomVoice() {
        this.binding.lnRandomVoiceChange.visibility = View.VISIBLE
        this.binding.rlChangeVoiceType.visibility = View.GONE
        // Switching to the random voice layout sets reverb to 0.
        playerService.changeReverb(0)
    }

    private lateinit var singleton: RecordingViewModel


    private fun loadImageEffect() {
        this.binding.pbRealVolume.setProgress(0, 150)
        Glide.with(requireActivity()).load(DrawableIds.edit_effect_karaoke)
            .apply(
                RequestOptions().d().diskCacheStrategy(
                    DiskCacheStrategy.a
                )
            )
            .into(this.binding.imgKaraokeEffect)
        Glide.with(requireActivity()).load(DrawableIds.edit_effect_studio)
            .apply(
                RequestOptions().d().diskCacheStrategy(
                    DiskCacheStrategy.a
                )
            )
            .into(this.binding.imgStudioEffect)
        Glide.with(requireActivity()).load(DrawableIds.edit_effect_live)
            .apply(
                RequestOptions().d().diskCacheStrategy(
                    DiskCacheStrategy.a
                )
            )
            .into(this.binding.imgLiveEffect)
        Glide.with(requireActivity()).load(DrawableIds.edit_effect_superbass)
            .apply(
                RequestOptions().d().diskCacheStrategy(
                    DiskCacheStrategy.a
                )
            )
            .into(this.binding.imgSuperbassEffect)
        Glide.with(requireActivity()).load(DrawableIds.edit_effect_bolero)
            .apply(
                RequestOptions().d().diskCacheStrategy(
                    DiskCacheStrategy.a
                )
            )
            .into(this.binding.imgBoleroEffect)
        Glide.with(requireActivity()).load(DrawableIds.edit_effect_remix)
            .apply(
                RequestOptions().d().diskCacheStrategy(
                    DiskCacheStrategy.a
                )
            )
            .into(this.binding.imgRemixEffect)

        // The VIP badges are hidden on five effects. Karaoke has no badge in this list.
        this.binding.vipBoleroEffect.visibility = View.GONE
        this.binding.vipRemixEffect.visibility = View.GONE
        this.binding.vipLiveEffect.visibility = View.GONE
        this.binding.vipStudioEffect.visibility = View.GONE
        this.binding.vipSuperbassEffect.visibility = View.GONE
    }

    private var selectEffectType = 0

    /**
     * Returns 1 when the recording's effect map already holds the key. Returns -1 when it does
     * not, or when the recording, its effects or the map is null, because "== true" treats a null
     * chain as absent.
     */
    private fun onOffEffect(effect: String): Int {
        var addnew = false
        if (this.recording?.newEffects?.effects?.containsKey(effect) == true) {
            addnew = true
        }
        if (!addnew) {
            return -1
        }
        return 1
    }

    private fun karaokeEffect() {
        // Tapping an effect whose tick is already shown opens its detail panel instead of
        // reapplying it. The panel index is 1 karaoke, 2 studio, 3 live, 4 superbass, 5 bolero, 6
        // remix across these methods.
        if (this.binding.tickKaraokeEffect.isVisible) {
            showEffectDetail(1)
        } else {
            this.binding.tickKaraokeEffect.visibility = View.VISIBLE
            this.binding.tickStudioEffect.visibility = View.GONE
            this.binding.tickLiveEffect.visibility = View.GONE
            this.binding.tickRemixEffect.visibility = View.GONE
            this.binding.tickSuperbassEffect.visibility = View.GONE
            this.binding.tickBoleroEffect.visibility = View.GONE
            // A stored effect counts as present when its name field matches, whatever map key it
            // sits under. A preset is added only when none matches.
            var status = false
            val listEf = this.recording?.newEffects?.effects?.keys
            listEf!!.forEach {
                if (this.recording?.newEffects?.effects!!.get(it)?.name == "KARAOKE") {
                    status = true
                }

            }
            // A saved karaoke effect is restored in preference to a fresh default with BASS,
            // TREBLE and ECHO all at 50.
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
            // The other five presets are removed after karaoke is in the map, so only one preset
            // stays. updateStream runs last and sees the final set.
            removeEffectStudio()
            removeEffectLive()
            removeEffectRemix()
            removeEffectSuperBass()
            removeEffectBolero()
            updateStream()
        }
    }

    private fun studioEffect() {
        if (this.binding.tickStudioEffect.isVisible) {
            showEffectDetail(2)
        } else {
            this.binding.tickKaraokeEffect.visibility = View.GONE
            this.binding.tickStudioEffect.visibility = View.VISIBLE
            this.binding.tickLiveEffect.visibility = View.GONE
            this.binding.tickRemixEffect.visibility = View.GONE
            this.binding.tickSuperbassEffect.visibility = View.GONE
            this.binding.tickBoleroEffect.visibility = View.GONE
            var status = false
            this.recording?.newEffects?.effects?.keys?.forEach {
                if (this.recording?.newEffects?.effects?.get(it)?.name == "STUDIO") {
                    status = true
                }
            }
            if (!status) {
                if (this.remixOld == null) {
                    val ak = AudioEffect()
                    ak.name(AudioEffectType.STUDIO.name)
                    ak.type(EffectType.VOCAL.name)
                    ak.preset(EffectPreset.DEFAULT.name)
                    ak.putParam(EffectParams.BASS.name, "0")
                    ak.putParam(EffectParams.TREBLE.name, "0")
                    this.recording?.newEffects?.effects?.put(ak.name, ak)
                } else {
                    this.recording?.newEffects?.effects?.put(remixOld!!.name, remixOld!!)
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
                // A saved live effect is restored when present. Otherwise the default is THICK
                // 100, ECHO 70, WARM 50, BASS 0 and TREBLE 0.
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

    private fun superBassEffect() {
        if (this.binding.tickSuperbassEffect.isVisible) {
            showEffectDetail(4)
        } else {
            this.binding.tickKaraokeEffect.visibility = View.GONE
            this.binding.tickStudioEffect.visibility = View.GONE
            this.binding.tickLiveEffect.visibility = View.GONE
            this.binding.tickRemixEffect.visibility = View.GONE
            this.binding.tickSuperbassEffect.visibility = View.VISIBLE
            this.binding.tickBoleroEffect.visibility = View.GONE
            var status = false
            this.recording?.newEffects?.effects?.keys?.forEach {
                if (this.recording?.newEffects?.effects?.get(it)?.name == "SUPER_BASS") {
                    status = true
                }
            }
            if (!status) {
                // There is no saved copy to restore here, so a missing super-bass effect always
                // gets the default of BASS 75 and TREBLE 80.
                val ak = AudioEffect()
                ak.name(AudioEffectType.SUPER_BASS.name)
                ak.type(EffectType.VOCAL.name)
                ak.preset(EffectPreset.DEFAULT.name)
                ak.putParam(EffectParams.BASS.name, "75")
                ak.putParam(EffectParams.TREBLE.name, "80")
                this.recording?.newEffects?.effects?.put(ak.name, ak)
            }

            removeEffectKaraoke()
            removeEffectStudio()
            removeEffectRemix()
            removeEffectLive()
            removeEffectBolero()
            updateStream()
        }
    }

    private fun boleroEffect() {
        if (this.binding.tickBoleroEffect.isVisible) {
            showEffectDetail(5)
        } else {
            this.binding.tickKaraokeEffect.visibility = View.GONE
            this.binding.tickStudioEffect.visibility = View.GONE
            this.binding.tickLiveEffect.visibility = View.GONE
            this.binding.tickRemixEffect.visibility = View.GONE
            this.binding.tickSuperbassEffect.visibility = View.GONE
            this.binding.tickBoleroEffect.visibility = View.VISIBLE
            var status = false
            this.recording?.newEffects?.effects?.keys?.forEach {
                if (this.recording?.newEffects?.effects?.get(it)?.name == "BOLERO") {
                    status = true
                }
            }
            // A missing bolero effect always gets the default of ECHO 35, with no saved copy
            // consulted.
            if (!status) {
                val ak = AudioEffect()
                ak.name(AudioEffectType.BOLERO.name)
                ak.type(EffectType.VOCAL.name)
                ak.preset(EffectPreset.DEFAULT.name)
                ak.putParam(EffectParams.ECHO.name, "35")
                this.recording?.newEffects?.effects?.put(ak.name, ak)
            }

            removeEffectKaraoke()
            removeEffectStudio()
            removeEffectRemix()
            removeEffectLive()
            removeEffectSuperBass()
            updateStream()
        }
    }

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
                // A saved remix effect is restored when present. Otherwise the default uses
                // CLASSICFLANGER with ECHO 40.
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

    private fun playLinkBeat() {
        this.playLinkBeat.setCustomObjectListener(object : VideoPlayer.VideoListener {
            override fun onStart() {


                // On start, the sub video is sized to half the screen width in both dimensions. A
                // 1080 px wide screen gives 540 × 540. Weight 1 lets it share leftover space in
                // the LinearLayout.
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
        // A null recording passes a null URL to playVideoMp4.
        this.playLinkBeat.playVideoMp4(this.recording?.subVideoUrl)
    }

    private fun stopVideoLinkBeat() {
        // playLinkBeat is lateinit. The isInitialized check lets stop run before it is assigned,
        // since reading an unassigned lateinit property throws
        // UninitializedPropertyAccessException.
        if (this::playLinkBeat.isInitialized)
            this.playLinkBeat.stopAll()
    }

    private fun releaseVideoLinkBeat() {
        // The same guard lets release run before playLinkBeat is assigned.
        if (this::playLinkBeat.isInitialized)
            this.playLinkBeat.onDestroy()
    }
}
