/*
 * Shows timed lyrics in a RecyclerView that setup adds to a given layout. On each render call it
 * picks the line being sung, rebinds and scrolls to it, and sets that row's sung fraction. setup
 * must run before setLyric, since setLyric uses the activity and list that setup sets. render and
 * choose do nothing until setLyric has made an adapter.
 */
package zalroria.zalrirex.ikarasdk.ui.widget.lyrics

import android.app.Activity
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.karaoke.lyrics.adapter.LyricsAdapter
import app.model.LyricLine

/**
 * Timed karaoke lyrics of the lyric record screen: the lines scroll in a list (LyricsAdapter rows)
 * and render(seconds) marks the line being sung and how much of it is sung.
 */
class KaraokeDisplay {
    private lateinit var list: RecyclerView
    private lateinit var activity: Activity
    private var maleColor = "#de6052"
    private var femaleColor = "#22aead"
    private var duetColor = "#f9a400"
    private var overlayColor = "#ffffff"
    private var lyrics: ArrayList<LyricLine> = ArrayList()
    private var adapter: LyricsAdapter? = null

    fun setup(activity: Activity, layout: ViewGroup, maleColor: String, femaleColor: String, duetColor: String, overlayColor: String) {
        this.activity = activity
        this.maleColor = maleColor
        this.femaleColor = femaleColor
        this.duetColor = duetColor
        this.overlayColor = overlayColor
        list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        layout.addView(list, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    fun setLyric(lines: ArrayList<LyricLine>?, performanceType: String) {
        // A null list becomes empty, so render then finds no line.
        lyrics = lines ?: ArrayList()
        adapter = LyricsAdapter(activity, lyrics, performanceType, maleColor, femaleColor, duetColor, overlayColor)
        list.adapter = adapter
    }

    /** time in seconds from the start of the song. */
    fun render(time: Float) {
        val adapter = adapter ?: return
        // Lines without a start count as Float.MAX_VALUE and are never chosen. With starts 0, 4.5
        // and 9 and time 5, index is 1. Before the first start it is -1.
        val index = lyrics.indexOfLast { (it.start ?: Float.MAX_VALUE) <= time }
        // The whole list is rebound and scrolled only when the sung line changes, not on every
        // call.
        if (index != adapter.currentPosition) {
            adapter.currentPosition = index
            adapter.notifyDataSetChanged()
            if (index >= 0) list.scrollToPosition(index)
        }
        if (index < 0) return
        val line = lyrics[index]
        val start = line.start ?: return
        // A line without its own end ends at its last element's end. With start 4.5, end 8.5 and
        // time 5.5, progress is 0.25. A line whose end is not after its start shows fully sung.
        val end = line.end ?: line.line?.lastOrNull()?.end ?: return
        // A row that is not bound gets no progress.
        val row = list.findViewHolderForAdapterPosition(index) as? LyricsAdapter.LyricViewHolder ?: return
        row.lineView.setProgress(if (end > start) (time - start) / (end - start) else 1f)
    }

    fun chooseLyricForAskDuet() = choose("ASK4DUET")

    fun chooseLyricForSolo() = choose("SOLO")

    private fun choose(performanceType: String) {
        val adapter = adapter ?: return
        adapter.typePerformance = performanceType
        adapter.lastSex = ""
        adapter.notifyDataSetChanged()
    }
}
