/*
 * A shared callback that accepts an error result for song metadata and ignores it, doing nothing.
 */
package zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.audio

import app.model.data.SongMeta
import app.data.firebase.Resource
import kotlin.jvm.internal.Lambda

internal object EmptySongInfoCallback :
    Lambda<Unit>(1),
    Function1<Resource.Error<out SongMeta>, kotlin.Unit> {
    override fun invoke(result: Resource.Error<out SongMeta>) = Unit
}
