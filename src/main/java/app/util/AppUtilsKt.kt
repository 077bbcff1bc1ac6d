/*
 * Collects stateless helpers for input screens: checks on email, password, phone and account text,
 * phone formatting, font choice by language and weight, setting a language on an activity's
 * resources, and opening a web page in a custom tab built from a Bundle. The helpers call each
 * other: formatPhoneNumber uses isLaosPhoneNumber and isVietnamPhoneNumber, getAccountError uses
 * isAcceptedEmailDomain, and applyFontsToViews walks a view tree and picks each font through
 * loadTypefaceByWeight or resolveTypeface. Both font loading and string lookup read the current
 * resources configuration, so calling setAppLocale before applyFontsToViews makes both follow the
 * new language.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.ConfigurationCompat
import app.ColorIds
import app.StringRes
import app.SuffixViewIds
import app.common.StringUtils
import app.message.UiMessage
import com.velverio.uniid.util.AutoClearedValue
import java.util.HashMap
import java.util.Locale
import java.util.regex.Pattern

/**
 * Maps an older Typeface style to a weight for loadTypefaceByWeight: BOLD gives 700 (bold font),
 * NORMAL gives 400 (regular), and a null typeface gives 600 (semi-bold). Any other style, such as
 * ITALIC or BOLD_ITALIC, gives no weight, so the result is null and callers leave the view's font
 * as it is.
 */
fun resolveTypeface(typefaceDefault: Typeface?, context: Context): Typeface? {
    val weight: Int?
    if (typefaceDefault != null) {
        weight = when (typefaceDefault.style) {
            Typeface.BOLD -> 700
            Typeface.NORMAL -> 400
            else -> null
        }
    } else {
        weight = 600
    }
    return weight?.let { loadTypefaceByWeight(weight, context) }
}

/**
 * Chooses a font resource from the primary locale and a weight. Only 400 and 600 get their own
 * fonts; every other weight, such as 300, 500 or 700, falls through to bold. The Lao set is used
 * only when the first configured locale's language is "lo"; every other language uses the default
 * set.
 */
fun loadTypefaceByWeight(weight: Int, context: Context): Typeface? {
    val configuration = context.resources.configuration
    val locale = ConfigurationCompat.getLocales(configuration).get(0)
    return if (locale.language == "lo") {
        ResourcesCompat.getFont(
            context, when (weight) {
                400 -> SuffixViewIds.laoRegular
                600 -> SuffixViewIds.laoSemiBold
                else -> SuffixViewIds.laoBold
            }
        )
    } else {
        ResourcesCompat.getFont(
            context, when (weight) {
                400 -> SuffixViewIds.regular
                600 -> SuffixViewIds.semiBold
                else -> SuffixViewIds.bold
            }
        )
    }
}

/**
 * Splits a raw query string on "&" and each pair on "=", with no URL decoding and no handling of a
 * leading "?". A pair with no "=" maps to "", and in "a=b=c" only "b" is kept. A repeated name
 * keeps its last value. An empty string gives one entry with an empty key and an empty value. Null
 * input gives null, not an empty map.
 */
fun parseQueryParams(queryString: String?): Map<String, String>? {
    if (queryString != null) {
        val params = queryString.split("&")
        val map = HashMap<String, String>()
        for (param in params) {
            val name = param.split("=")[0]
            val value = param.split("=").getOrElse(1) { "" }
            map[name] = value
        }
        return map
    }
    return null
}

/**
 * Returns either a formatted number or the input with every "+" removed. For example,
 * "+84912345678" loses the "+", has no leading "856", and "912345678" passes isVietnamPhoneNumber,
 * so the "84" is dropped. The result is not a Laos number, so it is formatted with the "+84" mask.
 */
fun formatPhoneNumber(phoneString: String): String {
    var phoneString = phoneString
    phoneString = if (phoneString.contains("+")) phoneString.replace("+", "") else phoneString
    // Strip the country prefix
    phoneString = if (phoneString.startsWith("856")) phoneString.replaceFirst("856", "") else phoneString
    // The "84" is removed only when the rest is a Vietnam number, so a Laos number that happens to
    // begin with those digits keeps them.
    if (phoneString.startsWith("84") && isVietnamPhoneNumber(phoneString.removePrefix("84"))) phoneString = phoneString.replaceFirst("84", "")
    // Laos is tested first, so its format wins if both patterns could match. An 8-digit Laos
    // number, such as one with prefix "2" and seven digits, gets the shorter mask. Longer matches
    // get the 10-digit mask.
    if (isLaosPhoneNumber(phoneString)) {
        phoneString = if (phoneString.length == 8) {
            StringUtils.formatPhone(phoneString, "#### ### #", "+856")
        } else {
            StringUtils.formatPhone(phoneString, "#### ### ###", "+856")
        }
    } else if (isVietnamPhoneNumber(phoneString)) {
        phoneString = StringUtils.formatPhone(phoneString, "#### ### ###", "+84")
    }
    return phoneString
}

