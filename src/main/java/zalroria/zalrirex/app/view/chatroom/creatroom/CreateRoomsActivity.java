/*
 * Lets the user name a live room, pick and crop a square avatar, optionally make the room private
 * with a PIN, and submit it through CreateRoomsPresenter. The avatar flow runs through
 * onActivityResult: picking an image starts a crop, and a finished crop is uploaded, with filePath
 * holding the uploaded name once the upload succeeds. btnCreateRoom refuses to submit until both a
 * non-blank name and filePath exist, and the presenter answers through createRoomSuccess or
 * createRoomFailed. initActivity registers this activity as the presenter's view, so it must run
 * before any reply can arrive.
 */
package zalroria.zalrirex.app.view.chatroom.creatroom;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import co.zalrirex.stream.GsonUtils;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.mukesh.OtpView;
import com.soundcloud.android.crop.Crop;
import com.yokara.v2.R;

import java.io.File;
import java.util.UUID;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.base.BaseActivity;
import zalroria.zalrirex.app.view.chatroom.ChatRoomActivity;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.common.WasabiFileUploader;
import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.response.CreateLiveRoomResponse;
import zalroria.zalrirex.data.session.response.LiveRoom;
import zalroria.zalrirex.utils.KeyboardUtils;

public class CreateRoomsActivity extends BaseActivity implements CreateRoomsView {
    @BindView(R.id.edtRoomName)
    EditText edtRoomName;
    @BindView(R.id.pinView)
    OtpView pinView;

    @BindView(R.id.swPrivacy)
    SwitchCompat swPrivacy;

    @Inject
    CreateRoomsPresenter createRoomsPresenter;

    /**
     * Room type sent with the new room; initActivity replaces this default with the "type" intent
     * extra, and getStringExtra returns null when that extra is missing.
     */
    String type = "NORMAL";

    @BindView(R.id.imvChooseAvatar)
    ImageView imvChooseAvatar;

    @BindView(R.id.progressAvatar)
    ProgressBar progressAvatar;

    @BindView(R.id.tvRoomNameLength)
    TextView tvRoomNameLength;

