/*
 * Binds the enter-code activity's name label and code input to its fields and attaches debouncing
 * click listeners. The submit button calls btnEnterCode, and both lnBack and btnBack call btnBack.
 * unbind clears the activity fields, detaches the three listeners and drops the saved views; a
 * second unbind throws.
 */
package zalroria.zalrirex.app.view.entercode;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yokara.v2.R;

public class EnterCodeAcitivty_ViewBinding implements Unbinder {
  /**
   * Activity receiving the bindings; unbind sets it to null, and that marks the binding as already
   * cleared.
   */
  private EnterCodeAcitivty target;

  /**
   * Each clickable view is kept only so unbind can detach its listener later.
   */
  private View viewBtnEnterCode;

  private View viewLnBack;

  private View viewBtnBack;

  /**
   * Uses the window's decor view as the root, so the lookups search the whole activity window.
   */
  @UiThread
  public EnterCodeAcitivty_ViewBinding(EnterCodeAcitivty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterCodeAcitivty_ViewBinding(final EnterCodeAcitivty target, View source) {
    this.target = target;

    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edtCode, "field 'edtCode'", EditText.class);
    // The submit button gets only a listener; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.btnEnterCode, "method 'btnEnterCode'");
    viewBtnEnterCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnEnterCode();
      }
    });
    // lnBack and btnBack both call btnBack, so either one hides the keyboard and finishes the
    // screen.
    view = Utils.findRequiredView(source, R.id.lnBack, "method 'btnBack'");
    viewLnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'btnBack'");
    viewBtnBack = view;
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
    EnterCodeAcitivty target = this.target;
    // Throws on a second call, since target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.edtCode = null;

    // Listeners are removed before the views are dropped, since each listener holds the activity.
    viewBtnEnterCode.setOnClickListener(null);
    viewBtnEnterCode = null;
    viewLnBack.setOnClickListener(null);
    viewLnBack = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}
