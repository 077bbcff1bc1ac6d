/*
 * Collects the views of LayoutIds.view_room_gift_full_screen into typed fields, including custom
 * FooterView and HeaderView widgets and an SVGAImageView. Unlike the other bindings here, the root
 * is a plain View, and the only inflate overload puts the layout directly into a required parent.
 * That parent then serves as the root for both the lookups and getRoot. bind checks 35 IDs in a
 * fixed order, stops at the first view it cannot find, and throws NullPointerException naming that
 * ID. The returned instance holds only non-null views and no other state.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.opensource.svgaplayer.SVGAImageView;

import app.res.LayoutIds;
import app.res.ViewIds;
import zalroria.zalrirex.ikarasdk.ui.mainComponent.chatroom.widget.FooterView;
import zalroria.zalrirex.ikarasdk.ui.mainComponent.chatroom.widget.HeaderView;

/**
 * Offers no inflate overload without a parent, so callers either supply a container or bind a view
 * they already hold.
 */
public final class RoomGiftFullScreenBinding implements ViewBinding {
  /**
   * Declared as View rather than a layout type, so no cast is needed and any container passed to
   * inflate or bind can serve as the root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView avatar1;

  @NonNull
  public final ImageView avatar2;

  @NonNull
  public final ImageView avatarInToRoom;

  @NonNull
  public final ImageView bgIntoRoom;

  @NonNull
  public final FooterView footerView;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final ImageView imgGift;

  @NonNull
  public final ImageView imgGift1;

  @NonNull
  public final ImageView imgGift2;

  @NonNull
  public final RelativeLayout listCommentView;

  @NonNull
  public final LinearLayout lnMessage;

  @NonNull
  public final LinearLayout lnMessage1;

  @NonNull
  public final RelativeLayout lnNameIntoRoom;

  @NonNull
  public final TextView message1;

  @NonNull
  public final TextView message11;

  @NonNull
  public final TextView message12;

  @NonNull
  public final TextView nameUser;

  @NonNull
  public final TextView nameUser1;

  @NonNull
  public final TextView nameUser2;

  @NonNull
  public final TextView nameUserIntoRoom;

  @NonNull
  public final RelativeLayout otherUserLiveView;

  @NonNull
  public final RelativeLayout rlCommentItem;

  @NonNull
  public final RelativeLayout rlCommentItem1;

  @NonNull
  public final RelativeLayout rlCommentItem2;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlContent1;

  @NonNull
  public final RelativeLayout rlContent2;

  @NonNull
  public final RelativeLayout rlIntoRoomItem;

  /**
   * Typed as SVGAImageView so callers can use that player's own methods without casting. bind
   * therefore requires the view with this ID to be of that class.
   */
  @NonNull
  public final SVGAImageView svgaImageView;

  @NonNull
  public final TextView tvUserIntoRoom;

  @NonNull
  public final TextView typeUser;

  @NonNull
  public final TextView typeUser1;

  @NonNull
  public final TextView typeUser2;

  @NonNull
  public final ImageView webpPngView;

