/*
 * Connects a SearchSongFragment to its layout by finding the lvSearchSong ListView in the given
 * root view and storing it in the fragment's field, and later clears that reference again.
 */
package zalroria.zalrirex.app.view.search.song;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yokara.v2.R;

public class SearchSongFragment_ViewBinding implements Unbinder {
  private SearchSongFragment target;

  @UiThread
  public SearchSongFragment_ViewBinding(SearchSongFragment target, View source) {
    this.target = target;

    target.lvSearchSong = Utils.findRequiredViewAsType(source, R.id.lvSearchSong, "field 'lvSearchSong'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchSongFragment target = this.target;
    // A second unbind throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvSearchSong = null;
  }
}
