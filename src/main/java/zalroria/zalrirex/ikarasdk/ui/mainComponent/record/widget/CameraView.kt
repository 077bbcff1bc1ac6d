package zalroria.zalrirex.ikarasdk.ui.mainComponent.record.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.model.User
import app.ui.binding.ViewRecordCameraBinding
import com.daasuu.gpuv.SampleCameraGLView
import com.daasuu.gpuv.camerarecorder.GPUCameraRecorder
import com.daasuu.gpuv.camerarecorder.GPUCameraRecorderBuilder
import com.daasuu.gpuv.camerarecorder.LensFacing

/**
 * The camera of the record screens: a preview surface in surfaceGpuv and a GPUVideo camera
 * recorder that films the take into the path given to recordVideo. The rotate button switches
 * between the front and the back camera.
 */
class CameraView @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null
) : ConstraintLayout(context, attr) {

    private val binding = ViewRecordCameraBinding.inflate(LayoutInflater.from(context), this)
    private var preview: SampleCameraGLView? = null
    private var recorder: GPUCameraRecorder? = null
    private var lensFacing = LensFacing.FRONT
    private var videoPath: String? = null
    private var user: User? = null

    init {
        binding.btnCameraRotate.setOnClickListener {
            if (recorder?.isStarted == true) return@setOnClickListener
            lensFacing = if (lensFacing == LensFacing.FRONT) LensFacing.BACK else LensFacing.FRONT
            if (recorder?.isStarted != true && preview != null) {
                releaseVideo()
                openCamera()
            }
        }
    }

    /** isFullScreen shows the full-screen tools; user is the singer being filmed. */
    fun setData(isFullScreen: Boolean, user: User?) {
        this.user = user
        binding.lnFullScreen.visibility = if (isFullScreen) View.VISIBLE else View.GONE
    }

    fun openCamera() {
        if (preview == null) {
            preview = SampleCameraGLView(context)
            binding.surfaceGpuv.addView(preview)
        }
        if (recorder == null) {
            recorder = GPUCameraRecorderBuilder(context as Activity, preview)
                .lensFacing(lensFacing)
                .build()
        }
    }

    fun removeSurfaceView() {
        releaseVideo()
        binding.surfaceGpuv.removeAllViews()
        preview = null
    }

    fun recordVideo(path: String?) {
        videoPath = path ?: return
        openCamera()
        recorder?.start(path, System.currentTimeMillis())
    }

    /** Starts the take again into the same file. */
    fun restartVideo() {
        recorder?.stop()
        recordVideo(videoPath)
    }

    fun releaseVideo() {
        recorder?.release()
        recorder = null
    }

    interface CameraListener {
        fun onDelayValue(delay: Int)
        fun onRecordAudio()
        fun onCancelAudio()
        fun onErrorBrareLio()
        fun onHideTypeView(onHide: Boolean)
    }
}
