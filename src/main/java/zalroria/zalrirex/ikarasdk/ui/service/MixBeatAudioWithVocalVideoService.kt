/*
 * Mixes a recorded vocal with a beat track, applies the recording's effects, puts the mix under
 * the recorded video as an MP4, and uploads it, reporting progress and outcome to the SDK mixing
 * listener. onStartCommand claims a busy flag kept in settings, reads the recording from the
 * intent, checks the input files, builds the effects and decoders, then hands off to a worker
 * thread. That thread writes mixed 16-bit stereo PCM to a temporary file, encodes it to AAC, and
 * muxes it with the video's first track while a second thread polls the output size. The upload
 * then runs on the main thread through LiveData, and success and the handled failures clear the
 * busy flag.
 */
package zalroria.zalrirex.ikarasdk.ui.service

import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.arch.core.util.Function
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.asLiveData
import com.googlecode.mp4parser.FileDataSourceImpl
import com.googlecode.mp4parser.authoring.Movie
import com.googlecode.mp4parser.authoring.Track
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator
import com.googlecode.mp4parser.authoring.tracks.AACTrackImpl
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.io.RandomAccessFile
import java.nio.channels.FileChannel
import java.util.Date
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import app.res.KaraokeSdk
import app.res.StringRes
import app.common.animation.DisplayUtils
import app.common.animation.RecordServiceHelper
import app.common.animation.RecordingFiles
import app.common.animation.ServerUtils
import app.common.animation.SettingsStore
import app.constants.RecordingTypes
import app.model.Recording
import app.model.User
import app.data.firebase.Resource
import app.di.source.Repository
import app.di.AppComponentHolder
import app.livedata.SingleLiveEvent
import app.media.player.FileRequestBody
import app.media.core.decoder.VocalDecoder
import c0.a.b.effects.EffectProcessor
import app.audio.AudioSamples
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import co.zalrirex.codec.AacEncoder as AACEncoder
import co.zalrirex.stream.GsonUtils
import co.zalrirex.codec.MP3Decoder
import co.zalrirex.codec.SoundTouch

/**
 * Extends LifecycleService so the service itself can be the LifecycleOwner that observes the
 * upload result in subscribeUI.
 */
class MixBeatAudioWithVocalVideoService : LifecycleService() {
    /**
     * Path of the intermediate AAC file: created in getBeatVocalAndVideoUrl, written by
     * convertPcmToM4a, read by addAudioToVideo, and deleted once the MP4 reaches its expected
     * size.
     */
    private var mixAudioWithVideoFile: String? = null
    var tag: String = "javaClass"
    var effects: EffectProcessor? = null
    /**
     * Per-channel scratch arrays of 1024 samples, allocated in prepareMix; convertPcmToM4a fills
     * them from each 4096-byte block.
     */
    private var recordDataLeft: ShortArray? = null
    private var recordDataRight: ShortArray? = null
    /**
     * Sample count from the vocal decoder's length(); it divides mixing progress and sets where
     * mixing stops.
     */
    var numberOfFrame: Long = 0
    var beatFile: String? = null
    var vocalFile: String? = null
    var videoFile: String? = null

    var recording: Recording? = null
    var user: User? = null

    /**
     * Holds the busy flag that keeps one job at a time, and the default server index passed to the
     * upload.
     */
    private var spUtils: SettingsStore = AppComponentHolder.appComponent.spUtils

    var beatDecoder: MP3Decoder? = null
    /**
     * Gains applied while converting each source to floats; they stay 1 unless a KARAOKE effect
     * sets them from percentages.
     */
    private var vocalVolume = 1f
    private var beatVolume = 1f

    /**
     * Temporary PCM file that mixEffect writes and convertPcmToM4a reads back and then deletes.
     */
    var pcmPath: String = ""
    var soundTouch: SoundTouch? = null
    var vocalDecoder: VocalDecoder? = null
    var vocalEncoder: AACEncoder? = null
    private var encodedData: ByteArray? = null
    /**
     * Opened on the AAC file in getBeatVocalAndVideoUrl and closed only after convertPcmToM4a has
     * written every encoded frame.
     */
    private var osAudioWithVideo: OutputStream? = null

    var mixVideoFile: String? = null
    /**
     * Expected MP4 size, summed from the built container's top-level boxes by the progress
     * watcher.
     */
    var finalVideoFileSize: Long = 0

