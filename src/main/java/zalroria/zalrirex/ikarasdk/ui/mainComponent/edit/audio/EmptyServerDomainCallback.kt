/*
 * A shared one-argument callback that takes a string error result and ignores it, returning Unit.
 */
package zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.audio

import app.data.firebase.Resource
import kotlin.jvm.internal.Lambda

internal object EmptyServerDomainCallback :
    Lambda<Unit>(1),
    Function1<Resource.Error<String>, kotlin.Unit> {
    override fun invoke(result: Resource.Error<String>) = Unit
}
