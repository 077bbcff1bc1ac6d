/*
 * Runs a one-time-code entry screen. setupViews copies the phone or email, the save-password flag
 * and the register response and request from the arguments into the view model, and submits the
 * code once six characters are typed. A 60-second countdown locks the resend link. LiveData
 * observers turn errors into toasts or the error background and suffix. A successful verification
 * stores the access token, may save encrypted credentials, and opens VerifyPhoneFragment or
 * PrivacyFragment depending on SessionInfo.verified. onCreateView must create the binding and view
 * model before onViewCreated runs setupViews, observeViewModel and startCountdown in that order.
 */
package app.phone.verify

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
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProviders
import app.R
import app.databinding.OtpInputBinding
import app.message.UiMessage
import app.model2.RegisterPhonesResponse
import app.navigation.addFragmentInFragment
import app.navigation.showDialogFragment
import app.navigation.showDialogWithAction
import app.base.BaseFragment
import app.common.session.AesCipher
import app.common.session.PrefsStore
import app.common.session.SessionInfo
import app.privacy.PrivacyFragment
import accuracy.social.VerifyPhoneFragment
import app.privacy.ui.PrivacyTermsDialog
import app.util.applyFontsToViews
import app.util.formatPhoneNumber
import app.util.hideKeyboard
import app.util.setOnDebouncedClickListener
import app.util.setDataText

class OtpFragment : BaseFragment() {
    private lateinit var binding: OtpInputBinding
    private var countDownTimer: CountDownTimer? = null
    /**
     * Read from the "savePassword" argument and checked only after a successful verification, to
     * decide whether credentials go into PrefsStore.
     */
    private var savePassword: Boolean = false
    /**
     * Account taken from the register response; while it stays empty, refreshTexts leaves the
     * description text untouched.
     */
    private var maskedAccount: String = ""
    /**
     * Filled by refreshTexts and shown when resendEvent fires, so it is empty until refreshTexts
     * has run with an activity attached.
     */
    private var successMessage: String = ""
    /**
     * Once refreshTexts sets this, the general error toast shows it instead of the server's detail
     * text.
     */
    private var errorMessage: String = ""
    /**
     * Also copied into the view model's transactionId and request.phoneNo.
     */
    private var phoneOrEmail: String = ""
    /**
     * Holds the single listener attached to layoutOTP, so keepSuffixVisibility can detach it
     * before adding the next one and the GONE and VISIBLE listeners never stay attached together.
     */
    private var suffixLayoutListener: View.OnLayoutChangeListener? = null

