/*
 * Binds the duet lyric screen's views by resource id and wires their clicks to the activity's
 * handler methods. The constructor finds each required view under the source view, assigns it to
 * the activity's fields, and keeps the clickable views so unbind can detach their listeners.
 * unbind nulls the fields and listeners and throws if called a second time. Clicks are delivered
 * through DebouncingOnClickListener.
 */
package zalroria.zalrirex.app.view.editlyric;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yokara.v2.R;

public class EditLyricForDuetActivityOfZalrirex_ViewBinding implements Unbinder {
  private EditLyricForDuetActivityOfZalrirex target;

  private View startDuetView;
  private View isingView;
  private View duetView;
  private View cancleView;
  private View lnBackView;
  private View btnBackView;

  @UiThread
  public EditLyricForDuetActivityOfZalrirex_ViewBinding(EditLyricForDuetActivityOfZalrirex target) {
    // Uses the window's decor view as the root, so any id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditLyricForDuetActivityOfZalrirex_ViewBinding(final EditLyricForDuetActivityOfZalrirex target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.introEdit = Utils.findRequiredViewAsType(source, R.id.introEdit, "field 'introEdit'", TextView.class);
    target.lvLyric = Utils.findRequiredViewAsType(source, R.id.lvLyric, "field 'lvLyric'", ListView.class);
    // For views that are both fields and click targets, lookup and cast are done separately so the
    // same View can also receive the listener.
    view = Utils.findRequiredView(source, R.id.btnStartDuet, "field 'btnStartDuet' and method 'btnStartDuet'");
    target.btnStartDuet = Utils.castView(view, R.id.btnStartDuet, "field 'btnStartDuet'", Button.class);
    startDuetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnStartDuet();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnIsing, "field 'btnIsing' and method 'btnIsing'");
    target.btnIsing = Utils.castView(view, R.id.btnIsing, "field 'btnIsing'", Button.class);
    isingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnIsing();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDuet, "field 'btnDuet' and method 'btnDuet'");
    target.btnDuet = Utils.castView(view, R.id.btnDuet, "field 'btnDuet'", Button.class);
    duetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnDuet();
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.lnChooseTypeLyricDuet = Utils.findRequiredViewAsType(source, R.id.lnChooseTypeLyricDuet, "field 'lnChooseTypeLyricDuet'", LinearLayout.class);
    // btnCancle, lnBack and btnBack have no field in the activity, so only their listeners are
    // bound and the views are kept for unbind.
    view = Utils.findRequiredView(source, R.id.btnCancle, "method 'btnCancle'");
    cancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnCancle();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnBack, "method 'btnBack'");
    lnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnBack();
      }
    });
    // Both back controls call the same btnBack handler.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'btnBack'");
    btnBackView = view;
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
    EditLyricForDuetActivityOfZalrirex target = this.target;
    // target is cleared right after this check, so a second unbind fails immediately.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.introEdit = null;
    target.lvLyric = null;
    target.btnStartDuet = null;
    target.btnIsing = null;
    target.btnDuet = null;
    target.name = null;
    target.progressBar = null;
    target.lnChooseTypeLyricDuet = null;

    // Removing the listeners drops the anonymous listener objects, which hold a reference to the
    // activity through target.
    startDuetView.setOnClickListener(null);
    startDuetView = null;
    isingView.setOnClickListener(null);
    isingView = null;
    duetView.setOnClickListener(null);
    duetView = null;
    cancleView.setOnClickListener(null);
    cancleView = null;
    lnBackView.setOnClickListener(null);
    lnBackView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
