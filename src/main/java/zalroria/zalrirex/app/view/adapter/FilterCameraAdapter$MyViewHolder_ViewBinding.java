/*
 * Connects a FilterCameraAdapter.MyViewHolder to its inflated item view. The constructor finds
 * seven views by id and stores them in the holder: the selection marker, the two thumbnail images,
 * the thumbnail layout, the download button, the download progress bar and the name label. unbind
 * nulls all seven fields again. The holder's constructor reaches this class through
 * ButterKnife.bind, on the UI thread.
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

public class FilterCameraAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; null once unbind has run, so any further unbind call throws.
   */
  private FilterCameraAdapter.MyViewHolder target;

  @UiThread
  public FilterCameraAdapter$MyViewHolder_ViewBinding(FilterCameraAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // A lookup throws if the item layout lacks the id or the view is of another class, with the
    // quoted field name in the message.
    target.select_view = Utils.findRequiredViewAsType(source, R.id.select_view, "field 'select_view'", ImageView.class);
    target.filter_thumbnail = Utils.findRequiredViewAsType(source, R.id.filter_thumbnail, "field 'filter_thumbnail'", ImageView.class);
    target.filter_none = Utils.findRequiredViewAsType(source, R.id.filter_none, "field 'filter_none'", ImageView.class);
    target.thumbnail_layout = Utils.findRequiredViewAsType(source, R.id.thumbnail_layout, "field 'thumbnail_layout'", RelativeLayout.class);
    target.btnDownload = Utils.findRequiredViewAsType(source, R.id.btnDownload, "field 'btnDownload'", ImageView.class);
    target.progressBarDownload = Utils.findRequiredViewAsType(source, R.id.progressBarDownload, "field 'progressBarDownload'", ProgressBar.class);
    target.filter_name = Utils.findRequiredViewAsType(source, R.id.filter_name, "field 'filter_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterCameraAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.select_view = null;
    target.filter_thumbnail = null;
    target.filter_none = null;
    target.thumbnail_layout = null;
    target.btnDownload = null;
    target.progressBarDownload = null;
    target.filter_name = null;
  }
}
