/*
 * Binds the views of an InformationAccounkitActivity layout to its fields and click handlers with
 * ButterKnife. The constructor looks up each view by id under a root view and casts it to the
 * field's type. For clickable views it installs a debouncing listener that calls the matching
 * activity method. unbind() reverses this exactly once, nulling the activity's fields and removing
 * every listener. Views that carry listeners are kept in this object's own fields so unbind can
 * reach them, including three that have no field on the activity.
 */
package zalroria.zalrirex.app.view.accountkit;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yokara.v2.R;

public class InformationAccounkitActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as the marker that bindings were
   * already cleared.
   */
  private InformationAccounkitActivity target;

  private View avatarView;

  private View lnAccounkitView;

  private View resendButtonView;

  private View verifiButtonView;

  private View lnBackView;

  private View btnBackView;

  private View btnDoneView;

  @UiThread
  public InformationAccounkitActivity_ViewBinding(InformationAccounkitActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window; the
    // layout must already be set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformationAccounkitActivity_ViewBinding(final InformationAccounkitActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is of another class; the
    // quoted text names the field in that error message.
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edtName, "field 'edtName'", EditText.class);
    // avatar is both a field and a click target, so the view is looked up once, cast for the
    // field, and reused for the listener and for unbinding.
    view = Utils.findRequiredView(source, R.id.avatar, "field 'avatar' and method 'avatar'");
    target.avatar = Utils.castView(view, R.id.avatar, "field 'avatar'", ImageView.class);
    avatarView = view;
    // DebouncingOnClickListener drops further clicks until the first has been handled, so a quick
    // double tap runs avatar() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.avatar();
      }
    });
    target.radioMale = Utils.findRequiredViewAsType(source, R.id.radioMale, "field 'radioMale'", RadioButton.class);
    target.radioFemale = Utils.findRequiredViewAsType(source, R.id.radioFemale, "field 'radioFemale'", RadioButton.class);
    target.layoutCover = Utils.findRequiredViewAsType(source, R.id.layoutCover, "field 'layoutCover'", RelativeLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.tvHelpVN = Utils.findRequiredViewAsType(source, R.id.tvHelpVN, "field 'tvHelpVN'", TextView.class);
    target.lnPlayOnline = Utils.findRequiredViewAsType(source, R.id.lnPlayOnline, "field 'lnPlayOnline'", RelativeLayout.class);
    target.edtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edtPhoneNumber, "field 'edtPhoneNumber'", EditText.class);
    target.lnPhone = Utils.findRequiredViewAsType(source, R.id.lnPhone, "field 'lnPhone'", LinearLayout.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edtCode, "field 'edtCode'", EditText.class);
    target.lnEnterPhoneNumber = Utils.findRequiredViewAsType(source, R.id.lnEnterPhoneNumber, "field 'lnEnterPhoneNumber'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lnAccounkit, "field 'lnAccounkit' and method 'lnAccounkit'");
    target.lnAccounkit = Utils.castView(view, R.id.lnAccounkit, "field 'lnAccounkit'", RelativeLayout.class);
    lnAccounkitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lnAccounkit();
      }
    });
    target.lnCode = Utils.findRequiredViewAsType(source, R.id.lnCode, "field 'lnCode'", LinearLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.resendButton, "field 'resendButton' and method 'resendButton'");
    target.resendButton = Utils.castView(view, R.id.resendButton, "field 'resendButton'", TextView.class);
    resendButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resendButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.verifiButton, "field 'verifiButton' and method 'verifiButton'");
    target.verifiButton = Utils.castView(view, R.id.verifiButton, "field 'verifiButton'", Button.class);
    verifiButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.verifiButton();
      }
    });
    target.spinnerPhoneCountryCode = Utils.findRequiredViewAsType(source, R.id.spinnerPhoneCountryCode, "field 'spinnerPhoneCountryCode'", Spinner.class);
    // lnBack and btnBack both route to btnBack(), so either view triggers the same handler;
    // neither is stored on the activity, only here for unbinding.
    view = Utils.findRequiredView(source, R.id.lnBack, "method 'btnBack'");
    lnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'btnBack'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnBack();
      }
    });
    // btnDone has no activity field; only its click is wired and kept for unbind.
    view = Utils.findRequiredView(source, R.id.btnDone, "method 'btnDone'");
    btnDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnDone();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationAccounkitActivity target = this.target;
    // A second unbind() fails fast here instead of failing later on listener fields that were
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above trips on any later call even if a step below
    // throws.
    this.target = null;

    target.edtName = null;
    target.avatar = null;
    target.radioMale = null;
    target.radioFemale = null;
    target.layoutCover = null;
    target.name = null;
    target.tvHelpVN = null;
    target.lnPlayOnline = null;
    target.edtPhoneNumber = null;
    target.lnPhone = null;
    target.edtCode = null;
    target.lnEnterPhoneNumber = null;
    target.lnAccounkit = null;
    target.lnCode = null;
    target.tvStatus = null;
    target.resendButton = null;
    target.verifiButton = null;
    target.spinnerPhoneCountryCode = null;

    // The anonymous listeners capture target; removing them keeps a view that outlives the
    // activity from holding it in memory.
    avatarView.setOnClickListener(null);
    avatarView = null;
    lnAccounkitView.setOnClickListener(null);
    lnAccounkitView = null;
    resendButtonView.setOnClickListener(null);
    resendButtonView = null;
    verifiButtonView.setOnClickListener(null);
    verifiButtonView = null;
    lnBackView.setOnClickListener(null);
    lnBackView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnDoneView.setOnClickListener(null);
    btnDoneView = null;
  }
}
