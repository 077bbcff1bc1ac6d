/*
 * Typed view holder for the chat room layout, built on the data-binding library's ViewDataBinding.
 * Each public final field keeps one view from that layout and is set once in the constructor.
 * Callers get an instance either by inflating the layout through an inflate overload or by
 * wrapping an already inflated view with bind. Every path ends in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with LayoutIds.fragment_chat_room. The overloads without a component
 * argument fill in DataBindingUtil.getDefaultComponent().
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutIds;

import zalroria.zalrirex.ikarasdk.ui.mainComponent.chatroom.widget.CommentBoxView;
import zalroria.zalrirex.ikarasdk.ui.mainComponent.chatroom.widget.FooterView;
import zalroria.zalrirex.ikarasdk.ui.mainComponent.chatroom.widget.GiftFullScreenView;
import zalroria.zalrirex.ikarasdk.ui.mainComponent.chatroom.widget.HeaderView;
import zalroria.zalrirex.ikarasdk.ui.mainComponent.chatroom.widget.ListCommentView;
import zalroria.zalrirex.ikarasdk.ui.mainComponent.chatroom.widget.MainUserLiveView;
import zalroria.zalrirex.ikarasdk.ui.mainComponent.chatroom.widget.OtherUserLiveView;

/**
 * Abstract, so instances come from a concrete subclass, which inflate and bind return typed as
 * this class.
 */
public abstract class FragmentChatRoomBinding extends ViewDataBinding {
  public final ImageView backgroundRoomKara;

  public final CommentBoxView commentBoxView;

  public final RelativeLayout contentView;

  public final FooterView footerView;

  public final GiftFullScreenView giftFullScreenView;

  public final HeaderView headerView;

  public final ListCommentView listCommentView;

  public final LinearLayout lnMainUserLive;

  public final MainUserLiveView mainUserLiveView;

  public final OtherUserLiveView otherUserLiveView;

  public final RelativeLayout rlContent;

  public final ScrollView scrollView;

  public FragmentChatRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backgroundRoomKara, CommentBoxView commentBoxView, RelativeLayout contentView,
      FooterView footerView, GiftFullScreenView giftFullScreenView, HeaderView headerView,
      ListCommentView listCommentView, LinearLayout lnMainUserLive, MainUserLiveView mainUserLiveView,
      OtherUserLiveView otherUserLiveView, RelativeLayout rlContent, ScrollView scrollView) {
    // The binding component, root view and local field count go to ViewDataBinding unchanged,
    // before any view field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundRoomKara = backgroundRoomKara;
    this.commentBoxView = commentBoxView;
    this.contentView = contentView;
    this.footerView = footerView;
    this.giftFullScreenView = giftFullScreenView;
    this.headerView = headerView;
    this.listCommentView = listCommentView;
    this.lnMainUserLive = lnMainUserLive;
    this.mainUserLiveView = mainUserLiveView;
    this.otherUserLiveView = otherUserLiveView;
    this.rlContent = rlContent;
    this.scrollView = scrollView;
  }

  public static FragmentChatRoomBinding inflate(LayoutInflater inflater) {
    // Routes through the component overload below, so it likewise inflates with no parent and
    // without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentChatRoomBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged, adding only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChatRoomBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentChatRoomBinding>inflateInternal(inflater, LayoutIds.fragment_chat_room, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentChatRoomBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent is given and attachToRoot is false, so the returned root view is not added to any
    // parent here.
    return ViewDataBinding.<FragmentChatRoomBinding>inflateInternal(inflater, LayoutIds.fragment_chat_room, null, false, component);
  }

  public static FragmentChatRoomBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChatRoomBinding bind(View view, Object component) {
    // Casts the base class's result to this type. The view and the layout id are passed along with
    // the component.
    return (FragmentChatRoomBinding)bind(component, view, LayoutIds.fragment_chat_room);
  }
}
