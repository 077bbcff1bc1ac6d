/*
 * Shows long toasts. The tester check reads the saved role from the app component on every call,
 * so a change of role takes effect on the next message.
 */
package app.common.animation

import android.content.Context
import android.widget.Toast
import app.constants.UserRoles
import app.di.AppComponentHolder

/**
 * Short messages on screen; toastRoleTester shows its message to testers only.
 */
object DisplayUtils {
    fun displayMessage(context: Context, message: String?) {
        Toast.makeText(context, message ?: "", Toast.LENGTH_LONG).show()
    }

    fun toastRoleTester(context: Context, message: String?) {
        if (AppComponentHolder.appComponent.spUtils.roleUser == UserRoles.TESTER) {
            displayMessage(context, message)
        }
    }
}
