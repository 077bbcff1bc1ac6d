// Stand-in for the app's private ExoPlayer 2.x fork "exoplayerofikara" (no published version has its
// beat/vocal methods): called members only.
package com.google.android.exoplayerofikara.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.exoplayerofikara.SimpleExoPlayer;

/** The view a player shows its video in; here a plain frame that holds the player. */
public class SimpleExoPlayerView extends FrameLayout {
    private SimpleExoPlayer player;

    public SimpleExoPlayerView(Context context) {
        super(context);
    }

    public SimpleExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayer(SimpleExoPlayer player) {
        this.player = player;
    }

    public SimpleExoPlayer getPlayer() {
        return player;
    }

    public void setUseController(boolean useController) {
    }

    /** There are no playback controls, so their visibility never changes. */
    public void setControllerVisibilityListener(PlaybackControlView.VisibilityListener listener) {
    }
}
