/*
 * Binds the activity's layout views to its fields and routes clicks to its handlers. The
 * constructor looks up each required view by id and fails with a message naming the field or
 * method when the view is absent. It attaches debouncing listeners that call sendContacts, btnBack
 * or btnInviteFriend, and keeps each clicked view in a private field. unbind uses those fields to
 * detach the listeners, clears the target's view fields, and may run only once per binding.
 */
package zalroria.zalrirex.app.view.invitefriend;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yokara.v2.R;

public class InviteFriendAcitivty_ViewBinding implements Unbinder {
  private InviteFriendAcitivty target;

  private View viewSendContacts;

  private View viewImgSendContacts;

  private View viewLnBack;

  private View viewBtnBack;

  private View viewBtnInviteFriend;

  @UiThread
  public InviteFriendAcitivty_ViewBinding(InviteFriendAcitivty target) {
    // Uses the window's decor view as the root, so the activity's content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteFriendAcitivty_ViewBinding(final InviteFriendAcitivty target, View source) {
    this.target = target;

    View view;
    target.rlSendContacts = Utils.findRequiredViewAsType(source, R.id.rlSendContacts, "field 'rlSendContacts'", RelativeLayout.class);
    // This view is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.sendContacts, "field 'sendContacts' and method 'sendContacts'");
    target.sendContacts = Utils.castView(view, R.id.sendContacts, "field 'sendContacts'", RelativeLayout.class);
    viewSendContacts = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous click has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendContacts();
      }
    });
    target.lvContacts = Utils.findRequiredViewAsType(source, R.id.lvContacts, "field 'lvContacts'", RecyclerView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tvCode, "field 'tvCode'", TextView.class);
    target.filterContacts = Utils.findRequiredViewAsType(source, R.id.filterContacts, "field 'filterContacts'", EditText.class);
    // This view has a click handler but no field, so only the listener reference is kept.
    view = Utils.findRequiredView(source, R.id.imgSendContacts, "method 'sendContacts'");
    viewImgSendContacts = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendContacts();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnBack, "method 'btnBack'");
    viewLnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'btnBack'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnInviteFriend, "method 'btnInviteFriend'");
    viewBtnInviteFriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnInviteFriend();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteFriendAcitivty target = this.target;
    // A cleared target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so that any later call is detected by the check above.
    this.target = null;

    target.rlSendContacts = null;
    target.sendContacts = null;
    target.lvContacts = null;
    target.name = null;
    target.tvCode = null;
    target.filterContacts = null;

    viewSendContacts.setOnClickListener(null);
    viewSendContacts = null;
    viewImgSendContacts.setOnClickListener(null);
    viewImgSendContacts = null;
    viewLnBack.setOnClickListener(null);
    viewLnBack = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnInviteFriend.setOnClickListener(null);
    viewBtnInviteFriend = null;
  }
}
