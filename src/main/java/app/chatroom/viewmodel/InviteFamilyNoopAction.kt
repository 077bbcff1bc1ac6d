/*
 * Zero-argument callback that does nothing, used where no invite should be sent.
 */
package app.chatroom.viewmodel

object InviteFamilyNoopAction : () -> Unit {
    override fun invoke() {}
}
