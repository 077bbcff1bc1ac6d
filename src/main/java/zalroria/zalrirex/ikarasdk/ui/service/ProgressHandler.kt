/*
 * One-argument callback for an ApiState child-changed event of any type; invoke ignores it.
 */
package zalroria.zalrirex.ikarasdk.ui.service

import app.data.firebase.ApiState
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class ProgressHandler : Lambda<Unit>(1), Function1<ApiState.ChildChanged<*>, Unit> {
    override fun invoke(event: ApiState.ChildChanged<*>) {
    }
}
