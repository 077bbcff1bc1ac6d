/*
 * Downloads beats for solo and duet singing, started by intents that carry song, recording and
 * user JSON. onStartCommand decodes the extras and ignores a start whose beat key is already in
 * the in-progress list. Otherwise it sends the work down the zalrirex path, which downloads the
 * file directly, or down the Youtube path, which may first fetch a config and pattern list and
 * then downloads the beat and gets an mp4 link. Each path builds SingleLiveEvent triggers that
 * switchMap turns into repository flows, and subscribeUI observes the results with the service as
 * lifecycle owner. Progress, completion and failure (percent -1) go out as broadcasts, and
 * SettingsStore keeps the direct link, pattern list and mp4 link map between runs.
 */
package zalroria.zalrirex.ikarasdk.ui.service

import android.content.ContentResolver
import android.content.Intent
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import android.util.Log
import java.nio.charset.Charset
import javax.inject.Inject
import okhttp3.ResponseBody
import app.data.firebase.DownloadState
import app.data.firebase.Resource as Result
import app.model.Recording
import app.model.Song
import app.model.User
import app.net.karaoke.rpc.request.BaseRequest
import app.net.karaoke.rpc.request.SongUploadRequest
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

/**
 * Service tải beat cho hát lẻ và hát đôi
 */
class DownloadBeatService : LifecycleService() {

    /**
     * Filled in by the component injection in onCreate, which Android runs before any
     * onStartCommand, so every download path can use it.
     */
    @Inject
    lateinit var repository: Repository
    /**
     * Ids of beats being downloaded, used so a second start for the same beat is ignored. The key
     * depends on the path: recordingId for duet, song._id as a string for solo zalrirex, and videoId
     * for solo Youtube. Entries are removed on reaching 100 percent or on failure.
     */
    private var arrCurrentDownloadBeat = mutableListOf<String>()
    /**
     * Each download subscription keeps its own local flag of the same name. The first
     * non-progress state of a download broadcasts a failure and sets it, and any later progress
     * clears it. While it stays set, further failures from that download send no broadcast.
     */
    var isSendFail: Boolean = false


    //Các key dùng cho intent, broadcast progress và hàm phân tích json data
    companion object {
        /**
         * Every progress, completion and failure broadcast uses this action, so a receiver must
         * register for it to see any download state.
         */
        const val BROADCAST_RECEIVER_ACTION = "vn.yokara.v2.downloadprogress"
        /**
         * DOWNLOAD_PROGRESS carries the percent from a progress state, or -1 on failure;
         * ERROR_MESSAGE is added only when the failing state or result carries a message.
         */
        const val DOWNLOAD_PROGRESS = "download_progress"
        const val ERROR_MESSAGE = "error_message"
        const val ID = "id"
        /**
         * onStartCommand reads all three JSON extras; each broadcast writes back RECORDING_JSON
         * for duet or SONG_JSON otherwise, never USER_JSON.
         */
        const val RECORDING_JSON = "recording_json"
        const val SONG_JSON = "song_json"
        const val USER_JSON = "user_json"

        private fun getSong(jsonData: String): Song =
            GsonUtils.deserialize(jsonData, Song::class.java)

        private fun getUser(jsonData: String): User =
            GsonUtils.deserialize(jsonData, User::class.java)

        /**
         * Unlike getSong and getUser this parser is public, so a broadcast receiver can turn the
         * RECORDING_JSON extra back into a Recording.
         */
        fun getRecording(jsonData: String): Recording =
            GsonUtils.deserialize(jsonData, Recording::class.java)
    }

    /**
     * Taken from the app component when the service is constructed, not through the injection in
     * onCreate; it holds the device, platform, language and package values sent in requests, plus
     * the cached Youtube direct link and pattern list.
     */
    private var spUtils: SettingsStore = AppComponentHolder.appComponent.spUtils

    /**
     * Used only by the logs in onStartCommand; the completion and failure logs in subscribeUI use
     * their own literal tag.
     */
    var tag: String = "javaClass"

    /**
     * Payload of the pattern event in initDataVideo; its videoId and list are passed as they are
     * to repository.getListYtPattern.
     */
    data class YtPattern(var videoId: String, var listPattern: List<HttpRequest>)

