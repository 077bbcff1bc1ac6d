/*
 * Butter Knife binding that finds the grid in the fragment's layout, assigns it to the fragment,
 * and nulls it on unbind.
 */
package zalroria.zalrirex.app.view.chatroom.list.hot;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yokara.v2.R;

import zalroria.zalrirex.common.AutofitRecyclerView;

/**
 * Butter Knife binding of HotRoomFragment: the room grid.
 */
public class HotRoomFragment_ViewBinding implements Unbinder {
  private HotRoomFragment target;

  @UiThread
  public HotRoomFragment_ViewBinding(HotRoomFragment target, View source) {
    this.target = target;

    // A required lookup: a layout without this id, or with another view type there, makes the
    // constructor throw.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", AutofitRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotRoomFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
