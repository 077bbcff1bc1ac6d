/*
 * Gives typed access to the views of the user-info dialog layout, LayoutIds.dialog_user_info,
 * whose root must be a LinearLayout. The two inflate methods build the layout and hand its root to
 * bind. bind resolves every required child by its ViewIds entry in a fixed sequence and constructs
 * the binding only when all were found. Otherwise it throws a NullPointerException carrying the
 * resource name of the first absent view. Nothing is looked up after construction: each public
 * field keeps the view found at bind time for the life of the object.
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

import com.opensource.svgaplayer.SVGAImageView;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class UserInfoDialogBinding implements ViewBinding {
    /**
     * Typed as LinearLayout because bind casts the passed root to that class; getRoot returns it
     * as that subtype, which still satisfies the ViewBinding method returning View.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView addFriend;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final RelativeLayout bgHeader;

    @NonNull
    public final RelativeLayout bottom;

    @NonNull
    public final LinearLayout btnMore;

    @NonNull
    public final LinearLayout duetSing;

    @NonNull
    public final ImageView frameAvatarPng;

    /**
     * The only field typed by a class from outside the Android framework. bind converts the found
     * view to SVGAImageView, so the layout must declare that class or a subclass under this ID.
     */
    @NonNull
    public final SVGAImageView frameAvatarSvga;

    @NonNull
    public final ImageView imgUnregisterCandidates;

    @NonNull
    public final ImageView imvBgHeader;

    @NonNull
    public final ImageView imvVipInfo;

    @NonNull
    public final RelativeLayout info;

    @NonNull
    public final LinearLayout lnAdmin;

    @NonNull
    public final LinearLayout lnBlock;

    /**
     * Despite the ln prefix this is a RelativeLayout. The field type, not the name, decides what
     * the view with this ID must be, and a mismatch throws a ClassCastException inside bind.
     */
    @NonNull
    public final RelativeLayout lnHideInUser;

    @NonNull
    public final LinearLayout lnLevelUser;

    @NonNull
    public final LinearLayout lnLevelUser1;

    @NonNull
    public final LinearLayout lnMenu;

    /**
     * Also a RelativeLayout, unlike the other ln-prefixed containers here except lnHideInUser,
     * which are LinearLayout.
     */
    @NonNull
    public final RelativeLayout lnMore;

    @NonNull
    public final LinearLayout lnMyName;

    @NonNull
    public final LinearLayout lnRankUser;

    @NonNull
    public final LinearLayout lnUnregisterCandidates;

    @NonNull
    public final LinearLayout lnUserPage;

    @NonNull
    public final LinearLayout lnVip;

    @NonNull
    public final TextView myname;

    @NonNull
    public final RelativeLayout rlAvatar;

    @NonNull
    public final RelativeLayout rlAvatarUser;

    @NonNull
    public final RelativeLayout rlBgHeader;

    @NonNull
    public final RelativeLayout rlInfoUser;

    /**
     * A LinearLayout although its name starts with rl; the field type and the layout file must
     * agree when either changes.
     */
    @NonNull
    public final LinearLayout rlLevelVip;

    /**
     * Same case as rlLevelVip: rl prefix, LinearLayout type.
     */
    @NonNull
    public final LinearLayout rlMyName;

    @NonNull
    public final RelativeLayout rlUserPage;

    @NonNull
    public final LinearLayout sendMessage;

    @NonNull
    public final TextView tvAdmin;

    @NonNull
    public final TextView tvBlock;

    @NonNull
    public final TextView tvFanUser;

    @NonNull
    public final TextView tvFollowUser;

    @NonNull
    public final TextView tvLevelUser;

    @NonNull
    public final TextView tvLevelUser1;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvRankUser;

    @NonNull
    public final TextView tvUid;

    @NonNull
    public final TextView tvUnregisterCandidates;

    @NonNull
    public final TextView tvVip;

    /**
     * Private and reached only from bind, after every argument was found non-null; it stores each
     * reference as passed and does no work of its own.
     */
    private UserInfoDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView addFriend,
            @NonNull ImageView avatar, @NonNull RelativeLayout bgHeader,
            @NonNull RelativeLayout bottom, @NonNull LinearLayout btnMore,
            @NonNull LinearLayout duetSing, @NonNull ImageView frameAvatarPng,
            @NonNull SVGAImageView frameAvatarSvga, @NonNull ImageView imgUnregisterCandidates,
            @NonNull ImageView imvBgHeader, @NonNull ImageView imvVipInfo,
            @NonNull RelativeLayout info, @NonNull LinearLayout lnAdmin,
            @NonNull LinearLayout lnBlock, @NonNull RelativeLayout lnHideInUser,
            @NonNull LinearLayout lnLevelUser, @NonNull LinearLayout lnLevelUser1,
            @NonNull LinearLayout lnMenu, @NonNull RelativeLayout lnMore,
            @NonNull LinearLayout lnMyName, @NonNull LinearLayout lnRankUser,
            @NonNull LinearLayout lnUnregisterCandidates, @NonNull LinearLayout lnUserPage,
            @NonNull LinearLayout lnVip, @NonNull TextView myname, @NonNull RelativeLayout rlAvatar,
            @NonNull RelativeLayout rlAvatarUser, @NonNull RelativeLayout rlBgHeader,
            @NonNull RelativeLayout rlInfoUser, @NonNull LinearLayout rlLevelVip,
            @NonNull LinearLayout rlMyName, @NonNull RelativeLayout rlUserPage,
            @NonNull LinearLayout sendMessage, @NonNull TextView tvAdmin, @NonNull TextView tvBlock,
            @NonNull TextView tvFanUser, @NonNull TextView tvFollowUser,
            @NonNull TextView tvLevelUser, @NonNull TextView tvLevelUser1,
            @NonNull TextView tvLocation, @NonNull TextView tvRankUser, @NonNull TextView tvUid,
            @NonNull TextView tvUnregisterCandidates, @NonNull TextView tvVip) {
        this.rootView = rootView;
        this.addFriend = addFriend;
        this.avatar = avatar;
        this.bgHeader = bgHeader;
        this.bottom = bottom;
        this.btnMore = btnMore;
        this.duetSing = duetSing;
        this.frameAvatarPng = frameAvatarPng;
        this.frameAvatarSvga = frameAvatarSvga;
        this.imgUnregisterCandidates = imgUnregisterCandidates;
        this.imvBgHeader = imvBgHeader;
        this.imvVipInfo = imvVipInfo;
        this.info = info;
        this.lnAdmin = lnAdmin;
        this.lnBlock = lnBlock;
        this.lnHideInUser = lnHideInUser;
        this.lnLevelUser = lnLevelUser;
        this.lnLevelUser1 = lnLevelUser1;
        this.lnMenu = lnMenu;
        this.lnMore = lnMore;
        this.lnMyName = lnMyName;
        this.lnRankUser = lnRankUser;
        this.lnUnregisterCandidates = lnUnregisterCandidates;
        this.lnUserPage = lnUserPage;
        this.lnVip = lnVip;
        this.myname = myname;
        this.rlAvatar = rlAvatar;
        this.rlAvatarUser = rlAvatarUser;
        this.rlBgHeader = rlBgHeader;
        this.rlInfoUser = rlInfoUser;
        this.rlLevelVip = rlLevelVip;
        this.rlMyName = rlMyName;
        this.rlUserPage = rlUserPage;
        this.sendMessage = sendMessage;
        this.tvAdmin = tvAdmin;
        this.tvBlock = tvBlock;
        this.tvFanUser = tvFanUser;
        this.tvFollowUser = tvFollowUser;
        this.tvLevelUser = tvLevelUser;
        this.tvLevelUser1 = tvLevelUser1;
        this.tvLocation = tvLocation;
        this.tvRankUser = tvRankUser;
        this.tvUid = tvUid;
        this.tvUnregisterCandidates = tvUnregisterCandidates;
        this.tvVip = tvVip;
    }

    /**
     * Returns the same LinearLayout instance on every call: the view bind received, whether it
     * came from inflate or from a tree the caller built.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflate(inflater, null, false): nothing is attached, and with no parent the
     * root receives no layout parameters from a container.
     */
    @NonNull
    public static UserInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when a parent is supplied, so the inflater returns the
        // layout's own LinearLayout root, which bind needs, instead of parent. Here parent only
        // lets the root's layout attributes become layout parameters.
        View root = inflater.inflate(LayoutIds.dialog_user_info, parent, false);
        // The attach is done by hand. parent must not be null when attachToParent is true, because
        // addView is called on it without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so if a view is missing the exception is thrown
        // with root already inside parent.
        return bind(root);
    }

    /**
     * Can bind a view tree inflated elsewhere, as long as its root is a LinearLayout and every
     * required ID exists beneath it; no inflation happens here.
     */
    @NonNull
    public static UserInfoDialogBinding bind(@NonNull View rootView) {
        // Shared by all lookups: each step writes its ViewIds value here before searching, so
        // after any break it still holds the ID that failed.
        int id;
        // The labeled block serves as an early exit: each null check breaks past the return and
        // falls through to the throw below.
        missingId: {
            id = ViewIds.addFriend;
            // Each findViewById searches rootView and its whole subtree. The result is implicitly
            // cast to the local's declared type, so a view of another class under this ID fails
            // with a ClassCastException rather than the missing-view message.
            TextView addFriend = rootView.findViewById(id);
            if (addFriend == null) {
                break missingId;
            }

            id = ViewIds.avatar;
            ImageView avatar = rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }

            id = ViewIds.bgHeader;
            RelativeLayout bgHeader = rootView.findViewById(id);
            if (bgHeader == null) {
                break missingId;
            }

            id = ViewIds.bottom;
            RelativeLayout bottom = rootView.findViewById(id);
            if (bottom == null) {
                break missingId;
            }

            id = ViewIds.btnMore;
            LinearLayout btnMore = rootView.findViewById(id);
            if (btnMore == null) {
                break missingId;
            }

            id = ViewIds.duetSing;
            LinearLayout duetSing = rootView.findViewById(id);
            if (duetSing == null) {
                break missingId;
            }

            id = ViewIds.frameAvatarPng;
            ImageView frameAvatarPng = rootView.findViewById(id);
            if (frameAvatarPng == null) {
                break missingId;
            }

            // frameAvatarPng and frameAvatarSvga are separate lookups of different view classes,
            // and both must be present for bind to succeed.
            id = ViewIds.frameAvatarSvga;
            SVGAImageView frameAvatarSvga = rootView.findViewById(id);
            if (frameAvatarSvga == null) {
                break missingId;
            }

            id = ViewIds.imgUnregisterCandidates;
            ImageView imgUnregisterCandidates = rootView.findViewById(id);
            if (imgUnregisterCandidates == null) {
                break missingId;
            }

            id = ViewIds.imvBgHeader;
            ImageView imvBgHeader = rootView.findViewById(id);
            if (imvBgHeader == null) {
                break missingId;
            }

            id = ViewIds.imvVipInfo;
            ImageView imvVipInfo = rootView.findViewById(id);
            if (imvVipInfo == null) {
                break missingId;
            }

            id = ViewIds.info;
            RelativeLayout info = rootView.findViewById(id);
            if (info == null) {
                break missingId;
            }

            id = ViewIds.lnAdmin;
            LinearLayout lnAdmin = rootView.findViewById(id);
            if (lnAdmin == null) {
                break missingId;
            }

            id = ViewIds.lnBlock;
            LinearLayout lnBlock = rootView.findViewById(id);
            if (lnBlock == null) {
                break missingId;
            }

            id = ViewIds.lnHideInUser;
            // A RelativeLayout is expected under this ID, matching the field type rather than the
            // ln prefix.
            RelativeLayout lnHideInUser = rootView.findViewById(id);
            if (lnHideInUser == null) {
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

            id = ViewIds.lnMenu;
            LinearLayout lnMenu = rootView.findViewById(id);
            if (lnMenu == null) {
                break missingId;
            }

            id = ViewIds.lnMore;
            RelativeLayout lnMore = rootView.findViewById(id);
            if (lnMore == null) {
                break missingId;
            }

            id = ViewIds.lnMyName;
            LinearLayout lnMyName = rootView.findViewById(id);
            if (lnMyName == null) {
                break missingId;
            }

            id = ViewIds.lnRankUser;
            LinearLayout lnRankUser = rootView.findViewById(id);
            if (lnRankUser == null) {
                break missingId;
            }

            id = ViewIds.lnUnregisterCandidates;
            LinearLayout lnUnregisterCandidates = rootView.findViewById(id);
            if (lnUnregisterCandidates == null) {
                break missingId;
            }

            id = ViewIds.lnUserPage;
            LinearLayout lnUserPage = rootView.findViewById(id);
            if (lnUserPage == null) {
                break missingId;
            }

            id = ViewIds.lnVip;
            LinearLayout lnVip = rootView.findViewById(id);
            if (lnVip == null) {
                break missingId;
            }

            id = ViewIds.myname;
            TextView myname = rootView.findViewById(id);
            if (myname == null) {
                break missingId;
            }

            id = ViewIds.rlAvatar;
            RelativeLayout rlAvatar = rootView.findViewById(id);
            if (rlAvatar == null) {
                break missingId;
            }

            id = ViewIds.rlAvatarUser;
            RelativeLayout rlAvatarUser = rootView.findViewById(id);
            if (rlAvatarUser == null) {
                break missingId;
            }

            id = ViewIds.rlBgHeader;
            RelativeLayout rlBgHeader = rootView.findViewById(id);
            if (rlBgHeader == null) {
                break missingId;
            }

            id = ViewIds.rlInfoUser;
            RelativeLayout rlInfoUser = rootView.findViewById(id);
            if (rlInfoUser == null) {
                break missingId;
            }

            id = ViewIds.rlLevelVip;
            LinearLayout rlLevelVip = rootView.findViewById(id);
            if (rlLevelVip == null) {
                break missingId;
            }

            id = ViewIds.rlMyName;
            LinearLayout rlMyName = rootView.findViewById(id);
            if (rlMyName == null) {
                break missingId;
            }

            id = ViewIds.rlUserPage;
            RelativeLayout rlUserPage = rootView.findViewById(id);
            if (rlUserPage == null) {
                break missingId;
            }

            id = ViewIds.sendMessage;
            LinearLayout sendMessage = rootView.findViewById(id);
            if (sendMessage == null) {
                break missingId;
            }

            id = ViewIds.tvAdmin;
            TextView tvAdmin = rootView.findViewById(id);
            if (tvAdmin == null) {
                break missingId;
            }

            id = ViewIds.tvBlock;
            TextView tvBlock = rootView.findViewById(id);
            if (tvBlock == null) {
                break missingId;
            }

            id = ViewIds.tvFanUser;
            TextView tvFanUser = rootView.findViewById(id);
            if (tvFanUser == null) {
                break missingId;
            }

            id = ViewIds.tvFollowUser;
            TextView tvFollowUser = rootView.findViewById(id);
            if (tvFollowUser == null) {
                break missingId;
            }

            // IDs such as tvLevelUser and lnLevelUser are also looked up by CommentItemBinding.
            // Each binding searches only under its own root, so the same ID in both layouts does
            // not clash.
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

            id = ViewIds.tvLocation;
            TextView tvLocation = rootView.findViewById(id);
            if (tvLocation == null) {
                break missingId;
            }

            id = ViewIds.tvRankUser;
            TextView tvRankUser = rootView.findViewById(id);
            if (tvRankUser == null) {
                break missingId;
            }

            id = ViewIds.tvUid;
            TextView tvUid = rootView.findViewById(id);
            if (tvUid == null) {
                break missingId;
            }

            id = ViewIds.tvUnregisterCandidates;
            TextView tvUnregisterCandidates = rootView.findViewById(id);
            if (tvUnregisterCandidates == null) {
                break missingId;
            }

            // Last lookup. If any earlier view was missing, this line is never reached, so each
            // call reports at most one missing ID.
            id = ViewIds.tvVip;
            TextView tvVip = rootView.findViewById(id);
            if (tvVip == null) {
                break missingId;
            }

            // Reached only when every lookup above returned a view; the cast requires the dialog
            // layout's root to be a LinearLayout, or a ClassCastException is thrown.
            return new UserInfoDialogBinding((LinearLayout) rootView, addFriend, avatar, bgHeader,
                    bottom, btnMore, duetSing, frameAvatarPng, frameAvatarSvga,
                    imgUnregisterCandidates, imvBgHeader, imvVipInfo, info, lnAdmin, lnBlock,
                    lnHideInUser, lnLevelUser, lnLevelUser1, lnMenu, lnMore, lnMyName, lnRankUser,
                    lnUnregisterCandidates, lnUserPage, lnVip, myname, rlAvatar, rlAvatarUser,
                    rlBgHeader, rlInfoUser, rlLevelVip, rlMyName, rlUserPage, sendMessage, tvAdmin,
                    tvBlock, tvFanUser, tvFollowUser, tvLevelUser, tvLevelUser1, tvLocation,
                    tvRankUser, tvUid, tvUnregisterCandidates, tvVip);
        }
        // Example: if lnVip alone is missing, the checks for addFriend through lnUserPage pass and
        // id is left at ViewIds.lnVip. getResourceName then returns that ID's package:type/entry
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers of bind and inflate never receive a
        // binding with absent views.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
