/*
 * Connects a ChooseBeatToPKRoomFragment to its layout with Butter Knife. The constructor looks up
 * a tab bar, four lists, a search icon, a search container and a filter text field by resource ID
 * and stores them in the fragment's fields. It also attaches debounced click listeners: two search
 * views call lnSearch and two back views call btnBack. The views that carry listeners are kept in
 * private fields so unbind can detach them, and unbind may run only once.
 */
package zalroria.zalrirex.app.view.pkroom.choosebeat;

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

public class ChooseBeatToPKRoomFragment_ViewBinding implements Unbinder {
  private ChooseBeatToPKRoomFragment target;

  private View imgSearchView;

  private View lnSearchView;

  private View lnBackView;

  private View btnBackView;

  @UiThread
  public ChooseBeatToPKRoomFragment_ViewBinding(final ChooseBeatToPKRoomFragment target,
      View source) {
    this.target = target;

    // This shared local holds each view that needs a listener just long enough to cast it, save it
    // and attach its listener.
    View view;
    target.tabChooseBeat = Utils.findRequiredViewAsType(source, R.id.tabChooseBeat, "field 'tabChooseBeat'", TabLayout.class);
    target.lvTop = Utils.findRequiredViewAsType(source, R.id.lvTop, "field 'lvTop'", RecyclerView.class);
    target.lvFavorite = Utils.findRequiredViewAsType(source, R.id.lvFavorite, "field 'lvFavorite'", RecyclerView.class);
    target.lvAsk4Duet = Utils.findRequiredViewAsType(source, R.id.lvAsk4Duet, "field 'lvAsk4Duet'", RecyclerView.class);
    target.lvSearch = Utils.findRequiredViewAsType(source, R.id.lvSearch, "field 'lvSearch'", RecyclerView.class);
    // findRequiredView throws if the ID is missing from source, and the description string is used
    // only in that error message.
    view = Utils.findRequiredView(source, R.id.imgSearch, "field 'imgSearch' and method 'lnSearch'");
    target.imgSearch = Utils.castView(view, R.id.imgSearch, "field 'imgSearch'", ImageView.class);
    imgSearchView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself on
    // the main thread, so fast taps reach lnSearch once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lnSearch();
      }
    });
    target.searchFavorite = Utils.findRequiredViewAsType(source, R.id.searchFavorite, "field 'searchFavorite'", RelativeLayout.class);
    target.filterSong = Utils.findRequiredViewAsType(source, R.id.filterSong, "field 'filterSong'", AutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.lnSearch, "method 'lnSearch'");
    lnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lnSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnBack, "method 'btnBack'");
    lnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'btnBack'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseBeatToPKRoomFragment target = this.target;
    // A second call throws, because target is set to null first to mark the binding as released.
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

    // Removing the listeners frees the anonymous classes that hold the fragment, so a view kept
    // elsewhere cannot keep the fragment alive.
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
