/*
 * Shows the message field of a successful ResponseBase result through DisplayUtils, using the
 * fragment's activity.
 */
package app.chatroom.viewmodel

import app.common.animation.DisplayUtils
import app.data.firebase.Resource
import app.model.data.ResponseBase

class DisplayMessageLoadedHandler(
    private val fragment: ChatRoomFragment2
) : (Resource.Success<out ResponseBase>) -> Unit {

    override fun invoke(result: Resource.Success<out ResponseBase>) {
        // requireActivity throws if the fragment is detached, so this must run while it is
        // attached.
        DisplayUtils.displayMessage(fragment.requireActivity(), result.data.message)
    }
}
