/*
 * Compound view that holds the MC avatar with its ripple animations and the song and effect
 * buttons, and forwards taps to a ButtonListener. A single flag, isRippleSvga, carries the shared
 * state. setRippleMc sets it (through showMC) from the MC's VIP level, and turnOnMicro and
 * showAnimation read it to choose between the SVGA ripple (rippleMc) and the Lottie ripple. So
 * showMC should run before those two calls, or they fall back to the Lottie ripple. setMcUI,
 * setLiveUI and setNoOneUI only toggle which action buttons are visible.
 */
package zalroria.zalrirex.ikarasdk.ui.mainComponent.chatroom.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.RenderMode
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import zalroria.zalrirex.ikarasdk.R
import app.model.User
import app.ui.binding.ViewRoomButtonBinding
import app.common.animation.AppUtils
import app.common.animation.click

class ButtonView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs)
     {
    /**
     * This starts as null, so taps that arrive before setListener is called are dropped.
     */
    private var listener: ButtonListener? = null
    /**
     * True only when setRippleMc matched VIP level 6, 7 or 8; a null MC in showMC resets it.
     */
    private var isRippleSvga = false

    interface ButtonListener {
        fun onSelectSongClick()
        fun onClickEffect()
        fun onMCClick()
    }

    /**
     * Inflating with this view as the parent attaches the layout's children directly to this
     * ConstraintLayout.
     */
    private val binding: ViewRoomButtonBinding = ViewRoomButtonBinding.inflate(
        LayoutInflater.from(context), this
    )

    init{
        // Both Lottie animations are set to loop forever but do not start here. Playback begins
        // only in turnOnMicro or showAnimation.
        binding.lottieRipple.setAnimation("showTime.json")
        binding.lottieRipple.setRepeatCount(LottieDrawable.INFINITE)
        binding.lottieRipple.setRenderMode(RenderMode.HARDWARE)
        binding.lottieRipple.setOutlineMasksAndMattes(true)

        binding.lottieRippleMusic.setAnimation("musicNoteAni.json")
        binding.lottieRippleMusic.setRepeatCount(LottieDrawable.INFINITE)
        binding.lottieRippleMusic.setRenderMode(RenderMode.HARDWARE)
        binding.lottieRippleMusic.setOutlineMasksAndMattes(true)

        binding.ivMC.click {
            listener?.onMCClick()
        }
        binding.ivSelectSong.click {
            listener?.onSelectSongClick()
        }
        binding.ivEffect.click {
            listener?.onClickEffect()
        }
    }

    fun setListener(listener: ButtonListener) {
        this.listener = listener
    }

    fun showButtonEffect(isShow: Boolean) {
        binding.ivEffect.setVisibility(if (isShow) View.VISIBLE else View.GONE)
    }

    fun showButtonSelectSong(isShow: Boolean) {
        binding.ivSelectSong.setVisibility(if (isShow) View.VISIBLE else View.GONE)
    }

    fun setMcUI() {
        showButtonEffect(false)
        showButtonSelectSong(true)
    }

    fun setLiveUI() {
        showButtonEffect(true)
        showButtonSelectSong(false)
    }

    fun setNoOneUI() {
        showButtonEffect(false)
        showButtonSelectSong(false)
    }

    /**
     * With a null user, the avatar becomes the empty host seat, all three ripple views are hidden
     * and stopped, and the flag is cleared.
     */
    fun showMC(user: User?) {
        if (user != null) {
            Glide.with(context).load(user.profileImageLink)
                .apply(RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.ic_no_singer))
                .into(binding.ivMC)
            // This decides which ripple later calls will show for this MC.
            setRippleMc(user)
        } else {
            Glide.with(
                context
            ).load(R.drawable.host_seat_2)
                .apply(RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.host_seat_2))
                .into(binding.ivMC)

            binding.lottieRipple.setVisibility(View.GONE)
            binding.lottieRipple.cancelAnimation()
            binding.lottieRippleMusic.setVisibility(View.GONE)
            binding.lottieRippleMusic.cancelAnimation()
            binding.rippleMc.setVisibility(View.GONE)
            binding.rippleMc.stopAnimation()
            isRippleSvga = false
        }
    }

    /**
     * This drives only the MC ripple; the music-note animation is left as it is. Turning the
     * ripple off pauses the Lottie animation rather than cancelling it.
     */
    fun turnOnMicro(isTurnOn: Boolean) {
        if (isTurnOn) {
            if (isRippleSvga) {
                binding.rippleMc.setVisibility(View.VISIBLE)
                binding.lottieRipple.setVisibility(View.GONE)
                binding.rippleMc.startAnimation()
            } else {
                binding.rippleMc.setVisibility(View.GONE)
                binding.lottieRipple.setVisibility(View.VISIBLE)
                binding.lottieRipple.playAnimation()
            }
        } else {
            binding.rippleMc.setVisibility(View.GONE)
            binding.lottieRipple.setVisibility(View.GONE)
            binding.rippleMc.stopAnimation()
            binding.lottieRipple.pauseAnimation()
        }
    }

    /**
     * Unlike turnOnMicro, this also starts the music-note animation, and on hide it cancels the
     * Lottie animations instead of pausing them.
     */
    fun showAnimation(isShow: Boolean) {
        if (isShow){
            if (isRippleSvga) {
                binding.rippleMc.setVisibility(View.VISIBLE)
                binding.lottieRipple.setVisibility(View.GONE)
                binding.rippleMc.startAnimation()
            } else {
                binding.rippleMc.setVisibility(View.GONE)
                binding.lottieRipple.setVisibility(View.VISIBLE)
                binding.lottieRipple.playAnimation()
            }
            binding.lottieRippleMusic.setVisibility(View.VISIBLE)
            binding.lottieRippleMusic.playAnimation()
        }else{
            binding.lottieRipple.setVisibility(View.GONE)
            binding.lottieRipple.cancelAnimation()
            binding.lottieRippleMusic.setVisibility(View.GONE)
            binding.lottieRippleMusic.cancelAnimation()
            binding.rippleMc.setVisibility(View.GONE)
            binding.rippleMc.stopAnimation()
        }

    }

    /**
     * For example, vipLevel 7 sets the flag, passes "ripple_vip7.svga" to AppUtils.showRippleMc
     * and returns. Level 5 or a null vipInfo falls through to the reset below.
     */
    fun setRippleMc(infoMc: User) {
        val vipInfo = infoMc.vipInfo
        if(vipInfo!=null) {
            if (vipInfo.vipLevel == 6) {
                isRippleSvga = true
                AppUtils.showRippleMc(context, "ripple_vip6.svga", binding.rippleMc, binding.lottieRipple)
                return
            } else if (vipInfo.vipLevel == 7) {
                isRippleSvga = true
                AppUtils.showRippleMc(context, "ripple_vip7.svga", binding.rippleMc, binding.lottieRipple)
                return
            } else if (vipInfo.vipLevel == 8) {
                isRippleSvga = true
                AppUtils.showRippleMc(context, "ripple_vip8.svga", binding.rippleMc, binding.lottieRipple)
                return
            }
        }
        // The fall-through path hides both ripple views but leaves the music-note animation as it
        // is.
        isRippleSvga = false
        binding.rippleMc.setVisibility(View.GONE)
        binding.lottieRipple.setVisibility(View.GONE)
        binding.lottieRipple.pauseAnimation()
    }
}
