/*
 * Collects a phone number, asks PhoneViewModel to register or log in depending on the session's
 * rememberMe flag, and opens OtpFragment when the matching result arrives. onCreateView builds the
 * binding and view model, then onViewCreated wires listeners before observers, so both rely on the
 * binding already existing. With rememberMe set, the username comes from the "username" query
 * parameter of the data_url argument; otherwise it is the session key. Validation errors, request
 * errors and phone changes switch the error text, field background and suffix visibility, and a
 * layout listener re-applies the suffix state after each relayout.
 */
package accuracy.social

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.sdk.core.R
import app.databinding.CynerixVerifyPhoneLayoutBinding
import app.message.UiMessage
import app.navigation.showDialogFragment
import app.base.BaseFragment
import app.accuracy.OtpFragment
import app.common.session.SessionInfo
import app.privacy.ui.PrivacyTermsDialog
import app.util.applyFontsToViews
import app.util.setDataText
import app.util.hideKeyboard
import app.util.parseQueryParams
import app.util.setOnDebouncedClickListener

class VerifyPhoneFragment : BaseFragment() {

    private lateinit var viewDataBinding: CynerixVerifyPhoneLayoutBinding
    /**
     * Holds the one layout listener currently attached to phoneLayout, so keepSuffixVisibility can
     * detach it before adding a replacement.
     */
    private var suffixLayoutListener: View.OnLayoutChangeListener? = null

    /**
     * Filled by setupViews with the generic error string; the requestError observer shows this
     * instead of the response description whenever it is non-empty.
     */
    var errorMessage: String = ""
    var username: String? = null
    var dataUrl: String? = null

    var clientId: String? = null
    var state: String? = null
    var usernameSocial: String? = null

    override fun refreshViews() {
        setupViews()
    }

