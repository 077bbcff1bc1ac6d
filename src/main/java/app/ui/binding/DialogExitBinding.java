/*
 * Gives typed access to the two image views and the container of an inflated exit dialog layout.
 * Either inflate overload ends in bind, which looks up each child by id, stops at the first one
 * missing and reports it by name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.res.LayoutIds;
import app.res.ViewIds;
import androidx.viewbinding.ViewBinding;

public final class DialogExitBinding implements ViewBinding {
    public final ImageView imgExit;
    public final ImageView imgSmall;
    public final RelativeLayout layoutExit;
    private final RelativeLayout rootView;

    /**
     * The constructor is private, so instances come only from bind after all three lookups
     * succeed.
     */
    private DialogExitBinding(RelativeLayout rootView, ImageView imgExit, ImageView imgSmall, RelativeLayout layoutExit) {
        this.rootView = rootView;
        this.imgExit = imgExit;
        this.imgSmall = imgSmall;
        this.layoutExit = layoutExit;
    }

    @Override // f.i0.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static DialogExitBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated without attaching, so the layout root is returned. A true
     * attachToParent with a null parent throws at addView.
     */
    public static DialogExitBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.dialog_exit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a RelativeLayout. id tracks the latest lookup, so if imgExit exists but
     * imgSmall does not, the thrown message names imgSmall.
     */
    public static DialogExitBinding bind(View rootView) {
        int id = ViewIds.imgExit;
        ImageView imgExit = (ImageView) rootView.findViewById(id);
        if (imgExit != null) {
            id = ViewIds.imgSmall;
            ImageView imgSmall = (ImageView) rootView.findViewById(id);
            if (imgSmall != null) {
                id = ViewIds.layoutExit;
                RelativeLayout layoutExit = (RelativeLayout) rootView.findViewById(id);
                if (layoutExit != null) {
                    return new DialogExitBinding((RelativeLayout) rootView, imgExit, imgSmall, layoutExit);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
