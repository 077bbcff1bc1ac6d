/*
 * An error callback for top-users gift loading that ignores the failure.
 */
package app.chatroom.viewmodel

import app.data.firebase.Resource
import app.model.User

object EmptyTopUsersGiftHandler : (Resource.Error<List<User>>) -> Unit {

    override fun invoke(resultError: Resource.Error<List<User>>) {
        // Nothing to do
    }
}
