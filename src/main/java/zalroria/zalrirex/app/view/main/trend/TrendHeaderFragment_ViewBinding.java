/*
 * Wires the views of a TrendHeaderFragment layout to that fragment. The constructor finds each
 * required view in the source hierarchy by id, stores the typed ones in the fragment's fields, and
 * attaches debouncing click listeners that call the fragment's handler methods. Several separate
 * views share one handler, so rlSeeMoreSuggestLiveRoom, tvSeeMoreBxh and imgPlayOnline are each
 * reached from more than one view. Every clicked view is also kept in a field of this binding so
 * that unbind can detach its listener later. unbind clears the fragment's view fields and all
 * fourteen listeners, and a second call throws.
 */
package zalroria.zalrirex.app.view.main.trend;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yokara.v2.R;

import ss.com.bannerslider.Slider;

public class TrendHeaderFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null and then treats that null as the sign that
   * bindings were already cleared.
   */
  private TrendHeaderFragment target;

  /**
   * Views that received click listeners, held only so unbind can remove those listeners; of these,
   * only imgPlayOnline is also stored on the fragment.
   */
  private View imgPlayOnlineClick;

  private View rlSeeMoreSuggestLiveRoomClick;

  private View tvSeeMoreClick;

  private View imgNextClick;

  private View lnRankClick;

  private View rlBxhClick;

  private View tvSeeMoreBxhClick;

  private View tvBxhClick;

  private View imgNextBxhClick;

  private View tvSeeMoreTopUserClick;

  private View imgSeeMoreUserClick;

  private View lnFriendClick;

  private View lnDuetClick;

  private View lnPlayOnlineClick;

  /**
   * Must run on the main thread. Utils.findRequiredView throws when an id is missing from source,
   * so every id used here must exist in the inflated layout; the string argument only names the
   * field or method in that error's message.
   */
  @UiThread
  public TrendHeaderFragment_ViewBinding(TrendHeaderFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // The same view is both the imgPlayOnline field and a click target, so it is looked up once,
    // cast to ImageView for the field, and kept in imgPlayOnlineClick for unbind.
    View view;
    target.imgPlayOnline = Utils.castView(view = Utils.findRequiredView(source, R.id.imgPlayOnline, "field 'imgPlayOnline' and method 'imgPlayOnline'"), R.id.imgPlayOnline, "field 'imgPlayOnline'", ImageView.class);
    imgPlayOnlineClick = view;
    // DebouncingOnClickListener ignores further clicks on any debouncing listener until the main
    // thread re-enables them, so a rapid double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgPlayOnline();
      }
    });
    // These views only become fields and get no listener, so unbind just nulls them.
    target.lvSuggestUser = Utils.findRequiredViewAsType(source, R.id.lvSuggestUser, "field 'lvSuggestUser'", RecyclerView.class);
    target.lvSuggestLiveRoom = Utils.findRequiredViewAsType(source, R.id.lvSuggestLiveRoom, "field 'lvSuggestLiveRoom'", RecyclerView.class);
    target.suggestUser = Utils.findRequiredViewAsType(source, R.id.suggestUser, "field 'suggestUser'", LinearLayout.class);
    target.suggestLiveRoom = Utils.findRequiredViewAsType(source, R.id.suggestLiveRoom, "field 'suggestLiveRoom'", LinearLayout.class);
    target.sliderLayout = Utils.findRequiredViewAsType(source, R.id.sliderLayout, "field 'sliderLayout'", Slider.class);
    // rlSeeMoreSuggestLiveRoom, tvSeeMore and imgNext all call the same handler, so a tap on any
    // of the three has the same effect.
    view = Utils.findRequiredView(source, R.id.rlSeeMoreSuggestLiveRoom, "method 'rlSeeMoreSuggestLiveRoom'");
    rlSeeMoreSuggestLiveRoomClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlSeeMoreSuggestLiveRoom();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSeeMore, "method 'rlSeeMoreSuggestLiveRoom'");
    tvSeeMoreClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlSeeMoreSuggestLiveRoom();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgNext, "method 'rlSeeMoreSuggestLiveRoom'");
    imgNextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlSeeMoreSuggestLiveRoom();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnRank, "method 'lnRank'");
    lnRankClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lnRank();
      }
    });
    // Six views, from rlBxh through imgSeeMoreUser, all route to tvSeeMoreBxh; a change to that
    // handler affects every one of them.
    view = Utils.findRequiredView(source, R.id.rlBxh, "method 'tvSeeMoreBxh'");
    rlBxhClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvSeeMoreBxh();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSeeMoreBxh, "method 'tvSeeMoreBxh'");
    tvSeeMoreBxhClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvSeeMoreBxh();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBxh, "method 'tvSeeMoreBxh'");
    tvBxhClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvSeeMoreBxh();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgNextBxh, "method 'tvSeeMoreBxh'");
    imgNextBxhClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvSeeMoreBxh();
      }
    });
    // The suggested users' header and its arrow open the rankings too.
    view = Utils.findRequiredView(source, R.id.tvSeeMoreTopUser, "method 'tvSeeMoreBxh'");
    tvSeeMoreTopUserClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvSeeMoreBxh();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgSeeMoreUser, "method 'tvSeeMoreBxh'");
    imgSeeMoreUserClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvSeeMoreBxh();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnFriend, "method 'lnFriend'");
    lnFriendClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lnFriend();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnDuet, "method 'lnDuet'");
    lnDuetClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lnDuet();
      }
    });
    // The lnPlayOnline container calls imgPlayOnline, the same handler as the image, so a tap on
    // the container or on the image behaves the same.
    view = Utils.findRequiredView(source, R.id.lnPlayOnline, "method 'imgPlayOnline'");
    lnPlayOnlineClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgPlayOnline();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TrendHeaderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment drops its references to views of the hierarchy being torn down.
    target.viewPager = null;
    target.imgPlayOnline = null;
    target.lvSuggestUser = null;
    target.lvSuggestLiveRoom = null;
    target.suggestUser = null;
    target.suggestLiveRoom = null;
    target.sliderLayout = null;

    // Each listener is removed before its view reference is dropped. The anonymous listeners
    // capture target, so leaving them attached would keep the fragment reachable from its views.
    imgPlayOnlineClick.setOnClickListener(null);
    imgPlayOnlineClick = null;
    rlSeeMoreSuggestLiveRoomClick.setOnClickListener(null);
    rlSeeMoreSuggestLiveRoomClick = null;
    tvSeeMoreClick.setOnClickListener(null);
    tvSeeMoreClick = null;
    imgNextClick.setOnClickListener(null);
    imgNextClick = null;
    lnRankClick.setOnClickListener(null);
    lnRankClick = null;
    rlBxhClick.setOnClickListener(null);
    rlBxhClick = null;
    tvSeeMoreBxhClick.setOnClickListener(null);
    tvSeeMoreBxhClick = null;
    tvBxhClick.setOnClickListener(null);
    tvBxhClick = null;
    imgNextBxhClick.setOnClickListener(null);
    imgNextBxhClick = null;
    tvSeeMoreTopUserClick.setOnClickListener(null);
    tvSeeMoreTopUserClick = null;
    imgSeeMoreUserClick.setOnClickListener(null);
    imgSeeMoreUserClick = null;
    lnFriendClick.setOnClickListener(null);
    lnFriendClick = null;
    lnDuetClick.setOnClickListener(null);
    lnDuetClick = null;
    lnPlayOnlineClick.setOnClickListener(null);
    lnPlayOnlineClick = null;
  }
}
