/*
 * Connects a PreparePlayerActivity to its layout: the constructor looks up each required view by
 * resource id, casts it into the activity's fields, and attaches debounced click listeners that
 * call the activity's handler methods. Each view that carries a listener is also kept in this
 * object's own fields, because unbind needs them to detach the listeners after the activity's
 * fields are nulled. Binding happens once in the constructor, and unbind may run only once after
 * it; a second unbind throws.
 */
package zalroria.zalrirex.app.view.prepare;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;
import com.polyak.iconswitch.IconSwitch;
import com.yokara.v2.R;

import zalroria.zalrirex.common.WheelView;

/**
 * Holds the bound activity until unbind; a null target marks the bindings as cleared.
 */
public class PreparePlayerActivity_ViewBinding implements Unbinder {
  private PreparePlayerActivity target;

  /**
   * Each of these View fields keeps a view that received a click listener, so unbind can reset
   * that listener to null; the filter, effect and beauty controls and the extra rotate and close
   * layouts have no matching activity field and are reachable only here.
   */
  private View btnStartPrepareView;

  private View btnRotateCameraView;

  private View btnClosePrepareView;

  private View lnSlideChangeFilterView;

  private View btnFilterCameraView;

  private View lnFilterCameraView;

  private View btnEffectCameraView;

  private View lnEffectCameraView;

  private View btnBeautyCameraView;

  private View lnRotateCameraView;

  private View lnClosePrepareView;

