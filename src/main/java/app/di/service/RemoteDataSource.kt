/*
 * Gives the app one entry point for remote data in two forms: suspend methods that call the
 * injected RetrofitService inside the inherited getResult wrapper, and plain methods that build
 * Firebase Realtime Database references or queries. The suspend methods start the HTTP request
 * when they are called. The Firebase methods only describe a database location and read or write
 * nothing until the caller attaches a listener or runs a read on it. The class holds no mutable
 * state of its own, only the two injected dependencies, so calls need no set order.
 */
package app.di.service

import app.data.source.BaseDataSource
import com.google.firebase.database.FirebaseDatabase
import okhttp3.MultipartBody
import zalroria.zalrirex.ikarasdk.core.api.RetrofitService

class RemoteDataSource(
    private val service: RetrofitService,
    private val firebaseDatabase: FirebaseDatabase
) : BaseDataSource() {

    /**
     * Each wrapper passes its string argument unchanged to the service method of the same name, so
     * the caller must build the full parameter value; what getResult returns is decided by
     * BaseDataSource.
     */
    suspend fun promoted(parameter: String) = getResult { service.promoted(parameter) }
    suspend fun degraded(parameter: String) = getResult { service.degraded(parameter) }
    suspend fun topUsersInLiveRoom(parameter: String) =
        getResult { service.topUsersInLiveRoom(parameter) }

    suspend fun unblockNick(parameter: String) = getResult { service.unblockNick(parameter) }
    suspend fun expelFromFamily(parameter: String) = getResult { service.expelFromFamily(parameter) }
    suspend fun acceptInviteJoinFamily(parameter: String) =
        getResult { service.acceptInviteJoinFamily(parameter) }

    suspend fun removeFriend(parameter: String) = getResult { service.removeFriend(parameter) }
    suspend fun addFriend(parameter: String) = getResult { service.addFriend(parameter) }
    suspend fun getFriendsStatus(parameter: String) =
        getResult { service.getFriendsStatus(parameter) }

    suspend fun sendGiftInLiveRoom(parameter: String) =
        getResult { service.sendGiftInLiveRoom(parameter) }

    suspend fun getAndroidLatency(parameter: String) =
        getResult { service.getAndroidLatency(parameter) }

    suspend fun renewLiveRoom(parameter: String) = getResult { service.renewLiveRoom(parameter) }

    /**
     * Long room ids become path keys through toString, so room 42 maps to child "42"; no data is
     * fetched here.
     */
    fun getTopUsersGiftLive(roomId: Long) =
        firebaseDatabase.getReference("livestream/roomScoreForGift").child(roomId.toString())

    // The 10 most recent images of the user, ordered by date
    fun getUserImage(facebookId: String) =
        firebaseDatabase.getReference("zalrirex/users").child(facebookId).child("images")
            .orderByChild("dateTime").limitToLast(10).endAt("999999999999999")

    /**
     * The room id is used as given, so it must be the same decimal text that the Long-based
     * getters produce, or it points to a different node.
     */
    fun getInfoUser(roomId: String, facebookId: String) =
        firebaseDatabase.getReference("livestream/roomUserScore").child(roomId)
            .child(facebookId)

    /**
     * Returns the whole chair node for the room, not a single field.
     */
    fun getChair(roomId: Long) =
        firebaseDatabase.getReference("livestream/roomChair").child(roomId.toString())

    /**
     * Unlike the other getters on the rooms path, this one takes the room id as a String rather
     * than a Long.
     */
    fun getUserUnlucky(roomId: String) =
        firebaseDatabase.getReference("livestream/rooms").child(roomId).child("unlucky")

    fun getRoomName(roomId: Long) =
        firebaseDatabase.getReference("livestream/rooms").child(roomId.toString())
            .child("roomName")

    fun getRoomBackground(roomId: Long) = firebaseDatabase.getReference("livestream/rooms")
        .child(roomId.toString()).child("backgroundId")

    fun getRoomPrivacyLevel(roomId: Long) = firebaseDatabase.getReference("livestream/rooms")
        .child(roomId.toString()).child("privacyLevel")

    fun getRoomQueueLimit(roomId: Long) = firebaseDatabase.getReference("livestream/rooms")
        .child(roomId.toString()).child("queueLimit")

    fun getRoomBulletin(roomId: Long) =
        firebaseDatabase.getReference("livestream/rooms").child(roomId.toString())
            .child("bulletin")

    fun getRoomIsMC(roomId: Long) =
        firebaseDatabase.getReference("livestream/rooms").child(roomId.toString())
            .child("isMC")

    fun getRoomIsLuckyGift(roomId: Long) = firebaseDatabase.getReference("livestream/rooms")
        .child(roomId.toString()).child("isLuckyGift")

    fun getRoomMCInfo(roomId: Long) =
        firebaseDatabase.getReference("livestream/rooms").child(roomId.toString())
            .child("mcInfo")

    /**
     * Show time is stored under its own top-level room map, separate from the fields kept on the
     * rooms path.
     */
    fun getRoomShowTime(roomId: Long) =
        firebaseDatabase.getReference("livestream/roomShowTime").child(roomId.toString())

    fun getRoomAllUserOnline(roomId: Long) =
        firebaseDatabase.getReference("livestream/roomUserOnline").child(roomId.toString())

    // Generates a new unique key for a comment in the room
    fun getKeyComment(roomId: Long) =
        firebaseDatabase.getReference("livestream/roomComments").child(roomId.toString())
            .push().key

    /**
     * Orders children by their dateTime value with no limit, so listeners receive every comment
     * stored for the room.
     */
    fun getRoomAllComment(roomId: Long) =
        firebaseDatabase.getReference("livestream/roomComments").child(roomId.toString())
            .orderByChild("dateTime")

    /**
     * Reads one nested item under the user's room score entry, the same entry that getInfoUser
     * returns whole.
     */
    fun getRoomEntryEffect(roomId: String, facebookId: String) =
        firebaseDatabase.getReference("livestream/roomUserScore").child(roomId)
            .child(facebookId).child("shopEquips").child("roomEntryEffect")


    /**
     * Only the totalScore leaf is returned, so a listener gets a single value rather than the full
     * user entry.
     */
    fun getRoomUserScore(roomId: String, facebookId: String) =
        firebaseDatabase.getReference("livestream/roomUserScore").child(roomId)
            .child(facebookId).child("totalScore")

    fun getRoomWhoCanSing(roomId: Long) =
        firebaseDatabase.getReference("livestream/rooms").child(roomId.toString())
            .child("whoCanSing")

    /**
     * The room id is a String here and is used unchanged as the child key.
     */
    fun getListSongs(roomId: String) =
        firebaseDatabase.getReference("livestream/roomQueueSong").child(roomId)

    suspend fun getSong(parameter: String) = getResult { service.getSong(parameter) }

    suspend fun getLyric(parameter: String) = getResult { service.getLyric(parameter) }

    suspend fun getLinkMp4Lv1(parameter: String) = getResult { service.getLinkMp4Lv1(parameter) }

    suspend fun getYTPattern(parameter: String) = getResult { service.getYTPattern(parameter) }

    /**
     * Unlike the single-parameter wrappers, this one forwards the URL and the encryption value as
     * two separate arguments.
     */
    suspend fun getYtMp4Url(url: String, encryption: String) =
        getResult { service.getYtMp4Url(url, encryption) }

    suspend fun getYtMp3Link(parameter: String) = getResult { service.getYtMp3Link(parameter) }

    /**
     * Chooses one of four service calls: method must equal "GET" exactly (case-sensitive) to use
     * the GET variants, and any other value, such as "get" or "PUT", goes to POST. For example,
     * method "GET" with null headers calls ytPatternGet(url, params), and "POST" with a header map
     * calls ytPatternPost(url, headers, params).
     */
    suspend fun getYtPattern(
        method: String,
        url: String,
        headers: Map<String, String>?,
        params: Map<String, String>
    ) = getResult {
        if (method == "GET") {
            // A null headers map selects the overload that takes no headers argument, while an
            // empty map still uses the headers overload.
            if (headers != null) {
                service.ytPatternGet(
                    url,
                    headers,
                    params
                )
            } else {
                service.ytPatternGet(url, params)
            }
        } else {
            if (headers != null) {
                service.ytPatternPost(url, headers, params)
            } else {
                service.ytPatternPost(url, params)
            }
        }
    }

    suspend fun getBpmAndKeySong(parameter: String) =
        getResult { service.getBpmAndKeySong(parameter) }

    /**
     * Points to one fixed node shared by all rooms, not to a per-room location.
     */
    fun getBestServerDomain() =
        firebaseDatabase.getReference("zalrirex/streams")
            .child("bestNettyServerDomain")

    suspend fun getGiftsForLiveRoom(parameter: String) =
        getResult { service.getGiftsForLiveRoom(parameter) }

    /**
     * The URL is passed through as given, and the result is wrapped like every other HTTP call.
     */
    suspend fun downloadFile(url: String) = getResult { service.downloadFile(url) }

    /**
     * The server number and the multipart part are forwarded unchanged, so the caller builds the
     * part, including its field name and media type.
     */
    suspend fun fileUploadForMixClientAudio(defaultServer: Int, part: MultipartBody.Part) =
        getResult { service.fileUploadForMixClientAudio(defaultServer, part) }

    suspend fun fileUploadForVideo(defaultServer: Int, part: MultipartBody.Part) =
        getResult { service.fileUploadForVideo(defaultServer, part) }

    suspend fun fileUploadForVip(defaultServer: Int, part: MultipartBody.Part) =
        getResult { service.fileUploadForVip(defaultServer, part) }

    /**
     * The lucky-gift calls below follow the same pattern: one raw string parameter forwarded to
     * the matching service endpoint.
     */
    suspend fun takeLuckyGift(parameter: String) =
        getResult { service.takeLuckyGift(parameter) }

    suspend fun getAllLuckyGifts(parameter: String) =
        getResult { service.getAllLuckyGifts(parameter) }

    suspend fun sendLuckyGift(parameter: String) =
        getResult { service.sendLuckyGift(parameter) }

    suspend fun getAllLuckyGiftsGave(parameter: String) =
        getResult { service.getAllLuckyGiftsGave(parameter) }

    suspend fun getLuckyGiftsHistory(parameter: String) =
        getResult { service.getLuckyGiftsHistory(parameter) }

}
