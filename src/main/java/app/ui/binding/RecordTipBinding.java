/*
 * Binds the record tip view by inflating its layout into the given parent, which then serves as
 * root. It resolves a LinearLayout and a ViewPager2 from that parent, and a missing id raises a
 * NullPointerException naming that resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import app.res.LayoutIds;
import app.res.ViewIds;

import java.util.Objects;

public final class RecordTipBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout lnFullScreen;

  /**
   * bind only locates the pager; setting its adapter is left to callers.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private RecordTipBinding(@NonNull View rootView, @NonNull LinearLayout lnFullScreen,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.lnFullScreen = lnFullScreen;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordTipBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with the message parent before inflating anything.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(LayoutIds.view_record_tip, parent);
    return bind(parent);
  }

  @NonNull
  public static RecordTipBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.lnFullScreen;
      LinearLayout lnFullScreen = rootView.findViewById(id);
      if (lnFullScreen == null) {
        break missingId;
      }

      id = ViewIds.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; e.g. if lnFullScreen is absent, viewPager is never
      // looked up.
      return new RecordTipBinding(rootView, lnFullScreen, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
