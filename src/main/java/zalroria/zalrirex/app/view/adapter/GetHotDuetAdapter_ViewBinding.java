/*
 * Connects the six view fields of a GetHotDuetAdapter to one row. The constructor looks each id up
 * in source and casts it, throwing when a view is absent or has another type, and unbind sets all
 * six back to null. The imported R here is the com.mukesh one, used only for the message id, while
 * the other ids are written out with the app's R class.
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

public class GetHotDuetAdapter_ViewBinding implements Unbinder {
  private GetHotDuetAdapter target;

  @UiThread
  public GetHotDuetAdapter_ViewBinding(GetHotDuetAdapter target, View source) {
    this.target = target;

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
    GetHotDuetAdapter target = this.target;
    // The first unbind clears target, so a second call throws here.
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
