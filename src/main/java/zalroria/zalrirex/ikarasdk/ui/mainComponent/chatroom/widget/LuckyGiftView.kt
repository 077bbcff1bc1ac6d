/*
 * Shows a lucky-gift icon, a lucky-gift panel and an unlucky-user badge, and forwards taps on the
 * icon and badge to a LuckyGiftListener. Callers toggle these pieces independently through the
 * update methods. When the badge is shown with animation, a looping ripple plays until a delayed
 * task on rippleHandler hides it. That task is re-posted on each animated call, so only the most
 * recent call's timer counts.
 */
package zalroria.zalrirex.ikarasdk.ui.mainComponent.chatroom.widget

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.res.DrawableIds
import app.res.ViewIds
import app.model.UserSummary
import app.ui.binding.ViewLuckyGiftBinding
import app.common.animation.click
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.RenderMode
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

class LuckyGiftView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {
    private val binding = ViewLuckyGiftBinding.inflate(LayoutInflater.from(context), this)
    private var listener: LuckyGiftListener? = null
    private val rippleHandler = Handler()
    /**
     * A single shared Runnable instance, so removeCallbacks can cancel a hide that was posted
     * earlier.
     */
    private val hideRippleTask = Runnable {
        requireViewById<LottieAnimationView>(ViewIds.lottieRipple).visibility = View.GONE
        requireViewById<LottieAnimationView>(ViewIds.lottieRipple).cancelAnimation()
    }

    /**
     * Taps go to the listener set at tap time; with none set, they do nothing.
     */
    init {
        binding.ivLuckyGift.click {
            listener?.onClickLuckyGift()
        }
        binding.rlUserBoomb.click {
            listener?.onClickUserBoomb()
        }
    }

    fun setListener(listener: LuckyGiftListener) {
        this.listener = listener
    }

    interface LuckyGiftListener {
        fun onClickLuckyGift()

        fun onClickUserBoomb()
    }

    /**
     * Toggles only the gift icon; the panel is controlled separately by updateLuckyGiftView.
     */
    fun updateLuckyGift(isLuckyGift: Boolean) {
        binding.ivLuckyGift.visibility = if (isLuckyGift) View.VISIBLE else View.GONE
    }

    fun updateLuckyGiftView(isLuckyGift: Boolean) {
        binding.rlLuckyGiftView.visibility = if (isLuckyGift) View.VISIBLE else View.GONE
    }

    /**
     * Shows the badge for userUnlucky when isUnlucky is true, and animation decides whether the
     * ripple plays for a while or is stopped. With isUnlucky false, the badge and ripple are
     * hidden and userUnlucky is not read.
     */
    fun updateUnluckyGift(
        userUnlucky: UserSummary,
        isUnlucky: Boolean,
        animation: Boolean,
    ) {
        if (isUnlucky) {
            // These views are found with requireViewById, which throws if the id is not in this
            // view's hierarchy, rather than through binding.
            requireViewById<RelativeLayout>(ViewIds.rlUserBoomb).visibility = View.VISIBLE
            // The avatar is cropped to a circle and cached on disk in both original and
            // transformed form; the placeholder shows while it loads.
            Glide
                .with(context)
                .load(userUnlucky.profileImageLink)
                .apply(
                    RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .circleCrop()
                        .placeholder(DrawableIds.ic_no_singer),
                ).into(requireViewById<ImageView>(ViewIds.ivAvatarUserBoomb))

            // Each animated call restarts the 3000 ms window, because any pending hide is removed
            // before a new one is posted: calls at 0 ms and 2000 ms hide the ripple at 5000 ms.
            if (animation) {
                requireViewById<LottieAnimationView>(ViewIds.lottieRipple).setAnimation("ani_unlucky.json")
                // An INFINITE repeat keeps the ripple looping until hideRippleTask or a later call
                // stops it.
                requireViewById<LottieAnimationView>(ViewIds.lottieRipple).repeatCount = LottieDrawable.INFINITE
                requireViewById<LottieAnimationView>(ViewIds.lottieRipple).setRenderMode(RenderMode.HARDWARE)
                requireViewById<LottieAnimationView>(ViewIds.lottieRipple).setOutlineMasksAndMattes(true)
                requireViewById<LottieAnimationView>(ViewIds.lottieRipple).visibility = View.VISIBLE
                requireViewById<LottieAnimationView>(ViewIds.lottieRipple).playAnimation()

                // The no-argument Handler binds to the constructing thread's looper. After 3000 ms the
                // looping ripple is hidden.
                rippleHandler.removeCallbacks(hideRippleTask)
                rippleHandler.postDelayed(hideRippleTask, 3000)
            } else {
                // Without animation, any running ripple stops at once; a hide that was already
                // posted still runs later but only repeats this.
                requireViewById<LottieAnimationView>(ViewIds.lottieRipple).visibility = View.GONE
                requireViewById<LottieAnimationView>(ViewIds.lottieRipple).cancelAnimation()
            }
        } else {
            requireViewById<RelativeLayout>(ViewIds.rlUserBoomb).visibility = View.GONE
            requireViewById<LottieAnimationView>(ViewIds.lottieRipple).visibility = View.GONE
            requireViewById<LottieAnimationView>(ViewIds.lottieRipple).cancelAnimation()
        }
    }
}
