/*
 * Shows one panel of the edit screen per selected tab position and hides the rest. The panel is
 * either the volume view or one of four effect strips.
 */
package zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.audio

import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.google.android.material.tabs.TabLayout
import app.ui.binding.FragmentEditBinding

internal class VolumeTabSelectedListener(
    private val binding: FragmentEditBinding
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab throws NullPointerException here.
        when (tab!!.position) {
            // Cases 0 to 3 fall through to the shared line after the when, which hides
            // hsrVoiceChange.
            0 -> {
                binding.svVolume.isVisible = true
                binding.hsrEffectNormal.isGone = true
                binding.hsrEffectDenoise.isGone = true
                binding.hsrEffectAutotune.isGone = true
            }

            1 -> {
                binding.svVolume.isGone = true
                binding.hsrEffectNormal.isVisible = true
                binding.hsrEffectDenoise.isGone = true
                binding.hsrEffectAutotune.isGone = true
            }

            2 -> {
                binding.svVolume.isGone = true
                binding.hsrEffectNormal.isGone = true
                binding.hsrEffectDenoise.isVisible = true
                binding.hsrEffectAutotune.isGone = true
            }

            3 -> {
                binding.svVolume.isGone = true
                binding.hsrEffectNormal.isGone = true
                binding.hsrEffectDenoise.isGone = true
                binding.hsrEffectAutotune.isVisible = true
            }

            // Tab 4 shows hsrVoiceChange and returns early, so the shared hide below does not undo
            // it.
            4 -> {
                binding.svVolume.isGone = true
                binding.hsrEffectNormal.isGone = true
                binding.hsrEffectDenoise.isGone = true
                binding.hsrEffectAutotune.isGone = true
                binding.hsrVoiceChange.isVisible = true
                return
            }

            else -> return
        }
        binding.hsrVoiceChange.isGone = true
    }

    /**
     * Visibility only changes on selection, so reselecting the current tab leaves the layout
     * unchanged.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) = Unit

    override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
}
