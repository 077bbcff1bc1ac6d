/*
 * Error handler for a user-info request that ignores the error entirely.
 */
package app.chatroom.viewmodel

import app.data.firebase.Resource
import app.model.User

object UserInfoError : (Resource.Error<User>) -> Unit {
    override fun invoke(error: Resource.Error<User>) {

    }
}
