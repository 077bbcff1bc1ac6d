/*
 * Binds the five row views to the Ask4DuetRecordingsOfSongAdapter itself rather than to a holder,
 * so each construction overwrites the adapter's fields with the views of one row; unbind nulls
 * them again.
 */
package zalroria.zalrirex.app.view.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yokara.v2.R;

public class Ask4DuetRecordingsOfSongAdapter_ViewBinding implements Unbinder {
  private Ask4DuetRecordingsOfSongAdapter target;

  @UiThread
  public Ask4DuetRecordingsOfSongAdapter_ViewBinding(Ask4DuetRecordingsOfSongAdapter target,
      View source) {
    this.target = target;

    // Every lookup throws IllegalStateException if the view is missing from source or has another
    // class.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    // The message id is taken from com.mukesh.R, so the row layout must use that library's id for
    // this view.
    target.message = Utils.findRequiredViewAsType(source, com.mukesh.R.id.message, "field 'message'", TextView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
    target.frameAvatar = Utils.findRequiredViewAsType(source, R.id.frameAvatar, "field 'frameAvatar'", ImageView.class);
    target.btnSing = Utils.findRequiredViewAsType(source, R.id.btnSing, "field 'btnSing'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Ask4DuetRecordingsOfSongAdapter target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.message = null;
    target.distance = null;
    target.frameAvatar = null;
    target.btnSing = null;
  }
}
