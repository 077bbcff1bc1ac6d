/*
 * Wraps an item_user_tag view tree: bind looks up three child views by ID and treats the top-level
 * view itself as rlUserOnline. A missing child throws, and the inflate overloads build the tree
 * before handing it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class ItemUserTagBinding implements ViewBinding {
    public final ImageView avatar;
    public final TextView name;
    private final RelativeLayout rootView;
    public final RelativeLayout rlAvatar;
    /**
     * Refers to the same object as the private rootView field, since bind passes the top-level
     * view for both.
     */
    public final RelativeLayout rlUserOnline;

    private ItemUserTagBinding(RelativeLayout rootView, ImageView avatar, TextView name, RelativeLayout rlAvatar, RelativeLayout rlUserOnline) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.name = name;
        this.rlAvatar = rlAvatar;
        this.rlUserOnline = rlUserOnline;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ItemUserTagBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemUserTagBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates detached and attaches afterwards so the new root, not parent, reaches bind.
        View root = inflater.inflate(LayoutIds.item_user_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemUserTagBinding bind(View rootView) {
        // id is updated before each lookup so the exception names the first missing ID.
        int id = ViewIds.avatar;
        ImageView avatar = (ImageView) rootView.findViewById(id);
        if (avatar != null) {
            id = ViewIds.name;
            TextView name = (TextView) rootView.findViewById(id);
            if (name != null) {
                id = ViewIds.rlAvatar;
                RelativeLayout rlAvatar = (RelativeLayout) rootView.findViewById(id);
                if (rlAvatar != null) {
                    // the root view itself is the rlUserOnline layout
                    RelativeLayout rlUserOnline = (RelativeLayout) rootView;
                    // The top-level view is cast here, after the three lookups, so a root that is
                    // not a RelativeLayout throws ClassCastException.
                    return new ItemUserTagBinding((RelativeLayout) rootView, avatar, name, rlAvatar, rlUserOnline);
                }
            }
        }
        // Thrown when avatar, name or rlAvatar is absent, with id resolved to its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
