/*
 * Error handler for the daily top-users request that ignores the error.
 */
package app.chatroom.viewmodel

import app.data.firebase.Resource
import app.model.data.UserPage

object TopUserDayError : (Resource.Error<UserPage>) -> Unit {
    override fun invoke(error: Resource.Error<UserPage>) {

    }
}
