/*
 * Shows a live room's details and owner, lets the room's owner open an edit screen for each
 * setting, and keeps the shown values in step with the realtime database. initActivity reads the
 * room passed in as a JSON extra and fills the views from it. It then attaches Firebase listeners
 * to the room's admin list, its VIP list and four fields under livestream/rooms; those listeners
 * write into the shared liveRoom object and refresh the views. Edits come back through
 * onActivityResult on request code 16, where the returned value is copied into liveRoom and its
 * view. Every exit path removes the listeners before finishing, and the back path hands the
 * current background id to the caller.
 */
package zalroria.zalrirex.app.view.chatroom.info;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import co.zalrirex.stream.GsonUtils;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.yokara.v2.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import javax.inject.Inject;

import jp.wasabeef.glide.transformations.BlurTransformation;

import zalroria.zalrirex.app.view.adapter.AdminVipInfoListAdapter;
import zalroria.zalrirex.app.view.base.BaseActivity;
import zalroria.zalrirex.app.view.chatroom.admin2special.AdminAndSpecialActivity;
import zalroria.zalrirex.app.view.chatroom.editinfo.RoomEditInfoActivity;
import zalroria.zalrirex.app.view.dialog.FacebookConnectDialog;
import zalroria.zalrirex.app.view.dialog.StandardDialog;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.app.view.user.UserActivity;
import zalroria.zalrirex.app.view.wallet.WalletAcitivty;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.response.LiveRoom;
import zalroria.zalrirex.data.session.response.RenewLiveRoomResponse;
import zalroria.zalrirex.data.session.response.User;

/**
 * Implements RoomInfoView so the injected presenter can report renewal and deletion results
 * through renewLiveRoomSuccess and deleteRoomSuccess.
 */
public class RoomInfoActivity extends BaseActivity implements RoomInfoView {
    @BindView(R.id.lnDeleteRoom)
    LinearLayout lnDeleteRoom;
    @BindView(R.id.rvAdmin)
    RecyclerView rvAdmin;
    @BindView(R.id.rvVip)
    RecyclerView rvVip;
    @BindView(R.id.lnBlock)
    RelativeLayout lnBlock;

    /**
     * Holds the admin users from each non-null admin snapshot. It is never cleared, so later
     * snapshots only append users the list does not already contain.
     */
    public ArrayList<User> arrAdmin = new ArrayList<>();
    /**
     * Holds the VIP users from each non-null VIP snapshot, under the same append-only rule as
     * arrAdmin.
     */
    public ArrayList<User> arrVip = new ArrayList<>();

    @BindView(R.id.lnBlockComment) RelativeLayout lnBlockComment;
    @BindView(R.id.bgRoom) ImageView bgRoom;
    /**
     * These keep the exact references the field listeners were added to, so removeRoomListeners
     * can detach the same listener from the same node. They stay null when no room arrived in the
     * extras.
     */
    DatabaseReference bulletin, queueLimit, whoCanSing, privacyLevel;
    @BindView(R.id.lnEditNameBgProfile) LinearLayout lnEditNameBgProfile;

    @BindView(R.id.rlAutoRenew) RelativeLayout rlAutoRenew;

    @Inject
    RoomInfoPresenter roomInfoPresenter;

    @BindView(R.id.tvNotify)
    TextView tvNotify;

    @BindView(R.id.tvRuleQueueLimit)
    TextView tvRuleQueueLimit;

    @BindView(R.id.tvRoomId)
    TextView tvRoomId;
    @BindView(R.id.tvRoomName)
    TextView tvRoomName;
    @BindView(R.id.tvNameOwner)
    TextView tvNameOwner;
    @BindView(R.id.tvAutoRenew2)
    TextView tvAutoRenew2;
    @BindView(R.id.tvExpriedDate)
    TextView tvExpriedDate;
    @BindView(R.id.tvIntro)
    TextView tvIntro;
    @BindView(R.id.imgAvatarOwner)
    ImageView imgAvatarOwner;
    @BindView(R.id.frameAvatarOwner)
    ImageView frameAvatarOwner;
    @BindView(R.id.tvRulePrivacy2)
    TextView tvRulePrivacy2;
    @BindView(R.id.tvRuleWhoCanSing2)
    TextView tvRuleWhoCanSing2;

