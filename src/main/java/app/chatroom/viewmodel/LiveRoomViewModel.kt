/*
 * Exposes live-room state and actions to the room screens in three ways. Setting the room id
 * through setRoomId drives several switchMap streams that read room name, MC state, bulletin,
 * comments, songs and gift rankings from repository flows. Most other features use a trigger
 * pattern: a public method builds a request from device values in spUtils and posts it to a
 * private SingleLiveEvent. The matching switchMap serializes that request, encrypts it with
 * DigitalSignature.encryption and passes the string to the repository, whose flow becomes the
 * observed LiveData. Moderation, song and presence actions instead call Firebase callable
 * functions directly and return a Task, and some also post the parsed response to a public
 * SingleLiveEvent.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.chatroom.viewmodel

import android.content.Context
import android.media.AudioManager
import android.os.Build
import androidx.lifecycle.Transformations
import androidx.lifecycle.asLiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.liveData
import app.common.animation.AudioUtils
import app.common.animation.SettingsStore
import app.di.source.Repository
import app.inject.fragment.BaseViewModel
import app.livedata.SingleLiveEvent
import app.model.LiveRoom
import app.model.RoomUserKey
import app.model.RoomUserPair
import app.model.RoomUserRef
import app.model.Song
import app.model.User
import app.model.data.ChatRoomInfo
import app.model.data.ResponseBase
import app.model.data.UserPage
import app.net.karaoke.rpc.request.AudioDeviceInfo
import app.net.karaoke.rpc.request.BaseRequest
import app.net.karaoke.rpc.request.CommentMessage
import app.net.karaoke.rpc.request.ConnectRequest
import app.net.karaoke.rpc.request.FacebookFriendRequest
import app.net.karaoke.rpc.request.FacebookRequest
import app.net.karaoke.rpc.request.FacebookRoomRef
import app.net.karaoke.rpc.request.FacebookRoomUser
import app.net.karaoke.rpc.request.FacebookUserRequest
import app.net.karaoke.rpc.request.FriendsRequest
import app.net.karaoke.rpc.request.GiftComboRequest
import app.net.karaoke.rpc.request.GiftGiveRequest
import app.net.karaoke.rpc.request.LiveRoomJoinRequest
import app.net.karaoke.rpc.request.LiveRoomRequest
import app.net.karaoke.rpc.request.LuckyGiftGiveRequest
import app.net.karaoke.rpc.request.LuckyGiftRequest
import app.net.karaoke.rpc.request.PagedRoomRequest
import app.net.karaoke.rpc.request.PasswordRequest
import app.net.karaoke.rpc.request.RoomKey
import app.net.karaoke.rpc.request.RoomOnly
import app.net.karaoke.rpc.request.RoomRecord
import app.net.karaoke.rpc.request.RoomSongData
import app.net.karaoke.rpc.request.RoomSongSelection
import app.net.karaoke.rpc.request.StopSongRequest
import app.net.karaoke.rpc.request.TargetRequest
import app.net.karaoke.rpc.request.UnblockRequest
import app.net.karaoke.rpc.request.UserFacebookRequest
import com.google.android.gms.tasks.Task
import com.google.firebase.functions.ktx.functions
import kotlinx.coroutines.flow.FlowCollector
import app.data.firebase.Resource
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.Dispatchers
import co.zalrirex.stream.GsonUtils
import zalroria.zalrirex.common.DigitalSignature2 as DigitalSignature

class LiveRoomViewModel(val repository: Repository, val spUtils: SettingsStore) :
    BaseViewModel() {

    /**
     * Shared trigger for the nine switchMap streams keyed on the room. Each new value from
     * setRoomId makes every one of them drop the previous room's source and build a new one for
     * this id. A source is only collected while its result LiveData has active observers.
     */
    private var roomId = SingleLiveEvent<Long>()
    /**
     * Holds the room and user key for the total gift score. Each new key replaces the running
     * TotalGiftScoreObserver collection with one for that key.
     */
    private var totalScoreRequest = SingleLiveEvent<RoomUserKey>()
    /**
     * The liveData block runs on Dispatchers.IO and stays suspended in collect while the
     * repository flow keeps emitting. The score therefore keeps updating until the key changes or
     * the observers leave.
     */
    var totalGiftScoreUser = Transformations.switchMap(totalScoreRequest) {
        liveData(Dispatchers.IO) { TotalGiftScoreObserver(it).observe(this) }
    }

    /**
     * Same shape as the score stream: a per-room observer object forwards each repository emission
     * into the liveData scope.
     */
    var roomNameObserve = Transformations.switchMap(roomId) {
        liveData(Dispatchers.IO) { RoomNameObserver(it).observe(this) }
    }

    var roomIsMCObserve = Transformations.switchMap(roomId) {
        liveData(Dispatchers.IO) { RoomIsMcObserver(it).observe(this) }
    }

    var roomMCInfoObserve = Transformations.switchMap(roomId) {
        liveData(Dispatchers.IO) { RoomMcInfoObserver(it).observe(this) }
    }
    /**
     * Unlike the observer-class streams, these convert the repository Flow directly. asLiveData
     * collects on Dispatchers.IO and only while the result is observed.
     */
    var roomBulletinObserve = Transformations.switchMap(roomId) {
        repository.getRoomBulletin(it).asLiveData(Dispatchers.IO)
    }

    var roomIsLuckyGiftObserve = Transformations.switchMap(roomId) {
        repository.getRoomIsLuckyGift(it).asLiveData(Dispatchers.IO)
    }

    var topUsersGiftLiveObserve = Transformations.switchMap(roomId) {
        liveData(Dispatchers.IO) { TopUsersGiftObserver(it).observe(this) }
    }

    var getTopUsersGiftItemLiveObserve = Transformations.switchMap(roomId) {
        repository.getTopUsersGiftItemLive(it).asLiveData(Dispatchers.IO)
    }

    /**
     * Set from the addUserOnline continuation with the parsed response, in addition to the value
     * the Task returns.
     */
    var addUserOnlineObservable = SingleLiveEvent<ChatRoomInfo>()
    var addMCObservable = SingleLiveEvent<ResponseBase>()

    private var allLuckyGiftsGaveRequest = SingleLiveEvent<TargetRequest>()
    /**
     * Template for every encrypted request below: the posted request becomes JSON, is encrypted,
     * and the repository flow is turned into LiveData with asLiveData on its default context.
     * Posting a new request makes switchMap drop the previous result LiveData.
     */
    val allLuckyGiftsGaveRequestObserver = Transformations.switchMap(allLuckyGiftsGaveRequest) {
        // Serialization happens when the value reaches switchMap, so the JSON reflects the request
        // object as it was when posted.
        val request = DigitalSignature.encryption(GsonUtils.serialize(it))
        repository.getAllLuckyGiftsGave(request).asLiveData()
    }

    private var renewLiveRoomRequest = SingleLiveEvent<LiveRoomRequest>()
    val renewLiveRoomRequestObserver = Transformations.switchMap(renewLiveRoomRequest) {
        val request = DigitalSignature.encryption(GsonUtils.serialize(it))
        repository.renewLiveRoom(request).asLiveData()
    }

    private var topUserInLiveRoomDayRequest = SingleLiveEvent<PagedRoomRequest>()
    /**
     * Last page of the daily ranking, which getTopUsersInLiveRoomDay reads for its cursor. Nothing
     * in this class writes it, so whoever observes the daily result must store each received
     * UserPage here before asking for the next page. The weekly and monthly response fields below
     * follow the same rule.
     */
    var topUserInLiveRoomDayRespone = SingleLiveEvent<UserPage>()
    val topUserInLiveRoomDayRequestObserver =
        Transformations.switchMap(topUserInLiveRoomDayRequest) {
            val request = DigitalSignature.encryption(GsonUtils.serialize(it))
            repository.topUsersInLiveRoom(request).asLiveData()
        }

    private var topUserInLiveRoomWeekRequest = SingleLiveEvent<PagedRoomRequest>()
    var topUserInLiveRoomWeekRespone = SingleLiveEvent<UserPage>()
    val topUserInLiveRoomWeekRequestObserver =
        Transformations.switchMap(topUserInLiveRoomWeekRequest) {
            val request = DigitalSignature.encryption(GsonUtils.serialize(it))
            repository.topUsersInLiveRoom(request).asLiveData()
        }

    private var topUserInLiveRoomMonthRequest = SingleLiveEvent<PagedRoomRequest>()
    var topUserInLiveRoomMonthRespone = SingleLiveEvent<UserPage>()
    val topUserInLiveRoomMonthRequestObserver =
        Transformations.switchMap(topUserInLiveRoomMonthRequest) {
            val request = DigitalSignature.encryption(GsonUtils.serialize(it))
            repository.topUsersInLiveRoom(request).asLiveData()
        }

    var takeLuckyGiftRequest = SingleLiveEvent<LuckyGiftGiveRequest>()
    val takeLuckyGiftRequestObserver = Transformations.switchMap(takeLuckyGiftRequest) {
        val request = DigitalSignature.encryption(GsonUtils.serialize(it))
        repository.takeLuckyGift(request).asLiveData()
    }

    private var getLuckyGiftsHistoryRequest = SingleLiveEvent<GiftGiveRequest>()
    val getLuckyGiftsHistoryRequestObserver =
        Transformations.switchMap(getLuckyGiftsHistoryRequest) {
            val request = DigitalSignature.encryption(GsonUtils.serialize(it))
            repository.getLuckyGiftsHistory(request).asLiveData()
        }

    /**
     * Three separate triggers send the same getFriendsStatus call. Each screen that asks for
     * friend status therefore gets its answer only on its own observer, and a request from one
     * does not replace another's result.
     */
    private var getFriendsStatusUserShowTime = SingleLiveEvent<FriendsRequest>()
    val getFriendsStatusUserShowTimeObserver =
        Transformations.switchMap(getFriendsStatusUserShowTime) {
            val request = DigitalSignature.encryption(GsonUtils.serialize(it))
            repository.getFriendsStatus(request).asLiveData()
        }

    private var getFriendsStatusUserGiveLuckyGift = SingleLiveEvent<FriendsRequest>()
    val getFriendsStatusRequestLuckyGiftObserver =
        Transformations.switchMap(getFriendsStatusUserGiveLuckyGift) {
            val request = DigitalSignature.encryption(GsonUtils.serialize(it))
            repository.getFriendsStatus(request).asLiveData()
        }

    private var getFriendsStatusInfoUser = SingleLiveEvent<FriendsRequest>()
    val getFriendsStatusInfoUserObserver =
        Transformations.switchMap(getFriendsStatusInfoUser) {
            val request = DigitalSignature.encryption(GsonUtils.serialize(it))
            repository.getFriendsStatus(request).asLiveData()
        }

    private var addFriendRequest = SingleLiveEvent<ConnectRequest>()
    val addFriendRequestObserver =
        Transformations.switchMap(addFriendRequest) {
            val request = DigitalSignature.encryption(GsonUtils.serialize(it))
            repository.addFriend(request).asLiveData()
        }

    private var removeFriendRequest = SingleLiveEvent<PasswordRequest>()
    val removeFriendRequestObserver =
        Transformations.switchMap(removeFriendRequest) {
            val request = DigitalSignature.encryption(GsonUtils.serialize(it))
            repository.removeFriend(request).asLiveData()
        }

    private var unblockNickRequest = SingleLiveEvent<UnblockRequest>()
    val unblockNickRequestObserver =
        Transformations.switchMap(unblockNickRequest) {
            val request = DigitalSignature.encryption(GsonUtils.serialize(it))
            repository.unblockNick(request).asLiveData()
        }

    private var degradedRequest = SingleLiveEvent<FacebookUserRequest>()
    val degradedRequestObserver =
        Transformations.switchMap(degradedRequest) {
            val request = DigitalSignature.encryption(GsonUtils.serialize(it))
            repository.degraded(request).asLiveData()
        }

    /**
     * Public results for the moderation Tasks below. Each is set from its Task continuation with
     * the same kind of parsed ResponseBase that the Task returns.
     */
    var cancelAdminForUserObservable = SingleLiveEvent<ResponseBase>()
    var cancelVipForUserObservable = SingleLiveEvent<ResponseBase>()
    var setAdminForUserObservable = SingleLiveEvent<ResponseBase>()
    var setBlockUserObservable = SingleLiveEvent<ResponseBase>()
    var setVipForUserObservable = SingleLiveEvent<ResponseBase>()
    var inviteMemberForUserObservable = SingleLiveEvent<ResponseBase>()

    /**
     * Carries the target user's facebookId plus the common fields, and the response arrives on
     * promotedRequestObserver.
     */
    private var promotedRequest = SingleLiveEvent<FacebookRequest>()
    val promotedRequestObserver =
        Transformations.switchMap(promotedRequest) {
            val request = DigitalSignature.encryption(GsonUtils.serialize(it))
            repository.promoted(request).asLiveData()
        }

    private var expelFromFamilyRequest = SingleLiveEvent<UserFacebookRequest>()
    val expelFromFamilyRequestObserver =
        Transformations.switchMap(expelFromFamilyRequest) {
            val request = DigitalSignature.encryption(GsonUtils.serialize(it))
            repository.expelFromFamily(request).asLiveData()
        }

    private var getAndroidLatencyRequest = SingleLiveEvent<AudioDeviceInfo>()
    val getAndroidLatencyRequestObserver =
        Transformations.switchMap(getAndroidLatencyRequest) {
            val request = DigitalSignature.encryption(GsonUtils.serialize(it))
            repository.getAndroidLatency(request).asLiveData()
        }

    private var inviteJoinFamilyRequest = SingleLiveEvent<FacebookFriendRequest>()
    val inviteJoinFamilyRequestObserver =
        Transformations.switchMap(inviteJoinFamilyRequest) {
            val request = DigitalSignature.encryption(GsonUtils.serialize(it))
            repository.acceptInviteJoinFamily(request).asLiveData()
        }

    private var allGiftsRequest = SingleLiveEvent<BaseRequest>()
    val allGiftsRequestObserver =
        Transformations.switchMap(allGiftsRequest) {
            val request = DigitalSignature.encryption(GsonUtils.serialize(it))
            repository.getGiftsForLiveRoom(request).asLiveData()
        }

    private var sendGiftInLiveRoomRequest = SingleLiveEvent<GiftComboRequest>()
    val sendGiftInLiveRoomRequestObserver =
        Transformations.switchMap(sendGiftInLiveRoomRequest) {
            val request = DigitalSignature.encryption(GsonUtils.serialize(it))
            repository.sendGiftInLiveRoom(request).asLiveData()
        }

    private var getAllLuckyGiftsRequest = SingleLiveEvent<BaseRequest>()
    val getAllLuckyGiftsRequestObserver =
        Transformations.switchMap(getAllLuckyGiftsRequest) {
            val request = DigitalSignature.encryption(GsonUtils.serialize(it))
            repository.getAllLuckyGifts(request).asLiveData()
        }

    private var sendLuckyGiftRequest = SingleLiveEvent<LuckyGiftRequest>()
    val sendLuckyGiftRequestObserver =
        Transformations.switchMap(sendLuckyGiftRequest) {
            val request = DigitalSignature.encryption(GsonUtils.serialize(it))
            repository.sendLuckyGift(request).asLiveData()
        }

    /**
     * Room and user travel as one value because switchMap takes a single source. Both fields are
     * passed on to getRoomEntryEffect.
     */
    private var roomEntryEffectRequest = SingleLiveEvent<RoomUserRef>()
    val roomEntryEffectObserve = Transformations.switchMap(roomEntryEffectRequest) {
        repository.getRoomEntryEffect(it.roomId, it.userFacebookId).asLiveData(Dispatchers.IO)
    }

    val roomCommentObserve = Transformations.switchMap(roomId) {
        repository.getRoomAllComment(it).asLiveData(Dispatchers.IO)
    }

    /**
     * Same pairing for user info: a new pair replaces the previous getInfoUser collection.
     */
    private var infoUserRequest = SingleLiveEvent<RoomUserPair>()
    var infoUserObserve = Transformations.switchMap(infoUserRequest) {
        repository.getInfoUser(it.roomId, it.facebookId).asLiveData(Dispatchers.IO)
    }

    var getListSongsObserve = Transformations.switchMap(roomId) {
        repository.getListSongs(it).asLiveData(Dispatchers.IO)
    }

    var isAudioEnable = false
    var isNotAddUserOnline = false

    /**
     * Returns the repository result directly, without any LiveData wrapping or room trigger.
     */
    fun getKeyComment(roomId: Long) = repository.getKeyComment(roomId)

    fun setRoomId(roomId: Long) {
        this.roomId.setValue(roomId)
    }

    /**
     * roomId is a String here, while setRoomId takes a Long. A null facebookId is stored as is and
     * reaches getRoomUserScore unchanged.
     */
    fun setTotalScoreRequest(roomId: String, facebookId: String?) {
        val request = RoomUserKey()
        request.roomId = roomId
        request.facebookId = facebookId
        totalScoreRequest.setValue(request)
    }

    /**
     * Calls the cloud function directly instead of going through the repository. If the call
     * fails, reading task.result inside continueWith throws, so the returned Task fails instead of
     * producing a ResponseBase.
     */
    fun addComment(message: String, commentId: String?, targetId: String?, roomId: String): Task<ResponseBase> {
        val request = CommentMessage().apply {
            this.message = message
            this.commentId = commentId
            this.targetId = targetId
            this.roomId = roomId
        }
        // Every callable in this class sends this same one-key map: the serialized request wrapped
        // by encryptForFirebase under "parameters".
        val data = hashMapOf("parameters" to DigitalSignature.encryptForFirebase(GsonUtils.serialize(request)))
        return Firebase.functions
            .getHttpsCallable("v10-AddComment")
            .call(data)
            .continueWith { task ->
                // The callable result carries the JSON response in its data
                GsonUtils.deserialize(task.result.data.toString(), ResponseBase::class.java)
            }
    }

    /**
     * Returns the parsed response and also pushes it to addMCObservable. continueWith without an
     * executor runs on the main thread, which is where setValue must be called.
     */
    fun addMC(roomId: String): Task<ResponseBase> {
        val request = RoomKey().apply {
            this.roomId = roomId
        }
        val data = hashMapOf("parameters" to DigitalSignature.encryptForFirebase(GsonUtils.serialize(request)))
        return Firebase.functions
            .getHttpsCallable("v1_AddMC")
            .call(data)
            .continueWith { task ->
                addMCObservable.setValue(GsonUtils.deserialize(task.result.data.toString(), ResponseBase::class.java))
                GsonUtils.deserialize(task.result.data.toString(), ResponseBase::class.java)
            }
    }

    /**
     * Joining sends the device id, package name, version, platform and language from spUtils
     * together with the user and room objects. removeUser is the matching leave call and sends
     * only the room id.
     */
    fun addUserOnline(user: User, liveRoom: LiveRoom): Task<ChatRoomInfo> {
        val request = LiveRoomJoinRequest().apply {
            userId = spUtils.deviceId
            packageName = spUtils.packageName
            version = spUtils.version
            platform = spUtils.platform
            language = spUtils.language
            this.user = user
            this.liveRoom = liveRoom
        }
        val data = hashMapOf("parameters" to DigitalSignature.encryptForFirebase(GsonUtils.serialize(request)))
        return Firebase.functions
            .getHttpsCallable("v10-AddUserOnline")
            .call(data)
            .continueWith { task ->
                addUserOnlineObservable.setValue(GsonUtils.deserialize(task.result.data.toString(), ChatRoomInfo::class.java))
                GsonUtils.deserialize(task.result.data.toString(), ChatRoomInfo::class.java)
            }
    }

    /**
     * cancelAdminForUser and cancelVipForUser send a FacebookRoomUser body. setAdminForUser,
     * setBlockUser, setVipForUser and inviteMemberForUser send a FacebookRoomRef with the same two
     * fields.
     */
    fun cancelAdminForUser(roomId: String, facebookId: String?): Task<ResponseBase> {
        val request = FacebookRoomUser().apply {
            this.roomId = roomId
            this.facebookId = facebookId
        }
        val data = hashMapOf("parameters" to DigitalSignature.encryptForFirebase(GsonUtils.serialize(request)))
        return Firebase.functions
            .getHttpsCallable("v1_CancelAdminForUser")
            .call(data)
            .continueWith { task ->
                cancelAdminForUserObservable.setValue(GsonUtils.deserialize(task.result.data.toString(), ResponseBase::class.java))
                GsonUtils.deserialize(task.result.data.toString(), ResponseBase::class.java)
            }
    }

    fun cancelVipForUser(roomId: String, facebookId: String?): Task<ResponseBase> {
        val request = FacebookRoomUser().apply {
            this.roomId = roomId
            this.facebookId = facebookId
        }
        val data = hashMapOf("parameters" to DigitalSignature.encryptForFirebase(GsonUtils.serialize(request)))
        return Firebase.functions
            .getHttpsCallable("v1_CancelVipForUser")
            .call(data)
            .continueWith { task ->
                cancelVipForUserObservable.setValue(GsonUtils.deserialize(task.result.data.toString(), ResponseBase::class.java))
                GsonUtils.deserialize(task.result.data.toString(), ResponseBase::class.java)
            }
    }

    /**
     * doneSong, removeMC, removeUser, removeSong, stopSong and updateSong post to no observable.
     * Callers must read their result from the returned Task.
     */
    fun doneSong(roomId: String, song: Song?): Task<ResponseBase> {
        val request = RoomSongSelection().apply {
            this.roomId = roomId
            this.song = song
        }
        val data = hashMapOf("parameters" to DigitalSignature.encryptForFirebase(GsonUtils.serialize(request)))
        return Firebase.functions
            .getHttpsCallable("v1_DoneSong")
            .call(data)
            .continueWith { task ->
                GsonUtils.deserialize(task.result.data.toString(), ResponseBase::class.java)
            }
    }

    /**
     * The common request fields are read from spUtils at call time, so a change to the stored
     * language or device id only affects requests made afterwards.
     */
    fun getAllLuckyGiftsGave(targetId: String) {
        allLuckyGiftsGaveRequest.setValue(TargetRequest().apply {
            this.userId = spUtils.deviceId
            this.platform = spUtils.platform
            this.language = spUtils.language
            this.packageName = spUtils.packageName
            this.targetId = targetId
        })
    }

    fun getFriendsStatusUserShowTime(friends: java.util.ArrayList<String>) {
        getFriendsStatusUserShowTime.setValue(
            FriendsRequest().apply {
                this.userId = spUtils.deviceId
                this.platform = spUtils.platform
                this.language = spUtils.language
                this.packageName = spUtils.packageName
                this.friends = friends
            }
        )
    }

    fun getFriendsStatusInfoUser(friends: java.util.ArrayList<String>) {
        getFriendsStatusInfoUser.setValue(
            FriendsRequest().apply {
                this.userId = spUtils.deviceId
                this.platform = spUtils.platform
                this.language = spUtils.language
                this.packageName = spUtils.packageName
                this.friends = friends
            }
        )
    }

    fun getFriendsStatusUserGiveLuckyGift(friends: java.util.ArrayList<String>) {
        getFriendsStatusUserGiveLuckyGift.setValue(
            FriendsRequest().apply {
                this.userId = spUtils.deviceId
                this.platform = spUtils.platform
                this.language = spUtils.language
                this.packageName = spUtils.packageName
                this.friends = friends
            }
        )
    }

    /**
     * A null luckyGiftGaveId is sent as null inside the encrypted request.
     */
    fun getLuckyGiftsHistory(luckyGiftGaveId: Long?) {
        getLuckyGiftsHistoryRequest.setValue(
            GiftGiveRequest().apply {
                this.userId = spUtils.deviceId
                this.platform = spUtils.platform
                this.language = spUtils.language
                this.packageName = spUtils.packageName
                this.luckyGiftGaveId = luckyGiftGaveId
            }
        )
    }

    /**
     * Paging rule shared by the three ranking methods: page 0 leaves cursor unset, and any later
     * page copies the cursor from the last stored response. For example, currentPage 0 sends type
     * 0 with no cursor. currentPage 1, after the first page was stored in
     * topUserInLiveRoomDayRespone, sends that page's cursor. If nothing was stored, the cursor
     * stays null.
     */
    fun getTopUsersInLiveRoomDay(currentPage: Int, liveRoomId: Long) {
        topUserInLiveRoomDayRequest.setValue(
            PagedRoomRequest().apply {
                this.userId = spUtils.deviceId
                this.version = spUtils.version
                this.platform = spUtils.platform
                this.language = spUtils.language
                // Types 0, 1 and 2 are the only difference between the daily, weekly and monthly
                // bodies. All three go to the same repository call.
                this.type = 0
                this.liveRoomId = liveRoomId
                if (currentPage > 0) {
                    cursor = topUserInLiveRoomDayRespone.value?.cursor
                }
            }
        )
    }

    /**
     * Same as the daily method, but with type 1 and the weekly response as the cursor source.
     */
    fun getTopUsersInLiveRoomWeek(currentPage: Int, liveRoomId: Long) {
        topUserInLiveRoomWeekRequest.setValue(
            PagedRoomRequest().apply {
                this.userId = spUtils.deviceId
                this.version = spUtils.version
                this.platform = spUtils.platform
                this.language = spUtils.language
                type = 1
                this.liveRoomId = liveRoomId
                if (currentPage > 0) {
                    cursor = topUserInLiveRoomWeekRespone.value?.cursor
                }
            }
        )
    }

    /**
     * Same as the daily method, but with type 2 and the monthly response as the cursor source.
     */
    fun getTopUsersInLiveRoomMonth(currentPage: Int, liveRoomId: Long) {
        topUserInLiveRoomMonthRequest.setValue(
            PagedRoomRequest().apply {
                this.userId = spUtils.deviceId
                this.version = spUtils.version
                this.platform = spUtils.platform
                this.language = spUtils.language
                this.type = 2
                this.liveRoomId = liveRoomId
                if (currentPage > 0) {
                    cursor = topUserInLiveRoomMonthRespone.value?.cursor
                }
            }
        )
    }

    /**
     * Besides the common fields, only the live room id is sent. The result arrives on
     * renewLiveRoomRequestObserver.
     */
    fun renewLiveRoom(liveRoomId: Long) {
        renewLiveRoomRequest.setValue(
            LiveRoomRequest().apply {
                this.userId = spUtils.deviceId
                this.platform = spUtils.platform
                this.language = spUtils.language
                this.packageName = spUtils.packageName
                this.liveRoomId = liveRoomId
            }
        )
    }

    fun degraded(facebookId: String?) {
        degradedRequest.setValue(
            FacebookUserRequest().apply {
                this.userId = spUtils.deviceId
                this.platform = spUtils.platform
                this.language = spUtils.language
                this.packageName = spUtils.packageName
                this.facebookId = facebookId
            }
        )
    }

    fun promoted(facebookId: String?) {
        promotedRequest.setValue(
            FacebookRequest().apply {
                this.userId = spUtils.deviceId
                this.platform = spUtils.platform
                this.language = spUtils.language
                this.packageName = spUtils.packageName
                this.facebookId = facebookId
            }
        )
    }

    /**
     * The password goes into the request object and is encrypted with the rest of the JSON before
     * it reaches the repository. removeFriend sends the same three values in a PasswordRequest.
     */
    fun addFriend(fromFacebookId: String, password: String, toFacebookId: String?) {
        addFriendRequest.setValue(
            ConnectRequest().apply {
                this.userId = spUtils.deviceId
                this.platform = spUtils.platform
                this.language = spUtils.language
                this.packageName = spUtils.packageName
                this.fromFacebookId = fromFacebookId
                this.password = password
                this.toFacebookId = toFacebookId
            }
        )
    }

    fun removeFriend(fromFacebookId: String, password: String, toFacebookId: String?) {
        removeFriendRequest.setValue(
            PasswordRequest().apply {
                this.userId = spUtils.deviceId
                this.platform = spUtils.platform
                this.language = spUtils.language
                this.packageName = spUtils.packageName
                this.fromFacebookId = fromFacebookId
                this.password = password
                this.toFacebookId = toFacebookId
            }
        )
    }

    /**
     * The facebookId argument is sent under the field unblockedUserId.
     */
    fun unblockNick(facebookId: String?) {
        unblockNickRequest.setValue(
            UnblockRequest().apply {
                this.userId = spUtils.deviceId
                this.platform = spUtils.platform
                this.language = spUtils.language
                this.packageName = spUtils.packageName
                this.unblockedUserId = facebookId
            }
        )
    }

    fun getAndroidLatency(context: Context) {
        // Reported only while the latency has not been fetched yet
        if (!spUtils.isGetAndroidLatency) {
            // Nothing in this class sets isGetAndroidLatency, so every call made while it is false
            // posts a new request.
            getAndroidLatencyRequest.setValue(AudioDeviceInfo().apply {
                this.userId = spUtils.deviceId
                this.platform = spUtils.platform
                this.language = spUtils.language
                this.version = spUtils.version
                this.manufacturer = Build.MANUFACTURER
                this.model = Build.MODEL
                this.buildId = Build.ID
                this.versionRelease = Build.VERSION.RELEASE
                // Buffer size 1024 and one current channel are fixed values. They are sent next to
                // the Build fields, which describe the device.
                this.bufferSize = 1024L
                // 48000 is sent when AudioUtils says resampling is needed, otherwise 44100. The
                // stream type is the music stream that the audio engine plays on.
                if (AudioUtils.getNeedResample(context)) {
                    currentSampleRate = 48000
                } else {
                    currentSampleRate = 44100
                }
                currentStreamType = AudioManager.STREAM_MUSIC.toLong()
                this.currentChannelCount = 1
                // The device* fields are read back from spUtils rather than measured here. The
                // request therefore pairs the values the app currently uses with the stored ones.
                this.deviceChannelCount = spUtils.channelCountFromServer
                this.deviceStreamType = spUtils.streamTypeFromServer
                this.deviceSampleRate = spUtils.sampleRateFromServer
            })
        }
    }

    fun expelFromFamily(facebookId: String?) {
        expelFromFamilyRequest.setValue(
            UserFacebookRequest().apply {
                this.userId = spUtils.deviceId
                this.platform = spUtils.platform
                this.language = spUtils.language
                this.packageName = spUtils.packageName
                this.facebookId = facebookId
            }
        )
    }

    fun inviteJoinFamily(facebookId: String) {
        inviteJoinFamilyRequest.setValue(
            FacebookFriendRequest().apply {
                this.userId = spUtils.deviceId
                this.platform = spUtils.platform
                this.language = spUtils.language
                this.packageName = spUtils.packageName
                this.facebookId = facebookId
            }
        )
    }

    /**
     * These four methods take a request the caller has already built, so unlike the other triggers
     * the common device fields are not filled in here.
     */
    fun getAllGifts(allGiftsRequest: BaseRequest) {
        this.allGiftsRequest.setValue(allGiftsRequest)
    }

    fun sendGiftInRecording(sendGiftInLiveRoomRequest: GiftComboRequest) {
        this.sendGiftInLiveRoomRequest.setValue(sendGiftInLiveRoomRequest)
    }

    fun getAllLuckyGifts(getAllLuckyGiftsRequest: BaseRequest) {
        this.getAllLuckyGiftsRequest.setValue(getAllLuckyGiftsRequest)
    }

    fun sendLuckyGift(sendLuckyGiftRequest: LuckyGiftRequest) {
        this.sendLuckyGiftRequest.setValue(sendLuckyGiftRequest)
    }

    /**
     * The id is boxed into the request as a non-null Long, unlike getLuckyGiftsHistory, which
     * accepts null.
     */
    fun takeLuckyGift(luckyGiftGaveId: Long) {
        takeLuckyGiftRequest.setValue(
            LuckyGiftGiveRequest().apply {
                this.userId = spUtils.deviceId
                this.platform = spUtils.platform
                this.language = spUtils.language
                this.packageName = spUtils.packageName
                this.luckyGiftGaveId = luckyGiftGaveId
            }
        )
    }

    /**
     * removeMC sends a RoomRecord while addMC sends a RoomKey, and both carry only the room id.
     */
    fun removeMC(roomId: String): Task<ResponseBase> {
        val request = RoomRecord().apply {
            this.roomId = roomId
        }
        val data = hashMapOf("parameters" to DigitalSignature.encryptForFirebase(GsonUtils.serialize(request)))
        return Firebase.functions
            .getHttpsCallable("v1_RemoveMC")
            .call(data)
            .continueWith { task ->
                GsonUtils.deserialize(task.result.data.toString(), ResponseBase::class.java)
            }
    }

    fun removeUser(roomId: String): Task<ResponseBase> {
        val request = RoomOnly().apply { this.roomId = roomId }
        val data = hashMapOf("parameters" to DigitalSignature.encryptForFirebase(GsonUtils.serialize(request)))
        return Firebase.functions
            .getHttpsCallable("v10-RemoveUserOnline")
            .call(data)
            .continueWith { task ->
                GsonUtils.deserialize(task.result.data.toString(), ResponseBase::class.java)
            }
    }

    fun setAdminForUser(roomId: String, facebookId: String?): Task<ResponseBase> {
        val request = FacebookRoomRef().apply {
            this.roomId = roomId
            this.facebookId = facebookId
        }
        val data = hashMapOf("parameters" to DigitalSignature.encryptForFirebase(GsonUtils.serialize(request)))
        return Firebase.functions
            .getHttpsCallable("v1_SetAdminForUser")
            .call(data)
            .continueWith { task ->
                setAdminForUserObservable.setValue(GsonUtils.deserialize(task.result.data.toString(), ResponseBase::class.java))
                GsonUtils.deserialize(task.result.data.toString(), ResponseBase::class.java)
            }
    }

    /**
     * Sends the room and the target user. The parsed response also goes to setBlockUserObservable.
     */
    fun setBlockUser(roomId: String, facebookId: String?): Task<ResponseBase> {
        val request = FacebookRoomRef().apply {
            this.roomId = roomId
            this.facebookId = facebookId
        }
        val data = hashMapOf("parameters" to DigitalSignature.encryptForFirebase(GsonUtils.serialize(request)))
        return Firebase.functions
            .getHttpsCallable("v1_BlockUser")
            .call(data)
            .continueWith { task ->
                setBlockUserObservable.setValue(GsonUtils.deserialize(task.result.data.toString(), ResponseBase::class.java))
                GsonUtils.deserialize(task.result.data.toString(), ResponseBase::class.java)
            }
    }

    fun setVipForUser(roomId: String, facebookId: String?): Task<ResponseBase> {
        val request = FacebookRoomRef().apply {
            this.roomId = roomId
            this.facebookId = facebookId
        }
        val data = hashMapOf("parameters" to DigitalSignature.encryptForFirebase(GsonUtils.serialize(request)))
        return Firebase.functions
            .getHttpsCallable("v1_SetVipForUser")
            .call(data)
            .continueWith { task ->
                setVipForUserObservable.setValue(GsonUtils.deserialize(task.result.data.toString(), ResponseBase::class.java))
                GsonUtils.deserialize(task.result.data.toString(), ResponseBase::class.java)
            }
    }

    /**
     * Uses the same body as the admin and VIP setters but a different callable. The parsed
     * response also goes to inviteMemberForUserObservable.
     */
    fun inviteMemberForUser(roomId: String, facebookId: String?): Task<ResponseBase> {
        val request = FacebookRoomRef().apply {
            this.roomId = roomId
            this.facebookId = facebookId
        }
        val data = hashMapOf("parameters" to DigitalSignature.encryptForFirebase(GsonUtils.serialize(request)))
        return Firebase.functions
            .getHttpsCallable("v6-InviteMemberForUser")
            .call(data)
            .continueWith { task ->
                inviteMemberForUserObservable.setValue(GsonUtils.deserialize(task.result.data.toString(), ResponseBase::class.java))
                GsonUtils.deserialize(task.result.data.toString(), ResponseBase::class.java)
            }
    }

    /**
     * Reuses StopSongRequest with typeStopSong and language left at their defaults, and calls a
     * different function from stopSong.
     */
    fun removeSong(roomId: String, song: Song?): Task<ResponseBase> {
        val request = StopSongRequest().apply {
            this.roomId = roomId
            this.song = song
        }
        val data = hashMapOf("parameters" to DigitalSignature.encryptForFirebase(GsonUtils.serialize(request)))
        return Firebase.functions
            .getHttpsCallable("v1_RemoveSong")
            .call(data)
            .continueWith { task ->
                GsonUtils.deserialize(task.result.data.toString(), ResponseBase::class.java)
            }
    }

    fun setRoomEntryEffectRequest(roomId: String, userFacebookId: String) {
        roomEntryEffectRequest.setValue(
            RoomUserRef().apply {
                this.roomId = roomId
                this.userFacebookId = userFacebookId
            }
        )
    }

    fun setInfoUserRequest(roomId: String, facebookId: String) {
        infoUserRequest.setValue(
            RoomUserPair().apply {
                this.roomId = roomId
                this.facebookId = facebookId
            }
        )
    }

    /**
     * With call true the body carries typeStopSong "CALL" and the stored language. With call false
     * both are explicitly null. The same room and song therefore produce two different bodies
     * depending on the flag.
     */
    fun stopSong(roomId: String, song: Song?, call: Boolean): Task<ResponseBase> {
        val request = StopSongRequest().apply {
            this.roomId = roomId
            this.song = song
            if (call) {
                typeStopSong = "CALL"
                language = spUtils.language
            } else {
                typeStopSong = null
                language = null
            }
        }
        val data = hashMapOf("parameters" to DigitalSignature.encryptForFirebase(GsonUtils.serialize(request)))
        return Firebase.functions
            .getHttpsCallable("v3-StopSong")
            .call(data)
            .continueWith { task ->
                GsonUtils.deserialize(task.result.data.toString(), ResponseBase::class.java)
            }
    }

    /**
     * Sends a new Song built from selected fields, not the given object. songName, firebaseId, _id
     * and videoId are copied, and status is set to 5. No other field of the passed song is sent.
     */
    fun updateSong(roomId: String, song: Song, mainUser: User): Task<ResponseBase> {
        val request = RoomSongData().apply {
            this.roomId = roomId
            this.song = Song().apply {
                this.songName = song.songName
                this.firebaseId = song.firebaseId
                _id = song._id
                videoId = song.videoId
                // The owner is always rebuilt from mainUser's listed fields, whatever owner the
                // passed song had.
                this.owner = User().apply {
                    this.facebookId = mainUser.facebookId
                    this.profileImageLink = mainUser.profileImageLink
                    this.name = mainUser.name
                    this.roomUserType = mainUser.roomUserType
                    this.uid = mainUser.uid
                    this.coupleInfo = mainUser.coupleInfo
                }
                this.status = 5
            }
        }
        val data = hashMapOf("parameters" to DigitalSignature.encryptForFirebase(GsonUtils.serialize(request)))
        return Firebase.functions
            .getHttpsCallable("v1_UpdateSong")
            .call(data)
            .continueWith { task ->
                GsonUtils.deserialize(task.result.data.toString(), ResponseBase::class.java)
            }
    }



    /**
     * Connects getRoomIsMC to the liveData builder. collect suspends until the flow ends or the
     * builder's coroutine is cancelled, and every value is emitted again unchanged.
     */
    inner class RoomIsMcObserver(val roomId: Long) {
        suspend fun observe(liveDataScope: LiveDataScope<Resource<Boolean>>) {
            repository.getRoomIsMC(roomId).collect(BooleanEmitter(liveDataScope))
        }

        /**
         * A named FlowCollector that only forwards. Its emit suspends while liveDataScope.emit
         * sets the value on the main thread, so a slow main thread holds back the flow.
         */
        inner class BooleanEmitter(private val liveDataScope: LiveDataScope<Resource<Boolean>>) :
            FlowCollector<Resource<Boolean>> {
            override suspend fun emit(value: Resource<Boolean>) {
                liveDataScope.emit(value)
            }

        }
    }

    /**
     * Same forwarding pattern as RoomIsMcObserver, applied to the MC user info.
     */
    inner class RoomMcInfoObserver(val roomId: Long) {
        suspend fun observe(liveDataScope: LiveDataScope<Resource<User>>) {
            repository.getRoomMCInfo(roomId).collect(RoomMcInfoEmitter(liveDataScope))
        }

        inner class RoomMcInfoEmitter(private val liveDataScope: LiveDataScope<Resource<User>>) :
            FlowCollector<Resource<User>> {
            override suspend fun emit(value: Resource<User>) {
                liveDataScope.emit(value)
            }

        }
    }

    /**
     * Same forwarding pattern, applied to the room name string.
     */
    inner class RoomNameObserver(private val roomId: Long) {
        suspend fun observe(liveDataScope: LiveDataScope<Resource<String>>) {
            repository.getRoomName(roomId).collect(RoomNameEmitter(liveDataScope))
        }

        inner class RoomNameEmitter(private val liveDataScope: LiveDataScope<Resource<String>>) :
            FlowCollector<Resource<String>> {
            override suspend fun emit(value: Resource<String>) {
                liveDataScope.emit(value)
            }

        }
    }

    /**
     * Same forwarding pattern, applied to the list of top gifting users.
     */
    inner class TopUsersGiftObserver(private val roomId: Long) {
        suspend fun observe(liveDataScope: LiveDataScope<Resource<List<User>>>) {
            repository.getTopUsersGiftLive(roomId).collect(TopUsersGiftEmitter(liveDataScope)) }
        inner class TopUsersGiftEmitter(private val liveDataScope: LiveDataScope<Resource<List<User>>>) :
                FlowCollector<Resource<List<User>>> {
            override suspend fun emit(value: Resource<List<User>>) {
                liveDataScope.emit(value)
            }
        }
    }

    /**
     * Takes the whole RoomUserKey so that roomId and facebookId, including a null facebookId,
     * reach getRoomUserScore together.
     */
    inner class TotalGiftScoreObserver(private val key: RoomUserKey) {
        suspend fun observe(liveDataScope: LiveDataScope<Resource<Long>>) {
            repository.getRoomUserScore(key.roomId, key.facebookId)
                .collect(TotalGiftScoreEmitter(liveDataScope))
        }

        inner class TotalGiftScoreEmitter(private val liveDataScope: LiveDataScope<Resource<Long>>) :
            FlowCollector<Resource<Long>> {
            override suspend fun emit(value: Resource<Long>) {
                liveDataScope.emit(value)
            }

        }
    }
}
