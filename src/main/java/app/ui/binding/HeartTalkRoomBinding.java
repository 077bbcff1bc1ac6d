/*
 * Binds the views of the layout LayoutIds.view_heart_talk_room, whose views are inflated straight
 * into an existing parent. inflate adds the layout's views to the parent and then binds against
 * the parent itself, so getRoot returns that parent rather than a view owned by this layout. bind
 * finds fifteen views by id: six ImageViews, six LottieAnimationViews and three RelativeLayouts.
 * It throws a NullPointerException naming the first id it cannot find, so an instance only exists
 * with all fifteen present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class HeartTalkRoomBinding implements ViewBinding {
    /**
     * Typed as View rather than a layout class because it is whatever view bind was given; after
     * inflate it is the parent that was passed in.
     */
    private final View rootView;

    public final ImageView imvHeart1;

    public final ImageView imvHeart2;

    public final ImageView imvHeart3;

    public final ImageView imvHeart4;

    public final ImageView imvHeart5;

    public final ImageView imvHeart6;

    public final RelativeLayout lnHeart1;

    public final RelativeLayout lnHeart2;

    public final LottieAnimationView lottieHeart1;

    public final LottieAnimationView lottieHeart2;

    public final LottieAnimationView lottieHeart3;

    public final LottieAnimationView lottieHeart4;

    public final LottieAnimationView lottieHeart5;

    public final LottieAnimationView lottieHeart6;

    public final RelativeLayout rlHeart;

    /**
     * Fields are assigned in bind's lookup order without checks; bind has already rejected any
     * null.
     */
    private HeartTalkRoomBinding(View rootView, ImageView imvHeart1, ImageView imvHeart2,
            ImageView imvHeart3, ImageView imvHeart4, ImageView imvHeart5, ImageView imvHeart6,
            RelativeLayout lnHeart1, RelativeLayout lnHeart2, LottieAnimationView lottieHeart1,
            LottieAnimationView lottieHeart2, LottieAnimationView lottieHeart3,
            LottieAnimationView lottieHeart4, LottieAnimationView lottieHeart5,
            LottieAnimationView lottieHeart6, RelativeLayout rlHeart) {
        this.rootView = rootView;
        this.imvHeart1 = imvHeart1;
        this.imvHeart2 = imvHeart2;
        this.imvHeart3 = imvHeart3;
        this.imvHeart4 = imvHeart4;
        this.imvHeart5 = imvHeart5;
        this.imvHeart6 = imvHeart6;
        this.lnHeart1 = lnHeart1;
        this.lnHeart2 = lnHeart2;
        this.lottieHeart1 = lottieHeart1;
        this.lottieHeart2 = lottieHeart2;
        this.lottieHeart3 = lottieHeart3;
        this.lottieHeart4 = lottieHeart4;
        this.lottieHeart5 = lottieHeart5;
        this.lottieHeart6 = lottieHeart6;
        this.rlHeart = rlHeart;
    }

    @Override
    @NonNull
    public View getRoot() {
        // After inflate this is the caller's parent, so it also contains any other children that
        // parent held.
        return rootView;
    }

    /**
     * There is no form without a parent: the views must go into a parent because bind runs on it.
     */
    @NonNull
    public static HeartTalkRoomBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Fails at once with a NullPointerException whose message is "parent", before anything is
        // inflated.
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches the inflated views to parent and returns parent; that
        // return value is not needed because bind is called on parent directly.
        inflater.inflate(LayoutIds.view_heart_talk_room, parent);
        // The search covers every view under parent, not only the ones just added, so parent must
        // hold no other views with these ids for the right ones to be bound.
        return bind(parent);
    }

    /**
     * Accepts any view with no cast, so it also works on a container holding this layout, which is
     * how inflate calls it.
     */
    @NonNull
    public static HeartTalkRoomBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was not found.
        int id;
        // id is set before each lookup, so a break leaves it naming the missing view; the success
        // path returns from inside the block.
        missingId: {
            id = ViewIds.imvHeart1;
            ImageView imvHeart1 = rootView.findViewById(id);
            if (imvHeart1 == null) {
                break missingId;
            }

            id = ViewIds.imvHeart2;
            ImageView imvHeart2 = rootView.findViewById(id);
            if (imvHeart2 == null) {
                break missingId;
            }

            id = ViewIds.imvHeart3;
            ImageView imvHeart3 = rootView.findViewById(id);
            if (imvHeart3 == null) {
                break missingId;
            }

            id = ViewIds.imvHeart4;
            ImageView imvHeart4 = rootView.findViewById(id);
            if (imvHeart4 == null) {
                break missingId;
            }

            id = ViewIds.imvHeart5;
            ImageView imvHeart5 = rootView.findViewById(id);
            if (imvHeart5 == null) {
                break missingId;
            }

            id = ViewIds.imvHeart6;
            ImageView imvHeart6 = rootView.findViewById(id);
            if (imvHeart6 == null) {
                break missingId;
            }

            id = ViewIds.lnHeart1;
            RelativeLayout lnHeart1 = rootView.findViewById(id);
            if (lnHeart1 == null) {
                break missingId;
            }

            id = ViewIds.lnHeart2;
            RelativeLayout lnHeart2 = rootView.findViewById(id);
            if (lnHeart2 == null) {
                break missingId;
            }

            id = ViewIds.lottieHeart1;
            LottieAnimationView lottieHeart1 = rootView.findViewById(id);
            if (lottieHeart1 == null) {
                break missingId;
            }

            id = ViewIds.lottieHeart2;
            LottieAnimationView lottieHeart2 = rootView.findViewById(id);
            if (lottieHeart2 == null) {
                break missingId;
            }

            id = ViewIds.lottieHeart3;
            LottieAnimationView lottieHeart3 = rootView.findViewById(id);
            if (lottieHeart3 == null) {
                break missingId;
            }

            id = ViewIds.lottieHeart4;
            LottieAnimationView lottieHeart4 = rootView.findViewById(id);
            if (lottieHeart4 == null) {
                break missingId;
            }

            id = ViewIds.lottieHeart5;
            LottieAnimationView lottieHeart5 = rootView.findViewById(id);
            if (lottieHeart5 == null) {
                break missingId;
            }

            id = ViewIds.lottieHeart6;
            LottieAnimationView lottieHeart6 = rootView.findViewById(id);
            if (lottieHeart6 == null) {
                break missingId;
            }

            id = ViewIds.rlHeart;
            RelativeLayout rlHeart = rootView.findViewById(id);
            if (rlHeart == null) {
                break missingId;
            }

            // Passes the given root unchanged, so no ClassCastException can occur for any root
            // type.
            return new HeartTalkRoomBinding(rootView, imvHeart1, imvHeart2, imvHeart3, imvHeart4,
                    imvHeart5, imvHeart6, lnHeart1, lnHeart2, lottieHeart1, lottieHeart2,
                    lottieHeart3, lottieHeart4, lottieHeart5, lottieHeart6, rlHeart);
        }
        // Only the first missing id is reported; if imvHeart3 and rlHeart are both absent, the
        // message names imvHeart3 because its lookup comes earlier.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
