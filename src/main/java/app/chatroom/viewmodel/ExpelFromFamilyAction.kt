/*
 * Expels a user from the family. It shows progress, rebinds the expel result observable to an
 * ExpelSuccessHandler, and then issues the request with the user's facebookId.
 */
package app.chatroom.viewmodel

import app.model.User
import zalroria.zalrirex.ikarasdk.ui.mainComponent.chatroom.ChatRoomActivity

class ExpelFromFamilyAction(private val fragment: ChatRoomFragment2, private val userVip: User):Function0<Unit> {
    override fun invoke() {
        (fragment.requireActivity() as ChatRoomActivity).showProgress()
        // The value held before observing is captured so the identity check below can skip it when
        // LiveData replays it on observe(). Only a newly posted Resource object reaches the
        // handler.
        val stale = fragment.viewModel.expelFromFamilyRequestObserver.value
        fragment.viewModel.expelFromFamilyRequestObserver.removeObservers(fragment.viewLifecycleOwner)
        fragment.viewModel.expelFromFamilyRequestObserver.observe(fragment.viewLifecycleOwner) { if (it !== stale) ExpelSuccessHandler(fragment, userVip)(it) }
        fragment.viewModel.expelFromFamily(userVip.facebookId)

    }

}
