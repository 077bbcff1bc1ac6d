/*
 * A ConstraintLayout that hosts a StyledPlayerView, a progress bar, a loading spinner and a
 * thumbnail image, and sizes the player box for portrait (16:9 of screen width) or landscape.
 * Playback code feeds position and duration into setViewPosition, which also hides the loading
 * spinner on the first update. Both layout methods cast the context to RecordActivity, so the view
 * only works inside that activity.
 */
package zalroria.zalrirex.ikarasdk.ui.mainComponent.record.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import app.ui.binding.RecordMp4Binding
import zalroria.zalrirex.ikarasdk.ui.mainComponent.record.RecordActivity
import app.common.animation.AppUtils
import zalroria.zalrirex.ikarasdk.utils.getStatusBarHeight

class Mp4View @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    private val binding = RecordMp4Binding.inflate(LayoutInflater.from(context), this)
    private var listener: Listener? = null

    init {
        // Portrait sizing runs at construction, so a context that is not a RecordActivity fails
        // here with ClassCastException.
        changeLayoutPortrait()
    }

    fun changeLayoutLandScape() {
        binding.progressBarRecord.visibility = View.GONE
        binding.rlMp4View.measure(0, 0)
        // Height is the container's current width minus the status bar height; for example, a
        // width of 1080 and a status bar of 63 give 1017.
        val rlHeight = binding.rlMp4View.width - context.getStatusBarHeight()
        // The `!!` throws NullPointerException if getSize returns null.
        val size = AppUtils.getSize(context as RecordActivity)!!
        val width = size.x
        binding.rlMp4View.layoutParams = ConstraintLayout.LayoutParams(width, rlHeight)
        val params = RelativeLayout.LayoutParams(width, rlHeight)
        // Centres the player inside the RelativeLayout container; the portrait branch adds no such
        // rule.
        params.addRule(
            RelativeLayout.CENTER_IN_PARENT
        )
        binding.youtubePlayer.layoutParams = params
    }

    fun changeLayoutPortrait() {
        val size = AppUtils.getSize(context as RecordActivity)!!
        val width = size.x
        // Integer 16:9 height; for example, a width of 1080 gives 1080 * 9 / 16 = 607, with the
        // fraction dropped.
        val rlHeight = width * 9 / 16
        binding.rlMp4View.layoutParams = ConstraintLayout.LayoutParams(width, rlHeight)
        val params = RelativeLayout.LayoutParams(width, rlHeight)
        binding.youtubePlayer.layoutParams = params
        binding.youtubePlayer.setOnTouchListener(null)
        // The progress bar is shown only in portrait; landscape hides it.
        binding.progressBarRecord.visibility = View.VISIBLE
    }

    fun setViewPosition(position: Int, duration: Int) {
        if (binding.progressLoadingVideo.visibility == View.VISIBLE) {
            binding.progressLoadingVideo.visibility = View.GONE
        }
        // Max is set before progress so that progress is clamped against the new duration rather
        // than the old one.
        binding.progressBarRecord.max = duration
        binding.progressBarRecord.progress = position
    }

    fun videoBeatPlay() {
        binding.youtubePlayer.visibility = VISIBLE
        binding.progressLoadingVideo.visibility = View.GONE
    }

    val exoView: StyledPlayerView
        get() = binding.youtubePlayer

    val youtubeVisibility: Int
        get() = binding.youtubePlayer.visibility

    fun hideAvatarSong() {
        binding.avatarSong.visibility = View.GONE
    }

    fun setData(thumbnailUrl: String) {
        // Loads the song thumbnail into the avatar image
        Glide.with(context).load(thumbnailUrl).apply(RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL)).into(binding.avatarSong)
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    /**
     * Declares no methods, so the stored listener is never called by this view.
     */
    interface Listener
}
