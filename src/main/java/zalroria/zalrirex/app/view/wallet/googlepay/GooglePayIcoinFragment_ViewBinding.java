/*
 * Connects the fragment's inflated views to its click handlers. The constructor finds each
 * required id under the source view, stores the fragment's one typed field, and gives every view a
 * debouncing listener that calls the matching purchase or revert method. Each view is also kept in
 * a private field so that unbind can detach exactly those listeners. Construct the binding once
 * per inflated view and unbind it once. A second unbind throws, because target has already been
 * cleared.
 */
package zalroria.zalrirex.app.view.wallet.googlepay;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yokara.v2.R;

/**
 * Holds views only from construction until unbind. Implementing Unbinder lets the owner release
 * all of them through a single call.
 */
public class GooglePayIcoinFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. Its null value is also how unbind detects that
   * it already ran.
   */
  private GooglePayIcoinFragment target;

  /**
   * The same View as target.btnRevertPay, kept here so unbind can still detach its listener after
   * it has cleared the fragment's field.
   */
  private View btnRevertPayView;

  /**
   * This and each View field below exist only for unbind, because the fragment has handlers for
   * these ids but no fields for them.
   */
  private View rlPackage49kView;

  private View img49kView;

  private View tv49kView;

  private View price49kView;

  /**
   * The larger packages each have a bonus view besides the row, image, label and price views; the
   * 49k package has none.
   */
  private View rlPackage109kView;

  private View img109kView;

  private View bonus109kView;

  private View tv109kView;

  private View price109kView;

  private View rlPackage499kView;

  private View img499kView;

  private View bonus499kView;

  private View tv499kView;

  private View price499kView;

  private View rlPackage999kView;

  private View img999kView;

  private View bonus999kView;

  private View tv999kView;

  private View price999kView;

  private View rlPackage1999kView;

  private View img1999kView;

  private View bonus1999kView;

  private View tv1999kView;

  private View price1999kView;

  @UiThread
  public GooglePayIcoinFragment_ViewBinding(GooglePayIcoinFragment target, View source) {
    this.target = target;

    // One local is reused for every lookup. Each result is copied into its own field before the
    // next lookup overwrites the local.
    View view;
    view = Utils.findRequiredView(source, R.id.btnRevertPay, "field 'btnRevertPay' and method 'btnRevertPay'");
    // castView checks that the found view really is a TextView and fails with the given
    // description if the layout uses another type.
    target.btnRevertPay = Utils.castView(view, R.id.btnRevertPay, "field 'btnRevertPay'", TextView.class);
    btnRevertPayView = view;
    // The debouncing listener ignores further clicks until the main thread posts a reset after the
    // current one. A quick double tap therefore starts one handler call, not two billing queries.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Uses the constructor's target argument, not the field, so this still reaches the
        // fragment after unbind clears this.target. Removing the listener in unbind is what stops
        // those calls.
        target.btnRevertPay();
      }
    });
    // The row, image, label and price views of the first package all go to rlPackage49k. The order
    // of lookups only decides which missing id is reported first.
    view = Utils.findRequiredView(source, R.id.rlPackage49k, "method 'rlPackage49k'");
    rlPackage49kView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlPackage49k();
      }
    });
    view = Utils.findRequiredView(source, R.id.img49k, "method 'rlPackage49k'");
    img49kView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlPackage49k();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv49k, "method 'rlPackage49k'");
    tv49kView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlPackage49k();
      }
    });
    view = Utils.findRequiredView(source, R.id.price49k, "method 'rlPackage49k'");
    price49kView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlPackage49k();
      }
    });
    // From here on, each package wires five views, including its bonus view, to one handler. The
    // pattern repeats for the 499k, 999k and 1999k packages.
    view = Utils.findRequiredView(source, R.id.rlPackage109k, "method 'rlPackage109k'");
    rlPackage109kView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlPackage109k();
      }
    });
    view = Utils.findRequiredView(source, R.id.img109k, "method 'rlPackage109k'");
    img109kView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlPackage109k();
      }
    });
    view = Utils.findRequiredView(source, R.id.bonus109k, "method 'rlPackage109k'");
    bonus109kView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlPackage109k();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv109k, "method 'rlPackage109k'");
    tv109kView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlPackage109k();
      }
    });
    view = Utils.findRequiredView(source, R.id.price109k, "method 'rlPackage109k'");
    price109kView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlPackage109k();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlPackage499k, "method 'rlPackage499k'");
    rlPackage499kView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlPackage499k();
      }
    });
    view = Utils.findRequiredView(source, R.id.img499k, "method 'rlPackage499k'");
    img499kView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlPackage499k();
      }
    });
    view = Utils.findRequiredView(source, R.id.bonus499k, "method 'rlPackage499k'");
    bonus499kView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlPackage499k();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv499k, "method 'rlPackage499k'");
    tv499kView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlPackage499k();
      }
    });
    view = Utils.findRequiredView(source, R.id.price499k, "method 'rlPackage499k'");
    price499kView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlPackage499k();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlPackage999k, "method 'rlPackage999k'");
    rlPackage999kView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlPackage999k();
      }
    });
    view = Utils.findRequiredView(source, R.id.img999k, "method 'rlPackage999k'");
    img999kView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlPackage999k();
      }
    });
    view = Utils.findRequiredView(source, R.id.bonus999k, "method 'rlPackage999k'");
    bonus999kView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlPackage999k();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv999k, "method 'rlPackage999k'");
    tv999kView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlPackage999k();
      }
    });
    view = Utils.findRequiredView(source, R.id.price999k, "method 'rlPackage999k'");
    price999kView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlPackage999k();
      }
    });
    // The last package. Every id here must also appear in the fragment's @OnClick list for
    // rlPackage1999k, or taps on that view do nothing.
    view = Utils.findRequiredView(source, R.id.rlPackage1999k, "method 'rlPackage1999k'");
    rlPackage1999kView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlPackage1999k();
      }
    });
    view = Utils.findRequiredView(source, R.id.img1999k, "method 'rlPackage1999k'");
    img1999kView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlPackage1999k();
      }
    });
    view = Utils.findRequiredView(source, R.id.bonus1999k, "method 'rlPackage1999k'");
    bonus1999kView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlPackage1999k();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv1999k, "method 'rlPackage1999k'");
    tv1999kView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlPackage1999k();
      }
    });
    view = Utils.findRequiredView(source, R.id.price1999k, "method 'rlPackage1999k'");
    price1999kView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlPackage1999k();
      }
    });
  }

  /**
   * A subclass that overrides unbind must call this version so the listeners are detached and the
   * views released.
   */
  @Override
  @CallSuper
  public void unbind() {
    GooglePayIcoinFragment target = this.target;
    // Guards against a second unbind, or one called before construction finished.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are released, so any later unbind call hits the check above.
    this.target = null;

    // Drops the fragment's reference so it does not keep a view hierarchy that has already been
    // destroyed.
    target.btnRevertPay = null;

    // Each listener is removed before its reference is dropped. After this line the old view can
    // no longer call into the fragment.
    btnRevertPayView.setOnClickListener(null);
    btnRevertPayView = null;
    rlPackage49kView.setOnClickListener(null);
    rlPackage49kView = null;
    img49kView.setOnClickListener(null);
    img49kView = null;
    tv49kView.setOnClickListener(null);
    tv49kView = null;
    price49kView.setOnClickListener(null);
    price49kView = null;
    rlPackage109kView.setOnClickListener(null);
    rlPackage109kView = null;
    img109kView.setOnClickListener(null);
    img109kView = null;
    bonus109kView.setOnClickListener(null);
    bonus109kView = null;
    tv109kView.setOnClickListener(null);
    tv109kView = null;
    price109kView.setOnClickListener(null);
    price109kView = null;
    rlPackage499kView.setOnClickListener(null);
    rlPackage499kView = null;
    img499kView.setOnClickListener(null);
    img499kView = null;
    bonus499kView.setOnClickListener(null);
    bonus499kView = null;
    tv499kView.setOnClickListener(null);
    tv499kView = null;
    price499kView.setOnClickListener(null);
    price499kView = null;
    rlPackage999kView.setOnClickListener(null);
    rlPackage999kView = null;
    img999kView.setOnClickListener(null);
    img999kView = null;
    bonus999kView.setOnClickListener(null);
    bonus999kView = null;
    tv999kView.setOnClickListener(null);
    tv999kView = null;
    price999kView.setOnClickListener(null);
    price999kView = null;
    rlPackage1999kView.setOnClickListener(null);
    rlPackage1999kView = null;
    img1999kView.setOnClickListener(null);
    img1999kView = null;
    bonus1999kView.setOnClickListener(null);
    bonus1999kView = null;
    tv1999kView.setOnClickListener(null);
    tv1999kView = null;
    price1999kView.setOnClickListener(null);
    // Once the last field is cleared the binding holds no views and cannot be reused; a newly
    // inflated view needs a new binding.
    price1999kView = null;
  }
}
