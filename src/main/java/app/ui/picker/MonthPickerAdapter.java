package app.ui.picker;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ColorIds;
import app.LayoutIds;
import app.ViewIds;

import kotlin.jvm.internal.Intrinsics;

/**
 * Lists strings and highlights at most the row at selectedPosition. Clicks report the row's text
 * and position to the listener.
 */
public final class MonthPickerAdapter extends RecyclerView.Adapter<MonthPickerAdapter.ItemViewHolder> {

    public OnItemClickListener listener;
    public final android.content.Context context;

    public final java.util.ArrayList<java.lang.String> items;
    public final java.lang.String type;
    /**
     * -1 means no row is selected, since no adapter position equals it.
     */
    public int selectedPosition;

    public MonthPickerAdapter(android.content.Context context, java.util.ArrayList<java.lang.String> dataSource, java.lang.String type) {
        super();
        this.context = context;
        this.items = dataSource;
        this.type = type;
        this.selectedPosition = -1;
    }

    @Override
    public void onBindViewHolder(@org.jetbrains.annotations.NotNull()
                                 MonthPickerAdapter.ItemViewHolder p0, int p1) {
        java.lang.Object item = this.items.get(p1);
        java.lang.String text = (java.lang.String) item;
        p0.getTextView().setText(text);
        // The listener is read at click time, so setListener also affects rows already bound. The
        // position reported is the one captured at bind time.
        p0.getTextView().setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public final void onClick(android.view.View it) {
                MonthPickerAdapter.OnItemClickListener clickListener = listener;
                if (clickListener != null) {
                    clickListener.onItemClick(text, p1);
                }

            }
        });
        int selected = this.selectedPosition;
        TextView textView = p0.getTextView();
        // Every bind sets a color, including the normal one, so a recycled holder never keeps an
        // earlier highlight.
        int color = p1 == selected ? androidx.core.content.ContextCompat.getColor(this.context, ColorIds.selected) : androidx.core.content.ContextCompat.getColor(this.context, ColorIds.normal);
        textView.setTextColor(color);
    }

    @Override
    @org.jetbrains.annotations.NotNull()
    public MonthPickerAdapter.ItemViewHolder onCreateViewHolder(@org.jetbrains.annotations.NotNull()
                                                                android.view.ViewGroup p0, int p1) {
        // Any type other than "month" inflates the dropdown layout.
        if (Intrinsics.areEqual("month", this.type)) {
            // attachToRoot is false because RecyclerView attaches holder views itself.
            android.view.View view = LayoutInflater.from(p0.getContext()).inflate(
                LayoutIds.monthCustom,
                    p0, false);
            java.lang.String message = "LayoutInflater.from(p0.c\u2026_month_custom, p0, false)";
            Intrinsics.checkNotNullExpressionValue(view, message);
            return new MonthPickerAdapter.ItemViewHolder(view);
        } else {
            android.view.View view = LayoutInflater.from(p0.getContext()).inflate(LayoutIds.dropdownCustom, p0, false);
            java.lang.String message = "LayoutInflater.from(p0.c\u2026opdown_custom, p0, false)";
            Intrinsics.checkNotNullExpressionValue(view, message);
            return new MonthPickerAdapter.ItemViewHolder(view);
        }
    }

    /**
     * Re-binds the previously selected row and the row at position so both pick up their colors.
     */
    public final void setSelectedPosition(int position) {
        int previous = this.selectedPosition;
        this.selectedPosition = position;
        if (previous != -1 && previous != position) {
            this.notifyItemChanged(previous);
        }
        this.notifyItemChanged(position);
    }

    public final void setListener(@org.jetbrains.annotations.Nullable()
                                  MonthPickerAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public interface OnItemClickListener {
        void onItemClick(@org.jetbrains.annotations.Nullable()
                         String item, int position);
    }

    /**
     * Both layouts must contain a TextView with id ViewIds.tvGender, and it is the only view the
     * holder uses.
     */
    public final class ItemViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

        @org.jetbrains.annotations.Nullable()
        public TextView textView;

        @org.jetbrains.annotations.Nullable()
        public final TextView getTextView() {
            return this.textView;
        }

        public ItemViewHolder(@org.jetbrains.annotations.NotNull()
                              View item) {
            super(item);
            Intrinsics.checkNotNullParameter(item, "item");
            this.textView = item.findViewById(ViewIds.tvGender);
            Intrinsics.checkNotNullExpressionValue(textView, "itemView.findViewById(R.id.tvGender)");
        }
    }

}
