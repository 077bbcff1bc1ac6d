/*
 * Adds a newly reported room user to service.arrayUser unless one with the same facebookId is
 * already there, and calls updateUser only when the list changed.
 */
package zalroria.zalrirex.ikarasdk.ui.service

import app.data.firebase.ApiState
import app.model.User
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class UserAddedHandler(private val service: LiveRoomService) : Lambda<Unit>(1), Function1<ApiState.ChildAdded<User>, Unit> {
    override fun invoke(event: ApiState.ChildAdded<User>) {
        // A null payload leaves the list untouched and skips updateUser.
        event.data?.let { u ->
            var shouldUpdate = false
            if (service.arrayUser.find { r -> r.facebookId == u.facebookId} == null) {
                service.arrayUser.add(u)
                shouldUpdate = true
            }
            if (shouldUpdate)
                service.updateUser()
        }
    }
}
