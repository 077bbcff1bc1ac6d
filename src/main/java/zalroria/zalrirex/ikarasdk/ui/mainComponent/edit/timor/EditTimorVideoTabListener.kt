/*
 * Toggles the edit panel for two tabs: tab 0 shows svVolume and hides hsrEffectNormal, and tab 1
 * shows hsrEffectNormal in its place.
 */
package zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.timor

import android.view.View
import app.ui.binding.FragmentEditBinding
import com.google.android.material.tabs.TabLayout

internal class EditTimorVideoTabListener(private val _binding: FragmentEditBinding) : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab?) { }
    override fun onTabUnselected(tab: TabLayout.Tab?) { }
    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab throws through !!, and any position above 1 returns before any view is
        // touched.
        when(tab!!.position) {
            0 -> {
                _binding.svVolume.visibility = View.VISIBLE
                _binding.hsrEffectNormal.visibility = View.GONE
            }
            1 -> {
                _binding.svVolume.visibility = View.GONE
                _binding.hsrEffectNormal.visibility = View.VISIBLE
            }
            else -> return
        }
        // For both handled tabs, the denoise, autotune and voice-change panels all end up hidden.
        _binding.hsrEffectDenoise.visibility = View.GONE
        _binding.hsrEffectAutotune.visibility = View.GONE
        _binding.hsrVoiceChange.visibility = View.GONE
    }
}
