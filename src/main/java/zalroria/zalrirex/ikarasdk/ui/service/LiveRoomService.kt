/*
 * Runs a live karaoke or talk room in the background. It takes commands as Intent actions in
 * onStartCommand, drives the native ZalrirexRecorder, and uses either a StreamClient socket
 * (karaoke rooms) or an Ant Media ConferenceManager (talk rooms). It reports back to the UI
 * through broadcasts whose actions and extra keys are the constants declared below. Room data from
 * the repository (comments, online users, show time, and user add/remove events) arrives through
 * LiveData chains keyed on roomIdRequest, is merged into in-memory lists, and is rebroadcast as
 * JSON. Recorded PCM comes back through inputPCMData, which feeds the socket, or through
 * saveBuffer, which feeds the conference. INIT_LIVESTREAM_PLAYER must arrive first, because it
 * loads user and liveRoom, creates the recorder and opens the connection that the other actions
 * rely on; FINISH_LIVESTREAM_PLAYER and onDestroy undo that setup.
 */
package zalroria.zalrirex.ikarasdk.ui.service

import android.content.Intent
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import app.karaoke.sdk.R
import app.constants.RoomPermissions
import app.model.Comment
import app.model.GiftItem
import app.model.LiveRoom
import app.model.Song
import app.model.User
import app.net.karaoke.rpc.request.RoomRecord
import app.model.data.ResponseBase
import app.di.source.Repository
import app.data.firebase.ApiState
import app.data.firebase.Resource
import app.di.AppComponentHolder
import app.livedata.SingleLiveEvent
import app.common.animation.AppUtils
import app.common.animation.AudioUtils
import app.common.animation.DisplayUtils
import app.common.animation.headsetUtils
import app.common.animation.RecordingFiles
import app.common.animation.SettingsStore
import c0.a.b.pcm.PcmSink
import app.stream.player.StreamClient
import co.zalrirex.stream.ThreadSafeRingBuffer as RingBuffer
import com.google.android.gms.tasks.Task
import com.google.firebase.functions.ktx.functions
import com.google.firebase.ktx.Firebase
import de.tavendo.autobahn.WebSocket
import io.antmedia.webrtcandroidframework.ConferenceManager
import io.antmedia.webrtcandroidframework.IDataChannelObserver
import io.antmedia.webrtcandroidframework.IWebRTCListener
import io.antmedia.webrtcandroidframework.StreamInfo
import kotlinx.coroutines.Job
import org.webrtc.DataChannel
import co.zalrirex.stream.GsonUtils
import zalroria.zalrirex.nativelib.record.ZalrirexRecorder
import zalroria.zalrirex.common.DigitalSignature2 as DigitalSignature
import java.util.Date
import kotlin.math.pow

/**
 * As a LifecycleService the class is its own LifecycleOwner, so observe(this) and
 * removeObservers(this) tie every repository observer to this service. The three interfaces let
 * the same instance be handed to the recorder and to ConferenceManager as their callback target.
 */
class LiveRoomService : LifecycleService(), PcmSink, IWebRTCListener, IDataChannelObserver {

    /**
     * These strings are shared with the UI. Some are commands handled in onStartCommand (for
     * example INIT_LIVESTREAM_PLAYER and UPDATE_BEAT_VOLUME), others are broadcast actions sent
     * back out, and the rest are Intent extra keys such as FIREBASE_MESSAGE and POSITION.
     */
    companion object {
        const val ADD_CHAIR = "add_chair"
        const val REMOVE_CHAIR = "remove_chair"
        const val ADD_CHAIR_SUCCESS = "add_chair_success"
        const val REMOVE_CHAIR_SUCCESS = "remove_chair_success"
        const val CHECK_CHAIR_NETWORK_ERROR = "check_chair_network_error"

        const val START_MC = "start_mc"
        const val STOP_MC = "stop_mc"
        const val INIT_LIVESTREAM_PLAYER = "init_live_stream_player"
        const val FINISH_LIVESTREAM_PLAYER = "finish_live_stream_player"
        const val FINISH_LIVESTREAM_PLAYER_SUCCESS = "finish_live_stream_player_success"
        const val START_LIVESTREAM = "start_live_stream"
        const val STOP_LIVESTREAM = "stop_live_stream"
        const val CURRENT_LIVE_ROOM_PLAY_ID = "current_live_room_play_id"
        const val GIFT = "GIFT"
        const val SONG = "song_json"
        const val USER = "user_json"
        const val LIVE_ROOM = "live_room_json"
        const val CLEAR_GIFT = "CLEAR_GIFT"
        const val CLEAR_ONE_GIFT = "CLEAR_ONE_GIFT"
        const val RESET_ALL_VOLUME = "reset_all_volume"
        const val BASS_VALUE = "bass_value"
        const val ECHO_VALUE = "echo_volume"
        const val IS_EAR_BACK = "is_ear_back"
        const val TREBLE_VALUE = "treble_value"
        const val BEAT_VOLUME = "beat_volume"
        const val VOCAL_VOLUME = "vocal_volume"
        const val SEEK_VIDEO_BEAT_TO_ZERO = "seek_video_beat_to_zero"
        const val FIREBASE_UPDATE_COMMENT = "firebase_update_comment"
        const val FIREBASE_UPDATE_ARRAY_COMMENT = "firebase_update_array_comment"
        const val FIREBASE_UPDATE_USER = "firebase_update_user"
        const val FIREBASE_UPDATE_GIFT = "firebase_update_gift"
        const val FIREBASE_GIFT_ANIMATED = "firebase_gift_animated"
        const val FIREBASE_SHOW_TIME = "firebase_show_time"
        const val FIREBASE_ADD_COMMENT = "firebase_add_comment"
        const val FIREBASE_GIFT_COMBO = "firebase_gift_combo"
        const val FIREBASE_REMOVE_COMMENT = "firebase_remove_comment"
        const val FIREBASE_USER_TYPE_BLOCK = "firebase_user_type_block"
        const val UPDATE_EAR_BACK = "update_ear_back"
        const val UPDATE_POSITION_VIDEO = "update_position_video"
        const val UPDATE_POSITION_FRIEND_LIVE = "update_position_friend_live"
        const val NOTIFICATION = "NOTIFICATION"
        const val FIREBASE_MESSAGE = "firebase_message"
        const val INDEX_ARRAY = "index_array"
        const val FIREBASE_USER_TYPE_SWITCH_USER_AND_REMOVE_SONG =
            "firebase_user_type_switch_user_remove_song"
        const val FIREBASE_USER_TYPE_SERVER_REMOVE_USER = "firebase_user_type_server_remove_user"
        const val FIREBASE_USER_TYPE_REMOVE_15S_NOT_START = "firebase_user_type_remove_15s_not_start"
        const val FIREBASE_USER_TYPE_INVITE_FAMILY = "firebase_user_type_invite_family"
        const val UPDATE_TREBLE_VALUE = "update_treble_volume"
        const val UPDATE_BASS_VALUE = "update_bass_volume"
        const val UPDATE_ECHO_VALUE = "update_echo_volume"
        const val UPDATE_BEAT_VOLUME = "update_beat_volume"
        const val UPDATE_VOCAL_VOLUME = "update_vocal_volume"
        const val ON_RESUME = "ON_RESUME"
        const val STREAM_ANT_REMOVED = "stream_ant_removed"
        const val DEFAULT_APP_NAME ="WebRTCAppEE"
        const val DEFAULT_SERVER_ADDRESS= "live.example"
        const val DEFAULT_SERVER_PORT = "443"
        const val SUCCESS_SOCKET_CONNECT = "success_socket_connect"
        const val FIVE_SECOND_SOCKET_CONNECT = "five_second_socket_connect"
        const val CLOSE_SOCKET_CONNECT = "close_socket_connect"
        const val FAILED_SOCKET_CONNECT = "failed_socket_connect"
        const val FRIEND_OFF_LIVE = "friend_off_live"
        const val DURATION = "duration"
        const val DURATION_FRAME = "duration_frame"
        const val POSITION = "position"
        const val POSITION_FRAME = "position_frame"
        const val VOLUME = "volume"

        /**
         * The four helpers below turn JSON from Intent extras into model objects with GsonUtils; a
         * gift arrives as a Comment, not as a GiftItem.
         */
        private fun getUser(data: String): User {
            return GsonUtils.deserialize<User>(
                data,
                User::class.java
            )
        }

        fun getLiveRoom(jsonData: String): LiveRoom {
            return GsonUtils.deserialize<LiveRoom>(
                jsonData,
                LiveRoom::class.java
            )
        }

        private fun getSong(song: String): Song {
            return GsonUtils.deserialize<Song>(
                song,
                Song::class.java
            )
        }

        private fun getGift(gift: String): Comment {
            return GsonUtils.deserialize<Comment>(
                gift,
                Comment::class.java
            )
        }

        /**
         * Both kind checks are exact, case-sensitive comparisons. A null kind that is passed
         * through toString() becomes "null" and matches neither, so onStartCommand treats that
         * room as a karaoke room.
         */
        internal fun isKaraRoom(kind: String): Boolean {
            return kind == "KARA"
        }

        internal fun isTalkRoom(kind: String): Boolean {
            return kind == "TALK"
        }
    }

