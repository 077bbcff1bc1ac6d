/*
 * Runs a sign-up form bound to RegisterViewModel through RegisterFormBinding, keeping each input
 * layout's "required" suffix, background and valid-icon in step with the view model's value and
 * error LiveData, and enabling the sign-up button only while all four edits hold text.
 * onCreateView must run first, because it inflates the binding and attaches the view model.
 * onViewCreated then wires click handlers, LiveData observers and text watchers, in that order.
 * Error suffixes are kept shown or hidden by one layout-change listener per layout, held in
 * suffixListeners. A successful registration result is packed into a bundle for an OtpFragment
 * that is then added.
 */
package app.register.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.R
import app.base.BaseFragment
import app.common.session.SessionInfo
import app.databinding.RegisterFormBinding
import app.message.UiMessage
import app.navigation.toggleKeyboard
import app.navigation.addFragmentOnceInFragment
import app.navigation.showDialogFragment
import app.phone.verify.OtpFragment
import app.privacy.ui.PrivacyTermsDialog
import app.util.applyFontsToViews
import app.util.hideKeyboard
import app.util.isValidPassword
import app.util.setOnDebouncedClickListener
import app.util.setDataText
import com.google.android.material.textfield.TextInputLayout

class SignUpFragment : BaseFragment() {
    /**
     * Holds the last password error whose error and message were both non-empty, as stored by the
     * passwordError observer. The password end-icon handler shows it again, or drops it once
     * isValidPassword accepts the current password.
     */
    private var passwordError: UiMessage? = null
    /**
     * Holds the last confirm-password error that had both error and message set. The confirm
     * end-icon handler shows it again, or drops it once passwordsMatch returns true.
     */
    private var confirmPasswordError: UiMessage? = null
    /**
     * Stays "" until resetHints runs with an attached activity. The serverError toast uses it
     * whenever the posted message is null or empty.
     */
    var fallbackErrorMessage = ""
        private set
    /**
     * Assigned in onCreateView; any use before that throws UninitializedPropertyAccessException.
     */
    private lateinit var viewDataBinding: RegisterFormBinding
    /**
     * Keyed by layout view, so each layout has at most one suffix-visibility listener registered
     * through replaceSuffixListener.
     */
    private val suffixListeners = HashMap<View, View.OnLayoutChangeListener>()

    private fun replaceSuffixListener(layout: View, listener: View.OnLayoutChangeListener) {
        // put returns the listener previously stored for this layout, and that listener is
        // detached before the new one is added. For example, updateSuffixState(true, layout)
        // followed by clearErrorIfFilled(true, layout, …) leaves only the listener that forces
        // GONE.
        suffixListeners.put(layout, listener)?.let { layout.removeOnLayoutChangeListener(it) }
        layout.addOnLayoutChangeListener(listener)
    }

    /**
     * An empty confirmation never matches, even against an empty password: ("", "") gives false
     * and ("abc", "abc") gives true.
     */
    private fun passwordsMatch(password: String, confirmPassword: String): Boolean {
        if (confirmPassword.isEmpty()) return false
        return password == confirmPassword
    }

    /**
     * Called once from setupClickListeners, and only for the password and confirm-password
     * layouts; the phone and name layouts keep their default suffix layout.
     */
    private fun configureSuffixView(layoutPassword: TextInputLayout) {


        // Throws if the layout has no view with id textinput_suffix_text. The view is given full height and
        // centred gravity.
        val hintView: AppCompatTextView = layoutPassword.findViewById<AppCompatTextView>(com.google.android.material.R.id.textinput_suffix_text)!!
        hintView.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        hintView.gravity = Gravity.CENTER
    }

