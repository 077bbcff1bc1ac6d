/*
 * Drives the top-up screen: initFragment fills the package spinner with three labels, taps on the
 * two method tiles set type and swap their backgrounds, and spinner selections set amount. The pay
 * button reads type and amount together and hands them to BankPresenter, showing layoutCover while
 * the request is out; the presenter answers through the BankView callbacks paymentSuccess or
 * paymentFailed. initFragment dereferences both bankPresenter and spinnerPackage, so it needs
 * injection and view binding done first.
 */
package zalroria.zalrirex.app.view.wallet.bank;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import com.yokara.v2.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.activity.ZalrirexWebActivity;
import zalroria.zalrirex.app.view.base.BaseFragment;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.response.BankPaymentResponse;

/**
 * Lets the user pick bank or Visa payment and a top-up package, then opens the page URL from the
 * payment response in ZalrirexWebActivity.
 */
public class BankFragment extends BaseFragment implements BankView {
    @Inject
    BankPresenter bankPresenter;
    @BindView(R.id.lnChooseTypeBank)
    LinearLayout lnChooseTypeBank;
    @BindView(R.id.lnBank)
    LinearLayout lnBank;
    @BindView(R.id.lnVisa)
    LinearLayout lnVisa;
    @BindView(R.id.btnPayBank)
    Button btnPayBank;
    @BindView(R.id.spinnerPackage)
    Spinner spinnerPackage;
    @BindView(R.id.layoutCover)
    RelativeLayout layoutCover;
    /**
     * Spinner labels; index i here is position i in spinnerItemSelected, so inserting or
     * reordering entries changes which amount each label charges.
     */
    List<String> categoriesPackage;
    ArrayAdapter<String> dataAdapterPackage;
    private Context mContext;
    /**
     * Selected payment method: -1 until the user taps a tile, then BANK or VISA; while it stays
     * -1, payment() only shows a prompt.
     */
    int type = -1;
    final public int BANK = 0;
    final public int VISA = 1;
    /**
     * Defaults to the value for spinner position 0, so a payment made with no explicit selection
     * sends the first package's amount.
     */
    long amount = 50000;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bank;
    }

    @Override
    public void initFragment() {
        mContext = getContext();
        // Registers this fragment as the presenter's view before any payment call, since the
        // presenter reports both outcomes through getView().
        bankPresenter.setView(this);
        categoriesPackage = new ArrayList<>();
        categoriesPackage.add(getString(R.string.wallet_bank_50k));
        categoriesPackage.add(getString(R.string.wallet_bank_100k));
        categoriesPackage.add(getString(R.string.wallet_bank_500k));
        // Creating adapter for spinner
        dataAdapterPackage = new ArrayAdapter<>(mContext, android.R.layout.simple_spinner_item, categoriesPackage);
        // Drop down layout style - list view with radio button
        dataAdapterPackage.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // attaching data adapter to spinner
        spinnerPackage.setAdapter(dataAdapterPackage);
    }

    @Override
    public void paymentSuccess(BankPaymentResponse response) {
        layoutCover.setVisibility(View.GONE);
        // Opens the returned url in ZalrirexWebActivity, passed as the extras "url" and "shop"
        // (false here).
        Intent i = new Intent(mContext, ZalrirexWebActivity.class);
        Bundle b = new Bundle();
        b.putString("url", response.url);
        b.putBoolean("shop", false);
        i.putExtras(b);
        startActivity(i);
    }

    @OnItemSelected(R.id.spinnerPackage)
    public void spinnerItemSelected(Spinner spinner, int position) {
        try {
            // Recolours the selected label shown in the closed spinner white; any failure here,
            // such as a missing or non-TextView child, is swallowed so the amount below still
            // updates.
            TextView selectedText = (TextView) spinner.getChildAt(0);
            selectedText.setTextColor(Color.WHITE);
        } catch (Exception ignored) {
        }
        // Maps position to amount: 0 gives 50000, 1 gives 100000, 2 gives 500000; any other
        // position leaves the previous amount in place.
        if (position == 0) {
            amount = 50000;
        }
        if (position == 1) {
            amount = 100000;
        }
        if (position == 2) {
            amount = 500000;
        }
    }

    @Override
    public void paymentFailed() {

    }

    /**
     * Marks bank as chosen, highlights its tile with round_editext_bank and resets the Visa tile,
     * so only one tile looks selected at a time.
     */
    @OnClick(R.id.lnBank)
    void lnBank() {
        type = BANK;
        lnBank.setBackgroundResource(R.drawable.round_editext_bank);
        lnVisa.setBackgroundResource(R.drawable.round_editext);
    }

    /**
     * Mirror of lnBank for the Visa tile.
     */
    @OnClick(R.id.lnVisa)
    void lnVisa() {
        type = VISA;
        lnBank.setBackgroundResource(R.drawable.round_editext);
        lnVisa.setBackgroundResource(R.drawable.round_editext_bank);
    }

    @OnClick(R.id.btnPayBank)
    void btnPayBank() {
        payment();
    }

    void payment() {
        // type only ever holds -1, BANK or VISA, so exactly one of these independent checks runs.
        if (type == -1) {
            Utils.displayMessage(mContext, mContext.getString(R.string.wallet_choose_bank));
        }
        if (type == BANK) {
            initBank();
        }
        if (type == VISA) {
            initVisa();
        }
    }

    private void initBank() {
        // Shows the cover before the request is sent; paymentSuccess hides it again when the
        // response arrives.
        layoutCover.setVisibility(View.VISIBLE);
        bankPresenter.bankPayment(mContext, amount);
    }

    private void initVisa() {
        layoutCover.setVisibility(View.VISIBLE);
        bankPresenter.visaPayment(mContext, amount);
    }
}
