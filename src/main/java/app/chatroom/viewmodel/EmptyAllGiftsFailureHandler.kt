/*
 * An error callback for all-gifts loading that ignores the failure.
 */
package app.chatroom.viewmodel

import app.data.firebase.Resource
import app.model.data.GiftList

object EmptyAllGiftsFailureHandler : (Resource.Error<GiftList>) -> Unit {

    override fun invoke(resultError: Resource.Error<GiftList>) {
        // Nothing to do
    }
}
