package zalroria.zalrirex.app.view.chatroom;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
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
import java.util.ArrayList;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.adapter.CommentRoomAdapter;
import zalroria.zalrirex.app.view.adapter.TopUserInRoomAdapter;
import zalroria.zalrirex.app.view.dialog.AddAndRemoveMCDialog;
import zalroria.zalrirex.app.view.dialog.VoiceMCDialog;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.dagger.HasFragmentInjectorActivity;
import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.response.GetFriendsStatusResponse;
import zalroria.zalrirex.data.session.response.LiveRoom;
import zalroria.zalrirex.data.session.response.Song;
import zalroria.zalrirex.data.session.response.TopUsersResponse;
import zalroria.zalrirex.data.session.response.User;
import zalroria.zalrirex.utils.ResUtils;
import zalroria.zalrirex.utils.SharedPreferencesUtils;

public class ChatRoomActivity extends HasFragmentInjectorActivity implements LiveStreamPlayer.LiveStreamListener,GetMicrophoneData,ChatRoomsView {

    long sample = 0;
    private TopUserInRoomAdapter adapter;

    @OnClick(R.id.btnMicroMC)
    void btnMicroMC() {

        // Turning the MC mic on or off needs a headset; without one the press only shows a
        // message.
        if (!HeadsetUtils.getHeadsetUtils().isHeadsetPlug(ChatRoomActivity.this)) {
            Utils.displayMessage(ChatRoomActivity.this, R.string.prepare_recommnended_headphone);

        } else {
            // The user whose song is playing cannot act as MC.
            if (songKaraoke != null && songKaraoke.owner.facebookId.equals(MainActivity.mainUser.facebookId)) {
                Utils.displayMessage(this, R.string.msg_error_live_not_mc);
            } else {
                // isAudioMcEnable true means the mic is off and a press turns it on; false means
                // it is live and a press turns it off.
                if (isAudioMcEnable) {
                    if (voiceMCDialog == null) {
                        voiceMCDialog = new VoiceMCDialog(ChatRoomActivity.this, 0);
                    }
                    if (!voiceMCDialog.isShowing())
                        voiceMCDialog.show();
                    // Closing the voice dialog by any route also stops the MC mic, so the dialog
                    // and the engine never stay out of step.
                    voiceMCDialog.setDismissListener(() -> _lambda$btnMicroMC$50());
                    MainActivity.zalrirexPlayer.liveStreamPlayer.sendMC(MainActivity.zalrirexPlayer.liveStreamPlayer.MC);
                    // The flag and the pressed background change before the engine starts, so a
                    // failure in startMicMC leaves the button showing the live state.
                    isAudioMcEnable = false;
                    btnMicroMC.setBackgroundResource(R.drawable.host_pressed);
                    chatRoomPresenter.startMC(liveRoom.id + "");
                    startMicMC();
                } else {
                    stopMicMC();

                }
            }
        }
    }

    private void _lambda$btnMicroMC$50() {
        stopMicMC();
    }

    private void stopMicMC() {
        try {
            // Restore the reverb before stopping the engine, because startMicMC overwrote it with
            // 30 and the saved live-stream echo volume is the value the rest of the room uses.
            LiveEffectEngine.setReverb(SharedPreferencesUtils.getSharedPreferencesUtils().getEchoVolumeLiveStream());
            LiveEffectEngine.stop();
            isAudioMcEnable = true;
            btnMicroMC.setBackgroundResource(R.drawable.host_normal);
            if (voiceMCDialog != null) {
                voiceMCDialog.setDismiss();
            }
            // Drop the reference so the next press builds a fresh dialog instead of reusing one
            // that was dismissed.
            voiceMCDialog = null;
            chatRoomPresenter.stopMC(liveRoom.id + "");
        } catch (Exception e) {
            Utils.handleException(e);
        }
    }