  @UiThread
  public PreparePlayerActivity_ViewBinding(PreparePlayerActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity window; the window's content must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in declaration order; a missing id or a view of the wrong class makes Butter Knife's
   * Utils throw an IllegalStateException that quotes the description string, so a layout change
   * breaks the screen as soon as it is created rather than later.
   */
  @UiThread
  public PreparePlayerActivity_ViewBinding(final PreparePlayerActivity target, View source) {
    this.target = target;

    // Reused for each view that gets both a field and a listener, so one lookup serves the cast,
    // the stored reference and setOnClickListener.
    View view;
    target.lnHeader = Utils.findRequiredViewAsType(source, R.id.lnHeader, "field 'lnHeader'", RelativeLayout.class);
    target.rlCenter = Utils.findRequiredViewAsType(source, R.id.rlCenter, "field 'rlCenter'", RelativeLayout.class);
    target.lnFooter = Utils.findRequiredViewAsType(source, R.id.lnFooter, "field 'lnFooter'", LinearLayout.class);
    target.lnAudioView = Utils.findRequiredViewAsType(source, R.id.lnAudioView, "field 'lnAudioView'", LinearLayout.class);
    // findRequiredView is used here instead of findRequiredViewAsType because the raw View is also
    // needed to attach the click listener and to keep for unbind.
    view = Utils.findRequiredView(source, R.id.btnStartPrepare, "field 'btnStartPrepare' and method 'btnStartPrepare'");
    target.btnStartPrepare = Utils.castView(view, R.id.btnStartPrepare, "field 'btnStartPrepare'", Button.class);
    btnStartPrepareView = view;
    // DebouncingOnClickListener ignores further clicks, on any view using this listener type,
    // until a reset it posts to the main thread has run, so a fast double tap starts the
    // preparation only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnStartPrepare();
      }
    });
    target.swTypeRecord = Utils.findRequiredViewAsType(source, R.id.swTypeRecord, "field 'swTypeRecord'", IconSwitch.class);
    target.progressBarPrepare = Utils.findRequiredViewAsType(source, R.id.progressBarPrepare, "field 'progressBarPrepare'", ProgressBar.class);
    target.tvSongName = Utils.findRequiredViewAsType(source, R.id.tvSongName, "field 'tvSongName'", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnRotateCamera, "field 'btnRotateCamera' and method 'btnRotateCamera'");
    target.btnRotateCamera = Utils.castView(view, R.id.btnRotateCamera, "field 'btnRotateCamera'", Button.class);
    btnRotateCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnRotateCamera();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnClosePrepare, "field 'btnClosePrepare' and method 'btnClosePrepare'");
    target.btnClosePrepare = Utils.castView(view, R.id.btnClosePrepare, "field 'btnClosePrepare'", Button.class);
    btnClosePrepareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClosePrepare();
      }
    });
    target.lnStatusPrepare = Utils.findRequiredViewAsType(source, R.id.lnStatusPrepare, "field 'lnStatusPrepare'", LinearLayout.class);
    target.tvStatusPrepare = Utils.findRequiredViewAsType(source, R.id.tvStatusPrepare, "field 'tvStatusPrepare'", TextView.class);
    target.rlCamera = Utils.findRequiredViewAsType(source, R.id.rlCamera, "field 'rlCamera'", RelativeLayout.class);
    target.rlEditEffect = Utils.findRequiredViewAsType(source, R.id.rlEditEffect, "field 'rlEditEffect'", RelativeLayout.class);
    target.rvEffect = Utils.findRequiredViewAsType(source, R.id.rvEffect, "field 'rvEffect'", RecyclerView.class);
    target.rlEditFilter = Utils.findRequiredViewAsType(source, R.id.rlEditFilter, "field 'rlEditFilter'", RelativeLayout.class);
    target.rvEditFilter = Utils.findRequiredViewAsType(source, R.id.rvEditFilter, "field 'rvEditFilter'", RecyclerView.class);
    target.rlBeauty = Utils.findRequiredViewAsType(source, R.id.rlBeauty, "field 'rlBeauty'", RelativeLayout.class);
    target.seekBarBeauty = Utils.findRequiredViewAsType(source, R.id.seekBarBeauty, "field 'seekBarBeauty'", DiscreteSeekBar.class);
    target.beautyCounter = Utils.findRequiredViewAsType(source, R.id.beautyCounter, "field 'beautyCounter'", TextView.class);
    target.aspectFrameLayout = Utils.findRequiredViewAsType(source, R.id.aspectFrameLayout, "field 'aspectFrameLayout'", FrameLayout.class);
    target.mEffectList = Utils.findRequiredViewAsType(source, R.id.mEffectList, "field 'mEffectList'", WheelView.class);
    view = Utils.findRequiredView(source, R.id.lnSlideChangeFilter, "field 'lnSlideChangeFilter' and method 'lnSlideChangeFilter'");
    target.lnSlideChangeFilter = Utils.castView(view, R.id.lnSlideChangeFilter, "field 'lnSlideChangeFilter'", LinearLayout.class);
    lnSlideChangeFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lnSlideChangeFilter();
      }
    });
    // The filter button and the lnFilterCamera layout both call btnFilterCamera, so a tap on
    // either reaches the same handler; neither view gets an activity field.
    view = Utils.findRequiredView(source, R.id.btnFilterCamera, "method 'btnFilterCamera'");
    btnFilterCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnFilterCamera();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnFilterCamera, "method 'btnFilterCamera'");
    lnFilterCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnFilterCamera();
      }
    });
    // Same pairing for effects: the button and the lnEffectCamera layout both route to
    // btnEffectCamera.
    view = Utils.findRequiredView(source, R.id.btnEffectCamera, "method 'btnEffectCamera'");
    btnEffectCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnEffectCamera();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnEffectCamera, "method 'btnEffectCamera'");
    lnEffectCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnEffectCamera();
      }
    });
    // The handler is called btnBeauTyCamera, and the activity method must carry exactly that
    // spelling.
    view = Utils.findRequiredView(source, R.id.btnBeautyCamera, "method 'btnBeauTyCamera'");
    btnBeautyCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnBeauTyCamera();
      }
    });
    // lnRotateCamera reuses the rotate handler bound above, so the activity's btnRotateCamera runs
    // from either the button or this layout.
    view = Utils.findRequiredView(source, R.id.lnRotateCamera, "method 'btnRotateCamera'");
    lnRotateCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnRotateCamera();
      }
    });
    // Likewise lnClosePrepare routes to btnClosePrepare, giving the close action two tap targets.
    view = Utils.findRequiredView(source, R.id.lnClosePrepare, "method 'btnClosePrepare'");
    lnClosePrepareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClosePrepare();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is cleared before anything else, so a second
    // call sees null and throws instead of touching the views again.
    PreparePlayerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field this binding set on the activity, in the same order in which they
    // were bound.
    target.lnHeader = null;
    target.rlCenter = null;
    target.lnFooter = null;
    target.lnAudioView = null;
    target.btnStartPrepare = null;
    target.swTypeRecord = null;
    target.progressBarPrepare = null;
    target.tvSongName = null;
    target.avatar = null;
    target.btnRotateCamera = null;
    target.btnClosePrepare = null;
    target.lnStatusPrepare = null;
    target.tvStatusPrepare = null;
    target.rlCamera = null;
    target.rlEditEffect = null;
    target.rvEffect = null;
    target.rlEditFilter = null;
    target.rvEditFilter = null;
    target.rlBeauty = null;
    target.seekBarBeauty = null;
    target.beautyCounter = null;
    target.aspectFrameLayout = null;
    target.mEffectList = null;
    target.lnSlideChangeFilter = null;

    // Removing each listener drops the anonymous listener's captured reference to the activity,
    // and then the stored view itself is released.
    btnStartPrepareView.setOnClickListener(null);
    btnStartPrepareView = null;
    btnRotateCameraView.setOnClickListener(null);
    btnRotateCameraView = null;
    btnClosePrepareView.setOnClickListener(null);
    btnClosePrepareView = null;
    lnSlideChangeFilterView.setOnClickListener(null);
    lnSlideChangeFilterView = null;
    btnFilterCameraView.setOnClickListener(null);
    btnFilterCameraView = null;
    lnFilterCameraView.setOnClickListener(null);
    lnFilterCameraView = null;
    btnEffectCameraView.setOnClickListener(null);
    btnEffectCameraView = null;
    lnEffectCameraView.setOnClickListener(null);
    lnEffectCameraView = null;
    btnBeautyCameraView.setOnClickListener(null);
    btnBeautyCameraView = null;
    lnRotateCameraView.setOnClickListener(null);
    lnRotateCameraView = null;
    lnClosePrepareView.setOnClickListener(null);
    lnClosePrepareView = null;
  }
}
