/*
 * Error callback for SongMeta results that swallows the error and leaves the recording's song data
 * unchanged.
 */
package zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.video

import app.data.firebase.Resource
import app.model.data.SongMeta

internal object IgnoreSongResultHandler : (Resource.Error<SongMeta>) -> Unit {
    override fun invoke(error: Resource.Error<SongMeta>) {

    }

}
