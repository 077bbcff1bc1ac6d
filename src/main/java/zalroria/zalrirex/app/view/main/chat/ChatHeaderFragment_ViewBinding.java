/*
 * Binds a ChatHeaderFragment's view fields and click handlers to views found under a given root,
 * and undoes that on unbind. The constructor looks up each required view by resource id and
 * assigns it to the matching field on the target. Each clickable view gets a
 * DebouncingOnClickListener that calls a no-argument method on the target, and the view is also
 * kept in a private field here. unbind uses those fields to detach the listeners, and it may run
 * only once, after construction.
 */
package zalroria.zalrirex.app.view.main.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yokara.v2.R;

public class ChatHeaderFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null afterwards, which is how a repeated unbind is detected.
   */
  private ChatHeaderFragment target;

  /**
   * Each of these nine fields keeps one view that received a click listener, so unbind can remove
   * it; the fragment never sees them.
   */
  private View view7f0902ee;

  private View view7f0903bb;

  private View view7f090382;

  private View view7f090421;

  private View view7f0903ad;

  private View view7f0903d4;

  private View view7f090376;

  private View view7f090378;

  private View view7f0903e0;

  @UiThread
  public ChatHeaderFragment_ViewBinding(final ChatHeaderFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view is of another
    // type; the quoted text names the field in that error.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.descriptionView = Utils.findRequiredViewAsType(source, R.id.descriptionView, "field 'descriptionView'", TextView.class);
    target.descriptionComment = Utils.findRequiredViewAsType(source, R.id.descriptionComment, "field 'descriptionComment'", TextView.class);
    target.descriptionLike = Utils.findRequiredViewAsType(source, R.id.descriptionLike, "field 'descriptionLike'", TextView.class);
    target.descriptionGift = Utils.findRequiredViewAsType(source, R.id.descriptionGift, "field 'descriptionGift'", TextView.class);
    target.avatarUserLike = Utils.findRequiredViewAsType(source, R.id.avatarUserLike, "field 'avatarUserLike'", ImageView.class);
    target.avatarUserComment = Utils.findRequiredViewAsType(source, R.id.avatarUserComment, "field 'avatarUserComment'", ImageView.class);
    target.avatarUserView = Utils.findRequiredViewAsType(source, R.id.avatarUserView, "field 'avatarUserView'", ImageView.class);
    target.avatarUserGift = Utils.findRequiredViewAsType(source, R.id.avatarUserGift, "field 'avatarUserGift'", ImageView.class);
    target.descriptionNotificaiton = Utils.findRequiredViewAsType(source, R.id.descriptionNotificaiton, "field 'descriptionNotificaiton'", TextView.class);
    target.avatarUserNotificaiton = Utils.findRequiredViewAsType(source, R.id.avatarUserNotificaiton, "field 'avatarUserNotificaiton'", ImageView.class);
    target.avatarZalrirex = Utils.findRequiredViewAsType(source, R.id.avatarZalrirex, "field 'avatarZalrirex'", ImageView.class);
    // imgPlayOnline is both a field and a click target, so it is found once as a plain View, cast
    // for the field, and that same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.imgPlayOnline, "field 'imgPlayOnline' and method 'lnPlayOnline'");
    target.imgPlayOnline = Utils.castView(view, R.id.imgPlayOnline, "field 'imgPlayOnline'", ImageView.class);
    view7f0902ee = view;
    // The debouncing listener ignores further clicks until its pending re-enable runs, so a fast
    // double tap reaches lnPlayOnline once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lnPlayOnline();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnLike, "method 'lnLike'");
    view7f0903bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lnLike();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnComment, "method 'lnComment'");
    view7f090382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lnComment();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnView, "method 'lnView'");
    view7f090421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lnView();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnGift, "method 'lnGift'");
    view7f0903ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lnGift();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnNotificaiton, "method 'lnNotificaiton'");
    view7f0903d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lnNotificaiton();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnChatroom, "method 'lnChatroom'");
    view7f090376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lnChatroom();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnChatwithYokara, "method 'lnChatwithYokara'");
    view7f090378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lnChatwithYokara();
      }
    });
    // lnPlayOnline is bound to two views, imgPlayOnline above and this one, so a click on either
    // runs the same fragment method.
    view = Utils.findRequiredView(source, R.id.lnPlayOnline, "method 'lnPlayOnline'");
    view7f0903e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lnPlayOnline();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatHeaderFragment target = this.target;
    // A second unbind, or one after the target was cleared, fails here before anything else
    // changes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so any later call sees the bindings as already released.
    this.target = null;

    // Nulling the fragment's view fields stops it from holding views after its layout is gone.
    target.viewPager = null;
    target.descriptionView = null;
    target.descriptionComment = null;
    target.descriptionLike = null;
    target.descriptionGift = null;
    target.avatarUserLike = null;
    target.avatarUserComment = null;
    target.avatarUserView = null;
    target.avatarUserGift = null;
    target.descriptionNotificaiton = null;
    target.avatarUserNotificaiton = null;
    target.avatarZalrirex = null;
    target.imgPlayOnline = null;

    // Each anonymous listener captured the final target parameter, so removing it drops that last
    // reference from the view back to the fragment.
    view7f0902ee.setOnClickListener(null);
    view7f0902ee = null;
    view7f0903bb.setOnClickListener(null);
    view7f0903bb = null;
    view7f090382.setOnClickListener(null);
    view7f090382 = null;
    view7f090421.setOnClickListener(null);
    view7f090421 = null;
    view7f0903ad.setOnClickListener(null);
    view7f0903ad = null;
    view7f0903d4.setOnClickListener(null);
    view7f0903d4 = null;
    view7f090376.setOnClickListener(null);
    view7f090376 = null;
    view7f090378.setOnClickListener(null);
    view7f090378 = null;
    view7f0903e0.setOnClickListener(null);
    view7f0903e0 = null;
  }
}
