/*
 * Success handler that stores the weekly top-user page in the view model and passes its users to
 * the top-users dialog, if one exists.
 */
package app.chatroom.viewmodel

import app.data.firebase.Resource
import app.model.data.UserPage

class TopUserWeekResult(private val fragment: ChatRoomFragment2) : (Resource.Success<UserPage>) -> Unit {
    override fun invoke(result: Resource.Success<UserPage>) {
        fragment.viewModel.topUserInLiveRoomWeekRespone.value=result.data
        fragment.topUserInRoomDialog?.setDataWeek(result.data.users)
    }
}
