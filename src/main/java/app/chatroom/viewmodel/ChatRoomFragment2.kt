/*
 * Runs a live room screen as a fragment whose subclasses draw the data: onCreate takes the room
 * and user from the hosting ChatRoomActivity, and onViewCreated registers a broadcast receiver,
 * asks the server to add the user and starts LiveRoomService. The first add-user result subscribes
 * the fragment to the ViewModel's LiveData, each routed through handleNetworkResult to a success
 * and an error handler. Service broadcasts are decoded from JSON in the receiver and passed to
 * open hooks, most of which do nothing here. The nested classes and objects are the callbacks that
 * dialogs and results use, several sharing the fragment's user list and flags.
 */
package app.chatroom.viewmodel

import app.constants.RoomPermissions
import app.data.firebase.ApiState
import app.data.firebase.Resource
import app.live.dialog.LuckyGiftDialog
import app.model.LatencyInfo
import app.model.LuckyGiftLog
import app.model.User
import app.model.data.GiftResponse
import app.model.data.LuckyGiftHistory
import app.model.data.LuckyGiftsResponse
import app.model.data.ResponseBase
import app.model.data.StreamConfig
import app.net.karaoke.rpc.request.BaseRequest
import app.net.karaoke.rpc.request.LuckyGiftGiveRequest
import app.net.karaoke.rpc.request.LuckyGiftRequest
import app.res.StringRes
import zalroria.zalrirex.ikarasdk.ui.mainComponent.chatroom.ChatRoomActivity
import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.chatroom.gift.GiftDialog
import app.common.animation.DisplayUtils
import app.common.animation.RecordServiceHelper
import app.inject.factory.group3.LuckyGiftDialog as RoomLuckyGiftDialog
import app.live.dialog.ConfirmDialog
import app.live.dialog.RoomActionDialog
import app.live.dialog.RoomMoreDialog
import app.live.dialog.SoundEffectDialog
import app.live.dialog.TotalGiftDialog
import app.live.dialog.UserInfoDialog
import app.media.player.VideoPlayer
import app.model.Comment
import app.model.GiftItem
import app.model.LiveRoom
import app.model.Song
import app.model.UserProfile
import app.model.data.ChatRoomInfo
import app.res.KaraokeSdk
import app.room.dialog.CoverDialog
import app.room.dialog.ExitDialog
import app.room.dialog.RoomBulletinDialog
import app.room.dialog.UserListDialog
import app.zalrirex.sdk.R
import com.karumi.dexter.Dexter
import javax.inject.Inject
import zalroria.zalrirex.ikarasdk.ui.mainComponent.chatroom.widget.CommentBoxView
import zalroria.zalrirex.ikarasdk.ui.mainComponent.chatroom.widget.FooterView
import zalroria.zalrirex.ikarasdk.ui.mainComponent.chatroom.widget.GiftFullScreenView
import zalroria.zalrirex.ikarasdk.ui.mainComponent.chatroom.widget.HeaderView
import zalroria.zalrirex.ikarasdk.ui.mainComponent.chatroom.widget.ListCommentView
import zalroria.zalrirex.ikarasdk.ui.mainComponent.chatroom.widget.OtherUserLiveView
import zalroria.zalrirex.ikarasdk.ui.service.LiveRoomService
import co.zalrirex.stream.GsonUtils

/**
 * The room screen that the karaoke room (ChatRoomFragment) and the talk room (TalkRoomNewFragment)
 * share. It reads the room and the user from ChatRoomActivity, joins the room through
 * LiveRoomService, turns the service's broadcasts into the hooks below, observes the room data of
 * LiveRoomViewModel and opens the room dialogs. Subclasses override the hooks to draw the data.
 */
