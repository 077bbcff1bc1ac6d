/*
 * Connects an EffectBoleroFragment to its inflated layout. The constructor looks up each required
 * view by id, stores the typed views in the fragment's fields and routes clicks on six views to
 * the fragment's handlers. References to the clickable views are kept so that unbind can detach
 * their listeners and clear the fragment's fields, after which the binding cannot be used again.
 */
package zalroria.zalrirex.app.view.editrecording;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;
import com.yokara.v2.R;

public class EffectBoleroFragment_ViewBinding implements Unbinder {
  private EffectBoleroFragment target;

  /**
   * Views that carry click listeners, held only so unbind can remove those listeners.
   */
  private View btnEchoBoleroView;
  private View btnBassBoleroView;
  private View btnTrebleBoleroView;
  private View lnCloseEffectView;
  private View btnCloseEffectView;
  private View lnTabView;

  /**
   * Must run on the UI thread against a layout that contains every id below. findRequiredView
   * throws when an id is absent, quoting the field or method description, and castView throws when
   * a view is not of the expected class.
   */
  @UiThread
  public EffectBoleroFragment_ViewBinding(final EffectBoleroFragment target, View source) {
    this.target = target;

    View view;
    target.trebleCounter = Utils.findRequiredViewAsType(source, R.id.trebleCounter, "field 'trebleCounter'", TextView.class);
    target.bassCounter = Utils.findRequiredViewAsType(source, R.id.bassCounter, "field 'bassCounter'", TextView.class);
    target.echoCounter = Utils.findRequiredViewAsType(source, R.id.echoCounter, "field 'echoCounter'", TextView.class);
    target.seekBarEcho = Utils.findRequiredViewAsType(source, R.id.seekBarEcho, "field 'seekBarEcho'", DiscreteSeekBar.class);
    target.seekbarBass = Utils.findRequiredViewAsType(source, R.id.seekbarBass, "field 'seekbarBass'", DiscreteSeekBar.class);
    target.seekBarTreble = Utils.findRequiredViewAsType(source, R.id.seekBarTreble, "field 'seekBarTreble'", DiscreteSeekBar.class);
    view = Utils.findRequiredView(source, R.id.btnEchoBolero, "field 'btnEcho' and method 'btnEchoBolero'");
    target.btnEcho = Utils.castView(view, R.id.btnEchoBolero, "field 'btnEcho'", Button.class);
    btnEchoBoleroView = view;
    // DebouncingOnClickListener ignores further clicks on debounced views until the next frame, so
    // a quick double tap runs btnEchoBolero once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnEchoBolero();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBassBolero, "field 'btnBass' and method 'btnBassBolero'");
    target.btnBass = Utils.castView(view, R.id.btnBassBolero, "field 'btnBass'", Button.class);
    btnBassBoleroView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnBassBolero();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnTrebleBolero, "field 'btnTreble' and method 'btnTrebleBolero'");
    target.btnTreble = Utils.castView(view, R.id.btnTrebleBolero, "field 'btnTreble'", Button.class);
    btnTrebleBoleroView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnTrebleBolero();
      }
    });
    target.rlEcho = Utils.findRequiredViewAsType(source, R.id.rlEchoBolero, "field 'rlEcho'", RelativeLayout.class);
    target.rlBass = Utils.findRequiredViewAsType(source, R.id.rlBassBolero, "field 'rlBass'", RelativeLayout.class);
    target.rlTreble = Utils.findRequiredViewAsType(source, R.id.rlTrebleBolero, "field 'rlTreble'", RelativeLayout.class);
    // lnCloseEffect and btnCloseEffect both call btnBack. Neither is stored in a fragment field;
    // each is kept here only for unbind.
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
    // lnTab gets a listener even though its handler does nothing, which makes the view clickable.
    view = Utils.findRequiredView(source, R.id.lnTab, "method 'lnTab'");
    lnTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lnTab();
      }
    });
  }

  /**
   * Clearing target first makes a second call throw IllegalStateException instead of running on
   * fields that are already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    EffectBoleroFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.trebleCounter = null;
    target.bassCounter = null;
    target.echoCounter = null;
    target.seekBarEcho = null;
    target.seekbarBass = null;
    target.seekBarTreble = null;
    target.btnEcho = null;
    target.btnBass = null;
    target.btnTreble = null;
    target.rlEcho = null;
    target.rlBass = null;
    target.rlTreble = null;

    // Removing each listener drops the anonymous classes that capture the fragment, so these views
    // no longer reach it.
    btnEchoBoleroView.setOnClickListener(null);
    btnEchoBoleroView = null;
    btnBassBoleroView.setOnClickListener(null);
    btnBassBoleroView = null;
    btnTrebleBoleroView.setOnClickListener(null);
    btnTrebleBoleroView = null;
    lnCloseEffectView.setOnClickListener(null);
    lnCloseEffectView = null;
    btnCloseEffectView.setOnClickListener(null);
    btnCloseEffectView = null;
    lnTabView.setOnClickListener(null);
    lnTabView = null;
  }
}
