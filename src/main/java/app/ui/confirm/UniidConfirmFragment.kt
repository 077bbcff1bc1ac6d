/*
 * Shows a confirmation screen for the phone number held in SessionInfo, from which the user can
 * confirm, go back, open the terms, relabel the language or switch to LoginFragment. onCreateView
 * binds the layout, creates the location client and only then runs initViews, because initViews
 * calls requestLocation, which uses that client. initViews reads a per-number remember flag from
 * SharedPreferences into submitOnLocation and starts a location lookup. A location success, a
 * location failure or a permission denial each call submitIfRemembered, which hands the collected
 * coordinates and address to the view model's submitAddress, with closeActivity as the completion
 * callback.
 */
package app.ui.confirm

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.ConfigurationCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProviders
import app.DrawableRes
import app.StringRes
import app.ViewIds
import app.base.BaseFragment
import app.common.session.SessionInfo
import app.databinding.CynerixLayoutConfirmUniidBinding
import app.login.ui.LoginFragment
import app.navigation.showDialogFragment
import app.navigation.showOptionDialogWithTwoActions
import app.privacy.ui.PrivacyTermsDialog
import app.util.setOnDebouncedClickListener
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.OnSuccessListener
import java.io.IOException
import java.util.Locale

class UniidConfirmFragment : BaseFragment() {

    private lateinit var viewDataBinding: CynerixLayoutConfirmUniidBinding
    /**
     * Coordinates are kept as strings and stay empty until a location callback runs; a null
     * location makes both the literal "null", since a string plus null in Kotlin appends "null".
     */
    private var latitude : String = ""
    private var longitude : String = ""
    /**
     * Stays empty unless the geocoder returns at least one result.
     */
    private var address : String = ""
    /**
     * Armed in initViews from the remembered flag and disarmed in submitIfRemembered, so the
     * automatic submit runs at most once per arming.
     */
    private var submitOnLocation = false
    private lateinit var fusedLocationClient: FusedLocationProviderClient

    /**
     * The flag is cleared before submitting, so if both a location callback and a permission
     * result reach this method, only the first one submits.
     */
    private fun submitIfRemembered() {
        if (!submitOnLocation || context == null) return
        submitOnLocation = false
        viewDataBinding.viewModel!!.submitAddress(latitude,longitude,address,SessionInfo.getInstance()!!.phoneNumber,::closeActivity,requireContext())
    }

    fun setupObservers() {}

    /**
     * Passed to submitAddress as its callback and also used by the back button; it sends the
     * "login_uniid" broadcast before finishing the host activity.
     */
    private fun closeActivity() {
        activity?.sendBroadcast(Intent("login_uniid"))
        activity?.finish()
    }

    /**
     * Text is reloaded from the current resources; then the primary locale's language picks the
     * flag, label and SessionInfo placeholder, and a language outside en, zh, vi and lo leaves
     * those three unchanged.
     */
    private fun applyLocalizedText() {
        activity?.let {
            viewDataBinding.btnConfirm.text = it.getString(StringRes.confirm)
            viewDataBinding.tvSignWithUniid.text = it.getString(StringRes.sign_with_uniid)
            viewDataBinding.autoLoginConfirm.text = it.getString(StringRes.auto_login_confirm)
            viewDataBinding.tvRememberNextLogin.text = it.getString(StringRes.remember_next_login)
            viewDataBinding.signInWithAnotherMobile.text = it.getString(StringRes.sign_in_with_another_mobile)
            viewDataBinding.tvAgreeWith.text = it.getString(StringRes.agree_with)
            viewDataBinding.tvPolicy.text =
                Html.fromHtml(String.format(it.getString(StringRes.cynerix_term_conditions)))
        }
        val locale = ConfigurationCompat.getLocales(resources.configuration)[0]
        when(locale!!.language){
            "en" -> {
                viewDataBinding.arrowView.setImageResource(DrawableRes.flag_english)
                viewDataBinding.tvLanguage.setText(context?.resources?.getString(StringRes.language_english))
                SessionInfo.getInstance()!!.setPlaceholder("en")
            }

            "zh" -> {
                viewDataBinding.arrowView.setImageResource(DrawableRes.flag_chinese)
                viewDataBinding.tvLanguage.setText(context?.resources?.getString(StringRes.language_chinese))
                SessionInfo.getInstance()!!.setPlaceholder("zh")
            }

            "vi" -> {
                viewDataBinding.arrowView.setImageResource(DrawableRes.flag_vietnamese)
                viewDataBinding.tvLanguage.setText(context?.resources?.getString(StringRes.language_vietnamese))
                SessionInfo.getInstance()!!.setPlaceholder("vi")
            }

            "lo" -> {
                viewDataBinding.arrowView.setImageResource(DrawableRes.flag_lao)
                viewDataBinding.tvLanguage.setText(context?.resources?.getString(StringRes.language_lao))
                SessionInfo.getInstance()!!.setPlaceholder("lo")
            }
        }
    }

