/*
 * Finds the six views of a received-message row inside the row's root and stores them on its
 * ReceivedMessageHolder. unbind nulls them again and refuses a second call.
 */
package zalroria.zalrirex.app.view.chatprivate;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yokara.v2.R;

public class ChatPrivateAdapter$ReceivedMessageHolder_ViewBinding implements Unbinder {
  private ChatPrivateAdapter.ReceivedMessageHolder target;

  @UiThread
  public ChatPrivateAdapter$ReceivedMessageHolder_ViewBinding(
      ChatPrivateAdapter.ReceivedMessageHolder target, View source) {
    this.target = target;

    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    // The message id comes from a different R class than the other ids, so the row layout must
    // contain a view that carries that package's id.
    target.message = Utils.findRequiredViewAsType(source, com.mukesh.R.id.message, "field 'message'", TextView.class);
    target.lnBubble = Utils.findRequiredViewAsType(source, R.id.lnBubble, "field 'lnBubble'", LinearLayout.class);
    target.rlAvatar = Utils.findRequiredViewAsType(source, R.id.rlAvatar, "field 'rlAvatar'", RelativeLayout.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.dateMessage = Utils.findRequiredViewAsType(source, R.id.dateMessage, "field 'dateMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatPrivateAdapter.ReceivedMessageHolder target = this.target;
    // Clearing target first means a repeated unbind throws here rather than nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.message = null;
    target.lnBubble = null;
    target.rlAvatar = null;
    target.status = null;
    target.dateMessage = null;
  }
}
