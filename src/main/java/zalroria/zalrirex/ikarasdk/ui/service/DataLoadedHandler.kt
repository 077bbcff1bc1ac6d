/*
 * One-argument callback for a successful Resource of any type; invoke ignores the result.
 */
package zalroria.zalrirex.ikarasdk.ui.service

import app.data.firebase.Resource
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class DataLoadedHandler : Lambda<Unit>(1), Function1<Resource.Success<*>, Unit> {
    override fun invoke(result: Resource.Success<*>) {
    }
}
