/*
 * Gives typed access to the views of the layout LayoutIds.dialog_gift_room. inflate creates the
 * layout and hands its root to bind. bind looks up twenty-two child views by id in a fixed order
 * and stops at the first one that is absent, throwing a NullPointerException that names that id's
 * resource. When every view is found, the root (cast to RelativeLayout) and the children go into
 * final fields through the private constructor, so an instance only exists with every view
 * present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

import app.res.LayoutIds;
import app.res.ViewIds;

/**
 * Instances are made only by bind, and each field is set once and never changed afterwards.
 */
public final class DialogGiftRoomBinding implements ViewBinding {
    /**
     * Returned by getRoot; it holds the same object as the public rootView field, because bind
     * passes the one root view for both.
     */
    private final RelativeLayout rootLayout;

    public final RelativeLayout contentGif;

    public final RelativeLayout emptyView;

    public final RelativeLayout footerGift;

    public final ImageView imgCombo;

    public final ImageView imgErrorIcon;

    public final ImageView imgMainImageCombo;

    public final ImageView imgVip;

    public final TabLayout indicatorView;

    public final LinearLayout lnHide;

    public final ProgressBar processLoadGift;

    public final ProgressBar processSendGift;

    public final ProgressBar progressBarCombo;

    public final RelativeLayout rlCombo;

    public final RelativeLayout rlHeader;

    public final RelativeLayout rlSendGift;

    public final LinearLayout rlXu;

    /**
     * Same reference as rootLayout, exposed as a field in addition to getRoot.
     */
    public final RelativeLayout rootView;

    public final TextView sendGift;

    public final TextView tvCombo;

    public final TextView tvErrorText1;

    public final TextView tvErrorText2;

    public final TextView valueXu;

    public final ViewPager2 viewPager;

    /**
     * Takes the views in the order bind finds them, with the root first; no argument is checked
     * here, so the non-null guarantee comes from bind alone.
     */
    private DialogGiftRoomBinding(RelativeLayout rootLayout, RelativeLayout contentGif, RelativeLayout emptyView, RelativeLayout footerGift, ImageView imgCombo, ImageView imgErrorIcon, ImageView imgMainImageCombo, ImageView imgVip, TabLayout indicatorView, LinearLayout lnHide, ProgressBar processLoadGift, ProgressBar processSendGift, ProgressBar progressBarCombo, RelativeLayout rlCombo, RelativeLayout rlHeader, RelativeLayout rlSendGift, LinearLayout rlXu, RelativeLayout rootView, TextView sendGift, TextView tvCombo, TextView tvErrorText1, TextView tvErrorText2, TextView valueXu, ViewPager2 viewPager) {
        this.rootLayout = rootLayout;
        this.contentGif = contentGif;
        this.emptyView = emptyView;
        this.footerGift = footerGift;
        this.imgCombo = imgCombo;
        this.imgErrorIcon = imgErrorIcon;
        this.imgMainImageCombo = imgMainImageCombo;
        this.imgVip = imgVip;
        this.indicatorView = indicatorView;
        this.lnHide = lnHide;
        this.processLoadGift = processLoadGift;
        this.processSendGift = processSendGift;
        this.progressBarCombo = progressBarCombo;
        this.rlCombo = rlCombo;
        this.rlHeader = rlHeader;
        this.rlSendGift = rlSendGift;
        this.rlXu = rlXu;
        this.rootView = rootView;
        this.sendGift = sendGift;
        this.tvCombo = tvCombo;
        this.tvErrorText1 = tvErrorText1;
        this.tvErrorText2 = tvErrorText2;
        this.valueXu = valueXu;
        this.viewPager = viewPager;
    }

