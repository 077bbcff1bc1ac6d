/*
 * Shows the song name and elapsed time in the recording screen's top bar, and reports back and
 * recording-type clicks through HeaderViewListener. setViewRecordingType highlights the audio or
 * camera choice, and setViewRecord switches the bar from choosing a type to recording. The
 * landscape and portrait pair swaps the bar's background.
 */
package zalroria.zalrirex.ikarasdk.ui.mainComponent.record.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import app.karaoke.sdk.R
import app.ui.binding.RecordHeaderBinding

class HeaderView @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null
) : ConstraintLayout(context, attr) {

    private val binding = RecordHeaderBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Starts in the portrait style, so the bar has the bg_main background until
        // changeLayoutLandScape is called.
        changeLayoutPortrait()
        binding.lnType.setOnClickListener {
            listener?.onChangeRecordingType()
        }

        binding.lnBack.setOnClickListener {
            listener?.onBackClick()
        }
    }

    fun setData(songName: String) {
        binding.tvSongName.text = songName
    }

    fun setViewPosition(stringPosition: String){
        binding.tvRecord.text = stringPosition
    }

    /**
     * true highlights the audio icon and its frame, false the camera; resource 0 clears the frame
     * from the other choice.
     */
    fun setViewRecordingType(isAudio: Boolean) {
        with(binding) {
            if (isAudio) {
                imgAudio.setBackgroundResource(R.drawable.ic_prepare_audio_select)
                imgCamera.setBackgroundResource(R.drawable.ic_prepare_camera)
                lnTypeAudio.setBackgroundResource(R.drawable.bg_prepare_choose_type_select)
                lnTypeCamera.setBackgroundResource(0)
            } else {
                imgAudio.setBackgroundResource(R.drawable.ic_prepare_audio)
                imgCamera.setBackgroundResource(R.drawable.ic_prepare_camera_select)
                lnTypeAudio.setBackgroundResource(0)
                lnTypeCamera.setBackgroundResource(R.drawable.bg_prepare_choose_type_select)
            }
        }
    }

    fun setViewRecord() {
        with(binding) {
            // Hides the type picker while keeping its space, and shows the dot and the position
            // line.
            lnType.visibility = View.INVISIBLE
            tvDot.visibility = View.VISIBLE
            lnTvRecord.visibility = View.VISIBLE
            // Both text rows get a 45dp start padding so they line up.
            tvSongName.setPadding(resources.getDimension(R.dimen.dp_45).toInt(), 0, 0, 0)
            lnTvRecord.setPadding(resources.getDimension(R.dimen.dp_45).toInt(), 0, 0, 0)
            lnType.visibility = View.INVISIBLE
        }
    }

    fun changeLayoutLandScape() {
        // Background resource and background colour each replace the view's background, so the
        // last call wins: the translucent colour here, bg_main in portrait.
        binding.rlToolbar.setBackgroundResource(0)
        binding.rlToolbar.setBackgroundColor(Color.parseColor("#4D000000"))
    }

    fun changeLayoutPortrait() {
        binding.rlToolbar.setBackgroundColor(Color.TRANSPARENT)
        binding.rlToolbar.setBackgroundResource(R.drawable.bg_main)
    }

    /**
     * Null until setListener is called; header clicks before that reach no one.
     */
    private var listener: HeaderViewListener? = null
    fun setListener(listener: HeaderViewListener) {
        this.listener = listener
    }

    interface HeaderViewListener {
        fun onChangeRecordingType()
        fun onBackClick()
    }
}
