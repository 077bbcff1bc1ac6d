/*
 * Handles a successful renew response by hiding progress and the cover dialog, then branching on
 * the response status: OK updates the room's expiry, NOTENOUGH opens a confirm dialog offering the
 * wallet, and any other status only shows the server message.
 */
package app.chatroom.viewmodel

import app.common.animation.longToast
import app.constants.ResultCodes
import app.constants.RoomPermissions
import app.data.firebase.Resource
import app.live.dialog.ConfirmDialog
import app.model.data.ExpiredResponse
import app.res.StringRes
import zalroria.zalrirex.ikarasdk.ui.mainComponent.chatroom.ChatRoomActivity

class RenewRoomResultHandler(
    private val fragment: ChatRoomFragment2
) : (Resource.Success<out ExpiredResponse>) -> Unit {

    override fun invoke(result: Resource.Success<out ExpiredResponse>) {
        (fragment.requireActivity() as ChatRoomActivity).hideProgress()
        fragment.coverRoomDialog?.dismissDialog()
        result.data.status.apply {
            when {
                // The old expired dialog is closed and the expiredDate from the response is copied
                // onto liveRoom.
                this == ResultCodes.OK -> {
                    fragment.expiredDialog?.dismissDialog()
                    fragment.longToast(result.data.message)
                    fragment.liveRoom.expiredDate = result.data.expiredDate
                }
                this == ResultCodes.NOTENOUGH -> {
                    fragment.expiredDialog?.dismissDialog()
                    // The new dialog is stored in expiredDialog so OpenWalletAction can later
                    // dismiss it; the owner flag and the two actions are passed as its callbacks.
                    fragment.expiredDialog = ConfirmDialog(
                        fragment.requireContext(),
                        fragment.getString(StringRes.msg_error_renew_liveroom_not_enough_icoin),
                        fragment.user.roomUserType == RoomPermissions.OWNER,
                        OpenWalletAction(fragment),
                        DeleteAllAction(fragment)
                    )
                }
                else -> fragment.longToast(result.data.message)
            }
        }

    }
}
