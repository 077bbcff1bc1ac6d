// Stand-in for com.yarolegovich:discrete-scrollview (not served): a horizontal RecyclerView that
// snaps to one item, reports the current item and the scroll between items, and scales items
// through a transformer. Only the members the SDK calls.
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.yarolegovich.discretescrollview.transform.DiscreteScrollItemTransformer;

import java.util.ArrayList;
import java.util.List;

public class DiscreteScrollView extends RecyclerView {

    public interface OnItemChangedListener<T extends ViewHolder> {
        void onCurrentItemChanged(T viewHolder, int adapterPosition);
    }

    public interface ScrollListener<T extends ViewHolder> {
        void onScroll(float scrollPosition, int currentPosition, int newPosition, T currentHolder, T newCurrent);
    }

    private final LinearLayoutManager layout;
    private final List<OnItemChangedListener<ViewHolder>> itemListeners = new ArrayList<>();
    private final List<ScrollListener<ViewHolder>> scrollListeners = new ArrayList<>();
    private DiscreteScrollItemTransformer transformer;
    private int currentItem;
    private int transitionMillis = 150;

    public DiscreteScrollView(Context context) {
        this(context, null);
    }

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        layout = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            protected void calculateExtraLayoutSpace(RecyclerView.State state, int[] extraLayoutSpace) {
                // keeps the neighbours of the current item laid out, as the library does
                extraLayoutSpace[0] = Math.max(getWidth(), 1);
                extraLayoutSpace[1] = Math.max(getWidth(), 1);
            }
        };
        // Items are laid out by a plain LinearLayoutManager and snapped by LinearSnapHelper in
        // this stub, whereas the library does both with a layout manager of its own.
        setLayoutManager(layout);
        new LinearSnapHelper().attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                onMoved(dx);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) settle();
            }
        });
    }

    private int centerPosition() {
        int center = getWidth() / 2, best = NO_POSITION, dist = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int d = Math.abs((child.getLeft() + child.getRight()) / 2 - center);
            if (d < dist) { dist = d; best = getChildAdapterPosition(child); }
        }
        return best;
    }

    private void onMoved(int dx) {
        applyTransformer();
        if (dx == 0 || getAdapter() == null) return;
        int next = currentItem + (dx > 0 ? 1 : -1);
        if (next < 0 || next >= getAdapter().getItemCount()) return;
        View current = layout.findViewByPosition(currentItem);
        float offset = current == null || current.getWidth() == 0 ? 0f
                : Math.max(-1f, Math.min(1f, -((current.getLeft() + current.getRight()) / 2f - getWidth() / 2f) / current.getWidth()));
        for (ScrollListener<ViewHolder> l : scrollListeners) {
            l.onScroll(dx > 0 ? -Math.abs(offset) : Math.abs(offset), currentItem, next, getViewHolder(currentItem), getViewHolder(next));
        }
    }

    private void settle() {
        int position = centerPosition();
        if (position != NO_POSITION && position != currentItem) {
            currentItem = position;
            notifyItemChanged();
        }
    }

    private boolean pendingNotify;

    /** Reports the current item once its view is laid out, as the library does after a layout pass. */
    private void notifyItemChanged() {
        ViewHolder holder = getViewHolder(currentItem);
        if (holder == null) {
            pendingNotify = true;
            requestLayout();
            return;
        }
        pendingNotify = false;
        for (OnItemChangedListener<ViewHolder> l : itemListeners) l.onCurrentItemChanged(holder, currentItem);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (pendingNotify && getViewHolder(currentItem) != null) notifyItemChanged();
    }

    private void applyTransformer() {
        if (transformer == null) return;
        float center = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float width = Math.max(1, child.getWidth());
            transformer.transformItem(child, ((child.getLeft() + child.getRight()) / 2f - center) / width);
        }
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public ViewHolder getViewHolder(int position) {
        View view = layout.findViewByPosition(position);
        return view == null ? null : getChildViewHolder(view);
    }

    @Override
    public void scrollToPosition(int position) {
        currentItem = position;
        super.scrollToPosition(position);
        notifyItemChanged();
    }

    @Override
    public void smoothScrollToPosition(int position) {
        currentItem = position;
        super.smoothScrollToPosition(position);
        notifyItemChanged();
    }

    public void addOnItemChangedListener(OnItemChangedListener<ViewHolder> listener) {
        itemListeners.add(listener);
    }

    public void addScrollListener(ScrollListener<ViewHolder> listener) {
        scrollListeners.add(listener);
    }

    public void setItemTransformer(DiscreteScrollItemTransformer transformer) {
        this.transformer = transformer;
        applyTransformer();
    }

    /**
     * This stub stores the time but never reads it, so scrolls keep RecyclerView's own speed; in
     * the library it sets how long a transition between items takes.
     */
    public void setItemTransitionTimeMillis(int millis) {
        transitionMillis = millis;
    }
}
