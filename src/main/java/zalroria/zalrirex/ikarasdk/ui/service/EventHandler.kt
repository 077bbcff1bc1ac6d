/*
 * One-argument callback for a Resource loading state; invoke leaves it unused.
 */
package zalroria.zalrirex.ikarasdk.ui.service

import app.data.firebase.Resource
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class EventHandler : Lambda<Unit>(1), Function1<Resource.Loading<*>, Unit> {
    override fun invoke(event: Resource.Loading<*>) {
    }
}