    /**
     * Payload of the Youtube download event. id is the in-progress key (recordingId for duet,
     * videoId for solo), mp4Url is the stored direct link, and mp4Param and mp3Param are empty on
     * the direct path and built from the pattern responses on the pattern path.
     */
    data class DownloadFileAndGetMp4(
        var contentResolver: ContentResolver,
        var id: String,
        var videoId: String,
        var url: String?,
        var localUrl: String?,
        var folderUrl: String,
        var isNeedResample: Boolean,
        var isDuet: Boolean,
        var mp4Url: String,
        var mp4Param: String,
        var mp3Param: String
    )

    /**
     * Payload for the zalrirex download event. folderUrl holds the relative beat folder path.
     */
    data class DownloadFileZalrirex(
        var contentResolver: ContentResolver,
        var id: String,
        var url: String?,
        var localUrl: String?,
        var folderUrl: String,
        var isNeedResample: Boolean,
        var isDuet: Boolean
    )

    override fun onCreate() {
        super.onCreate()
        /**
         * Injection has to come before the first start command, since repository is lateinit and
         * both init paths call it.
         */
        AppComponentHolder.appComponent.inject(this)

    }

    /**
     * Example: two solo starts for a song with videoId abc. The first adds abc to the list and
     * starts the Youtube path; the second only logs, until abc is removed at 100 percent or on
     * failure.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val userJson = intent?.getStringExtra(USER_JSON)
        val songJson = intent?.getStringExtra(SONG_JSON)
        val recordingJson = intent?.getStringExtra(RECORDING_JSON)
        // The recording is parsed in both branches and passed on; the init methods take the duet
        // folder, duet keys and isDuet true whenever it is non-null, even if SONG_JSON is also
        // present.
        val recording = recordingJson?.let { getRecording(it) }
        val user = userJson?.let { getUser(it) }
        Log.d(tag, "arrCurrentDownloadBeat " + arrCurrentDownloadBeat.size)

        // With no SONG_JSON the start counts as duet, and nothing starts without a recording.
        if (songJson == null) { // Hát đôi
            if (recording == null) {
                Log.d(tag, "recording null")
            } else {
                Log.d(tag, "recording?.recordingId ${recording.recordingId}")

                if (!arrCurrentDownloadBeat.contains(recording.recordingId)) {
                    Log.d(tag, "Chưa có tác vụ ${recording.recordingId}")
                    arrCurrentDownloadBeat.add(recording.recordingId)
                    // For duet the song comes from the recording, and its videoId picks the
                    // source.
                    val song = recording.song
                    // A song with a videoId takes its beat from Youtube, otherwise from zalrirex.
                    if (song.videoId != null) {
                        //Beat lấy từ Youtube
                        initDataVideo(user, song, recording)
                    } else {
                        //Beat lấy từ zalrirex
                        initDataZalrirex(user, song, recording)
                    }
                } else {
                    Log.d(tag, "Đang có tác vụ ${recording.recordingId}")
                }
            }

        } else { // Hát lẻ
            // For solo the key depends on the source: the song's _id as a string for zalrirex and
            // its videoId for Youtube. The removal code of each path uses the same key.
            val song = getSong(songJson)
            if (song.videoId == null) {
                Log.d(tag, "song._id ${song._id}")
                if (!arrCurrentDownloadBeat.contains(song._id.toString())
                ) {
                    Log.d(tag, "Chưa có tác vụ ${song._id}")
                    arrCurrentDownloadBeat.add(song._id.toString())
                    initDataZalrirex(user, song, recording)
                } else {
                    Log.d(tag, "Đang có tác vụ ${song._id}")
                }
            } else {
                Log.d(tag, "song.videoId ${song.videoId}")
                if (!arrCurrentDownloadBeat.contains(song.videoId)) {
                    Log.d(tag, "Chưa có tác vụ ${song.videoId}")
                    arrCurrentDownloadBeat.add(song.videoId)
                    initDataVideo(user, song, recording)
                } else {
                    Log.d(tag, "Đang có tác vụ ${song.videoId}")
                }
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Khởi tạo BeatZalrirex, bao gồm cả lấy beat hát lẻ và hát đôi
     */
    private fun initDataZalrirex(user: User?, song: Song?, recording: Recording?) {
        // Each call makes its own event and mapped LiveData, so downloads run in separate chains.
        // The repository flow is built inside switchMap, so no download happens until subscribeUI
        // observes the mapped LiveData.
        val downloadFileZalrirex = SingleLiveEvent<DownloadFileZalrirex>()
        val downloadFileZalrirexObserve = downloadFileZalrirex.switchMap {
            repository.downloadFileZalrirex(
                this@DownloadBeatService,
                it.id,
                it.url,
                it.folderUrl,
                it.isNeedResample,
                it.isDuet
            ).asLiveData()
        }
        val contentResolver = applicationContext.contentResolver
        // Solo uses the song's id, songUrl and the solo folder with isDuet false. Duet below uses
        // the recordingId, the recording's online mp3 URL and the duet folder.
        if (recording == null) {
            downloadFileZalrirex(
                downloadFileZalrirex,
                contentResolver,
                song?._id.toString(),
                song?.songUrl,
                song?.localSongUrl,
                RecordingFiles.getBeatSoloFolder(),
                AudioUtils.getNeedResample(applicationContext),
                false
            )
        } else {
            downloadFileZalrirex(
                downloadFileZalrirex,
                contentResolver,
                recording.recordingId,
                recording.onlineMp3Recording,
                recording.localDuetSongUrl,
                RecordingFiles.getBeatDuetFolder(),
                AudioUtils.getNeedResample(applicationContext),
                true
            )
        }
        // The one-LiveData overload of subscribeUI is the zalrirex one: it broadcasts progress,
        // clears the key and deletes partial files on failure.
        subscribeUI(song, recording, downloadFileZalrirexObserve)

    }

