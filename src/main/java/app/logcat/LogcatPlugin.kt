/*
 * Bridges a Flutter method channel to a LogcatProcess. Attaching to the engine creates the channel
 * and registers this handler, and each call then starts or stops one process. That process is
 * created on the first call of any method, including unknown ones, and is kept for the plugin's
 * lifetime, so repeated start and stop calls reach the same instance.
 */
package app.logcat

import androidx.annotation.NonNull
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class LogcatPlugin : FlutterPlugin, MethodChannel.MethodCallHandler {
    private var logcat: LogcatProcess? = null
    private lateinit var channel: MethodChannel
    override fun onMethodCall(methodCall: MethodCall, result: MethodChannel.Result) {
        if (logcat == null) {
            logcat = LogcatProcess()
        }
        when (methodCall.method) {
            "startLogcat" -> {
                logcat?.setFilter("*:V")
                // Start is handed the channel created in onAttachedToEngine, which always runs
                // before this handler can receive calls.
                logcat?.start(channel)
                result.success(null)
            }
            "stopLogcat" -> {
                logcat?.stop()
                result.success(null)
            }
            else -> result.notImplemented()
        }
    }

    override fun onAttachedToEngine(@NonNull flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        channel = MethodChannel(flutterPluginBinding.binaryMessenger, "inmobi_logcat")
        channel.setMethodCallHandler(this);
    }

    override fun onDetachedFromEngine(@NonNull binding: FlutterPlugin.FlutterPluginBinding) {
        channel.setMethodCallHandler(null);
    }
}
