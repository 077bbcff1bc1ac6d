/*
 * Calls onOffMicMc with true only when the result is exactly true; false and null both pass false.
 */
package app.chatroom.viewmodel

import app.data.firebase.Resource

class OnOffMicLoadedHandler(
    private val fragment: ChatRoomFragment2
) : (Resource.Success<Boolean>) -> Unit {

    override fun invoke(result: Resource.Success<Boolean>) {
        fragment.onOffMicMc(result.data == true)
    }
}
