/*
 * Lets the user edit one property of a live room, chosen by the launching intent: privacy and
 * password, who can sing, queue limit, bulletin, intro, auto-renew, or name, background and
 * thumbnail. initActivity reads the room from the extras, reveals the matching panel and wires its
 * controls so they write into the shared liveRoom object and pass it to the presenter. The
 * presenter reports back through updateInfoRoomSuccess, which refreshes the cached room lists,
 * sets the activity result and usually closes the screen. Thumbnail changes run as pick, then
 * crop, then upload, across onActivityResult calls before the room is saved.
 */
package zalroria.zalrirex.app.view.chatroom.editinfo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import co.zalrirex.stream.GsonUtils;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.mukesh.OtpView;
import com.soundcloud.android.crop.Crop;
import com.yokara.v2.R;

import java.io.File;
import java.util.ArrayList;
import java.util.UUID;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.common.WasabiFileUploader;
import zalroria.zalrirex.dagger.HasFragmentInjectorActivity;
import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.response.LiveRoom;
import zalroria.zalrirex.utils.KeyboardUtils;
import zalroria.zalrirex.utils.SharedPreferencesUtils;

public class RoomEditInfoActivity extends HasFragmentInjectorActivity implements RoomEditInfoView {
    /**
     * Values for the "type" extra; each one selects which panel initActivity reveals and what
     * updateInfoRoomSuccess returns.
     */
    public static final int PRIVACY = 1;
    public static final int WHOCANSING = 2;
    public static final int QUEUELIMIT = 3;
    public static final int BULLETIN = 4;
    public static final int INTRO = 5;
    public static final int AUTORENEW = 6;
    public static final int NAMEBGANDPROFILE = 7;

    /**
     * Stays 0 when no extras arrive, which matches none of the constants, so no panel is revealed
     * and the result carries no type-specific value.
     */
    int type = 0;


    @BindView(R.id.lnRoomPrivacy)
    LinearLayout lnRoomPrivacy;
    @BindView(R.id.pinView)
    OtpView pinView;
    @BindView(R.id.tvPrivacyHint)
    TextView tvPrivacyHint;
    @BindView(R.id.spinnerPrivacy)
    Spinner spinnerPrivacy;

    @BindView(R.id.lnWhoCanSing)
    LinearLayout lnWhoCanSing;
    @BindView(R.id.spinnerWhoCanSing)
    Spinner spinnerWhoCanSing;

    @BindView(R.id.lnQueueLimit)
    LinearLayout lnQueueLimit;
    @BindView(R.id.spinnerQueueLimit)
    Spinner spinnerQueueLimit;

    @BindView(R.id.lnAutoRenew)
    LinearLayout lnAutoRenew;
    @BindView(R.id.swAutoRenew)
    Switch swAutoRenew;

    @BindView(R.id.name)
    TextView name;

    /**
     * The room being edited; every panel changes this single instance, and each presenter update
     * sends the whole object, not just the changed field.
     */
    LiveRoom liveRoom;

    @Inject
    RoomEditInfoPresenter roomEditInfoPresenter;

