/* Stand-in for SVGAPlayer-Android (served by no registry reachable here): an ImageView that plays the
 * SVGADrawable it holds, frame by frame at the entity's rate, for the given number of loops (0 =
 * forever), and reports steps, repeats and the end to its SVGACallback. */
package com.opensource.svgaplayer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    private int loops;
    private int loop;
    private boolean animating;
    private boolean clearsAfterStop = true;
    private SVGACallback callback;
    private final Runnable tick = this::step;

    public SVGAImageView(Context context) {
        super(context);
    }

    /**
     * Unlike the library's view, which reads XML attributes such as its loop count, autoplay and
     * clearing after stop, this stub ignores them, so loops stays 0 and clearsAfterStop true until
     * they are set in code.
     */
    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public int getLoops() {
        return loops;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public SVGACallback getCallback() {
        return callback;
    }

    public void setClearsAfterStop(boolean clearsAfterStop) {
        this.clearsAfterStop = clearsAfterStop;
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        setImageDrawable(videoItem == null ? null : new SVGADrawable(videoItem));
    }

    public boolean isAnimating() {
        return animating;
    }

    private SVGADrawable svga() {
        Drawable d = getDrawable();
        return d instanceof SVGADrawable ? (SVGADrawable) d : null;
    }

    public void startAnimation() {
        SVGADrawable d = svga();
        if (d == null) return;
        removeCallbacks(tick);
        animating = true;
        loop = 0;
        d.setCurrentFrame(0);
        postDelayed(tick, 1000L / d.getVideoItem().getFPS());
    }

    private void step() {
        SVGADrawable d = svga();
        if (d == null || !animating) return;
        SVGAVideoEntity v = d.getVideoItem();
        int frame = d.getCurrentFrame() + 1;
        if (frame >= v.getFrames()) {
            loop++;
            if (loops > 0 && loop >= loops) {
                stopAnimation(clearsAfterStop);
                if (callback != null) callback.onFinished();
                return;
            }
            frame = 0;
            if (callback != null) callback.onRepeat();
        }
        d.setCurrentFrame(frame);
        if (callback != null) callback.onStep(frame, (frame + 1) / (double) v.getFrames());
        postDelayed(tick, 1000L / v.getFPS());
    }

    public void pauseAnimation() {
        removeCallbacks(tick);
        animating = false;
        if (callback != null) callback.onPause();
    }

    public void stopAnimation() {
        stopAnimation(clearsAfterStop);
    }

    public void stopAnimation(boolean clear) {
        removeCallbacks(tick);
        animating = false;
        if (clear) setImageDrawable(null);
    }
}
