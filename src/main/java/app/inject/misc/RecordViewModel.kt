/*
 * Builds requests for device audio latency, a song's lyrics and a song record, and exposes each
 * server reply as LiveData. Each public method fills a request object from SettingsStore values
 * and, for latency, build and audio data, then sets it on a private SingleLiveEvent. The matching
 * switchMap serializes it to JSON with GsonUtils, encrypts the text and passes it to the
 * repository, whose flow becomes LiveData. A request only reaches the repository while its
 * observer LiveData is being observed, because switchMap runs its block only for an active
 * observer.
 */
package app.inject.misc

import android.content.Context
import android.media.AudioManager
import android.os.Build
import androidx.lifecycle.Transformations
import androidx.lifecycle.asLiveData
import app.common.animation.AudioUtils
import app.common.animation.SettingsStore
import app.di.source.Repository
import app.inject.fragment.BaseViewModel
import app.livedata.SingleLiveEvent
import app.net.karaoke.rpc.request.AudioDeviceInfo
import app.net.karaoke.rpc.request.LyricRequest
import app.net.karaoke.rpc.request.SongUserRequest
import c0.a.b.crypto.StringCodec
import co.zalrirex.stream.GsonUtils
import zalroria.zalrirex.common.DigitalSignature2 as DigitalSignature

class RecordViewModel(
        val repository: Repository,
    val spUtils: SettingsStore): BaseViewModel() {

    private var getAndroidLatencyRequest = SingleLiveEvent<AudioDeviceInfo>()
    /**
     * Latency data is encrypted with DigitalSignature, while lyric and song requests use
     * StringCodec. Each new value replaces the previous repository source, so only the latest
     * request's reply is delivered.
     */
    val getAndroidLatencyRequestObserver = Transformations.switchMap(getAndroidLatencyRequest) {
        val audioDeviceInfoStr = GsonUtils.serialize(it)
        val encryptedData = DigitalSignature.encryption(audioDeviceInfoStr)
        return@switchMap repository.getAndroidLatency(encryptedData).asLiveData()
    }

    private var getLyricRequest = SingleLiveEvent<LyricRequest>()
    val getLyricRequestObserver = Transformations.switchMap(getLyricRequest){
        val data = GsonUtils.serialize(it)
        val encryptedData = StringCodec.encryption(data)
        return@switchMap repository.getLyric(encryptedData).asLiveData()
    }

    private var getSongRequest = SingleLiveEvent<SongUserRequest>()
    val getSongRequestObserver = Transformations.switchMap(getSongRequest){
        val data = GsonUtils.serialize(it)
        val encryptedData = StringCodec.encryption(data)
        return@switchMap repository.getSong(encryptedData).asLiveData()
    }

    fun getAndroidLatency(context:Context){
        val audioDeviceInfo = AudioDeviceInfo()
        audioDeviceInfo.userId = spUtils.deviceId
        audioDeviceInfo.platform = spUtils.platform
        audioDeviceInfo.language = spUtils.language
        audioDeviceInfo.version = spUtils.version
        audioDeviceInfo.manufacturer = Build.MANUFACTURER
        audioDeviceInfo.model = Build.MODEL
        audioDeviceInfo.buildId = Build.ID
        audioDeviceInfo.versionRelease = Build.VERSION.RELEASE
        audioDeviceInfo.bufferSize = 1024
        // If AudioUtils reports that resampling is needed, the rate is 48000, and otherwise it is
        // 44100. The value is widened to Long to fit the field.
        val sampleRate = if (AudioUtils.getNeedResample(context)) 48000 else 44100
        audioDeviceInfo.currentSampleRate = sampleRate.toLong()
        audioDeviceInfo.currentStreamType = AudioManager.STREAM_MUSIC.toLong()
        audioDeviceInfo.currentChannelCount = 1
        audioDeviceInfo.deviceChannelCount = spUtils.channelCountFromServer
        audioDeviceInfo.deviceStreamType = spUtils.streamTypeFromServer
        audioDeviceInfo.deviceSampleRate = spUtils.sampleRateFromServer

        // The request object is always built, but it is emitted only while isGetAndroidLatency is
        // false. Nothing here sets that flag.
        if (!spUtils.isGetAndroidLatency) {
            getAndroidLatencyRequest.value = audioDeviceInfo
        }
    }

    fun getLyric(lyricKey:String?){
        val lyricRequest = LyricRequest()
        lyricRequest.userId = spUtils.deviceId
        lyricRequest.lyricKey = lyricKey
        // A null lyricKey is passed through unchanged. Every call emits, so two quick calls leave
        // only the second reply observed.
        getLyricRequest.value = lyricRequest
    }

    fun getSong(songId:Long){
        val songUserRequest = SongUserRequest()
        songUserRequest.userId = spUtils.deviceId
        songUserRequest.songId = songId
        getSongRequest.value = songUserRequest
    }}
