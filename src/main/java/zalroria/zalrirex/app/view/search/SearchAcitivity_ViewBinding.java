/*
 * Wires SearchAcitivity's views to its fields and click handlers, and later undoes that wiring.
 * The constructor finds each required view under a root view, casts it onto a field of the target,
 * and attaches debouncing click listeners that call methods on the target. It keeps its own
 * reference to every clickable view so that unbind can detach those listeners. unbind works once
 * per binding; the target reference doubles as the "still bound" flag.
 */
package zalroria.zalrirex.app.view.search;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.yokara.v2.R;

public class SearchAcitivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards, which is what makes a second unbind
   * throw.
   */
  private SearchAcitivity target;

  /**
   * This field and the five like it below exist only so unbind can reach each clicked view and
   * remove its listener, including views with no field on the target.
   */
  private View btnClearTextView;

  private View btnSongView;

  private View btnMemberView;

  private View lnClearTextView;

  private View lnBackView;

  private View btnBackView;

  @UiThread
  public SearchAcitivity_ViewBinding(SearchAcitivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchAcitivity_ViewBinding(final SearchAcitivity target, View source) {
    this.target = target;

    View view;
    target.tvKeyWord = Utils.findRequiredViewAsType(source, R.id.tvKeyWord, "field 'tvKeyWord'", AutoCompleteTextView.class);
    // Looked up once as a plain View because it serves both as a field and as a click target; the
    // description string only appears in the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.btnClearText, "field 'btnClearText' and method 'btnClearText'");
    target.btnClearText = Utils.castView(view, R.id.btnClearText, "field 'btnClearText'", Button.class);
    btnClearTextView = view;
    // Butterknife's debouncing listener ignores a click that arrives before the previous click has
    // been handled, so fast double taps run the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClearText();
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.lnMenu = Utils.findRequiredViewAsType(source, R.id.lnMenu, "field 'lnMenu'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnSong, "field 'btnSong' and method 'btnSong'");
    target.btnSong = Utils.castView(view, R.id.btnSong, "field 'btnSong'", TextView.class);
    btnSongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSong();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMember, "field 'btnMember' and method 'btnMember'");
    target.btnMember = Utils.castView(view, R.id.btnMember, "field 'btnMember'", TextView.class);
    btnMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnMember();
      }
    });
    // lnClearText has no field on the target and calls the same handler as btnClearText, so a tap
    // on either view clears the text.
    view = Utils.findRequiredView(source, R.id.lnClearText, "method 'btnClearText'");
    lnClearTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClearText();
      }
    });
    // Like the clear-text pair, lnBack and btnBack both call btnBack().
    view = Utils.findRequiredView(source, R.id.lnBack, "method 'btnBack'");
    lnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'btnBack'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAcitivity target = this.target;
    // Calling unbind twice fails loudly here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvKeyWord = null;
    target.btnClearText = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.lnMenu = null;
    target.btnSong = null;
    target.btnMember = null;

    // Each anonymous listener captures target, so removing the listeners keeps the views from
    // holding the activity after unbind.
    btnClearTextView.setOnClickListener(null);
    btnClearTextView = null;
    btnSongView.setOnClickListener(null);
    btnSongView = null;
    btnMemberView.setOnClickListener(null);
    btnMemberView = null;
    lnClearTextView.setOnClickListener(null);
    lnClearTextView = null;
    lnBackView.setOnClickListener(null);
    lnBackView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
