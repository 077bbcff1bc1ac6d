package zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.audio

import android.view.LayoutInflater
import android.view.View
import app.res.StringRes
import app.res.DrawableIds
import app.res.KaraokeSdk
import app.constants.RecordingTypes
import app.model.Recording
import app.ui.binding.FragmentEditBinding
import app.ui.binding.CustomTabEditRecordingBinding
import app.inject.fragment.BaseFragment
import stream.client.model.AudioEffect
import com.google.android.material.tabs.TabLayout

// Edit screen for a recording's volume and effects.
class EditForVipFragment : BaseFragment<FragmentEditBinding>() {

    /**
     * Every member below reads this through safe calls, so while it is null the edits and saves do
     * nothing to any recording.
     */
    private var recording: Recording? = null
    /**
     * When true, saveDataForBack turns AUDIO_RECORDING and VIDEO_RECORDING into their _OLD types
     * before saving. Other types are left as they are.
     */
    private var recordingMigrate = false
    /**
     * Each of these holds the last effect taken out by its removeEffect method. It stays null
     * until such a removal happens.
     */
    private var boleroOld: AudioEffect? = null
    private var karaokeOld: AudioEffect? = null
    private var liveOld: AudioEffect? = null
    private var remixOld: AudioEffect? = null
    private var studioOld: AudioEffect? = null
    private var superBassOld: AudioEffect? = null

