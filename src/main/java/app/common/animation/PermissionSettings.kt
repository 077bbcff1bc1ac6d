/*
 * Sends the user to this app's system details page so they can grant a permission there.
 * showSettingsDialog first explains which permission is needed. Its positive button closes the
 * dialog and calls openSetting, and its negative button runs the optional callback. The target
 * package comes from KaraokeSdk.applicationId, so that value must match the installed package.
 */
package app.common.animation

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.res.KaraokeSdk
import app.res.StringRes

object PermissionSettings {

    fun openSetting(context: Context) {
        context.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // A "package" URI with the app id points the details screen at that app.
            data = Uri.fromParts("package", KaraokeSdk.applicationId, null)
        })
    }

    fun showSettingsDialog(context: Context, permission: String, callback: (() -> Unit)? = null) {
        val builder = AlertDialog.Builder(context)
        builder.apply {
            setTitle(context.getString(StringRes.setting_permission))
            // The permission text fills the description string's format placeholder.
            setMessage(
                String.format(
                    context.getString(StringRes.setting_permission_description),
                    permission
                )
            )
            setPositiveButton(context.getString(StringRes.setting_title)) { dialog, which ->
                dialog.cancel()
                openSetting(context)
            }
            // Only this button invokes callback; the settings button and other dismissals don't.
            setNegativeButton(context.getString(StringRes.common_cancel)) { dialog, which ->
                callback?.invoke()
                dialog.cancel()
            }
        }
        builder.show()
    }
}
