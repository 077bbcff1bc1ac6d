/*
 * Shows a bottom sheet when constructed that offers one seat action for a given user, with its
 * label chosen from type. The single tvChair button serves both directions: a tap hands the user
 * to onChair and closes the sheet, while tvCancel only closes it.
 */
package app.live.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import app.model.User
import app.res.StringRes
import app.res.StyleRes
import app.ui.binding.DownChairDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

class DownChairDialog(mContext: Context, user: User, type: String, onChair: ((User) -> Unit)) : Dialog(mContext) {
    private val dialogDownChairUser : BottomSheetDialog
    var binding: DownChairDialogBinding

    init {
        binding = DownChairDialogBinding.inflate(LayoutInflater.from(mContext))
        dialogDownChairUser = BottomSheetDialog(mContext,  StyleRes.BottomSheetDialog)
        dialogDownChairUser.behavior.setDraggable(false)
        dialogDownChairUser.setContentView(binding.root)
        dialogDownChairUser.show()
        // Only the exact string "DOWN" picks the down label; any other value, such as "down" in
        // lower case, shows the up label.
        val typeString = if(type == "DOWN") StringRes.down_chair else StringRes.up_chair
        binding.tvChair.text = mContext?.getString(typeString)
        // onChair gets the same user whichever label is shown, so the caller must track which
        // action it offered.
        binding.tvChair.setOnClickListener{
            onChair.invoke(user)
            dialogDownChairUser.dismiss()
        }
        binding.tvCancel.setOnClickListener{
            dialogDownChairUser.dismiss()
        }

    }

}
