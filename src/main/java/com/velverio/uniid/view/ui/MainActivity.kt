/*
 * Hosts the login flow. onCreate sets up session data, sends the device's local IPv4 address to
 * the server through detect3G4G, and reads clientId, redirectUri and state from the launching URI.
 * The server's answer comes back to mHandler as a Message. Code 0 opens UniidConfirmFragment with
 * the returned phone number; any other outcome calls handleIntent. handleIntent, also reached from
 * onNewIntent, either handles a token callback URI or opens LoginFragment with the stored client
 * parameters.
 */
package com.velverio.uniid.view.ui

import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.WindowManager

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

import com.google.android.gms.location.LocationServices
import com.velverio.uniid.model.api.ApiService

import app.R
import api.request.Detect3G4GRequest
import app.model2.Detect3G4GResponse
import app.navigation.addFragmentOnceInActivity
import app.navigation.replaceFragmentInActivity
import app.base.BaseActivity
import app.base.BaseFragment
import app.ui.confirm.UniidConfirmFragment
import app.login.ui.LoginFragment
import app.common.session.PrefsStore
import app.common.session.RetrofitProvider
import app.common.session.SessionInfo
import accuracy.social.VerifyPhoneFragment
import app.util.setAppLocale
import app.login.web.UriUtils
import app.login.web.WebLogin

