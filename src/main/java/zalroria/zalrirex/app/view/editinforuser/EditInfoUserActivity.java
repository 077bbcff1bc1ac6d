/*
 * Shows and edits the signed-in user's profile, which is held in the static MainActivity.mainUser.
 * initActivity fills the views from it. Tapping the name or signature opens a shared inline editor
 * (layoutEdit with edtEdit), and closing that editor through btnBack sends the trimmed text to the
 * presenter. The int field type records what the editor is for, and updateAccountInfoSuccess reads
 * it to decide whether a server OK copies that text into mainUser.name or mainUser.signature.
 * Gender taps, phone linking (request code 14) and avatar changes (pick, crop, upload, then
 * clearing the Glide cache) write to mainUser and call the presenter directly.
 */
package zalroria.zalrirex.app.view.editinforuser;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.soundcloud.android.crop.Crop;
import com.yokara.v2.R;

import java.io.File;
import java.util.UUID;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.accountkit.InformationAccounkitActivity;
import zalroria.zalrirex.app.view.base.BaseActivity;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.common.WasabiFileUploader;
import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.response.UpdateAccountInfoResponse;
import zalroria.zalrirex.data.session.response.User;
import zalroria.zalrirex.utils.KeyboardUtils;
import zalroria.zalrirex.utils.ResUtils;
import zalroria.zalrirex.utils.SharedPreferencesUtils;

/**
 * Registers itself with the presenter through setView as its EditInfoUserView, so the presenter's
 * answers to updateAccountInfo arrive in the two callbacks at the bottom of the class.
 */
