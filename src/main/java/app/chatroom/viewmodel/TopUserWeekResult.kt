package app.chatroom.viewmodel

import app.data.firebase.Resource
import app.model.data.UserPage

class TopUserWeekResult(private val fragment: ChatRoomFragment2) : (Resource.Success<UserPage>) -> Unit {
    override fun invoke(p1: Resource.Success<UserPage>) {
        // Caches the week ranking in the view model, then fills the dialog if one exists.
        fragment.viewModel.topUserInLiveRoomWeekRespone.value=p1.data
        fragment.topUserInRoomDialog?.setDataWeek(p1.data.users)
    }
}
