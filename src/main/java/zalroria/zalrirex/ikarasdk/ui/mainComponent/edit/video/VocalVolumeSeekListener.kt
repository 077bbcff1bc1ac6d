/*
 * Shows the vocal slider position in its label while dragging, then on release stores a cubed,
 * rescaled volume in the recording's effects and refreshes the stream.
 */
package zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.video

import kotlin.math.pow
import app.ui.binding.FragmentEditBinding
import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar

internal class VocalVolumeSeekListener(
    private val binding: FragmentEditBinding,
    private val fragment: EditForVideoVipFragment
) :
    DiscreteSeekBar.OnProgressChangeListener {
    override fun onProgressChanged(seekBar: DiscreteSeekBar, value: Int, fromUser: Boolean) {
        binding.txtVocalVolume.text =
            seekBar.progress.toString()
    }

    override fun onStartTrackingTouch(seekBar: DiscreteSeekBar?) {

    }

    override fun onStopTrackingTouch(seekBar: DiscreteSeekBar) {
        // The slider position is mapped onto a cubic curve before being stored as vocal volume
        var volume = seekBar.progress.toDouble() / 100.0
        // For example, progress 50 gives 0.5, cubed 0.125, times 100 is 12.5, truncated to 12;
        // progress 100 stays 100 and 0 stays 0, so low positions are pushed quieter.
        volume = (volume.pow(3.0) * 100).toInt().toDouble()

        // If recording or newEffects is null, the write is skipped, but updateStream still runs.
        fragment.recording?.newEffects?.vocalVolume = volume.toInt()
        fragment.updateStream()
    }
}
