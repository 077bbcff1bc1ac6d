/*
 * A screen where the user enters a six-digit one-time code sent by email or phone, and where each
 * finished code is routed to login, registration, social sign-in or password change. onViewCreated
 * calls bindClickListeners, which reads the fragment arguments into the public fields before
 * updateDescription and the listeners use them. Then subscribeUI observes the HintViewModel's
 * LiveData and turns each result into a toast, dialog, error styling or fragment navigation. A
 * 60-second CountDownTimer keeps the resend link disabled until it finishes. The flags socialType,
 * dataUrlSocial, usernameSocial, userInfo, isLogin and isSendOtpEmail decide which view model call
 * each resend and each complete code makes.
 */
package app.accuracy

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProviders
import app.R
import app.base.BaseFragment
import app.common.session.SessionInfo
import app.databinding.PhoneInputBinding
import app.login.web.WebLogin
import app.model2.UserInfoResponse
import app.message.UiMessage
import app.navigation.showDialogFragment
import app.navigation.showDialogWithAction
import app.navigation.addFragmentOnceInActivity
import app.privacy.PrivacyFragment
import app.util.applyFontsToViews
import app.util.formatPhoneNumber
import app.util.hideKeyboard
import app.util.isVietnamPhoneNumber
import app.util.parseQueryParams
import app.util.setOnDebouncedClickListener
import app.util.setDataText
import app.account.password.ChangePasswordFragment
import app.privacy.ui.PrivacyTermsDialog
import accuracy.social.VerifyPhoneFragment

class OtpFragment : BaseFragment() {
    /**
     * Read from the "socialType" argument. When it contains "EMAIL", the social layout is used and
     * a complete code calls updatePhone; otherwise the other branches apply.
     */
    var socialType: String = ""
    /**
     * Assigned in onCreateView; any method that reaches it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewDataBinding: PhoneInputBinding
    /**
     * Parcelable from "user_info". When null, resend falls back to verifyPhone, and a complete
     * code in the non-social, non-EMAIL path makes no view model call.
     */
    var userInfo: UserInfoResponse? = null
    var clientId: String? = null
    var phone: String? = null
    /**
     * Only forwarded to ChangePasswordFragment in the non-login userInfoResult path.
     */
    private var accountName: String? = null
    /**
     * When non-empty, selects the social path: the social layout is applied, and a complete code
     * calls submitSocialLogin with a socialType parsed from this string's query parameters.
     */
    var dataUrlSocial: String = ""
    /**
     * Chooses the EMAIL or PHONE channel for resend and registration, and a masked email or a
     * phone number for the description; finishEvent flips it through toggleOtpMode.
     */
    var isSendOtpEmail = false
    /**
     * Selects resendOtp/registerSocialAccount over sendOtp/confirmUserInfo, and on userInfoResult
     * whether to store the token or open ChangePasswordFragment.
     */
    var isLogin = false
    /**
     * Holds the latest timer so resetOtpInput, onViewCreated and onDestroy can cancel it.
     */
    private var resendTimer: CountDownTimer? = null
    /**
     * Kept so keepSuffixVisibility can remove the previous listener before adding a new one,
     * leaving at most one installed.
     */
    private var suffixLayoutListener: View.OnLayoutChangeListener? = null
    /**
     * These three start empty and are filled from string resources by loadMessagesAndTerms; once
     * non-empty, errorMessage and successMessage replace the view model's own text in toasts.
     */
    var errorMessage = ""
    var successEmailMessage = ""
    var successMessage = ""
    /**
     * Passed as-is to submitSocialLogin and registerSocialAccount; it is an empty string when the
     * argument is missing.
     */
    var state: String? = null
    /**
     * When both this and phone are non-empty, the resend link calls verifyOtpCode instead of the
     * userInfo-based calls.
     */
    var usernameSocial: String? = null

    /**
     * Override hook that re-applies fonts, texts and the message strings.
     */
    override fun refreshViews() {
        loadMessagesAndTerms()
    }