public class EditInfoUserActivity extends BaseActivity implements EditInfoUserView {
    @BindView(R.id.myname)
    TextView myname;
    @BindView(R.id.tvGender)
    TextView tvGender;
    @BindView(R.id.arrowNextName)
    ImageView arrowNextName;
    @BindView(R.id.arrowNextPhoneNumber)
    ImageView arrowNextPhoneNumber;
    @BindView(R.id.tvId)
    TextView tvId;
    @BindView(R.id.tvSignature)
    TextView tvSignature;
    @BindView(R.id.tvShowLocation)
    TextView tvShowLocation;
    @BindView(R.id.tvPhoneNumber)
    TextView tvPhoneNumber;
    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.layoutEdit)
    RelativeLayout layoutEdit;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.tvFemale)
    TextView tvFemale;
    @BindView(R.id.tvMale)
    TextView tvMale;
    @BindView(R.id.edtEdit)
    EditText edtEdit;
    @BindView(R.id.progressAvatar)
    ProgressBar progressAvatar;
    /**
     * Set by EditInfoUserActivity_MembersInjector; initActivity passes this activity to it with
     * setView before any update can be sent.
     */
    @Inject
    EditInfoUserPresenter editInfoUserPresenter;

    /**
     * Records what the editor or picker was last opened for: 0 name, 1 signature, 3 avatar, -1
     * nothing yet. The switches in btnBack and updateAccountInfoSuccess have cases only for 0 and
     * 1, so -1 and 3 do nothing there. Nothing resets it after a save, so it keeps its value until
     * another editor opens.
     */
    int type = -1;

    @Override
    public void initActivity() {
        try {
            editInfoUserPresenter.setView(this);
            name.setText(ResUtils.getString(this, R.string.accountkit_title));
            loadUserInfo(MainActivity.mainUser);
            // When the activity is started with the boolean extra linkPhone set to true, it goes
            // straight into the phone-linking flow. tvPhoneNumber still returns early for
            // phone-based accounts.
            if (getIntent().getBooleanExtra("linkPhone", false)) {
                tvPhoneNumber();
            }
        } catch (Exception e) {
            // Any exception during setup is handed to Utils.handleException, and the activity
            // stays open.
            Utils.handleException(e);
        }
    }

    @OnClick(R.id.tvMale)
    void tvMale() {
        try {
            // The gender is written to the shared mainUser before the request is sent, not when
            // the server answers.
            MainActivity.mainUser.gender = "male";
            // Argument order used throughout this class: name, avatar link, phone idToken, gender,
            // signature, then a flag that is always false here. Only the gender slot is filled in
            // this call.
            editInfoUserPresenter.updateAccountInfo(this, null, null, null, "male", null, false);

            // The tapped option gets the selected style and the other option the unselected one.
            // loadUserInfo uses the same drawable and colour pairs.
            tvMale.setBackgroundResource(R.drawable.round_button_vip_select);
            tvMale.setTextColor(ContextCompat.getColor(this, R.color.white));
            tvFemale.setBackgroundResource(R.drawable.round_button_vip_disselect);
            tvFemale.setTextColor(ContextCompat.getColor(this, R.color.blue_sky));
        } catch (Exception ignored) {

        }
    }

    @OnClick(R.id.tvFemale)
    void tvFemale() {
        try {
            MainActivity.mainUser.gender = "female";
            editInfoUserPresenter.updateAccountInfo(this, null, null, null, "female", null, false);
            tvFemale.setBackgroundResource(R.drawable.round_button_vip_select);
            tvFemale.setTextColor(ContextCompat.getColor(this, R.color.white));
            tvMale.setBackgroundResource(R.drawable.round_button_vip_disselect);
            tvMale.setTextColor(ContextCompat.getColor(this, R.color.blue_sky));
        } catch (Exception ignored) {

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_info_user;
    }

    /**
     * Copies the user's fields into the views. When profileImageLink is null, a bundled drawable
     * is shown instead. Both branches load the avatar circle-cropped, with the same placeholder
     * and caching.
     */
    private void loadUserInfo(User mainUser) {
        if (mainUser.profileImageLink != null) {
            GlideApp.with(getApplicationContext())
                    .load(mainUser.profileImageLink)
                    .apply(new RequestOptions().circleCrop().
                            diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder_circle))
                    .into(avatar);
        } else {
            GlideApp.with(getApplicationContext())
                    .load(R.drawable.facebook_user)
                    .apply(new RequestOptions().circleCrop().
                            diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder_circle))
                    .into(avatar);
        }
        // Name editing (arrowNextName) is offered only to ACCOUNTKIT accounts and to accounts
        // whose method contains FIREBASE-PHONENUMBER. Every other account sees the phone-linking
        // arrow instead. myname and tvPhoneNumber repeat this test.
        if ("ACCOUNTKIT".equals(mainUser.authenticationMethod)) {
            arrowNextName.setVisibility(View.VISIBLE);
            arrowNextPhoneNumber.setVisibility(View.INVISIBLE);
        } else if (mainUser.authenticationMethod.contains("FIREBASE-PHONENUMBER")) {
            arrowNextName.setVisibility(View.VISIBLE);
            arrowNextPhoneNumber.setVisibility(View.INVISIBLE);
        } else {
            arrowNextPhoneNumber.setVisibility(View.VISIBLE);
            arrowNextName.setVisibility(View.INVISIBLE);
        }

        myname.setText(mainUser.name);


        // Any gender other than exactly "female", including null, is shown as male.
        if ("female".equals(mainUser.gender)) {
            tvGender.setText(getString(R.string.edit_effect_studio_gender_female));
            tvFemale.setBackgroundResource(R.drawable.round_button_vip_select);
            tvFemale.setTextColor(ContextCompat.getColor(this, R.color.white));
            tvMale.setBackgroundResource(R.drawable.round_button_vip_disselect);
            tvMale.setTextColor(ContextCompat.getColor(this, R.color.blue_sky));
        } else {
            tvGender.setText(getString(R.string.edit_effect_studio_gender_male));
            tvMale.setBackgroundResource(R.drawable.round_button_vip_select);
            tvMale.setTextColor(ContextCompat.getColor(this, R.color.white));
            tvFemale.setBackgroundResource(R.drawable.round_button_vip_disselect);
            tvFemale.setTextColor(ContextCompat.getColor(this, R.color.blue_sky));
        }

        tvId.setText(String.valueOf(mainUser.uid));

        String signature = mainUser.signature;

        // A null signature and a null phone number each show their own placeholder text. The
        // location is set as it is, with no null check.
        if (signature != null) {
            tvSignature.setText(signature);
        } else {
            tvSignature.setText(getString(R.string.common_default_message));
        }
        String phoneNumber = mainUser.phoneNumber;
        if (phoneNumber != null) {
            tvPhoneNumber.setText(phoneNumber);
        } else {
            tvPhoneNumber.setText(getString(R.string.msg_empty_no_phonenumber));
        }
        tvShowLocation.setText(mainUser.location);
    }

    @Override
    public void onBackPressed() {
        // Back is routed through btnBack, so an open editor is closed and its text sent instead of
        // leaving the screen.
        btnBack();
    }

    @OnClick({R.id.lnBack, R.id.btnBack})
    void btnBack() {
        // When the editor is open, its text is sent as the name (type 0) or signature (type 1),
        // and the title and overlay are reset. mainUser and the labels change only later, in
        // updateAccountInfoSuccess. When the editor is closed, the activity simply finishes.
        if (layoutEdit.getVisibility() == View.VISIBLE) {
            KeyboardUtils.hideKeyboard(this, edtEdit);
            // Example: an entry of three spaces trims to length 0, so the whole screen closes and
            // nothing is sent.
            if (edtEdit.getText().toString().trim().length() == 0) {
                finish();
                return;
            }
            name.setText(getString(R.string.accountkit_title));
            layoutEdit.setVisibility(View.GONE);
            switch (type) {
                case 0:
                    editInfoUserPresenter.updateAccountInfo(this, edtEdit.getText().toString().trim(), null, null, null, null, false);
                    break;
                case 1:
                    editInfoUserPresenter.updateAccountInfo(this, null, null, null, null, edtEdit.getText().toString().trim(), false);
                    break;
            }
        } else {
            finish();
        }
    }

    @OnClick({R.id.lnAvatar, R.id.avatar})
    void avatar() {
        // Set before the picker opens. The pick and crop results themselves are routed by request
        // code in onActivityResult, not by this value.
        type = 3;
        Crop.pickImage(this);
    }

    @OnClick(R.id.layoutEdit)
    void layoutEdit() {
        // Tapping the overlay only hides the keyboard; the editor stays open.
        KeyboardUtils.hideKeyboard(this, edtEdit);
    }

    @OnClick(R.id.btnDeleteValue)
    void btnDeleteValue() {
        edtEdit.setText("");
    }

    @OnClick({R.id.lnName, R.id.myname})
    void myname() {
        // Opens the editor only for the same account kinds that see arrowNextName; for others the
        // tap does nothing. The editor starts with the current name, and type 0 makes btnBack send
        // it as the name.
        if ("ACCOUNTKIT".equals(MainActivity.mainUser.authenticationMethod) || MainActivity.mainUser.authenticationMethod.contains("FIREBASE-PHONENUMBER")) {
            KeyboardUtils.showDelayedKeyboard(this, edtEdit);
            type = 0;
            name.setText(getString(R.string.accountkit_name));
            edtEdit.setText(MainActivity.mainUser.name);
            layoutEdit.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.lnSignature, R.id.tvSignature})
    void tvSignature() {
        // Open to every account. A null signature starts the editor empty rather than with the
        // placeholder that loadUserInfo shows.
        KeyboardUtils.showDelayedKeyboard(this, edtEdit);
        type = 1;
        name.setText(getString(R.string.accountkit_signature));
        String signature = MainActivity.mainUser.signature;
        if (signature != null) {
            edtEdit.setText(signature);
        } else {
            edtEdit.setText("");
        }
        layoutEdit.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.lnPhone, R.id.tvPhoneNumber})
    void tvPhoneNumber() {
        // The reverse of myname's test: phone-based accounts return at once. Others open
        // InformationAccounkitActivity in TYPE_LINK_PHONE mode, and its result comes back under
        // request code 14.
        if ("ACCOUNTKIT".equals(MainActivity.mainUser.authenticationMethod) || MainActivity.mainUser.authenticationMethod.contains("FIREBASE-PHONENUMBER"))
            return;
        Intent intent = new Intent(this, InformationAccounkitActivity.class);
        Bundle bd = new Bundle();
        bd.putInt("type", InformationAccounkitActivity.TYPE_LINK_PHONE);
        intent.putExtras(bd);
        startActivityForResult(intent, 14);
    }

    @SuppressLint("StaticFieldLeak")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles three request codes: 14 from the phone-link screen, then Crop's pick and crop
        // codes. These two chain, so a picked image is cropped before it is uploaded.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 14:
                if (resultCode == RESULT_OK && data != null) {
                    // The returned idToken is sent as the access-token argument. The phone number
                    // is stored in mainUser and shown at once, without waiting for the server's
                    // answer.
                    String accessToken = data.getStringExtra("idToken");
                    String phoneNumber = data.getStringExtra("phoneNumber");
                    MainActivity.mainUser.phoneNumber = phoneNumber;
                    tvPhoneNumber.setText(phoneNumber);
                    editInfoUserPresenter.updateAccountInfo(this, null, null, accessToken, null, null, false);
                }
                break;
            case Crop.REQUEST_PICK:
                if (resultCode == RESULT_OK && data != null) {
                    // Each crop is written to a new random .jpg under the imageCrop folder of
                    // MainActivity.ikarafolder, so an earlier crop file is never overwritten.
                    Uri destination = Uri.fromFile(new File(MainActivity.ikarafolder + "imageCrop/",
                            UUID.randomUUID().toString() + ".jpg"));
                    // The image is cropped square at 400 by 400, and the cropped result comes back
                    // to this method as Crop.REQUEST_CROP.
                    Crop.of(data.getData(), destination).asSquare().withAspect(400, 400).start(this);
                }
                break;
            case Crop.REQUEST_CROP:
                // The upload path is built from facebookId. Without a user or that id nothing is
                // uploaded, and the progress bar stays hidden.
                if (resultCode == RESULT_OK && data != null && MainActivity.mainUser != null && MainActivity.mainUser.facebookId != null) {
                    progressAvatar.setVisibility(View.VISIBLE);
                    WasabiFileUploader wasabiFileUploader = WasabiFileUploader.getWasabiFileUploader();
                    // The remote key is users/<facebookId>/avatar, which is the same for every
                    // upload by this user.
                    wasabiFileUploader.uploadFile(this, Crop.getOutput(data).getPath(), "users/" + MainActivity.mainUser.facebookId + "/avatar", false);
                    WasabiFileUploader.getWasabiFileUploader().setWasabiFileListener(new WasabiFileUploader.WasabiFileListener() {
                        @Override
                        public void uploadSuccess(String linkFileWasabi) {
                            // Glide's clearDiskCache must run off the main thread, so it goes in
                            // doInBackground. clearMemory and the view updates must run on the
                            // main thread, so they go in onPostExecute.
                            new AsyncTask<Void, Void, Void>() {

                                @Override
                                protected Void doInBackground(Void... voids) {
                                    GlideApp.get(EditInfoUserActivity.this).clearDiskCache();
                                    return null;
                                }

                                @Override
                                protected void onPostExecute(Void aVoid) {
                                    super.onPostExecute(aVoid);
                                    GlideApp.get(EditInfoUserActivity.this).clearMemory();
                                    // Sets the reload-avatar flag in shared preferences, stores
                                    // the new link in mainUser, and sends it to the server as the
                                    // avatar-link argument.
                                    SharedPreferencesUtils.getSharedPreferencesUtils().setReloadAvatarUser(true);
                                    MainActivity.mainUser.profileImageLink = linkFileWasabi;
                                    progressAvatar.setVisibility(View.GONE);
                                    editInfoUserPresenter.updateAccountInfo(EditInfoUserActivity.this, null, linkFileWasabi, null, null, null, false);
                                    GlideApp.with(getApplicationContext())
                                            .load(linkFileWasabi)
                                            .apply(new RequestOptions().circleCrop().
                                                    diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder_circle))
                                            .into(avatar);
                                }
                            }.execute();
                        }

                        @Override
                        public void uploadFail(String reason) {
                            // On failure, only the spinner is hidden and a network error is shown.
                            // mainUser and the avatar keep their old values.
                            progressAvatar.setVisibility(View.GONE);
                            showErrorMessage(ResUtils.getString(EditInfoUserActivity.this, R.string.msg_error_network));
                        }
                    });

                }
                break;
        }
    }

    @Override
    public void updateAccountInfoSuccess(UpdateAccountInfoResponse response) {
        // On status OK, shows the server's message. For type 0 or 1 it then copies edtEdit's
        // current trimmed text into mainUser and the matching label, so it relies on the editor
        // text being unchanged since btnBack sent it. Any other status changes nothing.
        if ("OK".equals(response.status)) {
            Utils.displayMessage(this, response.message);
            switch (type) {
                case 0:
                    MainActivity.mainUser.name = edtEdit.getText().toString().trim();
                    myname.setText(edtEdit.getText().toString().trim());
                    break;
                case 1:
                    MainActivity.mainUser.signature = edtEdit.getText().toString().trim();
                    tvSignature.setText(edtEdit.getText().toString().trim());
                    break;
            }
        }
    }

    @Override
    public void updateAccountInfoFailed() {

    }

}
