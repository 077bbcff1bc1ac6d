/* Stand-in for Glide's WebP integration (com.bumptech.glide.integration:webpdecoder, served by no
 * registry reachable here): an animated WebP image. The stand-in holds the first frame as a bitmap and
 * plays it for loopCount rounds of one second each (0 = forever), telling the registered callbacks
 * when it starts and ends. No decoder is registered with Glide, so Glide never hands one out by
 * itself. */
package com.bumptech.glide.integration.webp.decoder;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import java.util.ArrayList;
import java.util.List;

public class WebpDrawable extends Drawable implements Animatable2Compat {
    private final Bitmap firstFrame;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final List<AnimationCallback> callbacks = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private int loopCount;
    private boolean running;

    public WebpDrawable(Bitmap firstFrame) {
        this.firstFrame = firstFrame;
    }

    public Bitmap getFirstFrame() {
        return firstFrame;
    }

    public void setLoopCount(int loopCount) {
        this.loopCount = loopCount;
    }

    @Override
    public void start() {
        if (running) return;
        running = true;
        for (AnimationCallback c : new ArrayList<>(callbacks)) c.onAnimationStart(this);
        if (loopCount > 0) main.postDelayed(this::stop, 1000L * loopCount);
    }

    @Override
    public void stop() {
        if (!running) return;
        running = false;
        main.removeCallbacksAndMessages(null);
        for (AnimationCallback c : new ArrayList<>(callbacks)) c.onAnimationEnd(this);
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void registerAnimationCallback(AnimationCallback callback) {
        callbacks.add(callback);
    }

    @Override
    public boolean unregisterAnimationCallback(AnimationCallback callback) {
        return callbacks.remove(callback);
    }

    @Override
    public void clearAnimationCallbacks() {
        callbacks.clear();
    }

    @Override
    public void draw(Canvas canvas) {
        if (firstFrame != null) canvas.drawBitmap(firstFrame, null, getBounds(), paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicWidth() {
        return firstFrame == null ? -1 : firstFrame.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return firstFrame == null ? -1 : firstFrame.getHeight();
    }
}
