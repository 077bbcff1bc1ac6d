package zalroria.zalrirex.app.view.pkroom;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import co.zalrirex.room.GetMicrophoneData;
import co.zalrirex.room.LiveStreamPlayer;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.sample.oboe.liveEffect.LiveEffectEngine;
import com.lannelor.ikarateam.utils.HeadsetUtils;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.yokara.v2.R;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.adapter.CommentRoomAdapter;
import zalroria.zalrirex.app.view.dialog.AddAndRemoveMCDialog;
import zalroria.zalrirex.app.view.dialog.VoiceMCDialog;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.app.view.user.UserActivity;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.dagger.HasFragmentInjectorActivity;
import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.response.GetFriendsStatusResponse;
import zalroria.zalrirex.data.session.response.LiveRoom;
import zalroria.zalrirex.data.session.response.Song;
import zalroria.zalrirex.data.session.response.User;
import zalroria.zalrirex.utils.ResUtils;
import zalroria.zalrirex.utils.SharedPreferencesUtils;

public class PKRoomActivity extends HasFragmentInjectorActivity implements LiveStreamPlayer.LiveStreamListener, GetMicrophoneData, PKRoomsView {

    @BindView(R.id.tvNewComment)
    TextView tvNewComment;
    @BindView(R.id.btnMicroMC)
    Button btnMicroMC;
    @BindView(R.id.edtComment)
    public EditText edtComment;
    public LiveRoom liveRoom;
    @BindView(R.id.lvComment)
    RecyclerView lvComment;
    @BindView(R.id.name)
    TextView name;
    CommentRoomAdapter commentAdapter;
    @Inject
    public PKRoomPresenter pkRoomPresenter;
    @BindView(R.id.btnSeatMC)
    ImageView btnSeatMC;
    DatabaseReference checkMC;
    VoiceMCDialog voiceMCDialog;
    AddAndRemoveMCDialog addAndRemoveMCDialog;
    int numCommentNotVisible;
    Song songKaraoke;
    User userReply;
    long sample = 0;

    boolean isAudioMcEnable = true;

    @OnClick(R.id.btnMicroMC)
    void btnMicroMC() {
        // The MC microphone is only allowed with headphones plugged in. Otherwise nothing changes
        // and only a message is shown.
        if (!HeadsetUtils.getHeadsetUtils().isHeadsetPlug(PKRoomActivity.this)) {
            Utils.displayMessage(this, R.string.prepare_recommnended_headphone);
            return;
        }

        // The owner of the current karaoke song cannot also take the MC microphone. With no song
        // loaded, anyone passing the headset check may toggle it.
        if (songKaraoke != null && songKaraoke.owner.facebookId.equals(MainActivity.mainUser.facebookId)) {
            Utils.displayMessage(this, R.string.msg_error_live_not_mc);
        } else {
            // isAudioMcEnable true means the MC microphone is off, so this press starts it. False
            // means it is live, so the press stops it.
            if (isAudioMcEnable) {
                if (voiceMCDialog == null) {
                    voiceMCDialog = new VoiceMCDialog(this, 0L);
                }
                if (!voiceMCDialog.isShowing()) {
                    voiceMCDialog.show();
                }

                // Closing the dialog runs the same teardown as a second press of the button, so
                // both ways of leaving MC mode stop the engine and notify the presenter.
                voiceMCDialog.setDismissListener(() -> {
                    stopMicMC();
                });

                MainActivity.zalrirexPlayer.liveStreamPlayer.sendMC(MainActivity.zalrirexPlayer.liveStreamPlayer.MC);
                isAudioMcEnable = false;
                btnMicroMC.setBackgroundResource(R.drawable.host_pressed);
                pkRoomPresenter.startMC(liveRoom.id + "");
                startMicMC();
            } else {
                stopMicMC();
            }

        }
    }