    /**
     * Shared by every stage and reset to 0 at each stage's start; only a change in the percentage
     * is reported. They are touched from the worker thread, the watcher thread and the main
     * thread.
     */
    var currentProgress: Long = 0;
    var lastProgress: Long = 0;


    /**
     * Loads the recording and user from the intent's JSON extras, resolves the beat, vocal, video
     * and output paths, and checks that the inputs exist. On a missing file it reports the error,
     * stops the service and returns false, so onStartCommand clears the busy flag.
     */
    private fun getBeatVocalAndVideoUrl(intent: Intent): Boolean {
        val recordingJson = intent.getStringExtra(RECORDING_JSON)
        val userJson = intent.getStringExtra(USER_JSON)
        if (userJson != null) {
            user = getUser(userJson)
        }
        if (recordingJson != null) {
            recording = getRecording(recordingJson)
        }
        var isOldVersion = false

        // Old recording types are rewritten to their current types, and isOldVersion makes the
        // path helpers locate the beat in its old place.
        if (recording?.recordingType == RecordingTypes.AUDIO_RECORDING_OLD) {
            recording?.recordingType = RecordingTypes.AUDIO_RECORDING
            isOldVersion = true
        } else if (recording?.recordingType == RecordingTypes.VIDEO_RECORDING_OLD) {
            recording?.recordingType = RecordingTypes.VIDEO_RECORDING
            isOldVersion = true
        }

        //beat file
        val videoCode = if (recording?.song?.videoId != null) recording?.song?.videoId else recording?.song?._id

        // A duet takes its beat from the original recording; a solo one takes it from the song's
        // videoId, or from _id when videoId is null.
        beatFile = if (recording?.performanceType == "DUET") {
            RecordingFiles.getPathBeatDuetMp3Edit(isOldVersion, recording?.originalRecording)
        } else {
            RecordingFiles.getPathBeatSoloMp3Edit(isOldVersion, videoCode.toString())
        }

        //vocal file
        vocalFile = recording?.vocalUrl

        //video
        videoFile = recording?.localVideoUrl

        // A random UUID name keeps each job's output from overwriting an earlier one.
        val videoFileCode = UUID.randomUUID()
        mixVideoFile = RecordingFiles.getVideoFolder() + videoFileCode + ".mp4"


        // A null path skips its check, so only paths that are set but point to no file end the job
        // here.
        if (beatFile != null && !File(beatFile.toString()).exists()) {
            KaraokeSdk.karaokeSDKMixingListener.recordFailWithError("Không có file beat")
            RecordServiceHelper.stopMixBeatAudioWithVocalVideoService(this)
            return false
        }

        if (vocalFile != null && !File(vocalFile.toString()).exists()) {
            KaraokeSdk.karaokeSDKMixingListener.recordFailWithError("Không có file vocal audio")
            RecordServiceHelper.stopMixBeatAudioWithVocalVideoService(this)
            return false
        }

        if (videoFile != null && !File(videoFile.toString()).exists()) {
            KaraokeSdk.karaokeSDKMixingListener.recordFailWithError("Không có file vocal video")
            RecordServiceHelper.stopMixBeatAudioWithVocalVideoService(this)
            return false
        }

        // The AAC file is created and its stream opened now, before any audio exists;
        // convertPcmToM4a appends to this stream.
        val audioFileCode = UUID.randomUUID().toString()
        mixAudioWithVideoFile = RecordingFiles.getVocalFolder() + audioFileCode + ".m4a"
        File(mixAudioWithVideoFile.toString()).createNewFile()
        osAudioWithVideo = FileOutputStream(mixAudioWithVideoFile)
        return true

    }

