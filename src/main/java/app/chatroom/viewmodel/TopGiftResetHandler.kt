/*
 * On a child-removed event the whole top-gift list is replaced with an empty one, not only the
 * removed user, and then re-sorted.
 */
package app.chatroom.viewmodel

import app.data.firebase.ApiState
import app.model.User

class TopGiftResetHandler(
    private val fragment: ChatRoomFragment2
) : (ApiState.ChildRemoved<out User>) -> Unit {

    override fun invoke(event: ApiState.ChildRemoved<out User>) {
        fragment.arrayTopUsersGift = arrayListOf()
        fragment.sortTopGift()
    }
}
