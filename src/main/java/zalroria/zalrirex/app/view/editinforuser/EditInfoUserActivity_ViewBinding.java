/*
 * Binds EditInfoUserActivity's views and click handlers with Butter Knife. The constructor looks
 * up each id, casts it to the field's type and, for clickable ids, attaches a
 * DebouncingOnClickListener that calls the matching activity method. Views that only carry a
 * listener (lnBack, btnBack, lnAvatar, btnDeleteValue, lnName, lnSignature, lnPhone) are kept only
 * in the View fields, so unbind can detach them. unbind clears every bound field and listener, and
 * a second call throws.
 */
package zalroria.zalrirex.app.view.editinforuser;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yokara.v2.R;

public class EditInfoUserActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind uses this to reject a second call.
   */
  private EditInfoUserActivity target;

  /**
   * Each View field from here on holds one view that was given a click listener. It is kept only
   * so unbind can remove that listener; the fourteen fields match the fourteen setOnClickListener
   * calls one for one.
   */
  private View view2131297449;

  private View view2131298331;

  private View view2131297292;

  private View view2131298276;

  private View view2131297245;

  private View view2131296392;

  private View view2131297089;

  private View view2131298203;

  private View view2131298232;

  private View view2131297131;

  private View view2131296474;

  private View view2131297130;

  private View view2131296506;

  private View view2131297227;

  @UiThread
  public EditInfoUserActivity_ViewBinding(EditInfoUserActivity target) {
    // Uses the activity window's decor view as the root, so the ids are searched through the
    // window's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditInfoUserActivity_ViewBinding(final EditInfoUserActivity target, View source) {
    // Every lookup here is required. A missing id or a view of the wrong type throws at once, and
    // the quoted field or method description appears in the message.
    this.target = target;

    View view;
    // myname is both a field and a click target, so it is found once, cast, stored and then given
    // a listener. R.id.lnName further down calls the same myname method.
    view = Utils.findRequiredView(source, R.id.myname, "field 'myname' and method 'myname'");
    target.myname = Utils.castView(view, R.id.myname, "field 'myname'", TextView.class);
    view2131297449 = view;
    // Butter Knife's debouncing listener ignores further clicks on any bound view until the first
    // one has been handled on the main thread. For example, a quick double tap on the avatar opens
    // the picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myname();
      }
    });
    // Views with no click handler are looked up and cast in a single call.
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tvGender, "field 'tvGender'", TextView.class);
    target.arrowNextName = Utils.findRequiredViewAsType(source, R.id.arrowNextName, "field 'arrowNextName'", ImageView.class);
    target.arrowNextPhoneNumber = Utils.findRequiredViewAsType(source, R.id.arrowNextPhoneNumber, "field 'arrowNextPhoneNumber'", ImageView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tvId, "field 'tvId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSignature, "field 'tvSignature' and method 'tvSignature'");
    target.tvSignature = Utils.castView(view, R.id.tvSignature, "field 'tvSignature'", TextView.class);
    view2131298331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvSignature();
      }
    });
    target.tvShowLocation = Utils.findRequiredViewAsType(source, R.id.tvShowLocation, "field 'tvShowLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvPhoneNumber, "field 'tvPhoneNumber' and method 'tvPhoneNumber'");
    target.tvPhoneNumber = Utils.castView(view, R.id.tvPhoneNumber, "field 'tvPhoneNumber'", TextView.class);
    view2131298276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvPhoneNumber();
      }
    });
    // Both avatar and lnAvatar call avatar(), which opens the image picker.
    view = Utils.findRequiredView(source, R.id.avatar, "field 'avatar' and method 'avatar'");
    target.avatar = Utils.castView(view, R.id.avatar, "field 'avatar'", ImageView.class);
    view2131296392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.avatar();
      }
    });
    // The editor overlay has its own listener, so taps on it reach layoutEdit(), which only hides
    // the keyboard.
    view = Utils.findRequiredView(source, R.id.layoutEdit, "field 'layoutEdit' and method 'layoutEdit'");
    target.layoutEdit = Utils.castView(view, R.id.layoutEdit, "field 'layoutEdit'", RelativeLayout.class);
    view2131297089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layoutEdit();
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvFemale, "field 'tvFemale' and method 'tvFemale'");
    target.tvFemale = Utils.castView(view, R.id.tvFemale, "field 'tvFemale'", TextView.class);
    view2131298203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvFemale();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMale, "field 'tvMale' and method 'tvMale'");
    target.tvMale = Utils.castView(view, R.id.tvMale, "field 'tvMale'", TextView.class);
    view2131298232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvMale();
      }
    });
    target.edtEdit = Utils.findRequiredViewAsType(source, R.id.edtEdit, "field 'edtEdit'", EditText.class);
    target.progressAvatar = Utils.findRequiredViewAsType(source, R.id.progressAvatar, "field 'progressAvatar'", ProgressBar.class);
    // lnBack and btnBack are not fields in the activity, so they are looked up without a cast and
    // kept only for unbind. Both call btnBack().
    view = Utils.findRequiredView(source, R.id.lnBack, "method 'btnBack'");
    view2131297131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'btnBack'");
    view2131296474 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnAvatar, "method 'avatar'");
    view2131297130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.avatar();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDeleteValue, "method 'btnDeleteValue'");
    view2131296506 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnDeleteValue();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnName, "method 'myname'");
    view2131297227 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myname();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnSignature, "method 'tvSignature'");
    view2131297292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvSignature();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnPhone, "method 'tvPhoneNumber'");
    view2131297245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvPhoneNumber();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // First nulls the activity's bound fields, then removes each listener and drops its view
    // reference, so afterwards neither the activity nor this binding holds the views.
    EditInfoUserActivity target = this.target;
    // target is cleared right after this check, so any later call fails here instead of clearing
    // the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myname = null;
    target.tvGender = null;
    target.arrowNextName = null;
    target.arrowNextPhoneNumber = null;
    target.tvId = null;
    target.tvSignature = null;
    target.tvShowLocation = null;
    target.tvPhoneNumber = null;
    target.avatar = null;
    target.layoutEdit = null;
    target.name = null;
    target.tvFemale = null;
    target.tvMale = null;
    target.edtEdit = null;
    target.progressAvatar = null;

    // Removing the listeners also drops the listeners' references back to the activity held inside
    // each anonymous listener.
    view2131297449.setOnClickListener(null);
    view2131297449 = null;
    view2131298331.setOnClickListener(null);
    view2131298331 = null;
    view2131298276.setOnClickListener(null);
    view2131298276 = null;
    view2131296392.setOnClickListener(null);
    view2131296392 = null;
    view2131297089.setOnClickListener(null);
    view2131297089 = null;
    view2131298203.setOnClickListener(null);
    view2131298203 = null;
    view2131298232.setOnClickListener(null);
    view2131298232 = null;
    view2131297131.setOnClickListener(null);
    view2131297131 = null;
    view2131296474.setOnClickListener(null);
    view2131296474 = null;
    view2131297130.setOnClickListener(null);
    view2131297130 = null;
    view2131296506.setOnClickListener(null);
    view2131296506 = null;
    view2131297227.setOnClickListener(null);
    view2131297227 = null;
    view2131297292.setOnClickListener(null);
    view2131297292 = null;
    view2131297245.setOnClickListener(null);
    view2131297245 = null;
  }
}
