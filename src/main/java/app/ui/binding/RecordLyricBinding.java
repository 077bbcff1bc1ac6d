/*
 * Binds the lyric recording view by inflating its layout straight into a given parent and then
 * looking the required children up inside that parent. The parent itself becomes the binding root,
 * so getRoot returns it rather than a separate inflated view. bind checks five ids in order and
 * throws a NullPointerException naming the first one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.res.LayoutIds;
import app.res.ViewIds;

import java.util.Objects;

public final class RecordLyricBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Typed as View, not a layout class, since it is whichever parent or view the caller supplies.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout karaokeDisplayElement;

  @NonNull
  public final ProgressBar progressBarRecord;

  @NonNull
  public final RelativeLayout rlLyric;

  @NonNull
  public final ScrollView scrollLyricPlaintext;

  @NonNull
  public final TextView tvLyricPlaintext;

  private RecordLyricBinding(@NonNull View rootView,
      @NonNull LinearLayout karaokeDisplayElement, @NonNull ProgressBar progressBarRecord,
      @NonNull RelativeLayout rlLyric, @NonNull ScrollView scrollLyricPlaintext,
      @NonNull TextView tvLyricPlaintext) {
    this.rootView = rootView;
    this.karaokeDisplayElement = karaokeDisplayElement;
    this.progressBarRecord = progressBarRecord;
    this.rlLyric = rlLyric;
    this.scrollLyricPlaintext = scrollLyricPlaintext;
    this.tvLyricPlaintext = tvLyricPlaintext;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The only inflate form: the layout is always attached to parent, so there is no detached
   * variant.
   */
  @NonNull
  public static RecordLyricBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException whose message is parent, before any inflation
    // happens.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root, the two-argument inflate adds the layout's content to parent; its
    // return value is not needed because bind works on parent directly.
    inflater.inflate(LayoutIds.view_record_lyric, parent);
    // Lookups run over the whole parent, including any children it held before this call.
    return bind(parent);
  }

  /**
   * No cast is applied to the root, so any View type is accepted as long as its subtree holds all
   * five ids.
   */
  @NonNull
  public static RecordLyricBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.karaokeDisplayElement;
      LinearLayout karaokeDisplayElement = rootView.findViewById(id);
      if (karaokeDisplayElement == null) {
        break missingId;
      }

      id = ViewIds.progressBarRecord;
      ProgressBar progressBarRecord = rootView.findViewById(id);
      if (progressBarRecord == null) {
        break missingId;
      }

      id = ViewIds.rlLyric;
      RelativeLayout rlLyric = rootView.findViewById(id);
      if (rlLyric == null) {
        break missingId;
      }

      id = ViewIds.scrollLyricPlaintext;
      ScrollView scrollLyricPlaintext = rootView.findViewById(id);
      if (scrollLyricPlaintext == null) {
        break missingId;
      }

      id = ViewIds.tvLyricPlaintext;
      TextView tvLyricPlaintext = rootView.findViewById(id);
      if (tvLyricPlaintext == null) {
        break missingId;
      }

      // Reached only if all five lookups found a view; rootView is stored exactly as given.
      return new RecordLyricBinding(rootView, karaokeDisplayElement, progressBarRecord, rlLyric,
          scrollLyricPlaintext, tvLyricPlaintext);
    }
    // id holds the failed lookup at this point, e.g. scrollLyricPlaintext if the first three
    // lookups passed and that one did not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
