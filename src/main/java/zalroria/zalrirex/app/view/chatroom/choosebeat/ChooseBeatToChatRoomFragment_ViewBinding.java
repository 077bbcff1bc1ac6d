/*
 * Attaches the fragment's views with Butter Knife: the constructor finds each view by id in the
 * source layout, casts it, stores it on a fragment field and wires click handlers, and unbind
 * reverses all of it. The search icon and the search row both call lnSearch(), and the back row
 * and back button both call btnBack(). Bindings must be created on the UI thread and cleared
 * exactly once.
 */
package zalroria.zalrirex.app.view.chatroom.choosebeat;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.yokara.v2.R;

public class ChooseBeatToChatRoomFragment_ViewBinding implements Unbinder {
  private ChooseBeatToChatRoomFragment target;

  /**
   * The clickable views are kept here so unbind can detach their listeners, including the two that
   * have no field on the fragment.
   */
  private View imgSearchView;

  private View lnSearchView;

  private View lnBackView;

  private View btnBackView;

  @UiThread
  public ChooseBeatToChatRoomFragment_ViewBinding(final ChooseBeatToChatRoomFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the layout or the view has a different
    // type; the quoted text names the field in that error.
    target.tabChooseBeat = Utils.findRequiredViewAsType(source, R.id.tabChooseBeat, "field 'tabChooseBeat'", TabLayout.class);
    target.lvTop = Utils.findRequiredViewAsType(source, R.id.lvTop, "field 'lvTop'", RecyclerView.class);
    target.lvFavorite = Utils.findRequiredViewAsType(source, R.id.lvFavorite, "field 'lvFavorite'", RecyclerView.class);
    target.lvAsk4Duet = Utils.findRequiredViewAsType(source, R.id.lvAsk4Duet, "field 'lvAsk4Duet'", RecyclerView.class);
    target.lvSearch = Utils.findRequiredViewAsType(source, R.id.lvSearch, "field 'lvSearch'", RecyclerView.class);
    // imgSearch serves as both a field and a click source, so it is found once, then cast for the
    // field and given the listener.
    view = Utils.findRequiredView(source, R.id.imgSearch, "field 'imgSearch' and method 'lnSearch'");
    target.imgSearch = Utils.castView(view, R.id.imgSearch, "field 'imgSearch'", ImageView.class);
    imgSearchView = view;
    // The debouncing listener suppresses a second click that follows too quickly, so a double tap
    // runs lnSearch() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lnSearch();
      }
    });
    target.searchFavorite = Utils.findRequiredViewAsType(source, R.id.searchFavorite, "field 'searchFavorite'", RelativeLayout.class);
    target.filterSong = Utils.findRequiredViewAsType(source, R.id.filterSong, "field 'filterSong'", AutoCompleteTextView.class);
    // The search row has no fragment field; it is looked up only to receive the listener.
    view = Utils.findRequiredView(source, R.id.lnSearch, "method 'lnSearch'");
    lnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lnSearch();
      }
    });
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
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseBeatToChatRoomFragment target = this.target;
    // A second unbind fails here, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabChooseBeat = null;
    target.lvTop = null;
    target.lvFavorite = null;
    target.lvAsk4Duet = null;
    target.lvSearch = null;
    target.imgSearch = null;
    target.searchFavorite = null;
    target.filterSong = null;

    // Listeners are removed because each anonymous listener holds the fragment, and the views
    // would otherwise keep it reachable.
    imgSearchView.setOnClickListener(null);
    imgSearchView = null;
    lnSearchView.setOnClickListener(null);
    lnSearchView = null;
    lnBackView.setOnClickListener(null);
    lnBackView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
