/*
 * Success callback that ignores the response body and asks the fragment to set up the edit
 * recording stream.
 */
package zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.video

import app.data.firebase.Resource
import okhttp3.ResponseBody

internal class InitStreamHandler(private val fragment: EditForVideoVipFragment) : (Resource.Success<ResponseBody>) -> Unit {
    override fun invoke(result: Resource.Success<ResponseBody>) {
        fragment.initEditRecordingStream()
    }

}