    public void startMicMC() {
        try {
            // Reset the counter at the start of each MC session so nothing from a previous session
            // carries over.
            sample = 0;
            int recommnentAPI = 0;
            // API 0 is chosen only when AAudio is both supported and recommended; every other
            // device gets API 1.
            if (LiveEffectEngine.isAAudioSupported() && LiveEffectEngine.isAAudioRecommended()) {
                recommnentAPI = 0;
            } else
                recommnentAPI = 1;
            LiveEffectEngine.setAPI(recommnentAPI);

            // When the device needs resampling, the engine gets the resampled WAV as its beat
            // instead of the plain one.
            if (com.lannelor.ikarateam.utils.Utils.getSystemAudioInfo(ChatRoomActivity.this).getNeedResample()) {
                LiveEffectEngine.setBeatPath(Utils.getFileWAVResample(null));
            } else
                LiveEffectEngine.setBeatPath(Utils.getFileWAV(null));

            // Ear-back is enabled only with a headset plugged in and the saved preference on;
            // without a headset it is always off, whatever the preference says.
            if (HeadsetUtils.getHeadsetUtils().isHeadsetPlug(ChatRoomActivity.this)) {
                if (SharedPreferencesUtils.getSharedPreferencesUtils().getEarbackLiveStream()) {
                    SharedPreferencesUtils.getSharedPreferencesUtils().setEarbackLiveStream(true);
                    LiveEffectEngine.setEarBack(true);
                } else {
                    SharedPreferencesUtils.getSharedPreferencesUtils().setEarbackLiveStream(false);
                    LiveEffectEngine.setEarBack(false);
                }
            } else LiveEffectEngine.setEarBack(false);
            // Reverb is fixed at 30 for the whole MC session; stopMicMC puts back the user's saved
            // echo level, so both ends must change together.
            LiveEffectEngine.setReverb(30);
            LiveEffectEngine.start();

        } catch (Exception e) {
            Utils.handleException(e);
        }
    }


