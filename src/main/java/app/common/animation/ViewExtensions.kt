package app.common.animation

import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment

/** Runs action on each click of the view. */
fun View.click(action: () -> Unit) = setOnClickListener { action() }

fun Fragment.longToast(message: String?) {
    Toast.makeText(requireContext(), message ?: "", Toast.LENGTH_LONG).show()
}

fun Fragment.longToast(resId: Int) = longToast(getString(resId))
