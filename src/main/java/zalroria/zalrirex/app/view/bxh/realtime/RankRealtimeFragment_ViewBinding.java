/*
 * ButterKnife binding for the fragment's @BindView fields. The constructor looks up each view by
 * id in the given root and assigns it to the matching field on the target. unbind sets all of
 * those fields and the stored target back to null.
 */
package zalroria.zalrirex.app.view.bxh.realtime;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yokara.v2.R;

public class RankRealtimeFragment_ViewBinding implements Unbinder {
  private RankRealtimeFragment target;

  @UiThread
  public RankRealtimeFragment_ViewBinding(RankRealtimeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the view is absent from
    // the layout or is not of the given type, so a layout without one of these ids cannot be
    // bound.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
    target.lnRecordingUser = Utils.findRequiredViewAsType(source, R.id.lnRecordingUser, "field 'lnRecordingUser'", LinearLayout.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.trend = Utils.findRequiredViewAsType(source, R.id.trend, "field 'trend'", ImageView.class);
    target.rank = Utils.findRequiredViewAsType(source, R.id.rank, "field 'rank'", TextView.class);
    target.nameSong = Utils.findRequiredViewAsType(source, R.id.nameSong, "field 'nameSong'", TextView.class);
    target.singerName = Utils.findRequiredViewAsType(source, R.id.singerName, "field 'singerName'", TextView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
    target.btnGift = Utils.findRequiredViewAsType(source, R.id.btnGift, "field 'btnGift'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankRealtimeFragment target = this.target;
    // A second unbind throws, because the first one cleared the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.lnRecordingUser = null;
    target.avatar = null;
    target.trend = null;
    target.rank = null;
    target.nameSong = null;
    target.singerName = null;
    target.score = null;
    target.btnGift = null;
  }
}
