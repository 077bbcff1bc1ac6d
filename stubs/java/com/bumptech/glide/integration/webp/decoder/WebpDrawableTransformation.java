/* Stand-in for Glide's WebP integration (served by no registry reachable here): applies a bitmap
 * transformation (such as CenterCrop) to the first frame of a WebpDrawable. */
package com.bumptech.glide.integration.webp.decoder;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.drawable.DrawableResource;

import java.security.MessageDigest;

public class WebpDrawableTransformation implements Transformation<WebpDrawable> {
    private final Transformation<Bitmap> wrapped;

    public WebpDrawableTransformation(Transformation<Bitmap> wrapped) {
        this.wrapped = wrapped;
    }

    @NonNull
    @Override
    public Resource<WebpDrawable> transform(@NonNull Context context, @NonNull Resource<WebpDrawable> resource, int outWidth, int outHeight) {
        WebpDrawable drawable = resource.get();
        Bitmap frame = drawable.getFirstFrame();
        if (frame == null) return resource;
        Resource<Bitmap> in = BitmapResource.obtain(frame, Glide.get(context).getBitmapPool());
        Resource<Bitmap> out = wrapped.transform(context, in, outWidth, outHeight);
        if (out == in) return resource;
        // Unlike Glide's own version, which sets the transformation on the existing drawable and
        // returns the same resource, this stub wraps the transformed frame in a new WebpDrawable,
        // so loop count and callbacks are not carried over.
        WebpDrawable transformed = new WebpDrawable(out.get());
        return new DrawableResource<WebpDrawable>(transformed) {
            @NonNull
            @Override
            public Class<WebpDrawable> getResourceClass() {
                return WebpDrawable.class;
            }

            @Override
            public int getSize() {
                return out.getSize();
            }

            @Override
            public void recycle() {
                out.recycle();
            }
        };
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        wrapped.updateDiskCacheKey(messageDigest);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof WebpDrawableTransformation && wrapped.equals(((WebpDrawableTransformation) o).wrapped);
    }

    @Override
    public int hashCode() {
        return wrapped.hashCode();
    }
}
