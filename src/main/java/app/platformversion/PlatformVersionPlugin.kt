/*
 * Answers one Flutter channel method with the device's Android release, e.g. "Android 13", and
 * replies notImplemented to any other method name. The handler is registered when the engine
 * attaches and removed on detach, while the channel object itself stays.
 */
package app.platformversion

import android.os.Build
import androidx.annotation.NonNull
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result

class PlatformVersionPlugin : FlutterPlugin, MethodCallHandler {
    private lateinit var channel: MethodChannel
    override fun onMethodCall(@NonNull call: MethodCall, @NonNull result: Result) {
        if (call.method == "getPlatformVersion") {
            // Build.VERSION.RELEASE is taken as is from the OS, so the reply is just that string
            // with an "Android " prefix.
            result.success("Android ${Build.VERSION.RELEASE}")
        } else {
            result.notImplemented()
        }
    }

    override fun onAttachedToEngine(@NonNull flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        channel = MethodChannel(flutterPluginBinding.binaryMessenger, "inmobi_datetime_picker")
        channel.setMethodCallHandler(this);
    }

    override fun onDetachedFromEngine(@NonNull FlutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        channel.setMethodCallHandler(null);
    }
}