    /**
     * Reads the effect map, and each entry named KARAOKE sets the echo, bass and treble processor,
     * both gains and the pitch shifter, so when several exist the last one iterated wins.
     */
    private fun getEffect() {
        recording?.newEffects?.effects?.keys?.iterator()?.let {
            while (it.hasNext()) {
                val effectKey = it.next()
                val effect = recording?.newEffects?.effects?.get(effectKey)
                if (effect != null) {
                    if (effect.name == "KARAOKE") {
                        // A missing parameter counts as 0.
                        val echo = if (effect.parameters["ECHO"] != null) effect.parameters["ECHO"]!!.toInt() else 0
                        val bass = if (effect.parameters["BASS"] != null) effect.parameters["BASS"]!!.toInt() else 0
                        val treble = if (effect.parameters["TREBLE"] != null) effect.parameters["TREBLE"]!!.toInt() else 0
                        effects = EffectProcessor(echo, bass, treble)
                        // Volumes are stored as percentages: 80 becomes 0.8f.
                        vocalVolume = if (recording?.newEffects != null) recording?.newEffects!!.vocalVolume * 0.01f else 0.0f
                        beatVolume = if (recording?.newEffects != null) recording?.newEffects!!.beatVolume * 0.01f else 0.0f
                        // A toneShift of 0 leaves soundTouch null, so the beat keeps its pitch;
                        // any other value becomes the shifter's last argument.
                        val isToneShift = recording?.newEffects?.toneShift == 0
                        if (!isToneShift) {
                            soundTouch = SoundTouch(0, 2, 44100, 2, 1.0f, recording?.newEffects?.toneShift!!.toFloat())
                        }
                    }
                }
            }
        }
    }

    /**
     * Measures the vocal with a separate decoder, which is closed right away, then names the
     * temporary PCM file and starts the mix.
     */
    private fun mixAudioWithVideo() {
        val vocalEncoder = AACEncoder()
        vocalEncoder.init(8000, 44100, 2)

        val vocalDecoder = VocalDecoder()
        vocalDecoder.open(File(vocalFile.toString()), 1024)
        // With 100000 samples, endIndex is 97 * 1024 = 99328, and startMix gets 99327.
        numberOfFrame = vocalDecoder.length().toLong()
        vocalDecoder.close()
        vocalEncoder.close()
        // Round the sample count down to whole 1024-sample frames.
        val endIndex = (numberOfFrame / 1 / 1024) * 1024
        val vocalFileCode = Date().time.toString()

        // The file is named by the current time in milliseconds; pcmPath points to the same file.
        val tempFile = File(RecordingFiles.getVocalFolder(), "$vocalFileCode.wav")
        tempFile.createNewFile()

        pcmPath = RecordingFiles.getVocalFolder() + vocalFileCode + ".wav"
        startMix(endIndex - 1)
    }

    /**
     * Runs mix, encode and mux in order on one new thread, so onStartCommand returns at once.
     */
    private fun startMix(endIndex: Long) {
        val t = Thread {
            try {
                // Two handles open the same file: one writes from offset 0 and is closed before
                // the other reads from offset 0, so the reader sees the whole mix.
                val pcmFileSave = RandomAccessFile(File(pcmPath), "rw")
                val pcmFileRead = RandomAccessFile(File(pcmPath), "rw")
                mixEffect(endIndex, pcmFileSave)
                pcmFileSave.close()
                convertPcmToM4a(pcmFileRead)
                pcmFileRead.close()
                addAudioToVideo()
            } catch (e: Exception) {
                // Frees the busy flag before the exception ends the worker thread, so a later job
                // can start.
                spUtils.isProcessRecording = false
                throw e
            }
        }

        t.start()
    }

