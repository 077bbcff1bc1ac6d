/*
 * Copies a changed user's total score onto the matching entry in the fragment's top-gift list,
 * then re-sorts that list.
 */
package app.chatroom.viewmodel

import app.data.firebase.ApiState
import app.model.User

class TopGiftScoreUpdater(private val fragment: ChatRoomFragment2) :
    (ApiState.ChildChanged<User>) -> Unit {

    override fun invoke(result: ApiState.ChildChanged<User>) {
        for (user in fragment.arrayTopUsersGift) {
            if (user.facebookId == result.data?.facebookId) {
                user.totalScore = result.data?.totalScore
                // It stops at the first facebookId match, and the list is re-sorted even when
                // nothing matched.
                break
            }
        }
        fragment.sortTopGift()
    }
}
