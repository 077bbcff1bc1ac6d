/*
 * Success handler for a user lookup that serves two one-shot flags on the fragment, one for
 * showing user info and one for resolving VIP status.
 */
package app.chatroom.viewmodel

import app.data.firebase.Resource
import app.model.User

class UserInfoResult(private val fragment: ChatRoomFragment2) : (Resource.Success<User>) -> Unit {
    override fun invoke(result: Resource.Success<User>) {
        // The flag is cleared even when the data is null, so later results are ignored until the
        // flag is set again.
        if (fragment.checkInfoUser) {
            result.data?.let {
                fragment.showInfoUser(it)
            }
            fragment.checkInfoUser = false
        }
        if (fragment.checkVipUser) {
            result.data?.let {
                fragment.getVipUser(it)
            } ?: run {
                fragment.userSingInfo?.let { fragment.getVipUser(it) }
            }
            fragment.checkVipUser = false
        }
    }
}
