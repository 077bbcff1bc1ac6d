/*
 * Runs the talk-room screen of a live chat room. It inflates the layout, registers itself as the
 * listener of the child widgets, and copies room events from the base fragment into those widgets.
 * Most overrides call the superclass first and then update a widget, so the base class holds room
 * state such as liveRoom, user, mcInfo and currentSongLiveStream, while this class holds view
 * state. Seat lists from TalkRoomViewModel LiveData fill arrayChair, and that list decides whether
 * the local user gets the MC, live or no-one buttons and the microphone. Mic sessions, seat
 * changes and the unlucky-gift flow each lead to a live-room service action or a dialog, and
 * onViewCreated runs initTalkRoomViews before subscribeTalkRoomUI.
 */
package zalroria.zalrirex.ikarasdk.ui.mainComponent.chatroom

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.opensource.svgaplayer.SVGAImageView
import java.time.Instant
import kotlinx.coroutines.Job
import zalroria.zalrirex.ikarasdk.R
import app.constants.ResultCodes
import app.constants.RoomPermissions
import app.model.Comment
import app.model.GiftItem
import app.model.LiveRoom
import app.model.Song
import app.model.User
import app.model.RoomSeat as UserChair
import app.model.UserProfile
import app.model.UserSummary
import app.net.karaoke.rpc.request.LuckyGiftRequest
import app.ui.binding.FragmentTalkRoomNewBinding
import app.di.AppComponentHolder
import app.live.dialog.BlockUserDialog
import app.live.dialog.ConfirmDialog
import app.live.dialog.DownChairDialog
import app.live.dialog.UserConfirmDialog
import app.live.dialog.RoomActionDialog
import zalroria.zalrirex.ikarasdk.ui.mainComponent.chatroom.widget.ButtonView
import zalroria.zalrirex.ikarasdk.ui.mainComponent.chatroom.widget.HeartTalkRoomView
import zalroria.zalrirex.ikarasdk.ui.mainComponent.chatroom.widget.ListChairView
import zalroria.zalrirex.ikarasdk.ui.mainComponent.chatroom.widget.LuckyGiftView
import app.chatroom.viewmodel.ChatRoomFragment2
import app.chatroom.viewmodel.TalkRoomViewModel
import app.common.animation.AppUtils
import app.common.animation.DisplayUtils
import app.common.animation.RecordServiceHelper
import app.common.animation.SettingsStore
import app.common.animation.SystemBarUtils
import app.common.animation.longToast
import co.zalrirex.stream.GsonUtils
import zalroria.zalrirex.nativelib.record.ZalrirexRecorder

/**
 * Implements the chair list, button panel, lucky-gift and heart widget callbacks, so those widgets
 * report their clicks straight to this fragment.
 */
