/* Stand-in for com.github.sahasbhop:apng-view (served by no registry reachable here): an animated PNG.
 * The stand-in has no APNG frame decoder: it shows the image's first (default) frame, which any PNG
 * decoder reads, for one second per play. */
package com.github.sahasbhop.apngview;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

public class ApngDrawable extends BitmapDrawable {
    public ApngDrawable(Resources res, Bitmap bitmap) {
        super(res, bitmap);
    }
}
