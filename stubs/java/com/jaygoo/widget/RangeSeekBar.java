// Stand-in for Jay-Goo's RangeSeekBar library (com.jaygoo.widget), which no served registry has:
// a single-thumb seek bar over 0..100 that draws a track and its thumb, follows touches and reports
// changes to its OnRangeChangedListener.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeSeekBar extends View {
    private final SeekBar leftSeekBar = new SeekBar();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float min = 0f, max = 100f;
    private OnRangeChangedListener listener;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    /**
     * Unlike the library's view, which takes its range, mode and look from XML attributes, this
     * stub reads none of them, so min and max stay 0 and 100 whatever the layout sets.
     */
    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SeekBar getLeftSeekBar() {
        return leftSeekBar;
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    public void setProgress(float value) {
        setValue(value, false);
    }

    private void setValue(float value, boolean fromUser) {
        leftSeekBar.progress = Math.max(min, Math.min(max, value));
        if (listener != null) listener.onRangeChanged(this, leftSeekBar.progress, max, fromUser);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getWidth() == 0) return false;
        float value = min + (max - min) * event.getX() / getWidth();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (listener != null) listener.onStartTrackingTouch(this, true);
                setValue(value, true);
                return true;
            case MotionEvent.ACTION_MOVE:
                setValue(value, true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setValue(value, true);
                if (listener != null) listener.onStopTrackingTouch(this, true);
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        float x = getWidth() * (leftSeekBar.progress - min) / (max - min);
        paint.setStrokeWidth(cy / 3f);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(0, cy, getWidth(), cy, paint);
        paint.setColor(Color.rgb(0xE9, 0x1E, 0x63));
        canvas.drawLine(0, cy, x, cy, paint);
        canvas.drawCircle(x, cy, cy / 1.5f, paint);
    }
}
