/*
 * Exposes the app's remote operations as flows, all built on the injected RemoteDataSource. Most
 * methods take one of two forms. Request wrappers pass a remoteSource call to resultFlowNoCache.
 * Database listeners pair a reference from remoteSource with mapper objects through
 * getFirebaseData or getFirebaseDataItem. The download methods chain a file download and, for
 * video, an MP4 link lookup, then turn every intermediate state into DownloadState values whose
 * percentage comes from a counter created inside each flow. The heavier flows are moved onto
 * Dispatchers.IO with flowOn, so their upstream work runs off the collector's dispatcher.
 */
package app.di.source

import android.content.Context
import app.data.firebase.DownloadState
import app.data.firebase.Resource
import app.data.firebase.getFirebaseData
import app.data.firebase.getFirebaseDataItem
import app.data.firebase.resultFlowNoCache
import app.di.service.RemoteDataSource
import app.model.Song
import app.model.User
import app.model.data.request.HttpRequest
import app.net.karaoke.rpc.request.YoutubeKey
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import co.zalrirex.stream.GsonUtils
import zalroria.zalrirex.common.DigitalSignature2 as DigitalSignature

/**
 * Keeps no state beyond remoteSource. The download methods create their progress counter inside
 * the flow body, so each collection counts from its own start.
 */
@ExperimentalCoroutinesApi
class Repository(internal val remoteSource: RemoteDataSource) {

    /**
     * Request wrappers like this one hand the remoteSource call to resultFlowNoCache as the
     * networkCall lambda instead of calling it here, so resultFlowNoCache decides when the request
     * runs; the parameter string is forwarded unchanged.
     */
    fun getSong(parameter: String) = resultFlowNoCache(
        networkCall = { remoteSource.getSong(parameter) }
    )

    fun getAllLuckyGifts(parameter: String) = resultFlowNoCache(
        networkCall = { remoteSource.getAllLuckyGifts(parameter) }
    )

    fun getAllLuckyGiftsGave(parameter: String) = resultFlowNoCache(
        networkCall = { remoteSource.getAllLuckyGiftsGave(parameter) }
    )

    fun renewLiveRoom(parameter: String) = resultFlowNoCache(
        networkCall = { remoteSource.renewLiveRoom(parameter) }
    )

    fun topUsersInLiveRoom(parameter: String) = resultFlowNoCache(
        networkCall = { remoteSource.topUsersInLiveRoom(parameter) }
    )

    fun getYtMp3Link(parameter: String) = resultFlowNoCache(
        networkCall = { remoteSource.getYtMp3Link(parameter) }
    )

    fun getLuckyGiftsHistory(parameter: String) = resultFlowNoCache(
        networkCall = { remoteSource.getLuckyGiftsHistory(parameter) }
    )

    fun promoted(parameter: String) = resultFlowNoCache(
        networkCall = { remoteSource.promoted(parameter) }
    )

    fun degraded(parameter: String) = resultFlowNoCache(
        networkCall = { remoteSource.degraded(parameter) }
    )

    fun takeLuckyGift(parameter: String) = resultFlowNoCache(
        networkCall = { remoteSource.takeLuckyGift(parameter) }
    )

    fun expelFromFamily(parameter: String) = resultFlowNoCache(
        networkCall = { remoteSource.expelFromFamily(parameter) }
    )

    fun acceptInviteJoinFamily(parameter: String) = resultFlowNoCache(
        networkCall = { remoteSource.acceptInviteJoinFamily(parameter) }
    )

    fun sendLuckyGift(parameter: String) = resultFlowNoCache(
        networkCall = { remoteSource.sendLuckyGift(parameter) }
    )

    fun removeFriend(parameter: String) = resultFlowNoCache(
        networkCall = { remoteSource.removeFriend(parameter) }
    )

    fun addFriend(parameter: String) = resultFlowNoCache(
        networkCall = { remoteSource.addFriend(parameter) }
    )

    fun unblockNick(parameter: String) = resultFlowNoCache(
        networkCall = { remoteSource.unblockNick(parameter) }
    )

    /**
     * Database listeners like this one take a reference from remoteSource and give getFirebaseData
     * the mapper object that turns each onDataChange snapshot into the emitted value.
     */
    fun getInfoUser(roomId: String, facebookId: String) = getFirebaseData(
        reference = remoteSource.getInfoUser(roomId, facebookId),
        onDataChange = ShopEquipsProfileMapper
    )

