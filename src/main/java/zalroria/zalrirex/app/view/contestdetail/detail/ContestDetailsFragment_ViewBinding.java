/*
 * Binds the join button and the details web view of a ContestDetailsFragment under a given root,
 * and routes button clicks to joinContest. The button is looked up once. That single view is used
 * both as the field, after a type-checked cast to Button, and as the click source. unbind clears
 * both fields and detaches the listener.
 */
package zalroria.zalrirex.app.view.contestdetail.detail;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yokara.v2.R;

public class ContestDetailsFragment_ViewBinding implements Unbinder {
  private ContestDetailsFragment target;

  private View joinContestView;

  @UiThread
  public ContestDetailsFragment_ViewBinding(final ContestDetailsFragment target, View source) {
    this.target = target;

    View view;
    // A missing view throws here, and castView throws if the found view is not a Button.
    view = Utils.findRequiredView(source, R.id.joinContest, "field 'joinContest' and method 'joinContest'");
    target.joinContest = Utils.castView(view, R.id.joinContest, "field 'joinContest'", Button.class);
    joinContestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.joinContest();
      }
    });
    target.detailsWebView = Utils.findRequiredViewAsType(source, R.id.detailsWebView, "field 'detailsWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContestDetailsFragment target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.joinContest = null;
    target.detailsWebView = null;

    joinContestView.setOnClickListener(null);
    joinContestView = null;
  }
}
