/*
 * Shows a song's lyrics during recording, either as timed karaoke lines drawn by a KaraokeDisplay
 * or as scrolling plain text, with a progress bar for the recording position. updateLyricUI picks
 * the mode from the selected lyric's type. updatePositionLyric then advances both the bar and the
 * karaoke rendering. setLayoutAudio and setLayoutVideo resize the lyric area for each recording
 * mode.
 */
package zalroria.zalrirex.ikarasdk.ui.mainComponent.record.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout

import app.karaoke.sdk.R
import app.model.LyricLines
import app.model.Song
import app.ui.binding.RecordLyricBinding
import app.common.animation.AppUtils

import zalroria.zalrirex.ikarasdk.ui.mainComponent.record.RecordActivity
import zalroria.zalrirex.ikarasdk.ui.widget.lyrics.KaraokeDisplay
import co.zalrirex.stream.GsonUtils

class LyricView @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null
) : ConstraintLayout(context, attr) {
    private val binding = RecordLyricBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Created in init and used by updateLyricUI, updatePositionLyric and setChooseLyric.
     */
    private var karaokeDisplay: KaraokeDisplay? = null


    init {
        karaokeDisplay = KaraokeDisplay()
        // The context is cast to RecordActivity, so this view can only be inflated inside that
        // activity; any other context throws ClassCastException. The four colour strings are
        // passed to setup as given.
        karaokeDisplay?.setup(
            context as RecordActivity, binding.karaokeDisplayElement,
            "#EC645E",
            "#ffffff",
            "#8BDEFB",
            "#FBB03B"
        )
    }


    fun setViewRecord() {
        with(binding) {
            progressBarRecord.visibility = View.VISIBLE
        }
    }

    fun setLayoutAudio() {
        // The cast requires rlLyric to sit inside a RelativeLayout.
        val params = binding.rlLyric.layoutParams as RelativeLayout.LayoutParams
        params.topMargin = resources.getDimension(R.dimen.dp_25).toInt()
        // In audio mode the lyric area fills the height between a 25dp top margin and a 200dp
        // bottom margin.
        params.bottomMargin = resources.getDimension(R.dimen.dp_200).toInt()
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        binding.rlLyric.layoutParams = params
    }
    fun setLayoutVideo() {
        // Video mode gives a fixed 150dp height; bottomMargin is not set here and keeps its
        // earlier value.
        val params =binding.rlLyric.layoutParams as RelativeLayout.LayoutParams
        params.topMargin = resources.getDimension(R.dimen.dp_25).toInt()
        params.height = resources.getDimension(R.dimen.dp_150).toInt()
        binding.rlLyric.layoutParams = params
    }





    fun updateLyricUI(song: Song, performanceType: String) {
        with(binding) {
            val lyric = song.selectedLyric
            // A null selected lyric, or a type other than 0 or 1, leaves both lyric views as they
            // were.
            if (lyric != null) {
                // Lyric type 1 is timed karaoke lyrics, 0 is plain text
                when (lyric.type) {
                    1L -> {
                        scrollLyricPlaintext.visibility = View.GONE
                        karaokeDisplayElement.visibility = View.VISIBLE
                        // The content JSON is parsed into LyricLines, long lines are split by
                        // AppUtils.splitTooLongLine with 30, and the result is converted for
                        // KaraokeDisplay.setLyric.
                        val rkl = GsonUtils.deserialize(
                            song.selectedLyric?.content, LyricLines::class.java
                        )
                        val rklList = AppUtils.splitTooLongLine(rkl, 30)
                        val lyricLines = AppUtils.convertLyricsInObjectToRKL(rklList)
                        karaokeDisplay?.setLyric(
                            lyricLines,
                            performanceType
                        )
                    }
                    0L -> {
                        karaokeDisplayElement.visibility = View.GONE
                        scrollLyricPlaintext.visibility = View.VISIBLE
                        binding.tvLyricPlaintext.text = song.selectedLyric?.content
                    }
                }
            }
        }
    }

    fun updatePositionLyric(position: Int, duration: Int) {
        with(binding) {
            // max is set before progress so that the new position is clamped against the current
            // duration, not an older max.
            progressBarRecord.max = duration
            progressBarRecord.progress = position
        }
        // render takes seconds, so position 12500 becomes 12.5.
        karaokeDisplay?.render(position.toFloat() / 1000)
    }

    private var listener: LyricViewListener? = null
    fun setListener(listener: LyricViewListener) {
        this.listener = listener
    }
    fun setChooseLyric(isChooseLyric : Boolean){
        // true sets the karaoke display up for an ask-duet part, false for solo.
        if (isChooseLyric){
            karaokeDisplay?.chooseLyricForAskDuet()
        }else{
            karaokeDisplay?.chooseLyricForSolo()
        }
    }


    interface LyricViewListener {

    }

}
