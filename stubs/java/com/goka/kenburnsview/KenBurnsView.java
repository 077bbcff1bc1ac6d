// Stand-in for the goka KenBurnsView (no registry serves this package): an ImageView that shows a list of
// images in turn, each slowly zooming, every few seconds. The app hands it its photo items; the image of
// an item is the item itself when it is a String, else its public "imageUrl" field. Loaded with Glide.
package com.goka.kenburnsview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class KenBurnsView extends ImageView {
    private static final long SLIDE_MILLIS = 5000;
    private final List<String> urls = new ArrayList<>();
    private int index;
    private final Runnable next = this::showNext;

    public KenBurnsView(Context context) {
        this(context, null);
    }

    public KenBurnsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadStrings(List<?> items) {
        urls.clear();
        if (items != null) {
            for (Object item : items) {
                String url = urlOf(item);
                if (url != null) urls.add(url);
            }
        }
        index = 0;
        removeCallbacks(next);
        if (!urls.isEmpty()) showNext();
    }

    private static String urlOf(Object item) {
        if (item == null) return null;
        if (item instanceof String) return (String) item;
        try {
            Object url = item.getClass().getField("imageUrl").get(item);
            return url == null ? null : url.toString();
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    private void showNext() {
        if (urls.isEmpty()) return;
        String url = urls.get(index % urls.size());
        index++;
        try {
            Glide.with(getContext()).load(url).into(this);
        } catch (IllegalArgumentException destroyed) {
            return;
        }
        setScaleX(1f);
        setScaleY(1f);
        animate().scaleX(1.15f).scaleY(1.15f).setDuration(SLIDE_MILLIS).start();
        if (urls.size() > 1) postDelayed(next, SLIDE_MILLIS);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
