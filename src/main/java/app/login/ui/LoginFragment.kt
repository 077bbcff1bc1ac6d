/*
 * Runs a login screen that checks the typed account, submits it with the device location to
 * LoginViewModel, and reacts to that view model's LiveData outputs with error text, toasts,
 * dialogs or navigation. The location is read from the fused location client, and its address is
 * looked up on a worker thread; the results are kept in string fields and copied into every
 * navigation bundle. subscribeUI reads scheme, clientId, redirectUri and state from the fragment
 * arguments and passes them on in the same way. setupUI and subscribeUI run from onViewCreated,
 * after onCreateView has created the binding, view model and location client they rely on.
 */
package app.login.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.graphics.Rect
import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.ConfigurationCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import app.R
import app.auth.login.LoginAccountFragment
import app.base.BaseFragment
import app.common.session.SessionInfo
import app.databinding.ScreenBinding2
import app.model2.UserInfoResponse
import app.navigation.addFragmentInFragment
import app.navigation.addFragmentOnceInFragment
import app.navigation.showDialogFragment
import app.navigation.showDialogWithAction
import app.navigation.showDialogWithTwoActions
import app.privacy.ui.PrivacyTermsDialog
import app.register.ui.SignUpFragment
import app.result.ui.WebViewFragment
import app.util.applyFontsToViews
import app.util.getAccountError
import app.util.hideKeyboard
import app.util.openUrlInChrome
import app.util.setOnDebouncedClickListener
import app.util.setDataText
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import java.io.IOException
import java.util.Locale

class LoginFragment : BaseFragment() {

    private lateinit var binding: ScreenBinding2

    private lateinit var locationClient: FusedLocationProviderClient

    /**
     * Set only by the response observer when status is 100 and a checker code or username is
     * present; the text observer reads it for the phone number and for "user_info".
     */
    private var loginResponse: UserInfoResponse? = null

    private var token: String? = null

    private var redirectUri: String? = null

    private var state: String? = null

    private var errorMessage: String = ""

    /**
     * Kept as strings because they go straight into bundles; they stay empty until a last-location
     * lookup succeeds.
     */
    private var latitude: String = ""

    private var longitude: String = ""

    /**
     * Filled later by the geocoder thread, so bundles built before that thread finishes carry an
     * empty address.
     */
    private var address = ""

    /**
     * Held per fragment instance, so the permission prompt is shown at most once while this
     * instance lives.
     */
    private var locationPermissionAsked = false

    /**
     * Filled from the arguments in subscribeUI; an empty string until then.
     */
    private var clientId: String = ""

    private var scheme: String = ""

    /**
     * Also called by the result observer, so every new result reapplies the fonts and language.
     */
    override fun refreshContent() {
        updateUi()
    }