    fun getLyric(parameter: String) = resultFlowNoCache(
        networkCall = { remoteSource.getLyric(parameter) }
    )

    fun getFriendsStatus(parameter: String) = resultFlowNoCache(
        networkCall = { remoteSource.getFriendsStatus(parameter) }
    )

    fun getLinkMp4Lv1(parameter: String) = resultFlowNoCache(
        networkCall = { remoteSource.getLinkMp4Lv1(parameter) }
    )

    fun getAndroidLatency(parameter: String) = resultFlowNoCache(
        networkCall = { remoteSource.getAndroidLatency(parameter) }
    )

    /**
     * The upload wrappers forward the server index and the multipart part untouched; how
     * defaultServer is used is left to remoteSource.
     */
    fun fileUploadForVideo(defaultServer: Int, part: MultipartBody.Part) = resultFlowNoCache(
        networkCall = { remoteSource.fileUploadForVideo(defaultServer, part) }
    )

    fun fileUploadForMixClientAudio(defaultServer: Int, part: MultipartBody.Part) = resultFlowNoCache(
        networkCall = { remoteSource.fileUploadForMixClientAudio(defaultServer, part) }
    )

    fun fileUploadForVip(defaultServer: Int, part: MultipartBody.Part) = resultFlowNoCache(
        networkCall = { remoteSource.fileUploadForVip(defaultServer, part) }
    )

    fun sendGiftInLiveRoom(parameter: String) = resultFlowNoCache(
        networkCall = { remoteSource.sendGiftInLiveRoom(parameter) }
    )

    fun getGiftsForLiveRoom(parameter: String) = resultFlowNoCache(
        networkCall = { remoteSource.getGiftsForLiveRoom(parameter) }
    )

    fun getBestServerDomain() = getFirebaseData(
        reference = remoteSource.getBestServerDomain(),
        onDataChange = StringMapper
    )

    fun getRoomName(idRoom: Long) = getFirebaseData(
        reference = remoteSource.getRoomName(idRoom),
        onDataChange = ParseStringResult
    )

    /**
     * Returns remoteSource's value directly, with no flow wrapper, unlike its neighbours.
     */
    fun getKeyComment(roomId: Long) = remoteSource.getKeyComment(roomId)

    fun getRoomIsMC(idRoom: Long) = getFirebaseData(
        reference = remoteSource.getRoomIsMC(idRoom),
        onDataChange = ParseBooleanResultAlt
    )

    fun getRoomIsLuckyGift(idRoom: Long) = getFirebaseData(
        reference = remoteSource.getRoomIsLuckyGift(idRoom),
        onDataChange = ParseBooleanResult
    )

    fun getRoomMCInfo(idRoom: Long) = getFirebaseData(
        reference = remoteSource.getRoomMCInfo(idRoom),
        onDataChange = ParseSongResult
    )

    fun getRoomShowTime(idRoom: Long) = getFirebaseData(
        reference = remoteSource.getRoomShowTime(idRoom),
        onDataChange = ParseSongInfoResult
    )

    /**
     * idRoom is passed as its decimal string, e.g. 1024L becomes "1024", because this lookup and
     * getUserUnlucky's take the room id as a String.
     */
    fun getListSongs(idRoom: Long) = getFirebaseData(
        reference = remoteSource.getListSongs(idRoom.toString()),
        onDataChange = ChildListMapper
    )

    fun getUserUnlucky(idRoom: Long) = getFirebaseData(
        reference = remoteSource.getUserUnlucky(idRoom.toString()),
        onDataChange = ItemDetailMapper
    )

    /**
     * Reads the same node as getRoomAllUserOnline but child by child: getFirebaseDataItem gets
     * separate mappers for added, changed and removed children instead of one mapper for the whole
     * snapshot.
     */
    fun getUserItem(idRoom: Long) = getFirebaseDataItem(
        reference = remoteSource.getRoomAllUserOnline(idRoom),
        onChildAdded = ProfileFoundMapper,
        onChildChanged = ProfileMissingMapper,
        onChildRemoved = ProfileFailedMapper
    )

    fun getUserImage(facebookId: String) = getFirebaseData(
        reference = remoteSource.getUserImage(facebookId),
        onDataChange = ItemListMapper
    )

    /**
     * Checks a vocal URL by running remoteSource.downloadFile on it, so the result is whatever
     * that download returns.
     */
    fun checkOnlineVocalUrl(urlVocal: String) = resultFlowNoCache(
        networkCall = { remoteSource.downloadFile(urlVocal) }
    )

