/*
 * Revokes a user's admin role in the live room. It shows progress, rebinds the cancel-admin result
 * observable to a new CancelAdminResultHandler, and then sends the request with the room id and
 * the user's facebookId.
 */
package app.chatroom.viewmodel

import androidx.lifecycle.Observer
import app.model.User
import zalroria.zalrirex.ikarasdk.ui.mainComponent.chatroom.ChatRoomActivity

class CancelAdminAction(private val fragment: ChatRoomFragment2, private val userAdmin: User): Function0<Unit> {
    override fun invoke() {
        (fragment.requireActivity() as ChatRoomActivity).showProgress()
        val observable = fragment.viewModel.cancelAdminForUserObservable
        observable.removeObservers(fragment.viewLifecycleOwner)
        val handler = CancelAdminResultHandler(fragment, userAdmin)
        var requested = false
        // LiveData delivers a value it already holds to a new active observer during observe().
        // The requested flag is still false at that point, so that stale result is dropped and
        // only later emissions reach the handler.
        observable.observe(fragment.viewLifecycleOwner, Observer { value -> if (requested) handler(value) })
        requested = true
        fragment.viewModel.cancelAdminForUser(fragment.liveRoom.id.toString(), userAdmin.facebookId)
    }

}
