package app.chatroom.viewmodel

import app.model.User
import zalroria.zalrirex.ikarasdk.ui.mainComponent.chatroom.ChatRoomActivity

class CancelAdminAction(private val fragment: ChatRoomFragment2, private val userAdmin: User): Function0<Unit> {
    override fun invoke() {
        (fragment.requireActivity() as ChatRoomActivity).showProgress()
        // The observer is attached before the request, so CancelAdminResultHandler gets the reply
        // and hides this progress.
        fragment.viewModel.cancelAdminForUserObservable.observe(fragment.viewLifecycleOwner, CancelAdminResultHandler(fragment, userAdmin))
        fragment.viewModel.cancelAdminForUser(fragment.liveRoom.id.toString(), userAdmin.facebookId)
    }

}
