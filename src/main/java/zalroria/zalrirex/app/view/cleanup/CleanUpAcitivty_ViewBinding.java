/*
 * Connects CleanUpAcitivty's ButterKnife annotations to its layout. The constructor finds each
 * required view under source, assigns the seven annotated fields, and attaches a
 * DebouncingOnClickListener that forwards clicks to the matching activity method. Each clicked
 * view is also kept in a private field so unbind can detach its listener and null the activity's
 * fields. Utils here is ButterKnife's internal helper, not the app's Utils used by the activity.
 */
package zalroria.zalrirex.app.view.cleanup;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yokara.v2.R;

public class CleanUpAcitivty_ViewBinding implements Unbinder {
  /**
   * Non-null while the binding is live; unbind clears it and uses a null value to reject a second
   * call.
   */
  private CleanUpAcitivty target;

  /**
   * Each of these twelve fields holds one view that received a click listener, kept only so unbind
   * can remove that listener.
   */
  private View view7f0904e1;

  private View view7f0904e3;

  private View view7f0904e2;

  private View view7f09036b;

  private View view7f0900da;

  private View view7f09057d;

  private View view7f09076e;

  private View view7f0905ea;

  private View view7f0907f2;

  private View view7f0905b8;

  private View view7f0907ad;

  private View view7f0901b9;

  @UiThread
  public CleanUpAcitivty_ViewBinding(CleanUpAcitivty target) {
    // Uses the window's decor view as the search root, so every bound id must exist somewhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CleanUpAcitivty_ViewBinding(final CleanUpAcitivty target, View source) {
    this.target = target;

    View view;
    // Throws with the field name in its message if the id is missing or the view is not a
    // TextView.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.checkboxBeat = Utils.findRequiredViewAsType(source, R.id.checkboxBeat, "field 'checkboxBeat'", CheckBox.class);
    target.checkboxRecording = Utils.findRequiredViewAsType(source, R.id.checkboxRecording, "field 'checkboxRecording'", CheckBox.class);
    target.checkboxImage = Utils.findRequiredViewAsType(source, R.id.checkboxImage, "field 'checkboxImage'", CheckBox.class);
    // The three size labels are both bound fields and click targets. Each is found once and then
    // cast, and the description names both uses for any error message.
    view = Utils.findRequiredView(source, R.id.numberBeat, "field 'numberBeat' and method 'rlBeat'");
    target.numberBeat = Utils.castView(view, R.id.numberBeat, "field 'numberBeat'", TextView.class);
    view7f0904e1 = view;
    // DebouncingOnClickListener ignores a click that follows immediately after one it has just
    // handled, so a quick double tap does not call rlBeat twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlBeat();
      }
    });
    view = Utils.findRequiredView(source, R.id.numberRecording, "field 'numberRecording' and method 'rlRecording'");
    target.numberRecording = Utils.castView(view, R.id.numberRecording, "field 'numberRecording'", TextView.class);
    view7f0904e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlRecording();
      }
    });
    view = Utils.findRequiredView(source, R.id.numberImage, "field 'numberImage' and method 'rlImage'");
    target.numberImage = Utils.castView(view, R.id.numberImage, "field 'numberImage'", TextView.class);
    view7f0904e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlImage();
      }
    });
    // lnBack and btnBack both call btnBack; each still gets its own listener and stored view.
    view = Utils.findRequiredView(source, R.id.lnBack, "method 'btnBack'");
    view7f09036b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'btnBack'");
    view7f0900da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnBack();
      }
    });
    // The row, title and size label of each group all call the same method, which ticks that
    // group's box.
    view = Utils.findRequiredView(source, R.id.rlBeat, "method 'rlBeat'");
    view7f09057d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlBeat();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBeat, "method 'rlBeat'");
    view7f09076e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlBeat();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlRecording, "method 'rlRecording'");
    view7f0905ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlRecording();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRecording, "method 'rlRecording'");
    view7f0907f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlRecording();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlImage, "method 'rlImage'");
    view7f0905b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvImage, "method 'rlImage'");
    view7f0907ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlImage();
      }
    });
    // The only listener that leads to file deletion.
    view = Utils.findRequiredView(source, R.id.deleteButton, "method 'deleteButton'");
    view7f0901b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CleanUpAcitivty target = this.target;
    // A second unbind fails here instead of reaching the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code that touches these fields would see null.
    target.name = null;
    target.checkboxBeat = null;
    target.checkboxRecording = null;
    target.checkboxImage = null;
    target.numberBeat = null;
    target.numberRecording = null;
    target.numberImage = null;

    // Removing the listeners releases the anonymous listeners, each of which holds the activity as
    // target.
    view7f0904e1.setOnClickListener(null);
    view7f0904e1 = null;
    view7f0904e3.setOnClickListener(null);
    view7f0904e3 = null;
    view7f0904e2.setOnClickListener(null);
    view7f0904e2 = null;
    view7f09036b.setOnClickListener(null);
    view7f09036b = null;
    view7f0900da.setOnClickListener(null);
    view7f0900da = null;
    view7f09057d.setOnClickListener(null);
    view7f09057d = null;
    view7f09076e.setOnClickListener(null);
    view7f09076e = null;
    view7f0905ea.setOnClickListener(null);
    view7f0905ea = null;
    view7f0907f2.setOnClickListener(null);
    view7f0907f2 = null;
    view7f0905b8.setOnClickListener(null);
    view7f0905b8 = null;
    view7f0907ad.setOnClickListener(null);
    view7f0907ad = null;
    view7f0901b9.setOnClickListener(null);
    view7f0901b9 = null;
  }
}
