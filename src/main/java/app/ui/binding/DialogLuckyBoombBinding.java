/*
 * Binds the views of the layout LayoutIds.dialog_lucky_boomb to typed final fields. inflate
 * creates the layout and passes its root to bind. bind finds eleven child views by id, including
 * an SVGAImageView from the SVGA player library, and throws a NullPointerException naming the
 * first id it cannot find. Only a complete set of views reaches the private constructor, so every
 * public view field of an instance is non-null.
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

import com.opensource.svgaplayer.SVGAImageView;

import androidx.viewbinding.ViewBinding;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class DialogLuckyBoombBinding implements ViewBinding {
    /**
     * There is no public field for the root, so callers reach it through getRoot.
     */
    private final RelativeLayout rootView;

    public final ImageView avatarUser;

    public final TextView contentNoti1;

    public final TextView contentNoti2;

    public final ImageView frameAvatarPng;

    public final SVGAImageView frameAvatarSvga;

    public final ImageView icLuckyBoom;

    public final TextView idUser;

    public final TextView nameUser;

    public final RelativeLayout rlAvatarBoomb;

    public final LinearLayout rlIdUser;

    public final TextView yesButton;

    /**
     * Stores the views in bind's lookup order and checks none of them; bind has already rejected
     * any null.
     */
    private DialogLuckyBoombBinding(RelativeLayout rootView, ImageView avatarUser,
            TextView contentNoti1, TextView contentNoti2, ImageView frameAvatarPng,
            SVGAImageView frameAvatarSvga, ImageView icLuckyBoom, TextView idUser, TextView nameUser,
            RelativeLayout rlAvatarBoomb, LinearLayout rlIdUser, TextView yesButton) {
        this.rootView = rootView;
        this.avatarUser = avatarUser;
        this.contentNoti1 = contentNoti1;
        this.contentNoti2 = contentNoti2;
        this.frameAvatarPng = frameAvatarPng;
        this.frameAvatarSvga = frameAvatarSvga;
        this.icLuckyBoom = icLuckyBoom;
        this.idUser = idUser;
        this.nameUser = nameUser;
        this.rlAvatarBoomb = rlAvatarBoomb;
        this.rlIdUser = rlIdUser;
        this.yesButton = yesButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLuckyBoombBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no parent layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLuckyBoombBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout root; parent, when
        // given, only supplies layout params.
        View root = inflater.inflate(LayoutIds.dialog_lucky_boomb, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws a NullPointerException at this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLuckyBoombBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was not found.
        int id;
        // Every lookup sets id first, so breaking out leaves id naming the missing view; success
        // returns from inside the block.
        missingId: {
            id = ViewIds.avatarUser;
            ImageView avatarUser = rootView.findViewById(id);
            if (avatarUser == null) {
                break missingId;
            }

            id = ViewIds.contentNoti1;
            TextView contentNoti1 = rootView.findViewById(id);
            if (contentNoti1 == null) {
                break missingId;
            }

            id = ViewIds.contentNoti2;
            TextView contentNoti2 = rootView.findViewById(id);
            if (contentNoti2 == null) {
                break missingId;
            }

            id = ViewIds.frameAvatarPng;
            ImageView frameAvatarPng = rootView.findViewById(id);
            if (frameAvatarPng == null) {
                break missingId;
            }

            id = ViewIds.frameAvatarSvga;
            SVGAImageView frameAvatarSvga = rootView.findViewById(id);
            if (frameAvatarSvga == null) {
                break missingId;
            }

            id = ViewIds.icLuckyBoom;
            ImageView icLuckyBoom = rootView.findViewById(id);
            if (icLuckyBoom == null) {
                break missingId;
            }

            id = ViewIds.idUser;
            TextView idUser = rootView.findViewById(id);
            if (idUser == null) {
                break missingId;
            }

            id = ViewIds.nameUser;
            TextView nameUser = rootView.findViewById(id);
            if (nameUser == null) {
                break missingId;
            }

            id = ViewIds.rlAvatarBoomb;
            RelativeLayout rlAvatarBoomb = rootView.findViewById(id);
            if (rlAvatarBoomb == null) {
                break missingId;
            }

            id = ViewIds.rlIdUser;
            LinearLayout rlIdUser = rootView.findViewById(id);
            if (rlIdUser == null) {
                break missingId;
            }

            id = ViewIds.yesButton;
            TextView yesButton = rootView.findViewById(id);
            if (yesButton == null) {
                break missingId;
            }

            // The root is cast only now, after all eleven lookups; a root that is not a
            // RelativeLayout throws ClassCastException here rather than the missing-view error.
            return new DialogLuckyBoombBinding((RelativeLayout) rootView, avatarUser, contentNoti1,
                    contentNoti2, frameAvatarPng, frameAvatarSvga, icLuckyBoom, idUser, nameUser,
                    rlAvatarBoomb, rlIdUser, yesButton);
        }
        // Converts the id to its resource name for the message; if nameUser and yesButton are both
        // absent, only nameUser is named because its lookup runs first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
