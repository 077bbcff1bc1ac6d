/*
 * Mixes a karaoke beat MP3 with a recorded vocal track into one MP3 and uploads it to a server.
 * onStartCommand guards with a shared busy flag in spUtils, then runs getBeatAndVocalFile,
 * getEffect, prepareMix and mixAudioWithAudio in that order, because each uses fields the previous
 * one set. A worker thread mixes both decoded streams into a temporary PCM file, encodes that file
 * to MP3, and then posts the upload to the main thread, where the server response is observed.
 * Progress, success and failure are reported through KaraokeSdk.karaokeSDKMixingListener.
 */
package zalroria.zalrirex.ikarasdk.ui.service

import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import app.media.core.decoder.VocalDecoder
import c0.a.b.effects.EffectProcessor
import app.audio.AudioSamples
import app.res.KaraokeSdk
import app.karaoke.sdk.R
import app.constants.RecordingTypes
import app.model.Recording
import app.model.User
import app.data.firebase.Resource
import app.di.source.Repository
import app.di.AppComponentHolder
import app.livedata.SingleLiveEvent
import app.media.player.FileRequestBody
import app.common.animation.DisplayUtils
import app.common.animation.RecordServiceHelper
import app.common.animation.RecordingFiles
import app.common.animation.ServerUtils
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.io.RandomAccessFile
import java.util.Date
import java.util.UUID
import co.zalrirex.stream.GsonUtils
import co.zalrirex.codec.MP3Decoder
import co.zalrirex.codec.MP3Encoder
import co.zalrirex.codec.SoundTouch

class MixBeatAudioWithVocalAudioService : LifecycleService() {
    var tag = "javaClass"
    private var spUtils = AppComponentHolder.appComponent.spUtils
    private var osAudio: OutputStream? = null
    /**
     * Per-channel sample buffers of 1024 shorts, filled from each 4096-byte PCM block in
     * convertPcmToMp3 and passed to the encoder.
     */
    private var recordDataLeft: ShortArray? = null
    private var recordDataRight: ShortArray? = null
    private var mp3buf: ByteArray? = null

    var recording: Recording? = null
    var user: User? = null
    /**
     * Both gains start at 1 and are replaced only when getEffect finds a KARAOKE effect; a stored
     * value of 80 becomes 0.8, and a missing value becomes 0.
     */
    private var vocalVolume = 1f
    private var beatVolume = 1f
    var beatFile: String? = null
    var vocalFile: String? = null
    var mixAudioFile: String? = null
    var effects: EffectProcessor? = null
    var soundTouch: SoundTouch? = null
    /**
     * Total beat length in samples per channel, set in mixAudioWithAudio and used as the
     * denominator of the mixing percentage.
     */
    var numberOfFrame: Long = 0
    var currentProgress: Long = 0
    var lastProgress: Long = 0
    /**
     * Path of the temporary PCM file, which is written by mixEffect, read by convertPcmToMp3 and
     * then deleted.
     */
    var pcmPath: String = ""
    var beatDecoder: MP3Decoder? = null
    var vocalDecoder: VocalDecoder? = null
    /**
     * Set by the inject call in onCreate; it is only used when the upload switchMap runs.
     */
    lateinit var repository: Repository

