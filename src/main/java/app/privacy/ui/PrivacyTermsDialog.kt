/*
 * Shows a full-screen privacy and terms dialog filled from string resources, where an optional
 * "CONTENT" argument can replace the description. onCreateDialog builds a title-less, transparent,
 * full-screen window. onCreateView inflates the data-binding layout into viewDataBinding.
 * onViewCreated then calls setupViews, which depends on that binding already being set. Because
 * isCancelable is false, closing is left to the back-key listener, the action button and the icon.
 */
package app.privacy.ui

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import com.velverio.uniid.R
import app.databinding.CynerixDialogFragmentPrivaceAndTermsBinding
import app.util.autoCleared
import androidx.fragment.app.DialogFragment

class PrivacyTermsDialog: DialogFragment() {
    var viewDataBinding by autoCleared<CynerixDialogFragmentPrivaceAndTermsBinding>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val rlContainer = RelativeLayout(requireContext())
        rlContainer.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(rlContainer)
        // A transparent window background keeps the default dialog frame from showing around the
        // inflated layout.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // This runs after setContentView so the window is stretched to fill the screen in both
        // directions.
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog.window!!.setWindowAnimations(R.style.dialog_animation_style)
        // Back key release closes the dialog
        dialog.setOnKeyListener() { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // The key-down event and all other keys return false and pass on to default
                // handling, so each back press dismisses only once.
                if (event.action == KeyEvent.ACTION_UP) {
                    dismiss()
                    return@setOnKeyListener true
                }
            }
            false
        }
        return dialog
    }

    fun setupViews(){
        viewDataBinding.let { binding ->
            binding.tvTitle.text = Html.fromHtml(getString(R.string.cynerix_privacy_and_terms_title).format())
            // A missing or empty argument, such as "", falls back to the default description;
            // "Hello" would be shown as is.
            binding.tvDescription.text = arguments?.getString("CONTENT").takeUnless { it.isNullOrEmpty() } ?: getString(R.string.privacy_and_terms_description)
            binding.tvAction1.text = getString(R.string.privacy_and_terms_action)
            binding.tvAction1.setOnClickListener { dismiss() }
            binding.iconImage.setOnClickListener { dismiss() }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        getArguments()?.let { args ->
            var content = args.getString("CONTENT", "")
        }
        // With cancel turned off, the key listener in onCreateDialog is what lets the back key
        // close the dialog.
        isCancelable = false
        viewDataBinding = DataBindingUtil.inflate(inflater, R.layout.cynerix_dialog_fragment_privace_and_terms, container, false)
        return viewDataBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }


}
