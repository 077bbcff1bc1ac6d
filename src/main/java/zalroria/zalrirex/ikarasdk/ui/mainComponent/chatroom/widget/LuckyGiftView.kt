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
import app.core.main.util.click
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

    fun updateLuckyGift(isLuckyGift: Boolean) {
        // ivLuckyGift and rlLuckyGiftView are toggled independently by these two methods.
        binding.ivLuckyGift.visibility = if (isLuckyGift) View.VISIBLE else View.GONE
    }

    fun updateLuckyGiftView(isLuckyGift: Boolean) {
        binding.rlLuckyGiftView.visibility = if (isLuckyGift) View.VISIBLE else View.GONE
    }

    fun updateUnluckyGift(
        userUnlucky: UserSummary,
        isUnlucky: Boolean,
        animation: Boolean,
    ) {
        if (isUnlucky) {
            findViewById<RelativeLayout>(ViewIds.rlUserBoomb).visibility = View.VISIBLE
            b
                .u(context)
                .s(userUnlucky.profileImageLink)
                .a(
                    RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .circleCrop()
                        .placeholder(DrawableIds.ic_no_singer),
                ).into(findViewById<ImageView>(ViewIds.ivAvatarUserBoomb))

            if (animation) {
                findViewById<LottieAnimationView>(ViewIds.lottieRipple).setAnimation("ani_unlucky.json")
                // Loops until the delayed task or a later call hides it.
                findViewById<LottieAnimationView>(ViewIds.lottieRipple).repeatCount = LottieDrawable.INFINITE
                findViewById<LottieAnimationView>(ViewIds.lottieRipple).setRenderMode(RenderMode.HARDWARE)
                findViewById<LottieAnimationView>(ViewIds.lottieRipple).setOutlineMasksAndMattes(true)
                findViewById<LottieAnimationView>(ViewIds.lottieRipple).visibility = View.VISIBLE
                findViewById<LottieAnimationView>(ViewIds.lottieRipple).u()

                // The no-argument Handler binds to the calling thread's looper. After 3000 ms the
                // looping ripple is hidden.
                Handler().postDelayed({
                    findViewById<LottieAnimationView>(ViewIds.lottieRipple).visibility = View.GONE
                    findViewById<LottieAnimationView>(ViewIds.lottieRipple).g()
                }, 3000)
            } else {
                findViewById<LottieAnimationView>(ViewIds.lottieRipple).visibility = View.GONE
                findViewById<LottieAnimationView>(ViewIds.lottieRipple).g()
            }
        } else {
            // When not unlucky, both the row and the ripple are hidden whatever animation says.
            findViewById<RelativeLayout>(ViewIds.rlUserBoomb).visibility = View.GONE
            findViewById<LottieAnimationView>(ViewIds.lottieRipple).visibility = View.GONE
            findViewById<LottieAnimationView>(ViewIds.lottieRipple).g()
        }
    }
}
