/* Stand-in for the APNG decoder library (oupson apng-android, served by no registry reachable here):
 * decodes the image at the URI on a worker thread into an AnimationDrawable that is set on the
 * ImageView and handed to the callback. Only the first frame of an animated PNG is decoded, shown
 * for one second; an image that does not decode goes to onError. */
package oupson.apng.decoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;

public final class ApngDecoder {
    public interface Callback {
        void onSuccess(Drawable drawable);

        void onError(Exception error);
    }

    private ApngDecoder() {
    }

    public static void decodeApngAsyncInto(Context context, Uri uri, ImageView imageView, Callback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Bitmap bitmap = null;
            Exception failure = null;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                failure = e;
            }
            Bitmap decoded = bitmap;
            Exception error = decoded == null && failure == null ? new Exception("cannot decode " + uri) : failure;
            main.post(() -> {
                if (decoded == null) {
                    if (callback != null) callback.onError(error);
                    return;
                }
                AnimationDrawable drawable = new AnimationDrawable();
                drawable.addFrame(new BitmapDrawable(context.getResources(), decoded), 1000);
                drawable.setOneShot(true);
                imageView.setImageDrawable(drawable);
                drawable.start();
                if (callback != null) callback.onSuccess(drawable);
            });
        }).start();
    }
}
