/*
 * Shows live-room gift notifications in three slide-in rows, plus a queued room-entry banner that
 * can play a full-screen animation. setData replaces the pending gift list. startGiftNotification
 * then moves the head of that list into each free row: it slides the row in, pulses the gift image
 * and count, starts that row's one-second ticker and starts the live room service with
 * "CLEAR_ONE_GIFT" and the gift. A row's ticker slides it out after three idle seconds unless
 * setCombo matched its comboId, and each slide-out frees the row and calls startGiftNotification
 * again, so the list drains as rows free up. Entries queued by setDataEntry are shown one at a
 * time and removed in finishIntoEffect, which shows the next one a second later. isImageViewShow
 * lets only one animation file use webpPngView and svgaImageView at a time.
 */
package zalroria.zalrirex.ikarasdk.ui.mainComponent.chatroom.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.model.Comment
import app.model.GiftItem
import app.model.UserProfile
import app.res.DrawableIds
import app.res.StringResources
import app.ui.binding.RoomGiftFullScreenBinding
import app.common.animation.AppUtils
import app.common.animation.RecordServiceHelper

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import android.util.Log

import zalroria.zalrirex.ikarasdk.ui.mainComponent.chatroom.ChatRoomActivity
import co.zalrirex.stream.GsonUtils

class GiftFullScreenView : ConstraintLayout {

    /**
     * True while row 0 holds a gift. startGiftNotification sets it and the end of the finishGift
     * slide-out clears it; rows 1 and 2 use the numbered copies the same way.
     */
    var isAnimationGift: Boolean = false
    var isAnimationGift1: Boolean = false
    var isAnimationGift2: Boolean = false
    /**
     * True while an animation file occupies webpPngView and svgaImageView. showGiftAnimation and
     * showIntoAnimation skip loading a file while it is set.
     */
    var isImageViewShow: Boolean = false
    /**
     * Set by setCombo when a new comment carries row 0's comboId. The ticker consumes it at 3000
     * ms to start another idle window instead of sliding the row out.
     */
    var isCombo: Boolean = false
    var isCombo1: Boolean = false
    var isCombo2: Boolean = false
    /**
     * Milliseconds since the row's idle window began, stepped by 1000 per tick. The ticker tests
     * it with == 3000, so it must be reset to 0 each time the ticker is posted.
     */
    var timerCount: Int = 0
    var timerCount1: Int = 0
    var timerCount2: Int = 0
    /**
     * Main-looper handlers that run the per-row tickers. removeRunable cancels all three.
     */
    var handlerCombo: Handler
    var handlerCombo1: Handler
    var handlerCombo2: Handler
    /**
     * Pending gifts, taken from index 0. setData stores the caller's list object itself, so the
     * removals happen on that same list.
     */
    private var arrGift = arrayListOf<Comment>()
    /**
     * Room-entry queue. Index 0 is the entry on screen, and setDataEntry rejects an entry that is
     * equal to one already queued.
     */
    private var arrUserInto = mutableListOf<UserProfile>()
    var animationFullGift: GiftItem? = null
    /**
     * Comment now shown in row 0. setCombo compares its comboId and the "CLEAR_ONE_GIFT" call
     * serializes it.
     */
    private var animationGift: Comment? = null
    private var animationGift1: Comment? = null
    private var animationGift2: Comment? = null
    /**
     * Entry now shown in the banner. finishIntoEffect removes it from arrUserInto when the banner
     * leaves.
     */
    private var animationIntoRoom: UserProfile? = null
    /**
     * True while an entry is on screen. setDataEntry starts the queue only when it is false.
     */
    var isShowIntoRoom: Boolean = false
    private var runnableCombo: Runnable
    private var runnableCombo1: Runnable
    private var runnableCombo2: Runnable
    private val binding: RoomGiftFullScreenBinding
    private var listener: GiftListener? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        binding = RoomGiftFullScreenBinding.inflate(LayoutInflater.from(context), this)
        // Parks the entry banner at x = screen width, just past the right edge. The zero-duration
        // animation applies the move at once.
        binding.rlIntoRoomItem.animate()
            .setDuration(0)
            .x(AppUtils.getSize(context as ChatRoomActivity)!!.x.toFloat())
            .y(binding.rlCommentItem.y)
            .start()

