/*
 * Collects a mobile card payment (network, face value, card number and serial) and sends it
 * through MobileCardPresenter, which reports back through the MobileCardView callbacks.
 * initFragment fills the two spinners, covers the form and asks the presenter for the card payment
 * status. Only a "READY" status hides the cover and enables the submit button. The selection
 * listeners keep cardId and amount in step with the spinners, and btnIcoinMC checks those two
 * values and the text fields before a confirmation dialog starts the payment call. The cover is
 * shown while a payment is in progress, and afterwards either shows the server message or, for a
 * non-OK status, is hidden and the form cleared.
 */
package zalroria.zalrirex.app.view.wallet.mobilecard;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.yokara.v2.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.base.BaseFragment;
import zalroria.zalrirex.app.view.dialog.StandardDialog;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.response.CardPaymentResponse;
import zalroria.zalrirex.data.session.response.CardPaymentStatusResponse;
import zalroria.zalrirex.utils.KeyboardUtils;

public class MobileCardFragment extends BaseFragment implements MobileCardView{
    /**
     * Set to the host activity in initFragment, and used for the adapters, dialogs, string lookups
     * and presenter calls.
     */
    private Context mContext;
    @Inject
    MobileCardPresenter mobileCardPresenter;
    @BindView(R.id.contentView)
    RelativeLayout contentView;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    @BindView(R.id.btnIcoinMC)
    Button btnIcoinMC;
    @BindView(R.id.spinnerNetwordMC)
    Spinner spinnerNetwordMC;
    @BindView(R.id.spinnerPriceMC)
    Spinner spinnerPriceMC;

    @BindView(R.id.edtSeri)
    EditText edtSeri;
    @BindView(R.id.edtCardNumber)
    EditText edtCardNumber;

    @BindView(R.id.layoutCover)
    RelativeLayout layoutCover;
    @BindView(R.id.statusCover)
    TextView statusCover;
    Unbinder unbinder;
    List<String> categoriesNetwork;
    List<String> categoriesPrice;
    /**
     * Network sent with a payment. It starts as "VIETTEL" to match spinner position 0, and the
     * network listener overwrites it.
     */
    String cardId = "VIETTEL";
    /**
     * Face value in the same units as the mapPrice values. 0 means the placeholder entry is
     * selected, and btnIcoinMC rejects that.
     */
    Long amount = 0L;
    /**
     * Maps each price label to its value, with the placeholder label mapped to 0. It is read both
     * ways: label to amount on selection, and amount back to label for the dialogs and the status
     * text.
     */
    HashMap<String,Long> mapPrice;

    /**
     * True once the layout listener has seen the keyboard open, so the scroll back to the top runs
     * once per close rather than on every layout pass.
     */
    boolean isShowKeyboard;

