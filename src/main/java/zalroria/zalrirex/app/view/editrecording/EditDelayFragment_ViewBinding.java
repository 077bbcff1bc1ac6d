/*
 * Connects the views of the delay panel to EditDelayFragment. It looks each id up in the inflated
 * layout, stores the two text views in the fragment's fields and attaches a debounced click
 * listener that calls the matching handler. Several ids share one handler: two for close, three
 * for minus, three for plus and two for each tooltip. The constructor keeps every clickable view
 * in a field so that unbind can later detach the listeners, clear the fragment's fields and drop
 * its own reference to the fragment, after which the binding cannot be reused.
 */
package zalroria.zalrirex.app.view.editrecording;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yokara.v2.R;

public class EditDelayFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private EditDelayFragment target;

  private View detectLatencyView;

  private View lnCloseDelayView;

  private View btnCloseDelayView;

  private View lnDelayViewView;

  private View minusDelayView;

  private View lnMinusDelayView;

  private View minusView;

  private View plusDelayView;

  private View lnPlusDelayView;

  private View plusView;

  private View lnVocalFasterTooltipView;

  private View vocalFasterTooltipView;

  private View lnVocalSlowerTooltipView;

  private View vocalSlowerTooltipView;

  /**
   * Must run on the main thread with the inflated layout as source; a required id absent from that
   * layout makes the lookup throw, and the description string names the field or method in the
   * message.
   */
  @UiThread
  public EditDelayFragment_ViewBinding(EditDelayFragment target, View source) {
    this.target = target;

    View view;
    target.delay = Utils.findRequiredViewAsType(source, R.id.delay, "field 'delay'", TextView.class);
    // One view serves both as the detectLatency field and as the click source for the handler of
    // the same name; castView checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.detectLatency, "field 'detectLatency' and method 'detectLatency'");
    target.detectLatency = Utils.castView(view, R.id.detectLatency, "field 'detectLatency'", TextView.class);
    detectLatencyView = view;
    // DebouncingOnClickListener ignores a click that arrives before it has re-enabled itself on
    // the main thread, so a rapid double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.detectLatency();
      }
    });
    // The two close ids are stored straight into their fields and both route to btnBack.
    lnCloseDelayView = Utils.findRequiredView(source, R.id.lnCloseDelay, "method 'btnBack'");
    lnCloseDelayView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnBack();
      }
    });
    btnCloseDelayView = Utils.findRequiredView(source, R.id.btnCloseDelay, "method 'btnBack'");
    btnCloseDelayView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnDelayView, "method 'lnDelayView'");
    lnDelayViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lnDelayView();
      }
    });
    // The next three ids all call minusDelay, so tapping any of them lowers the delay by the same
    // step.
    view = Utils.findRequiredView(source, R.id.minusDelay, "method 'minusDelay'");
    minusDelayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.minusDelay();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnMinusDelay, "method 'minusDelay'");
    lnMinusDelayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.minusDelay();
      }
    });
    view = Utils.findRequiredView(source, R.id.minus, "method 'minusDelay'");
    minusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.minusDelay();
      }
    });
    // Likewise the following three ids all call plusDelay.
    view = Utils.findRequiredView(source, R.id.plusDelay, "method 'plusDelay'");
    plusDelayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.plusDelay();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnPlusDelay, "method 'plusDelay'");
    lnPlusDelayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.plusDelay();
      }
    });
    view = Utils.findRequiredView(source, R.id.plus, "method 'plusDelay'");
    plusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.plusDelay();
      }
    });
    // Each tooltip handler is reachable from both its layout wrapper and its inner view.
    view = Utils.findRequiredView(source, R.id.lnVocalFasterTooltip, "method 'vocalFasterTooltip'");
    lnVocalFasterTooltipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vocalFasterTooltip();
      }
    });
    view = Utils.findRequiredView(source, R.id.vocalFasterTooltip, "method 'vocalFasterTooltip'");
    vocalFasterTooltipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vocalFasterTooltip();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnVocalSlowerTooltip, "method 'vocalSlowerTooltip'");
    lnVocalSlowerTooltipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vocalSlowerTooltip();
      }
    });
    view = Utils.findRequiredView(source, R.id.vocalSlowerTooltip, "method 'vocalSlowerTooltip'");
    vocalSlowerTooltipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vocalSlowerTooltip();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditDelayFragment target = this.target;
    // A second unbind call reaches this throw because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields stops it from holding views of a destroyed layout; its
    // setDelay checks for this null.
    target.delay = null;
    target.detectLatency = null;

    // Removing the listeners drops the anonymous classes that capture the fragment, so views that
    // outlive the binding do not keep it alive.
    detectLatencyView.setOnClickListener(null);
    detectLatencyView = null;
    lnCloseDelayView.setOnClickListener(null);
    lnCloseDelayView = null;
    btnCloseDelayView.setOnClickListener(null);
    btnCloseDelayView = null;
    lnDelayViewView.setOnClickListener(null);
    lnDelayViewView = null;
    minusDelayView.setOnClickListener(null);
    minusDelayView = null;
    lnMinusDelayView.setOnClickListener(null);
    lnMinusDelayView = null;
    minusView.setOnClickListener(null);
    minusView = null;
    plusDelayView.setOnClickListener(null);
    plusDelayView = null;
    lnPlusDelayView.setOnClickListener(null);
    lnPlusDelayView = null;
    plusView.setOnClickListener(null);
    plusView = null;
    lnVocalFasterTooltipView.setOnClickListener(null);
    lnVocalFasterTooltipView = null;
    vocalFasterTooltipView.setOnClickListener(null);
    vocalFasterTooltipView = null;
    lnVocalSlowerTooltipView.setOnClickListener(null);
    lnVocalSlowerTooltipView = null;
    vocalSlowerTooltipView.setOnClickListener(null);
    vocalSlowerTooltipView = null;
  }
}
