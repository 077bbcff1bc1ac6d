/*
 * Ignores a Resource.Error carrying a User, so mcInfo keeps its previous value.
 */
package app.chatroom.viewmodel

import app.data.firebase.Resource
import app.model.User

object McInfoErrorHandler : (Resource.Error<out User>) -> Unit {

    override fun invoke(error: Resource.Error<out User>) {
        // do nothing
    }
}
