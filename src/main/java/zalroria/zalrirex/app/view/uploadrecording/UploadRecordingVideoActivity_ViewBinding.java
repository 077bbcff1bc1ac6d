/*
 * Binds the views of an UploadRecordingVideoActivity layout to the activity's fields with
 * ButterKnife, wires five clickable views to its handler methods, and undoes all of it in unbind.
 * The constructor looks up each view by id under source. A missing view or a wrong type throws
 * immediately, so the layout must contain every listed id. Each view that gets a click listener is
 * also kept in a field of this binder, so unbind can detach it. Only the first unbind succeeds; a
 * second call throws.
 */
package zalroria.zalrirex.app.view.uploadrecording;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;
import com.yokara.v2.R;

public class UploadRecordingVideoActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind, and null afterwards marks the bindings as
   * cleared.
   */
  private UploadRecordingVideoActivity target;

  /**
   * Kept only so unbind can remove this view's listener; the other click-view fields serve the
   * same purpose.
   */
  private View btnPlayClickView;

  private View shareButtonClickView;

  private View editButtonClickView;

  private View lnBackClickView;

  private View btnBackClickView;

  @UiThread
  public UploadRecordingVideoActivity_ViewBinding(UploadRecordingVideoActivity target) {
    // Looks views up from the window's decor view, so the activity's content view must already be
    // set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadRecordingVideoActivity_ViewBinding(final UploadRecordingVideoActivity target,
      View source) {
    this.target = target;

    View view;
    target.videoContainer = Utils.findRequiredViewAsType(source, R.id.videoContainer, "field 'videoContainer'", RelativeLayout.class);
    target.thumbnail = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'thumbnail'", ImageView.class);
    // One lookup serves both the field and the click handler; the description string names both
    // for the error message.
    view = Utils.findRequiredView(source, R.id.btnPlay, "field 'btnPlay' and method 'btnPlay'");
    target.btnPlay = Utils.castView(view, R.id.btnPlay, "field 'btnPlay'", Button.class);
    btnPlayClickView = view;
    // The debouncing listener drops repeat clicks that arrive before the re-enable queued by the
    // previous click has run, so rapid taps call target.btnPlay once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnPlay();
      }
    });
    target.tvCurrentPosition = Utils.findRequiredViewAsType(source, R.id.tvCurrentPosition, "field 'tvCurrentPosition'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tvDuration, "field 'tvDuration'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", DiscreteSeekBar.class);
    target.statusUpload = Utils.findRequiredViewAsType(source, R.id.statusUpload, "field 'statusUpload'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shareButton, "field 'shareButton' and method 'shareButton'");
    target.shareButton = Utils.castView(view, R.id.shareButton, "field 'shareButton'", Button.class);
    shareButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.editButton, "field 'editButton' and method 'editButton'");
    target.editButton = Utils.castView(view, R.id.editButton, "field 'editButton'", Button.class);
    editButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.editButton();
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.lnPlayOnline = Utils.findRequiredViewAsType(source, R.id.lnPlayOnline, "field 'lnPlayOnline'", RelativeLayout.class);
    // lnBack gets no field on the activity, only a listener, and it calls the same btnBack handler
    // as the btnBack view below.
    view = Utils.findRequiredView(source, R.id.lnBack, "method 'btnBack'");
    lnBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'btnBack'");
    btnBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadRecordingVideoActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference the already-nulled
    // click-view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeated call fails at the check above rather
    // than partway through.
    this.target = null;

    target.videoContainer = null;
    target.thumbnail = null;
    target.btnPlay = null;
    target.tvCurrentPosition = null;
    target.tvDuration = null;
    target.seekBar = null;
    target.statusUpload = null;
    target.shareButton = null;
    target.editButton = null;
    target.name = null;
    target.progressBar = null;
    target.lnPlayOnline = null;

    // The anonymous listeners capture target, so detaching them keeps the views from holding the
    // activity after unbind.
    btnPlayClickView.setOnClickListener(null);
    btnPlayClickView = null;
    shareButtonClickView.setOnClickListener(null);
    shareButtonClickView = null;
    editButtonClickView.setOnClickListener(null);
    editButtonClickView = null;
    lnBackClickView.setOnClickListener(null);
    lnBackClickView = null;
    btnBackClickView.setOnClickListener(null);
    btnBackClickView = null;
  }
}
