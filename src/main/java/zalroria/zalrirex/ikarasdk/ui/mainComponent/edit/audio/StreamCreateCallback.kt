/*
 * Once a beat URL arrives in a successful result, builds the edit-recording stream from it. The
 * recording's vocal URL, key, bpm and new effects go in with it.
 */
package zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.audio

import android.util.Log
import app.model.data.YoutubeVideo
import app.data.firebase.Resource
import kotlin.jvm.internal.Lambda

internal class StreamCreateCallback(
    private val fragment: EditForVipFragment
) : Lambda<Unit>(1),
    Function1<Resource.Success<out YoutubeVideo>, kotlin.Unit> {

    override fun invoke(result: Resource.Success<out YoutubeVideo>) {
        // Duets use originalRecording as the beat id; any other or null performance type uses the
        // fragment's songId.
        val id = when (fragment.recording?.performanceType) {
            "DUET" -> fragment.recording?.originalRecording
            else -> fragment.songId
        }
        val url: String = result.data.url
        Log.e("beatId", id.toString())
        Log.e("beatUrl", url.toString())

        // Nothing is created if the player is null.
        fragment.editRecordingStreamPlayer?.creatStream(
            id,
            fragment.recording?.performanceType,
            url,
            fragment.recording?.onlineVocalUrl,
            fragment.recording?.key,
            fragment.recording?.bpm,
            fragment.recording?.newEffects
        )
    }

}