    @OnClick({R.id.btnSeatMC, R.id.name})
    void btnSeatMC() {
        // A new reference is made on every press and stored in checkMC, so only the latest
        // listener can be removed through the field.
        checkMC = FirebaseDatabase.getInstance()
                .getReference("livestream/rooms")
                .child(liveRoom.id + "")
                .child("mcInfo");
        // Used as a one-time read: the listener removes itself after the first snapshot, on
        // success and on failure alike.
        checkMC.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                try {
                    User user = snapshot.getValue(User.class);
                    // With no MC set, anyone may offer to add themselves. With an MC set, only
                    // that MC or the room owner may remove it; everyone else is told the seat is
                    // taken.
                    if (user != null) {

                        if (user.facebookId.equals(MainActivity.mainUser.facebookId)) {
                            addAndRemoveMCDialog = new AddAndRemoveMCDialog(ChatRoomActivity.this, ResUtils.getString(ChatRoomActivity.this, R.string.room_remove_mc));
                            if (!addAndRemoveMCDialog.isShowing()) {
                                addAndRemoveMCDialog.setConfirmClickListener(() -> {
                                    chatRoomPresenter.removeMC(ChatRoomActivity.this, liveRoom.id + "");
                                });
                            }
                        } else if (liveRoom.owner.facebookId.equals(MainActivity.mainUser.facebookId)) {
                            addAndRemoveMCDialog = new AddAndRemoveMCDialog(ChatRoomActivity.this, String.format(getString(R.string.room_owner_remove_mc), user.name));
                            if (!addAndRemoveMCDialog.isShowing()) {
                                addAndRemoveMCDialog.setConfirmClickListener(() -> {
                                    chatRoomPresenter.removeMC(ChatRoomActivity.this, liveRoom.id + "");
                                });
                            }
                        } else {
                            Utils.displayMessage(ChatRoomActivity.this, String.format(ResUtils.getString(ChatRoomActivity.this, R.string.room_mc_exist), user.name));
                        }
                    } else {
                        addAndRemoveMCDialog = new AddAndRemoveMCDialog(ChatRoomActivity.this, ResUtils.getString(ChatRoomActivity.this, R.string.room_add_mc));
                        if (!addAndRemoveMCDialog.isShowing()) {
                            addAndRemoveMCDialog.setConfirmClickListener(() -> {
                                chatRoomPresenter.addMC(ChatRoomActivity.this, liveRoom.id + "");
                            });
                        }
                    }
                    // Detach after handling so later changes to mcInfo do not raise the dialog
                    // again.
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

    AddAndRemoveMCDialog addAndRemoveMCDialog;
    @Inject
    public ChatRoomPresenter chatRoomPresenter;
    @BindView(R.id.btnSeatMC)
    ImageView btnSeatMC;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.btnMicroMC)
    Button btnMicroMC;
    DialogPlus dialogInfoUser;
    DatabaseReference checkMC;

    @BindView(R.id.tvNewComment)
    TextView tvNewComment;


    @OnClick(R.id.tvNewComment)
    void tvNewComment() {
        try {
            // Tapping the banner counts every comment as read and scrolls to the last item. With
            // an empty adapter the target is -1, and any exception here is ignored.
            numCommentNotVisible = 0;
            tvNewComment.setVisibility(View.GONE);
            lvComment.getLayoutManager().smoothScrollToPosition(lvComment, null, commentAdapter.getItemCount() - 1);
        } catch (Exception e) {

        }

    }

    int numCommentNotVisible;
    VoiceMCDialog voiceMCDialog;

    public LiveRoom liveRoom;

    @BindView(R.id.lvComment)
    RecyclerView lvComment;
    CommentRoomAdapter commentAdapter;

    public ArrayList<User> friends = new ArrayList<>();
    Song songKaraoke;

    private int currentPage = 0;
    private boolean loading = true;
    private int lastLengthOfResult = 0;
    boolean isAudioMcEnable = true;

    private FooterView mFooterViews;

    /**
     * Loading stays true until hideLoadmoreAndCheckEmpty runs, and the footer spinner stays
     * visible for the same span.
     */
    private void loadTopUser(int limit) {
        loading = true;
        mFooterViews.rlLoadmore.setVisibility(View.VISIBLE);
        chatRoomPresenter.getTopUsersInLiveRoom(ChatRoomActivity.this, limit, liveRoom.id, currentPage);
    }

    @Override
    public void getTopUsersInLiveRoomSuccess(TopUsersResponse topUsers) {
        if (topUsers != null) {
            // The size of the last page is stored before duplicates are removed, so it counts what
            // the server sent, not what was added.
            lastLengthOfResult = topUsers.users.size();
            for (User user : topUsers.users) {
                // Users already in the list, as judged by User.equals, are skipped so that
                // overlapping pages add no duplicate rows.
                if (!friends.contains(user)) {
                    friends.add(user);
                }
            }
            adapter.setData(friends);
            // The page advances only on a non-null response, so a failed page is asked for again
            // on the next load.
            currentPage++;
        }
        hideLoadmoreAndCheckEmpty();
    }

    private void hideLoadmoreAndCheckEmpty() {
        loading = false;
        // Runs after every load, including a null response. The empty view shows only when no user
        // has been gathered across all pages.
        if (friends.size() != 0) {
            mFooterViews.emptyView.setVisibility(View.GONE);
        } else {
            mFooterViews.emptyView.setVisibility(View.VISIBLE);
        }
        mFooterViews.rlLoadmore.setVisibility(View.GONE);
    }


    @Override
    public void getFriendsStatusCommentSuccess(GetFriendsStatusResponse response, User userReply) {
        if (response != null) {
            try {
                if (response.friendsStatus != null) {
                    // Only the first status in the response is used, and it is written back onto
                    // the user so later taps in the dialog see it.
                    userReply.friendStatus = response.friendsStatus.get(0);
                    // An unknown status leaves the button text unchanged. An empty list, or a
                    // dialog that was never built, throws and is ignored by the catch.
                    switch (userReply.friendStatus) {
                        case "FRIEND":
                            TextView tvAddFriend = (TextView) dialogInfoUser.findViewById(R.id.addFriend);
                            tvAddFriend.setText(getResources().getString(R.string.user_unfollow));
                            break;
                        case "NOTFRIEND":
                            TextView tvAddFriend1 = (TextView) dialogInfoUser.findViewById(R.id.addFriend);
                            tvAddFriend1.setText(getResources().getString(R.string.user_follow));
                            break;
                        case "BLOCKED":
                            TextView tvAddFriend12 = (TextView) dialogInfoUser.findViewById(R.id.addFriend);
                            tvAddFriend12.setText(getResources().getString(R.string.common_unblock_user));
                            break;
                    }
                }
            } catch (Exception e) {
            }
        }
    }


    private void blockUserComment(User user) {
        showProgress();
        chatRoomPresenter.blockComment(ChatRoomActivity.this, liveRoom.id + "", user.facebookId, user.name, user.profileImageLink);
    }


    public void showInfoUser(User user) {
        LayoutInflater inflater = (LayoutInflater) this
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.header_owner_room, null);
        dialogInfoUser = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(view))
                .create();
        dialogInfoUser.show();
        TextView myname = (TextView) view.findViewById(R.id.myname);
        TextView tvUid = (TextView) view.findViewById(R.id.tvUid);
        ImageView avatar = (ImageView) view.findViewById(R.id.avatar);
        ImageView frameAvatar = (ImageView) view.findViewById(R.id.frameAvatar);
        LinearLayout lnAdmin = (LinearLayout) view.findViewById(R.id.lnAdmin);
        LinearLayout lnBlock = (LinearLayout) view.findViewById(R.id.lnBlock);
        TextView tvAdmin = (TextView) view.findViewById(R.id.tvAdmin);
        TextView tvVip = (TextView) view.findViewById(R.id.tvVip);
        TextView tvBlock = (TextView) view.findViewById(R.id.tvBlock);
        LinearLayout lnVip = (LinearLayout) view.findViewById(R.id.lnVip);
        LinearLayout lnHideInUser = (LinearLayout) view.findViewById(R.id.lnHideInUser);
        Button sendMessage = (Button) view.findViewById(R.id.sendMessage);
        Button addFriend = (Button) view.findViewById(R.id.addFriend);
        RelativeLayout rlInfoUser = (RelativeLayout) view.findViewById(R.id.rlInfoUser);
        RelativeLayout rlMore = view.findViewById(R.id.rlMore);
        ImageView btnMore = view.findViewById(R.id.btnMore);
        LinearLayout lnMenu = view.findViewById(R.id.lnMenu);


