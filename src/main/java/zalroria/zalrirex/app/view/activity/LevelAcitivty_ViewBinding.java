/*
 * Connects LevelAcitivty to its layout. The constructor looks up each required view by id under
 * the source view and stores it in one of the activity's fields. It also attaches click listeners
 * that call the activity's lnPlayOnline or btnBack. The four clickable views are kept here so that
 * unbind can detach their listeners. unbind then nulls every field it set.
 */
package zalroria.zalrirex.app.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yokara.v2.R;

public class LevelAcitivty_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs; null means the bindings have already been cleared.
   */
  private LevelAcitivty target;

  /**
   * Kept only so unbind can remove this view's listener; lnPlayOnline, lnBack and btnBack have no
   * activity field of their own.
   */
  private View viewImgPlayOnline;

  private View viewLnPlayOnline;

  private View viewLnBack;

  private View viewBtnBack;

  @UiThread
  public LevelAcitivty_ViewBinding(LevelAcitivty target) {
    // Searches the window's decor view, so the activity's content must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LevelAcitivty_ViewBinding(final LevelAcitivty target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is missing or the view has another type; the quoted text names
    // the field in that failure message.
    target.levelBgImage = Utils.findRequiredViewAsType(source, R.id.a3z, "field 'a3z'", ImageView.class);
    target.levelCircleBehindAvatar = Utils.findRequiredViewAsType(source, R.id.a_n, "field 'a_n'", ImageView.class);
    target.uxImage = Utils.findRequiredViewAsType(source, R.id.ux, "field 'ux'", ImageView.class);
    target.myname = Utils.findRequiredViewAsType(source, R.id.myname, "field 'myname'", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.progressLevel = Utils.findRequiredViewAsType(source, R.id.progressLevel, "field 'progressLevel'", ProgressBar.class);
    target.progressBarFirst = Utils.findRequiredViewAsType(source, R.id.progressBarFirst, "field 'progressBarFirst'", ProgressBar.class);
    target.nextLevel = Utils.findRequiredViewAsType(source, R.id.nextLevel, "field 'nextLevel'", TextView.class);
    target.myLevel = Utils.findRequiredViewAsType(source, R.id.myLevel, "field 'myLevel'", TextView.class);
    target.levelView = Utils.findRequiredViewAsType(source, R.id.levelView, "field 'levelView'", RelativeLayout.class);
    // This view is both a field and a click target, so it is found once, cast for the field, and
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.imgPlayOnline, "field 'imgPlayOnline' and method 'lnPlayOnline'");
    target.imgPlayOnline = Utils.castView(view, R.id.imgPlayOnline, "field 'imgPlayOnline'", ImageView.class);
    viewImgPlayOnline = view;
    // The debouncing listener drops extra clicks that come in quick succession, so a double tap
    // does not open the player twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lnPlayOnline();
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // Tapping the row or the image calls the same lnPlayOnline.
    view = Utils.findRequiredView(source, R.id.lnPlayOnline, "method 'lnPlayOnline'");
    viewLnPlayOnline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lnPlayOnline();
      }
    });
    // lnBack and btnBack both call btnBack, so either view closes the screen.
    view = Utils.findRequiredView(source, R.id.lnBack, "method 'btnBack'");
    viewLnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'btnBack'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is cleared before the views are released, so a second unbind finds null and throws
    // instead of running twice.
    LevelAcitivty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.levelBgImage = null;
    target.levelCircleBehindAvatar = null;
    target.uxImage = null;
    target.myname = null;
    target.avatar = null;
    target.progressLevel = null;
    target.progressBarFirst = null;
    target.nextLevel = null;
    target.myLevel = null;
    target.levelView = null;
    target.imgPlayOnline = null;
    target.name = null;

    // The anonymous listeners capture the activity, so they are removed to stop the views from
    // keeping it reachable.
    viewImgPlayOnline.setOnClickListener(null);
    viewImgPlayOnline = null;
    viewLnPlayOnline.setOnClickListener(null);
    viewLnPlayOnline = null;
    viewLnBack.setOnClickListener(null);
    viewLnBack = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}