        // Parks each gift row at minus its own width, so the later slide to x = 0 brings it in
        // from the left.
        binding.rlCommentItem.animate()
            .setDuration(0)
            .x(-binding.rlCommentItem.width.toFloat())
            .y(binding.rlCommentItem.y)
            .start()

        binding.rlCommentItem1.animate()
            .setDuration(0)
            .x(-binding.rlCommentItem1.width.toFloat())
            .y(binding.rlCommentItem1.y)
            .start()

        binding.rlCommentItem2.animate()
            .setDuration(0)
            .x(-binding.rlCommentItem2.width.toFloat())
            .y(binding.rlCommentItem2.y)
            .start()

        // Each row is slid out once 3 seconds pass without a new combo for it
        runnableCombo = object : Runnable {
            // Example: ticks land at 1000, 2000 and 3000 ms. If a combo arrived at 2500 ms, the
            // 3000 ms tick clears the flag and resets the count, so the row stays at least until
            // the 6000 ms tick. With no combo, the row slides out at 3000 ms and the ticker stops
            // by returning without reposting.
            override fun run() {
                timerCount += 1000
                if (timerCount == 3000) {
                    if (isCombo) {
                        isCombo = false
                        timerCount = 0
                    } else {
                        finishGift()
                        // Also drops any other pending post of this runnable, so no stray tick
                        // runs after the row is released.
                        handlerCombo.removeCallbacks(this)
                        return
                    }
                }
                handlerCombo.postDelayed(this, 1000)
            }
        }
        // The runnable reads handlerCombo only when it runs, which is after this assignment.
        handlerCombo = Handler(Looper.getMainLooper())

        // Same three-second idle rule for row 1, with its own count, flag and handler.
        runnableCombo1 = object : Runnable {
            override fun run() {
                timerCount1 += 1000
                if (timerCount1 == 3000) {
                    if (isCombo1) {
                        isCombo1 = false
                        timerCount1 = 0
                    } else {
                        finishGift1()
                        handlerCombo1.removeCallbacks(this)
                        return
                    }
                }
                handlerCombo1.postDelayed(this, 1000)
            }
        }
        handlerCombo1 = Handler(Looper.getMainLooper())

