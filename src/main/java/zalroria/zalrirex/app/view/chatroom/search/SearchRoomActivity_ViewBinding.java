/*
 * Binds the activity's views and click handlers. The constructor looks up listView and filterSong
 * by id under the source view, failing when a view is missing or has the wrong type, and wires
 * both back controls to btnBack. unbind undoes this by clearing the target's fields and the
 * listeners; target is nulled on the first call, so a second call throws.
 */
package zalroria.zalrirex.app.view.chatroom.search;

import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yokara.v2.R;

public class SearchRoomActivity_ViewBinding implements Unbinder {
    private SearchRoomActivity target;

    private View lnBackSearchView;
    private View btnBackSearchView;

    @UiThread
    public SearchRoomActivity_ViewBinding(SearchRoomActivity target) {
        // The one-argument form searches from the window's decor view, so the layout must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchRoomActivity_ViewBinding(SearchRoomActivity target, View source) {
        this.target = target;

        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
        target.filterSong = Utils.findRequiredViewAsType(source, R.id.filterSong, "field 'filterSong'", AutoCompleteTextView.class);
        View view;
        // The row and the button both call btnBack, so tapping either one closes the screen; the
        // debouncing listener filters rapid repeated clicks.
        view = Utils.findRequiredView(source, R.id.lnBackSearch, "method 'btnBack'");
        lnBackSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnBackSearch, "method 'btnBack'");
        btnBackSearchView = view;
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
        SearchRoomActivity target = this.target;
        // target is cleared just below, so this guard makes a second unbind fail instead of
        // touching released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
        target.filterSong = null;

        lnBackSearchView.setOnClickListener(null);
        lnBackSearchView = null;
        btnBackSearchView.setOnClickListener(null);
        btnBackSearchView = null;
    }
}
