/*
 * Revokes a user's VIP status in the live room. It binds a CancelVipResultHandler to the result
 * observable, shows progress, and sends the request with the room id and the user's facebookId.
 */
package app.chatroom.viewmodel

import app.model.User
import zalroria.zalrirex.ikarasdk.ui.mainComponent.chatroom.ChatRoomActivity

class CancelVipAction(private val fragment: ChatRoomFragment2, private val userVip: User): Function0<Unit>{
    override fun invoke() {
        // Clearing earlier observers first means repeated invocations leave a single handler
        // bound, not one per tap.
        fragment.viewModel.cancelVipForUserObservable.removeObservers(fragment.viewLifecycleOwner)
        fragment.viewModel.cancelVipForUserObservable.observe(fragment.viewLifecycleOwner, CancelVipResultHandler(fragment, userVip))
        (fragment.requireActivity() as ChatRoomActivity).showProgress()
        fragment.viewModel.cancelVipForUser(fragment.liveRoom.id.toString(), userVip.facebookId)
    }

}
