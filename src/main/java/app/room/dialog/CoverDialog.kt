/*
 * Shows a full-screen, untitled dialog with a transparent window background whose only content is
 * a "preparing" message. The karaRoom flag picks between the room string and the talk string.
 * Constructing the object builds the dialog and shows it at once. The caller keeps the instance,
 * calls dismissDialog to hide it, and can call showDialog to bring it back without a second show
 * on a visible dialog.
 */
package app.room.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import app.res.StringRes
import app.ui.binding.CoverDialogBinding

@SuppressLint("InflateParams")
class CoverDialog(mContext: Context, karaRoom: Boolean) {

    var binding: CoverDialogBinding
    var dialogCover: Dialog? = null


    init {
        binding = CoverDialogBinding.inflate(LayoutInflater.from(mContext))
        // The field starts null, so this setup runs once on every construction.
        if (dialogCover == null) {
            dialogCover = Dialog(mContext)
            dialogCover?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialogCover?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            dialogCover?.window?.setBackgroundDrawableResource(android.R.color.transparent)
            dialogCover?.setContentView(binding.root)
            // prepare Room // prepare Talk

            if(karaRoom){
               binding.tvPrepare.text = mContext.getString(StringRes.msg_info_prepare_room)
            }else{
                binding.tvPrepare.text = mContext.getString(StringRes.msg_info_prepare_talk)
            }
        }
        showDialog()
    }

    fun dismissDialog() {
        dialogCover?.dismiss()
    }

    fun showDialog(){
        if (!dialogCover!!.isShowing) {
            dialogCover?.show()
        }
    }

}
