/*
 * A success callback for gift ResponseBase results that takes no action at all.
 */
package app.chatroom.viewmodel

import app.data.firebase.Resource
import app.model.data.ResponseBase

object EmptyGiftSuccessHandler : (Resource.Success<ResponseBase>) -> Unit {

    override fun invoke(result: Resource.Success<ResponseBase>) {
        // Nothing to do
    }
}
