/*
 * Draws a horizontal strip of text items, spaced a fixed 80 dp apart, with selectedIndex in the
 * middle. A drag shifts the strip by dragOffset, and centerIndex turns that offset into the item
 * now at the middle. Touch handling reports middle changes while moving and commits an index on
 * release; onDraw uses the same offset and centerIndex so the highlight follows the drag.
 * selectIndex and setItems change the selection without calling the listener.
 */
package zalroria.zalrirex.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal wheel of text items (the camera filter names on the prepare screens). The selected
 * item stands in the middle; dragging moves the wheel and reports each item that passes the middle
 * through onWheelItemChanged, and letting go settles on the nearest item and reports it through
 * onWheelItemSelected. selectIndex moves it without reporting.
 */
public class WheelView extends View {

    public interface OnWheelItemSelectedListener {
        void onWheelItemSelected(WheelView parent, int position);

        void onWheelItemChanged(WheelView parent, int position);
    }

    private final List<String> items = new ArrayList<>();
    private int selectedIndex;
    /**
     * Horizontal pixels of the current drag, positive to the right; reset to 0 whenever a
     * selection is committed.
     */
    private float dragOffset;
    private float downX;
    private OnWheelItemSelectedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float itemWidth;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        itemWidth = 80 * density;
        paint.setTextSize(14 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        setMinimumHeight((int) (40 * density));
    }

    public void setItems(List<String> items) {
        this.items.clear();
        if (items != null) this.items.addAll(items);
        // Keeps the old selection where possible; an empty list gives max(0, -1) = 0.
        selectedIndex = Math.max(0, Math.min(selectedIndex, this.items.size() - 1));
        invalidate();
    }

    public List<String> getItems() {
        return items;
    }

    public void selectIndex(int index) {
        if (items.isEmpty()) return;
        selectedIndex = Math.max(0, Math.min(index, items.size() - 1));
        dragOffset = 0;
        invalidate();
    }

    public int getSelectedPosition() {
        return selectedIndex;
    }

    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener listener) {
        this.listener = listener;
    }

    /** The item that the middle of the wheel points at for the current drag. */
    private int centerIndex() {
        // Dragging right moves toward earlier items, e.g. with itemWidth 80 and dragOffset 100,
        // round(1.25) = 1 gives selectedIndex - 1.
        int index = selectedIndex - Math.round(dragOffset / itemWidth);
        return Math.max(0, Math.min(index, items.size() - 1));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false on an empty wheel means no later events of the gesture arrive.
        if (items.isEmpty()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE: {
                // Comparing the index before and after the new offset reports each crossing once,
                // not on every move event.
                int before = centerIndex();
                dragOffset = event.getX() - downX;
                int after = centerIndex();
                if (after != before && listener != null) listener.onWheelItemChanged(this, after);
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_UP: {
                int index;
                // Movement under a quarter item counts as a tap.
                if (Math.abs(event.getX() - downX) < itemWidth / 4) {
                    // a tap: the item under the finger
                    index = selectedIndex + (int) Math.floor((event.getX() - getWidth() / 2f + itemWidth / 2) / itemWidth);
                    index = Math.max(0, Math.min(index, items.size() - 1));
                } else {
                    index = centerIndex();
                }
                selectedIndex = index;
                dragOffset = 0;
                invalidate();
                // Reported even when the index is unchanged.
                if (listener != null) listener.onWheelItemSelected(this, index);
                return true;
            }
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture snaps back to the old selection without reporting.
                dragOffset = 0;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f + dragOffset;
        // Shifts the baseline so the text is centred vertically.
        float cy = getHeight() / 2f - (paint.descent() + paint.ascent()) / 2;
        int center = centerIndex();
        for (int i = 0; i < items.size(); i++) {
            float x = cx + (i - selectedIndex) * itemWidth;
            // Skips items more than one item width outside the view.
            if (x < -itemWidth || x > getWidth() + itemWidth) continue;
            paint.setColor(i == center ? Color.rgb(0xE9, 0x1E, 0x63) : Color.LTGRAY);
            canvas.drawText(items.get(i), x, cy, paint);
        }
    }
}
