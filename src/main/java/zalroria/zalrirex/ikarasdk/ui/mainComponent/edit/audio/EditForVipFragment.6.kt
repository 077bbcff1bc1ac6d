/*
 * Wires a listener onto the edit screen's effect tabs so that each tab position from 0 to 4 swaps
 * the label text, the suggestion icon and the visible control panel. Selecting a tab runs that
 * tab's helpers, then stopAndRemoveListener, then sets tvIconEdit from a string resource.
 * Reselecting a tab only flips layout visibility. Leaving tab 0 restores tbPlayEdit. Every view
 * comes from the shared binding, and recording is read for its type and its voice values.
 */
package zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.audio

import android.view.View
import app.constants.RecordingTypes
import app.inject.fragment.BaseFragment
import app.res.StringRes
import app.ui.binding.FragmentEditBinding
import com.google.android.material.tabs.TabLayout

/**
 * The part of this piece that stays out of the build: a tab listener written for another layout
 * (tvIconEdit, ivSuggest, layoutControl*, tbPlayEdit) and members that exist nowhere
 * (show*WhenClick, setupButton*Effect, Recording.artistVoice/musicVoice). EditForVipFragment's
 * setupTabLayout uses VolumeTabSelectedListener instead.
 */
class EditForVipFragment : BaseFragment<FragmentEditBinding>() {
    /**
     * with(binding) makes the binding the receiver, so bare names such as tvIconEdit and
     * layoutControlVolume resolve to its views; the explicit binding.tabEffect refers to the same
     * object.
     */
    private fun setupTabLayout() = with(binding) {
        binding.tabEffect.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab gives a null position, so no branch matches and nothing changes;
                // positions above 4 are ignored in the same way.
                when (tab?.position) {
                    0 -> {
                        showVolumeWhenClick()
                        // In every branch stopAndRemoveListener runs after the tab's show helper
                        // and before the label is set.
                        stopAndRemoveListener()

                        tvIconEdit.text = getString(StringRes.text_icon_edit_volume)
                        ivSuggest.visibility = View.INVISIBLE
                    }
                    1 -> {

                        setupButtonNormalEffect(binding)

                        showEffectWhenClick()
                        stopAndRemoveListener()
                        tvIconEdit.text = getString(StringRes.text_icon_edit_effect)
                        // The icon is made visible first and then hidden again for audio
                        // recordings, so tab 1 is the only position that can leave ivSuggest
                        // showing.
                        ivSuggest.visibility = View.VISIBLE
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


            // Reselecting runs none of the setup or show helpers; it only sets visibility. Tabs 2,
            // 3 and 4 show tbPlayEdit, while tabs 0 and 1 hide it.
            override fun onTabReselected(tab: TabLayout.Tab?) {
                when (tab?.position) {
                    0 -> {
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
                        // AutoHeaven is shown when artistVoice or musicVoice is exactly 20 or -20.
                        // For example, artistVoice 20 with musicVoice 0 picks AutoHeaven, while 19
                        // with 0 picks NoAuto. A null recording also picks NoAuto, because each
                        // comparison with null is false.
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

            // Only leaving tab 0 has an effect here: it makes tbPlayEdit visible again after
            // selecting or reselecting tab 0 may have hidden it.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                if (tab?.position == 0) {
                    tbPlayEdit.visibility = View.VISIBLE
                }
            }

        })
    }
}
