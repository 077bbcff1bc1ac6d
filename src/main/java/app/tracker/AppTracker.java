/*
 * Stub tracker whose constructor only logs that tracking is disabled and whose listener
 * registration does nothing.
 */
package app.tracker;

import android.content.Context;

import app.base.util.log.Logger;

public class AppTracker {
    /**
     * Nothing the constructor receives is stored, so no tracking runs.
     */
    public AppTracker(Context context, TrackerConfig trackerConfig, String appId, DeviceTracker deviceTracker) {
        context.getApplicationContext();
        Logger.log("AppTracker", "AppTracker has been disable");
    }

    public void addListener(TrackerListener trackerListener) {
        // disable
    }

    public interface TrackerListener {

    }
}
