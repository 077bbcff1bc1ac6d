/*
 * Mirrors the beat-volume slider into a label while it moves. It stores the value in the
 * recording's effects and refreshes the stream only on release.
 */
package zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.audio

import app.ui.binding.FragmentEditBinding
import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar

internal class BeatVolumeChangeListener(
    private val binding: FragmentEditBinding,
    private val fragment: EditForVipFragment
) : DiscreteSeekBar.OnProgressChangeListener {

    override fun onProgressChanged(seekBar: DiscreteSeekBar, value: Int, fromUser: Boolean) {
        binding.txtBeatVolume.text = seekBar.progress.toString()
    }

    override fun onStartTrackingTouch(seekBar: DiscreteSeekBar) = Unit

    override fun onStopTrackingTouch(seekBar: DiscreteSeekBar) {
        // If there is no recording or no effects object, the store is skipped silently, but
        // updateStream still runs.
        fragment.recording?.newEffects?.apply {
            beatVolume = seekBar.progress
        }
        fragment.updateStream()
    }
}
