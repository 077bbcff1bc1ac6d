/*
 * Concrete binding for fragment_record_lyric with no variables or expressions, so its only work is
 * locating views and tracking a dirty flag. A static table maps each child view id to a slot in
 * the array that mapBindings fills. The private constructor reads slots 1 to 8 into the inherited
 * fields and slot 0 as the root. invalidateAll sets the dirty bit and requests a rebind,
 * hasPendingBindings reports the bit, and executeBindings clears it without touching any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;
import zalroria.zalrirex.ikarasdk.ui.mainComponent.record.widget.ButtonView;
import zalroria.zalrirex.ikarasdk.ui.mainComponent.record.widget.CameraView;
import zalroria.zalrirex.ikarasdk.ui.mainComponent.record.widget.HeaderView;
import zalroria.zalrirex.ikarasdk.ui.mainComponent.record.widget.LyricView;
import zalroria.zalrirex.ikarasdk.ui.mainComponent.record.widget.TypeView;

public class FragmentRecordLyricBindingImpl extends FragmentRecordLyricBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot numbers must match the casts in the private constructor; for example, slot 8
        // becomes buttonView. Slot 0 is the root, which is why mapBindings is asked for 9 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.imgBgPlayer, 1);
        sViewsWithIds.put(ViewIds.cameraView, 2);
        sViewsWithIds.put(ViewIds.headerView, 3);
        sViewsWithIds.put(ViewIds.lyricView, 4);
        sViewsWithIds.put(ViewIds.cvVideoDuet, 5);
        sViewsWithIds.put(ViewIds.videoDuet, 6);
        sViewsWithIds.put(ViewIds.typeView, 7);
        sViewsWithIds.put(ViewIds.buttonView, 8);
    }

    /**
     * Starts at -1 (all bits set) until the constructor calls invalidateAll, which narrows it to
     * bit 1.
     */
    private long mDirtyFlags = -1;
    private final RelativeLayout mboundView0;

    public FragmentRecordLyricBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and fills a 9-element array using sViewsWithIds; sIncludes is
        // null, so no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentRecordLyricBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ButtonView) bindings[8], (CameraView) bindings[2], (androidx.cardview.widget.CardView) bindings[5], (HeaderView) bindings[3], (android.widget.ImageView) bindings[1], (LyricView) bindings[4], (TypeView) bindings[7], (com.google.android.exoplayer2.ui.StyledPlayerView) bindings[6]);
        mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's tag; setRootTag then records this binding on the root view.
        mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags is synchronized on this, matching hasPendingBindings
        // and executeBindings.
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        // Accepts any id and value and stores nothing; the result is always true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields (local field count 0), so a change never triggers a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only clears the flag; there are no expressions to evaluate, so a rebind changes no
            // views.
            mDirtyFlags = 0;
        }
    }
}