    /**
     * Filled by inject(this) in onCreate; every repository call happens in observers that are set
     * up later, so it must not be read before onCreate.
     */
    lateinit var repository: Repository
    /**
     * The position timers use a null Job to mean "not running": updatePositionMainUserLive and
     * updatePositionOtherUserLive only start a timer when their field is null, and every stop path
     * cancels the Job and sets it back to null.
     */
    var updatePositionMainUserLive: Job? = null
    private var timerDoNothing: Job? = null
    /**
     * These references exist so that removeRoomObservers can detach the previous chains before
     * subscribeFirebase builds new ones; otherwise each resubscribe would add another set of
     * handlers.
     */
    private var roomCommentObserve: LiveData<Resource<List<Comment>>>? = null
    internal var roomOnlineUserObserve: LiveData<Resource<List<User>>>? = null
    private var roomShowTimeObserve: LiveData<Resource<Song>>? = null
    private var roomUserItemObserve: LiveData<*>? = null

    /**
     * Holds the song from the latest show-time update. It is set in showTime, cleared by
     * FRIEND_OFF_LIVE and read every tick by the friend-position timer.
     */
    var songLive: Song? = null
    var lastSongLive: Song? = null
    var updatePositionOtherUserLive: Job? = null
    internal val arrayIdFirebase: MutableList<String> = mutableListOf()
    /**
     * Mirrors the chat list shown by the UI, in the same order; the index sent by updateComment
     * refers to a position in this list.
     */
    private val arrayComment: MutableList<Comment> = mutableListOf()
    /**
     * Remembers every notification comment seen so far, including ones later pushed out of
     * arrayComment, so a replaced notification is not shown again and a plain comment with the
     * same idFirebase is ignored.
     */
    private val arrayNotiComment: MutableList<Comment> = mutableListOf()
    /**
     * Maps comboId to the latest comment of that combo. checkRoomTypeGift uses the stored
     * comment's noItemSent and dateTime to decide whether a new combo step replaces it.
     */
    private val hashMapComboId: HashMap<String, Comment> = HashMap()
    /**
     * idFirebase values that have already sent FIREBASE_GIFT_ANIMATED through sendGiftAnimated;
     * neither clearData nor CLEAR_GIFT empties it.
     */
    private val arrGiftAnimated: MutableList<String> = mutableListOf()
    /**
     * Gifts currently listed for the UI and broadcast in full with FIREBASE_UPDATE_GIFT;
     * CLEAR_ONE_GIFT removes entries by giftId.
     */
    private val arrGift: MutableList<Comment> = mutableListOf()
    /**
     * Gifts the UI dismissed through CLEAR_ONE_GIFT; checkRoomTypeGift will not put a comment with
     * the same idFirebase back into arrGift.
     */
    private val arrGiftRemove: MutableList<Comment> = mutableListOf()
    /**
     * Every gift comment already handled by the non-combo path, checked by idFirebase so that a
     * repeated delivery of the same gift is processed only once.
     */
    private val arrGiftTemp: MutableList<Comment> = mutableListOf()
    /**
     * The online-user list, replaced by each snapshot and patched by add/remove events, stream
     * callbacks, role changes and score updates; each change is broadcast whole by updateUser.
     */
    internal val arrayUser: MutableList<User> = mutableListOf()
    private val arraySong: MutableList<Song> = mutableListOf()
    /**
     * REMOVESONG and SWITCHUSER comments aimed at this user that have already been broadcast, so
     * each one triggers the UI action only once.
     */
    private val arrayBeRemoveSong: MutableList<Comment> = mutableListOf()
    /**
     * The single trigger for all repository chains: each chain is a switchMap on it, so setting a
     * room id starts the queries for that room.
     */
    private val roomIdRequest: SingleLiveEvent<Long> = SingleLiveEvent()
    /**
     * Resolved from AppComponentHolder when the instance is constructed, before onCreate runs,
     * unlike repository which is injected later.
     */
    private val spUtils: SettingsStore = AppComponentHolder.appComponent.spUtils
    private var intentService: Intent? = null
    var user: User? = null
    var liveRoom: LiveRoom? = null
    var liveStreamPlayer: StreamClient? = null
    internal var conferenceManager: ConferenceManager? = null
    /**
     * This user's own conference stream id, built as "<roomId>-<facebookId without +>". The WebRTC
     * callbacks compare their streamId with it to tell this user's stream from other users'
     * streams.
     */
    var streamIdMain: String = ""
    var streamIdLive: String = ""

    override fun onCreate() {
        super.onCreate()
        // Injection has to come before anything that reads repository; super.onCreate runs first
        // so the lifecycle is set up.
        AppComponentHolder.appComponent.inject(this)
        spUtils.isLiveRoomServiceDestroy = false
    }

    override fun onDestroy() {
        // The conference and the timers are stopped before the recorder is destroyed; then the
        // socket client's listener is removed and its receive thread closed.
        leaveSession()
        ZalrirexRecorder.destroy()
        liveStreamPlayer?.removeListener()
        liveStreamPlayer?.closeThreadReceive()
        super.onDestroy()
        // The flag is set after super.onDestroy, so it only reads true once teardown has finished;
        // onCreate sets it back to false.
        spUtils.isLiveRoomServiceDestroy = true
    }

    /**
     * Socket callbacks for karaoke rooms. Every failure path destroys the recorder and broadcasts
     * FAILED_SOCKET_CONNECT or CLOSE_SOCKET_CONNECT, so the UI can leave the room.
     */
    private val liveStreamListener = object : StreamClient.StreamListener {
        override fun onConnectFail() {
            DisplayUtils.toastRoleTester(this@LiveRoomService,"socket onConnectFail")
            ZalrirexRecorder.destroy()
            Intent().apply {
                this.action = FAILED_SOCKET_CONNECT
                sendBroadcast(this)
            }
        }

        override fun onCloseConnect(message: String) {
            DisplayUtils.toastRoleTester(this@LiveRoomService,"socket onCloseConnect")
            // A close whose message equals the client's operationComplete value is treated as a
            // normal close and is not shown to the user; any other message is displayed.
            if(message != liveStreamPlayer?.operationComplete)
                DisplayUtils.displayMessage(this@LiveRoomService, message)
            ZalrirexRecorder.destroy()
            Intent().apply {
                this.action = CLOSE_SOCKET_CONNECT
                sendBroadcast(this)
            }
        }

        override fun onConnectSuccess() {
            // initData runs first so the UI hears SUCCESS_SOCKET_CONNECT and the keep-alive and
            // subscriptions start; then the socket is put into receive mode and given the room
            // name, the user name and the "PROD" tag.
            initData()
            liveStreamPlayer?.sendDataStream(liveStreamPlayer?.RECEIVE)
            liveStreamPlayer?.moreInfo(
                liveStreamPlayer?.MOREINFOR,
                liveRoom?.name,
                user?.name,
                "PROD"
            )
        }

        // Reaching a null socket is handled like a closed connection: the recorder is destroyed
        // and the same CLOSE_SOCKET_CONNECT broadcast goes out.
        override fun socketNull() {
            ZalrirexRecorder.destroy()
            Intent().apply {
                this.action = CLOSE_SOCKET_CONNECT
                sendBroadcast(this)
            }
        }
    }

    /**
     * Shared by both room kinds after the connection is up. The socket path calls it from
     * onConnectSuccess; the talk path calls it right after joining the conference, because no
     * socket callback exists there.
     */
    private fun initData() {
        successConnect()
        callDoNothingBothKaraAndTalk()
        // The repository subscription runs inside the 0 ms timer's final lambda rather than
        // directly here; it uses whatever liveRoom id is set at that moment.
        AppUtils.startCoroutineTimer(0L, 0L, { }, {
            subscribeFirebase(liveRoom?.id)
            DisplayUtils.toastRoleTester(this, "socket onConnectSuccess")
        }).start()
    }

