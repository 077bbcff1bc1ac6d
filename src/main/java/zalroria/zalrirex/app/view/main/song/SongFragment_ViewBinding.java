/*
 * ButterKnife binding for SongFragment. The constructor finds each required view in source,
 * assigns the fragment's fields, and attaches debounced click listeners that call the fragment's
 * annotated methods. Several views share a handler: yokaraTV and rlYokaraTV call yokaraTV(),
 * searchSong, tvKeyWord and icon_search call searchSong(), and imgPlayOnline and lnPlayOnline call
 * lnPlayOnline(). unbind reverses all of this and may run only once per binding.
 */
package zalroria.zalrirex.app.view.main.song;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.yokara.v2.R;

public class SongFragment_ViewBinding implements Unbinder {
  private SongFragment target;

  /**
   * Private view references kept only so unbind can detach each click listener, including views
   * the fragment has no field for.
   */
  private View yokaraTVView;

  private View imgPlayOnlineView;

  private View searchSongView;

  private View rlYokaraTVView;

  private View tvKeyWordView;

  private View iconSearchView;

  private View lnPlayOnlineView;

  @UiThread
  public SongFragment_ViewBinding(SongFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from source or the view has the wrong
    // type. The quoted description is used in that error.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.filterSong = Utils.findRequiredViewAsType(source, R.id.filterSong, "field 'filterSong'", EditText.class);
    // A single view variable is reused for each lookup: the view is found first, then cast to the
    // field type, and its handler is attached last.
    View view;
    view = Utils.findRequiredView(source, R.id.yokaraTV, "field 'yokaraTV' and method 'yokaraTV'");
    target.yokaraTV = Utils.castView(view, R.id.yokaraTV, "field 'yokaraTV'", ImageView.class);
    yokaraTVView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not call the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yokaraTV();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgPlayOnline, "field 'imgPlayOnline' and method 'lnPlayOnline'");
    target.imgPlayOnline = Utils.castView(view, R.id.imgPlayOnline, "field 'imgPlayOnline'", ImageView.class);
    imgPlayOnlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lnPlayOnline();
      }
    });
    view = Utils.findRequiredView(source, R.id.searchSong, "field 'searchSong' and method 'searchSong'");
    target.searchSong = Utils.castView(view, R.id.searchSong, "field 'searchSong'", RelativeLayout.class);
    searchSongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchSong();
      }
    });
    // searchFavorite has no click method, so it is bound only as a field.
    target.searchFavorite = Utils.findRequiredViewAsType(source, R.id.searchFavorite, "field 'searchFavorite'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rlYokaraTV, "field 'rlYokaraTV' and method 'yokaraTV'");
    target.rlYokaraTV = Utils.castView(view, R.id.rlYokaraTV, "field 'rlYokaraTV'", RelativeLayout.class);
    rlYokaraTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yokaraTV();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvKeyWord, "field 'tvKeyWord' and method 'searchSong'");
    target.tvKeyWord = Utils.castView(view, R.id.tvKeyWord, "field 'tvKeyWord'", TextView.class);
    tvKeyWordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchSong();
      }
    });
    // icon_search has only a handler and no field, so nothing is assigned on the target.
    view = Utils.findRequiredView(source, R.id.icon_search, "method 'searchSong'");
    iconSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchSong();
      }
    });
    // lnPlayOnline shares the lnPlayOnline handler with imgPlayOnline.
    view = Utils.findRequiredView(source, R.id.lnPlayOnline, "method 'lnPlayOnline'");
    lnPlayOnlineView = view;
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
    SongFragment target = this.target;
    // target is set to null before the fields are cleared, so a second unbind call hits this check
    // and throws instead of clearing them twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, any fragment code that still reads these fields gets a NullPointerException.
    target.tabLayout = null;
    target.viewPager = null;
    target.filterSong = null;
    target.yokaraTV = null;
    target.imgPlayOnline = null;
    target.searchSong = null;
    target.searchFavorite = null;
    target.rlYokaraTV = null;
    target.tvKeyWord = null;

    // The listeners are removed first so the views no longer hold the fragment through the
    // anonymous listeners. The references are then set to null.
    yokaraTVView.setOnClickListener(null);
    yokaraTVView = null;
    imgPlayOnlineView.setOnClickListener(null);
    imgPlayOnlineView = null;
    searchSongView.setOnClickListener(null);
    searchSongView = null;
    rlYokaraTVView.setOnClickListener(null);
    rlYokaraTVView = null;
    tvKeyWordView.setOnClickListener(null);
    tvKeyWordView = null;
    iconSearchView.setOnClickListener(null);
    iconSearchView = null;
    lnPlayOnlineView.setOnClickListener(null);
    lnPlayOnlineView = null;
  }
}
