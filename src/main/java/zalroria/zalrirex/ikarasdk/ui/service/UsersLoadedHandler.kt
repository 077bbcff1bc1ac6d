/*
 * Merges a loaded user list into service.arrayUser, skipping any facebookId already present, and
 * calls updateUser once if anything was added.
 */
package zalroria.zalrirex.ikarasdk.ui.service

import app.data.firebase.Resource
import app.model.User
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class UsersLoadedHandler(private val service: LiveRoomService) : Lambda<Unit>(1), Function1<Resource.Success<List<User>>, Unit> {
    override fun invoke(result: Resource.Success<List<User>>) {
        var shouldUpdate = false
        // Because arrayUser grows during the loop, a facebookId repeated within the result is
        // added only once.
        for (f in result.data) {
            if (service.arrayUser.find { u -> u.facebookId == f.facebookId} == null) {
                service.arrayUser.add(f)
                shouldUpdate = true
            }
        }
        if (shouldUpdate)
            service.updateUser()

        // After the merge, observers owned by the service are removed from roomOnlineUserObserve.
        with(service) {
            roomOnlineUserObserve?.removeObservers(service)
        }
    }
}