fun isValidEmail(email: String): Boolean {
    return if (TextUtils.isEmpty(email)) {
        false
    } else {
        val pattern = Pattern.compile(
            "^[A-Z0-9a-z.]{6,64}+@(?:[a-zA-Z0-9-]+\\.){1,253}+[a-zA-Z]{2,3}$",
            0
        )
        val matcher = pattern.matcher(email)
        matcher.matches()
    }
}

/**
 * The pattern accepts a local part of 7 to 69 characters from letters, digits and dots that ends
 * in a letter or digit, and a domain of 2 to 253 characters. Neither part may contain "@", so the
 * split below always has an index 1. Any domain containing "gmail" must be exactly "gmail.com", so
 * "mail.gmail.com" is rejected. Other domains need only a dot.
 */
fun isAcceptedEmailDomain(email: String): Boolean {
    if (!Pattern.compile("^[A-Za-z0-9\\.][A-Za-z0-9\\.][A-Za-z0-9\\.][A-Za-z0-9\\.][A-Za-z0-9\\.][A-Za-z0-9\\.]{0,62}[A-Za-z0-9]@[A-Za-z0-9][A-Za-z0-9\\-\\.]{0,251}[A-Za-z0-9]$").matcher(
            email
        ).matches()
    ) return false
    val domain = email.split("@")[1]
    return if (domain.contains("gmail")) {
        domain == "gmail.com"
    } else domain.contains(".")
}

/**
 * Accepts 8 or more characters with no space, backtick, double quote or single quote.
 */
fun isValidPassword(password: String): Boolean {
    if (password.isEmpty()) return false
    return if (password.length < 8) false else !password.contains(" ") && !password.contains("`") && !password.contains(
        "\""
    ) && !password.contains("'")
}

/**
 * Accepts a number that fully matches either Laos pattern or the Vietnam pattern. Each prefix list
 * includes forms with a leading 0, with the country digits, and with neither, so the same number
 * is accepted with or without those prefixes. The patterns are compiled again on every call.
 */
fun isValidPhoneNumber(phoneNumber: String): Boolean {
    val patternLAO =
        "(^(302|305|307|308|309|0302|0305|0307|0308|0309|856302|856305|856307|856308|856309))+([0-9]{6})\\b"
    val patternLAO1 = "(^(2|5|7|8|9|202|205|207|208|209|0202|0205|0207|0208|0209|856202|856205|856207|856208|856209))+([0-9]{7})\\b"
    val patternVN = "(^(086|096|097|098|032|033|034|035|036|037|038|039|86|96|97|98|32|33|34|35|36|37|38|39|8486|8496|8497|8498|8432|8433|8434|8435|8436|8437|8438|8439" +
            "|089|090|093|070|079|077|076|078|89|90|93|70|79|77|76|78|8489|8490|8493|8470|8479|8477|8476|8478" +
            "|088|091|094|083|084|085|081|082|88|91|94|83|84|85|81|82|8488|8491|8494|8483|8484|8485|8481|8482))+([0-9]{7})\\b"

    val pattern = Pattern.compile(patternLAO)
    val pattern1 = Pattern.compile(patternLAO1)
    val pattern2 = Pattern.compile(patternVN)

    val matcher = pattern.matcher(phoneNumber)
    val matcher1 = pattern1.matcher(phoneNumber)
    val matcher2 = pattern2.matcher(phoneNumber)

    return if (TextUtils.isEmpty(phoneNumber)) {
        false
    } else matcher.matches() || matcher1.matches() || matcher2.matches()
}

/**
 * Uses the same two Laos patterns as isValidPhoneNumber. These lists must be changed together with
 * that function, or the checker and the formatter will disagree.
 */
