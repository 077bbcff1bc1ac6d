/*
 * Uploads the video file named by each start intent's "file" extra through the repository's video
 * upload flow. It counts uploads in flight and asks to stop only when the count reaches zero. The
 * counter is changed only on the main thread: it goes up in onStartCommand before the launch and
 * down inside coroutines dispatched to Dispatchers.Main.
 */
package zalroria.zalrirex.ikarasdk.ui.service

import android.content.Intent
import androidx.lifecycle.LifecycleService
import app.di.AppComponentHolder
import app.di.source.Repository
import java.io.File
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Uploads a video recording (beat video or VIP video) (the file path in the "file" extra, to upload server "server", 0 by default)
 * through Repository.fileUploadForVideo, then stops itself.
 */
class UploadVideoWithBeatVideoAndVideoVipService : LifecycleService() {
    lateinit var repository: Repository
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Launched uploads that have not completed. For example, two starts give 2, and the first to
     * finish brings it to 1 with no stop request.
     */
    private var activeUploads = 0

    override fun onCreate() {
        super.onCreate()
        AppComponentHolder.appComponent.inject(this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        val path = intent?.getStringExtra("file")
        if (path == null || !File(path).exists()) {
            // A null or missing path stops the service outright, whatever uploads are still
            // counted.
            stopSelf()
            return START_NOT_STICKY
        }
        val file = File(path)
        val part = MultipartBody.Part.createFormData(
            "file", file.name, RequestBody.create(MediaType.parse("application/octet-stream"), file)
        )
        activeUploads++
        scope.launch {
            repository.fileUploadForVideo(intent.getIntExtra("server", 0), part).collect { }
            activeUploads--
            if (activeUploads == 0) stopSelf(startId)
        }
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }
}