    fun getBpmAndKeySong(parameter: String) = resultFlowNoCache(
        networkCall = { remoteSource.getBpmAndKeySong(parameter) }
    )

    fun getTopUsersGiftLive(idRoom: Long) = getFirebaseData(
        reference = remoteSource.getTopUsersGiftLive(idRoom),
        onDataChange = UserProfileListMapper
    )

    /**
     * Reads the same reference as getTopUsersGiftLive, child by child; the mappers are bound by
     * parameter name, so their order here does not change which event each one handles.
     */
    fun getTopUsersGiftItemLive(idRoom: Long) = getFirebaseDataItem(
        reference = remoteSource.getTopUsersGiftLive(idRoom),
        onChildAdded = ParseSongSuccess,
        onChildRemoved = EmptySongResult,
        onChildChanged = ParseSongErrorState
    )

    fun getRoomBulletin(idRoom: Long) = getFirebaseData(
        reference = remoteSource.getRoomBulletin(idRoom),
        onDataChange = ChildrenToStringMapper
    )

    fun getRoomAllUserOnline(idRoom: Long) = getFirebaseData(
        reference = remoteSource.getRoomAllUserOnline(idRoom),
        onDataChange = ChildrenToItemListMapper
    )

    @ExperimentalCoroutinesApi
    fun getListYtPattern(
        videoId: String,
        ytPatternRequest: List<HttpRequest>
    ) = flow<DownloadState.Progress<Array<Resource<ResponseBody>>>> {
        // this@Repository is required because a bare this inside the flow builder is the
        // FlowCollector; the pattern requests and videoId are handed on with the repository, and
        // the work runs on Dispatchers.IO.
        fetchYtPatterns(ytPatternRequest, videoId, this@Repository)
    }.flowOn(Dispatchers.IO)


    fun getYTPattern(parameter: String) = resultFlowNoCache(
        networkCall = { remoteSource.getYTPattern(parameter) }
    )

    fun getChair(idRoom: Long) = getFirebaseData(
        reference = remoteSource.getChair(idRoom),
        onDataChange = SortedChairListMapper
    )

    fun getRoomUserScore(roomId: String, facebookId: String) = getFirebaseData(
        reference = remoteSource.getRoomUserScore(roomId, facebookId),
        onDataChange = ParseLongResult
    )

    fun getRoomAllComment(idRoom: Long) = getFirebaseData(
        reference = remoteSource.getRoomAllComment(idRoom),
        onDataChange = ChildrenToRecordingsMapper
    )

    fun getRoomEntryEffect(roomId: String, facebookId: String) = getFirebaseData(
        reference = remoteSource.getRoomEntryEffect(roomId, facebookId),
        onDataChange = ChildrenToResponseMapper
    )

