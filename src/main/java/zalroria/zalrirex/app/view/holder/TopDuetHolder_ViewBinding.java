/*
 * Wires a TopDuetHolder to its cell. The constructor finds and casts five required views into the
 * holder's fields and attaches a debouncing click listener to the thumbnail that calls the
 * holder's thumbnail method. unbind reverses this once: it nulls those fields and removes the
 * listener.
 */
package zalroria.zalrirex.app.view.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yokara.v2.R;

public class TopDuetHolder_ViewBinding implements Unbinder {
  private TopDuetHolder target;

  /**
   * Only the thumbnail has a listener, so it is the only view kept here for unbind to detach.
   */
  private View thumbnailView;

  @UiThread
  public TopDuetHolder_ViewBinding(final TopDuetHolder target, View source) {
    this.target = target;

    View view;
    target.nameUser = Utils.findRequiredViewAsType(source, R.id.nameUser, "field 'nameUser'", TextView.class);
    target.levelUser = Utils.findRequiredViewAsType(source, R.id.levelUser, "field 'levelUser'", TextView.class);
    target.nameSong = Utils.findRequiredViewAsType(source, R.id.nameSong, "field 'nameSong'", TextView.class);
    // If the thumbnail id is missing, this throws at construction, with a message naming both the
    // field and the click method.
    view = Utils.findRequiredView(source, R.id.thumbnail, "field 'thumbnail' and method 'thumbnail'");
    target.thumbnail = Utils.castView(view, R.id.thumbnail, "field 'thumbnail'", ImageView.class);
    thumbnailView = view;
    // Debounced, so a quick double tap on the thumbnail opens the player once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.thumbnail();
      }
    });
    target.statusRecording = Utils.findRequiredViewAsType(source, R.id.statusRecording, "field 'statusRecording'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopDuetHolder target = this.target;
    // Clearing target right after this check makes any repeated unbind fail with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameUser = null;
    target.levelUser = null;
    target.nameSong = null;
    target.thumbnail = null;
    target.statusRecording = null;

    // The listener is removed before the reference is dropped, so the view no longer calls into
    // the holder.
    thumbnailView.setOnClickListener(null);
    thumbnailView = null;
  }
}