    /**
     * Clones the activity's constraintEnterOtp constraints, connects firstLayout's bottom to
     * secondLayout's top with margin in pixels, and applies the result. The view is looked up
     * through the activity, so it must already be attached; the non-null assertion throws
     * otherwise.
     */
    fun setOtpLayoutConstraints(
        firstLayout: Int,
        secondLayout: Int,
        margin: Int
    ) {
        val layout: ConstraintLayout = requireActivity().findViewById<ConstraintLayout>(R.id.constraintEnterOtp)!!
        val constraintSet = ConstraintSet().apply {
            // Cloning first keeps every existing constraint; applying a fresh ConstraintSet would
            // replace them all with only this one connection.
            clone(layout)
            connect(firstLayout, ConstraintSet.BOTTOM, secondLayout, ConstraintSet.TOP, margin)
        }
        constraintSet.applyTo(layout)
    }

    /**
     * Does nothing while detached, because activity is null. Each run resets errorMessage,
     * successMessage and successEmailMessage from resources and rewrites the description.
     */
    private fun loadMessagesAndTerms() {
        activity?.let { activity ->
            viewDataBinding.layoutView.applyFontsToViews(activity)
            // Html.fromHtml renders the markup in the resource string so the terms link shows as
            // styled text.
            viewDataBinding.btnTermPolicy.text = Html.fromHtml(String.format(getString(R.string.cynerix_term_conditions)))
            updateDescription()
            errorMessage = getString(R.string.cynerix_unspecific_error)
            successMessage = getString(R.string.cynerix_sent_otp_success)
            successEmailMessage = getString(R.string.cynerix_sent_otp_success_email)
        }
    }

