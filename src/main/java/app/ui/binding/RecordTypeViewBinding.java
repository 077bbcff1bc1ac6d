/*
 * Binds the picker layout, whose views are attached straight into a container the caller supplies.
 * inflate adds the layout's views to parent and then binds on parent itself, so getRoot returns
 * that container. bind fails with a NullPointerException naming the first required view it cannot
 * find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.yarolegovich.discretescrollview.DiscreteScrollView;

import java.util.Objects;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class RecordTypeViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final DiscreteScrollView picker;

    @NonNull
    public final TextView tvPerformanceType;

    private RecordTypeViewBinding(@NonNull View rootView, @NonNull DiscreteScrollView picker,
            @NonNull TextView tvPerformanceType) {
        this.rootView = rootView;
        this.picker = picker;
        this.tvPerformanceType = tvPerformanceType;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RecordTypeViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate with a non-null root attaches the inflated views to parent. The
        // check above makes a null parent fail with the message parent before any inflation.
        inflater.inflate(LayoutIds.view_record_type, parent);
        // Binding on parent rather than on the inflated view means the lookups search the whole
        // container, and the binding's root is the caller's own view.
        return bind(parent);
    }

    @NonNull
    public static RecordTypeViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ViewIds.picker;
            DiscreteScrollView picker = rootView.findViewById(id);
            if (picker == null) {
                break missingId;
            }

            id = ViewIds.tvPerformanceType;
            TextView tvPerformanceType = rootView.findViewById(id);
            if (tvPerformanceType == null) {
                break missingId;
            }

            return new RecordTypeViewBinding(rootView, picker, tvPerformanceType);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
