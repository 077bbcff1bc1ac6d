package zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.video

import android.view.LayoutInflater
import stream.client.model.AudioEffect
import app.res.DrawableIds
import app.res.KaraokeSdk
import app.res.StringRes
import app.constants.RecordingTypes
import app.model.Recording
import app.ui.binding.CustomTabEditRecordingBinding
import app.ui.binding.FragmentEditBinding
import app.inject.fragment.BaseFragment

/**
 * Effect editing screen. The removals below change recording.newEffects in place, and leaving
 * through saveDataForBack saves a draft and closes the activity.
 */
class EditForVideoVipFragment : BaseFragment<FragmentEditBinding>(){
    private var recording: Recording? = null

    // Effect
    private var karaokeOld: AudioEffect? = null
    private var studioOld: AudioEffect? = null
    private var remixOld: AudioEffect? = null
    private var liveOld: AudioEffect? = null
    private var superBassOld: AudioEffect? = null
    private var boleroOld: AudioEffect? = null
    /**
     * When true, leaving this screen turns AUDIO_RECORDING and VIDEO_RECORDING into their _OLD
     * types before the draft is saved.
     */
    private var recordingMigrate: Boolean = false
    /**
     * Strips every AUTOTUNE entry only when onOffEffect returns a positive value, but always calls
     * updateStream, even when nothing was removed.
     */
    private fun removeEffectAutoTune() {
        if (onOffEffect("AUTOTUNE") > 0) {
            // Removing through the key iterator deletes the map entry without the
            // ConcurrentModificationException that a direct map remove during iteration would
            // throw.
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
     * Unlike the autotune, denoise and voice-changer removals, this never calls updateStream. The
     * removed effect is kept in boleroOld; if several entries match, the last one visited is kept.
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
     * Same rule as removeEffectAutoTune: updateStream runs whether or not DENOISE was found.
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
     * Same pattern as removeEffectBolero, keeping the removed entry in karaokeOld and leaving the
     * stream untouched.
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
     * Same pattern as removeEffectBolero, keeping the removed entry in liveOld.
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
     * Same pattern as removeEffectBolero, keeping the removed entry in remixOld.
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
     * Same pattern as removeEffectBolero, keeping the removed entry in studioOld.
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
     * Same pattern as removeEffectBolero, keeping the removed entry in superBassOld.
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
     * Same rule as removeEffectAutoTune: updateStream runs whether or not VOICECHANGER was found.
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
    private fun saveDataForBack() {
        stopAndRemoveListener()
        if (recordingMigrate) {
            // Any other recording type is left unchanged by the migration.
            if (recording?.recordingType == RecordingTypes.AUDIO_RECORDING) recording?.recordingType =
                RecordingTypes.AUDIO_RECORDING_OLD
            else if (recording?.recordingType == RecordingTypes.VIDEO_RECORDING) recording?.recordingType =
                RecordingTypes.VIDEO_RECORDING_OLD
        }

        // A recording that already has a server id keeps it; otherwise it is marked with processing status 6
        if (recording?.recordingId != null && recording?.recordingId.toString().isNotEmpty()) {
            // recordingId is null-checked first, so the isNotEmpty test never sees the text "null"
            // from a null id.
            recording?._id = recording?.recordingIdNumber
        } else {
            recording?.statusOfProcessing = 6L
        }
        // The draft is saved before finish(), so the save happens while the fragment's activity
        // still exists.
        KaraokeSdk.getKaraokeSDKRecordListener().saveRecordingDraft(recording)
        requireActivity().finish()
    }

    /**
     * Tabs are added in a fixed order (volume, effect, denoise, autotune, voice change) at
     * positions 0 to 4; reordering them changes each tab's position.
     */
    private fun setupTabLayout() {
        val tabLayoutEffect = binding.tabEffect
        // Each tab needs its own inflated view, because a single view can have only one parent.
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

    private fun showEffectAutoTuneWhenClick() {
        showEffectDetail(7)
    }
}
