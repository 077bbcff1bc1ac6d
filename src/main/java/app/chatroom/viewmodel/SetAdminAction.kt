/*
 * Grants a user admin rights in the live room. It shows progress, rebinds the set-admin result
 * observable to a SetAdminResultHandler, and then sends the room id and facebookId.
 */
package app.chatroom.viewmodel

import app.model.User
import zalroria.zalrirex.ikarasdk.ui.mainComponent.chatroom.ChatRoomActivity

class SetAdminAction(private val fragment: ChatRoomFragment2, private val userAdmin: User):Function0<Unit>{
    override fun invoke() {
        (fragment.requireActivity() as ChatRoomActivity).showProgress()
        // Removing old observers first keeps exactly one handler attached, even when the action
        // runs repeatedly.
        fragment.viewModel.setAdminForUserObservable.removeObservers(fragment.viewLifecycleOwner)
        fragment.viewModel.setAdminForUserObservable.observe(fragment.viewLifecycleOwner, SetAdminResultHandler(fragment, userAdmin))
        fragment.viewModel.setAdminForUser(fragment.liveRoom.id.toString(), facebookId = userAdmin.facebookId)
    }

}
