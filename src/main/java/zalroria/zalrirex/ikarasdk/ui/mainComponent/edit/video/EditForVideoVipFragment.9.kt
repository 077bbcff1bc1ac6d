package zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.video

import android.content.Context
import android.os.Bundle
import android.os.Handler
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.res.ColorRes
import app.res.DrawableIds
import app.res.KaraokeSdk
import app.model.Recording
import app.model.User
import app.data.firebase.Resource
import app.ui.binding.FragmentEditBinding
import app.di.AppComponentHolder
import app.player.exo.ExoVideoPlayer
import app.player.exo.MixVideoListener
import app.inject.fragment.BaseFragment
import app.media.player.VideoPlayer
import app.common.animation.RecordServiceHelper
import app.common.animation.RecordingFiles
import app.common.animation.SettingsStore
import app.stream.player.StreamPlayer
import stream.client.model.AudioEffect
import okhttp3.ResponseBody
import zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.EditActivity
import java.util.HashMap
import javax.inject.Inject
import kotlin.math.max

class EditForVideoVipFragment : BaseFragment<FragmentEditBinding>() {

    lateinit var songId: String
    var miliBuffer = 0L
    var lastMiliBuffer = 0L
    var lastDoNothing: Long = 0
    var packageBuffer = 0L
    var isFirstTimeLoadSlow: Boolean = true
    var timeFirstLoadSlow: Long = 0
    var isWrite10s = false

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    var statusPlayer = "UNSTART"
    val sync2PlayerHandler = Handler()
    lateinit var sync2PlayerRunnable: Runnable

    var recording: Recording? = null
    var recordingMigrate: Boolean = false
    var maxVolume = 50f
    var pcmPath: String? = null
    var mixVideoUrl: String? = null
    lateinit var playLinkBeat: VideoPlayer
    lateinit var mixVideoPlayer: ExoVideoPlayer
    var editRecordingStreamPlayer: StreamPlayer? = null
    var localServerDomain: String? = null

    var karaokeOld: AudioEffect? = null
    var liveOld: AudioEffect? = null
    var remixOld: AudioEffect? = null
    var boleroOld: AudioEffect? = null
    var studioOld: AudioEffect? = null
    var superBassOld: AudioEffect? = null
    var user: User? = null

    @Inject
    lateinit var spUtils: SettingsStore
    private val editReceiver = EditReceiver()

    override fun initViews() {
        // This registration is paired with the unregister in onDestroy.
        activity?.registerReceiver(editReceiver, getIntentFilter())
        this.recording?.run {
            // The beat player only starts for recordings that have a sub video URL.
            if (subVideoUrl != null) playLinkBeat()
        }
        getEditViewModel().getBestServerDomainTrigger.toggle()
        setupTabLayout()
        bindRecordingValue()
        handleOnClick()
        loadImageEffect()
        bindValueEffect()
        binding.apply {
            btnBack.isEnabled = false
            lnBack.isEnabled = false
            lnProcessButton.isEnabled = false

        }
        // When the online vocal file already exists, a record service mixes vocal and video into a
        // new output file before the screen is shown. Otherwise the screen is initialised
        // directly. Null fields reach the map as the string "null".
        if (RecordingFiles.checkFileExists((recording?.onlineVocalUrl))) {
            mixVideoUrl = RecordingFiles.getOutputMediaFile()?.path
            val map = HashMap<String, String>()
            map["vocal"] = (recording?.vocalUrl).toString()
            map["pcmVocal"] = (recording?.onlineVocalUrl).toString()
            map["video"] = (recording?.localVideoUrl).toString()
            map["mix_video"] = mixVideoUrl.toString()
            RecordServiceHelper.startRecordService(requireActivity(), "convert_audio_and_video", map)
        } else {
            initScreen()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection happens here, before onCreate, because onCreate already reads spUtils to build
        // the mix player.
        AppComponentHolder.getAppComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host must be an EditActivity, or this cast throws.
        recording = (requireActivity() as EditActivity).recording
        recordingMigrate = (requireActivity() as EditActivity).recordingMigrate
        // The song's videoId is preferred over its _id. If the recording or song is null, songId
        // becomes the string "null" rather than failing.
        songId = if (recording?.song?.videoId != null) {
            recording?.song?.videoId.toString()
        } else {
            recording?.song?._id.toString()
        }
        user = (requireActivity() as EditActivity).user

        playLinkBeat = VideoPlayer(requireActivity())
        mixVideoPlayer = ExoVideoPlayer(requireActivity(), spUtils.getPackageName())
        mixVideoPlayer.setMixVideoListener(object : MixVideoListener {
            override fun updatePosition(duration: Int, position: Int) {

            }

            override fun updateRealVolume(realVolume: Float) {

            }

            override fun onPlay() {
            }

            override fun onComplete() {
                // When playback completes, the button shows the play icon again.
                binding.btnPlayEdit.setBackgroundResource(DrawableIds.localplayer_play)
            }

            override fun onError() {

            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        activity?.unregisterReceiver(editReceiver)
    }

    override fun subscribeUI() {

        getEditViewModel().uploadFileObserve.observe(this) { response ->
            if (response is Resource.Success<*>) {
                val getPath = (response.data as ResponseBody).string()
                // The uploaded file's path from the response body is stored and saved before the
                // edit stream is created from it.
                recording?.onlineVocalUrl = getPath
                KaraokeSdk.karaokeSDKRecordListener.saveRecording(recording)
                initEditRecordingStream()
            }
        }

        getEditViewModel().getBestServerDomain.observe(viewLifecycleOwner) { result ->
            handleNetworkResult(result,
                    successHandler = SetBestServerDomainHandler(this),
                    errorHandler = IgnoreResultHandler)
        }

        getEditViewModel().getBpmAndKeySongObserve.observe(this) { result ->
            handleNetworkResult(result,
                    successHandler = SongInfoHandler(this),
                    errorHandler = IgnoreSongResultHandler)
        }

        getEditViewModel().getYtMp3LinkObserve.observe(this) { result ->
            handleNetworkResult(result,
                    successHandler = StreamCreateHandler(this),
                    errorHandler = IgnoreStreamResultHandler)
        }

        getEditViewModel().checkOnlineVocalUrlObserve.observe(this) { result ->
            handleNetworkResult(result,
                    successHandler = InitStreamHandler(this),
                    errorHandler = ClearVocalUrlHandler(this))
        }
    }

    /**Updates the real volume bar and its color indicator*/
    fun updateRealVolume(realVolume: Float) {
        binding.run {
            //Step 1: setProgress for real volume bar with animation
            val progress = (100 * realVolume).toInt()
            pbRealVolume.setProgress(progress, 150)
            //Step 2: Checking maxVolume to notify user
            maxVolume = max(maxVolume, progress.toFloat())
            // maxVolume is a running peak that starts at 50 and never drops, so the colour can
            // only escalate. For example, readings of 0.6, 0.8 and 0.5 keep the peak at 80, which
            // stays yellow.
            val colorRes = if (maxVolume < 70) ColorRes.real_volume_green
            else if (maxVolume < 100) ColorRes.real_volume_yellow
            else ColorRes.real_volume_red
            imgRealVolume.setBackgroundColor(ContextCompat.getColor(requireActivity(), colorRes))
        }
    }

    companion object
}
