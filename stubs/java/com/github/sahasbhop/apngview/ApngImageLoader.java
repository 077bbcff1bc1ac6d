/* Stand-in for com.github.sahasbhop:apng-view (served by no registry reachable here): loads an
 * animated PNG from a file:// URI, a content URI or an http(s) URL on a worker thread, shows it in the
 * ImageView and plays it numPlays times (0 = forever), one second a play (see ApngDrawable), telling
 * the ApngListener. A file that does not decode leaves the view unchanged and ends at once. */
package com.github.sahasbhop.apngview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.github.sahasbhop.apngview.assist.ApngListener;

import java.io.InputStream;
import java.net.URL;

public class ApngImageLoader {
    public static class ApngConfig {
        public final int numPlays;
        public final boolean showLastFrameOnStop;
        public final boolean autoPlay;

        public ApngConfig(int numPlays, boolean showLastFrameOnStop, boolean autoPlay) {
            this.numPlays = numPlays;
            this.showLastFrameOnStop = showLastFrameOnStop;
            this.autoPlay = autoPlay;
        }
    }

    private static ApngImageLoader instance;
    private final Handler main = new Handler(Looper.getMainLooper());

    public static synchronized ApngImageLoader getInstance() {
        if (instance == null) instance = new ApngImageLoader();
        return instance;
    }

    public void displayApng(String uri, ImageView imageView, ApngConfig config, ApngListener listener) {
        new Thread(() -> {
            Bitmap bitmap = null;
            try (InputStream in = open(imageView, uri)) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception ignored) {
            }
            Bitmap decoded = bitmap;
            main.post(() -> {
                ApngDrawable drawable = decoded == null ? null : new ApngDrawable(imageView.getResources(), decoded);
                if (drawable == null) {
                    if (listener != null) listener.onAnimationEnd(null);
                    return;
                }
                imageView.setImageDrawable(drawable);
                if (listener != null) listener.onAnimationStart(drawable);
                if (config.numPlays > 0) {
                    main.postDelayed(() -> {
                        if (!config.showLastFrameOnStop) imageView.setImageDrawable(null);
                        if (listener != null) listener.onAnimationEnd(drawable);
                    }, 1000L * config.numPlays);
                }
            });
        }).start();
    }

    private static InputStream open(ImageView imageView, String uri) throws Exception {
        Uri u = Uri.parse(uri);
        if ("http".equals(u.getScheme()) || "https".equals(u.getScheme())) return new URL(uri).openStream();
        return imageView.getContext().getContentResolver().openInputStream(u);
    }
}
