/*
 * Connects a FavoriteSongsViewRowAdapter to its row layout. The constructor finds seven views by
 * resource id in the source view and stores them in the target's fields, and unbind sets those
 * same fields back to null. Construction must run on the UI thread, and unbind works only once per
 * binding.
 */
package zalroria.zalrirex.app.view.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yokara.v2.R;

public class FavoriteSongsViewRowAdapter_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the binding as cleared.
   */
  private FavoriteSongsViewRowAdapter target;

  @UiThread
  public FavoriteSongsViewRowAdapter_ViewBinding(FavoriteSongsViewRowAdapter target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from source or the view has another class, naming
    // the quoted field, so a layout that lacks one of these views fails here at bind time.
    target.songName = Utils.findRequiredViewAsType(source, R.id.songName, "field 'songName'", TextView.class);
    target.singerName = Utils.findRequiredViewAsType(source, R.id.singerName, "field 'singerName'", TextView.class);
    target.btnSing = Utils.findRequiredViewAsType(source, R.id.btnSing, "field 'btnSing'", Button.class);
    target.songIcon = Utils.findRequiredViewAsType(source, R.id.songIcon, "field 'songIcon'", ImageView.class);
    target.counter = Utils.findRequiredViewAsType(source, R.id.counter, "field 'counter'", TextView.class);
    target.ownerName = Utils.findRequiredViewAsType(source, R.id.ownerName, "field 'ownerName'", TextView.class);
    target.lnSing = Utils.findRequiredViewAsType(source, R.id.lnSing, "field 'lnSing'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoriteSongsViewRowAdapter target = this.target;
    // A second call finds null here and throws, because the first call already nulled the field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.songName = null;
    target.singerName = null;
    target.btnSing = null;
    target.songIcon = null;
    target.counter = null;
    target.ownerName = null;
    target.lnSing = null;
  }
}
