/*
 * Switches the edit panel between two tabs: tab 0 shows svVolume and hides karaokeEffectTimor, and
 * tab 1 does the reverse.
 */
package zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.timor

import android.view.View
import app.ui.binding.FragmentEditBinding
import com.google.android.material.tabs.TabLayout

internal class EditTimorAudioTabListener(private val _binding: FragmentEditBinding) : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab?) { }
    override fun onTabUnselected(tab: TabLayout.Tab?) { }
    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab throws through !!, and any position other than 0 or 1 returns before a single
        // view changes.
        when(tab!!.position) {
            0 -> {
                _binding.svVolume.visibility = View.VISIBLE
                _binding.karaokeEffectTimor.visibility = View.GONE
            }
            1 -> {
                _binding.svVolume.visibility = View.GONE
                _binding.karaokeEffectTimor.visibility = View.VISIBLE
            }
            else -> return
        }
        // Reached only for tabs 0 and 1, so hsrEffectNormal is hidden whichever one is chosen.
        _binding.hsrEffectNormal.visibility = View.GONE
    }
}
