/*
 * Drives the chat-room footer bar: it forwards button taps to a FooterListener and switches its
 * look by room kind, song playback and microphone state. setFooterData stores the LiveRoom, whose
 * kind "TALK" picks talk-room backgrounds both there and later when the microphone is turned off.
 * setLiveUI and setStopLiveUI switch between the playing layout (stop button, lyric area) and the
 * idle one (gift and more buttons). turnOnMicro and showMicro start or clear the blinking mic
 * indicator.
 */
package zalroria.zalrirex.ikarasdk.ui.mainComponent.chatroom.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.res.AnimationIds
import app.res.ColorRes
import app.res.DrawableIds
import app.model.LiveRoom
import app.model.Song
import app.model.User
import app.ui.binding.RoomFooterBinding
import app.common.animation.click
import com.bumptech.glide.Glide

class FooterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    private val binding: RoomFooterBinding = RoomFooterBinding.inflate(LayoutInflater.from(context), this)
    private var listener: FooterListener? = null
    private var liveRoom: LiveRoom? = null
    /**
     * Loaded once per view and reused: turnOnMicroKara starts it on rlMicroMCBlink and
     * turnOffMicroKara clears it, so a new value only takes effect on the next turn-on.
     */
    var animationMC: Animation = AnimationUtils.loadAnimation(context, AnimationIds.blink)

    init {
        // Loads a fixed remote gift image into the default gift button; both that button and the
        // layout around it send the default gift.
        Glide.with(context).load("https://assets.example/images/gifts/d5a5ac9a-a387-1a02-43bd-f3518d9b82cb.png").into(binding.btnGiftDefault)
        binding.rlGiftDefault.setOnClickListener { onGiftDefaultLayoutClick(it) }
        binding.btnGiftDefault.setOnClickListener { onGiftDefaultButtonClick(it) }
        binding.btnMore.click { listener?.onShowMore() }
        binding.btnGift.click { listener?.onGift() }
        binding.rlMicroMC.click { listener?.onMic() }
        binding.tvComment.click { listener?.onShowComment() }
        binding.rlStop.click { listener?.stopLiveSong() }
    }

    private fun onGiftDefaultLayoutClick(view: View) {
        listener?.onSendGiftDefault()
    }

    private fun onGiftDefaultButtonClick(view: View) {
        listener?.onSendGiftDefault()
    }

    private fun turnOffMicroKara() {
        // Before setFooterData, liveRoom is null, so kind is not "TALK" and the chat-room
        // background is used.
        binding.rlMicroRoom.setBackgroundResource(if (liveRoom?.kind == "TALK") DrawableIds.bg_talkroom_footer_button_background else DrawableIds.bg_chatroom_footer_button_background)
        binding.btnMicroMC.setBackgroundResource(DrawableIds.host_normal_1)
        // Resource id 0 removes the blink background, and clearAnimation stops the blink started
        // by turnOnMicroKara.
        binding.rlMicroMCBlink.setBackgroundResource(0)
        binding.rlMicroMCBlink.clearAnimation()
    }

    private fun turnOnMicroKara() {
        binding.rlMicroMCBlink.setBackgroundResource(DrawableIds.bg_host_normal)
        binding.rlMicroMCBlink.startAnimation(animationMC)
        binding.rlMicroRoom.setBackgroundResource(DrawableIds.bg_btn_footer_active)
        binding.btnMicroMC.setBackgroundResource(DrawableIds.host_normal_2)
    }

    /**
     * A null process leaves the progress bar unchanged; unlike setProgress, the argument is
     * optional.
     */
    fun updateCurrentPositionAndProgressBar(process: Int? = null) {
        if (process != null) {
            binding.progressBarPlayer.progress = process
        }
    }

    fun setFooterData(liveRoom: LiveRoom) {
        this.liveRoom = liveRoom
        if (liveRoom.kind == "TALK") {
            binding.lnInputChat.setBackgroundResource(DrawableIds.bg_input_talk_room)
            binding.btnMore.setBackgroundResource(DrawableIds.bg_talkroom_footer_button_background)
            binding.btnGift.setBackgroundResource(DrawableIds.bg_talkroom_footer_button_background)
            binding.tvComment.setTextColor(ContextCompat.getColor(this.context, ColorRes.entermess))
        } else {
            binding.lnInputChat.setBackgroundResource(DrawableIds.bg_input_chat_room)
            binding.btnMore.setBackgroundResource(DrawableIds.bg_chatroom_footer_button_background)
            binding.btnGift.setBackgroundResource(DrawableIds.bg_chatroom_footer_button_background)
            // Only the non-talk branch hides btnTone and btnChair; the talk branch never shows
            // them, so they stay as the layout or an earlier call left them.
            binding.btnTone.visibility = View.GONE
            binding.btnChair.visibility = View.GONE
            binding.tvComment.setTextColor(ContextCompat.getColor(this.context, ColorRes.tv_comment_kara))
        }
    }

    fun setListener(listener: FooterListener) {
        this.listener = listener
    }

    fun setLiveUI(value: Song) {
        binding.rlStop.visibility = View.VISIBLE
        binding.btnGift.visibility = View.GONE
        binding.btnMore.visibility = View.GONE
        // A song with a videoId hides the lyric area; one without a videoId shows it.
        if (value.videoId != null) {
            binding.lnLyric.visibility = View.GONE
        } else {
            binding.lnLyric.visibility = View.VISIBLE
        }
    }

    fun setMCInfo(mc: User?, user: User) {
        // The mic control is shown only to the user whose facebookId equals mc's. Two null ids
        // also count as equal.
        binding.rlMicroMC.visibility = if (mc != null && mc.facebookId == user.facebookId) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun setProgress(toInt: Int) {
        binding.progressBarPlayer.progress = toInt
    }

    fun setStopLiveUI() {
        binding.rlStop.visibility = View.GONE
        binding.btnGift.visibility = View.VISIBLE
        binding.btnMore.visibility = View.VISIBLE
        binding.lnLyric.visibility = View.GONE
    }

    fun showMicro(isVisible: Boolean) {
        binding.rlMicroMC.visibility = if (isVisible) View.VISIBLE else View.GONE
        // Hiding the mic control also resets it to the off look, so a later showMicro(true) starts
        // from off.
        if (!isVisible) turnOnMicro(false)
    }

    fun turnOnMicro(isTurnOn: Boolean) {
        if (isTurnOn) {
            turnOnMicroKara()
        } else {
            turnOffMicroKara()
        }
    }

    interface FooterListener {
        fun onShowMore()
        fun onGift()
        fun stopLiveSong()
        fun onMic()
        fun onSendGiftDefault()
        fun onShowComment()
    }
}