    @BindView(R.id.lnEnterNoti)
    RelativeLayout lnEnterNoti;
    @BindView(com.mukesh.R.id.message)
    EditText message;
    @BindView(R.id.counter)
    TextView counter;
    /**
     * Written both by the layout listeners of the text panels and by rlEnterMessage, so it follows
     * whichever changed last.
     */
    boolean isShownKeyboard;
    @BindView(R.id.contentView)
    RelativeLayout contentView;

    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.lnNameBgProfile)
    LinearLayout lnNameBgProfile;
    @BindView(R.id.progressAvatar)
    ProgressBar progressAvatar;
    @BindView(R.id.mynameborder)
    TextView mynameborder;
    @BindView(R.id.myname)
    EditText myname;
    @BindView(R.id.bgOne)
    ImageView bgOne;
    @BindView(R.id.bgOneChoose)
    ImageView bgOneChoose;
    @BindView(R.id.bgTwo)
    ImageView bgTwo;
    @BindView(R.id.bgTwoChoose)
    ImageView bgTwoChoose;
    @BindView(R.id.bgThree)
    ImageView bgThree;
    @BindView(R.id.bgThreeChoose)
    ImageView bgThreeChoose;
    @BindView(R.id.bgFour)
    ImageView bgFour;
    @BindView(R.id.bgFourChoose)
    ImageView bgFourChoose;
    @BindView(R.id.arrowNextBackground)
    ImageView arrowNextBackground;
    @BindView(R.id.lnBackgroundItem)
    LinearLayout lnBackgroundItem;

    /**
     * Chosen background id; it is sent to the presenter only when a different one is picked, and
     * onBack returns it to the caller.
     */
    String stringBackGroundId = "BACKGROUND3";
    /**
     * Starts true, so the first tap on the background row collapses the item list rather than
     * expanding it.
     */
    boolean isShowBackground = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_room_edit_information;
    }

    /**
     * Runs once the layout is bound; the presenter must get this view before any control can
     * trigger an update, so setView comes first.
     */
    @Override
    public void initActivity() {
        roomEditInfoPresenter.setView(this);
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getInt("type");
            liveRoom = GsonUtils.deserialize(bundle.getString("liveRoom"), LiveRoom.class);
            // May be null if the extra is absent; the background switch below and the chooser
            // methods check for null before comparing.
            stringBackGroundId = bundle.getString("backgroudId");
        }
        // Only one branch runs, so only one panel is made visible and only that panel's listeners
        // are attached.
        switch (type) {
            case PRIVACY:
                name.setText(R.string.room_in_permision);
                lnRoomPrivacy.setVisibility(View.VISIBLE);
                // Entry order matters: position 0 maps to "PUBLIC" and position 1 to "PRIVATE" in
                // the listener and in the setSelection calls below.
                ArrayList<String> arrayListPrivacy = new ArrayList<>();
                arrayListPrivacy.add(getString(R.string.room_privacy_public));
                arrayListPrivacy.add(getString(R.string.room_privacy_private));
                ArrayAdapter<String> arrayAdapterPrivacy = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, arrayListPrivacy);
                arrayAdapterPrivacy.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinnerPrivacy.setAdapter(arrayAdapterPrivacy);
                // Privacy changes are only held in liveRoom here; nothing is sent until
                // btnDonePrivacy, so the user can enter a password first.
                spinnerPrivacy.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        ((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
                        if (!isFirst) {
                            new LiveRoom();
                            switch (position) {
                                case 0:
                                    RoomEditInfoActivity.this.liveRoom.privacyLevel = "PUBLIC";
                                    tvPrivacyHint.setText(getString(R.string.room_privacy_public_hint));
                                    pinView.setVisibility(View.GONE);
                                    break;
                                case 1:
                                    RoomEditInfoActivity.this.liveRoom.privacyLevel = "PRIVATE";
                                    tvPrivacyHint.setText(getString(R.string.room_privacy_private_hint));
                                    pinView.setVisibility(View.VISIBLE);
                                    break;
                            }
                        }
                        isFirst = false;
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
                // Set just before setSelection so the callback caused by showing the stored value
                // is ignored and does not count as a user edit.
                isFirst = true;
                // A privacyLevel other than these two strings leaves the spinner, hint and PIN
                // view in their layout defaults.
                switch (liveRoom.privacyLevel) {
                    case "PUBLIC":
                        tvPrivacyHint.setText(getString(R.string.room_privacy_public_hint));
                        pinView.setVisibility(View.GONE);
                        spinnerPrivacy.setSelection(0);
                        break;
                    case "PRIVATE":
                        spinnerPrivacy.setSelection(1);
                        pinView.setVisibility(View.VISIBLE);
                        tvPrivacyHint.setText(getString(R.string.room_privacy_private_hint));
                        break;
                }

                // The password is stored only when the PIN view reports all digits entered; a
                // partly typed PIN leaves the old password in place.
                pinView.setOtpCompletionListener(s -> {
                    liveRoom.password = s;
                });
                break;
            case WHOCANSING:
                name.setText(R.string.room_can_sing);
                lnWhoCanSing.setVisibility(View.VISIBLE);
                ArrayList<String> arrayListWho = new ArrayList<>();
                arrayListWho.add(getString(R.string.room_any));
                arrayListWho.add(getString(R.string.room_vip));
                ArrayAdapter<String> arrayAdapterWho = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, arrayListWho);
                arrayAdapterWho.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinnerWhoCanSing.setAdapter(arrayAdapterWho);
                // Unlike privacy, each real choice here is saved at once through the presenter,
                // which leads to updateInfoRoomSuccess and closes the screen.
                spinnerWhoCanSing.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        ((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
                        if (!isFirst) {
                            switch (position) {
                                case 0:
                                    liveRoom.whoCanSing = "EVERYONE";
                                    // The null third argument means no background change is part
                                    // of this update; only the chooser methods pass an id.
                                    roomEditInfoPresenter.updateLiveRoomProperty(RoomEditInfoActivity.this, liveRoom,null);
                                    break;
                                case 1:
                                    liveRoom.whoCanSing = "VIP";
                                    roomEditInfoPresenter.updateLiveRoomProperty(RoomEditInfoActivity.this, liveRoom,null);
                                    break;
                            }
                        }
                        isFirst = false;
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
                isFirst = true;
                switch (liveRoom.whoCanSing) {
                    case "EVERYONE":
                        spinnerWhoCanSing.setSelection(0);
                        break;
                    case "VIP":
                        spinnerWhoCanSing.setSelection(1);
                        break;
                }
                break;
            case QUEUELIMIT:
                name.setText(R.string.room_queue_limit);
                lnQueueLimit.setVisibility(View.VISIBLE);
                ArrayList<String> arrayList = new ArrayList<>();
                arrayList.add("1");
                arrayList.add("2");
                arrayList.add("3");
                arrayList.add("4");
                arrayList.add("5");
                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, arrayList);
                arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinnerQueueLimit.setAdapter(arrayAdapter);
                // Positions 0 to 4 stand for limits 1 to 5; a real selection is saved at once.
                spinnerQueueLimit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        ((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
                        if (!isFirst) {
                            // Example: picking the third entry gives position 2, so queueLimit
                            // becomes 3.
                            liveRoom.queueLimit = (long) position + 1;
                            roomEditInfoPresenter.updateLiveRoomProperty(RoomEditInfoActivity.this, liveRoom,null);
                        }
                        isFirst = false;

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
                isFirst = true;
                // The reverse mapping: a stored limit of 3 selects position 2; stored values
                // outside 1 to 5 have no matching entry.
                spinnerQueueLimit.setSelection((int) (liveRoom.queueLimit - 1));
                break;

            case BULLETIN:
                // Runs on every layout pass and compares the root view height with the content
                // height to decide whether the keyboard is open.
                contentView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
                    int heightDiff = contentView.getRootView()
                            .getHeight() - contentView.getHeight();


                    if (heightDiff > (int) getResources().getDimension(R.dimen.dp_200)) { // a difference this large means the soft keyboard is shown
                        isShownKeyboard = true;
                    } else {
                        isShownKeyboard = false;
                    }
                });
                // Opens the keyboard on the text field at start so the user can type the bulletin
                // right away.
                KeyboardUtils.showDelayedKeyboard(this, message);
                name.setText(R.string.common_notice);
                lnEnterNoti.setVisibility(View.VISIBLE);
                message.setHint(R.string.room_enter_bulletin);
                message.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Shows the current length against 500, for example "12/500" after twelve
                        // characters; the count is display only and does not block longer text.
                        counter.setText(message.getText().toString().length() + "/500");
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                // The keyboard Done action saves the trimmed text straight away; returning true
                // for Done keeps the default action from running as well.
                message.setOnEditorActionListener((v, actionId, event) -> {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        liveRoom.bulletin = message.getText().toString().trim();
                        roomEditInfoPresenter.updateLiveRoomProperty(this, liveRoom, null);
                        return true;
                    }
                    return false;
                });
                break;
            case INTRO:
                contentView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
                    int heightDiff = contentView.getRootView()
                            .getHeight() - contentView.getHeight();


                    if (heightDiff > (int) getResources().getDimension(R.dimen.dp_200)) { // a difference this large means the soft keyboard is shown
                        isShownKeyboard = true;
                    } else {
                        isShownKeyboard = false;
                    }
                });
                // Same keyboard tracking and text setup as the bulletin panel, but the text goes
                // to description and the hint and title differ.
                KeyboardUtils.showDelayedKeyboard(this, message);
                name.setText(R.string.room_intro);
                lnEnterNoti.setVisibility(View.VISIBLE);
                message.setHint(R.string.room_enter_intro);
                message.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        counter.setText(message.getText().toString().length() + "/500");
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                message.setOnEditorActionListener((v, actionId, event) -> {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        liveRoom.description = message.getText().toString().trim();
                        roomEditInfoPresenter.updateLiveRoomProperty(this, liveRoom, null);
                        return true;
                    }
                    return false;
                });
                break;
            case AUTORENEW:
                name.setText(R.string.room_auto_renew);
                lnAutoRenew.setVisibility(View.VISIBLE);
                // The switch is set before the listener is attached, so showing the stored value
                // does not trigger a save.
                swAutoRenew.setChecked(liveRoom.autoRenew);
                // Each toggle stores the new value and saves immediately; a successful save then
                // finishes the screen.
                swAutoRenew.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> {
                    liveRoom.autoRenew = isChecked;
                    roomEditInfoPresenter.updateLiveRoomProperty(this, liveRoom, null);
                });
                break;
            case NAMEBGANDPROFILE:
                lnNameBgProfile.setVisibility(View.VISIBLE);
                // Shows the current thumbnail, with a square placeholder until it loads, and
                // caches it on disk.
                GlideApp.with(getApplicationContext())
                        .load(liveRoom.thumbnail)
                        .apply(new RequestOptions()
                                .centerCrop()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .placeholder(R.drawable.placeholder_square))
                        .into(avatar);

                // The edit field and its read-only label start with the same name; myname() and
                // the Done action swap which one is visible.
                myname.setText(liveRoom.name);
                mynameborder.setText(liveRoom.name);
                // A blank or whitespace-only name is ignored on Done, but true is still returned,
                // so the field stays open for editing.
                myname.setOnEditorActionListener((v, actionId, event) -> {
                    if (actionId == EditorInfo.IME_ACTION_DONE && !myname.getText().toString().trim().equals("")) {
                        myname.setVisibility(View.GONE);
                        mynameborder.setVisibility(View.VISIBLE);
                        mynameborder.setText(myname.getText().toString().trim());
                        liveRoom.name = myname.getText().toString().trim();
                        roomEditInfoPresenter.updateLiveRoomProperty(this, liveRoom, null);
                    }
                    return true;
                });
                // Highlights the stored background; since the id already equals the case, the
                // chooser's check stops it from sending an update. A null or unknown id highlights
                // nothing.
                switch (stringBackGroundId != null ? stringBackGroundId : "") {
                    case "BACKGROUND1":
                        bgOneChoose();
                        break;
                    case "BACKGROUND2":
                        bgTwoChoose();
                        break;
                    case "BACKGROUND3":
                        bgThreChoose();
                        break;
                    case "BACKGROUND4":
                        bgFourChoose();
                        break;
                }

                break;
        }
    }

    // skips the selection callback fired by the initial setSelection
    boolean isFirst;

    @OnClick({R.id.imChangeAvatar, R.id.btnAvatar})
    void avatar() {
        // Starts the image picker; its result arrives in onActivityResult under Crop.REQUEST_PICK.
        Crop.pickImage(this);
    }

    /**
     * Swaps the name label for the edit field, focuses it and opens the keyboard; saving happens
     * in the Done handler set in initActivity.
     */
    @OnClick({R.id.imChangeName, R.id.btnName, 2131298253})
    void myname() {
        mynameborder.setVisibility(View.GONE);
        myname.setVisibility(View.VISIBLE);
        myname.requestFocus();
        KeyboardUtils.showDelayedKeyboard(this, myname);
    }


    /**
     * Each tap flips the background list between shown, with the arrow turned 90 degrees, and
     * hidden, with the arrow at 0.
     */
    @OnClick({R.id.imChangeBg, R.id.btnBg, 2131296370})
    void lnBackground() {
        if (!isShowBackground) {
            isShowBackground = true;
            arrowNextBackground.setRotation(90);
            lnBackgroundItem.setVisibility(View.VISIBLE);
        } else {
            isShowBackground = false;
            arrowNextBackground.setRotation(0);
            lnBackgroundItem.setVisibility(View.GONE);
        }
    }

    /**
     * The four chooser methods share one pattern: show only their own check mark, then save when
     * the stored id differs. Example: with "BACKGROUND3" stored, tapping the first one sets
     * "BACKGROUND1" and sends it; tapping it again sends nothing.
     */
    @OnClick({R.id.bgOneChoose, R.id.bgOne})
    void bgOneChoose() {
        bgOneChoose.setVisibility(View.VISIBLE);
        bgTwoChoose.setVisibility(View.GONE);
        bgThreeChoose.setVisibility(View.GONE);
        bgFourChoose.setVisibility(View.GONE);
        // A null id blocks the update, so while it is null taps change only the check marks.
        if (stringBackGroundId != null && !stringBackGroundId.equals("BACKGROUND1")) {
            stringBackGroundId = "BACKGROUND1";
            roomEditInfoPresenter.updateLiveRoomProperty(this, liveRoom, stringBackGroundId);
        }
    }

    @OnClick({R.id.bgTwoChoose, R.id.bgTwo})
    void bgTwoChoose() {
        bgOneChoose.setVisibility(View.GONE);
        bgTwoChoose.setVisibility(View.VISIBLE);
        bgThreeChoose.setVisibility(View.GONE);
        bgFourChoose.setVisibility(View.GONE);
        if (stringBackGroundId != null && !stringBackGroundId.equals("BACKGROUND2")) {
            stringBackGroundId = "BACKGROUND2";
            roomEditInfoPresenter.updateLiveRoomProperty(this, liveRoom, stringBackGroundId);
        }
    }

    @OnClick({R.id.bgThreeChoose, R.id.bgThree})
    void bgThreChoose() {
        bgOneChoose.setVisibility(View.GONE);
        bgTwoChoose.setVisibility(View.GONE);
        bgThreeChoose.setVisibility(View.VISIBLE);
        bgFourChoose.setVisibility(View.GONE);
        if (stringBackGroundId != null && !stringBackGroundId.equals("BACKGROUND3")) {
            stringBackGroundId = "BACKGROUND3";
            roomEditInfoPresenter.updateLiveRoomProperty(this, liveRoom, stringBackGroundId);
        }
    }

    @OnClick({R.id.bgFourChoose, R.id.bgFour})
    void bgFourChoose() {
        bgOneChoose.setVisibility(View.GONE);
        bgTwoChoose.setVisibility(View.GONE);
        bgThreeChoose.setVisibility(View.GONE);
        bgFourChoose.setVisibility(View.VISIBLE);
        if (stringBackGroundId != null && !stringBackGroundId.equals("BACKGROUND4")) {
            stringBackGroundId = "BACKGROUND4";
            roomEditInfoPresenter.updateLiveRoomProperty(this, liveRoom, stringBackGroundId);
        }
    }

    /**
     * Saves the privacy level and any password collected from the spinner and PIN view.
     */
    @OnClick(R.id.btnDonePrivacy)
    void btnDonePrivacy() {
        roomEditInfoPresenter.updateLiveRoomProperty(this, liveRoom,null);
    }

    /**
     * Uses the tracked keyboard state to decide whether this tap should hide or show the keyboard.
     */
    @OnClick(R.id.rlEnterMessage)
    void rlEnterMessage() {
        if (isShownKeyboard) {
            KeyboardUtils.hideKeyboard(this, message);
            isShownKeyboard = false;
        } else {
            KeyboardUtils.showDelayedKeyboard(this, message);
            isShownKeyboard = true;
        }
    }

    /**
     * Presenter callback after a successful save; it refreshes stored copies of the room and hands
     * the new value back to the caller.
     */
    @Override
    public void updateInfoRoomSuccess() {
        // Each cached list (hot, my live, recent) is rewritten only if it holds this room; the
        // match is found by indexOf, so it depends on LiveRoom's equals.
        ArrayList<LiveRoom> lives = SharedPreferencesUtils.getSharedPreferencesUtils().getHotRoom();
        if (lives.indexOf(liveRoom) > -1) {
            lives.set(lives.indexOf(liveRoom), liveRoom);
            SharedPreferencesUtils.getSharedPreferencesUtils().setHotRoom(GsonUtils.serialize(lives));
        }
        ArrayList<LiveRoom> livesMyLive = SharedPreferencesUtils.getSharedPreferencesUtils().getMyLiveRoom();
        if (livesMyLive.indexOf(liveRoom) > -1) {
            livesMyLive.set(livesMyLive.indexOf(liveRoom), liveRoom);
            SharedPreferencesUtils.getSharedPreferencesUtils().setMyLiveRoom(GsonUtils.serialize(livesMyLive));
        }
        ArrayList<LiveRoom> livesRecent = SharedPreferencesUtils.getSharedPreferencesUtils().getRecentRoom();
        if (livesRecent.indexOf(liveRoom) > -1) {
            livesRecent.set(livesRecent.indexOf(liveRoom), liveRoom);
            SharedPreferencesUtils.getSharedPreferencesUtils().setRecentRoom(GsonUtils.serialize(livesRecent));
        }
        // Hides the keyboard before the screen can finish, for the text panels in particular.
        KeyboardUtils.hideKeyboard(this, message);
        // The value under "message" has a different type per panel: String for intro, bulletin,
        // privacy and who-can-sing, long for queue limit, boolean for auto-renew, none for the
        // profile panel.
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        if (type == INTRO) {
            bundle.putString("message", message.getText().toString());
        }
        if (type == BULLETIN) {
            bundle.putString("message", message.getText().toString());
        }
        if (type == PRIVACY) {
            bundle.putString("message", liveRoom.privacyLevel);
        }
        if (type == WHOCANSING) {
            bundle.putString("message", liveRoom.whoCanSing);
        }
        if (type == QUEUELIMIT) {
            bundle.putLong("message", liveRoom.queueLimit);
        }
        if (type == AUTORENEW) {
            bundle.putBoolean("message", liveRoom.autoRenew);
        }
        Intent intent = new Intent();
        intent.putExtras(bundle);
        setResult(Activity.RESULT_OK, intent);

        // The profile panel stays open so name, background and thumbnail can be changed in one
        // visit; its result is set again in onBack.
        if (type != NAMEBGANDPROFILE) {
            finish();
        }
    }

    /**
     * For the text panels the field is copied into the room first, so tapping Done matches the
     * keyboard Done action; other panels just resave the current room.
     */
    @OnClick(R.id.btnDone)
    void btnDone() {
        if (type == INTRO) {
            liveRoom.description = message.getText().toString().trim();
        }
        if (type == BULLETIN) {
            liveRoom.bulletin = message.getText().toString().trim();
        }
        roomEditInfoPresenter.updateLiveRoomProperty(this, liveRoom, null);
    }

    @OnClick({R.id.imBack, R.id.btnBack})
    void btnBack() {
       onBack();
    }

    /**
     * Shared by the back buttons and the system back key, so both return the same result.
     */
    private void onBack() {
        Bundle bundle = new Bundle();
        // Only the profile panel returns data here, under "name", "thumbnail" and "background";
        // other types return an empty bundle.
        if (type == NAMEBGANDPROFILE) {
            bundle.putInt("type", type);
            bundle.putString("name", liveRoom.name);
            bundle.putString("thumbnail", liveRoom.thumbnail);
            bundle.putString("background", stringBackGroundId);
        }
        KeyboardUtils.hideKeyboard(this, message);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        // Always RESULT_OK, even when nothing changed; for the profile panel this replaces any
        // result set in updateInfoRoomSuccess.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        onBack();
    }

    @SuppressLint("StaticFieldLeak")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles the two steps of the thumbnail flow in turn: a picked image is sent to cropping,
        // then the cropped file is uploaded.
        switch (requestCode) {
            case Crop.REQUEST_PICK:
                if (resultCode == RESULT_OK && data != null) {
                    // Each crop writes to a new file named by a random UUID under the app's
                    // imageCrop folder, so earlier crops are not overwritten.
                    Uri destination = Uri.fromFile(new File(MainActivity.ikarafolder + "imageCrop/", UUID.randomUUID().toString() + ".jpg"));
                    // Forces a square crop at a 400 by 400 aspect; the result returns here under
                    // Crop.REQUEST_CROP.
                    Crop.of(data.getData(), destination).asSquare().withAspect(400, 400).start(this);
                }
                break;
            case Crop.REQUEST_CROP:
                if (resultCode == RESULT_OK && data != null) {
                    // The progress bar stays visible until one of the listener callbacks below
                    // hides it.
                    progressAvatar.setVisibility(View.VISIBLE);
                    WasabiFileUploader wasabiFileUploader = WasabiFileUploader.getWasabiFileUploader();
                    // The cropped file is uploaded under a key built from the current user's
                    // facebookId, so every room of that user shares this thumbnail path.
                    wasabiFileUploader.uploadFile(this, Crop.getOutput(data).getPath(), "liverooms/" + MainActivity.mainUser.facebookId + "/thumbnail",false);
                    // The listener is registered on the uploader instance after uploadFile is
                    // called; the callbacks below handle the outcome.
                    WasabiFileUploader.getWasabiFileUploader().setWasabiFileListener(new WasabiFileUploader.WasabiFileListener() {
                        @Override
                        public void uploadSuccess(String message) {
                            // The string from the upload becomes the room's thumbnail and is also
                            // loaded into the avatar view before the room is saved.
                            liveRoom.thumbnail = message;
                            progressAvatar.setVisibility(View.GONE);
                            GlideApp.with(getApplicationContext())
                                    .load(message)
                                    .apply(new RequestOptions().centerCrop().placeholder(R.drawable.placeholder_square).diskCacheStrategy(DiskCacheStrategy.ALL))
                                    .into(avatar);
                            roomEditInfoPresenter.updateLiveRoomProperty(RoomEditInfoActivity.this, liveRoom,null);
                        }

                        @Override
                        public void uploadFail(String message) {
                            // On failure the room is left unchanged and the uploader's message is
                            // shown as a toast.
                            progressAvatar.setVisibility(View.GONE);
                            Toast.makeText(RoomEditInfoActivity.this, message, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                break;
        }
    }
}
