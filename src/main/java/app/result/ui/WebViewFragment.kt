/*
 * Hosts a WebView that loads a URL built from fragment arguments plus location and device details,
 * and passes some links back into the app. onActivityCreated runs three steps in order: settings
 * and a WebViewClient, then a progress-tracking WebChromeClient, then the load, so the page is
 * requested only after its handlers are set. The WebViewClient cancels pages with certificate
 * errors and shows a blocking dialog. It also sends any URL containing a fixed marker to
 * MainActivity. The layout must provide the webView and progressBar ids.
 */
package app.result.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import app.sdk.core.R
import app.base.BaseFragment
import com.velverio.uniid.view.ui.MainActivity

class WebViewFragment : BaseFragment() {
    private var url: String? = null
    private var latitude = ""
    private var longitude = ""
    private var address = ""
    private var clientId: String? = null
    private var state: String? = null
    override fun initViews() {}

    @SuppressLint("SetJavaScriptEnabled")
    fun setupWebSettings() {
        // requireView throws if no view exists; it is called from onActivityCreated, after
        // onCreateView has returned the inflated layout.
        val webView = requireView().findViewById<WebView>(R.id.webView)!!
        webView.settings.javaScriptEnabled = true
        webView.settings.loadWithOverviewMode = true
        webView.settings.useWideViewPort = true

        webView.settings.domStorageEnabled = true
        webView.settings.cacheMode = WebSettings.LOAD_DEFAULT

        // Below Lollipop there is no per-WebView third-party cookie switch, so cookies are enabled
        // for the whole app instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
        } else {
            CookieManager.getInstance().setAcceptCookie(true)
        }
        // The server receives this fixed iPhone Safari user agent instead of the WebView's default
        // one.
        webView.settings.userAgentString =
            "Mozilla/5.0 (iPhone; CPU iPhone OS like Mac OS X) AppleWebKit/603.1.30 (KHTML, like Gecko) Mobile/14F89 Safari/602.1"

        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                Log.e("webDebug", "onPageFinished: $url")
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?,
            ) {
                // Cancelling stops the load at once; the dialog only explains why. It cannot be
                // dismissed by touch or back, so its one button, which goes back, is the only way
                // out.
                handler?.cancel()
                val builder = AlertDialog.Builder(requireContext())
                var message = "SSL Certificate error."
                // A null error or any type not listed keeps the generic message.
                when (error?.primaryError) {
                    SslError.SSL_UNTRUSTED -> message = "The certificate authority is not trusted."
                    SslError.SSL_EXPIRED -> message = "The certificate has expired."
                    SslError.SSL_IDMISMATCH -> message = "The certificate Hostname mismatch."
                    SslError.SSL_NOTYETVALID -> message = "The certificate is not yet valid."
                }
                builder.setTitle("SSL Certificate Error")
                builder.setMessage(message)
                builder.setCancelable(false)
                builder.setNegativeButton(
                    "cancel"
                ) { _, _ ->
                    activity?.onBackPressed()
                }
                val dialog = builder.create()
                dialog.show()
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
                // The match is a plain substring test anywhere in the URL. Returning true stops
                // the WebView from loading it, even when starting MainActivity throws.
                // MainActivity receives the URL as its intent data. Every other URL returns false
                // and loads normally.
                if (url?.contains("unitelsdk") == true) {
                    try {
                        val intent = Intent(context,
                            MainActivity::class.java)
                        intent.data = Uri.parse(url)
                        startActivity(intent)
                    } catch (e: Exception) {
                        Log.d("webDebug", "shouldOverrideUrlLoading Exception:$e")
                    }
                    return true
                }
                return false
            }
        }
    }

    fun loadUrlWithParams() {
        arguments?.run {
            // These casts throw when httpUrl, lat, lon or address is missing. clientId and state
            // may stay null.
            url = getString("httpUrl") as String
            latitude = getString("lat") as String
            longitude = getString("lon") as String
            address = getString("address") as String
            clientId = getString("clientId")
            state = getString("state")
            getString("urlRedirect")
            Log.d("TAG_LOAD", "loadUrl: $clientId")
            getString("scheme")
        }
        // Only the address is encoded, and a null state or clientId becomes the text
        // "null". For example, lat 1.5 and lon 2.5 give "<httpUrl>?lat=1.5&lon=2.5&address=...",
        // and both redirect parameters are always empty.
        url =
            url + "?lat=" + latitude + "&lon=" + longitude + "&address=" + Uri.encode(address) + "&OS=" + Build.VERSION.INCREMENTAL + "&device=" + Build.MODEL + "&deviceType=MOBILE&state=" + state + "&clientId=" + clientId + "&redirectUriApp=&redirectUri="
        // These headers are sent with this first request only, not with later navigations inside
        // the page.
        val headers = HashMap<String, String>()
        headers["Content-Type"] = "application/json"
        headers["Accept"] = "application/json"
        Log.i(tag, "TNT :$headers")
        Log.i(tag, "TNT :$url")
        url?.let {
            requireView().findViewById<WebView>(R.id.webView)!!
                .loadUrl(it, headers)
        }

    }

    fun setupWebChromeClient() {
        val webView = requireView().findViewById<WebView>(R.id.webView)!!
        webView.setWebChromeClient(object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // Looked up through the fragment's view, so progress updates that arrive after the
                // view is destroyed are skipped.
                this@WebViewFragment.view?.findViewById<ProgressBar>(R.id.progressBar)
                    ?.run {
                        // The bar shows while progress is below 100 and hides at exactly 100, for
                        // example 40 shows it and 100 hides it.
                        progress = newProgress
                        if (newProgress < 100) {
                            if (visibility == View.GONE) {
                                visibility = View.VISIBLE
                            }
                        }
                        if (newProgress == 100) {
                            visibility = View.GONE
                        }
                    }

            }
        })

    }

    /**
     * Runs after onCreateView, so every view lookup in these three steps finds the inflated
     * layout.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupWebSettings()
        setupWebChromeClient()
        loadUrlWithParams()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.fragment_web_view, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
