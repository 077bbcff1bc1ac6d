/*
 * Builds and immediately shows a full-screen, untitled, transparent dialog that offers three
 * choices. Tapping the outer layout only closes it. Each of the two image buttons closes it and
 * then runs the caller's onSmall or onExit callback, so a callback always runs after the dismiss
 * call. showDialog can show the same instance again later.
 */
package app.room.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import app.ui.binding.DialogExitBinding

@SuppressLint("InflateParams")
class ExitDialog(mContext: Context,private val onSmall: () -> Unit,private val onExit: () -> Unit) {

    var binding: DialogExitBinding
    var dialogExit: Dialog? = null

    init {
        binding = DialogExitBinding.inflate(LayoutInflater.from(mContext))
        if (dialogExit == null) {
            dialogExit = Dialog(mContext)
            dialogExit?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialogExit?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            dialogExit?.window?.setBackgroundDrawableResource(android.R.color.transparent)
            dialogExit?.setContentView(binding.root)

            binding.layoutExit.setOnClickListener {
                onCloseClick(it)
            }
            binding.imgSmall.setOnClickListener {
                onSmallClick(it)
            }
            binding.imgExit.setOnClickListener {
                onExitClick(it)
            }
        }
        showDialog()
    }

    /**
     * Closes the dialog and runs neither callback.
     */
    private fun onCloseClick(view: View){
        dismissDialog()
    }
    private fun onSmallClick(view: View){
        dismissDialog()
        onSmall()
    }
    private  fun onExitClick(view: View){
        dismissDialog()
        onExit()
    }

    private fun dismissDialog(){
        dialogExit?.dismiss()
    }

    fun showDialog(){
        // The `!!` holds because init always assigns dialogExit before the first call. The
        // isShowing check stops show from being called on a dialog that is already visible.
        if (!dialogExit!!.isShowing) {
            dialogExit?.show()
        }
    }

}
