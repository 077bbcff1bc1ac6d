/*
 * A shared callback that accepts an error result typed for YoutubeVideo and ignores it, changing
 * no state and returning Unit.
 */
package zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.audio

import app.model.data.YoutubeVideo
import app.data.firebase.Resource
import kotlin.jvm.internal.Lambda

internal object EmptyStreamCreateCallback :
    Lambda<Unit>(1),
    Function1<Resource.Error<out YoutubeVideo>, kotlin.Unit> {
    override fun invoke(result: Resource.Error<out YoutubeVideo>) = Unit
}
