/*
 * Holds typed references to the four child views of the dialog_lucky_gift layout, whose root is a
 * RelativeLayout. Both inflate overloads create the layout without attaching it, add the root to
 * the parent only when asked, and then pass the root to bind. bind looks up each child by id in a
 * fixed order. It either builds the binding or throws, naming the first id it could not find, so
 * any view tree given to bind must contain every listed id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class DialogLuckyGiftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnSendLuckyGift;

  @NonNull
  public final TabLayout indicatorView;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final ViewPager2 viewPager;

  private DialogLuckyGiftBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnSendLuckyGift, @NonNull TabLayout indicatorView,
      @NonNull RelativeLayout rlMain, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnSendLuckyGift = btnSendLuckyGift;
    this.indicatorView = indicatorView;
    this.rlMain = rlMain;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLuckyGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLuckyGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so the returned view is the layout root itself and not
    // the parent. Passing parent still lets its layout params apply to that root.
    View root = inflater.inflate(LayoutIds.dialog_lucky_gift, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; a null parent here raises
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLuckyGiftBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its id.
    int id;
    // Each break leaves id holding the id of the view that was not found, so the code after the
    // block can report it. Reaching the return means all four lookups succeeded.
    missingId: {
      id = ViewIds.btnSendLuckyGift;
      TextView btnSendLuckyGift = rootView.findViewById(id);
      if (btnSendLuckyGift == null) {
        break missingId;
      }

      id = ViewIds.indicatorView;
      TabLayout indicatorView = rootView.findViewById(id);
      if (indicatorView == null) {
        break missingId;
      }

      id = ViewIds.rlMain;
      RelativeLayout rlMain = rootView.findViewById(id);
      if (rlMain == null) {
        break missingId;
      }

      id = ViewIds.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException even when every child exists.
      return new DialogLuckyGiftBinding((RelativeLayout) rootView, btnSendLuckyGift, indicatorView,
          rlMain, viewPager);
    }
    // Turns the numeric id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
