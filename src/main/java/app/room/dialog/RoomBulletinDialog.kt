/*
 * Shows a room's notice in a full-screen, untitled, transparent dialog as soon as the object is
 * constructed. The header is the localized notice label followed by the room name. The body is the
 * room's bulletin or, when there is none, a default string. Either body gets the same color span
 * and a scrolling movement method, so long text can scroll inside its text view. Tapping the root
 * layout dismisses the dialog, and the class has no public method to show it again.
 */
package app.room.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.ScrollingMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import app.model.LiveRoom
import app.res.StringRes
import app.ui.binding.DialogBulletinBinding

@SuppressLint("InflateParams")
class RoomBulletinDialog(mContext: Context, liveRoom: LiveRoom) {

    var binding: DialogBulletinBinding
    var dialogBulletin: Dialog? = null

    init {
        binding = DialogBulletinBinding.inflate(LayoutInflater.from(mContext))
        if (dialogBulletin == null) {
            dialogBulletin = Dialog(mContext)
            dialogBulletin?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialogBulletin?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            dialogBulletin?.window?.setBackgroundDrawableResource(android.R.color.transparent)
            dialogBulletin?.setContentView(binding.root)
            // set Name room
            binding.tvNotiRoom.text = mContext.getString(StringRes.common_notice) + ": " + liveRoom.name
            // check bulletin null
            if(liveRoom.bulletin != null && liveRoom.bulletin?.isNotEmpty() == true && liveRoom.bulletin != "null"){
                val contentBulletin = SpannableStringBuilder()
                val foregroundColorSpan = ForegroundColorSpan(Color.parseColor("#000000"))
                // The builder is still empty, so ofs is 0 and the span covers exactly the appended
                // text. For example, a 12-character bulletin gets a span from 0 to 12.
                var ofs = contentBulletin.length
                contentBulletin.append(liveRoom.bulletin).setSpan(foregroundColorSpan, ofs, contentBulletin.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                binding.tvNotiRoom1.text = contentBulletin
            }else{
                val contentBulletin = SpannableStringBuilder()
                val foregroundColorSpan = ForegroundColorSpan(Color.parseColor("#000000"))
                var ofs = contentBulletin.length
                contentBulletin.append(mContext.getString(StringRes.room_bulletin_default))
                    .setSpan(foregroundColorSpan, ofs, contentBulletin.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                binding.tvNotiRoom1.text = contentBulletin
            }

            binding.tvNotiRoom1.movementMethod = ScrollingMovementMethod()

            binding.rlNotiRoom.setOnClickListener {
                onCloseClick(it)
            }
        }

        // The dialog is shown directly here, and the isShowing check skips show on a dialog that
        // is already visible.
        if (!dialogBulletin!!.isShowing) dialogBulletin?.show()
    }

    private fun onCloseClick(view: View){
        dismissDialog()
    }


    private fun dismissDialog(){
        dialogBulletin?.dismiss()
    }

}
