/*
 * Switches the visible edit controls by tab: tab 0 shows volume, 1 normal effects, 2 denoise, 3
 * autotune and 4 voice change, and each of these hides the others. Reselect and unselect do
 * nothing, so the panel changes only when a different tab is picked.
 */
package zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.video

import android.view.View
import com.google.android.material.tabs.TabLayout
import app.ui.binding.FragmentEditBinding

internal class TabSelectionListener(
    private val binding: FragmentEditBinding
) :
    TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab) {

    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        // Positions outside 0..4 match no branch and fail the check below, so every panel keeps
        // its current visibility.
        when (tab.position) {
            0 -> {
                binding.svVolume.visibility = View.VISIBLE
                binding.hsrEffectNormal.visibility = View.GONE
                binding.hsrEffectDenoise.visibility = View.GONE
                binding.hsrEffectAutotune.visibility = View.GONE
            }
            1 -> {
                binding.svVolume.visibility = View.GONE
                binding.hsrEffectNormal.visibility = View.VISIBLE
                binding.hsrEffectDenoise.visibility = View.GONE
                binding.hsrEffectAutotune.visibility = View.GONE
            }
            2 -> {
                binding.svVolume.visibility = View.GONE
                binding.hsrEffectNormal.visibility = View.GONE
                binding.hsrEffectDenoise.visibility = View.VISIBLE
                binding.hsrEffectAutotune.visibility = View.GONE
            }
            3 -> {
                binding.svVolume.visibility = View.GONE
                binding.hsrEffectNormal.visibility = View.GONE
                binding.hsrEffectDenoise.visibility = View.GONE
                binding.hsrEffectAutotune.visibility = View.VISIBLE

            }
            4 -> {
                binding.svVolume.visibility = View.GONE
                binding.hsrEffectNormal.visibility = View.GONE
                binding.hsrEffectDenoise.visibility = View.GONE
                binding.hsrEffectAutotune.visibility = View.GONE
                // Only this branch shows the voice-change panel; tabs 0 to 3 hide it through the
                // check below rather than in their own branches.
                binding.hsrVoiceChange.visibility = View.VISIBLE
            }
        }
        // The branches for tabs 0 to 3 never set hsrVoiceChange, so without this check, moving
        // from tab 4 to another tab would leave the voice-change panel showing beside the new
        // panel.
        if (tab.position in 0..3) {
            binding.hsrVoiceChange.visibility = View.GONE
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {

    }
}
