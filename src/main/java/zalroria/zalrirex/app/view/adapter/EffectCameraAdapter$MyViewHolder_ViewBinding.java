/*
 * Binds the four views of an effect row to EffectCameraAdapter.MyViewHolder's fields by resource
 * id and sets them back to null on unbind. A lookup throws if a view is missing or of the wrong
 * class. unbind clears its target first, so it can succeed only once.
 */
package zalroria.zalrirex.app.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yokara.v2.R;

public class EffectCameraAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private EffectCameraAdapter.MyViewHolder target;

  @UiThread
  public EffectCameraAdapter$MyViewHolder_ViewBinding(EffectCameraAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.effect_name = Utils.findRequiredViewAsType(source, R.id.effect_name, "field 'effect_name'", TextView.class);
    target.resource_image_layout = Utils.findRequiredViewAsType(source, R.id.resource_image_layout, "field 'resource_image_layout'", RelativeLayout.class);
    target.btnDownload = Utils.findRequiredViewAsType(source, R.id.btnDownload, "field 'btnDownload'", ImageView.class);
    target.progressBarDownload = Utils.findRequiredViewAsType(source, R.id.progressBarDownload, "field 'progressBarDownload'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EffectCameraAdapter.MyViewHolder target = this.target;
    // Calling unbind again after the bindings are cleared throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.effect_name = null;
    target.resource_image_layout = null;
    target.btnDownload = null;
    target.progressBarDownload = null;
  }
}
