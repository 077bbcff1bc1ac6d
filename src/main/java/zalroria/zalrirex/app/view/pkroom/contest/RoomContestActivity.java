/*
 * Form values are kept in fields (contestName, contestDes, rules, startTime, thumbnail) that text
 * handlers, the rules editor, the date and time pickers and the pick, crop and upload flow fill
 * in. btnCreateContest checks them, builds a LiveRoomContest and hands it to the presenter;
 * createContestSuccess then closes the screen. initActivity asks the presenter for the gift list,
 * and getAllGiftsSuccess fills both prize spinners; chosenGift maps a spinner position back to a
 * gift by skipping the leading "no gift" entry. Three toggles show and hide the fee, prize and
 * who-can-join editors.
 */
package zalroria.zalrirex.app.view.pkroom.contest;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.zalrirex.stream.GsonUtils;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.soundcloud.android.crop.Crop;
import com.yokara.v2.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.UUID;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.base.BaseActivity;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.common.WasabiFileUploader;
import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.response.GetAllGiftsResponse;
import zalroria.zalrirex.data.session.response.Gift;
import zalroria.zalrirex.data.session.response.GiftRule;
import zalroria.zalrirex.data.session.response.LiveRoom;
import zalroria.zalrirex.data.session.response.LiveRoomContest;

/**
 * Form that creates a PK contest for the room passed as JSON in the "liveRoom" extra: name,
 * description, picture, rules, start time, entry fee, who may register and the prizes. The
 * presenter creates it on the server, then registers it with the "v4-CreateContest" callable.
 */
public class RoomContestActivity extends BaseActivity implements RoomContestView {
    @Inject
    RoomContestPresenter roomContestPresenter;

    @BindView(R.id.lnPrizeEdit) LinearLayout lnPrizeEdit;
    @BindView(R.id.lnFeeEdit) LinearLayout lnFeeEdit;
    @BindView(R.id.feeIcoin) EditText feeIcoin;
    @BindView(R.id.tvRule) TextView tvRule;
    @BindView(R.id.tvFeeDetail) TextView tvFeeDetail;
    @BindView(R.id.tvPrizeDetail02) TextView tvPrizeDetail02;
    @BindView(R.id.tvPrizeDetail12) TextView tvPrizeDetail12;
    @BindView(R.id.tvPrizeDetail22) TextView tvPrizeDetail22;
    @BindView(R.id.prizeIcoin) EditText prizeIcoin;
    @BindView(R.id.spinnerPackage1) Spinner spinnerPackage1;
    @BindView(R.id.spinnerPackage2) Spinner spinnerPackage2;
    @BindView(R.id.spinnerWhoCanJoin) Spinner spinnerWhoCanJoin;
    @BindView(R.id.tvWhoCanJoinDetail) TextView tvWhoCanJoinDetail;
    @BindView(R.id.tvStartContestDate) TextView tvStartContestDate;
    @BindView(R.id.lnContest) LinearLayout lnContest;
    @BindView(R.id.main_toolbar) RelativeLayout main_toolbar;
    @BindView(R.id.lnWhoCanJoin) LinearLayout lnWhoCanJoin;
    /**
     * Bound by RoomContestActivity_ViewBinding from the OtpView library's message id.
     */
    EditText message;
    @BindView(R.id.lnEnterNoti) RelativeLayout lnEnterNoti;
    @BindView(R.id.counter) TextView counter;
    @BindView(R.id.contentView) LinearLayout contentView;
    @BindView(R.id.progressAvatarContest) ProgressBar progressAvatarContest;
    @BindView(R.id.imgShowContest) ImageView imgShowContest;
    @BindView(R.id.imgDefault) ImageView imgDefault;
    @BindView(R.id.edtRoomContestName) EditText edtRoomContestName;
    @BindView(R.id.edtRoomContestDes) EditText edtRoomContestDes;

    LiveRoom liveRoom;
    /**
     * Starts empty, so chosenGift returns null for both prizes until the gift list arrives.
     */
    ArrayList<Gift> gifts = new ArrayList<>();
    /**
     * Set only by a successful upload; while it is null, creation is refused.
     */
    String thumbnail;
    /**
     * Null until Done is pressed; after that it holds the trimmed editor text.
     */
    String rules;
    /**
     * Boxed so that null means no time has been picked yet; it holds epoch milliseconds.
     */
    Long startTime;
    String contestName = "";
    String contestDes = "";

