// Stand-in for com.polyak:icon-switch (not served by the registries): a two-sided switch (LEFT/RIGHT) that
// a tap flips, drawn as two halves with the checked one highlighted. Called members only.
package com.polyak.iconswitch;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class IconSwitch extends View {

    public enum Checked {
        LEFT, RIGHT;

        Checked toggle() {
            return this == LEFT ? RIGHT : LEFT;
        }
    }

    public interface CheckedChangeListener {
        void onCheckChanged(Checked current);
    }

    private Checked checked = Checked.LEFT;
    private CheckedChangeListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IconSwitch(Context context) {
        this(context, null);
    }

    public IconSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumWidth(96);
        setMinimumHeight(48);
    }

    public Checked getChecked() {
        return checked;
    }

    public void setChecked(Checked checked) {
        if (checked == null || checked == this.checked) return;
        this.checked = checked;
        invalidate();
        if (listener != null) listener.onCheckChanged(checked);
    }

    public void setCheckedChangeListener(CheckedChangeListener listener) {
        this.listener = listener;
    }

    /** Shows the left side as the checked one, without telling the listener. */
    public void setIconLeft() {
        checked = Checked.LEFT;
        invalidate();
    }

    /** Shows the right side as the checked one, without telling the listener. */
    public void setIconRight() {
        checked = Checked.RIGHT;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            performClick();
            return true;
        }
        return event.getActionMasked() == MotionEvent.ACTION_DOWN || super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        super.performClick();
        setChecked(checked.toggle());
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = getWidth() / 2f;
        paint.setColor(Color.rgb(0xB0, 0xBE, 0xC5));
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        paint.setColor(Color.rgb(0xE9, 0x1E, 0x63));
        float left = checked == Checked.LEFT ? 0 : half;
        canvas.drawRect(left, 0, left + half, getHeight(), paint);
    }
}
