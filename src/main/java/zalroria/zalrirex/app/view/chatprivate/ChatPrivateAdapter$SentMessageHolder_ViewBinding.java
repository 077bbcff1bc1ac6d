/*
 * Finds the three views of a sent-message row and stores them on its SentMessageHolder. unbind
 * nulls them and throws if called twice.
 */
package zalroria.zalrirex.app.view.chatprivate;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mukesh.R;

public class ChatPrivateAdapter$SentMessageHolder_ViewBinding implements Unbinder {
  private ChatPrivateAdapter.SentMessageHolder target;

  @UiThread
  public ChatPrivateAdapter$SentMessageHolder_ViewBinding(
      ChatPrivateAdapter.SentMessageHolder target, View source) {
    this.target = target;

    // Here the imported R belongs to the other package, so lnBubble and status are named through
    // the fully qualified app R. This is the reverse of the received-row binding.
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    target.lnBubble = Utils.findRequiredViewAsType(source, com.yokara.v2.R.id.lnBubble, "field 'lnBubble'", LinearLayout.class);
    target.status = Utils.findRequiredViewAsType(source, com.yokara.v2.R.id.status, "field 'status'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatPrivateAdapter.SentMessageHolder target = this.target;
    // A repeated unbind fails here because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.message = null;
    target.lnBubble = null;
    target.status = null;
  }
}
