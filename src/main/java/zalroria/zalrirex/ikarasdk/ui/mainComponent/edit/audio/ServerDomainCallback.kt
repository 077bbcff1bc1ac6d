/*
 * Saves the string carried by a successful result into the fragment's spUtils as
 * getBestServerDomain, overwriting any earlier value.
 */
package zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.audio

import app.data.firebase.Resource
import kotlin.jvm.internal.Lambda

internal class ServerDomainCallback(
    private val fragment: EditForVipFragment
) : Lambda<Unit>(1), Function1<Resource.Success<String>, kotlin.Unit> {
    override fun invoke(result: Resource.Success<String>) {
        fragment.spUtils.getBestServerDomain = result.data.toString()
    }
}
