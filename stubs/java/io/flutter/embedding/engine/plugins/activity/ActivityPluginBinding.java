// Stand-in for Flutter's io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding: the
// host's activity, handed to ActivityAware plug-ins.
package io.flutter.embedding.engine.plugins.activity;

import android.app.Activity;

public interface ActivityPluginBinding {
    Activity getActivity();
}
