/*
 * Binds an icon layout. mapBindings fills a five-slot array, and the constructor casts slots 1 to
 * 4 into IconActionBinding's fields and keeps slot 0 as the root FrameLayout. No variables or
 * observables are bound, so a binding pass only resets dirtyFlags to 0. hasPendingBindings stays
 * true from invalidateAll until that pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ViewIds;

public class IconActionBindingImpl extends IconActionBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Ids map to slots 1 to 4 and the root takes slot 0. The size 5 passed to mapBindings must
     * therefore be one more than the largest slot.
     */
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.header, 1);
        viewsWithIds.put(ViewIds.title, 2);
        viewsWithIds.put(ViewIds.text, 3);
        viewsWithIds.put(ViewIds.ok, 4);
    }

    public final android.widget.FrameLayout rootFrame;

    public long dirtyFlags = -1L;

    public IconActionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding. mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    public IconActionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order: header (1), ok (4),
        // text (3), title (2). Reordering them would put views in the wrong fields or fail the
        // cast.
        super(bindingComponent, root, 0,
                (android.widget.ImageView) bindings[1],
                (android.widget.Button) bindings[4],
                (androidx.appcompat.widget.AppCompatTextView) bindings[3],
                (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );

        this.rootFrame =  (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 0x1 and schedules the first pass.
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
        // No layout variable exists here, so any id is accepted and nothing is stored.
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
