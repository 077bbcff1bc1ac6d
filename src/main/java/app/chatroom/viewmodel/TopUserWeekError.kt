/*
 * Error handler for the weekly top-users request that ignores the error.
 */
package app.chatroom.viewmodel

import app.data.firebase.Resource
import app.model.data.UserPage

object TopUserWeekError : (Resource.Error<UserPage>) -> Unit {
    override fun invoke(error: Resource.Error<UserPage>) {

    }
}
