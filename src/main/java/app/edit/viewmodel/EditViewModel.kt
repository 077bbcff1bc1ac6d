/*
 * Turns UI calls into repository requests whose results are exposed as LiveData. Each public
 * method stores a request on a private SingleLiveEvent, and the paired observable field uses
 * switchMap to start a new repository flow for each value, so only the latest request's results
 * reach observers. A switchMap only follows its source while it has an active observer, so the UI
 * must observe the result field for a request to run. Song metadata and beat-link requests are
 * serialized to JSON and passed through DigitalSignature.encryption before reaching the
 * repository.
 */
package app.edit.viewmodel

import kotlinx.coroutines.flow.collect
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import app.common.animation.ServerUtils
import app.common.animation.SettingsStore
import app.data.firebase.Resource
import app.di.source.Repository
import app.inject.fragment.BaseViewModel
import app.livedata.EventTrigger
import app.livedata.SingleLiveEvent
import app.media.player.FileRequestBody
import app.model.Song
import app.model.data.SongMeta
import app.model.data.YoutubeVideo
import app.net.karaoke.rpc.request.SongUploadRequest
import app.net.karaoke.rpc.request.YoutubeSongRequest
import kotlinx.coroutines.Dispatchers
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import zalroria.zalrirex.ikarasdk.ui.service.MixBeatAudioWithVocalAudioService
import co.zalrirex.stream.GsonUtils
import zalroria.zalrirex.common.DigitalSignature2 as DigitalSignature
import java.io.File

class EditViewModel(val repository: Repository, val spUtils: SettingsStore) :
    BaseViewModel() {
    var getBestServerDomainTrigger = EventTrigger()
    /**
     * Each trigger event starts a new liveData block on Dispatchers.IO that re-emits every
     * Resource the repository flow produces.
     */
    var getBestServerDomain: LiveData<Resource<String>> =
        getBestServerDomainTrigger.switchMap {
            liveData(Dispatchers.IO) {
                repository.getBestServerDomain().collect {
                    emit(it)
                }
            }
        }
    private val uploadFile = SingleLiveEvent<MixBeatAudioWithVocalAudioService.UploadFile>()
    /**
     * A new UploadFile replaces the previous upload's flow, so results from an earlier upload stop
     * reaching observers.
     */
    val uploadFileObserve: LiveData<Resource<ResponseBody>> =
        uploadFile.switchMap {
            repository.fileUploadForVip(it.defaultServer, it.part).asLiveData()
        }
    private val checkOnlineVocalUrl = SingleLiveEvent<String>()
    val checkOnlineVocalUrlObserve: LiveData<Resource<ResponseBody>> =
        checkOnlineVocalUrl.switchMap {
            repository.checkOnlineVocalUrl(it).asLiveData()
        }
    private val getBpmAndKeySongRequest = SingleLiveEvent<YoutubeSongRequest>()
    val getBpmAndKeySongObserve: LiveData<Resource<SongMeta>> =
        getBpmAndKeySongRequest.switchMap {
            // The repository receives only the encrypted JSON string, never the request object.
            val encrypt = DigitalSignature.encryption(GsonUtils.serialize(it))
            repository.getBpmAndKeySong(encrypt).asLiveData()
        }
    private val getYtMp3LinkRequest = SingleLiveEvent<SongUploadRequest>()
    val getYtMp3LinkObserve: LiveData<Resource<YoutubeVideo>> =
        getYtMp3LinkRequest.switchMap {
            // Uses the same serialize-then-encrypt step as the BPM and key request.
            val encrypt = DigitalSignature.encryption(GsonUtils.serialize(it))
            repository.getYtMp3Link(encrypt).asLiveData()
        }

    fun checkOnlineFileVocal(onlineVocalUrl: String) {
        checkOnlineVocalUrl.value = onlineVocalUrl
    }

    fun getBeatUrl(song: Song?) {
        // Settings are read at call time. A null song leaves videoId, songName and pitchShift null
        // rather than skipping the request.
        getYtMp3LinkRequest.value = SongUploadRequest()
            .apply {
                userId = spUtils.deviceId
                language = spUtils.language
                platform = spUtils.platform
                packageName = spUtils.packageName
                version = spUtils.version
                videoId = song?.videoId
                songName = song?.songName
                pitchShift = song?.pitchShift
            }
    }

    fun getBpmAndKeySong(videoId: String?) {
        // A null videoId is sent as a null youtubeId.
        getBpmAndKeySongRequest.value = YoutubeSongRequest().apply {
            userId = spUtils.deviceId
            platform = spUtils.platform
            language = spUtils.language
            youtubeId = videoId
        }
    }

    fun uploadFileVocal(mContext: Context, path: String?, onProgressUpdate: (Int) -> Unit) {
        // ping the server off the calling thread
        Thread {
            ServerUtils.pingURL(mContext)
            Thread.currentThread().interrupt()
        }.start()
        // The path must not be null here, because java.io.File's constructor rejects a null path.
        val mediaPath = File(path)
        val requestFile = FileRequestBody(
            mediaPath,
            ProgressListener(onProgressUpdate)
        )
        // The file is sent under the form field "uploadedfile" with its own name, and
        // FileRequestBody reports progress while the body is written.
        val part = MultipartBody.Part.createFormData(
            "uploadedfile",
            mediaPath.name, requestFile
        )
        // Setting this value is what starts the upload through uploadFileObserve, using the server
        // stored in settings at this moment.
        uploadFile.value = MixBeatAudioWithVocalAudioService.UploadFile(spUtils.defaultServer, part)
    }

    /**
     * Forwards each progress percentage to the lambda passed to uploadFileVocal.
     */
    class ProgressListener(val onProgressUpdate: (Int) -> Unit) : FileRequestBody.UploadListener {
        override fun onProgressUpdate(percentage: Int) {
            onProgressUpdate.invoke(percentage)
        }

        override fun onError() {

        }

        override fun onFinish() {

        }
    }
}
