/*
 * Accepts a Resource.Error carrying a Boolean and ignores it, changing nothing.
 */
package app.chatroom.viewmodel

import app.data.firebase.Resource

object LuckyGiftErrorHandler : (Resource.Error<Boolean>) -> Unit {

    override fun invoke(error: Resource.Error<Boolean>) {
        // do nothing
    }
}
