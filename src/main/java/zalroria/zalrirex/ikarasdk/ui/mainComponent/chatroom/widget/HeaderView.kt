/*
 * Renders the top bar of a live chat room and sends each tap on its parts to a single Listener
 * that the host sets. The host fills it through setHeaderData with the room's name, id and
 * thumbnail. It then switches between setLiveUI while a song plays and setNoOneShowTime when none
 * does, and these two toggle the same song, singer, gift and speaker views in opposite ways. The
 * online-user strip is a horizontal list whose adapter is built once in init, and
 * setDataUserOnline keeps its count label in step. A tap on the second-owner area passes on the
 * user that setLiveUI cached.
 */
package zalroria.zalrirex.ikarasdk.ui.mainComponent.chatroom.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.res.DrawableIds
import app.res.StringRes
import app.model.LiveRoom
import app.model.Song
import app.model.User
import app.ui.binding.RoomHeaderBinding
import app.live.chat.comment.FeaturedUserAdapter
import app.common.animation.AppUtils
import app.common.animation.click
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.RenderMode
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class HeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    interface Listener {
        fun onShowMoreUser()
        fun onOpenRoomInfo()
        fun onOpenTotalGift()
        fun onShowInfoUser2(user2: User?)
        fun onBack()
        fun onShowNotice()
    }

    /**
     * Nullable so that taps made before setListener is called are dropped by the safe calls.
     */
    private var listener: Listener? = null
    private val binding: RoomHeaderBinding = RoomHeaderBinding.inflate(LayoutInflater.from(context), this)
    private var userOnlineAdapter: FeaturedUserAdapter? = null
    /**
     * Second owner of the last song given to setLiveUI. It stays set after a later song without
     * one, but its tap area is then hidden.
     */
    private var user2: User? = null
    init {
        // The field is null on construction, so this branch runs once. Its item callback, like the
        // count views, opens the more-users list.
        if (userOnlineAdapter == null) {
            userOnlineAdapter = FeaturedUserAdapter(context) {
                listener?.onShowMoreUser()
            }
            // Zero durations make list updates apply at once, with no change, remove or add
            // animation.
            binding.lvUserOnline.itemAnimator?.setChangeDuration(0L);
            binding.lvUserOnline.itemAnimator?.setRemoveDuration(0L);
            binding.lvUserOnline.itemAnimator?.setAddDuration(0L);
            val layout = LinearLayoutManager(context);
            layout.orientation = LinearLayoutManager.HORIZONTAL;
            binding.lvUserOnline.layoutManager = layout;
            binding.lvUserOnline.adapter = userOnlineAdapter;
        }

        // Loads the bar animation from the app assets and loops it without end; it only starts
        // playing in setLiveUI.
        binding.lottieMusic.setAnimation("aniMusicBar.json")
        binding.lottieMusic.repeatCount = LottieDrawable.INFINITE
        binding.lottieMusic.setRenderMode(RenderMode.HARDWARE)
        binding.lottieMusic.setOutlineMasksAndMattes(true)


        binding.lnNumberUser.click {
            listener?.onShowMoreUser()
        }

        binding.tvNumberUser.click {
            listener?.onShowMoreUser()
        }

        binding.lnBackRoom.click {
            listener?.onBack()
        }

        binding.ivSpeaker.click {
            listener?.onShowNotice()
        }

        binding.lnInfoRoomName.click {
            listener?.onOpenRoomInfo()
        }

        binding.lnTotalGift.click {
            listener?.onOpenTotalGift()
        }

        binding.lnInfoSinger.click {
            listener?.onShowInfoUser2(user2)
        }
    }

    /**
     * Glide crops the thumbnail to a circle before showing it.
     */
    private fun setRoomInfoName(roomName: String, roomId: String, thumbnail: String) {
        binding.tvNameRoom.text = roomName
        binding.tvIdRoom.text = roomId
        Glide.with(context).load(thumbnail).apply(RequestOptions.circleCropTransform())
            .into(binding.ivRoomKara)
    }

    /**
     * Resets the user strip to empty, so the count reads 0 until setDataUserOnline is called with
     * real data.
     */
    private fun setRoomInfoUserOnline() {
        setDataUserOnline(ArrayList())
    }

    fun setCurrentPosition(position: String?) {
        binding.tvCurrentPosition.text = position
    }

    /**
     * The label shows the list size: for example, 12 users gives "12", whether or not the adapter
     * exists.
     */
    fun setDataUserOnline(arrayUser : List<User>) {
        userOnlineAdapter?.setData(arrayUser)
        binding.tvNumberUser.text = arrayUser.size.toString()
    }

    /**
     * Only the exact kind "TALK" picks the talk logo; any other value, other casing included,
     * shows the karaoke logo. The online-user list is also cleared here.
     */
    fun setHeaderData(liveRoom: LiveRoom) {
        if (liveRoom.kind == "TALK") {
            binding.imvIconTalk.setImageResource(DrawableIds.ic_logo_talk)
        } else {
            binding.imvIconTalk.setImageResource(DrawableIds.ic_logo_kara)
        }
        val roomName = liveRoom.name
        // Formats the numeric uid into the localized id string resource.
        val roomId = resources.getString(StringRes.common_id, liveRoom.uid.toString())
        val roomThumbnail = liveRoom.thumbnail
        setRoomInfoName(roomName, roomId, roomThumbnail)
        setRoomInfoUserOnline()
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    /**
     * First shows the song, position, animation, gift and speaker views, then narrows them by
     * whether the song has a second owner. A null song still shows the live views, with an empty
     * song name.
     */
    fun setLiveUI(song: Song?) {
        Log.e("sssss", "headerview setLiveUI${song?.songName}")
        binding.tvNameSong.text = song?.songName
        binding.tvCurrentPosition.visibility = View.VISIBLE
        binding.lottieMusic.visibility = View.VISIBLE
        binding.lottieMusic.playAnimation()
        binding.rlInfoSongLive.visibility = View.VISIBLE
        binding.lnTotalGift.visibility = View.VISIBLE
        binding.ivSpeaker.visibility = View.VISIBLE

        // With a second owner, the speaker and gift entries give way to the singer block, which
        // shows that user's name and circular avatar.
        if (song?.owner2 != null) {
            val user2 = song.owner2!!
            this.user2 = user2
            binding.ivSpeaker.visibility = View.GONE
            binding.lnTotalGift.visibility = View.GONE
            binding.lnInfoSinger.visibility = View.VISIBLE
            binding.tvNameSinger.text =  user2.name
            Glide.with(context).load(user2.profileImageLink).apply(RequestOptions.circleCropTransform())
                .into(binding.imgSinger)
        } else {
            binding.ivSpeaker.visibility = View.VISIBLE
            binding.lnTotalGift.visibility = View.VISIBLE
            binding.lnInfoSinger.visibility = View.GONE
        }
    }

    /**
     * Reverse of setLiveUI: hides the song and singer views and pauses the animation rather than
     * cancelling it. It also shows the room's total gift score in the compact form from
     * AppUtils.prettyCount.
     */
    fun setNoOneShowTime(liveRoom: LiveRoom) {
        binding.rlInfoSongLive.visibility = View.GONE
        binding.lnInfoSinger.visibility = View.GONE
        binding.tvCurrentPosition.visibility = View.GONE
        binding.lottieMusic.pauseAnimation()
        binding.lottieMusic.visibility = View.GONE
        binding.tvTotalGift.text = AppUtils.prettyCount(liveRoom.totalGiftScore)
        binding.lnTotalGift.visibility = View.VISIBLE
        binding.ivSpeaker.visibility = View.VISIBLE
    }
    /**
     * Sets the text as given, unlike setNoOneShowTime, which formats the score itself.
     */
    fun setTotalGift(totalGift: String?) {
        binding.tvTotalGift.text = totalGift
    }

    fun setRoomName(roomName: String?) {
        binding.tvNameRoom.text = roomName
    }




}
