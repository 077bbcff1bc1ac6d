/*
 * Shows a full-screen language picker with four radio choices, applies the chosen language code to
 * the host activity through setAppLocale and then dismisses itself. Builder packs the title,
 * message, cancel flag and action text into fragment arguments and assigns the callbacks straight
 * to fields. onCreateView reads the arguments back into fields and inflates the binding, and
 * onActivityCreated then calls setupViews. setupViews therefore relies on onCreateView having
 * already set the binding, title and actionOneMessage.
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
import android.widget.RadioButton
import android.widget.RelativeLayout
import androidx.core.os.ConfigurationCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.R
import app.databinding.CynerixDialogChangeLanguageBinding
import app.navigation.setVisibilityState
import app.util.autoCleared
import app.util.setAppLocale
import app.util.setOnDebouncedClickListener

class ChangeLanguageDialog: DialogFragment() {
    /**
     * Assigned in onCreateView, and read by setupViews only after that.
     */
    var viewDataBinding : CynerixDialogChangeLanguageBinding by autoCleared()

    /**
     * An empty title or actionOneMessage hides the matching text view in setupViews.
     */
    var title : String = ""
    var actionOneAction: (() -> Unit)? = null
    var actionClose : (() -> Unit)? = null
    /**
     * Filled from the CANCELABLE argument and copied to isCancelable in onCreateView, so the
     * dialog stays non-cancelable unless the builder passes true.
     */
    private var cancelable  : Boolean = false
    var actionOneMessage  : String = ""

    /**
     * Uses an empty match-parent root, a transparent window background and a full-screen layout
     * with no title bar, so the inflated layout alone decides what is visible.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialogRootView = RelativeLayout(activity)
        dialogRootView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(dialogRootView)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog.window!!.setWindowAnimations(R.style.DialogAnimation)
        return dialog
    }

    /**
     * Any null field is skipped in build(), and onCreateView then falls back to its defaults.
     * message carries the text first and a color value second.
     */
    data class Builder(
        val title : String? = null,
        val icon : Int? = null,
        val message : Pair<String, Int>? = null,
        val cancelable : Boolean? = false,
        val actionOneMessage : String? = null,
        val actionOneAction: (() -> Unit)? = null,
        val actionClose: (() ->Unit)? = null
    ) {
        fun build() : ChangeLanguageDialog {
            val dialog = ChangeLanguageDialog()
            val args = Bundle()

            if (title != null) {
                args.putString("TITLE",title)
            }

            if (icon != null) {
                args.putInt("ICON",icon)
            }

            if (message != null) {
                args.putString("MESSAGE",message.first)
                args.putInt("COLOR_MESSAGE",message.second)
            }

            if (cancelable != null) {
                args.putBoolean("CANCELABLE",cancelable)
            }

            if (actionOneMessage != null) {
                args.putString("ACTION_ONE_MESSAGE",actionOneMessage)
            }

            // Only the values placed in the Bundle travel as arguments; the two callbacks below
            // are set on the instance's fields.
            dialog.arguments = args


            if (actionOneAction != null) {
                dialog.actionOneAction = actionOneAction
            }

            if(actionClose != null) {
                dialog.actionClose = actionClose
            }


            return dialog
        }
    }

    private fun setupViews() {
        val viewDataBinding = viewDataBinding

        // Pre-select the radio button matching the current configuration locale
        val locale = ConfigurationCompat.getLocales(resources.configuration)[0]
        // Only the codes zh, en, lo and vi preselect a button. A device language such as "fr"
        // leaves the group unchecked, so pressing the action applies no locale.
        when(locale.language) {
            "zh" -> this.viewDataBinding.root.findViewById<RadioButton>(R.id.rbChinese)?.isChecked = true
            "en" -> this.viewDataBinding.root.findViewById<RadioButton>(R.id.rbEnglish)?.isChecked = true
            "lo" -> this.viewDataBinding.root.findViewById<RadioButton>(R.id.rbLao)?.isChecked = true
            "vi" -> this.viewDataBinding.root.findViewById<RadioButton>(R.id.rbVNese)?.isChecked = true
        }


        if (!title.isEmpty()) {
            this.viewDataBinding.tvTitle.setVisibilityState(true)
            this.viewDataBinding.tvTitle.text = title
        } else this.viewDataBinding.tvTitle.setVisibilityState(false)


        if (!actionOneMessage.isEmpty()) {
            this.viewDataBinding.tvAction1.setVisibilityState(true)
            this.viewDataBinding.tvAction1.text = actionOneMessage
        } else this.viewDataBinding.tvAction1.setVisibilityState(false)



        // Maps the checked button to its language code, applies it on the activity and dismisses.
        // If no button is checked, or the fragment has no activity, nothing is applied.
        // actionOneAction runs in every case, after any dismiss.
        this.viewDataBinding.tvAction1.setOnDebouncedClickListener({
            val checkedId = viewDataBinding.rgLanguage.checkedRadioButtonId
            when {
                checkedId == R.id.rbChinese -> activity?.let {
                    it.setAppLocale("zh")
                    this@ChangeLanguageDialog.dismiss()
                }
                checkedId == R.id.rbEnglish -> activity?.let {
                    it.setAppLocale("en")
                    this@ChangeLanguageDialog.dismiss()
                }
                checkedId == R.id.rbLao -> activity?.let {
                    it.setAppLocale("lo")
                    this@ChangeLanguageDialog.dismiss()
                }
                checkedId == R.id.rbVNese -> activity?.let {
                    it.setAppLocale("vi")
                    this@ChangeLanguageDialog.dismiss()
                }
            }


            actionOneAction?.invoke()



        })

        // The icon closes the dialog without changing the locale.
        this.viewDataBinding.iconView.setOnClickListener {
            this@ChangeLanguageDialog.dismiss()
        }


    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs here because the binding and the fields read from the arguments are set by this
        // point.
        setupViews()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = arguments
        if (args != null) {
            // A missing key yields an empty title, which setupViews treats as hidden.
            title = args.getString("TITLE")?: ""
            args.getInt("ICON",-1)
            args.getString("MESSAGE","")
            cancelable = args.getBoolean("CANCELABLE",false)
            actionOneMessage = args.getString("ACTION_ONE_MESSAGE","")
            args.getInt("COLOR_MESSAGE",R.color.color_message)
        }

        // Must be applied before the dialog is shown, so the back press and outside taps follow
        // the builder's flag.
        isCancelable = cancelable
        viewDataBinding = DataBindingUtil.inflate(inflater, R.layout.cynerix_dialog_change_language,container,false)

        return viewDataBinding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

}
