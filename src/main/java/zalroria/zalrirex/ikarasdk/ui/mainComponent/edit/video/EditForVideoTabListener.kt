/*
 * Shows one edit panel per selected tab out of five and sets the others to GONE: 0 is svVolume, 1
 * hsrEffectNormal, 2 hsrEffectDenoise, 3 hsrEffectAutotune and 4 hsrVoiceChange.
 */
package zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.video

import android.view.View
import app.ui.binding.FragmentEditBinding
import com.google.android.material.tabs.TabLayout

internal class EditForVideoTabListener(private val _binding: FragmentEditBinding) : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab?) { }
    override fun onTabUnselected(tab: TabLayout.Tab?) { }
    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab throws through !!, and a position outside 0 to 4 returns with every view left
        // as it was.
        when(tab!!.position) {
            0 -> {
                _binding.svVolume.visibility = View.VISIBLE
                _binding.hsrEffectNormal.visibility = View.GONE
                _binding.hsrEffectDenoise.visibility = View.GONE
                _binding.hsrEffectAutotune.visibility = View.GONE
            }
            1 -> {
                _binding.svVolume.visibility = View.GONE
                _binding.hsrEffectNormal.visibility = View.VISIBLE
                _binding.hsrEffectDenoise.visibility = View.GONE
                _binding.hsrEffectAutotune.visibility = View.GONE
            }
            2 -> {
                _binding.svVolume.visibility = View.GONE
                _binding.hsrEffectNormal.visibility = View.GONE
                _binding.hsrEffectDenoise.visibility = View.VISIBLE
                _binding.hsrEffectAutotune.visibility = View.GONE
            }
            3 -> {
                _binding.svVolume.visibility = View.GONE
                _binding.hsrEffectNormal.visibility = View.GONE
                _binding.hsrEffectDenoise.visibility = View.GONE
                _binding.hsrEffectAutotune.visibility = View.VISIBLE
            }
            4 -> {
                _binding.svVolume.visibility = View.GONE
                _binding.hsrEffectNormal.visibility = View.GONE
                _binding.hsrEffectDenoise.visibility = View.GONE
                _binding.hsrEffectAutotune.visibility = View.GONE
                _binding.hsrVoiceChange.visibility = View.VISIBLE
                // Returns early so that the shared step after the when, which hides
                // hsrVoiceChange, does not undo the visibility set just above.
                return
            }
            else -> return
        }
        // Runs only for tabs 0 to 3 and finishes the hide list their branches leave out; for
        // example, tab 2 ends with only hsrEffectDenoise visible.
        _binding.hsrVoiceChange.visibility = View.GONE
    }
}
