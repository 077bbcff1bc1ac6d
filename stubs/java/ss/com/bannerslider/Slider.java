/* Stand-in for com.ss.bannerslider:bannerslider (served by no registry reachable here): a banner that
 * shows one slide of its SliderAdapter at a time, moves to the next one every slideInterval ms
 * (0 = never) and reports taps to its OnSlideClickListener. */
package ss.com.bannerslider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import ss.com.bannerslider.adapters.SliderAdapter;
import ss.com.bannerslider.event.OnSlideClickListener;
import ss.com.bannerslider.viewholder.ImageSlideViewHolder;

public class Slider extends FrameLayout {
    private final ImageView imageView;
    private SliderAdapter adapter;
    private OnSlideClickListener onSlideClickListener;
    private int position;
    private int interval;
    private final Runnable next = () -> {
        if (adapter != null && adapter.getItemCount() > 0) setSelectedSlide((position + 1) % adapter.getItemCount());
        schedule();
    };

    public Slider(Context context) {
        this(context, null);
    }

    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        imageView.setOnClickListener(v -> {
            if (onSlideClickListener != null && adapter != null && adapter.getItemCount() > 0) {
                onSlideClickListener.onSlideClick(position);
            }
        });
    }

    public void setAdapter(SliderAdapter adapter) {
        this.adapter = adapter;
        setSelectedSlide(0);
    }

    public void setSelectedSlide(int position) {
        this.position = position;
        if (adapter != null && position < adapter.getItemCount()) {
            adapter.onBindImageSlide(position, new ImageSlideViewHolder(imageView));
        }
    }

    public int getSelectedSlidePosition() {
        return position;
    }

    public void setOnSlideClickListener(OnSlideClickListener onSlideClickListener) {
        this.onSlideClickListener = onSlideClickListener;
    }

    /**
     * The stand-in draws no position dots, so there is nothing to hide.
     */
    public void hideIndicators() {
    }

    public void setInterval(int interval) {
        this.interval = interval;
        removeCallbacks(next);
        schedule();
    }

    private void schedule() {
        if (interval > 0) postDelayed(next, interval);
    }
}
