/*
 * Lets the user choose email or phone as the channel for a one-time code, either to log in or to
 * recover an account, depending on the isLogin argument. onCreateView builds the binding and a
 * fragment-scoped RecoveryViewModel. onViewCreated then runs setupViews, which copies the
 * arguments into fields, labels the two radio options with masked contact data and wires the
 * buttons, and then subscribeUI. Next asks the view model for a login or recovery code on the
 * chosen channel. The view model's events then either show a Toast or open OtpFragment with the
 * stored fields.
 */
package cynerix.ui.recovery

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProviders
import app.R
import app.model2.UserInfoResponse
import app.databinding.CynerixLayoutRecoveryBinding
import app.navigation.addFragmentInFragment
import app.navigation.addFragmentOnceInFragment
import app.navigation.showDialogFragment
import app.base.BaseFragment
import app.accuracy.OtpFragment
import app.privacy.ui.PrivacyTermsDialog
import app.util.applyFontsToViews
import app.util.hideKeyboard
import app.util.setOnDebouncedClickListener

class RecoveryFragment : BaseFragment() {

    /**
     * Assigned in onCreateView, so any use before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewDataBinding: CynerixLayoutRecoveryBinding

    /**
     * Null until setupViews reads the "user_info" argument; while it is null, Next does nothing.
     */
    private var userInfo: UserInfoResponse? = null
    /**
     * Records the channel of the last Next press and is forwarded to OtpFragment as
     * "isSendOTPEmail".
     */
    var sendOtpEmail = false
    /**
     * Selects both the view model request (login or recovery) and the title text.
     */
    var isLogin = false
    private var accountName = ""
    private var errorMessage = ""
    private var clientId = ""
    private var urlRedirect = ""
    /**
     * Stays null only when there are no arguments, because getString with a default returns ""
     * when the key is absent.
     */
    private var state: String? = null

    /**
     * Text set here can be overwritten by setupViews, which writes the same labels from the
     * arguments.
     */
    override fun initViews() {
        updateVerificationTexts()
    }

    /**
     * Does nothing at all when the fragment has no activity.
     */
    private fun updateVerificationTexts() {
        activity?.let { activity ->
            applyFontsToViews(viewDataBinding.linearLayout2, activity)

            // The messages observer shows this generic text when the event carries no message of
            // its own.
            errorMessage = getString(R.string.cynerix_unspecific_error)

            val maskedPhone = userInfo?.userInfoDTO?.endUserDTO?.phone
                ?.let(::maskPhone)
            maskedPhone?.let { phone ->
                viewDataBinding.radioGetVerifiPhone.text = String.format(getString(R.string.cynerix_verification_code), phone)
            }
            val maskedEmail = userInfo?.userInfoDTO?.endUserDTO?.email
                ?.let(::maskEmail)
            maskedEmail?.let { email ->
                viewDataBinding.radioGetVerifiEmail.text = String.format(getString(R.string.cynerix_verification_code_gmail), email)
            }
            updateTitle()
        }
    }

    private fun maskEmail(email: String): String {
        val parts = email.split("@")
        val lastThree = parts[0].substring((parts[0].length - 3).coerceAtLeast(0))

        return "***$lastThree@${parts.getOrElse(1) { "" }}"
    }

    /**
     * Keeps the last two characters: "0912345678" gives "******78". The input must have at least
     * two characters, or substring gets a negative start.
     */
    private fun maskPhone(phone: String): String {
        val last2Char = phone.substring((phone.length - 2))
        return "******$last2Char"
    }

