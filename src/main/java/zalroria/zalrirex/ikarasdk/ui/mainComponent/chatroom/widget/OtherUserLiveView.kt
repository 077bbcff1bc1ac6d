/*
 * A karaoke chat-room stage widget that shows the singers, the host seat and a strip of top
 * gifters, and passes taps on to handlers. The song-queue buttons call
 * KaraokeSdk.karaokeSDKChatRoomListener with the liveRoom and user stored by setData, so setData
 * must run before any of them is tapped. Every other tap goes to the optional Listener. The stage
 * is switched between its states by setLiveUI, setStopLiveUI, setNoOneUI and setOtherUserLive.
 * setMCInfo and setRippleMc record in isRippleSvga which host ripple exists, and turnOnMicro later
 * reads that flag to decide which ripple to play.
 */
package zalroria.zalrirex.ikarasdk.ui.mainComponent.chatroom.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager

import app.res.DrawableIds
import app.res.KaraokeSdk
import app.model.LiveRoom
import app.model.Song
import app.model.User
import app.ui.binding.RoomOtherUserLiveBinding
import app.live.chat.comment.TopGiftAdapter
import app.common.animation.AppUtils

import com.airbnb.lottie.LottieAnimationView
import com.opensource.svgaplayer.SVGAImageView

import com.airbnb.lottie.RenderMode
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

