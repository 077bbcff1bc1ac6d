/*
 * Reports native recorder progress: each call writes position, duration and frame counts into the
 * same Intent, overwriting the last values, and broadcasts it as update_position_video.
 */
package zalroria.zalrirex.ikarasdk.ui.service

import android.content.Intent
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import zalroria.zalrirex.nativelib.record.ZalrirexRecorder

class PositionBroadcaster(private val intent: Intent, private val service: LiveRoomService) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        intent.putExtra("position", ZalrirexRecorder.getPosition())
        intent.putExtra("duration", ZalrirexRecorder.getDuration())
        intent.putExtra("position_frame", ZalrirexRecorder.getCurrentFrame())
        intent.putExtra("duration_frame", ZalrirexRecorder.getFrames())
        intent.action = "update_position_video"
        service.sendBroadcast(intent)
        // Once position reaches duration, updatePositionMainUserLive is cancelled and cleared, so
        // these broadcasts stop after the recording ends.
        if (ZalrirexRecorder.getPosition() >= ZalrirexRecorder.getDuration()) {
            service.updatePositionMainUserLive?.cancel()
            service.updatePositionMainUserLive = null
        }
    }
}
