/*
 * Copies the pending entry comment's name, profile and id onto a loaded user profile, then hands
 * that profile to the fragment's room-entry handling once per entry.
 */
package app.chatroom.viewmodel

import app.data.firebase.Resource
import app.model.Comment
import app.model.UserProfile

class CommentEntryEffectHandler(private val fragment: ChatRoomFragment2) :
    (Resource.Success<UserProfile>) -> Unit {

    override fun invoke(result: Resource.Success<UserProfile>) {
        // The result is dropped unless an entry comment is pending and the profile has a name
        // frame URL.
        if (fragment.commentEntryEffect != null && result.data?.nameFrameUrl != null) {
            result.data?.userName = fragment.commentEntryEffect?.userName
            result.data?.userProfile = fragment.commentEntryEffect?.userProfile
            result.data?.facebookId = fragment.commentEntryEffect?.userId

            if (fragment.isIntoRoom) {
                fragment.isIntoRoom = false
                // The flag and comment are reset before handleIntoRoom, so later results skip it
                // until isIntoRoom is set again.
                fragment.commentEntryEffect = Comment()

                fragment.handleIntoRoom(result.data)
            }
        }
    }
}