class OtherUserLiveView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null
) :
        ConstraintLayout(context, attrs) {

    /**
     * Inflates the layout with this ConstraintLayout passed as the parent, so all views are
     * reached through binding.
     */
    private val binding = RoomOtherUserLiveBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Stays null until setListener is called; every use goes through ?., so taps made before then
     * do nothing.
     */
    private var listener: Listener? = null
    private var topUserGiftLiveAdapter: TopGiftAdapter? = null

    /**
     * Set to true by setRippleMc for VIP levels 6 to 8 and cleared for other levels or by
     * setMCInfo(null); turnOnMicro reads it to choose between the SVGA and the Lottie host ripple.
     */
    private var isRippleSvga = false

    /**
     * lateinit: the song-button handlers read these, so a tap before setData throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var liveRoom: LiveRoom
    private lateinit var user: User

    /**
     * A repeatCount of -1 makes these Lottie views loop without end. lottieHeart gets no animation
     * here; setOtherUserLive loads one from a URL when a couple decoration has JSON.
     */
    init {
        binding.lottieRipple.setAnimation("heartBeat.json")
        binding.lottieRipple.repeatCount = -1
        binding.lottieRipple.setRenderMode(RenderMode.HARDWARE)
        binding.lottieRipple.setOutlineMasksAndMattes(true)
        binding.lottieRippleMc.setAnimation("showTime.json")
        binding.lottieRippleMc.repeatCount = -1
        binding.lottieRippleMc.setRenderMode(RenderMode.HARDWARE)
        binding.lottieRippleMc.setOutlineMasksAndMattes(true)
        binding.lottieHeart.repeatCount = -1
        binding.lottieHeart.setRenderMode(RenderMode.HARDWARE)
        binding.lottieHeart.setOutlineMasksAndMattes(true)

        initLottieShowTime(binding)
        initTopGift(binding)

        // The no-singer image, the choice-song button and the order-song button all run the same
        // two SDK calls.
        binding.imgNoSinger.setOnClickListener { onNoSingerClick(it) }
        binding.btnChoiceSong.setOnClickListener { onChoiceSongClick(it) }
        binding.btnListSongs.setOnClickListener { onListSongsClick(it) }
        binding.btnOrderSong.setOnClickListener { onOrderSongClick(it) }
        binding.lnEffect.setOnClickListener { onEffectClick(it) }
        binding.lnLuckyGift.setOnClickListener { onLuckyGiftClick(it) }
        binding.imgCircleSinger.setOnClickListener { onCircleSingerClick(it) }
        binding.imgCircleSinger2.setOnClickListener { onCircleSinger2Click(it) }
        binding.btnSeatMC.setOnClickListener { onSeatMcClick(it) }
    }

    /**
     * Opens the song chooser first and then calls onHide(liveRoom, false); the same pair of calls
     * is used by the choice and order buttons.
     */
    private fun onNoSingerClick(view: View) {
        KaraokeSdk.karaokeSDKChatRoomListener.openChoiceSong(user, liveRoom)
        KaraokeSdk.karaokeSDKChatRoomListener.onHide(liveRoom, false)
    }

    private fun onChoiceSongClick(view: View) {
        KaraokeSdk.karaokeSDKChatRoomListener.openChoiceSong(user, liveRoom)
        KaraokeSdk.karaokeSDKChatRoomListener.onHide(liveRoom, false)
    }

    /**
     * Same pattern as the chooser, but opens the waiting-song list.
     */
    private fun onListSongsClick(view: View) {
        KaraokeSdk.karaokeSDKChatRoomListener.openWaitingSong(user, liveRoom)
        KaraokeSdk.karaokeSDKChatRoomListener.onHide(liveRoom, false)
    }

    private fun onOrderSongClick(view: View) {
        KaraokeSdk.karaokeSDKChatRoomListener.openChoiceSong(user, liveRoom)

        KaraokeSdk.karaokeSDKChatRoomListener.onHide(liveRoom, false)
    }

    private fun onEffectClick(view: View) {
        listener?.onClickEffect()
    }

    private fun onLuckyGiftClick(view: View) {
        listener?.onClickLuckyGift()
    }

    private fun onCircleSingerClick(v: View) {
        listener?.onClickUser1()

    }

    private fun onCircleSinger2Click(v: View) {
        listener?.onClickUser2()
    }

    /**
     * The first singer's default ripple uses the same showTime.json as the host ripple;
     * setRippleUser plays it when the singer's VIP level is not 6, 7 or 8.
     */
    private fun initLottieShowTime(g: RoomOtherUserLiveBinding) {
        g.lottieRippleSingle1.setAnimation("showTime.json")
        g.lottieRippleSingle1.repeatCount = -1
        g.lottieRippleSingle1.setRenderMode(RenderMode.HARDWARE)
        g.lottieRippleSingle1.setOutlineMasksAndMattes(true)
    }



    /**
     * A tap on a top-gift item passes the tapped user, which may be null, to
     * Listener.showInfoUserFromTop. The list lies horizontally, and its layout manager refuses
     * vertical scrolling.
     */
    private fun initTopGift(g: RoomOtherUserLiveBinding) {
        topUserGiftLiveAdapter = TopGiftAdapter(context) { user ->
            listener?.showInfoUserFromTop(user)
        }
        val lvTopUserGiftLiveManager: LinearLayoutManager = object : LinearLayoutManager(context) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        lvTopUserGiftLiveManager.orientation = LinearLayoutManager.HORIZONTAL

        g.lvTopUserGiftLive.layoutManager = lvTopUserGiftLiveManager
        g.lvTopUserGiftLive.adapter = topUserGiftLiveAdapter
    }

    private fun onSeatMcClick(view: View) {
        listener?.onMCClick()
    }

    /**
     * Passes the user's facebookId and frameUrl to AppUtils, which fills either the PNG or the
     * SVGA frame view; the empty trailing lambda ignores the completion callback.
     */
    private fun showFrameAvatar(pngView: ImageView, svgaView: SVGAImageView, f: User) {
        val facebookId = f.facebookId
        val frameUrl = f.frameUrl
        AppUtils.loadAnimationFile(context, facebookId, frameUrl, pngView, svgaView, false) {
        }
    }

    private fun showRipple(rippleFile: String, viewSvg: SVGAImageView, viewLottie: LottieAnimationView) {
        AppUtils.showRipple(context, rippleFile, viewSvg, viewLottie)
    }

    /**
     * Any exception thrown by the adapter is swallowed, so the caller gets no signal when an
     * insert fails.
     */
    fun addNewTopGift(data: User, position: Int) {
        try {
            topUserGiftLiveAdapter?.addNewTopGift(data, position)
        } catch (e: Exception) {
        }
    }

    fun setData(liveRoom: LiveRoom, user: User) {
        this.liveRoom = liveRoom
        this.user = user
    }
    /**
     * toMutableList hands the adapter a new list, so later changes to the caller's list do not
     * reach it. The call does nothing before initTopGift has made the adapter, but init always
     * makes it first.
     */
    fun setDataTopGift(arrayTopUsersGift: List<User>) {
        topUserGiftLiveAdapter?.setData(arrayTopUsersGift.toMutableList())
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    /**
     * Live mode hides the order button and the empty-stage placeholder and shows the effect
     * button; setStopLiveUI reverses all three.
     */
    fun setLiveUI() {
        binding.btnOrderSong.visibility = View.GONE
        binding.lnNoSinger.visibility = View.GONE
        binding.lnEffect.visibility = View.VISIBLE
    }

    fun setLuckyGiftVisible(isLuckyGift: Boolean) {
        if (isLuckyGift) binding.lnLuckyGift.visibility = View.VISIBLE
         else binding.lnLuckyGift.visibility = View.GONE

    }

    /**
     * With a host, the avatar is loaded circle-cropped with an ic_no_singer placeholder, and
     * setRippleMc then picks the ripple type. Without a host, the seat image is shown, both host
     * ripples are stopped and the flag is cleared, so a later turnOnMicro(true) would use the
     * Lottie ripple.
     */
    fun setMCInfo(infoMc: User?) {
        if (infoMc != null) {
            Glide.with(context)
                    .load(infoMc.profileImageLink)
                    .apply(RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(DrawableIds.ic_no_singer))
                    .into(binding.btnSeatMC)

            setRippleMc(infoMc)
        } else {
            Glide.with(context)
                    .load(DrawableIds.host_seat_2)
                    .apply(RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(DrawableIds.host_seat_2))
                    .into(binding.btnSeatMC)
            binding.lottieRippleMc.visibility = View.GONE
            binding.lottieRippleMc.cancelAnimation()

            binding.rippleMc.visibility = View.GONE
            binding.rippleMc.stopAnimation()

            isRippleSvga = false
        }
    }

    /**
     * Unlike setStopLiveUI, this shows rlStageLiveRoom and stops rippleSVGA1. It leaves the effect
     * button, the order button, lottieRipple and lottieRippleSingle1 as they were.
     */
    fun setNoOneUI() {
        binding.rlStageLiveRoom.visibility = View.VISIBLE
        binding.lnNoSinger.visibility = View.VISIBLE
        binding.lnSinger1.visibility = View.GONE

        // The first singer's SVGA frame is stopped only if it is playing; the second singer's
        // frame gets the same check further down.
        if (binding.frameAvatarSvga.isAnimating)
            binding.frameAvatarSvga.stopAnimation()

        binding.frameAvatarPng.visibility = View.GONE
        binding.frameAvatarSvga.visibility = View.GONE

        binding.lnSinger2.visibility = View.GONE

        binding.rlHeart.visibility = View.GONE
        if (binding.frameAvatar2Svga.isAnimating)
            binding.frameAvatar2Svga.stopAnimation()

        binding.rippleSVGA1.stopAnimation()
    }

    fun setNumOfSongs(numOfSongs: Int) {
        binding.tvNumOfSongs.text = numOfSongs.toString()
    }


    /**
     * Tells the Listener about the main singer before touching any view, then shows the singer-1
     * block with its avatar, frame and name. The second-singer block is filled only when owner2 is
     * non-null. When owner2 is null, lnSinger2 and rlHeart keep their earlier visibility unless
     * setOwner2Visible(false) is called.
     */
    fun setOtherUserLive(song: Song) {
        val infoMc = song.owner
        listener?.showRippleUser(infoMc)

        binding.lnNoSinger.visibility = View.GONE
        binding.lnSinger1.visibility = View.VISIBLE

        Glide.with(context)
                .load(song.owner.profileImageLink)
                .apply(RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(DrawableIds.ic_no_singer))
                .circleCrop()
                .into(binding.imgCircleSinger)

        // A null frameUrl stops and hides both frame views, so a frame left over from an earlier
        // singer does not stay on screen.
        if (song.owner.frameUrl != null) {
            showFrameAvatar(binding.frameAvatarPng, binding.frameAvatarSvga, song.owner)
        } else {
            binding.frameAvatarSvga.stopAnimation()
            binding.frameAvatarPng.visibility = View.GONE
            binding.frameAvatarSvga.visibility = View.GONE
        }

        binding.nameSinger.text = song.owner.name

        val owner2 = song.owner2
        if (owner2 != null) {
            Glide.with(context)
                    .load(owner2.profileImageLink)
                    .apply(RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(DrawableIds.ic_no_singer))
                    .circleCrop()
                    .into(binding.imgCircleSinger2)

            if (owner2.frameUrl != null) {
                showFrameAvatar(binding.frameAvatar2Png, binding.frameAvatar2Svga, owner2)
            } else {
                binding.frameAvatar2Svga.stopAnimation()
                binding.frameAvatar2Png.visibility = View.GONE
                binding.frameAvatar2Svga.visibility = View.GONE
            }

            binding.nameSinger2.text = owner2.name
            binding.lnSinger2.visibility = View.VISIBLE

            // The couple heart is updated only when the owner's couple id names owner2. For
            // coupleId "111#222" and an owner facebookId of 111, the split gives ["111","222"],
            // the filter leaves ["222"], and the result is "222"; this must equal
            // owner2.facebookId. If the owner's id is not in the string, both parts are joined,
            // for example "333222", and no match happens. With no coupleInfo or no match, rlHeart
            // is left unchanged.
            val coupleInfo = song.owner.coupleInfo
            if (coupleInfo != null) {
                val coupleId = coupleInfo._id
                // Strip the owner's id and the '#' separator to get the partner's id
                val partnerId = coupleId.split("#").filter { it != song.owner.facebookId.toString() }.joinToString("")
                if (owner2.facebookId == partnerId) {
                    val coupleDecoration = coupleInfo.coupleDecoration
                    if (coupleDecoration != null) {
                        val sweetHeartUrl = coupleDecoration.sweetHeartUrl
                        val sweetHeartJson = coupleDecoration.sweetHeartJson
                        // JSON takes priority: the Lottie heart plays from the URL, and the static
                        // heart and the heartbeat ripple are hidden. Otherwise the static image is
                        // loaded with an ic_heart placeholder, and the looping heartbeat.json
                        // ripple plays behind it.
                        if (sweetHeartJson != null) {
                            binding.lottieHeart.setAnimationFromUrl(sweetHeartJson)
                            binding.imvHeart.visibility = View.GONE
                            binding.lottieRipple.visibility = View.GONE
                            binding.lottieRipple.cancelAnimation()
                            binding.lottieHeart.visibility = View.VISIBLE
                            binding.lottieHeart.playAnimation()
                        } else {
                            Glide.with(context)
                                    .load(sweetHeartUrl)
                                    .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                                            .placeholder(DrawableIds.ic_heart))
                                    .into(binding.imvHeart)
                            binding.imvHeart.visibility = View.VISIBLE
                            binding.lottieRipple.visibility = View.VISIBLE
                            binding.lottieRipple.playAnimation()
                            binding.lottieHeart.visibility = View.GONE
                            binding.lottieHeart.cancelAnimation()
                        }
                        binding.rlHeart.visibility = View.VISIBLE
                    } else {
                        binding.rlHeart.visibility = View.GONE
                        binding.lottieRipple.visibility = View.GONE
                        binding.lottieRipple.cancelAnimation()
                        binding.lottieHeart.visibility = View.GONE
                        binding.lottieHeart.cancelAnimation()
                    }
                }
            }

        }

    }

    /**
     * Hiding the second singer hides the couple heart as well, because the heart only makes sense
     * with two singers. Showing the singer does not bring the heart back.
     */
    fun setOwner2Visible(isShow: Boolean) {
        if (isShow) binding.lnSinger2.visibility = View.VISIBLE
        else {
            binding.lnSinger2.visibility = View.GONE
            binding.rlHeart.visibility = View.GONE
        }

    }

    /**
     * VIP levels 6, 7 and 8 each map to their own SVGA file, and isRippleSvga is set to true. For
     * example, level 7 loads "ripple_vip7.svga", while level 5 or no vipInfo clears the flag.
     * Nothing is played here for the Lottie case; turnOnMicro later shows the ripple that the flag
     * selects.
     */
    fun setRippleMc(infoMc: User) {
        if (infoMc.vipInfo != null) {
            when (infoMc.vipInfo!!.vipLevel) {
                6 -> {
                    isRippleSvga = true
                    AppUtils.showRippleMc(context, "ripple_vip6.svga", binding.rippleMc, binding.lottieRippleMc)
                }
                7 -> {
                    isRippleSvga = true

                    AppUtils.showRippleMc(context, "ripple_vip7.svga", binding.rippleMc, binding.lottieRippleMc)
                }
                8 -> {
                    isRippleSvga = true

                    AppUtils.showRippleMc(context, "ripple_vip8.svga", binding.rippleMc, binding.lottieRippleMc)
                }
                else -> {
                    isRippleSvga = false

                    binding.rippleMc.visibility = View.GONE
                    binding.lottieRipple.visibility = View.GONE
                    binding.lottieRipple.pauseAnimation()
                }
            }
        } else {
            isRippleSvga = false

            binding.rippleMc.visibility = View.GONE
            binding.lottieRipple.visibility = View.GONE
            binding.lottieRipple.pauseAnimation()
        }
    }
    /**
     * Same level-to-file mapping as setRippleMc, applied to the first singer through showRipple.
     * Other levels, or no VIP info, show the looping showTime Lottie and stop the SVGA.
     */
    fun setRippleUser(userInfoVip: User) {
        if (userInfoVip.vipInfo != null) {

            when (userInfoVip.vipInfo!!.vipLevel) {
                6 -> {
                    showRipple("ripple_vip6.svga", binding.rippleSVGA1, binding.lottieRippleSingle1)
                }
                7 -> {
                    showRipple("ripple_vip7.svga", binding.rippleSVGA1, binding.lottieRippleSingle1)
                }
                8 -> {
                    showRipple("ripple_vip8.svga", binding.rippleSVGA1, binding.lottieRippleSingle1)
                }
                else -> {
                    binding.lottieRippleSingle1.visibility = View.VISIBLE
                    binding.rippleSVGA1.visibility = View.GONE

                    binding.lottieRippleSingle1.playAnimation()

                    binding.rippleSVGA1.stopAnimation()
                }
            }
        } else {
            binding.lottieRippleSingle1.visibility = View.VISIBLE
            binding.rippleSVGA1.visibility = View.GONE

            binding.lottieRippleSingle1.playAnimation()

            binding.rippleSVGA1.stopAnimation()
        }
    }

    /**
     * Returns the stage to its idle state: it shows the order button and the placeholder, hides
     * both singers and the heart, and stops or pauses their animations.
     */
    fun setStopLiveUI() {
        binding.lnEffect.visibility = View.GONE
        binding.btnOrderSong.visibility = View.VISIBLE
        binding.lnNoSinger.visibility = View.VISIBLE
        binding.lnSinger1.visibility = View.GONE

        if (binding.frameAvatarSvga.isAnimating)
            binding.frameAvatarSvga.stopAnimation()

        binding.frameAvatarPng.visibility = View.GONE
        binding.frameAvatarSvga.visibility = View.GONE

        binding.lnSinger2.visibility = View.GONE

        binding.rlHeart.visibility = View.GONE
        binding.lottieRipple.visibility = View.GONE
        binding.lottieRipple.cancelAnimation()

        binding.lottieRippleSingle1.visibility = View.GONE
        binding.lottieRippleSingle1.pauseAnimation()
    }

    /**
     * When the mic turns on, the ripple chosen by the last setRippleMc or setMCInfo call is shown,
     * so one of those must run first for the current host. Turning the mic off hides both ripples,
     * stops the SVGA and pauses the Lottie.
     */
    fun turnOnMicro(isTurnOn: Boolean) {
        if (isTurnOn) {
            if (isRippleSvga) {
                binding.rippleMc.visibility = View.VISIBLE
                binding.lottieRippleMc.visibility = View.GONE
                binding.rippleMc.startAnimation()
            } else {
                binding.rippleMc.visibility = View.GONE

                binding.lottieRippleMc.visibility = View.VISIBLE
                binding.lottieRippleMc.playAnimation()
            }

        } else {
            binding.rippleMc.visibility = View.GONE
            binding.lottieRippleMc.visibility = View.GONE
            binding.rippleMc.stopAnimation()
            binding.lottieRippleMc.pauseAnimation()
        }
    }

    /**
     * A null user is ignored, and exceptions from the adapter are swallowed, so the caller gets no
     * signal when an update fails.
     */
    fun updateItemTopGift(f: User?, position: Int) {
        try {
            if (f != null) {
                topUserGiftLiveAdapter?.updateItemTopGift(f, position)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Callbacks for the host of this view. showRippleUser receives the main singer at the start of
     * setOtherUserLive, and showInfoUserFromTop receives the top-gift entry that was tapped.
     */
    interface Listener {
        fun showRippleUser(user: User)
        fun showInfoUserFromTop(user: User?)
        fun onClickEffect()
        fun onClickLuckyGift()
        fun onClickUser1()
        fun onClickUser2()
        fun onMCClick()
    }

}
