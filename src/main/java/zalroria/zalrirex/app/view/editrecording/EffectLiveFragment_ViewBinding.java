/*
 * Binds the views of an effect panel layout to fields on an EffectLiveFragment and routes their
 * clicks to its handler methods. The constructor looks up every view by id in the given root view.
 * It stores the typed views on the fragment and attaches a debounced click listener to each
 * clickable one. Each listened-to view is also kept in a field here, so unbind can later detach
 * its listener. The constructor must run first and unbind at most once, since unbind throws if the
 * binding was already cleared.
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

public class EffectLiveFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment, kept until unbind; a null value marks the binding as already cleared.
   */
  private EffectLiveFragment target;

  /**
   * Untyped copy of the view behind the fragment's btnEchoLive field, kept here because unbind
   * nulls the fragment's fields before it detaches the listeners.
   */
  private View btnEchoLiveView;

  private View btnBassLiveView;

  private View btnTrebleLiveView;

  private View btnWarmLiveView;

  private View btnThickLiveView;

  private View rlEchoLiveView;

  private View rlBassLiveView;

  private View rlTrebleLiveView;

  private View rlWarmLiveView;

  private View rlThickLiveView;

  /**
   * This and the next two views have no field on the fragment; the references held here are what
   * unbind uses to remove their listeners.
   */
  private View lnCloseEffectView;

  private View btnCloseEffectView;

  private View lnTabView;

  /**
   * Every id must exist in source with the expected type, or the ButterKnife lookups throw partway
   * through and leave the fragment partly bound.
   */
  @UiThread
  public EffectLiveFragment_ViewBinding(final EffectLiveFragment target, View source) {
    this.target = target;

    View view;
    // The counters and seek bars are only assigned to fields and get no listeners here, so any
    // change handling for them must be wired by the fragment itself.
    target.trebleCounter = Utils.findRequiredViewAsType(source, R.id.trebleCounter, "field 'trebleCounter'", TextView.class);
    target.bassCounter = Utils.findRequiredViewAsType(source, R.id.bassCounter, "field 'bassCounter'", TextView.class);
    target.echoCounter = Utils.findRequiredViewAsType(source, R.id.echoCounter, "field 'echoCounter'", TextView.class);
    target.warmCounter = Utils.findRequiredViewAsType(source, R.id.warmCounter, "field 'warmCounter'", TextView.class);
    target.thickCounter = Utils.findRequiredViewAsType(source, R.id.thickCounter, "field 'thickCounter'", TextView.class);
    target.seekBarEcho = Utils.findRequiredViewAsType(source, R.id.seekBarEcho, "field 'seekBarEcho'", DiscreteSeekBar.class);
    target.seekbarBass = Utils.findRequiredViewAsType(source, R.id.seekbarBass, "field 'seekbarBass'", DiscreteSeekBar.class);
    target.seekBarTreble = Utils.findRequiredViewAsType(source, R.id.seekBarTreble, "field 'seekBarTreble'", DiscreteSeekBar.class);
    target.seekBarWarm = Utils.findRequiredViewAsType(source, R.id.seekBarWarm, "field 'seekBarWarm'", DiscreteSeekBar.class);
    target.seekBarThick = Utils.findRequiredViewAsType(source, R.id.seekBarThick, "field 'seekBarThick'", DiscreteSeekBar.class);
    // Each clickable view is found once, then cast to its typed field, then stored untyped, then
    // given a listener. For example, the view with id btnEchoLive fills target.btnEchoLive and
    // btnEchoLiveView, and a tap on it calls target.btnEchoLive().
    view = Utils.findRequiredView(source, R.id.btnEchoLive, "field 'btnEchoLive' and method 'btnEchoLive'");
    target.btnEchoLive = Utils.castView(view, R.id.btnEchoLive, "field 'btnEchoLive'", Button.class);
    btnEchoLiveView = view;
    // DebouncingOnClickListener suppresses a rapid repeat click, so a double tap runs doClick
    // once. The anonymous class captures target, which is why unbind must clear the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnEchoLive();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBassLive, "field 'btnBassLive' and method 'btnBassLive'");
    target.btnBassLive = Utils.castView(view, R.id.btnBassLive, "field 'btnBassLive'", Button.class);
    btnBassLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnBassLive();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnTrebleLive, "field 'btnTrebleLive' and method 'btnTrebleLive'");
    target.btnTrebleLive = Utils.castView(view, R.id.btnTrebleLive, "field 'btnTrebleLive'", Button.class);
    btnTrebleLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnTrebleLive();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnWarmLive, "field 'btnWarmLive' and method 'btnWarmLive'");
    target.btnWarmLive = Utils.castView(view, R.id.btnWarmLive, "field 'btnWarmLive'", Button.class);
    btnWarmLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnWarmLive();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnThickLive, "field 'btnThickLive' and method 'btnThickLive'");
    target.btnThickLive = Utils.castView(view, R.id.btnThickLive, "field 'btnThickLive'", Button.class);
    btnThickLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnThickLive();
      }
    });
    // The row layouts get handlers of their own, separate from their buttons, so a tap on a row
    // calls the rl method and not the btn method.
    view = Utils.findRequiredView(source, R.id.rlEchoLive, "field 'rlEchoLive' and method 'rlEchoLive'");
    target.rlEchoLive = Utils.castView(view, R.id.rlEchoLive, "field 'rlEchoLive'", RelativeLayout.class);
    rlEchoLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rlEchoLive();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlBassLive, "field 'rlBassLive' and method 'rlBassLive'");
    target.rlBassLive = Utils.castView(view, R.id.rlBassLive, "field 'rlBassLive'", RelativeLayout.class);
    rlBassLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rlBassLive();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlTrebleLive, "field 'rlTrebleLive' and method 'rlTrebleLive'");
    target.rlTrebleLive = Utils.castView(view, R.id.rlTrebleLive, "field 'rlTrebleLive'", RelativeLayout.class);
    rlTrebleLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rlTrebleLive();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlWarmLive, "field 'rlWarmLive' and method 'rlWarmLive'");
    target.rlWarmLive = Utils.castView(view, R.id.rlWarmLive, "field 'rlWarmLive'", RelativeLayout.class);
    rlWarmLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rlWarmLive();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlThickLive, "field 'rlThickLive' and method 'rlThickLive'");
    target.rlThickLive = Utils.castView(view, R.id.rlThickLive, "field 'rlThickLive'", RelativeLayout.class);
    rlThickLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rlThickLive();
      }
    });
    // This view and btnCloseEffect both call btnBack, so the panel closes through either one. The
    // description string names only the method because no fragment field receives this view.
    view = Utils.findRequiredView(source, R.id.lnCloseEffect, "method 'btnBack'");
    lnCloseEffectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCloseEffect, "method 'btnBack'");
    btnCloseEffectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnBack();
      }
    });
    // Bound only for its click, so lnTab() runs on each debounced tap of this view.
    view = Utils.findRequiredView(source, R.id.lnTab, "method 'lnTab'");
    lnTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lnTab();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EffectLiveFragment target = this.target;
    // A second call finds target null and fails fast instead of throwing a NullPointerException on
    // the already-cleared view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so a second call to unbind hits the check above even though
    // this one still works through the local copy.
    this.target = null;

    // Nulling the fragment's view fields lets the view hierarchy be released while the fragment
    // object lives on.
    target.trebleCounter = null;
    target.bassCounter = null;
    target.echoCounter = null;
    target.warmCounter = null;
    target.thickCounter = null;
    target.seekBarEcho = null;
    target.seekbarBass = null;
    target.seekBarTreble = null;
    target.seekBarWarm = null;
    target.seekBarThick = null;
    target.btnEchoLive = null;
    target.btnBassLive = null;
    target.btnTrebleLive = null;
    target.btnWarmLive = null;
    target.btnThickLive = null;
    target.rlEchoLive = null;
    target.rlBassLive = null;
    target.rlTrebleLive = null;
    target.rlWarmLive = null;
    target.rlThickLive = null;

    // Removing each listener breaks the link from the view back to the fragment through the
    // captured target; each view field is then nulled so this binding holds no views either.
    btnEchoLiveView.setOnClickListener(null);
    btnEchoLiveView = null;
    btnBassLiveView.setOnClickListener(null);
    btnBassLiveView = null;
    btnTrebleLiveView.setOnClickListener(null);
    btnTrebleLiveView = null;
    btnWarmLiveView.setOnClickListener(null);
    btnWarmLiveView = null;
    btnThickLiveView.setOnClickListener(null);
    btnThickLiveView = null;
    rlEchoLiveView.setOnClickListener(null);
    rlEchoLiveView = null;
    rlBassLiveView.setOnClickListener(null);
    rlBassLiveView = null;
    rlTrebleLiveView.setOnClickListener(null);
    rlTrebleLiveView = null;
    rlWarmLiveView.setOnClickListener(null);
    rlWarmLiveView = null;
    rlThickLiveView.setOnClickListener(null);
    rlThickLiveView = null;
    lnCloseEffectView.setOnClickListener(null);
    lnCloseEffectView = null;
    btnCloseEffectView.setOnClickListener(null);
    btnCloseEffectView = null;
    lnTabView.setOnClickListener(null);
    lnTabView = null;
  }
}
