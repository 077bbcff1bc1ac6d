package zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.audio

import android.content.Context
import android.os.Bundle
import android.os.Handler
import androidx.lifecycle.ViewModelProvider
import app.res.KaraokeSdk
import app.model.Recording
import app.model.User
import app.data.firebase.Resource
import app.ui.binding.FragmentEditBinding
import app.di.AppComponentHolder
import app.inject.fragment.BaseFragment
import app.media.player.VideoPlayer
import app.common.animation.RecordServiceHelper
import app.common.animation.RecordingFiles
import app.stream.player.StreamPlayer
import stream.client.model.AudioEffect
import javax.inject.Inject
import zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.EditActivity

class EditForVipFragment : BaseFragment<FragmentEditBinding>() {


    private val editReceiver = EditReceiver()
    

    @Inject
    lateinit var factory: ViewModelProvider.Factory


    var songId: String = ""

    var recording: Recording? = null

    var recordingMigrate: Boolean = false

    var pcmPath: String? = null

    var isWrite10s: Boolean = false

    override fun initViews() {
        // Registered for the fragment's lifetime and unregistered in onDestroy, so the two calls
        // must stay paired.
        activity?.registerReceiver(editReceiver, getIntentFilter())
        getEditViewModel().getBestServerDomainTrigger.toggle()
        setupTabLayout()
        bindRecordingValue()
        handleOnClick()
        loadImageEffect()
        bindValueEffect()
        binding.apply {
            lnProcessButton.isEnabled = false
            btnBack.isEnabled = false
            lnBack.isEnabled = false
            // An existing vocal file is converted by the record service first; otherwise the screen is set up directly.
            if (RecordingFiles.checkFileExists(recording?.onlineVocalUrl)) {
                // These keys go with the "convert_audio" command to the record service, so
                // renaming them changes what it receives.
                val mapParamData = HashMap<String, String>()
                // On a null recording or URL, toString() passes the text "null", not an empty
                // value.
                mapParamData["vocal"] = recording?.vocalUrl.toString()
                mapParamData["pcmVocal"] = recording?.onlineVocalUrl.toString()
                RecordServiceHelper.startRecordService(
                    requireActivity(),
                    "convert_audio",
                    mapParamData
                )
            } else {
                initScreen()
            }
        }
    }

    var miliBuffer = 0L
    var lastDoNothing = 0L
    var packageBuffer = 0L
    var lastPackageBuffer = 0L
    var maxVolume = 0f


    val sync2PlayerHandler = Handler()
    var editRecordingStreamPlayer: StreamPlayer? = null
    var sync2PlayerRunnable: Runnable = Runnable { }

    lateinit var playLinkBeat: VideoPlayer

    var localServerDomain: String? = null
    var user: User? = null


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injected in onAttach so factory is set before onCreate and initViews use the view model.
        AppComponentHolder.appComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host must be an EditActivity, or this cast throws.
        recording = (requireActivity() as EditActivity).recording
        recordingMigrate = (requireActivity() as EditActivity).recordingMigrate
        // Prefers the video id and falls back to _id. If both are null, toString() gives the
        // literal "null", so songId is never empty after this.
        songId = recording?.song?.videoId ?: recording?.song?._id.toString()
        user = (requireActivity() as EditActivity).user
        // Created here so the lateinit player exists before initViews runs.
        playLinkBeat = VideoPlayer(requireActivity())
    }



    override fun onDestroy() {
        super.onDestroy()
        activity?.unregisterReceiver(editReceiver)
    }

    override fun subscribeUI() {
        getEditViewModel().uploadFileObserve.observe(this) {
            it.run {
                // Only Success is handled; other Resource states are ignored.
                when (this) {
                    is Resource.Success -> {
                        val vocalUrl = data.string()
                        // The uploaded URL is stored on the recording and saved before the stream
                        // starts.
                        recording?.onlineVocalUrl = vocalUrl
                        KaraokeSdk.karaokeSDKRecordListener.saveRecording(recording)
                        initEditRecordingStream()
                    }
                }
            }
        }
        getEditViewModel().getBestServerDomain.observe(viewLifecycleOwner) { result ->
            handleNetworkResult(
                result,
                successCallback = ServerDomainCallback(this),
                errorCallback = ServerDomainErrorCallback
            )
        }

        getEditViewModel().getBpmAndKeySongObserve.observe(this) {
            handleNetworkResult(
                result = it,
                successCallback = SongInfoCallback(this),
                errorCallback = SongInfoErrorCallback
            )
        }

        getEditViewModel().getYtMp3LinkObserve.observe(this) {
            handleNetworkResult(
                result = it,
                successCallback = StreamCreateCallback(this),
                errorCallback = StreamCreateErrorCallback
            )
        }

        // On success the stream is started; on error the vocal is uploaded.
        getEditViewModel().checkOnlineVocalUrlObserve.observe(this) {
            handleNetworkResult(
                result = it,
                successCallback = InitStreamCallback(this),
                errorCallback = UploadVocalCallback(this)
            )
        }
    }

    var boleroOld: AudioEffect? = null
    var liveOld: AudioEffect? = null
    var karaokeOld: AudioEffect? = null
    var superBassOld: AudioEffect? = null
    var studioOld: AudioEffect? = null
    var remixOld: AudioEffect? = null

    companion object
}