  /**
   * Only stores the arguments. Their non-null state is proven by bind, the only place that calls
   * it.
   */
  private RoomGiftFullScreenBinding(@NonNull View rootView, @NonNull ImageView avatar,
                                    @NonNull ImageView avatar1, @NonNull ImageView avatar2,
                                    @NonNull ImageView avatarInToRoom, @NonNull ImageView bgIntoRoom,
                                    @NonNull FooterView footerView, @NonNull HeaderView headerView,
                                    @NonNull ImageView imgGift, @NonNull ImageView imgGift1,
                                    @NonNull ImageView imgGift2, @NonNull RelativeLayout listCommentView,
                                    @NonNull LinearLayout lnMessage, @NonNull LinearLayout lnMessage1,
                                    @NonNull RelativeLayout lnNameIntoRoom, @NonNull TextView message1,
                                    @NonNull TextView message11, @NonNull TextView message12,
                                    @NonNull TextView nameUser, @NonNull TextView nameUser1,
                                    @NonNull TextView nameUser2, @NonNull TextView nameUserIntoRoom,
                                    @NonNull RelativeLayout otherUserLiveView,
                                    @NonNull RelativeLayout rlCommentItem,
                                    @NonNull RelativeLayout rlCommentItem1,
                                    @NonNull RelativeLayout rlCommentItem2,
                                    @NonNull RelativeLayout rlContent,
                                    @NonNull RelativeLayout rlContent1,
                                    @NonNull RelativeLayout rlContent2,
                                    @NonNull RelativeLayout rlIntoRoomItem,
                                    @NonNull SVGAImageView svgaImageView,
                                    @NonNull TextView tvUserIntoRoom, @NonNull TextView typeUser,
                                    @NonNull TextView typeUser1, @NonNull TextView typeUser2,
                                    @NonNull ImageView webpPngView) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatar1 = avatar1;
    this.avatar2 = avatar2;
    this.avatarInToRoom = avatarInToRoom;
    this.bgIntoRoom = bgIntoRoom;
    this.footerView = footerView;
    this.headerView = headerView;
    this.imgGift = imgGift;
    this.imgGift1 = imgGift1;
    this.imgGift2 = imgGift2;
    this.listCommentView = listCommentView;
    this.lnMessage = lnMessage;
    this.lnMessage1 = lnMessage1;
    this.lnNameIntoRoom = lnNameIntoRoom;
    this.message1 = message1;
    this.message11 = message11;
    this.message12 = message12;
    this.nameUser = nameUser;
    this.nameUser1 = nameUser1;
    this.nameUser2 = nameUser2;
    this.nameUserIntoRoom = nameUserIntoRoom;
    this.otherUserLiveView = otherUserLiveView;
    this.rlCommentItem = rlCommentItem;
    this.rlCommentItem1 = rlCommentItem1;
    this.rlCommentItem2 = rlCommentItem2;
    this.rlContent = rlContent;
    this.rlContent1 = rlContent1;
    this.rlContent2 = rlContent2;
    this.rlIntoRoomItem = rlIntoRoomItem;
    this.svgaImageView = svgaImageView;
    this.tvUserIntoRoom = tvUserIntoRoom;
    this.typeUser = typeUser;
    this.typeUser1 = typeUser1;
    this.typeUser2 = typeUser2;
    this.webpPngView = webpPngView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomGiftFullScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of these lookups decides which ID is reported when several are absent. The
      // earliest one in this sequence is named.
      id = ViewIds.avatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = ViewIds.avatar1;
      ImageView avatar1 = rootView.findViewById(id);
      if (avatar1 == null) {
        break missingId;
      }

      id = ViewIds.avatar2;
      ImageView avatar2 = rootView.findViewById(id);
      if (avatar2 == null) {
        break missingId;
      }

      id = ViewIds.avatarInToRoom;
      ImageView avatarInToRoom = rootView.findViewById(id);
      if (avatarInToRoom == null) {
        break missingId;
      }

      id = ViewIds.bgIntoRoom;
      ImageView bgIntoRoom = rootView.findViewById(id);
      if (bgIntoRoom == null) {
        break missingId;
      }

      id = ViewIds.footerView;
      // Asking for a FooterView means the view found under this ID must be that class. A view of
      // another type with the same ID fails with ClassCastException, not with the absent-view
      // error.
      FooterView footerView = rootView.findViewById(id);
      if (footerView == null) {
        break missingId;
      }

      id = ViewIds.headerView;
      HeaderView headerView = rootView.findViewById(id);
      if (headerView == null) {
        break missingId;
      }

      id = ViewIds.imgGift;
      ImageView imgGift = rootView.findViewById(id);
      if (imgGift == null) {
        break missingId;
      }

      id = ViewIds.imgGift1;
      ImageView imgGift1 = rootView.findViewById(id);
      if (imgGift1 == null) {
        break missingId;
      }

      id = ViewIds.imgGift2;
      ImageView imgGift2 = rootView.findViewById(id);
      if (imgGift2 == null) {
        break missingId;
      }

      id = ViewIds.listCommentView;
      RelativeLayout listCommentView = rootView.findViewById(id);
      if (listCommentView == null) {
        break missingId;
      }

      id = ViewIds.lnMessage;
      LinearLayout lnMessage = rootView.findViewById(id);
      if (lnMessage == null) {
        break missingId;
      }

      id = ViewIds.lnMessage1;
      LinearLayout lnMessage1 = rootView.findViewById(id);
      if (lnMessage1 == null) {
        break missingId;
      }

      id = ViewIds.lnNameIntoRoom;
      RelativeLayout lnNameIntoRoom = rootView.findViewById(id);
      if (lnNameIntoRoom == null) {
        break missingId;
      }

      id = ViewIds.message1;
      TextView message1 = rootView.findViewById(id);
      if (message1 == null) {
        break missingId;
      }