    /**
     * Khởi tạo Beat youtube, bao gồm cả lấy beat hát lẻ và hát đôi
     */
    private fun initDataVideo(user: User?, song: Song?, recording: Recording?) {
        // First of three chained stages. The BaseRequest is serialized to JSON and encrypted with
        // DigitalSignature before getYTPattern is called; downloadBeat observes the result.
        val ytDirectLinkEvent = SingleLiveEvent<BaseRequest>()
        val ytPattern = ytDirectLinkEvent.switchMap {
            val directLinkCryptoData = DigitalSignature.encryption(GsonUtils.serialize(it))
            repository.getYTPattern(directLinkCryptoData).asLiveData()
        }


        // Second stage: the pattern list for the video goes to getListYtPattern, whose progress
        // carries one Result per pattern request; subscribeUI reads these at 20 percent.
        val ytPatternEvent = SingleLiveEvent<YtPattern>()
        val ytPatternObserver = ytPatternEvent.switchMap {
            repository.getListYtPattern(it.videoId, it.listPattern).asLiveData()
        }

        // Final stage: downloads the beat and asks for the mp4 link. song and user are taken from
        // this call's parameters, and the other values come from the event payload.
        val downloadFileAndGetMp4LiveData = SingleLiveEvent<DownloadFileAndGetMp4>()
        val downloadFileAndGetMp4Observe = downloadFileAndGetMp4LiveData.switchMap {
            repository.downloadFileAndGetMp4Link(
                this@DownloadBeatService,
                song,
                user,
                it.id,
                it.videoId,
                it.url,
                it.folderUrl,
                it.isNeedResample,
                it.isDuet,
                it.mp4Url,
                it.mp4Param,
                it.mp3Param,
            ).asLiveData()
        }
        // && binds tighter than ||, so the direct path runs when the user is non-null with level
        // below 2, or when the song has a videoUrl. Example: level 1 goes direct; level 3 without
        // videoUrl goes through patterns; a null user with a videoUrl goes direct.
        val isVipVideo = song?.videoUrl != null
        // Level dưới 2 hoặc bài có videoUrl thì tải thẳng, còn lại lấy pattern trước
        if (user != null && user.level < 2 || isVipVideo) {
            val contentResolver = applicationContext.contentResolver

            if (recording == null) {
                // The direct path skips the pattern stages: mp4Url is the stored yDirectLink and
                // both params are empty. song!! requires a song here, and for solo the videoId
                // serves as both id and videoId.
                downloadFileAndGetMp4(
                    downloadFileAndGetMp4LiveData,
                    contentResolver,
                    song!!.videoId,
                    song.videoId,
                    song.songUrl,
                    song.localSongUrl,
                    RecordingFiles.getBeatSoloFolder(),
                    AudioUtils.getNeedResample(applicationContext),
                    false,
                    spUtils.yDirectLink,
                    "",
                    ""
                )

            } else {
                downloadFileAndGetMp4(
                    downloadFileAndGetMp4LiveData,
                    contentResolver,
                    recording.recordingId,
                    recording.song.videoId,
                    recording.onlineMp3Recording,
                    recording.localDuetSongUrl,
                    RecordingFiles.getBeatDuetFolder(),
                    AudioUtils.getNeedResample(applicationContext),
                    true,
                    spUtils.yDirectLink,
                    "",
                    ""
                )
            }
        } else {
            // The pattern path needs a non-null song and videoId; downloadBeat either asks for the
            // config or reuses the stored pattern list.
            downloadBeat(
                ytDirectLinkEvent,
                ytPattern,
                ytPatternEvent, song?.videoId!!, song, recording
            )
        }


        // Both stage outputs are observed whichever branch ran; on the direct path the pattern
        // observer never gets a value, and on the pattern path that observer starts the final
        // stage through downloadFileAndGetMp4LiveData.
        subscribeUI(
            song,
            recording,
            downloadFileAndGetMp4LiveData,
            ytPatternObserver,
            downloadFileAndGetMp4Observe
        )
    }


