/*
 * Resolves a playable mp4 link for the song passed in the start intent and reports it through a
 * broadcast that carries the updated song JSON and an OK or FAILED status. onStartCommand builds
 * four request events, each turned into repository LiveData by switchMap, and then picks a route.
 * Users below level 2 use the signed level-1 lookup. Everyone else goes through downloadBeat,
 * which asks the direct-link endpoint and, if no video comes back, fetches pattern pages, packs
 * them and asks once more. subscribeUI observes the results, and listContents records whether that
 * second attempt has already happened.
 */
package zalroria.zalrirex.ikarasdk.ui.service

import android.content.Intent
import android.util.Base64
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import java.nio.charset.Charset
import javax.inject.Inject
import okhttp3.ResponseBody
import app.data.firebase.DownloadState
import app.data.firebase.Resource as Result
import app.model.Song
import app.model.User
import app.net.karaoke.rpc.request.BaseRequest
import app.net.karaoke.rpc.request.YoutubeKey
import app.model.song.SongInfo
import app.model.data.YoutubeRequestConfig
import app.model.data.request.HttpRequest
import app.model.data.video.VideoList as YtMp4Respone
import app.di.source.Repository
import app.di.AppComponentHolder
import app.livedata.SingleLiveEvent
import app.common.animation.AudioUtils
import app.common.animation.RecordingFiles
import app.common.animation.SettingsStore
import co.zalrirex.stream.GsonUtils
import zalroria.zalrirex.common.DigitalSignature2 as DigitalSignature

class GetMp4LinkService : LifecycleService() {

    /**
     * Carries the video id and the stored pattern requests that getListYtPattern fetches on the
     * retry path.
     */
    data class YtPattern(var videoId: String, var listPattern: List<HttpRequest>)
    /**
     * Endpoint URL and serialized SongInfo body for one getMp4Link call; each new value posted to
     * the event starts a new request through switchMap.
     */
    data class GetMp4(var mp4Url: String, var mp4Param: String)
    companion object {
        const val SONG_JSON = "song_json"
        const val USER_JSON = "user_json"
        /**
         * Action of every result broadcast; receivers read SONG_JSON and STATUS_GET_LINK, whose
         * value is OK or FAILED.
         */
        const val BROADCAST_RECEIVER_ACTION = "vn.yokara.v2.getLink"
        const val IS_LIVE_ROOM = "isLiveRoom"
        const val STATUS_GET_LINK = "statusGetLink"
        const val OK = "OK"
        const val FAILED = "FAILED"

        private fun getSong(jsonData: String): Song {
            return GsonUtils.deserialize(jsonData, Song::class.java)
        }

        private fun getUser(jsonData: String): User {
            return GsonUtils.deserialize(jsonData, User::class.java)
        }
    }

    /**
     * Null means the direct-link request went out without pattern contents, so a missing video
     * triggers the pattern retry. Once set, even to an empty list, a further missing video is
     * reported as FAILED. The field is shared by every start of the service.
     */
    private var listContents: List<String>? = null

    /**
     * Holds the cached direct-link URL, the pattern requests and the link map across runs, plus
     * the device fields copied into each request.
     */
    private var spUtils: SettingsStore = AppComponentHolder.appComponent.spUtils

    @Inject
    lateinit var repository: Repository

