// Stand-in for the app's private ExoPlayer 2.x fork "exoplayerofikara" (no published version has its
// beat/vocal methods): called members only.
package com.google.android.exoplayerofikara.trackselection;

import com.google.android.exoplayerofikara.upstream.DefaultBandwidthMeter;

public class AdaptiveTrackSelection implements TrackSelection {
    public static final class Factory implements TrackSelection.Factory {
        public Factory(DefaultBandwidthMeter bandwidthMeter) {
        }
    }
}
