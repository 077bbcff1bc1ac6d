/*
 * Connects the activity's @BindView fields and @OnClick methods to views in a given root, and
 * undoes that in unbind. The constructor looks up each view with ButterKnife's Utils, which throws
 * when the view is missing or has the wrong type, and stores each click-wired view in one of the
 * view7f09… fields so unbind can detach its listener. Click handlers use
 * DebouncingOnClickListener, which ignores a click arriving before a previous one has been
 * handled. unbind nulls every field and listener and may run only once.
 */
package zalroria.zalrirex.app.view.entermessage;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.yokara.v2.R;

import zalroria.zalrirex.common.ProgressWheel;

public class EnterMessageRecordingActivity_ViewBinding implements Unbinder {
  private EnterMessageRecordingActivity target;

  private View view7f09086d;

  private View view7f0905f8;

  private View view7f09039e;

  private View view7f09036b;

  private View view7f0900da;

  @UiThread
  public EnterMessageRecordingActivity_ViewBinding(EnterMessageRecordingActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterMessageRecordingActivity_ViewBinding(final EnterMessageRecordingActivity target,
      View source) {
    this.target = target;

    View view;
    target.counter = Utils.findRequiredViewAsType(source, R.id.counter, "field 'counter'", TextView.class);
    // The id comes from com.mukesh.R, matching the activity's @BindView; the lookup fails unless
    // the inflated layout has a view with that id.
    target.message = Utils.findRequiredViewAsType(source, com.mukesh.R.id.message, "field 'message'", EditText.class);
    target.swPrivacy = Utils.findRequiredViewAsType(source, R.id.swPrivacy, "field 'swPrivacy'", SwitchCompat.class);
    // uploadButton is both a field and a click target, so it is found once, cast for the field,
    // and kept in view7f09086d so its listener can be removed.
    view = Utils.findRequiredView(source, R.id.uploadButton, "field 'uploadButton' and method 'uploadButton'");
    target.uploadButton = Utils.castView(view, R.id.uploadButton, "field 'uploadButton'", Button.class);
    view7f09086d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uploadButton();
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.lottieView = Utils.findRequiredViewAsType(source, R.id.lottieView, "field 'lottieView'", LottieAnimationView.class);
    target.progressCounter = Utils.findRequiredViewAsType(source, R.id.progressCounter, "field 'progressCounter'", ProgressWheel.class);
    target.statusUpload = Utils.findRequiredViewAsType(source, R.id.statusUpload, "field 'statusUpload'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlShowDoneVip, "field 'rlShowDoneVip' and method 'rlShowDoneVip'");
    target.rlShowDoneVip = Utils.castView(view, R.id.rlShowDoneVip, "field 'rlShowDoneVip'", RelativeLayout.class);
    view7f0905f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlShowDoneVip();
      }
    });
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", RelativeLayout.class);
    target.lnPlayOnline = Utils.findRequiredViewAsType(source, R.id.lnPlayOnline, "field 'lnPlayOnline'", RelativeLayout.class);
    // lnEnterMessage has no field, only a click method, so the view is kept just for unbinding.
    view = Utils.findRequiredView(source, R.id.lnEnterMessage, "method 'lnEnterMessage'");
    view7f09039e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lnEnterMessage();
      }
    });
    // lnBack and btnBack both call btnBack; each is stored separately so both listeners are
    // detached.
    view = Utils.findRequiredView(source, R.id.lnBack, "method 'btnBack'");
    view7f09036b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'btnBack'");
    view7f0900da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterMessageRecordingActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.counter = null;
    target.message = null;
    target.swPrivacy = null;
    target.uploadButton = null;
    target.name = null;
    target.lottieView = null;
    target.progressCounter = null;
    target.statusUpload = null;
    target.rlShowDoneVip = null;
    target.contentView = null;
    target.lnPlayOnline = null;

    // Removing the listeners drops the anonymous listeners that hold the activity, so the views no
    // longer keep it reachable.
    view7f09086d.setOnClickListener(null);
    view7f09086d = null;
    view7f0905f8.setOnClickListener(null);
    view7f0905f8 = null;
    view7f09039e.setOnClickListener(null);
    view7f09039e = null;
    view7f09036b.setOnClickListener(null);
    view7f09036b = null;
    view7f0900da.setOnClickListener(null);
    view7f0900da = null;
  }
}
