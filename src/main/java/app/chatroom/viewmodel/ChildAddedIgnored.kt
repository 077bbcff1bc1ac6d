/*
 * Handler for child-added events of any payload type that discards every event.
 */
package app.chatroom.viewmodel

import app.data.firebase.ApiState

object ChildAddedIgnored : (ApiState.ChildAdded<*>) -> Unit {
    override fun invoke(event: ApiState.ChildAdded<*>) {

    }
}
