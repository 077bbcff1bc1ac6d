package zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.audio

import app.data.firebase.Resource
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import w.h0

internal class UploadVocalCallback(
    private val fragment: EditForVipFragment
) : Lambda<Resource.Error<out h0>>(1), Function1<Resource.Error<out h0>, Unit> {
    /**
     * On error, onlineVocalUrl is cleared before uploadFileVocal is called.
     */
    override fun invoke(result: Resource.Error<out h0>) {
        fragment.recording?.onlineVocalUrl = null
        fragment.uploadFileVocal()
    }
}
