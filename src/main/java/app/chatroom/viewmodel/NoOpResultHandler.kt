/*
 * Ignores User errors. TopGiftFirebaseHandler passes it as the error branch of
 * handleFirebaseResult.
 */
package app.chatroom.viewmodel

import app.data.firebase.Resource
import app.model.User

object NoOpResultHandler : (Resource.Error<User>) -> Unit {

    override fun invoke(resultError: Resource.Error<User>) {
        // Nothing to do
    }
}
