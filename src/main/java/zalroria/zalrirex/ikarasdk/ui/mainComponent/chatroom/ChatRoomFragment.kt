/*
 * Hosts the chat room screen: it inflates a data-bound layout, sizes the content area to the
 * screen and watches layout passes to react to the soft keyboard. Header, footer, comment list,
 * comment box, gift overlay and other-user views get room data and use this fragment as their
 * listener. Each overridden callback first runs the superclass version and then pushes the same
 * data into the matching child views, so the base class's handling always comes first. binding is
 * lateinit and assigned in onCreateView, so any override that touches it throws if it runs before
 * the view exists.
 */
package zalroria.zalrirex.ikarasdk.ui.mainComponent.chatroom

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.zalrirex.sdk.R
import app.model.Comment
import app.model.GiftItem
import app.model.LiveRoom
import app.model.Song
import app.model.User
import app.model.UserProfile
import app.ui.binding.FragmentChatRoomBinding
import app.di.AppComponentHolder
import app.live.dialog.ConfirmDialog
import app.chatroom.viewmodel.ChatRoomFragment2
import app.chatroom.viewmodel.MicMcController
import app.common.animation.AppUtils
import app.common.animation.RecordServiceHelper
import app.common.animation.SettingsStore
import app.common.animation.SystemBarUtils
import co.zalrirex.stream.GsonUtils
import zalroria.zalrirex.nativelib.record.ZalrirexRecorder

class ChatRoomFragment : ChatRoomFragment2() {
    lateinit var binding: FragmentChatRoomBinding
    /**
     * Guards the one-time height calculation in the layout listener; it is reset to false whenever
     * the listener is installed, so the first layout pass after view creation recomputes the
     * height.
     */
    var isSetHeightScreen = false

    /**
     * Read when the fragment is constructed, so AppComponentHolder.appComponent must already exist
     * by then; it is later used in onResume.
     */
    private val spUtils: SettingsStore = AppComponentHolder.appComponent.spUtils

    /**
     * The viewModels delegate is lazy and fragment-scoped, so factory is read only on the first
     * access, which happens in the mic and live-stream overrides below.
     */
    private val chatRoomViewModel: MicMcController by viewModels { factory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AppComponentHolder.appComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_chat_room,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initChatRoomViews()
    }

    /**
     * The sizing and keyboard listener is installed before any child view gets data; every
     * listener wired here is this fragment, so child view events come back as its overrides.
     */
    private fun initChatRoomViews() {
        binding.apply {
            onListenerHideKeyBoard()
            headerView.setHeaderData(liveRoom)
            listCommentView.setListCommentData(liveRoom, user)
            otherUserLiveView.setData(liveRoom, user)
            footerView.setFooterData(liveRoom)
            footerView.setListener(this@ChatRoomFragment)
            headerView.setListener(this@ChatRoomFragment)
            commentBoxView.setListener(this@ChatRoomFragment)
            listCommentView.setListener(this@ChatRoomFragment)
            giftFullScreenView.setListener(this@ChatRoomFragment)
            otherUserLiveView.setListener(this@ChatRoomFragment)
        }
    }