    private fun downloadBeat(
        baseRequestEvent: SingleLiveEvent<BaseRequest>,
        data: LiveData<Result<YoutubeRequestConfig>>,
        ytPatternEvent: SingleLiveEvent<YtPattern>,
        videoId: String,
        song: Song?,
        recording: Recording?
    ) {
        // The observer is registered before the request is triggered below. Result.Success stores
        // the direct link and pattern list in settings, then fires the pattern event. An error or
        // empty result takes the beat off the in-progress list and broadcasts its failure.
        data.observe(this) {
            when (it) {
                is Result.Success -> {
                    // These values persist for later downloads: yDirectLink becomes mp4Url in the
                    // final stage, and a stored yPatternRequest makes later calls take the cached
                    // branch at the bottom of this method.
                    spUtils.yDirectLink = it.data.properties["GETYTDIRECTLINK"].toString()
                    spUtils.yPatternRequest = it.data.YTPatternRequests
                    ytPatternEvent.value = spUtils.yPatternRequest?.let { listPattern ->
                        YtPattern(videoId, listPattern)
                    }
                }

                is Result.Error, is Result.Empty -> {
                    // The key is the recordingId for duet, otherwise the videoId, which matches
                    // the key onStartCommand added for the Youtube path.
                    arrCurrentDownloadBeat.remove(recording?.recordingId ?: videoId)
                    val intent = Intent(BROADCAST_RECEIVER_ACTION)
                    if (it is Result.Error) {
                        intent.putExtra(ERROR_MESSAGE, it.message)
                    }
                    sendBroadcast(intent, -1, recording, song)
                }

                else -> {}
            }
        }
        // The config request is sent only while no pattern list is stored. Example: the first
        // Youtube download on a device goes BaseRequest, then config, then patterns; once the list
        // is saved, later downloads jump straight to the pattern event.
        if (spUtils.yPatternRequest == null) {
            val baseRequest = BaseRequest().apply {
                userId = spUtils.deviceId
                platform = spUtils.platform
                language = spUtils.language
                packageName = spUtils.packageName
            }
            // The device values from settings fill the request, which initDataVideo's switchMap
            // serializes, encrypts and sends.
            baseRequestEvent.value = baseRequest

        } else {
            ytPatternEvent.value = spUtils.yPatternRequest?.let { listPattern ->
                YtPattern(videoId, listPattern)
            }

        }
    }


    // Download BeatZalrirex
    private fun downloadFileZalrirex(
        liveData: SingleLiveEvent<DownloadFileZalrirex>,
        contentResolver: ContentResolver,
        id: String,
        url: String?,
        localSongUrl: String?, // url cũ nếu đã tải, link zalrirex
        relativePath: String,
        isNeedResample: Boolean,
        isDuet: Boolean
    ) {
        // Setting the value is the only trigger for the switchMap in initDataZalrirex; folderUrl
        // receives the relative beat folder path.
        liveData.value = DownloadFileZalrirex(
            contentResolver,
            id,
            url,
            localSongUrl,
            relativePath,
            isNeedResample,
            isDuet
        )
    }