fun isLaosPhoneNumber(phoneNumber: String): Boolean {

    val patternLAO = "(^(302|305|307|308|309|0302|0305|0307|0308|0309|856302|856305|856307|856308|856309))+([0-9]{6})\\b"
    val patternLAO1 = "(^(2|5|7|8|9|202|205|207|208|209|0202|0205|0207|0208|0209|856202|856205|856207|856208|856209))+([0-9]{7})\\b"

    val pattern = Pattern.compile(patternLAO)
    val pattern1 = Pattern.compile(patternLAO1)

    val matcher = pattern.matcher(phoneNumber)
    val matcher1 = pattern1.matcher(phoneNumber)

    return if (TextUtils.isEmpty(phoneNumber)) {
        false
    } else matcher.matches() || matcher1.matches()
}

/**
 * Uses the same Vietnam list as isValidPhoneNumber, and formatPhoneNumber also calls this to
 * decide whether to drop a leading "84".
 */
fun isVietnamPhoneNumber(phoneNumber: String): Boolean {
    val patternVN = "(^(086|096|097|098|032|033|034|035|036|037|038|039|86|96|97|98|32|33|34|35|36|37|38|39|8486|8496|8497|8498|8432|8433|8434|8435|8436|8437|8438|8439" +
            "|089|090|093|070|079|077|076|078|89|90|93|70|79|77|76|78|8489|8490|8493|8470|8479|8477|8476|8478" +
            "|088|091|094|083|084|085|081|082|88|91|94|83|84|85|81|82|8488|8491|8494|8483|8484|8485|8481|8482))+([0-9]{7})\\b"

    val pattern = Pattern.compile(patternVN)

    val matcher = pattern.matcher(phoneNumber)

    return if (TextUtils.isEmpty(phoneNumber)) {
        false
    } else matcher.matches()
}

/**
 * Returns "" when the account passes, otherwise a localized message. Empty input gives the blank
 * message. Text that passes isAcceptedEmailDomain fails only when it is longer than 64 characters.
 * Anything else is treated as a username: it must contain only letters, digits and underscores and
 * be 8 to 32 characters long.
 */
fun getAccountError(
    context: Context, account: String
): String {
    var errorStr = ""
    if (account.isEmpty()) errorStr =
        context.getString(StringRes.phoneEmailUsernameCannotBeBlank) else if (isAcceptedEmailDomain(account)) {
        if (account.length > 64) errorStr =
            context.getString(StringRes.accountNotCorrect)
    } else {
        val p = Pattern.compile("^[a-zA-Z0-9_]+$")
        val m = p.matcher(account)
        if (!m.matches()) errorStr =
            context.getString(StringRes.accountNotCorrect)
        else if (account.length < 8) errorStr =
            context.getString(StringRes.accountNotCorrect)
        else if (account.length > 32) errorStr =
            context.getString(StringRes.accountNotCorrect)
    }
    return errorStr
}

/**
 * Follows the same rules as getAccountError, but returns resource key names instead of localized
 * text. Its email branch tests isValidEmail rather than isAcceptedEmailDomain, so which texts get
 * the 64-character check depends on that pattern.
 */
fun getAccountErrorKey(context: Context, account: String): String {
    var errorStr = ""
    if (account.isEmpty()) errorStr =
        "cynerix_phone_email_username_cannot_be_blank" else if (isValidEmail(account)) {
        if (account.length > 64) errorStr = "cynerix_account_not_correct"
    } else {
        val p = Pattern.compile("^[a-zA-Z0-9_]+$")
        val m = p.matcher(account)
        if (!m.matches()) errorStr = "cynerix_account_not_correct"
        else if (account.length < 8) errorStr = "cynerix_account_not_correct"
        else if (account.length > 32) errorStr = "cynerix_account_not_correct"
    }
    return errorStr
}

/**
 * The keys "httpUrl", "lat", "lon" and "address" must hold strings; if one is missing, the cast to
 * String throws. Only the address is URI-encoded before being put into the query.
 */
