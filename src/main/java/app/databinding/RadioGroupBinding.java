/*
 * Binds a dialog layout with a header image, a title, a radio group of four radio buttons and an
 * OK button, with no variables or observables. The constructor maps nine slots, passes eight child
 * views to the superclass and keeps slot 0 as the root FrameLayout. invalidateAll sets 0x1 and
 * requests a rebind, and executeBindings only clears it. hasPendingBindings is therefore true
 * until that first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ViewIds;

public class RadioGroupBinding extends CynerixDialogChangeLanguageBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 1 to 8 come from these ids and slot 0 is the root, hence the array size 9 below.
     */
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.header, 1);
        viewsWithIds.put(ViewIds.title, 2);
        viewsWithIds.put(ViewIds.radiogroup, 3);
        viewsWithIds.put(ViewIds.radioanswer1, 4);
        viewsWithIds.put(ViewIds.radioanswer2, 5);
        viewsWithIds.put(ViewIds.radioanswer3, 6);
        viewsWithIds.put(ViewIds.radioanswer4, 7);
        viewsWithIds.put(ViewIds.ok, 8);
    }

    public final android.widget.FrameLayout rootFrame;

    public long dirtyFlags = -1L;

    public RadioGroupBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding. mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }

    public RadioGroupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, not slot order. The four radio buttons are passed
        // as slots 7, 4, 6 and 5, so reordering viewsWithIds or the casts would swap buttons
        // between fields.
        super(bindingComponent, root, 0,
                (android.widget.ImageView) bindings[1],
                (android.widget.RadioButton) bindings[7],
                (android.widget.RadioButton) bindings[4],
                (android.widget.RadioButton) bindings[6],
                (android.widget.RadioButton) bindings[5],
                (android.widget.RadioGroup) bindings[3],
                (android.widget.Button) bindings[8],
                (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );

        this.rootFrame =  (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 0x1 and schedules the pass that clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable)  {
        // No layout variable is bound, so every id is accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
