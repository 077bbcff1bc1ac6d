/*
 * Declares the data-binding type for the fragment_record_lyric layout: eight view references that
 * a subclass constructor fills and that callers use after inflating or binding. Every inflate and
 * bind entry point funnels into ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * layout id, and the result is cast back to this type. The overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent(), while the overloads that take one are deprecated.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;

import app.res.LayoutIds;
import zalroria.zalrirex.ikarasdk.ui.mainComponent.record.widget.ButtonView;
import zalroria.zalrirex.ikarasdk.ui.mainComponent.record.widget.CameraView;
import zalroria.zalrirex.ikarasdk.ui.mainComponent.record.widget.HeaderView;
import zalroria.zalrirex.ikarasdk.ui.mainComponent.record.widget.LyricView;
import zalroria.zalrirex.ikarasdk.ui.mainComponent.record.widget.TypeView;

public abstract class FragmentRecordLyricBinding extends ViewDataBinding {
  @NonNull
  public final ButtonView buttonView;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final CardView cvVideoDuet;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final ImageView imgBgPlayer;

  @NonNull
  public final LyricView lyricView;

  @NonNull
  public final TypeView typeView;

  @NonNull
  public final StyledPlayerView videoDuet;

  /**
   * _localFieldCount is forwarded to ViewDataBinding unchanged; the Impl passes 0. The views are
   * stored exactly as given, so a subclass must pass them in this parameter order, not in the
   * order of its own slot table.
   */
  public FragmentRecordLyricBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonView buttonView, CameraView cameraView, CardView cvVideoDuet, HeaderView headerView,
      ImageView imgBgPlayer, LyricView lyricView, TypeView typeView, StyledPlayerView videoDuet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonView = buttonView;
    this.cameraView = cameraView;
    this.cvVideoDuet = cvVideoDuet;
    this.headerView = headerView;
    this.imgBgPlayer = imgBgPlayer;
    this.lyricView = lyricView;
    this.typeView = typeView;
    this.videoDuet = videoDuet;
  }

  @NonNull
  public static FragmentRecordLyricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the default component so callers need not supply one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecordLyricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true, the inflated root is added to parent. The cast holds only while
    // the binding created for this layout id is a subclass of this type.
    return (FragmentRecordLyricBinding) ViewDataBinding.inflateInternal(inflater,
      LayoutIds.fragment_record_lyric, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentRecordLyricBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecordLyricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path, but with a null parent and no attaching, so the inflated root gets no parent and
    // no parent-derived layout params.
    return (FragmentRecordLyricBinding) ViewDataBinding.inflateInternal(inflater,
      LayoutIds.fragment_record_lyric, null, false, component);
  }

  public static FragmentRecordLyricBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecordLyricBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already-inflated tree; the layout id decides which binding is created for it, so
    // the view must come from fragment_record_lyric.
    return (FragmentRecordLyricBinding)bind(component, view, LayoutIds.fragment_record_lyric);
  }
}