    /**
     * Mixes 1024 stereo frames per pass until the vocal nears positionSample or runs out, and
     * writes each mixed block to the PCM file.
     */
    private fun mixEffect(positionSample: Long, pcmFileSave: RandomAccessFile) {
        // 4096 bytes hold 1024 frames of two 16-bit little-endian channels, and the float arrays
        // hold the same 1024 frames × 2 channels.
        val pcmFileWriteBytes = ByteArray(1024 * 4)
        var sampleM = FloatArray(1024 * 2)

        val pcmFileReadBytes = ByteArray(1024 * 4)
        val beatBytes = FloatArray(1024 * 2)

        var readBytes = 0
        var mixedSamples: Long = 0

        beatDecoder?.let {
            // Offsets the beat by the recording's delay in milliseconds at 44100 samples per
            // second: a delay of 200 seeks to sample −8820.
            it.seekSample(0 - recording?.delay!! * 44100 / 1000)
        }
        vocalDecoder?.seekSample(0)
        pcmFileSave.seek(0)

        var pS = vocalDecoder?.positionSample()
        KaraokeSdk.karaokeSDKMixingListener.getMixingProgress(recording?.recordingIDLocal.toString(), getString(StringRes.msg_info_mixfile_effect) + " " + currentProgress + "%")
        if (pS != null) {
            // pS is read before each decode, so the loop stops once the next block would pass
            // positionSample; a decode returning 0 or less ends it sooner.
            while (pS!! + 1024 < positionSample) {
                pS = vocalDecoder?.positionSample()

                readBytes = vocalDecoder?.decode(pcmFileWriteBytes) ?: 0

                if (readBytes <= 0) {
                    break
                }

                // The beat's return value is not checked, so only the vocal decides when mixing
                // ends.
                beatDecoder?.decode(pcmFileReadBytes)

                // Pitch shift is applied in place to the beat only.
                soundTouch?.process(pcmFileReadBytes, pcmFileReadBytes)

                AudioSamples.convertBytesToFloats(pcmFileReadBytes, beatBytes, beatVolume)
                AudioSamples.convertBytesToFloats(pcmFileWriteBytes, sampleM, vocalVolume)

                // Echo, bass and treble touch the vocal only, before it is mixed with the beat.
                effects?.process(sampleM, sampleM)


                sampleM = AudioSamples.mixFloatBuffers(sampleM, beatBytes)

                AudioSamples.convertFloatsToBytes(sampleM, pcmFileWriteBytes)
                pcmFileSave.write(pcmFileWriteBytes)


                // Integer percentage before this block is counted: with numberOfFrame 102400 and
                // 10240 samples mixed, it reports 10%.
                currentProgress = 100 * mixedSamples / numberOfFrame
                if (currentProgress != lastProgress) {
                    KaraokeSdk.karaokeSDKMixingListener.getMixingProgress(recording?.recordingIDLocal.toString(), getString(StringRes.msg_info_mixfile_effect) + " " + currentProgress + "%")
                    lastProgress = currentProgress
                }
                mixedSamples += 1024
            }
        }

        // Ends the pitch shifter and releases both decoders opened in prepareMix, so mixing can
        // run only once per prepareMix.
        soundTouch?.finish()
        beatDecoder?.close()
        vocalDecoder?.close()

    }

    /**
     * Reads the PCM file in 4096-byte blocks, encodes each with the encoder from prepareMix, and
     * appends the output to the AAC file. Afterwards it closes the stream and encoder and deletes
     * the PCM file.
     */
    private fun convertPcmToM4a(pcmFileRead: RandomAccessFile) {
        currentProgress = 0;
        lastProgress = 0;
        val buffer = ByteArray(1024 * 4)

        KaraokeSdk.karaokeSDKMixingListener.getMixingProgress(recording?.recordingIDLocal.toString(), getString(StringRes.msg_info_mixfile_audio) + " " + currentProgress + "%")
        run {
            var i = 0
            while (i < pcmFileRead.length()) {
                pcmFileRead.readFully(buffer, 0, buffer.size)
                i += buffer.size

                // Each 4-byte frame is split as left bytes 0–1 and right bytes 2–3, read
                // little-endian.
                for (j in 0 until buffer.size / 4) {
                    recordDataLeft!![j] = AudioSamples.byteToShortLE(buffer[4 * j], buffer[4 * j + 1])
                    recordDataRight!![j] = AudioSamples.byteToShortLE(buffer[4 * j + 2], buffer[4 * j + 3])
                }

                // encodeFrame fills encodedData, sized from the encoder's bufferSize, and returns
                // how many of its bytes to write.
                val offset = vocalEncoder?.encodeFrame(buffer, encodedData)!!

                osAudioWithVideo?.write(encodedData, 0, offset)

                // Progress is bytes read over file length: 40960 of 409600 bytes gives 10%.
                currentProgress = i * 100L / pcmFileRead.length()
                if (currentProgress != lastProgress) {
                    KaraokeSdk.karaokeSDKMixingListener.getMixingProgress(recording?.recordingIDLocal.toString(), getString(StringRes.msg_info_mixfile_audio) + " " + currentProgress + "%")
                    lastProgress = currentProgress
                }
            }
        }
        osAudioWithVideo?.flush()
        osAudioWithVideo?.close()
        vocalEncoder?.close()
        RecordingFiles.removeFileFromSdcard(pcmPath)
    }

