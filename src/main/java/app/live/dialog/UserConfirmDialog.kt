/*
 * Shows a plain dialog with a transparent window background that presents one user's avatar, name
 * and uid, and waits for the yes button. All work happens in init, and the dialog is only a local
 * variable. Only the click listener can dismiss it from code.
 */
package app.live.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import app.model.UserSummary
import app.res.DrawableIds
import app.ui.binding.DialogLuckyBoombBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

class UserConfirmDialog(
    mContext: Context,
    userUnlucky: UserSummary,
    onConfirm: () -> Unit,
) {

    var binding: DialogLuckyBoombBinding =
        DialogLuckyBoombBinding.inflate(LayoutInflater.from(mContext))

    init {
        val dialog = Dialog(mContext)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(binding.root)
        dialog.show()

        // The avatar loads after the dialog is shown. It is cropped to a circle and cached on disk
        // as both source and result, with the placeholder shown until it arrives.
        Glide.with(mContext).load(userUnlucky.profileImageLink)
            .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).circleCrop().placeholder(DrawableIds.ic_no_singer))
            .into(binding.avatarUser)
        binding.nameUser.text = userUnlucky.userName
        binding.idUser.text = userUnlucky.uid.toString()
        binding.yesButton.setOnClickListener {
            // The callback runs before dismiss, so it still sees the dialog on screen.
            onConfirm.invoke()
            dialog.dismiss()
        }
    }
}
