/*
 * Holds the progress bar and the container of a single load-more row layout. Both inflate calls
 * end in bind, which requires both children and a LinearLayout root and throws with the name of
 * the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import app.res.LayoutIds;
import app.res.ViewIds;
import androidx.viewbinding.ViewBinding;

public final class LoadmoreRowBinding implements ViewBinding {
    public final ProgressBar gifLoadmore;
    private final LinearLayout rootView;
    public final RelativeLayout rlLoadmore;

    private LoadmoreRowBinding(LinearLayout rootView, ProgressBar gifLoadmore, RelativeLayout rlLoadmore) {
        this.rootView = rootView;
        this.gifLoadmore = gifLoadmore;
        this.rlLoadmore = rlLoadmore;
    }

    @Override // f.i0.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static LoadmoreRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The row is attached by hand after inflating with attachToRoot false, so a true flag with a
     * null parent throws at addView.
     */
    public static LoadmoreRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.loadmore_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * gifLoadmore is looked up first, then rlLoadmore. If only rlLoadmore is absent, id holds its
     * value and the message names it.
     */
    public static LoadmoreRowBinding bind(View rootView) {
        int id = ViewIds.gifLoadmore;
        ProgressBar gifLoadmore = (ProgressBar) rootView.findViewById(id);
        if (gifLoadmore != null) {
            id = ViewIds.rlLoadmore;
            RelativeLayout rlLoadmore = (RelativeLayout) rootView.findViewById(id);
            if (rlLoadmore != null) {
                return new LoadmoreRowBinding((LinearLayout) rootView, gifLoadmore, rlLoadmore);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
