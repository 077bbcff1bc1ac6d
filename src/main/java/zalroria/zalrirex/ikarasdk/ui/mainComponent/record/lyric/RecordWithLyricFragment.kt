/*
 * Binds the lyric record layout to the shared RecordFragment flow. onAttach injects, onCreateView
 * inflates the binding, and onViewCreated fills the type, header, camera and lyric views before
 * choosing camera or audio mode. viewAudio and viewCamera switch the camera view and the lyric
 * layout together. Every overridden hook except updateButtonStartStatus calls super first and then
 * mirrors the new state onto the views. updatePositionVideo is the repeated path that keeps the
 * duet card, the lyric scroll and the header timer in step.
 */
package zalroria.zalrirex.ikarasdk.ui.mainComponent.record.lyric

import android.Manifest
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.karaoke.sdk.R
import app.constants.RecordingTypes
import app.ui.binding.FragmentRecordLyricBinding
import app.di.AppComponentHolder
import app.inject.misc.RecordFragment
import app.common.animation.AppUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import jp.wasabeef.glide.transformations.BlurTransformation
import kotlin.math.abs

/**
 * The recording screen of the "vi" language (RecordActivity's record_graph): the beat plays as
 * audio and the selected lyric scrolls with the take in the lyric view, with the same header,
 * type, button and camera views as the other record screens.
 */
class RecordWithLyricFragment : RecordFragment() {
    /**
     * Assigned in onCreateView, so reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentRecordLyricBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs in onAttach, so injected members such as spUtils are set before
        // onViewCreated reads them.
        AppComponentHolder.appComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_record_lyric, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The duet video is prepared only for video recordings that already have a mixed video
        // URL, so audio duets skip it.
        if (recording?.mixedRecordingVideoUrl != null && recording?.recordingType == RecordingTypes.VIDEO_RECORDING) {
            playLinkVideoDuet()
        }
        with(binding) {
            typeView.setData(isDuet(), isAskDuet())
            headerView.setData(
                with(if (isDuet()) recording?.song else song) {
                    this?.songName
                }.toString()
            )
            cameraView.setData(false, user)
            buttonView.setListener(this@RecordWithLyricFragment)
            typeView.setListener(this@RecordWithLyricFragment)
            headerView.setListener(this@RecordWithLyricFragment)
            (if (isDuet()) recording?.song else song)?.let { lyricView.updateLyricUI(it, performanceType.toString()) }
            // The blurred thumbnail is the background. Radius 25 with sampling 3 means the image
            // is scaled down by 3 before blurring.
            Glide.with(requireContext()).load(song?.thumbnailUrl)
                .apply(RequestOptions.bitmapTransform(BlurTransformation(25, 3)).centerCrop())
                .into(imgBgPlayer)
            // The mode stored in spUtils from the last visit decides whether the screen opens with
            // the camera or in audio mode.
            if (spUtils.isCamera) viewCamera() else viewAudio()
        }
    }

    private fun viewAudio() {
        spUtils.isCamera = false
        with(binding) {
            headerView.setViewRecordingType(true)
            cameraView.visibility = View.GONE
            lyricView.setLayoutAudio()
            // removeSurfaceView releases the recorder and drops the preview, so the next
            // openCamera builds both again.
            cameraView.removeSurfaceView()
        }
    }

    private fun viewCamera() {
        // The stored mode and the camera UI change only inside the permission callback. Until it
        // runs, the screen stays as it was.
        requestPermission(
            Manifest.permission.CAMERA,
            getString(R.string.setting_permission_camera)
        ) {
            with(binding) {
                spUtils.isCamera = true
                headerView.setViewRecordingType(false)
                cameraView.visibility = View.VISIBLE
                cameraView.openCamera()
                lyricView.setLayoutVideo()
            }
        }
    }

    override fun recordVideo() {
        super.recordVideo()
        binding.cameraView.recordVideo(videoUrl)
    }

    override fun handleSelectType() {
        super.handleSelectType()
        binding.lyricView.setChooseLyric(isAskDuet())
    }

    override fun handleChangeRecordingType(isAudio: Boolean) {
        super.handleChangeRecordingType(isAudio)
        // The header shows the chosen type at once, before any camera permission callback.
        binding.headerView.setViewRecordingType(isAudio)
        if (isAudio) viewAudio() else viewCamera()
    }

    override fun handleVideoDuetPrepare(mp4link: String?) {
        super.handleVideoDuetPrepare(mp4link)
        playLinkVideoDuet.prepareUrl(mp4link, binding.videoDuet)
    }

    override fun updatePositionVideo(position: Int, duration: Int) {
        super.updatePositionVideo(position, duration)
        with(playLinkVideoDuet) {
            // On the first tick where the duet player is playing, the hidden duet card is shown
            // and the player rewinds to 0 so it starts in step with the take.
            if (isPlaying() && binding.cvVideoDuet.visibility == View.GONE) {
                seekTo(0)
                binding.cvVideoDuet.visibility = View.VISIBLE
            }
            // For example, position 12000 against currentPosition 12350 differs by 350, so the
            // duet seeks to 12000, while a 150 ms gap is left alone.
            if (abs(position - currentPosition) > 200 && recording?.mixedRecordingVideoUrl != null) {
                seekTo(position.toLong())
            }
        }
        // Position and duration are milliseconds, and the lyric view scrolls to the same values
        // the header prints.
        binding.lyricView.updatePositionLyric(position, duration)
        binding.headerView.setViewPosition(
            getString(R.string.msg_info_recording) + " " + AppUtils.convertMilisecond2String(position)
                    + "/" + AppUtils.convertMilisecond2String(duration)
        )
    }

    override fun restartRecord() {
        super.restartRecord()
        // The button and camera reset applies only to camera takes, since audio takes have no
        // camera state.
        if (isRecordCamera()) {
            binding.buttonView.restartRecord()
            binding.cameraView.restartVideo()
        }
    }

    override fun cancelVideo() {
        super.cancelVideo()
        // Releases and clears the recorder but keeps the preview surface, so openCamera can build
        // a new recorder on it.
        binding.cameraView.releaseVideo()
    }

    override fun showRecordView() {
        super.showRecordView()
        // Entering record mode hides the type chooser and shows the record buttons.
        with(binding) {
            typeView.visibility = View.GONE
            buttonView.visibility = View.VISIBLE
            headerView.setViewRecord()
            lyricView.setViewRecord()
        }
    }

    override fun updateButtonStartStatus(progress: Int) {
        // The only hook here that does not call super; it just forwards the progress to the type
        // view.
        binding.typeView.updateButtonStartStatus(progress)
    }
}