    private void stopMicMC() {
        // startMicMC forces reverb to 30 for the MC session, so the user's saved echo level is put
        // back before the engine stops.
        LiveEffectEngine.setReverb(SharedPreferencesUtils.getSharedPreferencesUtils().getEchoVolumeLiveStream());
        LiveEffectEngine.stop();
        isAudioMcEnable = true;
        btnMicroMC.setBackgroundResource(R.drawable.host_normal);
        // Clearing the dialog makes the next press build a fresh VoiceMCDialog instead of reusing
        // a dismissed one.
        voiceMCDialog = null;
        pkRoomPresenter.stopMC(liveRoom.id + "");
    }

    public void startMicMC() {
        try {
            // sample is reset to 0 at every MC start.
            sample = 0;
            // API 0 is chosen only when AAudio is both supported and recommended. Every other
            // device gets API 1.
            if (LiveEffectEngine.isAAudioSupported() && LiveEffectEngine.isAAudioRecommended()) {
                LiveEffectEngine.setAPI(0);
            } else {
                LiveEffectEngine.setAPI(1);
            }
            //        Resample beat thì input dung file da resample
            if (com.lannelor.ikarateam.utils.Utils.getSystemAudioInfo(this).getNeedResample()) {
                LiveEffectEngine.setBeatPath(Utils.getFileWAVResample(null));
            } else {
                LiveEffectEngine.setBeatPath(Utils.getFileWAV(null));
            }


            // Ear-back is only enabled with a headset and the saved preference on. Without a
            // headset it is forced off and the saved preference is left as it was.
            if (HeadsetUtils.getHeadsetUtils().isHeadsetPlug(this)) {
                if (SharedPreferencesUtils.getSharedPreferencesUtils().getEarbackLiveStream()) {
                    SharedPreferencesUtils.getSharedPreferencesUtils().setEarbackLiveStream(true);
                    LiveEffectEngine.setEarBack(true);

                } else {
                    SharedPreferencesUtils.getSharedPreferencesUtils().setEarbackLiveStream(false);
                    LiveEffectEngine.setEarBack(false);
                }

            } else {
                LiveEffectEngine.setEarBack(false);
            }

            // Reverb is fixed at 30 for the MC session, whatever the saved echo setting.
            LiveEffectEngine.setReverb(30);
            LiveEffectEngine.start();

        } catch (Exception e) {
            Utils.handleException(e);
        }
    }

