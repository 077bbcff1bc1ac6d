/*
 * Looks up the adapter's six view fields in a given row view, writes them into the adapter, and
 * clears them again on unbind. findRequiredViewAsType throws an exception naming the field when an
 * id is not found in the row or points to the wrong view type.
 */
package zalroria.zalrirex.app.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mukesh.R;

public class GetNewDuetAdapter_ViewBinding implements Unbinder {
  private GetNewDuetAdapter target;

  @UiThread
  public GetNewDuetAdapter_ViewBinding(GetNewDuetAdapter target, View source) {
    this.target = target;

    // Only message takes its id from the other R class. The rest use the app's ids, matching the
    // adapter's annotations.
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    target.tvViewNo = Utils.findRequiredViewAsType(source, com.yokara.v2.R.id.tvViewNo, "field 'tvViewNo'", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, com.yokara.v2.R.id.avatar, "field 'avatar'", ImageView.class);
    target.frameAvatar = Utils.findRequiredViewAsType(source, com.yokara.v2.R.id.frameAvatar, "field 'frameAvatar'", ImageView.class);
    target.tvCommentNo = Utils.findRequiredViewAsType(source, com.yokara.v2.R.id.tvCommentNo, "field 'tvCommentNo'", TextView.class);
    target.tvLikeNo = Utils.findRequiredViewAsType(source, com.yokara.v2.R.id.tvLikeNo, "field 'tvLikeNo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetNewDuetAdapter target = this.target;
    // A second call to unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.message = null;
    target.tvViewNo = null;
    target.avatar = null;
    target.frameAvatar = null;
    target.tvCommentNo = null;
    target.tvLikeNo = null;
  }
}
