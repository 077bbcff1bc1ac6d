/*
 * Collects six children of the view_record_camera layout after it is inflated into a supplied
 * parent. Among them are a SurfaceView and a RelativeLayout held as surfaceGpuv. inflate attaches
 * the layout to the non-null parent and binds against the parent, which becomes the root. bind may
 * also be called directly on any view whose subtree holds all six ids; lookups run in field order
 * and stop at the first missing id, which is reported by resource name in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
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

public final class ViewRecordCameraBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView btnCameraFilter;

  @NonNull
  public final ImageView btnCameraRotate;

  @NonNull
  public final LinearLayout lnFullScreen;

  @NonNull
  public final LinearLayout lnToolCamera;

  /**
   * Declared as SurfaceView, so the view with this id must be a SurfaceView or a subclass;
   * otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SurfaceView surfaceBrarelio;

  /**
   * Typed as a RelativeLayout, so the view with id surfaceGpuv must be a RelativeLayout or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final RelativeLayout surfaceGpuv;

  private ViewRecordCameraBinding(@NonNull View rootView, @NonNull ImageView btnCameraFilter,
      @NonNull ImageView btnCameraRotate, @NonNull LinearLayout lnFullScreen,
      @NonNull LinearLayout lnToolCamera, @NonNull SurfaceView surfaceBrarelio,
      @NonNull RelativeLayout surfaceGpuv) {
    this.rootView = rootView;
    this.btnCameraFilter = btnCameraFilter;
    this.btnCameraRotate = btnCameraRotate;
    this.lnFullScreen = lnFullScreen;
    this.lnToolCamera = lnToolCamera;
    this.surfaceBrarelio = surfaceBrarelio;
    this.surfaceGpuv = surfaceGpuv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecordCameraBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with the message "parent" before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    // Adds the layout's views directly to parent, so bind below finds them by searching the
    // parent.
    inflater.inflate(LayoutIds.view_record_camera, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewRecordCameraBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its id.
    int id;
    // Each break leaves id set to the lookup that failed. For example, a missing lnToolCamera is
    // reported after btnCameraFilter, btnCameraRotate and lnFullScreen are found, and the two
    // surface lookups are skipped.
    missingId: {
      id = ViewIds.btnCameraFilter;
      ImageView btnCameraFilter = rootView.findViewById(id);
      if (btnCameraFilter == null) {
        break missingId;
      }

      id = ViewIds.btnCameraRotate;
      ImageView btnCameraRotate = rootView.findViewById(id);
      if (btnCameraRotate == null) {
        break missingId;
      }

      id = ViewIds.lnFullScreen;
      LinearLayout lnFullScreen = rootView.findViewById(id);
      if (lnFullScreen == null) {
        break missingId;
      }

      id = ViewIds.lnToolCamera;
      LinearLayout lnToolCamera = rootView.findViewById(id);
      if (lnToolCamera == null) {
        break missingId;
      }

      id = ViewIds.surfaceBrarelio;
      SurfaceView surfaceBrarelio = rootView.findViewById(id);
      if (surfaceBrarelio == null) {
        break missingId;
      }

      id = ViewIds.surfaceGpuv;
      RelativeLayout surfaceGpuv = rootView.findViewById(id);
      if (surfaceGpuv == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view; rootView is stored without a cast.
      return new ViewRecordCameraBinding(rootView, btnCameraFilter, btnCameraRotate, lnFullScreen,
          lnToolCamera, surfaceBrarelio, surfaceGpuv);
    }
    // Converts the failing numeric id into its resource name so the exception names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