    ArrayAdapter<String> dataAdapterNetwork;
    ArrayAdapter<String> dataAdapterPrice;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mobilecard;
    }
    @Override
    public void initFragment() {
        mobileCardPresenter.setView(this);
        mContext = getActivity();
        categoriesNetwork = new ArrayList<>();
        categoriesNetwork.add("VIETTEL");
        categoriesNetwork.add("MOBIFONE");
        categoriesNetwork.add("VINAPHONE");

        dataAdapterNetwork = new ArrayAdapter<>(mContext, android.R.layout.simple_spinner_item, categoriesNetwork);
        dataAdapterNetwork.setDropDownViewResource
                (android.R.layout.simple_spinner_dropdown_item);
        spinnerNetwordMC.setAdapter(dataAdapterNetwork);

        // Keys must match the categoriesPrice strings exactly, because the price listener looks up
        // amount by the selected item's text. A label missing here would make get return null.
        mapPrice = new HashMap<>();
        mapPrice.put("Chọn Mệnh Giá Thẻ Cào", 0L);
        mapPrice.put("10.000đ", 10000L);
        mapPrice.put("20.000đ", 20000L);
        mapPrice.put("30.000đ", 30000L);
        mapPrice.put("50.000đ", 50000L);
        mapPrice.put("100.000đ", 100000L);
        mapPrice.put("200.000đ", 200000L);
        mapPrice.put("300.000đ", 300000L);
        mapPrice.put("500.000đ", 500000L);
        mapPrice.put("1.000.000đ", 1000000L);

        // List order sets the spinner positions. With the placeholder first, position 0 gives
        // amount 0.
        categoriesPrice = new ArrayList<>();
        categoriesPrice.add("Chọn Mệnh Giá Thẻ Cào");
        categoriesPrice.add("10.000đ");
        categoriesPrice.add("20.000đ");
        categoriesPrice.add("30.000đ");
        categoriesPrice.add("50.000đ");
        categoriesPrice.add("100.000đ");
        categoriesPrice.add("200.000đ");
        categoriesPrice.add("300.000đ");
        categoriesPrice.add("500.000đ");
        categoriesPrice.add("1.000.000đ");

        dataAdapterPrice = new ArrayAdapter<>(mContext, android.R.layout.simple_spinner_item, categoriesPrice);
        dataAdapterPrice.setDropDownViewResource
                (android.R.layout.simple_spinner_dropdown_item);
        spinnerPriceMC.setAdapter(dataAdapterPrice);
        // The cover stays shown and the button disabled until cardPaymentStatusSuccess sees
        // "READY".
        layoutCover.setVisibility(View.VISIBLE);
        btnIcoinMC.setEnabled(false);
        statusCover.setText(getString(R.string.msg_info_get_card_info));
        spinnerNetwordMC.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int arg2, long arg3) {
                try{
                    // Recolours the displayed item. It is wrapped because getChildAt(0) may return
                    // null or a view that is not a TextView, and a failure only skips the colour
                    // change.
                    TextView textView = (TextView)arg0.getChildAt(0);
                    textView.setTextColor(Color.WHITE);
                }catch(Exception e){}

                // Positions follow the categoriesNetwork order; for example, position 1 sets
                // cardId to "MOBIFONE". Any other position leaves cardId unchanged.
                if(arg2 == 0){
                    cardId = "VIETTEL";
                }
                if(arg2 == 1){
                    cardId = "MOBIFONE";

                }
                if(arg2 == 2){
                    cardId = "VINAPHONE";

                }
            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        spinnerPriceMC.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int arg2, long arg3) {
                try{
                    TextView textView = (TextView)arg0.getChildAt(0);
                    textView.setTextColor(Color.WHITE);
                }catch(Exception e){}
                // Example: picking "50.000đ" sets amount to 50000, and picking the placeholder
                // sets it back to 0.
                amount = mapPrice.get(spinnerPriceMC.getSelectedItem().toString());
            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        // The result arrives in cardPaymentStatusSuccess or cardPaymentStatusFailed.
        mobileCardPresenter.cardPaymentStatus(mContext);

        // Scroll the form up while the soft keyboard is shown, back down when it hides
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            try{
                // Root height minus content height approximates the space taken by the keyboard,
                // and anything above dp_200 counts as shown. A difference of exactly dp_200
                // matches neither branch, so nothing changes.
                int heightDiff = contentView.getRootView().getHeight() - contentView.getHeight();
                if (heightDiff > (int) getResources().getDimension(R.dimen.dp_200)) {
                    isShowKeyboard = true;
                    scrollView.smoothScrollTo(0, (int) getResources().getDimension(R.dimen.dp_250));
                }
                if (heightDiff < (int) getResources().getDimension(R.dimen.dp_200)) {
                    if (isShowKeyboard){
                        isShowKeyboard = false;
                        scrollView.smoothScrollTo(0, 0);
                    }
                }
            }catch(Exception e){}

        });
    }

    @Override
    public void cardPaymentStatusFailed() {
        // The cover stays visible and the button disabled, so the form remains blocked and shows
        // this error.
        statusCover.setText(getString(R.string.msg_error_get_card));
    }

    @Override
    public void cardPaymentStatusSuccess(CardPaymentStatusResponse cardPaymentStatusResponse) {
        if(cardPaymentStatusResponse != null){
            try {
                // compareTo returns 0 only for an exact, case-sensitive match. Any other status
                // keeps the form covered.
                if ("READY".compareTo(cardPaymentStatusResponse.status) == 0) {
                    btnIcoinMC.setEnabled(true);
                    layoutCover.setVisibility(View.GONE);
                } else {
                    layoutCover.setVisibility(View.VISIBLE);
                    // Builds multi-line text: the server message, then the network, face value,
                    // card number and serial of the last card, each on its own line.
                    String status = cardPaymentStatusResponse.message + "\n";
                    if ("MOBIFONE".equals(cardPaymentStatusResponse.lastCardId)) {
                        status += mContext.getString(R.string.wallet_network) + " MOBIFONE\n";
                    }
                    if ("VINAPHONE".equals(cardPaymentStatusResponse.lastCardId)) {
                        status += mContext.getString(R.string.wallet_network) + " VINAPHONE\n";
                    }
                    if ("VIETTEL".equals(cardPaymentStatusResponse.lastCardId)) {
                        status += mContext.getString(R.string.wallet_network) + " VIETTEL\n";
                    }
                    // Looks up the label for lastAmount. The mapPrice values are distinct, so at
                    // most one line is added; for example, lastAmount 20000 adds the "20.000đ"
                    // label. A value not in the table adds nothing.
                    if(cardPaymentStatusResponse.lastAmount != 0) {
                        for (Map.Entry<String, Long> entry : mapPrice.entrySet()) {
                            if (entry.getValue().equals(cardPaymentStatusResponse.lastAmount)) {
                                status += mContext.getString(R.string.wallet_price) + " " + entry.getKey() + "\n";
                            }
                        }
                    }
                    status += mContext.getString(R.string.wallet_card_number) + " " + cardPaymentStatusResponse.lastPin + "\n";
                    status += mContext.getString(R.string.wallet_serial) + " " + cardPaymentStatusResponse.lastSerial + "\n";
                    statusCover.setText(status);
                }
            }catch(Exception e){}
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings, which sets the view fields to null from this point
        // on.
        unbinder.unbind();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the fields and click handlers to the inflated view. initFragment reads these
        // fields, so binding has to happen before it runs.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    /**
     * Registering a click handler makes the cover clickable, so taps on it are consumed instead of
     * reaching the form underneath.
     */
    @OnClick(R.id.layoutCover)
    void layoutCover(){
    }
    @OnClick(R.id.lnMobileCard)
    void lnMobileCard(){
        KeyboardUtils.hideKeyboard(mContext, edtCardNumber);
    }
    @OnClick(R.id.btnIcoinMC)
    void btnIcoinMC(){
        // Checks run in order and stop at the first failure: a price is chosen, then the card
        // number, then the serial, each text compared after trimming.
        if(amount == 0L){
            new StandardDialog(mContext, Html.fromHtml(String.format(getString(R.string.msg_error_wallet_price), "<font color=#FF0000> Lưu ý chọn đúng mệnh giá, nếu không sẽ mất thẻ."))).setConfirmClickListener(() -> {

            }).setYesButton(R.string.common_ok);
            return;
        }
        if(edtCardNumber.getText().toString().trim().length() == 0){
            edtCardNumber.requestFocus();
            return;
        }
        if(edtSeri.getText().toString().trim().length() == 0){
            edtSeri.requestFocus();
            return;
        }

        // Finds the label for amount to show in the confirmation. The values are distinct and
        // amount is non-zero here, so exactly one entry matches.
        String price = "";
        for (HashMap.Entry<String, Long> entry : mapPrice.entrySet()) {
            if(entry.getValue().equals(amount)){
                price = entry.getKey();
            }
        }
        new StandardDialog(mContext, Html.fromHtml(String.format(getString(R.string.msg_error_wallet_confirm), cardId, price,"<font color=#FF0000> Nếu nhập sai mệnh giá sẽ mất thẻ</font>"))).setConfirmClickListener(() -> {
            // The cover is shown and the request sent only on confirm, using the trimmed field
            // values.
            layoutCover.setVisibility(View.VISIBLE);
            statusCover.setText(getString(R.string.msg_info_get_card_process));
            mobileCardPresenter.cardPayment(mContext, cardId, edtCardNumber.getText().toString().trim(), edtSeri.getText().toString().trim(), amount);
        }).setYesButton(R.string.common_ok);
    }
    @Override
    public void cardPaymentSuccess(CardPaymentResponse cardPaymentResponse) {
        if(cardPaymentResponse != null){
            // An "OK" status keeps the form covered and the button disabled while showing the
            // server message. Any other status shows the message, reopens the form and clears both
            // fields for a new attempt.
            if("OK".compareTo(cardPaymentResponse.status) == 0){
                layoutCover.setVisibility(View.VISIBLE);
                statusCover.setText(cardPaymentResponse.message);
                btnIcoinMC.setEnabled(false);
            }else{
                Utils.displayMessage(mContext, cardPaymentResponse.message);
                layoutCover.setVisibility(View.GONE);
                btnIcoinMC.setEnabled(true);
                edtCardNumber.setText("");
                edtSeri.setText("");
            }
        }
    }

    @Override
    public void cardPaymentFailed() {
        // Only the text changes. The cover was made visible before the request, so the form stays
        // blocked.
        statusCover.setText(getString(R.string.msg_error_card));
    }
}
