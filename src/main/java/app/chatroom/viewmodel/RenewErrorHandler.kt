/*
 * Ignores a failed renew Resource carrying an ExpiredResponse; nothing here hides the progress
 * indicator.
 */
package app.chatroom.viewmodel

import app.data.firebase.Resource
import app.model.data.ExpiredResponse

object RenewErrorHandler : (Resource.Error<out ExpiredResponse>) -> Unit {

    override fun invoke(error: Resource.Error<out ExpiredResponse>) {
        // do nothing
    }
}
