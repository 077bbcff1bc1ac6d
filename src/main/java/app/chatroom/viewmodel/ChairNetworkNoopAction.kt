/*
 * Zero-argument callback that does nothing, for places that require an action.
 */
package app.chatroom.viewmodel

object ChairNetworkNoopAction : () -> Unit {
    override fun invoke() {

    }
}
