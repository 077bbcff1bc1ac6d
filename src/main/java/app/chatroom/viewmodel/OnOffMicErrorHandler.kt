/*
 * Accepts a Resource.Error carrying a Boolean and ignores it, leaving the fragment untouched.
 */
package app.chatroom.viewmodel

import app.data.firebase.Resource

object OnOffMicErrorHandler : (Resource.Error<Boolean>) -> Unit {

    override fun invoke(error: Resource.Error<Boolean>) {
        // do nothing
    }
}
