package zalroria.zalrirex.app.view.chatroom;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.zalrirex.room.GetMicrophoneData;
import co.zalrirex.room.LiveStreamPlayer;
import com.discreteseekbar.DiscreteSeekBar;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.orhanobut.dialogplus.DialogPlus;
import com.yokara.v2.R;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.adapter.CommentRoomAdapter;
import zalroria.zalrirex.app.view.adapter.QueueSongAdapter;
import zalroria.zalrirex.app.view.adapter.UserOnlineAdapter;
import zalroria.zalrirex.app.view.dialog.StandardDialog;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.app.view.user.UserActivity;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.dagger.HasFragmentInjectorActivity;
import zalroria.zalrirex.data.session.response.AddFriendResponse;
import zalroria.zalrirex.data.session.response.Comment;
import zalroria.zalrirex.data.session.response.Gift;
import zalroria.zalrirex.data.session.response.LiveRoom;
import zalroria.zalrirex.data.session.response.RemoveFriendResponse;
import zalroria.zalrirex.data.session.response.Song;
import zalroria.zalrirex.data.session.response.User;
import zalroria.zalrirex.utils.ResUtils;

public class ChatRoomActivity extends HasFragmentInjectorActivity implements ChatRoomsView, LiveStreamPlayer.LiveStreamListener, GetMicrophoneData {
    /**
     * Info-dialog actions start their request and close the dialog right away. The outcome arrives
     * through the presenter callbacks below.
     */
    private void _lambda$showInfoUser$62(User user, View view) {
        setVipUser(user);
        dialogInfoUser.dismiss();
    }

    private void _lambda$showInfoUser$63(User user, View view) {
        setBlockUser(user);
        dialogInfoUser.dismiss();
    }

    private void _lambda$showInfoUser$64(User user, View view) {
        setBlockUser(user);
        dialogInfoUser.dismiss();
    }

    @Override
    public void addFriendSuccess(AddFriendResponse response, User updateUser) {
        Utils.addUserForSearchDuet(updateUser);
    }

    @Override
    public void removeFriendSuccess(RemoveFriendResponse response, User updateUser) {
        Utils.removeUserForSearchDuet(updateUser);
    }

    @Inject
    public ChatRoomPresenter chatRoomPresenter;

    public LiveRoom liveRoom;

    QueueSongAdapter queueSongAdapter;
    UserOnlineAdapter userOnlineAdapter;
    DialogPlus dialogInfoUser;
    public ArrayList<Song> arrQueueSong = new ArrayList<>();
    public ArrayList<User> arrUserOnline = new ArrayList<>();
    User userReply;

    /**
     * Starts true so the first comments scroll into view.
     */
    boolean isListViewBottom = true;
    /**
     * Counts comments that arrived while the list was scrolled up; reset to 0 once at the bottom.
     */
    int numCommentNotVisible;
    /**
     * Maps a comboId to the latest comment seen for that combo.
     */
    public HashMap<String, Comment> hashMapCommboId = new HashMap<>();

    @BindView(R.id.edtComment)
    public EditText edtComment;
    @BindView(R.id.tvNumberUser)
    TextView tvNumberUser;

    @BindView(R.id.tvNewComment)
    TextView tvNewComment;

    @BindView(R.id.lvComment)
    RecyclerView lvComment;
    CommentRoomAdapter commentAdapter;

    @BindView(R.id.layoutCover)
    RelativeLayout layoutCover;

    @BindView(R.id.rlOrderSong)
    public RelativeLayout rlOrderSong;

    @BindView(R.id.rlAddUserOnline)
    RelativeLayout rlAddUserOnline;

    /**
     * Every gift comment handled; used to skip repeats.
     */
    ArrayList<Comment> arrGiftTemp = new ArrayList<>();
    /**
     * One entry per new gift or new combo; combo updates are not added here.
     */
    ArrayList<Comment> arrGift = new ArrayList<>();


    @BindView(R.id.rlAddGiftShop)
    RelativeLayout rlAddGiftShop;

    Comment animationGift;

    boolean isCombo;

    boolean isCombo1;

    Comment animationGift1;

    boolean isCombo2;

    Comment animationGift2;

    @Override
    public void removeSongSuccess() {

    }

