/*
 * An error callback for gift-list ResponseBase results that ignores the failure entirely.
 */
package app.chatroom.viewmodel

import app.data.firebase.Resource
import app.model.data.ResponseBase

object EmptyGiftListFailureHandler : (Resource.Error<ResponseBase>) -> Unit {

    override fun invoke(resultError: Resource.Error<ResponseBase>) {
        // Nothing to do
    }
}
