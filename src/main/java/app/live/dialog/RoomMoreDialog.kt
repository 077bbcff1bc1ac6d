/*
 * Builds a non-draggable bottom sheet of room actions from an inflated binding when the object is
 * constructed, and shows it at the end of init. Three rows pass their taps to the constructor
 * callbacks. The room-info row calls the shared chat-room listener on KaraokeSdk directly, with
 * the user, room and background id. showDialog can be called again later to reshow the same sheet
 * instance.
 */
package app.live.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import app.model.LiveRoom
import app.model.User
import app.res.KaraokeSdk
import app.res.StyleRes
import app.ui.binding.DialogMoreActionBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

class RoomMoreDialog(
    mContext: Context,
    var user: User,
    var liveRoom: LiveRoom,
    var backgroundId: String,
    private var onRlGiaToc: () -> Unit,
    private var onRlZoOutRoom: () -> Unit,
    private var onRlShareRoom: () -> Unit,
) {
    var dialogMoreAction: BottomSheetDialog? = null
    var binding: DialogMoreActionBinding =
        DialogMoreActionBinding.inflate(LayoutInflater.from(mContext))


    init {
        if (dialogMoreAction == null) {
            dialogMoreAction = BottomSheetDialog(mContext, StyleRes.BottomSheetDialog)
            dialogMoreAction?.behavior?.apply {
                // With dragging off, the sheet cannot be swiped down to close.
                this.setDraggable(false)
            }
            // Keep the content behind the sheet undimmed
            dialogMoreAction?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

            dialogMoreAction?.setContentView(binding.root)

            // The rlGiaToc row appears only when the room has a non-null family.
            if (liveRoom.family != null) {
                binding.rlGiaToc.visibility = View.VISIBLE
            } else {
                binding.rlGiaToc.visibility = View.GONE
            }
            binding.rlGiaToc.setOnClickListener {
                onRlGiaToc.invoke()
            }
            binding.rlShareRoom.setOnClickListener {
                onRlShareRoom.invoke()
            }
            binding.rlZoOutRoom.setOnClickListener {
                onRlZoOutRoom.invoke()
            }
            // This row needs no constructor callback because both calls go through the static
            // listener, first opening room info and then calling onHide with the same room and
            // true.
            binding.rlInfoRoom2.setOnClickListener {
                KaraokeSdk.karaokeSDKChatRoomListener.openRoomInfo(user, liveRoom, backgroundId)
                KaraokeSdk.karaokeSDKChatRoomListener.onHide(liveRoom, true)
            }

        }
        // This runs after every listener is set, so the sheet never appears with rows that do
        // nothing.
        showDialog()
    }

    fun showDialog() {
        // The isShowing check stops show from being called again while the sheet is already
        // visible.
        if (!dialogMoreAction!!.isShowing) {
            dialogMoreAction?.show()
        }
    }
}
