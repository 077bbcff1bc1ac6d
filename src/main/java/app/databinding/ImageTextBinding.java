/*
 * Binds a dialog layout whose root is a FrameLayout and whose four children, found by id, are an
 * icon, title and subtitle texts and an action button, handing those children to the superclass by
 * slot. It declares no bound data, so the dirty-flag cycle only records that a first pass is due:
 * construction calls invalidateAll, and executeBindings clears the flag without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.sdk.core.ViewIds;

public class ImageTextBinding extends CynerixDialogSuccessfulBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes =null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each child view id to its slot in the array that mapBindings builds; slot 0 is left
        // for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.imageIcon, 1);
        sViewsWithIds.put(ViewIds.imageTitleText, 2);
        sViewsWithIds.put(ViewIds.imageSubtitleText, 3);
        sViewsWithIds.put(ViewIds.imageActionButton, 4);
    }
    public long dirtyFlags = -1L;
    public final android.widget.FrameLayout rootLayout;

    public ImageTextBinding(DataBindingComponent dParent,
            View root) {
        // Five slots: the root plus the four ids above; the constructor below reads views by these
        // indexes, so the numbers must stay in step with its casts.
        this(dParent, root, ViewDataBinding.mapBindings(dParent, root, 5, sIncludes, sViewsWithIds
                ));
    }
    public ImageTextBinding(DataBindingComponent dParent, View root, Object[] bindings) {
        super(dParent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the root, then setRootTag links this
        // binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
            dirtyFlags = 0;
        }
    }
}
