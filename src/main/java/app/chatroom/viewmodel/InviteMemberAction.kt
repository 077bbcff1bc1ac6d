/*
 * Starts an invite request for the given user in the current live room: it shows the activity's
 * progress indicator, rebinds the result observer, then triggers the view model call.
 */
package app.chatroom.viewmodel

import zalroria.zalrirex.ikarasdk.ui.mainComponent.chatroom.ChatRoomActivity
import app.model.User

class InviteMemberAction(
    private val fragment: ChatRoomFragment2,
    private val userVip: User
) : () -> Unit {

    override fun invoke() {
        (fragment.requireActivity() as ChatRoomActivity).showProgress()
        // Removing earlier observers first keeps a single ShowErrorToastHandler bound, so repeated
        // invites do not stack duplicate result callbacks.
        fragment.viewModel.inviteMemberForUserObservable.removeObservers(fragment.viewLifecycleOwner)
        fragment.viewModel.inviteMemberForUserObservable.observe(
            fragment.viewLifecycleOwner,
            ShowErrorToastHandler(fragment)
        )
        fragment.viewModel.inviteMemberForUser(
            fragment.liveRoom.id.toString(),
            userVip.facebookId
        )
    }
}
