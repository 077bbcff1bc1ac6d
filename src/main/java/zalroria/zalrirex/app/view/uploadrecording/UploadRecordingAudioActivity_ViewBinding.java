/*
 * Wires the upload-recording audio screen's views to UploadRecordingAudioActivity. The constructor
 * finds each required view by id under a source view and stores it in the target's fields. It also
 * attaches debounced click listeners that call the target's btnPlay, shareButton, editButton and
 * btnBack methods. Clickable views are kept in this object's own fields so unbind() can detach
 * their listeners after nulling the target's view fields. Binding runs once after the layout
 * exists, and unbind() may run only once, since a second call throws.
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

public class UploadRecordingAudioActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind(). A null value means the bindings have already
   * been released.
   */
  private UploadRecordingAudioActivity target;

  /**
   * Clickable views are held here only so unbind() can remove their listeners. lnBack and btnBack
   * have no field on the target, only a click handler.
   */
  private View btnPlayView;

  private View shareButtonView;

  private View editButtonView;

  private View lnBackView;

  private View btnBackView;

  @UiThread
  public UploadRecordingAudioActivity_ViewBinding(UploadRecordingAudioActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadRecordingAudioActivity_ViewBinding(final UploadRecordingAudioActivity target,
      View source) {
    this.target = target;

    target.videoContainer = Utils.findRequiredViewAsType(source, R.id.videoContainer, "field 'videoContainer'", RelativeLayout.class);
    target.thumbnail = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'thumbnail'", ImageView.class);
    View view;
    // Looked up once as a plain View because it serves both as the btnPlay field and as the click
    // source. castView then checks that it is a Button.
    view = Utils.findRequiredView(source, R.id.btnPlay, "field 'btnPlay' and method 'btnPlay'");
    target.btnPlay = Utils.castView(view, R.id.btnPlay, "field 'btnPlay'", Button.class);
    btnPlayView = view;
    // The debouncing listener filters repeated taps before calling doClick, so a burst of taps
    // does not call btnPlay() several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnPlay();
      }
    });
    target.tvCurrentPosition = Utils.findRequiredViewAsType(source, R.id.tvCurrentPosition, "field 'tvCurrentPosition'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tvDuration, "field 'tvDuration'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", DiscreteSeekBar.class);
    target.statusUpload = Utils.findRequiredViewAsType(source, R.id.statusUpload, "field 'statusUpload'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shareButton, "field 'shareButton' and method 'shareButton'");
    target.shareButton = Utils.castView(view, R.id.shareButton, "field 'shareButton'", Button.class);
    shareButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.editButton, "field 'editButton' and method 'editButton'");
    target.editButton = Utils.castView(view, R.id.editButton, "field 'editButton'", Button.class);
    editButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editButton();
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.lnPlayOnline = Utils.findRequiredViewAsType(source, R.id.lnPlayOnline, "field 'lnPlayOnline'", RelativeLayout.class);
    // lnBack and btnBack both route to the same btnBack() handler, so either area triggers the
    // back action.
    view = Utils.findRequiredView(source, R.id.lnBack, "method 'btnBack'");
    lnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'btnBack'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadRecordingAudioActivity target = this.target;
    // Rejects a second unbind, because the listener view fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the target activity.
    btnPlayView.setOnClickListener(null);
    btnPlayView = null;
    shareButtonView.setOnClickListener(null);
    shareButtonView = null;
    editButtonView.setOnClickListener(null);
    editButtonView = null;
    lnBackView.setOnClickListener(null);
    lnBackView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
