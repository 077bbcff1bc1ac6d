package app.chatroom.viewmodel

import app.data.firebase.Resource
import app.model.data.UserPage

class TopUserMonthResult(private val fragment: ChatRoomFragment2) : (Resource.Success<UserPage>) -> Unit{
    override fun invoke(p1: Resource.Success<UserPage>) {
        // Caches the month ranking in the view model, then fills the dialog if one exists.
        fragment.viewModel.topUserInLiveRoomMonthRespone.value=p1.data
        fragment.topUserInRoomDialog?.setDataMonth(p1.data.users)
    }
}
