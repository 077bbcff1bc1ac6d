/*
 * Declares the data binding type for the recording screen layout, which holds nine widget
 * references that a concrete subclass supplies after mapping the inflated tree. Static helpers
 * inflate or bind the layout through the data binding runtime, which picks the implementation
 * class registered for the layout id. The overloads without a component argument fetch the default
 * component from DataBindingUtil and delegate to the deprecated forms that take one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutIds;
import androidx.databinding.DataBindingUtil;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import zalroria.zalrirex.ikarasdk.ui.mainComponent.record.widget.ButtonView;
import zalroria.zalrirex.ikarasdk.ui.mainComponent.record.widget.CameraView;
import zalroria.zalrirex.ikarasdk.ui.mainComponent.record.widget.HeaderView;
import zalroria.zalrirex.ikarasdk.ui.mainComponent.record.widget.Mp4View;
import zalroria.zalrirex.ikarasdk.ui.mainComponent.record.widget.TipView;
import zalroria.zalrirex.ikarasdk.ui.mainComponent.record.widget.TypeView;

public abstract class FragmentRecordGpuvBinding extends ViewDataBinding {
    public final ButtonView buttonView;
    public final CameraView cameraView;
    public final CardView cvVideoDuet;
    public final HeaderView headerView;
    public final ImageView imgBgPlayer;
    public final Mp4View mp4View;
    public final TipView tipView;
    public final TypeView typeView;
    public final StyledPlayerView videoDuet;

    /**
     * localFieldCount is handed to the base class, which uses it to size its tracking of
     * observable fields. The views are stored as given, with no null checks, so a subclass must
     * supply them correctly.
     */
    public FragmentRecordGpuvBinding(Object dataBindingComponent, View root, int localFieldCount, ButtonView buttonView, CameraView cameraView, CardView cvVideoDuet, HeaderView headerView, ImageView imgBgPlayer, Mp4View mp4View, TipView tipView, TypeView typeView, StyledPlayerView videoDuet) {
        super(dataBindingComponent, root, localFieldCount);
        this.buttonView = buttonView;
        this.cameraView = cameraView;
        this.cvVideoDuet = cvVideoDuet;
        this.headerView = headerView;
        this.imgBgPlayer = imgBgPlayer;
        this.mp4View = mp4View;
        this.tipView = tipView;
        this.typeView = typeView;
        this.videoDuet = videoDuet;
    }

    @Deprecated
    public static FragmentRecordGpuvBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal returns the generic binding for this layout id. The cast succeeds only
        // if the runtime maps that id to a subclass of this type.
        return (FragmentRecordGpuvBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_record_gpuv, root, attachToRoot, component);
    }

    @Deprecated
    public static FragmentRecordGpuvBinding inflate(LayoutInflater inflater, Object component) {
        return (FragmentRecordGpuvBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_record_gpuv, null, false, component);
    }

    @Deprecated
    public static FragmentRecordGpuvBinding bind(View view, Object component) {
        // This overload binds an already inflated view instead of inflating one; the layout id
        // tells the runtime which binding class to build for it.
        return (FragmentRecordGpuvBinding) ViewDataBinding.bind(component, view, LayoutIds.fragment_record_gpuv);
    }

    public static FragmentRecordGpuvBinding inflate(LayoutInflater inflater) {
        // A LayoutInflater-only call resolves to the two-argument overload with the default
        // component, which inflates with no parent and no attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentRecordGpuvBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentRecordGpuvBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