    @Override
    public void initActivity() {
        createRoomsPresenter.setView(this);
        type = getIntent().getStringExtra("type");
        swPrivacy.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                pinView.setVisibility(View.VISIBLE);
            } else {
                pinView.setVisibility(View.GONE);
            }
        });
        edtRoomName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against 50 on every edit, e.g. typing "Karaoke" shows
                // 7/50; the count includes spaces, while submission trims the name.
                tvRoomNameLength.setText(edtRoomName.getText().toString().length() + "/50");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        pinView.setOtpCompletionListener(otp -> {

        });
    }

    @OnClick(R.id.btnCreateRoom)
    void btnCreateRoom() {
        // Checks run in order: a name of only spaces, such as "   ", trims to length 0 and is
        // rejected before the avatar is checked.
        if (edtRoomName.getText().toString().trim().length() == 0) {
            Utils.displayMessage(this, R.string.msg_error_room_name_empty);
        } else if (filePath == null) {
            Utils.displayMessage(this, R.string.msg_error_room_avatar_empty);
        } else {
            showProgress();
            LiveRoom liveRoom = new LiveRoom();
            liveRoom.name = edtRoomName.getText().toString().trim();
            liveRoom.thumbnail = filePath;
            liveRoom.owner = MainActivity.mainUser;
            liveRoom.type = type;
            // A room made private takes the PIN typed under the switch as its password.
            if (swPrivacy.isChecked()) {
                liveRoom.privacyLevel = "PRIVATE";
                liveRoom.password = pinView.getText().toString();
            }
            // Progress stays visible until the presenter calls back; both createRoomSuccess and
            // createRoomFailed hide it.
            createRoomsPresenter.createLiveRoom(this, liveRoom);
        }
    }

    @Override
    public void createRoomFailed() {
        hideProgress();
    }

    @Override
    public void createRoomFirebaseSuccess(LiveRoom liveRoom) {

    }

    @Override
    public void createRoomSuccess(CreateLiveRoomResponse createLiveRoomResponse) {
        hideProgress();
        // "OK".equals is used so a null status falls into the else branch instead of throwing;
        // only an OK response opens the chat room.
        if ("OK".equals(createLiveRoomResponse.status)) {
            Intent intent = new Intent(this, ChatRoomActivity.class);
            Bundle bundle = new Bundle();
            // The room returned by the server, not the local LiveRoom built in btnCreateRoom, is
            // serialized to JSON and passed under the "liveRoom" key.
            bundle.putString("liveRoom", GsonUtils.serialize(createLiveRoomResponse.liveRoom));
            intent.putExtras(bundle);
            startActivity(intent);
            // Finishing removes the form from the back stack, so leaving the chat room does not
            // return to it.
            finish();
        } else {
            Utils.displayMessage(this, createLiveRoomResponse.message);
        }
    }

    @OnClick(R.id.imvChooseAvatar)
    void onClickChooseAvatar() {
        Crop.pickImage(this);
    }

    @OnClick(R.id.contentView)
    void contentView() {
        KeyboardUtils.hideKeyboard(this, edtRoomName);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_createrooms;
    }

    @OnClick({R.id.viewBack, R.id.btnBack})
    void btnBack() {
        KeyboardUtils.hideKeyboard(this, edtRoomName);
        finish();
    }

    @Override
    public void onBackPressed() {
        // The keyboard is hidden after the default back handling, which finishes this activity.
        super.onBackPressed();
        KeyboardUtils.hideKeyboard(this, edtRoomName);
    }

    /**
     * Cleared when a crop finishes. Set to the uploaded file name when the upload succeeds.
     */
    protected String filePath;

    @SuppressLint("StaticFieldLeak")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case Crop.REQUEST_PICK:
                if (resultCode == RESULT_OK && intent != null) {
                    // Each crop writes to a new file under MainActivity.ikarafolder's imageCrop
                    // folder, named by a random UUID, so earlier crops are not overwritten.
                    File fvout = new File(MainActivity.ikarafolder + "imageCrop/", UUID.randomUUID().toString() + ".jpg");
                    Uri outputUri = Uri.fromFile(fvout);
                    // The crop is forced square at 400 by 400, and its result comes back to this
                    // method as Crop.REQUEST_CROP.
                    Crop.of(intent.getData(), outputUri).asSquare().withAspect(400, 400).start(this);
                }
                break;

            case Crop.REQUEST_CROP:
                if (resultCode == RESULT_OK && intent != null) {
                    progressAvatar.setVisibility(View.VISIBLE);
                    String localPath = Crop.getOutput(intent).getPath();
                    // Clearing filePath before uploading keeps btnCreateRoom from submitting the
                    // previous avatar while the new one is in flight.
                    filePath = null;
                    // Every upload targets the same key, liverooms/<facebookId>/thumbnail for the
                    // current user, so each new avatar is sent to that path again.
                    WasabiFileUploader.getWasabiFileUploader().uploadFile(this, localPath, "liverooms/" + MainActivity.mainUser.facebookId + "/" + "thumbnail", false);
                    // The listener is attached after uploadFile is called; both callbacks hide the
                    // progress bar, and only uploadSuccess leaves filePath non-null.
                    WasabiFileUploader.getWasabiFileUploader().setWasabiFileListener(new WasabiFileUploader.WasabiFileListener() {
                        @Override
                        public void uploadSuccess(String fileName) {
                            filePath = fileName;
                            progressAvatar.setVisibility(View.GONE);
                            // The returned fileName is loaded directly by Glide, so the preview
                            // shows the uploaded copy rather than the local crop.
                            GlideApp.with(getApplicationContext()).load(fileName).apply(new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL)).into(imvChooseAvatar);
                        }

                        @Override
                        public void uploadFail(String error) {
                            filePath = null;
                            progressAvatar.setVisibility(View.GONE);
                            // After an error filePath stays null, so the user must pick and crop
                            // again before the room can be created.
                            Utils.displayMessage(CreateRoomsActivity.this, error);
                        }
                    });
                }
                break;
        }
    }
}