fun openUrlInChrome(bundle: Bundle, context: Context) {
    val httpUrl = bundle.getString("httpUrl") as String
    val lat = bundle.getString("lat") as String
    val lon = bundle.getString("lon") as String
    val address = Uri.encode(bundle.getString("address") as String)
    val clientId = bundle.getString("clientId") ?: ""
    val state = bundle.getString("state") ?: ""
    bundle.getString("urlRedirect")
    var localeKey = ""
    Log.d("TAG_LOGIN_WEB", "loadUrl: $clientId")
    // The "?" is added directly to httpUrl, so the URL is expected to have no query yet. URLs
    // containing "fbs" get language-region tags such as "lo_LA", others get bare codes such as
    // "lo". A language outside the four listed leaves locale= empty.
    val urlWithQuery = if (httpUrl.contains("fbs")) {
        val config = context.resources.configuration
        val primaryLocale: Locale = ConfigurationCompat.getLocales(config).get(0)
        when (primaryLocale.language) {
            "en" -> localeKey = "en_GB"
            "lo" -> localeKey = "lo_LA"
            "vi" -> localeKey = "vi_VN"
            "zh" -> localeKey = "zh_CN"
            else -> {}
        }
        bundle.getString("scheme")

        httpUrl + "?lat=$lat&lon=$lon&address=$address&OS=${android.os.Build.VERSION.INCREMENTAL}&device=${android.os.Build.MODEL}&deviceType=MOBILE&state=$state&clientId=$clientId&redirectUriApp=&redirectUri=&locale=$localeKey"
    } else {
        val config = context.resources.configuration
        val primaryLocale: Locale = ConfigurationCompat.getLocales(config).get(0)
        when (primaryLocale.language) {
            "en" -> localeKey = "en"
            "lo" -> localeKey = "lo"
            "vi" -> localeKey = "vi"
            "zh" -> localeKey = "zh"
            else -> {}
        }
        bundle.getString("scheme")
        httpUrl + "?lat=$lat&lon=$lon&address=$address&OS=${android.os.Build.VERSION.INCREMENTAL}&device=${android.os.Build.MODEL}&deviceType=MOBILE&state=$state&clientId=$clientId&redirectUriApp=&redirectUri=&locale=$localeKey"
    }

    val builder = CustomTabsIntent.Builder()
    val defaultColorSchemeParams = CustomTabColorSchemeParams.Builder()
    defaultColorSchemeParams.setToolbarColor(ContextCompat.getColor(context, ColorIds.customTabColor))
    // browser 1.2.0 has no default scheme params: the same ones go to the light and the dark scheme
    builder.setColorSchemeParams(CustomTabsIntent.COLOR_SCHEME_LIGHT, defaultColorSchemeParams.build())
    // The tab's color scheme is then set to light, so the dark parameters matter only if the
    // browser ignores that setting.
    builder.setColorSchemeParams(CustomTabsIntent.COLOR_SCHEME_DARK, defaultColorSchemeParams.build())
    builder.setShowTitle(true)
    builder.setColorScheme(CustomTabsIntent.COLOR_SCHEME_LIGHT)
    builder.setInstantAppsEnabled(true)
    val customTabsIntent = builder.build()
    // Headers passed to the browser with the request
    val headers = Bundle()
    headers.putString("Content-Type", "application/json")
    headers.putString("Accept", "application/json")
    // Force Chrome and open the page in an incognito tab
    customTabsIntent.intent.setPackage("com.android.chrome")
    customTabsIntent.intent.putExtra("com.google.android.apps.chrome.EXTRA_OPEN_NEW_INCOGNITO_TAB", true)
    customTabsIntent.intent.putExtra("com.android.browser.headers", headers)
    customTabsIntent.launchUrl(context, Uri.parse(urlWithQuery))
}

/**
 * Walks the tree depth-first. Only leaf views with a non-empty tag are changed, and each tag must
 * name an existing string resource. If getIdentifier returns 0 for an unknown name, getString
 * throws.
 */
