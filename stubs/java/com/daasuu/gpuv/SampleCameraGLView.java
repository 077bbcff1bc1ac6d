// Stand-in (with GPUVideo-android, which is not served): the camera preview surface. There is no camera here,
// so it shows nothing; it turns horizontal swipes into swipeBack (to the left) / swipeFrontal (to the right)
// and vertical ones into swipeUpper / swipeDown for its OnTouchScroller.
package com.daasuu.gpuv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SampleCameraGLView extends View {

    public interface OnTouchScroller {
        void swipeBack();

        void swipeFrontal();

        void swipeDown(boolean directionIsDown, float distance);

        void swipeUpper(boolean directionIsUp, float distance);
    }

    private OnTouchScroller scroller;
    private float downX, downY;
    private final float minSwipe;

    public SampleCameraGLView(Context context) {
        this(context, null);
    }

    public SampleCameraGLView(Context context, AttributeSet attrs) {
        super(context, attrs);
        minSwipe = 48 * context.getResources().getDisplayMetrics().density;
    }

    public void addOnTouchScroller(OnTouchScroller scroller) {
        this.scroller = scroller;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP: {
                float dx = event.getX() - downX, dy = event.getY() - downY;
                if (scroller == null) return true;
                if (Math.abs(dx) >= Math.abs(dy) && Math.abs(dx) >= minSwipe) {
                    if (dx < 0) scroller.swipeBack();
                    else scroller.swipeFrontal();
                } else if (Math.abs(dy) >= minSwipe) {
                    if (dy > 0) scroller.swipeDown(true, dy);
                    else scroller.swipeUpper(true, -dy);
                }
                return true;
            }
            default:
                return super.onTouchEvent(event);
        }
    }
}
