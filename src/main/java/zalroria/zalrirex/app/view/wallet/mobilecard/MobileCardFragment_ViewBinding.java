/*
 * Connects MobileCardFragment's fields and click methods to the views of an inflated layout. The
 * constructor looks up each view by id, casts it to the field's type and assigns it. For the three
 * clickable views it also keeps a reference and installs a debouncing listener that calls the
 * matching fragment method. unbind reverses all of this exactly once, clearing both the fragment's
 * fields and the listeners.
 */
package zalroria.zalrirex.app.view.wallet.mobilecard;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yokara.v2.R;

public class MobileCardFragment_ViewBinding implements Unbinder {
  private MobileCardFragment target;

  private View btnIcoinMCView;

  private View layoutCoverView;

  private View lnMobileCardView;

  @UiThread
  public MobileCardFragment_ViewBinding(final MobileCardFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw an exception naming the field if the id is absent or the view has the
    // wrong type, so the layout must contain every one of these ids.
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.btnIcoinMC, "field 'btnIcoinMC' and method 'btnIcoinMC'");
    target.btnIcoinMC = Utils.castView(view, R.id.btnIcoinMC, "field 'btnIcoinMC'", Button.class);
    // Kept so unbind can remove this listener later.
    btnIcoinMCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnIcoinMC();
      }
    });
    target.spinnerNetwordMC = Utils.findRequiredViewAsType(source, R.id.spinnerNetwordMC, "field 'spinnerNetwordMC'", Spinner.class);
    target.spinnerPriceMC = Utils.findRequiredViewAsType(source, R.id.spinnerPriceMC, "field 'spinnerPriceMC'", Spinner.class);
    target.edtSeri = Utils.findRequiredViewAsType(source, R.id.edtSeri, "field 'edtSeri'", EditText.class);
    target.edtCardNumber = Utils.findRequiredViewAsType(source, R.id.edtCardNumber, "field 'edtCardNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.layoutCover, "field 'layoutCover' and method 'layoutCover'");
    target.layoutCover = Utils.castView(view, R.id.layoutCover, "field 'layoutCover'", RelativeLayout.class);
    layoutCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layoutCover();
      }
    });
    target.statusCover = Utils.findRequiredViewAsType(source, R.id.statusCover, "field 'statusCover'", TextView.class);
    // lnMobileCard has a click method but no field, so only the listener's view reference is kept.
    view = Utils.findRequiredView(source, R.id.lnMobileCard, "method 'lnMobileCard'");
    lnMobileCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lnMobileCard();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MobileCardFragment target = this.target;
    // A second call throws because target is already null. Clearing target first is what marks the
    // binding as used up.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentView = null;
    target.scrollView = null;
    target.btnIcoinMC = null;
    target.spinnerNetwordMC = null;
    target.spinnerPriceMC = null;
    target.edtSeri = null;
    target.edtCardNumber = null;
    target.layoutCover = null;
    target.statusCover = null;

    // The listeners capture the fragment, so removing them stops these views from referring to it.
    btnIcoinMCView.setOnClickListener(null);
    btnIcoinMCView = null;
    layoutCoverView.setOnClickListener(null);
    layoutCoverView = null;
    lnMobileCardView.setOnClickListener(null);
    lnMobileCardView = null;
  }
}