    override fun onCreate() {
        super.onCreate()
        AppComponentHolder.appComponent.inject(this)

    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Only one mixing job runs at a time. In this class the flag is cleared after a
        // successful upload or when the job fails.
        if (spUtils.isProcessRecording) {
            DisplayUtils.displayMessage(
                this,
                getString(R.string.msg_info_wait_minute_for_process_recording)
            )
            stopSelf()
        } else {
            spUtils.isProcessRecording = true
            // A missing file ends the job once reported.
            if (intent != null && getBeatAndVocalFile(intent)) {
                getEffect()
                prepareMix()
                mixAudioWithAudio()
            } else {
                spUtils.isProcessRecording = false
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Returns true only when the beat file exists, and also the vocal file when one is given; on
     * success the output MP3 file is created and osAudio is opened on it. A null vocalUrl skips
     * the vocal check.
     */
    private fun getBeatAndVocalFile(intent: Intent): Boolean {
        val recordingJson: String? = intent.getStringExtra(RECORDING_JSON)
        val userJson: String? = intent.getStringExtra(USER_JSON)

        if (userJson != null) {
            user = getUser(userJson)
        }

        if (recordingJson != null) {
            recording = getRecording(recordingJson)
        }

        // Old recording types are rewritten to their current values, and oldFile tells the path
        // helpers to resolve the older beat location.
        var oldFile = false
        if (recording?.recordingType == RecordingTypes.AUDIO_RECORDING_OLD) {
            recording?.recordingType = RecordingTypes.AUDIO_RECORDING

            oldFile = true
        } else if (recording?.recordingType == RecordingTypes.VIDEO_RECORDING_OLD) {
            recording?.recordingType = RecordingTypes.VIDEO_RECORDING
            oldFile = true
        }
        // The beat is keyed by the song's videoId when present, otherwise by its _id.
        val id: String = if (recording?.song?.videoId != null) {
            recording?.song?.videoId.toString()
        } else {
            recording?.song?._id.toString()
        }
        // A duet takes its beat from the original recording, and a solo takes it from the song id.
        beatFile = if (recording?.performanceType == "DUET") {
            RecordingFiles.getPathBeatDuetMp3Edit(oldFile, recording?.originalRecording)
        } else {
            RecordingFiles.getPathBeatSoloMp3Edit(oldFile, id)
        }
        vocalFile = recording?.vocalUrl

        if (!File(beatFile.toString()).exists()) {
            KaraokeSdk.karaokeSDKMixingListener.recordFailWithError("Không có file beat")
            RecordServiceHelper.stopMixBeatAudioWithVocalAudioService(this@MixBeatAudioWithVocalAudioService)
            return false
        }

        if (vocalFile != null && !File(vocalFile.toString()).exists()) {
            KaraokeSdk.karaokeSDKMixingListener.recordFailWithError("Không có file vocal")
            RecordServiceHelper.stopMixBeatAudioWithVocalAudioService(this@MixBeatAudioWithVocalAudioService)
            return false
        }
        // Each job gets a fresh random file name inside the vocal folder.
        val currentVocalFileMp3 = "${UUID.randomUUID()}.mp3"
        mixAudioFile = RecordingFiles.getVocalFolder() + currentVocalFileMp3
        File(mixAudioFile.toString()).createNewFile()
        osAudio = FileOutputStream(mixAudioFile)
        return true
    }

    /**
     * Returns at once when the recording has no effects map. Only an effect named KARAOKE changes
     * the processor, the gains or the pitch, and if several match, the last one iterated wins.
     */
    private fun getEffect() {
        for (key in recording?.newEffects?.effects?.keys ?: return) {
            val effect = recording?.newEffects?.effects?.get(key)
            if (effect != null && effect.name == "KARAOKE") {
                effects = EffectProcessor(
                    effect.parameters["ECHO"]?.toInt() ?: 0,
                    effect.parameters["BASS"]?.toInt() ?: 0,
                    effect.parameters["TREBLE"]?.toInt() ?: 0
                )
                vocalVolume = (recording?.newEffects?.vocalVolume?.times(0.01f) ?: 0f).toFloat()
                beatVolume = (recording?.newEffects?.beatVolume?.times(0.01f) ?: 0f).toFloat()
                val toneShift = recording?.newEffects?.toneShift
                // A tone shift of 0 leaves soundTouch null, so the beat is mixed without pitch
                // processing.
                if (toneShift != 0)
                    soundTouch = SoundTouch(
                        0,
                        2,
                        44100,
                        2,
                        1.0f,
                        toneShift!!.toFloat()
                    )
            }
        }
    }

    /**
     * Converts the beat length from milliseconds to samples and rounds down to whole 1024-sample
     * blocks. For example, 180000 ms gives 7938000 samples, which rounds down to 7937024, and
     * 7937023 is passed as the end index.
     */
    private fun mixAudioWithAudio() {
        numberOfFrame = beatDecoder!!.length() * 44100L / 1000
        val numOfFrame = numberOfFrame / 1 / 1024 * 1024

        val pcmPathName: String = "${Date().time}.wav"
        val newPcmFile = File(RecordingFiles.getVocalFolder(), pcmPathName)
        newPcmFile.createNewFile()
        pcmPath = RecordingFiles.getVocalFolder() + pcmPathName
        startMix(numOfFrame - 1)
    }

    private fun mixEffect(pcmFileSave: RandomAccessFile, endIndex: Long) {
        // One block is 1024 stereo frames of 16-bit samples, so it takes 4096 bytes, or 2048
        // floats.
        val vocalBeforeEffect = ByteArray(1024 * 2 * 2)
        val vocalBeforeEffectFloat = FloatArray(1024 * 2)
        val beatMusic = ByteArray(1024 * 2 * 2)
        var beatMusicFloat = FloatArray(1024 * 2)
        var audioCurrentPositionSong: Int?

        beatDecoder?.seekSample(0)
        var bytesReadSong: Int?

        //Write pcm file right
        pcmFileSave.seek(0)
        audioCurrentPositionSong = beatDecoder?.positionSample()

        KaraokeSdk.karaokeSDKMixingListener.getMixingProgress(
            recording?.recordingIDLocal.toString(),
            "${getString(R.string.msg_info_mixfile_effect)} $currentProgress%"
        )

        if (audioCurrentPositionSong != null) {
            // This local counter shadows the field of the same name. It counts the frames mixed so
            // far, while this.numberOfFrame stays the total.
            var numberOfFrame: Long = 0
            var setSeekVocal = true

            // The position is refreshed at the top of each pass, so the test uses the position
            // from before the previous block was decoded.
            while (audioCurrentPositionSong!! + 1024 < endIndex) {
                audioCurrentPositionSong = beatDecoder?.positionSample()

                bytesReadSong = beatDecoder?.decode(beatMusic)

                // The pitch shift is applied to the beat bytes in place, before the empty-read
                // check.
                soundTouch?.process(beatMusic, beatMusic)
                if (bytesReadSong == null || bytesReadSong <= 0) {
                    break
                }
                // Vocal start is shifted by the recording delay (ms) converted to samples
                val vocalStartStreamSample =
                    audioCurrentPositionSong!! + (recording?.delay ?: 0) * 44100 / 1000
                // The vocal stream is sought only once, at the first block where the delayed start
                // is positive. A 200 ms delay at position 0 gives 8820, and a -100 ms delay keeps
                // the seek off until the beat is past 4410 samples.
                if (vocalStartStreamSample > 0 && setSeekVocal) {
                    vocalDecoder?.seekSample(vocalStartStreamSample)
                    setSeekVocal = false
                }

                vocalDecoder?.decode(vocalBeforeEffect)

                // The gains are applied during byte-to-float conversion; the effect processor then
                // changes only the vocal before it is mixed into the beat buffer.
                AudioSamples.convertBytesToFloats(
                    vocalBeforeEffect,
                    vocalBeforeEffectFloat,
                    vocalVolume
                )
                AudioSamples.convertBytesToFloats(beatMusic, beatMusicFloat, beatVolume)

                effects?.process(vocalBeforeEffectFloat, vocalBeforeEffectFloat)

                beatMusicFloat =
                    AudioSamples.mixFloatBuffers(beatMusicFloat, vocalBeforeEffectFloat)

                AudioSamples.convertFloatsToBytes(beatMusicFloat, beatMusic)
                pcmFileSave.write(beatMusic)
                // For example, after 3969000 of 7938000 frames this gives 50; the listener is
                // called only when the whole percent changes.
                currentProgress = numberOfFrame * 100 / this.numberOfFrame

                if (currentProgress != lastProgress) {
                    KaraokeSdk.karaokeSDKMixingListener.getMixingProgress(
                        recording?.recordingIDLocal.toString(),
                        "${getString(R.string.msg_info_mixfile_effect)} $currentProgress%"
                    )
                    lastProgress = currentProgress
                }
                numberOfFrame += 1024
            }
        }

        // The pitch processor and both decoders are finished only after the whole loop, so the
        // decoders cannot be reused for another mix.
        soundTouch?.finish()
        beatDecoder?.close()
        vocalDecoder?.close()
    }

    /**
     * Sets the encoder to 44.1 kHz stereo at 128 kbps and has the beat decoded at the same rate
     * and channel count, so the mixed PCM blocks match the encoder input. This must run before
     * mixAudioWithAudio, which dereferences beatDecoder.
     */
    private fun prepareMix() {
        MP3Encoder.init(44100, 2, 44100, 128)
        beatDecoder = MP3Decoder()
        beatDecoder!!.open(File(beatFile.toString()), 44100, 2)
        vocalDecoder = VocalDecoder()
        vocalDecoder!!.open(File(vocalFile.toString()), 1024)
        recordDataLeft = ShortArray(1024)
        recordDataRight = ShortArray(1024)
        mp3buf = ByteArray(12320)
    }

    /**
     * Two handles are opened on the same PCM path: one is written and closed by mixEffect, and the
     * other reads from the start for encoding. Everything before the post runs on this worker
     * thread.
     */
    private fun startMix(numOfFrame: Long) {
        Thread {
            val pcmFileSave = RandomAccessFile(File(pcmPath), "rw")
            val pcmFileRead = RandomAccessFile(File(pcmPath), "rw")
            mixEffect(pcmFileSave, numOfFrame)
            pcmFileSave.close()
            convertPcmToMp3(pcmFileRead)
            ServerUtils.pingURL(this)
            // This only sets the interrupt flag of the worker thread; the steps below still run.
            Thread.currentThread().interrupt()
            // The upload is posted to the main looper because LiveData values and observers are
            // handled on the main thread. The progress counters are reset for the sending phase.
            val mainHandler = Handler(Looper.getMainLooper())
            val myRunnable = Runnable {
                currentProgress = 0
                lastProgress = 0
                val uploadFileRequest = SingleLiveEvent<UploadFile>()
                // Each value set on uploadFileRequest starts a repository upload, whose Resource
                // stream becomes the observed LiveData.
                val uploadFileObserve = uploadFileRequest.switchMap {
                    repository.fileUploadForMixClientAudio(it.defaultServer, it.part).asLiveData()
                }
                subscribeUI(uploadFileRequest, uploadFileObserve)
            }
            mainHandler.post(myRunnable)
        }.start()
    }

    /**
     * Each 4096-byte block holds 1024 interleaved stereo frames, split here into left and right
     * shorts in little-endian order. readFully needs the file length to be a whole number of
     * blocks, which mixEffect's 4096-byte writes give.
     */
    private fun convertPcmToMp3(pcmFileRead: RandomAccessFile) {
        currentProgress = 0
        lastProgress = 0

        val buffer = ByteArray(4096)

        KaraokeSdk.karaokeSDKMixingListener.getMixingProgress(
            recording?.recordingIDLocal.toString(),
            "${getString(R.string.msg_info_mixfile_audio)} $currentProgress%"
        )

        for (i in 0 until pcmFileRead.length() step 4096) {
            pcmFileRead.readFully(buffer, 0, 4096)
            for (j in 0 until 1024) {
                recordDataLeft!![j] =
                    AudioSamples.byteToShortLE(buffer[j * 4], buffer[j * 4 + 1])
                recordDataRight!![j] =
                    AudioSamples.byteToShortLE(buffer[j * 4 + 2], buffer[j * 4 + 3])
            }

            val numOfBytes =
                MP3Encoder.encode(recordDataLeft, recordDataRight, 1024, mp3buf)

            osAudio?.write(mp3buf, 0, numOfBytes)

            // For example, with a 40960-byte file and i at 20480, this gives 24576 * 100 / 40960 =
            // 60.
            currentProgress = (i + 4096) * 100L / pcmFileRead.length()

            if (currentProgress != lastProgress) {
                KaraokeSdk.karaokeSDKMixingListener.getMixingProgress(
                    recording?.recordingIDLocal.toString(),
                    "${getString(R.string.msg_info_mixfile_audio)} $currentProgress%"
                )
                lastProgress = currentProgress
            }
        }
        // Flushing writes the encoder's remaining frames. After that, the output stream and the
        // encoder are closed and the temporary PCM file is deleted.
        val resultEncode = MP3Encoder.flush(mp3buf)

        //Write the buffer to MP3 file and increase its length
        if (resultEncode > 0) {
            osAudio?.write(mp3buf, 0, resultEncode)
        }
        osAudio?.flush()
        osAudio?.close()
        MP3Encoder.close()
        pcmFileRead.close()
        RecordingFiles.removeFileFromSdcard(pcmPath)
    }

    /**
     * Carries the server choice and the multipart file part from subscribeUI to the switchMap.
     */
    data class UploadFile(
        var defaultServer: Int,
        var part: MultipartBody.Part
    )

    /**
     * Wraps the mixed MP3 in a progress-reporting multipart field named uploadedfile, then sets it
     * as the request value and observes the resulting Resource.
     */
    fun subscribeUI(
        uploadFile: SingleLiveEvent<UploadFile>,
        uploadFileObserve: LiveData<Resource<ResponseBody>>
    ) {
        val file = File(mixAudioFile.toString())
        val ul = object : FileRequestBody.UploadListener {
            override fun onFinish() {}

            override fun onProgressUpdate(percentage: Int) {
                // Once a successful response has set lastProgress to 100, each later callback
                // reports 100%. Before that, only percentages above the last reported one are
                // sent, so repeated or lower values are dropped.
                if (lastProgress == 100L) {
                    KaraokeSdk.karaokeSDKMixingListener.getMixingProgress(
                        recording?.recordingIDLocal.toString(),
                        "${getString(R.string.msg_info_sending_recording)} 100%"
                    )
                } else {
                    currentProgress = percentage.toLong()
                    if (currentProgress > lastProgress) {
                        KaraokeSdk.karaokeSDKMixingListener.getMixingProgress(
                            recording?.recordingIDLocal.toString(),
                            "${getString(R.string.msg_info_sending_recording)} $percentage%"
                        )
                        lastProgress = currentProgress
                    }
                }
            }

            override fun onError() {
                KaraokeSdk.karaokeSDKMixingListener.recordFailWithError(
                    getString(R.string.msg_error_upload_recording)
                )
                spUtils.isProcessRecording = false
                RecordServiceHelper.stopMixBeatAudioWithVocalAudioService(this@MixBeatAudioWithVocalAudioService)
            }
        }
        val requestFile = FileRequestBody(file, ul)
        val body: MultipartBody.Part =
            MultipartBody.Part.createFormData("uploadedfile", file.name, requestFile)
        uploadFile.value = UploadFile(spUtils.defaultServer, body)

        val responseBodyResource = uploadFileObserve
        responseBodyResource.observe(this) { resource ->
            if (resource is Resource.Success) {
                // On success, the local MP3 is deleted and the response body text is stored as the
                // recording's online MP3 path. The updated recording is then sent to the listener
                // as JSON.
                RecordingFiles.removeFileFromSdcard(mixAudioFile)

                val onlineMixingFile = resource.data.string()
                recording?.onlineMp3Recording = onlineMixingFile

                spUtils.isProcessRecording = false
                lastProgress = 100

                KaraokeSdk.karaokeSDKMixingListener.recordFinish(
                    GsonUtils.serialize(
                        recording
                    )
                )
                RecordServiceHelper.stopMixBeatAudioWithVocalAudioService(this)
            } else if (resource is Resource.Error) {
                // A refused upload ends the job as a failed one, as a broken upload does.
                KaraokeSdk.karaokeSDKMixingListener.recordFailWithError(
                    getString(R.string.msg_error_upload_recording)
                )
                spUtils.isProcessRecording = false
                RecordServiceHelper.stopMixBeatAudioWithVocalAudioService(this)
            }
        }
    }

    /**
     * Gson-based helpers that turn the intent's JSON extras back into model objects; the extras
     * are read under the two keys defined below.
     */
    companion object {
        private fun getUser(userString: String): User {
            return GsonUtils.deserialize(userString, User::class.java) as User
        }

        private fun getRecording(recordingString: String): Recording {
            return GsonUtils.deserialize(recordingString, Recording::class.java) as Recording
        }

        const val RECORDING_JSON = "recording_json"
        const val USER_JSON = "user_json"
    }
}
