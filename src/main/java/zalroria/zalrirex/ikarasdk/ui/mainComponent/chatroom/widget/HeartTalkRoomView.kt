/*
 * Draws heart decorations between pairs of neighbouring room seats when both occupants belong to
 * the same couple. setCoupleHeart stores the seat list and calls showHeart. showHeart checks six
 * fixed seat pairs, and each pair has its own image view and Lottie view. For each pair,
 * checkCouple chooses between an animated heart from a JSON URL, a static heart image, or hiding
 * both views. changeViewHeart toggles the whole heart layer without touching the state of each
 * pair.
 */
package zalroria.zalrirex.ikarasdk.ui.mainComponent.chatroom.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.res.DrawableIds
import app.model.RoomSeat
import app.model.User
import app.ui.binding.HeartTalkRoomBinding
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.RenderMode
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

class HeartTalkRoomView@JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    interface Listener {

    }
    /**
     * Last list passed to setCoupleHeart. It starts empty, and showHeart reads indices 0 to 7, so
     * it needs at least eight entries.
     */
    var arrayUserChair: List<RoomSeat> = ArrayList()
    private var listener: Listener? = null
    private val binding: HeartTalkRoomBinding = HeartTalkRoomBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The heart layer starts visible. Each Lottie view is set up here, but none plays until
     * checkCouple gives it an animation source.
     */
    init {
        binding.rlHeart.visibility = VISIBLE
        initLottieHeart(binding.lottieHeart1)
        initLottieHeart(binding.lottieHeart2)
        initLottieHeart(binding.lottieHeart3)
        initLottieHeart(binding.lottieHeart4)
        initLottieHeart(binding.lottieHeart5)
        initLottieHeart(binding.lottieHeart6)
    }

    /**
     * Shared setup for all six heart animations: only looping and rendering are fixed here, and
     * checkCouple supplies the animation source later.
     */
    private fun initLottieHeart(lottieHeart: LottieAnimationView) {
        lottieHeart.repeatCount = LottieDrawable.INFINITE
        lottieHeart.setRenderMode(RenderMode.HARDWARE)
        lottieHeart.setOutlineMasksAndMattes(true)
    }

    /**
     * Cancelling, not just hiding, stops a looping animation from running while it is invisible.
     */
    private fun hideHeart(imvHeart: ImageView, lottieHeart: LottieAnimationView) {
        imvHeart.visibility = GONE
        lottieHeart.visibility = GONE
        lottieHeart.cancelAnimation()
    }
    /**
     * Only changes the container's visibility; each heart keeps whatever state showHeart last gave
     * it.
     */
    fun changeViewHeart(isChanged: Boolean) {
        if (isChanged) {
            binding.rlHeart.visibility = VISIBLE
        } else {
            binding. rlHeart.visibility = GONE
        }
    }

    /**
     * A heart needs both users to have couple info with equal ids. For example, ids "a" and "a"
     * match, while null couple info on either side hides the heart, as does a missing decoration.
     */
    fun checkCouple(user1: User, user2: User, imvHeart: ImageView, lottieHeart: LottieAnimationView) {
        if (user1.coupleInfo != null &&
            user2.coupleInfo != null &&
            user1.coupleInfo._id.equals(user2.coupleInfo._id)) {
            val coupleDecoration = user1.coupleInfo!!.coupleDecoration
            if (coupleDecoration != null) {
                // A JSON URL takes priority: the Lottie view plays it and the static image is
                // hidden.
                if (coupleDecoration.sweetHeartJson != null){
                    val aniHeartUrl = coupleDecoration.sweetHeartJson
                    lottieHeart.setAnimationFromUrl(aniHeartUrl)
                    imvHeart.visibility = GONE
                    lottieHeart.visibility = VISIBLE
                    lottieHeart.playAnimation()
                } else {
                    // Without JSON, Glide loads the static URL, caches all of its data on disk and
                    // shows the default heart icon while it loads. The Lottie view is stopped, so
                    // only one of the two views is visible.
                    val heartImgUrl = coupleDecoration.sweetHeartUrl
                    Glide.with(context)
                        .load(heartImgUrl)
                        .apply(
                            RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .placeholder(DrawableIds.ic_heart)
                        )
                        .into(imvHeart)
                    imvHeart.visibility = VISIBLE
                    lottieHeart.visibility = GONE
                    lottieHeart.cancelAnimation()
                }
            } else {
                hideHeart(imvHeart, lottieHeart)
            }
        } else {
            hideHeart(imvHeart, lottieHeart)
        }
    }

    /**
     * Stores the seats and redraws all hearts in one pass.
     */
    fun setCoupleHeart(arrayUserChair: List<RoomSeat>) {
        this.arrayUserChair = arrayUserChair
        showHeart(arrayUserChair)
    }
    fun setListener(listener: Listener) {
        this.listener = listener
    }

    // Hearts link neighbouring seats; seats 3 and 4 share none.
    fun showHeart(arrayUserChair: List<RoomSeat>) {
        // Indices 0 and 1 drive heart 1. Each later block follows the same pattern, and an empty
        // seat on either side hides that pair's heart.
        if (arrayUserChair[0].user != null && arrayUserChair[1].user != null) {
            val user1 = arrayUserChair[0].user!!
            val user2 = arrayUserChair[1].user!!
            checkCouple(user1, user2, binding.imvHeart1, binding.lottieHeart1)
        } else {
            hideHeart(binding.imvHeart1, binding.lottieHeart1)
        }


        if (arrayUserChair[1].user != null && arrayUserChair[2].user != null) {
            val user1 = arrayUserChair[1].user!!
            val user2 = arrayUserChair[2].user!!
            checkCouple(user1, user2, binding.imvHeart2, binding.lottieHeart2)
        } else {
            hideHeart(binding.imvHeart2, binding.lottieHeart2)
        }



        if (arrayUserChair[2].user != null && arrayUserChair[3].user != null) {
            val user1 = arrayUserChair[2].user!!
            val user2 = arrayUserChair[3].user!!
            checkCouple(user1, user2, binding.imvHeart3, binding.lottieHeart3)
        } else {
            hideHeart(binding.imvHeart3, binding.lottieHeart3)
        }


        // Index 4 starts the next chain, pairing 4–5, 5–6 and 6–7 with hearts 4 to 6. Index 7 must
        // exist, or the list access throws.
        if (arrayUserChair[4].user != null && arrayUserChair[5].user != null) {
            val user1 = arrayUserChair[4].user!!
            val user2 = arrayUserChair[5].user!!
            checkCouple(user1, user2, binding.imvHeart4, binding.lottieHeart4)
        } else {
            hideHeart(binding.imvHeart4, binding.lottieHeart4)
        }


        if (arrayUserChair[5].user != null && arrayUserChair[6].user != null) {
            val user1 = arrayUserChair[5].user!!
            val user2 = arrayUserChair[6].user!!
            checkCouple(user1, user2, binding.imvHeart5, binding.lottieHeart5)
        } else {
            hideHeart(binding.imvHeart5, binding.lottieHeart5)
        }


        if (arrayUserChair[6].user != null && arrayUserChair[7].user != null) {
            val user1 = arrayUserChair[6].user!!
            val user2 = arrayUserChair[7].user!!
            checkCouple(user1, user2, binding.imvHeart6, binding.lottieHeart6)
        } else {
            hideHeart(binding.imvHeart6, binding.lottieHeart6)
        }
    }

}
