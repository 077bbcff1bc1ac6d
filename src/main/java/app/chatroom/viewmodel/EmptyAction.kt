package app.chatroom.viewmodel

/**
 * Shared do-nothing callback for places that need a () -> Unit.
 */
object EmptyAction : () -> Unit {

    override fun invoke() {
        // No-op action that does nothing
    }
}
