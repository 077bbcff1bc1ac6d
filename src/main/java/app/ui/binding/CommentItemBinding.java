/*
 * Gives typed, direct references to the views of the comment-item layout so callers skip repeated
 * lookups. Both inflate methods build LayoutIds.item_comment and pass the root to bind. bind finds
 * each required child by its ViewIds entry and calls the private constructor only when all were
 * found; otherwise it throws, so no partly filled binding is returned. All references, the root
 * included, are final and fixed at construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class CommentItemBinding implements ViewBinding {
    /**
     * Typed RelativeLayout because bind casts the root to that class; getRoot returns this
     * narrower type, which still fits the ViewBinding method that returns View.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final ImageView icVip;

    @NonNull
    public final ImageView iconComment;

    @NonNull
    public final LinearLayout lnAvatar;

    @NonNull
    public final LinearLayout lnLevelUser;

    @NonNull
    public final LinearLayout lnLevelUser1;

    @NonNull
    public final LinearLayout lnTypeUser;

    @NonNull
    public final TextView nameUser;

    @NonNull
    public final TextView nameUser1;

    /**
     * A LinearLayout despite the rl prefix; the field type decides what the layout must hold under
     * this ID, and a view of another class fails inside bind with a ClassCastException.
     */
    @NonNull
    public final LinearLayout rlComment;

    @NonNull
    public final TextView tvLevelUser;

    @NonNull
    public final TextView tvLevelUser1;

    @NonNull
    public final TextView tvTypeUser;

    @NonNull
    public final LinearLayout typeUser;

    private CommentItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView avatar,
            @NonNull ImageView icVip, @NonNull ImageView iconComment,
            @NonNull LinearLayout lnAvatar, @NonNull LinearLayout lnLevelUser,
            @NonNull LinearLayout lnLevelUser1, @NonNull LinearLayout lnTypeUser,
            @NonNull TextView nameUser, @NonNull TextView nameUser1,
            @NonNull LinearLayout rlComment, @NonNull TextView tvLevelUser,
            @NonNull TextView tvLevelUser1, @NonNull TextView tvTypeUser,
            @NonNull LinearLayout typeUser) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.icVip = icVip;
        this.iconComment = iconComment;
        this.lnAvatar = lnAvatar;
        this.lnLevelUser = lnLevelUser;
        this.lnLevelUser1 = lnLevelUser1;
        this.lnTypeUser = lnTypeUser;
        this.nameUser = nameUser;
        this.nameUser1 = nameUser1;
        this.rlComment = rlComment;
        this.tvLevelUser = tvLevelUser;
        this.tvLevelUser1 = tvLevelUser1;
        this.tvTypeUser = tvTypeUser;
        this.typeUser = typeUser;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommentItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommentItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the layout's own root rather
        // than parent; a non-null parent only supplies layout parameters, and attaching is done by
        // hand below.
        View root = inflater.inflate(LayoutIds.item_comment, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommentItemBinding bind(@NonNull View rootView) {
        // Every step writes its ViewIds value here before searching, so after a break it still
        // holds the ID that was not found.
        int id;
        // The labeled block acts as an early exit: the first null result breaks past the return to
        // the throw, so any later missing views go unreported.
        missingId: {
            id = ViewIds.avatar;
            // findViewById searches rootView and its descendants; the generic result is cast to
            // the local's declared type at this assignment.
            ImageView avatar = rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }

            id = ViewIds.icVip;
            ImageView icVip = rootView.findViewById(id);
            if (icVip == null) {
                break missingId;
            }

            id = ViewIds.iconComment;
            ImageView iconComment = rootView.findViewById(id);
            if (iconComment == null) {
                break missingId;
            }

            id = ViewIds.lnAvatar;
            LinearLayout lnAvatar = rootView.findViewById(id);
            if (lnAvatar == null) {
                break missingId;
            }

            id = ViewIds.lnLevelUser;
            LinearLayout lnLevelUser = rootView.findViewById(id);
            if (lnLevelUser == null) {
                break missingId;
            }

            id = ViewIds.lnLevelUser1;
            LinearLayout lnLevelUser1 = rootView.findViewById(id);
            if (lnLevelUser1 == null) {
                break missingId;
            }

            id = ViewIds.lnTypeUser;
            LinearLayout lnTypeUser = rootView.findViewById(id);
            if (lnTypeUser == null) {
                break missingId;
            }

            id = ViewIds.nameUser;
            TextView nameUser = rootView.findViewById(id);
            if (nameUser == null) {
                break missingId;
            }

            id = ViewIds.nameUser1;
            TextView nameUser1 = rootView.findViewById(id);
            if (nameUser1 == null) {
                break missingId;
            }

            id = ViewIds.rlComment;
            LinearLayout rlComment = rootView.findViewById(id);
            if (rlComment == null) {
                break missingId;
            }

            id = ViewIds.tvLevelUser;
            TextView tvLevelUser = rootView.findViewById(id);
            if (tvLevelUser == null) {
                break missingId;
            }

            id = ViewIds.tvLevelUser1;
            TextView tvLevelUser1 = rootView.findViewById(id);
            if (tvLevelUser1 == null) {
                break missingId;
            }

            id = ViewIds.tvTypeUser;
            TextView tvTypeUser = rootView.findViewById(id);
            if (tvTypeUser == null) {
                break missingId;
            }

            id = ViewIds.typeUser;
            LinearLayout typeUser = rootView.findViewById(id);
            if (typeUser == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the cast needs the layout root to be a
            // RelativeLayout.
            return new CommentItemBinding((RelativeLayout) rootView, avatar, icVip, iconComment,
                    lnAvatar, lnLevelUser, lnLevelUser1, lnTypeUser, nameUser, nameUser1, rlComment,
                    tvLevelUser, tvLevelUser1, tvTypeUser, typeUser);
        }
        // Example: if only icVip is absent, avatar passes and id is left at ViewIds.icVip.
        // getResourceName then gives that ID's package:type/entry name, which is appended after
        // Missing required view with ID: in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
