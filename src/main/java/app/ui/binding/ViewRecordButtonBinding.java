/*
 * Provides typed references to seven children of the view_record_button layout once it has been
 * added to a parent ViewGroup. inflate requires a non-null parent, inflates the layout straight
 * into it, and binds against that parent, so the parent is what getRoot returns. bind checks the
 * ids in a fixed sequence, from imgPlay to rlPlay. It throws a NullPointerException carrying the
 * resource name of the first id that findViewById cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class ViewRecordButtonBinding implements ViewBinding {
  /**
   * The view passed to bind. After inflate this is the caller's parent, which may also hold views
   * that are not part of this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final LinearLayout lnBgButton;

  @NonNull
  public final LinearLayout lnEffectRecord;

  @NonNull
  public final LinearLayout lnPlayThough;

  @NonNull
  public final LinearLayout lnRestartRecord;

  @NonNull
  public final LinearLayout lnSaveRecord;

  @NonNull
  public final RelativeLayout rlPlay;

  private ViewRecordButtonBinding(@NonNull View rootView, @NonNull ImageView imgPlay,
      @NonNull LinearLayout lnBgButton, @NonNull LinearLayout lnEffectRecord,
      @NonNull LinearLayout lnPlayThough, @NonNull LinearLayout lnRestartRecord,
      @NonNull LinearLayout lnSaveRecord, @NonNull RelativeLayout rlPlay) {
    this.rootView = rootView;
    this.imgPlay = imgPlay;
    this.lnBgButton = lnBgButton;
    this.lnEffectRecord = lnEffectRecord;
    this.lnPlayThough = lnPlayThough;
    this.lnRestartRecord = lnRestartRecord;
    this.lnSaveRecord = lnSaveRecord;
    this.rlPlay = rlPlay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecordButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws with the message "parent" before any inflation when parent is null.
    Objects.requireNonNull(parent, "parent");
    // Attaching is needed here: the layout's children can only be found under parent once they
    // have been added, and bind below searches parent.
    inflater.inflate(LayoutIds.view_record_button, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewRecordButtonBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its id.
    int id;
    // findViewById searches rootView and all its descendants, so an id found anywhere beneath it
    // passes the check, including in other layouts that share the same parent.
    missingId: {
      id = ViewIds.imgPlay;
      ImageView imgPlay = rootView.findViewById(id);
      if (imgPlay == null) {
        break missingId;
      }

      id = ViewIds.lnBgButton;
      LinearLayout lnBgButton = rootView.findViewById(id);
      if (lnBgButton == null) {
        break missingId;
      }

      id = ViewIds.lnEffectRecord;
      LinearLayout lnEffectRecord = rootView.findViewById(id);
      if (lnEffectRecord == null) {
        break missingId;
      }

      id = ViewIds.lnPlayThough;
      LinearLayout lnPlayThough = rootView.findViewById(id);
      if (lnPlayThough == null) {
        break missingId;
      }

      id = ViewIds.lnRestartRecord;
      LinearLayout lnRestartRecord = rootView.findViewById(id);
      if (lnRestartRecord == null) {
        break missingId;
      }

      id = ViewIds.lnSaveRecord;
      LinearLayout lnSaveRecord = rootView.findViewById(id);
      if (lnSaveRecord == null) {
        break missingId;
      }

      id = ViewIds.rlPlay;
      RelativeLayout rlPlay = rootView.findViewById(id);
      if (rlPlay == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views.
      return new ViewRecordButtonBinding(rootView, imgPlay, lnBgButton, lnEffectRecord,
          lnPlayThough, lnRestartRecord, lnSaveRecord, rlPlay);
    }
    // If the id has no resource name, getResourceName throws Resources.NotFoundException instead
    // of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
