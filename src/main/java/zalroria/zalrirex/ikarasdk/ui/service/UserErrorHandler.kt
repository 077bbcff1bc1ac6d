/*
 * One-argument callback for a failed single User load; invoke ignores the error.
 */
package zalroria.zalrirex.ikarasdk.ui.service

import app.data.firebase.Resource
import app.model.User
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class UserErrorHandler : Lambda<Unit>(1), Function1<Resource.Error<User>, Unit> {
    override fun invoke(error: Resource.Error<User>) {
    }
}
