/*
 * Binds a dialog layout that has no variables or observables. The constructor maps six views,
 * passes five of them to the superclass and keeps the root LinearLayout. invalidateAll marks the
 * binding dirty and requests a rebind. executeBindings only clears that mark, so
 * hasPendingBindings is true from construction until the first binding pass has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ViewIds;

public class ButtonPanelBindingImpl extends CynerixDialogFragmentPrivaceAndTermsBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps layout view ids to slots 1 to 5 of the bindings array. Slot 0 is left for the root
     * view.
     */
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.divider, 1);
        viewsWithIds.put(ViewIds.title, 2);
        viewsWithIds.put(ViewIds.container, 3);
        viewsWithIds.put(ViewIds.description, 4);
        viewsWithIds.put(ViewIds.ok, 5);
    }

    public final LinearLayout rootLayout;

    public long dirtyFlags = -1L;

    public ButtonPanelBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array size 6 is the root slot plus the five id slots. The slots in viewsWithIds must
        // stay below this size.
        this(bindingComponent, root,
                ViewDataBinding. mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    public ButtonPanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match CynerixDialogFragmentPrivaceAndTermsBinding: rootContainer, bNext, ivIcon, tvText,
        // tvTitle.
        super(bindingComponent, root, 0,
                (android.widget.LinearLayout) bindings[3],
                (android.widget.Button) bindings[5],
                (android.widget.ImageView) bindings[1],
                (androidx.appcompat.widget.AppCompatTextView) bindings[4],
                (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );

        this.rootLayout =  (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after mapping, so no binding tag is left on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value counts as pending. 0x1 is the only bit this class sets.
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
        // No layout variable is bound, so every id is reported as set and nothing is stored.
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
