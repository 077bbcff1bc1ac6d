/*
 * Shows the vocal slider's raw position while dragging. On release it stores a cubically scaled
 * volume in the recording's effects and refreshes the stream.
 */
package zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.audio

import app.ui.binding.FragmentEditBinding
import kotlin.math.pow
import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar

internal class VocalVolumeChangeListener(
    private val binding: FragmentEditBinding,
    private val fragment: EditForVipFragment
) : DiscreteSeekBar.OnProgressChangeListener {

    override fun onProgressChanged(seekBar: DiscreteSeekBar, value: Int, fromUser: Boolean) {
        // The label shows the raw position, not the stored scaled volume.
        binding.txtVocalVolume.text = seekBar.progress.toString()
    }

    override fun onStartTrackingTouch(seekBar: DiscreteSeekBar) = Unit

    override fun onStopTrackingTouch(seekBar: DiscreteSeekBar) {
        // Map the slider position onto a cubic volume curve
        val progress = (100 * (seekBar.progress / 100.0).pow(3)).toInt()
        fragment.recording?.newEffects?.apply {
            vocalVolume = progress
        }
        fragment.updateStream()
    }
}
