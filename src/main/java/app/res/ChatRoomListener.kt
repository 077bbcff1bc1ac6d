/*
 * Callback contract the host app implements for the chat room screen.
 * KaraokeSdk.openChatRoomActivity stores the instance, and its methods hand users, rooms or ids
 * back to the host for navigation and lifecycle events.
 */
package app.res

import app.model.LiveRoom
import app.model.User

interface ChatRoomListener {
    fun openListRankUsers(user: User)
    fun openPerson(user: User)
    fun openWallet()

    fun onStart()
    fun onFinish()

    fun onHide(room: LiveRoom, isBeForceStream: Boolean)
    fun getCurrentPosition(currentPosition: String)
    fun deleteLiveRoom()

    fun openWaitingBeatForUser(user: User, room: LiveRoom)
    fun openWaitingSong(user: User, room: LiveRoom)
    fun openChoiceSong(user: User, room: LiveRoom)
    fun openRoomInfo(user: User, room: LiveRoom, jsonString: String)
    fun openRoomFamilyDetail(familyId: Long)
    fun getFirebaseToken()
}
