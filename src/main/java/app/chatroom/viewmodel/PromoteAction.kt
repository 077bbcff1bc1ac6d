/*
 * Promotes a user. It shows progress, rebinds the promotion result observable to a
 * PromoteResultHandler, and then sends the promotion request with the user's facebookId.
 */
package app.chatroom.viewmodel

import app.model.User
import zalroria.zalrirex.ikarasdk.ui.mainComponent.chatroom.ChatRoomActivity

class PromoteAction(private val fragment: ChatRoomFragment2, private val userAdmin: User): Function0<Unit> {
    override fun invoke() {
        (fragment.requireActivity() as ChatRoomActivity).showProgress()
        // The value held before observing is kept so the identity check skips its replay during
        // observe(). Only a result object posted after this call gets handled.
        val stale = fragment.viewModel.promotedRequestObserver.value
        fragment.viewModel.promotedRequestObserver.removeObservers(fragment.viewLifecycleOwner)
        fragment.viewModel.promotedRequestObserver.observe(fragment.viewLifecycleOwner) { if (it !== stale) PromoteResultHandler(fragment, userAdmin)(it) }
        fragment.viewModel.promoted(userAdmin.facebookId)
    }

}