    /**
     * Attaches the result observers to the service lifecycle, so they keep firing until the
     * service is destroyed. Here ytPatternObserver carries the list-pattern downloads, not the
     * config lookup observed in downloadBeat. getMp4 and ytPattern are the request events that are
     * re-posted to start the next step.
     */
    fun subscribeUI(
        song: Song?,
        ytPatternObserver: LiveData<DownloadState.Progress<Array<Result<ResponseBody>>>>,
        getMp4: SingleLiveEvent<GetMp4>,
        getMp4Observe: LiveData<DownloadState<Any>>,
        getLinkMp4Lv1Observe: LiveData<Result<YtMp4Respone>>,
        ytPattern: SingleLiveEvent<YtPattern>
    ) {
        // Level-1 path: only Success results broadcast. Other result kinds are dropped, so the
        // receiver hears nothing for them.
        getLinkMp4Lv1Observe.observe(this, Observer { results ->
            when (results) {
                is Result.Success -> {
                    val intent = Intent(BROADCAST_RECEIVER_ACTION)
                    // The song is serialized here and serialized again once mp4link is assigned
                    // below, so the extra carries the new link.
                    intent.putExtra(SONG_JSON, GsonUtils.serialize(song))
                    // Only the first video is used; e.g. with two videos returned, videos[0].url
                    // becomes song.mp4link and the cached link.
                    if (results.data.videos.isNotEmpty()) {
                        val ytLink = results.data.videos[0].url
                        song?.mp4link = ytLink
                        intent.putExtra(SONG_JSON, GsonUtils.serialize(song))
                        val map = hashMapOf<String, String>()
                        map[song?.videoId.toString()] = ytLink
                        // The setting is assigned a fresh map holding only this videoId entry.
                        spUtils.hashMapMp4Link = map
                        intent.putExtra(STATUS_GET_LINK, OK)
                    } else {
                        intent.putExtra(STATUS_GET_LINK, FAILED)
                    }
                    sendBroadcast(intent)
                }
                else -> {}
            }
        })

        // Handles the list-pattern downloads started from the retry branch of getMp4Observe.
        ytPatternObserver.observe(this, Observer { resp ->
            when (resp?.percent) {
                // Only progress reports with percent 20 act; every other value, including a null
                // report, is ignored.
                20 -> {
                    // If any single page failed, nothing is packed and contents stays empty. It is
                    // still stored and sent, so the next missing video ends in FAILED rather than
                    // another retry.
                    var isAllSuccess = resp.data!!.all { it is Result.Success }
                    val contents = ArrayList<String>()

                    if (isAllSuccess) {
                        resp.data.forEach {
                            when (it) {
                                is Result.Success -> {
                                    // Each body is read as UTF-8 text, compressed by
                                    // RecordingFiles and Base64 encoded, keeping the order of the
                                    // responses. bytes() consumes the body, so each response can
                                    // be read only once.
                                    val body = it.data.bytes().toString(Charset.forName("UTF-8"))
                                    val cmpStr = RecordingFiles.compress(body)
                                    val base64Str = Base64.encodeToString(cmpStr, Base64.DEFAULT)
                                    contents.add(base64Str)
                                }
                                else -> {}
                            }
                        }
                    }
                    // Setting listContents non-null here is what stops getMp4Observe from starting
                    // the pattern retry again.
                    listContents = contents
                    val rateRecordingRequest = SongInfo().apply {
                        userId = spUtils.deviceId
                        language = spUtils.language
                        platform = spUtils.platform
                        packageName = spUtils.packageName
                        version = spUtils.version
                        videoId = song?.videoId
                        this.contents = ArrayList(contents)
                    }

                    // Second direct-link request, sent to the same cached URL as the first but now
                    // with the packed contents in the body.
                    getMp4(getMp4, spUtils.yDirectLink, GsonUtils.serialize(rateRecordingRequest))
                }
            }
        })

        // Direct-link results: only a Progress with percent 100 is handled; other states and
        // percents are ignored.
        getMp4Observe.observe(this, Observer { res ->
            when (res) {
                is DownloadState.Progress -> {
                    when(res.percent){
                        100 -> {
                            val intent = Intent(BROADCAST_RECEIVER_ACTION)
                            intent.putExtra(SONG_JSON, GsonUtils.serialize(song))
                            val data = res.data
                            // A null payload and an empty video list both count as no link.
                            if (data != null && (res.data as YtMp4Respone).videos.isNotEmpty()) {
                                val ytLink = (res.data as YtMp4Respone).videos[0].url
                                song?.mp4link = ytLink
                                intent.putExtra(SONG_JSON, GsonUtils.serialize(song))
                                val map = hashMapOf<String, String>()
                                map[song?.videoId.toString()] = ytLink
                                spUtils.hashMapMp4Link = map
                                intent.putExtra(STATUS_GET_LINK, OK)
                            } else {
                                if(listContents == null){
                                    // No pattern contents were sent yet: fetch the patterns and retry
                                    val pattern = spUtils.yPatternRequest
                                    if (pattern != null) {
                                        ytPattern.value = YtPattern(song?.videoId.toString(), pattern)
                                    } else {
                                        intent.putExtra(STATUS_GET_LINK, FAILED)
                                        sendBroadcast(intent)
                                    }
                                    // With stored patterns no broadcast is sent here; the result
                                    // comes from the retry started through ytPattern.
                                    return@Observer
                                } else
                                    intent.putExtra(STATUS_GET_LINK, FAILED)
                            }
                            // Reached both for OK and for FAILED after the retry; the song JSON
                            // carries the new mp4link only in the OK case.
                            sendBroadcast(intent)
                        }
                    }
                }
                else -> {}
            }
        })
    }

