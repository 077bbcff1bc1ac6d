/*
 * Binds views of the activity's layout to its fields and click handlers when constructed, and
 * undoes that binding on unbind. The constructor looks up each view by id under a source view and
 * stores five of them straight into the activity's fields. For fifteen clickable views it keeps a
 * private reference and attaches a listener that calls a no-argument handler on the activity.
 * Several ids share one handler: the row, icon and label of sing, solo and duet each call the same
 * method, and both back views call btnBack. unbind may run only once, after which the references
 * on both sides are null.
 */
package zalroria.zalrirex.app.view.choosetype;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.yokara.v2.R;

/**
 * The activity reference; it is nulled by the first unbind, which is how a second call is
 * detected.
 */
public class ChooseTypeRecordingActivityOfZalrirex_ViewBinding implements Unbinder {
  private ChooseTypeRecordingActivityOfZalrirex target;

  /**
   * Each private view field keeps a clickable view so unbind can detach its listener, even though
   * the activity has no field for most of these views.
   */
  private View viewImgPlayOnline;

  private View viewLnBack;

  private View viewBtnBack;

  private View viewLnPlayOnline;

  private View viewLnSing;

  private View viewImgSing;

  private View viewTvSing;

  private View viewLnSolo;

  private View viewImgSolo;

  private View viewTvSolo;

  private View viewLnDuet;

  private View viewImgDuet;

  private View viewTvDuet;

  private View viewSubtractButton;

  private View viewPlusButton;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content layout must already
   * be set before this runs, or the required lookups fail.
   */
  @UiThread
  public ChooseTypeRecordingActivityOfZalrirex_ViewBinding(ChooseTypeRecordingActivityOfZalrirex target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of the wrong type throws, leaving the
   * activity with only the fields assigned before the failure.
   */
  @UiThread
  public ChooseTypeRecordingActivityOfZalrirex_ViewBinding(final ChooseTypeRecordingActivityOfZalrirex target,
      View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.toneValue = Utils.findRequiredViewAsType(source, R.id.toneValue, "field 'toneValue'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // imgPlayOnline is both a field and a click target, so it is found once as a plain View, cast
    // for the field, and that same view receives the listener.
    view = Utils.findRequiredView(source, R.id.imgPlayOnline, "field 'imgPlayOnline' and method 'lnPlayOnline'");
    target.imgPlayOnline = Utils.castView(view, R.id.imgPlayOnline, "field 'imgPlayOnline'", ImageView.class);
    viewImgPlayOnline = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until a re-enable,
    // posted to the main thread after the first click, has run, so a fast double tap calls the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lnPlayOnline();
      }
    });
    // The back container and the back button both call btnBack, so tapping either has the same
    // effect.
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
    // Same handler as imgPlayOnline above; the container and its icon are separate click targets.
    view = Utils.findRequiredView(source, R.id.lnPlayOnline, "method 'lnPlayOnline'");
    viewLnPlayOnline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lnPlayOnline();
      }
    });
    // lnSing, imgSing and tvSing all route to lnSing, so the whole row responds wherever the click
    // lands; solo and duet below follow the same pattern.
    view = Utils.findRequiredView(source, R.id.lnSing, "method 'lnSing'");
    viewLnSing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lnSing();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgSing, "method 'lnSing'");
    viewImgSing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lnSing();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSing, "method 'lnSing'");
    viewTvSing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lnSing();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnSolo, "method 'lnSolo'");
    viewLnSolo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lnSolo();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgSolo, "method 'lnSolo'");
    viewImgSolo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lnSolo();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSolo, "method 'lnSolo'");
    viewTvSolo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lnSolo();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnDuet, "method 'lnDuet'");
    viewLnDuet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lnDuet();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgDuet, "method 'lnDuet'");
    viewImgDuet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lnDuet();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDuet, "method 'lnDuet'");
    viewTvDuet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lnDuet();
      }
    });
    // subtractButton and plusButton each call their own handler; this binding only forwards the
    // click and never touches toneValue itself.
    view = Utils.findRequiredView(source, R.id.subtractButton, "method 'subtractButton'");
    viewSubtractButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.subtractButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.plusButton, "method 'plusButton'");
    viewPlusButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.plusButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseTypeRecordingActivityOfZalrirex target = this.target;
    // A second call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the check above rejects any later call even if the steps below throw.
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.toneValue = null;
    target.name = null;
    target.imgPlayOnline = null;

    // Removing each listener drops the anonymous class's reference to the activity, so the views
    // no longer keep it reachable through their click handlers.
    viewImgPlayOnline.setOnClickListener(null);
    viewImgPlayOnline = null;
    viewLnBack.setOnClickListener(null);
    viewLnBack = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewLnPlayOnline.setOnClickListener(null);
    viewLnPlayOnline = null;
    viewLnSing.setOnClickListener(null);
    viewLnSing = null;
    viewImgSing.setOnClickListener(null);
    viewImgSing = null;
    viewTvSing.setOnClickListener(null);
    viewTvSing = null;
    viewLnSolo.setOnClickListener(null);
    viewLnSolo = null;
    viewImgSolo.setOnClickListener(null);
    viewImgSolo = null;
    viewTvSolo.setOnClickListener(null);
    viewTvSolo = null;
    viewLnDuet.setOnClickListener(null);
    viewLnDuet = null;
    viewImgDuet.setOnClickListener(null);
    viewImgDuet = null;
    viewTvDuet.setOnClickListener(null);
    viewTvDuet = null;
    viewSubtractButton.setOnClickListener(null);
    viewSubtractButton = null;
    viewPlusButton.setOnClickListener(null);
    viewPlusButton = null;
  }
}