    @Override
    public void setTopSongSuccess(Song song, int queuePos) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chatrooms;
    }

    @Override
    public void onStopData() {

    }

    private class GetAllCommentRoomListener implements ValueEventListener {

        @Override
        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
            try {
                // Comments apply only when the shared player has no current live room or its room
                // id matches this room. Otherwise the snapshot is skipped entirely, and
                // updateComment is not called.
                if (MainActivity.zalrirexPlayer.currentLiveRoom == null || MainActivity.zalrirexPlayer.currentLiveRoom.id.equals(liveRoom.id)) {
                    if (dataSnapshot.getValue() != null) {
                        for (DataSnapshot messageDataSnapshot :
                                dataSnapshot.getChildren()) {
                            Comment newComment = messageDataSnapshot.getValue(Comment.class);
                            if (newComment != null) {
                                newComment.idFirebase = messageDataSnapshot.getKey();
                                if (!URLUtil.isValidUrl(newComment.userProfile)) {
                                    newComment.userProfile = "https://www.yokara.com/" + newComment.userId;
                                }

                                // The shared comment list is capped at 300. Once it reaches that
                                // size, the oldest entry (index 0) is removed before the filters
                                // below run. This happens even when the incoming comment then
                                // turns out to be a duplicate or a hidden control type.
                                if(MainActivity.zalrirexPlayer.arrComment.size() >= 300)
                                    MainActivity.zalrirexPlayer.arrComment.remove(0);
                                if (newComment.userType != null) {
                                    // BLOCK, NOTADDCOMMENT and SERVERREMOVEUSER comments are never
                                    // added to the list. Duplicates are detected with Comment
                                    // equality, so a comment delivered again in a later snapshot
                                    // is not added twice.
                                    if (!newComment.userType.equals("BLOCK") && !newComment.userType.equals("NOTADDCOMMENT") && !newComment.userType.equals("SERVERREMOVEUSER") && !MainActivity.zalrirexPlayer.arrComment.contains(newComment)) {
                                        MainActivity.zalrirexPlayer.arrComment.add(newComment);
                                        // If the list sits at the bottom, it follows the new
                                        // comment and the unseen counter resets. Otherwise the
                                        // counter grows and the banner shows it, e.g. three
                                        // comments while scrolled up show 3.
                                        if (isListViewBottom) {
                                            numCommentNotVisible = 0;
                                            tvNewComment.setVisibility(View.GONE);
                                            lvComment.scrollToPosition(commentAdapter.getItemCount() - 1);
                                        } else {
                                            numCommentNotVisible += 1;
                                            tvNewComment.setVisibility(View.VISIBLE);
                                            tvNewComment.setText(String.format(getResources().getString(R.string.number_comment_not_visible), numCommentNotVisible));
                                        }
                                    }
                                } else {
                                    if (!MainActivity.zalrirexPlayer.arrComment.contains(newComment)) {
                                        MainActivity.zalrirexPlayer.arrComment.add(newComment);
                                        if (isListViewBottom) {
                                            numCommentNotVisible = 0;
                                            tvNewComment.setVisibility(View.GONE);
                                            lvComment.scrollToPosition(commentAdapter.getItemCount() - 1);
                                        } else {
                                            numCommentNotVisible += 1;
                                            tvNewComment.setVisibility(View.VISIBLE);
                                            tvNewComment.setText(("Có " + numCommentNotVisible + " bình luận mới "));
                                        }
                                    }
                                }

                                // Comments whose userId is the current user carry room decisions
                                // about that user. BLOCK and SERVERREMOVEUSER clear state and
                                // close the activity. SWITCHUSER and REMOVESONG stop the stream
                                // but keep the room open.
                                if(newComment.userId.compareTo(MainActivity.mainUser.facebookId) == 0) {
                                    if (newComment.userType != null) {
                                        if (newComment.userType.equals("BLOCK")) {
                                            //block user
                                            Utils.displayMessage(ChatRoomActivity.this, newComment.message);

                                            deleteAll();
                                            finish();
                                        } else if (newComment.userType.equals("SWITCHUSER")) {
                                            Utils.displayMessage(ChatRoomActivity.this, newComment.message);

                                            stopLiveStream(true);
                                        } else if (newComment.userType.equals("SERVERREMOVEUSER")) {
                                            deleteAll();
                                            finish();
                                        } else if (newComment.userType.equals("REMOVESONG")) {
                                            Utils.displayMessage(ChatRoomActivity.this, newComment.message);
                                            stopLiveStream(true);
                                        } else {
                                            // Any other type is treated as the user's new room
                                            // role. It is stored on the shared main user and
                                            // copied onto that user's entry in the online list.
                                            MainActivity.mainUser.roomUserType = newComment.userType;
                                            for (User crUser : arrUserOnline) {
                                                if (crUser.facebookId.equals(MainActivity.mainUser.facebookId)) {
                                                    crUser.roomUserType = newComment.userType;
                                                }
                                            }
                                            userOnlineAdapter.setData(arrUserOnline);
                                        }
                                    }
                                } else {
                                    // For other users, only a non-null userType changes the role
                                    // shown in the online list. The adapter is refreshed either
                                    // way.
                                    for (User crUser : arrUserOnline) {
                                        if (crUser.facebookId.equals(newComment.userId)) {
                                            if (newComment.userType != null) {
                                                crUser.roomUserType = newComment.userType;
                                            }
                                        }
                                    }

                                    userOnlineAdapter.setData(arrUserOnline);
                                }

                                // Gift handling runs after the role handling above, so a gift
                                // comment can also change a role. A nonzero noItemSent overrides
                                // giftNoItem.
                                if (newComment.roomType.equals("GIFT")) {
                                    if (!arrGift.contains(newComment)) {
                                        if(newComment.noItemSent != 0)
                                            newComment.giftNoItem = newComment.noItemSent;

                                        if(newComment.comboId != null && hashMapCommboId != null && hashMapCommboId.get(newComment.comboId) != null) {
                                            // a known combo: drop it when expired, otherwise only update it when the count grew
                                            Comment crCombo = hashMapCommboId.get(newComment.comboId);
                                            // dateTime is in milliseconds. A combo whose stored
                                            // comment is more than 60000 ms (60 s) old is dropped,
                                            // and the comment that found it expired is otherwise
                                            // ignored. The next comment with that comboId then
                                            // starts the combo afresh in the branch below.
                                            if ((new Date().getTime() - crCombo.dateTime) > 60000) {
                                                Log.e("sssss", newComment.comboId + " xóa combo");
                                                hashMapCommboId.remove(newComment.comboId);
                                            } else if (crCombo.noItemSent < newComment.noItemSent) {
                                                Log.e("sssss", newComment.comboId + " combo cũ cập nhật");
                                                hashMapCommboId.put(newComment.comboId, newComment);

                                                // Any of the three animation slots currently showing
                                                // this combo switches to combo mode and takes the
                                                // new count.
                                                if (animationGift != null && animationGift.comboId.equals(newComment.comboId)) {
                                                    isCombo = true;
                                                    setValueNoItemSent(newComment);
                                                }
                                                if (animationGift1 != null && animationGift1.comboId.equals(newComment.comboId)) {
                                                    isCombo1 = true;
                                                    setValueNoItemSent1(newComment);
                                                }
                                                if (animationGift2 != null && animationGift2.comboId.equals(newComment.comboId)) {
                                                    isCombo2 = true;
                                                    setValueNoItemSent2(newComment);
                                                }

                                                // A grown combo is recorded in arrGiftTemp but not
                                                // added to arrGift, so the combo keeps its first
                                                // entry there. Its full animation plays only when it
                                                // is marked finished.
                                                if(!arrGiftTemp.contains(newComment)) {
                                                    arrGiftTemp.add(newComment);

                                                    if (newComment.isFinishCombo) {
                                                        Gift newGift = new Gift();
                                                        newGift.id = newComment.giftId;
                                                        newGift.animatedUrl = newComment.giftAnimatedUrl;
                                                        showGiftAnimation(newGift);
                                                    }
                                                }
                                            }
                                        } else {
                                            // A comboId seen for the first time is stored so later
                                            // updates can be matched. Gifts without a comboId are
                                            // never stored in the map.
                                            if (newComment.comboId != null) {
                                                Log.e("sssss", newComment.comboId + " combo mới");
                                                hashMapCommboId.put(newComment.comboId, newComment);
                                            } else {
                                                Log.e("sssss", " quà khác");
                                            }

                                            // Only gift comments not already in arrGiftTemp are
                                            // added to arrGift. Animated gifts play on arrival
                                            // unless the current user sent them.
                                            if(!arrGiftTemp.contains(newComment)) {
                                                arrGift.add(newComment);
                                                arrGiftTemp.add(newComment);
                                                if (newComment.giftType.equals("ANIMATED") && !newComment.userId.equals(MainActivity.mainUser.facebookId)) {
                                                    Gift newGift = new Gift();
                                                    newGift.id = newComment.giftId;
                                                    newGift.animatedUrl = newComment.giftAnimatedUrl;
                                                    showGiftAnimation(newGift);
                                                }

                                                if(newComment.isFinishCombo) {
                                                    Gift newGift = new Gift();
                                                    newGift.id = newComment.giftId;
                                                    newGift.animatedUrl = newComment.giftAnimatedUrl;
                                                    showGiftAnimation(newGift);
                                                }
                                            }
                                            // startAnimationGift runs for every gift that reaches
                                            // this branch, including one already present in
                                            // arrGiftTemp.
                                            startAnimationGift();
                                        }
                                    }

                                    // The recipient's totalScore in the online list is replaced by
                                    // the value carried on the gift.
                                    for (User crUser : arrUserOnline) {
                                        if (crUser.facebookId.equals(newComment.toFacebookId)) {
                                            crUser.totalScore = newComment.totalScore;
                                        }
                                    }

                                    userOnlineAdapter.setData(arrUserOnline);
                                }
                            }
                        }
                    }

                    // Runs once per accepted snapshot, after all its children, even when the
                    // snapshot is empty.
                    updateComment();
                }
            } catch (Exception ex) {
                // Any exception stops processing of the rest of this snapshot's children.
                Log.e("sssss", ex.getMessage());
                ex.printStackTrace();
            }
        }

        @Override
        public void onCancelled(@NonNull DatabaseError databaseError) {
            Utils.displayMessage(ChatRoomActivity.this, databaseError.getMessage());
        }
    }

    public void tagUserComment(User user) {
        userReply = user;
        edtComment.setHint(String.format(ResUtils.getString(this, R.string.player_comment_reply), userReply.name));

        showCommentLayout();
    }

    private void gotoUserScreen(User user) {
        Intent myIntent = new Intent(ChatRoomActivity.this, UserActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("user", user);
        myIntent.putExtras(bundle);
        startActivity(myIntent);
    }

    /**
     * Toggles VIP: a current VIP is cancelled, anyone else is made VIP. roomUserType must be
     * non-null here.
     */
    private void setVipUser(User crUser) {
        showProgress();
        if (crUser.roomUserType.equals("VIP"))
            chatRoomPresenter.cancelVipForUser(this, crUser, liveRoom.id + "", MainActivity.mainUser.facebookId, crUser.facebookId, crUser.name, crUser.profileImageLink);
        else
            chatRoomPresenter.setVipForUser(this, crUser, liveRoom.id + "", MainActivity.mainUser.facebookId, crUser.facebookId, crUser.name, crUser.profileImageLink);
    }

    private void setBlockUser(User crUser) {
        // Blocking waits for confirmation in the dialog. Progress shows and the request starts
        // only after the user confirms.
        new StandardDialog(this, getString(R.string.room_block_user))
                .setConfirmClickListener(() -> _lambda$setBlockUser$65(crUser));
    }

    private void _lambda$setBlockUser$65(User crUser) {
        showProgress();
        chatRoomPresenter.blockUser(this, crUser, liveRoom.id + "", MainActivity.mainUser.facebookId, crUser.facebookId, crUser.name, crUser.profileImageLink);
    }

    /**
     * Toggles admin the same way: a current ADMIN is cancelled, anyone else is promoted.
     */
    private void setAdminUser(User crUser) {
        showProgress();
        if (crUser.roomUserType.equals("ADMIN"))
            chatRoomPresenter.cancelAdminForUser(this, crUser, liveRoom.id + "", MainActivity.mainUser.facebookId, crUser.facebookId, crUser.name, crUser.profileImageLink);
        else
            chatRoomPresenter.setAdminForUser(this, crUser, liveRoom.id + "", MainActivity.mainUser.facebookId, crUser.facebookId, crUser.name, crUser.profileImageLink);
    }

    /**
     * Role callbacks match online users by facebookId and then hand the whole list back to the
     * adapter.
     */
    @Override
    public void cancelAdminForUserSuccess(User updatedUser) {
        for (User crUser : arrUserOnline) {
            if (crUser.facebookId.equals(updatedUser.facebookId))
                crUser.roomUserType = "USER";
        }

        userOnlineAdapter.setData(arrUserOnline);
    }

    @Override
    public void setAdminForUserSuccess(User updatedUser) {
        for (User crUser : arrUserOnline) {
            if (crUser.facebookId.equals(updatedUser.facebookId))
                crUser.roomUserType = "ADMIN";
        }

        userOnlineAdapter.setData(arrUserOnline);
    }

    @Override
    public void setVipForUserSuccess(User updatedUser) {
        for (User crUser : arrUserOnline) {
            if (crUser.facebookId.equals(updatedUser.facebookId))
                crUser.roomUserType = "VIP";
        }

        userOnlineAdapter.setData(arrUserOnline);
    }

    @Override
    public void getLyricFailed() {

    }

    @Override
    public void blockUserSuccess(User updatedUser) {
        // Removal relies on User equality. The user count label is then set from the new list
        // size.
        arrUserOnline.remove(updatedUser);
        userOnlineAdapter.setData(arrUserOnline);

        tvNumberUser.setText(arrUserOnline.size() + "");
    }

    public void _lambda$btnEffect$14$ChatRoomActivity(Switch switchEffect, DiscreteSeekBar seekBar, TextView textView,
            DiscreteSeekBar seekBar1, TextView textView1, DiscreteSeekBar seekBar2, TextView textView2, View view) {
        _lambda$btnEffect$14(switchEffect, seekBar, textView, seekBar1, textView1, seekBar2, textView2, view);
    }

    public void _lambda$showInfoUser$51$ChatRoomActivity(LinearLayout layout, LinearLayout layout1,
            LinearLayout layout2, LinearLayout layout3, View view) {
        _lambda$showInfoUser$51(layout, layout1, layout2, layout3, view);
    }

    private class GetQueueSongRoomListener implements ChildEventListener {
        @Override
        public void onChildAdded(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {
            try {
                Song newSong = dataSnapshot.getValue(Song.class);
                if (newSong != null) {
                    newSong.firebaseId = dataSnapshot.getKey();
                }

                // Guards against the same child being added twice by comparing firebaseId.
                boolean isSongExist = false;
                for (Song crSong : arrQueueSong) {
                    if (crSong.firebaseId.equals(newSong.firebaseId)) {
                        isSongExist = true;
                    }
                }
                // New songs are appended in arrival order; this path does not sort.
                if(!isSongExist)
                    arrQueueSong.add(newSong);

                checkQueueSong();
            } catch (Exception ex) {
                Utils.handleException(ex);
            }
        }

        @Override
        public void onChildChanged(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {
            try {
                Song updateSong = dataSnapshot.getValue(Song.class);
                if (updateSong != null) {
                    updateSong.firebaseId = dataSnapshot.getKey();
                    //remove
                    for (int removeI = 0; removeI < arrQueueSong.size(); removeI++) {
                        if(arrQueueSong.get(removeI).firebaseId.equals(updateSong.firebaseId)) {
                            arrQueueSong.remove(removeI);
                            break;
                        }
                    }

                    //add
                    arrQueueSong.add(updateSong);
                }

                // Oldest dateTime first. Collections.sort is stable, so the updated song lands
                // after any songs with an equal dateTime.
                Collections.sort(arrQueueSong, (o1, o2) -> Long.valueOf(o1.dateTime).compareTo(o2.dateTime));
                queueSongAdapter.setData(liveRoom, arrQueueSong);
            } catch (Exception ex) {
                Utils.handleException(ex);
            }
        }

        @Override
        public void onChildRemoved(@NonNull DataSnapshot dataSnapshot) {
            try {
                Song updateSong = dataSnapshot.getValue(Song.class);
                if (updateSong != null) {
                    updateSong.firebaseId = dataSnapshot.getKey();
                    //remove
                    for (int removeI = 0; removeI < arrQueueSong.size(); removeI++) {
                        // Only the first song with a matching firebaseId is removed.
                        if(arrQueueSong.get(removeI).firebaseId.equals(updateSong.firebaseId)) {
                            arrQueueSong.remove(removeI);
                            break;
                        }
                    }
                }

                checkQueueSong();
            } catch (Exception ex) {
                Utils.handleException(ex);
            }
        }

        @Override
        public void onChildMoved(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {

        }

        @Override
        public void onCancelled(@NonNull DatabaseError databaseError) {

        }
    }

    private class GetShowTimeRoomListener implements ValueEventListener {

        @Override
        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
            // Passes each snapshot straight to showTime.
            ChatRoomActivity.this.showTime(dataSnapshot);
        }

        @Override
        public void onCancelled(@NonNull DatabaseError databaseError) {

        }
    }

    @OnClick(R.id.rlOrderSong)
    void rlOrderSong() {

    }

    @OnClick(R.id.rlAddUserOnline)
    void rlAddUserOnline() {


    }

    @OnClick(R.id.rlAddGiftShop)
    void rlAddGiftShop() {

    }

    @OnClick(R.id.layoutCover)
    void layoutCover() {

    }

    /**
     * Binds the footer's loading, error and empty views from the item view it is given.
     */
    class FooterView {
        @BindView(R.id.tvErrorText1)
        TextView tvErrorText1;
        @BindView(R.id.tvErrorText2)
        TextView tvErrorText2;
        @BindView(R.id.gifLoadmore)
        ImageView gifLoadmore;
        @BindView(R.id.rlLoadmore)
        View rlLoadmore;
        @BindView(R.id.emptyView)
        RelativeLayout emptyView;

        public FooterView(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