    /**
     * Builds an MP4 from the recorded video's first track and the AAC file and writes it to
     * mixVideoFile. A watcher thread reports progress and, on completion, cleans up and starts the
     * upload.
     */
    private fun addAudioToVideo() {
        // The first track of the recorded file is taken as the video track.
        val videoTrack: Track = MovieCreator.build(videoFile).tracks[0]
        // AACTrackImpl reads the encoder's output as an AAC stream, not as an MP4 container.
        val audioTrack = AACTrackImpl(FileDataSourceImpl(mixAudioWithVideoFile))
        val mixedOutPut = Movie()
        mixedOutPut.addTrack(videoTrack)
        mixedOutPut.addTrack(audioTrack)

        val outputMovie = DefaultMp4Builder().build(mixedOutPut)
        val fc: FileChannel = FileOutputStream(File(mixVideoFile)).channel
        val writeFailed = AtomicBoolean(false)
        // Reports progress by watching the output file grow while the container is written.
        val progressThread = Thread(Runnable {
            // The expected output size is the sum of all top-level box sizes. The watcher polls
            // the file every 100 ms until it reaches that size or writing fails.
            val size = outputMovie.boxes.size
            for (i in 0 until size) {
                finalVideoFileSize += outputMovie.boxes[i].size
            }

            val f = File(mixVideoFile)
            var videoSize: Long = 0
            if (f.exists()) {
                videoSize = f.length()
            }

            // Polls at least once: a small film may be written whole before the first look.
            do {
                try {
                    Thread.sleep(100)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }

                if (f.exists()) {
                    videoSize = f.length()
                    // A 4 MB file with 10 MB expected reports 40%.
                    val progress = videoSize * 100 / finalVideoFileSize
                    KaraokeSdk.karaokeSDKMixingListener.getMixingProgress(
                        recording?.recordingIDLocal.toString(),
                        getString(StringRes.msg_info_mixfile_video) + " " + progress + "%"
                    )
                }
                // Cleanup and the upload start only once the file has reached the expected size.
                if (videoSize >= finalVideoFileSize) {
                    KaraokeSdk.karaokeSDKMixingListener.getMixingProgress(recording?.recordingIDLocal.toString(), getString(StringRes.msg_info_mixfile_video) + " 100%")
                    fc.close()
                    videoTrack.close()
                    audioTrack.close()
                    RecordingFiles.removeFileFromSdcard(mixAudioWithVideoFile)
                    ServerUtils.pingURL(this)
                    // LiveData value changes and observe calls must run on the main thread, so the
                    // upload is posted to the main looper.
                    Handler(Looper.getMainLooper()).post({
                        currentProgress = 0;
                        lastProgress = 0;

                        val file = SingleLiveEvent<UploadFile>()
                        val observer = Transformations.switchMap(file, FileUploadFunction(this))
                        subscribeUI(file, observer)
                    })
                    // Only sets the watcher's interrupt flag; the loop ends because videoSize has
                    // reached the expected size.
                    Thread.currentThread().interrupt()
                }
            } while (videoSize < finalVideoFileSize && !writeFailed.get())
        })
        progressThread.start()
        // Writes on this thread while progressThread reports progress.
        try {
            // Writing blocks this worker thread; an IOException stops the watcher through
            // writeFailed and then ends the job through startMix's catch.
            outputMovie.writeContainer(fc)
        } catch (e: IOException) {
            writeFailed.set(true)
            fc.close()
            throw e
        }
    }

    /**
     * Opens the encoder, both decoders and the scratch arrays that mixEffect and convertPcmToM4a
     * use, so it must run before mixAudioWithVideo.
     */
    private fun prepareMix() {
        vocalEncoder = AACEncoder()
        vocalEncoder?.init(128000, 44100, 2)
        encodedData = ByteArray(vocalEncoder?.bufferSize!!)
        beatDecoder = MP3Decoder()
        beatDecoder?.open(File(beatFile.toString()), 44100, 2)
        vocalDecoder = VocalDecoder()
        vocalDecoder?.open(File(vocalFile.toString()), 1024)
        recordDataLeft = ShortArray(1024)
        recordDataRight = ShortArray(1024)
    }