    /**
     * Narrows the ViewBinding return type to RelativeLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    /**
     * Shortcut with no parent: the root is inflated without parent layout params and is not
     * attached anywhere.
     */
    @NonNull
    public static DialogGiftRoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGiftRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attachToParent is true, so inflate returns the layout
        // root itself rather than parent, and parent only supplies layout params; attaching is
        // done by hand below.
        View root = inflater.inflate(LayoutIds.dialog_gift_room, parent, false);
        if (attachToParent) {
            // Runs only when attaching was asked for; a null parent with attachToParent true
            // throws a NullPointerException here.
            parent.addView(root);
        }
        // bind searches only the just-inflated root, so views already in parent are never looked
        // up.
        return bind(root);
    }

    /**
     * Works on any already inflated view of this layout, as long as it is a RelativeLayout holding
     * every id below.
     */
    @NonNull
    public static DialogGiftRoomBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was not found.
        int id;
        // Each lookup stores its id before searching, so a break leaves id naming exactly the
        // missing view; the code after the block is reached only through a break, since the
        // success path returns.
        missingId: {
            id = ViewIds.contentGif;
            RelativeLayout contentGif = rootView.findViewById(id);
            if (contentGif == null) {
                break missingId;
            }

            id = ViewIds.emptyView;
            RelativeLayout emptyView = rootView.findViewById(id);
            if (emptyView == null) {
                break missingId;
            }

            id = ViewIds.footerGift;
            RelativeLayout footerGift = rootView.findViewById(id);
            if (footerGift == null) {
                break missingId;
            }

            id = ViewIds.imgCombo;
            ImageView imgCombo = rootView.findViewById(id);
            if (imgCombo == null) {
                break missingId;
            }

            id = ViewIds.imgErrorIcon;
            ImageView imgErrorIcon = rootView.findViewById(id);
            if (imgErrorIcon == null) {
                break missingId;
            }

            id = ViewIds.imgMainImageCombo;
            ImageView imgMainImageCombo = rootView.findViewById(id);
            if (imgMainImageCombo == null) {
                break missingId;
            }

            id = ViewIds.imgVip;
            ImageView imgVip = rootView.findViewById(id);
            if (imgVip == null) {
                break missingId;
            }

            id = ViewIds.indicatorView;
            TabLayout indicatorView = rootView.findViewById(id);
            if (indicatorView == null) {
                break missingId;
            }

            id = ViewIds.lnHide;
            LinearLayout lnHide = rootView.findViewById(id);
            if (lnHide == null) {
                break missingId;
            }

            id = ViewIds.processLoadGift;
            ProgressBar processLoadGift = rootView.findViewById(id);
            if (processLoadGift == null) {
                break missingId;
            }

            id = ViewIds.processSendGift;
            ProgressBar processSendGift = rootView.findViewById(id);
            if (processSendGift == null) {
                break missingId;
            }

            id = ViewIds.progressBarCombo;
            ProgressBar progressBarCombo = rootView.findViewById(id);
            if (progressBarCombo == null) {
                break missingId;
            }

            id = ViewIds.rlCombo;
            RelativeLayout rlCombo = rootView.findViewById(id);
            if (rlCombo == null) {
                break missingId;
            }

            id = ViewIds.rlHeader;
            RelativeLayout rlHeader = rootView.findViewById(id);
            if (rlHeader == null) {
                break missingId;
            }

            id = ViewIds.rlSendGift;
            RelativeLayout rlSendGift = rootView.findViewById(id);
            if (rlSendGift == null) {
                break missingId;
            }

            id = ViewIds.rlXu;
            LinearLayout rlXu = rootView.findViewById(id);
            if (rlXu == null) {
                break missingId;
            }

            // Casts the bound root itself; a root that is not a RelativeLayout throws
            // ClassCastException here, after the first sixteen lookups have succeeded and before
            // the last six run.
            RelativeLayout rootView0 = (RelativeLayout) rootView;

            id = ViewIds.sendGift;
            TextView sendGift = rootView.findViewById(id);
            if (sendGift == null) {
                break missingId;
            }

            id = ViewIds.tvCombo;
            TextView tvCombo = rootView.findViewById(id);
            if (tvCombo == null) {
                break missingId;
            }

            id = ViewIds.tvErrorText1;
            TextView tvErrorText1 = rootView.findViewById(id);
            if (tvErrorText1 == null) {
                break missingId;
            }

            id = ViewIds.tvErrorText2;
            TextView tvErrorText2 = rootView.findViewById(id);
            if (tvErrorText2 == null) {
                break missingId;
            }

            id = ViewIds.valueXu;
            TextView valueXu = rootView.findViewById(id);
            if (valueXu == null) {
                break missingId;
            }

            id = ViewIds.viewPager;
            ViewPager2 viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // The root is cast a second time for the rootLayout argument; both casts yield the
            // same object.
            return new DialogGiftRoomBinding((RelativeLayout) rootView, contentGif, emptyView, footerGift, imgCombo, imgErrorIcon, imgMainImageCombo, imgVip, indicatorView, lnHide, processLoadGift, processSendGift, progressBarCombo, rlCombo, rlHeader, rlSendGift, rlXu, rootView0, sendGift, tvCombo, tvErrorText1, tvErrorText2, valueXu, viewPager);
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message; if emptyView and imgVip are both absent, only emptyView is reported because its
        // lookup comes first.
        String missingId = rootView.getResources().getResourceName(id);
        // Nothing here catches it, so the caller of bind or inflate receives the exception for a
        // layout that lacks a view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
