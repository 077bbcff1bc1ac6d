/*
 * Connects RecordActivityOfZalrirex to its layout. The constructor looks up every required view by
 * id, stores the typed views in the activity's fields, and attaches debouncing click listeners
 * that forward to the activity's handler methods. Several views share one handler. Each clickable
 * view is also kept in a private field, so unbind() can detach its listener after the activity's
 * fields have been nulled.
 */
package zalroria.zalrirex.app.view.record;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;
import com.yokara.v2.R;

import zalroria.zalrirex.common.ProgressWheel;

/**
 * Binds RecordActivityOfZalrirex's view fields and click handlers to views found by id, and undoes
 * this in unbind(). One instance covers a single bind/unbind cycle, because a second unbind()
 * throws.
 */
public class RecordActivityOfZalrirex_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(). unbind() reads null here as proof of an earlier
   * call.
   */
  private RecordActivityOfZalrirex target;

  /**
   * Each ...ClickView field keeps the exact view that received a listener, so unbind() can reach
   * it later. This includes btnLyric, btnBack and lnBack, which have no field on the activity.
   */
  private View imageButton1ClickView;

  private View imageButton2ClickView;

  private View btnPlayClickView;

  private View btnEchoRecordClickView;

  private View btnEarBackClickView;

  private View imgEchoRecordClickView;

  private View imgEarBackClickView;

  private View lnLyricClickView;

  private View lnEarBackClickView;

  private View btnLyricClickView;

  private View btnBackClickView;

  private View lnBackClickView;

  @UiThread
  public RecordActivityOfZalrirex_ViewBinding(RecordActivityOfZalrirex target) {
    // Searches from the window's decor view, so an id anywhere in the activity's window is found.
    // The layout must already be set on the window, otherwise the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordActivityOfZalrirex_ViewBinding(final RecordActivityOfZalrirex target, View source) {
    // Stored so unbind() can later clear the same fields. The listeners capture the final
    // parameter rather than this field.
    this.target = target;

    View view;
    // Throws when the id is missing or the view has another type. The quoted text names the member
    // in the error message.
    target.currentPosition = Utils.findRequiredViewAsType(source, R.id.tvCurrentPosition, "field 'currentPosition'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tvDuration, "field 'tvDuration'", TextView.class);
    // A view that is both a field and a click target is looked up untyped once, then cast for the
    // field. The same view object gets the listener.
    view = Utils.findRequiredView(source, R.id.imageButton1, "field 'imageButton1' and method 'btnPlay'");
    target.imageButton1 = Utils.castView(view, R.id.imageButton1, "field 'imageButton1'", ImageButton.class);
    imageButton1ClickView = view;
    // The debouncing listener ignores a click that arrives while an earlier click is still being
    // debounced, which limits repeated handler runs from rapid taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnPlay();
      }
    });
    // imageButton1, imageButton2 and the btnPlay layout all route to the same btnPlay() handler.
    view = Utils.findRequiredView(source, R.id.imageButton2, "field 'imageButton2' and method 'btnPlay'");
    target.imageButton2 = Utils.castView(view, R.id.imageButton2, "field 'imageButton2'", ImageButton.class);
    imageButton2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnPlay();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPlay, "field 'btnPlay' and method 'btnPlay'");
    target.btnPlay = Utils.castView(view, R.id.btnPlay, "field 'btnPlay'", RelativeLayout.class);
    btnPlayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnPlay();
      }
    });
    // The views bound from here through the toolbar get fields only, with no listeners.
    target.seekBar0 = Utils.findRequiredViewAsType(source, R.id.seekBar0, "field 'seekBar0'", DiscreteSeekBar.class);
    target.rlCounter = Utils.findRequiredViewAsType(source, R.id.rlCounter, "field 'rlCounter'", RelativeLayout.class);
    target.seekbarRelativeLayout = Utils.findRequiredViewAsType(source, R.id.seekbarRelativeLayout, "field 'seekbarRelativeLayout'", RelativeLayout.class);
    target.karaokeDisplayElement = Utils.findRequiredViewAsType(source, R.id.karaokeDisplayElement, "field 'karaokeDisplayElement'", LinearLayout.class);
    target.aspectFrameLayout = Utils.findRequiredViewAsType(source, R.id.aspectFrameLayout, "field 'aspectFrameLayout'", FrameLayout.class);
    target.scrollLyricPlaintext = Utils.findRequiredViewAsType(source, R.id.scrollLyricPlaintext, "field 'scrollLyricPlaintext'", ScrollView.class);
    target.tvLyricPlaintext = Utils.findRequiredViewAsType(source, R.id.tvLyricPlaintext, "field 'tvLyricPlaintext'", TextView.class);
    target.counter = Utils.findRequiredViewAsType(source, R.id.counter, "field 'counter'", ProgressWheel.class);
    target.progressBarFirst = Utils.findRequiredViewAsType(source, R.id.progressBarFirst, "field 'progressBarFirst'", ProgressBar.class);
    // The layout id is main_toolbar while the field is toolbar, so renaming either side must keep
    // this lookup in step.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.main_toolbar, "field 'toolbar'", RelativeLayout.class);
    // btnEchoRecord and imgEchoRecord both call btnEchoRecord(). btnEarBack and imgEarBack both
    // call btnEarBack().
    view = Utils.findRequiredView(source, R.id.btnEchoRecord, "field 'btnEchoRecord' and method 'btnEchoRecord'");
    target.btnEchoRecord = Utils.castView(view, R.id.btnEchoRecord, "field 'btnEchoRecord'", LinearLayout.class);
    btnEchoRecordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnEchoRecord();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnEarBack, "field 'btnEarBack' and method 'btnEarBack'");
    target.btnEarBack = Utils.castView(view, R.id.btnEarBack, "field 'btnEarBack'", LinearLayout.class);
    btnEarBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnEarBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgEchoRecord, "field 'imgEchoRecord' and method 'btnEchoRecord'");
    target.imgEchoRecord = Utils.castView(view, R.id.imgEchoRecord, "field 'imgEchoRecord'", ImageView.class);
    imgEchoRecordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnEchoRecord();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgEarBack, "field 'imgEarBack' and method 'btnEarBack'");
    target.imgEarBack = Utils.castView(view, R.id.imgEarBack, "field 'imgEarBack'", ImageView.class);
    imgEarBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnEarBack();
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.layoutCover = Utils.findRequiredViewAsType(source, R.id.layoutCover, "field 'layoutCover'", RelativeLayout.class);
    // lnLyric shares its btnLyric() handler with the btnLyric view bound further down.
    view = Utils.findRequiredView(source, R.id.lnLyric, "field 'lnLyric' and method 'btnLyric'");
    target.lnLyric = Utils.castView(view, R.id.lnLyric, "field 'lnLyric'", LinearLayout.class);
    lnLyricClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnLyric();
      }
    });
    target.imageSlideShow = Utils.findRequiredViewAsType(source, R.id.imageSlideShow, "field 'imageSlideShow'", ImageView.class);
    // lnEarBack calls its own lnEarBack() method, not btnEarBack(), even though it sits among the
    // ear-back views.
    view = Utils.findRequiredView(source, R.id.lnEarBack, "field 'lnEarBack' and method 'lnEarBack'");
    target.lnEarBack = Utils.castView(view, R.id.lnEarBack, "field 'lnEarBack'", LinearLayout.class);
    lnEarBackClickView = view;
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
    // btnLyric, btnBack and lnBack are looked up only for their clicks. With no activity field for
    // them, unbind() clears just their listeners.
    view = Utils.findRequiredView(source, R.id.btnLyric, "method 'btnLyric'");
    btnLyricClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnLyric();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'btnBack'");
    btnBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnBack();
      }
    });
    // lnBack gives a second tap target for btnBack().
    view = Utils.findRequiredView(source, R.id.lnBack, "method 'btnBack'");
    lnBackClickView = view;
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
    // The field is copied to a local and nulled before any clearing. A second unbind() therefore
    // hits the null check and throws instead of touching the views again.
    RecordActivityOfZalrirex target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields the constructor assigned are nulled here, which drops the activity's
    // references to its views. After this, code in the activity sees null in each of them.
    target.currentPosition = null;
    target.tvDuration = null;
    target.imageButton1 = null;
    target.imageButton2 = null;
    target.btnPlay = null;
    target.seekBar0 = null;
    target.rlCounter = null;
    target.seekbarRelativeLayout = null;
    target.karaokeDisplayElement = null;
    target.aspectFrameLayout = null;
    target.scrollLyricPlaintext = null;
    target.tvLyricPlaintext = null;
    target.counter = null;
    target.progressBarFirst = null;
    target.toolbar = null;
    target.btnEchoRecord = null;
    target.btnEarBack = null;
    target.imgEchoRecord = null;
    target.imgEarBack = null;
    target.name = null;
    target.layoutCover = null;
    target.lnLyric = null;
    target.imageSlideShow = null;
    target.lnEarBack = null;
    target.swEarBack = null;
    target.rlEchoAndMic = null;
    target.vlEchoRecord = null;
    target.seekBarEchoRecord = null;
    target.vlMicRecord = null;
    target.seekBarMicRecord = null;

    // Removing the listeners stops the views from holding the anonymous listeners, each of which
    // captures the activity. These calls rely on the constructor having completed, since an unset
    // click-view field would be null here.
    imageButton1ClickView.setOnClickListener(null);
    imageButton1ClickView = null;
    imageButton2ClickView.setOnClickListener(null);
    imageButton2ClickView = null;
    btnPlayClickView.setOnClickListener(null);
    btnPlayClickView = null;
    btnEchoRecordClickView.setOnClickListener(null);
    btnEchoRecordClickView = null;
    btnEarBackClickView.setOnClickListener(null);
    btnEarBackClickView = null;
    imgEchoRecordClickView.setOnClickListener(null);
    imgEchoRecordClickView = null;
    imgEarBackClickView.setOnClickListener(null);
    imgEarBackClickView = null;
    lnLyricClickView.setOnClickListener(null);
    lnLyricClickView = null;
    lnEarBackClickView.setOnClickListener(null);
    lnEarBackClickView = null;
    btnLyricClickView.setOnClickListener(null);
    btnLyricClickView = null;
    btnBackClickView.setOnClickListener(null);
    btnBackClickView = null;
    lnBackClickView.setOnClickListener(null);
    lnBackClickView = null;
  }
}
