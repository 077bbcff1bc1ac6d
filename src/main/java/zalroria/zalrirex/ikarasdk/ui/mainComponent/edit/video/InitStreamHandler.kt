package zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.video

import app.data.firebase.Resource
import w.h0

internal class InitStreamHandler(private val fragment: EditForVideoVipFragment) : (Resource.Success<h0>) -> Unit {
    override fun invoke(p1: Resource.Success<h0>) {
        // The payload is ignored, and only success itself starts stream setup.
        fragment.initEditRecordingStream()
    }

}
