/*
 * Turns clicks on a bar of recording controls into ButtonViewListener calls: save, play/pause,
 * restart and two dialog requests told apart by a string tag. Play/pause also drives
 * ZalrirexRecorder directly and flips its icon, while the landscape and portrait methods only
 * change the background behind the buttons.
 */
package zalroria.zalrirex.ikarasdk.ui.mainComponent.record.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import app.karaoke.sdk.R
import app.ui.binding.ViewRecordButtonBinding

import zalroria.zalrirex.nativelib.record.ZalrirexRecorder

class ButtonView @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null
) : ConstraintLayout(context, attr) {

    /**
     * Inflated with this view as parent, so the layout's children are attached at construction.
     */
    private val binding: ViewRecordButtonBinding =
        ViewRecordButtonBinding.inflate(LayoutInflater.from(context), this)

    init {
        binding.lnSaveRecord.setOnClickListener {
            listener?.onSave()
        }

        binding.rlPlay.setOnClickListener {
            // The icon follows ZalrirexRecorder's state read at click time, not a local flag. The
            // listener is told before the recorder is paused or played.
            val isRecordPlaying: Boolean = ZalrirexRecorder.isPlaying()
            if (isRecordPlaying) {
                listener?.onPlayPause(isPause = true)
                binding.imgPlay.setBackgroundResource(R.drawable.ic_record_play)
                ZalrirexRecorder.pause()
            } else {
                listener?.onPlayPause(isPause = false)
                binding.imgPlay.setBackgroundResource(R.drawable.ic_record_pause)
                ZalrirexRecorder.play()
            }
        }

        binding.lnEffectRecord.setOnClickListener {
            // The tags "EFFECT" and "PLAY_THOUGH" are the only way the listener tells the two
            // dialogs apart, so both sides must use the same spelling.
            listener?.onShowDialogEffect("EFFECT")
        }

        binding.lnPlayThough.setOnClickListener {
            listener?.onShowDialogEffect("PLAY_THOUGH")
        }

        binding.lnRestartRecord.setOnClickListener {
            listener?.onRestart()
        }
    }

    fun restartRecord() {
        // Shows the pause icon, the same one the play branch sets before ZalrirexRecorder.play().
        binding.imgPlay.setBackgroundResource(R.drawable.ic_record_pause)
    }

    /**
     * Null until setListener is called; clicks before that notify no one, though play/pause still
     * toggles the recorder.
     */
    private var listener: ButtonViewListener? = null
    fun setListener(listener: ButtonViewListener) {
        this.listener = listener
    }

    fun changeLayoutLandScape() {
        // Translucent black backdrop for landscape; changeLayoutPortrait makes it transparent
        // again.
        binding.lnBgButton.setBackgroundColor(Color.parseColor("#4D000000"))
    }

    fun changeLayoutPortrait() {
        binding.lnBgButton.setBackgroundColor(Color.TRANSPARENT)
    }

    interface ButtonViewListener {
        fun onShowDialogEffect(type: String)
        fun onSave()
        fun onPlayPause(isPause: Boolean)
        fun onRestart()

    }
}
