/*
 * Shows a confirmation dialog for a room action on a user. The action type string picks a string
 * resource, the user name is formatted into it and bolded, and confirming runs the supplied
 * callback. The Dialog is built and shown entirely in init and is held only by the button
 * listeners. These close it through two private Dialog extensions, so the caller never gets a
 * handle to dismiss it.
 */
package app.live.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import app.res.StringResources
import app.ui.binding.RemoveUserChairBinding

class RoomActionDialog(
    mContext: Context,
    userName: String?,
    actionRoomType: String,
    private val onConfirm: () -> Unit,
) {

    /**
     * Inflated as a property initializer before init runs, so the layout exists when init puts it
     * into the dialog.
     */
    var binding = RemoveUserChairBinding.inflate(LayoutInflater.from(mContext))

    init {
        val dialog = Dialog(mContext)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(binding.root)
        dialog.show()

        binding.apply {
            // Each branch loads its own message resource and formats userName into it. A null
            // userName sets the message text to null. A type matching no branch leaves contentNoti
            // with whatever text the layout gives it.
            when (actionRoomType) {
                "SETADMIN" -> {
                    val text = mContext.getString(StringResources.invited_to_manager)
                    val formattedText = String.format(text, userName)
                    // The null check comes after format, so a null name is still formatted, but
                    // that result is replaced by null text.
                    contentNoti.text = if (userName != null) {
                        toBoldText(formattedText, userName)
                    } else {
                        null
                    }
                }

                "SETVIP" -> {
                    val text = mContext.getString(StringResources.invited_to_vip)
                    val formattedText = String.format(text, userName)
                    contentNoti.text = if (userName != null) {
                        toBoldText(formattedText, userName)
                    } else {
                        null
                    }
                }

                "SETROOMFAMILY" -> {
                    val text = mContext.getString(StringResources.invited_to_room_family)
                    val formattedText = String.format(text, userName)
                    contentNoti.text = if (userName != null) {
                        toBoldText(formattedText, userName)
                    } else {
                        null
                    }
                }

                "CANCELVIP" -> {
                    val text = mContext.getString(StringResources.cancel_as_vip)
                    val formattedText = String.format(text, userName)
                    contentNoti.text = if (userName != null) {
                        toBoldText(formattedText, userName)
                    } else {
                        null
                    }
                }

                "CANCELROOMFAMILY" -> {
                    val text = mContext.getString(StringResources.cancel_as_room_family)
                    val formattedText = String.format(text, userName)
                    contentNoti.text = if (userName != null) {
                        toBoldText(formattedText, userName)
                    } else {
                        null
                    }
                }

                "BLOCKROOM" -> {
                    val text = mContext.getString(StringResources.block_user_in_room)
                    val formattedText = String.format(text, userName)
                    contentNoti.text = if (userName != null) {
                        toBoldText(formattedText, userName)
                    } else {
                        null
                    }
                }

                "SETROOMUSER" -> {
                    val text = mContext.getString(StringResources.invited_to_room_user)
                    val formattedText = String.format(text, userName)
                    contentNoti.text = if (userName != null) {
                        toBoldText(formattedText, userName)
                    } else {
                        null
                    }
                }

                "DOWNCHAIR" -> {
                    val text = mContext.getString(StringResources.are_you_sure_to_let_user_down)
                    val formattedText = String.format(text, userName)
                    contentNoti.text = if (userName != null) {
                        toBoldText(formattedText, userName)
                    } else {
                        null
                    }
                }

                "CANCELROOMUSER" -> {
                    val text = mContext.getString(StringResources.cancel_as_room_user)
                    val formattedText = String.format(text, userName)
                    contentNoti.text = if (userName != null) {
                        toBoldText(formattedText, userName)
                    } else {
                        null
                    }
                }

                "BLOCK" -> {
                    val text = mContext.getString(StringResources.noti_block_user)
                    // The name is passed twice, so this resource can take two placeholders.
                    // toBoldText still bolds only the first occurrence.
                    val formattedText = String.format(text, userName, userName)
                    contentNoti.text = if (userName != null) {
                        toBoldText(formattedText, userName)
                    } else {
                        null
                    }
                }

                "CANCELADMIN" -> {
                    val text = mContext.getString(StringResources.cancel_as_manager)
                    val formattedText = String.format(text, userName)
                    contentNoti.text = if (userName != null) {
                        toBoldText(formattedText, userName)
                    } else {
                        null
                    }
                }
            }
            // Both buttons close the dialog; only yes runs onConfirm, and it runs before
            // dismissal.
            yesButton.setOnClickListener {
                dialog.onYesClicked(it)
            }
            noButton.setOnClickListener {
                dialog.onNoClicked(it)
            }
        }

    }

    /**
     * Declared on Dialog so the local dialog from init can be dismissed through the receiver
     * without storing it in a field.
     */
    private fun Dialog.onYesClicked(view: View) {
        onConfirm()
        dismiss()
    }

    /**
     * Dismisses without calling onConfirm.
     */
    private fun Dialog.onNoClicked(view: View) {
        dismiss()
    }

    /**
     * Bolds the first occurrence of userName found by indexOf. For example, text "Invite Ann now"
     * with userName "Ann" gives start 7 and end 10, covering exactly the name. userName must
     * appear in text; otherwise start is -1 and setSpan throws IndexOutOfBoundsException.
     */
    fun toBoldText(text: String, userName: String): SpannableString {
        val spannableString = SpannableString(text)
        val start = text.indexOf(userName)
        val end = start + userName.length
        // EXCLUSIVE_EXCLUSIVE keeps the bold from spreading to text inserted at either edge of the
        // name, which matters only if the text is edited later.
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        return spannableString
    }
}
