/*
 * Binds an EffectSuperbassFragment's layout to its fields and sends clicks to its handler methods,
 * then undoes all of it in unbind. The constructor looks up each required view under the given
 * source view and casts it when a typed field receives it. For each clickable view it keeps the
 * view in a private field and attaches a debouncing listener that calls a fragment method. unbind
 * can succeed only once after construction: it clears the fragment's view fields, detaches every
 * listener and drops the saved views.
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

/**
 * One instance serves one fragment view; create a new binding when the fragment's view is
 * recreated.
 */
public class EffectSuperbassFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views and clicks; it is set to null in unbind and doubles as the
   * "already unbound" flag.
   */
  private EffectSuperbassFragment target;

  /**
   * Each clickable view is kept in its own field like this one only so that unbind can remove the
   * listener attached to it.
   */
  private View viewBtnEchoSuperbass;

  private View viewBtnBassSuperbass;

  private View viewBtnTrebleSuperbass;

  private View viewRlEchoSuperbass;

  private View viewRlBassSuperbass;

  private View viewRlTrebleSuperbass;

  private View viewLnCloseEffect;

  private View viewBtnCloseEffect;

  private View viewLnTab;

  /**
   * The lookups fail with an exception when an id is missing from the source layout; the quoted
   * description names the field or method that needed it.
   */
  @UiThread
  public EffectSuperbassFragment_ViewBinding(final EffectSuperbassFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view, in turn, before it is saved into its own
    // field.
    View view;
    target.trebleCounter = Utils.findRequiredViewAsType(source, R.id.trebleCounter, "field 'trebleCounter'", TextView.class);
    target.bassCounter = Utils.findRequiredViewAsType(source, R.id.bassCounter, "field 'bassCounter'", TextView.class);
    target.echoCounter = Utils.findRequiredViewAsType(source, R.id.echoCounter, "field 'echoCounter'", TextView.class);
    target.seekBarEcho = Utils.findRequiredViewAsType(source, R.id.seekBarEcho, "field 'seekBarEcho'", DiscreteSeekBar.class);
    target.seekbarBass = Utils.findRequiredViewAsType(source, R.id.seekbarBass, "field 'seekbarBass'", DiscreteSeekBar.class);
    target.seekBarTreble = Utils.findRequiredViewAsType(source, R.id.seekBarTreble, "field 'seekBarTreble'", DiscreteSeekBar.class);
    // The lookup and the cast are separate steps because the same view both fills the btnEcho
    // field and gets a click listener.
    view = Utils.findRequiredView(source, R.id.btnEchoSuperbass, "field 'btnEcho' and method 'btnEchoSuperbass'");
    target.btnEcho = Utils.castView(view, R.id.btnEchoSuperbass, "field 'btnEcho'", Button.class);
    viewBtnEchoSuperbass = view;
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled, so a quick double tap calls btnEchoSuperbass once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnEchoSuperbass();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBassSuperbass, "field 'btnBass' and method 'btnBassSuperbass'");
    target.btnBass = Utils.castView(view, R.id.btnBassSuperbass, "field 'btnBass'", Button.class);
    viewBtnBassSuperbass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnBassSuperbass();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnTrebleSuperbass, "field 'btnTreble' and method 'btnTrebleSuperbass'");
    target.btnTreble = Utils.castView(view, R.id.btnTrebleSuperbass, "field 'btnTreble'", Button.class);
    viewBtnTrebleSuperbass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnTrebleSuperbass();
      }
    });
    // The row layouts around each effect are clickable too and have their own handlers, separate
    // from the buttons.
    view = Utils.findRequiredView(source, R.id.rlEchoSuperbass, "field 'rlEcho' and method 'rlEchoSuperbass'");
    target.rlEcho = Utils.castView(view, R.id.rlEchoSuperbass, "field 'rlEcho'", RelativeLayout.class);
    viewRlEchoSuperbass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rlEchoSuperbass();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlBassSuperbass, "field 'rlBass' and method 'rlBassSuperbass'");
    target.rlBass = Utils.castView(view, R.id.rlBassSuperbass, "field 'rlBass'", RelativeLayout.class);
    viewRlBassSuperbass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rlBassSuperbass();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlTrebleSuperbass, "field 'rlTreble' and method 'rlTrebleSuperbass'");
    target.rlTreble = Utils.castView(view, R.id.rlTrebleSuperbass, "field 'rlTreble'", RelativeLayout.class);
    viewRlTrebleSuperbass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rlTrebleSuperbass();
      }
    });
    // Only a listener is attached here, with no field; this view and btnCloseEffect both route to
    // the same btnBack handler.
    view = Utils.findRequiredView(source, R.id.lnCloseEffect, "method 'btnBack'");
    viewLnCloseEffect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCloseEffect, "method 'btnBack'");
    viewBtnCloseEffect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnBack();
      }
    });
    // lnTab also gets only a click listener, no field on the fragment.
    view = Utils.findRequiredView(source, R.id.lnTab, "method 'lnTab'");
    viewLnTab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lnTab();
      }
    });
  }

  /**
   * Call on the UI thread when the fragment's view goes away; subclasses overriding it must call
   * this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    EffectSuperbassFragment target = this.target;
    // A second call finds target already null and throws instead of failing on the cleared view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields stops it from keeping the old view tree reachable after
    // unbinding.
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

    // Listeners are removed before the views are dropped because each listener holds the fragment
    // and would otherwise keep calling into it.
    viewBtnEchoSuperbass.setOnClickListener(null);
    viewBtnEchoSuperbass = null;
    viewBtnBassSuperbass.setOnClickListener(null);
    viewBtnBassSuperbass = null;
    viewBtnTrebleSuperbass.setOnClickListener(null);
    viewBtnTrebleSuperbass = null;
    viewRlEchoSuperbass.setOnClickListener(null);
    viewRlEchoSuperbass = null;
    viewRlBassSuperbass.setOnClickListener(null);
    viewRlBassSuperbass = null;
    viewRlTrebleSuperbass.setOnClickListener(null);
    viewRlTrebleSuperbass = null;
    viewLnCloseEffect.setOnClickListener(null);
    viewLnCloseEffect = null;
    viewBtnCloseEffect.setOnClickListener(null);
    viewBtnCloseEffect = null;
    viewLnTab.setOnClickListener(null);
    viewLnTab = null;
  }
}