    @OnClick({R.id.btnSeat, R.id.btnSeatMC})
    void btnSeatMC() {
        // mcInfo under livestream/rooms/<room id> holds the user currently in the MC seat, or
        // nothing when the seat is free.
        checkMC = FirebaseDatabase.getInstance().getReference("livestream/rooms").child(liveRoom.id + "").child("mcInfo");
        checkMC.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                try {
                    User otherUser = snapshot.getValue(User.class);
                    // A null value means the seat is empty, so the dialog offers to add the
                    // current user as MC.
                    if (otherUser != null) {
                        // The current user already holds the seat, so the dialog offers to leave
                        // it.
                        if (otherUser.facebookId.equals(MainActivity.mainUser.facebookId)) {
                            addAndRemoveMCDialog = new AddAndRemoveMCDialog(PKRoomActivity.this, ResUtils.getString(PKRoomActivity.this, R.string.room_remove_mc));

                            if (!addAndRemoveMCDialog.isShowing()) {
                                addAndRemoveMCDialog.setConfirmClickListener(() -> {
                                    pkRoomPresenter.removeMC(PKRoomActivity.this, liveRoom.id + "");
                                });
                            }

                        } else {

                            // Only the room owner may remove someone else from the MC seat.
                            // Everyone else just learns who holds it.
                            if (liveRoom.owner.facebookId.equals(MainActivity.mainUser.facebookId)) {
                                addAndRemoveMCDialog = new AddAndRemoveMCDialog(PKRoomActivity.this, String.format(getString(R.string.room_owner_remove_mc), otherUser.name));

                                if (!addAndRemoveMCDialog.isShowing()) {
                                    addAndRemoveMCDialog.setConfirmClickListener(() -> {

                                        pkRoomPresenter.removeMC(PKRoomActivity.this, liveRoom.id + "");
                                    });
                                }

                            } else {
                                Utils.displayMessage(PKRoomActivity.this, String.format(ResUtils.getString(PKRoomActivity.this, R.string.room_mc_exist), otherUser.name));
                            }

                        }
                    } else {
                        addAndRemoveMCDialog = new AddAndRemoveMCDialog(PKRoomActivity.this, ResUtils.getString(PKRoomActivity.this, R.string.room_add_mc));

                        if (!addAndRemoveMCDialog.isShowing()) {
                            addAndRemoveMCDialog.setConfirmClickListener(() -> {
                                pkRoomPresenter.addMC(PKRoomActivity.this, liveRoom.id + "");
                            });
                        }
                    }


                    // Removing the listener after the first snapshot turns this into a single read
                    // of mcInfo. It is also removed in the catch block, so a failed parse does not
                    // leave it firing on later changes.
                    checkMC.removeEventListener(this);
                } catch (Exception e) {
                    checkMC.removeEventListener(this);
                    Utils.handleException(e);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
    }

    @OnClick(R.id.tvNewComment)
    void tvNewComment() {
        try {
            // Clears the unread count and badge, then scrolls to the last comment. With an empty
            // list the target is -1, and any exception is silently dropped.
            numCommentNotVisible = 0;
            tvNewComment.setVisibility(View.GONE);
            lvComment.getLayoutManager().smoothScrollToPosition(lvComment, null, commentAdapter.getItemCount() - 1);
        } catch (Exception e) {
        }
    }

    @Override
    public void getFriendsStatusCommentSuccess(GetFriendsStatusResponse response, User user) {
        if (response != null) {
            try {
                if (response.friendsStatus != null) {
                    // Only the first status in the list is used. An empty list throws, and the
                    // empty catch swallows it, leaving the label unchanged. dialogInfoUser must
                    // already have been built by showInfoUser.
                    user.friendStatus = response.friendsStatus.get(0);
                    // A status other than these three leaves the button text as it was.
                    switch (user.friendStatus) {
                        case "FRIEND":
                            ((TextView) dialogInfoUser.findViewById(R.id.addFriend)).setText(getResources().getString(R.string.user_unfollow));
                            break;
                        case "NOTFRIEND":
                            ((TextView) dialogInfoUser.findViewById(R.id.addFriend)).setText(getResources().getString(R.string.user_follow));
                            break;
                        case "BLOCKED":
                            ((TextView) dialogInfoUser.findViewById(R.id.addFriend)).setText(getResources().getString(R.string.common_unblock_user));
                            break;
                    }
                }
            } catch (Exception e) {

            }
        }
    }

    private void blockUserComment(User user) {
        showProgress();
        pkRoomPresenter.blockComment(this, liveRoom.id + "", user.facebookId, user.name, user.profileImageLink);
    }

    /**
     * Holds the most recently built user dialog. getFriendsStatusCommentSuccess updates the button
     * in this one.
     */
    DialogPlus dialogInfoUser;

    /**
     * Builds and shows a new profile dialog on each call. Actions depend on the viewer's
     * roomUserType and on whether the profile is the viewer's own.
     */
    public void showInfoUser(User user) {

        // prepare the dialog box
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.header_owner_room, null);
        dialogInfoUser = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(view))
                .create();


        dialogInfoUser.show();

        TextView myname = view.findViewById(R.id.myname);
        TextView tvUid = view.findViewById(R.id.tvUid);
        ImageView avatar = view.findViewById(R.id.avatar);
        ImageView frameAvatar = view.findViewById(R.id.frameAvatar);
        LinearLayout lnAdmin = view.findViewById(R.id.lnAdmin);
        LinearLayout lnBlock = view.findViewById(R.id.lnBlock);

        TextView tvAdmin = view.findViewById(R.id.tvAdmin);
        TextView tvVip = view.findViewById(R.id.tvVip);
        TextView tvBlock = view.findViewById(R.id.tvBlock);
        LinearLayout lnVip = view.findViewById(R.id.lnVip);
        LinearLayout lnHideInUser = view.findViewById(R.id.lnHideInUser);
        Button sendMessage = view.findViewById(R.id.sendMessage);
        Button addFriend = view.findViewById(R.id.addFriend);
        RelativeLayout rlInfoUser = view.findViewById(R.id.rlInfoUser);

