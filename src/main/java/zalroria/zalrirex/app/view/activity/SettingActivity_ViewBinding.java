/*
 * Binds SettingActivity's view fields and click handlers to a view tree, and releases them again.
 * The constructor looks up each required view by id under source and stores the typed ones on the
 * activity. For each clickable view it keeps the view in a private field and attaches a
 * DebouncingOnClickListener that calls a method on the activity. unbind() runs after construction
 * and only once: it nulls the activity's fields, removes every listener and drops the stored
 * views. Both are marked to run on the UI thread.
 */
package zalroria.zalrirex.app.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yokara.v2.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled. unbind() sets it to null, which is how a second unbind() call is
   * detected and rejected.
   */
  private SettingActivity target;

  /**
   * Each private View field holds one view that received a click listener, kept only so unbind()
   * can remove that listener later.
   */
  private View view7f09036b;

  private View view7f090838;

  private View view7f0900da;

  private View view7f0905d4;

  private View view7f090576;

  private View view7f090846;

  private View view7f09058b;

  private View view7f09058c;

  private View view7f09042c;

  private View view7f0905c9;

  private View view7f0907a8;

  private View view7f090771;

  private View view7f0907f6;

  private View view7f0907f4;

  private View view7f09058d;

  private View view7f0907a6;

  /**
   * Uses the window's decor view as the lookup root, so the activity's layout must already be set;
   * otherwise the required lookups below fail.
   */
  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // Scratch reference reused for every view that gets a listener, whether or not it also fills a
    // field on the activity.
    View view;
    // findRequiredViewAsType finds the id under source and casts it to the given class. The quoted
    // text names the field in the error raised when the view is missing or has the wrong type.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field \'name\'", TextView.class);
    target.rbVietnamese = Utils.findRequiredViewAsType(source, R.id.rbVietnamese, "field \'rbVietnamese\'", RadioButton.class);
    target.rbEnglish = Utils.findRequiredViewAsType(source, R.id.rbEnglish, "field \'rbEnglish\'", RadioButton.class);
    target.rbOld = Utils.findRequiredViewAsType(source, R.id.rbOld, "field \'rbOld\'", RadioButton.class);
    target.rbNew = Utils.findRequiredViewAsType(source, R.id.rbNew, "field \'rbNew\'", RadioButton.class);
    target.rbHigh = Utils.findRequiredViewAsType(source, R.id.rbHigh, "field \'rbHigh\'", RadioButton.class);
    target.rbLow = Utils.findRequiredViewAsType(source, R.id.rbLow, "field \'rbLow\'", RadioButton.class);
    // tvVersion is both a field and a click target. It is looked up once, cast for the field,
    // remembered for unbind(), then given its listener.
    view = Utils.findRequiredView(source, R.id.tvVersion, "field \'tvVersion\' and method 'tvVersion'");
    target.tvVersion = Utils.castView(view, R.id.tvVersion, "field \'tvVersion\'", TextView.class);
    view7f090846 = view;
    // The debouncing listener drops a click that follows another too closely, so a quick double
    // tap runs the activity method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvVersion();
      }
    });
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field \'tvStatus\'", TextView.class);
    target.tvColorDuet = Utils.findRequiredViewAsType(source, R.id.tvColorDuet, "field \'tvColorDuet\'", TextView.class);
    target.tvColorFemale = Utils.findRequiredViewAsType(source, R.id.tvColorFemale, "field \'tvColorFemale\'", TextView.class);
    target.tvColorMale = Utils.findRequiredViewAsType(source, R.id.tvColorMale, "field \'tvColorMale\'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvUpdate, "field \'tvUpdate\' and method \'tvUpdate\'");
    target.tvUpdate = Utils.castView(view, R.id.tvUpdate, "field \'tvUpdate\'", TextView.class);
    view7f090838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvUpdate();
      }
    });
    target.tvNumberOfLine = Utils.findRequiredViewAsType(source, R.id.tvNumberOfLine, "field \'tvNumberOfLine\'", TextView.class);
    // loginButton calls rlLogin(), the same method as the rlLogin row bound further down, so
    // either view starts the same action.
    view = Utils.findRequiredView(source, R.id.loginButton, "field \'loginButton\' and method \'rlLogin\'");
    target.loginButton = Utils.castView(view, R.id.loginButton, "field \'loginButton\'", ImageView.class);
    view7f09042c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlLogin();
      }
    });
    target.imgPlayOnline = Utils.findRequiredViewAsType(source, R.id.imgPlayOnline, "field \'imgPlayOnline\'", ImageView.class);
    target.lnLyric = Utils.findRequiredViewAsType(source, R.id.lnLyric, "field \'lnLyric\'", LinearLayout.class);
    // lnBack and btnBack are separate views that both call target.btnBack(). Each keeps its own
    // field so each listener can be removed.
    view = Utils.findRequiredView(source, R.id.lnBack, "method \'btnBack\'");
    view7f09036b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBack, "method \'btnBack\'");
    view7f0900da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlNumberOfLine, "method \'rlNumberOfLine\'");
    view7f0905d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlNumberOfLine();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlBackgroundZalrirex, "method \'rlBackgroundZalrirex\'");
    view7f090576 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlBackgroundZalrirex();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlColorOfDuet, "method \'rlColorOfDuet\'");
    view7f09058b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlColorOfDuet();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlColorOfFemale, "method \'rlColorOfFemale\'");
    view7f09058c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlColorOfFemale();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlColorOfMale, "method \'rlColorOfMale\'");
    view7f09058d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlColorOfMale();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvHotApp, "method \'tvHotApp\'");
    view7f0907a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvHotApp();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvHelp, "method \'tvHelp\'");
    view7f0907a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvHelp();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRemoveFile, "method \'tvRemoveFile\'");
    view7f0907f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvRemoveFile();
      }
    });
    // Second route into rlLogin(), alongside loginButton.
    view = Utils.findRequiredView(source, R.id.rlLogin, "method \'rlLogin\'");
    view7f0905c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBlockUser, "method \'tvBlockUser\'");
    view7f090771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvBlockUser();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvReportApp, "method \'tvReportApp\'");
    view7f0907f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvReportApp();
      }
    });
  }

  /**
   * Fails fast with IllegalStateException on a second call. target is cleared before any other
   * work, so even that second call cannot reach the activity again.
   */
  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, activity code that reads these fields gets null instead of a view.
    target.name = null;
    target.rbVietnamese = null;
    target.rbEnglish = null;
    target.rbOld = null;
    target.rbNew = null;
    target.rbHigh = null;
    target.rbLow = null;
    target.tvVersion = null;
    target.tvStatus = null;
    target.tvColorDuet = null;
    target.tvColorFemale = null;
    target.tvColorMale = null;
    target.tvUpdate = null;
    target.tvNumberOfLine = null;
    target.loginButton = null;
    target.imgPlayOnline = null;
    target.lnLyric = null;

    // Each anonymous listener captures target. Removing it before dropping the reference stops a
    // view that outlives this binding from keeping the activity reachable.
    view7f090846.setOnClickListener(null);
    view7f090846 = null;
    view7f090838.setOnClickListener(null);
    view7f090838 = null;
    view7f09042c.setOnClickListener(null);
    view7f09042c = null;
    view7f09036b.setOnClickListener(null);
    view7f09036b = null;
    view7f0900da.setOnClickListener(null);
    view7f0900da = null;
    view7f0905d4.setOnClickListener(null);
    view7f0905d4 = null;
    view7f090576.setOnClickListener(null);
    view7f090576 = null;
    view7f09058b.setOnClickListener(null);
    view7f09058b = null;
    view7f09058c.setOnClickListener(null);
    view7f09058c = null;
    view7f09058d.setOnClickListener(null);
    view7f09058d = null;
    view7f0907a8.setOnClickListener(null);
    view7f0907a8 = null;
    view7f0907a6.setOnClickListener(null);
    view7f0907a6 = null;
    view7f0907f4.setOnClickListener(null);
    view7f0907f4 = null;
    view7f0905c9.setOnClickListener(null);
    view7f0905c9 = null;
    view7f090771.setOnClickListener(null);
    view7f090771 = null;
    view7f0907f6.setOnClickListener(null);
    view7f0907f6 = null;
  }
}