class TalkRoomNewFragment : ChatRoomFragment2(), ListChairView.ChairListener, ButtonView.ButtonListener,
    LuckyGiftView.LuckyGiftListener, HeartTalkRoomView.Listener {
    /**
     * The view model is scoped to this fragment and built by the inherited factory. Its
     * numberChair is the chair key of the local user that every mic call sends.
     */
    private val talkRoomViewModel: TalkRoomViewModel by viewModels { factory }
    lateinit var binding: FragmentTalkRoomNewBinding
    /**
     * Makes the layout listener size rlContent only once. onListenerHideKeyBoard sets it back to
     * false each time it installs the listener.
     */
    var isSetHeightScreen = false
    /**
     * Set true in handleAddChairSuccess and false in handleRemoveChairSuccess. The chair observer
     * shows the MC or live buttons and the micro for a seated user only while it is true.
     */
    var isConnectAnt = false
    /**
     * The per-second call check started by startMicMC. Only stopMicMC cancels it.
     */
    var checkCallWhenTalk: Job? = null
    /**
     * The last unlucky-gift user the observer reacted to. It starts as an empty UserSummary and
     * becomes null when the server reports no unlucky user.
     */
    var userUnLuckyGift: UserSummary? = UserSummary()
    /**
     * The User form of userUnLuckyGift, built by userUnluckyToUser and read by onClickUserBoomb.
     */
    var userLuckyBoomb: User? = null
    /**
     * Always shows the comment box. A named user is also stored as userReply and tagged in the
     * box; a user without a name only opens an empty box.
     */
    override fun tagComment(user: User) {
        super.tagComment(user)
        user.name?.let { name ->
            userReply = user
            binding.commentBoxView.visibility = View.VISIBLE
            binding.commentBoxView.tagComment(name)
        } ?: let {
            binding.commentBoxView.visibility = View.VISIBLE
            binding.commentBoxView.openCommentBox()
        }
    }

    /**
     * Starts the call watcher, reports the mic as on for the local user's chair key, and reports
     * the MC mic as well when the local user is the current MC.
     */
    override fun startMicMC() {
        super.startMicMC()
        checkCallWhenTalk()
        talkRoomViewModel.handleMic(true, liveRoom.id.toString(), talkRoomViewModel.numberChair)
        mcInfo?.let {
            if (it.facebookId == user.facebookId) {
                talkRoomViewModel.handleMicMc(true, liveRoom.id.toString())
            }
        }
    }

    /**
     * hàm này kiểm tra nếu như là đang gọi điện thoại thì tắt mic không cho nói chuyện nữa
     */
    private fun checkCallWhenTalk() {
        // On each tick, isAdded is checked first because requireActivity throws once the fragment
        // is detached. A detected call shows a message and switches the mic off.
        checkCallWhenTalk = AppUtils.startCoroutineTimer(0, 1000, {}) {
            if (isAdded) {
                if (AppUtils.isIncomingCall(requireActivity())) {
                    DisplayUtils.displayMessage(
                        requireActivity(),
                        getString(R.string.msg_error_phone_incomming_talk)
                    )
                    // stopMicMC cancels checkCallWhenTalk, so the watcher ends after the first
                    // call it detects.
                    stopMicMC()
                }
            }
        }
        checkCallWhenTalk?.start()
    }

    /**
     * Undoes startMicMC in the same order: it cancels the call watcher, reports the chair mic off,
     * and reports the MC mic off if the local user is the MC.
     */
    override fun stopMicMC() {
        super.stopMicMC()
        checkCallWhenTalk?.cancel()
        talkRoomViewModel.handleMic(false, liveRoom.id.toString(), talkRoomViewModel.numberChair)
        mcInfo?.let {
            if (it.facebookId == user.facebookId) {
                talkRoomViewModel.handleMicMc(false, liveRoom.id.toString())
            }
        }
    }

    /**
     * Returns the text after the last slash, for example "a/b/c.svga" gives "c.svga". A name
     * without a slash comes back unchanged.
     */
    private fun getNameFileUrl(nameFile: String): String {
        return nameFile.split("/").last()
    }

    /**
     * Sets the room id on the view model, fills the header, comment list and footer from liveRoom
     * and user, and then makes this fragment the listener of nine widgets.
     */
    private fun initTalkRoomViews() {
        talkRoomViewModel.setRoomId(liveRoom.id.toLong())
        binding.run {
            // Sizes rlContent and starts keyboard tracking before any widget receives data.
            onListenerHideKeyBoard()
            headerView.setHeaderData(liveRoom)
            listCommentView.setListCommentData(liveRoom, user)
            footerView.setFooterData(liveRoom)
            commentBoxView.setListener(this@TalkRoomNewFragment)
            footerView.setListener(this@TalkRoomNewFragment)
            headerView.setListener(this@TalkRoomNewFragment)
            listChairView.setListener(this@TalkRoomNewFragment)
            listCommentView.setListener(this@TalkRoomNewFragment)
            buttonView.setListener(this@TalkRoomNewFragment)
            luckyGiftView.setListener(this@TalkRoomNewFragment)
            giftFullScreenView.setListener(this@TalkRoomNewFragment)
            heartTalkRoomView.setListener(this@TalkRoomNewFragment)
        }
    }

    /**
     * Stores the kicked user in userByMcKick before the dialogs open. When the removal succeeds,
     * the remove observer finds it non-null and clears it instead of sending remove_chair, because
     * the MC is not the one leaving a chair. Removal only runs after both DownChairDialog and
     * RoomActionDialog are confirmed.
     */
    private fun mcForcedUserDown(numberChair: String, user: User) {
        userByMcKick = user
        DownChairDialog(requireActivity(), this.user, "DOWN") {
            RoomActionDialog(requireActivity(), user.name, "DOWNCHAIR") {
                talkRoomViewModel.removeUserChair(liveRoom.id.toString(), numberChair)
            }
        }
    }

    /**
     * rlContent first gets the full size that AppUtils.getSize reports. The global layout listener
     * then runs on every layout pass: on the first pass it fixes the content height, and on every
     * pass it checks whether the soft keyboard is open.
     */
    private fun onListenerHideKeyBoard() {
        val layoutParams = RelativeLayout.LayoutParams(
            AppUtils.getSize(requireActivity())!!.x,
            AppUtils.getSize(requireActivity())!!.y
        )
        binding.rlContent.layoutParams = layoutParams
        isSetHeightScreen = false
        binding.contentView.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            binding.contentView.getWindowVisibleDisplayFrame(r)
            val screenHeight = binding.contentView.rootView.height
            // r.bottom is the position above soft keypad or device button.
            // if keypad is shown, the r.bottom is smaller than that before.
            if (!isSetHeightScreen) {
                isSetHeightScreen = true
                // Root height minus nav bar and status bar, capped at the getSize height. For
                // example, root 2400, nav 100 and status 80 give 2220; with getSize y of 2200 the
                // cap applies and rlContent gets 2200, while with y of 2300 it gets 2220.
                val heightWillSet: Int =
                    binding.contentView.rootView.height - (SystemBarUtils.getNavBarHeight(requireActivity()) +
                        SystemBarUtils.getStatusBarHeight(
                            requireActivity()
                        ))
                if (heightWillSet > AppUtils.getSize(requireActivity())!!.y) {
                    val lp = RelativeLayout.LayoutParams(
                        AppUtils.getSize(requireActivity())!!.x,
                        AppUtils.getSize(requireActivity())!!.y
                    )
                    binding.rlContent.layoutParams = lp
                } else {
                    val lp = RelativeLayout.LayoutParams(AppUtils.getSize(requireActivity())!!.x, heightWillSet)
                    binding.rlContent.layoutParams = lp
                }
            }
            // For example, root height 2400 with r.bottom 1500 gives 900, which is above 360
            // (15%), so the keyboard counts as shown.
            val keypadHeight = screenHeight - r.bottom
            if (keypadHeight > screenHeight * 0.15) { // 0.15 ratio is perhaps enough to determine keypad height.
                isKeyboardShown = true
            } else {
                // Acts only on the shown-to-hidden change. Closing the keyboard therefore closes
                // the comment box once, and layout passes with no keyboard leave the box alone.
                if (isKeyboardShown) {
                    isKeyboardShown = false
                    binding.commentBoxView.visibility = View.GONE
                    binding.commentBoxView.hideCommentBox()
                }
            }
        }
    }

    override fun showGiftAnimation(giftChoose: GiftItem) {
        super.showGiftAnimation(giftChoose)
        binding.giftFullScreenView.showGiftAnimation(giftChoose)
    }

    override fun updateTotalGift(totalGift: String?) {
        super.updateTotalGift(totalGift)
        binding.headerView.setTotalGift(totalGift)
    }

    /**
     * When the MC seat empties and the previous MC matches the given facebookId, it sends
     * remove_chair, hides the micro and song button, and stops any running recording. If that MC
     * owns the current song it stops the live stream; otherwise it stops the mic. A new MC whose
     * id matches facebookId triggers add_chair, and the MC buttons always follow mcUser.
     */
    override fun loadMCData(mcUser: User?, facebookId: String?) {
        super.loadMCData(mcUser, facebookId)
        if (mcUser == null && lastMcInfo != null && lastMcInfo?.facebookId == facebookId) {
            RecordServiceHelper.startLiveRoomService(
                requireActivity(),
                "remove_chair",
                HashMap()
            )
            binding.footerView.showMicro(false)
            binding.buttonView.showButtonSelectSong(false)
            if (ZalrirexRecorder.isPlaying()) {
                if (currentSongLiveStream != null) {
                    if (currentSongLiveStream?.owner?.facebookId == facebookId) {
                        stopLiveStream(true, false)
                    } else {
                        stopMicMC()
                    }
                } else {
                    stopMicMC()
                }
            }
        }
        mcUser?.let {
            if (it.facebookId == facebookId) {
                RecordServiceHelper.startLiveRoomService(requireActivity(), "add_chair",
                        HashMap()
                    )
            }
            // Every non-null MC is remembered, so the empty-seat check above compares against the
            // most recent MC.
            lastMcInfo = it
        }
        binding.buttonView.showMC(mcUser)
    }

    /**
     * One dialog serves both directions. "PUSH" seats the local user at chairNumber. Any other
     * type frees that chair and also stops the live stream when the local user owns the current
     * song.
     */
    private fun showDownChairDialog(chairType: String, chairNumber: String) {
        DownChairDialog(requireActivity(), user, chairType) {
            if (chairType == "PUSH") {
                talkRoomViewModel.addUserChair(user, liveRoom, chairNumber)
            } else {
                talkRoomViewModel.removeUserChair(liveRoom.id.toString(), chairNumber)
                val singer: User? = currentSongLiveStream?.owner
                if (singer?.facebookId.equals(user.facebookId)) {
                    stopLive()
                }
            }
        }
    }

    /**
     * Instant.now needs API 26, which this lint suppression covers.
     */
    @SuppressLint("NewApi")
    private fun subscribeTalkRoomUI() {
        // On OK the live-room service gets add_chair; on FAILED the server message is shown.
        talkRoomViewModel.addUserChairObservable.observe(viewLifecycleOwner) {
            if (ResultCodes.FAILED == it.status) {
                DisplayUtils.displayMessage(requireActivity(), it.message)
            }
            if (ResultCodes.OK == it.status) {
                RecordServiceHelper.startLiveRoomService(requireActivity(), "add_chair",
                        HashMap()
                    )
            }
        }
        talkRoomViewModel.removeUserChairObservable.observe(viewLifecycleOwner) {
            if (ResultCodes.FAILED == it.status) {
                DisplayUtils.displayMessage(requireActivity(), it.message)
            }
            if (ResultCodes.OK == it.status) {
                // A null userByMcKick means the local user asked for the removal, so the service
                // gets remove_chair. After an MC kick the marker is only cleared.
                if (userByMcKick == null) {
                    RecordServiceHelper.startLiveRoomService(
                        requireActivity(),
                        "remove_chair",
                        HashMap()
                    )
                } else {
                    userByMcKick = null
                }
            }
        }
        talkRoomViewModel.getChairObserve.observe(
            viewLifecycleOwner
        ) {
            handleNetworkResult(it, {
                // arrayChair is replaced whole by each server list. Index i is chair key "chair"
                // plus (i + 1).
                arrayChair = it.data as MutableList<UserChair>
                currentSongLiveStream?.let {
                    binding.listChairView.setIdLive(currentSongLiveStream?.owner?.facebookId)
                }
                binding.listChairView.setDataUserChair(arrayChair)
                var position = arrayChair.indexOfFirst {
                    it.user?.facebookId == user.facebookId
                }
                // Chair keys are 1-based. Index 2 gives "chair3", while an unseated user (index
                // -1) gets "chair0".
                talkRoomViewModel.numberChair = "chair" + (position + 1)
                // A seated user gets the live UI only when recording is active, a song exists and
                // they own it; otherwise they get the MC UI, and both need isConnectAnt. An
                // unseated user who is not the MC gets the no-one UI, and an unseated MC keeps the
                // current buttons.
                if (position >= 0) {
                    if (isConnectAnt) {
                        if (ZalrirexRecorder.isPlaying() && currentSongLiveStream != null &&
                            currentSongLiveStream?.owner?.facebookId == user.facebookId
                            ) {
                                binding.buttonView.setLiveUI()
                            } else {
                                binding.buttonView.setMcUI()
                            }
                        binding.footerView.showMicro(true)
                    }
                } else {
                    if (mcInfo?.facebookId != user.facebookId) {
                        binding.buttonView.setNoOneUI()
                        binding.footerView.showMicro(false)
                    }
                }
                // The heart view is rebuilt from the same chair list on every update.
                binding.heartTalkRoomView.setCoupleHeart(arrayChair)
            }, onError = {})
        }

        talkRoomViewModel.getUnLuckyObserve.observe(
            viewLifecycleOwner
        ) {
            handleNetworkResult(it, {
                it.data?.let { unluckyUser ->
                    if (userUnLuckyGift?.userId != unluckyUser.userId) {
                        userUnLuckyGift = unluckyUser
                        userUnluckyToUser(unluckyUser)
                        var isCountDownFinish = false
                        unluckyUser.dateTime?.let { dateTime ->
                            val second = Math.abs(Instant.now().toEpochMilli() - dateTime) / 1000
                            if (second <= 2L) {
                                isCountDownFinish = true
                                // Only the target user sees the bomb dialog, and any open
                                // lucky-gift dialog is dismissed first.
                                if (user.facebookId == unluckyUser.userId) {
                                    userGiveLuckyGiftDialog?.dismiss()
                                    notiBombDialog(userUnLuckyGift!!)
                                }
                            }
                        }
                        binding.luckyGiftView.updateUnluckyGift(unluckyUser, true, isCountDownFinish)
                    }
                } ?: let {
                    userLuckyBoomb = null
                    userUnLuckyGift = null
                    binding.luckyGiftView.updateUnluckyGift(UserSummary(), false, false)
                }
            }, onError = {})
        }
    }

    override fun updateUserOnline(arrayUser: List<User>) {
        super.updateUserOnline(arrayUser)
        // The same online list feeds both the header and the comment box.
        binding.headerView.setDataUserOnline(arrayUser)
        binding.commentBoxView.setDataUserOnline(arrayUser)
    }

    override fun updateArrayComment(arrayString: String) {
        super.updateArrayComment(arrayString)
        binding.listCommentView.setDataComment(arrayString)
    }

    override fun updateArrayGift(arrayString: String) {
        super.updateArrayGift(arrayString)
        // Gift events arrive as a JSON array and are parsed into Comment objects for the
        // full-screen view. Comments, by contrast, go to the list view as raw strings.
        binding.giftFullScreenView.setData(
            GsonUtils.deserializeArrayList(
                arrayString,
                Comment::class.java
            )
        )
    }

    override fun updateRoomName(roomName: String?) {
        super.updateRoomName(roomName)
        binding.headerView.setRoomName(roomName)
    }

    override fun updateLuckyGift(isLuckyGift: Boolean) {
        super.updateLuckyGift(isLuckyGift)
        binding.luckyGiftView.updateLuckyGift(isLuckyGift)
    }

    override fun updateCurrentPositionAndProgressBar(position: String?, process: Int?) {
        super.updateCurrentPositionAndProgressBar(position, process)
        binding.headerView.setCurrentPosition(position)
        binding.footerView.updateCurrentPositionAndProgressBar(process)
    }

    /**
     * Returns the screen to the no-singer state. It clears the live id so no chair is marked as
     * singing, restores the MC mic icon from isMcTurnOn, and collapses the video area to zero
     * height.
     */
    override fun setNoOneShowTime(liveRoom: LiveRoom) {
        super.setNoOneShowTime(liveRoom)
        binding.run {
            listChairView.setIdLive("")
            listChairView.setDataUserChair(arrayChair)
            headerView.setNoOneShowTime(liveRoom)
            footerView.setStopLiveUI()
            buttonView.showButtonEffect(false)
            buttonView.showAnimation(false)
            buttonView.turnOnMicro(isMcTurnOn)
            luckyGiftView.updateLuckyGiftView(true)
            mainUserLiveView.setStopLiveUI()
            val lnParams =
                LinearLayout.LayoutParams(AppUtils.getSize(requireActivity())!!.x, 0)
            lnMainUserLive.visibility = View.GONE
            mainUserLiveView.layoutParams = lnParams
            mainUserLiveViewBehind.layoutParams = lnParams
        }
    }

    override fun handleMCRemoveMyChair() {
        super.handleMCRemoveMyChair()
        // Sends remove_chair itself, because the MC's removal does not pass through this
        // fragment's own removeUserChair call.
        RecordServiceHelper.startLiveRoomService(requireActivity(), "remove_chair", HashMap())
        binding.buttonView.setNoOneUI()
        binding.footerView.showMicro(false)
    }

    override fun handleAddChairSuccess() {
        super.handleAddChairSuccess()
        isConnectAnt = true
        binding.buttonView.setMcUI()
        binding.footerView.showMicro(true)
    }

    /**
     * Also stops the MC mic when the local user is the MC.
     */
    override fun handleRemoveChairSuccess() {
        super.handleRemoveChairSuccess()
        isConnectAnt = false
        binding.buttonView.setNoOneUI()
        binding.footerView.showMicro(false)
        if (mcInfo?.facebookId == user.facebookId) {
            stopMicMC()
        }
    }

    override fun handleShowComment() {
        super.handleShowComment()
        binding.commentBoxView.visibility = View.VISIBLE
        binding.commentBoxView.showCommentBox()
    }

    /**
     * Frees the local user's seat by its key, for example index 0 gives "chair1". An unseated user
     * causes no request.
     */
    override fun handleStreamAntRemoved() {
        super.handleStreamAntRemoved()
        var position = arrayChair.indexOfFirst {
            it.user?.facebookId == user.facebookId
        }
        if (position >= 0) {
            talkRoomViewModel.removeUserChair(liveRoom.id.toString(), "chair" + (position + 1))
        }
    }

    override fun showFrameAvatarUser(viewPng: ImageView, viewSvg: SVGAImageView, user: User) {
        AppUtils.loadAnimationFile(
            requireActivity(),
            user.facebookId,
            user.frameUrl,
            viewPng,
            viewSvg,
            false
        ) { }
    }

    /**
     * With no current MC, only the user who was the last MC updates the mic icons. With an MC
     * present, every user's icons follow. isMcTurnOn is always stored so that setNoOneShowTime can
     * restore the icon.
     */
    override fun onOffMicMc(isTurnOn: Boolean) {
        super.onOffMicMc(isTurnOn)
        if (mcInfo == null) {
            if (lastMcInfo != null && lastMcInfo?.facebookId == user.facebookId) {
                binding.footerView.turnOnMicro(isTurnOn)
                binding.buttonView.turnOnMicro(isTurnOn)
            }
        } else {
            binding.footerView.turnOnMicro(isTurnOn)
            binding.buttonView.turnOnMicro(isTurnOn)
        }
        isMcTurnOn = isTurnOn
    }

    override fun addComment(commentString: String) {
        super.addComment(commentString)
        binding.listCommentView.addComment(commentString)
    }

    override fun removeComment(commentString: String) {
        super.removeComment(commentString)
        binding.listCommentView.removeComment(commentString)
    }

    override fun updateComment(commentString: String, indexArray: Int) {
        super.updateComment(commentString, indexArray)
        binding.listCommentView.updateComment(commentString, indexArray)
    }

    override fun startLiveStream(value: Song) {
        super.startLiveStream(value)
        binding.run {
            // Only the song owner has the lucky-gift, chair and heart views collapsed; stopLive
            // expands them again.
            if (user.facebookId == currentSongLiveStream?.owner?.facebookId) {
                binding.luckyGiftView.updateLuckyGiftView(false)
                listChairView.changeViewChair(false)
                heartTalkRoomView.changeViewHeart(false)
            }
            // Any mic session is stopped before the live UI replaces it.
            if (ZalrirexRecorder.isPlaying()) {
                stopMicMC()
            }
            lnMainUserLive.visibility = View.VISIBLE
            footerView.setLiveUI(value)
            buttonView.setLiveUI()
            mainUserLiveView.setLiveUI()
            // The video area is 16:9 across the screen width, using integer division. A width of
            // 1080 gives 9720 / 16 = 607.
            val lnParams =
                LinearLayout.LayoutParams(AppUtils.getSize(requireActivity())!!.x, AppUtils.getSize(
                    requireActivity()
                )!!.x * 9 / 16)
            mainUserLiveView.layoutParams = lnParams
            mainUserLiveViewBehind.layoutParams = lnParams
        }
    }

    override fun setValueOtherUserLive(song: Song) {
        super.setValueOtherUserLive(song)
        binding.run {
            headerView.setLiveUI(song)
            currentSongLiveStream?.let {
                listChairView.setIdLive(currentSongLiveStream?.owner?.facebookId)
                listChairView.setDataUserChair(arrayChair)
                // The button animation runs only when the singer is the current MC.
                if (currentSongLiveStream!!.owner!!.facebookId == mcInfo?.facebookId) {
                    buttonView.showAnimation(true)
                }
            }
        }
    }

    /**
     * Restores the song button, micro, chairs and heart that startLiveStream hid for the owner.
     */
    override fun stopLive() {
        super.stopLive()
        binding.run {
            buttonView.showButtonSelectSong(true)
            binding.footerView.showMicro(true)
            binding.listChairView.changeViewChair(true)
            binding.heartTalkRoomView.changeViewHeart(true)
        }
    }

    /**
     * A seated user or the MC who is recording must first confirm stopping. With a current song
     * the prompt stops the live stream, otherwise it stops the mic, and back then returns without
     * the exit dialog. Every other case opens the exit dialog.
     */
    override fun onBackClick() {
        super.onBackClick()
        var isUserSing = false
        binding.listChairView.arrayUserChair.forEach {
            if (it.user?.facebookId == user.facebookId) {
                isUserSing = true
                return@forEach
            }
        }
        if (isUserSing) {
            if (ZalrirexRecorder.isPlaying()) {
                if (currentSongLiveStream != null) {
                    ConfirmDialog(
                        requireContext(),
                        getString(R.string.room_stop_sing),
                        { stopLiveStream(true, false) }
                    ) {
                    }
                    return
                } else {
                    ConfirmDialog(
                        requireContext(),
                        getString(R.string.room_stop_mc),
                        { stopMicMC() }
                    ) {
                    }
                    return
                }
            }
        } else {
            mcInfo?.let {
                if (it.facebookId == user.facebookId) {
                    if (ZalrirexRecorder.isPlaying()) {
                        if (currentSongLiveStream != null) {
                            ConfirmDialog(
                                requireContext(),
                                getString(R.string.room_stop_sing),
                                { stopLiveStream(true, false) },
                                {}
                            )
                            return
                        } else {
                            ConfirmDialog(
                                requireContext(),
                                getString(R.string.room_stop_mc),
                                { stopMicMC() },
                                {}
                            )
                            return
                        }
                    }
                }
            }
        }
        openExitRoomDialog()
    }

    override fun onOffMic(isTurnOn: Boolean) {
        super.onOffMic(isTurnOn)
        binding.footerView.turnOnMicro(isTurnOn)
    }

    /**
     * Rules are checked in this order. Tapping one's own chair offers to step down. An empty chair
     * is refused to the MC and to anyone already seated. An occupied chair lets the MC kick its
     * user and shows anyone else that user's info. Only an empty chair tapped by an unseated
     * non-MC offers to sit.
     */
    override fun onUserChairClick(position: Int, chairNumber: String, userChair: UserChair) {
        if (userChair.user?.facebookId == user.facebookId) {
            showDownChairDialog("DOWN", chairNumber)
            return
        }
        var isChair = false
        binding.listChairView.arrayUserChair.forEach {
            if (it.user?.facebookId == user.facebookId) {
                isChair = true
            }
        }
        val hasUser = userChair.user != null
        if (!hasUser && mcInfo?.facebookId == user.facebookId) {
            longToast(R.string.please_off_chair)
            return
        }
        if (isChair && !hasUser) {
            longToast(R.string.please_off_chair)
            return
        }
        userChair.user?.let {
            if (user.facebookId == mcInfo?.facebookId) {
                mcForcedUserDown(chairNumber, it)
            } else {
                showInfoUser(it)
            }
            return
        }
        showDownChairDialog("PUSH", chairNumber)
    }

    override fun updateCommentComboGift(comment: Comment) {
        super.updateCommentComboGift(comment)
        binding.giftFullScreenView.setCombo(comment)
    }

    /**
     * The bomb target reopens their own bomb dialog. The MC can block the target after two
     * confirmations, and anyone else sees the target's info. Nothing happens while userLuckyBoomb
     * is null.
     */
    override fun onClickUserBoomb() {
        if (userLuckyBoomb != null) {
            if (user.facebookId == userLuckyBoomb?.facebookId) {
                userUnLuckyGift?.let {
                    notiBombDialog(it)
                }
            } else {
                if (user.facebookId == mcInfo?.facebookId) {
                    BlockUserDialog(requireActivity(), user) {
                        RoomActionDialog(requireActivity(), userLuckyBoomb!!.name, "BLOCK") {
                            val item = arrayUser.firstOrNull { it.facebookId == userLuckyBoomb!!.facebookId }
                            // A user found in arrayUser with OWNER permission is refused and
                            // nothing is sent.
                            if (item?.roomUserType == RoomPermissions.OWNER) {
                                longToast(getString(R.string.owner_cannot_be_blocked))
                                return@RoomActionDialog
                            }
                            // The observer is attached before setBlockUser is sent. On the
                            // response it hides progress, removes the blocked user from the online
                            // list and refreshes both online views.
                            viewModel.setBlockUserObservable.observe(viewLifecycleOwner) {
                                (requireActivity() as ChatRoomActivity).hideProgress()
                                longToast(it.message)
                                item?.let { online -> arrayUser.remove(online) }
                                updateUserOnline(arrayUser)
                            }
                            viewModel.setBlockUser(liveRoom.id.toString(), userLuckyBoomb!!.facebookId)
                            talkRoomViewModel.removeUnluckyUser(liveRoom.id.toString())
                        }
                    }
                } else {
                    userLuckyBoomb?.let {
                        getInfoUser(it)
                    }
                }
            }
        }
    }

    /**
     * Copies the summary into a User and maps userId to facebookId, so that facebookId comparisons
     * elsewhere match the unlucky user.
     */
    private fun userUnluckyToUser(userUnlucky: UserSummary) {
        val user = User()
        user.uid = userUnlucky.uid
        user.facebookId = userUnlucky.userId
        user.name = userUnlucky.userName
        user.profileImageLink = userUnlucky.profileImageLink
        user.gender = userUnlucky.gender
        user.level = userUnlucky.level
        userLuckyBoomb = user
    }
    /**
     * On confirm, sends a lucky-gift request built from the device settings in spUtils. The target
     * is liveRoom.liveRoomId and the gift id is LIXIMAYRUI.
     */
    fun notiBombDialog(userUnlucky: UserSummary) {
        UserConfirmDialog(requireActivity(), userUnlucky) {
            viewModel.sendLuckyGift(
                LuckyGiftRequest().apply {
                    userId = spUtils.deviceId
                    platform = spUtils.platform
                    language = spUtils.language
                    packageName = spUtils.packageName
                    targetId = liveRoom.liveRoomId
                    luckyGiftId = LIXIMAYRUI
                }
            )
        }
    }

    /**
     * Read from AppComponentHolder when the fragment is constructed, which happens before onAttach
     * calls inject.
     */
    private var spUtils: SettingsStore = AppComponentHolder.appComponent.spUtils

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AppComponentHolder.appComponent.inject(this)
    }

    companion object {
        /**
         * A mutable companion value shared by every instance; notiBombDialog reads it at send
         * time.
         */
        var LIXIMAYRUI = "LIXIMAYRUI"
    }
    /**
     * The last chair list from the server. setNoOneShowTime, handleStreamAntRemoved and
     * handleCheckChairNetworkError read it between updates.
     */
    var arrayChair: MutableList<UserChair> = arrayListOf()
    var isMcTurnOn = false
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // binding is lateinit, so any widget call that runs before this line throws.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_talk_room_new, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The views and listeners are set up before the observers start, because the observers
        // write into these widgets.
        initTalkRoomViews()
        subscribeTalkRoomUI()
    }

    override fun removeCombo() {
        super.removeCombo()
        binding.giftFullScreenView.removeRunable()
    }

    override fun handleIntoRoom(data: UserProfile) {
        super.handleIntoRoom(data)
        binding.giftFullScreenView.setDataEntry(data)
    }

    override fun handleYoutubeMp4Play() {
        super.handleYoutubeMp4Play()
        binding.mainUserLiveView.addViewYoutube()
    }

    override fun handleYoutubeMp4Link(mp4link: String?) {
        super.handleYoutubeMp4Link(mp4link)
        // The beat link is prepared into the player view inside mainUserLiveView; a null link is
        // passed through as is.
        playLinkBeat.prepareUrl(mp4link, binding.mainUserLiveView.getExoView())
    }

    override fun handleCheckChairNetworkError(facebookId: String) {
        super.handleCheckChairNetworkError(facebookId)
        // Marks the chair of the user with the given facebookId; an unseated user changes nothing.
        val position = arrayChair.indexOfFirst {
            it.user?.facebookId == facebookId
        }
        if (position >= 0) {
            binding.listChairView.setChairNetworkError(position)
        }
    }
}
