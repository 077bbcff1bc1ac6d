package app.chatroom.viewmodel

/**
 * Cancel action for the in-room not-enough-coins dialog; it does nothing.
 */
object EmptyRoomDialogAction : () -> Unit {

    override fun invoke() {
        // No-op action that does nothing
    }
}
