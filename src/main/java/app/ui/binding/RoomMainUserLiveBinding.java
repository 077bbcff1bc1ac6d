/*
 * Binds view_room_main_user_live, whose views are inflated straight into a caller-supplied parent,
 * so the binding's root is that parent rather than a view of its own. bind finds a ProgressBar and
 * an ExoPlayer StyledPlayerView below the parent; if either is missing, it throws
 * NullPointerException naming the id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import app.res.LayoutIds;
import app.res.ViewIds;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import java.util.Objects;

public final class RoomMainUserLiveBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar progressLoadingVideo;

  @NonNull
  public final StyledPlayerView youtubePlayer;

  private RoomMainUserLiveBinding(@NonNull View rootView,
      @NonNull ProgressBar progressLoadingVideo, @NonNull StyledPlayerView youtubePlayer) {
    this.rootView = rootView;
    this.progressLoadingVideo = progressLoadingVideo;
    this.youtubePlayer = youtubePlayer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomMainUserLiveBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message "parent" on null, because the inflate below attaches into parent
    // and bind then uses it as the root.
    Objects.requireNonNull(parent, "parent");
    // The return value is ignored: with a non-null root, this inflate attaches the layout and
    // returns that root.
    inflater.inflate(LayoutIds.view_room_main_user_live, parent);
    return bind(parent);
  }

  @NonNull
  public static RoomMainUserLiveBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the error can name the missing view
    int id;
    missingId: {
      id = ViewIds.progressLoadingVideo;
      ProgressBar progressLoadingVideo = rootView.findViewById(id);
      if (progressLoadingVideo == null) {
        break missingId;
      }

      id = ViewIds.youtubePlayer;
      StyledPlayerView youtubePlayer = rootView.findViewById(id);
      if (youtubePlayer == null) {
        break missingId;
      }

      // No cast here: rootView stays a plain View, so any parent type works.
      return new RoomMainUserLiveBinding(rootView, progressLoadingVideo, youtubePlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
