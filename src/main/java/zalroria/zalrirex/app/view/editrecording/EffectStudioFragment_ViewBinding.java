/*
 * Connects an EffectStudioFragment to its inflated view tree. The constructor looks up each
 * required view by id, stores typed references in the fragment's fields and attaches debounced
 * click listeners that call the fragment's handler methods. Every view that gets a listener is
 * also kept in a private field here, so unbind can later detach that listener. The constructor
 * runs once on the UI thread before any handler can fire, and unbind may run only once after it.
 * Several ids share one handler: both close controls call btnBack, and each voice option has a row
 * and an inner view that call the same method.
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

public class EffectStudioFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private EffectStudioFragment target;

  /**
   * Each *Click field holds the view that received a listener, so unbind can clear it. These are
   * separate from the fragment's own view fields, which unbind nulls in a different block.
   */
  private View btnGenderClick;
  private View btnVoiceClick;
  private View btnEchoStudioClick;
  private View rlEchoStudioClick;
  private View lnVoiceClick;
  private View lnGenderClick;
  private View lnCloseEffectClick;
  private View btnCloseEffectClick;
  private View rlMaleClick;
  private View maleClick;
  private View rlFemaleClick;
  private View femaleClick;
  private View rlTramClick;
  private View tramClick;
  private View rlTrungTinhClick;
  private View trungTinhClick;
  private View rlThanhClick;
  private View thanhClick;
  private View lnTabClick;

  @UiThread
  public EffectStudioFragment_ViewBinding(final EffectStudioFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does the lookup and the type check in one call, for views that are
    // only stored and never clicked.
    target.echoCounter = Utils.findRequiredViewAsType(source, R.id.echoCounter, "field 'echoCounter'", TextView.class);
    target.seekBarEcho = Utils.findRequiredViewAsType(source, R.id.seekBarEcho, "field 'seekBarEcho'", DiscreteSeekBar.class);
    // A view that is both a field and a click target is looked up once. The same View is then cast
    // into the fragment field and remembered in the click field.
    view = Utils.findRequiredView(source, R.id.btnGender, "field 'btnGender' and method 'btnGender'");
    target.btnGender = Utils.castView(view, R.id.btnGender, "field 'btnGender'", Button.class);
    btnGenderClick = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances. A
    // rapid second tap on any bound control is therefore dropped until the first click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnGender();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnVoice, "field 'btnVoice' and method 'btnVoice'");
    target.btnVoice = Utils.castView(view, R.id.btnVoice, "field 'btnVoice'", Button.class);
    btnVoiceClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnVoice();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnEchoStudio, "field 'btnEchoStudio' and method 'btnEchoStudio'");
    target.btnEchoStudio = Utils.castView(view, R.id.btnEchoStudio, "field 'btnEchoStudio'", Button.class);
    btnEchoStudioClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnEchoStudio();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlEchoStudio, "field 'rlEchoStudio' and method 'rlEchoStudio'");
    target.rlEchoStudio = Utils.castView(view, R.id.rlEchoStudio, "field 'rlEchoStudio'", RelativeLayout.class);
    rlEchoStudioClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlEchoStudio();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnVoice, "field 'lnVoice' and method 'lnVoice'");
    target.lnVoice = Utils.castView(view, R.id.lnVoice, "field 'lnVoice'", LinearLayout.class);
    lnVoiceClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lnVoice();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnGender, "field 'lnGender' and method 'lnGender'");
    target.lnGender = Utils.castView(view, R.id.lnGender, "field 'lnGender'", LinearLayout.class);
    lnGenderClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lnGender();
      }
    });
    // The tick images are bound only as fields and have no listener, so unbind nulls them but has
    // nothing to detach from them.
    target.tick_male = Utils.findRequiredViewAsType(source, R.id.tick_male, "field 'tick_male'", ImageView.class);
    target.tick_female = Utils.findRequiredViewAsType(source, R.id.tick_female, "field 'tick_female'", ImageView.class);
    target.tick_tram = Utils.findRequiredViewAsType(source, R.id.tick_tram, "field 'tick_tram'", ImageView.class);
    target.tick_trungtinh = Utils.findRequiredViewAsType(source, R.id.tick_trungtinh, "field 'tick_trungtinh'", ImageView.class);
    target.tick_thanh = Utils.findRequiredViewAsType(source, R.id.tick_thanh, "field 'tick_thanh'", ImageView.class);
    // The two close controls are bound only for their listener and are not stored in the fragment.
    // Both call btnBack, so either one closes the panel.
    view = Utils.findRequiredView(source, R.id.lnCloseEffect, "method 'btnBack'");
    lnCloseEffectClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCloseEffect, "method 'btnBack'");
    btnCloseEffectClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnBack();
      }
    });
    // Each voice option has two click targets, the rl row and the inner view. Both call the same
    // method, so tapping anywhere on the option selects it.
    view = Utils.findRequiredView(source, R.id.rlMale, "method 'male'");
    rlMaleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.male();
      }
    });
    view = Utils.findRequiredView(source, R.id.male, "method 'male'");
    maleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.male();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlFemale, "method 'female'");
    rlFemaleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.female();
      }
    });
    view = Utils.findRequiredView(source, R.id.female, "method 'female'");
    femaleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.female();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlTram, "method 'tram'");
    rlTramClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tram();
      }
    });
    view = Utils.findRequiredView(source, R.id.tram, "method 'tram'");
    tramClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tram();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlTrungTinh, "method 'trungTinh'");
    rlTrungTinhClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.trungTinh();
      }
    });
    view = Utils.findRequiredView(source, R.id.trungTinh, "method 'trungTinh'");
    trungTinhClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.trungTinh();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlThanh, "method 'thanh'");
    rlThanhClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.thanh();
      }
    });
    view = Utils.findRequiredView(source, R.id.thanh, "method 'thanh'");
    thanhClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.thanh();
      }
    });
    // lnTab is bound only for its click handler. Like the other listener-only views, it is
    // remembered here so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.lnTab, "method 'lnTab'");
    lnTabClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lnTab();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EffectStudioFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are nulled so the fragment no longer holds the view tree after
    // unbinding.
    target.echoCounter = null;
    target.seekBarEcho = null;
    target.btnGender = null;
    target.btnVoice = null;
    target.btnEchoStudio = null;
    target.rlEchoStudio = null;
    target.lnVoice = null;
    target.lnGender = null;
    target.tick_male = null;
    target.tick_female = null;
    target.tick_tram = null;
    target.tick_trungtinh = null;
    target.tick_thanh = null;

    // Each listener is an anonymous class that holds the fragment. Clearing it stops the views
    // from keeping the fragment reachable, and nulling the field releases the view from this
    // object.
    btnGenderClick.setOnClickListener(null);
    btnGenderClick = null;
    btnVoiceClick.setOnClickListener(null);
    btnVoiceClick = null;
    btnEchoStudioClick.setOnClickListener(null);
    btnEchoStudioClick = null;
    rlEchoStudioClick.setOnClickListener(null);
    rlEchoStudioClick = null;
    lnVoiceClick.setOnClickListener(null);
    lnVoiceClick = null;
    lnGenderClick.setOnClickListener(null);
    lnGenderClick = null;
    lnCloseEffectClick.setOnClickListener(null);
    lnCloseEffectClick = null;
    btnCloseEffectClick.setOnClickListener(null);
    btnCloseEffectClick = null;
    rlMaleClick.setOnClickListener(null);
    rlMaleClick = null;
    maleClick.setOnClickListener(null);
    maleClick = null;
    rlFemaleClick.setOnClickListener(null);
    rlFemaleClick = null;
    femaleClick.setOnClickListener(null);
    femaleClick = null;
    rlTramClick.setOnClickListener(null);
    rlTramClick = null;
    tramClick.setOnClickListener(null);
    tramClick = null;
    rlTrungTinhClick.setOnClickListener(null);
    rlTrungTinhClick = null;
    trungTinhClick.setOnClickListener(null);
    trungTinhClick = null;
    rlThanhClick.setOnClickListener(null);
    rlThanhClick = null;
    thanhClick.setOnClickListener(null);
    thanhClick = null;
    lnTabClick.setOnClickListener(null);
    lnTabClick = null;
  }
}
