/*
 * One-argument callback for a failed comment list load; invoke ignores the error and returns Unit.
 */
package zalroria.zalrirex.ikarasdk.ui.service

import app.data.firebase.Resource
import app.model.Comment
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class CommentsErrorHandler : Lambda<Unit>(1), Function1<Resource.Error<List<Comment>>, Unit> {
    override fun invoke(error: Resource.Error<List<Comment>>) {
    }
}
