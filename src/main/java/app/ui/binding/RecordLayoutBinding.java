/*
 * Data binding class for a layout whose root is a LinearLayout and which has nine views with ids.
 * The public constructor has mapBindings collect the root and those views into a ten-slot array,
 * using sViewsWithIds to give each id its slot. The private constructor casts each slot to its
 * type and hands it to the superclass. A dirty-flag word, read and written under the object's
 * lock, drives invalidateAll, hasPendingBindings and executeBindings. setVariable stores nothing,
 * and executeBindings only clears the flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;

public class RecordLayoutBinding extends FragmentRecordGpuvBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is left for the root, which
        // is why mapBindings is asked for ten slots for nine ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.headerView, 1);
        sViewsWithIds.put(ViewIds.mp4View, 2);
        sViewsWithIds.put(ViewIds.imgBgPlayer, 3);
        sViewsWithIds.put(ViewIds.tipView, 4);
        sViewsWithIds.put(ViewIds.cameraView, 5);
        sViewsWithIds.put(ViewIds.cvVideoDuet, 6);
        sViewsWithIds.put(ViewIds.videoDuet, 7);
        sViewsWithIds.put(ViewIds.typeView, 8);
        sViewsWithIds.put(ViewIds.buttonView, 9);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public RecordLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the array before the private constructor runs; for example, the view
        // with id cameraView lands in slot 5 and is passed on as the CameraView argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RecordLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (zalroria.zalrirex.ikarasdk.ui.mainComponent.record.widget.ButtonView) bindings[9]
            , (zalroria.zalrirex.ikarasdk.ui.mainComponent.record.widget.CameraView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (zalroria.zalrirex.ikarasdk.ui.mainComponent.record.widget.HeaderView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (zalroria.zalrirex.ikarasdk.ui.mainComponent.record.widget.Mp4View) bindings[2]
            , (zalroria.zalrirex.ikarasdk.ui.mainComponent.record.widget.TipView) bindings[4]
            , (zalroria.zalrirex.ikarasdk.ui.mainComponent.record.widget.TypeView) bindings[8]
            , (com.google.android.exoplayer2.ui.StyledPlayerView) bindings[7]
            );
        // Slot 0 holds the root LinearLayout; its tag is cleared once the view has been mapped.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so the binding can be found from that view later.
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so a first pass of executeBindings is
        // scheduled for every new instance.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value means bindings are pending; only bit 0 is ever set here.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for every variableId and keeps nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }



    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        // Clearing the flags is the whole pass, after which hasPendingBindings reports false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
