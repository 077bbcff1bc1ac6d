/*
 * Error callback for String results that discards the error and does nothing.
 */
package zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.video

import app.data.firebase.Resource

internal object IgnoreResultHandler : (Resource.Error<String>) -> Unit {
    override fun invoke(error: Resource.Error<String>) {

    }

}
