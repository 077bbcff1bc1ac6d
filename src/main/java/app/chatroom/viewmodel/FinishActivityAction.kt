/*
 * Callback that finishes the fragment's host activity, and throws if the fragment is detached.
 */
package app.chatroom.viewmodel

class FinishActivityAction(private val fragment: ChatRoomFragment2) : () -> Unit {
    override fun invoke() {
        fragment.requireActivity().finish()
    }
}