    @SuppressLint("ResourceAsColor")
    private fun setupViews() {
        // Tapping the background passes the tapped view to hideKeyboard.
        viewDataBinding.linearLayout2.setOnClickListener {
            context?.let { context ->
                hideKeyboard(it, context)
            }
        }

        viewDataBinding.lnBack.setOnDebouncedClickListener {
            activity?.onBackPressed()
        }

        // The checked option gets the #ED5F0D tint and the other option gets #929292.
        viewDataBinding.optionGroup.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.radioGetVerifiPhone) {
                viewDataBinding.radioGetVerifiEmail.buttonTintList =
                    ColorStateList.valueOf(Color.parseColor("#929292"))
                viewDataBinding.radioGetVerifiPhone.buttonTintList =
                    ColorStateList.valueOf(Color.parseColor("#ED5F0D"))
            } else if (checkedId == R.id.radioGetVerifiEmail) {
                viewDataBinding.radioGetVerifiPhone.buttonTintList =
                    ColorStateList.valueOf(Color.parseColor("#929292"))
                viewDataBinding.radioGetVerifiEmail.buttonTintList =
                    ColorStateList.valueOf(Color.parseColor("#ED5F0D"))
            }
        }

        arguments?.let { bundle ->
            accountName = bundle.getString("accountName", "")
            // A missing "user_info" argument throws NullPointerException here.
            userInfo = bundle.getParcelable<UserInfoResponse>("user_info")!!
            isLogin = bundle.getBoolean("isLogin", false)
            clientId = bundle.getString("clientId", "")
            urlRedirect = bundle.getString("urlRedirect", "")
            state = bundle.getString("state", "")
        }

        // Called again only after isLogin has been read from the arguments, so the title matches
        // the argument.
        updateTitle()
        // hide the email option when there is no email
        if (userInfo?.userInfoDTO?.endUserDTO?.email.isNullOrEmpty()) {
            viewDataBinding.radioGetVerifiEmail.visibility = View.GONE
        }
        userInfo?.userInfoDTO?.endUserDTO?.email?.let { email ->
            viewDataBinding.radioGetVerifiEmail.text = String.format(getString(R.string.cynerix_verification_code_gmail), maskEmail(email))
        }

        // without a phone number the email option is preselected
        userInfo?.userInfoDTO?.endUserDTO?.phone?.let { phone ->
            viewDataBinding.radioGetVerifiPhone.text = String.format(getString(R.string.cynerix_verification_code), maskPhone(phone))
        } ?: run {
            // Hides the phone option and preselects email. When both email and phone are absent,
            // both options are hidden, nothing is checked, and Next falls to the else branch.
            viewDataBinding.radioGetVerifiPhone.visibility = View.GONE
            viewDataBinding.radioGetVerifiEmail.buttonTintList = ColorStateList.valueOf(Color.parseColor("#ED5F0D"))
            viewDataBinding.radioGetVerifiEmail.isChecked = true
        }

        // show dialog policy
        val textRecovery = String.format(getString(R.string.cynerix_term_conditions))
        // The string resource holds markup that fromHtml turns into styled text.
        viewDataBinding.btnTermPolicy.text = Html.fromHtml(textRecovery)
        viewDataBinding.btnTermPolicy.setOnDebouncedClickListener {
            // The dialog receives the policy text under the "CONTENT" key.
            showDialogFragment(
                this, PrivacyTermsDialog().apply {
                    arguments = bundleOf(
                        "CONTENT" to this@RecoveryFragment.getString(R.string.cynerix_term_policy_content)
                    )
                }, "", false
            )
        }

        viewDataBinding.btnNext.setOnDebouncedClickListener{
            // Email is tested first; only one radio in the group can be checked anyway.
            when {
                viewDataBinding.radioGetVerifiEmail.isChecked -> {
                    val user = userInfo ?: return@setOnDebouncedClickListener

                    if (isLogin) {
                        viewDataBinding.viewModel?.requestLoginOtp("EMAIL", user)
                    } else {
                        viewDataBinding.viewModel?.requestRecoveryOtp("EMAIL", user)
                    }
                    // The event observers read this flag later when building the OtpFragment
                    // arguments.
                    sendOtpEmail = true
                }
                viewDataBinding.radioGetVerifiPhone.isChecked -> {
                    val user = userInfo ?: return@setOnDebouncedClickListener

                    if (isLogin) {
                        viewDataBinding.viewModel?.requestLoginOtp("PHONE", user)
                    } else {
                        viewDataBinding.viewModel?.requestRecoveryOtp("PHONE", user)
                    }
                    sendOtpEmail = false
                }
                else -> return@setOnDebouncedClickListener
            }
        }
    }

    private fun updateTitle() {
        if (isLogin) {
            // The tag holds the resource name alongside the displayed text.
            viewDataBinding.tv2ndTitle.tag = "cynerix_step_verification"
            viewDataBinding.tv2ndTitle.text =
                getString(R.string.cynerix_step_verification)
        } else {
            viewDataBinding.tv2ndTitle.tag = "cynerix_recover_account"
            viewDataBinding.tv2ndTitle.text =
                getString(R.string.cynerix_recover_account)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        viewDataBinding = CynerixLayoutRecoveryBinding.inflate(inflater, container, false).apply {
            // Scoped to this fragment, so the instance lives as long as the fragment does.
            this.viewModel = ViewModelProviders.of(this@RecoveryFragment).get(RecoveryViewModel::class.java)
            // Lets LiveData-bound expressions in the layout update with the view lifecycle.
            this.lifecycleOwner = viewLifecycleOwner
        }
        return viewDataBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViews must run first, because the observers forward fields that it fills from the
        // arguments.
        setupViews()
        subscribeUI()
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun subscribeUI() {
        // Falls back to errorMessage when the event's message is null or empty.
        viewDataBinding.viewModel?.messages?.observe(viewLifecycleOwner, { uiMessageEvent ->
            // Show a Toast with the event's message
            activity?.let { activity ->
                Toast.makeText(activity, uiMessageEvent.message.takeUnless { it.isNullOrEmpty() } ?: errorMessage, Toast.LENGTH_SHORT).show()
            }
        })

        viewDataBinding.viewModel?.recoverOtpEvent?.observe(viewLifecycleOwner, {
            // Recovery passes only the user, channel and account name to OtpFragment, through the
            // once-only add helper.
            addFragmentOnceInFragment(requireActivity(), OtpFragment(),
                bundleOf("user_info" to userInfo, "isSendOTPEmail" to sendOtpEmail, "accountName" to accountName)
            )
        })

        viewDataBinding.viewModel?.loginOtpEvent?.observe(viewLifecycleOwner, {
            // Login also forwards isLogin, clientId, urlRedirect and state to OtpFragment.
            addFragmentInFragment(requireActivity(), OtpFragment(),
                bundleOf("user_info" to userInfo, "isSendOTPEmail" to sendOtpEmail, "isLogin" to isLogin, "accountName" to accountName,
                    "clientId" to clientId, "urlRedirect" to urlRedirect, "state" to state)
            )
        })

        // Shows the emitted text unchanged, with no fallback.
        viewDataBinding.viewModel?.errorMessage?.observe(viewLifecycleOwner, {
            // Show a Toast with the event's message
            activity?.let { activity ->
                Toast.makeText(activity, it, Toast.LENGTH_SHORT).show()
            }
        })
    }
}