    // Keeps the suffix at this visibility after every later layout pass, replacing the earlier
    // listener.
    private fun keepSuffixVisibility(visibility: Int) {
        suffixLayoutListener?.let { binding.layoutOTP.removeOnLayoutChangeListener(it) }
        // Each listener captures its own visibility value and reapplies that same value on every
        // layout pass.
        val listener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            binding.layoutOTP.suffixTextView.visibility = visibility
        }
        suffixLayoutListener = listener
        binding.layoutOTP.addOnLayoutChangeListener(listener)
    }
    /**
     * Called from the otpError and resendEvent observers; it only reruns refreshTexts.
     */
    override fun refreshViews() {
        refreshTexts()
    }

    /**
     * Reloads fonts and resource strings, and does nothing while no activity is attached.
     */
    private fun refreshTexts() {
        activity?.let { activity ->
            binding.layoutView.applyFontsToViews(activity)
            errorMessage = activity.getString(R.string.cynerix_unspecific_error)
            binding.tvResendOTP.setText(
                Html.fromHtml(
                    String.format(
                        getString(R.string.cynerix_resend_otp)
                    )
                )
            )
            if(maskedAccount.isNotEmpty()) {
                binding.tvDescription.setText(
                    String.format(
                        getString(R.string.cynerix_otp_code),
                        maskedAccount.formatPhoneNumber()
                    )
                )
            }
            binding.layoutOTP.suffixText?.let { suffix ->
                if (suffix.isNotEmpty()) {

                }
            }
            successMessage = getString(R.string.cynerix_sent_otp_success)
        }
    }

    @SuppressLint("SetTextI18n", "ResourceAsColor")
    private fun startCountdown() {
        // Each call builds and starts a new timer and stores it in countDownTimer.
        countDownTimer = object : CountDownTimer(60000, 1000) { // 60 seconds countdown
            override fun onTick(millisUntilFinished: Long) {
                binding.tvResendTime.visibility = View.VISIBLE
                // Integer division drops the fraction, for example 42500 ms left shows "(42s)".
                binding.tvResendTime.text =  "(" + (millisUntilFinished / 1000) + "s)"
                binding.tvResendOTP.setTextColor(resources.getColor(R.color.resend_otp_disabled))
                binding.tvResendOTP.isEnabled = false
            }

            // Unlocks resend after 60 s and returns the input to its neutral look.
            override fun onFinish() {
                binding.tvResendOTP.setTextColor(resources.getColor(R.color.resend_otp_enabled))
                binding.tvResendOTP.isEnabled = true
                // Clearing the text runs the TextWatcher with an empty string, which hides the
                // clear icon and cannot trigger verification.
                binding.edtConfirmCode.setText(null)
                binding.tvResendTime.visibility = View.GONE
                binding.txtOtpError.visibility = View.GONE
                // The background is reset only while a context is attached.
                if(context != null) binding.layoutOTP.background = requireContext().resources
                    .getDrawable(R.drawable.bg_otp_input)
                binding.layoutOTP.suffixTextView.visibility = View.GONE
                // Each layout pass re-applies GONE so relayouts keep the suffix hidden.
                keepSuffixVisibility(View.GONE)
            }
        }.start()
    }

    /**
     * Used after a successful verification. Unlike onFinish, it leaves the error text, background
     * and suffix as they are.
     */
    private fun resetOtpState() {
        binding.tvResendOTP.setTextColor(resources.getColor(R.color.resend_otp_enabled))
        binding.tvResendOTP.isEnabled = true
        binding.edtConfirmCode.setText(null)
        binding.tvResendTime.visibility = View.GONE
        countDownTimer?.cancel()
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun observeViewModel() {
        // The view model is set in onCreateView, so this requires that onCreateView has already
        // run.
        val otpVerifyViewModel = binding.viewModel!!

        otpVerifyViewModel.generalError?.observe(viewLifecycleOwner) {
            activity?.let { activity ->
                Toast.makeText(
                    activity,
                    if (errorMessage.isEmpty()) it.detail else errorMessage,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        otpVerifyViewModel.retryEvent?.observe(viewLifecycleOwner) {
            // The HTML resource is reduced to plain text and used whenever the event carries a
            // null message.
            val defaultMessage = Html.fromHtml(otpVerifyViewModel.context?.getString(
                R.string.otp_retry_message)).toString()
            val msg = it ?: defaultMessage
            val title= otpVerifyViewModel.context?.getString(R.string.otp_retry_title)

            showDialogWithAction(this, title, null, Pair( msg, R.color.dialog_message) ,null,otpVerifyViewModel.context?.getString(
                R.string.otp_retry_button), null)
        }
        // The result is read from verifyResult at the moment the event fires, so verifyResult must
        // already hold the response when verifiedEvent is set.
        otpVerifyViewModel.verifiedEvent.observe(viewLifecycleOwner) {
            val verifyResponse = otpVerifyViewModel.verifyResult.value
            // status 100 marks a successful verification
            if (verifyResponse != null && verifyResponse.status == 100) {
                // A status of 100 requires non-null verifierPhoneData, because the token is read
                // through it.
                SessionInfo.getInstance()!!.accessToken = verifyResponse.verifierPhoneData!!.token
                activity?.sendBroadcast(Intent("login_uniid"))

                // Credentials are kept only when the caller passed savePassword = true; the key is
                // the username and the value is the AesCipher-encrypted password.
                if (savePassword && otpVerifyViewModel.request != null) {
                    PrefsStore.INSTANCE
                        .putString(otpVerifyViewModel.request!!.username, AesCipher.encrypt
                            (otpVerifyViewModel.request!!.password))
                }
                // Cancels the countdown so a later onFinish does not clear the input after
                // navigation.
                resetOtpState()
                // A verified session clears rememberMe and adds VerifyPhoneFragment. Otherwise
                // PrivacyFragment goes over android.R.id.content and onto the back stack, so back
                // returns here.
                if (SessionInfo.getInstance()!!.verified) {
                    SessionInfo.getInstance()!!.rememberMe = false
                    val verifyPhoneFragment=VerifyPhoneFragment()
                    activity?.let {
                        it.addFragmentInFragment(verifyPhoneFragment)
                    }
                } else {
                    val privacyTermsFragment = PrivacyFragment()
                    val fragmentManager = activity?.supportFragmentManager
                    val transaction = fragmentManager?.beginTransaction()
                    privacyTermsFragment.let {
                        transaction?.add(android.R.id.content, it)
                        transaction?.addToBackStack("PrivacyAndTermFragment")
                        transaction?.commit()
                    }
                }
            } else {
                // Any other status, or a null response, only toasts the error text.
                activity?.let { activity ->
                    Toast.makeText(activity, verifyResponse?.error, Toast.LENGTH_SHORT).show()
                }
            }
        }

        // Only non-empty input clears the error, and emptying the field keeps any error shown.
        otpVerifyViewModel.otpInput.observe(viewLifecycleOwner) { it: String? ->
            if (it!!.isNotEmpty()) {
                // This empty message reaches the otpError observer as a non-error and restores the
                // normal background there.
                otpVerifyViewModel.otpError.value = UiMessage("", "")
                binding.layoutOTP.background =
                    requireContext().resources.getDrawable(R.drawable.bg_otp_input)
                binding.layoutOTP.suffixTextView.visibility = View.GONE
                keepSuffixVisibility(View.GONE)
            }
        }
        otpVerifyViewModel.otpError.observe(viewLifecycleOwner) {
            // True only for a non-null, non-empty message: UiMessage("", "") gives false.
            val isError = it.message?.isNotEmpty() == true
            activity?.let { activity ->
                setDataText(it, binding.txtOtpError)
                refreshViews()
                }
            binding.layoutOTP.background = requireContext().resources.getDrawable(if(isError)R.drawable.bg_otp_input_error
            else R.drawable.bg_otp_input)
            // A non-error value does not hide the suffix. Hiding is left to typing, the clear
            // button and the timer's finish.
            if (isError) {
                binding.layoutOTP.suffixTextView.visibility = View.VISIBLE
                keepSuffixVisibility(View.VISIBLE)
            }
        }
        // Toasts the view model's own errorMessage stream, which is separate from the errorMessage
        // field.
        otpVerifyViewModel.errorMessage.observe(viewLifecycleOwner) {
            activity?.let { activity -> Toast.makeText(activity, it, Toast.LENGTH_SHORT).show() }
        }
        // refreshViews runs first so successMessage is filled before the toast uses it.
        otpVerifyViewModel.resendEvent?.observe(viewLifecycleOwner) {
            activity?.let { activity ->
                refreshViews()
                Toast.makeText(otpVerifyViewModel.context, successMessage, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun setupViews() {
        val otpVerifyViewModel = binding.viewModel
        binding.layoutView.setOnDebouncedClickListener({
            this.view?.hideKeyboard(context)
        })
        binding.constraint.setOnDebouncedClickListener({
            this.view?.hideKeyboard(context)
        })

        binding.imvClearOtp.setOnDebouncedClickListener({
            binding.edtConfirmCode.setText("")
            binding.txtOtpError.visibility = View.GONE
            binding.layoutOTP.background = requireContext().resources.getDrawable(R.drawable.bg_otp_input)
            binding.layoutOTP.suffixTextView.visibility = View.GONE
            keepSuffixVisibility(View.GONE)
        })
        // Missing keys fall back to an empty string and false.
        if (arguments != null) {
            phoneOrEmail = requireArguments().getString("phoneNumberOrEmail", "")
            savePassword = requireArguments().getBoolean("savePassword", false)
            otpVerifyViewModel?.transactionId = phoneOrEmail}
        arguments?.getParcelable<RegisterPhonesResponse>("RegisterPhonesRespond")?.let {
            it.registerPhonesData?.account?.let { account ->
                maskedAccount = account
                binding.tvDescription.text = String.format(getString(R.string.cynerix_otp_code), maskedAccount.formatPhoneNumber())
            }
        }
        // postValue delivers the response to sendResult asynchronously, and the value is null when
        // the argument is absent.
        otpVerifyViewModel?.sendResult?.postValue(arguments?.getParcelable<RegisterPhonesResponse>("RegisterPhonesRespond"))
        otpVerifyViewModel?.request = arguments?.getParcelable("RegisterPhonesRequest")
        // Requires a "RegisterPhonesRequest" argument, otherwise the !! throws.
        otpVerifyViewModel?.request!!.phoneNo = phoneOrEmail
        binding.tvResendOTP.text =
            Html.fromHtml(String.format(getString(R.string.cynerix_resend_otp)))
        // The countdown starts before the request, so the link is locked at once even if sending
        // fails.
        binding.tvResendOTP.setOnDebouncedClickListener({
            startCountdown()
            otpVerifyViewModel?.sendOtp()
        })
        binding.lnBack.setOnDebouncedClickListener({
            // Marks the code as sent in the session before leaving the screen.
            SessionInfo.getInstance()!!.setOtpSent(true)
            activity?.onBackPressed()
        })
        binding.btnTermPolicy.text =Html.fromHtml(String.format(getString(R.string.cynerix_term_conditions)))
        binding.btnTermPolicy.setOnDebouncedClickListener({
            val arguments = bundleOf("CONTENT" to (getString(R.string.terms_content)))
            val termsDialog = PrivacyTermsDialog()
            termsDialog.arguments = arguments
            showDialogFragment(this, termsDialog, "", false)
        })
        binding.edtConfirmCode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                binding.imvClearOtp.visibility = if (s.toString().isEmpty()) View.GONE else View.VISIBLE
                // Fires only at exactly six characters. For example, typing the sixth digit
                // submits, and deleting from seven back to six submits again.
                if (s.toString().length == 6) {
                    otpVerifyViewModel?.verifyOtp()
                    refreshTexts()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Scoped to the fragment through ViewModelProviders.of(this), the view model outlives view
        // recreation, and lifecycleOwner lets data binding observe its LiveData.
        binding = OtpInputBinding.inflate(inflater, container, false).apply {
                viewModel = ViewModelProviders.of(this@OtpFragment)[OtpVerifyViewModel::class.java]
                lifecycleOwner = viewLifecycleOwner
        }

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops timer callbacks, which touch the binding, once the fragment is destroyed.
        countDownTimer!!.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * setupViews must run before observeViewModel because it fills the request that the verified
     * observer reads.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeViewModel()
        startCountdown()
    }
}