open class ChatRoomFragment2 : Fragment(), FooterView.FooterListener, HeaderView.Listener,
    CommentBoxView.CommentListener, ListCommentView.ListCommentListener, GiftFullScreenView.GiftListener,
    OtherUserLiveView.Listener {

    /**
     * The lazy viewModel reads this on first use, so it must be set before onViewCreated first
     * touches viewModel; reading it earlier throws because it is lateinit.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Built once, on first access, by the lazy delegate; every later read returns the same
     * instance, which the provider takes from the store for LiveRoomViewModel.
     */
    val viewModel: LiveRoomViewModel by lazy {
        ViewModelProvider(ViewModelStoreProvider(FragmentOwnerProvider(this))(), factory).get(LiveRoomViewModel::class.java)
    }

    /**
     * A getter, not a copy: each read goes through viewModel, so the first read of spUtils also
     * creates the ViewModel.
     */
    private val spUtils get() = viewModel.spUtils

    /**
     * Set in onCreate from the activity; onViewCreated and every handler read it, so it must not
     * be touched before onCreate.
     */
    lateinit var liveRoom: LiveRoom
    lateinit var user: User
    /**
     * Replaced wholesale when a FIREBASE_UPDATE_USER broadcast arrives; the block and admin
     * consumers edit it in place and then push it to updateUserOnline.
     */
    var arrayUser = ArrayList<User>()
    /**
     * Reordered in place by sortTopGift before it goes to addAllTopGift.
     */
    var arrayTopUsersGift = ArrayList<User>()
    /**
     * onMCClick reads it: null means the MC seat is free, so a tap asks the server to add this
     * user as MC.
     */
    var mcInfo: User? = null
    var lastMcInfo: User? = null
    /**
     * Set by onShowTime and startLiveStream, cleared by onShowTime and setNoOneShowTime;
     * stopLiveStream sends it to the server and the gift dialog receives it, so it may be null in
     * both places.
     */
    var currentSongLiveStream: Song? = null
    var userSingInfo: User? = null
    /**
     * The user a new comment replies to; sendComment reads it once and then clears it, and
     * removeTagUser clears it without sending.
     */
    var userReply: User? = null
    var userByMcKick: User? = null
    var commentEntryEffect: Comment? = null
    var lastInvite: Comment? = null
    var isKeyboardShown = false
    /**
     * Set by onLuckyGift just before the request and cleared by RandomGiftConsumer, so only a
     * result this user asked for opens the lucky gift dialog.
     */
    var isOpenLucky = false
    var isIntoRoom = true
    /**
     * Set true by getInfoUser right before the info request.
     */
    var checkInfoUser = false
    /**
     * Set true with userSingInfo before the singer's info is requested, by showRippleUser and
     * setValueOtherUserLive.
     */
    var checkVipUser = false
    /**
     * Kept in step by onOffMic; onMic uses it to choose between stopping and starting the
     * microphone.
     */
    var isMicOn = false
    /**
     * Makes subscribeRoom run once per view. It is reset in onViewCreated because observers bound
     * to an earlier viewLifecycleOwner are gone once that view is destroyed, so a recreated view
     * has to subscribe again.
     */
    private var isJoined = false
    /**
     * Created on first access only, which needs the fragment attached because requireContext
     * throws otherwise.
     */
    val playLinkBeat by lazy { VideoPlayer(requireContext()) }

    /**
     * The dialogs are kept in fields so result handlers can reach them later: updateUserOnline
     * refreshes userRoomDialog, and the lucky gift consumers fill userGiveLuckyGiftDialog. A field
     * stays null until its dialog is opened.
     */
    var expiredDialog: ConfirmDialog? = null
    var coverRoomDialog: CoverDialog? = null
    var topUserInRoomDialog: TotalGiftDialog? = null
    var giftRoomDialog: GiftDialog? = null
    var luckyGiftDialog: RoomLuckyGiftDialog? = null
    var userRoomDialog: UserListDialog? = null
    var userDialog: UserInfoDialog? = null
    var userGiveLuckyGiftDialog: LuckyGiftDialog? = null

    /**
     * Anything but exactly "TALK" counts as a karaoke room; the comparison is case-sensitive.
     */
    fun isKaraRoom() = liveRoom.kind != "TALK"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if the fragment sits in any other activity; room and user must be copied
        // here, before onViewCreated reads them.
        val activity = requireActivity() as ChatRoomActivity
        liveRoom = activity.liveRoom
        user = activity.user
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The room's data is observed once the server has taken the user in (and made the room).
        isJoined = false
        // Observed before addUserOnline is called below, so the join result reaches onRoomJoined,
        // which opens the rest of the subscriptions.
        viewModel.addUserOnlineObservable.observe(viewLifecycleOwner) { info -> onRoomJoined(info) }
        // Registered with every new view and unregistered in onDestroyView, so each registration
        // has a matching removal; RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out.
        // ROOM_ACTIONS must list every action onReceive handles.
        requireContext().registerReceiver(
            roomReceiver,
            IntentFilter().apply { ROOM_ACTIONS.forEach { addAction(it) } },
            Context.RECEIVER_NOT_EXPORTED
        )
        // The room id is set first; the latency request and the join request that follow both
        // belong to this room.
        viewModel.setRoomId(liveRoom.id)
        viewModel.getAndroidLatency(requireContext())
        viewModel.addUserOnline(user, liveRoom)
        // Built from the current user's name, picture and id ahead of the entry-effect request
        // sent next.
        commentEntryEffect = Comment().apply {
            userName = user.name
            userProfile = user.profileImageLink
            userId = user.facebookId
        }
        viewModel.setRoomEntryEffectRequest(liveRoom.id.toString(), user.facebookId)
        // The service gets user and room as JSON strings together with the activity's current play
        // id, and sets up its player from them.
        RecordServiceHelper.startLiveRoomService(
            requireActivity(), LiveRoomService.INIT_LIVESTREAM_PLAYER, hashMapOf(
                LiveRoomService.USER to GsonUtils.serialize(user),
                LiveRoomService.LIVE_ROOM to GsonUtils.serialize(liveRoom),
                LiveRoomService.CURRENT_LIVE_ROOM_PLAY_ID to (requireActivity() as ChatRoomActivity).currentLiveRoomPlayId
            )
        )
        KaraokeSdk.karaokeSDKChatRoomListener.onStart()
    }

    override fun onDestroyView() {
        // Must match the registration in onViewCreated: unregistering a receiver that is not
        // registered throws, and leaving it registered keeps the fragment reachable from the
        // context.
        requireContext().unregisterReceiver(roomReceiver)
        super.onDestroyView()
    }

    /**
     * Pairs each room LiveData with a success and an error handler through handleNetworkResult, so
     * loading and empty states are ignored. The consumers built without this are inner classes
     * that reach the fragment on their own.
     */
    private fun subscribeRoom() {
        val owner = viewLifecycleOwner
        viewModel.roomNameObserve.observe(owner) { handleNetworkResult(it, RoomNameLoadedHandler(this), RoomNameErrorHandler) }
        viewModel.roomMCInfoObserve.observe(owner) { handleNetworkResult(it, McInfoLoadedHandler(this), McInfoErrorHandler) }
        viewModel.roomBulletinObserve.observe(owner) { handleNetworkResult(it, BulletinLoadedHandler(this), BulletinErrorHandler) }
        viewModel.roomIsLuckyGiftObserve.observe(owner) { handleNetworkResult(it, LuckyGiftLoadedHandler(this), LuckyGiftErrorHandler) }
        viewModel.roomIsMCObserve.observe(owner) { handleNetworkResult(it, OnOffMicLoadedHandler(this), OnOffMicErrorHandler) }
        viewModel.topUsersGiftLiveObserve.observe(owner) { handleNetworkResult(it, TopUsersGiftObserver(this), EmptyTopUsersGiftHandler) }
        viewModel.totalGiftScoreUser.observe(owner) { handleNetworkResult(it, SongScoreResult(this), SongScoreError) }
        viewModel.getListSongsObserve.observe(owner) { handleNetworkResult(it, SongCountResult(this), SongCountError) }
        viewModel.infoUserObserve.observe(owner) { handleNetworkResult(it, UserInfoResult(this), UserInfoError) }
        viewModel.roomEntryEffectObserve.observe(owner) { handleNetworkResult(it, CommentEntryEffectHandler(this), EmptyCommentEntryHandler) }
        viewModel.topUserInLiveRoomDayRequestObserver.observe(owner) { handleNetworkResult(it, TopUserDayResult(this), TopUserDayError) }
        viewModel.topUserInLiveRoomWeekRequestObserver.observe(owner) { handleNetworkResult(it, TopUserWeekResult(this), TopUserWeekError) }
        viewModel.topUserInLiveRoomMonthRequestObserver.observe(owner) { handleNetworkResult(it, TopUserMonthResult(this), TopUserMonthError) }
        viewModel.getFriendsStatusInfoUserObserver.observe(owner) { handleNetworkResult(it, InfoFriendStatusResult(this), InfoFriendStatusError) }
        viewModel.getFriendsStatusRequestLuckyGiftObserver.observe(owner) { handleNetworkResult(it, FriendStatusResult(this), FriendStatusError) }
        viewModel.renewLiveRoomRequestObserver.observe(owner) { handleNetworkResult(it, RenewRoomResultHandler(this), RenewErrorHandler) }
        viewModel.allGiftsRequestObserver.observe(owner) { handleNetworkResult(it, AllGiftsResultHandler(this), EmptyAllGiftsFailureHandler) }
        viewModel.sendGiftInLiveRoomRequestObserver.observe(owner) { handleNetworkResult(it, SendGiftInRoomResultHandler(this), SendGiftInRoomFailureHandler(this)) }
        viewModel.getAllLuckyGiftsRequestObserver.observe(owner) { handleNetworkResult(it, LuckyGiftResultHandler(this), EmptyLuckyGiftHandler) }
        viewModel.sendLuckyGiftRequestObserver.observe(owner) { handleNetworkResult(it, GiftPurchaseResultHandler(this), EmptyGiftPurchaseFailureHandler) }
        viewModel.allLuckyGiftsGaveRequestObserver.observe(owner) { handleNetworkResult(it, RandomGiftConsumer(), IgnoreRandomGiftConsumer) }
        viewModel.takeLuckyGiftRequestObserver.observe(owner) { handleNetworkResult(it, GiftDetailConsumer(), IgnoreGiftDetailConsumer) }
        viewModel.getLuckyGiftsHistoryRequestObserver.observe(owner) { handleNetworkResult(it, GiftAdapterConsumer(), IgnoreGiftListConsumer) }
        viewModel.getAndroidLatencyRequestObserver.observe(owner) { handleNetworkResult(it, LatencySettingsConsumer(), IgnoreLatencyConsumer) }
        viewModel.inviteJoinFamilyRequestObserver.observe(owner) { handleNetworkResult(it, DisplayMessageLoadedHandler(this), DisplayMessageErrorHandler) }
        // These three handlers observe the raw value directly, not through handleNetworkResult, so
        // they decide for themselves what to do with each state.
        viewModel.addFriendRequestObserver.observe(owner, ShowMessageOnSuccessHandler(this))
        viewModel.removeFriendRequestObserver.observe(owner, ShowMessageOnSuccessHandler(this))
        viewModel.unblockNickRequestObserver.observe(owner, ShowMessageOnSuccessHandler(this))
    }

    /**
     * An expired room is covered and asks the owner to renew it (paid from the wallet); anyone
     * else may only leave.
     */
    private fun onRoomJoined(info: ChatRoomInfo) {
        // Subscribing is checked before the flag is set, so a second join result for the same view
        // does not add a second set of observers.
        if (!isJoined) subscribeRoom()
        isJoined = true
        // The server's role replaces the local one only when it sends one; a null leaves
        // user.roomUserType as it was.
        info.roomUserType?.let { user.roomUserType = it }
        // isJoined is already true at this point, so an expired room still has its data observed
        // behind the cover.
        if (info.roomIsExpired) {
            coverRoomDialog = CoverDialog(requireContext(), isKaraRoom()).apply { showDialog() }
            // The flag passed in is true only when the server reports the user as OWNER; the two
            // actions receive the join info and the fragment.
            expiredDialog = ConfirmDialog(
                requireContext(),
                getString(R.string.room_expired_renew),
                info.roomUserType == RoomPermissions.OWNER,
                RenewRoomAction(info, this),
                LeaveRoomAction(info, this)
            )
        }
    }

    /**
     * Dispatches on the Resource subtype; each callback defaults to doing nothing, so a caller
     * passes only the states it cares about. For example, a Resource.Loading given to a call with
     * only onSuccess and onError does nothing.
     */
    fun <T> handleNetworkResult(
        result: Resource<T>,
        onSuccess: (Resource.Success<T>) -> Unit = {},
        onError: (Resource.Error<T>) -> Unit = {},
        onLoading: (Resource.Loading<T>) -> Unit = {},
        onEmpty: () -> Unit = {}
    ) {
        when (result) {
            is Resource.Success -> onSuccess(result)
            is Resource.Error -> onError(result)
            is Resource.Loading -> onLoading(result)
            is Resource.Empty -> onEmpty()
        }
    }

    /**
     * Sends each of the three child events to its own callback; any other ApiState matches no
     * branch and does nothing.
     */
    fun <T> handleFirebaseResult(
        result: ApiState<T>,
        onReceived: (ApiState.ChildAdded<T>) -> Unit,
        onRemoved: (ApiState.ChildRemoved<T>) -> Unit,
        onChildChanged: (ApiState.ChildChanged<T>) -> Unit,
        errorHandle: (Resource.Error<T>) -> Unit
    ) {
        when (result) {
            is ApiState.ChildAdded -> onReceived(result)
            is ApiState.ChildRemoved -> onRemoved(result)
            is ApiState.ChildChanged -> onChildChanged(result)
        }
    }

    private val roomReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Broadcasts can arrive after the fragment is detached, when requireContext and
            // requireActivity would throw, so those are dropped.
            if (!isAdded) return
            // Most branches write message ?: return, which drops the broadcast without effect when
            // the extra is missing.
            val message = intent.getStringExtra(LiveRoomService.FIREBASE_MESSAGE)
            when (intent.action) {
                LiveRoomService.FIREBASE_ADD_COMMENT -> addComment(message ?: return)
                LiveRoomService.FIREBASE_REMOVE_COMMENT -> removeComment(message ?: return)
                LiveRoomService.FIREBASE_UPDATE_COMMENT ->
                    updateComment(message ?: return, intent.getIntExtra(LiveRoomService.INDEX_ARRAY, 0))
                LiveRoomService.FIREBASE_UPDATE_ARRAY_COMMENT -> updateArrayComment(message ?: return)
                LiveRoomService.FIREBASE_UPDATE_GIFT -> updateArrayGift(message ?: return)
                LiveRoomService.FIREBASE_UPDATE_USER -> {
                    // The decoded list replaces arrayUser, so later edits by the block and admin
                    // consumers act on this new list.
                    arrayUser = GsonUtils.deserializeArrayList(message ?: return, User::class.java)
                    updateUserOnline(arrayUser)
                }
                LiveRoomService.FIREBASE_GIFT_ANIMATED ->
                    showGiftAnimation(GsonUtils.deserialize(message ?: return, GiftItem::class.java))
                LiveRoomService.FIREBASE_GIFT_COMBO ->
                    updateCommentComboGift(GsonUtils.deserialize(message ?: return, Comment::class.java))
                // Unlike the others, a missing message is passed on as null, and onShowTime treats
                // that as an empty stage.
                LiveRoomService.FIREBASE_SHOW_TIME -> onShowTime(message?.let { GsonUtils.deserialize(it, Song::class.java) })
                // A blocked or removed user is shown the message and then leaves the room
                // entirely.
                LiveRoomService.FIREBASE_USER_TYPE_BLOCK, LiveRoomService.FIREBASE_USER_TYPE_SERVER_REMOVE_USER -> {
                    message?.let { longToast(it) }
                    leaveRoom()
                }
                LiveRoomService.FIREBASE_USER_TYPE_SWITCH_USER_AND_REMOVE_SONG -> {
                    message?.let { longToast(it) }
                    // Only the owner of the current song stops streaming; for everyone else the
                    // message is the only effect.
                    if (currentSongLiveStream?.owner?.facebookId == user.facebookId) stopLiveStream(false, true)
                }
                // Stops the stream whether or not this user owns the current song.
                LiveRoomService.FIREBASE_USER_TYPE_REMOVE_15S_NOT_START -> stopLiveStream(false, true)
                LiveRoomService.FIREBASE_USER_TYPE_INVITE_FAMILY -> {
                    val comment = GsonUtils.deserialize(message ?: return, Comment::class.java)
                    ConfirmDialog(requireContext(), comment.message, InviteFamilyAction(this@ChatRoomFragment2, comment), InviteFamilyNoopAction)
                }
                LiveRoomService.UPDATE_POSITION_VIDEO, LiveRoomService.UPDATE_POSITION_FRIEND_LIVE -> {
                    // POSITION is read first, with POSITION_FRAME as its default and 0 below that.
                    // The division treats the value as milliseconds: 125000 gives 125 seconds,
                    // shown as "02:05".
                    val position = intent.getIntExtra(LiveRoomService.POSITION, intent.getIntExtra(LiveRoomService.POSITION_FRAME, 0))
                    val seconds = position / 1000
                    updateCurrentPositionAndProgressBar(String.format("%02d:%02d", seconds / 60, seconds % 60), position)
                }
                LiveRoomService.ADD_CHAIR_SUCCESS -> handleAddChairSuccess()
                LiveRoomService.REMOVE_CHAIR_SUCCESS -> handleRemoveChairSuccess()
                LiveRoomService.STREAM_ANT_REMOVED -> handleStreamAntRemoved()
                // The action is built and called at once with the message; without a message
                // nothing happens.
                LiveRoomService.CHECK_CHAIR_NETWORK_ERROR -> ChairNetworkErrorAction(this@ChatRoomFragment2, message ?: return)()
                // A failed or closed socket only calls stopLive, which does nothing here unless a
                // subclass overrides it.
                LiveRoomService.FAILED_SOCKET_CONNECT, LiveRoomService.CLOSE_SOCKET_CONNECT -> stopLive()
            }
        }
    }

    /**
     * A song on stage is started by its owner and watched by everybody else; no song clears the
     * stage.
     */
    private fun onShowTime(song: Song?) {
        // A null song and a song with no owner both clear the stage.
        if (song?.owner == null) {
            currentSongLiveStream = null
            setNoOneShowTime(liveRoom)
            return
        }
        currentSongLiveStream = song
        // The stage's owner is compared with this user by facebookId: the owner starts streaming,
        // and everybody else loads the singer's score and profile.
        if (song.owner.facebookId == user.facebookId) startLiveStream(song) else setValueOtherUserLive(song)
    }

    open fun setOwner2Visible(isVisible: Boolean) {}
    open fun updateTotalGift(totalGift: String?) {}
    open fun updateRoomName(roomName: String?) {}
    open fun stopLive() {}

    /**
     * Asks for the singer's total score and profile; checkVipUser and userSingInfo are set before
     * the info request so the result can be tied to the singer.
     */
    open fun setValueOtherUserLive(song: Song) {
        viewModel.setTotalScoreRequest(liveRoom.id.toString(), song.owner.facebookId)
        checkVipUser = true
        userSingInfo = song.owner
        viewModel.setInfoUserRequest(liveRoom.id.toString(), song.owner.facebookId)
    }

    open fun updateCurrentPositionAndProgressBar(position: String?, process: Int?) {
        // Only the formatted text reaches the SDK listener; the raw number is left to subclasses.
        position?.let { KaraokeSdk.karaokeSDKChatRoomListener.getCurrentPosition(it) }
    }

    open fun updateArrayComment(arrayString: String) {}
    open fun updateLuckyGift(isLuckyGift: Boolean) {}

    /**
     * Subclasses that override this should call super, or isMicOn drifts and onMic picks the wrong
     * branch.
     */
    open fun onOffMic(isTurnOn: Boolean) {
        isMicOn = isTurnOn
    }

    open fun onOffMicMc(isTurnOn: Boolean) {}

    open fun updateUserOnline(arrayUser: List<User>) {
        // Does nothing until onShowMoreUser has opened the user list dialog.
        userRoomDialog?.setValueUser(arrayUser)
    }

    open fun loadMCData(mc: User?, name: String?) {}
    open fun onBackClick() {}
    open fun updateCommentComboGift(comment: Comment) {}

    open fun startMicMC() {
        // The service switches the MC stream first, then the local flag follows; stopMicMC does
        // the reverse.
        RecordServiceHelper.startLiveRoomService(requireActivity(), LiveRoomService.START_MC, HashMap())
        onOffMic(true)
    }

    open fun stopMicMC() {
        RecordServiceHelper.startLiveRoomService(requireActivity(), LiveRoomService.STOP_MC, HashMap())
        onOffMic(false)
    }

    open fun startLiveStream(value: Song) {
        // The song is stored before the service is started, so stopLiveStream can report it later.
        currentSongLiveStream = value
        RecordServiceHelper.startLiveRoomService(
            requireActivity(), LiveRoomService.START_LIVESTREAM, hashMapOf(LiveRoomService.SONG to GsonUtils.serialize(value))
        )
    }

    open fun handleYoutubeMp4Play() {}
    open fun getVipUser(vipLevel: User) {}
    open fun handleYoutubeMp4Link(mp4link: String?) {}
    open fun showNumOfSong(numOfSong: Int) {}
    open fun tagComment(user: User) {}
    open fun removeComment(commentString: String) {}
    open fun updateComment(commentString: String, indexArray: Int) {}
    open fun updateArrayGift(arrayString: String) {}

    open fun setNoOneShowTime(liveRoom: LiveRoom) {
        currentSongLiveStream = null
    }

    open fun handleIntoRoom(data: UserProfile) {}
    open fun handleShowComment() {}
    open fun addComment(commentString: String) {}
    open fun handleSendComment(newComment: Comment) {}
    open fun addAllTopGift(arrayTopUsersGift: List<User>) {}
    open fun showGiftAnimation(giftChoose: GiftItem) {}
    open fun removeCombo() {}
    open fun handleMCRemoveMyChair() {}
    open fun handleAddChairSuccess() {}
    open fun handleRemoveChairSuccess() {}
    open fun handleStreamAntRemoved() {}
    open fun handleCheckChairNetworkError(facebookId: String) {}

    fun sortTopGift() {
        // Sorts the shared list in place with UserScoreComparator, then hands the same list to
        // addAllTopGift.
        arrayTopUsersGift.sortWith(Comparator(UserScoreComparator))
        addAllTopGift(arrayTopUsersGift)
    }

    fun longToast(message: String?) {
        // Goes through DisplayUtils.displayMessage; a null message is passed through as is.
        DisplayUtils.displayMessage(requireActivity(), message)
    }

    fun longToast(resId: Int) = longToast(getString(resId))

    /**
     * The user's song stops: the service stops streaming and the server is told, as a stop by
     * the user (isCall) or one forced by the room.
     */
    fun stopLiveStream(isCall: Boolean, isForce: Boolean) {
        RecordServiceHelper.startLiveRoomService(requireActivity(), LiveRoomService.STOP_LIVESTREAM, HashMap())
        viewModel.stopSong(liveRoom.id.toString(), currentSongLiveStream, isCall || !isForce)
        stopLive()
    }

    fun openExitRoomDialog() {
        // The first callback hides the room through the SDK listener and closes the activity
        // without removing the user from the room; the second leaves it fully.
        ExitDialog(requireContext(), {
            KaraokeSdk.karaokeSDKChatRoomListener.onHide(liveRoom, false)
            requireActivity().finish()
        }, { leaveRoom() }).showDialog()
    }

    private fun leaveRoom() {
        // Server removal, then the service's player shutdown, then the SDK listener, and the
        // activity is finished last.
        viewModel.removeUser(liveRoom.id.toString())
        RecordServiceHelper.startLiveRoomService(requireActivity(), LiveRoomService.FINISH_LIVESTREAM_PLAYER, HashMap())
        KaraokeSdk.karaokeSDKChatRoomListener.onFinish()
        requireActivity().finish()
    }

    /**
     * Does exactly what leaveRoom does.
     */
    fun deleteAll() {
        leaveRoom()
    }

    fun getInfoUser(user: User) {
        checkInfoUser = true
        viewModel.setInfoUserRequest(liveRoom.id.toString(), user.facebookId)
    }

    /**
     * The profile sheet; its role rows ask for a confirmation before the room's server changes
     * the role (admin/VIP, or sub-leader/member in a family room).
     */
    fun showInfoUser(info: User) {
        // A room counts as a family room whenever it has a family object; that choice changes what
        // the admin and VIP rows do.
        val family = liveRoom.family != null
        userDialog = UserInfoDialog(
            requireContext(), liveRoom, user, info,
            openPerson = { it?.let { u -> KaraokeSdk.karaokeSDKChatRoomListener.openPerson(u) } },
            openChatRoom = { tagComment(info) },
            setBlockUser = { it?.let { u -> RoomActionDialog(requireContext(), u.name, "BLOCKROOM", BlockUserAction(u, u)) } },
            unBlockNick = { viewModel.unblockNick(it?.facebookId) },
            onAddFriend = { viewModel.addFriend(user.facebookId, user.password, it?.facebookId) },
            removeFriend = { viewModel.removeFriend(user.facebookId, user.password, it?.facebookId) },
            setAdminRoom = {
                it?.let { u ->
                    val isAdmin = u.roomUserType == RoomPermissions.ADMIN
                    // Four cases, by family room and whether the target is ADMIN. For example, in
                    // a family room an ADMIN target gets "CANCELROOMFAMILY" with
                    // DegradedRequestAction, and outside one a USER target gets "SETADMIN".
                    when {
                        family && isAdmin -> RoomActionDialog(requireContext(), u.name, "CANCELROOMFAMILY", DegradedRequestAction(u))
                        family -> RoomActionDialog(requireContext(), u.name, "SETROOMFAMILY", PromoteAction(this, u))
                        isAdmin -> RoomActionDialog(requireContext(), u.name, "CANCELADMIN", CancelAdminAction(this, u))
                        else -> RoomActionDialog(requireContext(), u.name, "SETADMIN", SetAdminAction(this, u))
                    }
                }
            },
            setVipRoom = {
                it?.let { u ->
                    val isVip = u.roomUserType == RoomPermissions.VIP
                    // Same split for the VIP row: in a family room a VIP target is expelled from
                    // the family and anyone else is invited; outside one, VIP is cancelled or
                    // granted.
                    when {
                        family && isVip -> RoomActionDialog(requireContext(), u.name, "CANCELROOMUSER", ExpelFromFamilyAction(this, u))
                        family -> RoomActionDialog(requireContext(), u.name, "SETROOMUSER", InviteMemberAction(this, u))
                        isVip -> RoomActionDialog(requireContext(), u.name, "CANCELVIP", CancelVipAction(this, u))
                        else -> RoomActionDialog(requireContext(), u.name, "SETVIP", SetVipAction(this, u))
                    }
                }
            },
            openDuet = { it?.let { u -> KaraokeSdk.karaokeSDKChatRoomListener.openWaitingBeatForUser(u, liveRoom) } },
            openListRank = { it?.let { u -> KaraokeSdk.karaokeSDKChatRoomListener.openListRankUsers(u) } }
        )
        // Asks for the friend status of the shown user only, as a one-element list.
        viewModel.getFriendsStatusInfoUser(arrayListOf(info.facebookId))
    }

    private fun openGiftDialog() {
        // The current song may be null when nobody is on stage; the dialog's gift requests go
        // through the ViewModel.
        giftRoomDialog = GiftDialog(
            requireContext(), user, liveRoom, currentSongLiveStream,
            onShowAnimationGift = { showGiftAnimation(it) },
            onLuckyGift = { onClickLuckyGift() },
            sendGiftInRecording = { viewModel.sendGiftInRecording(it) },
            getAllGifts = { viewModel.getAllGifts(it) }
        ).apply { showDialog() }
    }

    private fun sendComment(message: String) {
        val reply = userReply
        // The same key is stored on the server comment and in idFirebase of the local Comment
        // below.
        val key = viewModel.getKeyComment(liveRoom.id)
        viewModel.addComment(message, key, reply?.facebookId, liveRoom.id.toString())
        // The comment is shown locally right away rather than waiting for a broadcast; a missing
        // reply target leaves toFacebookId and userNameTo null.
        handleSendComment(Comment().apply {
            idFirebase = key
            this.message = message
            userId = user.facebookId
            fromFacebookId = user.facebookId
            userName = user.name
            userProfile = user.profileImageLink
            toFacebookId = reply?.facebookId
            userNameTo = reply?.name
            dateTime = System.currentTimeMillis()
        })
        // Cleared after sending, so the next comment is not a reply unless a user is tagged again.
        userReply = null
    }

    // Footer
    override fun onShowMore() {
        // A null background type is passed as an empty string; the other callbacks open the family
        // detail, hide the room, and share the room link.
        RoomMoreDialog(requireContext(), user, liveRoom, liveRoom.backgroundType ?: "",
            { KaraokeSdk.karaokeSDKChatRoomListener.openRoomFamilyDetail(liveRoom.family.id) },
            {
                KaraokeSdk.karaokeSDKChatRoomListener.onHide(liveRoom, false)
                requireActivity().finish()
            },
            { startActivity(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, liveRoom.onlineLiveRoomUrl)) })
    }

    override fun onGift() = openGiftDialog()

    override fun stopLiveSong() {
        // Confirming stops as a user's stop, so the server gets true as the stop flag.
        ConfirmDialog(requireContext(), getString(R.string.room_stop_sing), { stopLiveStream(true, false) }, {})
    }

    override fun onMic() {
        // Turning the microphone off needs no permission; turning it on first asks for
        // RECORD_AUDIO through Dexter, handing startMicMC and the explanation text to
        // PermissionCheckListener.
        if (isMicOn) stopMicMC()
        else Dexter.withContext(requireActivity()).withPermissions(Manifest.permission.RECORD_AUDIO)
            .withListener(PermissionCheckListener({ startMicMC() }, this, getString(R.string.room_need_microphone)))
            .check()
    }

    override fun onSendGiftDefault() = openGiftDialog()
    override fun onShowComment() = handleShowComment()

    // Header
    override fun onShowMoreUser() {
        // The reference is kept so each FIREBASE_UPDATE_USER broadcast refreshes the open list.
        userRoomDialog = UserListDialog(requireContext(), user, liveRoom, arrayUser, { showInfoUser(it) }, {})
            .apply { showDialog(arrayUser) }
    }

    override fun onOpenRoomInfo() {
        KaraokeSdk.karaokeSDKChatRoomListener.openRoomInfo(user, liveRoom, GsonUtils.serialize(liveRoom))
    }

    override fun onOpenTotalGift() {
        // Each tab asks for its own period; the answers arrive on the day, week and month
        // observers that subscribeRoom registers.
        topUserInRoomDialog = TotalGiftDialog(requireContext(),
            { viewModel.getTopUsersInLiveRoomDay(0, liveRoom.id) },
            { viewModel.getTopUsersInLiveRoomWeek(0, liveRoom.id) },
            { viewModel.getTopUsersInLiveRoomMonth(0, liveRoom.id) },
            { showInfoUser(it) }, {}
        ).apply { showDialog() }
    }

    override fun onShowInfoUser2(user2: User?) {
        // A null user is ignored.
        user2?.let { getInfoUser(it) }
    }

    override fun onBack() = onBackClick()

    override fun onShowNotice() {
        RoomBulletinDialog(requireContext(), liveRoom)
    }

    // Comment box and comment list
    override fun onSendComment(newCommentString: String) {
        // Blank input is dropped and the rest is trimmed: "  hi " is sent as "hi".
        if (newCommentString.isNotBlank()) sendComment(newCommentString.trim())
    }

    override fun removeTagUser() {
        userReply = null
    }

    override fun onClickComment(user: User) = tagComment(user)
    override fun onShowUserInfo(user: User) = getInfoUser(user)

    override fun onLuckyGift(comment: Comment) {
        // The flag is set before the request so RandomGiftConsumer knows this user asked; the
        // room's liveRoomId is used when present, else the numeric id as text.
        isOpenLucky = true
        viewModel.getAllLuckyGiftsGave(liveRoom.liveRoomId ?: liveRoom.id.toString())
    }

    override fun onAddUserIntoRoom(comment: Comment) {
        // Only id and name are copied from the comment, which is all the VIP action is given here.
        val invited = User().apply {
            facebookId = comment.userId
            name = comment.userName
        }
        RoomActionDialog(requireContext(), invited.name, "SETVIP", SetVipAction(this, invited))
    }

    override fun onAddUserFamilyRoom(comment: Comment) {
        // The same invitation dialog that the FIREBASE_USER_TYPE_INVITE_FAMILY broadcast opens.
        ConfirmDialog(requireContext(), comment.message, InviteFamilyAction(this, comment), InviteFamilyNoopAction)
    }

    override fun onMCRemoveChair(comment: Comment) = handleMCRemoveMyChair()

    // The singer's panel
    override fun showRippleUser(user: User) {
        checkVipUser = true
        userSingInfo = user
        viewModel.setInfoUserRequest(liveRoom.id.toString(), user.facebookId)
    }

    override fun showInfoUserFromTop(user: User?) {
        user?.let { getInfoUser(it) }
    }

    override fun onClickEffect() {
        SoundEffectDialog(requireContext()).showDialog()
    }

    override fun onClickLuckyGift() {
        luckyGiftDialog = RoomLuckyGiftDialog(requireContext(), liveRoom, AllLuckyGiftsConsumer(), SendLuckyGiftConsumer())
            .apply { showDialog() }
    }

    override fun onClickUser1() {
        currentSongLiveStream?.owner?.let { getInfoUser(it) }
    }

    override fun onClickUser2() {
        currentSongLiveStream?.owner2?.let { getInfoUser(it) }
    }

    /**
     * A free MC seat is taken; the MC switches the microphone; anybody else sees the MC's
     * profile.
     */
    override fun onMCClick() {
        // Copied to a local so the null check holds for the branches below.
        val mc = mcInfo
        when {
            mc == null -> viewModel.addMC(liveRoom.id.toString())
            mc.facebookId == user.facebookId -> onMic()
            else -> getInfoUser(mc)
        }
    }

    open fun onSelectSongClick() {
        KaraokeSdk.karaokeSDKChatRoomListener.openChoiceSong(user, liveRoom)
    }

    companion object {
        /**
         * Every action handled in onReceive is listed here; an action left out is never delivered
         * to the receiver.
         */
        private val ROOM_ACTIONS = listOf(
            LiveRoomService.FIREBASE_ADD_COMMENT, LiveRoomService.FIREBASE_REMOVE_COMMENT,
            LiveRoomService.FIREBASE_UPDATE_COMMENT, LiveRoomService.FIREBASE_UPDATE_ARRAY_COMMENT,
            LiveRoomService.FIREBASE_UPDATE_GIFT, LiveRoomService.FIREBASE_UPDATE_USER,
            LiveRoomService.FIREBASE_GIFT_ANIMATED, LiveRoomService.FIREBASE_GIFT_COMBO,
            LiveRoomService.FIREBASE_SHOW_TIME, LiveRoomService.FIREBASE_USER_TYPE_BLOCK,
            LiveRoomService.FIREBASE_USER_TYPE_SERVER_REMOVE_USER,
            LiveRoomService.FIREBASE_USER_TYPE_SWITCH_USER_AND_REMOVE_SONG,
            LiveRoomService.FIREBASE_USER_TYPE_REMOVE_15S_NOT_START,
            LiveRoomService.FIREBASE_USER_TYPE_INVITE_FAMILY, LiveRoomService.UPDATE_POSITION_VIDEO,
            LiveRoomService.UPDATE_POSITION_FRIEND_LIVE, LiveRoomService.ADD_CHAIR_SUCCESS,
            LiveRoomService.REMOVE_CHAIR_SUCCESS, LiveRoomService.STREAM_ANT_REMOVED,
            LiveRoomService.CHECK_CHAIR_NETWORK_ERROR, LiveRoomService.FAILED_SOCKET_CONNECT,
            LiveRoomService.CLOSE_SOCKET_CONNECT
        )
    }


    /**
     * Shared no-op callbacks, kept as singletons so they can be passed wherever a function of the
     * matching type is expected.
     */
    object NoOpAction : (() -> Unit) {
        override fun invoke() {
            // No operation - empty implementation
        }
    }

    object IgnoreResultConsumer : (ApiState.ChildChanged<*>) -> Unit {
        override fun invoke(value: ApiState.ChildChanged<*>) {
            // Do nothing on result
        }
    }

    object IgnoreEventConsumer : (Resource.Success<*>) -> Unit {
        override fun invoke(success: Resource.Success<*>) {
            // Do nothing
        }
    }

    object NoOpRefreshAction : () -> Unit {
        override fun invoke() {
            // No operation - empty implementation
        }
    }

    /**
     * Forwards the dialog's request to the ViewModel; the answer arrives on
     * getAllLuckyGiftsRequestObserver.
     */
    inner class AllLuckyGiftsConsumer : (BaseRequest) -> Unit {
        override fun invoke(param: BaseRequest) {
            viewModel.getAllLuckyGifts(param)
        }
    }

    /**
     * Forwards the send request; the answer arrives on sendLuckyGiftRequestObserver.
     */
    inner class SendLuckyGiftConsumer : (LuckyGiftRequest) -> Unit {
        override fun invoke(param: LuckyGiftRequest) {
            viewModel.sendLuckyGift(param)
        }
    }

    object IgnoreChoiceConsumer : (Resource.Loading<*>) -> Unit {
        override fun invoke(event: Resource.Loading<*>) {
            // Do nothing
        }
    }

    /**
     * Hides the progress, shows the server's message and drops the blocked user. remove relies on
     * User equality, so if no element equals userBlock the list is refreshed unchanged.
     */
    inner class BlockUserResultConsumer(private val userBlock: User) : (ResponseBase) -> Unit {
        override fun invoke(res: ResponseBase) {
            (requireActivity() as ChatRoomActivity).hideProgress()
            longToast(res.message)
            arrayUser.remove(userBlock)
            updateUserOnline(arrayUser)
        }
    }

    inner class BlockUserAction(private val userInfo: User, private val userBlock: User) : (() -> Unit) {
        override fun invoke() {
            // LiveData hands its last value to a new observer, so the value held now is captured
            // and skipped by identity; only a reply to this request reaches the consumer. Removing
            // old observers first keeps repeated blocks from stacking them.
            val stale = viewModel.setBlockUserObservable.value
            viewModel.setBlockUserObservable.removeObservers(viewLifecycleOwner)
            viewModel.setBlockUserObservable.observe(viewLifecycleOwner) { if (it !== stale) BlockUserResultConsumer(userBlock)(it) }
            viewModel.setBlockUser(liveRoom.id.toString(), userInfo.facebookId)
        }
    }

    inner class LatencySettingsConsumer : (Resource.Success<StreamConfig>) -> Unit {
        override fun invoke(data: Resource.Success<StreamConfig>) {
            // Marked as fetched first. Earback is on only when the server sends exactly 1, and it
            // sets both the default and the user setting.
            spUtils.isGetAndroidLatency = true
            spUtils.earBack = data.data.earback == 1L
            spUtils.earBackUser = data.data.earback == 1L
            spUtils.sampleRateFromServer = data.data.sampleRate.toLong()
            spUtils.channelCountFromServer = data.data.channelCount.toLong()
            spUtils.streamTypeFromServer = data.data.streamType.toLong()
            // The stored hardware latency is kept when a latency is already saved, else 0. With a
            // saved 40 and a server plug latency of 120 and a default of 80, the result is
            // LatencyInfo(120, 80, 40).
            val currentLatency = spUtils.latency
            val newLatency: LatencyInfo = if (currentLatency != null) {
                LatencyInfo(
                    data.data.latencyPlug.toInt(),
                    data.data.latencyDefault.toInt(),
                    currentLatency.hardwareLatency
                )
            } else {
                LatencyInfo(
                    data.data.latencyPlug.toInt(),
                    data.data.latencyDefault.toInt(),
                    0
                )
            }
            spUtils.latency = newLatency
        }
    }

    object IgnoreLatencyConsumer : (Resource.Error<StreamConfig>) -> Unit {
        override fun invoke(error: Resource.Error<StreamConfig>) {
            // Do nothing
        }
    }

    inner class GiftAdapterConsumer : (Resource.Success<LuckyGiftHistory>) -> Unit {
        override fun invoke(result: Resource.Success<LuckyGiftHistory>) {
            // Does nothing when no lucky gift dialog is open.
            userGiveLuckyGiftDialog?.setAdapter(result.data)
        }
    }

    object IgnoreGiftListConsumer : (Resource.Error<LuckyGiftHistory>) -> Unit {
        override fun invoke(error: Resource.Error<LuckyGiftHistory>) {
            // Do nothing
        }
    }

    inner class GiftDetailConsumer : (Resource.Success<GiftResponse>) -> Unit {
        override fun invoke(gift: Resource.Success<GiftResponse>) {
            // Expects userGiveLuckyGiftDialog to have been created by RandomGiftConsumer. The
            // history request uses the id of the last take request, or null when that request is
            // not a LuckyGiftGiveRequest.
            requireActivity().let { (it as ChatRoomActivity).hideProgress() }
            val mRequest = viewModel.takeLuckyGiftRequest.value as? LuckyGiftGiveRequest
            viewModel.getLuckyGiftsHistory(luckyGiftGaveId = mRequest?.luckyGiftGaveId)
            userGiveLuckyGiftDialog!!.showDetail(gift.data)
        }
    }

    object IgnoreGiftDetailConsumer : (Resource.Error<GiftResponse>) -> Unit {
        override fun invoke(error: Resource.Error<GiftResponse>) {
            // Do nothing
        }
    }

    inner class RandomGiftActionListener(private val randomElement: LuckyGiftLog) : LuckyGiftDialog.LuckyGiftListener {
        override fun onAddFriend() {
            // Shows the toast and then asks the server to add the gift's giver as a friend of the
            // current user.
            longToast(StringRes.user_following)
            viewModel.addFriend(user.facebookId, user.password, randomElement.user.facebookId)
        }

        override fun onSeeHistoryLuckyGift() {
            // History takes the log id as it is, while taking the gift converts it to Long.
            viewModel.getLuckyGiftsHistory(luckyGiftGaveId = randomElement.id)
        }

        override fun onTakeLuckyGift() {
            viewModel.takeLuckyGift(luckyGiftGaveId = randomElement.id.toLong())
        }
    }

    inner class RandomGiftConsumer : (Resource.Success<LuckyGiftsResponse>) -> Unit {
        override fun invoke(data: Resource.Success<LuckyGiftsResponse>) {
            // The flag is cleared before anything else, so a replayed or later result does not
            // open the dialog again.
            if (isOpenLucky) {
                isOpenLucky = false

                val luckyGiftsGave = data.data.luckyGiftsGave
                if (!luckyGiftsGave.isNullOrEmpty()) {
                    // One gift is picked at random from the list; a null or empty list only shows
                    // the "gift ended" message.
                    val randomElement = luckyGiftsGave.random()

                    userGiveLuckyGiftDialog = LuckyGiftDialog(
                        requireContext(),
                        user,
                        randomElement.user,
                        RandomGiftActionListener(randomElement = randomElement)
                    )

                    userGiveLuckyGiftDialog!!.show()

                    // Friend status is asked for the chosen giver alone, as a one-element list.
                    val listSearch = ArrayList<String>()
                    listSearch.add(randomElement.user.facebookId)

                    viewModel.getFriendsStatusUserGiveLuckyGift(listSearch)
                } else {
                    longToast(StringRes.sorry_gift_end)
                }
            }
        }
    }

    object IgnoreRandomGiftConsumer : (Resource.Error<LuckyGiftsResponse>) -> Unit {
        override fun invoke(err: Resource.Error<LuckyGiftsResponse>) {
            // Do nothing
        }
    }

    inner class UserAdminConsumer(private val userAdmin: User) : (Resource.Success<ResponseBase>) -> Unit {
        override fun invoke(res: Resource.Success<ResponseBase>) {
            (requireActivity() as ChatRoomActivity).hideProgress()
            // Shows the server's message, then demotes the first user in the list with the same
            // facebookId to USER. If no user matches, the list is refreshed unchanged.
            longToast(res.data.message)

            // Find the admin and turn them back into a regular user
            arrayUser.firstOrNull { it.facebookId == userAdmin.facebookId }?.apply {
                roomUserType = RoomPermissions.USER
            }

            updateUserOnline(arrayUser)
        }
    }

    object IgnoreAdminConsumer : (Resource.Error<ResponseBase>) -> Unit {
        override fun invoke(error: Resource.Error<ResponseBase>) {
            // Do nothing
        }
    }

    inner class AdminResultConsumer(private val userAdmin: User) : (Resource<ResponseBase>) -> Unit {
        /**
         * A success changes the list through UserAdminConsumer; loading and empty states leave the
         * progress showing.
         */
        override fun invoke(resResult: Resource<ResponseBase>) {
            // Only a success changes the user list. An error only hides the progress.
            handleNetworkResult(
                result = resResult,
                onSuccess = UserAdminConsumer(userAdmin),
                onError = { (requireActivity() as ChatRoomActivity).hideProgress() }
            )
        }
    }

    inner class DegradedRequestAction(private val userAdmin: User) : (() -> Unit) {
        override fun invoke() {
            (requireActivity() as ChatRoomActivity).showProgress()

            // The same stale-value guard as BlockUserAction: the held value is skipped by identity
            // and old observers are removed before the new one, so only this demotion's reply is
            // handled.
            val stale = viewModel.degradedRequestObserver.value
            viewModel.degradedRequestObserver.removeObservers(viewLifecycleOwner)
            viewModel.degradedRequestObserver.observe(
                viewLifecycleOwner
            ) { if (it !== stale) AdminResultConsumer(userAdmin)(it) }

            viewModel.degraded(userAdmin.facebookId)
        }
    }
}
