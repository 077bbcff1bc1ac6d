/*
 * Thin wrappers that forward every argument unchanged to the Java helpers; they add nothing but
 * default values. Five of the helpers come in pairs: an extension, and a plain function that takes
 * the receiver as its first parameter. The plain one carries a @JvmName ending in Of, because
 * otherwise both would compile to static methods with the same JVM signature in this file's facade
 * class and the file would not compile.
 */
package app.navigation

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

// Kotlin forms of the Java helpers of this package (DialogFragmentsKt, FragmentTransactionsKt,
// ViewVisibilityKt), as the sign-in screens call them: as extensions, with defaults.

fun Fragment.showDialogFragment(dialogFragment: DialogFragment, tag: String? = null, backstack: Boolean = false) =
    DialogFragmentsKt.showDialogFragment(this, dialogFragment, tag, backstack)

/**
 * Without this name, this function would clash with the extension above, which also compiles to a
 * static showDialogFragment(Fragment, DialogFragment, String, boolean).
 */
@JvmName("showDialogFragmentOf")
fun showDialogFragment(fragment: Fragment, dialogFragment: DialogFragment, tag: String? = null, backstack: Boolean = false) =
    DialogFragmentsKt.showDialogFragment(fragment, dialogFragment, tag, backstack)

fun Fragment.showDialogWithAction(
    title: String? = null, image: Int? = null, action: Pair<String, Int>? = null, cancelable: Boolean? = false,
    actionText: String? = null, positiveAction: (() -> Unit)? = null
) = DialogFragmentsKt.showDialogWithAction(this, title, image, action, cancelable, actionText, positiveAction)

@JvmName("showDialogWithActionOf")
fun showDialogWithAction(
    fragment: Fragment, title: String? = null, image: Int? = null, action: Pair<String, Int>? = null,
    cancelable: Boolean? = false, actionText: String? = null, positiveAction: (() -> Unit)? = null
) = DialogFragmentsKt.showDialogWithAction(fragment, title, image, action, cancelable, actionText, positiveAction)

/**
 * Has no plain twin. From Java, this extension is called as a static method with the fragment as
 * its first argument.
 */
fun Fragment.showOptionDialogWithTwoActions(
    title: String? = null, image: Int? = null, message: Pair<String, Int>? = null, cancelable: Boolean? = false,
    cancelButtonText: String? = null, confirmButtonAction: (() -> Unit)? = null, closeAction: (() -> Unit)? = null
) = DialogFragmentsKt.showOptionDialogWithTwoActions(
    this, title, image, message, cancelable, cancelButtonText, confirmButtonAction, closeAction
)

fun Fragment.showDialogWithTwoActions(
    title: String? = null, image: Int? = null, message: Pair<String, Int>? = null, cancelable: Boolean? = false,
    positiveTitle: String? = null, positiveAction: (() -> Unit)? = null, negativeAction: (() -> Unit)? = null
) = DialogFragmentsKt.showDialogWithTwoActions(
    this, title, image, message, cancelable, positiveTitle, positiveAction, negativeAction
)

/**
 * Only args has a default, null. The container id and fragment go to FragmentTransactionsKt as
 * given.
 */
fun AppCompatActivity.replaceFragmentInActivity(container: Int, fragment: Fragment, args: Bundle? = null) =
    FragmentTransactionsKt.replaceFragmentInActivity(this, container, fragment, args)

fun FragmentActivity.addFragmentInFragment(frg: Fragment, args: Bundle? = null) =
    FragmentTransactionsKt.addFragmentInFragment(this, frg, args)

@JvmName("addFragmentInFragmentOf")
fun addFragmentInFragment(activity: FragmentActivity, frg: Fragment, args: Bundle? = null) =
    FragmentTransactionsKt.addFragmentInFragment(activity, frg, args)

fun FragmentActivity.addFragmentOnceInFragment(frg: Fragment, args: Bundle? = null) =
    FragmentTransactionsKt.addFragmentOnceInFragment(this, frg, args)

@JvmName("addFragmentOnceInFragmentOf")
fun addFragmentOnceInFragment(activity: FragmentActivity, frg: Fragment, args: Bundle? = null) =
    FragmentTransactionsKt.addFragmentOnceInFragment(activity, frg, args)

fun FragmentActivity.addFragmentOnceInActivity(frg: Fragment, args: Bundle? = null) =
    FragmentTransactionsKt.addFragmentOnceInActivity(this, frg, args)

@JvmName("addFragmentOnceInActivityOf")
fun addFragmentOnceInActivity(activity: FragmentActivity, frg: Fragment, args: Bundle? = null) =
    FragmentTransactionsKt.addFragmentOnceInActivity(activity, frg, args)

/**
 * hidden defaults to false rather than null. Both flags are forwarded to ViewVisibilityKt
 * untouched.
 */
fun View.setVisibilityState(state: Boolean, hidden: Boolean? = false) =
    ViewVisibilityKt.setVisibilityState(this, state, hidden)