        rlMore.setOnClickListener(v -> _lambda$showInfoUser$51(lnMenu, lnAdmin, lnVip, lnBlock, v));

        btnMore.setOnClickListener(v -> _lambda$showInfoUser$52(lnMenu, lnAdmin, lnVip, lnBlock, v));
        addFriend.setOnClickListener(v -> _lambda$showInfoUser$53(user, addFriend, v));
        rlInfoUser.setOnClickListener(v -> _lambda$showInfoUser$54(user, v));
        myname.setOnClickListener(v -> _lambda$showInfoUser$55(user, v));

        tvUid.setOnClickListener(v -> _lambda$showInfoUser$56(user, v));
        avatar.setOnClickListener(v -> _lambda$showInfoUser$57(user, v));

        // On one's own profile the follow and message row and the more menu are hidden.
        if (MainActivity.mainUser.facebookId.equals(user.facebookId)) {
            lnHideInUser.setVisibility(View.GONE);
            rlMore.setVisibility(View.GONE);

        } else {
            rlMore.setVisibility(View.VISIBLE);
            // A missing friend status is shown as "follow".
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
            } else
                addFriend.setText(getResources().getString(R.string.user_follow));
            lnHideInUser.setVisibility(View.VISIBLE);
            if (user.roomUserType != null) {
                // The admin label changes to "cancel manager" only for an ADMIN who is not the
                // owner; VIP is checked separately.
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
        sendMessage.setOnClickListener(v -> _lambda$showInfoUser$58(user, v));
        tvAdmin.setOnClickListener(v -> _lambda$showInfoUser$59(user, v));
        lnAdmin.setOnClickListener(v -> _lambda$showInfoUser$60(user, v));
        tvVip.setOnClickListener(v -> _lambda$showInfoUser$61(user, v));
        lnVip.setOnClickListener(v -> _lambda$showInfoUser$62(user, v));
        lnBlock.setOnClickListener(v -> _lambda$showInfoUser$63(user, v));
        tvBlock.setOnClickListener(v -> _lambda$showInfoUser$64(user, v));
        // The avatar is always loaded with a circle crop. The frame loads only when a URL exists,
        // and is cached on disk.
        GlideApp.with(ChatRoomActivity.this).load(user.profileImageLink).apply(new RequestOptions().circleCrop()).into(avatar);
        if (user.frameUrl != null) {
            frameAvatar.setVisibility(View.VISIBLE);
            GlideApp.with(this).load(user.frameUrl).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(frameAvatar);
        } else {
            frameAvatar.setVisibility(View.GONE);
        }
        if (user.name != null)
            myname.setText(user.name);
        else
            myname.setText(getResources().getString(R.string.common_tobeupdate));
        // A missing uid leaves the layout's own text in place.
        if (user.uid != null) {
            tvUid.setText("" + user.uid);
        }
    }