    @SuppressLint("SetTextI18n", "ResourceAsColor")
    private fun startResendTimer() {
        resendTimer = object : CountDownTimer(60000, 1000) {
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                viewDataBinding.tvResendTime.visibility = View.VISIBLE
                viewDataBinding.tvResendTime.text = "(${millisUntilFinished / 1000}s)"
                viewDataBinding.tvResendOTP.setTextColor(resources.getColor(R.color.colorResendDisabled))
                viewDataBinding.tvResendOTP.isEnabled = false
            }

            override fun onFinish() {
                viewDataBinding.tvResendOTP.setTextColor(resources.getColor(R.color.colorResendEnabled))
                viewDataBinding.tvResendOTP.isEnabled = true
                // Clearing the field runs afterTextChanged with an empty string, which hides the
                // clear icon; a length of 0 never triggers a submit.
                viewDataBinding.edtConfirmCode.setText(null)
                viewDataBinding.tvResendTime.visibility = View.GONE
                viewDataBinding.txtOtpError.visibility = View.GONE
                // onFinish can fire after the fragment detaches; this check keeps requireContext
                // from throwing.
                if (context != null) {
                    viewDataBinding.layoutOTP.background = requireContext().resources.getDrawable(
                        R.drawable.bg_otp_normal
                    )
                }
                viewDataBinding.layoutOTP.suffixTextView.visibility = View.GONE
                // Pins the hidden suffix so later layout passes cannot show it again.
                keepSuffixVisibility(View.GONE)
            }
        }.start()
    }

    fun maskEmail(email: String): String {
        val parts = email.split("@")
        return "***" + parts[0].takeLast(3) + "@" + parts[1]
    }

    /**
     * Swaps in a single layout listener that reapplies the given visibility to suffixTextView
     * after every layout pass, so the most recent call wins until the next one.
     */
    private fun keepSuffixVisibility(visibility: Int) {
        suffixLayoutListener?.let { viewDataBinding.layoutOTP.removeOnLayoutChangeListener(it) }
        val listener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            viewDataBinding.layoutOTP.suffixTextView.visibility = visibility
        }
        suffixLayoutListener = listener
        viewDataBinding.layoutOTP.addOnLayoutChangeListener(listener)
    }

    /**
     * Pins lnContent's bottom to lnBottom's top with a 370 px margin, lets constraintEnterOtp wrap
     * its content, sets lnInput margins in pixels (10, 60, 10, 10) and shows the back icon and
     * divider line.
     */
    fun applySocialLayout() {
        setOtpLayoutConstraints(R.id.lnContent, R.id.lnBottom, 370)
        viewDataBinding.constraintEnterOtp.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        val params = viewDataBinding.lnInput.layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(10, 60, 10, 10)
        viewDataBinding.lnInput.layoutParams = params
        viewDataBinding.imvBack.visibility = View.VISIBLE
        viewDataBinding.line.visibility = View.VISIBLE
    }

    fun bindClickListeners() {
        // Tapping the background or the container hides the soft keyboard.
        viewDataBinding.layoutView.setOnDebouncedClickListener(onClick = {
            view?.let {
                it.hideKeyboard(context)
            }
        })
        viewDataBinding.constraintEnterOtp.setOnDebouncedClickListener(onClick = {
            view?.let {
                it.hideKeyboard(context)
            }
        })

        // getString with a default gives "" for each missing key, so these fields become empty
        // strings rather than null.
        arguments?.let {
            accountName = it.getString("accountName", "")
            clientId = it.getString("clientId", "")
            it.getString("urlRedirect", "")
            state = it.getString("state", "")
            userInfo = it.getParcelable("user_info")
            isSendOtpEmail = it.getBoolean("isSendOTPEmail", false)
            isLogin = it.getBoolean("isLogin", false)
            dataUrlSocial = it.getString("dataUrlSocial", "")
            phone = it.getString("phone", "")
            socialType = it.getString("socialType", "")
            usernameSocial = it.getString("usernameSocial", "")
        }

        // An EMAIL socialType always gets the social layout; any other socialType gets it only
        // when dataUrlSocial is non-empty.
        if (!socialType.contains("EMAIL")) {
            if (dataUrlSocial.isNotEmpty()) {
                applySocialLayout()
            }
        } else {
            applySocialLayout()
        }
        // Must follow the argument reads, because the description depends on isSendOtpEmail,
        // userInfo and phone.
        updateDescription()

        viewDataBinding.tvResendOTP.text =
            Html.fromHtml(String.format(getString(R.string.cynerix_resend_otp)))
        // Each tap restarts the 60-second lock and then picks one call. For example, with
        // usernameSocial empty, userInfo present, isSendOtpEmail true and isLogin false, the call
        // is sendOtp("EMAIL", username, false). With usernameSocial and phone both set,
        // verifyOtpCode runs regardless of userInfo.
        viewDataBinding.tvResendOTP.setOnDebouncedClickListener(onClick = {
            startResendTimer()
            if (!usernameSocial.isNullOrEmpty() && !phone.isNullOrEmpty()) {
                viewDataBinding.viewModel?.verifyOtpCode(
                    usernameSocial!!,
                    phone!!
                )
            } else {
                if (userInfo != null) {
                    userInfo?.let {
                        if (isSendOtpEmail) {
                            if (isLogin) {
                                viewDataBinding.viewModel?.resendOtp(
                                    "EMAIL",
                                    it
                                )
                            } else {
                                viewDataBinding.viewModel?.sendOtp(
                                    "EMAIL",
                                    it.userInfoDTO?.endUserDTO?.username, false
                                )
                            }
                        } else {
                            if (isLogin) {
                                viewDataBinding.viewModel?.resendOtp(
                                    "PHONE",
                                    it
                                )
                            } else {
                                viewDataBinding.viewModel?.sendOtp(
                                    "PHONE",
                                    it.userInfoDTO?.endUserDTO?.username, false
                                )
                            }
                        }
                    }
                } else {
                    // Used when there is neither a social username nor a userInfo;
                    // SessionInfo.instance must be non-null here.
                    viewDataBinding.viewModel?.verifyPhone(
                        SessionInfo.instance!!.sessionKey,
                        phone
                    )
                }
            }

        })

        // Resets the field and the error look the way the timer's onFinish does, but leaves the
        // resend state alone.
        viewDataBinding.imvClearOtp.setOnDebouncedClickListener(onClick = {
            viewDataBinding.edtConfirmCode.setText("")
            viewDataBinding.txtOtpError.visibility = View.GONE
            viewDataBinding.layoutOTP.background =
                requireContext().resources.getDrawable(R.drawable.bg_otp_normal)
            viewDataBinding.layoutOTP.suffixTextView.visibility = View.GONE
            keepSuffixVisibility(View.GONE)
        })

        // lnBack goes back through the activity's back handling, while imvBack finishes the whole
        // activity.
        viewDataBinding.lnBack.setOnDebouncedClickListener(onClick = {
            activity?.onBackPressed()

        })

        viewDataBinding.imvBack.setOnDebouncedClickListener(onClick = {
            activity?.finish()

        })

        viewDataBinding.btnTermPolicy.text =
            Html.fromHtml(String.format(getString(R.string.cynerix_term_conditions)))

        // Opens PrivacyTermsDialog with the privacy_2 text passed under the "CONTENT" argument.
        viewDataBinding.btnTermPolicy.setOnDebouncedClickListener(onClick = {
            val bundle = Bundle().apply {
                putString("CONTENT", getString(R.string.privacy_2))
            }
            val dialogFragment = PrivacyTermsDialog().apply {
                arguments = bundle
            }
            showDialogFragment(
                this,
                dialogFragment,
                "",
                false
            )
        })

        viewDataBinding.edtConfirmCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Shows the clear icon only while text is present. A submit fires each time the length
            // becomes exactly 6, so deleting and retyping the last digit submits again.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isEmpty()) {
                    viewDataBinding.imvClearOtp.visibility = View.GONE
                } else {
                    viewDataBinding.imvClearOtp.visibility = View.VISIBLE
                }
                if (s.toString().length == 6) {
                    // This socialType is a local value parsed from dataUrlSocial and shadows the
                    // field, for example "...?socialType=X" gives "X". A missing username or type
                    // shows a generic error toast; an empty phone or a null clientId makes no
                    // call.
                    if (dataUrlSocial.isNotEmpty()) {
                        val socialType = parseQueryParams(dataUrlSocial)?.get("socialType")
                        if (!usernameSocial.isNullOrEmpty() && !socialType.isNullOrEmpty()) {
                            if (!phone.isNullOrEmpty() && clientId != null) {
                                viewDataBinding.viewModel?.submitSocialLogin(
                                    phone!!,
                                    socialType,
                                    usernameSocial!!,
                                    clientId!!,
                                    state
                                )
                            }
                        } else {
                            activity?.let {
                                Toast.makeText(
                                    it,
                                    it.getString(R.string.cynerix_unspecific_error),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    } else {
                        // Uses the socialType field here; phone and SessionInfo.instance must be
                        // non-null.
                        if (socialType.contains("EMAIL")) {
                            viewDataBinding.viewModel?.updatePhone(
                                phone!!,
                                socialType,
                                SessionInfo.instance!!.sessionKey
                            )
                        } else {
                            // Requires userInfo. In login mode, with clientId set, it registers on
                            // the current channel; outside login mode it confirms the user info.
                            if (userInfo != null) {
                                if (isLogin) {
                                    if (clientId != null) {
                                        if (isSendOtpEmail) {
                                            viewDataBinding.viewModel?.registerSocialAccount(
                                                "EMAIL",
                                                userInfo!!,
                                                clientId!!,
                                                state
                                            )
                                        } else {
                                            viewDataBinding.viewModel?.registerSocialAccount(
                                                "PHONE",
                                                userInfo!!,
                                                clientId!!,
                                                state
                                            )
                                        }
                                    }
                                } else {
                                    viewDataBinding.viewModel?.confirmUserInfo(userInfo!!)
                                }
                            }
                        }
                    }
                    // Runs after every six-character entry, whichever branch was taken, and
                    // refreshes fonts, messages and the description.
                    loadMessagesAndTerms()
                }
            }
        })
    }

    /**
     * Re-enables resend, clears the code and stops the countdown; unlike onFinish, it leaves the
     * error styling as it is.
     */
    private fun resetOtpInput() {
        viewDataBinding.tvResendOTP.setTextColor(resources.getColor(R.color.colorResendEnabled))
        viewDataBinding.tvResendOTP.isEnabled = true
        viewDataBinding.edtConfirmCode.setText(null)
        viewDataBinding.tvResendTime.visibility = View.GONE
        resendTimer?.cancel()
    }
    @SuppressLint("StringFormatInvalid")
    fun updateDescription() {
        viewDataBinding.tvResendOTP.text =
            Html.fromHtml(String.format(getString(R.string.cynerix_resend_otp)))
        if (isSendOtpEmail) {
            viewDataBinding.tvDescription.text = String.format(
                getString(R.string.cynerix_otp_code),
                maskEmail(userInfo?.userInfoDTO?.endUserDTO?.email!!)
            )
        } else {
            if (userInfo?.userInfoDTO?.endUserDTO?.phone == null) {
                val rawPhone = phone!!
                // Normalise to international format: +84 for Vietnamese numbers, +856 otherwise
                val phoneNumber =
                    if (isVietnamPhoneNumber(rawPhone.trim())) {
                        // For example, when isVietnamPhoneNumber is true, "0912345678" and
                        // "912345678" both give "+84912345678", while "84912345678" gives
                        // "+84912345678". When it is false, "0201234567" gives "+856201234567".
                        if (rawPhone[0].toString().trim() == "0") {
                            "+84" + rawPhone.substring(1, rawPhone.length)
                        } else if (rawPhone[0].toString().trim() != "0" && rawPhone.trim().substring(0, 2) != "84") {
                            "+84" + rawPhone
                        } else {
                            "+" + rawPhone
                        }
                    } else {
                        if (rawPhone[0].toString().trim() == "0") {
                            "+856" + rawPhone.substring(1, rawPhone.length)
                        } else if (rawPhone[0].toString().trim() != "0" && rawPhone.trim().substring(0, 3) != "856") {
                            "+856" + rawPhone
                        } else {
                            "+" + rawPhone
                        }
                    }
                viewDataBinding.tvDescription.text =
                    String.format(
                        getString(R.string.cynerix_otp_code),
                        formatPhoneNumber(phoneNumber)
                    )
            } else {
                viewDataBinding.tvDescription.text =
                    String.format(
                        getString(R.string.cynerix_otp_code),
                        formatPhoneNumber(userInfo?.userInfoDTO?.endUserDTO?.phone!!)
                    )
            }
        }
        viewDataBinding.layoutOTP.suffixText?.isNotEmpty()
    }

    /**
     * Flips the channel and rewrites the description to match; userInfo must carry both a phone
     * and an email, or the assertions throw.
     */
    private fun toggleOtpMode() {
        if (isSendOtpEmail) {
            isSendOtpEmail = false
            viewDataBinding.tvDescription.text =
                String.format(
                    getString(R.string.cynerix_otp_code),
                    formatPhoneNumber(userInfo?.userInfoDTO?.endUserDTO?.phone!!)
                )
        } else {
            isSendOtpEmail = true
            viewDataBinding.tvDescription.text = String.format(
                getString(R.string.cynerix_otp_code),
                maskEmail(userInfo?.userInfoDTO?.endUserDTO?.email!!)
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view model is scoped to this fragment, and binding to viewLifecycleOwner lets layout
        // expressions follow the view's lifetime.
        viewDataBinding = PhoneInputBinding.inflate(inflater, container, false)
        viewDataBinding.viewModel = ViewModelProviders.of(this).get(HintViewModel::class.java)
        viewDataBinding.lifecycleOwner = this.viewLifecycleOwner
        return viewDataBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so no ticks or onFinish reach the binding after destruction.
        resendTimer!!.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cancels any timer left from an earlier view of this fragment before a new one starts, so
        // two countdowns never drive the same views.
        resendTimer?.cancel()
        bindClickListeners()
        subscribeUI()
        startResendTimer()
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun subscribeUI() {
        // After loadMessagesAndTerms has run, the fixed generic error replaces the message text
        // from the view model.
        viewDataBinding.viewModel?.uiMessage?.observe(viewLifecycleOwner) {
            activity?.let { act ->
                Toast.makeText(
                    act,
                    if (errorMessage.isNotEmpty()) errorMessage else it.message,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        viewDataBinding.viewModel?.toastEvent?.observe(viewLifecycleOwner) {
            activity?.let { activity ->
                Toast.makeText(
                        activity,
                        if (successMessage.isNotEmpty()) successMessage else it,
                        Toast.LENGTH_SHORT
                    )
                    .show()
            }
        }

        viewDataBinding.viewModel?.emailEvent?.observe(viewLifecycleOwner) {
            activity?.let { activity ->
                Toast.makeText(
                    activity,
                    successEmailMessage,
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        }

        // Shows the success toast, then switches between email and phone mode.
        viewDataBinding.viewModel?.finishEvent?.observe(viewLifecycleOwner) {
            activity?.let { activity ->
                Toast.makeText(
                    activity,
                    successMessage,
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
            toggleOtpMode()
        }

        // In login mode, it stores any access token, broadcasts "login_uniid", then either adds
        // VerifyPhoneFragment once and clears the loggedIn flag, or finishes the activity.
        // Otherwise, it opens ChangePasswordFragment with the user, the current code, accountName
        // and the channel. Both paths reset the input.
        viewDataBinding.viewModel?.userInfoResult?.observe(viewLifecycleOwner) { data->
            if (isLogin) {
                data.accessToken?.let {
                    WebLogin.result = it
                    SessionInfo.instance!!.accessToken = it
                }
                val intent = Intent("login_uniid")
                activity?.sendBroadcast(intent)
                if (SessionInfo.instance!!.loggedIn) {
                    requireActivity().addFragmentOnceInActivity(VerifyPhoneFragment())
                    SessionInfo.instance!!.loggedIn = false
                } else {
                    activity?.finish()
                }
            } else {
                val bundle = bundleOf(
                    "user_info" to userInfo,
                    "otpCode" to viewDataBinding.viewModel?.otpCode?.value,
                    "accountName" to accountName,
                    "isSendOTPEmail" to isSendOtpEmail
                )
                val transaction = activity?.supportFragmentManager?.beginTransaction()
                val fragment = ChangePasswordFragment()
                fragment.arguments = bundle
                transaction?.replace(android.R.id.content, fragment)
                    ?.addToBackStack("ChangePasswordFragment")
                    ?.commit()
           }
            resetOtpInput()
        }

        // A non-empty error shows its text, pins the suffix visible and uses the error background.
        // An empty error restores the normal background but leaves the suffix as it was.
        viewDataBinding.viewModel?.otpError?.observe(viewLifecycleOwner) { error ->
            val hasError = error.text.isNotEmpty() == true
            if (activity != null) setDataText(error, viewDataBinding.txtOtpError)
            if (hasError) {
                viewDataBinding.layoutOTP.suffixTextView.visibility = View.VISIBLE
                keepSuffixVisibility(View.VISIBLE)
            }

            viewDataBinding.layoutOTP.background = requireContext().resources.getDrawable(
                if (hasError) R.drawable.bg_otp_error else R.drawable.bg_otp_normal
            )
            loadMessagesAndTerms()
        }

        // Status 100 stores any token and adds PrivacyFragment once. Any other status, including a
        // null response, reaches response.error for the toast.
        viewDataBinding.viewModel?.accountResult?.observe(viewLifecycleOwner) { response ->
            if (response != null && response.status == 100) {
                response.data?.token?.let { WebLogin.result = it }
                val fragment = PrivacyFragment()
                resetOtpInput()
                activity?.let {
                    it.addFragmentOnceInActivity(fragment)
                }
            } else {
                activity?.let {
                    Toast.makeText(it, response.error, Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }

        // Same success check as accountResult, but it replaces the content with PrivacyFragment
        // and adds a back stack entry.
        viewDataBinding.viewModel?.privacyEvent?.observe(viewLifecycleOwner) { response ->
            if (response != null && response.status == 100) {
                response.data?.token?.let { WebLogin.result = it }
                val transaction = activity?.supportFragmentManager?.beginTransaction()
                val fragment = PrivacyFragment()
                resetOtpInput()
                transaction?.replace(android.R.id.content, fragment)
                    ?.addToBackStack("PrivacyAndTermFragment")
                    ?.commit()
            } else {
                activity?.let {
                    Toast.makeText(it, response.error, Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }

        // A non-empty code posts an empty UiMessage, which makes the otpError observer restore the
        // normal background; this block also hides the suffix and pins it hidden.
        viewDataBinding.viewModel?.otpCode?.observe(viewLifecycleOwner) { code ->
            if (code.isNotEmpty()) {
                viewDataBinding.viewModel?.otpError?.value = UiMessage("", "")
                viewDataBinding.layoutOTP.background =
                    requireContext().resources.getDrawable(R.drawable.bg_otp_normal)
                viewDataBinding.layoutOTP.suffixTextView.visibility = View.GONE
                keepSuffixVisibility(View.GONE)
            }
        }

        viewDataBinding.viewModel?.errorMessage?.observe(viewLifecycleOwner) {
            activity?.let { activity ->
                Toast.makeText(
                    activity,
                    it,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        // Uses the view model's message as the action label, or msg_title_otp_wrong when it is
        // null; without a context the label becomes an empty string.
        viewDataBinding.viewModel?.dialogEvent?.observe(viewLifecycleOwner) { message ->
            val actionLabel = message ?: context?.getString(R.string.msg_title_otp_wrong)
            showDialogWithAction(
                title = context?.getString(R.string.input_otp_wrong),
                action = Pair(actionLabel ?: "", R.color.colorDialogAction),
                actionText = context?.getString(R.string.close_dialog)
            )
        }
    }
}
