/*
 * Butter Knife binding that copies the grid view from the layout into the fragment and removes
 * that reference on unbind.
 */
package zalroria.zalrirex.app.view.chatroom.list.my;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yokara.v2.R;

import zalroria.zalrirex.common.AutofitRecyclerView;

/**
 * Butter Knife binding of MyRoomFragment: the room grid.
 */
public class MyRoomFragment_ViewBinding implements Unbinder {
  private MyRoomFragment target;

  @UiThread
  public MyRoomFragment_ViewBinding(MyRoomFragment target, View source) {
    this.target = target;

    // This lookup is required and typed, so a missing id or a view of another class throws here.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", AutofitRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRoomFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
