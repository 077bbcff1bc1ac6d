/*
 * Dexter listener for several permissions at once that calls the success callback only when every
 * requested permission is granted. Otherwise it opens a settings dialog with the given error
 * message, using the fragment's context. The fragment must be attached when the result arrives,
 * because requireContext throws otherwise.
 */
package app.chatroom.viewmodel

import app.common.animation.PermissionSettings
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

class PermissionCheckListener(private val callbackSuccess : ()->Unit, private val fragment: ChatRoomFragment2, private val errorsMessage : String) : MultiplePermissionsListener {
    override fun onPermissionRationaleShouldBeShown(permission: MutableList<PermissionRequest>?, token: PermissionToken?) {
        // Continues the request without showing a rationale, so the user is prompted straight
        // away. A null token is skipped.
        token?.continuePermissionRequest()
    }

    override fun onPermissionsChecked(multiplePermissionsReport: MultiplePermissionsReport?) {
        // A null report compares unequal to true, so it counts as a denial and leads to the
        // settings dialog.
        val invokeSuccess = multiplePermissionsReport?.areAllPermissionsGranted() == true

        if (invokeSuccess) {
            callbackSuccess()
        } else {
            PermissionSettings.showSettingsDialog(fragment.requireContext(), errorsMessage)
        }
    }
}
