/*
 * Starts a set-VIP request for the given user in the current live room: it shows progress, rebinds
 * the result observer, then triggers the view model call.
 */
package app.chatroom.viewmodel

import zalroria.zalrirex.ikarasdk.ui.mainComponent.chatroom.ChatRoomActivity
import app.model.User

class SetVipAction(
    private val fragment: ChatRoomFragment2,
    private val userVip: User
) : () -> Unit {

    override fun invoke() {
        (fragment.requireActivity() as ChatRoomActivity).showProgress()
        // Clearing earlier observers first leaves one SetVipResultHandler bound to this user, so
        // older handlers do not also fire.
        fragment.viewModel.setVipForUserObservable.removeObservers(fragment.viewLifecycleOwner)
        fragment.viewModel.setVipForUserObservable.observe(
            fragment.viewLifecycleOwner,
            SetVipResultHandler(fragment, userVip)
        )
        fragment.viewModel.setVipForUser(
            fragment.liveRoom.id.toString(),
            userVip.facebookId
        )
    }
}
