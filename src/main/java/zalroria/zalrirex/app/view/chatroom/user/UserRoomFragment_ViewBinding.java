/*
 * Binds the fragment's list and count views from a source view and routes clicks on the root view
 * to rootView(). unbind undoes both.
 */
package zalroria.zalrirex.app.view.chatroom.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yokara.v2.R;

public class UserRoomFragment_ViewBinding implements Unbinder {
  private UserRoomFragment target;

  private View rootView;

  @UiThread
  public UserRoomFragment_ViewBinding(final UserRoomFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, and the message
    // names the field.
    target.lvUserOnline = Utils.findRequiredViewAsType(source, R.id.lvUserOnline, "field 'lvUserOnline'", RecyclerView.class);
    target.tvNumberUser = Utils.findRequiredViewAsType(source, R.id.tvNumberUser, "field 'tvNumberUser'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rootView, "method 'rootView'");
    rootView = view;
    // The debouncing listener drops rapid repeat clicks instead of calling rootView() for each
    // one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.rootView();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserRoomFragment target = this.target;
    // A second unbind throws here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvUserOnline = null;
    target.tvNumberUser = null;

    rootView.setOnClickListener(null);
    rootView = null;
  }
}
