/*
 * Runs the second login step for an account picked earlier. It reads the account, location and
 * user data from the arguments, then switches the screen among three modes: password for a phone
 * number, OTP sent to a phone number, and password for an email. Each switch sets loginType and
 * then calls applyLoginType. onViewCreated subscribes to the LoginViewModel's LiveData before
 * loadArguments starts any request or wires any listener. Input reaches the view model through the
 * binding, and its results come back to observers that save session data, open recovery, browser,
 * web view or phone-verification screens, or finish the activity. A 60-second countdown gates OTP
 * resends, and keepSuffixVisibility keeps each field's suffix in step with its error state.
 */
package app.auth.login

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.textfield.TextInputLayout
import com.google.android.gms.location.LocationServices
import app.R
import app.base.BaseFragment
import app.common.session.AesCipher
import app.common.session.PrefsStore
import app.common.session.SessionInfo
import app.databinding.CynerixLayoutLoginAccountBinding
import app.login.web.WebLogin
import app.message.UiMessage
import app.model2.UserInfoResponse
import app.navigation.addFragmentInFragment
import app.navigation.addFragmentOnceInFragment
import app.navigation.showDialogWithAction
import app.navigation.showDialogFragment
import app.navigation.toggleKeyboard
import app.privacy.ui.PrivacyTermsDialog
import app.result.ui.WebViewFragment
import app.util.applyFontsToViews
import app.util.formatPhoneNumber
import app.util.hideKeyboard
import app.util.isValidPassword
import app.util.openUrlInChrome
import app.util.setOnDebouncedClickListener
import app.util.setDataText
import accuracy.social.VerifyPhoneFragment
import cynerix.ui.recovery.RecoveryFragment

class LoginAccountFragment : BaseFragment() {
    /**
     * Location values copied from the arguments and forwarded unchanged to login, resetPassword
     * and the bundles for the recovery, browser and web view screens.
     */
    private var latitude = ""
    private var longitude = ""
    private var address = ""
    /**
     * Passed to resetPassword and put into every navigation bundle as "clientId".
     */
    private var clientId = ""
    /**
     * Set by bindTermsText to a generic localized error. While it is non-empty, generalError
     * toasts show it instead of the server detail, so the detail only appears before bindTermsText
     * first runs with an activity.
     */
    private var errorMessage = ""
    /**
     * Identifier shown in tvLoginAcc and copied into the view model username. It starts as the
     * phone or email from the arguments and is replaced by the user's phone when btnLoginWith or
     * btnLoginByOtp switches mode.
     */
    private var account = ""
    /**
     * Mode read by applyLoginType. Only "Phone", "PhonePass" and "Email" have branches, so any
     * other value leaves the views as inflated.
     */
    private var loginType = ""
    /**
     * Parcelable from the "user_info" argument. The Email path, both mode-switch buttons and the
     * needLink branches dereference it with !!, so they need it and its userInfoDTO and endUserDTO
     * to be present.
     */
    private var userInfo: UserInfoResponse? = null
    /**
     * Countdown for the next allowed OTP resend. It is cancelled by resetOtpState, by btnLoginWith
     * and in onDestroyView.
     */
    private var resendTimer: CountDownTimer? = null
    /**
     * One layout-change listener per field, kept so keepSuffixVisibility can detach the previous
     * one before attaching a new one.
     */
    private val suffixListeners = HashMap<TextInputLayout, View.OnLayoutChangeListener>()
    private lateinit var binding: CynerixLayoutLoginAccountBinding
    /**
     * Last password error whose message and detail were both non-empty. The end-icon click clears
     * it once the message lacks "cynerix_passwordinvalid" and the current password passes
     * isValidPassword.
     */
    private var passwordError: UiMessage? = null

    private var state: String? = null
    /**
     * Set to the userInfoDTO checkerCode and passed as the first argument to checkAccount, login
     * and resetPassword.
     */
    private var userName: String? = null
    private var urlRedirect: String? = null

    private var scheme: String = ""

