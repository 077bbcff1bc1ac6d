/*
 * Success handler that stores the monthly top-user page in the view model and passes its users to
 * the top-users dialog, if one exists.
 */
package app.chatroom.viewmodel

import app.data.firebase.Resource
import app.model.data.UserPage

class TopUserMonthResult(private val fragment: ChatRoomFragment2) : (Resource.Success<UserPage>) -> Unit{
    override fun invoke(result: Resource.Success<UserPage>) {
        fragment.viewModel.topUserInLiveRoomMonthRespone.value=result.data
        fragment.topUserInRoomDialog?.setDataMonth(result.data.users)
    }
}