      id = ViewIds.message11;
      TextView message11 = rootView.findViewById(id);
      if (message11 == null) {
        break missingId;
      }

      id = ViewIds.message12;
      TextView message12 = rootView.findViewById(id);
      if (message12 == null) {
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

      id = ViewIds.nameUser2;
      TextView nameUser2 = rootView.findViewById(id);
      if (nameUser2 == null) {
        break missingId;
      }

      id = ViewIds.nameUserIntoRoom;
      TextView nameUserIntoRoom = rootView.findViewById(id);
      if (nameUserIntoRoom == null) {
        break missingId;
      }

      id = ViewIds.otherUserLiveView;
      RelativeLayout otherUserLiveView = rootView.findViewById(id);
      if (otherUserLiveView == null) {
        break missingId;
      }

      id = ViewIds.rlCommentItem;
      RelativeLayout rlCommentItem = rootView.findViewById(id);
      if (rlCommentItem == null) {
        break missingId;
      }

      id = ViewIds.rlCommentItem1;
      RelativeLayout rlCommentItem1 = rootView.findViewById(id);
      if (rlCommentItem1 == null) {
        break missingId;
      }

      id = ViewIds.rlCommentItem2;
      RelativeLayout rlCommentItem2 = rootView.findViewById(id);
      if (rlCommentItem2 == null) {
        break missingId;
      }

      id = ViewIds.rlContent;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = ViewIds.rlContent1;
      RelativeLayout rlContent1 = rootView.findViewById(id);
      if (rlContent1 == null) {
        break missingId;
      }

      id = ViewIds.rlContent2;
      RelativeLayout rlContent2 = rootView.findViewById(id);
      if (rlContent2 == null) {
        break missingId;
      }

      id = ViewIds.rlIntoRoomItem;
      RelativeLayout rlIntoRoomItem = rootView.findViewById(id);
      if (rlIntoRoomItem == null) {
        break missingId;
      }

      id = ViewIds.svgaImageView;
      // Lookups continue in this order past the custom widgets, so an absent view here is reported
      // only once all earlier views have been found.
      SVGAImageView svgaImageView = rootView.findViewById(id);
      if (svgaImageView == null) {
        break missingId;
      }

      id = ViewIds.tvUserIntoRoom;
      TextView tvUserIntoRoom = rootView.findViewById(id);
      if (tvUserIntoRoom == null) {
        break missingId;
      }

      id = ViewIds.typeUser;
      TextView typeUser = rootView.findViewById(id);
      if (typeUser == null) {
        break missingId;
      }

      id = ViewIds.typeUser1;
      TextView typeUser1 = rootView.findViewById(id);
      if (typeUser1 == null) {
        break missingId;
      }

      id = ViewIds.typeUser2;
      TextView typeUser2 = rootView.findViewById(id);
      if (typeUser2 == null) {
        break missingId;
      }

      id = ViewIds.webpPngView;
      ImageView webpPngView = rootView.findViewById(id);
      if (webpPngView == null) {
        break missingId;
      }

      // No cast is applied to rootView, so bind accepts any View as the root, unlike the other
      // bindings, which require a particular layout class.
      return new RoomGiftFullScreenBinding(rootView, avatar, avatar1, avatar2, avatarInToRoom,
          bgIntoRoom, footerView, headerView, imgGift, imgGift1, imgGift2, listCommentView,
          lnMessage, lnMessage1, lnNameIntoRoom, message1, message11, message12, nameUser, nameUser1,
          nameUser2, nameUserIntoRoom, otherUserLiveView, rlCommentItem, rlCommentItem1,
          rlCommentItem2, rlContent, rlContent1, rlContent2, rlIntoRoomItem, svgaImageView,
          tvUserIntoRoom, typeUser, typeUser1, typeUser2, webpPngView);
    }
    // Only reached through a break, which leaves id set to the lookup that returned null. That ID
    // is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RoomGiftFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation does not stop a null argument at run time. This explicit check fails
    // early with the message "parent" rather than failing later inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent because the parent is non-null.
    // The returned view is not used, since the lookups run on parent.
    inflater.inflate(LayoutIds.view_room_gift_full_screen, parent);
    // Binding the parent, not the inflated view, means getRoot later returns the container. If the
    // parent already held views with the same IDs, the lookups may return those views instead of
    // the new ones.
    return bind(parent);
  }
}
