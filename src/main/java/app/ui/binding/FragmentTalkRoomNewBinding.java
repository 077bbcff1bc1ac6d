/*
 * Declares the data-binding type for the fragment_talk_room_new layout, exposing sixteen child
 * views as public final fields that a concrete subclass fills through the constructor. Inflation
 * goes through ViewDataBinding.inflateInternal, and wrapping an existing tree goes through
 * ViewDataBinding.bind. Both are keyed by the layout id, so the binding created for that layout is
 * cast to this type. The one-argument and three-argument inflate overloads and the one-argument
 * bind pass DataBindingUtil.getDefaultComponent(); the overloads that take a component are
 * deprecated. ButtonView and HeaderView here come from the chatroom widget package, not the record
 * one, despite sharing simple names.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutIds;
import zalroria.zalrirex.ikarasdk.ui.mainComponent.chatroom.widget.ButtonView;
import zalroria.zalrirex.ikarasdk.ui.mainComponent.chatroom.widget.CommentBoxView;
import zalroria.zalrirex.ikarasdk.ui.mainComponent.chatroom.widget.FooterView;
import zalroria.zalrirex.ikarasdk.ui.mainComponent.chatroom.widget.GiftFullScreenView;
import zalroria.zalrirex.ikarasdk.ui.mainComponent.chatroom.widget.HeaderView;
import zalroria.zalrirex.ikarasdk.ui.mainComponent.chatroom.widget.HeartTalkRoomView;
import zalroria.zalrirex.ikarasdk.ui.mainComponent.chatroom.widget.ListChairView;
import zalroria.zalrirex.ikarasdk.ui.mainComponent.chatroom.widget.ListCommentView;
import zalroria.zalrirex.ikarasdk.ui.mainComponent.chatroom.widget.LuckyGiftView;
import zalroria.zalrirex.ikarasdk.ui.mainComponent.chatroom.widget.MainUserLiveView;

public abstract class FragmentTalkRoomNewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backgroundRoomKara;

  @NonNull
  public final ButtonView buttonView;

  @NonNull
  public final CommentBoxView commentBoxView;

  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final FooterView footerView;

  @NonNull
  public final GiftFullScreenView giftFullScreenView;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final HeartTalkRoomView heartTalkRoomView;

  @NonNull
  public final ListChairView listChairView;

  @NonNull
  public final ListCommentView listCommentView;

  @NonNull
  public final LinearLayout lnMainUserLive;

  @NonNull
  public final LuckyGiftView luckyGiftView;

  @NonNull
  public final MainUserLiveView mainUserLiveView;

  @NonNull
  public final FrameLayout mainUserLiveViewBehind;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Arguments are assigned to fields strictly by position. Some parameters share a type, such as
   * contentView and rlContent, which are both RelativeLayout, so swapping them in a subclass call
   * would still compile but would bind the wrong views.
   */
  public FragmentTalkRoomNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backgroundRoomKara, ButtonView buttonView, CommentBoxView commentBoxView,
      RelativeLayout contentView, FooterView footerView, GiftFullScreenView giftFullScreenView,
      HeaderView headerView, HeartTalkRoomView heartTalkRoomView, ListChairView listChairView,
      ListCommentView listCommentView, LinearLayout lnMainUserLive, LuckyGiftView luckyGiftView,
      MainUserLiveView mainUserLiveView, FrameLayout mainUserLiveViewBehind,
      RelativeLayout rlContent, ScrollView scrollView) {
    // Must run before the field assignments, as Java requires; ViewDataBinding receives the root,
    // the component and the local field count here.
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundRoomKara = backgroundRoomKara;
    this.buttonView = buttonView;
    this.commentBoxView = commentBoxView;
    this.contentView = contentView;
    this.footerView = footerView;
    this.giftFullScreenView = giftFullScreenView;
    this.headerView = headerView;
    this.heartTalkRoomView = heartTalkRoomView;
    this.listChairView = listChairView;
    this.listCommentView = listCommentView;
    this.lnMainUserLive = lnMainUserLive;
    this.luckyGiftView = luckyGiftView;
    this.mainUserLiveView = mainUserLiveView;
    this.mainUserLiveViewBehind = mainUserLiveViewBehind;
    this.rlContent = rlContent;
    this.scrollView = scrollView;
  }

  @NonNull
  public static FragmentTalkRoomNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies the default component so callers need only the inflater, the parent and the attach
    // flag.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTalkRoomNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true, the inflated root is added to parent, but the returned binding
    // still wraps the layout's own root. The cast holds only if the binding for this layout id is
    // of this type.
    return (FragmentTalkRoomNewBinding) ViewDataBinding.inflateInternal(inflater,
      LayoutIds.fragment_talk_room_new, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentTalkRoomNewBinding inflate(@NonNull LayoutInflater inflater) {
    // One-argument form: no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTalkRoomNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root stays detached and gets no layout
    // params from a parent.
    return (FragmentTalkRoomNewBinding) ViewDataBinding.inflateInternal(inflater,
      LayoutIds.fragment_talk_room_new, null, false, component);
  }

  public static FragmentTalkRoomNewBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTalkRoomNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already-inflated tree; the view must come from fragment_talk_room_new for the
    // lookup by this id and the cast to succeed.
    return (FragmentTalkRoomNewBinding)bind(component, view, LayoutIds.fragment_talk_room_new);
  }
}
