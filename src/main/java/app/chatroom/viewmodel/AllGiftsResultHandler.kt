/*
 * Passes a successful gift-list result to the fragment's gift room dialog, and does nothing while
 * that dialog is null.
 */
package app.chatroom.viewmodel

import app.data.firebase.Resource
import app.model.data.GiftList

class AllGiftsResultHandler(private val fragment: ChatRoomFragment2) :
    (Resource.Success<GiftList>) -> Unit {

    override fun invoke(result: Resource.Success<GiftList>) {
        fragment.giftRoomDialog?.getAllGiftsSuccess(result.data)
    }
}
