/*
 * Binds the duet lyric-editing screen's views to fields of an EditLyricForDuetActivity and routes
 * six click targets to the activity's handler methods. The constructor looks up each view by id
 * under a source view, casts it where the field is typed, and attaches debounced click listeners.
 * Views that only carry a listener are kept in this object's own fields. unbind nulls the
 * activity's fields and detaches every listener; a second call fails, so it must run exactly once
 * on teardown.
 */
package zalroria.zalrirex.app.view.editlyric;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yokara.v2.R;

import zalroria.zalrirex.common.CustomSeekBar;

public class EditLyricForDuetActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the binding as already cleared.
   */
  private EditLyricForDuetActivity target;

  /**
   * Kept only so unbind can remove the listener from it; the same holds for the other five view
   * fields below.
   */
  private View btnStartDuetView;

  private View btnIsingView;

  private View btnDuetView;

  private View btnUSingView;

  private View lnBackView;

  private View btnBackView;

  @UiThread
  public EditLyricForDuetActivity_ViewBinding(EditLyricForDuetActivity target) {
    // Uses the window's decor view as the lookup root, so every id below must already exist in the
    // activity's inflated content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditLyricForDuetActivity_ViewBinding(final EditLyricForDuetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw IllegalStateException when the id is
    // missing or the view has the wrong type, and the quoted string names the field or method in
    // that message.
    target.lnChooseTypeLyricDuet = Utils.findRequiredViewAsType(source, R.id.lnChooseTypeLyricDuet, "field 'lnChooseTypeLyricDuet'", LinearLayout.class);
    // This view serves as both a field and a click target, so it is looked up once and then cast
    // rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.btnStartDuet, "field 'btnStartDuet' and method 'btnStartDuet'");
    target.btnStartDuet = Utils.castView(view, R.id.btnStartDuet, "field 'btnStartDuet'", Button.class);
    btnStartDuetView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnStartDuet();
      }
    });
    target.tvCurrentPosition = Utils.findRequiredViewAsType(source, R.id.tvCurrentPosition, "field 'tvCurrentPosition'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tvDuration, "field 'tvDuration'", TextView.class);
    target.customSeekBar = Utils.findRequiredViewAsType(source, R.id.customSeekBar, "field 'customSeekBar'", CustomSeekBar.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.progressBarFirst = Utils.findRequiredViewAsType(source, R.id.progressBarFirst, "field 'progressBarFirst'", ProgressBar.class);
    target.videoContainer = Utils.findRequiredViewAsType(source, R.id.videoContainer, "field 'videoContainer'", RelativeLayout.class);
    // btnIsing, btnDuet and btnUSing have no matching field on the activity; only their listeners
    // are bound.
    view = Utils.findRequiredView(source, R.id.btnIsing, "method 'btnIsing'");
    btnIsingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnIsing();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDuet, "method 'btnDuet'");
    btnDuetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnDuet();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnUSing, "method 'btnUSing'");
    btnUSingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnUSing();
      }
    });
    // lnBack and btnBack both call target.btnBack, so either view leads back the same way.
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
    EditLyricForDuetActivity target = this.target;
    // A second unbind stops here rather than calling setOnClickListener on the already-nulled view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other steps, so the guard above still trips even if a later step throws.
    this.target = null;

    target.lnChooseTypeLyricDuet = null;
    target.btnStartDuet = null;
    target.tvCurrentPosition = null;
    target.tvDuration = null;
    target.customSeekBar = null;
    target.name = null;
    target.progressBarFirst = null;
    target.videoContainer = null;

    // Each listener captures the activity as target, so the listeners are detached as well as the
    // view references dropped.
    btnStartDuetView.setOnClickListener(null);
    btnStartDuetView = null;
    btnIsingView.setOnClickListener(null);
    btnIsingView = null;
    btnDuetView.setOnClickListener(null);
    btnDuetView = null;
    btnUSingView.setOnClickListener(null);
    btnUSingView = null;
    lnBackView.setOnClickListener(null);
    lnBackView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
