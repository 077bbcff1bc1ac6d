// Stand-in for org.adw.library:discreteseekbar (not served by the registries): a plain horizontal seek bar
// with a min/max/progress model, touch dragging and the listener that the app calls. Called members only.
package org.adw.library.widgets.discreteseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class DiscreteSeekBar extends View {

    public interface OnProgressChangeListener {
        void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser);

        void onStartTrackingTouch(DiscreteSeekBar seekBar);

        void onStopTrackingTouch(DiscreteSeekBar seekBar);
    }

    private int min = 0;
    private int max = 100;
    private int progress = 0;
    private OnProgressChangeListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DiscreteSeekBar(Context context) {
        this(context, null);
    }

    public DiscreteSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight(48);
        setMinimumWidth(96);
    }

    public void setOnProgressChangeListener(OnProgressChangeListener listener) {
        this.listener = listener;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
        if (max < min) max = min;
        setProgress(progress, false);
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
        if (min > max) min = max;
        setProgress(progress, false);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int value) {
        setProgress(value, false);
    }

    private void setProgress(int value, boolean fromUser) {
        int v = Math.max(min, Math.min(max, value));
        if (v == progress) return;
        progress = v;
        invalidate();
        if (listener != null) listener.onProgressChanged(this, v, fromUser);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        float x = event.getX() - getPaddingLeft();
        int value = width <= 0 ? progress : min + Math.round((max - min) * Math.max(0f, Math.min(1f, x / width)));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (listener != null) listener.onStartTrackingTouch(this);
                setProgress(value, true);
                return true;
            case MotionEvent.ACTION_MOVE:
                setProgress(value, true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setProgress(value, true);
                if (listener != null) listener.onStopTrackingTouch(this);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * This stub draws only a track and a dot; the library's thumb also pops up a bubble showing
     * the value while dragged.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float cy = getHeight() / 2f;
        float pos = max == min ? left : left + (right - left) * (progress - min) / (float) (max - min);
        paint.setStrokeWidth(6f);
        paint.setColor(isEnabled() ? Color.LTGRAY : Color.DKGRAY);
        canvas.drawLine(left, cy, right, cy, paint);
        paint.setColor(isEnabled() ? Color.rgb(0xE9, 0x1E, 0x63) : Color.GRAY);
        canvas.drawLine(left, cy, pos, cy, paint);
        canvas.drawCircle(pos, cy, 12f, paint);
    }
}
