/*
 * Connects RecordActivity's fields and click handlers to the views of its layout, and later undoes
 * that connection. The constructor looks up each required view by id and casts it to the field's
 * declared type. For clickable views it also installs a Butter Knife DebouncingOnClickListener
 * that forwards the click to a method on the activity. Several views can share one handler; for
 * example, the continue, restart, save and close actions each have three views calling one method.
 * Each clickable view is also kept in a field of this binder, so unbind() can null the activity's
 * fields, detach every listener and drop those references. unbind() may succeed only once per
 * binder.
 */
package zalroria.zalrirex.app.view.record;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;
import com.yokara.v2.R;

import zalroria.zalrirex.common.CustomSeekBar;
import zalroria.zalrirex.common.ProgressWheel;

public class RecordActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind() sets it to null, and that null is how a second unbind() call is
   * detected and rejected.
   */
  private RecordActivity target;

  /**
   * Each of these fields keeps a clickable view so unbind() can remove its listener. Every
   * listener is an anonymous class that captured target, so a view left with its listener would
   * keep referencing the activity.
   */
  private View imageButton1View;
  private View imageButton2View;
  private View btnPlayView;
  private View btnEchoRecordView;
  private View btnEarBackView;
  private View imgEchoRecordView;
  private View imgEarBackView;
  private View nameView;
  private View lnEarBackView;
  private View btnBackView;
  private View lnExitView;
  private View imgExitView;
  private View lnContinueRecordView;
  private View imgContinueRecordView;
  private View tvContinueRecordView;
  private View lnRestartRecordView;
  private View imgRestartRecordView;
  private View tvRestartRecordView;
  private View lnSaveRecordView;
  private View imgSaveRecordView;
  private View tvSaveRecordView;
  private View lnCloseRecordView;
  private View imgCloseRecordView;
  private View tvCloseRecordView;

  /**
   * Binds against the window's decor view, so every id is searched in the whole window hierarchy.
   * The activity's content must already be set before this runs, otherwise the first required
   * lookup fails.
   */
  @UiThread
  public RecordActivity_ViewBinding(RecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: if an id is absent from source, Butter Knife's Utils throws an
   * IllegalStateException whose message includes the quoted description string. Fields assigned
   * before the failing lookup stay assigned.
   */
  @UiThread
  public RecordActivity_ViewBinding(final RecordActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable lookup, so the same instance can be cast into the
    // activity field, stored in this binder and given a listener.
    View view;
    // findRequiredViewAsType finds and casts in one call. A view whose class does not match the
    // field type raises an exception that names the field, instead of a bare ClassCastException
    // later.
    target.currentPosition = Utils.findRequiredViewAsType(source, R.id.tvCurrentPosition, "field 'currentPosition'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tvDuration, "field 'tvDuration'", TextView.class);
    target.seekBar1 = Utils.findRequiredViewAsType(source, R.id.seekBar1, "field 'seekBar1'", CustomSeekBar.class);
    // For clickable views the find and the cast are split. findRequiredView returns the plain
    // View, and castView checks its type for the activity field. That plain View is the one stored
    // for unbind() and given the listener.
    view = Utils.findRequiredView(source, R.id.imageButton1, "field 'imageButton1' and method 'imageButton1'");
    target.imageButton1 = Utils.castView(view, R.id.imageButton1, "field 'imageButton1'", ImageButton.class);
    imageButton1View = view;
    // DebouncingOnClickListener ignores a click that arrives before its posted re-enable has run
    // on the main thread. Two clicks delivered in the same frame therefore call imageButton1()
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.imageButton1();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageButton2, "field 'imageButton2' and method 'imageButton2'");
    target.imageButton2 = Utils.castView(view, R.id.imageButton2, "field 'imageButton2'", ImageButton.class);
    imageButton2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.imageButton2();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPlay, "field 'btnPlay' and method 'btnPlay'");
    // btnPlay is a RelativeLayout used as a button. castView fails at bind time if the layout
    // declares a different class for that id.
    target.btnPlay = Utils.castView(view, R.id.btnPlay, "field 'btnPlay'", RelativeLayout.class);
    btnPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnPlay();
      }
    });
    target.seekBar0 = Utils.findRequiredViewAsType(source, R.id.seekBar0, "field 'seekBar0'", DiscreteSeekBar.class);
    target.rlCounter = Utils.findRequiredViewAsType(source, R.id.rlCounter, "field 'rlCounter'", RelativeLayout.class);
    target.seekbarRelativeLayout = Utils.findRequiredViewAsType(source, R.id.seekbarRelativeLayout, "field 'seekbarRelativeLayout'", RelativeLayout.class);
    target.counter = Utils.findRequiredViewAsType(source, R.id.counter, "field 'counter'", ProgressWheel.class);
    target.aspectFrameLayout = Utils.findRequiredViewAsType(source, R.id.aspectFrameLayout, "field 'aspectFrameLayout'", FrameLayout.class);
    target.youtubePlayer = Utils.findRequiredViewAsType(source, R.id.youtubePlayer, "field 'youtubePlayer'", RelativeLayout.class);
    target.rlImageDuet = Utils.findRequiredViewAsType(source, R.id.rlImageDuet, "field 'rlImageDuet'", RelativeLayout.class);
    target.imageUserMain = Utils.findRequiredViewAsType(source, R.id.imageUserMain, "field 'imageUserMain'", ImageView.class);
    target.imageUserSub = Utils.findRequiredViewAsType(source, R.id.imageUserSub, "field 'imageUserSub'", ImageView.class);
    target.progressBarFirst = Utils.findRequiredViewAsType(source, R.id.progressBarFirst, "field 'progressBarFirst'", ProgressBar.class);
    // The field named toolbar is bound to the id main_toolbar, so renaming either one requires
    // updating this line.
    target.toolbar = Utils
        .findRequiredViewAsType(source, R.id.main_toolbar, "field 'toolbar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btnEchoRecord, "field 'btnEchoRecord' and method 'btnEchoRecord'");
    target.btnEchoRecord = Utils.castView(view, R.id.btnEchoRecord, "field 'btnEchoRecord'", LinearLayout.class);
    btnEchoRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnEchoRecord();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnEarBack, "field 'btnEarBack' and method 'btnEarBack'");
    target.btnEarBack = Utils.castView(view, R.id.btnEarBack, "field 'btnEarBack'", LinearLayout.class);
    btnEarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnEarBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgEchoRecord, "field 'imgEchoRecord' and method 'imgEchoRecord'");
    target.imgEchoRecord = Utils.castView(view, R.id.imgEchoRecord, "field 'imgEchoRecord'", ImageView.class);
    imgEchoRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.imgEchoRecord();
      }
    });
    // imgEarBack uses the same handler, btnEarBack(), as the btnEarBack view, so tapping the icon
    // or its container behaves the same. lnEarBack has its own handler, lnEarBack().
    view = Utils.findRequiredView(source, R.id.imgEarBack, "field 'imgEarBack' and method 'btnEarBack'");
    target.imgEarBack = Utils.castView(view, R.id.imgEarBack, "field 'imgEarBack'", ImageView.class);
    imgEarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnEarBack();
      }
    });
    // The name TextView is both a field and a click target. It calls lnBack(), the same handler as
    // btnBack below.
    view = Utils.findRequiredView(source, R.id.name, "field 'name' and method 'lnBack'");
    target.name = Utils.castView(view, R.id.name, "field 'name'", TextView.class);
    nameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lnBack();
      }
    });
    target.layoutCover = Utils.findRequiredViewAsType(source, R.id.layoutCover, "field 'layoutCover'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.lnEarBack, "field 'lnEarBack' and method 'lnEarBack'");
    target.lnEarBack = Utils.castView(view, R.id.lnEarBack, "field 'lnEarBack'", LinearLayout.class);
    lnEarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lnEarBack();
      }
    });
    target.swEarBack = Utils.findRequiredViewAsType(source, R.id.swEarBack, "field 'swEarBack'", Switch.class);
    target.rlEchoAndMic = Utils.findRequiredViewAsType(source, R.id.rlEchoAndMic, "field 'rlEchoAndMic'", RelativeLayout.class);
    target.vlEchoRecord = Utils.findRequiredViewAsType(source, R.id.vlEchoRecord, "field 'vlEchoRecord'", TextView.class);
    target.seekBarEchoRecord = Utils.findRequiredViewAsType(source, R.id.seekBarEchoRecord, "field 'seekBarEchoRecord'", DiscreteSeekBar.class);
    target.vlMicRecord = Utils.findRequiredViewAsType(source, R.id.vlMicRecord, "field 'vlMicRecord'", TextView.class);
    target.seekBarMicRecord = Utils.findRequiredViewAsType(source, R.id.seekBarMicRecord, "field 'seekBarMicRecord'", DiscreteSeekBar.class);
    target.lnOption = Utils.findRequiredViewAsType(source, R.id.lnOption, "field 'lnOption'", LinearLayout.class);
    // From here on, views are bound only for clicks. The activity has no field for them, so this
    // binder's field is their only reference here, and unbind() only detaches their listener.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'lnBack'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lnBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnExit, "method 'lnExit'");
    lnExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lnExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgExit, "method 'lnExit'");
    imgExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lnExit();
      }
    });
    // Continue, restart, save and close each bind three views (the ln container, img and tv) to
    // one handler. For example, lnSaveRecord, imgSaveRecord and tvSaveRecord all call
    // tvSaveRecord(). Adding a view to a group needs a binder field, a binding here and a matching
    // pair of lines in unbind().
    view = Utils.findRequiredView(source, R.id.lnContinueRecord, "method 'tvContinueRecord'");
    lnContinueRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvContinueRecord();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgContinueRecord, "method 'tvContinueRecord'");
    imgContinueRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvContinueRecord();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvContinueRecord, "method 'tvContinueRecord'");
    tvContinueRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvContinueRecord();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnRestartRecord, "method 'tvRestartRecord'");
    lnRestartRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvRestartRecord();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgRestartRecord, "method 'tvRestartRecord'");
    imgRestartRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvRestartRecord();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRestartRecord, "method 'tvRestartRecord'");
    tvRestartRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvRestartRecord();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnSaveRecord, "method 'tvSaveRecord'");
    lnSaveRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvSaveRecord();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgSaveRecord, "method 'tvSaveRecord'");
    imgSaveRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvSaveRecord();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSaveRecord, "method 'tvSaveRecord'");
    tvSaveRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvSaveRecord();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnCloseRecord, "method 'tvCloseRecord'");
    lnCloseRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvCloseRecord();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgCloseRecord, "method 'tvCloseRecord'");
    imgCloseRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvCloseRecord();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCloseRecord, "method 'tvCloseRecord'");
    tvCloseRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvCloseRecord();
      }
    });
  }

  /**
   * CallSuper requires any subclass that overrides unbind() to call this implementation, so the
   * fields and listeners below still get cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local before the check. A second call finds null and throws instead of
    // clearing anything again.
    RecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind() stops at the check above. Without this, the
    // repeat would call setOnClickListener on view fields that are already null.
    this.target = null;

    // Nulls all 31 view fields the constructor assigned, so the activity stops referencing its
    // views. This list must stay in step with the constructor's assignments.
    target.currentPosition = null;
    target.tvDuration = null;
    target.seekBar1 = null;
    target.imageButton1 = null;
    target.imageButton2 = null;
    target.btnPlay = null;
    target.seekBar0 = null;
    target.rlCounter = null;
    target.seekbarRelativeLayout = null;
    target.counter = null;
    target.aspectFrameLayout = null;
    target.youtubePlayer = null;
    target.rlImageDuet = null;
    target.imageUserMain = null;
    target.imageUserSub = null;
    target.progressBarFirst = null;
    target.toolbar = null;
    target.btnEchoRecord = null;
    target.btnEarBack = null;
    target.imgEchoRecord = null;
    target.imgEarBack = null;
    target.name = null;
    target.layoutCover = null;
    target.lnEarBack = null;
    target.swEarBack = null;
    target.rlEchoAndMic = null;
    target.vlEchoRecord = null;
    target.seekBarEchoRecord = null;
    target.vlMicRecord = null;
    target.seekBarMicRecord = null;
    target.lnOption = null;

    // Detaching each listener drops the anonymous DebouncingOnClickListener that captured target.
    // Each binder view field is then nulled, covering all 24 clickable views.
    imageButton1View.setOnClickListener(null);
    imageButton1View = null;
    imageButton2View.setOnClickListener(null);
    imageButton2View = null;
    btnPlayView.setOnClickListener(null);
    btnPlayView = null;
    btnEchoRecordView.setOnClickListener(null);
    btnEchoRecordView = null;
    btnEarBackView.setOnClickListener(null);
    btnEarBackView = null;
    imgEchoRecordView.setOnClickListener(null);
    imgEchoRecordView = null;
    imgEarBackView.setOnClickListener(null);
    imgEarBackView = null;
    nameView.setOnClickListener(null);
    nameView = null;
    lnEarBackView.setOnClickListener(null);
    lnEarBackView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    lnExitView.setOnClickListener(null);
    lnExitView = null;
    imgExitView.setOnClickListener(null);
    imgExitView = null;
    lnContinueRecordView.setOnClickListener(null);
    lnContinueRecordView = null;
    imgContinueRecordView.setOnClickListener(null);
    imgContinueRecordView = null;
    tvContinueRecordView.setOnClickListener(null);
    tvContinueRecordView = null;
    lnRestartRecordView.setOnClickListener(null);
    lnRestartRecordView = null;
    imgRestartRecordView.setOnClickListener(null);
    imgRestartRecordView = null;
    tvRestartRecordView.setOnClickListener(null);
    tvRestartRecordView = null;
    lnSaveRecordView.setOnClickListener(null);
    lnSaveRecordView = null;
    imgSaveRecordView.setOnClickListener(null);
    imgSaveRecordView = null;
    tvSaveRecordView.setOnClickListener(null);
    tvSaveRecordView = null;
    lnCloseRecordView.setOnClickListener(null);
    lnCloseRecordView = null;
    imgCloseRecordView.setOnClickListener(null);
    imgCloseRecordView = null;
    tvCloseRecordView.setOnClickListener(null);
    tvCloseRecordView = null;
  }
}
