/*
 * Each view is looked up by id under a root view, which is the window's decor view unless a root
 * is passed in. Five views are stored in the activity's own fields, while fifteen clickable views
 * are kept in private fields here only so their listeners can later be removed. Every listener
 * just calls a no-argument method on the activity. After unbind, both the activity's bound fields
 * and this object's references are null, and the binding cannot be reused.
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
 * Wires the ChooseTypeRecordingActivity layout to the activity's fields and click handlers. It
 * uses the same ids and handlers as the OfZalrirex binding.
 */
public class ChooseTypeRecordingActivity_ViewBinding implements Unbinder {
  /**
   * Serves as the bound or unbound flag: non-null from construction until the first unbind.
   */
  private ChooseTypeRecordingActivity target;

  /**
   * These private view fields are read only by unbind, to remove listeners.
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
   * Convenience constructor; the decor view contains the content layout, so setContentView must
   * already have been called.
   */
  @UiThread
  public ChooseTypeRecordingActivity_ViewBinding(ChooseTypeRecordingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners capture it, so they still reach the activity
   * after unbind nulls this.target, until unbind also removes them.
   */
  @UiThread
  public ChooseTypeRecordingActivity_ViewBinding(final ChooseTypeRecordingActivity target,
      View source) {
    this.target = target;

    View view;
    // Typed lookups throw if the id is missing or the view is not of the requested class, and the
    // quoted text names the field in the error message.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.toneValue = Utils.findRequiredViewAsType(source, R.id.toneValue, "field 'toneValue'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // Found untyped first because the same view serves both the imgPlayOnline field and the
    // lnPlayOnline click; castView then checks the type.
    view = Utils.findRequiredView(source, R.id.imgPlayOnline, "field 'imgPlayOnline' and method 'lnPlayOnline'");
    target.imgPlayOnline = Utils.castView(view, R.id.imgPlayOnline, "field 'imgPlayOnline'", ImageView.class);
    viewImgPlayOnline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lnPlayOnline();
      }
    });
    // Two separate targets, lnBack here and btnBack below, both lead to btnBack.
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
    view = Utils.findRequiredView(source, R.id.lnPlayOnline, "method 'lnPlayOnline'");
    viewLnPlayOnline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lnPlayOnline();
      }
    });
    // The row, icon and text of the sing option all trigger lnSing; the same triple exists for
    // solo and duet.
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
    // The minus and plus buttons are wired like the others; any change to the tone value happens
    // in the activity's handlers, not here.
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
    // Every listener is a DebouncingOnClickListener, whose enabled flag is shared by all
    // instances, so a tap on one control briefly blocks taps on every other debounced control.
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
    ChooseTypeRecordingActivity target = this.target;
    // Throws on a repeated unbind; target is nulled just below, so only the first call gets past
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the five views stored on the activity are cleared there; the other fifteen were never
    // assigned to it.
    target.viewPager = null;
    target.tabLayout = null;
    target.toneValue = null;
    target.name = null;
    target.imgPlayOnline = null;

    // Each listener is removed before its reference is dropped, because once the field is null
    // there is no handle left to reach the view.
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
