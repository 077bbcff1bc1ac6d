/*
 * Adapter that shows a list of strings in a RecyclerView as selectable rows and reports taps to an
 * optional listener. The type string picks the row layout once per view holder, and
 * selectedPosition decides which row is drawn in the selected color. setSelectedPosition updates
 * that index and asks the RecyclerView to rebind the affected rows, which re-runs onBindViewHolder
 * and recolors them. Callers usually call setSelectedPosition from their click handler, since the
 * adapter does not change selection on tap itself.
 */
package app.ui.picker;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ColorIds;
import app.LayoutIds;
import app.ViewIds;

import kotlin.jvm.internal.Intrinsics;

public final class MonthPickerAdapter extends RecyclerView.Adapter<MonthPickerAdapter.ItemViewHolder> {

    public OnItemClickListener listener;
    public final android.content.Context context;

    /**
     * The caller's list is stored by reference, so changes to it appear only after a notify call.
     */
    public final java.util.ArrayList<java.lang.String> items;
    public final java.lang.String type;
    /**
     * -1 means no row is selected, so every row starts in the normal color.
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
                                 MonthPickerAdapter.ItemViewHolder holder, int position) {
        java.lang.String text = this.items.get(position);
        holder.getTextView().setText(text);
        holder.getTextView().setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public final void onClick(android.view.View it) {
                // The listener field is read at tap time, so a listener set after binding still
                // receives clicks.
                MonthPickerAdapter.OnItemClickListener clickListener = listener;
                if (clickListener != null) {
                    // The position is the one captured at bind time, passed with the row's text.
                    clickListener.onItemClick(text, position);
                }

            }
        });
        int selected = this.selectedPosition;
        TextView textView = holder.getTextView();
        // Each bind sets the color explicitly, so a recycled view that was selected earlier
        // returns to normal.
        int color = position == selected ? androidx.core.content.ContextCompat.getColor(this.context, ColorIds.selected) : androidx.core.content.ContextCompat.getColor(this.context, ColorIds.normal);
        textView.setTextColor(color);
    }

    @Override
    @org.jetbrains.annotations.NotNull()
    public MonthPickerAdapter.ItemViewHolder onCreateViewHolder(@org.jetbrains.annotations.NotNull()
                                                                android.view.ViewGroup parent, int viewType) {
        // Only the exact string "month" selects the month layout; any other value, including null,
        // uses the dropdown layout.
        if (Intrinsics.areEqual("month", this.type)) {
            android.view.View view = LayoutInflater.from(parent.getContext()).inflate(
                LayoutIds.monthCustom,
                    parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(p0.c\u2026_month_custom, p0, false)");
            return new MonthPickerAdapter.ItemViewHolder(view);
        } else {
            android.view.View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.dropdownCustom, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(p0.c\u2026opdown_custom, p0, false)");
            return new MonthPickerAdapter.ItemViewHolder(view);
        }
    }

    /**
     * Re-binds the previously selected row and the row at position so both pick up their colors.
     */
    public final void setSelectedPosition(int position) {
        int previous = this.selectedPosition;
        this.selectedPosition = position;
        // Example: with row 2 selected, setSelectedPosition(5) rebinds rows 2 and 5; calling
        // setSelectedPosition(5) again rebinds only row 5.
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
            // Both row layouts must contain a view with id tvGender; if it is absent the null
            // check below throws.
            this.textView = item.findViewById(ViewIds.tvGender);
            Intrinsics.checkNotNullExpressionValue(textView, "itemView.findViewById(R.id.tvGender)");
        }
    }

}
