/*
 * Handles an error result by clearing the recording's online vocal URL before calling the
 * fragment's uploadFileVocal, so that call finds the URL unset.
 */
package zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.audio

import app.data.firebase.Resource
import kotlin.jvm.internal.Lambda
import okhttp3.ResponseBody

internal class UploadVocalCallback(
    private val fragment: EditForVipFragment
) : Lambda<Unit>(1), Function1<Resource.Error<out ResponseBody>, Unit> {
    override fun invoke(result: Resource.Error<out ResponseBody>) {
        fragment.recording?.onlineVocalUrl = null
        fragment.uploadFileVocal()
    }
}
