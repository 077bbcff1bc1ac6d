/*
 * Handler for child-removed events of any payload type that discards every event.
 */
package app.chatroom.viewmodel

import app.data.firebase.ApiState

object ChildRemovedIgnored : (ApiState.ChildRemoved<*>) -> Unit {
    override fun invoke(event: ApiState.ChildRemoved<*>) {

    }
}
