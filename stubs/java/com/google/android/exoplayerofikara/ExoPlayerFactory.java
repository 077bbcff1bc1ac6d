// Stand-in for the app's private ExoPlayer 2.x fork "exoplayerofikara" (no published version has its
// beat/vocal methods): called members only.
package com.google.android.exoplayerofikara;

import com.google.android.exoplayerofikara.trackselection.DefaultTrackSelector;

public class ExoPlayerFactory {
    /** A player of a beat file and a vocal file, the vocal delayed by delay ms, the beat shifted by pitch. */
    public static SimpleExoPlayer newSimpleInstance(DefaultRenderersFactory renderersFactory, DefaultTrackSelector trackSelector,
                                                    String beatPath, int delay, String vocalPath, int pitch) {
        return new SimpleExoPlayer(beatPath, delay, vocalPath, pitch);
    }

    /** A player of a vocal stream alone. */
    public static SimpleExoPlayer newSimpleInstance(DefaultRenderersFactory renderersFactory, DefaultTrackSelector trackSelector,
                                                    int delay, String vocalUrl) {
        return new SimpleExoPlayer(null, delay, vocalUrl, 0);
    }
}
