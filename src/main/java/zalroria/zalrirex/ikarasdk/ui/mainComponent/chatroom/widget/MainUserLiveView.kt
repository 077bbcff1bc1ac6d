/*
 * Builds a live-stream panel from an inflated layout holding a loading indicator and a
 * StyledPlayerView. setLiveUI shows the indicator, addViewYoutube swaps it for the player view,
 * and setStopLiveUI hides the indicator and stops whatever player is attached.
 */
package zalroria.zalrirex.ikarasdk.ui.mainComponent.chatroom.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import app.ui.binding.RoomMainUserLiveBinding

class MainUserLiveView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    private val binding: RoomMainUserLiveBinding = RoomMainUserLiveBinding.inflate(
        LayoutInflater.from(context),
        this
    )
    fun addViewYoutube(){
        binding.progressLoadingVideo.visibility= GONE
        binding.youtubePlayer.visibility = VISIBLE

    }

    fun getExoView(): StyledPlayerView = binding.youtubePlayer
    fun setLiveUI(){
        binding.progressLoadingVideo.visibility = VISIBLE
    }
    fun setStopLiveUI(){

        binding.progressLoadingVideo.visibility = GONE
        // When no player has been attached, stop is skipped; the player view's own visibility is
        // left unchanged.
        binding.youtubePlayer.player?.stop()
    }

}