    /**
     * Applies fonts, the hint and the terms text, then chooses the flag and label from the primary
     * locale; a language other than en, zh, lo or vi (e.g. "fr") leaves them and the SessionInfo
     * placeholder unchanged.
     */
    private fun updateUi() {
        activity?.let { activity ->
            applyFontsToViews(requireView().findViewById<ConstraintLayout>(R.id.main_login_container)!!, activity)
            binding.txtAccount.hint = activity.getString(R.string.account_hint)
            binding.btnTermPolicy.text = Html.fromHtml(
                String.format(activity.getString(R.string.cynerix_term_conditions)))

            val locales = ConfigurationCompat.getLocales(resources.configuration)
            val locale: Locale = locales[0]

            when (locale.language) {
                "en" -> {
                    binding.logoImage.setImageResource(R.drawable.flag_english)
                    binding.tvLanguage.text =
                        this@LoginFragment.context?.resources?.getString(R.string.language_english)

                    // Stores the language code in the SessionInfo singleton, which must already
                    // exist because of the !! operator.
                    SessionInfo.getInstance()!!.setPlaceholder("en")
                }

                "zh" -> {
                    binding.logoImage.setImageResource(R.drawable.flag_chinese)
                    binding.tvLanguage.text =
                        this@LoginFragment.context?.resources?.getString(R.string.language_chinese)

                    SessionInfo.getInstance()!!.setPlaceholder("zh")
                }

                "lo" -> {
                    binding.logoImage.setImageResource(R.drawable.flag_lao)
                    binding.tvLanguage.text =
                        this@LoginFragment.context?.resources?.getString(R.string.language_lao)

                    SessionInfo.getInstance()!!.setPlaceholder("lo")
                }

                "vi" -> {
                    binding.logoImage.setImageResource(R.drawable.flag_vietnamese)
                    binding.tvLanguage.text =
                        this@LoginFragment.context?.resources?.getString(R.string.language_vietnamese)

                    SessionInfo.getInstance()!!.setPlaceholder("vi")
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ScreenBinding2.inflate(inflater, container, false)
        // The view model is scoped to this fragment, and the view lifecycle owner stops data
        // binding when the view is destroyed.
        binding.viewModel = ViewModelProvider(this)[LoginViewModel::class.java]
        binding.lifecycleOwner = viewLifecycleOwner
        // Created here because requestLocation, which runs from onViewCreated and onResume, uses
        // it.
        locationClient = LocationServices.getFusedLocationProviderClient(requireActivity())

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Runs for any result; if neither permission has been granted, requestLocation does not
        // ask again, as it asks once per screen.
        requestLocation()
    }

    /**
     * Checking again on resume lets a permission granted while the screen was away take effect.
     */
    override fun onResume() {
        super.onResume()
        requestLocation()
    }

    // Reads the last known location and its address, or asks for the location permissions first.
    private fun requestLocation() {
        // Either permission is enough to read the last location.
        if (ContextCompat.checkSelfPermission(requireActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION,
            ) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(requireActivity(),
                Manifest.permission.ACCESS_COARSE_LOCATION)
            == PackageManager.PERMISSION_GRANTED
        ) {

            // The last location may be null when no fix is cached, in which case no address lookup
            // runs.
            locationClient.lastLocation.addOnSuccessListener { location ->
                latitude = location?.latitude.toString()
                longitude = location?.longitude.toString()
                Log.i(tag, "TNT :$location")

                if (location != null) {
                    val ctx = context ?: return@addOnSuccessListener
                    val geocoder = Geocoder(ctx, Locale.getDefault())
                    // getFromLocation blocks on I/O, so it runs on a plain thread, and the result
                    // is posted back so that address is only written on the main thread; if the
                    // activity is gone, address is not changed.
                    Thread {
                        val addresses: List<Address> = try {
                            // Asks for one result; a null result or an IOException gives an empty
                            // list and leaves address as it was.
                            geocoder.getFromLocation(location.latitude, location.longitude, 1) ?: emptyList()
                        } catch (e: IOException) {
                            emptyList()
                        }
                        if (addresses.isNotEmpty()) {
                            val line = addresses[0].getAddressLine(0)
                            activity?.runOnUiThread { address = line }
                        }
                    }.start()
                }
            }
        } else if (!locationPermissionAsked) {
            locationPermissionAsked = true
            // Request code 100 is not checked by onRequestPermissionsResult, which handles any
            // result the same way.
            ActivityCompat.requestPermissions(requireActivity(),
                arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION),
                100)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        subscribeUI()
    }

    /**
     * getAccountError returns error text for the account; when the context is null, valid is null
     * and the button stays disabled.
     */
    private fun updateConfirmButton(account: String) {
        // An empty error text means the account is valid
        val valid =
            context?.let { getAccountError(it, account) }
        if (valid == "") {
            binding.btnConfirm.setBackgroundResource(R.drawable.bg_button_enabled)
            binding.btnConfirm.isEnabled = true
        } else {
            binding.btnConfirm.setBackgroundResource(R.drawable.bg_button_disabled)
            binding.btnConfirm.isEnabled = false
        }
    }

    /**
     * Example: a root view 2000 px high and a visible frame whose bottom is at 1200 give a 800 px
     * keypad height, so the scroll view moves down 800 px to keep the field visible.
     */
    private fun adjustForKeyboard() {
        val r = Rect()
        if (binding.txtAccount.isFocused) {
            binding.lnPoweredByUniid.getWindowVisibleDisplayFrame(r)
            val screenHeight = binding.lnPoweredByUniid.rootView.height
            // r.bottom is the lowest visible point of the window above the keyboard
            val keypadHeight = screenHeight - r.bottom
            binding.scrollView.scrollBy(0, keypadHeight)
        }
    }

    @SuppressLint("MissingPermission")
    private fun setupUI() {

        // Tapping the background clears focus, which runs the focus listener, but
        // adjustForKeyboard does nothing once the field is unfocused.
        setOnDebouncedClickListener(binding.container) {
            view?.let { hideKeyboard(it, context) }
            binding.txtAccount.clearFocus()
        }

        // The listener fires on both gaining and losing focus; only gaining focus scrolls.
        binding.txtAccount.setOnFocusChangeListener { _, _ ->
            adjustForKeyboard()
        }

        setOnDebouncedClickListener(binding.imvBack) {
            requireActivity().finish()
        }

        binding.txtAccount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Each edit clears the previous result, so an old error is not shown for new text.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.viewModel?.clearResult()
            }

            override fun afterTextChanged(s: Editable?) {
                updateConfirmButton(s.toString())
            }
        })

        setOnDebouncedClickListener(binding.btnCreateAcc) {

            activity?.addFragmentInFragment(SignUpFragment())
        }

        setOnDebouncedClickListener(binding.btnTermPolicy) {

            // PrivacyTermsDialog gets its text under the "CONTENT" key.
            val bundle = bundleOf(
                "CONTENT" to getString(R.string.terms_content)
            )

            val dialog = PrivacyTermsDialog()
            dialog.arguments = bundle

            showDialogFragment(this@LoginFragment, dialog, "", false)
        }

        setOnDebouncedClickListener(binding.btnConfirm) {

            // Sends the current coordinates, which may still be empty, together with clientId and
            // state from the arguments.
            binding.viewModel?.submitLogin(latitude, longitude, clientId, state)
            this@LoginFragment.context?.let { ctx -> view?.let { v -> hideKeyboard(v, ctx) } }
        }

        setOnDebouncedClickListener(binding.cbLanguage) {

            val title = this.context?.getString(R.string.select_language)
            val close = this.context?.getString(R.string.close)
            // The dialog's close action reruns updateUi so that the language shown matches the
            // current locale.
            showDialogWithTwoActions(title, null, null, null, close, { updateUi() }, null)
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun subscribeUI() {

        arguments?.let {

            // scheme, clientId and redirectUri must be present as strings, or the cast throws;
            // only state may be missing.
            scheme = it.getString("scheme") as String

            clientId = it.getString("clientId") as String

            redirectUri = it.getString("redirectUri") as String

            state = it.getString("state")
        }

        binding.viewModel?.result?.observe(viewLifecycleOwner) {

            // Any non-empty message counts as an error.
            val hasError = !it.message.isNullOrEmpty()

            activity?.let { _ ->

                setDataText(it, binding.txtAccountErrorText)

                refreshContent()
            }

            var drawableId: Int
            if (hasError) {
                binding.txtAccountError.visibility = (View.VISIBLE)

                binding.txtAccountError.setText(getString(R.string.account_error))

                drawableId = R.drawable.bg_input_error

            } else {
                binding.txtAccountError.visibility = (View.GONE)
                drawableId = R.drawable.bg_input_normal
            }
            // The input background switches between the error and normal drawables to match
            // hasError.
            binding.txtAccount.background = requireContext().resources.getDrawable(drawableId)

            updateUi()
        }

        binding.viewModel?.errorMessage?.observe(viewLifecycleOwner) { message ->
            activity?.let {
                Toast.makeText(it, message, Toast.LENGTH_SHORT).show()
            }
        }

        // A null URL is ignored; otherwise WebViewFragment is added once with the location and the
        // session arguments.
        binding.viewModel?.tipEvent?.observe(viewLifecycleOwner) { httpUrl ->

            httpUrl?.let {
                val bundle = bundleOf(
                    "httpUrl" to it,
                    "lat" to latitude,
                    "lon" to longitude,
                    "address" to address,
                    "scheme" to scheme,
                    "clientId" to clientId,
                    "urlRedirect" to redirectUri,
                    "state" to state,
                )

                activity?.addFragmentOnceInFragment(WebViewFragment(), bundle)
            }
        }
        // Carries the same data as tipEvent but opens the URL through openUrlInChrome instead of
        // an in-app fragment.
        binding.viewModel?.messageEvent?.observe(viewLifecycleOwner) { httpUrl ->

            httpUrl?.let {
                val bundle = bundleOf(
                    "httpUrl" to httpUrl,
                    "lat" to latitude,
                    "lon" to longitude,
                    "address" to address,
                    "clientId" to clientId,
                    "scheme" to scheme,
                    "urlRedirect" to redirectUri,
                    "state" to state,
                )
                openUrlInChrome(bundle, requireActivity())
            }
        }
        // The value chooses what LoginAccountFragment is given: each known value clears the view
        // model's text and adds its own key, and any other value returns without navigating.
        binding.viewModel?.text?.observe(viewLifecycleOwner) {

            val bundle = bundleOf(
                "lat" to latitude,
                "lon" to longitude,
                "address" to address,
                "clientId" to clientId,
                "state" to state,
                "user_info" to loginResponse
            )

            val fragment = LoginAccountFragment()

            when (it) {
                "Phone" -> {
                    binding.viewModel?.clearText()

                    // The phone number comes from the last accepted response and is null if none
                    // has arrived yet.
                    bundle.putString("PhoneNumber",
                        loginResponse?.userInfoDTO?.endUserDTO?.phone)
                    fragment.arguments = bundle
                }

                "Email" -> {
                    binding.viewModel?.clearText()

                    // Email mode passes the typed account text rather than data from the response.
                    bundle.putString("Email", binding.txtAccount.text.toString())
                    fragment.arguments = bundle
                }

                "PhonePass" -> {
                    binding.viewModel?.clearText()

                    bundle.putString("PhoneNumberPass",
                        loginResponse?.userInfoDTO?.endUserDTO?.phone)
                    fragment.arguments = bundle
                }

                else -> return@observe
            }

            activity?.addFragmentOnceInFragment(fragment, fragment.arguments)
        }
        binding.viewModel?.response?.observe(viewLifecycleOwner) {

            // Status 100 is the success path, but a response with neither a checker code nor a
            // username only shows a toast and is not stored.
            if (it.status == 100) {

                val userInfoDTO = it.userInfoDTO

                if (userInfoDTO?.checkerCode.isNullOrEmpty()
                    && userInfoDTO?.endUserDTO?.username.isNullOrEmpty()
                ) {
                    activity?.let { activity ->
                        Toast.makeText(activity, activity.getString(R.string.account_info_missing),
                            Toast.LENGTH_SHORT).show()
                    }

                } else {
                    loginResponse = it

                    token = userInfoDTO?.checkerCode
                }
            } else {
                activity?.let { activity ->
                    Toast.makeText(activity, it.error, Toast.LENGTH_SHORT).show()
                }

                // For any other status the toast shows the response error and the loading flag is
                // cleared.
                binding.viewModel?.loading?.value = false
            }
        }
        binding.viewModel?.callEvent?.observe(viewLifecycleOwner) {

            val title = this.context?.getString(R.string.call_dialog_title)
            val content = this.context?.getString(R.string.call_dialog_action) ?: ""
            // The first button pairs the call action label with its color resource.
            val firstButton: Pair<String, Int> = Pair(content, R.color.call_action)
            val close = this.context?.getString(R.string.call_dialog_cancel)
            showDialogWithAction(this,
                title,
                null,
                firstButton,
                null,
                close)
        }

        // The errorMessage field is shown when it is non-empty; otherwise the response text is
        // shown.
        binding.viewModel?.errorResult?.observe(viewLifecycleOwner) { apiResponse ->
            activity?.let {
                Toast.makeText(it,
                    if (errorMessage.isEmpty()) apiResponse.text else errorMessage,
                    Toast.LENGTH_SHORT).show()
            }
        }

        // Together with onResume this runs twice on first display, but the flag keeps the
        // permission prompt to one.
        requestLocation()
        updateUi()
    }
}
