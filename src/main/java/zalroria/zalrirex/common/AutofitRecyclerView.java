/*
 * A RecyclerView with a grid layout. When the columnWidth attribute is set, it picks the column
 * count from the measured width on each measure, never fewer than two.
 */
package zalroria.zalrirex.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class AutofitRecyclerView extends RecyclerView {

    private GridLayoutManager manager;
    private int columnWidth = -1;
    int spanCount = 0;

    public AutofitRecyclerView(Context context) {
        super(context);
        init(context, null);
    }

    public AutofitRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AutofitRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            int[] attrsArray = {
                    android.R.attr.columnWidth
            };
            TypedArray array = context.obtainStyledAttributes(attrs, attrsArray);
            // Without the attribute, columnWidth stays -1 and the grid keeps two columns.
            columnWidth = array.getDimensionPixelSize(0, -1);
            array.recycle();
        }
        manager = new GridLayoutManager(getContext(), 2);
        setLayoutManager(manager);

    }

    /**
     * Returns 2 until a measure with a positive columnWidth has stored a real count.
     */
    public int getSpanCount() {
        if (spanCount == 0)
            return 2;
        else
            return spanCount;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        if (columnWidth > 0) {
            // Example: 1080 px wide with columnWidth 300 gives 1080/300 = 3 columns; with
            // columnWidth 600, 1 is raised to 2.
            int spanCount = Math.max(2, getMeasuredWidth() / columnWidth);
            this.spanCount = spanCount;
            manager.setSpanCount(spanCount);
        }
    }
}