    // Hàm lấy Mp4 link
    private fun downloadFileAndGetMp4(
        liveData: SingleLiveEvent<DownloadFileAndGetMp4>,
        contentResolver: ContentResolver,
        id: String,
        videoId: String,// videoId của bài hát youtube
        url: String?, //url tải beat online
        localUrl: String?, // url cũ nếu đã tải
        relativePath: String,
        isNeedResample: Boolean,
        isDuet: Boolean,
        mp4Url: String,
        mp4Param: String,
        mp3Param: String
    ) {
        // Triggers the switchMap in initDataVideo, and is called either directly from
        // initDataVideo or from the pattern observer once 20 percent is reached.
        liveData.value = DownloadFileAndGetMp4(
            contentResolver,
            id,
            videoId,
            url,
            localUrl,
            relativePath,
            isNeedResample,
            isDuet,
            mp4Url,
            mp4Param,
            mp3Param
        )
    }






    private fun sendBroadcast(
        intent: Intent,
        percent: Int,
        recording: Recording?,
        song: Song?
    ) {
        // Failure broadcasts (negative percent) carry the JSON too, so receivers can tell which
        // beat failed. ID is the recordingId for duet and the song's videoId for solo.
        val id = if (recording != null) {
            // putExtra replaces same-named keys on the passed Intent, and subscribeUI reuses one
            // Intent for every state of a download, so each broadcast carries the latest percent
            // and JSON.
            intent.putExtra(RECORDING_JSON, GsonUtils.serialize(recording))
            recording.recordingId
        } else {
            intent.putExtra(SONG_JSON, GsonUtils.serialize(song))
            song?.videoId
        }
        intent.putExtra(ID, id)
        intent.putExtra(DOWNLOAD_PROGRESS, percent)
        // Context.sendBroadcast with no permission; any receiver registered for the action gets
        // it.
        sendBroadcast(intent)
    }

    // Beat Zalrirex
    fun subscribeUI(
        song: Song?, recording: Recording?,
        downloadFileZalrirexObserve: LiveData<DownloadState<Any>>
    ) {
        // One Intent per subscription, shared by every state it broadcasts.
        val intent = Intent(BROADCAST_RECEIVER_ACTION)
        var isSendFail = false
        downloadFileZalrirexObserve.observe(this) { state ->
            when (state) {
                is DownloadState.Progress -> {
                    isSendFail = false
                    sendBroadcast(intent, state.percent, recording, song)
                    // Tải xong => remove if exist
                    if (state.percent == 100) {
                        if (recording != null) {
                            if (arrCurrentDownloadBeat.contains(recording.recordingId).not()) {
                                // return@observe leaves only this callback; the observer stays
                                // registered.
                                return@observe
                            }
                            Log.d("ssssss", "Hoan thanh ${recording.recordingId}")
                            arrCurrentDownloadBeat.remove(recording.recordingId)
                        } else {
                            if (arrCurrentDownloadBeat.contains(song?._id.toString())
                                    .not()
                            ) {
                                return@observe
                            }
                            Log.d("ssssss", "Hoan thanh ${song?._id}")
                            arrCurrentDownloadBeat.remove(song?._id.toString())
                        }
                    }
                }


                else -> {
                    if (isSendFail.not()) {
                        isSendFail = true
                        // Có lỗi => remove khỏi danh sách đang download
                        if (recording != null) {
                            // The files are deleted by recordingId whether or not the key was
                            // still in the list.
                            if (arrCurrentDownloadBeat.contains(recording.recordingId)) {
                                Log.d("ssssss", "Co loi ${recording.recordingId}")
                                arrCurrentDownloadBeat.remove(recording.recordingId)
                            }
                            // remove file beat nếu có lỗi
                            RecordingFiles.removeFileFromBeatDuetMp3(recording.recordingId)
                            RecordingFiles.removeFileFromBeatDuetResample(recording.recordingId)
                            RecordingFiles.removeFileFromBeatDuetSample(recording.recordingId)
                        } else {
                            // Solo zalrirex files and keys use the song's _id as a string, the
                            // same key onStartCommand added.
                            if (arrCurrentDownloadBeat.contains(song?._id.toString())) {
                                Log.d("ssssss", "Co loi ${song?._id}")
                                arrCurrentDownloadBeat.remove(song?._id.toString())
                            }
                            // remove file beat nếu có lỗi
                            RecordingFiles.removeFileFromBeatSoloMp3(song?._id.toString())
                            RecordingFiles.removeFileFromBeatSoloResample(song?._id.toString())
                            RecordingFiles.removeFileFromBeatSoloSample(song?._id.toString())
                        }
                        // Có lỗi => gửi broadcast
                        if (state is DownloadState.Error) {
                            // Only an Error state carries a message; other non-progress states
                            // broadcast -1 without ERROR_MESSAGE.
                            intent.putExtra(ERROR_MESSAGE, state.message)
                        }
                        sendBroadcast(intent, -1, recording, song)
                    }
                }

            }
        }
    }

