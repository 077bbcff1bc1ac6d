/*
 * An error callback for user-profile loading that ignores the failure.
 */
package app.chatroom.viewmodel

import app.data.firebase.Resource
import app.model.UserProfile

object EmptyCommentEntryHandler : (Resource.Error<UserProfile>) -> Unit {

    override fun invoke(resultError: Resource.Error<UserProfile>) {
        // Nothing to do
    }
}
