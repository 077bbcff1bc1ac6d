/*
 * Declares the typed view fields for the fragment_record_brarelio data-binding layout and the
 * static factories that create or attach such a binding. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's ID, so the
 * data-binding runtime picks the concrete subclass. The overloads without a binding component fill
 * in DataBindingUtil.getDefaultComponent() before delegating. The child views reach the fields
 * through the constructor that subclasses call.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;

import app.res.LayoutIds;
import zalroria.zalrirex.ikarasdk.ui.mainComponent.record.widget.ButtonView;
import zalroria.zalrirex.ikarasdk.ui.mainComponent.record.widget.CameraView;
import zalroria.zalrirex.ikarasdk.ui.mainComponent.record.widget.HeaderView;
import zalroria.zalrirex.ikarasdk.ui.mainComponent.record.widget.Mp4View;
import zalroria.zalrirex.ikarasdk.ui.mainComponent.record.widget.TipView;
import zalroria.zalrirex.ikarasdk.ui.mainComponent.record.widget.TypeView;

/**
 * Data-binding base for fragment_record_brarelio. It is abstract, so inflate and bind return an
 * instance created by ViewDataBinding and cast to this type; the cast throws ClassCastException if
 * the layout's binding is of another class.
 */
public abstract class FragmentRecordBrarelioBinding extends ViewDataBinding {
    /**
     * These fields are set once in the constructor from the arguments a subclass passes; this
     * class does no lookup or null check of its own.
     */
    public final ButtonView buttonView;
    public final CameraView cameraView;
    public final CardView cvVideoDuet;
    public final HeaderView headerView;
    public final ImageView imgBgPlayer;
    public final Mp4View mp4View;
    public final RelativeLayout rlBgContent;
    public final RelativeLayout rlContentBelowMp4;
    public final TipView tipView;
    public final TypeView typeView;
    public final StyledPlayerView videoDuet;

    /**
     * bindingComponent, view and localFieldCount go unchanged to ViewDataBinding, which owns
     * observing and updating the bound data. The remaining arguments only fill the fields.
     */
    public FragmentRecordBrarelioBinding(Object bindingComponent, View view, int localFieldCount, ButtonView buttonView, CameraView cameraView, CardView cvVideoDuet, HeaderView headerView, ImageView imgBgPlayer, Mp4View mp4View, RelativeLayout rlBgContent, RelativeLayout rlContentBelowMp4, TipView tipView, TypeView typeView, StyledPlayerView videoDuet) {
        super(bindingComponent, view, localFieldCount);
        this.buttonView = buttonView;
        this.cameraView = cameraView;
        this.cvVideoDuet = cvVideoDuet;
        this.headerView = headerView;
        this.imgBgPlayer = imgBgPlayer;
        this.mp4View = mp4View;
        this.rlBgContent = rlBgContent;
        this.rlContentBelowMp4 = rlContentBelowMp4;
        this.tipView = tipView;
        this.typeView = typeView;
        this.videoDuet = videoDuet;
    }

    /**
     * Unlike the view bindings in this package, attachToParent is passed straight to the
     * data-binding runtime, which does the attaching itself.
     */
    public static FragmentRecordBrarelioBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentRecordBrarelioBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // Inflation and binding happen together in inflateInternal, so the views already exist
        // when the binding is returned.
        return (FragmentRecordBrarelioBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.fragment_record_brarelio, viewGroup, attachToParent, bindingComponent);
    }

    public static FragmentRecordBrarelioBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentRecordBrarelioBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        // null parent with attach false: the root is built without parent layout params and is
        // left unattached.
        return (FragmentRecordBrarelioBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.fragment_record_brarelio, null, false, bindingComponent);
    }

    /**
     * view must be the root of a fragment_record_brarelio layout, because the layout ID passed on
     * selects the binding that is created.
     */
    public static FragmentRecordBrarelioBinding bind(View view) {
        // Uses the process-wide default component, the same as the two-argument inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentRecordBrarelioBinding bind(View view, Object bindingComponent) {
        // Unlike inflate, this does not create views; it wraps a tree that already exists.
        return (FragmentRecordBrarelioBinding) ViewDataBinding.bind(bindingComponent, view, LayoutIds.fragment_record_brarelio);
    }
}