    /**
     * Clears the password, then shows the views for the current loginType. PhonePass and Email
     * show the password row with the forgot and next buttons. Phone shows the OTP row, the resend
     * area and btnLoginWith, and pushes lblOr down by 40. PhonePass always offers OTP login, while
     * Email offers it only when the user has a phone. Every change of loginType is followed by a
     * call to this method.
     */
    private fun applyLoginType() {
        // Clearing fires the password TextWatcher, which disables btnNextLogin because the length
        // drops below 8.
        binding.passwordInput.setText("")
        when (loginType) {
            "PhonePass" -> {
                binding.tvLoginTip.text =
                    context?.resources?.getString(R.string.cynerix_input_pass_Login)
                binding.tvLoginTip.tag = "cynerix_input_pass_Login"
                binding.btnForgotPassword.visibility = View.VISIBLE
                binding.btnNextLogin.visibility = View.VISIBLE
                binding.btnLoginByOtp.visibility = View.VISIBLE
                binding.btnLoginWith.visibility = View.GONE
                binding.constraintResend.visibility = View.GONE
                binding.lnLayoutPassword.visibility = View.VISIBLE
                binding.lnLayoutOtp.visibility = View.GONE
                binding.txtPasswordError.visibility = View.GONE
                // Resets the top margin of 40 that Phone mode sets on lblOr.
                setOrMarginTop(0)
                // requireContext throws while detached, so the background reset only runs with a
                // context.
                context?.let {
                    binding.layoutPassword.background =
                        requireContext().resources.getDrawable(R.drawable.bg_white_normal)
                }
                binding.layoutPassword.suffixTextView.visibility = View.GONE
                // Keeps the suffix hidden until a later call shows it.
                keepSuffixVisibility(binding.layoutPassword, View.GONE)
            }

            "Phone" -> {
                binding.btnLoginWith.visibility = View.VISIBLE
                binding.constraintResend.visibility = View.VISIBLE
                binding.tvLoginTip.text =
                    context?.resources?.getString(R.string.cynerix_otp_has_sent_to)
                binding.tvLoginTip.tag = "cynerix_otp_has_sent_to"
                binding.btnForgotPassword.visibility = View.GONE
                binding.btnNextLogin.visibility = View.GONE
                binding.btnLoginByOtp.visibility = View.GONE
                binding.lnLayoutPassword.visibility = View.GONE
                binding.lnLayoutOtp.visibility = View.VISIBLE
                setOrMarginTop(40)
            }

            "Email" -> {
                binding.btnLoginWith.visibility = View.GONE
                binding.constraintResend.visibility = View.GONE
                binding.tvLoginTip.text =
                    context?.resources?.getString(R.string.cynerix_input_pass_Login)
                binding.tvLoginTip.tag = "cynerix_input_pass_Login"
                binding.btnForgotPassword.visibility = View.VISIBLE
                binding.btnNextLogin.visibility = View.VISIBLE
                binding.btnLoginByOtp.visibility = View.GONE
                binding.lnLayoutPassword.visibility = View.VISIBLE
                binding.lnLayoutOtp.visibility = View.GONE
                // The !! chain throws if userInfo or its DTOs are missing, so Email mode needs a
                // full userInfo.
                if (userInfo!!.userInfoDTO!!.endUserDTO!!.phone != null) {
                    binding.btnLoginByOtp.visibility = View.VISIBLE
                }
                setOrMarginTop(0)
            }
        }
    }

    /**
     * Sets only the top margin and zeroes the other three sides. Assigning layoutParams back makes
     * the view lay out again with the new value.
     */
    private fun setOrMarginTop(topMargin: Int) {
        val layoutParams = binding.lblOr.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.setMargins(0, topMargin, 0, 0)
        binding.lblOr.layoutParams = layoutParams
    }

