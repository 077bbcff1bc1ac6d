/*
 * Passes successful lucky gift data to the fragment's lucky gift dialog, and does nothing while
 * that dialog is null.
 */
package app.chatroom.viewmodel

import app.data.firebase.Resource
import app.model.data.LuckyGiftData

class LuckyGiftResultHandler(private val fragment: ChatRoomFragment2) :
    (Resource.Success<LuckyGiftData>) -> Unit {

    override fun invoke(result: Resource.Success<LuckyGiftData>) {
        fragment.luckyGiftDialog?.getAllLuckyGiftsSuccess(result.data)
    }
}