        RelativeLayout rlMore = view.findViewById(R.id.rlMore);
        ImageView btnMore = view.findViewById(R.id.btnMore);
        LinearLayout lnMenu = view.findViewById(R.id.lnMenu);
        // Menu rows depend on the viewer's role: OWNER sees admin, VIP and block; ADMIN sees VIP
        // and block; anyone else sees none.
        rlMore.setOnClickListener(view1 -> {
            if (isMenuVisible) {
                isMenuVisible = false;
                lnMenu.setVisibility(View.GONE);
            } else {
                isMenuVisible = true;
                lnMenu.setVisibility(View.VISIBLE);
                if (MainActivity.mainUser.roomUserType.equals("OWNER")) {
                    lnAdmin.setVisibility(View.VISIBLE);
                    lnVip.setVisibility(View.VISIBLE);
                    lnBlock.setVisibility(View.VISIBLE);
                } else if (MainActivity.mainUser.roomUserType.equals("ADMIN")) {
                    lnAdmin.setVisibility(View.GONE);
                    lnVip.setVisibility(View.VISIBLE);
                    lnBlock.setVisibility(View.VISIBLE);
                } else {
                    lnAdmin.setVisibility(View.GONE);
                    lnVip.setVisibility(View.GONE);
                    lnBlock.setVisibility(View.GONE);
                }
            }
        });

        // The button repeats the row's toggle, and both flip the same isMenuVisible flag.
        btnMore.setOnClickListener(view1 -> {
            if (isMenuVisible) {
                isMenuVisible = false;
                lnMenu.setVisibility(View.GONE);
            } else {
                isMenuVisible = true;
                lnMenu.setVisibility(View.VISIBLE);
                if (MainActivity.mainUser.roomUserType.equals("OWNER")) {
                    lnAdmin.setVisibility(View.VISIBLE);
                    lnVip.setVisibility(View.VISIBLE);
                    lnBlock.setVisibility(View.VISIBLE);
                } else if (MainActivity.mainUser.roomUserType.equals("ADMIN")) {
                    lnAdmin.setVisibility(View.GONE);
                    lnVip.setVisibility(View.VISIBLE);
                    lnBlock.setVisibility(View.VISIBLE);
                } else {
                    lnAdmin.setVisibility(View.GONE);
                    lnVip.setVisibility(View.GONE);
                    lnBlock.setVisibility(View.GONE);
                }
            }
        });

        addFriend.setOnClickListener(view1 -> {
            // no known status is shown as "follow", so treat it as not a friend
            switch (user.friendStatus != null ? user.friendStatus : "NOTFRIEND") {
                case "FRIEND":
                    pkRoomPresenter.removeFriend(this, MainActivity.mainUser.facebookId, MainActivity.mainUser.password, user.facebookId);
                    // The local status and label change right after the request is sent, without
                    // waiting for its result.
                    user.friendStatus = "NOTFRIEND";
                    addFriend.setText(getResources().getString(R.string.user_follow));
                    break;
                case "NOTFRIEND":
                    pkRoomPresenter.addFriend(this, MainActivity.mainUser.facebookId, MainActivity.mainUser.password, user.facebookId);
                    user.friendStatus = "FRIEND";
                    addFriend.setText(getResources().getString(R.string.user_unfollow));
                    break;
                case "BLOCKED":
                    pkRoomPresenter.unBlockNick(this, user.facebookId);
                    user.friendStatus = "NOTFRIEND";
                    addFriend.setText(getResources().getString(R.string.user_follow));
                    break;
            }

        });

        rlInfoUser.setOnClickListener(view1 -> {
            gotoUserScreen(user);
        });

        myname.setOnClickListener(view1 -> {
            gotoUserScreen(user);
        });

        tvUid.setOnClickListener(view1 -> {
            gotoUserScreen(user);
        });

        avatar.setOnClickListener(view1 -> {
            gotoUserScreen(user);
        });

