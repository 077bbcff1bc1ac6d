/*
 * Shows a fixed strip of eight chat seats, each bound from arrayChair or, past its end, from an
 * empty RoomSeat. Each ChairViewHolder sets up its two Lottie views once when created. Its bind
 * then either fills the seat with the occupant's avatar, name, frame and ripple animations, or
 * resets every animation and labels the seat by number. Taps go to onClickPosition with the seat's
 * adapter position, and drawing the avatar frame is handed to onFrameAvatarUser. checkRipple picks
 * a VIP-specific SVGA ripple or falls back to the Lottie ripple, and showImageNetworkError
 * overlays an error icon and stops the ripples.
 */
package app.live.chat.comment

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import app.common.animation.AppUtils
import app.common.animation.click
import app.inject.fragment.LocalizedListAdapter
import app.inject.fragment.LocalizedViewHolder
import app.model.RoomSeat
import app.model.User
import app.res.DrawableIds
import app.res.StringRes
import app.ui.binding.ChatChairItemBinding
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.RenderMode
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.opensource.svgaplayer.SVGAImageView

class ChairListAdapter(
    context: Context,
    private val onClickPosition: (position: Int) -> Unit,
    private val onFrameAvatarUser: (user: User, frame: ImageView, avatar: SVGAImageView) -> Unit,
) :
    LocalizedListAdapter<RoomSeat, LocalizedViewHolder<in RoomSeat>>(
        context, ChairDiffCallback()
    ) {

    /**
     * Seats read by onBindViewHolder, matched to positions by index. With fewer than eight entries
     * the remaining seats show as empty, and entries past index 7 are never shown because
     * getItemCount is fixed.
     */
    var arrayChair: MutableList<RoomSeat> = arrayListOf()

    private fun showRipple(
        context: Context,
        item: String,
        viewSvg: SVGAImageView,
        viewLottie: LottieAnimationView,
    ) {
        AppUtils.showRipple(context, item, viewSvg, viewLottie)
    }

    /**
     * Chooses the ripple by VIP level: levels 6, 7 and 8 each get their own SVGA asset through
     * showRipple, while any other level, for example 5, shows the shared Lottie ripple and hides
     * and stops the SVGA view. It reads user.vipInfo without a null check, so callers test vipInfo
     * first, as bind does.
     */
    fun checkRipple(
        context: Context,
        user: User,
        rippleSVGA1: SVGAImageView,
        lottieRipple: LottieAnimationView,
    ) {
        when(user.vipInfo.vipLevel) {
            6 -> {
                showRipple(context, "ripple_vip6.svga", rippleSVGA1, lottieRipple)
            }
            7 -> {
                showRipple(context, "ripple_vip7.svga", rippleSVGA1, lottieRipple)
            }
            8 -> {
                showRipple(context, "ripple_vip8.svga", rippleSVGA1, lottieRipple)
            }
            else -> {
                lottieRipple.visibility = View.VISIBLE
                rippleSVGA1.visibility = View.GONE
                lottieRipple.playAnimation()
                rippleSVGA1.stopAnimation()
            }
        }
    }

    /**
     * Identity is the seated user, so two empty seats (both with a null user) count as the same
     * item, and a seat whose occupant changes counts as a different item. Contents are compared
     * with RoomSeat equality.
     */
    class ChairDiffCallback : DiffUtil.ItemCallback<RoomSeat>() {
        override fun areItemsTheSame(oldItem: RoomSeat, newItem: RoomSeat): Boolean {
            return oldItem.user == newItem.user
        }

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: RoomSeat, newItem: RoomSeat): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): LocalizedViewHolder<RoomSeat> {
        return ChairViewHolder(
            ChatChairItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        // Always eight seats, whatever the size of arrayChair; onBindViewHolder fills any gap with
        // empty seats.
        return 8
    }

    override fun onBindViewHolder(
        holder: LocalizedViewHolder<in RoomSeat>,
        position: Int,
    ) {
        if (position < arrayChair.size) {
            // localeContext must be set before rows bind, or the !! throws.
            holder.bind(localeContext!!, arrayChair[position])
        } else {
            // Seats beyond the loaded list are shown as empty chairs
            holder.bind(localeContext!!, RoomSeat())
        }
    }

    inner class ChairViewHolder(private val binding: ChatChairItemBinding) :
        LocalizedViewHolder<RoomSeat>(binding) {
        /**
         * Runs once per holder: both Lottie views get their asset and infinite repeat here, so
         * bind only has to toggle visibility and play or cancel.
         */
        init {
            binding.lottieRipple.apply {
                setAnimation("showTime.json")
                repeatCount = LottieDrawable.INFINITE
                setRenderMode(RenderMode.HARDWARE)
                setOutlineMasksAndMattes(true)
            }
            binding.lottieRippleMusic.apply {
                setAnimation("musicNoteAni.json")
                repeatCount = LottieDrawable.INFINITE
                setRenderMode(RenderMode.HARDWARE)
                setOutlineMasksAndMattes(true)
            }
        }

        @SuppressLint("SetTextI18n")
        override fun bind(context: Context, userChair: RoomSeat) {
            super.bind(context, userChair)
            // Captured at bind time only to number an empty seat. The click lambdas read
            // bindingAdapterPosition again when tapped, so they report the position the seat has
            // at that moment.
            val position = bindingAdapterPosition
            binding.apply {
                // Every branch below sets each ripple, music and frame view explicitly, because
                // holders are recycled and a state left over from the previous seat would
                // otherwise stay on screen.
                if (userChair.user != null) {
                    Glide.with(context)
                        .load(userChair.user?.profileImageLink)
                        .apply(
                            RequestOptions().circleCrop()
                                .placeholder(DrawableIds.ic_chair_chat)
                        )
                        .into(imgItemChair)

                    tvNameUserChair.text = userChair.user!!.name

                    lnChairChat.click { onClickPosition(bindingAdapterPosition) }

                    // The frame itself is drawn by the caller's onFrameAvatarUser; with no
                    // frameUrl both frame views are simply hidden.
                    if (userChair.user!!.frameUrl != null) {
                        onFrameAvatarUser.invoke(userChair.user!!, frameAvatarPng, frameAvatarSvga)
                    } else {
                        frameAvatarPng.visibility = View.GONE
                        frameAvatarSvga.visibility = View.GONE
                    }

                    val isSpeaking = userChair.isSpeaking

                    // Singing outranks speaking. A singer gets the VIP ripple when vipInfo exists,
                    // plus the music-note animation. A speaker gets only the ripple, and anyone
                    // else gets neither. A user without vipInfo gets no ripple at all.
                    if (userChair.isSing) {
                        userChair.user?.let {
                            if (it.vipInfo != null) {
                                checkRipple(context, it, rippleSVGA1, lottieRipple)
                            } else {
                                lottieRipple.visibility = View.GONE
                                lottieRipple.cancelAnimation()
                                rippleSVGA1.visibility = View.GONE
                                rippleSVGA1.stopAnimation()
                            }
                        }
                        lottieRippleMusic.visibility = View.VISIBLE
                        lottieRippleMusic.playAnimation()
                    } else {
                        lottieRippleMusic.visibility = View.GONE
                        lottieRippleMusic.cancelAnimation()
                        if (isSpeaking) {
                            userChair.user?.let {
                                if (it.vipInfo != null) {
                                    checkRipple(context, it, rippleSVGA1, lottieRipple)
                                } else {
                                    lottieRipple.visibility = View.GONE
                                    lottieRipple.cancelAnimation()
                                    rippleSVGA1.visibility = View.GONE
                                    rippleSVGA1.stopAnimation()
                                }
                            }
                        } else {
                            lottieRipple.visibility = View.GONE
                            lottieRipple.cancelAnimation()
                            rippleSVGA1.visibility = View.GONE
                            rippleSVGA1.stopAnimation()
                        }
                    }
                } else {
                    lottieRipple.visibility = View.GONE
                    lottieRipple.cancelAnimation()
                    rippleSVGA1.visibility = View.GONE
                    rippleSVGA1.stopAnimation()
                    lottieRippleMusic.visibility = View.GONE
                    lottieRippleMusic.cancelAnimation()
                    // The SVGA frame is stopped only if it is running, then both frame views are
                    // hidden.
                    if (frameAvatarSvga.isAnimating) {
                        frameAvatarSvga.stopAnimation()
                    }
                    frameAvatarPng.visibility = View.GONE
                    frameAvatarSvga.visibility = View.GONE
                    // Seats are numbered from 1: position 0 shows the number_chair text followed
                    // by 1, and position 7 shows it followed by 8.
                    val seatIndex = position + 1
                    tvNameUserChair.text = "${context.getString(StringRes.number_chair)} $seatIndex"
                    Glide.with(context).load(DrawableIds.ic_chair_chat)
                        .apply(
                            RequestOptions().circleCrop()
                                .placeholder(DrawableIds.ic_chair_chat)
                        )
                        .into(imgItemChair)
                    lnChairChat.click { onClickPosition(bindingAdapterPosition) }
                }
            }
        }

        /**
         * Shows or hides the error icon over the seat. Showing it also stops and hides all three
         * ripple animations, while hiding it leaves them off until the next bind. Only the base
         * bind runs here, so avatar, name and clicks are not refreshed.
         */
        fun showImageNetworkError(context: Context, userChair: RoomSeat, showNetworkError: Boolean) {
            super.bind(context, userChair)

            binding.apply {
                imgNetworkError.visibility = if (showNetworkError) View.VISIBLE else View.GONE

                if (showNetworkError) {
                    lottieRippleMusic.visibility = View.GONE
                    lottieRippleMusic.cancelAnimation()
                    lottieRipple.visibility = View.GONE
                    lottieRipple.cancelAnimation()
                    rippleSVGA1.visibility = View.GONE
                    rippleSVGA1.stopAnimation()
                }
            }
        }
    }
}
