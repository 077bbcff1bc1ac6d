/*
 * Binds the footer view's five fields to child views found under a source view, and clears them
 * again later. The constructor looks up each required view by its resource id. unbind nulls the
 * same fields, so both methods must name the same fields, and unbind may run only once per
 * binding.
 */
package zalroria.zalrirex.app.view.chatroom;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yokara.v2.R;

public class ChatRoomActivity$FooterView_ViewBinding implements Unbinder {
  private ChatRoomActivity.FooterView target;

  @UiThread
  public ChatRoomActivity$FooterView_ViewBinding(ChatRoomActivity.FooterView target, View source) {
    this.target = target;

    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", RelativeLayout.class);
    // Fetched as a plain View with no type cast, unlike the four typed lookups around it.
    target.rlLoadmore = Utils.findRequiredView(source, R.id.rlLoadmore, "field 'rlLoadmore'");
    target.gifLoadmore = Utils.findRequiredViewAsType(source, R.id.gifLoadmore, "field 'gifLoadmore'", ImageView.class);
    target.tvErrorText1 = Utils.findRequiredViewAsType(source, R.id.tvErrorText1, "field 'tvErrorText1'", TextView.class);
    target.tvErrorText2 = Utils.findRequiredViewAsType(source, R.id.tvErrorText2, "field 'tvErrorText2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRoomActivity.FooterView target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
    target.rlLoadmore = null;
    target.gifLoadmore = null;
    target.tvErrorText1 = null;
    target.tvErrorText2 = null;
  }
}