    /**
     * This belongs to the activity, not to a single dialog, so its value carries over into the
     * next user dialog that opens.
     */
    boolean isMenuVisible = false;

    /**
     * Toggles the action menu. What it shows depends on the viewer's role: OWNER sees admin, VIP
     * and block; ADMIN sees VIP and block; anyone else sees none.
     */
    private void _lambda$showInfoUser$51(LinearLayout lnMenu, LinearLayout lnAdmin, LinearLayout lnVip, LinearLayout lnBlock, View v) {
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
    }

    /**
     * Same toggle as the rlMore handler, bound to the more button so both targets act the same
     * way.
     */
    private void _lambda$showInfoUser$52(LinearLayout lnMenu, LinearLayout lnAdmin, LinearLayout lnVip, LinearLayout lnBlock, View v) {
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
    }

    /**
     * The local status and label change right after the presenter call, without waiting for its
     * result. Unblocking goes straight to NOTFRIEND.
     */
    private void _lambda$showInfoUser$53(User user, Button addFriend, View v) {
        switch (user.friendStatus) {
            case "NOTFRIEND":
                chatRoomPresenter.addFriend(ChatRoomActivity.this, MainActivity.mainUser.facebookId, MainActivity.mainUser.password, user.facebookId, user);
                user.friendStatus = "FRIEND";
                addFriend.setText(getResources().getString(R.string.user_unfollow));
                break;
            case "FRIEND":
                chatRoomPresenter.removeFriend(ChatRoomActivity.this, MainActivity.mainUser.facebookId, MainActivity.mainUser.password, user.facebookId, user);
                user.friendStatus = "NOTFRIEND";
                addFriend.setText(getResources().getString(R.string.user_follow));
                break;
            case "BLOCKED":
                chatRoomPresenter.unBlockNick(ChatRoomActivity.this, user.facebookId);
                user.friendStatus = "NOTFRIEND";
                addFriend.setText(getResources().getString(R.string.user_follow));
                break;
        }
    }

    private void _lambda$showInfoUser$54(User user, View v) {
        gotoUserScreen(user);
    }

    private void _lambda$showInfoUser$55(User user, View v) {
        gotoUserScreen(user);
    }

    private void _lambda$showInfoUser$56(User user, View v) {
        gotoUserScreen(user);
    }

    private void _lambda$showInfoUser$57(User user, View v) {
        gotoUserScreen(user);
    }

    /**
     * Tags the user in the comment box, then closes the profile dialog.
     */
    private void _lambda$showInfoUser$58(User user, View v) {
        tagUserComment(user);
        dialogInfoUser.dismiss();
    }

    private void _lambda$showInfoUser$59(User user, View v) {
        setAdminUser(user);
        dialogInfoUser.dismiss();
    }

    private void _lambda$showInfoUser$60(User user, View v) {
        setAdminUser(user);
        dialogInfoUser.dismiss();
    }

    private void _lambda$showInfoUser$61(User user, View v) {
        setVipUser(user);
        dialogInfoUser.dismiss();
    }

}
