package app.chatroom.viewmodel

import app.common.animation.AppUtils
import app.data.firebase.Resource

class SongScoreResult(private val fragment: ChatRoomFragment2) : (Resource.Success<Long>) -> Unit {
    override fun invoke(p1: Resource.Success<Long>) {
        // Skipped when there is no current song or the score is null.
        if (fragment.currentSongLiveStream != null && p1.data != null) {
            fragment.currentSongLiveStream?.owner?.totalScore = p1.data
            fragment.arrayUser.find { it.facebookId == fragment.currentSongLiveStream?.owner?.facebookId }?.totalScore = p1.data
            fragment.updateUserOnline(fragment.arrayUser)
            fragment.userRoomDialog?.setValueUser(fragment.arrayUser)
            // Kara rooms show the second owner only if named and the owner isn't this user.
            if (fragment.isKaraRoom()) fragment.setOwner2Visible(fragment.currentSongLiveStream?.owner2 != null && fragment.currentSongLiveStream?.owner2?.name != null && fragment.currentSongLiveStream?.owner != fragment.user)
            fragment.updateTotalGift(AppUtils.prettyCount(p1.data))
        }
    }
}
