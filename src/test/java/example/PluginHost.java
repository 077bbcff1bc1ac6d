package example;

import android.app.Activity;
import android.content.ContentValues;
import android.net.Uri;

import com.example.inmobi_read_sqlite.db.ZalrirexContentProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.iap.billing.BillingPlugin;
import app.logcat.LogcatPlugin;
import app.platformversion.PlatformVersionPlugin;
import app.sqlite.SqliteReadPlugin;
import app.timeago.TimeagoPlugin;
import app.uniid.UniidPlugin;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import storage.cleanup.StorageCleanupPlugin;

/**
 * The plug-ins' example host (README): plays the part of the Flutter app that loads them. It
 * registers each plug-in on one messenger, attaches the activity, and sends the method calls of
 * -Dcalls (channel:method[=argument];...; a default list otherwise), printing every answer.
 * The "other app" whose songs and recordings the read plug-in reads is the provider of
 * com.example.inmobi_read_sqlite, set up here for co.zalrirex.v2 with one song. The host is a Flutter
 * app, not this one: a plain Application.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PluginHost implements BinaryMessenger {

    static final String DEFAULT_CALLS = "inmobi_datetime_picker:getPlatformVersion;inmobi_timeago:getPlatformVersion;"
            + "inmobi_read_sqlite:getAllSong=co.zalrirex.v2;inmobi_read_sqlite:getAllRecording=co.zalrirex.v2;"
            + "inmobi_read_sqlite:getAllRecording=com.unknown.app;inmobi_clean:checkMemory;inmobi_clean:getSizeBeatFile;"
            + "inmobi_iap:prepareBillingSub;inmobi_iap:buyVipOneMonth;inmobi_logcat:startLogcat;inmobi_logcat:stopLogcat;"
            + "inmobi_uniid:loginWithUniid;inmobi_uniid:logout";

    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();
    /** What the plug-ins answered, in order: "channel.method -> answer". */
    public final List<String> answers = new ArrayList<>();

    @Override
    public void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler) {
        if (handler == null) handlers.remove(channel); else handlers.put(channel, handler);
    }

    @Override
    public void send(String channel, MethodCall call) {
        System.out.println(channel + " <- " + call.method + " " + call.arguments);
    }

    /** Registers the plug-ins the way the Flutter engine does: engine first, then the activity. */
    public void register(Activity activity, List<FlutterPlugin> plugins) {
        FlutterPlugin.FlutterPluginBinding binding = new FlutterPlugin.FlutterPluginBinding(activity.getApplicationContext(), this);
        for (FlutterPlugin plugin : plugins) {
            plugin.onAttachedToEngine(binding);
            if (plugin instanceof ActivityAware) ((ActivityAware) plugin).onAttachedToActivity(() -> activity);
        }
    }

    /** Sends one call and records its answer (none when the plug-in does not answer). */
    public void call(String channel, String method, Object argument) {
        MethodChannel.MethodCallHandler handler = handlers.get(channel);
        String name = channel + "." + method;
        if (handler == null) {
            answers.add(name + " -> no such channel");
            return;
        }
        handler.onMethodCall(new MethodCall(method, argument), new MethodChannel.Result() {
            @Override public void success(Object result) { answers.add(name + " -> " + result); }
            @Override public void error(String code, String message, Object details) { answers.add(name + " -> error " + code + " " + message); }
            @Override public void notImplemented() { answers.add(name + " -> not implemented"); }
        });
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void run() throws Exception {
        start.Device.setUp();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ZalrirexContentProvider provider = Robolectric.setupContentProvider(ZalrirexContentProvider.class, "co.zalrirex.v2");
        ContentValues song = new ContentValues();
        song.put("songname", "Song of the example");
        song.put("singername", "Example singer");
        song.put("videoId", "v1");
        song.put("status", 1);
        provider.insert(Uri.parse("content://co.zalrirex.v2/songs"), song);

        register(activity, Arrays.asList(new BillingPlugin(), new SqliteReadPlugin(), new LogcatPlugin(),
                new TimeagoPlugin(), new PlatformVersionPlugin(), new StorageCleanupPlugin(), new UniidPlugin()));
        String calls = System.getProperty("calls", "");
        if (calls.isEmpty() || calls.startsWith("$")) calls = DEFAULT_CALLS;
        for (String one : calls.split(";")) {
            String[] channelRest = one.split(":", 2);
            String[] methodArg = channelRest[1].split("=", 2);
            call(channelRest[0], methodArg[0], methodArg.length > 1 ? methodArg[1] : null);
        }
        // the answers that come later (the device's part, as in the start: start.Device)
        start.Device.frames(5);
        answers.forEach(System.out::println);
    }
}
