/*
 * Passes a successful Boolean result to updateLuckyGift, treating a null payload as false.
 */
package app.chatroom.viewmodel

import app.data.firebase.Resource

class LuckyGiftLoadedHandler(
    private val fragment: ChatRoomFragment2
) : (Resource.Success<Boolean>) -> Unit {

    override fun invoke(result: Resource.Success<Boolean>) {
        fragment.updateLuckyGift(result.data ?: false)
    }
}
