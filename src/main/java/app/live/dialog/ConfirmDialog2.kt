/*
 * Builds and immediately shows a popup from its constructor. The popup has a transparent window
 * background, a circle-cropped logo, the given text, and yes/no buttons. Yes runs the onConfirm
 * callback and then dismisses; no only dismisses.
 */
package app.live.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.res.DrawableIds
import app.ui.binding.DialogAddMcBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

internal class ConfirmDialog2(mContext: Context, content: String?, private val onConfirm:() -> Unit) {
    var binding =  DialogAddMcBinding.inflate(LayoutInflater.from(mContext))

    init {
        val dialog = Dialog(mContext)
        if (dialog.window != null) {
            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        }
        dialog.setContentView(binding.root)
        dialog.show()
        Glide.with(mContext).load(DrawableIds.logo)
            .apply(
                RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
            )
            .into(binding.imageView1)
        binding.contentMC.text= content
        binding.yesButton.setOnClickListener { v ->
            onYesClick(dialog, v)
        }
        binding.noButton.setOnClickListener { v ->
            onNoClick(dialog, v)
        }
    }

    private fun onYesClick(dialog: Dialog, v: View) {
        // The callback runs before dismiss, so it executes while the dialog is still on screen. If
        // the callback throws, dismiss is never reached.
        onConfirm.invoke()
        dialog.dismiss()
    }

    private fun onNoClick(dialog: Dialog, v: View) {
        dialog.dismiss()
    }
}
