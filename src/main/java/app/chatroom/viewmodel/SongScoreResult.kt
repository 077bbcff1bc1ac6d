/*
 * Success handler for the current song's score. It writes the total onto the song owner and the
 * matching online user, then refreshes the user views and the total display.
 */
package app.chatroom.viewmodel

import app.common.animation.AppUtils
import app.data.firebase.Resource

class SongScoreResult(private val fragment: ChatRoomFragment2) : (Resource.Success<Long>) -> Unit {
    override fun invoke(result: Resource.Success<Long>) {
        // Does nothing when no song is current or the score is null.
        if (fragment.currentSongLiveStream != null && result.data != null) {
            fragment.currentSongLiveStream?.owner?.totalScore = result.data
            // Matched by Facebook id. If no user matches, the list is still refreshed, just
            // unchanged.
            fragment.arrayUser.find { it.facebookId == fragment.currentSongLiveStream?.owner?.facebookId }?.totalScore = result.data
            fragment.updateUserOnline(fragment.arrayUser)
            fragment.userRoomDialog?.setValueUser(fragment.arrayUser)
            // The second owner shows only when present and named, and when the main owner is not
            // the current user.
            if (fragment.isKaraRoom()) fragment.setOwner2Visible(fragment.currentSongLiveStream?.owner2 != null && fragment.currentSongLiveStream?.owner2?.name != null && fragment.currentSongLiveStream?.owner != fragment.user)
            // The value is formatted by prettyCount before display.
            fragment.updateTotalGift(AppUtils.prettyCount(result.data))
        }
    }
}
