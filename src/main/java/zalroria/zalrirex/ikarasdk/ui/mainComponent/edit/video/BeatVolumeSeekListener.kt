/*
 * Updates the beat-volume label on every slider move, and writes the value into the recording's
 * effects and rebuilds the stream only when the drag ends.
 */
package zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.video

import app.ui.binding.FragmentEditBinding
import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar

internal class BeatVolumeSeekListener(
    private val binding: FragmentEditBinding, private val fragment: EditForVideoVipFragment
) :
    DiscreteSeekBar.OnProgressChangeListener {
    override fun onProgressChanged(seekBar: DiscreteSeekBar, value: Int, fromUser: Boolean) {
        binding.txtBeatVolume.text = seekBar.progress.toString()
    }

    override fun onStartTrackingTouch(seekBar: DiscreteSeekBar?) {

    }

    override fun onStopTrackingTouch(seekBar: DiscreteSeekBar) {
        // If recording or newEffects is null, this write is skipped, but updateStream still runs.
        fragment.recording?.newEffects?.beatVolume = seekBar.progress
        fragment.updateStream()
    }
}