    /**
     * Wraps downloadFile with an empty urlVideoSignature and re-emits its states. Progress values
     * from downloadFile are not passed through; each one instead emits the next counter value.
     */
    @ExperimentalCoroutinesApi
    fun downloadFileZalrirex(
        context: Context,
        songId: String,
        url: String?,
        folderUrl: String,
        isNeedResample: Boolean,
        isDuet: Boolean
    ) = flow<DownloadState<Any>> {
        // Counter starts at PERCENT_OF_GET_YT_SUCCESS * 2 = 20 and rises by one per Progress
        // event.
        val percentOfDownload = Ref.IntRef().apply { element = PERCENT_OF_GET_YT_SUCCESS *2 }
        val downloadFileFlow = downloadFile(context, songId, url, folderUrl, isNeedResample, isDuet, "")
        // Success data is asserted non-null with !!, so a Success carrying null ends the flow with
        // a NullPointerException; Error keeps only its message.
        downloadFileFlow.collect { state ->
            when(state) {
                is DownloadState.Progress -> {
                    // Post-increment emits the old value. Events give 20, 21, …, 99, after which
                    // element is 100 and every later event emits 100. So the 81st Progress event
                    // is the first to report 100, whatever the real download progress is.
                    val per = if(percentOfDownload.element >= 100) 100 else percentOfDownload.element++
                    emit(DownloadState.Progress(per))
                }
                is DownloadState.Success -> emit(DownloadState.Success<Any>(state.data!!))
                is DownloadState.Error -> emit(DownloadState.Error(state.message))
            }
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Downloads the song file and, unless the song already has a videoUrl, fetches an MP4 link
     * alongside it, merging both into one DownloadState stream. A null song counts as having no
     * videoUrl, so it takes the combined path.
     */
    @ExperimentalCoroutinesApi
    fun downloadFileAndGetMp4Link(
        context: Context,
        song: Song?,
        user:User?,
        songId: String,
        videoId: String,
        url: String?,
        folderUrl: String,
        isNeedResample: Boolean,
        isDuet: Boolean,
        mp4url: String,
        param:String,
        mp3Param:String
    ) = flow<DownloadState<Any>> {
        val percentOfDownload = Ref.IntRef().apply { element = PERCENT_OF_GET_YT_SUCCESS * 2 }
        // mp3Param goes into downloadFile's urlVideoSignature argument. downloadFileZalrirex passes
        // an empty string there instead.
        val downloadFileFlow = downloadFile(context, songId, url, folderUrl, isNeedResample, isDuet,mp3Param)
        // Default link source, kept when user is null or the user's level is 2 or above.
        var getYtMp4LinkFlow = getYtMP4Link(mp4url,param)
        //check level of user when playing video
        //level < 2 => link from getLinkMp4Lv1
        if (user != null && user.level < 2) {
            // For users below level 2, the link request instead carries videoId inside a
            // YoutubeKey, serialized by GsonUtils and passed through DigitalSignature.encryption.
            // That flow replaces the default one, so mp4url and param go unused for those users.
            val body = YoutubeKey()
            body.ytbKey = videoId
            val videoUrlSignature = DigitalSignature.encryption(GsonUtils.serialize(body))
            getYtMp4LinkFlow = getLinkMp4Lv1(videoUrlSignature)
        }
        //end check level
        if (song?.videoUrl != null) {
            downloadFileFlow.collect{
                when(it) {
                    is DownloadState.Progress -> {
                        val per = if(percentOfDownload.element >= 100) 100 else percentOfDownload.element++
                        emit(DownloadState.Progress(per))
                    }
                    is DownloadState.Success -> emit(DownloadState.Success<Any>(it.data!!))
                    is DownloadState.Error -> emit(DownloadState.Error(it.message))
                }
            }
        }else {
            // combine waits until both flows have emitted once, then recomputes a state from the
            // latest pair each time either emits; the when below sets the priority.
            combine(
                downloadFileFlow,
                getYtMp4LinkFlow
            ) { downloadFileState, mp4LinkState ->
                when {
                    // A download error wins over any link state, and a link DataError wins over
                    // download progress, so either failure ends in an Error.
                    downloadFileState is DownloadState.Error -> {
                        return@combine DownloadState.Error<Any>(downloadFileState.message)
                    }
                    mp4LinkState is Resource.DataError -> {
                        return@combine DownloadState.Error<Any>(mp4LinkState.errM.toString())
                    }
                    else -> {
                        // Download progress is read as a rounded Int, with Success counting as 100
                        // and any other state as 0. For example, Progress 42.6 rounds to 43, which
                        // is below 100, so Progress(43) is returned even when the link is already
                        // available.
                        when {
                            ((downloadFileState as? DownloadState.Progress)?.progress?.toDouble()?.roundToInt()
                                ?: if (downloadFileState is DownloadState.Success) 100 else 0) < 100 -> {
                                return@combine DownloadState.Progress<Any>(
                                    (downloadFileState as? DownloadState.Progress)?.progress?.toDouble()?.roundToInt()
                                        ?: 0
                                )
                            }
                            // Once the download is complete but the link is still loading, this
                            // keeps reporting progress at 100.
                            mp4LinkState is Resource.Loading -> {
                                return@combine DownloadState.Progress<Any>(
                                    100
                                )
                            }
                            // Only a finished download together with a successful link returns the
                            // Resource.Success itself, which the collector below wraps in
                            // DownloadState.Success; any other link state gives the fixed error
                            // message.
                            mp4LinkState is Resource.Success -> return@combine mp4LinkState
                            else -> return@combine DownloadState.Error<Any>("Can not download video")
                        }
                    }
                }
            }.collect { state ->
                when(state) {
                    is DownloadState.Progress<*> -> {
                        // As in downloadFileZalrirex, the percentage computed in combine is
                        // replaced by the next counter value.
                        val per = if(percentOfDownload.element >= 100) 100 else percentOfDownload.element++
                        emit(DownloadState.Progress(per))
                    }
                    is DownloadState.Success<*> -> emit(DownloadState.Success<Any>(state.data!!))
                    is DownloadState.Error<*> -> emit(DownloadState.Error(state.message))
                    is Resource.DataError<*> -> emit(DownloadState.Error(state.errM.toString()))
                    is Resource.Success<*> -> {
                        // The whole Resource.Success is wrapped, not its data, so the consumer
                        // receives the link result as the Success payload.
                        emit(
                            DownloadState.Success(state)
                        )
                    }
                }
            }
        }
    }.flowOn(Dispatchers.IO)

    // compares the remote content length with the size of the local file
    internal fun isLocalFileChange(songUrl: String?, localUrl: String?): Boolean {
        // Null URLs count as unchanged, so the result is false rather than an exception.
        if (songUrl == null || localUrl == null) {
            return false
        }
        // Opens the connection on the calling thread and blocks it; URL throws
        // MalformedURLException for a malformed songUrl.
        val url = URL(songUrl)
        val urlConnection =
            FirebasePerfUrlConnection.instrument(url.openConnection()) as URLConnection
        return try {
            // contentLength is -1 when the server sends no length, and File.length() is 0 for a
            // missing file, so both cases usually count as changed. For example, 5,000,000 remote
            // bytes against a 4,999,000-byte file gives true. The finally block disconnects HTTP
            // connections whether the comparison returns or throws.
            urlConnection.contentLength.toLong() != File(localUrl).length()
        } finally {
            (urlConnection as? HttpURLConnection)?.disconnect()
        }
    }

    /**
     * The fully qualified name reaches the package-level saveFileFromUrl instead of recursing into
     * this member; it receives path before fileName.
     */
    internal fun saveFileFromUrl(
        body: ResponseBody,
        fileName: String,
        path: String
    ) = app.di.source.saveFileFromUrl(body, path, fileName).flowOn(Dispatchers.IO)

    /**
     * Re-emits every state of the private convertMP3toWAV unchanged, with isNeedResample going
     * into its isNeedAdjustMp3 argument.
     */
    internal suspend fun convertMp3ToWAV(
        isNeedResample: Boolean,
        id: String,
        isDuet: Boolean,
        reCountZero: Boolean
    ) = flow<DownloadState<*>> {
        convertMP3toWAV(
            id,
            isDuet,
            reCountZero,
            isNeedResample
        ).collect {
            emit(it)
        }
    }

    /**
     * Calls the getMp4Link overload that takes param first, with the arguments swapped, and runs
     * it on Dispatchers.IO.
     */
    fun getMp4Link(mp4url: String,param:String?) = getMp4Link(param, mp4url).flowOn(Dispatchers.IO)

    /**
     * Reorders its arguments into the convertMP3toWAV overload that takes isDuet first, and moves
     * that flow onto Dispatchers.IO.
     */
    private suspend fun convertMP3toWAV(
        id: String,
        isDuet: Boolean,
        reCountZero: Boolean,
        isNeedAdjustMp3: Boolean
    ) = convertMP3toWAV(isDuet, id, isNeedAdjustMp3, reCountZero).flowOn(Dispatchers.IO)

    private fun downloadFile(
        context: Context,
        id: String,
        url1: String?,
        path: String,
        isNeedAdjustMp3: Boolean,
        isDuet: Boolean,
        urlVideoSignature:String
    ) = flow<DownloadState<*>> {
        // downloadFileFlow receives this flow's collector, so the states it produces come out of
        // the returned flow; url1 may be null here.
        downloadFileFlow(this, url1, isDuet, context, urlVideoSignature, path, id, isNeedAdjustMp3)
    }.flowOn(Dispatchers.IO)

    /**
     * Generic request that forwards method, URL, headers and parameters as given, wrapped by
     * resultFlowNoCache like the public calls.
     */
    internal fun getYtPattern(
        method: String,
        url: String,
        headers: Map<String, String>,
        params: Map<String, String>
    ) = resultFlowNoCache(networkCall = {
        remoteSource.getYtPattern(method, url, headers, params)
    })

    /**
     * Supplies the MP4 link in downloadFileAndGetMp4Link unless the user is below level 2.
     */
    internal fun getYtMP4Link(url: String,param:String) = resultFlowNoCache(networkCall = {
        remoteSource.getYtMp4Url(url,param)
    })


    companion object {
        // In this file it seeds the download counter: multiplied by 2, it gives the starting value
        // of 20.
        const val PERCENT_OF_GET_YT_SUCCESS = 10
        const val PERCENT_OF_GET_YT_PATTERN_SUCCESS = 20
        const val PERCENT_OF_DOWNLOAD_FILE_FAIL = -1
        const val PERCENT_OF_DOWNLOAD_FILE_SUCCESS = 100
    }
}