    private fun successConnect() {
        Intent().apply {
            this.action = SUCCESS_SOCKET_CONNECT
            sendBroadcast(this)
        }
    }

    /**
     * Resets the per-room chat, user, song and combo state and detaches every repository observer.
     * The gift lists, arrayNotiComment and arrGiftAnimated are left as they are.
     */
    private fun clearData() {
        arrayBeRemoveSong.clear()
        arrayComment.clear()
        arrayUser.clear()
        arraySong.clear()
        hashMapComboId.clear()
        // Removing this service's observers from roomIdRequest disconnects the old switchMap
        // chains from the trigger, so a later id value no longer feeds them.
        this.roomIdRequest.removeObservers(this)
        removeRoomObservers()
    }

    /**
     * Each handle is cancelled and then set to null, so calling this again does nothing more;
     * onDestroy, FINISH_LIVESTREAM_PLAYER, onError and onDisconnected all use it.
     */
    private fun leaveSession() {
        conferenceManager?.leaveFromConference()
        conferenceManager = null
        timerDoNothing?.cancel()
        timerDoNothing = null
        updatePositionOtherUserLive?.cancel()
        updatePositionOtherUserLive = null
        updatePositionMainUserLive?.cancel()
        updatePositionMainUserLive = null
    }

    private fun removeRoomObservers() {
        this.roomCommentObserve?.removeObservers(this)
        this.roomOnlineUserObserve?.removeObservers(this)
        this.roomShowTimeObserve?.removeObservers(this)
        this.roomUserItemObserve?.removeObservers(this)
    }

    /**
     * A null room id leaves the current observers in place. Otherwise the old chains are removed
     * before new ones are built, so a resubscribe from initData or ON_RESUME does not double every
     * update.
     */
    private fun subscribeFirebase(roomId: Long?) {
        if (roomId == null)
            return
        removeRoomObservers()
        firebaseComment(roomIdRequest)
        firebaseUser(roomIdRequest)
        firebaseShowTime(roomIdRequest)
        // The id is set only after all three chains are observing, so each switchMap receives it
        // and starts its repository query for this room.
        this.roomIdRequest.value = roomId
    }

    /**
     * Each comment is routed by giftType: a comment with a giftType goes to the gift logic, and
     * any other comment goes to the permission and chat logic. Loading and error results are
     * ignored.
     */
    private fun firebaseComment(roomId: SingleLiveEvent<Long>) {
        roomCommentObserve = roomId.switchMap {
            repository.getRoomAllComment(it).asLiveData()
        }
        // Comments already seen can arrive again in later results; the idFirebase checks in
        // addComment and checkRoomTypeGift stop them from reaching the UI twice.
        roomCommentObserve?.observe(this) { result ->
            result.handleNetworkResult(
                onSuccess = { success ->
                    success.data?.forEach { comment ->
                        if (comment.giftType != null) {
                            checkRoomTypeGift(comment)
                        } else {
                            checkUserTypeMainUser(comment)
                        }
                    }
                },
                onError = { }
            )
        }
    }

    private fun firebaseShowTime(roomId: SingleLiveEvent<Long>) {
        roomShowTimeObserve = roomId.switchMap {
            repository.getRoomShowTime(it).asLiveData()
        }
        roomShowTimeObserve?.observe(this) { result ->
            result.handleNetworkResult(
                onSuccess = { success -> showTime(success.data) },
                onError = { }
            )
        }
    }

    private fun firebaseUser(roomId: SingleLiveEvent<Long>) {
        roomOnlineUserObserve = roomId.switchMap {
            repository.getRoomAllUserOnline(it).asLiveData()
        }
        roomOnlineUserObserve?.observe(this) { result ->
            result.handleNetworkResult(
                onSuccess = { success ->
                    arrayUser.clear()
                    success.data?.let { users -> arrayUser.addAll(users) }
                    updateUser()
                },
                onError = { }
            )
        }
        // A second chain on the same trigger carries child-level events. It is saved in
        // roomUserItemObserve so removeRoomObservers detaches it too.
        roomId.switchMap {
            repository.getUserItem(it).asLiveData()
        }.also { roomUserItemObserve = it }.observe(this@LiveRoomService) { result ->
            result.handleFirebaseResult(
                { added ->
                    val addedUser = added.data
                    // An added user is appended only if no entry with the same facebookId exists,
                    // so an event for a user already in the snapshot causes no duplicate and no
                    // broadcast.
                    if (addedUser != null && arrayUser.none { it.facebookId == addedUser.facebookId }) {
                        arrayUser.add(addedUser)
                        updateUser()
                    }
                },
                { removed ->
                    val removedUser = removed.data
                    // removeAll returns true only when at least one entry matched, so the UI is
                    // told only about real removals. A null removed user matches entries whose
                    // facebookId is null.
                    if (arrayUser.removeAll { it.facebookId == removedUser?.facebookId }) {
                        updateUser()
                    }
                },
                errorHandle = { }
            )
        }
    }

    /**
     * Dispatches an ApiState to the callback for its subtype. The when has no else branch, so any
     * other state falls through and nothing is called.
     */
    private fun <T> ApiState<T>.handleFirebaseResult(
        onReceived: (ApiState.ChildAdded<T>) -> Unit = { },
        onRemoved: (ApiState.ChildRemoved<T>) -> Unit = { },
        onChildChanged: (ApiState.ChildChanged<T>) -> Unit = { },
        errorHandle: (Resource.Error<T>) -> Unit,
    ) {
        when (this) {
            is ApiState.ChildAdded -> onReceived(this)
            is ApiState.ChildRemoved -> onRemoved(this)
            is ApiState.ChildChanged -> onChildChanged(this)
        }
    }