    /**
     * Runs on every change of a field value. Non-empty text clears that field's error display;
     * empty text changes nothing, so an error already shown stays visible.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun clearErrorIfFilled(hasText: Boolean, layout: TextInputLayout, error: MutableLiveData<UiMessage>) {
        if (hasText) {
            // setValue notifies active observers at once. That runs the matching error observer
            // with an empty error, which takes updateSuffixState's non-error branch. The password
            // and confirm observers do not store this message, because both of its strings are
            // empty.
            error.value = UiMessage("", "")
            layout.background = requireContext().resources.getDrawable(R.drawable.bg_input_normal)
            layout.suffixTextView.setVisibility(View.GONE)
            // Replaces any VISIBLE-forcing listener installed by updateSuffixState or the
            // show*Hint methods, so a later re-layout cannot bring the suffix back.
            replaceSuffixListener(layout, object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View, left: Int, top: Int,
                    right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int,
                    oldRight: Int, oldBottom: Int
                ) {
                    layout.suffixTextView.setVisibility(View.GONE)
                }
            })

        }

    }

    /**
     * Each watcher recomputes the button state from its own text and the other three edits. Any
     * empty field disables the button, and enabling it takes all four non-empty. Content is not
     * validated here: name "a", password "x", confirm "y" and phone "5" still enable it.
     */
    private fun bindTextWatchers() {
        viewDataBinding.edtPhoneNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The valid icon is shown when either isGmailValid or isPhoneValidSilently returns
                // true. setCompoundDrawables with four nulls removes it.
                if (viewDataBinding.viewModel!!.isGmailValid() || viewDataBinding.viewModel!!.isPhoneValidSilently()) {
                    // The context check keeps requireContext from throwing when a text change
                    // arrives while the fragment is detached.
                    if (context != null) viewDataBinding.edtPhoneNumber
                        .setCompoundDrawablesWithIntrinsicBounds(
                            null, null, requireContext().resources.getDrawable(R.drawable.ic_input_valid), null
                        )

                } else viewDataBinding.edtPhoneNumber
                    .setCompoundDrawables(null, null, null, null)
                // Set on every edit from the presence of "@" alone, whatever the validity: "a@b"
                // gives true and "0123" gives false.
                SessionInfo.instance!!.verified = viewDataBinding.edtPhoneNumber.text!!.contains("@")
                // Besides disabling the button, an empty phone field hides its error text and
                // resets its suffix and background.
                if (s.toString().isEmpty()) {
                    viewDataBinding.btnSignUp.setBackgroundResource(R.drawable.bg_button_disabled)
                    viewDataBinding.btnSignUp.isEnabled = false
                    viewDataBinding.txtPhoneNumberError.visibility = View.GONE
                    viewDataBinding.layoutPhoneNumber.suffixText = ""
                    viewDataBinding.layoutPhoneNumber.setBackgroundResource(R.drawable.bg_input_normal)
                } else if (!viewDataBinding.edtName.text.isNullOrEmpty()
                    && !viewDataBinding.edtPassword.text.isNullOrEmpty() && !viewDataBinding.edtConfirmPassword.text.isNullOrEmpty()
                ) {
                    viewDataBinding.btnSignUp.setBackgroundResource(R.drawable.bg_button_enabled)
                    viewDataBinding.btnSignUp.isEnabled = true
                }
            }
        })


        viewDataBinding.edtName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            @SuppressLint("UseCompatLoadingForDrawables")
            override fun afterTextChanged(s: Editable?) {
                // Mirrors the phone watcher, but uses isUsernameValidSilently and leaves
                // SessionInfo alone.
                if(viewDataBinding.viewModel!!.isUsernameValidSilently()){
                    if(context!=null)viewDataBinding.edtName.setCompoundDrawablesWithIntrinsicBounds(
                        null, null, requireContext().resources.getDrawable(R.drawable.ic_input_valid), null
                    )
                }else{
                    viewDataBinding.edtName.setCompoundDrawables(null, null, null, null)

                }

                // An empty name likewise hides txtNameError and resets the name layout's suffix
                // and background.
                if (s.toString().isEmpty()) {
                    viewDataBinding.btnSignUp.setBackgroundResource(R.drawable.bg_button_disabled)
                    viewDataBinding.btnSignUp.isEnabled = false
                    viewDataBinding.txtNameError.visibility = View.GONE
                    viewDataBinding.layouUsertName.suffixText = ""
                    viewDataBinding.layouUsertName.setBackgroundResource(R.drawable.bg_input_normal)
                } else if (!viewDataBinding.edtPhoneNumber.text.isNullOrEmpty()
                    && !viewDataBinding.edtPassword.text.isNullOrEmpty()
                    && !viewDataBinding.edtConfirmPassword.text.isNullOrEmpty()
                ) {
                    viewDataBinding.btnSignUp.setBackgroundResource(R.drawable.bg_button_enabled)
                    viewDataBinding.btnSignUp.isEnabled = true
                }
            }
        })

        viewDataBinding.edtPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // The password watchers only toggle the button. Their error display comes from the
            // passwordError and confirmError observers in subscribeUI.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isEmpty()) {
                    viewDataBinding.btnSignUp.setBackgroundResource(R.drawable.bg_button_disabled)
                    viewDataBinding.btnSignUp.isEnabled = false
                } else if (!viewDataBinding.edtPhoneNumber.text.isNullOrEmpty()
                    && !viewDataBinding.edtName.text.isNullOrEmpty()
                    && !viewDataBinding.edtConfirmPassword.text.isNullOrEmpty()
                ) {
                    viewDataBinding.btnSignUp.setBackgroundResource(R.drawable.bg_button_enabled)
                    viewDataBinding.btnSignUp.isEnabled = true
                }
            }
        })
        viewDataBinding.edtConfirmPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isEmpty()) {
                    viewDataBinding.btnSignUp.setBackgroundResource(R.drawable.bg_button_disabled)
                    viewDataBinding.btnSignUp.isEnabled = false
                } else if (!viewDataBinding.edtPhoneNumber.text.isNullOrEmpty()
                    && !viewDataBinding.edtName.text.isNullOrEmpty()
                    && !viewDataBinding.edtPassword.text.isNullOrEmpty()
                ) {
                    viewDataBinding.btnSignUp.setBackgroundResource(R.drawable.bg_button_enabled)
                    viewDataBinding.btnSignUp.isEnabled = true
                }
            }
        })
    }

    /**
     * Called by each *Error observer, with whether the error string is non-empty. In the error
     * branch it shows the requiredField suffix and the error background. In the other branch it
     * hides and empties the suffix and restores the normal background.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun updateSuffixState(error: Boolean, layout: TextInputLayout) {
        // Runs first so resetHints normalises every non-empty suffix. The suffix text set below
        // for this layout then takes effect after that pass.
        refreshViews()
        if (error) {
            // Only the phone and name edits carry the valid icon, so only they are cleared. The
            // password layouts pass by this step.
            if (layout == viewDataBinding.layoutPhoneNumber) viewDataBinding.edtPhoneNumber
                .setCompoundDrawables(null, null, null, null)
            else if (layout == viewDataBinding.layouUsertName) viewDataBinding.edtName
                .setCompoundDrawables(null, null, null, null)
            layout.suffixTextView.visibility = View.VISIBLE
            // Keeps the suffix visible through later layout passes until clearErrorIfFilled
            // replaces this listener.
            replaceSuffixListener(layout, object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View, left: Int, top: Int,
                    right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int,
                    oldRight: Int, oldBottom: Int
                ) {
                    layout.suffixTextView.setVisibility(View.VISIBLE)
                }
            })
            layout.suffixText = getString(R.string.requiredField)
            layout.background = requireContext().resources.getDrawable(R.drawable.bg_input_error)
        } else {
            layout.suffixTextView.visibility = View.GONE
            layout.suffixText = ""
            layout.background = requireContext().resources.getDrawable(R.drawable.bg_input_normal)
        }
    }

    /**
     * Does nothing while no activity is attached. A suffix is only rewritten when it already holds
     * text, so a layout with suffix "" stays empty, while one showing any text is reset to the
     * requiredField string.
     */
    private fun resetHints() {
        activity?.let { mActivity ->
            viewDataBinding.scrollView.applyFontsToViews(mActivity)
            fallbackErrorMessage = mActivity.getString(R.string.cynerix_unspecific_error)
            val termsText = String.format(getString(R.string.cynerix_term_conditions))
            // The resource is rendered as HTML, so markup in it shows as formatting on the button.
            viewDataBinding.btnTermPolicy.text = Html.fromHtml(termsText)
            if (!viewDataBinding.layoutPassword.suffixText.isNullOrEmpty())
                viewDataBinding.layoutPassword.suffixText = getString(R.string.requiredField)
            if (!viewDataBinding.layoutPhoneNumber.suffixText.isNullOrEmpty())
                viewDataBinding.layoutPhoneNumber.suffixText = getString(R.string.requiredField)
            if (!viewDataBinding.layouUsertName.suffixText.isNullOrEmpty())
                viewDataBinding.layouUsertName.suffixText = getString(R.string.requiredField)
            if (!viewDataBinding.layoutPassword.suffixText.isNullOrEmpty())
                viewDataBinding.layoutPassword.suffixText = getString(R.string.requiredField)
            if (!viewDataBinding.layoutConfirmPassword.suffixText.isNullOrEmpty())
                viewDataBinding.layoutConfirmPassword.suffixText = getString(R.string.requiredField)
        }
    }

    /**
     * The BaseFragment hook; here it only reruns resetHints. It is called from updateSuffixState
     * and after each sign-up click.
     */
    override fun refreshViews() {
        resetHints()
    }


    /**
     * Besides the click handlers, this applies suffix layout to both password fields and the
     * end-icon toggles. It must run after onCreateView, because every line reads viewDataBinding.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun setupClickListeners() {

        // view is null once the view is destroyed; the let keeps hideKeyboard from running then.
        viewDataBinding.layoutView.setOnDebouncedClickListener {
            view?.let { mView ->
                hideKeyboard(mView, context)
            }
        }

        configureSuffixView(viewDataBinding.layoutPassword)
        configureSuffixView(viewDataBinding.layoutConfirmPassword)

        // register only starts the request. Its outcome arrives through the navigateEvent,
        // serverError and errorMessage observers.
        viewDataBinding.btnSignUp.setOnDebouncedClickListener {
            viewDataBinding.viewModel?.register()
            refreshViews()
        }


        viewDataBinding.lnBack.setOnDebouncedClickListener {
            activity?.onBackPressed()
        }
        val termsText = String.format(getString(R.string.cynerix_term_conditions))
        viewDataBinding.btnTermPolicy.text = Html.fromHtml(termsText)
        // Opens PrivacyTermsDialog with the agreement text passed under the "CONTENT" argument
        // key.
        viewDataBinding.btnTermPolicy.setOnDebouncedClickListener {
            val bundle = bundleOf("CONTENT" to getString(R.string.agreementText))
            val termsDialog = PrivacyTermsDialog()
            termsDialog.arguments = bundle
            showDialogFragment(this, termsDialog, "", false)
        }
        // Toggle password visibility while keeping the cursor position
        viewDataBinding.layoutPassword.setEndIconOnClickListener { v ->

            val selectionEnd = viewDataBinding.layoutPassword.editText?.selectionEnd ?: 0
            // The selection end is read before the transformation method is swapped and restored
            // afterwards. Without that step the cursor does not keep its place when the password
            // is shown or hidden.
            if (viewDataBinding.layoutPassword.editText?.transformationMethod is PasswordTransformationMethod) {
                viewDataBinding.layoutPassword.editText?.transformationMethod = null
            } else {
                viewDataBinding.layoutPassword.editText?.transformationMethod =
                    PasswordTransformationMethod.getInstance()
            }
            viewDataBinding.layoutPassword.editText?.setSelection(selectionEnd)
            // The local copy keeps the stored error usable after the field is cleared. When the
            // password still fails isValidPassword, every toggle shows the error text, the
            // required suffix and the error background again.
            val pError = passwordError
            if (pError != null) {
                if (isValidPassword(viewDataBinding.viewModel?.password?.value.toString())) {
                    passwordError = null
                }

                if (passwordError != null) {
                    setDataText(pError, viewDataBinding.txtPasswordError)
                    showPasswordHint()
                    resetHints()
                }
            }
        }
        // Same toggle for the confirm field. Here the stored error is dropped once passwordsMatch
        // accepts the password and confirmation values.
        viewDataBinding.layoutConfirmPassword.setEndIconOnClickListener { v ->
            val selectionEnd = viewDataBinding.layoutConfirmPassword.editText?.selectionEnd ?: 0
            if (viewDataBinding.layoutConfirmPassword.editText?.transformationMethod is PasswordTransformationMethod) {
                viewDataBinding.layoutConfirmPassword.editText?.transformationMethod = null
            } else {
                viewDataBinding.layoutConfirmPassword.editText?.transformationMethod =
                    PasswordTransformationMethod.getInstance()
            }
            viewDataBinding.layoutConfirmPassword.editText?.setSelection(selectionEnd)

            val cpError = confirmPasswordError
            if (cpError != null) {
                if (passwordsMatch(
                        viewDataBinding.viewModel?.password?.value.toString(),
                        viewDataBinding.viewModel?.confirmPassword?.value.toString()
                    )
                ) {
                    confirmPasswordError = null
                }
                if (confirmPasswordError != null) {
                    setDataText(cpError, viewDataBinding.txtConfirmPasswordError)
                    showConfirmPasswordHint()
                    resetHints()
                }
            }
        }


    }

    /**
     * Does the same as updateSuffixState's error branch for the confirm layout, but without
     * refreshViews or icon clearing. That is why the end-icon handler calls resetHints after it.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun showConfirmPasswordHint() {


        viewDataBinding.layoutConfirmPassword.suffixTextView.visibility = View.VISIBLE
        replaceSuffixListener(viewDataBinding.layoutConfirmPassword, object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View, left: Int, top: Int,
                right: Int, bottom: Int,
                oldLeft: Int, oldTop: Int,
                oldRight: Int, oldBottom: Int
            ) {
                viewDataBinding.layoutConfirmPassword.suffixTextView.setVisibility(View.VISIBLE)
            }
        })
        viewDataBinding.layoutConfirmPassword.suffixText =
            getString(R.string.requiredField)
        viewDataBinding.layoutConfirmPassword.background =
            requireContext().resources.getDrawable(R.drawable.bg_input_error)

    }



    /**
     * Password counterpart of showConfirmPasswordHint: it shows the suffix, installs the VISIBLE
     * listener, sets the requiredField text and applies the error background.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun showPasswordHint() {


        viewDataBinding.layoutPassword.suffixTextView.visibility = View.VISIBLE
        replaceSuffixListener(viewDataBinding.layoutPassword, object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View, left: Int, top: Int,
                right: Int, bottom: Int,
                oldLeft: Int, oldTop: Int,
                oldRight: Int, oldBottom: Int
            ) {
                viewDataBinding.layoutPassword.suffixTextView.setVisibility(View.VISIBLE)
            }
        })
        viewDataBinding.layoutPassword.suffixText =
            getString(R.string.requiredField)
        viewDataBinding.layoutPassword.background =
            requireContext().resources.getDrawable(R.drawable.bg_input_error)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        viewDataBinding =
            RegisterFormBinding.inflate(inflater, container, false)
        // ViewModelProviders.of(this) scopes the view model to the fragment, so it outlives a
        // recreated view. setLifecycleOwner lets binding expressions follow LiveData while the
        // view lives.
        viewDataBinding.viewModel = ViewModelProviders.of(this).get(RegisterViewModel::class.java)
        viewDataBinding.setLifecycleOwner(viewLifecycleOwner)
        return viewDataBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Empties the map so a recreated view starts without entries. The view model and its
        // values are kept.
        suffixListeners.clear()

    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onStart() {
        super.onStart()
        // When SessionInfo has otpSent set, both the phone and name edits get the valid icon. The
        // flag is then reset, so only the first onStart after it is set does this.
        if (SessionInfo.instance!!.otpSent) {
            viewDataBinding.edtPhoneNumber
                .setCompoundDrawablesWithIntrinsicBounds(
                    null, null, requireContext().resources.getDrawable(R.drawable.ic_input_valid), null
                )
            viewDataBinding.edtName
                .setCompoundDrawablesWithIntrinsicBounds(
                    null, null, requireContext().resources.getDrawable(R.drawable.ic_input_valid), null
                )
            SessionInfo.instance!!.otpSent = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observers are attached before the text watchers. A value the LiveData already holds
        // is delivered once the view lifecycle starts.
        setupClickListeners()
        subscribeUI()
        bindTextWatchers()
    }

    /**
     * Pairs each field's value LiveData with its error LiveData. For example, when username
     * becomes "a", clearErrorIfFilled posts UiMessage("", "") to usernameError. Its observer then
     * clears txtNameError and calls updateSuffixState(false, …), which hides the suffix.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    fun subscribeUI() {
        val viewModel = viewDataBinding.viewModel!!
        viewDataBinding.viewModel?.serverError?.observe(viewLifecycleOwner, object : Observer<UiMessage?> {
            override fun onChanged(error: UiMessage?) {
                activity?.let {
                    Toast.makeText(
                        it,
                        error?.message.takeUnless { it.isNullOrEmpty() } ?: fallbackErrorMessage,
                        Toast.LENGTH_SHORT
                    ).show()
                }

            }
        })


        viewModel.navigateEvent.observe(viewLifecycleOwner, object : Observer<Unit?> {

            override fun onChanged(event: Unit?) {

                // The event carries nothing useful; the outcome is read from registerResult at the
                // moment the event fires.
                val navData = viewModel.registerResult

                // 100 marks a successful registration response
                if (navData.value?.status == 100) {
                    // A success status without registerPhonesData neither navigates nor shows a
                    // toast.
                    if (navData.value?.registerPhonesData != null) {

                        val navigationArgs = Bundle()
                        navigationArgs.putString(
                            "phoneNumberOrEmail", viewModel.phone.value
                        )
                        navigationArgs.putBoolean(
                            "savePassword",
                            viewDataBinding.cbSavePassword.isChecked
                        )
                        navigationArgs.putParcelable(
                            "RegisterPhonesRespond", viewModel.registerResult.value
                        )
                        navigationArgs.putParcelable(
                            "RegisterPhonesRequest", viewModel.registerRequest
                        )

                        // The !! throws if registerRequest is null. The session key is the
                        // request's username, set before the OTP fragment is added.
                        SessionInfo.instance!!.sessionKey = viewModel.registerRequest!!.username

                        val otpFragment = OtpFragment()
                        otpFragment.arguments = navigationArgs
                        activity?.let {
                            addFragmentOnceInFragment(
                                it, otpFragment, otpFragment.arguments
                            )
                        }
                    }
                } else {
                    // Any status other than 100 shows the result's error text as a toast.
                    activity?.let {
                        Toast.makeText(
                            it,
                            navData.value?.error,
                            Toast.LENGTH_SHORT
                        ).show()
                    }


                }
            }
        })
        viewModel.phoneError.observe(viewLifecycleOwner, object : Observer<UiMessage> {
            override fun onChanged(uiState: UiMessage) {
                // When the message's error is null, hasText is null and updateSuffixState is
                // skipped; only the text view is updated.
                val hasText = uiState.error?.isNotEmpty()
                if (activity != null) {
                    setDataText(uiState, viewDataBinding.txtPhoneNumberError)
                }
                if (hasText != null) updateSuffixState(hasText, viewDataBinding.layoutPhoneNumber)

            }
        })
        viewModel.phone.observe(viewLifecycleOwner, object : Observer<String> {
            override fun onChanged(uiState: String) {
                val hasText = uiState.length > 0
                // Each value observer hands its own error LiveData to clearErrorIfFilled, so
                // clearing one field never touches another field's error.
                clearErrorIfFilled(hasText, viewDataBinding.layoutPhoneNumber, viewModel.phoneError)
            }
        })
        viewModel.passwordError.observe(viewLifecycleOwner, object : Observer<UiMessage> {
            override fun onChanged(uiState: UiMessage) {
                if (uiState.error?.isNotEmpty() == true && uiState.message?.isNotEmpty() == true) {
                    // Only a message with both error and message set is kept. The empty
                    // UiMessage("", "") posted by clearErrorIfFilled therefore never replaces a stored
                    // error.
                    passwordError = uiState
                }
                // Computed after the stored error is updated. The empty clearing message still
                // resets the text and suffix, even though passwordError keeps its earlier value.
                val hasText = uiState.error?.isNotEmpty()
                if (activity != null) {
                    setDataText(uiState, viewDataBinding.txtPasswordError)
                }
                if (hasText != null) updateSuffixState(hasText, viewDataBinding.layoutPassword)
            }
        })
        viewModel.password.observe(viewLifecycleOwner, object : Observer<String> {
            override fun onChanged(uiState: String) {
                val hasText = uiState.length > 0
                clearErrorIfFilled(hasText, viewDataBinding.layoutPassword, viewModel.passwordError)
            }
        })
        viewModel.confirmError.observe(viewLifecycleOwner, object : Observer<UiMessage> {
            override fun onChanged(uiState: UiMessage) {
                if (uiState.error?.isNotEmpty() == true && uiState.message?.isNotEmpty() == true) {
                    // Same rule as for passwordError: only a message with both error and message
                    // non-empty replaces confirmPasswordError.
                    confirmPasswordError = uiState
                }
                val hasText = uiState.error?.isNotEmpty()
                if (activity != null) {
                    setDataText(uiState, viewDataBinding.txtConfirmPasswordError)
                }
                if (hasText != null) updateSuffixState(hasText, viewDataBinding.layoutConfirmPassword)
            }
        })
        viewModel.confirmPassword.observe(viewLifecycleOwner, object : Observer<String> {
            override fun onChanged(uiState: String) {
                val hasText = uiState.length > 0
                clearErrorIfFilled(hasText, viewDataBinding.layoutConfirmPassword, viewModel.confirmError)
            }
        })
        viewModel.usernameError.observe(viewLifecycleOwner, object : Observer<UiMessage> {
            override fun onChanged(uiState: UiMessage) {
                val hasText = uiState.error?.isNotEmpty()
                if (activity != null) {
                    // Unlike the password fields, the username error is not stored, so nothing
                    // shows it again later.
                    setDataText(uiState, viewDataBinding.txtNameError)
                }
                if (hasText != null) updateSuffixState(hasText, viewDataBinding.layouUsertName)
            }
        })
        viewModel.username.observe(viewLifecycleOwner, object : Observer<String> {
            override fun onChanged(uiState: String) {
                val hasText = uiState.length > 0
                clearErrorIfFilled(hasText, viewDataBinding.layouUsertName, viewModel.usernameError)
            }
        })

        // The message is shown as-is, with no fallback.
        viewModel.errorMessage.observe(viewLifecycleOwner, object : Observer<String?> {
            override fun onChanged(message: String?) {
                activity?.let {
                    Toast.makeText(it, message, Toast.LENGTH_SHORT).show()
                }

            }
        })


        viewModel.step.observe(viewLifecycleOwner, object : Observer<Int?> {
            override fun onChanged(step: Int?) {
                // Each step id selects the input field that should take focus
                val focusedView = when (step) {
                    1 -> viewDataBinding.edtPhoneNumber
                    4 -> viewDataBinding.edtName
                    5 -> viewDataBinding.edtPassword
                    6 -> viewDataBinding.edtConfirmPassword
                    else -> return
                }
                // Step values not listed, such as 2 or null, return early without moving focus or
                // showing the keyboard.
                focusedView.requestFocus()
                // requireActivity throws if the fragment is detached. The observer is tied to
                // viewLifecycleOwner, so it only fires while the view is active.
                requireActivity().toggleKeyboard(true)
            }
        })

    }
}
