/*
 * ButterKnife binding that looks up each annotated view of BankFragment in the inflated layout,
 * assigns it to the fragment's field, and wires the three click handlers and the spinner selection
 * handler to the fragment's methods. The constructor runs on the UI thread with the fragment's
 * root view and fails if any required id is missing. The View references kept here serve unbind,
 * which detaches every listener and clears the fragment's fields, and which can run only once per
 * binding.
 */
package zalroria.zalrirex.app.view.wallet.bank;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yokara.v2.R;

public class BankFragment_ViewBinding implements Unbinder {
  private BankFragment target;

  private View lnBankView;

  private View lnVisaView;

  private View btnPayBankView;

  private View spinnerPackageView;

  @UiThread
  public BankFragment_ViewBinding(final BankFragment target, View source) {
    this.target = target;

    View view;
    target.lnChooseTypeBank = Utils.findRequiredViewAsType(source, R.id.lnChooseTypeBank, "field 'lnChooseTypeBank'", LinearLayout.class);
    // findRequiredView followed by castView lets one lookup serve both the field and the click
    // listener; the message names both uses for the error raised when the id is absent.
    view = Utils.findRequiredView(source, R.id.lnBank, "field 'lnBank' and method 'lnBank'");
    target.lnBank = Utils.castView(view, R.id.lnBank, "field 'lnBank'", LinearLayout.class);
    lnBankView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches the
    // fragment's method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lnBank();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnVisa, "field 'lnVisa' and method 'lnVisa'");
    target.lnVisa = Utils.castView(view, R.id.lnVisa, "field 'lnVisa'", LinearLayout.class);
    lnVisaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lnVisa();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPayBank, "field 'btnPayBank' and method 'btnPayBank'");
    target.btnPayBank = Utils.castView(view, R.id.btnPayBank, "field 'btnPayBank'", Button.class);
    btnPayBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnPayBank();
      }
    });
    view = Utils.findRequiredView(source, R.id.spinnerPackage, "field 'spinnerPackage' and method 'spinnerItemSelected'");
    target.spinnerPackage = Utils.castView(view, R.id.spinnerPackage, "field 'spinnerPackage'", Spinner.class);
    spinnerPackageView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the adapter view and the position are forwarded; castParam checks that the adapter
        // view is a Spinner before spinnerItemSelected receives it.
        target.spinnerItemSelected(Utils.castParam(p0, "onItemSelected", 0, "spinnerItemSelected", 0, Spinner.class), p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    target.layoutCover = Utils.findRequiredViewAsType(source, R.id.layoutCover, "field 'layoutCover'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankFragment target = this.target;
    // target is nulled on the first call, so a second unbind fails fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lnChooseTypeBank = null;
    target.lnBank = null;
    target.lnVisa = null;
    target.btnPayBank = null;
    target.spinnerPackage = null;
    target.layoutCover = null;

    // Listeners are removed so the views no longer hold the anonymous classes that capture the
    // fragment.
    lnBankView.setOnClickListener(null);
    lnBankView = null;
    lnVisaView.setOnClickListener(null);
    lnVisaView = null;
    btnPayBankView.setOnClickListener(null);
    btnPayBankView = null;
    ((AdapterView<?>) spinnerPackageView).setOnItemSelectedListener(null);
    spinnerPackageView = null;
  }
}
