/*
 * Fills FollowerAdapter's four public view fields from a row view by id and nulls them again on
 * unbind; construction must run on the UI thread.
 */
package zalroria.zalrirex.app.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yokara.v2.R;

public class FollowerAdapter_ViewBinding implements Unbinder {
  private FollowerAdapter target;

  @UiThread
  public FollowerAdapter_ViewBinding(FollowerAdapter target, View source) {
    this.target = target;

    // Throws when the row lacks the id or the view is of another class, naming the quoted field.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
    target.imgGender = Utils.findRequiredViewAsType(source, R.id.imgGender, "field 'imgGender'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowerAdapter target = this.target;
    // A second unbind throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.message = null;
    target.distance = null;
    target.imgGender = null;
  }
}