        // Same three-second idle rule for row 2.
        runnableCombo2 = object : Runnable {
            override fun run() {
                timerCount2 += 1000
                if (timerCount2 == 3000) {
                    if (isCombo2) {
                        isCombo2 = false
                        timerCount2 = 0
                    } else {
                        finishGift2()
                        handlerCombo2.removeCallbacks(this)
                        return
                    }
                }
                handlerCombo2.postDelayed(this, 1000)
            }
        }
        handlerCombo2 = Handler(Looper.getMainLooper())
    }

    fun binding() {
    }

    /**
     * Gives otherUserLiveView a weight of 4. The parent must be a LinearLayout, or the cast throws
     * ClassCastException.
     */
    fun giftNotificationToComment() {
        val layoutParams = binding.otherUserLiveView.layoutParams as LinearLayout.LayoutParams
        layoutParams.weight = 4f
        binding.otherUserLiveView.layoutParams = layoutParams
    }

    /**
     * Sets the weight back to 1.4. The two methods switch between these two weights.
     */
    fun giftNotificationToLiveView() {
        val layoutParams = binding.otherUserLiveView.layoutParams as LinearLayout.LayoutParams
        layoutParams.weight = 1.4f
        binding.otherUserLiveView.layoutParams = layoutParams
    }

    /**
     * Cancels pending ticks for all rows. Rows and their busy flags are left as they are, so a row
     * on screen stays occupied.
     */
    fun removeRunable() {
        handlerCombo.removeCallbacks(runnableCombo)
        handlerCombo1.removeCallbacks(runnableCombo1)
        handlerCombo2.removeCallbacks(runnableCombo2)
    }

    /**
     * Every row whose current comboId equals the new comment's comboId is marked as comboed and
     * shows the new count. One comment can therefore update more than one row.
     */
    fun setCombo(comment: Comment?) {
        if (comment == null)
            return

        if (animationGift?.comboId.equals(comment.comboId)) {
            isCombo = true
            setValueNoItemSent(comment)
        }

        if (animationGift1?.comboId.equals(comment.comboId)) {
            isCombo1 = true
            setValueNoItemSent1(comment)
        }

        if (animationGift2?.comboId.equals(comment.comboId)) {
            isCombo2 = true
            setValueNoItemSent2(comment)
        }
    }

    /**
     * A null list is ignored. A non-null list replaces whatever was still pending and fills free
     * rows at once.
     */
    fun setData(itemListConversion: ArrayList<Comment>?) {
        itemListConversion?.let {
            arrGift = it
            startGiftNotification()
        }
    }

    /**
     * Polls every 100 ms until the drawable's current frame is its last one. It then hides and
     * clears webpPngView and slides the banner out.
     */
    private fun checkIfIntoRoomDone(anim: AnimationDrawable) {
        Handler(Looper.getMainLooper()).postDelayed({
            try {
                if (anim.current != anim.getFrame(anim.numberOfFrames - 1)) {
                    checkIfIntoRoomDone(anim)
                } else {
                    binding.webpPngView.visibility = View.GONE
                    isImageViewShow = false
                    binding.webpPngView.background = null
                    binding.webpPngView.setImageResource(0)

                    finishIntoEffect()
                }
            } catch (e: Exception) {
                Log.d("checkError", "checkIfIntoRoomDone")
            }
        }, 100)
    }

    /**
     * Slides row 0 out to the left over 100 ms. When the slide ends, the row is freed and refilled
     * from the queue.
     */
    private fun finishGift() {
        try {
            binding.rlCommentItem.animate()
                .setDuration(100)
                .x(-binding.rlCommentItem.width.toFloat())
                .y(binding.rlCommentItem.y)
                .setListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animator: Animator) {

                    }

                    override fun onAnimationEnd(animator: Animator) {
                        try {
                            isAnimationGift = false

                            binding.rlCommentItem.visibility = View.INVISIBLE
                            // A listener set on animate() stays on the view's animator for later
                            // animations, so removing it keeps this end handler from running
                            // again.
                            binding.rlCommentItem.animate().setListener(null)

                            // Refills any free row, which is how the queue keeps draining.
                            startGiftNotification()
                        } catch (e: Exception) {
                            Log.d("checkError", "onAnimationEnd")
                        }
                    }

                    override fun onAnimationCancel(animator: Animator) {
                    }

                    override fun onAnimationStart(animator: Animator) {
                    }
                })
                .start()
        } catch (e: Exception) {
            Log.d("checkError", "onAnimationEnd")
        }
    }

    /**
     * Same slide-out for row 1.
     */
    private fun finishGift1() {
        try {
            binding.rlCommentItem1.animate()
                .setDuration(100)
                .x(-binding.rlCommentItem1.width.toFloat())
                .y(binding.rlCommentItem1.y)
                .setListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animator: Animator) {

                    }

                    override fun onAnimationEnd(animator: Animator) {
                        try {
                            isAnimationGift1 = false

                            binding.rlCommentItem1.visibility = View.INVISIBLE
                            binding.rlCommentItem1.animate().setListener(null)

                            startGiftNotification()
                        } catch (e: Exception) {
                            Log.d("checkError", "onAnimationEnd")
                        }
                    }

                    override fun onAnimationCancel(animator: Animator) {

                    }

                    override fun onAnimationStart(animator: Animator) {

                    }

                })
                .start()
        } catch (e: Exception) {
            Log.d("checkError", "onAnimationEnd")
        }
    }

    /**
     * Same slide-out for row 2. Its end handler has no try block of its own.
     */
    private fun finishGift2() {
        try {
            binding.rlCommentItem2.animate()
                .setDuration(100)
                .x(-binding.rlCommentItem2.width.toFloat())
                .y(binding.rlCommentItem2.y)
                .setListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animator: Animator) {

                    }

                    override fun onAnimationEnd(animator: Animator) {
                        isAnimationGift2 = false

                        binding.rlCommentItem2.visibility = View.INVISIBLE
                        binding.rlCommentItem2.animate().setListener(null)
                        startGiftNotification()
                    }

                    override fun onAnimationCancel(animator: Animator) {

                    }

                    override fun onAnimationStart(animator: Animator) {

                    }

                })
                .start()
        } catch (e: Exception) {
            Log.d("checkError", "onAnimationEnd")
        }
    }

    /**
     * Slides the banner out over 100 ms. When the slide ends, the shown entry is dropped and
     * either the next entry is shown a second later or the banner goes idle.
     */
    private fun finishIntoEffect() {
        try {
            Log.d("finishIntoEffect", "vào finishIntoEffect")
            binding.rlIntoRoomItem.animate()
                .setDuration(100)
                .x(-binding.rlIntoRoomItem.width.toFloat())
                .y(binding.rlIntoRoomItem.y)
                .setListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animator: Animator) {

                    }

                    override fun onAnimationEnd(animator: Animator) {
                        try {
                            // Removes the first equal entry. If it is null or already gone,
                            // nothing is removed.
                            arrUserInto.remove(animationIntoRoom)
                            binding.rlIntoRoomItem.visibility = View.GONE

                            binding.rlIntoRoomItem.background = null
                            binding.rlIntoRoomItem.setBackgroundResource(0)
                            binding.rlIntoRoomItem.animate().setListener(null)

                            if (arrUserInto.size > 0) {
                                // The no-argument Handler uses the looper of the current thread,
                                // here the UI thread that delivers the animation end. This leaves
                                // a one-second gap between banners.
                                Handler().postDelayed({
                                    startAnimationIntoRoom()
                                }, 1000)
                            } else {
                                isShowIntoRoom = false
                            }
                        } catch (e: Exception) {
                        }

                    }

                    override fun onAnimationCancel(animator: Animator) {

                    }

                    override fun onAnimationStart(animator: Animator) {

                    }

                })
                .start()
        } catch (e: Exception) {
        }
    }

    /**
     * Fills row 0. The avatar is loaded cropped to a circle with a placeholder, and the label is
     * the localized give string, a space, then giftName. It finishes with the count label.
     */
    @SuppressLint("SetTextI18n")
    private fun setValueGift(item: Comment) {
        binding.apply {
            Glide.with(context)
                .load(item.userProfile)
                .apply(
                    RequestOptions().circleCrop().diskCacheStrategy(
                        DiskCacheStrategy.ALL
                    ).placeholder(DrawableIds.ic_no_singer)
                )
                .into(avatar)

            Glide.with(context)
                .load(item.giftUrl)
                .into(imgGift)
            nameUser.text = item.userName
            typeUser.text =
                resources.getString(StringResources.main_user_gift_give) + " " + item.giftName
        }

        setValueNoItemSent(item)
    }

    /**
     * Same fill for row 1 (avatar1, imgGift1, nameUser1, typeUser1, message11).
     */
    @SuppressLint("SetTextI18n")
    private fun setValueGift1(itemGift: Comment) {
        binding.apply {
            Glide.with(context)
                .load(itemGift.userProfile)
                .apply(
                    RequestOptions().circleCrop().diskCacheStrategy(
                        DiskCacheStrategy.ALL
                    ).placeholder(DrawableIds.ic_no_singer)
                )
                .into(avatar1)

            Glide.with(context)
                .load(itemGift.giftUrl)
                .into(imgGift1)
            nameUser1.text = itemGift.userName
            typeUser1.text =
                resources.getString(StringResources.main_user_gift_give) + " " + itemGift.giftName
        }

        setValueNoItemSent1(itemGift)
    }

    /**
     * Same fill for row 2 (avatar2, imgGift2, nameUser2, typeUser2, message12).
     */
    @SuppressLint("SetTextI18n")
    private fun setValueGift2(itemGift2: Comment) {
        binding.apply {
            Glide.with(context)
                .load(itemGift2.userProfile)
                .apply(
                    RequestOptions().circleCrop().diskCacheStrategy(
                        DiskCacheStrategy.ALL
                    ).placeholder(DrawableIds.ic_no_singer)
                )
                .into(avatar2)

            Glide.with(context)
                .load(itemGift2.giftUrl)
                .into(imgGift2)
            nameUser2.text = itemGift2.userName
            typeUser2.text =
                resources.getString(StringResources.main_user_gift_give) + " " + itemGift2.giftName
        }

        setValueNoItemSent2(itemGift2)
    }

    /**
     * Picks the count for row 0: noItemSent if nonzero, else giftNoItem if nonzero, else 1.
     * Example: noItemSent 0 and giftNoItem 5 give "x5", and both 0 give "x1".
     */
    @SuppressLint("SetTextI18n")
    private fun setValueNoItemSent(item: Comment) {
        when {
            item.noItemSent != 0L -> {
                binding.message1.text = "x${item.noItemSent}"
            }
            item.giftNoItem != 0L -> {
                binding.message1.text = "x${item.giftNoItem}"
            }
            else -> {
                binding.message1.text = "x1"
            }
        }
    }

    /**
     * Same count rule for row 1's message11.
     */
    @SuppressLint("SetTextI18n")
    private fun setValueNoItemSent1(itemGift: Comment) {
        when {
            itemGift.noItemSent != 0L -> {
                binding.message11.text = "x${itemGift.noItemSent}"
            }
            itemGift.giftNoItem != 0L -> {
                binding.message11.text = "x${itemGift.giftNoItem}"
            }
            else -> {
                binding.message11.text = "x1"
            }
        }
    }

    /**
     * Same count rule for row 2's message12.
     */
    @SuppressLint("SetTextI18n")
    private fun setValueNoItemSent2(itemGift2: Comment) {
        when {
            itemGift2.noItemSent != 0L -> {
                binding.message12.text = "x${itemGift2.noItemSent}"
            }
            itemGift2.giftNoItem != 0L -> {
                binding.message12.text = "x${itemGift2.giftNoItem}"
            }
            else -> {
                binding.message12.text = "x1"
            }
        }
    }

    /**
     * Fills free rows in the order 0, 1, 2, each taking the current queue head. Example: with five
     * gifts queued and all rows free, rows 0 to 2 take items 1 to 3 and two stay queued until a
     * row slides out. Any exception is caught and logged.
     */
    fun startGiftNotification() {
        try {
            binding.apply {
                // Row 0 relies on this size check. Rows 1 and 2 check again because an earlier row
                // may already have taken the last item.
                if (arrGift.size > 0) {
                    if (!isAnimationGift) {
                        isAnimationGift = true
                        animationGift = arrGift[0]
                        arrGift.removeAt(0)
                        setValueGift(animationGift!!)
                        binding.rlCommentItem.visibility = View.VISIBLE
                        binding.rlCommentItem.animate()
                            .setDuration(100)
                            .x(0f)
                            .y(binding.rlCommentItem.y)
                            .setListener(object : Animator.AnimatorListener {
                                override fun onAnimationRepeat(animation: Animator) {
                                }

                                override fun onAnimationEnd(animation: Animator) {
                                    // Once the row is in place, the gift image pulses, then the
                                    // count label.
                                    animationGiftAndCombo(imgGift, message1)
                                }

                                override fun onAnimationCancel(animation: Animator) {
                                }

                                override fun onAnimationStart(animation: Animator) {
                                }
                            })
                            .start()
                        // The count and flag are reset before the first post so the ticker starts
                        // a fresh three-second window, with its first tick one second from now.
                        timerCount = 0
                        isCombo = false
                        handlerCombo.postDelayed(runnableCombo, 1000)

                        val map = HashMap<String, String>()
                        // The gift is serialized to JSON under the key "GIFT" and passed with the
                        // "CLEAR_ONE_GIFT" action.
                        map["GIFT"] = GsonUtils.serialize(animationGift)
                        RecordServiceHelper.startLiveRoomService(
                            context,
                            "CLEAR_ONE_GIFT",
                            map
                        )
                    }

                    // Row 1 is filled only when it is free and an item remains after row 0.
                    if (!isAnimationGift1 && arrGift.size > 0) {
                        isAnimationGift1 = true
                        animationGift1 = arrGift[0]
                        arrGift.removeAt(0)
                        setValueGift1(animationGift1!!)
                        binding.rlCommentItem1.visibility = View.VISIBLE
                        binding.rlCommentItem1.animate()
                            .setDuration(100)
                            .x(0f)
                            .y(binding.rlCommentItem1.y)
                            .setListener(object : Animator.AnimatorListener {
                                override fun onAnimationRepeat(animation: Animator) {
                                }

                                override fun onAnimationEnd(animation: Animator) {
                                    animationGiftAndCombo(imgGift1, message11)
                                }

                                override fun onAnimationCancel(animation: Animator) {
                                }

                                override fun onAnimationStart(animation: Animator) {
                                }

                            })
                            .start()
                        timerCount1 = 0
                        isCombo1 = false
                        handlerCombo1.postDelayed(runnableCombo1, 1000)

                        val map = HashMap<String, String>()
                        map["GIFT"] = GsonUtils.serialize(animationGift1)
                        RecordServiceHelper.startLiveRoomService(
                            context,
                            "CLEAR_ONE_GIFT",
                            map
                        )

                    }

                    // Row 2 is filled only when it is free and an item remains after rows 0 and 1.
                    if (!isAnimationGift2 && arrGift.size > 0) {
                        isAnimationGift2 = true
                        animationGift2 = arrGift[0]
                        arrGift.removeAt(0)
                        setValueGift2(animationGift2!!)
                        binding.rlCommentItem2.visibility = View.VISIBLE

                        binding.rlCommentItem2.animate()
                            .setDuration(100)
                            .x(0f)
                            .y(binding.rlCommentItem2.y)
                            .setListener(object : Animator.AnimatorListener {
                                override fun onAnimationRepeat(animation: Animator) {

                                }

                                override fun onAnimationEnd(animation: Animator) {
                                    animationGiftAndCombo(imgGift2, message12)
                                }

                                override fun onAnimationCancel(animation: Animator) {

                                }

                                override fun onAnimationStart(animation: Animator) {
                                }
                            })
                            .start()
                        timerCount2 = 0
                        isCombo2 = false
                        handlerCombo2.postDelayed(runnableCombo2, 1000)

                        val map = HashMap<String, String>()
                        map["GIFT"] = GsonUtils.serialize(animationGift2)
                        RecordServiceHelper.startLiveRoomService(
                            context,
                            "CLEAR_ONE_GIFT",
                            map

                        )
                    }
                }
            }
        } catch (e: Exception) {
            Log.d("checkError", "onAnimationEnd")
        }
    }

    /**
     * Loads the frame background and the circular avatar, sets the name and slides the banner in
     * over 300 ms. What ends it depends on the shared views: if they are free and resourceUrl is
     * set, the callback of that file's animation ends it; if resourceUrl is null, a 5-second timer
     * ends it; if another animation holds the views, the banner also stays 5 seconds.
     */
    private fun showIntoAnimation(animation: UserProfile) {
        binding.apply {
            try {
                isShowIntoRoom = true
                Glide.with(context)
                    .load(animation.nameFrameUrl)
                    .apply(
                        RequestOptions().diskCacheStrategy(
                            DiskCacheStrategy.ALL
                        )
                    )
                    .into(bgIntoRoom)
                Glide.with(context)
                    .load(animation.userProfile)
                    .apply(
                        RequestOptions().circleCrop().diskCacheStrategy(
                            DiskCacheStrategy.ALL
                        ).placeholder(DrawableIds.ic_no_singer)
                    )
                    .into(avatarInToRoom)
                nameUserIntoRoom.text = animation.userName

                binding.rlIntoRoomItem.visibility = View.VISIBLE

                binding.rlIntoRoomItem.animate()
                    .setDuration(300)
                    .x(0f)
                    .y(binding.rlIntoRoomItem.y).start()

                if (!isImageViewShow) {
                    isImageViewShow = true
                    if (animation.resourceUrl != null) {
                        // The file name without its extension serves as the animation id
                        val fileName =
                            animation.resourceUrl.substring(
                                animation.resourceUrl.lastIndexOf('/') + 1,
                                animation.resourceUrl.length
                            )
                        // Example: a resourceUrl ending in "/fx/car.svga" gives fileName
                        // "car.svga" and id "car".
                        val id = fileName.substring(0, fileName.lastIndexOf('.'))

                        AppUtils.loadAnimationFile(
                                context,
                                id,
                                animation.resourceUrl,
                                webpPngView,
                                svgaImageView,
                                true
                        ) {
                            // Callback passed to loadAnimationFile. It slides the banner out and
                            // frees the shared views.
                            finishIntoEffect()
                            isImageViewShow = false
                        }
                    } else {
                        // No animation file, so both animation views are hidden and the banner
                        // simply times out.
                        svgaImageView.visibility = View.GONE
                        webpPngView.visibility = View.GONE
                        isImageViewShow = false

                        Handler(Looper.getMainLooper()).postDelayed({
                            finishIntoEffect()
                        }, 5000)
                    }

                } else {
                    Handler(Looper.getMainLooper()).postDelayed({
                        finishIntoEffect()
                    }, 5000)
                }

            } catch (e: Exception) {
                Log.d("checkError", "showIntoAnimation ${e.message}")
            }
        }
    }

    /**
     * Shows the head of the entry queue. An entry with no nameFrameUrl is removed without being
     * shown, and the next entry is tried at once.
     */
    private fun startAnimationIntoRoom() {
        try {
            if (arrUserInto.size > 0) {
                animationIntoRoom = arrUserInto[0]

                if (animationIntoRoom != null && animationIntoRoom?.nameFrameUrl != null) {
                    animationIntoRoom?.let {
                        showIntoAnimation(it)
                    }
                    isShowIntoRoom = true
                } else {
                    // Each skipped entry costs one recursive call. If every remaining entry lacks
                    // a frame, the queue ends empty with isShowIntoRoom false.
                    arrUserInto.remove(animationIntoRoom)
                    isShowIntoRoom = false
                    startAnimationIntoRoom()
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Scales the image from 1 to 1.3 and back, 200 ms each way because of one REVERSE repeat.
     * MessagePulseListener then gives the count label the same pulse after the image finishes.
     */
    private fun animationGiftAndCombo(guideItemImage: ImageView, countGiftSent: TextView) {
        val vaGuide = ValueAnimator.ofFloat(1f, 1.3f).setDuration(200)
        vaGuide.addListener(MessagePulseListener(countGiftSent))
        vaGuide.addUpdateListener { animation ->
            guideItemImage.scaleX = animation.animatedValue as Float
            guideItemImage.scaleY = animation.animatedValue as Float
        }
        vaGuide.repeatCount = 1
        vaGuide.repeatMode = ValueAnimator.REVERSE
        vaGuide.start()
    }

    /**
     * An entry equal to one already queued is ignored. Otherwise it is appended and shown at once
     * if the banner is idle; if not, it waits for finishIntoEffect.
     */
    fun setDataEntry(roomEntryEffect: UserProfile) {
        val arrItem = arrUserInto
        if (arrItem.contains(roomEntryEffect))
            return

        arrUserInto.add(roomEntryEffect)

        if (!isShowIntoRoom) {
            startAnimationIntoRoom()
        }
    }

    fun setListener(listener: GiftListener) {
        this.listener = listener
    }

    interface GiftListener {
    }

    /**
     * Plays the gift's animatedUrl in the shared views, keyed by the gift id. If another animation
     * holds the views, the request is dropped rather than queued. The callback frees the views.
     */
    fun showGiftAnimation(giftChoose: GiftItem) {
        binding.apply {
            if (!isImageViewShow) {
                isImageViewShow = true
                AppUtils.loadAnimationFile(
                    context,
                    giftChoose.id,
                    giftChoose.animatedUrl,
                    webpPngView,
                    svgaImageView,
                    true
                ) {
                    isImageViewShow = false
                }
            }
        }
    }
}
