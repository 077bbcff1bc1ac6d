/*
 * Connects an EffectAutotuneFragment to the views of its layout. The constructor finds each
 * required view by id, stores it in the fragment's matching field and attaches click listeners
 * that call the fragment's handlers; unbind undoes all of this. Click views that are not fragment
 * fields are kept here only so unbind can detach their listeners. Construction must happen before
 * fragment code touches these fields, and unbind may run only once per binding.
 */
package zalroria.zalrirex.app.view.editrecording;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yokara.v2.R;

public class EffectAutotuneFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private EffectAutotuneFragment target;

  private View btnChuamAndAmgiaiView;

  private View btnVibratoView;

  private View lnCloseEffectView;

  private View btnCloseEffectView;

  private View rlVibrateLowView;

  private View vibrateLowView;

  private View rlVibrateMidView;

  private View vibrateMidView;

  private View rlVibrateHighView;

  private View vibrateHighView;

  /**
   * Runs on the UI thread. A required view missing from source makes the lookup throw, so the
   * layout must contain every id used here. Views bound as Button are cast, and a view of another
   * type fails at that cast.
   */
  @UiThread
  public EffectAutotuneFragment_ViewBinding(final EffectAutotuneFragment target, View source) {
    this.target = target;

    View view;
    target.spinnerChuam = Utils.findRequiredViewAsType(source, R.id.spinnerChuam, "field 'spinnerChuam'", Spinner.class);
    target.spinnerAmgiai = Utils.findRequiredViewAsType(source, R.id.spinnerAmgiai, "field 'spinnerAmgiai'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.btnChuamAndAmgiai, "field 'btnChuamAndAmgiai' and method 'btnChuamAndAmgiai'");
    target.btnChuamAndAmgiai = Utils.castView(view, R.id.btnChuamAndAmgiai, "field 'btnChuamAndAmgiai'", Button.class);
    btnChuamAndAmgiaiView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession after one it has just
    // passed on, so fast repeated taps reach the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnChuamAndAmgiai();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnVibrato, "field 'btnVibrato' and method 'btnVibrato'");
    target.btnVibrato = Utils.castView(view, R.id.btnVibrato, "field 'btnVibrato'", Button.class);
    btnVibratoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnVibrato();
      }
    });
    target.lnChuamAndAmgiai = Utils.findRequiredViewAsType(source, R.id.lnChuamAndAmgiai, "field 'lnChuamAndAmgiai'", LinearLayout.class);
    target.lnVibrate = Utils.findRequiredViewAsType(source, R.id.lnVibrate, "field 'lnVibrate'", LinearLayout.class);
    target.tick_vibrateLow = Utils.findRequiredViewAsType(source, R.id.tick_vibrateLow, "field 'tick_vibrateLow'", ImageView.class);
    target.tick_vibrateMid = Utils.findRequiredViewAsType(source, R.id.tick_vibrateMid, "field 'tick_vibrateMid'", ImageView.class);
    target.tick_vibrateHigh = Utils.findRequiredViewAsType(source, R.id.tick_vibrateHigh, "field 'tick_vibrateHigh'", ImageView.class);
    // lnCloseEffect and btnCloseEffect both lead to btnBack. Each vibrato level likewise has two
    // views, the rlVibrate one and the vibrate one, both leading to the same handler.
    view = Utils.findRequiredView(source, R.id.lnCloseEffect, "method 'btnBack'");
    lnCloseEffectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCloseEffect, "method 'btnBack'");
    btnCloseEffectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlVibrateLow, "method 'vibrateLow'");
    rlVibrateLowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vibrateLow();
      }
    });
    view = Utils.findRequiredView(source, R.id.vibrateLow, "method 'vibrateLow'");
    vibrateLowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vibrateLow();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlVibrateMid, "method 'vibrateMid'");
    rlVibrateMidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vibrateMid();
      }
    });
    view = Utils.findRequiredView(source, R.id.vibrateMid, "method 'vibrateMid'");
    vibrateMidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vibrateMid();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlVibrateHigh, "method 'vibrateHigh'");
    rlVibrateHighView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vibrateHigh();
      }
    });
    view = Utils.findRequiredView(source, R.id.vibrateHigh, "method 'vibrateHigh'");
    vibrateHighView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vibrateHigh();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EffectAutotuneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinnerChuam = null;
    target.spinnerAmgiai = null;
    target.btnChuamAndAmgiai = null;
    target.btnVibrato = null;
    target.lnChuamAndAmgiai = null;
    target.lnVibrate = null;
    target.tick_vibrateLow = null;
    target.tick_vibrateMid = null;
    target.tick_vibrateHigh = null;

    btnChuamAndAmgiaiView.setOnClickListener(null);
    btnChuamAndAmgiaiView = null;
    btnVibratoView.setOnClickListener(null);
    btnVibratoView = null;
    lnCloseEffectView.setOnClickListener(null);
    lnCloseEffectView = null;
    btnCloseEffectView.setOnClickListener(null);
    btnCloseEffectView = null;
    rlVibrateLowView.setOnClickListener(null);
    rlVibrateLowView = null;
    vibrateLowView.setOnClickListener(null);
    vibrateLowView = null;
    rlVibrateMidView.setOnClickListener(null);
    rlVibrateMidView = null;
    vibrateMidView.setOnClickListener(null);
    vibrateMidView = null;
    rlVibrateHighView.setOnClickListener(null);
    rlVibrateHighView = null;
    vibrateHighView.setOnClickListener(null);
    vibrateHighView = null;
  }
}
