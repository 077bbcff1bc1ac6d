/*
 * Connects the views of an effect-remix layout to an EffectRemixFragment and sends their taps to
 * the fragment's handler methods. The constructor looks up each view by id inside the given root
 * view and assigns typed references into the fragment's fields. It also gives each clickable view
 * a debouncing listener that calls the matching handler. unbind later reverses all of this. Views
 * that only carry a handler are kept in this object's own fields so their listeners can still be
 * detached. The constructor runs once on the UI thread, and unbind may be called at most once
 * after it.
 */
package zalroria.zalrirex.app.view.editrecording;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;
import com.yokara.v2.R;

public class EffectRemixFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the bound views and clicks. unbind sets it to null, and that null is
   * how a second unbind call is detected.
   */
  private EffectRemixFragment target;

  /**
   * Each view that gets a click listener is kept here, one field per bound id. This lets unbind
   * detach every listener even where the fragment has no field for that view.
   */
  private View btnEchoRemixView;

  private View btnBassRemixView;

  private View btnTrebleRemixView;

  private View btnFlangerTypeView;

  private View rlEchoRemixView;

  private View rlBassRemixView;

  private View rlTrebleRemixView;

  private View lnFlangerTypeView;

  private View lnCloseEffectView;

  private View btnCloseEffectView;

  private View rlSoftView;

  private View rlClassicView;

  private View rlSlowbassView;

  private View lnTabView;

  /**
   * Each lookup fails with an error naming the description string if source lacks the id or the
   * view has the wrong type. A layout missing any of these ids therefore cannot be bound at all.
   */
  @UiThread
  public EffectRemixFragment_ViewBinding(final EffectRemixFragment target, View source) {
    this.target = target;

    // Reused as scratch for every view that needs both a fragment field and a listener.
    View view;
    target.trebleCounter = Utils.findRequiredViewAsType(source, R.id.trebleCounter, "field 'trebleCounter'", TextView.class);
    target.bassCounter = Utils.findRequiredViewAsType(source, R.id.bassCounter, "field 'bassCounter'", TextView.class);
    target.echoCounter = Utils.findRequiredViewAsType(source, R.id.echoCounter, "field 'echoCounter'", TextView.class);
    target.tick_soft = Utils.findRequiredViewAsType(source, R.id.tick_soft, "field 'tick_soft'", ImageView.class);
    target.tick_classic = Utils.findRequiredViewAsType(source, R.id.tick_classic, "field 'tick_classic'", ImageView.class);
    target.tick_slowbass = Utils.findRequiredViewAsType(source, R.id.tick_slowbass, "field 'tick_slowbass'", ImageView.class);
    // All three seek bars are bound as DiscreteSeekBar, so the layout must use that widget class
    // for these ids.
    target.seekBarEcho = Utils.findRequiredViewAsType(source, R.id.seekBarEcho, "field 'seekBarEcho'", DiscreteSeekBar.class);
    target.seekbarBass = Utils.findRequiredViewAsType(source, R.id.seekbarBass, "field 'seekbarBass'", DiscreteSeekBar.class);
    target.seekBarTreble = Utils.findRequiredViewAsType(source, R.id.seekBarTreble, "field 'seekBarTreble'", DiscreteSeekBar.class);
    // The button is looked up once as a plain View. It is then cast for the fragment field and
    // also kept untyped here for unbind.
    view = Utils.findRequiredView(source, R.id.btnEchoRemix, "field 'btnEcho' and method 'btnEchoRemix'");
    target.btnEcho = Utils.castView(view, R.id.btnEchoRemix, "field 'btnEcho'", Button.class);
    btnEchoRemixView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // runs the re-enable step it posts. A rapid double tap therefore reaches btnEchoRemix once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnEchoRemix();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBassRemix, "field 'btnBass' and method 'btnBassRemix'");
    target.btnBass = Utils.castView(view, R.id.btnBassRemix, "field 'btnBass'", Button.class);
    btnBassRemixView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnBassRemix();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnTrebleRemix, "field 'btnTreble' and method 'btnTrebleRemix'");
    target.btnTreble = Utils.castView(view, R.id.btnTrebleRemix, "field 'btnTreble'", Button.class);
    btnTrebleRemixView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnTrebleRemix();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnFlangerType, "field 'btnFlangerType' and method 'btnFlangerType'");
    target.btnFlangerType = Utils.castView(view, R.id.btnFlangerType, "field 'btnFlangerType'", Button.class);
    btnFlangerTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnFlangerType();
      }
    });
    // Like the buttons above, these four containers each fill a fragment field and call a
    // same-named method on the fragment when tapped.
    view = Utils.findRequiredView(source, R.id.rlEchoRemix, "field 'rlEcho' and method 'rlEchoRemix'");
    target.rlEcho = Utils.castView(view, R.id.rlEchoRemix, "field 'rlEcho'", RelativeLayout.class);
    rlEchoRemixView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlEchoRemix();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlBassRemix, "field 'rlBass' and method 'rlBassRemix'");
    target.rlBass = Utils.castView(view, R.id.rlBassRemix, "field 'rlBass'", RelativeLayout.class);
    rlBassRemixView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlBassRemix();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlTrebleRemix, "field 'rlTreble' and method 'rlTrebleRemix'");
    target.rlTreble = Utils.castView(view, R.id.rlTrebleRemix, "field 'rlTreble'", RelativeLayout.class);
    rlTrebleRemixView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlTrebleRemix();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnFlangerType, "field 'lnFlangerType' and method 'lnFlangerType'");
    target.lnFlangerType = Utils.castView(view, R.id.lnFlangerType, "field 'lnFlangerType'", LinearLayout.class);
    lnFlangerTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lnFlangerType();
      }
    });
    // The close row and the close button both dispatch to btnBack. Neither is stored on the
    // fragment, only in this object.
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
    // The three preset rows bind only a handler each, so the fragment receives the tap but no
    // reference to the row.
    view = Utils.findRequiredView(source, R.id.rlSoft, "method 'rlSoft'");
    rlSoftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlSoft();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlClassic, "method 'rlClassic'");
    rlClassicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlClassic();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlSlowbass, "method 'rlSlowbass'");
    rlSlowbassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlSlowbass();
      }
    });
    // lnTab gets a handler but no field; its listener is still tracked here so unbind can remove
    // it.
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
   * target is cleared before any other work, so a repeated call fails at the null check instead of
   * touching the views a second time.
   */
  @Override
  @CallSuper
  public void unbind() {
    EffectRemixFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These are the 17 fragment fields assigned in the constructor. Nulling them drops the
    // fragment's references into the view tree.
    target.trebleCounter = null;
    target.bassCounter = null;
    target.echoCounter = null;
    target.tick_soft = null;
    target.tick_classic = null;
    target.tick_slowbass = null;
    target.seekBarEcho = null;
    target.seekbarBass = null;
    target.seekBarTreble = null;
    target.btnEcho = null;
    target.btnBass = null;
    target.btnTreble = null;
    target.btnFlangerType = null;
    target.rlEcho = null;
    target.rlBass = null;
    target.rlTreble = null;
    target.lnFlangerType = null;

    // Each listener is removed before its reference is dropped. The anonymous listeners capture
    // the fragment, so leaving them set would keep it reachable from the views.
    btnEchoRemixView.setOnClickListener(null);
    btnEchoRemixView = null;
    btnBassRemixView.setOnClickListener(null);
    btnBassRemixView = null;
    btnTrebleRemixView.setOnClickListener(null);
    btnTrebleRemixView = null;
    btnFlangerTypeView.setOnClickListener(null);
    btnFlangerTypeView = null;
    rlEchoRemixView.setOnClickListener(null);
    rlEchoRemixView = null;
    rlBassRemixView.setOnClickListener(null);
    rlBassRemixView = null;
    rlTrebleRemixView.setOnClickListener(null);
    rlTrebleRemixView = null;
    lnFlangerTypeView.setOnClickListener(null);
    lnFlangerTypeView = null;
    lnCloseEffectView.setOnClickListener(null);
    lnCloseEffectView = null;
    btnCloseEffectView.setOnClickListener(null);
    btnCloseEffectView = null;
    rlSoftView.setOnClickListener(null);
    rlSoftView = null;
    rlClassicView.setOnClickListener(null);
    rlClassicView = null;
    rlSlowbassView.setOnClickListener(null);
    rlSlowbassView = null;
    lnTabView.setOnClickListener(null);
    lnTabView = null;
  }
}
