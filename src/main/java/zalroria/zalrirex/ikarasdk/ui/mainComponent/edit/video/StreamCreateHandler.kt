/*
 * On a successful YoutubeVideo lookup, builds the playback stream from the returned URL and the
 * recording's vocal URL, key, bpm and effects.
 */
package zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.video

import android.util.Log
import app.data.firebase.Resource
import app.model.data.YoutubeVideo

internal class StreamCreateHandler(private val fragment: EditForVideoVipFragment) : (Resource.Success<YoutubeVideo>) -> Unit {
    override fun invoke(result: Resource.Success<YoutubeVideo>) {
        // A DUET takes its beat from the original recording; any other performance type, including
        // a null recording, uses the fragment's songId.
        val beatId =
            if (fragment.recording?.performanceType == "DUET") fragment.recording?.originalRecording else fragment.songId

        val beatUrl = result.data.url
        Log.e("beatId", beatId.toString())
        Log.e("beatUrl", beatUrl.toString())
        // No stream is created if the player has not been set up.
        fragment.editRecordingStreamPlayer?.creatStream(
            beatId,
            fragment.recording?.performanceType,
            beatUrl,
            fragment.recording?.onlineVocalUrl,
            fragment.recording?.key,
            fragment.recording?.bpm,
            fragment.recording?.newEffects
        )
    }

}
