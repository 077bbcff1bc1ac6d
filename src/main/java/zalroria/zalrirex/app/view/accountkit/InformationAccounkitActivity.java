/*
 * State passes from step to step through fields. lnAccounkit stores the full number in
 * phoneNumber, onCodeSent stores the verificationId and resendingToken that verifiButton and
 * resendButton need, and initValueRelateUser stores the user that btnDone edits. Each handler
 * checks for the earlier step's field and prompts or steps back when it is missing. showStep keeps
 * one of the number, code and details panels visible. Progress is shown when a request starts and
 * hidden by whichever callback ends it, including the presenter's replies through the success and
 * failed methods of InformationAccounkitView.
 */
package zalroria.zalrirex.app.view.accountkit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.firebase.FirebaseException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.yokara.v2.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.base.BaseActivity;
import zalroria.zalrirex.app.view.dialog.RelateUserDialog;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.response.ConnectUsingAccountKitResponse;
import zalroria.zalrirex.data.session.response.UpdateAccountKitInfoResponse;
import zalroria.zalrirex.data.session.response.User;
import zalroria.zalrirex.utils.KeyboardUtils;

/**
 * Phone sign-in: the number gets a code by SMS (Firebase phone auth), the code gives an id token,
 * and the token signs in through /v27.ConnectUsingFirebaseAuthen. With the extra type=1 the
 * screen only links a number: it returns "idToken" and "phoneNumber" to its caller instead.
 * After a sign-in the user may fill name and gender (/v22.UpdateAccountKitInfo).
 */
public class InformationAccounkitActivity extends BaseActivity implements InformationAccounkitView {
    public static final int TYPE_LOGIN = 0;
    /**
     * type is compared with this only in onIdToken: 1 links a number, and any other value signs
     * in.
     */
    public static final int TYPE_LINK_PHONE = 1;