    /**
     * Dispatches each Resource subtype to its callback. Callers here pass only onSuccess and an
     * empty onError, so Loading and Empty are ignored.
     */
    private fun <T> Resource<T>.handleNetworkResult(
        onSuccess: (Resource.Success<T>) -> Unit = { },
        onEmpty: () -> Unit = { },
        onError: (Resource.Error<T>) -> Unit,
        onLoading: (Resource.Loading<T>) -> Unit = { }
    ) {
        when (this) {
            is Resource.Loading -> onLoading(this)
            is Resource.Success -> onSuccess(this)
            is Resource.Empty -> onEmpty()
            is Resource.Error -> onError(this)
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The latest start Intent is kept on the service, whatever its action.
        intentService = intent
        // A null Intent or one without an action skips the whole when, and the call just returns
        // super's result.
        intent?.action?.let { action ->
            intent.let {
                when (action) {
                    INIT_LIVESTREAM_PLAYER -> {
                        // The previous room's lists and observers are cleared before the new user
                        // and room are read, so data from two rooms never mixes.
                        clearData()
                        val streamId = it.getStringExtra(CURRENT_LIVE_ROOM_PLAY_ID)
                        it.getStringExtra(USER)?.let { data -> user = getUser(data) }
                        it.getStringExtra(LIVE_ROOM)?.let { mLiveRoom ->
                            liveRoom = getLiveRoom(mLiveRoom)
                        }
                        // The recorder is recreated on each init, and the stored latency is
                        // applied as its delay before any stream values are set.
                        ZalrirexRecorder.create()
                        ZalrirexRecorder.setDelay(spUtils.getLatency().toInt())
                        ZalrirexRecorder.setDefaultStreamValues(
                            this,
                            this,
                            false
                        )
                        // Talk rooms use the conference and listen only at first; every other
                        // kind, including a null kind, uses the socket client.
                        if (isTalkRoom(liveRoom?.kind.toString()) ){
                            ZalrirexRecorder.setIsMCForAnt(true)
                            // Example: room id 42 and facebookId "+123" give "42-123". The WebRTC
                            // callbacks split on "-" and take the second part to find the user
                            // again.
                            streamIdMain = liveRoom?.id.toString()+"-"+user?.facebookId?.replace("+","")
                            conferenceManager = ConferenceManager(
                                this,
                                this,
                                intent,
                                "wss://live.example:443/WebRTCAppEE/websocket",
                                liveRoom?.id.toString(),
                                null,
                                null,
                                streamIdMain,
                                this
                            )
                            // Play-only mode makes the user a listener; ADD_CHAIR later turns
                            // publishing on for streamIdMain.
                            conferenceManager?.setPlayOnlyMode(true)
                            conferenceManager?.joinTheConference()
                            // Talk rooms get no onConnectSuccess, so the success broadcast, the
                            // keep-alive timer and the subscriptions start here, right after
                            // joining.
                            initData()
                        }else{
                            ZalrirexRecorder.setIsMCForAnt(false)
                            // The CURRENT_LIVE_ROOM_PLAY_ID extra chooses the path. If it is
                            // missing, nothing connects. If it is empty, a new client is created.
                            // If it equals this room's id, the current connection is kept. Any
                            // other value replaces the client.
                            if (streamId != null) {
                                if (streamId.isEmpty()){
                                    liveStreamPlayer = StreamClient(liveStreamListener)
                                    if (liveRoom != null) {
                                        liveStreamPlayer?.setAuthorization(liveRoom?.id.toString(), user?.facebookId, liveRoom!!.domain, liveRoom!!.port)
                                    }
                                }else{
                                    // The caller is already playing this room, so the socket stays
                                    // as it is and only SUCCESS_SOCKET_CONNECT is broadcast again;
                                    // initData is not rerun.
                                    if (streamId == liveRoom?.id.toString()){
                                        successConnect()
                                    }else{
                                        // The old client's listener and receive thread are
                                        // released before it is replaced, so callbacks from the
                                        // previous room do not reach this service.
                                        liveStreamPlayer?.removeListener()
                                        liveStreamPlayer?.closeThreadReceive()
                                        liveStreamPlayer = StreamClient(liveStreamListener)
                                        liveStreamPlayer?.setAuthorization(liveRoom?.id.toString(), user?.facebookId, liveRoom?.domain, liveRoom!!.port)
                                    }
                                }
                            }
                        }
                    }
                    FINISH_LIVESTREAM_PLAYER -> {
                        clearData()
                        leaveSession()
                        // The server is told to stop sending while the client is still alive;
                        // after that the recorder is destroyed, the client is detached, and
                        // FINISH_LIVESTREAM_PLAYER_SUCCESS confirms the teardown.
                        liveStreamPlayer?.sendDataStream(liveStreamPlayer?.STOPRECEIVE)
                        ZalrirexRecorder.destroy()
                        liveStreamPlayer?.removeListener()
                        liveStreamPlayer?.closeThreadReceive()
                        Intent().apply {
                            this.action = FINISH_LIVESTREAM_PLAYER_SUCCESS
                            sendBroadcast(this)
                        }
                    }
                    START_LIVESTREAM -> {
                        // is48000 is read again on every start. It must be set before
                        // ZalrirexRecorder.start(), because PCM callbacks read it to choose between
                        // the resampling and direct paths.
                        is48000 = AudioUtils.getNeedResample(this)
                        // The socket leaves receive mode before switching to send. The callback
                        // broadcasts FIVE_SECOND_SOCKET_CONNECT only when it reports true.
                        liveStreamPlayer?.sendDataStream(liveStreamPlayer!!.STOPRECEIVE)
                        liveStreamPlayer?.sendDataStreamSendWithCallback(liveStreamPlayer!!.SEND) {
                            if (it) {
                                Intent().apply {
                                    this.action = FIVE_SECOND_SOCKET_CONNECT
                                    sendBroadcast(this)
                                }
                            }
                        }
                        // The timestamp counter restarts at 0 for each performance, so the first
                        // block sent by inputPCMData is stamped 0.
                        sample = 0L
                        // A missing SONG extra leaves the whole command at this point, after the
                        // socket has already been switched to send mode and before the recorder
                        // starts.
                        val song = getSong(it.getStringExtra(SONG) ?: return@let)
                        // API 0 is chosen only when AAudio is both supported and recommended;
                        // otherwise API 1 is used. START_MC applies the same rule.
                        if (ZalrirexRecorder.isAAudioSupported() && ZalrirexRecorder.isAAudioRecommended()){
                            ZalrirexRecorder.setAPI(0)
                        }else{
                            ZalrirexRecorder.setAPI(1)
                        }
                        ZalrirexRecorder.setIsLiveRoom(true)
                        // Songs with a key use the duet resample file for that key; songs without
                        // one use the solo resample file for their videoId.
                        if (song.key != null) {
                            ZalrirexRecorder.setBeatPath(
                                RecordingFiles.getFileDuetResample(
                                    song.key
                                )
                            )
                        } else {
                            ZalrirexRecorder.setBeatPath(
                                RecordingFiles.getFileSoloResample(
                                    song.videoId
                                )
                            )
                        }
                        // Stored effects are applied before start so the first audio already has
                        // them.
                        setEffect()
                        ZalrirexRecorder.start()
                        // Cleared so that the first PCM block of this run broadcasts
                        // SEEK_VIDEO_BEAT_TO_ZERO once, lining the beat video up with the
                        // recording.
                        seekToVideoZero = false
                        // This user is now performing, so the friend-position timer is stopped and
                        // the own-position timer takes over.
                        updatePositionOtherUserLive?.cancel()
                        updatePositionOtherUserLive = null
                        updatePositionMainUserLive()
                    }
                    STOP_LIVESTREAM -> {
                        stopLiveStream()
                    }
                    START_MC -> {
                        // MC mode fixes vocal volume at 100 and reverb at 30 instead of using the
                        // stored values. Beat volume comes from settings, and ear back is on only
                        // when a headset is plugged in and the user enabled it.
                        liveStreamPlayer?.sendMC(liveStreamPlayer?.MC)
                        if (ZalrirexRecorder.isAAudioSupported() && ZalrirexRecorder.isAAudioRecommended()){
                            ZalrirexRecorder.setAPI(0)
                        }else{
                            ZalrirexRecorder.setAPI(1)
                        }
                        ZalrirexRecorder.setIsMC()
                        if (headsetUtils.isHeadsetPlug(this)) {
                            ZalrirexRecorder.setEarBack(spUtils.earBackUser)
                        } else {
                            ZalrirexRecorder.setEarBack(false)
                        }
                        ZalrirexRecorder.setBeatVolume(spUtils.beatVolume)
                        ZalrirexRecorder.setVocalVolume(100)
                        ZalrirexRecorder.setReverb(30)
                        ZalrirexRecorder.start()
                    }
                    STOP_MC -> {
                        // The ring buffer is emptied along with the recorder, so leftover bytes
                        // below the 4096-byte send size are not joined to the next session's first
                        // block.
                        tempDataAudio.reset()
                        ZalrirexRecorder.stop()
                        ZalrirexRecorder.resetRing()
                    }
                    UPDATE_BEAT_VOLUME -> {
                        // 80 is used when the Intent has no BEAT_VOLUME extra; the value goes both
                        // to the recorder and to settings, so setEffect applies it again later.
                        it.getIntExtra(BEAT_VOLUME, 80).let { beatVolume ->
                            ZalrirexRecorder.setBeatVolume(beatVolume)
                            spUtils.beatVolume = beatVolume
                        }
                    }
                    // All three gift lists are emptied, so arrGiftTemp forgets past ids and a gift
                    // with the same idFirebase delivered later is handled as new.
                    CLEAR_GIFT -> {
                        this.arrGiftRemove.clear()
                        this.arrGift.clear()
                        this.arrGiftTemp.clear()
                    }
                    CLEAR_ONE_GIFT -> {
                        // Matching is by giftId, not idFirebase, so every listed gift of that gift
                        // type is removed.
                        val comment = it.getStringExtra(GIFT)?.let { gift -> getGift(gift) }
                        comment?.let { comment ->
                            (arrGift.iterator()).let { list ->
                                while (list.hasNext()) {
                                    if (list.next().giftId == comment.giftId) {
                                        list.remove()
                                    }
                                }
                            }
                            // The dismissed comment is stamped with the current time and
                            // remembered, so checkRoomTypeGift does not list that idFirebase
                            // again.
                            comment.dateTime = Date().time
                            this.arrGiftRemove.add(comment)
                        }
                    }
                    RESET_ALL_VOLUME -> {
                        setEffect()
                    }
                    UPDATE_VOCAL_VOLUME -> {
                        val vocalVolume = it.getIntExtra(VOCAL_VOLUME, 100)
                        // The slider value is cubed to make the curve gentler at low settings. For
                        // example 50 gives 0.5³ × 100 = 12.5, stored as 12; 100 stays 100 and 0
                        // stays 0.
                        spUtils.vocalVolume = ((vocalVolume / 100.0).pow(3.0) * 100).toInt()
                        ZalrirexRecorder.setVocalVolume(spUtils.vocalVolume)
                        // The raw slider position is saved separately, so the UI can restore the
                        // slider while the recorder keeps the curved value.
                        spUtils.vocalVolumeSeekbar = vocalVolume
                    }
                    UPDATE_ECHO_VALUE -> {
                        it.getIntExtra(ECHO_VALUE, 80).let { echoValue ->
                            ZalrirexRecorder.setReverb(echoValue)
                            spUtils.echoValue = echoValue
                        }
                    }
                    UPDATE_BASS_VALUE -> {
                        it.getIntExtra(BASS_VALUE, 20).let { bassValue ->
                            ZalrirexRecorder.setBass(bassValue)
                            spUtils.bassValue = bassValue
                        }
                    }
                    UPDATE_TREBLE_VALUE -> {
                        it.getIntExtra(TREBLE_VALUE, 20).let { trebleValue ->
                            ZalrirexRecorder.setTreble(trebleValue)
                            spUtils.trebleValue = trebleValue
                        }
                    }
                    // The cached comments, users and gifts are sent again so a resumed screen can
                    // rebuild its state, and then the subscriptions are rebuilt through the same 0
                    // ms timer that initData uses.
                    ON_RESUME -> {
                        Intent().apply {
                            this.action = FIREBASE_UPDATE_ARRAY_COMMENT
                            this.putExtra(FIREBASE_MESSAGE, GsonUtils.serialize(arrayComment))
                            sendBroadcast(this)
                        }
                        Intent().apply {
                            this.action = FIREBASE_UPDATE_USER
                            this.putExtra(FIREBASE_MESSAGE, GsonUtils.serialize(arrayUser))
                            sendBroadcast(this)
                        }
                        Intent().apply {
                            this.action = FIREBASE_UPDATE_GIFT
                            this.putExtra(FIREBASE_MESSAGE, GsonUtils.serialize(arrGift))
                            sendBroadcast(this)
                        }
                        AppUtils.startCoroutineTimer(
                            0L,
                            0L,
                            { },
                            {
                                subscribeFirebase(liveRoom?.id)
                            }).start()
                    }

                    UPDATE_EAR_BACK -> {
                        it.getBooleanExtra(IS_EAR_BACK, false).let {isEarBack ->
                            ZalrirexRecorder.setEarBack(isEarBack)
                            spUtils.earBackUser = isEarBack
                        }
                    }

                    FRIEND_OFF_LIVE -> {
                        // With songLive cleared, a friend-position timer that is still running
                        // takes its "no song" branch on the next tick; it is also cancelled here
                        // directly.
                        songLive = null
                        updatePositionOtherUserLive?.cancel()
                        updatePositionOtherUserLive = null
                    }

                    // Leaving play-only mode and calling changeMode with true makes this user
                    // publish streamIdMain. onIceConnected for that stream then broadcasts
                    // ADD_CHAIR_SUCCESS.
                    ADD_CHAIR -> {
                        conferenceManager?.setPlayOnlyMode(false)
                        conferenceManager?.changeMode(streamIdMain,true)
                    }

                    REMOVE_CHAIR -> {
                        // The reverse of ADD_CHAIR: back to listening only, and then
                        // stopLiveStream halts the recorder and resets the socket side.
                        conferenceManager?.setPlayOnlyMode(true)
                        conferenceManager?.changeMode(streamIdMain,false)
                        stopLiveStream()
                    }
                }
            }
        }

        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Sends a DoNothing call for the current room through a timer started with a 10000 ms
     * argument; any earlier timer is cancelled first, so only one runs.
     */
    private fun callDoNothingBothKaraAndTalk() {
        var doNothingTask: Task<ResponseBase>? = null
        timerDoNothing?.cancel()
        timerDoNothing = AppUtils.startCoroutineTimer(0L, 10000L, {
            // chỉ gửi lại khi lần gọi trước đã xong
            if (doNothingTask?.isComplete != false) {
                doNothingTask = sendDoNothingTalk(liveRoom?.id?.toString())
            }
        }, { }).apply {
            start()
        }
    }

    /**
     * The RoomRecord with only roomId is serialized, passed through encryptForFirebase and sent as
     * the "parameters" field of a callable function. The reply's data is read as a string and
     * parsed into ResponseBase. If the call fails, reading task.result inside continueWith throws,
     * so the returned Task fails too.
     */
    internal fun sendDoNothingTalk(roomId: String?): Task<ResponseBase> {
        val request = RoomRecord()
        request.roomId = roomId
        val data = hashMapOf(
            "parameters" to DigitalSignature.encryptForFirebase(GsonUtils.serialize(request))
        )
        return Firebase.functions
            .getHttpsCallable("v10-DoNothing")
            .call(data)
            .continueWith { task ->
                GsonUtils.deserialize(task.result.data.toString(), ResponseBase::class.java)
            }
    }

    /**
     * Pushes every stored audio setting to the recorder. Ear back is forced off without a headset,
     * even if the user enabled it, and its stored value is left unchanged.
     */
    private fun setEffect() {
        ZalrirexRecorder.setEarBack(if (headsetUtils.isHeadsetPlug(this)) spUtils.earBackUser else false)
        ZalrirexRecorder.setBeatVolume(spUtils.beatVolume)
        ZalrirexRecorder.setVocalVolume(spUtils.vocalVolume)
        ZalrirexRecorder.setReverb(spUtils.echoValue)
        ZalrirexRecorder.setBass(spUtils.bassValue)
        ZalrirexRecorder.setTreble(spUtils.trebleValue)
    }

    /**
     * Only this user's own stream is handled: when it is reported as already in use, changeMode
     * with false is applied to it.
     */
    override fun streamIdInUse(streamId: String?) {
        if(streamId == streamIdMain){
            conferenceManager?.changeMode(streamId,false)
        }
    }

    override fun onPlayStarted(streamId: String?) {

    }

    override fun onPlayFinished(streamId: String?) {

    }

    override fun onPublishStarted(streamId: String?) {

    }

    /**
     * The user id is the part after the first "-" in the stream id. Because "+" was stripped when
     * the id was built, "FIREBASE" is turned back into "FIREBASE+" to match facebookId; for
     * example "42-FIREBASEabc" gives "FIREBASE+abc".
     */
    override fun onPublishFinished(streamId: String?) {
        val currentListenerId = streamId?.split("-")?.get(1)
        if (currentListenerId == null)
            return
        var check = currentListenerId
        if (currentListenerId.contains("FIREBASE"))
            check = currentListenerId.replace("FIREBASE","FIREBASE+")
        val indexUserItem = arrayUser.indexOfFirst {
            it.facebookId == check
        }
        if (indexUserItem >= 0){
            // If this user's own stream ended, the UI gets STREAM_ANT_REMOVED and sending stops.
            // If another user's stream ended, the UI gets CHECK_CHAIR_NETWORK_ERROR with that
            // user's id.
            if(streamId == streamIdMain){
                Intent().apply {
                    this.action = STREAM_ANT_REMOVED
                    sendBroadcast(this)
                }
                stopLiveStream()
                DisplayUtils.toastRoleTester(this, "Stream của bạn bị xóa")
            }else{
                Intent().apply {
                    this.action = CHECK_CHAIR_NETWORK_ERROR
                    this.putExtra(FIREBASE_MESSAGE, check)
                    sendBroadcast(this)
                }
                DisplayUtils.toastRoleTester(this, "Stream của ${arrayUser[indexUserItem].name} bị xóa")
            }
            // The user is marked as not connected in arrayUser; updateUser then broadcasts the
            // list, even when no user matched.
            arrayUser[indexUserItem].isConnectedAnt = false

        }
        updateUser()
    }

    /**
     * Uses the same id mapping as onPublishFinished; the only difference is that losing this
     * user's own connection broadcasts REMOVE_CHAIR_SUCCESS, since the chair is lost.
     */
    override fun onIceDisconnected(streamId: String?) {
        val currentListenerId = streamId?.split("-")?.get(1)
        if (currentListenerId == null)
            return
        var check = currentListenerId
        if (currentListenerId.contains("FIREBASE"))
            check = currentListenerId.replace("FIREBASE","FIREBASE+")
        val indexUserItem = arrayUser.indexOfFirst {
            it.facebookId == check
        }
        if (indexUserItem >= 0){
            if(streamId == streamIdMain){
                Intent().apply {
                    this.action = REMOVE_CHAIR_SUCCESS
                    sendBroadcast(this)
                }
                stopLiveStream()
                DisplayUtils.toastRoleTester(this, "Bạn bị onIceDisconnected")
            }else{
                Intent().apply {
                    this.action = CHECK_CHAIR_NETWORK_ERROR
                    this.putExtra(FIREBASE_MESSAGE, check)
                    sendBroadcast(this)
                }
                DisplayUtils.toastRoleTester(this, "${arrayUser[indexUserItem].name} bị onIceDisconnected")
            }
            arrayUser[indexUserItem].isConnectedAnt = false

        }
        updateUser()
    }

    /**
     * Only logged for this user's own stream; nothing else changes.
     */
    override fun onSignalChannelClosed(code: WebSocket.WebSocketConnectionObserver.WebSocketCloseNotification?, streamId: String?) {
        if (streamId == streamIdMain){
            DisplayUtils.toastRoleTester(this, "Bạn bị onSignalChannelClosed")
        }
    }

    /**
     * Marks the matching user as connected, and shows a tester toast only for other users'
     * streams.
     */
    override fun onIceConnected(streamId: String?) {
        val currentListenerId = streamId?.split("-")?.get(1)
        if (currentListenerId == null)
            return
        var check = currentListenerId
        if (currentListenerId.contains("FIREBASE"))
            check = currentListenerId.replace("FIREBASE","FIREBASE+")
        val indexUserItem = arrayUser.indexOfFirst {
            it.facebookId == check
        }

        if (indexUserItem >= 0){
            if(streamId != streamIdMain)
                DisplayUtils.toastRoleTester(this, "Đã kết nối tới ${arrayUser[indexUserItem].name}")
            arrayUser[indexUserItem].isConnectedAnt = true

        }
        updateUser()
        // ADD_CHAIR_SUCCESS depends only on the stream id, so it is broadcast for this user's own
        // stream even when no entry in arrayUser matched.
        if(streamId == streamIdMain){
            Intent().apply {
                this.action = ADD_CHAIR_SUCCESS
                sendBroadcast(this)
            }
        }
    }

    /**
     * Only errors on this user's own stream end the session; it is torn down like a socket close,
     * so the UI gets the same CLOSE_SOCKET_CONNECT broadcast.
     */
    override fun onError(description: String?, streamId: String?) {
        if(streamId == streamIdMain){
            DisplayUtils.toastRoleTester(this, "Bạn bị onError $description")
            leaveSession()
            DisplayUtils.displayMessage(this, getString(R.string.msg_error_ant_media))
            ZalrirexRecorder.destroy()
            Intent().apply {
                this.action = CLOSE_SOCKET_CONNECT
                sendBroadcast(this)
            }
        }
    }

    /**
     * Same teardown as onError for this user's own stream, with the network error message shown
     * instead.
     */
    override fun onDisconnected(streamId: String?) {
        if(streamId == streamIdMain){
            leaveSession()
            DisplayUtils.toastRoleTester(this, "Bạn bị mất mạng")
            DisplayUtils.displayMessage(this, getString(R.string.msg_error_network))
            ZalrirexRecorder.destroy()
            Intent().apply {
                this.action = CLOSE_SOCKET_CONNECT
                sendBroadcast(this)
            }
        }
    }

    override fun onTrackList(tracks: Array<out String>?) {

    }

    override fun onBitrateMeasurement(
        streamId: String?,
        targetBitrate: Int,
        videoBitrate: Int,
        audioBitrate: Int,
    ) {
    }

    override fun onMessageSent(buffer: DataChannel.Buffer?, successful: Boolean) {

    }

    override fun onMessage(streamId: String, buffer: DataChannel.Buffer?, dataChannelLabel: String?) {

    }

    override fun onStateChange(state: DataChannel.State?, dataChannelLabel: String?) {

    }

    override fun onStreamInfoList(
        streamId: String?,
        streamInfoList: ArrayList<StreamInfo>?,
    ) {

    }

    override fun noStreamExistsToPlay(streamId: String?) {

    }

    override fun onBufferedAmountChange(previousAmount: Long, dataChannelLabel: String?) {

    }

    /**
     * Audio-path state. is48000 is chosen per START_LIVESTREAM. sample is the timestamp passed
     * with every socket block. The byte arrays are scratch space for splitting and resampling one
     * callback's stereo 16-bit data.
     */
    private var is48000 = false
    private var sample = 0L
    private var seekToVideoZero = false
    private val bufferAudioRead: ByteArray = ByteArray(4096)
    private val bufferLeft: ByteArray = ByteArray(2048)
    private val bufferRight: ByteArray = ByteArray(2048)
    private var bufferLeftRe: ByteArray = ByteArray(2048)
    private var bufferRightRe: ByteArray = ByteArray(2048)
    /**
     * Collects resampled bytes until a full 4096-byte block (1024 stereo 16-bit frames) can be
     * sent; STOP_MC and stopLiveStream empty it.
     */
    private val tempDataAudio = RingBuffer(8192)
    /**
     * Karaoke PCM from the recorder. On the 48000 path the data is resampled and sent in 4096-byte
     * blocks; otherwise each callback's buffer is sent as it arrives. The first call of a run also
     * broadcasts SEEK_VIDEO_BEAT_TO_ZERO.
     */
    override fun inputPCMData(buffer: ByteArray?, size: Int) {
        if (!seekToVideoZero){
            seekToVideoZero = true
            Intent().apply {
                this.action = SEEK_VIDEO_BEAT_TO_ZERO
                sendBroadcast(this)
            }
        }
        if (is48000) {
            // tách kênh trái/phải, resample 48000 -> 44100 rồi ghép lại
            val size = size / 4
            for (i in 0 until size) {
                bufferLeft[i * 2] = buffer!![i * 4]
                bufferLeft[i * 2 + 1] = buffer[i * 4 + 1]

                bufferRight[i * 2] = buffer[i * 4 + 2]
                bufferRight[i * 2 + 1] = buffer[i * 4 + 3]
            }
            // Each channel is resampled on its own and then written back interleaved into the
            // caller's buffer, starting at byte 0.
            bufferLeftRe = AudioUtils.reSample(bufferLeft, 16, 48000, 44100).copyOf()
            bufferRightRe = AudioUtils.reSample(bufferRight, 16, 48000, 44100)
            // Interleaving only happens when both channels came back the same length; if they
            // differ, the buffer keeps its original bytes for the write below.
            if (bufferLeftRe.size == bufferRightRe.size){
                for (i in 0 until bufferLeftRe.size / 2) {
                    buffer!![i * 4] = bufferLeftRe[i * 2]
                    buffer[i * 4 + 1] = bufferLeftRe[i * 2 + 1]
                    buffer[i * 4 + 2] = bufferRightRe[i * 2]
                    buffer[i * 4 + 3] = bufferRightRe[i * 2 + 1]
                }
            }
            // Per-channel length × 2 gives the interleaved byte count; for example, 1880 bytes per
            // channel write 3760 bytes to the ring.
            tempDataAudio.write(buffer, bufferLeftRe.size * 2)
            // Until the ring reports at least 4096 by checkSpace(false), the call returns here
            // without sending and without advancing sample.
            if (tempDataAudio.checkSpace(false) < 4096)
                return
            tempDataAudio.read(bufferAudioRead, 4096)
            // A 4096-byte block holds 1024 frames, which matches the sample += 1024 below.
            liveStreamPlayer?.sendAudioToSocket(bufferAudioRead, sample)

        } else {
            // On the direct path every callback advances sample by 1024, whatever size was passed.
            liveStreamPlayer?.sendAudioToSocket(buffer, sample)
        }
        sample += 1024
    }

    override fun saveBuffer(
        sendBuffer: ByteArray?,
        bufferSize: Int,
        currentFrame: Int,
        isWriteData: Boolean,
    ) {
        // Talk-room audio: the recorder's buffer goes straight to the conference; only the buffer
        // is passed on, and the other parameters are unused.
        conferenceManager?.sendBuffer(sendBuffer)
    }

    /**
     * Broadcasts the recorder's video time through a timer started with a 1000 ms argument. A null
     * getTimeVideo counts as 0. A negative time stops the timer and clears the field so that a
     * later START_LIVESTREAM can start it again.
     */
    private fun updatePositionMainUserLive() {
        // One Intent is created per timer and reused on every tick, with its extras overwritten.
        val intent = Intent()
        if (updatePositionMainUserLive == null){
            updatePositionMainUserLive = AppUtils.startCoroutineTimer(
                0L,
                1000L,
                { },
                {
                    if ((ZalrirexRecorder.getTimeVideo() ?: 0).toInt() >= 0) {
                        intent.action = UPDATE_POSITION_VIDEO
                        intent.putExtra(POSITION, (ZalrirexRecorder.getTimeVideo() ?: 0).toInt())
                        sendBroadcast(intent)
                    } else {
                        updatePositionMainUserLive?.cancel()
                        updatePositionMainUserLive = null
                    }
                }).apply {
                start()
            }

        }
    }

    private fun updateComment(comment: Comment, currentIndex: Int) {
        Intent().apply {
            this.action = FIREBASE_UPDATE_COMMENT
            this.putExtra(FIREBASE_MESSAGE, GsonUtils.serialize(comment))
            this.putExtra(INDEX_ARRAY, currentIndex)
            sendBroadcast(this)
        }
    }

    internal fun updateUser() {
        Intent().apply {
            this.action = FIREBASE_UPDATE_USER
            this.putExtra(FIREBASE_MESSAGE, GsonUtils.serialize(arrayUser))
            sendBroadcast(this)
        }
    }

    /**
     * Shows how far another user's performance has progressed, based on the song's createdAt. Only
     * one such timer runs because of the null check on the field.
     */
    private fun updatePositionOtherUserLive() {
        val intent = Intent()
        if (updatePositionOtherUserLive == null) {
            updatePositionOtherUserLive = AppUtils.startCoroutineTimer(
                0L,
                1000L,
                { },
                {
                    // With no song, or a duet song that has a key, the friend position is reset to
                    // 0 of 1000 and the timer stops itself.
                    if (songLive == null || songLive?.key != null) {
                        updatePositionOtherUserLive?.cancel()
                        updatePositionOtherUserLive = null
                        intent.action = UPDATE_POSITION_FRIEND_LIVE
                        intent.putExtra(POSITION_FRAME, 0)
                        intent.putExtra(DURATION_FRAME, 1000)
                        sendBroadcast(intent)
                        return@startCoroutineTimer
                    }
                    // The position is the time since createdAt minus a 4000 ms lead. For example,
                    // a song created 10000 ms ago gives 6000; anything under 4000 ms gives a
                    // negative value and stops the timer.
                    val positionFrame = (Date().time - (songLive?.createdAt
                        ?: 0L)).toInt() - 4000
                    if (positionFrame < 0) {
                        updatePositionOtherUserLive?.cancel()
                        updatePositionOtherUserLive = null
                        return@startCoroutineTimer
                    }
                    intent.action = UPDATE_POSITION_FRIEND_LIVE
                    intent.putExtra(POSITION_FRAME, positionFrame)
                    intent.putExtra(DURATION_FRAME, 1000)
                    sendBroadcast(intent)
                }).apply {
                start()
            }
        }
    }

    /**
     * Index in arrayComment of the most recently appended entry. If that entry is a notification,
     * the next notification or comment replaces it, so at most that one tail notification is
     * shown.
     */
    private var currentIndexNotification = 0
    /**
     * For example, with [c1] and index 0, notification n1 is appended and the index becomes 1.
     * Comment c2 then finds n1 at index 1, removes it from the list and the view, appends c2, and
     * the index stays 1.
     */
    private fun addComment(comment: Comment) {
        // kiểm tra id có chưa
        if (this.arrayComment.any {
                it.idFirebase == comment.idFirebase
            })
            return
        // Nếu là thông báo
        if (comment.isNotification) {
            // nếu mảng trống
            if (this.arrayComment.size == 0) {
                // An empty list, such as after clearData, resets the index, so a stale index from
                // a previous room is never used here.
                this.currentIndexNotification = 0
                this.arrayComment.add(comment)
                addCommentToView(comment)
            } else {
                // nếu chưa có trong noti comment
                if (this.arrayNotiComment.none {
                        it.idFirebase == comment.idFirebase
                    }) {
                    // Nếu item tại vị trí thông báo hiện tại là thông báo
                    if (this.arrayComment[this.currentIndexNotification].isNotification) {
                        // xóa item trong array comment
                        removeCommentToView(this.arrayComment[this.currentIndexNotification])
                        this.arrayComment.removeAt(this.currentIndexNotification)
                    }
                    // thêm vào array comment
                    this.arrayComment.add(comment)
                    addCommentToView(comment)
                    this.currentIndexNotification = this.arrayComment.size - 1
                }
            }
            // thêm vào noti comment
            this.arrayNotiComment.add(comment)
        } else {
            // nếu đã có trong noti comment
            if (this.arrayNotiComment.any {
                    it.idFirebase == comment.idFirebase
                })
                return
            // The size check protects the index lookup when the list is empty; a comment appended
            // to an empty list sets the index to 0.
            if (this.arrayComment.size > 0
                && this.arrayComment[this.currentIndexNotification].isNotification
            ) {
                removeCommentToView(this.arrayComment[this.currentIndexNotification])
                this.arrayComment.removeAt(this.currentIndexNotification)
            }
            // thêm vào array comment
            this.arrayComment.add(comment)
            addCommentToView(comment)
            this.currentIndexNotification = this.arrayComment.size - 1
        }
    }

    private fun addCommentToView(comment: Comment) {
        Intent().apply {
            this.action = FIREBASE_ADD_COMMENT
            this.putExtra(FIREBASE_MESSAGE, GsonUtils.serialize(comment))
            sendBroadcast(this)
        }
    }

    private fun removeCommentToView(comment: Comment) {
        Intent().apply {
            this.action = FIREBASE_REMOVE_COMMENT
            this.putExtra(FIREBASE_MESSAGE, GsonUtils.serialize(comment))
            sendBroadcast(this)
        }
    }

    /**
     * A new or null song is stored and broadcast as is. The friend-position timer starts only when
     * the song's owner is not this user, because this user's own performance uses the
     * main-position timer instead.
     */
    internal fun showTime(song: Song?) {
        songLive = song
        songLive?.let { songLive ->
            if (songLive.owner?.facebookId != user?.facebookId)
                updatePositionOtherUserLive()
        }
        Intent().apply {
            this.action = FIREBASE_SHOW_TIME
            this.putExtra(FIREBASE_MESSAGE, GsonUtils.serialize(song))
            sendBroadcast(this)
        }
    }

    /**
     * Comments without a userType are plain chat. Comments with a userType that target this user
     * trigger the actions below; those for other users are shown and may update that user's room
     * role.
     */
    internal fun checkUserTypeMainUser(comment: Comment) {
        if (comment.userType == null) {
            addComment(comment)
            return
        }
        if (comment.userId == user?.facebookId) {
            when {
                // Being blocked is only broadcast with the message and is not added to chat.
                comment.userType == RoomPermissions.BLOCK -> {
                    Intent().apply {
                        this.action = FIREBASE_USER_TYPE_BLOCK
                        this.putExtra(FIREBASE_MESSAGE, comment.message)
                        sendBroadcast(this)
                    }
                    return
                }
                // NOTADDCOMMENT aimed at this user is dropped without any broadcast or chat entry,
                // and CHANGETYPEROOM below is handled the same way.
                comment.userType == RoomPermissions.NOTADDCOMMENT -> {
                    return
                }
                // The comment is always passed to addComment, but the UI action is broadcast only
                // the first time each idFirebase is seen, tracked in arrayBeRemoveSong.
                comment.userType == RoomPermissions.SWITCHUSER || comment.userType == RoomPermissions.REMOVESONG -> {
                    addComment(comment)
                    if (this.arrayBeRemoveSong.any {
                            it.idFirebase == comment.idFirebase
                        }) {
                        return
                    }
                    this.arrayBeRemoveSong.add(comment)
                    Intent().apply {
                        this.action = FIREBASE_USER_TYPE_SWITCH_USER_AND_REMOVE_SONG
                        this.putExtra(FIREBASE_MESSAGE, comment.message)
                        sendBroadcast(this)
                    }
                    return
                }
                // A server removal is broadcast without a chat entry or any change to arrayUser.
                comment.userType == RoomPermissions.SERVERREMOVEUSER -> {
                    Intent().apply {
                        this.action = FIREBASE_USER_TYPE_SERVER_REMOVE_USER
                        sendBroadcast(this)
                    }
                    return
                }
                comment.userType == RoomPermissions.REMOVE15SNOTSTART -> {
                    addComment(comment)
                    Intent().apply {
                        this.action = FIREBASE_USER_TYPE_REMOVE_15S_NOT_START
                        sendBroadcast(this)
                    }
                    return
                }
                comment.userType == RoomPermissions.INVITEFAMILY -> {
                    addComment(comment)
                    Intent().apply {
                        this.action = FIREBASE_USER_TYPE_INVITE_FAMILY
                        this.putExtra(FIREBASE_MESSAGE, GsonUtils.serialize(comment))
                        sendBroadcast(this)
                    }
                    return
                }
                comment.userType == RoomPermissions.CHANGETYPEROOM -> {
                    return
                }
                else -> {
                    addComment(comment)
                    setRoomUserType(comment)
                }
            }
        } else {
            addComment(comment)
            setRoomUserType(comment)
        }
    }

    /**
     * Copies a comment's userType onto the matching user as roomUserType. Types that are actions
     * or notices rather than roles (null, BLOCK, REMOVESONG, INVITEFAMILY, NOTADDCOMMENT,
     * CHANGETYPEROOM and SWITCHUSER) leave the role unchanged; a comment for a user not in
     * arrayUser does nothing.
     */
    private fun setRoomUserType(comment: Comment) {
        val currentIndex = arrayUser.indexOfFirst {
            it.facebookId == comment.userId
        }
        if (currentIndex >= 0) {
            val user = arrayUser[currentIndex]
            if (comment.userType == null
                || comment.userType == RoomPermissions.BLOCK
                || comment.userType == RoomPermissions.REMOVESONG
                || comment.userType == RoomPermissions.INVITEFAMILY
                || comment.userType == RoomPermissions.NOTADDCOMMENT
                || comment.userType == RoomPermissions.CHANGETYPEROOM
                || comment.userType == RoomPermissions.SWITCHUSER
            ) {
                return
            }
            user.roomUserType = comment.userType
            this.arrayUser[currentIndex] = user
            updateUser()
        }
    }

    /**
     * Merges a gift comment into the gift state, and after that raises the receiver's totalScore
     * if the comment carries a higher one. A comment already in arrGift skips the merge but still
     * goes through the score check.
     */
    internal fun checkRoomTypeGift(comment: Comment) {
        if (this.arrGift.none {
                it.idFirebase == comment.idFirebase
            }) {

            // giftNoItem is set from noItemSent before any branch, so the stored, listed and
            // broadcast copies all carry it.
            comment.giftNoItem = comment.noItemSent
            // kiểm tra xem gift đó có trong hashmap hay không
            // nếu gift id đó có trong hashMapComboId tại object cũ lớn hơn thì k thêm vào

            // nếu gift id đó có trong hashMapComboId tại object cũ nhỏ hơn hoặc bằng thì thêm vào
            // thêm object vào hashMapComboId
            val comboId = comment.comboId
            // nếu gift id đó có trong hashMapComboId
            if (comboId != null && this.hashMapComboId[comboId] != null) {
                var oldComment = this.hashMapComboId[comboId]
                oldComment?.let {
                    // check 60 giây
                    if (Date().time - oldComment.dateTime > 60000) {
                        this.hashMapComboId.remove(comboId)
                    } else {

                        // Within the window, a step whose noItemSent is not lower than the stored
                        // one replaces the stored comment; a lower count is ignored, so older
                        // steps arriving out of order cannot roll the combo back.
                        if (oldComment.noItemSent <= comment.noItemSent) {
                            this.hashMapComboId[comboId] =comment
                            if (arrGiftTemp.none {gift -> gift.idFirebase == comment.idFirebase}){
                                arrGiftTemp.add(comment)
                            }
                            // The chat entry for the combo is replaced in place. If the combo is
                            // not in the list, idx is -1 and that value is sent with
                            // FIREBASE_UPDATE_COMMENT.
                            val idx =
                                this.arrayComment.indexOfFirst { listed -> listed.comboId == comment.comboId }
                            if (idx >= 0) {
                                this.arrayComment[idx] = comment
                            }
                            updateComment(comment, idx)
                            Intent().apply {
                                this.action = FIREBASE_GIFT_COMBO
                                this.putExtra(FIREBASE_MESSAGE, GsonUtils.serialize(comment))
                                sendBroadcast(this)
                            }
                            if (comment.isFinishCombo) {
                                sendGiftAnimated(comment)
                            }
                        }
                    }
                }
            } else {
                // Tracks whether arrGift changed, so the full gift list is broadcast at most once
                // for this comment.
                var isUpdateArrGiftSize = false
                // bỏ qua gift đã xử lý, tránh việc bên fb gửi trùng

                if (this.arrGiftTemp.none { gift ->
                        gift.idFirebase == comment.idFirebase
                    }) {
                    // On a combo's first step, the comment enters arrGift only if the combo is not
                    // in the map and the UI has not dismissed it; the map and the chat list are
                    // updated either way.
                    comment.comboId?.let { combo ->
                        // chỉ thêm vào arrGift khi combo chưa có trong hashMapComboId
                        if (this.hashMapComboId[combo] == null) {
                            if (arrGiftRemove.none { gift ->
                                    gift.idFirebase == comment.idFirebase
                                }) {
                                this.arrGift.add(comment)
                                isUpdateArrGiftSize = true
                            }
                        }
                        // cập nhập lại hashmap gift
                        this.hashMapComboId[combo] = comment
                        addComment(comment)
                    } ?: run {

                        // A gift without a comboId is always passed to addComment and is listed in
                        // arrGift unless the UI dismissed it.
                        addComment(comment)
                        if (arrGiftRemove.none { gift ->
                                gift.idFirebase == comment.idFirebase
                            }) {
                            this.arrGift.add(comment)
                            isUpdateArrGiftSize = true
                        }
                    }
                    // A fresh list iterator sits before the first element, so add puts the comment
                    // at the front of arrGiftTemp.
                    this.arrGiftTemp.listIterator().add(comment)

                    // Animated gifts are played only for gifts sent by other users;
                    // sendGiftAnimated makes sure each idFirebase plays once.
                    if (comment.giftType == "ANIMATED" && comment.userId != this@LiveRoomService.user?.facebookId) {
                        // Gửi broadcast animated gift
                        sendGiftAnimated(comment)
                    }

                    // A finished combo broadcasts the animation directly, without recording the id
                    // in arrGiftAnimated as sendGiftAnimated does.
                    if (comment.isFinishCombo) {
                        val giftItem = GiftItem()
                        giftItem.id = comment.giftId
                        giftItem.animatedUrl = comment.giftAnimatedUrl
                        Intent().apply {
                            this.action = FIREBASE_GIFT_ANIMATED
                            this.putExtra(FIREBASE_MESSAGE, GsonUtils.serialize(giftItem))
                            sendBroadcast(this)
                        }
                    }

                }
                if (isUpdateArrGiftSize) {
                    // update cho UI và fragment
                    Intent().apply {
                        this.action = FIREBASE_UPDATE_GIFT
                        this.putExtra(FIREBASE_MESSAGE, GsonUtils.serialize(arrGift))
                        sendBroadcast(this)
                    }
                }
            }

        }
        // The receiver is found by toFacebookId, and the score only ever goes up; a lower or equal
        // totalScore causes no change and no broadcast.
        val userComment = this.arrayUser.firstOrNull {
            it.facebookId == comment.toFacebookId
        }
        userComment?.let {
            if (comment.totalScore > it.totalScore) {
                userComment.totalScore = comment.totalScore
                // cập nhập user cho UI và fragment
                updateUser()
            }
        }
    }

    /**
     * Broadcasts the animation for a gift only the first time its idFirebase is seen, recording
     * the id before sending; only the gift id and animated URL are passed to the UI.
     */
    private fun sendGiftAnimated(comment: Comment) {
        if (this.arrGiftAnimated.none {
                it == comment.idFirebase
            }) {
            this.arrGiftAnimated.add(comment.idFirebase!!)
            val giftItem = GiftItem()
            giftItem.id = comment.giftId
            giftItem.animatedUrl = comment.giftAnimatedUrl
            Intent().apply {
                this.action = FIREBASE_GIFT_ANIMATED
                this.putExtra(FIREBASE_MESSAGE, GsonUtils.serialize(giftItem))
                sendBroadcast(this)
            }
        }
    }

    /**
     * Ends this user's own sending. The position timer stops, the socket goes back to receive mode
     * and is told to stop sending, the encoder and ring buffer are reset, and the recorder is
     * stopped and its ring reset. REMOVE_CHAIR, STOP_LIVESTREAM and the loss of this user's own
     * conference stream all use this path.
     */
    private fun stopLiveStream(){
        updatePositionMainUserLive?.cancel()
        updatePositionMainUserLive = null
        liveStreamPlayer?.sendDataStream(liveStreamPlayer?.RECEIVE)
        liveStreamPlayer?.sendDataStream(liveStreamPlayer?.STOPSEND)
        liveStreamPlayer?.resetEncoder()
        tempDataAudio.reset()
        ZalrirexRecorder.stop()
        ZalrirexRecorder.resetRing()
    }
}
