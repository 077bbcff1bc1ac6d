/*
 * Connects a PlayerActivity to its layout. The constructor looks up each required view by id and
 * stores it in the activity's fields. It attaches debounced click listeners that forward taps to
 * the activity's handler methods. A missing view or a view of the wrong type makes a lookup throw
 * immediately, so a layout change shows up as soon as the screen is bound. The binding keeps the
 * activity and every clickable view so that unbind can later clear the activity's view fields and
 * detach the listeners.
 */
package zalroria.zalrirex.app.view.player;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yokara.v2.R;

public class PlayerActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets it to null, and that is how a second unbind
   * call is detected.
   */
  private PlayerActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; every other ...ClickView field
   * below follows the same pattern.
   */
  private View lnCommentClickView;

  private View lnGiftClickView;

  private View lnSingClickView;

  private View lnLikeClickView;

  private View lnShareClickView;

  private View submitButtonClickView;

  private View inputBoxClickView;

  private View lnMoreClickView;

  /**
   * The toolbar image has no activity field of its own, so this reference is the only one the
   * binding holds to it.
   */
  private View imgToolbarClickView;

  private View btnBackToolbarClickView;

  /**
   * Uses the window's decor view as the search root, so every id must exist somewhere in the
   * activity's whole view tree. The content must already be set when this runs, or the lookups
   * throw.
   */
  @UiThread
  public PlayerActivity_ViewBinding(PlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayerActivity_ViewBinding(final PlayerActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: found once, cast for the field, remembered for unbind, then
    // given its listener.
    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not a RelativeLayout. The
    // quoted description goes into the exception message to name the field that failed.
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // The description names both the field and the handler method, so a missing lnComment view
    // reports both uses.
    view = Utils.findRequiredView(source, R.id.lnComment, "field 'lnComment' and method 'lnComment'");
    target.lnComment = Utils.castView(view, R.id.lnComment, "field 'lnComment'", LinearLayout.class);
    lnCommentClickView = view;
    // DebouncingOnClickListener drops a click that arrives before clicks are re-enabled on the
    // main thread after the previous one, so a fast double tap calls lnComment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lnComment();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnGift, "field 'lnGift' and method 'lnGift'");
    target.lnGift = Utils.castView(view, R.id.lnGift, "field 'lnGift'", LinearLayout.class);
    lnGiftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lnGift();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnSing, "field 'lnSing' and method 'lnSing'");
    // lnSing is cast to RelativeLayout, unlike the LinearLayout ln* rows around it; castView
    // throws if the layout changes its type.
    target.lnSing = Utils.castView(view, R.id.lnSing, "field 'lnSing'", RelativeLayout.class);
    lnSingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lnSing();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnLike, "field 'lnLike' and method 'lnLike'");
    target.lnLike = Utils.castView(view, R.id.lnLike, "field 'lnLike'", LinearLayout.class);
    lnLikeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lnLike();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnShare, "field 'lnShare' and method 'lnShare'");
    target.lnShare = Utils.castView(view, R.id.lnShare, "field 'lnShare'", LinearLayout.class);
    lnShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lnShare();
      }
    });
    target.tvSing = Utils.findRequiredViewAsType(source, R.id.tvSing, "field 'tvSing'", TextView.class);
    target.imgMic = Utils.findRequiredViewAsType(source, R.id.imgMic, "field 'imgMic'", ImageView.class);
    // Only a field is bound here; the edit text gets no listener from this binding.
    target.emojiconEditText = Utils.findRequiredViewAsType(source, R.id.emojiconEditText, "field 'emojiconEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submitButton, "field 'submitButton' and method 'submitButton'");
    target.submitButton = Utils.castView(view, R.id.submitButton, "field 'submitButton'", Button.class);
    submitButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.inputBox, "field 'inputBox' and method 'inputBox'");
    target.inputBox = Utils.castView(view, R.id.inputBox, "field 'inputBox'", RelativeLayout.class);
    inputBoxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inputBox();
      }
    });
    target.lnFooterOnline = Utils.findRequiredViewAsType(source, R.id.lnFooterOnline, "field 'lnFooterOnline'", RelativeLayout.class);
    target.lvCommentAndLike = Utils.findRequiredViewAsType(source, R.id.lvCommentAndLike, "field 'lvCommentAndLike'", ListView.class);
    view = Utils.findRequiredView(source, R.id.lnMore, "field 'lnMore' and method 'lnMore'");
    target.lnMore = Utils.castView(view, R.id.lnMore, "field 'lnMore'", LinearLayout.class);
    lnMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lnMore();
      }
    });
    target.avatarPostComment = Utils.findRequiredViewAsType(source, R.id.avatarPostComment, "field 'avatarPostComment'", ImageView.class);
    target.rlAddGiftShop = Utils.findRequiredViewAsType(source, R.id.rlAddGiftShop, "field 'rlAddGiftShop'", RelativeLayout.class);
    target.imgLike = Utils.findRequiredViewAsType(source, R.id.imgLike, "field 'imgLike'", ImageView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tvLike, "field 'tvLike'", TextView.class);
    // No field is assigned for imgToolbar, only the handler. This view and btnBackToolbar both
    // call target.btnBackToolbar(), so tapping either behaves the same.
    view = Utils.findRequiredView(source, R.id.imgToolbar, "method 'btnBackToolbar'");
    imgToolbarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnBackToolbar();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBackToolbar, "method 'btnBackToolbar'");
    btnBackToolbarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnBackToolbar();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayerActivity target = this.target;
    // The first call clears target, so calling unbind a second time throws here instead of
    // touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views, so they are not reachable through the activity
    // after unbinding.
    target.contentView = null;
    target.toolbar = null;
    target.name = null;
    target.lnComment = null;
    target.lnGift = null;
    target.lnSing = null;
    target.lnLike = null;
    target.lnShare = null;
    target.tvSing = null;
    target.imgMic = null;
    target.emojiconEditText = null;
    target.submitButton = null;
    target.inputBox = null;
    target.lnFooterOnline = null;
    target.lvCommentAndLike = null;
    target.lnMore = null;
    target.avatarPostComment = null;
    target.rlAddGiftShop = null;
    target.imgLike = null;
    target.tvLike = null;

    // Each click-view field is non-null here because the constructor either set all ten of them or
    // threw. Removing the listeners stops the views from calling back into the activity.
    lnCommentClickView.setOnClickListener(null);
    lnCommentClickView = null;
    lnGiftClickView.setOnClickListener(null);
    lnGiftClickView = null;
    lnSingClickView.setOnClickListener(null);
    lnSingClickView = null;
    lnLikeClickView.setOnClickListener(null);
    lnLikeClickView = null;
    lnShareClickView.setOnClickListener(null);
    lnShareClickView = null;
    submitButtonClickView.setOnClickListener(null);
    submitButtonClickView = null;
    inputBoxClickView.setOnClickListener(null);
    inputBoxClickView = null;
    lnMoreClickView.setOnClickListener(null);
    lnMoreClickView = null;
    imgToolbarClickView.setOnClickListener(null);
    imgToolbarClickView = null;
    btnBackToolbarClickView.setOnClickListener(null);
    btnBackToolbarClickView = null;
  }
}
