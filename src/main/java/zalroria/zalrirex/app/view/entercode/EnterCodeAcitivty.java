/*
 * Screen where the user types a referral code and submits it through EnterCodePresenter, which
 * reports back via the EnterCodeView callbacks. Submitting requires a non-blank code and a phone
 * number on MainActivity.mainUser; without the phone number, the user is sent to
 * EditInfoUserActivity with a linkPhone extra instead. Both back paths hide the keyboard.
 */
package zalroria.zalrirex.app.view.entercode;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yokara.v2.R;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.base.BaseActivity;
import zalroria.zalrirex.app.view.editinforuser.EditInfoUserActivity;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.response.SetReferralCodeResponse;
import zalroria.zalrirex.utils.KeyboardUtils;

public class EnterCodeAcitivty extends BaseActivity implements EnterCodeView {

    @Inject
    EnterCodePresenter enterCodePresenter;

    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.edtCode)
    EditText edtCode;

    @Override
    public void initActivity() {
        name.setText(getString(R.string.main_user_enter_code));
        // Registers this activity as the presenter's view; the presenter's result handlers call
        // getView(), so this must happen before any submit.
        enterCodePresenter.setView(EnterCodeAcitivty.this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_entercode;
    }

    @OnClick(R.id.btnEnterCode)
    void btnEnterCode() {
        // Input is trimmed first, so a code of only spaces counts as empty and shows the error
        // instead of being sent.
        if (edtCode.getText().toString().trim().length() == 0) {
            Utils.displayMessage(this, R.string.msg_error_enter_code);
        } else {
            // When the phone number is null, the code is not sent at all; the user gets a message
            // and the edit screen opens.
            if (MainActivity.mainUser.phoneNumber!=null){
                enterCodePresenter.setReferralCode(this,edtCode.getText().toString().trim());
            }else {
                Utils.displayMessage(this, R.string.msg_link_phone_for_code);
                Intent intent = new Intent(this, EditInfoUserActivity.class);
                intent.putExtra("linkPhone", true);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The keyboard is hidden after the default back handling, using edtCode as the focused
        // input.
        KeyboardUtils.hideKeyboard(EnterCodeAcitivty.this, edtCode);
    }

    @OnClick({R.id.lnBack, R.id.btnBack})
    void btnBack() {
        KeyboardUtils.hideKeyboard(EnterCodeAcitivty.this, edtCode);
        finish();
    }

    @Override
    public void setReferralCodeSuccess(SetReferralCodeResponse response) {
        Utils.displayMessage(this, response.message);
    }

    /**
     * Left empty; the presenter's error branch also calls showMessage, so the user still sees the
     * error.
     */
    @Override
    public void setReferralCodeFailed() {

    }
}