    @Override
    public void initActivity() {
        roomContestPresenter.setView(this);
        // The room is read from the extra's JSON and copied as-is into the contest.
        liveRoom = GsonUtils.deserialize(getIntent().getStringExtra("liveRoom"), LiveRoom.class);
        ArrayList<String> who = new ArrayList<>();
        who.add(getString(R.string.room_contest_who_all));
        // Order matters: position 1 is the VIP choice that btnCreateContest maps to "VIP"; any
        // other position means "ALL".
        who.add(getString(R.string.room_contest_who_vip));
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, who);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerWhoCanJoin.setAdapter(adapter);
        // Asynchronous; the answer arrives in getAllGiftsSuccess.
        roomContestPresenter.getAllGifts(this);
    }

    @Override
    public void getAllGiftsSuccess(GetAllGiftsResponse response) {
        gifts = response.gifts;
        ArrayList<String> names = new ArrayList<>();
        // The "no gift" entry at position 0 shifts each gift to its list index plus one, which
        // chosenGift undoes.
        names.add(getString(R.string.room_contest_no_gift));
        for (Gift gift : gifts) names.add(gift.name);
        for (Spinner spinner : new Spinner[]{spinnerPackage1, spinnerPackage2}) {
            // Each spinner gets its own adapter over the shared names list, so their selections
            // stay independent.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, names);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(adapter);
        }
    }

    @Override
    public void createContestSuccess() {
        finish();
    }

    void contestNameChange(CharSequence s) {
        contestName = s.toString();
    }

    void contestDesChange(CharSequence s) {
        contestDes = s.toString();
    }

    @OnClick({R.id.tvRule, R.id.tvRuleHeader})
    void tvRule() {
        // Preloads the editor with the current rules; on first open rules is null, which shows an
        // empty field.
        message.setText(rules);
        lnEnterNoti.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.btnDone)
    void btnDone() {
        // Only Done commits the text; closing through btnHide, rlHide or Done itself leaves rules
        // as it was.
        rules = message.getText().toString().trim();
        tvRule.setText(rules);
        btnHide();
    }

    @OnClick({R.id.rlHide, R.id.btnHide})
    void btnHide() {
        lnEnterNoti.setVisibility(View.GONE);
    }

    @OnClick({R.id.tvFeeDetail, R.id.tvFeeHeader})
    void tvFeeDetail() {
        lnFeeEdit.setVisibility(lnFeeEdit.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.tvPrizeDetail01, R.id.tvPrizeDetail02})
    void tvPrizeDetail() {
        lnPrizeEdit.setVisibility(lnPrizeEdit.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.tvPrizeDetail11, R.id.tvPrizeDetail12})
    void tvPrizeDetail1() {
        // All three prize rows toggle the same lnPrizeEdit panel.
        tvPrizeDetail();
    }

    @OnClick({R.id.tvPrizeDetail21, R.id.tvPrizeDetail22})
    void tvPrizeDetail2() {
        tvPrizeDetail();
    }

    @OnClick({R.id.tvWhoCanJoin, R.id.tvWhoCanJoinDetail})
    void tvWhoCanJoin() {
        lnWhoCanJoin.setVisibility(lnWhoCanJoin.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.tvStartContestDate, R.id.tvStartContestDateHeader})
    void tvStartContestDate() {
        Calendar calendar = Calendar.getInstance();
        // The time picker opens only after a date is chosen, and startTime changes only once a
        // time is also set; cancelling either dialog keeps the previous value. Calendar and
        // DatePickerDialog both count months from zero, so month passes straight through, and the
        // true argument selects the 24-hour clock.
        new DatePickerDialog(this, (view, year, month, day) -> new TimePickerDialog(this, (view1, hour, minute) -> {
            calendar.set(year, month, day, hour, minute, 0);
            startTime = calendar.getTimeInMillis();
            tvStartContestDate.setText(new SimpleDateFormat("dd/MM/yyyy HH:mm").format(calendar.getTime()));
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show(),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    @OnClick({R.id.rlChooseImage, R.id.btnChooseImage})
    void btnChooseImage() {
        Crop.pickImage(this);
    }

    /**
     * The contest needs a name, a start time in the future and a picture before it is sent.
     */
    @OnClick(R.id.btnCreateContest)
    void btnCreateContest() {
        // Checks run in order (name, then start time, then picture), and the first one that fails
        // shows its message and stops. A start time earlier than the moment of the tap is rejected
        // along with a missing one.
        if (contestName.trim().length() == 0) {
            Utils.displayMessage(this, getString(R.string.msg_error_room_name_empty));
        } else if (startTime == null || startTime < System.currentTimeMillis()) {
            Utils.displayMessage(this, getString(R.string.msg_error_contest_start_time));
        } else if (thumbnail == null) {
            Utils.displayMessage(this, getString(R.string.msg_error_room_avatar_empty));
        } else {
            LiveRoomContest contest = new LiveRoomContest();
            contest.liveRoom = liveRoom;
            contest.name = contestName.trim();
            contest.description = contestDes.trim();
            contest.thumbnail = thumbnail;
            contest.owner = MainActivity.mainUser;
            contest.rules = rules;
            contest.startTime = startTime;
            // Offset of the default zone from UTC at the contest's start, in milliseconds,
            // including daylight saving; a zone at UTC+7 gives 25200000.
            contest.timeZone = (long) TimeZone.getDefault().getOffset(startTime);
            // An empty or non-numeric fee becomes 0.
            contest.registrationFee = parseLong(feeIcoin);
            contest.whoCanRegister = spinnerWhoCanJoin.getSelectedItemPosition() == 1 ? "VIP" : "ALL";
            contest.giftRule = new GiftRule();
            contest.giftRule.firstPrizeIcoin = parseLong(prizeIcoin);
            contest.giftRule.firstPrizeGift1 = chosenGift(spinnerPackage1);
            contest.giftRule.firstPrizeGift2 = chosenGift(spinnerPackage2);
            showProgress();
            roomContestPresenter.createLiveRoomContest(this, contest);
        }
    }

    /**
     * Example: "  250 " gives 250. Empty text, letters or a value beyond the long range throw
     * NumberFormatException and give 0.
     */
    private Long parseLong(EditText editText) {
        try {
            return Long.parseLong(editText.getText().toString().trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    private Gift chosenGift(Spinner spinner) {
        int position = spinner.getSelectedItemPosition();
        // Position 0 (no gift) or -1 (nothing selected, as before the gift list arrives) gives
        // null; position 3 gives gifts.get(2).
        return position > 0 && position <= gifts.size() ? gifts.get(position - 1) : null;
    }

    @OnClick({R.id.lnBack, R.id.btnBack})
    void btnBack() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == Crop.REQUEST_PICK && resultCode == RESULT_OK && intent != null) {
            // A random UUID name means each crop writes to a new file in the image folder.
            File out = new File(MainActivity.ikarafolder + "imageCrop/", UUID.randomUUID().toString() + ".jpg");
            // Forces a square crop at a 400 by 400 aspect; the result comes back here with
            // REQUEST_CROP.
            Crop.of(intent.getData(), Uri.fromFile(out)).asSquare().withAspect(400, 400).start(this);
        } else if (requestCode == Crop.REQUEST_CROP && resultCode == RESULT_OK && intent != null) {
            progressAvatarContest.setVisibility(View.VISIBLE);
            // The upload goes under this user's livecontests/<facebookId>/thumbnail prefix, and
            // the progress bar stays visible until the listener answers.
            WasabiFileUploader.getWasabiFileUploader().uploadFile(this, Crop.getOutput(intent).getPath(), "livecontests/" + MainActivity.mainUser.facebookId + "/thumbnail", false);
            WasabiFileUploader.getWasabiFileUploader().setWasabiFileListener(new WasabiFileUploader.WasabiFileListener() {
                @Override
                public void uploadSuccess(String fileName) {
                    // The uploaded file name becomes the thumbnail that btnCreateContest requires,
                    // and the preview replaces the default image.
                    thumbnail = fileName;
                    progressAvatarContest.setVisibility(View.GONE);
                    imgDefault.setVisibility(View.GONE);
                    GlideApp.with(getApplicationContext()).load(fileName).apply(new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL)).into(imgShowContest);
                }

                @Override
                public void uploadFail(String error) {
                    // A failed upload only hides the progress bar, so thumbnail keeps any earlier
                    // uploaded value.
                    progressAvatarContest.setVisibility(View.GONE);
                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_room_contest;
    }
}
