/*
 * Holds typed references to the three child views of one inflated tab layout (an icon image, a
 * second image and a text label) under a LinearLayout root. Both inflate overloads inflate
 * custom_tab_edit_recording and pass the result to bind, which builds the binding only when all
 * three lookups succeed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class CustomTabEditRecordingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgIconTab;

  @NonNull
  public final ImageView imgVipTab;

  @NonNull
  public final TextView tvTextTab;

  private CustomTabEditRecordingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgIconTab, @NonNull ImageView imgVipTab, @NonNull TextView tvTextTab) {
    this.rootView = rootView;
    this.imgIconTab = imgIconTab;
    this.imgVipTab = imgVipTab;
    this.tvTextTab = tvTextTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTabEditRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTabEditRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still gives the root layout params from that parent.
    // Attaching is done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(LayoutIds.custom_tab_edit_recording, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTabEditRecordingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so after a break it names the missing view. If
    // imgIconTab is found but imgVipTab is not, the message carries imgVipTab's resource name.
    missingId: {
      id = ViewIds.imgIconTab;
      ImageView imgIconTab = rootView.findViewById(id);
      if (imgIconTab == null) {
        break missingId;
      }

      id = ViewIds.imgVipTab;
      ImageView imgVipTab = rootView.findViewById(id);
      if (imgVipTab == null) {
        break missingId;
      }

      id = ViewIds.tvTextTab;
      TextView tvTextTab = rootView.findViewById(id);
      if (tvTextTab == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here, after
      // all lookups succeed.
      return new CustomTabEditRecordingBinding((LinearLayout) rootView, imgIconTab, imgVipTab,
          tvTextTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
