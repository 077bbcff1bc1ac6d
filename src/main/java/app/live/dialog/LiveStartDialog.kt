/*
 * Shows a countdown dialog before going live. It cannot be closed by touching outside or by any
 * key, and it only lets the user start once a headset is plugged in. While it is open, callers
 * update the countdown and the headset hint through the two setters.
 */
package app.live.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import app.common.animation.headsetUtils
import app.model.LiveRoom
import app.res.ColorRes
import app.ui.binding.ShowtimeDialogBinding

class LiveStartDialog(
    var mContext: Context,
    var liveRoom: LiveRoom,
    var onStartLive: () -> Unit,
    var onRemoveSong: () -> Unit,
) : Dialog(mContext) {

    var binding = ShowtimeDialogBinding.inflate(LayoutInflater.from(mContext))

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCanceledOnTouchOutside(false)
        // Returning true consumes every key event, including back, so only the buttons close the
        // dialog.
        setOnKeyListener { _, _, _ -> true }
        window!!.setBackgroundDrawableResource(ColorRes.transparent)
        setContentView(binding.root)

        binding.tvCountDown.text = "00:10"

        if (headsetUtils.isHeadsetPlug(mContext)) {
            binding.tvRecommendHeadphone.visibility = View.GONE
        } else {
            binding.tvRecommendHeadphone.visibility = View.VISIBLE
        }

        // Without a headset the tap does nothing and the dialog stays open.
        binding.yesButton.setOnClickListener {
            if (headsetUtils.isHeadsetPlug(mContext)) {
                onStartLive()
                dismiss()
            }
        }

        binding.noButton.setOnClickListener {
            onRemoveSong()
            dismiss()
        }

        show()
    }

    fun hideTexHeadset() {
        binding.tvRecommendHeadphone.visibility = View.GONE
    }

    fun setTextCountDown(count: Int) {
        // Pads with a literal zero, so count 7 shows 00:07.
        binding.tvCountDown.text = "00:0$count"
    }
}
