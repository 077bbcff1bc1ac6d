/*
 * A Butter Knife binding for UserRecordingFragment. The constructor looks up listView in the
 * inflated view and remembers the fragment, and unbind clears that field and the fragment
 * reference.
 */
package zalroria.zalrirex.app.view.user;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yokara.v2.R;

/**
 * Binds listView of UserRecordingFragment. A missing or wrongly typed view throws at bind time.
 */
public class UserRecordingFragment_ViewBinding implements Unbinder {
  private UserRecordingFragment target;

  @UiThread
  public UserRecordingFragment_ViewBinding(UserRecordingFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserRecordingFragment target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the reference means the fragment no longer holds the old RecyclerView once its view
    // is gone.
    target.listView = null;
  }
}
