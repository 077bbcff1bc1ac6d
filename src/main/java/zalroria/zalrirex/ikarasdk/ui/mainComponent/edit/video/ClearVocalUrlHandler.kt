package zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.video

import app.data.firebase.Resource
import w.h0

internal class ClearVocalUrlHandler(private val fragment: EditForVideoVipFragment) : (Resource.Error<h0>) -> Unit {
    override fun invoke(p1: Resource.Error<h0>) {
        // On error, the stale vocal URL is cleared before the vocal file is uploaded again.
        fragment.recording?.onlineVocalUrl = null
        fragment.uploadFileVocal()
    }

}
