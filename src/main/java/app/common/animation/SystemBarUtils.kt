/*
 * Reads system bar heights from the platform's own dimen resources by name, and opens or closes
 * the soft keyboard for a view through InputMethodManager.
 */
package app.common.animation

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Heights of the system bars and the soft keyboard.
 */
object SystemBarUtils {
    private fun dimen(activity: Context, name: String): Int {
        val id = activity.resources.getIdentifier(name, "dimen", "android")
        // getIdentifier returns 0 for an unknown name, so an absent platform dimen gives a height
        // of 0 instead of throwing.
        return if (id > 0) activity.resources.getDimensionPixelSize(id) else 0
    }

    fun getNavBarHeight(activity: Activity): Int = dimen(activity, "navigation_bar_height")

    fun getStatusBarHeight(activity: Context): Int = dimen(activity, "status_bar_height")

    fun showSoftInput(view: View) {
        // Focus comes first because the keyboard is shown only for a focused view.
        view.requestFocus()
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    fun hideSoftInput(view: View) {
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }
}
