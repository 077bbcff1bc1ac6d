/*
 * Callback for a successful ResponseBody result that ignores the body and only triggers the
 * fragment's initEditRecordingStream.
 */
package zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.audio

import app.data.firebase.Resource
import kotlin.jvm.internal.Lambda
import okhttp3.ResponseBody

internal class InitStreamCallback(
    private val fragment: EditForVipFragment
) : Lambda<Unit>(1),
    Function1<Resource.Success<out ResponseBody>, kotlin.Unit> {
    override fun invoke(result: Resource.Success<out ResponseBody>) {
        fragment.initEditRecordingStream()
    }
}
