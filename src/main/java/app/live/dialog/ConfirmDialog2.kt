package app.live.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.res.DrawableIds
import app.ui.binding.DialogAddMcBinding
import j.e.a.b
import j.e.a.q.o.j_2
import j.e.a.u.i_2

/**
 * Shows itself on construction. onConfirm runs only for the yes button, before the dialog is
 * dismissed. The no button just closes it.
 */
internal class ConfirmDialog2(mContext: Context, content: String?, private val onConfirm:() -> Unit) {
    var binding =  DialogAddMcBinding.inflate(LayoutInflater.from(mContext))

    init {
        val dialog = Dialog(mContext)
        // Guarded because a Dialog's window can be null. The transparent background lets the
        // layout's shape show.
        if (dialog.window != null) {
            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        }
        dialog.setContentView(binding.root)
        dialog.show()
        b.u(mContext).r(DrawableIds.logo)
            .a(
                i_2().d().i(j_2.a_4)
            )
            .C0(binding.imageView1)
        binding.contentMC.text= content
        binding.yesButton.setOnClickListener { v ->
            onYesClick(dialog, v)
        }
        binding.noButton.setOnClickListener { v ->
            onNoClick(dialog, v)
        }
    }

    private fun onYesClick(dialog: Dialog, v: View) {
        onConfirm.invoke()
        dialog.dismiss()
    }

    private fun onNoClick(dialog: Dialog, v: View) {
        dialog.dismiss()
    }
}