    override fun onCreate() {
        super.onCreate()
        AppComponentHolder.appComponent.inject(this)
    }

    /**
     * Reads the song, the user and the live-room flag; without a song nothing is requested or
     * observed. A fresh set of request events is built on each start, so repeated starts add more
     * observers.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val songJson = intent?.getStringExtra(SONG_JSON)
        val userJson = intent?.getStringExtra(USER_JSON)
        val isLiveRoom = intent?.getStringExtra(IS_LIVE_ROOM)

        val user = if (userJson != null) getUser(userJson) else null

        // Each pair below is a request event plus the LiveData that switchMap derives from it;
        // posting a value is what starts a repository call.
        val getGetLinkMp4Lv1Request = SingleLiveEvent<YoutubeKey>()
        val getGetLinkMp4Lv1Observe = getGetLinkMp4Lv1Request.switchMap {
            // The request is serialized to JSON and passed through DigitalSignature.encryption
            // before being sent, as is the pattern config request below.
            repository.getLinkMp4Lv1(DigitalSignature.encryption(GsonUtils.serialize(it))).asLiveData()
        }

        val getYtPatternRequest = SingleLiveEvent<BaseRequest>()
        val ytPatternObserver = getYtPatternRequest.switchMap {
            repository.getYTPattern(DigitalSignature.encryption(GsonUtils.serialize(it))).asLiveData()
        }

        val getListYtPatternRequest = SingleLiveEvent<YtPattern>()
        val getListYtPatternObserve = getListYtPatternRequest.switchMap {
            repository.getListYtPattern(it.videoId, it.listPattern).asLiveData()
        }

        val getMp4Request = SingleLiveEvent<GetMp4>()
        val getMp4Observe = getMp4Request.switchMap {
            repository.getMp4Link(it.mp4Url, it.mp4Param).asLiveData()
        }

        val song = if (songJson != null) getSong(songJson) else null
        if(song != null) {
            // The live-room flag is compared as text; a missing extra is null and compares false,
            // so no files are copied.
            if(isLiveRoom.equals("true")) {
                RecordingFiles.apply {
                    // Duet when the key has more than two characters; e.g. a key of "ab" or null
                    // falls back to the solo files named by videoId. The source is the resampled
                    // or the plain sample file, depending on AudioUtils.getNeedResample, and the
                    // target is the SoundTouch file.
                    if (
                        song.key != null && song.key.isNotEmpty() && song.key.length > 2
                    ) {
                        copy(
                            if (AudioUtils.getNeedResample(this@GetMp4LinkService))
                                getFileDuetResample(song.key)
                            else
                                getFileDuetSample(song.key),
                            getFileDuetSoundTouch(song.key)
                        )
                    } else {
                        copy(
                            if (AudioUtils.getNeedResample(this@GetMp4LinkService))
                                getFileSoloResample(song.videoId)
                            else
                                getFileSoloSample(song.videoId),
                            getFileSoloSoundTouch(song.videoId)
                        )
                    }
                }
            }
            // A missing user takes the downloadBeat path, the same as levels 2 and up.
            if (user != null) {
                //Level 1
                if (user.level < 2) {
                    getLinkLv1(getGetLinkMp4Lv1Request, song.videoId)
                } else {
                    downloadBeat(getYtPatternRequest, ytPatternObserver, song.videoId, getMp4Request)
                }
            } else {
                downloadBeat(getYtPatternRequest, ytPatternObserver, song.videoId, getMp4Request)
            }
            // Called after the first request event was posted above; the observers added here are
            // what turn the replies into broadcasts.
            subscribeUI(song, getListYtPatternObserve, getMp4Request, getMp4Observe, getGetLinkMp4Lv1Observe, getListYtPatternRequest)
        }

        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Posts the video id as ytbKey; the switchMap in onStartCommand sends it signed to
     * getLinkMp4Lv1.
     */
    private fun getLinkLv1(getGetLinkMp4Lv1Request: SingleLiveEvent<YoutubeKey>, videoId: String){
        val yt = YoutubeKey().apply { ytbKey = videoId}
        getGetLinkMp4Lv1Request.value = yt
    }

