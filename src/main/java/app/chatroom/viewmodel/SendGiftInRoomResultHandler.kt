/*
 * Routes a send-gift response to the gift room dialog. OK marks success and every other status
 * marks failure. NOTENOUGH also shows a confirm dialog that opens the wallet from the room, and
 * the remaining statuses toast the server message.
 */
package app.chatroom.viewmodel

import app.common.animation.longToast
import app.constants.ResultCodes
import app.data.firebase.Resource
import app.live.dialog.ConfirmDialog
import app.model.data.ResponseBase
import app.res.StringRes

class SendGiftInRoomResultHandler(private val fragment: ChatRoomFragment2) :
    (Resource.Success<ResponseBase>) -> Unit {

    override fun invoke(result: Resource.Success<ResponseBase>) {
        // The dialog is read once so that every branch acts on the same reference, and a null
        // dialog turns those calls into no-ops.
        val giftRoomDialog = fragment.giftRoomDialog
        if (ResultCodes.OK == result.data.status) {
            giftRoomDialog?.sendGiftInLiveRoomSuccess()
        } else {
            if (result.data.status.equals(ResultCodes.NOTENOUGH)) {
                giftRoomDialog?.sendGiftInLiveRoomFailed()
                ConfirmDialog(
                    fragment.requireActivity(),
                    fragment.getString(StringRes.msg_error_buy_gift_not_enough_icoin),
                    fragment.getString(StringRes.wallet_pay_icoin),
                    OpenWalletFromRoomAction(fragment),
                    EmptyRoomDialogAction
                )
            } else {
                giftRoomDialog?.sendGiftInLiveRoomFailed()
                fragment.longToast( result.data.message)
            }
        }
    }
}
