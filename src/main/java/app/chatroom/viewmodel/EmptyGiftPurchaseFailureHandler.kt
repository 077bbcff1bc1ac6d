/*
 * An error callback for gift purchase responses that ignores the failure entirely.
 */
package app.chatroom.viewmodel

import app.data.firebase.Resource
import app.model.data.ResponseBase

object EmptyGiftPurchaseFailureHandler : (Resource.Error<ResponseBase>) -> Unit {

    override fun invoke(resultError: Resource.Error<ResponseBase>) {
        // Nothing to do
    }
}
