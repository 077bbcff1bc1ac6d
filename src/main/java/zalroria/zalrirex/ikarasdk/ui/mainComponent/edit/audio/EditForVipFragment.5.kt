package zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.audio

import androidx.core.view.isVisible
import stream.client.model.AudioEffect
import app.res.DrawableIds
import app.res.KaraokeSdk
import app.res.StringRes
import app.constants.RecordingTypes
import app.model.Recording
import app.ui.binding.FragmentEditBinding
import app.inject.fragment.BaseFragment
import app.live.dialog.ConfirmDialog
import app.media.player.VideoPlayer
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

class EditForVipFragment : BaseFragment<FragmentEditBinding>() {
    private var recording: Recording? = null
    lateinit var playLinkBeat: VideoPlayer
    private var recordingMigrate = false
    private var karaokeOld: AudioEffect? = null
    private var liveOld: AudioEffect? = null
    private var remixOld: AudioEffect? = null

    private fun liveEffect() {
        // Tapping the effect that is already ticked opens its detail panel; tapping any other
        // effect makes this one the only ticked effect.
        if (binding.tickLiveEffect.isVisible) {
            showEffectDetail(3)
        } else {
            binding.tickKaraokeEffect.isVisible = false
            binding.tickStudioEffect.isVisible = false
            binding.tickLiveEffect.isVisible = true
            binding.tickRemixEffect.isVisible = false
            binding.tickSuperbassEffect.isVisible = false
            binding.tickBoleroEffect.isVisible = false

            // Matches on the effect's name rather than its map key. Once the flag is set it stays
            // true for the remaining keys, so an existing LIVE entry and its tuned values are kept
            // as they are.
            var liveExits = false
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
				// A previously held LIVE effect is put back when there is one; the defaults below
				// are used only when there is none.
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
					// Keyed by name, so onOffEffect("LIVE") finds this entry.
					recording?.newEffects?.effects?.put(recordingSettings.name, recordingSettings)
				} else {
					recording?.newEffects?.effects?.put(liveOld?.name, liveOld)
				}
            }
            // The other effects are removed after the insert, leaving LIVE as the only one of
            // these six in the map. updateStream runs last so it sees the final set.
            removeEffectKaraoke()
            removeEffectStudio()
            removeEffectRemix()
            removeEffectSuperBass()
            removeEffectBolero()
            updateStream()
        }
    }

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

            // Same name-based scan as in liveEffect, here for KARAOKE.
            var karaokeExits = false
            recording?.newEffects?.effects?.keys?.iterator().also { effects ->
                effects!!.forEach { key ->
                    recording?.newEffects?.effects!!.get(key).also {
                        if (it?.name == "KARAOKE") {
                            karaokeExits = true
                            return@forEach
                        }
                    }
                }
            }
            if (!karaokeExits) {
				// Restores the held karaoke effect if there is one; otherwise it starts from BASS,
				// TREBLE and ECHO at 50.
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
            // Removes every effect except KARAOKE before the stream is updated.
            removeEffectStudio()
            removeEffectLive()
            removeEffectRemix()
            removeEffectSuperBass()
            removeEffectBolero()
            updateStream()
        }

    }

    private fun remixEffect() {
        if (binding.tickRemixEffect.isVisible) {
            // Opens the remix detail panel when REMIX is already ticked.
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
				// Restores the held remix effect if there is one; otherwise it starts with the
				// classic flanger and ECHO at 40.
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
            // The remove order differs from the other handlers, but the result is the same: only
            // REMIX remains.
            removeEffectKaraoke()
            removeEffectStudio()
            removeEffectBolero()
            removeEffectLive()
            removeEffectSuperBass()
            updateStream()
        }

    }

    private fun loadImageEffect() {
        val binding = binding
        binding.pbRealVolume.setProgress(0, 150)
        Glide.with(requireActivity()).load(DrawableIds.edit_effect_karaoke)
            .apply(RequestOptions().d().diskCacheStrategy(DiskCacheStrategy.ALL))
            .into(binding.imgKaraokeEffect)

        Glide.with(requireActivity()).load(DrawableIds.edit_effect_studio)
            .apply(RequestOptions().d().diskCacheStrategy(DiskCacheStrategy.ALL))
            .into(binding.imgStudioEffect)

        Glide.with(requireActivity()).load(DrawableIds.edit_effect_live)
            .apply(RequestOptions().d().diskCacheStrategy(DiskCacheStrategy.ALL))
            .into(binding.imgLiveEffect)

        Glide.with(requireActivity()).load(DrawableIds.edit_effect_superbass)
            .apply(RequestOptions().d().diskCacheStrategy(DiskCacheStrategy.ALL))
            .into(binding.imgSuperbassEffect)

        Glide.with(requireActivity()).load(DrawableIds.edit_effect_bolero)
            .apply(RequestOptions().d().diskCacheStrategy(DiskCacheStrategy.ALL))
            .into(binding.imgBoleroEffect)

        Glide.with(requireActivity()).load(DrawableIds.edit_effect_remix)
            .apply(RequestOptions().d().diskCacheStrategy(DiskCacheStrategy.ALL))
            .into(binding.imgRemixEffect)

        // The karaoke badge is not touched here; the other five VIP badges are always hidden.
        binding.vipBoleroEffect.isVisible = false
        binding.vipRemixEffect.isVisible = false
        binding.vipLiveEffect.isVisible = false
        binding.vipStudioEffect.isVisible = false
        binding.vipSuperbassEffect.isVisible = false

    }

    /**
     * Voice-change ticks work like radio buttons, so exactly one stays visible.
     */
    private fun male2FemaleSelect() {
        binding.tickVoiceChangeNone.isVisible = false
        binding.tickBaby.isVisible = false
        binding.tickOldPerson.isVisible = false
        binding.tickFemale2Male.isVisible = false
        binding.tickMale2Female.isVisible = true
    }

    private fun oldPersonSelect() {
        binding.tickVoiceChangeNone.isVisible = false
        binding.tickBaby.isVisible = false
        binding.tickOldPerson.isVisible = true
        binding.tickFemale2Male.isVisible = false
        binding.tickMale2Female.isVisible = false
    }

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

        // The sub-video URL wins whenever it is non-null, even if it is empty. The song's mp4 link
        // is used only when it is null.
        playLinkBeat.playVideoMp4(
            if (recording?.subVideoUrl != null) recording?.subVideoUrl
            else recording?.song?.mp4link
        )
    }

    /**
     * Returns 1 when an effect is stored under that key. Returns -1 when the key is absent or when
     * the recording or its effect map is null.
     */
    private fun onOffEffect(type: String): Int {
        return if (recording?.newEffects?.effects?.containsKey(type) == true) {
            1
        } else -1
    }

    private fun onBack() {
        // Back first closes an open detail panel. Leaving is confirmed only when no panel is
        // shown, and cancelling does nothing.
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

    private fun openInfoActivity() {
        // Playback is stopped before the recording is handed off and the activity finishes.
        stopAndRemoveListener()
        // A migrated recording is marked with the matching _OLD type; other recording types are
        // left unchanged.
        if (recordingMigrate) {
            if (recording?.recordingType == RecordingTypes.AUDIO_RECORDING) {
                recording?.recordingType = RecordingTypes.AUDIO_RECORDING_OLD
            } else if (recording?.recordingType == RecordingTypes.VIDEO_RECORDING) {
                recording?.recordingType = RecordingTypes.VIDEO_RECORDING_OLD
            }
        }
        // Checked for null first, because toString() on null would give "null", which is not
        // empty.
        if (recording?.recordingId != null && recording?.recordingId.toString().isNotEmpty()) {
            recording?._id = recording?.recordingIdNumber
        }
        // The listener gets the recording before finish(), so it receives the type and id changes
        // made above.
        KaraokeSdk.karaokeSDKRecordListener.recordReadyToPublic(recording)
        requireActivity().finish()
    }

    companion object

}
