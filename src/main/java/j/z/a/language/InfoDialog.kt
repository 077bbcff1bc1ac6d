package j.z.a.language

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * The one-button information dialog of the sign-in screens (app.navigation.showDialogWithAction):
 * a title, an optional icon, a message, and a button that runs its action and closes. A null
 * title, message or button text leaves that part out.
 */
class InfoDialog : DialogFragment() {
    var positiveAction: (() -> Unit)? = null

    data class InfoDialogBuilder(
        val title: String? = null,
        val image: Int? = null,
        val message: Pair<String, Int>? = null,
        val cancelable: Boolean? = false,
        val positiveTitle: String? = null,
        val positiveAction: (() -> Unit)? = null
    ) {
        fun build(): InfoDialog {
            val dialog = InfoDialog()
            dialog.arguments = Bundle().apply {
                putString("TITLE", title)
                image?.let { putInt("ICON", it) }
                putString("MESSAGE", message?.first)
                putString("ACTION_ONE_MESSAGE", positiveTitle)
                putBoolean("CANCELABLE", cancelable == true)
            }
            dialog.positiveAction = positiveAction
            return dialog
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        isCancelable = args.getBoolean("CANCELABLE", false)
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(args.getString("TITLE"))
            .setMessage(args.getString("MESSAGE"))
        if (args.containsKey("ICON")) builder.setIcon(args.getInt("ICON"))
        args.getString("ACTION_ONE_MESSAGE")?.let { text ->
            builder.setPositiveButton(text) { _, _ -> positiveAction?.invoke() }
        }
        return builder.create()
    }
}
