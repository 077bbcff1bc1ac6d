/*
 * Connects OptionOfVIPAcitivty to its layout. The constructor finds each required view by id under
 * the source view and assigns the activity's fields. It attaches click listeners: both pay buttons
 * call btnPayVip, the image and row call lnPlayOnline, and the two back views call btnBack. The
 * six clickable views are also stored here so that unbind can remove their listeners after
 * clearing the activity's fields. Binding is meant to happen once per activity, and unbind to be
 * called once afterward.
 */
package zalroria.zalrirex.app.view.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yokara.v2.R;

public class OptionOfVIPAcitivty_ViewBinding implements Unbinder {
  /**
   * Holds the activity between construction and unbind; null marks the bindings as already
   * cleared.
   */
  private OptionOfVIPAcitivty target;

  /**
   * Each of these fields keeps a clickable view only so its listener can be removed in unbind.
   */
  private View viewBtnPayVip1;

  private View viewBtnPayVip;

  private View viewImgPlayOnline;

  private View viewLnPlayOnline;

  private View viewLnBack;

  private View viewBtnBack;

  @UiThread
  public OptionOfVIPAcitivty_ViewBinding(OptionOfVIPAcitivty target) {
    // Searches the window's decor view, so the content layout must be in place before this
    // constructor runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OptionOfVIPAcitivty_ViewBinding(final OptionOfVIPAcitivty target, View source) {
    this.target = target;

    View view;
    // The view is found once, cast to Button for the activity field, and then given a listener,
    // since it is both a field and a click target.
    view = Utils.findRequiredView(source, R.id.btnPayVip1, "field 'btnPayVip1' and method 'btnPayVip'");
    target.btnPayVip1 = Utils.castView(view, R.id.btnPayVip1, "field 'btnPayVip1'", Button.class);
    viewBtnPayVip1 = view;
    // Both pay buttons call the same btnPayVip. The debouncing listener drops rapid repeat taps,
    // so one tap does not start two purchase screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnPayVip();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPayVip, "field 'btnPayVip' and method 'btnPayVip'");
    target.btnPayVip = Utils.castView(view, R.id.btnPayVip, "field 'btnPayVip'", Button.class);
    viewBtnPayVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnPayVip();
      }
    });
    // Each lookup fails if the id is absent from the layout or the view is of another type; the
    // quoted text names the field in that failure.
    target.desVip = Utils.findRequiredViewAsType(source, R.id.desVip, "field 'desVip'", TextView.class);
    target.desSku = Utils.findRequiredViewAsType(source, R.id.desSku, "field 'desSku'", TextView.class);
    target.webViewOption = Utils.findRequiredViewAsType(source, R.id.webViewOption, "field 'webViewOption'", WebView.class);
    target.imgStateVip = Utils.findRequiredViewAsType(source, R.id.imgStateVip, "field 'imgStateVip'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.songName = Utils.findRequiredViewAsType(source, R.id.songName, "field 'songName'", TextView.class);
    target.listImage = Utils.findRequiredViewAsType(source, R.id.listImage, "field 'listImage'", ImageView.class);
    target.listImageBg = Utils.findRequiredViewAsType(source, R.id.listImageBg, "field 'listImageBg'", ImageView.class);
    // imgPlayOnline is a field and a click target; lnPlayOnline below is a click target only, with
    // no activity field.
    view = Utils.findRequiredView(source, R.id.imgPlayOnline, "field 'imgPlayOnline' and method 'lnPlayOnline'");
    target.imgPlayOnline = Utils.castView(view, R.id.imgPlayOnline, "field 'imgPlayOnline'", ImageView.class);
    viewImgPlayOnline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lnPlayOnline();
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lnPlayOnline, "method 'lnPlayOnline'");
    viewLnPlayOnline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lnPlayOnline();
      }
    });
    // lnBack and btnBack both call btnBack, so either one closes the screen.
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
    OptionOfVIPAcitivty target = this.target;
    // Reading and clearing target first makes a second unbind throw instead of touching views
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnPayVip1 = null;
    target.btnPayVip = null;
    target.desVip = null;
    target.desSku = null;
    target.webViewOption = null;
    target.imgStateVip = null;
    target.progressBar = null;
    target.songName = null;
    target.listImage = null;
    target.listImageBg = null;
    target.imgPlayOnline = null;
    target.name = null;

    // The anonymous listeners capture the activity, so each one is removed before its view
    // reference is dropped.
    viewBtnPayVip1.setOnClickListener(null);
    viewBtnPayVip1 = null;
    viewBtnPayVip.setOnClickListener(null);
    viewBtnPayVip = null;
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
