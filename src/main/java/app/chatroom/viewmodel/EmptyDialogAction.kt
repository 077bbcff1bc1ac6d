package app.chatroom.viewmodel

/**
 * Cancel action for the not-enough-coins dialog; it does nothing more.
 */
object EmptyDialogAction : () -> Unit {

    override fun invoke() {
        // No-op action that does nothing
    }
}
