/*
 * Connects LocalRecordingViewHolder's annotated fields to views found in the row and attaches its
 * click handlers, and unbind() undoes all of it. Each view is looked up by id and cast to its
 * field's type. nameSong and editButton both call target.editButton(), and deleteButton calls
 * target.deleteButton(). The three clickable views are kept in fields so unbind() can detach their
 * listeners.
 */
package zalroria.zalrirex.app.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yokara.v2.R;

public class LocalRecordingViewHolder_ViewBinding implements Unbinder {
  private LocalRecordingViewHolder target;

  private View nameSongView;
  private View editButtonView;
  private View deleteButtonView;

  @UiThread
  public LocalRecordingViewHolder_ViewBinding(final LocalRecordingViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the source layout, and this description
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.nameSong, "field 'nameSong' and method 'editButton'");
    target.nameSong = Utils.castView(view, R.id.nameSong, "field 'nameSong'", TextView.class);
    nameSongView = view;
    // DebouncingOnClickListener ignores further clicks on bound views until the current click is
    // handled and clicks are re-enabled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editButton();
      }
    });
    target.message = Utils.findRequiredViewAsType(source, com.mukesh.R.id.message, "field 'message'", TextView.class);
    view = Utils.findRequiredView(source, R.id.editButton, "field 'editButton' and method 'editButton'");
    target.editButton = Utils.castView(view, R.id.editButton, "field 'editButton'", Button.class);
    editButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editButton();
      }
    });
    target.messageUpload = Utils.findRequiredViewAsType(source, R.id.messageUpload, "field 'messageUpload'", TextView.class);
    view = Utils.findRequiredView(source, R.id.deleteButton, "field 'deleteButton' and method 'deleteButton'");
    target.deleteButton = Utils.castView(view, R.id.deleteButton, "field 'deleteButton'", Button.class);
    deleteButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteButton();
      }
    });
    target.avatarSong = Utils.findRequiredViewAsType(source, R.id.avatarSong, "field 'avatarSong'", ImageView.class);
    target.nameUser = Utils.findRequiredViewAsType(source, R.id.nameUser, "field 'nameUser'", TextView.class);
    target.timeAgo = Utils.findRequiredViewAsType(source, R.id.timeAgo, "field 'timeAgo'", TextView.class);
    target.levelUser = Utils.findRequiredViewAsType(source, R.id.levelUser, "field 'levelUser'", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalRecordingViewHolder target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameSong = null;
    target.message = null;
    target.editButton = null;
    target.messageUpload = null;
    target.deleteButton = null;
    target.avatarSong = null;
    target.nameUser = null;
    target.timeAgo = null;
    target.levelUser = null;
    target.avatar = null;

    // Removing the listeners drops their reference to target, so the views no longer hold the
    // holder.
    nameSongView.setOnClickListener(null);
    nameSongView = null;
    editButtonView.setOnClickListener(null);
    editButtonView = null;
    deleteButtonView.setOnClickListener(null);
    deleteButtonView = null;
  }
}
