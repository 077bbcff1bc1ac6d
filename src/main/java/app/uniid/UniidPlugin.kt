/*
 * Runs a web login in a WebView built on the attached activity and returns the outcome to Flutter
 * as a JSON string. The activity comes from the ActivityAware callbacks, so loginWithUniid needs
 * onAttachedToActivity to have run first, or the lateinit field throws. The Flutter result is
 * answered only when the login callback fires. The other lifecycle callbacks only print their
 * names.
 */
package app.uniid

import android.app.Activity
import android.util.Log
import android.webkit.WebView
import androidx.annotation.NonNull
import app.common.session.SessionInfo
import app.login.web.LoginCallback
import app.login.web.WebLogin
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result
import org.json.JSONObject

class UniidPlugin: FlutterPlugin, MethodCallHandler, ActivityAware {
    private lateinit var channel: MethodChannel
    /**
     * Replaced on every attach or reattach and never cleared on detach, so it can still refer to
     * an activity that has gone.
     */
    private lateinit var activity: Activity

    override fun onMethodCall(call: MethodCall, result: Result) {
        if(call.method == "loginWithUniid"){
            // A new WebView and WebLogin are made for each call, and nothing here keeps them after
            // open returns.
            val webView = WebView(activity)
            val webLogin = WebLogin(activity, webView)
            val json = JSONObject()
            val loginUrl = "https://login.example:9998/credentials/sign-in/oauth/consent?clientId=YOUR_CLIENT_ID&redirectUri=https://www.app.example&redirectUriApp=exampleapp"
            webLogin.open(loginUrl, object : LoginCallback {
                // The reply pairs the returned code with the current session's accessToken, as
                // {"code":…,"accessToken":…}. The !! throws if SessionInfo.instance is null when
                // the callback runs.
                override fun onResult(code: String) {
                    json.put("code", code)
                    json.put("accessToken", SessionInfo.instance!!.accessToken)
                    Log.e("RESULT: ", "login result received")
                    result.success(json.toString())
                }
            })
        } else {
            result.notImplemented()
        }
    }

    override fun onAttachedToEngine(@NonNull flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        channel = MethodChannel(flutterPluginBinding.binaryMessenger, "inmobi_uniid")
        channel.setMethodCallHandler(this);
    }

    override fun onDetachedFromEngine(@NonNull binding: FlutterPlugin.FlutterPluginBinding) {
        channel.setMethodCallHandler(null);
        System.out.print("onDetachedFromEngine");
    }

    override fun onAttachedToActivity(activityPluginBinding: ActivityPluginBinding) {
        activity = activityPluginBinding.activity
        System.out.print("onAttachedToActivity");
    }

    /**
     * The activity field is left as is here, and onReattachedToActivityForConfigChanges then
     * overwrites it.
     */
    override fun onDetachedFromActivityForConfigChanges() {
        System.out.print("onDetachedFromActivityForConfigChanges");
    }

    override fun onReattachedToActivityForConfigChanges(activityPluginBinding: ActivityPluginBinding) {
        activity = activityPluginBinding.activity
        System.out.print("onReattachedToActivityForConfigChanges");
    }

    override fun onDetachedFromActivity() {
        System.out.print("onDetachedFromActivity");
    }
}