    /**
     * Deserialized from the "liveRoom" extra, then changed in place by the database listeners and
     * onActivityResult. It is serialized again into every edit or list screen opened from here, so
     * those screens get the latest values this screen knows.
     */
    LiveRoom liveRoom;

    /**
     * Each listener instance is kept in a field because Firebase removes a listener by the same
     * object that was added.
     */
    GetAllAdminRoomListener getAllAdminRoomListener;
    GetAllVipRoomListener getAllVipRoomListener;
    GetBulletinRoomListener getBulletinRoomListener;
    GetQueueLimitRoomListener getQueueLimitRoomListener;
    DatabaseReference roomAllVip;
    DatabaseReference roomAllAdmin;

    GetWhoCanSingRoomListener getWhoCanSingRoomListener;
    GetPrivacyLevelRoomListener getPrivacyLevelRoomListener;

    /**
     * Read from the "backgroudId" extra and returned under "background" when the screen closes; a
     * type 7 edit result replaces it. The default survives only when no extras bundle arrives,
     * because Bundle.getString returns null for a missing key.
     */
    String stringBackGroundId = "BACKGROUND3";


    @Override
    public int getLayoutId() {
        return R.layout.activity_room_information;
    }

    public void initActivity() {
        // The presenter's view is set first so renewal and deletion callbacks have a target.
        roomInfoPresenter.setView(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            liveRoom = GsonUtils.deserialize(bundle.getString("liveRoom"), LiveRoom.class);
            stringBackGroundId = bundle.getString("backgroudId");
        }

        // With no room, the method ends here: the views keep their layout defaults and no listener
        // is attached.
        if (liveRoom != null) {
            if (liveRoom.bulletin != null) {
                tvNotify.setText(liveRoom.bulletin);
            } else {
                tvNotify.setText(R.string.room_bulletin_default);
            }

            @SuppressLint("SimpleDateFormat")
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            // expiredDate is epoch milliseconds, and zero is read as unknown and shows the
            // to-be-updated text. SimpleDateFormat.format takes the long as a Number; for example,
            // 86400000 prints as 02/01/1970 in a UTC time zone.
            if (liveRoom.expiredDate != 0) {
                tvExpriedDate.setText(getString(R.string.option_vip_expired_date) + " " + sdf.format(liveRoom.expiredDate));
            } else {
                tvExpriedDate.setText(getString(R.string.option_vip_expired_date) + " " + getString(R.string.common_tobeupdate));
            }

            if (liveRoom.description != null) {
                tvIntro.setText(liveRoom.description);
            } else {
                tvIntro.setText(R.string.msg_empty_des_listroom);
            }

            tvRoomId.setText("Room ID: " + liveRoom.uid + "");
            tvRoomName.setText(liveRoom.name);
            tvNameOwner.setText(liveRoom.owner.name);
            // The avatar is circle-cropped, and the frame image is laid over it only when the
            // owner has a frameUrl; otherwise the frame view is removed from layout.
            GlideApp.with(this).load(liveRoom.owner.profileImageLink).apply(RequestOptions.circleCropTransform()).into(imgAvatarOwner);
            if (liveRoom.owner.frameUrl != null) {
                frameAvatarOwner.setVisibility(View.VISIBLE);
                GlideApp.with(this).load(liveRoom.owner.frameUrl).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(frameAvatarOwner);
            } else {
                frameAvatarOwner.setVisibility(View.GONE);
            }
            // The room thumbnail becomes a blurred, center-cropped backdrop using blur radius 25
            // and a sampling factor of 3, which downscales the image before blurring.
            GlideApp.with(this)
                    .load(liveRoom.thumbnail)
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 3)).centerCrop())
                    .into(bgRoom);

            // setValuePermision needs privacyLevel and whoCanSing to be non-null here, since a
            // switch on a null String throws NullPointerException.
            setValuePermision();


            getAllAdminRoomListener = new GetAllAdminRoomListener();
            // Each admin record is read from livestream/roomAdminUser/<room id>, and the VIP
            // records from the matching roomVipUser path.
            this.roomAllAdmin = FirebaseDatabase.getInstance().getReference("livestream/roomAdminUser").child("" + this.liveRoom.id);
            roomAllAdmin.addValueEventListener(getAllAdminRoomListener);

            getAllVipRoomListener = new GetAllVipRoomListener();
            this.roomAllVip = FirebaseDatabase.getInstance().getReference("livestream/roomVipUser").child("" + this.liveRoom.id);
            roomAllVip.addValueEventListener(getAllVipRoomListener);

            // compareTo returning 0 means the two facebookId strings are equal, so both must be
            // non-null. The owner sees the delete, block, auto-renew and edit rows. A viewer whose
            // roomUserType is "ADMIN" sees only the block row, and anyone else sees none of them.
            // The block-comment row is hidden in every branch.
            if (this.liveRoom.owner.facebookId.compareTo(MainActivity.mainUser.facebookId) == 0) {
                lnDeleteRoom.setVisibility(View.VISIBLE);
                lnBlock.setVisibility(View.VISIBLE);
                lnBlockComment.setVisibility(View.GONE);
                rlAutoRenew.setVisibility(View.VISIBLE);
                lnEditNameBgProfile.setVisibility(View.VISIBLE);

            } else {
                if (MainActivity.mainUser.roomUserType.equals("ADMIN")) {
                    lnBlock.setVisibility(View.VISIBLE);
                    lnBlockComment.setVisibility(View.GONE);
                } else {
                    lnBlock.setVisibility(View.GONE);
                    lnBlockComment.setVisibility(View.GONE);
                }
                lnDeleteRoom.setVisibility(View.GONE);
                rlAutoRenew.setVisibility(View.GONE);
                lnEditNameBgProfile.setVisibility(View.GONE);

            }

            // The four field listeners watch sibling children of livestream/rooms/<room id>. Each
            // fires once with the current value when added and again on every change, so database
            // values override those from the extra.
            getBulletinRoomListener = new GetBulletinRoomListener();
            this.bulletin = FirebaseDatabase.getInstance().getReference("livestream/rooms").child(liveRoom.id + "").child("bulletin");
            bulletin.addValueEventListener(getBulletinRoomListener);

            getQueueLimitRoomListener = new GetQueueLimitRoomListener();
            this.queueLimit = FirebaseDatabase.getInstance().getReference("livestream/rooms").child(liveRoom.id + "").child("queueLimit");
            queueLimit.addValueEventListener(getQueueLimitRoomListener);

            getWhoCanSingRoomListener = new GetWhoCanSingRoomListener();
            this.whoCanSing = FirebaseDatabase.getInstance().getReference("livestream/rooms").child(liveRoom.id + "").child("whoCanSing");
            whoCanSing.addValueEventListener(getWhoCanSingRoomListener);

            getPrivacyLevelRoomListener = new GetPrivacyLevelRoomListener();
            this.privacyLevel = FirebaseDatabase.getInstance().getReference("livestream/rooms").child(liveRoom.id + "").child("privacyLevel");
            privacyLevel.addValueEventListener(getPrivacyLevelRoomListener);


        }
    }

    /**
     * Redraws the privacy, who-can-sing, auto-renew and queue-limit texts from liveRoom. Strings
     * other than the listed cases leave the earlier text in place. The queue limit is formatted
     * into the room_turn_max_default pattern.
     */
    private void setValuePermision() {
        switch (liveRoom.privacyLevel) {
            case "PUBLIC":
                tvRulePrivacy2.setText(getString(R.string.room_privacy_public));
                break;
            case "PRIVATE":
                tvRulePrivacy2.setText(getString(R.string.room_privacy_private));
                break;
        }
        switch (liveRoom.whoCanSing) {
            case "EVERYONE":
                tvRuleWhoCanSing2.setText(getString(R.string.room_any));
                break;
            case "VIP":
                tvRuleWhoCanSing2.setText(getString(R.string.room_vip));

                break;
        }
        if (liveRoom.autoRenew) {
            tvAutoRenew2.setText(R.string.room_auto_renew_on);
        } else {
            tvAutoRenew2.setText(R.string.room_auto_renew_off);
        }
        tvRuleQueueLimit.setText(String.format(getString(R.string.room_turn_max_default), liveRoom.queueLimit));
    }

    @OnClick({R.id.btnRenew, R.id.lnExpriedDate, R.id.tvExpriedDate})
    void btnRenew() {

        // Nothing is sent until the dialog is confirmed; the progress indicator is shown before
        // the presenter call, and the outcome arrives in renewLiveRoomSuccess.
        new StandardDialog(this, getString(R.string.msg_info_room_renew)).setConfirmClickListener(() -> {
            showProgress();
            roomInfoPresenter.renewLiveRoom(this, liveRoom.id);
        });
    }

    @OnClick({R.id.lnAutoRenew, R.id.tvAutoRenew2, R.id.rlAutoRenew})
    void btnAutoRenew() {
        // Only the owner can open the auto-renew editor, as type 6. The new setting returns as a
        // boolean under "message".
        if (liveRoom.owner.facebookId.compareTo(MainActivity.mainUser.facebookId) == 0) {
            Intent intent = new Intent(this, RoomEditInfoActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("type", 6);
            bundle.putString("liveRoom", GsonUtils.serialize(liveRoom));
            intent.putExtras(bundle);
            startActivityForResult(intent, 16);
        }
    }

    @OnClick({R.id.lnAnhDai, R.id.lnEditNameBgProfile})
    void lnEditNameBgProfile() {
        if (liveRoom.owner.facebookId.compareTo(MainActivity.mainUser.facebookId) == 0) {
            Intent intent = new Intent(this, RoomEditInfoActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("type", 7);
            bundle.putString("liveRoom", GsonUtils.serialize(liveRoom));
            // Type 7 also sends the current background id so the edit screen starts from the one
            // now in use.
            bundle.putString("backgroudId", stringBackGroundId);
            intent.putExtras(bundle);
            startActivityForResult(intent, 16);
        }
    }

    @Override
    public void renewLiveRoomSuccess(RenewLiveRoomResponse myResponse) {
        if ("OK".compareTo(myResponse.status) == 0) {
            Utils.displayMessage(this, myResponse.message);
            DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");

            // The new expiry is written into liveRoom as well as the view, so edit screens opened
            // later receive it.
            liveRoom.expiredDate = myResponse.expiredDate;
            tvExpriedDate.setText(getString(R.string.option_vip_expired_date) + " " + dateFormat.format(liveRoom.expiredDate));
        } else if (myResponse.status.compareTo("NOTENOUGH") == 0) {
            new StandardDialog(this, getString(R.string.msg_error_renew_liveroom_not_enough_icoin)).setConfirmClickListener(() -> {
                if (MainActivity.mainUser.facebookId != null) {
                    startActivity(new Intent(this, WalletAcitivty.class));
                } else {
                    new FacebookConnectDialog(this).show();
                }

            });
        } else {
            Utils.displayMessage(this, myResponse.message);

        }
    }

    @OnClick({R.id.lnOwner})
    void lnOwner() {
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.header_owner_room, null);
        DialogPlus dialogHeaderLive = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(view))
                .create();

        dialogHeaderLive.show();
        TextView myName = view.findViewById(R.id.myname);
        TextView tvUid = view.findViewById(R.id.tvUid);


        ImageView ivAva = view.findViewById(R.id.avatar);
        ImageView ivFrame = view.findViewById(R.id.frameAvatar);

        GlideApp
                .with(this)
                .load(liveRoom.owner.profileImageLink)
                .apply(RequestOptions.circleCropTransform())
                .into(ivAva);
        if (liveRoom.owner.frameUrl != null) {
            ivFrame.setVisibility(View.VISIBLE);
            GlideApp.with(this).load(liveRoom.owner.frameUrl).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(ivFrame);
        } else {
            ivFrame.setVisibility(View.GONE);
        }
        if (liveRoom.owner.name != null) {
            myName.setText(liveRoom.owner.name);
        } else {
            // A null owner name falls back to the to-be-updated text, while the main screen sets
            // the name directly.
            myName.setText(getResources().getString(R.string.common_tobeupdate));
        }

        LinearLayout lnHideInUser = view.findViewById(R.id.lnHideInUser);
        lnHideInUser.setVisibility(View.GONE);

        RelativeLayout rlMore = view.findViewById(R.id.rlMore);
        rlMore.setVisibility(View.GONE);

        // Appending "" turns the uid into a String, so the CharSequence overload of setText is
        // picked instead of one that would read a number as a resource id.
        tvUid.setText(liveRoom.owner.uid + "");

        RelativeLayout rlInfoUser = view.findViewById(R.id.rlInfoUser);
        rlInfoUser.setOnClickListener(v -> {
            gotoUserScreen(liveRoom.owner);
        });

        myName.setOnClickListener(v -> {
            gotoUserScreen(liveRoom.owner);
        });

        tvUid.setOnClickListener(v -> {
            gotoUserScreen(liveRoom.owner);
        });

        ivAva.setOnClickListener(v -> {
            gotoUserScreen(liveRoom.owner);
        });


    }

    /**
     * The user goes to UserActivity as a Serializable extra under "user".
     */
    private void gotoUserScreen(User cuser) {
        Intent userIntent = new Intent(this, UserActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("user", cuser);
        userIntent.putExtras(bundle);
        startActivity(userIntent);
    }

    @OnClick({R.id.lnAddAdmin1, R.id.tvAdmin, R.id.tvDetailAdmin})
    void tvAdmin() {
        Intent intent = new Intent(this, AdminAndSpecialActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("type", "ADMIN");
        bundle.putString("liveRoom", GsonUtils.serialize(liveRoom));
        intent.putExtras(bundle);
        startActivity(intent);

    }

    @OnClick({R.id.lnAddVip, R.id.tvVip, R.id.tvDetailVip})
    void tvVip() {
        Intent intent = new Intent(this, AdminAndSpecialActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("type", "VIP");
        bundle.putString("liveRoom", GsonUtils.serialize(liveRoom));
        intent.putExtras(bundle);
        startActivity(intent);

    }

    @OnClick({R.id.tvBlock, R.id.tvAddBlock, R.id.tvDetailBlock})
    void tvBlock() {
        Intent intent = new Intent(this, AdminAndSpecialActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("type", "BLOCK");
        bundle.putString("liveRoom", GsonUtils.serialize(liveRoom));
        intent.putExtras(bundle);
        startActivity(intent);

    }

    @OnClick({R.id.tvBlockComment, R.id.tvAddBlockComment, R.id.tvDetailBlockComment})
    void tvBlockComment() {
        Intent intent = new Intent(this, AdminAndSpecialActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("type", "BLOCKCOMMENT");
        bundle.putString("liveRoom", GsonUtils.serialize(liveRoom));
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @OnClick({R.id.lnRulePrivacy, R.id.tvRulePrivacy, R.id.tvRulePrivacy2})
    void tvRulePrivacy() {

        if (liveRoom.owner.facebookId.compareTo(MainActivity.mainUser.facebookId) == 0) {
            Intent intent = new Intent(this, RoomEditInfoActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            bundle.putString("liveRoom", GsonUtils.serialize(liveRoom));
            intent.putExtras(bundle);
            startActivityForResult(intent, 16);
        }

    }

    @OnClick({R.id.lnQuyenHatFd, R.id.tvQuyenHatFd, R.id.tvRoleSing2})
    void tvRuleWhoCanSing() {

        if (liveRoom.owner.facebookId.compareTo(MainActivity.mainUser.facebookId) == 0) {
            Intent intent = new Intent(this, RoomEditInfoActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("type", 2);
            bundle.putString("liveRoom", GsonUtils.serialize(liveRoom));
            intent.putExtras(bundle);
            startActivityForResult(intent, 16);
        }

    }

    @OnClick({R.id.lnRuleQueueLimit, R.id.tvRuleQueueLimit, R.id.tvRoleSing})
    void tvRuleQueueLimit() {

        if (liveRoom.owner.facebookId.compareTo(MainActivity.mainUser.facebookId) == 0) {
            Intent intent = new Intent(this, RoomEditInfoActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("type", 3);
            bundle.putString("liveRoom", GsonUtils.serialize(liveRoom));
            intent.putExtras(bundle);
            // This one starts without a request code, so its result never reaches
            // onActivityResult. The shown limit changes only through GetQueueLimitRoomListener
            // when the database node changes.
            startActivity(intent);
        }

    }

    @OnClick({R.id.lnIntro, R.id.tvIntro})
    void tvIntro() {

        if (liveRoom.owner.facebookId.compareTo(MainActivity.mainUser.facebookId) == 0) {
            Intent intent = new Intent(this, RoomEditInfoActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("type", 5);
            bundle.putString("liveRoom", GsonUtils.serialize(liveRoom));
            intent.putExtras(bundle);
            startActivityForResult(intent, 16);
        }

    }

    @OnClick({R.id.lnNotify, R.id.tvNotify})
    void tvNotify() {

        if (liveRoom.owner.facebookId.compareTo(MainActivity.mainUser.facebookId) == 0) {
            Intent intent = new Intent(this, RoomEditInfoActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("type", 4);
            bundle.putString("liveRoom", GsonUtils.serialize(liveRoom));
            intent.putExtras(bundle);
            startActivityForResult(intent, 16);
        }

    }

    @OnClick({R.id.btnBack, R.id.ic_back})
    void btnBack() {
        finishWithData();

    }

    /**
     * Listeners are removed before finishing so no database callback reaches this activity's views
     * after it closes. The caller receives RESULT_OK with the current background id under
     * "background".
     */
    private void finishWithData() {
        removeRoomListeners();
        Bundle bundle = new Bundle();
        bundle.putString("background", stringBackGroundId);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * The null checks cover the case where initActivity got no room and attached nothing, and the
     * case where a listener was never created.
     */
    private void removeRoomListeners() {
        // The four room-field listeners and the admin and VIP listeners are removed here. The
        // admin and VIP listeners also detach themselves after their first non-null snapshot.
        if (bulletin != null && getBulletinRoomListener != null) {
            bulletin.removeEventListener(getBulletinRoomListener);

        }
        if (roomAllAdmin != null && getAllAdminRoomListener != null) {
            roomAllAdmin.removeEventListener(getAllAdminRoomListener);
        }
        if (roomAllVip != null && getAllVipRoomListener != null) {
            roomAllVip.removeEventListener(getAllVipRoomListener);
        }

        if (queueLimit != null && getQueueLimitRoomListener != null) {
            queueLimit.removeEventListener(getQueueLimitRoomListener);
        }

        if (whoCanSing != null && getWhoCanSingRoomListener != null) {
            whoCanSing.removeEventListener(getWhoCanSingRoomListener);
        }
        if (privacyLevel != null && getPrivacyLevelRoomListener != null) {
            privacyLevel.removeEventListener(getPrivacyLevelRoomListener);
        }
    }

    @Override
    public void deleteRoomSuccess() {
        removeRoomListeners();
        Bundle bundle = new Bundle();
        bundle.putString("message", "DELETEROOM");
        Intent intent = new Intent();
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        finishWithData();
    }

    @OnClick({R.id.lnDeleteRoom, R.id.tvDeleteRoom})
    void tvDeleteRoom() {
        // Deletion runs only after confirmation, and its outcome comes back through
        // deleteRoomSuccess.
        new StandardDialog(this, getString(R.string.msg_info_room_delete)).setConfirmClickListener(() -> {
            showProgress();
            roomInfoPresenter.deleteLiveRoom(this, liveRoom.id);
        });
    }

    /**
     * Handles only request code 16 with RESULT_OK, and needs data to carry extras. Each type
     * copies its returned value into liveRoom and then redraws the view. For example, type 2 with
     * message "VIP" sets whoCanSing and setValuePermision shows the room_vip text.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 16:
                if (resultCode == Activity.RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    assert bundle != null;
                    int type = bundle.getInt("type");
                    if (type == 5) {
                        String message = bundle.getString("message");
                        liveRoom.description = message;
                        tvIntro.setText(message);

                    }
                    if (type == 4) {
                        String message = bundle.getString("message");
                        liveRoom.bulletin = message;
                        tvNotify.setText(message);
                    }
                    if (type == 2) {
                        String message = bundle.getString("message");
                        liveRoom.whoCanSing = message;
                        setValuePermision();
                    }
                    if (type == 1) {
                        String message = bundle.getString("message");
                        liveRoom.privacyLevel = message;
                        setValuePermision();
                    }
                    if (type == 3) {
                        // getLong returns 0 when the extra is missing, so an absent value sets the
                        // limit to zero.
                        Long ql = bundle.getLong("message");
                        liveRoom.queueLimit = ql;
                        setValuePermision();
                    }
                    if (type == 6) {
                        // getBoolean returns false when the extra is missing, which turns
                        // auto-renew off in liveRoom.
                        Boolean autoRenew = bundle.getBoolean("message");
                        liveRoom.autoRenew = autoRenew;
                        setValuePermision();

                    }

                    // Needs the "thumbnail" extra, since equals is called on it. The blurred
                    // backdrop is reloaded only when the thumbnail actually changed.
                    if (type == 7) {
                        stringBackGroundId = bundle.getString("background");
                        String name = bundle.getString("name");
                        liveRoom.name = name;
                        tvRoomName.setText(name);

                        String thumb = bundle.getString("thumbnail");
                        if (!thumb.equals(liveRoom.thumbnail)) {
                            liveRoom.thumbnail = thumb;
                            GlideApp.with(this)
                                    .load(liveRoom.thumbnail)
                                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 3)).centerCrop())
                                    .into(bgRoom);
                        }

                    }

                }
                break;

        }
    }

    /**
     * Ignores null and empty-string values, so clearing the node keeps the last shown text. The
     * cast expects the node to hold text. Errors reach onCancelled, which does nothing.
     */
    private class GetWhoCanSingRoomListener implements ValueEventListener {

        @Override
        public void onDataChange(@NonNull DataSnapshot snapshot) {
            if (snapshot.getValue() != null && !snapshot.getValue().equals("")) {
                liveRoom.whoCanSing = (String) snapshot.getValue();
                setValuePermision();

            }
        }

        @Override
        public void onCancelled(@NonNull DatabaseError error) {

        }
    }

    /**
     * Mirrors GetWhoCanSingRoomListener for the privacy level, under the same null and
     * empty-string rule.
     */
    private class GetPrivacyLevelRoomListener implements ValueEventListener {
        @Override
        public void onDataChange(@NonNull DataSnapshot snapshot) {
            if (snapshot.getValue() != null && !snapshot.getValue().equals("")) {
                liveRoom.privacyLevel = (String) snapshot.getValue();
                setValuePermision();
            }
        }

        @Override
        public void onCancelled(@NonNull DatabaseError error) {

        }
    }

    /**
     * Each non-null snapshot adds new admins to arrAdmin and builds a new horizontal adapter over
     * the whole list. The listener then removes itself, so later admin changes show only when the
     * screen is reopened. An empty node leaves it attached until removeRoomListeners. Parsing
     * exceptions go to Utils.handleException.
     */
    private class GetAllAdminRoomListener implements ValueEventListener {

        @Override
        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
            try {
                if (dataSnapshot.getValue() != null) {
                    for (DataSnapshot item : dataSnapshot.getChildren()) {
                        User itemTmp = item.getValue(User.class);
                        if (itemTmp != null) {
                            // Duplicate detection relies on List.contains, which uses User.equals.
                            if (!arrAdmin.contains(itemTmp))
                                arrAdmin.add(itemTmp);
                        }
                    }
                    AdminVipInfoListAdapter adapter = new AdminVipInfoListAdapter(RoomInfoActivity.this);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(RoomInfoActivity.this);
                    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    rvAdmin.setLayoutManager(layoutManager);
                    rvAdmin.setAdapter(adapter);
                    adapter.setData(arrAdmin);
                    roomAllAdmin.removeEventListener(this);
                    // Tapping the list opens the full ADMIN management screen, as tvAdmin does.
                    adapter.setAdminVipInfoListener(() -> {
                        Intent intent = new Intent(RoomInfoActivity.this, AdminAndSpecialActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "ADMIN");
                        bundle.putString("liveRoom", GsonUtils.serialize(liveRoom));
                        intent.putExtras(bundle);
                        startActivity(intent);
                    });
                }
            } catch (Exception exception) {
                Utils.handleException(exception);
            }


        }

        @Override
        public void onCancelled(@NonNull DatabaseError error) {
            Utils.displayMessage(RoomInfoActivity.this, error.getMessage());
        }
    }

    /**
     * Mirrors GetAllAdminRoomListener for VIP users, writing into arrVip and rvVip and removing
     * itself after the first non-null snapshot.
     */
    private class GetAllVipRoomListener implements ValueEventListener {

        @Override
        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

            try {

                if (dataSnapshot.getValue() != null) {
                    for (DataSnapshot item : dataSnapshot.getChildren()) {
                        User itemTmp = item.getValue(User.class);
                        if (itemTmp != null) {
                            if (!arrVip.contains(itemTmp))
                                arrVip.add(itemTmp);
                        }
                    }
                    AdminVipInfoListAdapter adapter = new AdminVipInfoListAdapter(RoomInfoActivity.this);

                    LinearLayoutManager layoutManager = new LinearLayoutManager(RoomInfoActivity.this);
                    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    rvVip.setLayoutManager(layoutManager);
                    rvVip.setAdapter(adapter);
                    adapter.setData(arrVip);
                    roomAllVip.removeEventListener(this);
                    adapter.setAdminVipInfoListener(() -> {
                        Intent intent = new Intent(RoomInfoActivity.this, AdminAndSpecialActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "VIP");
                        bundle.putString("liveRoom", GsonUtils.serialize(liveRoom));
                        intent.putExtras(bundle);
                        startActivity(intent);
                    });
                }

            } catch (Exception exception) {
                Utils.handleException(exception);
            }

        }

        @Override
        public void onCancelled(@NonNull DatabaseError error) {
            Utils.displayMessage(RoomInfoActivity.this, error.getMessage());
        }
    }

    /**
     * Updates both liveRoom.bulletin and the notice text. Null or empty values are skipped, so a
     * cleared bulletin keeps the previous text.
     */
    private class GetBulletinRoomListener implements ValueEventListener {

        @Override
        public void onDataChange(@NonNull DataSnapshot snapshot) {
            if (snapshot.getValue() != null && !snapshot.getValue().equals("")) {
                liveRoom.bulletin = (String) snapshot.getValue();
                tvNotify.setText(liveRoom.bulletin);

            }
        }

        @Override
        public void onCancelled(@NonNull DatabaseError error) {

        }
    }

    /**
     * Firebase returns whole numbers as Long, which the cast unboxes, so the node must hold an
     * integer. The text is redrawn directly, not through setValuePermision.
     */
    private class GetQueueLimitRoomListener implements ValueEventListener {

        @Override
        public void onDataChange(@NonNull DataSnapshot snapshot) {
            if (snapshot.getValue() != null && !snapshot.getValue().equals("")) {
                liveRoom.queueLimit = (long) snapshot.getValue();
                tvRuleQueueLimit.setText(String.format(getString(R.string.room_turn_max_default), liveRoom.queueLimit));

            }
        }

        @Override
        public void onCancelled(@NonNull DatabaseError error) {

        }
    }
}
