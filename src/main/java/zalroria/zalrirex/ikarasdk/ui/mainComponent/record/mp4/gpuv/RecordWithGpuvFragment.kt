/*
 * Drives a recording screen by inflating a data-bound layout, wiring its header, type, button and
 * camera child views to this fragment as listener, and switching them between audio and camera
 * modes. Callbacks from the RecordFragment base class, most of them calling super first, are
 * forwarded to those views. Video URLs go to the duet and beat players, playback positions update
 * the header and mp4 view, and restart and cancel reach the camera view. The isCamera flag in
 * spUtils picks the starting mode and is written back by viewAudio and by the camera permission
 * callback.
 */
package zalroria.zalrirex.ikarasdk.ui.mainComponent.record.mp4.gpuv

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import app.karaoke.sdk.R
import app.constants.RecordingTypes
import app.ui.binding.FragmentRecordGpuvBinding
import app.di.AppComponentHolder
import app.inject.misc.RecordFragment
import app.common.animation.AppUtils

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import jp.wasabeef.glide.transformations.BlurTransformation

import kotlin.math.abs

class RecordWithGpuvFragment : RecordFragment() {
    /**
     * Assigned in onCreateView; every later lifecycle method and callback here reads it, so none
     * of them may run before the view exists.
     */
    lateinit var binding: FragmentRecordGpuvBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs in onAttach, before onCreateView and onViewCreated, so injected members
        // are ready before any view is set up.
        AppComponentHolder.appComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment's container adds the returned root view
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_record_gpuv, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The duet player is started only for a video recording that already has a mixed video
        // URL; lyric and view setup runs in every case.
        if (recording?.mixedRecordingVideoUrl != null && recording?.recordingType == RecordingTypes.VIDEO_RECORDING) {
            playLinkVideoDuet()
        }
        initViewsLyric()
    }

    override fun onStop() {
        super.onStop()
        binding.tipView.removeRunable()
    }

    private fun initViewsLyric() {
        with(binding) {
            mp4View.setData(song?.thumbnailUrl.toString())
            typeView.setData(isDuet(), isAskDuet())
            headerView.setData(
                with(if (isDuet()) recording?.song else song) {
                    this?.songName
                }.toString()
            )
            tipView.setData()
            cameraView.setData(false, user)
            buttonView.setListener(this@RecordWithGpuvFragment)
            typeView.setListener(this@RecordWithGpuvFragment)
            headerView.setListener(this@RecordWithGpuvFragment)
            // Background is the song thumbnail blurred with radius 25 and sampling 3, then
            // centre-cropped into imgBgPlayer.
            Glide.with(requireContext()).load(song?.thumbnailUrl)
                .apply(
                    RequestOptions.bitmapTransform(
                        BlurTransformation(
                            25, 3
                        )
                    ).centerCrop()
                )
                .into(imgBgPlayer)
            // The stored isCamera flag picks the starting mode, so the screen reopens in whichever
            // mode was last written.
            if (spUtils.isCamera) {
                viewCamera()
            } else {
                viewAudio()
            }
        }
    }

    private fun viewAudio() {
        spUtils.isCamera = false
        with(binding) {
            headerView.setViewRecordingType(true)
            tipView.visibility = View.VISIBLE
            cameraView.visibility = View.GONE
            // Resource 0 clears the gradient backgrounds that viewCamera applies.
            buttonView.setBackgroundResource(0)
            typeView.setBackgroundResource(0)
            cameraView.removeSurfaceView()
        }
    }

    private fun viewCamera() {
        // All camera setup, including writing isCamera = true, happens inside the callback given
        // to requestPermission, so none of it happens unless that callback runs.
        requestPermission(
            Manifest.permission.CAMERA,
            getString(R.string.setting_permission_camera)
        ) {
            with(binding) {
                spUtils.isCamera = true
                headerView.setViewRecordingType(false)
                cameraView.visibility = View.VISIBLE
                cameraView.openCamera()
                tipView.visibility = View.GONE
                buttonView.setBackgroundResource(R.drawable.gradient_bottom_to_top)
                typeView.setBackgroundResource(R.drawable.gradient_bottom_to_top)
            }
        }
    }

    override fun recordVideo() {
        super.recordVideo()
        binding.cameraView.recordVideo(videoUrl)
    }

    override fun handleStartRecordCameraBrareLio() {
        super.handleStartRecordCameraBrareLio()
        prepareRecordingItem()
    }

    override fun handleChangeRecordingType(isAudio: Boolean) {
        super.handleChangeRecordingType(isAudio)
        // The header is updated here directly because in camera mode viewCamera updates it only
        // inside its permission callback.
        binding.headerView.setViewRecordingType(isAudio)
        if (isAudio) {
            viewAudio()
        } else {
            viewCamera()
        }
    }

    override fun handleVideoDuetPrepare(mp4link: String?) {
        super.handleVideoDuetPrepare(mp4link)
        // The duet clip is prepared into binding.videoDuet, while the beat video below goes into
        // the mp4 view's exoView.
        playLinkVideoDuet.prepareUrl(
            mp4link,
            binding.videoDuet
        )
    }

    override fun handleVideoBeatPrepare(mp4link: String?) {
        super.handleVideoBeatPrepare(mp4link)
        playLinkBeat.prepareUrl(
            mp4link,
            binding.mp4View.exoView
        )
    }

    override fun handleVideoBeatPlay() {
        super.handleVideoBeatPlay()
        binding.mp4View.videoBeatPlay()
    }

    override fun handleVideoDuetPlay() {
        super.handleVideoDuetPlay()
    }

    @SuppressLint("SetTextI18n")
    override fun updatePositionVideo(position: Int, duration: Int) {
        super.updatePositionVideo(position, duration)

        with(playLinkVideoDuet) {
            // The first update that finds the duet player playing while its card is hidden rewinds
            // it to 0 and shows the card; later updates skip this because the card is then
            // visible.
            if (isPlaying() && binding.cvVideoDuet.visibility == View.GONE) {
                seekTo(0)
                binding.cvVideoDuet.visibility = View.VISIBLE
            }

            // Resync the duet video when it drifts more than 200 ms from the recording position
            if (abs(position - currentPosition) > 200) {
                // Example: position 5000 with the player at 5300 differ by 300, so the player
                // seeks to 5000, while a gap of 150 is left alone. Without a mixed video URL no
                // seek happens.
                if (recording?.mixedRecordingVideoUrl != null) {
                    seekTo(position.toLong())
                }
            }
        }
        binding.mp4View.setViewPosition(position, duration)
        // Header text is the recording label followed by position/duration, each formatted by
        // AppUtils.convertMilisecond2String.
        binding.headerView.setViewPosition(
            getString(R.string.msg_info_recording) + " " + AppUtils.convertMilisecond2String(position)
                    + "/" + AppUtils.convertMilisecond2String(duration)
        )
    }

    override fun restartRecord() {
        super.restartRecord()
        // Button icon and camera are reset only when isRecordCamera() is true; an audio restart
        // goes no further than the base class.
        if (isRecordCamera()) {
            binding.buttonView.restartRecord()
            binding.cameraView.restartVideo()
        }
    }

    override fun cancelVideo() {
        super.cancelVideo()
        binding.cameraView.releaseVideo()
    }

    override fun showRecordView() {
        super.showRecordView()
        with(binding) {
            typeView.visibility = View.GONE
            buttonView.visibility = View.VISIBLE
            headerView.setViewRecord()
            // Shows zero over zero until the first updatePositionVideo call fills in real values.
            headerView.setViewPosition(getString(R.string.msg_info_recording) + " " + AppUtils.convertMilisecond2String(0) + "/" + AppUtils.convertMilisecond2String(0))
            mp4View.hideAvatarSong()
        }
    }

    override fun updateButtonStartStatus(progress: Int) {
        // Forwards progress to the type view only; the base class method is not called.
        binding.typeView.updateButtonStartStatus(progress)
    }
}
