/*
 * Holds typed references to the eleven required child views of the view_record_header layout. It
 * builds them either by inflating that layout into a parent or by binding an existing view tree.
 * Both paths end in bind, which looks up each child by id and throws NullPointerException naming
 * the first missing one. A constructed instance therefore always has every field set.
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
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class RecordHeaderBinding implements ViewBinding {
  /**
   * This is whatever view bind was given; after inflate it is the parent group, not a view from
   * the inflated layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imgAudio;

  @NonNull
  public final ImageView imgCamera;

  @NonNull
  public final LinearLayout lnBack;

  @NonNull
  public final LinearLayout lnTvRecord;

  @NonNull
  public final LinearLayout lnType;

  @NonNull
  public final RelativeLayout lnTypeAudio;

  @NonNull
  public final RelativeLayout lnTypeCamera;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final ImageView tvDot;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvSongName;

  /**
   * Private, so instances come only from bind, and only after every lookup has succeeded.
   */
  private RecordHeaderBinding(@NonNull View rootView, @NonNull ImageView imgAudio,
      @NonNull ImageView imgCamera, @NonNull LinearLayout lnBack, @NonNull LinearLayout lnTvRecord,
      @NonNull LinearLayout lnType, @NonNull RelativeLayout lnTypeAudio,
      @NonNull RelativeLayout lnTypeCamera, @NonNull RelativeLayout rlToolbar,
      @NonNull ImageView tvDot, @NonNull TextView tvRecord, @NonNull TextView tvSongName) {
    this.rootView = rootView;
    this.imgAudio = imgAudio;
    this.imgCamera = imgCamera;
    this.lnBack = lnBack;
    this.lnTvRecord = lnTvRecord;
    this.lnType = lnType;
    this.lnTypeAudio = lnTypeAudio;
    this.lnTypeCamera = lnTypeCamera;
    this.rlToolbar = rlToolbar;
    this.tvDot = tvDot;
    this.tvRecord = tvRecord;
    this.tvSongName = tvSongName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails at once with a NullPointerException whose message is "parent", before
    // any inflation happens.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent, which is why bind searches
    // from parent rather than from a separate inflated root.
    inflater.inflate(LayoutIds.view_record_header, parent);
    return bind(parent);
  }

  @NonNull
  public static RecordHeaderBinding bind(@NonNull View rootView) {
    // Resolves each required child; the first one missing is reported by its resource name.
    int id;
    // Breaking out of this labelled block skips the constructor and falls through to the throw. id
    // is assigned before each lookup, so it holds the failed one. Lookups run in field order, so
    // when several views are missing, only the first in that order (imgAudio first) is named.
    missingId: {
      id = ViewIds.imgAudio;
      ImageView imgAudio = rootView.findViewById(id);
      if (imgAudio == null) {
        break missingId;
      }

      id = ViewIds.imgCamera;
      ImageView imgCamera = rootView.findViewById(id);
      if (imgCamera == null) {
        break missingId;
      }

      id = ViewIds.lnBack;
      LinearLayout lnBack = rootView.findViewById(id);
      if (lnBack == null) {
        break missingId;
      }

      id = ViewIds.lnTvRecord;
      LinearLayout lnTvRecord = rootView.findViewById(id);
      if (lnTvRecord == null) {
        break missingId;
      }

      id = ViewIds.lnType;
      LinearLayout lnType = rootView.findViewById(id);
      if (lnType == null) {
        break missingId;
      }

      id = ViewIds.lnTypeAudio;
      RelativeLayout lnTypeAudio = rootView.findViewById(id);
      if (lnTypeAudio == null) {
        break missingId;
      }

      id = ViewIds.lnTypeCamera;
      RelativeLayout lnTypeCamera = rootView.findViewById(id);
      if (lnTypeCamera == null) {
        break missingId;
      }

      id = ViewIds.rlToolbar;
      RelativeLayout rlToolbar = rootView.findViewById(id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = ViewIds.tvDot;
      ImageView tvDot = rootView.findViewById(id);
      if (tvDot == null) {
        break missingId;
      }

      id = ViewIds.tvRecord;
      TextView tvRecord = rootView.findViewById(id);
      if (tvRecord == null) {
        break missingId;
      }

      // The field tvSongName is read from the resource named tv_song_name, whose spelling differs
      // from the field's.
      id = ViewIds.tv_song_name;
      TextView tvSongName = rootView.findViewById(id);
      if (tvSongName == null) {
        break missingId;
      }

      return new RecordHeaderBinding(rootView, imgAudio, imgCamera, lnBack, lnTvRecord, lnType,
          lnTypeAudio, lnTypeCamera, rlToolbar, tvDot, tvRecord, tvSongName);
    }
    // Turns the numeric id into its full resource name for the message; if the id is unknown,
    // getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
