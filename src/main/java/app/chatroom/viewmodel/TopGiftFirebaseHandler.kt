/*
 * Sends each top-gift Firebase event through the fragment's handleFirebaseResult. It builds fresh
 * handlers per event, with TopGiftScoreUpdater for changed children and NoOpResultHandler for
 * errors.
 */
package app.chatroom.viewmodel

import app.data.firebase.ApiState
import app.model.User

class TopGiftFirebaseHandler(private val fragment: ChatRoomFragment2) :
    (ApiState<User>) -> Unit {

    override fun invoke(result: ApiState<User>) {
        fragment.handleFirebaseResult(
            result,
            TopGiftUserAddHandler(fragment),
            TopGiftResetHandler(fragment),
            TopGiftScoreUpdater(fragment),
            NoOpResultHandler
        )
    }
}
