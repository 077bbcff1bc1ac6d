/*
 * One-argument callback for a failed User list load; invoke ignores the error and returns Unit.
 */
package zalroria.zalrirex.ikarasdk.ui.service

import app.data.firebase.Resource
import app.model.User
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class UsersErrorHandler : Lambda<Unit>(1), Function1<Resource.Error<List<User>>, Unit> {
    override fun invoke(error: Resource.Error<List<User>>) {
    }
}
