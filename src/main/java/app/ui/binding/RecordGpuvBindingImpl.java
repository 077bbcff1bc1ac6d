/*
 * Concrete data binding for the recording layout with no bound variables, so its only state is a
 * dirty flag. The constructor maps the inflated tree into an indexed array using the static id
 * table and passes the views to the parent binding. It then marks everything dirty and schedules a
 * rebind. executeBindings only clears the flag, because there are no expressions to evaluate.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import androidx.databinding.DataBindingComponent;
import zalroria.zalrirex.ikarasdk.ui.mainComponent.record.widget.ButtonView;
import zalroria.zalrirex.ikarasdk.ui.mainComponent.record.widget.CameraView;
import zalroria.zalrirex.ikarasdk.ui.mainComponent.record.widget.HeaderView;
import zalroria.zalrirex.ikarasdk.ui.mainComponent.record.widget.Mp4View;
import zalroria.zalrirex.ikarasdk.ui.mainComponent.record.widget.TipView;
import zalroria.zalrirex.ikarasdk.ui.mainComponent.record.widget.TypeView;

public class RecordGpuvBindingImpl extends FragmentRecordBrarelioBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, which
     * is why numbering starts at 1 and the array size passed below is 12.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit set of pending changes. It is read and written only inside blocks synchronized on this
     * instance.
     */
    private long mDirtyFlags;
    private final RelativeLayout mboundView0;

    static {
        sViewsWithIds.put(ViewIds.mp4View, 1);
        sViewsWithIds.put(ViewIds.rlContentBelowMp4, 2);
        sViewsWithIds.put(ViewIds.rlBgContent, 3);
        sViewsWithIds.put(ViewIds.imgBgPlayer, 4);
        sViewsWithIds.put(ViewIds.tipView, 5);
        sViewsWithIds.put(ViewIds.cameraView, 6);
        sViewsWithIds.put(ViewIds.cvVideoDuet, 7);
        sViewsWithIds.put(ViewIds.videoDuet, 8);
        sViewsWithIds.put(ViewIds.typeView, 9);
        sViewsWithIds.put(ViewIds.buttonView, 10);
        sViewsWithIds.put(ViewIds.headerView, 11);
    }

    public RecordGpuvBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size 12 is one slot for the root plus the eleven ids in sViewsWithIds. sIncludes
        // being null means the layout declares no included bindings.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private RecordGpuvBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts rely on the index table: for example, bindings[10] is the view with
        // ViewIds.buttonView and bindings[4] is the one with ViewIds.imgBgPlayer. Passing 0 as the
        // local field count means no observable fields are tracked.
        super(bindingComponent, root, 0, (ButtonView) bindings[10], (CameraView) bindings[6], (CardView) bindings[7], (HeaderView) bindings[11], (ImageView) bindings[4], (Mp4View) bindings[1], (RelativeLayout) bindings[3], (RelativeLayout) bindings[2], (TipView) bindings[5], (TypeView) bindings[9], (StyledPlayerView) bindings[8]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag the root carried from the layout file; setRootTag then stores this
        // binding on root, so a later lookup on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single bit to 1, overwriting the -1 from the constructor, so
            // hasPendingBindings reports true until executeBindings runs.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so any id is accepted and nothing is stored.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered, so a change never triggers a
        // rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to evaluate, so clearing the flags is the whole rebind.
            this.mDirtyFlags = 0L;
        }
    }
}
