/*
 * Binds a layout whose views are looked up but never filled from data. The root and eleven views
 * found by id are passed to the superclass, and a PrivacyViewModel can be stored as the item
 * model. No LiveData or observable field is registered, and executeBindings changes no view, so
 * the stored model does not affect the screen through this class. The dirty flags only track
 * whether a pass is still pending.
 */
package app.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.client.core.BindingVariables;
import app.client.core.ViewIds;
import app.privacy.PrivacyViewModel;

@SuppressLint("RestrictedApi")
public class ToolbarBinding extends CynerixLayoutPrivacyAndTermsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.contentLayout, 1);
        sViewsWithIds.put(ViewIds.statusText, 2);
        sViewsWithIds.put(ViewIds.primaryButton, 3);
        sViewsWithIds.put(ViewIds.titleText, 4);
        sViewsWithIds.put(ViewIds.iconView, 5);
        sViewsWithIds.put(ViewIds.subtitleText, 6);
        sViewsWithIds.put(ViewIds.descriptionText, 7);
        sViewsWithIds.put(ViewIds.secondaryButton, 8);
        sViewsWithIds.put(ViewIds.rootLayout, 9);
        sViewsWithIds.put(ViewIds.skipTextView, 10);
        sViewsWithIds.put(ViewIds.actionText, 11);
    }

    public ToolbarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: slot 0 is the root view, and slots 1..11 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, sViewsWithIds));
    }

    public ToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 locally observed fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[3]
                , (android.widget.Button) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.LinearLayout) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
                , (android.widget.TextView) bindings[2]
        );
        // The root is not passed to the superclass, so it is kept here, and its mapBindings tag is
        // cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the -1 initial value of mDirtyFlags, which field initializers set before this
        // body runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit used. It keeps hasPendingBindings true until the first
            // executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingVariables.viewModel == variableId) {
            // The shared viewModel id is routed to setItemModel. A value of another type throws
            // ClassCastException.
            setItemModel((PrivacyViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemModel(@Nullable PrivacyViewModel itemModel) {
        // Only stores the reference. No dirty bit is set and no rebind is requested.
        this.itemModel = itemModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass. Its only effect is that hasPendingBindings
            // returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
}