    /**
     * Re-applies the given visibility to the suffix view on every layout pass of phoneLayout, so a
     * value set directly is not lost after a relayout. Removing the old listener first means the
     * latest call wins: VISIBLE followed by GONE leaves only the GONE listener.
     */
    private fun keepSuffixVisibility(visibility: Int) {
        suffixLayoutListener?.let { viewDataBinding.phoneLayout.removeOnLayoutChangeListener(it) }
        val listener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            viewDataBinding.phoneLayout.suffixTextView.visibility = visibility
        }
        suffixLayoutListener = listener
        viewDataBinding.phoneLayout.addOnLayoutChangeListener(listener)
    }

    /**
     * Runs from refreshViews, after each Next click and at the end of the validation observer; it
     * does nothing while no activity is attached.
     */
    private fun setupViews() {
        activity?.let {
            applyFontsToViews(viewDataBinding.scrollView, it)
            val content = String.format(getString(R.string.cynerix_term_conditions))
            viewDataBinding.btnTermPolicy.text = Html.fromHtml(content)

            errorMessage = it.getString(R.string.cynerix_unspecific_error)
        }
    }

    private fun bindClickListeners() {
        viewDataBinding.viewLayout.setOnDebouncedClickListener({
            val view = this.view
            if (view != null) {
                hideKeyboard(view, context)
            }
        })

        viewDataBinding.constraint.setOnDebouncedClickListener({
            val view = this.view
            if (view != null) {
                hideKeyboard(view, context)
            }
        })

        // Next is enabled and the clear icon is shown only while the field has text: typing "0"
        // enables both, and deleting back to "" disables them again.
        viewDataBinding.phoneInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val text = s.toString()

                viewDataBinding.imvClearOtp.visibility =
                    if (text.isEmpty()) View.GONE else View.VISIBLE

                if (text.isEmpty()) {
                    viewDataBinding.btnNext.isEnabled = false
                    viewDataBinding.btnNext.setBackgroundResource(R.drawable.shape_rectangle_disable_button)
                } else {
                    viewDataBinding.btnNext.isEnabled = true
                    viewDataBinding.btnNext.setBackgroundResource(R.drawable.shape_rectangle_selected_button)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Arguments must be read before the username branch below uses dataUrl; data_url falls
        // back to "" when absent, so dataUrl is non-null whenever arguments exist.
        arguments?.let {
            dataUrl = it.getString("data_url", "")
            clientId = it.getString("clientId")
            state = it.getString("state")
            usernameSocial = it.getString("usernameSocial")
        }

        viewDataBinding.lnBack.setOnDebouncedClickListener({
            activity?.finish()
        })

        // Clearing the field also resets the error state: suffix hidden and kept hidden, normal
        // background, empty error text.
        viewDataBinding.imvClearOtp.setOnDebouncedClickListener({
            viewDataBinding.phoneInput.setText("")
            viewDataBinding.phoneLayout.suffixTextView.visibility = View.GONE

            // Keep the suffix hidden when the layout is measured again
            keepSuffixVisibility(View.GONE)

            viewDataBinding.phoneLayout.background =
                requireContext().resources.getDrawable(R.drawable.player_profile_shape_parent)
            viewDataBinding.txtPhoneNumberError.text = ""
        })

        // getInstance()!! throws if no session exists. With rememberMe, a data_url ending in
        // "?username=abc" gives "abc", and a null parse result leaves username null.
        if (SessionInfo.getInstance()!!.rememberMe) {
            dataUrl?.let { username = parseQueryParams(it)?.get("username") }
        } else {
            username = SessionInfo.getInstance()!!.sessionKey;
        }

        // rememberMe is checked again at click time rather than reusing the earlier branch; a null
        // username is sent as "".
        viewDataBinding.btnNext.setOnDebouncedClickListener({
            if (SessionInfo.getInstance()!!.rememberMe) {
                viewDataBinding.model?.register(username ?: "")
            } else {
                viewDataBinding.model?.login(username ?: "")
            }
            setupViews()
        })

        viewDataBinding.imvBack.setOnDebouncedClickListener({
            activity?.finish()
        })

        // Opens the terms dialog, passing the privacy text under the CONTENT key.
        viewDataBinding.btnTermPolicy.setOnDebouncedClickListener({
            val bundle = bundleOf("CONTENT" to getString(R.string.privacy_text))
            showDialogFragment(
                this, PrivacyTermsDialog().apply {
                    arguments = bundle
                }, "", false
            )
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding and model are created here because onViewCreated and all observers
        // dereference viewDataBinding.
        viewDataBinding = CynerixVerifyPhoneLayoutBinding.inflate(inflater, parent, false)
        // Scoping the view model to this fragment keeps it, and its LiveData, across configuration
        // changes.
        viewDataBinding.model = ViewModelProviders.of(this).get(PhoneViewModel::class.java)
        viewDataBinding.lifecycleOwner = viewLifecycleOwner
        return viewDataBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are bound first because that step fills dataUrl, clientId, state and
        // usernameSocial, which the registerResult observer later forwards.
        bindClickListeners()
        subscribeUI()
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun subscribeUI() {
        // An error counts only when its message is non-empty; an error shows the suffix, pins it
        // visible, and swaps in the error background.
        viewDataBinding.model?.validationError?.observe(viewLifecycleOwner, Observer {
            val hasError = !it.message.isNullOrEmpty()
            activity?.let { activity ->
                setDataText(it, viewDataBinding.txtPhoneNumberError)
                refreshViews()
            }
            if (hasError) {
                viewDataBinding.phoneLayout.suffixTextView.visibility = View.VISIBLE

                keepSuffixVisibility(View.VISIBLE)
            }
            viewDataBinding.phoneLayout.background = requireContext().resources.getDrawable(
                if (hasError) R.drawable.player_profile_shape_parent_error
                else R.drawable.player_profile_shape_parent
            )
            setupViews()
        })

        // The local errorMessage shadows the field: the field's generic text wins, and the
        // response description is used only when the field is still empty.
        viewDataBinding.model?.requestError?.observe(viewLifecycleOwner, Observer {
            activity?.let { activity ->
                val errorMessage = if (this.errorMessage.isNotEmpty()) {
                    this.errorMessage
                } else {
                    it.description
                }
                Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show()
            }
        })

        // Any non-empty phone posts an empty UiMessage to validationError, which re-runs the
        // validation observer with hasError false and restores the normal background.
        viewDataBinding.model?.phone?.observe(viewLifecycleOwner, Observer {
            if (it.isNotEmpty()) {
                viewDataBinding.model?.validationError?.value = UiMessage("", "")
                viewDataBinding.phoneLayout.suffixTextView.visibility = View.GONE
                keepSuffixVisibility(View.GONE)

                viewDataBinding.phoneLayout.background =
                    requireContext().resources.getDrawable(R.drawable.player_profile_shape_parent)
            }
        })

        // Navigation happens only when dataUrl is non-null; the social arguments read at bind time
        // are passed on to OtpFragment.
        viewDataBinding.model?.registerResult?.observe(viewLifecycleOwner, Observer {
            dataUrl?.let { dataUrlValue ->
                val phone = viewDataBinding.model?.phone?.value

                val transaction: FragmentTransaction?
                val bundle = bundleOf(
                    "dataUrlSocial" to dataUrlValue,
                    "phone" to phone,
                    "clientId" to clientId,
                    "state" to state,
                    "usernameSocial" to usernameSocial
                )
                val fragment = OtpFragment().apply {
                    arguments = bundle
                }

                // The fragment replaces contentFrame and is added to the back stack, so Back
                // returns to this screen.
                transaction = activity?.supportFragmentManager?.beginTransaction()
                transaction?.replace(R.id.contentFrame, fragment)
                transaction?.addToBackStack("EnterOTPFragment")
                transaction?.commit()
            }
        })

        // Login sends only the phone and a fixed socialType of "EMAIL", with no data URL or social
        // fields.
        viewDataBinding.model?.loginResult?.observe(viewLifecycleOwner) {
            val phone = viewDataBinding.model?.phone?.value

            val transaction: FragmentTransaction?
            val bundle = bundleOf(
                "phone" to phone,
                "socialType" to "EMAIL"
            )
            val fragment = OtpFragment().apply {
                arguments = bundle
            }

            transaction = activity?.supportFragmentManager?.beginTransaction()
            transaction?.replace(R.id.contentFrame, fragment)
            transaction?.addToBackStack("EnterOTPFragment")
            transaction?.commit()
        }

        // Unlike requestError, this stream's text is shown as is, with no fallback to the generic
        // message.
        viewDataBinding.model?.errorMessage?.observe(viewLifecycleOwner) { error ->
            activity?.let { activity ->
                Toast.makeText(activity, error, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
