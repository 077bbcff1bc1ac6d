/*
 * Handles a successful purchase response. It closes the lucky gift dialog, toasts the server
 * message on FAILED, and on NOTENOUGH shows a confirm dialog whose positive action is
 * OpenWalletAction.
 */
package app.chatroom.viewmodel

import app.common.animation.longToast
import app.constants.ResultCodes
import app.data.firebase.Resource
import app.live.dialog.ConfirmDialog
import app.model.data.ResponseBase
import app.res.StringRes

class GiftPurchaseResultHandler(private val fragment: ChatRoomFragment2) :
    (Resource.Success<ResponseBase>) -> Unit {

    override fun invoke(result: Resource.Success<ResponseBase>) {
        // The dialog is dismissed before the status check, so it closes on every outcome.
        fragment.luckyGiftDialog?.dismissDialog()
        if (ResultCodes.FAILED == result.data.status) {
            fragment.longToast( result.data.message)
        } else {
            // This branch is reached only for non-FAILED statuses, and any status besides
            // NOTENOUGH shows nothing further.
            if (result.data.status.equals(ResultCodes.NOTENOUGH)) {
                ConfirmDialog(
                    fragment.requireActivity(),
                    fragment.getString(StringRes.msg_error_buy_gift_not_enough_icoin),
                    fragment.getString(StringRes.wallet_pay_icoin),
                    OpenWalletAction(fragment),
                    EmptyDialogAction
                )
            }
        }
    }
}