    // Youtube

    fun subscribeUI(
        song: Song?,
        recording: Recording?,
        downloadFileAndGetMp4LiveData: SingleLiveEvent<DownloadFileAndGetMp4>,
        ytPatternObserver: LiveData<DownloadState.Progress<Array<Result<ResponseBody>>>>,
        downloadFileAndGetMp4Observe: LiveData<DownloadState<Any>>
    ) {
        // Two observers share one Intent and one flag: the pattern stage, which starts the final
        // stage, and the final download stage.
        val intent = Intent(BROADCAST_RECEIVER_ACTION)
        var isSendFail = false
        // Each pattern progress is broadcast. Only the value at exactly 20 percent starts the
        // final stage; other percents are just forwarded.
        ytPatternObserver.observe(this) { progress ->
            if (progress != null) {
                sendBroadcast(intent, progress.percent, recording, song)
                if (progress.percent == 20) {
                    // Each Success body is read as UTF-8 text, compressed with
                    // RecordingFiles.compress and Base64 encoded. Example: three responses that
                    // all succeed give three strings, while one Error among them gives an empty
                    // list, and the download is still started with empty contents.
                    val cryptoDataList = if (progress.data!!.all { it is Result.Success }) {
                        progress.data.map {
                            val yTDirectMedia =
                                (it as Result.Success<ResponseBody>).data.bytes()
                                    .toString(Charset.forName("UTF-8"))
                            (android.util.Base64.encodeToString(
                                RecordingFiles.compress(yTDirectMedia),
                                android.util.Base64.DEFAULT
                            ))
                        }

                    } else mutableListOf()


                    // Both requests carry the same device fields, videoId and encoded contents.
                    // SongInfo is sent as plain JSON in mp4Param, while SongUploadRequest also
                    // carries songName and pitchShift and is encrypted into mp3Param.
                    val rateRecordingRequest = SongInfo().apply {
                        userId = spUtils.deviceId
                        language = spUtils.language
                        platform = spUtils.platform
                        packageName = spUtils.packageName
                        version = spUtils.version
                        videoId = song?.videoId
                        contents = ArrayList(cryptoDataList)
                    }

                    val songUploadRequest = SongUploadRequest().apply {
                        userId = spUtils.deviceId
                        language = spUtils.language
                        platform = spUtils.platform
                        packageName = spUtils.packageName
                        version = spUtils.version
                        videoId = song?.videoId
                        songName = song?.songName
                        pitchShift = song?.pitchShift
                        contents = ArrayList(cryptoDataList)
                    }
                    // The solo and duet calls mirror those in initDataVideo, but with the filled
                    // params instead of empty strings.
                    if (recording == null) {
                        downloadFileAndGetMp4(
                            downloadFileAndGetMp4LiveData,
                            applicationContext.contentResolver,
                            song!!.videoId,
                            song.videoId,
                            song.songUrl,
                            song.localSongUrl,
                            RecordingFiles.getBeatSoloFolder(),
                            AudioUtils.getNeedResample(applicationContext),
                            false,
                            spUtils.yDirectLink,
                            GsonUtils.serialize(rateRecordingRequest),
                            DigitalSignature.encryption(GsonUtils.serialize(songUploadRequest))
                        )
                    } else {
                        downloadFileAndGetMp4(
                            downloadFileAndGetMp4LiveData,
                            applicationContext.contentResolver,
                            recording.recordingId,
                            recording.song.videoId,
                            recording.onlineMp3Recording,
                            recording.localDuetSongUrl,
                            RecordingFiles.getBeatDuetFolder(),
                            AudioUtils.getNeedResample(applicationContext),
                            true,
                            spUtils.yDirectLink, GsonUtils.serialize(rateRecordingRequest),
                            DigitalSignature.encryption(GsonUtils.serialize(songUploadRequest))
                        )

                    }
                }
            } else {
                // A null value is reported as a failure broadcast with percent -1.
                sendBroadcast(intent, -1, recording, song)
            }
        }


        downloadFileAndGetMp4Observe.observe(this) { state ->
            when (state) {
                is DownloadState.Progress -> {
                    isSendFail = false
                    sendBroadcast(intent, state.percent, recording, song)
                    // Tải xong => remove if exist
                    if (state.percent == 100) {

                        // At 100 the data is read as a video list; when it has entries, the first
                        // video's url becomes the song's mp4link and is stored under the videoId.
                        // The assignment puts a new map holding only this entry.
                        if (state.data != null && (state.data as YtMp4Respone).videos.isNotEmpty()) {
                            val youtubeLink = (state.data as YtMp4Respone).videos[0].url
                            song?.mp4link = youtubeLink
                            val hashMapMp4Link = hashMapOf(
                                song?.videoId.toString() to youtubeLink
                            )
                            spUtils.hashMapMp4Link = hashMapMp4Link
                        }
                        // The keys are removed as recordingId for duet or videoId for solo,
                        // matching the Youtube keys from onStartCommand; unlike the zalrirex
                        // observer there is no early return.
                        if (recording != null) {
                            if (arrCurrentDownloadBeat.contains(recording.recordingId)) {
                                Log.d("ssssss", "Hoan thanh ${recording.recordingId}")
                                arrCurrentDownloadBeat.remove(recording.recordingId)
                            }
                        } else {
                            if (arrCurrentDownloadBeat.contains(song?.videoId)) {
                                Log.d("ssssss", "Hoan thanh ${song?.videoId}")
                                arrCurrentDownloadBeat.remove(song?.videoId)
                            }
                        }
                    }
                }

                else -> {
                    if (isSendFail.not()) {
                        isSendFail = true
                        // Duet cleanup deletes the mp3, resample and sample files by recordingId,
                        // as the zalrirex path does.
                        if (recording != null) {
                            if (arrCurrentDownloadBeat.contains(recording.recordingId)) {
                                Log.d(
                                    "ssssss",
                                    "Co loi ${recording.recordingId}"
                                )
                                arrCurrentDownloadBeat.remove(
                                    recording.recordingId
                                )

                            }

                            // remove file beat nếu có lỗi
                            RecordingFiles.removeFileFromBeatDuetMp3(recording.recordingId)
                            RecordingFiles.removeFileFromBeatDuetResample(recording.recordingId)
                            RecordingFiles.removeFileFromBeatDuetSample(recording.recordingId)

                        } else {
                            // Solo Youtube keys and files use the song's videoId, not its _id;
                            // with a null song nothing is removed and only the broadcast goes out.
                            if (song != null) {
                                if (arrCurrentDownloadBeat.contains(song.videoId)) {
                                    Log.d("ssssss", "Co loi ${song.videoId}")
                                    arrCurrentDownloadBeat.remove(song.videoId)
                                }
                            }
                            song?.let {
                                // remove file beat nếu có lỗi
                                RecordingFiles.removeFileFromBeatSoloMp3(song.videoId)
                                RecordingFiles.removeFileFromBeatSoloResample(song.videoId)
                                RecordingFiles.removeFileFromBeatSoloSample(song.videoId)
                            }
                        }
                        // Có lỗi => gửi broadcast
                        if (state is DownloadState.Error) {
                            intent.putExtra(ERROR_MESSAGE, state.message)
                        }
                        sendBroadcast(intent, -1, recording, song)
                    }
                }

            }
        }


    }


}
