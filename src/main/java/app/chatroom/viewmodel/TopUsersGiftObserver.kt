/*
 * Stores and sorts the one-time top-users load, then swaps observers so that later changes arrive
 * as per-item Firebase events.
 */
package app.chatroom.viewmodel

import app.data.firebase.Resource
import app.model.User

class TopUsersGiftObserver(private val fragment: ChatRoomFragment2) :
    (Resource.Success<List<User>>) -> Unit {

    override fun invoke(result: Resource.Success<List<User>>) {
        // The cast fails at runtime unless the loaded list is an ArrayList.
        fragment.arrayTopUsersGift = result.data as ArrayList<User>
        fragment.sortTopGift()
        fragment.viewModel.topUsersGiftLiveObserve.removeObservers(fragment.viewLifecycleOwner)
        fragment.viewModel.getTopUsersGiftItemLiveObserve.observe(
            fragment.viewLifecycleOwner,
            TopGiftFirebaseHandler(fragment)
        )
    }
}
