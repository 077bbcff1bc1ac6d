/*
 * Removes a departed user from service.arrayUser by facebookId and calls updateUser only if
 * something was removed.
 */
package zalroria.zalrirex.ikarasdk.ui.service

import app.data.firebase.ApiState
import app.model.User
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class UserRemovedHandler(private val service: LiveRoomService) : Lambda<Unit>(1), Function1<ApiState.ChildRemoved<User>, Unit> {
    override fun invoke(event: ApiState.ChildRemoved<User>) {
        var shouldUpdate = false

        // Removal goes through the iterator so the scan can go on past a match, and every entry
        // with that facebookId is dropped, not just the first.
        val iterator = service.arrayUser.iterator()
        while (iterator.hasNext()) {
            val user = iterator.next()
            if (user.facebookId == event.data?.facebookId) {
                shouldUpdate = true
                iterator.remove()
            }
        }

        if (shouldUpdate)
            service.updateUser()
    }
}
