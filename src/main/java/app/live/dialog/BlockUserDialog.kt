/*
 * Shows a bottom sheet, as soon as the object is constructed, that asks the user to confirm an
 * action on one user. Pressing tvChair passes that user to onBlock and then closes the sheet.
 * Pressing tvCancel closes it without calling back.
 */
package app.live.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import app.model.User
import app.res.StyleRes
import app.ui.binding.BlockUserBoomDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

class BlockUserDialog( mContext: Context, user: User, onBlock: ((User) -> Unit)) : Dialog(mContext) {

    private val dialogBlockUserBoom : BottomSheetDialog
    var binding: BlockUserBoomDialogBinding
    init {
        binding = BlockUserBoomDialogBinding.inflate(
            LayoutInflater.from(
                mContext
            )
        )
        dialogBlockUserBoom = BottomSheetDialog(mContext,  StyleRes.BottomSheetDialog)
        // With dragging off, swiping down does not close the sheet. The buttons, the back key or
        // an outside touch still can.
        dialogBlockUserBoom.behavior.setDraggable(false)
        dialogBlockUserBoom.setContentView(binding.root)
        dialogBlockUserBoom.show()

        binding.tvChair.setOnClickListener{
            onBlock.invoke(user)
            dialogBlockUserBoom.dismiss()
        }
        binding.tvCancel.setOnClickListener{
            dialogBlockUserBoom.dismiss()
        }
    }

}
