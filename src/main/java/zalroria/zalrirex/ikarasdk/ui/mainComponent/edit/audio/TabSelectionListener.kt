/*
 * Switches the edit screen's effect panels by tab position. Selecting tab 0 to 4 shows exactly one
 * of the volume, normal effect, denoise, autotune or voice-change panels and hides the other four.
 * Unselect and reselect events are ignored, so reselecting the current tab changes nothing.
 */
package zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.audio

import android.view.View
import com.google.android.material.tabs.TabLayout
import app.ui.binding.FragmentEditBinding

private class TabSelectionListener(private val binding: FragmentEditBinding) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // The !! throws if TabLayout passes a null tab. Positions outside 0 to 4 return without
        // touching any panel.
        when (tab!!.position) {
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

            // Tab 4 shows hsrVoiceChange itself and returns early, skipping the shared hide at the
            // end of the method.
            4 -> {
                binding.svVolume.visibility = View.GONE
                binding.hsrEffectNormal.visibility = View.GONE
                binding.hsrEffectDenoise.visibility = View.GONE
                binding.hsrEffectAutotune.visibility = View.GONE
                binding.hsrVoiceChange.visibility = View.VISIBLE
                return
            }

            else -> return
        }
        // Reached only from tabs 0 to 3, so the voice-change panel is hidden whenever another
        // panel is shown. For example, moving from tab 4 to tab 1 shows hsrEffectNormal above and
        // hides hsrVoiceChange here.
        binding.hsrVoiceChange.visibility = View.GONE
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        // no-op
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        // no-op
    }
}