    /**
     * Injection here is expected to set repository before any upload reaches FileUploadFunction.
     */
    override fun onCreate() {
        super.onCreate()
        val appComponent = AppComponentHolder.appComponent
        appComponent.inject(this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The flag lives in settings, so only one recording is processed at a time. In this
        // service, it is cleared when the job ends, whether it succeeds or fails.
        if (spUtils.isProcessRecording) {
            DisplayUtils.displayMessage(this, getString(StringRes.msg_info_wait_minute_for_process_recording))
            stopSelf()
        } else {
            spUtils.isProcessRecording = true
            // A missing file ends the job once reported.
            if (intent != null && getBeatVocalAndVideoUrl(intent)) {
                getEffect()

                prepareMix()
                mixAudioWithVideo()
            } else {
                spUtils.isProcessRecording = false
            }
        }
        // The start mode comes from LifecycleService, whether or not a job began.
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * switchMap mapper: each new UploadFile starts a fresh repository upload, and the Flow result
     * is turned into LiveData.
     */
    class FileUploadFunction(private val service: MixBeatAudioWithVocalVideoService) : Function<UploadFile, LiveData<Resource<ResponseBody>>> {
        override fun apply(input: UploadFile): LiveData<Resource<ResponseBody>> {
            return service.repository.fileUploadForVideo(input.defaultServer, input.part).asLiveData()
        }
    }

    /**
     * Server index and multipart file body for one upload request.
     */
    data class UploadFile(var defaultServer: Int, var part: MultipartBody.Part)

    /**
     * lateinit: FileUploadFunction.apply fails if it runs before this is set.
     */
    lateinit var repository: Repository

    /**
     * Wraps the finished MP4 in a progress-reporting request body, sets the upload request, and
     * observes the result to finish or fail the job. It runs on the main thread after the MP4 is
     * complete.
     */
    fun subscribeUI(uploadFile: SingleLiveEvent<UploadFile>, uploadFileObserve: LiveData<Resource<ResponseBody>>) {
        val file = File(mixVideoFile.toString())

        val requestFile: RequestBody = FileRequestBody(file, object : FileRequestBody.UploadListener {
            override fun onProgressUpdate(percentage: Int) {
                // set current progress
                if (lastProgress == 100.toLong()) {
                    KaraokeSdk.karaokeSDKMixingListener.getMixingProgress(recording?.recordingIDLocal.toString(), getString(StringRes.msg_info_sending_recording) + " 100%")
                } else {
                    currentProgress = percentage.toLong();
                    // Only a rising percentage is reported, so equal or lower callbacks stay
                    // silent.
                    if (currentProgress > lastProgress) {
                        KaraokeSdk.karaokeSDKMixingListener.getMixingProgress(recording?.recordingIDLocal.toString(), getString(StringRes.msg_info_sending_recording) + " " + percentage + "%")
                        lastProgress = currentProgress
                    }
                }
            }

            override fun onFinish() {
            }

            override fun onError() {
                spUtils.isProcessRecording = false
                KaraokeSdk.karaokeSDKMixingListener.recordFailWithError(getString(StringRes.msg_error_upload_recording))
                RecordServiceHelper.stopMixBeatAudioWithVocalVideoService(this@MixBeatAudioWithVocalVideoService)
            }

        })

        // Sent under the form field "uploadedfile" with the MP4's file name.
        val body: MultipartBody.Part = MultipartBody.Part.createFormData("uploadedfile", file.name, requestFile)

        // Setting the value makes switchMap call FileUploadFunction, which starts the request.
        uploadFile.value = UploadFile(spUtils.defaultServer, body)

        // Bound to the service's lifecycle, so results after it is destroyed are not delivered.
        uploadFileObserve.observe(this) {
            if (it is Resource.Success) {
                RecordingFiles.removeFileFromSdcard(mixVideoFile)
                // The response body text is stored as the mixed video's URL before the recording
                // is serialized for recordFinish.
                val value = it.data.string()
                recording?.mixedRecordingVideoUrl = value
                spUtils.isProcessRecording = false
                lastProgress = 100.toLong()

                KaraokeSdk.karaokeSDKMixingListener.recordFinish(GsonUtils.serialize(recording))
                RecordServiceHelper.stopMixBeatAudioWithVocalVideoService(this)
            } else if (it is Resource.Error) {
                // A refused upload ends the job as a failed one, as a broken upload does.
                spUtils.isProcessRecording = false
                KaraokeSdk.karaokeSDKMixingListener.recordFailWithError(getString(StringRes.msg_error_upload_recording))
                RecordServiceHelper.stopMixBeatAudioWithVocalVideoService(this)
            }
        }
    }


    /**
     * Intent extra keys and the Gson parsing of the JSON they carry.
     */
    companion object {
        const val RECORDING_JSON = "recording_json"
        const val USER_JSON = "user_json"

        private fun getUser(userJson: String): User {
            return GsonUtils.deserialize(userJson, User::class.java)
        }

        private fun getRecording(recordingJson: String): Recording {
            return GsonUtils.deserialize(recordingJson, Recording::class.java)
        }
    }
}
