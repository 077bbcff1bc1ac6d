/*
 * A handler for Resource.Error results that ignores its argument and returns Unit.
 */
package app.chatroom.viewmodel

import app.data.firebase.Resource
import app.model.data.ResponseBase

val EmptyResultHandler = { _: Resource.Error<ResponseBase> ->
    //do nothing .
}
