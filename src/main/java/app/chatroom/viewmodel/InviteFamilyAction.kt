/*
 * Callback that records the comment as the fragment's last invite, then asks the view model to
 * invite the comment's sender to a family.
 */
package app.chatroom.viewmodel

import app.model.Comment

class InviteFamilyAction(private val fragment: ChatRoomFragment2, private val comment: Comment) : () -> Unit {
    override fun invoke() {
        fragment.lastInvite = comment
        fragment.viewModel.inviteJoinFamily(comment.fromFacebookId)
    }
}
