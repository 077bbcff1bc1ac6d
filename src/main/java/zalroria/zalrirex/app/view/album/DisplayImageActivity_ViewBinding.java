/*
 * Connects DisplayImageActivity's fields and click handlers to the views in its layout. The
 * constructor finds each view by id in source, casts it into the matching field and attaches a
 * debouncing listener that calls the handler. Both save views call btnSaveImage, both delete views
 * call btnDeleteImage, and both report views call btnReportImage. Each view given a listener is
 * kept in its own field so unbind can detach it. unbind works once: it clears the target's fields
 * and the listeners, and a second call throws IllegalStateException.
 */
package zalroria.zalrirex.app.view.album;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yokara.v2.R;

public class DisplayImageActivity_ViewBinding implements Unbinder {
  private DisplayImageActivity target;

  private View lnSaveImageView;

  private View lnDeleteImageView;

  private View lnReportImageView;

  private View imgDisplayView;

  private View btnSaveImageView;

  private View btnDeleteImageView;

  private View btnNextView;

  private View btnPrevView;

  private View btnReportImageView;

  /**
   * Uses the activity window's decor view as the root for every lookup.
   */
  @UiThread
  public DisplayImageActivity_ViewBinding(DisplayImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DisplayImageActivity_ViewBinding(final DisplayImageActivity target, View source) {
    this.target = target;

    View view;
    // The text names the field and method bound to this id, so a missing view produces an error
    // that says what needed it.
    view = Utils.findRequiredView(source, R.id.lnSaveImage, "field 'lnSaveImage' and method 'btnSaveImage'");
    target.lnSaveImage = Utils.castView(view, R.id.lnSaveImage, "field 'lnSaveImage'", LinearLayout.class);
    lnSaveImageView = view;
    // A debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSaveImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnDeleteImage, "field 'lnDeleteImage' and method 'btnDeleteImage'");
    target.lnDeleteImage = Utils.castView(view, R.id.lnDeleteImage, "field 'lnDeleteImage'", LinearLayout.class);
    lnDeleteImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnDeleteImage();
      }
    });
    // The progress bar has no click handler, so it is found and cast in one step and its view is
    // not kept for unbind.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.lnReportImage, "field 'lnReportImage' and method 'btnReportImage'");
    target.lnReportImage = Utils.castView(view, R.id.lnReportImage, "field 'lnReportImage'", LinearLayout.class);
    lnReportImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnReportImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgDisplay, "field 'imgDisplay' and method 'imgDisplay'");
    target.imgDisplay = Utils.castView(view, R.id.imgDisplay, "field 'imgDisplay'", ImageView.class);
    imgDisplayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgDisplay();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSaveImage, "field 'btnSaveImage' and method 'btnSaveImage'");
    target.btnSaveImage = Utils.castView(view, R.id.btnSaveImage, "field 'btnSaveImage'", Button.class);
    btnSaveImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSaveImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDeleteImage, "field 'btnDeleteImage' and method 'btnDeleteImage'");
    target.btnDeleteImage = Utils.castView(view, R.id.btnDeleteImage, "field 'btnDeleteImage'", Button.class);
    btnDeleteImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnDeleteImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'btnNext'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPrev, "field 'btnPrev' and method 'btnPrev'");
    target.btnPrev = Utils.castView(view, R.id.btnPrev, "field 'btnPrev'", Button.class);
    btnPrevView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnPrev();
      }
    });
    // The activity has no field for this view, only a handler, so it is kept here solely to detach
    // its listener in unbind.
    view = Utils.findRequiredView(source, R.id.btnReportImage, "method 'btnReportImage'");
    btnReportImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnReportImage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before the views are released, so any later call hits the null check
    // and throws instead of releasing twice.
    DisplayImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lnSaveImage = null;
    target.lnDeleteImage = null;
    target.progressBar = null;
    target.lnReportImage = null;
    target.imgDisplay = null;
    target.btnSaveImage = null;
    target.btnDeleteImage = null;
    target.btnNext = null;
    target.btnPrev = null;

    // Removing the listeners drops each view's reference to the activity through the anonymous
    // handlers.
    lnSaveImageView.setOnClickListener(null);
    lnSaveImageView = null;
    lnDeleteImageView.setOnClickListener(null);
    lnDeleteImageView = null;
    lnReportImageView.setOnClickListener(null);
    lnReportImageView = null;
    imgDisplayView.setOnClickListener(null);
    imgDisplayView = null;
    btnSaveImageView.setOnClickListener(null);
    btnSaveImageView = null;
    btnDeleteImageView.setOnClickListener(null);
    btnDeleteImageView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnPrevView.setOnClickListener(null);
    btnPrevView = null;
    btnReportImageView.setOnClickListener(null);
    btnReportImageView = null;
  }
}
