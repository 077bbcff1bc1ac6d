/*
 * Accepts a Resource.Error carrying a String and ignores it, changing nothing.
 */
package app.chatroom.viewmodel

import app.data.firebase.Resource

object BulletinErrorHandler : (Resource.Error<String>) -> Unit {

    override fun invoke(error: Resource.Error<String>) {
        // do nothing
    }
}