    /**
     * Removes every DENOISE entry, but only when onOffEffect reports a value above zero.
     */
    private fun removeEffectDeNoise() {
        val effect = onOffEffect("DENOISE")
        if (effect > 0) {
            // Keys are removed through the iterator itself. Removing from the map inside this loop
            // would throw ConcurrentModificationException.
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
        // The stream is refreshed even when nothing was removed. The removeEffect methods that
        // keep an *Old copy never refresh it.
        updateStream()
    }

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
     * Unlike DENOISE, AUTOTUNE and VOICECHANGER, this keeps the removed effect in boleroOld and
     * does not call updateStream.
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
                        // If several entries are named BOLERO, all of them are removed and the
                        // last one visited is the one kept.
                        boleroOld = getNameMole
                        effectRemove.remove()
                    }
                }
            }

        }
    }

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

    private fun removeEffectKaraoke() {
        val effect = onOffEffect("KARAOKE")
        if (effect > 0) {
            val effectRemove = recording?.newEffects?.effects?.keys?.iterator()
            if (effectRemove != null) {
                while (effectRemove.hasNext()) {
                    val g = effectRemove.next()
                    val getNameMole = recording?.newEffects?.effects?.get(g)
                    if (getNameMole?.name == "KARAOKE") {
                        karaokeOld = getNameMole
                        effectRemove.remove()
                    }
                }
            }
        }
    }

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
     * Saves the edited recording as a draft and closes the screen. The listener is stopped first,
     * and the activity is finished only after the save call returns.
     */
    private fun saveDataForBack() {
        stopAndRemoveListener()
        // This type change happens before the draft is saved, so the saved draft carries the _OLD
        // type.
        if (recordingMigrate) {
            if (recording?.recordingType == RecordingTypes.AUDIO_RECORDING) {
                recording?.recordingType = RecordingTypes.AUDIO_RECORDING_OLD
            } else if (recording?.recordingType == RecordingTypes.VIDEO_RECORDING) {
                recording?.recordingType = RecordingTypes.VIDEO_RECORDING_OLD
            }
        }
        // The null check runs first, so toString is never called on a null id here. A blank id
        // also takes this branch.
        if (recording?.recordingId == null || recording?.recordingId.toString().isEmpty()) {
            // A recording with no id is saved with statusOfProcessing 6 instead of having _id
            // copied.
            recording?.statusOfProcessing = 6L
        } else {
            // With an id present, _id takes recordingIdNumber, which may itself be null.
            recording?._id = recording?.recordingIdNumber
        }
        KaraokeSdk.karaokeSDKRecordListener.saveRecordingDraft(recording)
        requireActivity().finish()
    }

    /**
     * Builds five tabs: volume, normal effect, denoise, autotune and voice change. The listener
     * below matches tabs by position, so changing this order means changing both when blocks.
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

        binding.tabEffect.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Positions 0 to 4 follow the order of the addTab calls above.
                when (tab?.position) {
                    0 -> {
                        showVolumeWhenClick()
                        // Every tab branch stops the listener after showing its panel.
                        stopAndRemoveListener()

                        tvIconEdit.text = getString(StringRes.text_icon_edit_volume)
                        ivSuggest.visibility = View.INVISIBLE
                    }
                    1 -> {

                        setupButtonNormalEffect(binding)

                        showEffectWhenClick()
                        stopAndRemoveListener()
                        tvIconEdit.text = getString(StringRes.text_icon_edit_effect)
                        ivSuggest.visibility = View.VISIBLE
                        // The suggest icon appears only on the normal effect tab, and even there
                        // it stays hidden for audio recordings, whether new or _OLD.
                        val recordingTypeSuggest =
                            recording?.recordingType == RecordingTypes.AUDIO_RECORDING || recording?.recordingType == RecordingTypes.AUDIO_RECORDING_OLD
                        if (recordingTypeSuggest) {
                            ivSuggest.visibility = View.INVISIBLE
                        }
                    }
                    2 -> {
                        setupButtonDenoiseEffect(binding)
                        showEffectDeNoiseWhenClick()
                        stopAndRemoveListener()
                        tvIconEdit.text = getString(StringRes.text_icon_edit_effect_denoise)
                        ivSuggest.visibility = View.INVISIBLE
                    }
                    3 -> {

                        setupButtonAutoTuneEffect(binding)

                        showEffectAutoTuneWhenClick()
                        stopAndRemoveListener()
                        tvIconEdit.text = getString(StringRes.text_icon_edit_effect_autotune)
                        ivSuggest.visibility = View.INVISIBLE
                    }
                    4 -> {
                        showEffectVoiceChangeWhenClick()
                        stopAndRemoveListener()
                        tvIconEdit.text = getString(StringRes.text_icon_edit_effect_voicechange)
                        ivSuggest.visibility = View.INVISIBLE
                    }
                }
            }


            // Reselecting a tab sets panel visibility again without calling the setup or show
            // methods used on first selection.
            override fun onTabReselected(tab: TabLayout.Tab?) {
                when (tab?.position) {
                    0 -> {
                        // The play button is hidden only on the volume tab. The effect, denoise,
                        // autotune and voice change tabs show it, except normal effect on
                        // reselect, which hides it.
                        layoutControlVolume.visibility = View.VISIBLE
                        layoutControlEffect.visibility = View.INVISIBLE

                        tbPlayEdit.visibility = View.INVISIBLE
                    }
                    1 -> {
                        layoutControlEffect.visibility = View.VISIBLE
                        layoutControlEffectDenoise.visibility = View.INVISIBLE
                        layoutControlEffectVoiceChange.visibility = View.INVISIBLE

                        layoutControlVolume.visibility = View.INVISIBLE
                        tbPlayEdit.visibility = View.INVISIBLE
                    }
                    2 -> {
                        layoutControlEffectDenoise.visibility =
                            View.VISIBLE
                        layoutControlEffect.visibility = View.INVISIBLE
                        layoutControlEffectVoiceChange.visibility = View.INVISIBLE

                        layoutControlVolume.visibility = View.INVISIBLE
                        tbPlayEdit.visibility = View.VISIBLE
                    }
                    3 -> {
                        // The AutoHeaven panel is shown when either voice level is exactly 20 or
                        // -20. Any other value, including null, shows the NoAuto panel.
                        if ((recording?.artistVoice == 20) || (recording?.artistVoice == -20) || (recording?.musicVoice == 20) || (recording?.musicVoice == -20)) {
                            layoutControlEffectAutoHeaven.visibility = View.VISIBLE
                            layoutControlEffectNoAuto.visibility = View.INVISIBLE
                        } else {
                            layoutControlEffectNoAuto.visibility = View.VISIBLE
                            layoutControlEffectAutoHeaven.visibility = View.INVISIBLE

                        }

                        layoutControlEffect.visibility = View.INVISIBLE
                        layoutControlEffectDenoise.visibility =
                            View.INVISIBLE
                        layoutControlEffectVoiceChange.visibility = View.INVISIBLE


                        layoutControlVolume.visibility = View.INVISIBLE
                        tbPlayEdit.visibility = View.VISIBLE
                    }
                    4 -> {
                        layoutControlEffectVoiceChange.visibility =
                            View.VISIBLE
                        layoutControlEffectDenoise.visibility =
                            View.INVISIBLE
                        layoutControlEffect.visibility = View.INVISIBLE
                        layoutControlVolume.visibility = View.INVISIBLE
                        tbPlayEdit.visibility = View.VISIBLE
                    }
                }
            }

            // Leaving the volume tab shows the play button again, because reselecting the volume
            // tab hides it.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                if (tab?.position == 0) {
                    tbPlayEdit.visibility = View.VISIBLE
                }
            }

        })
    }

    private fun showEffectAutoTuneWhenClick() {
        // 7 selects the auto-tune effect detail
        showEffectDetail(7)
    }

}
