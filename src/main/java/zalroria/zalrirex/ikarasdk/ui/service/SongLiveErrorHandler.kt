/*
 * One-argument callback for a failed Song load; invoke ignores the error and returns Unit.
 */
package zalroria.zalrirex.ikarasdk.ui.service

import app.data.firebase.Resource
import app.model.Song
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class SongLiveErrorHandler : Lambda<Unit>(1), Function1<Resource.Error<Song>, Unit> {
    override fun invoke(error: Resource.Error<Song>) {
    }
}
