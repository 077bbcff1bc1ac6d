package zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.audio

import app.data.firebase.Resource
import kotlin.jvm.internal.Lambda
import w.h0

internal class InitStreamCallback(
    private val fragment: EditForVipFragment
) : Lambda<Resource.Success<out h0>>(1),
    kotlin.jvm.functions.Function1<Resource.Success<out h0>, kotlin.Unit> {
    /**
     * The success payload is unused, so any success just calls initEditRecordingStream.
     */
    override fun invoke(result: Resource.Success<out h0>) {
        fragment.initEditRecordingStream()
    }
}
