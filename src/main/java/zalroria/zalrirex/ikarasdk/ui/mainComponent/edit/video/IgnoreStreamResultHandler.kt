/*
 * Error callback for YoutubeVideo results that drops the error, so no stream is created from it.
 */
package zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.video

import app.data.firebase.Resource
import app.model.data.YoutubeVideo

internal object IgnoreStreamResultHandler : (Resource.Error<YoutubeVideo>) -> Unit {
    override fun invoke(error: Resource.Error<YoutubeVideo>) {

    }

}
