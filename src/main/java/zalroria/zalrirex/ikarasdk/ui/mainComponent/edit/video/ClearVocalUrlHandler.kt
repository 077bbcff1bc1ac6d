/*
 * On an error result, clears the recording's online vocal URL and starts the vocal upload again
 * through the fragment.
 */
package zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.video

import app.data.firebase.Resource
import okhttp3.ResponseBody

internal class ClearVocalUrlHandler(private val fragment: EditForVideoVipFragment) : (Resource.Error<ResponseBody>) -> Unit {
    override fun invoke(error: Resource.Error<ResponseBody>) {
        fragment.recording?.onlineVocalUrl = null
        fragment.uploadFileVocal()
    }

}