import java.net.Inet4Address
import java.net.NetworkInterface
import java.util.Collections
import java.util.Locale

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MainActivity : BaseActivity() {
    private lateinit var act: MainActivity
    /**
     * Used as Message.what to tag detect3G4G results; the handler ignores messages with any other
     * what.
     */
    private val REQUEST_CODE = 101
    private var clientId: String? = null
    private var redirectUri: String? = null
    private var state: String? = null
    private var scheme: String? = null



    /**
     * Asks for both location permissions only when neither is granted, so an app holding coarse
     * but not fine location is not asked again; the request code is 100.
     */
    private fun requestLocationPermissions() {
        if (ContextCompat.checkSelfPermission(act, Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(act, Manifest.permission.ACCESS_COARSE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
        ) {

            ActivityCompat.requestPermissions(
                act,
                arrayOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ),
                100
            )
        }
    }

    /**
     * Returns the first non-loopback IPv4 address in interface enumeration order and skips IPv6
     * addresses. It returns an empty string when no such address exists or enumeration throws.
     */
    private fun getLocalIpAddress(): String {
        try {
            val interfaces = Collections.list(NetworkInterface.getNetworkInterfaces())
            for (intf in interfaces) {
                val addrs = Collections.list(intf.inetAddresses)
                for (addr in addrs) {
                    if (!addr.isLoopbackAddress && addr is Inet4Address) {
                        Log.e("Smeb", addr.hostAddress)
                        return addr.hostAddress
                    }
                }
            }
        } catch (ex: Exception) {
        }
        return ""
    }

    /**
     * Packs the outcome into one Message. arg2 is the parsed server code, or 4 when the body, its
     * data or its code is missing, or when the call fails. obj carries desc only for code 0, so
     * code "0" gives arg2 0 and obj desc, while code "2" gives arg2 2 and obj null.
     */
    private fun detect3G4G() {
        val message = Message()
        message.what = REQUEST_CODE
        val retrofit = RetrofitProvider.retrofit
        // Requires RetrofitProvider.retrofit to be set; the !! throws otherwise.
        val apiService = retrofit!!.create(ApiService::class.java)
        apiService.getDetect3G4G(Detect3G4GRequest(getLocalIpAddress()))
            .enqueue(object : Callback<Detect3G4GResponse?> {
                override fun onResponse(
                    call: Call<Detect3G4GResponse?>,
                    response: Response<Detect3G4GResponse?>
                ) {
                    val res = response.body()
                    if (res != null) {
                        val code = res.data?.code
                        val desc = res.data?.desc
                        if (code != null) {
                            if (Integer.parseInt(code) == 0) {
                                message.obj = desc
                            }
                            message.arg2 = Integer.parseInt(code)
                        } else {
                            message.arg2 = 4
                        }
                    } else {
                        message.arg2 = 4
                    }
                    // The message is built once per call and sent exactly once, from either
                    // onResponse or onFailure.
                    mHandler.sendMessage(message)
                }

                override fun onFailure(call: Call<Detect3G4GResponse?>, t: Throwable) {
                    message.arg2 = 4
                    mHandler.sendMessage(message)
                }
            })
    }

    private lateinit var mHandler: Handler
    /**
     * The no-argument Handler binds to the looper of the calling thread, here the main thread from
     * onCreate. If the cast of msg.obj fails, for example because obj is null when the code was 0
     * and desc was missing, the catch replaces the just-shown confirm fragment with LoginFragment.
     */
    private fun initHandler() {
        mHandler = object : Handler() {
            override fun handleMessage(msg: Message) {
                try {
                    if (msg.what == REQUEST_CODE) {
                        if(msg.arg2 == 0) {
                            this@MainActivity.replaceFragmentInActivity(
                                R.id.contentFrame,
                                UniidConfirmFragment()
                            )
                            SessionInfo.instance!!.phoneNumber = msg.obj as String
                        } else {
                            // Uses the activity's current intent, which onNewIntent does not
                            // replace because setIntent is never called.
                            handleIntent(intent)
                        }
                    }
                } catch (ex: Exception) {
                    this@MainActivity.replaceFragmentInActivity(
                        R.id.contentFrame,
                        LoginFragment()
                    )
                }
            }
        }
    }

    // Anchors the window to the bottom of the screen
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        val window = this.window
        val wlp = window.decorView.layoutParams as WindowManager.LayoutParams
        val dm = DisplayMetrics()
        this.windowManager.defaultDisplay.getMetrics(dm)
        wlp.gravity = Gravity.BOTTOM
        // The window is already attached here, so the gravity change is applied through
        // updateViewLayout rather than before the window is added.
        this.windowManager.updateViewLayout(window.decorView, wlp)
    }

    override fun onBackPressed() {
        // Refreshes fragments before super processes the back press.
        notifyFragments()
        super.onBackPressed()
    }

    /**
     * Only a default language of "th" switches the app to "lo"; any other locale is left
     * unchanged.
     */
    private fun applyLocale() {
        val locale = Locale.getDefault()

        if (locale.language == "th") {
            setAppLocale(this, "lo")
        }
    }


    /**
     * With several fragments the first one is skipped: [A, B, C] refreshes B and C. A single
     * fragment [A] is still refreshed. Fragments that are not BaseFragment are ignored.
     */
    private fun notifyFragments() {
        var fragments: List<Fragment> = supportFragmentManager.fragments
        if (fragments.size > 1) {
            fragments = fragments.drop(1)
        }
        if (fragments.isNotEmpty()) {
            fragments.forEach {
                if (it is BaseFragment) {
                    it.refreshContent()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        act = this
        LocationServices.getFusedLocationProviderClient(act)
        applyLocale()
        setContentView(R.layout.layout_container_activity)

        // Touching outside the window finishes the activity.
        setFinishOnTouchOutside(true)
        requestLocationPermissions()
        // Prefs and session data are loaded before detect3G4G, which reads them through the
        // network layer and SessionInfo.
        PrefsStore.INSTANCE.init(applicationContext)
        SessionInfo.getInstance()!!.loadUserAgent(applicationContext)
        SessionInfo.instance!!.readDeviceId(applicationContext)
        detect3G4G()
        initHandler()

        // On API 26 the manifest orientation is kept; on every other level it is set to
        // unspecified.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            // DO NOTHING
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
        act = this
        val intent = this.intent
        val uri = intent.data
        // Only hierarchical URIs are parsed. For opaque or missing data, clientId, redirectUri,
        // state and scheme stay null, and handleIntent then opens a plain LoginFragment.
        if (uri != null && uri.isHierarchical) {
            Log.d("TAG_TRUONGNV", "onCreate: $uri")
            scheme = uri.scheme
            val params = UriUtils.parseParams(uri)

            // Each key is copied only when present, so an absent key leaves the field at its
            // earlier value.
            if (params.containsKey("clientId")) {
                clientId = params["clientId"]
                Log.d("TAG_TRUONGNV_CL", "onCreate: $clientId")
            }
            if (params.containsKey("redirectUri")) {
                redirectUri = params["redirectUri"]
                Log.d("TAG_TRUONGNV_CL", "onCreate redirectUri: $redirectUri")
            }
            if (params.containsKey("state")) {
                state = params["state"]
                Log.d("TAG_TRUONGNV_CL", "onCreate state: $state")
            }
        }
    }

    /**
     * A new intent sent to this activity is handled at once, skipping the network check.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    /**
     * Handles two kinds of intent. When the URI has a non-empty type query parameter, it is
     * treated as a login callback; otherwise LoginFragment is opened, with client parameters when
     * both clientId and redirectUri are non-empty.
     */
    private fun handleIntent(intent: Intent?) {
        val type = intent?.data?.getQueryParameter("type")

        if (intent != null && intent.data != null && !type.isNullOrEmpty()) {
            Log.d("TAG_TRUONGNV", "type: $type")
            val accessToken = intent.data?.getQueryParameter("token");
            // WebLogin.result is set even when token is absent, and the broadcast goes out in both
            // cases, so receivers can see a null result.
            WebLogin.result = accessToken
            sendBroadcast(Intent("login_uniid"))
            if (accessToken != null) SessionInfo.instance!!.accessToken = accessToken
            // Only type ACCURACY continues to VerifyPhoneFragment, passing the raw query, the
            // stored clientId and state, and the social username. Any other type closes the
            // activity.
            if (type == "ACCURACY") {
                SessionInfo.instance!!.rememberMe = true
                addFragmentOnceInActivity(
                    this,
                    VerifyPhoneFragment(),
                    bundleOf(
                        "data_url" to intent.data?.query,
                        "clientId" to clientId,
                        "state" to state,
                        "usernameSocial" to intent.data?.getQueryParameter("username")
                    )
                )
            } else {
                Log.d("TAG_TRUONGNV", "type: $type")
                finish()
            }
        } else {
            if (!clientId.isNullOrEmpty() && !redirectUri.isNullOrEmpty()){
                Log.d("TAG_TRUONGNV", "onCreate: $clientId - $redirectUri")
                val dataBundle : Bundle
                // state is included only when it has non-whitespace text. For example, state "  "
                // builds a bundle with just clientId, redirectUri and scheme.
                if (state.isNullOrBlank()){
                    dataBundle = bundleOf("clientId" to clientId,
                        "redirectUri" to redirectUri,
                        "scheme" to scheme)
                } else {
                    Log.d("TAG_TRUONGNV", "onCreate: aaaa12")
                    dataBundle = bundleOf("clientId" to clientId,
                        "redirectUri" to redirectUri,
                        "state" to state,
                        "scheme" to scheme)
                }
                this@MainActivity.replaceFragmentInActivity(
                    R.id.contentFrame,
                    LoginFragment(),dataBundle
                )
            } else {
                Log.d("TAG_TRUONGNV", "onCreate: aaaa")
                this@MainActivity.replaceFragmentInActivity(
                    R.id.contentFrame,
                    LoginFragment()
                )
            }
        }

    }
}