fun applyFontsToViews(viewGroup: ViewGroup, context: Activity) {
    val sdkInt = Build.VERSION.SDK_INT
    val childCount = viewGroup.childCount
    for (i in 0 until childCount) {
        val view = viewGroup.getChildAt(i)
        if (view is ViewGroup) {
            applyFontsToViews(view, context)
        } else {
            // The view's tag holds the name of its string resource
            if (view.tag != null && view.tag != "") {
                val res = context.resources.getIdentifier(
                    view.tag.toString(),
                    "string",
                    context.packageName
                )
                // EditText extends TextView, so its branch must come first for it to get a hint
                // rather than text.
                when (view) {
                    is EditText -> {
                        view.hint = context.getString(res)
                        val oldTypeface = view.getTypeface()
                        // Typeface.weight exists only from API 28. Older versions derive a weight
                        // from the style through resolveTypeface.
                        val newTypeface =
                            if (sdkInt >= 28) loadTypefaceByWeight(
                                oldTypeface.weight,
                                context
                            ) else resolveTypeface(
                                oldTypeface,
                                context
                            )
                        newTypeface?.let { view.setTypeface(it) }
                        continue
                    }
                    is TextView -> {
                        view.text = context.getString(res)
                        val oldTypeface = view.getTypeface()
                        val newTypeface =
                            if (sdkInt >= 28) loadTypefaceByWeight(
                                oldTypeface.weight,
                                context
                            ) else resolveTypeface(
                                oldTypeface,
                                context
                            )
                        newTypeface?.let { view.setTypeface(it) }
                        continue
                    }
                    is Button -> {
                        view.text = context.getString(res)
                        val oldTypeface = view.getTypeface()
                        val newTypeface =
                            if (sdkInt >= 28) loadTypefaceByWeight(
                                oldTypeface.weight,
                                context
                            ) else resolveTypeface(
                                oldTypeface,
                                context
                            )
                        newTypeface?.let { view.setTypeface(it) }
                        continue
                    }
                }
            }
        }
    }
}

/**
 * Changes the process-wide default locale and this activity's resource configuration. Text already
 * shown keeps its language until it is set again, for example by applyFontsToViews.
 */
fun setAppLocale(activity: Activity, languageCode: String) {
    val locale = Locale(languageCode)
    Locale.setDefault(locale)
    val resources = activity.resources
    val config = resources.configuration
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
        config.setLocale(locale)
    }
    resources.updateConfiguration(config, resources.displayMetrics)
}

/**
 * Copies the tag along with the text so applyFontsToViews can later reload it. The view is hidden
 * when the text is empty, so no blank line takes up space.
 */
fun setDataText(dataTextView: UiMessage, textView: TextView) {
    textView.tag = dataTextView.tag
    textView.text = dataTextView.text
    textView.visibility = if (textView.text != "" && textView.text != null)
        View.VISIBLE else View.GONE
}

// Kotlin forms of the helpers above and of the Java ones beside them, as the sign-in screens call them.
@JvmName("formatPhoneNumberOf")
fun String.formatPhoneNumber(): String = formatPhoneNumber(this)

/**
 * The JVM name avoids a clash: this extension and the top-level function of the same name would
 * both compile to a static method taking one String.
 */
@JvmName("isValidPhoneNumberOf")
fun String.isValidPhoneNumber(): Boolean = isValidPhoneNumber(this)

/**
 * Renamed for the same reason as the phone helpers: its JVM signature (Activity, String) matches
 * the top-level setAppLocale.
 */
@JvmName("setAppLocaleOf")
fun Activity.setAppLocale(languageCode: String) = setAppLocale(this, languageCode)

/**
 * A null activity makes this a no-op, so callers can pass a context that may be gone.
 */
@JvmName("applyFontsToViewsOf")
fun ViewGroup.applyFontsToViews(context: Activity?) {
    if (context != null) applyFontsToViews(this, context)
}

fun View.setOnDebouncedClickListener(onClick: (() -> Unit)?, closeKeyboard: Boolean?) =
    ViewExtensionsKt.setOnDebouncedClickListener(this, onClick, closeKeyboard)

/**
 * Always passes false for closeKeyboard. It is renamed because its JVM signature (View, Function0)
 * matches the top-level helper below.
 */
@JvmName("setOnDebouncedClickListenerOf")
fun View.setOnDebouncedClickListener(onClick: () -> Unit) = ViewExtensionsKt.setOnDebouncedClickListener(this, onClick, false)

/**
 * Delegates to the extension above, so it also never closes the keyboard.
 */
@JvmName("setOnDebouncedClickListenerOn")
fun setOnDebouncedClickListener(view: View, onClick: () -> Unit) = view.setOnDebouncedClickListener(onClick)

fun hideKeyboard(view: View, context: Context?) = ViewExtensionsKt.hideKeyboard(view, context)

/**
 * Renamed because its JVM signature (View, Context) matches the top-level hideKeyboard above.
 */
@JvmName("hideKeyboardOf")
fun View.hideKeyboard(context: Context?) = ViewExtensionsKt.hideKeyboard(this, context)

/**
 * Creates an AutoClearedValue bound to this fragment. The Any bound keeps T to non-null types.
 */
fun <T : Any> Fragment.autoCleared() = AutoClearedValue<T>(this)
