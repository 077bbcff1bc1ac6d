/*
 * Looks up the prepare screen's views by resource id, stores them in the activity's fields and
 * attaches debounced click listeners that call the activity's handler methods. The constructor
 * must run on the UI thread after the layout is set, because each lookup fails when its id is
 * absent. unbind() later nulls the same fields and detaches every listener, using the View
 * references this class keeps for that purpose.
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

import com.polyak.iconswitch.IconSwitch;
import com.yokara.v2.R;

import zalroria.zalrirex.common.WheelView;

/**
 * Binds layout views of PreparePlayerActivityOfZalrirex to its fields and wires its click handlers.
 * unbind() undoes this and may run only once.
 */
public class PreparePlayerActivityOfZalrirex_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind(); null here means the bindings were already
   * released.
   */
  private PreparePlayerActivityOfZalrirex target;

  /**
   * Each *View field keeps a clickable view only so unbind() can remove its listener, including
   * views that have no matching activity field.
   */
  private View btnStartPrepareView;

  private View btnRotateCameraView;

  private View btnClosePrepareView;

  private View lnSlideChangeFilterView;

  private View btnFilterCameraView;

  private View btnEffectCameraView;

  private View lnRotateCameraView;

  private View lnClosePrepareView;

  @UiThread
  public PreparePlayerActivityOfZalrirex_ViewBinding(PreparePlayerActivityOfZalrirex target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreparePlayerActivityOfZalrirex_ViewBinding(final PreparePlayerActivityOfZalrirex target,
      View source) {
    this.target = target;

    // Reused for each clickable view: it holds the found view while that view is cast into a field
    // and given its listener.
    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted description goes into that error message.
    target.lnHeader = Utils.findRequiredViewAsType(source, R.id.lnHeader, "field 'lnHeader'", RelativeLayout.class);
    target.rlCenter = Utils.findRequiredViewAsType(source, R.id.rlCenter, "field 'rlCenter'", RelativeLayout.class);
    target.lnFooter = Utils.findRequiredViewAsType(source, R.id.lnFooter, "field 'lnFooter'", LinearLayout.class);
    target.lnAudioView = Utils.findRequiredViewAsType(source, R.id.lnAudioView, "field 'lnAudioView'", LinearLayout.class);
    // Clickable views are found untyped first, so the same reference can both be cast into the
    // field and receive the listener.
    view = Utils.findRequiredView(source, R.id.btnStartPrepare, "field 'btnStartPrepare' and method 'btnStartPrepare'");
    target.btnStartPrepare = Utils.castView(view, R.id.btnStartPrepare, "field 'btnStartPrepare'", Button.class);
    btnStartPrepareView = view;
    // The debouncing listener drops a repeat click that arrives before clicks are re-enabled on
    // the main thread. The anonymous class captures target, which is why unbind() must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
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
      public void doClick(View clickedView) {
        target.btnRotateCamera();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnClosePrepare, "field 'btnClosePrepare' and method 'btnClosePrepare'");
    target.btnClosePrepare = Utils.castView(view, R.id.btnClosePrepare, "field 'btnClosePrepare'", Button.class);
    btnClosePrepareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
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
    target.mEffectList = Utils.findRequiredViewAsType(source, R.id.mEffectList, "field 'mEffectList'", WheelView.class);
    target.aspectFrameLayout = Utils.findRequiredViewAsType(source, R.id.aspectFrameLayout, "field 'aspectFrameLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.lnSlideChangeFilter, "field 'lnSlideChangeFilter' and method 'lnSlideChangeFilter'");
    target.lnSlideChangeFilter = Utils.castView(view, R.id.lnSlideChangeFilter, "field 'lnSlideChangeFilter'", LinearLayout.class);
    lnSlideChangeFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.lnSlideChangeFilter();
      }
    });
    // No activity field exists for this view; it is bound here only as a click source for
    // btnFilterCamera().
    view = Utils.findRequiredView(source, R.id.btnFilterCamera, "method 'btnFilterCamera'");
    btnFilterCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btnFilterCamera();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnEffectCamera, "method 'btnEffectCamera'");
    btnEffectCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btnEffectCamera();
      }
    });
    // lnRotateCamera is a second trigger for btnRotateCamera(), so taps on the row or on the
    // button reach the same handler.
    view = Utils.findRequiredView(source, R.id.lnRotateCamera, "method 'btnRotateCamera'");
    lnRotateCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btnRotateCamera();
      }
    });
    // Like lnRotateCamera, this row shares btnClosePrepare() with the button bound above.
    view = Utils.findRequiredView(source, R.id.lnClosePrepare, "method 'btnClosePrepare'");
    lnClosePrepareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btnClosePrepare();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PreparePlayerActivityOfZalrirex target = this.target;
    // Guards against a second call: the field is nulled right after, so any later unbind() fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor assigned, so the activity holds no view references after
    // unbinding.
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
    target.mEffectList = null;
    target.aspectFrameLayout = null;
    target.lnSlideChangeFilter = null;

    // Removing each listener breaks the link from the view back to target through the anonymous
    // listener, and then the kept reference is dropped.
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
    btnEffectCameraView.setOnClickListener(null);
    btnEffectCameraView = null;
    lnRotateCameraView.setOnClickListener(null);
    lnRotateCameraView = null;
    lnClosePrepareView.setOnClickListener(null);
    lnClosePrepareView = null;
  }
}
