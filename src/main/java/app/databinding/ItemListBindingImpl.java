/*
 * Binds a confirmation layout with a ConstraintLayout root and eighteen views found by id, such as
 * texts, icons, a checkbox, a button and several containers, passing them to the superclass in a
 * fixed order. An AddressSubmitViewModel can be attached through setVariable or setViewModel, but
 * executeBindings writes nothing to the views, so the dirty flags only track whether a pass is
 * pending after the constructor's invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.sdk.core.BindingVariables;
import app.sdk.core.ViewIds;
import app.ui.confirm.AddressSubmitViewModel;

public class ItemListBindingImpl extends CynerixLayoutConfirmUniidBinding  {

  public static final ViewDataBinding.IncludedLayouts sIncludes =null;
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slots 1 to 18 in the array from mapBindings; the constructor reads views by these numbers,
    // so renumbering an entry means changing its cast as well.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.priceLayout, 1);
    sViewsWithIds.put(ViewIds.badgeView, 2);
    sViewsWithIds.put(ViewIds.spacerText, 3);
    sViewsWithIds.put(ViewIds.iconView, 4);
    sViewsWithIds.put(ViewIds.loadingLayout, 5);
    sViewsWithIds.put(ViewIds.agreeText, 6);
    sViewsWithIds.put(ViewIds.detailText, 7);
    sViewsWithIds.put(ViewIds.buttonRow, 8);
    sViewsWithIds.put(ViewIds.agreeCheckBox, 9);
    sViewsWithIds.put(ViewIds.linkText, 10);
    sViewsWithIds.put(ViewIds.cancelButton, 11);
    sViewsWithIds.put(ViewIds.titleText, 12);
    sViewsWithIds.put(ViewIds.headerLayout, 13);
    sViewsWithIds.put(ViewIds.arrowView, 14);
    sViewsWithIds.put(ViewIds.descriptionText, 15);
    sViewsWithIds.put(ViewIds.idCard, 16);
    sViewsWithIds.put(ViewIds.statusText, 17);
    sViewsWithIds.put(ViewIds.footerText, 18);
  }
    public long dirtyFlags = -1L;

  public ItemListBindingImpl(DataBindingComponent dParent,
            View root) {
        // 19 slots: index 0 for the root layout plus the eighteen mapped ids.
        this(dParent, root, ViewDataBinding.mapBindings(dParent, root, 19, sIncludes, sViewsWithIds
                ));
    }

    public ItemListBindingImpl(DataBindingComponent dParent, View root, Object[] bindings) {
        // The order of these casts must match the superclass constructor's parameter order; slot 0
        // goes in as the root ConstraintLayout.
        super(dParent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.Button) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.CheckBox) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the mapping tag left on the root, links the binding to the root view, then queues
        // the first pass.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 marks a full refresh; any non-zero value makes hasPendingBindings report
            // true until executeBindings resets it.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel id is accepted; for any other id nothing is stored and false tells
        // the caller the variable does not belong to this layout.
        if (BindingVariables.viewModel == variableId) {
            setViewModel((AddressSubmitViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(AddressSubmitViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is the whole pass, since no view here reads the bound model.
            this.dirtyFlags = 0;
        }
    }
}