    /**
     * Starts the direct-link path. Without stored pattern requests it first fetches the config;
     * with them it goes straight to the mp4 request using the cached yDirectLink.
     */
    private fun downloadBeat(getYtPatternRequest: SingleLiveEvent<BaseRequest>,
                             ytPatternObserver: LiveData<Result<YoutubeRequestConfig>>,
                             videoId: String, getMp4Request: SingleLiveEvent<GetMp4>) {
        // Config reply: caches the direct-link URL from properties and the pattern requests, so
        // later runs skip this lookup, then sends the first mp4 request. Non-success replies are
        // ignored.
        ytPatternObserver.observe(this, Observer { res ->
            if (res is Result.Success) {
                spUtils.yDirectLink = res.data.properties["GETYTDIRECTLINK"].toString()
                spUtils.yPatternRequest = res.data.YTPatternRequests
                // Clearing listContents arms the single pattern retry for this request.
                listContents = null
                val rateRecordingRequest = SongInfo().apply {
                    userId = spUtils.deviceId
                    language = spUtils.language
                    platform = spUtils.platform
                    packageName = spUtils.packageName
                    version = spUtils.version
                    this.videoId = videoId
                    contents = null
                }

                getMp4(getMp4Request, spUtils.yDirectLink, GsonUtils.serialize(rateRecordingRequest))
            }
        })
        // The config request fires only when no patterns are cached; the observer above is
        // registered either way.
        if (spUtils.yPatternRequest == null) {
            getYtPatternRequest.value = BaseRequest().also {
                it.userId = spUtils.deviceId
                it.platform = spUtils.platform
                it.language = spUtils.language
                it.packageName = spUtils.packageName
            }
        } else{
            // Same first attempt as the config reply above, without the extra network round trip.
            listContents = null
            val rateRecordingRequest = SongInfo().apply {
                userId = spUtils.deviceId
                language = spUtils.language
                platform = spUtils.platform
                packageName = spUtils.packageName
                version = spUtils.version
                this.videoId = videoId
                contents = null
            }

            getMp4(getMp4Request, spUtils.yDirectLink, GsonUtils.serialize(rateRecordingRequest))
        }
    }

    /**
     * Wraps the URL and body and posts them; each post starts one getMp4Link call through the
     * switchMap on this event.
     */
    private fun getMp4(
        getMp4Event: SingleLiveEvent<GetMp4>,
        mp4Url: String,
        mp4Param: String
    ) {
        getMp4Event.value = GetMp4(mp4Url, mp4Param)
    }
}
