/*
 * Adds the user from a child-added event to the top-gift list and re-sorts it.
 */
package app.chatroom.viewmodel

import app.data.firebase.ApiState
import app.model.User

class TopGiftUserAddHandler(
    private val fragment: ChatRoomFragment2
) : (ApiState.ChildAdded<out User>) -> Unit {

    override fun invoke(event: ApiState.ChildAdded<out User>) {
        // Users are deduplicated by facebookId, so a repeated event leaves the list unchanged but
        // still re-sorts it.
        if (fragment.arrayTopUsersGift.none { value -> value.facebookId == event.data?.facebookId }) {
            fragment.arrayTopUsersGift.add(event.data!!)
        }
        fragment.sortTopGift()
    }
}