    override fun initViews() {
        // The "PREF" file stores one boolean per phone number, with the full number as the key.
        val sharedPreferences = requireContext().getSharedPreferences("PREF", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()

        // Defaults to false when no choice has been saved for this number.
        val rememberNextLogin = sharedPreferences.getBoolean(SessionInfo.getInstance()!!.phoneNumber, false)

        // Remembered login: submit once the location result arrives
        submitOnLocation = rememberNextLogin

        requestLocation()

        // Local format: leading "0" in place of the first three characters
        viewDataBinding.tvPhone.text = "0"+SessionInfo.getInstance()!!.phoneNumber.substring(3,SessionInfo.getInstance()!!.phoneNumber.length)

        // Saves the checkbox state under the phone number, then submits whatever location values
        // are held at that moment, which are still empty if no location has arrived yet.
        viewDataBinding.btnConfirm.setOnDebouncedClickListener({
            SessionInfo.getInstance()?.let {
                editor
                    .putBoolean(it.phoneNumber,viewDataBinding.cbRememberNextLogin.isChecked)
                    .apply()
                viewDataBinding.viewModel!!.submitAddress(latitude,longitude,address,it.phoneNumber,::closeActivity,requireContext())
            }
        })

        viewDataBinding.imvBack.setOnDebouncedClickListener({
            closeActivity()
        })

        // The terms text goes to PrivacyTermsDialog under the key "CONTENT".
        viewDataBinding.tvPolicy.setOnDebouncedClickListener({
            val args = bundleOf(
                "CONTENT" to getString(StringRes.term_conditions_content)
            )
            val dialog = PrivacyTermsDialog()
            dialog.arguments = args
            showDialogFragment(dialog, "", false)
        })

        // The dialog's confirm action only reapplies the localized text from current resources;
        // this listener changes no locale itself.
        viewDataBinding.lnChooseLenguage.setOnDebouncedClickListener({
           showOptionDialogWithTwoActions(
                title = context?.getString(StringRes.choose_language),
                cancelButtonText = context?.getString(StringRes.language_dialog_action),
                confirmButtonAction = { applyLocalizedText() }
            )
        })

        // Replaces the content of fragment_container without adding to the back stack.
        viewDataBinding.signInWithAnotherMobile.setOnDebouncedClickListener({
            activity?.supportFragmentManager!!.beginTransaction().apply {
                replace(ViewIds.fragment_container, LoginFragment())
            }.commit()
        })
        applyLocalizedText()

    }
    /**
     * Without either location permission, it requests both with code 100 and returns;
     * onRequestPermissionsResult then calls this method again or submits without a location.
     */
    private fun requestLocation() {

        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION), 100)
            return
        }
        // lastLocation can succeed with a null location, which the success listener handles by
        // skipping geocoding but still calling submitIfRemembered.
        fusedLocationClient.lastLocation
            .addOnSuccessListener(OnSuccessListener<Location> { location ->
                val ctx = context ?: return@OnSuccessListener
                latitude = ""+location?.latitude
                longitude = ""+location?.longitude
                Log.i(tag, "TNT :" + location)
                if (location != null) {
                    // Asks for at most one result, in the device's default locale.
                    val geocoder = Geocoder(ctx, Locale.getDefault())
                    val addList: MutableList<android.location.Address>? = try {
                        // An IOException from the geocoder leaves the address empty.
                        geocoder.getFromLocation(location.latitude, location.longitude, 1) as MutableList<android.location.Address>?
                    } catch (e: IOException) {
                        null
                    }
                    if (addList != null && addList.isNotEmpty()) {

                        // Only the first address line of the first result is kept.
                        address = addList[0].getAddressLine(0)
                    }
                }
                submitIfRemembered()
            })
            // Without a location the remembered login is still submitted.
            .addOnFailureListener { submitIfRemembered() }
    }

    /**
     * The binding and view model must exist before initViews, because its listeners and the
     * location path use viewDataBinding.viewModel.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewDataBinding = CynerixLayoutConfirmUniidBinding.inflate(inflater, container, false).apply {
            viewModel = ViewModelProviders.of(this@UniidConfirmFragment).get(AddressSubmitViewModel::class.java)
            lifecycleOwner = viewLifecycleOwner
        }

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())

        initViews()
        return viewDataBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The request code is not checked, so any permission result with at least one grant triggers
     * another location request.
     */
    override fun onRequestPermissionsResult(requestCode: Int,permissions: Array<String>,grantResults: IntArray){
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A granted permission leads back to the permission check above; a denial submits
        // a remembered login without a location.
        if (grantResults.any { it == PackageManager.PERMISSION_GRANTED }) requestLocation() else submitIfRemembered()
    }
}