    @BindView(R.id.edtName)
    EditText edtName;
    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.radioMale)
    RadioButton radioMale;
    @BindView(R.id.radioFemale)
    RadioButton radioFemale;
    @BindView(R.id.layoutCover)
    RelativeLayout layoutCover;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.tvHelpVN)
    TextView tvHelpVN;
    @BindView(R.id.lnPlayOnline)
    RelativeLayout lnPlayOnline;
    @BindView(R.id.edtPhoneNumber)
    EditText edtPhoneNumber;
    @BindView(R.id.lnPhone)
    LinearLayout lnPhone;
    @BindView(R.id.edtCode)
    EditText edtCode;
    @BindView(R.id.lnEnterPhoneNumber)
    LinearLayout lnEnterPhoneNumber;
    @BindView(R.id.lnAccounkit)
    RelativeLayout lnAccounkit;
    @BindView(R.id.lnCode)
    LinearLayout lnCode;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.resendButton)
    TextView resendButton;
    @BindView(R.id.verifiButton)
    Button verifiButton;
    @BindView(R.id.spinnerPhoneCountryCode)
    Spinner spinnerPhoneCountryCode;

    @Inject
    InformationAccounkitPresenter informationAccounkitPresenter;

    int type = TYPE_LOGIN;
    /**
     * Null until lnAccounkit accepts a number; while it is null, resendButton returns to the
     * number step instead of sending.
     */
    String phoneNumber;
    /**
     * Set only by onCodeSent; while it is null, verifiButton asks for a code again.
     */
    String verificationId;
    PhoneAuthProvider.ForceResendingToken resendingToken;
    /**
     * The user signed in here, whose name and gender btnDone sends.
     */
    User user;

    @Override
    public int getLayoutId() {
        return R.layout.activity_information_accountkit;
    }

    @Override
    public void initActivity() {
        informationAccounkitPresenter.setView(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // A missing extra, or no extras at all, keeps the sign-in path.
            type = extras.getInt("type", TYPE_LOGIN);
        }
        // The selected item's text is used verbatim as the prefix of the number that
        // fullPhoneNumber builds.
        ArrayAdapter<CharSequence> codes = ArrayAdapter.createFromResource(this, R.array.phone_country_codes, android.R.layout.simple_spinner_item);
        codes.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerPhoneCountryCode.setAdapter(codes);
        showStep(lnEnterPhoneNumber);
    }

    /**
     * Shows one of the three steps: the number, the code, or the user's details.
     */
    private void showStep(View step) {
        lnEnterPhoneNumber.setVisibility(step == lnEnterPhoneNumber ? View.VISIBLE : View.GONE);
        lnCode.setVisibility(step == lnCode ? View.VISIBLE : View.GONE);
        layoutCover.setVisibility(step == layoutCover ? View.VISIBLE : View.GONE);
    }

    /**
     * The full number: the country code and the local number without its leading 0.
     */
    static String fullPhoneNumber(String countryCode, String number) {
        // Example: country code "+84" and input "0 912-345" give digits "0912345", then "912345",
        // and the result "+84912345".
        String digits = number.replaceAll("[^0-9]", "");
        // Every leading zero goes, so "00912" also becomes "912".
        while (digits.startsWith("0")) {
            digits = digits.substring(1);
        }
        // Input with no digits, or only zeros, yields null, which lnAccounkit answers with a
        // prompt to enter the number.
        return digits.isEmpty() ? null : countryCode + digits;
    }

    @OnClick(R.id.lnAccounkit)
    void lnAccounkit() {
        String number = fullPhoneNumber(spinnerPhoneCountryCode.getSelectedItem().toString(), edtPhoneNumber.getText().toString());
        if (number == null) {
            Utils.displayMessage(this, R.string.msg_info_enter_phone_number);
            return;
        }
        phoneNumber = number;
        KeyboardUtils.hideKeyboard(this, edtPhoneNumber);
        tvStatus.setText(getString(R.string.accountkit_sending_code, phoneNumber));
        showProgress();
        // Firebase answers through callbacks: onCodeSent, onVerificationFailed, or
        // onVerificationCompleted when the number is verified without a typed code. Progress stays
        // up until one of them answers.
        PhoneAuthProvider.getInstance().verifyPhoneNumber(phoneNumber, 60, TimeUnit.SECONDS, this, callbacks);
    }

    @OnClick(R.id.resendButton)
    void resendButton() {
        if (phoneNumber == null) {
            showStep(lnEnterPhoneNumber);
            return;
        }
        showProgress();
        // Passes the token from the last onCodeSent, so Firebase treats this as a resend for the
        // same number.
        PhoneAuthProvider.getInstance().verifyPhoneNumber(phoneNumber, 60, TimeUnit.SECONDS, this, callbacks, resendingToken);
    }

    @OnClick(R.id.verifiButton)
    void verifiButton() {
        String code = edtCode.getText().toString().trim();
        // A code is of no use until onCodeSent has given the id it must be paired with.
        if (code.isEmpty() || verificationId == null) {
            Utils.displayMessage(this, R.string.msg_info_enter_code);
            return;
        }
        KeyboardUtils.hideKeyboard(this, edtCode);
        signIn(PhoneAuthProvider.getCredential(verificationId, code));
    }

    /**
     * Initialised when the activity object is built, so it exists before any click can pass it to
     * verifyPhoneNumber.
     */
    private final PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
        @Override
        public void onVerificationCompleted(@NonNull PhoneAuthCredential credential) {
            // Automatic verification skips the code step and signs in at once.
            signIn(credential);
        }

        @Override
        public void onVerificationFailed(@NonNull FirebaseException e) {
            // No step change: the panel now showing stays, with the error in tvStatus and a
            // message.
            hideProgress();
            tvStatus.setText(R.string.msg_error_verify_phone_number);
            Utils.displayMessage(InformationAccounkitActivity.this, R.string.msg_error_verify_phone_number);
        }

        @Override
        public void onCodeSent(@NonNull String id, @NonNull PhoneAuthProvider.ForceResendingToken token) {
            hideProgress();
            verificationId = id;
            resendingToken = token;
            tvStatus.setText(getString(R.string.accountkit_code_sent, phoneNumber));
            // Only now does the code panel appear; until then the number step stays visible.
            showStep(lnCode);
        }
    };

    /**
     * Signs in with the credential, then takes the id token of the signed-in user.
     */
    private void signIn(PhoneAuthCredential credential) {
        showProgress();
        // The listener is registered with this activity, so Firebase ties its delivery to the
        // activity's lifecycle.
        FirebaseAuth.getInstance().signInWithCredential(credential).addOnCompleteListener(this, task -> {
            if (!task.isSuccessful() || task.getResult() == null || task.getResult().getUser() == null) {
                hideProgress();
                Utils.displayMessage(this, R.string.msg_error_verify_code);
                return;
            }
            // true forces a fresh token from the server instead of a cached one.
            task.getResult().getUser().getIdToken(true).addOnCompleteListener(this, tokenTask -> {
                if (!tokenTask.isSuccessful() || tokenTask.getResult() == null) {
                    hideProgress();
                    Utils.displayMessage(this, R.string.msg_error_verify_code);
                    return;
                }
                onIdToken(tokenTask.getResult().getToken());
            });
        });
    }

    /**
     * Reached only after both Firebase steps succeed; progress is still shown at this point.
     */
    void onIdToken(String idToken) {
        if (type == TYPE_LINK_PHONE) {
            hideProgress();
            Intent data = new Intent();
            data.putExtra("idToken", idToken);
            data.putExtra("phoneNumber", phoneNumber);
            setResult(Activity.RESULT_OK, data);
            finish();
        } else {
            // Progress stays up until the presenter calls connectUsingAccountKitSuccess or
            // connectUsingAccountKitFailed.
            informationAccounkitPresenter.connectUsingAccountKit(this, idToken);
        }
    }

    @Override
    public void connectUsingAccountKitSuccess(ConnectUsingAccountKitResponse response) {
        hideProgress();
        if (response == null) {
            Utils.displayMessage(this, getString(R.string.msg_error_connect_facebook));
        } else if ("OK".equals(response.status)) {
            Utils.displayMessage(this, getString(R.string.msg_success_connect_facebook));
            // With related accounts, the signed-in user is put first and all are sorted by level,
            // highest first. For example, levels 3 (signed-in), 5 and 1 end as 5, 3, 1, and the
            // dialog offers that order.
            if (response.relatedUsers != null && response.relatedUsers.size() > 0) {
                ArrayList<User> relatedUsers = new ArrayList<>(response.relatedUsers);
                relatedUsers.add(0, response.user);
                Collections.sort(relatedUsers, (o1, o2) -> o2.level.compareTo(o1.level));
                new RelateUserDialog(this, response.user, relatedUsers).show();
            } else {
                // Without related accounts, the details step opens for this user.
                confirmFacebookLogin(response.user);
                initValueRelateUser(response.user);
            }
        } else {
            // Any status other than "OK" shows the server's message and stays on the current step.
            Utils.displayMessage(this, response.message);
        }
    }

    @Override
    public void connectUsingAccountKitFailed() {
        hideProgress();
    }

    /**
     * Shows the signed-in user's details for editing.
     */
    public void initValueRelateUser(User user) {
        if (user == null) {
            return;
        }
        // Kept for btnDone, which edits and sends this same object.
        this.user = user;
        edtName.setText(user.name);
        name.setText(user.name);
        radioFemale.setChecked("female".equalsIgnoreCase(user.gender));
        // Any gender other than "female" in any letter case, null included, ticks male.
        radioMale.setChecked(!"female".equalsIgnoreCase(user.gender));
        GlideApp.with(this).load(user.profileImageLink).placeholder(R.drawable.image_default_avatar).into(avatar);
        showStep(layoutCover);
    }

    @OnClick(R.id.avatar)
    void avatar() {
        edtName.requestFocus();
    }

    @OnClick(R.id.btnDone)
    void btnDone() {
        // Without a signed-in user there is nothing to update, so Done just closes the screen.
        if (user == null) {
            finish();
            return;
        }
        String newName = edtName.getText().toString().trim();
        if (newName.isEmpty()) {
            Utils.displayMessage(this, R.string.msg_info_enter_name);
            return;
        }
        // The edits are written into the user object before the request, so the object confirmed
        // on success carries them; a failed request leaves them in place as well.
        user.name = newName;
        user.gender = radioFemale.isChecked() ? "female" : "male";
        showProgress();
        // Sends the user's facebookId and password with the edited user; the result comes back
        // through updateAccountKitInfoSuccess or updateAccountKitInfoFailed.
        informationAccounkitPresenter.updateAccountKitInfo(this, user.facebookId, user.password, user);
    }

    @Override
    public void updateAccountKitInfoSuccess(UpdateAccountKitInfoResponse response) {
        hideProgress();
        // A null response only hides progress; the screen stays open and shows no message.
        if (response != null && "OK".equals(response.status)) {
            confirmFacebookLogin(user);
            finish();
        } else if (response != null) {
            Utils.displayMessage(this, response.message);
        }
    }

    @Override
    public void updateAccountKitInfoFailed() {
        hideProgress();
    }

    @OnClick({R.id.lnBack, R.id.btnBack})
    void btnBack() {
        KeyboardUtils.hideKeyboard(this, edtPhoneNumber);
        finish();
    }
}
