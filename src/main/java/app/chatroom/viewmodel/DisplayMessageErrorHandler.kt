/*
 * Ignores any Resource.Error whose payload is a ResponseBase subtype, so nothing is shown or
 * changed.
 */
package app.chatroom.viewmodel

import app.data.firebase.Resource
import app.model.data.ResponseBase

object DisplayMessageErrorHandler : (Resource.Error<out ResponseBase>) -> Unit {

    override fun invoke(error: Resource.Error<out ResponseBase>) {
        // do nothing
    }
}
