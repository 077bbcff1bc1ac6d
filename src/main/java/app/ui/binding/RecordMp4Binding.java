/*
 * Binds a video recording view whose layout is inflated directly into the caller's parent, keeping
 * the parent as the binding root. bind then resolves an image, two progress bars, a container and
 * an ExoPlayer StyledPlayerView from that parent, in that order. It throws a NullPointerException
 * with the resource name of the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.ui.StyledPlayerView;

import app.res.LayoutIds;
import app.res.ViewIds;

import java.util.Objects;

public final class RecordMp4Binding implements androidx.viewbinding.ViewBinding {
  /**
   * Whatever view bind received; through inflate this is the parent, not a view created from the
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView avatarSong;

  @NonNull
  public final ProgressBar progressBarRecord;

  @NonNull
  public final ProgressBar progressLoadingVideo;

  @NonNull
  public final RelativeLayout rlMp4View;

  /**
   * ExoPlayer's UI view; bind only locates it, so attaching a player is left to the caller.
   */
  @NonNull
  public final StyledPlayerView youtubePlayer;

  private RecordMp4Binding(@NonNull View rootView, @NonNull ImageView avatarSong,
      @NonNull ProgressBar progressBarRecord, @NonNull ProgressBar progressLoadingVideo,
      @NonNull RelativeLayout rlMp4View, @NonNull StyledPlayerView youtubePlayer) {
    this.rootView = rootView;
    this.avatarSong = avatarSong;
    this.progressBarRecord = progressBarRecord;
    this.progressLoadingVideo = progressLoadingVideo;
    this.rlMp4View = rlMp4View;
    this.youtubePlayer = youtubePlayer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is required and always attached to, since the layout content is added straight into it.
   */
  @NonNull
  public static RecordMp4Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked before inflation so that a null parent fails with the message parent instead of
    // inside the inflater.
    Objects.requireNonNull(parent, "parent");
    // Return value ignored: with a non-null root this call attaches the content to parent, and
    // bind reads from parent.
    inflater.inflate(LayoutIds.view_record_mp4, parent);
    return bind(parent);
  }

  /**
   * Accepts any View type, because no cast is applied to rootView.
   */
  @NonNull
  public static RecordMp4Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.avatarSong;
      ImageView avatarSong = rootView.findViewById(id);
      if (avatarSong == null) {
        break missingId;
      }

      id = ViewIds.progressBarRecord;
      ProgressBar progressBarRecord = rootView.findViewById(id);
      if (progressBarRecord == null) {
        break missingId;
      }

      id = ViewIds.progressLoadingVideo;
      ProgressBar progressLoadingVideo = rootView.findViewById(id);
      if (progressLoadingVideo == null) {
        break missingId;
      }

      id = ViewIds.rlMp4View;
      RelativeLayout rlMp4View = rootView.findViewById(id);
      if (rlMp4View == null) {
        break missingId;
      }

      // Last lookup; if only this id is absent, the four earlier views are found but discarded and
      // the message names youtubePlayer.
      id = ViewIds.youtubePlayer;
      StyledPlayerView youtubePlayer = rootView.findViewById(id);
      if (youtubePlayer == null) {
        break missingId;
      }

      return new RecordMp4Binding(rootView, avatarSong, progressBarRecord, progressLoadingVideo,
          rlMp4View, youtubePlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
