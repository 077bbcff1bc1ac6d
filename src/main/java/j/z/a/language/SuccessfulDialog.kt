/*
 * Shows a full-screen dialog on a transparent background that leads the user into the login
 * screen. Builder carries only the two callbacks into a new dialog and passes none of its other
 * values on. The framework calls onCreateDialog, then onCreateView, which reads the cancelable
 * flag and inflates the binding, then onActivityCreated, which fills in fixed texts and wires the
 * clicks. Tapping the action text or the icon adds LoginFragment, dismisses the dialog and then
 * runs actionOneAction.
 */
package j.z.a.language

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.AppResources
import app.ColorIds
import app.LayoutIds
import app.StringRes
import app.databinding.CynerixDialogSuccessfulBinding
import app.login.ui.LoginFragment
import app.navigation.addFragmentOnceInActivity
import app.navigation.setVisibilityState
import app.util.autoCleared
import app.util.setOnDebouncedClickListener

class SuccessfulDialog : DialogFragment() {

    /**
     * Defaults to false, so back presses and outside taps do not close the dialog unless the
     * arguments set CANCELABLE to true.
     */
    private var cancelable: Boolean = false
    /**
     * Set by Builder.build or assigned directly. When it is null, the clicks only open login and
     * dismiss the dialog.
     */
    var actionOneAction: (() -> Unit)? = null
    var actionClose: (() -> Unit)? = null

    data class Builder(
        private val title: String? = null,
        private val icon: Int? = null,
        private val message: Pair<String?, Int?>? = null,
        private val cancelable: Boolean? = false,
        private val actionOneMessage: String? = null,
        private val actionOneAction: (() -> Unit)? = null,
        private val actionClose: (() -> Unit)? = null
    ) {
        fun build(): SuccessfulDialog {
            val dialog = SuccessfulDialog()
            actionOneAction?.let { dialog.actionOneAction = it }
            actionClose?.let { dialog.actionClose = it }
            return dialog
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // An empty container sized to fill its parent serves as the dialog's initial content.
        val containerLayout = RelativeLayout(activity)
        containerLayout.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        return Dialog(requireActivity()).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(containerLayout)
            // A transparent background combined with a MATCH_PARENT window lets the inflated
            // layout draw its own backdrop across the whole screen.
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window!!.setWindowAnimations(AppResources.dialogAnimation)
        }
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onCreateView, so viewDataBinding is already assigned when setupViews reads
        // it.
        setupViews()
    }

    var viewDataBinding: CynerixDialogSuccessfulBinding by autoCleared()

    private fun setupViews() = with(viewDataBinding) {
        tvDecs.setVisibilityState(true)
        tvDecs.text = context?.getString(StringRes.description)
        tvTitle.setVisibilityState(true)
        tvTitle.text = context?.getString(StringRes.title)

        tvTitle.setVisibilityState(true)
        tvTitle.text = context?.getString(StringRes.title)


            tvAction1.setVisibilityState(true)
        tvAction1.text = context?.getString(StringRes.actionOne)
        // The dialog is dismissed before the callback runs, so actionOneAction fires after
        // LoginFragment has been requested and the dialog is closing.
        tvAction1.setOnDebouncedClickListener({
            activity?.addFragmentOnceInActivity(LoginFragment())
            dismiss()
            actionOneAction?.invoke()
        })
        // The icon repeats the action text's behaviour but uses a plain click listener instead of
        // setOnDebouncedClickListener.
        iconImage.setOnClickListener {
            activity?.addFragmentOnceInActivity(LoginFragment())
            dismiss()
            actionOneAction?.invoke()
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Only the cancelable flag is kept; the other arguments are read but not used.
        arguments?.run {
            getString("TITLE", "")
            getInt("ICON", -1)
            getString("MESSAGE", "")
            cancelable = getBoolean("CANCELABLE", false)
            getString("ACTION_ONE_MESSAGE", "")
            getInt("COLOR_MESSAGE", ColorIds.messageColor)
        }
        // Applied on every view creation, taking the value read from the arguments or false when
        // there are none.
        isCancelable = cancelable
        viewDataBinding = DataBindingUtil.inflate(inflater, LayoutIds.successfulDialog, container, false)
        return viewDataBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
