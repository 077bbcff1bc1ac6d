/*
 * Connects the views of one information_row layout to the fields of
 * InformationAdapter.MyViewHolder, and sends clicks on its eight RelativeLayout rows to the
 * holder's methods of the same names. The constructor looks up every required view by id and
 * attaches the listeners. unbind reverses that work: it clears the holder's fields and then
 * detaches each listener. Each clickable view is also kept in a field here, because the holder's
 * fields are nulled first and unbind still needs the views to remove their listeners. The
 * constructor must run on the UI thread, and unbind may run only once.
 */
package zalroria.zalrirex.app.view.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yokara.v2.R;

public class InformationAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, which is how a second unbind call is detected.
   */
  private InformationAdapter.MyViewHolder target;

  /**
   * Kept so unbind can clear this row's listener after the holder's rlSeeMore field is already
   * null; the seven fields below do the same for their rows.
   */
  private View seeMoreClickView;

  private View vipClickView;

  private View coinClickView;

  private View frameClickView;

  private View levelClickView;

  private View giftsClickView;

  private View inviteFriendClickView;

  private View enterCodeClickView;

  /**
   * Throws at the first id in source that is missing or of the wrong type, so the layout must
   * contain all twelve bound ids.
   */
  @UiThread
  public InformationAdapter$MyViewHolder_ViewBinding(InformationAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.lvImage = Utils.findRequiredViewAsType(source, R.id.lvImage, "field 'lvImage'", RecyclerView.class);
    // One local is reused for each clickable row: the view is found, cast into the holder, stored
    // in its own field, then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.rlSeeMore, "field 'rlSeeMore' and method 'rlSeeMore'");
    target.rlSeeMore = Utils.castView(view, R.id.rlSeeMore, "field 'rlSeeMore'", RelativeLayout.class);
    seeMoreClickView = view;
    // DebouncingOnClickListener drops further clicks until its reset runs on the main thread, so a
    // quick double tap calls rlSeeMore once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlSeeMore();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlVip, "field 'rlVip' and method 'rlVip'");
    target.rlVip = Utils.castView(view, R.id.rlVip, "field 'rlVip'", RelativeLayout.class);
    vipClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlVip();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlCoin, "field 'rlCoin' and method 'rlCoin'");
    target.rlCoin = Utils.castView(view, R.id.rlCoin, "field 'rlCoin'", RelativeLayout.class);
    coinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlCoin();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlFrame, "field 'rlFrame' and method 'rlFrame'");
    target.rlFrame = Utils.castView(view, R.id.rlFrame, "field 'rlFrame'", RelativeLayout.class);
    frameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlFrame();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlLevel, "field 'rlLevel' and method 'rlLevel'");
    target.rlLevel = Utils.castView(view, R.id.rlLevel, "field 'rlLevel'", RelativeLayout.class);
    levelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlLevel();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlGifts, "field 'rlGifts' and method 'rlGifts'");
    target.rlGifts = Utils.castView(view, R.id.rlGifts, "field 'rlGifts'", RelativeLayout.class);
    giftsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlGifts();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlInviteFriend, "field 'rlInviteFriend' and method 'rlInviteFriend'");
    target.rlInviteFriend = Utils.castView(view, R.id.rlInviteFriend, "field 'rlInviteFriend'", RelativeLayout.class);
    inviteFriendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlInviteFriend();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlEnterCode, "field 'rlEnterCode' and method 'rlEnterCode'");
    target.rlEnterCode = Utils.castView(view, R.id.rlEnterCode, "field 'rlEnterCode'", RelativeLayout.class);
    enterCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlEnterCode();
      }
    });
    // The two divider views are stored as plain View, with no cast and no click handling.
    target.lineVip = Utils.findRequiredView(source, R.id.lineVip, "field 'lineVip'");
    target.linePromotion = Utils.findRequiredView(source, R.id.linePromotion, "field 'linePromotion'");
    target.emptyImage = Utils.findRequiredViewAsType(source, R.id.emptyImage, "field 'emptyImage'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvImage = null;
    target.rlSeeMore = null;
    target.rlVip = null;
    target.rlCoin = null;
    target.rlFrame = null;
    target.rlLevel = null;
    target.rlGifts = null;
    target.rlInviteFriend = null;
    target.rlEnterCode = null;
    target.lineVip = null;
    target.linePromotion = null;
    target.emptyImage = null;

    // Removing each listener lets the views drop the anonymous listeners, which hold references to
    // the holder whose methods they call.
    seeMoreClickView.setOnClickListener(null);
    seeMoreClickView = null;
    vipClickView.setOnClickListener(null);
    vipClickView = null;
    coinClickView.setOnClickListener(null);
    coinClickView = null;
    frameClickView.setOnClickListener(null);
    frameClickView = null;
    levelClickView.setOnClickListener(null);
    levelClickView = null;
    giftsClickView.setOnClickListener(null);
    giftsClickView = null;
    inviteFriendClickView.setOnClickListener(null);
    inviteFriendClickView = null;
    enterCodeClickView.setOnClickListener(null);
    enterCodeClickView = null;
  }
}
