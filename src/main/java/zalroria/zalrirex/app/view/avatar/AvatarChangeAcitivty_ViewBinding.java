/*
 * Connects the activity's @BindView fields and @OnClick methods to views in its layout, and keeps
 * the clickable views so unbind can detach them. Binding looks up each id under the given root
 * view and assigns it to the matching field. Then it installs a debouncing click listener that
 * calls the activity's method. unbind reverses all of this once.
 */
package zalroria.zalrirex.app.view.avatar;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yokara.v2.R;

import zalroria.zalrirex.common.AutofitRecyclerView;

public class AvatarChangeAcitivty_ViewBinding implements Unbinder {
  private AvatarChangeAcitivty target;

  private View imgPlayOnlineView;

  private View lnPlayOnlineView;

  private View lnBackView;

  private View btnBackView;

  private View btnPayAvatarView;

  @UiThread
  public AvatarChangeAcitivty_ViewBinding(AvatarChangeAcitivty target) {
    // With no explicit root, the window's decor view is searched, so this form works only after
    // the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AvatarChangeAcitivty_ViewBinding(final AvatarChangeAcitivty target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type. A layout
    // without any of these ids therefore fails here, at binding time.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", AutofitRecyclerView.class);
    target.progressBarLoading = Utils.findRequiredViewAsType(source, R.id.progressBarLoading, "field 'progressBarLoading'", ProgressBar.class);
    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", ImageView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.frame_avatar = Utils.findRequiredViewAsType(source, R.id.frameAvatar, "field 'frame_avatar'", ImageView.class);
    target.myname = Utils.findRequiredViewAsType(source, R.id.myname, "field 'myname'", TextView.class);
    target.imgGender = Utils.findRequiredViewAsType(source, R.id.imgGender, "field 'imgGender'", ImageView.class);
    // imgPlayOnline is both a bound field and a click target, so it is looked up once, cast for
    // the field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.imgPlayOnline, "field 'imgPlayOnline' and method 'lnPlayOnline'");
    target.imgPlayOnline = Utils.castView(view, R.id.imgPlayOnline, "field 'imgPlayOnline'", ImageView.class);
    imgPlayOnlineView = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // double tap triggers lnPlayOnline once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lnPlayOnline();
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lnPlayOnline, "method 'lnPlayOnline'");
    lnPlayOnlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lnPlayOnline();
      }
    });
    // lnBack and btnBack are separate views that both call btnBack, so each gets its own listener
    // and stored reference.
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
    view = Utils.findRequiredView(source, R.id.btnPayAvatar, "method 'btnPayAvatar'");
    btnPayAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnPayAvatar();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AvatarChangeAcitivty target = this.target;
    // target doubles as the "still bound" flag. A second unbind finds it null and throws instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.progressBarLoading = null;
    target.cover = null;
    target.avatar = null;
    target.frame_avatar = null;
    target.myname = null;
    target.imgGender = null;
    target.imgPlayOnline = null;
    target.name = null;

    // Listeners are removed from the stored views so those views no longer hold the activity
    // through the anonymous listeners.
    imgPlayOnlineView.setOnClickListener(null);
    imgPlayOnlineView = null;
    lnPlayOnlineView.setOnClickListener(null);
    lnPlayOnlineView = null;
    lnBackView.setOnClickListener(null);
    lnBackView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnPayAvatarView.setOnClickListener(null);
    btnPayAvatarView = null;
  }
}