    /**
     * Sets rlContent to the full size from AppUtils.getSize first, so it has a size before the
     * first layout pass replaces it with the bar-adjusted height.
     */
    private fun onListenerHideKeyBoard() {
        var params = RelativeLayout.LayoutParams(
            AppUtils.getSize(requireActivity())!!.x,
            AppUtils.getSize(requireActivity())!!.y
        )
        binding.rlContent.layoutParams = params
        isSetHeightScreen = false

        //layout chat room change call back when keyboard up or hidden
        binding.contentView.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            binding.contentView.getWindowVisibleDisplayFrame(r)
            val screenHeight = binding.contentView.rootView.height
            //Set the chat room height once, leaving out the navigation and status bars
            if (!isSetHeightScreen) {

                isSetHeightScreen = true
                // The root view height minus the navigation and status bar heights. For example,
                // 2340 - (130 + 80) = 2130.
                val heightScreen =
                    binding.contentView.rootView.height - (SystemBarUtils.getNavBarHeight(requireActivity()) + SystemBarUtils.getStatusBarHeight(
                        requireActivity()
                    ))
                // The height is capped at the AppUtils screen height. With a height of 2130 and a
                // screen height of 2200, the else branch uses 2130; with a screen height of 2000,
                // it uses 2000.
                if (heightScreen > AppUtils.getSize(requireActivity())!!.y) {
                    params = RelativeLayout.LayoutParams(
                        AppUtils.getSize(requireActivity())!!.x,
                        AppUtils.getSize(requireActivity())!!.y
                    )
                    binding.rlContent.layoutParams = params
                } else {
                    params =
                        RelativeLayout.LayoutParams(AppUtils.getSize(requireActivity())!!.x, heightScreen)
                    binding.rlContent.layoutParams = params
                }
            }
            // Calculate ratio of how much of the screen
            // is covered by the keyboard
            val keypadHeight = screenHeight - r.bottom
            // screenHeight is converted to Double so this is not integer division. 800 / 2000.0 =
            // 0.4, which counts as showing; 100 / 2000.0 = 0.05 does not.
            val ratio = keypadHeight / screenHeight.toDouble()

            // 0.15 ratio is perhaps enough to determine keypad height.
            val isShowing = ratio > 0.15
            if (isShowing) {
                isKeyboardShown = isShowing
            } else {
                // isKeyboardShown keeps the previous state,
                // so the comment box is hidden only once.
                if (isKeyboardShown) {
                    isKeyboardShown = false
                    // The comment box is hidden both by visibility and through hideCommentBox when
                    // the keyboard goes down after having been up.
                    binding.commentBoxView.visibility = View.GONE
                    binding.commentBoxView.hideCommentBox()
                }
            }
        }
        binding.backgroundRoomKara.setBackgroundResource(R.drawable.phonghat_bg_6)
    }

    override fun setOwner2Visible(isVisible: Boolean) {
        super.setOwner2Visible(isVisible)
        binding.otherUserLiveView.setOwner2Visible(isVisible)
    }

    override fun updateTotalGift(totalGift: String?) {
        super.updateTotalGift(totalGift)
        binding.headerView.setTotalGift(totalGift)
    }

    override fun updateRoomName(roomName: String?) {
        super.updateRoomName(roomName)
        binding.headerView.setRoomName(roomName)
    }

    override fun stopLive() {
        super.stopLive()
        binding.otherUserLiveView.setStopLiveUI()
    }

    override fun setValueOtherUserLive(song: Song) {
        super.setValueOtherUserLive(song)
        // The view model gets the song owner's facebookId before the views update. The gift
        // overlay switches to the live-view notification mode only when that owner differs from
        // the current user.
        chatRoomViewModel.setFacebookId(song.owner.facebookId)
        if (song.owner.facebookId.compareTo(user.facebookId) != 0) {
            binding.giftFullScreenView.giftNotificationToLiveView()
        }
        binding.otherUserLiveView.setOtherUserLive(song)
        binding.headerView.setLiveUI(song)
    }

    override fun updateCurrentPositionAndProgressBar(position: String?, process: Int?) {
        super.updateCurrentPositionAndProgressBar(position, process)
        binding.headerView.setCurrentPosition(position)
        binding.footerView.updateCurrentPositionAndProgressBar(process)
    }

    override fun updateArrayComment(arrayString: String) {
        super.updateArrayComment(arrayString)
        binding.listCommentView.setDataComment(arrayString)
    }

    override fun updateLuckyGift(isLuckyGift: Boolean) {
        super.updateLuckyGift(isLuckyGift)
        binding.otherUserLiveView.setLuckyGiftVisible(isLuckyGift)
    }

    override fun onOffMic(isTurnOn: Boolean) {
        super.onOffMic(isTurnOn)
        binding.footerView.turnOnMicro(isTurnOn)
        binding.otherUserLiveView.turnOnMicro(isTurnOn)
    }

    override fun onOffMicMc(isTurnOn: Boolean) {
        super.onOffMicMc(isTurnOn)
        // The footer mic state follows only when the current user is the one in mcInfo, while the
        // other-user view follows for any non-null mcInfo. If mcInfo is null, neither view
        // changes.
        if (mcInfo != null && mcInfo?.facebookId == user.facebookId) {
            binding.footerView.turnOnMicro(isTurnOn)
        }
        if (mcInfo != null) {
            binding.otherUserLiveView.turnOnMicro(isTurnOn)
        }
    }

    override fun updateUserOnline(arrayUser: List<User>) {
        super.updateUserOnline(arrayUser)
        binding.headerView.setDataUserOnline(arrayUser)
        binding.commentBoxView.setDataUserOnline(arrayUser)
    }

    override fun loadMCData(mc: User?, name: String?) {
        super.loadMCData(mc, name)
        binding.footerView.setMCInfo(mc, user)
        binding.otherUserLiveView.setMCInfo(mc)
    }

    override fun onBackClick() {
        super.onBackClick()
        // While ZalrirexRecorder reports playback, a confirm dialog is used, and only its confirm
        // action calls stopLiveStream(true, false); its cancel action does nothing. Otherwise the
        // exit-room dialog opens.
        if (ZalrirexRecorder.isPlaying()) {
            ConfirmDialog(
                requireContext(),
                getString(R.string.room_stop_sing),
                {
                    stopLiveStream(true, false)
                },
                {}
            )
        } else {
            openExitRoomDialog()
        }
    }

    override fun updateCommentComboGift(comment: Comment) {
        super.updateCommentComboGift(comment)
        binding.giftFullScreenView.setCombo(comment)
    }

    override fun startMicMC() {
        super.startMicMC()
        // The room id is sent as a string together with true here and false in stopMicMC, so both
        // share one view model call.
        chatRoomViewModel.handleMicMc(true, liveRoom.id.toString())
    }

    override fun stopMicMC() {
        super.stopMicMC()
        chatRoomViewModel.handleMicMc(false, liveRoom.id.toString())
    }

    override fun startLiveStream(value: Song) {
        super.startLiveStream(value)
        binding.apply {
            lnMainUserLive.visibility = View.VISIBLE
            otherUserLiveView.setLiveUI()
            footerView.setLiveUI(value)
            mainUserLiveView.setLiveUI()
            // The video area uses a 16:9 ratio with integer math. For example, a width of 1080
            // gives 1080 * 9 / 16 = 607.
            val widthScreen = AppUtils.getSize(requireActivity())!!.x
            val heightToPlayVideo = widthScreen * 9 / 16
            val params = LinearLayout.LayoutParams(
                widthScreen,
                heightToPlayVideo
            )
            mainUserLiveView.layoutParams = params
            // Gift notifications switch to comment mode while the main user's stream is showing,
            // the opposite of the switch made in setNoOneShowTime and setValueOtherUserLive.
            giftFullScreenView.giftNotificationToComment()
        }
    }

    override fun handleYoutubeMp4Play() {
        super.handleYoutubeMp4Play()
        binding.mainUserLiveView.addViewYoutube()
    }

    override fun getVipUser(vipLevel: User) {
        super.getVipUser(vipLevel)
        binding.otherUserLiveView.setRippleUser(vipLevel)
    }

    override fun handleYoutubeMp4Link(mp4link: String?) {
        super.handleYoutubeMp4Link(mp4link)
        // The mp4 link is prepared on the player view owned by mainUserLiveView, so
        // handleYoutubeMp4Play's addViewYoutube and this call act on the same view.
        playLinkBeat.prepareUrl(
            mp4link,
            binding.mainUserLiveView.getExoView()
        )
    }

    override fun showNumOfSong(numOfSong: Int) {
        super.showNumOfSong(numOfSong)
        binding.otherUserLiveView.setNumOfSongs(numOfSong)
    }

    override fun tagComment(user: User) {
        super.tagComment(user)
        binding.apply {
            // A user with a name is stored as userReply and tagged in the box. A user without a
            // name just opens an empty comment box, and userReply is left as it was.
            if (user.name != null) {
                this@ChatRoomFragment.userReply = user
                commentBoxView.visibility = View.VISIBLE
                commentBoxView.tagComment(user.name)
            } else {
                commentBoxView.visibility = View.VISIBLE
                commentBoxView.openCommentBox()
            }
        }
    }

    override fun removeComment(commentString: String) {
        super.removeComment(commentString)
        binding.listCommentView.removeComment(commentString)
    }

    override fun updateComment(commentString: String, indexArray: Int) {
        super.updateComment(commentString, indexArray)
        binding.listCommentView.updateComment(commentString, indexArray)
    }

    override fun updateArrayGift(arrayString: String) {
        super.updateArrayGift(arrayString)
        // arrayString is parsed as a JSON array of Comment objects, and the resulting list
        // replaces the gift overlay's data.
        binding.giftFullScreenView.setData(
            GsonUtils.deserializeArrayList<Comment>(
                arrayString,
                Comment::class.java
            )
        )
    }

    override fun setNoOneShowTime(liveRoom: LiveRoom) {
        super.setNoOneShowTime(liveRoom)
        binding.apply {
            headerView.setNoOneShowTime(liveRoom)
            footerView.setStopLiveUI()
            // The list is cleared before setDataTopGift, so the other-user view receives an empty
            // top-gift list for the no-show state.
            arrayTopUsersGift.clear()

            giftFullScreenView.giftNotificationToLiveView()
            otherUserLiveView.setDataTopGift(arrayTopUsersGift)
            otherUserLiveView.setNoOneUI()
            mainUserLiveView.setStopLiveUI()
            // Hiding lnMainUserLive undoes the VISIBLE set in startLiveStream.
            lnMainUserLive.visibility = View.GONE
        }
    }

    override fun handleIntoRoom(data: UserProfile) {
        super.handleIntoRoom(data)
        binding.giftFullScreenView.setDataEntry(data)
    }

    override fun handleShowComment() {
        super.handleShowComment()
        binding.apply {
            commentBoxView.visibility = View.VISIBLE
            commentBoxView.showCommentBox()
        }
    }

    override fun addComment(commentString: String) {
        super.addComment(commentString)
        binding.listCommentView.addComment(commentString)
    }

    override fun handleSendComment(newComment: Comment) {
        super.handleSendComment(newComment)
        binding.listCommentView.addNewComment(newComment)
    }

    override fun addAllTopGift(arrayTopUsersGift: List<User>) {
        super.addAllTopGift(arrayTopUsersGift)
        binding.otherUserLiveView.setDataTopGift(arrayTopUsersGift)
    }

    override fun showGiftAnimation(giftChoose: GiftItem) {
        super.showGiftAnimation(giftChoose)
        binding.giftFullScreenView.showGiftAnimation(giftChoose)
    }

    override fun removeCombo() {
        super.removeCombo()
        binding.giftFullScreenView.removeRunable()
    }

    override fun onResume() {
        super.onResume()
        // The live room service is restarted only when the settings flag reports it destroyed. It
        // receives the live room serialized to JSON under "live_room_json", with "ON_RESUME" as
        // the action.
        if (spUtils.isLiveRoomServiceDestroy) {
            val data = HashMap<String, String>()
            data.put("live_room_json", GsonUtils.serialize(liveRoom))
            RecordServiceHelper.startLiveRoomService(
                requireActivity(),
                "ON_RESUME",
                data
            )
        }
    }
}