        // On the viewer's own profile, the friend, message and moderation actions are hidden.
        if (MainActivity.mainUser.facebookId.equals(user.facebookId)) {
            lnHideInUser.setVisibility(View.GONE);
            rlMore.setVisibility(View.GONE);
        } else {
            rlMore.setVisibility(View.VISIBLE);
            if (user.friendStatus != null) {
                switch (user.friendStatus) {
                    case "FRIEND":
                        addFriend.setText(getResources().getString(R.string.user_unfollow));
                        break;
                    case "NOTFRIEND":
                        addFriend.setText(getResources().getString(R.string.user_follow));
                        break;
                    case "BLOCKED":
                        addFriend.setText(getResources().getString(R.string.common_unblock_user));
                        break;
                }
            } else {
                addFriend.setText(getResources().getString(R.string.user_follow));
            }

            lnHideInUser.setVisibility(View.VISIBLE);
            // Labels switch to "cancel" wording for a user who is already ADMIN or VIP. OWNER and
            // other types keep the layout's default text.
            if (user.roomUserType != null) {
                if (!user.roomUserType.equals("OWNER")) {
                    if (user.roomUserType.equals("ADMIN")) {
                        tvAdmin.setText(getString(R.string.room_cancel_manager));
                    }
                }
                if (user.roomUserType.equals("VIP")) {
                    tvVip.setText(getString(R.string.room_cancel_vip));
                }
            }


        }

        sendMessage.setOnClickListener(view1 -> {
            tagUserComment(user);
            dialogInfoUser.dismiss();
        });

        tvAdmin.setOnClickListener(view1 -> {
            setAdminUser(user);
            dialogInfoUser.dismiss();
        });

        lnAdmin.setOnClickListener(view1 -> {
            setAdminUser(user);
            dialogInfoUser.dismiss();
        });

        tvVip.setOnClickListener(view1 -> {
            setVipUser(user);
            dialogInfoUser.dismiss();
        });

        lnVip.setOnClickListener(view1 -> {
            setVipUser(user);
            dialogInfoUser.dismiss();
        });

        lnBlock.setOnClickListener(view1 -> {
            setBlockUser(user);
            dialogInfoUser.dismiss();
        });

        tvBlock.setOnClickListener(view1 -> {
            setBlockUser(user);
            dialogInfoUser.dismiss();
        });

        GlideApp.with(this).load(user.profileImageLink).apply(new RequestOptions().circleCrop()).into(avatar);


        // The avatar frame is shown only when frameUrl is set. It is disk-cached in full because
        // the same frames recur across users.
        if (user.frameUrl != null) {
            frameAvatar.setVisibility(View.VISIBLE);
            GlideApp.with(this).load(user.frameUrl).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(frameAvatar);
        } else {
            frameAvatar.setVisibility(View.GONE);
        }

        if (user.name != null) {
            myname.setText(user.name);
        } else {
            myname.setText(getResources().getString(R.string.common_tobeupdate));
        }

        // With no uid, the field keeps whatever text the layout defines.
        if (user.uid != null) {
            tvUid.setText(user.uid + "");
        }


    }

    boolean isMenuVisible = false;

    /**
     * Remembers the user being replied to and shows their name in the comment hint before opening
     * the comment input.
     */
    public void tagUserComment(User user) {

        userReply = user;
        edtComment.setHint(String.format(ResUtils.getString(PKRoomActivity.this, R.string.player_comment_reply), user.name));
        showCommentLayout();
    }

    private void gotoUserScreen(User user) {
        Intent intent = new Intent(this, UserActivity.class);
        Bundle bundle = new Bundle();
        // User travels as a Serializable extra under the key "user".
        bundle.putSerializable("user", user);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void setVipUser(User userVip) {
        showProgress();
        // Putting the literal first makes a null roomUserType fall through to setting VIP rather
        // than throwing.
        if ("VIP".equals(userVip.roomUserType)) {
            pkRoomPresenter.cancelVipForUser(this, userVip, liveRoom.id + "", MainActivity.mainUser.facebookId, userVip.facebookId, userVip.name, userVip.profileImageLink);

        } else {
            pkRoomPresenter.setVipForUser(this, userVip, liveRoom.id + "", MainActivity.mainUser.facebookId, userVip.facebookId, userVip.name, userVip.profileImageLink);

        }
    }

}