    // Keeps the field's suffix at this visibility after every later layout pass, replacing the
    // field's earlier listener.
    private fun keepSuffixVisibility(layout: TextInputLayout, visibility: Int) {
        // Ignores the layout bounds and just reapplies the captured visibility after every layout
        // of the field.
        val listener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            layout.suffixTextView.visibility = visibility
        }
        // HashMap.put returns the listener it replaced for this field, which is then removed so
        // only one stays attached. On a field's first call it returns null and nothing is removed.
        suffixListeners.put(layout, listener)?.let { layout.removeOnLayoutChangeListener(it) }
        layout.addOnLayoutChangeListener(listener)
    }

    /**
     * Refreshing only rebinds fonts, the cached error text and the terms label.
     */
    override fun refreshViews() {
        bindTermsText()
    }

    /**
     * Does nothing without an activity. Otherwise it applies fonts to the container, caches the
     * generic error text and renders the terms label from HTML. The OTP and password error
     * observers call it again after each error update.
     */
    private fun bindTermsText() {
        activity?.let { it ->
            applyFontsToViews(requireView().findViewById<ConstraintLayout>(R.id.login_account_container)!!, it)
            errorMessage = it.getString(R.string.cynerix_unspecific_error)
            binding.btnTermPolicy.text =
                Html.fromHtml(
                    String.format(getString(R.string.cynerix_term_conditions)),
                )
        }
    }

    @SuppressLint("SetTextI18n")
    private fun startResendCountdown() {
        // Runs 60 000 ms in 1 000 ms ticks. Each tick disables Resend and shows the seconds left.
        // onFinish hides the countdown, re-enables Resend and clears the OTP error styling and
        // suffix.
        this.resendTimer = object : CountDownTimer(60000, 1000) {
            override fun onFinish() {
                binding.tvResendTime.visibility = View.GONE
                binding.tvResendOTP.setTextColor(Color.parseColor("#F47920"));
                binding.tvResendOTP.isEnabled = true
                // Presets the label shown before the first tick of the next countdown.
                binding.tvResendTime.text = "(60s)"
                binding.txtOtpError.visibility = View.GONE
                // The countdown can end while the fragment is detached, and requireContext would
                // throw then.
                if (context != null) {
                    binding.layoutOtp.background =
                        requireContext().resources.getDrawable(R.drawable.bg_white_normal)
                }
                binding.layoutOtp.suffixTextView.visibility = View.GONE
                keepSuffixVisibility(binding.layoutOtp, View.GONE)
            }

            override fun onTick(millisUntilFinished: Long) {
                binding.tvResendTime.visibility = View.VISIBLE
                // Integer division truncates, so 42 500 ms remaining shows "(42s)" and the last
                // ticks show "(0s)" or "(1s)".
                binding.tvResendTime.text = "(" + millisUntilFinished / 1000 + "s)"
                binding.tvResendOTP.setTextColor(Color.parseColor("#66F47920"));
                binding.tvResendOTP.isEnabled = false
            }
        }
        resendTimer?.start()
    }

    /**
     * Reads location, client and user data, then picks the mode from the account key found first,
     * checked in the order PhoneNumber, Email, PhoneNumberPass. Then it shows the account, seeds
     * the view model username, applies the mode and wires every listener. The binding must be
     * inflated first.
     */
    private fun loadArguments() {
        arguments?.let {
            // The casts to String throw if "lat", "lon", "address" or "clientId" is missing from
            // the arguments.
            latitude = it.getString("lat") as String
            longitude = it.getString("lon") as String
            address = it.getString("address") as String
            clientId = it.getString("clientId") as String
            state = it.getString("state")
            userInfo = it.getParcelable("user_info")
            userName = userInfo?.userInfoDTO?.checkerCode
        }
        val userNameAccount = userInfo?.userInfoDTO?.endUserDTO?.username
        arguments?.getString("PhoneNumber")?.let {
            account = it
            loginType = "Phone"
            // Phone mode requests a code through checkAccount right away and starts the resend
            // countdown. The request's response shows a toast through the checkResponse observer.
            binding.viewModel?.checkAccount(userName, userNameAccount)
            startResendCountdown()
        } ?: run {
            arguments?.getString("Email")?.let {
                account = it
                if (userInfo!!.userInfoDTO!!.endUserDTO!!.phone != null) {
                    binding.btnLoginByOtp.visibility = View.VISIBLE
                }
                loginType = "Email"
                // A stored password is kept in PrefsStore under the username. A non-empty value is
                // decrypted with AesCipher into the view model password, and the PhonePass branch
                // below does the same.
                if (userNameAccount != null && PrefsStore.INSTANCE.getString(userNameAccount, "")!!.isNotEmpty()) {
                    val password = AesCipher.decrypt(PrefsStore.INSTANCE.getString(userNameAccount, ""))
                    binding.viewModel?.password?.value = password
                }
            } ?: run {
                arguments?.getString("PhoneNumberPass")?.let {
                    account = it
                    loginType = "PhonePass"
                    if (userNameAccount != null) {
                        if (PrefsStore.INSTANCE.getString(userNameAccount, "")!!.isNotEmpty()) {
                            val password =
                                AesCipher.decrypt(PrefsStore.INSTANCE.getString(userNameAccount, ""))
                            binding.viewModel?.password?.value = password
                        }
                    }
                }
            }
        }

        // The label always goes through formatPhoneNumber, whatever the mode.
        binding.tvLoginAcc.text = formatPhoneNumber(account)
        // The needLink bundles read this value back as "accountName".
        binding.viewModel?.username?.value = account
        applyLoginType()

        binding.btnTermPolicy.setOnDebouncedClickListener {
            val bundle =
                bundleOf(
                    "CONTENT" to getString(R.string.terms_content),
                )

            val newFragment = PrivacyTermsDialog()
            newFragment.arguments = bundle

            // Opens the terms dialog with the terms content under "CONTENT", an empty tag and
            // false as the last argument.
            showDialogFragment(
                newFragment,
                "",
                false,
            )
        }

        // lnBack goes back one step through the activity, while imvBack below finishes the whole
        // activity.
        binding.lnBack.setOnDebouncedClickListener {
            activity?.onBackPressed()
        }

        binding.imvBack.setOnDebouncedClickListener {
            activity?.finish()
        }
        // Clears the OTP text, error text, error background and pinned suffix together.
        binding.imvClearOtp.setOnDebouncedClickListener {
            binding.edtOtp.setText("")
            binding.txtOtpError.visibility = View.GONE
            binding.layoutOtp.background =
                requireContext().resources.getDrawable(R.drawable.bg_white_normal)
            binding.layoutOtp.suffixTextView.visibility = View.GONE
            keepSuffixVisibility(binding.layoutOtp, View.GONE)
        }

        // Switches from OTP to phone-password mode on the user's phone. It restores any stored
        // password after applyLoginType has cleared the field, then stops the countdown.
        binding.btnLoginWith.setOnDebouncedClickListener {
            loginType = "PhonePass"
            account = userInfo!!.userInfoDTO!!.endUserDTO!!.phone.toString()
            binding.tvLoginAcc.text = formatPhoneNumber(account)
            applyLoginType()
            if (userNameAccount != null && PrefsStore.INSTANCE.getString(userNameAccount, "")!!.isNotEmpty()) {
                val password = AesCipher.decrypt(PrefsStore.INSTANCE.getString(userNameAccount, ""))
                binding.viewModel?.password?.value = password
            }
            // This button only shows in Phone mode, and every path into that mode has already
            // started a countdown, so resendTimer is set here.
            resendTimer!!.cancel()
        }

        // Login by OTP button
        binding.btnLoginByOtp.setOnDebouncedClickListener {
            loginType = "Phone"
            account = userInfo!!.userInfoDTO!!.endUserDTO!!.phone.toString()

            binding.tvLoginAcc.text = formatPhoneNumber(account)
            applyLoginType()

            // hide keyboard
            context?.let { context -> context.toggleKeyboard(false) }

            // Requests a fresh code for the new phone account, the same as the initial Phone path.
            binding.viewModel?.checkAccount(userName, userInfo?.userInfoDTO?.endUserDTO?.username)
            startResendCountdown()
        }

        // Forgot password button
        binding.btnForgotPassword.setOnDebouncedClickListener {
            // Recovery receives the same location, client, state and user data, plus the account
            // as "accountName".
            val bundle =
                bundleOf(
                    "lat" to latitude,
                    "lon" to longitude,
                    "clientId" to clientId,
                    "state" to state,
                    "accountName" to account,
                    "user_info" to userInfo,
                )

            val recoveryFragment = RecoveryFragment()
            recoveryFragment.arguments = bundle
            // Stops the countdown and clears the OTP before leaving this screen.
            resetOtpState()
            activity?.let { context ->
                context.addFragmentInFragment(
                    recoveryFragment,
                    recoveryFragment.arguments,
                )
            }
        }

        binding.edtOtp.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // The clear icon shows only while the OTP field has text.
                    if (s.toString().length == 0) {
                        binding.imvClearOtp.visibility = View.GONE
                    } else {
                        binding.imvClearOtp.visibility = View.VISIBLE
                    }

                    // Submit automatically once the OTP has 6 digits
                    if (s.toString().length == 6) {
                        // Fires each time the text reaches exactly 6 characters. Typing the sixth
                        // digit logs in once, and typing a seventh then deleting it logs in again.
                        binding.viewModel?.login(latitude, longitude, address, userName)
                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                }
            },
        )

        // Password edit text
        binding.passwordInput.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // At 8 or more characters btnNextLogin is enabled with the active background.
                    // For example, 7 characters leave it disabled.
                    val haveText = s.toString().length >= 8

                    with(binding.btnNextLogin) {
                        setBackgroundResource(if (haveText) R.drawable.bg_orange_normal else R.drawable.bg_orange_disabled)
                        isEnabled = haveText
                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                }
            },
        )
        binding.loginAccountContainer.setOnDebouncedClickListener {
            view?.hideKeyboard(context)
        }
        binding.container.setOnDebouncedClickListener {
            view?.hideKeyboard(context)
        }
        binding.layoutPassword.setEndIconOnClickListener(
            object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // Saves the caret position before switching between masked and plain text, so
                    // it can be restored afterwards.
                    val selection =
                        binding.layoutPassword.editText?.selectionEnd ?: 0
                    if (binding.layoutPassword.editText?.transformationMethod is PasswordTransformationMethod) {
                        binding.layoutPassword.editText?.transformationMethod = null
                    } else {
                        binding.layoutPassword.editText?.transformationMethod =
                            PasswordTransformationMethod.getInstance()
                    }
                    binding.layoutPassword.editText?.setSelection(selection)
                    // Showing or hiding the password is the point where a stale passwordError is
                    // dropped, once the new value passes isValidPassword.
                    passwordError?.let {
                        if (!it.message.contains("cynerix_passwordinvalid") &&
                            isValidPassword(binding.viewModel?.password?.value.toString())
                        ) {
                            passwordError = null
                        }

                        passwordError
                    }
                }
            },
        )
        // Stretches the suffix view to the field's height and centers its content.
        binding.layoutPassword.findViewById<AppCompatTextView>(com.google.android.material.R.id.textinput_suffix_text)!!.apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
            )
            gravity = Gravity.CENTER
        }
        binding.btnNextLogin.setOnDebouncedClickListener {
            // The outcome arrives through the resetResponse observer.
            binding.viewModel?.resetPassword(latitude, longitude, address, userName, clientId)
        }
        binding.tvResendOTP.apply {
            // The resend label is rendered from HTML, like the terms label.
            text =
                Html.fromHtml(
                    String.format(getString(R.string.cynerix_resend_otp)),
                )
        }
        binding.tvResendOTP.apply {
            setOnDebouncedClickListener {
                // Requests another code and restarts the countdown, which keeps the label disabled
                // until it ends.
                binding.viewModel?.checkAccount(userName, userInfo?.userInfoDTO?.endUserDTO?.username)
                startResendCountdown()
            }
        }
    }

    /**
     * Shows the password suffix and pins it visible across layouts, then sets the error
     * background. The passwordError observer also assigns the same drawable right after.
     */
    private fun showPasswordErrorState() {
        binding.layoutPassword.suffixTextView.visibility = View.VISIBLE
        // The latest VISIBLE or GONE call decides the suffix visibility after each layout.
        keepSuffixVisibility(binding.layoutPassword, View.VISIBLE)
        binding.layoutPassword.background =
            requireContext().resources.getDrawable(R.drawable.bg_white_error)
    }

    /**
     * Runs before each navigation away from this screen. It re-enables Resend, clears the OTP and
     * cancels the countdown.
     */
    private fun resetOtpState() {
        with(binding.tvResendOTP) {
            setTextColor(this@LoginAccountFragment.resources.getColor(R.color.cynerix_orange))
            isEnabled = true
        }
        // Clearing fires the OTP watcher with length 0, which hides the clear icon without calling
        // login.
        binding.edtOtp.setText(null)
        binding.tvResendTime.visibility = View.GONE
        resendTimer?.cancel()
    }

    /**
     * Inflates the binding and attaches a LoginViewModel scoped to this fragment. The view
     * lifecycle owner is set as the binding's lifecycle owner.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = CynerixLayoutLoginAccountBinding.inflate(inflater, container, false).apply {
            viewModel = ViewModelProviders.of(this@LoginAccountFragment).get(LoginViewModel::class.java)
            lifecycleOwner = viewLifecycleOwner
        }
        LocationServices.getFusedLocationProviderClient(requireActivity())
        return binding.root
    }

    override fun onDestroyView() {
        // Cancelling the timer stops onTick and onFinish from updating views of a destroyed
        // layout.
        resendTimer?.cancel()
        suffixListeners.clear()
        super.onDestroyView()
    }

    /**
     * subscribeUI runs before loadArguments, so observers are registered before the first
     * checkAccount request.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        subscribeUI()
        loadArguments()
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun subscribeUI() {
        // Each observer uses viewLifecycleOwner, so they are all removed when the view is
        // destroyed.
        binding.viewModel?.checkResponse?.observe(
            viewLifecycleOwner,
        ) {
            activity?.let { context ->
                Toast.makeText(
                    context,
                    context.getString(R.string.check_account_message),
                    Toast.LENGTH_SHORT,
                ).show()
            }
        }

        // Shows the cached generic text once bindTermsText has set it, and the server detail only
        // before that.
        binding.viewModel?.generalError?.observe(viewLifecycleOwner) {
            activity?.let { context ->
                Toast.makeText(
                    context,
                    errorMessage.ifEmpty {
                        it.detail
                    },
                    Toast.LENGTH_SHORT,
                ).show()
            }
        }

        // When useAuthenticator is true, it opens RecoveryFragment with the user, account and
        // redirect data. Otherwise it stores the access token, hands any code to WebLogin.result,
        // broadcasts "login_uniid" and finishes. A null response takes the second branch, so
        // nothing is stored but the broadcast and finish still run.
        binding.viewModel?.loginResponse?.observe(viewLifecycleOwner) { userInfoResponse ->
            if (userInfoResponse?.userInfoDTO?.useAuthenticator == true) {
                if (userInfoResponse.userInfoDTO?.needLink == true) {
                    SessionInfo.getInstance()!!.setLoggedIn(true)
                    SessionInfo.getInstance()!!.setRememberMe(false)
                    // The !! means the needLink path requires userInfo to carry a username.
                    SessionInfo.getInstance()!!.setSessionKey(userInfo?.userInfoDTO?.endUserDTO?.username!!)
                }
                val bundle = bundleOf(
                    "user_info" to userInfo,
                    "isLogin" to true,
                    "accountName" to binding.viewModel?.username?.value,
                    "clientId" to clientId,
                    "urlRedirect" to urlRedirect,
                    "state" to state,
                )

                resetOtpState()
                requireActivity().addFragmentInFragment(RecoveryFragment(), bundle)
            } else {
                userInfoResponse?.userInfoDTO?.accessToken?.let {
                    SessionInfo.getInstance()!!.setAccessToken(
                        it,
                    )
                }

                userInfoResponse?.userInfoDTO?.code?.let { code ->
                    Log.d("TAG_DEVUSER", "subscribeUI: code received")
                    WebLogin.result = code
                }

                activity?.sendBroadcast(Intent("login_uniid"))
                activity?.finish()
            }
        }

        // A non-empty message gets the error background and a pinned visible suffix. An empty or
        // null message gets the disabled background. bindTermsText then refreshes fonts and the
        // terms label.
        binding.viewModel?.otpError?.observe(
            viewLifecycleOwner,
        ) { message: UiMessage ->
            val hasError = (message.message?.isNotEmpty())
            activity?.let { context ->
                setDataText(message, binding.txtOtpError)
            }
            binding.layoutOtp.background =
                if (hasError == true) {
                    binding.layoutOtp.suffixTextView.visibility = View.VISIBLE
                    keepSuffixVisibility(binding.layoutOtp, View.VISIBLE)
                    requireContext().resources.getDrawable(R.drawable.bg_white_error)
                } else {
                    requireContext().resources.getDrawable(R.drawable.bg_white_disable)
                }
            bindTermsText()
        }

        // Only messages with both a message and a detail are kept in passwordError. Background
        // handling follows the OTP observer.
        binding.viewModel?.passwordError?.observe(
            viewLifecycleOwner,
        ) { message: UiMessage ->
            if (message.message.isNullOrEmpty().not() && message.detail.isNullOrEmpty().not()) {
                passwordError = message
            }

            val hasError = (message.message?.isNotEmpty())
            activity?.let { context ->
                setDataText(message, binding.txtPasswordError)
            }

            binding.layoutPassword.background =
                if (hasError == true) {
                    showPasswordErrorState()
                    requireContext().resources.getDrawable(R.drawable.bg_white_error)
                } else {
                    requireContext().resources.getDrawable(R.drawable.bg_white_disable)
                }
            bindTermsText()
        }

        // Password
        binding.viewModel?.password?.observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                // When observers are active, this empty message is dispatched at once to the
                // passwordError observer, which sets the disabled background. The next line then
                // replaces it with the normal one.
                binding.viewModel?.passwordError?.value = UiMessage(
                    "",
                    "",
                )
                binding.layoutPassword.background =
                    requireContext().resources.getDrawable(R.drawable.bg_white_normal)
                binding.layoutPassword.suffixTextView.visibility = View.GONE
                keepSuffixVisibility(binding.layoutPassword, View.GONE)
            }
        }

        // OTP
        binding.viewModel?.otp?.observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                binding.layoutOtp.suffixTextView.visibility = View.GONE
                keepSuffixVisibility(binding.layoutOtp, View.GONE)
                // Same ordering as for the password: the otpError observer first sets the disabled
                // background, then this observer sets the normal one.
                binding.viewModel?.otpError?.value = UiMessage(
                    "",
                    "",
                )
                binding.layoutOtp.background =
                    requireContext().resources.getDrawable(R.drawable.bg_white_normal)
            }
        }

        // Send Event
        binding.viewModel?.sendEvent?.observe(
            viewLifecycleOwner,
        ) { httpUrl: String? ->

            if (httpUrl != null) {
                // A null URL is ignored. Otherwise the URL is opened in the browser with the
                // location, client, scheme, redirect and state data.
                val bundle =
                    bundleOf(
                        "httpUrl" to httpUrl,
                        "lat" to latitude,
                        "lon" to longitude,
                        "address" to address,
                        "clientId" to clientId,
                        "scheme" to scheme,
                        "urlRedirect" to urlRedirect,
                        "state" to state
                    )

                resetOtpState()
                openUrlInChrome(bundle, requireActivity())
            }
        }

        // The lambda parameter errorMessage shadows the field of the same name. A null value falls
        // back to the default retry text, and the dialog offers only a confirm button.
        binding.viewModel?.retryEvent?.observe(
            viewLifecycleOwner,
        ) { errorMessage ->
            val retryMessage = errorMessage ?: context?.getString(R.string.retry_message)

            val retryTitle = context?.getString(R.string.retry_title)

            val message = Pair(
                retryMessage.orEmpty(),
                R.color.cynerix_gray,
            )

            showDialogWithAction(
                retryTitle,
                null,
                message,
                null,
                context?.getString(R.string.retry_confirm),
                null,
            )
        }

        binding.viewModel?.navigateEvent?.observe(
            viewLifecycleOwner,
        ) { httpUrl: String? ->

            if (httpUrl != null) {
                // Same bundle as sendEvent, but the URL opens in a WebViewFragment added at most
                // once.
                val bundle =
                    bundleOf(
                        "httpUrl" to httpUrl,
                        "lat" to latitude,
                        "lon" to longitude,
                        "address" to address,
                        "scheme" to scheme,
                        "clientId" to clientId,
                        "urlRedirect" to urlRedirect,
                        "state" to state
                    )
                resetOtpState()
                activity?.let { context ->
                    context.addFragmentOnceInFragment(
                        WebViewFragment(),
                        bundle,
                    )
                }
            }
        }

        // Toasts the view model's text as is, without the generic fallback used for generalError.
        binding.viewModel?.errorMessage?.observe(
            viewLifecycleOwner,
        ) {
            activity?.let { context ->
                Toast.makeText(
                    context,
                    it,
                    Toast.LENGTH_SHORT,
                ).show()
            }
        }

        // Acts only on status 100. The authenticator branch matches loginResponse. Otherwise it
        // stores the token and code and broadcasts, then either opens VerifyPhoneFragment when
        // needLink is true or finishes the activity. resetOtpState runs afterwards in both
        // branches.
        binding.viewModel?.resetResponse?.observe(
            viewLifecycleOwner,
        ) { userInfoResponse ->
            if (userInfoResponse.status == 100) {
                if (userInfoResponse?.userInfoDTO?.useAuthenticator == true) {
                    if (userInfoResponse.userInfoDTO?.needLink == true) {
                        SessionInfo.getInstance()!!.setLoggedIn(true)
                        SessionInfo.getInstance()!!.setRememberMe(false)
                        SessionInfo.getInstance()!!.setSessionKey(userInfo?.userInfoDTO?.endUserDTO?.username!!)
                    }
                    val bundle = bundleOf(
                        "user_info" to userInfo,
                        "isLogin" to true,
                        "accountName" to binding.viewModel?.username?.value,
                        "clientId" to clientId,
                        "urlRedirect" to urlRedirect,
                        "state" to state,
                    )
                    requireActivity().addFragmentInFragment(RecoveryFragment(), bundle)
                } else {
                    userInfoResponse?.userInfoDTO?.accessToken?.let {
                        SessionInfo.getInstance()!!
                            .setAccessToken(it)
                    }

                    userInfoResponse?.userInfoDTO?.code?.let { code ->
                        WebLogin.result = code
                    }
                    activity?.sendBroadcast(Intent("login_uniid"))
                    // With needLink, the session key is set and remember-me is turned off, but the
                    // login flag is not set, before phone verification opens.
                    if (userInfoResponse.userInfoDTO?.needLink == true) {
                        SessionInfo.getInstance()!!.setRememberMe(false)
                        SessionInfo.getInstance()!!.setSessionKey(userInfo?.userInfoDTO?.endUserDTO?.username!!)
                        activity?.let { context ->
                            context.addFragmentOnceInFragment(
                                VerifyPhoneFragment(),
                            )
                        }
                    } else {
                        activity?.finish()
                    }
                }

                resetOtpState()
            }
        }
    }
}
