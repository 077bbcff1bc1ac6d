/*
 * Shows or hides the soft keyboard for a Context through the input method service. Showing forces
 * input onto the Activity's focused view and otherwise falls back to a forced toggle. Hiding uses
 * the focused view's window token, and returns without doing anything for contexts that the type
 * check rejects.
 */
@file:JvmName("KeyboardUtils")

package app.navigation

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

fun Context.toggleKeyboard(show: Boolean) {
    val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    if (show) {
        val focused = (this as? Activity)?.currentFocus
        if (focused != null) {
            inputManager.showSoftInput(focused, InputMethodManager.SHOW_FORCED)
        } else {
            // Also reached for non-Activity contexts, since they give no focused view.
            inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        }
    } else {
        var view: View? = null

        when (val target: Any = this) {
            is Activity -> {
                view = target.currentFocus
            }
            is Fragment -> {
                view = target.activity?.currentFocus
            }
            else -> return
        }

        inputManager.hideSoftInputFromWindow(view?.windowToken, 0)
    }
}
