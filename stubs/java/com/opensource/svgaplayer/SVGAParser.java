/* Stand-in for SVGAPlayer-Android (served by no registry reachable here): reads an SVGA file from a
 * stream, an asset or a URL on a worker thread and answers on the main thread. The stand-in does not
 * decode the animation's frames: any non-empty file gives a 2-second entity at 20 fps; an empty or
 * unreadable one gives onError. */
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class SVGAParser {
    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());

    public SVGAParser(Context context) {
        this.context = context;
    }

    public void decodeFromInputStream(InputStream inputStream, String cacheKey, ParseCompletion callback) {
        decodeFromInputStream(inputStream, cacheKey, callback, true);
    }

    /**
     * The stream is read to its end; it is closed afterwards whatever closeInputStream says.
     */
    public void decodeFromInputStream(InputStream inputStream, String cacheKey, ParseCompletion callback, boolean closeInputStream) {
        new Thread(() -> parse(inputStream, callback)).start();
    }

    public void decodeFromAssets(String name, ParseCompletion callback) {
        new Thread(() -> {
            try {
                parse(context.getAssets().open(name), callback);
            } catch (IOException e) {
                main.post(callback::onError);
            }
        }).start();
    }

    public void decodeFromURL(URL url, ParseCompletion callback) {
        new Thread(() -> {
            try {
                parse(url.openStream(), callback);
            } catch (IOException e) {
                main.post(callback::onError);
            }
        }).start();
    }

    private void parse(InputStream inputStream, ParseCompletion callback) {
        try (InputStream in = inputStream) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
            if (out.size() == 0) throw new IOException("empty SVGA file");
            SVGAVideoEntity entity = new SVGAVideoEntity(out.toByteArray(), 20, 40);
            main.post(() -> callback.onComplete(entity));
        } catch (IOException e) {
            main.post(callback::onError);
        }
    }
}
