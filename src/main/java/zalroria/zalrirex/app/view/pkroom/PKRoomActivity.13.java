package zalroria.zalrirex.app.view.pkroom;
import android.util.Log;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.zalrirex.room.GetMicrophoneData;
import co.zalrirex.room.LiveStreamPlayer;

import com.airbnb.lottie.LottieAnimationView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.yokara.v2.R;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.adapter.CommentRoomAdapter;
import zalroria.zalrirex.app.view.adapter.PKQueueSongAdapter;
import zalroria.zalrirex.app.view.adapter.UserOnlineAdapter;
import zalroria.zalrirex.app.view.dialog.PKContestResultDialog;
import zalroria.zalrirex.app.view.dialog.PKResultDialog;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.common.PKView;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.dagger.HasFragmentInjectorActivity;
import zalroria.zalrirex.data.session.response.Comment;
import zalroria.zalrirex.data.session.response.Gift;
import zalroria.zalrirex.data.session.response.LiveRoom;
import zalroria.zalrirex.data.session.response.LiveRoomContest;
import zalroria.zalrirex.data.session.response.Song;
import zalroria.zalrirex.data.session.response.User;

public class PKRoomActivity extends HasFragmentInjectorActivity implements
        LiveStreamPlayer.LiveStreamListener, GetMicrophoneData, PKRoomsView {

    /**
     * View holder for the list footer, bound through ButterKnife.
     */
    class FooterView {
        @BindView(R.id.rlLoadmore)
        View rlLoadmore;
        @BindView(R.id.gifLoadmore)
        ImageView gifLoadmore;
        @BindView(R.id.tvErrorText1)
        TextView tvErrorText1;
        @BindView(R.id.tvErrorText2)
        TextView tvErrorText2;
        @BindView(R.id.emptyView)
        RelativeLayout emptyView;

        public FooterView(View view) {
            ButterKnife.bind(this, view);
        }
    }
    //region Presenter
    @Inject
    public PKRoomPresenter pkRoomPresenter;

    //endregion

    //region Adapter
    public ArrayList<Song> arrQueueSong = new ArrayList<>();
    PKQueueSongAdapter queueSongAdapter;

    public ArrayList<User> arrUserOnline = new ArrayList<>();
    UserOnlineAdapter userOnlineAdapter;

    /**
     * Maps a comboId to the latest comment received for that combo.
     */
    public HashMap<String, Comment> hashMapCommboId = new HashMap<>();
    CommentRoomAdapter commentAdapter;
    //endregion

    public LiveRoom liveRoom;

    /**
     * Number of comments that arrived while the list was scrolled away from the bottom.
     */
    int numCommentNotVisible;
    boolean isListViewBottom = true;

    //region Animation Gift
    Comment animationGift;
    Comment animationGift1;
    Comment animationGift2;

    boolean isCombo = false;
    boolean isCombo1 = false;
    boolean isCombo2 = false;
    //endregion

    @BindView(R.id.pkView)
    PKView pkView;

    @BindView(R.id.lottieUserBlue)
    LottieAnimationView lottieUserBlue;
    @BindView(R.id.lottieUserRed)
    LottieAnimationView lottieUserRed;

    @BindView(R.id.tvNewComment)
    TextView tvNewComment;
    @BindView(R.id.lvComment)
    RecyclerView lvComment;

    long currentRound = 1;
    DatabaseReference pkresult;

    ArrayList<User> arrBlueTeam = new ArrayList<>();
    ArrayList<User> arrRedTeam = new ArrayList<>();
    ArrayList<User> arrPrize = new ArrayList<>();
    boolean isFirstNotEndPK;

    User redUser;
    User blueUser;

    LiveRoomContest liveRoomContest;
    PKContestResultDialog pkContestResultDialog;

    ArrayList<Comment> arrGiftTemp = new ArrayList<>();
    ArrayList<Comment> arrGift = new ArrayList<>();

    /**
     * Reacts to the PK status value: STARTPK resets both teams, REDSTART and BLUESTART show the
     * matching singer's animation, and ENDPK shows the result once.
     */
    private class GetStatusPKListener implements ValueEventListener {
        @Override
        public void onDataChange(@NonNull DataSnapshot snapshot) {
            // Any failure while applying a status is passed to Utils.handleException instead of
            // crashing the callback.
            try {
                String statusPK = snapshot.getValue(String.class);
                if (statusPK != null && statusPK.equals("STARTPK")) {
                    lottieUserBlue.setVisibility(View.GONE);
                    lottieUserRed.setVisibility(View.GONE);
                    lottieUserRed.pauseAnimation();
                    lottieUserBlue.pauseAnimation();
                    isFirstNotEndPK = true;
                    arrBlueTeam.clear();
                    arrRedTeam.clear();
                }
                if (statusPK != null && statusPK.equals("REDSTART")) {
                    lottieUserBlue.setVisibility(View.GONE);
                    lottieUserRed.setVisibility(View.VISIBLE);
                    lottieUserRed.playAnimation();
                    lottieUserBlue.pauseAnimation();
                    isFirstNotEndPK = true;

                    queueSongAdapter.isRedLive(true);
                }
                if (statusPK != null && statusPK.equals("BLUESTART")) {
                    lottieUserBlue.setVisibility(View.VISIBLE);
                    lottieUserRed.setVisibility(View.GONE);
                    lottieUserRed.pauseAnimation();
                    lottieUserBlue.playAnimation();
                    isFirstNotEndPK = true;

                    ArrayList<String> userFacebookId = new ArrayList<>();
                    // Both contestants must already be set here. Otherwise the
                    // NullPointerException goes to the handler below and isRedLive(false) is never
                    // reached.
                    userFacebookId.add(redUser.facebookId);
                    userFacebookId.add(blueUser.facebookId);
                    pkRoomPresenter.getFriendsStatusPK(PKRoomActivity.this, userFacebookId);

                    queueSongAdapter.isRedLive(false);
                }
                if (statusPK != null && statusPK.equals("ENDPK")) {
                    // ENDPK is handled once per round. Any start status sets the flag and this
                    // branch clears it, so a repeated ENDPK value does not reopen the result
                    // dialog.
                    if (isFirstNotEndPK) {
                        lottieUserBlue.setVisibility(View.GONE);
                        lottieUserRed.setVisibility(View.GONE);
                        lottieUserRed.pauseAnimation();
                        lottieUserBlue.pauseAnimation();
                        isFirstNotEndPK = false;

                        arrQueueSong.clear();
                        pkView.setProgressRight(0);
                        pkView.setProgressLeft(0);
                        checkQueueSong(true);
                        // The dialog is built from this round's team lists before they are cleared
                        // just below; the queue and both progress bars are reset first.
                        new PKResultDialog(PKRoomActivity.this, redUser, blueUser, arrRedTeam, arrBlueTeam).show();
                        arrBlueTeam.clear();
                        arrRedTeam.clear();
                    }
                }
            } catch (Exception e) {
                Utils.handleException(e);
            }
        }

        @Override
        public void onCancelled(@NonNull DatabaseError error) {

        }
    }

    private class GetShowTimeRoomListener implements ValueEventListener {
        @Override
        public void onDataChange(@NonNull DataSnapshot snapshot) {
            showTime(snapshot);
        }

        @Override
        public void onCancelled(@NonNull DatabaseError error) {

        }
    }

    /**
     * Tracks the contest round number.
     */
    private class GetCurrentRoundContestListener implements ValueEventListener {
        @Override
        public void onDataChange(@NonNull DataSnapshot snapshot) {
            try {
                // A missing node gives null, and unboxing it into the long throws. The exception
                // is caught, so currentRound keeps its previous value, starting at 1.
                currentRound = snapshot.getValue(Long.class);
            } catch (Exception e) {
                Utils.handleException(e);
            }
        }

        @Override
        public void onCancelled(@NonNull DatabaseError error) {

        }
    }


    /**
     * Handles every batch of room comments: it shows them, applies role and block messages, opens
     * contest results and drives gift animations.
     */
    private class GetAllCommentRoomListener implements ValueEventListener {

        @Override
        public void onDataChange(@NonNull DataSnapshot snapshot) {
            try {
                // Updates are applied only when no live room is active or the active one is this
                // room; for any other room the whole batch, including updateComment, is skipped.
                if (MainActivity.zalrirexPlayer.currentLiveRoom == null || MainActivity.zalrirexPlayer.currentLiveRoom.id.equals(liveRoom.id)) {
                    if (snapshot.getValue() != null) {
                        for (DataSnapshot commentSnapShot : snapshot.getChildren()) {
                            Comment comment = commentSnapShot.getValue(Comment.class);
                            if (comment != null) {
                                // The database key becomes the comment's id.
                                comment.idFirebase = commentSnapShot.getKey();
                                if (!URLUtil.isValidUrl(comment.userProfile)) {
                                    // A profile that is not a valid URL is replaced by a link
                                    // built from userId.
                                    comment.userProfile = "https://www.app-site.example/" + comment.userId;
                                }
                                // The oldest comment is dropped before adding, keeping the shared
                                // list at no more than 300. This happens before the type and
                                // duplicate checks, so it runs even for comments that are then not
                                // added.
                                if (MainActivity.zalrirexPlayer.arrComment.size() >= 300) {
                                    MainActivity.zalrirexPlayer.arrComment.remove(0);
                                }
                                if (comment.userType != null) {
                                    // Comments of these three types are filtered out of the
                                    // visible list, though they still drive the role handling
                                    // further down.
                                    if (!comment.userType.equals("BLOCK") && !comment.userType.equals("NOTADDCOMMENT") && !comment.userType.equals("SERVERREMOVEUSER") && !MainActivity.zalrirexPlayer.arrComment.contains(comment)) {
                                        MainActivity.zalrirexPlayer.arrComment.add(comment);
                                        // At the bottom the list follows new comments; when
                                        // scrolled up, the count of unseen comments grows and is
                                        // shown instead.
                                        if (isListViewBottom) {
                                            numCommentNotVisible = 0;
                                            tvNewComment.setVisibility(View.GONE);
                                            lvComment.scrollToPosition(commentAdapter.getItemCount() - 1);
                                        } else {
                                            numCommentNotVisible++;
                                            tvNewComment.setVisibility(View.VISIBLE);
                                            tvNewComment.setText(String.format(getResources().getString(R.string.number_comment_not_visible), numCommentNotVisible));
                                        }
                                    }
                                } else {
                                    if (!MainActivity.zalrirexPlayer.arrComment.contains(comment)) {
                                        MainActivity.zalrirexPlayer.arrComment.add(comment);
                                        if (isListViewBottom) {
                                            numCommentNotVisible = 0;
                                            tvNewComment.setVisibility(View.GONE);
                                            lvComment.scrollToPosition(commentAdapter.getItemCount() - 1);
                                        } else {
                                            numCommentNotVisible++;
                                            tvNewComment.setVisibility(View.VISIBLE);
                                            tvNewComment.setText("Có " + numCommentNotVisible + " bình luận mới ");
                                        }
                                    }
                                }

                                if (comment.userType != null && comment.userType.equals("SHOWPKCONTESTRESULT")) {
                                    if (pkresult != null) {
                                        // The result listener is attached only while no prizes are
                                        // loaded. It removes itself after its first delivery, and
                                        // cancelling the dialog resets pkresult, arrPrize and the
                                        // dialog so a later result can load again.
                                        if (arrPrize.size() == 0) {
                                            pkresult.addValueEventListener(new ValueEventListener() {
                                                @Override
                                                public void onDataChange(@NonNull DataSnapshot snapshot) {
                                                    arrPrize.clear();
                                                    for (DataSnapshot dataSnapshot : snapshot.getChildren()) {
                                                        User user = dataSnapshot.getValue(User.class);
                                                        if (user != null && !arrPrize.contains(user)) {
                                                            arrPrize.add(user);
                                                        }
                                                    }

                                                    // At most one result dialog exists at a time, and it
                                                    // is shown only when at least one prize user was
                                                    // read.
                                                    if (pkContestResultDialog == null) {
                                                        pkContestResultDialog = new PKContestResultDialog(PKRoomActivity.this, arrPrize, liveRoomContest);
                                                        pkContestResultDialog.setCancelClickListener(new PKContestResultDialog.OnCancelClickListener() {
                                                            @Override
                                                            public void onClick() {
                                                                pkresult = null;
                                                                arrPrize.clear();
                                                                pkContestResultDialog = null;
                                                            }
                                                        });
                                                        if (!pkContestResultDialog.isShowing() && arrPrize.size() > 0) {
                                                            pkContestResultDialog.show();
                                                        }
                                                    }

                                                    // The cancel callback nulls pkresult, so this check
                                                    // guards the detach.
                                                    if (pkresult != null) {
                                                        pkresult.removeEventListener(this);
                                                    }
                                                }

                                                @Override
                                                public void onCancelled(@NonNull DatabaseError error) {

                                                }
                                            });
                                        }
                                    }
                                }
                                // Comments whose userId is the current user carry control
                                // messages. BLOCK and SERVERREMOVEUSER close the room, SWITCHUSER
                                // and REMOVESONG stop the stream, and a null userId throws into
                                // the outer catch.
                                if (comment.userId.compareTo(MainActivity.mainUser.facebookId) == 0) {
                                    if (comment.userType != null) {
                                        if (comment.userType.equals("BLOCK")) {
                                            Utils.displayMessage(PKRoomActivity.this, comment.message);
                                            deleteAll();
                                            finish();
                                        } else if (comment.userType.equals("SWITCHUSER")) {
                                            Utils.displayMessage(PKRoomActivity.this, comment.message);
                                            stopLiveStream(true);
                                        } else if (comment.userType.equals("SERVERREMOVEUSER")) {
                                            deleteAll();
                                            finish();
                                        } else if (comment.userType.equals("REMOVESONG")) {
                                            Utils.displayMessage(PKRoomActivity.this, comment.message);
                                            stopLiveStream(true);
                                        } else if (comment.userType.equals("CANDIDATES")) {
                                            for (User user : arrUserOnline) {
                                                if (user.facebookId.equals(MainActivity.mainUser.facebookId)) {
                                                    user.isCandidates = true;
                                                    MainActivity.mainUser.isCandidates = true;
                                                    break;
                                                }
                                            }
                                        } else if (comment.userType.equals("NOTCANDIDATES")) {
                                            for (User user : arrUserOnline) {
                                                if (user.facebookId.equals(MainActivity.mainUser.facebookId)) {
                                                    user.isCandidates = false;
                                                    MainActivity.mainUser.isCandidates = false;
                                                    break;
                                                }
                                            }
                                        } else {
                                            // Any other type is taken as the current user's room
                                            // role and mirrored into every matching online entry.
                                            MainActivity.mainUser.roomUserType = comment.userType;
                                            for (User user : arrUserOnline) {
                                                if (user.facebookId.equals(MainActivity.mainUser.facebookId)) {
                                                    user.roomUserType = comment.userType;
                                                }
                                            }
                                            userOnlineAdapter.setData(arrUserOnline);
                                        }
                                    }
                                } else {
                                    // For other users, the type updates the candidate flag or the
                                    // room role of each matching online entry.
                                    for (User user : arrUserOnline) {
                                        if (user.facebookId.equals(comment.userId)) {
                                            if (comment.userType != null) {
                                                if (comment.userType.equals("CANDIDATES")) {
                                                    user.isCandidates = true;
                                                } else if (comment.userType.equals("NOTCANDIDATES")) {
                                                    user.isCandidates = false;
                                                } else {
                                                    user.roomUserType = comment.userType;
                                                }
                                            }
                                        }
                                    }
                                    userOnlineAdapter.setData(arrUserOnline);
                                }
                                // roomType must be non-null here or the outer catch ends this
                                // batch.
                                if (comment.roomType.equals("GIFT")) {
                                    if (!arrGift.contains(comment)) {

                                        // A zero noItemSent leaves giftNoItem as it came from the
                                        // snapshot.
                                        if (comment.noItemSent != 0) {
                                            comment.giftNoItem = comment.noItemSent; //Số lượng quà
                                        }
                                        // Combo gifts arrive as repeated comments sharing a
                                        // comboId. The map keeps the latest one per combo and ties
                                        // the running count to whichever animation slot is showing
                                        // it.
                                        if (comment.comboId != null && hashMapCommboId != null && hashMapCommboId.get(comment.comboId) != null) {
                                            Comment valueCombo = hashMapCommboId.get(comment.comboId);
                                            long timeCompare = (new Date()).getTime() - valueCombo.dateTime;
                                            // A combo whose stored entry is older than 60 s (60 *
                                            // 1000 = 60000 ms against dateTime) is dropped from
                                            // the map, and this comment is then not queued or
                                            // animated at all.
                                            if (timeCompare > 60 * 1000) {
                                                //Xoá khỏi list combo
                                                Log.e("sssss", comment.comboId + " xóa combo");
                                                hashMapCommboId.remove(comment.comboId);
                                            } else {
                                                //Update combo
                                                if (valueCombo.noItemSent < comment.noItemSent) {
                                                    Log.e("sssss", comment.comboId + " combo cũ cập nhật");
                                                    hashMapCommboId.put(comment.comboId, comment);

                                                    // Up to three animations run at once; each slot that
                                                    // is currently showing this combo gets its combo
                                                    // flag set and its displayed count raised.
                                                    if (animationGift != null && animationGift.comboId.equals(comment.comboId)) {
                                                        isCombo = true;
                                                        setValueNoItemSent(comment);
                                                    }
                                                    if (animationGift1 != null && animationGift1.comboId.equals(comment.comboId)) {
                                                        isCombo1 = true;
                                                        setValueNoItemSent1(comment);
                                                    }
                                                    if (animationGift2 != null && animationGift2.comboId.equals(comment.comboId)) {
                                                        isCombo2 = true;
                                                        setValueNoItemSent2(comment);
                                                    }

                                                    if (!arrGiftTemp.contains(comment)) {
                                                        arrGiftTemp.add(comment);
                                                        // For a combo that is already running, the full
                                                        // animation plays only once the combo is finished,
                                                        // not on every count update.
                                                        if (comment.isFinishCombo) {
                                                            Gift giftAnimation = new Gift();
                                                            giftAnimation.id = comment.giftId;
                                                            giftAnimation.animatedUrl = comment.giftAnimatedUrl;
                                                            showGiftAnimation(giftAnimation);
                                                        }
                                                    }
                                                }
                                            }
                                        } else {
                                            if (comment.comboId != null) {
                                                //Đưa vào list combo
                                                Log.e("sssss", comment.comboId + " combo mới");
                                                hashMapCommboId.put(comment.comboId, comment);
                                            } else {
                                                Log.e("sssss", " quà khác");
                                            }
                                            // arrGiftTemp holds every gift comment seen, including
                                            // combo updates; arrGift gets only first-seen gifts
                                            // and is what the animation queue draws from.
                                            if (!arrGiftTemp.contains(comment)) {
                                                arrGift.add(comment);
                                                arrGiftTemp.add(comment);
                                                if (comment.giftType.equals("ANIMATED")) {
                                                    // Other users' animated gifts play on arrival; the
                                                    // sender's own is skipped here. A finished combo
                                                    // below plays regardless of sender.
                                                    if (!comment.userId.equals(MainActivity.mainUser.facebookId)) {
                                                        Gift giftAnimation = new Gift();
                                                        giftAnimation.id = comment.giftId;
                                                        giftAnimation.animatedUrl = comment.giftAnimatedUrl;
                                                        showGiftAnimation(giftAnimation);
                                                    }
                                                }
                                                if (comment.isFinishCombo) {
                                                    Gift giftAnimation = new Gift();
                                                    giftAnimation.id = comment.giftId;
                                                    giftAnimation.animatedUrl = comment.giftAnimatedUrl;
                                                    showGiftAnimation(giftAnimation);
                                                }
                                            }
                                            // This runs even when the comment was already seen, so
                                            // the queue is nudged on every new or non-combo gift.
                                            startAnimationGift();
                                        }
                                    }
                                    // A gift carries the recipient's new total score, which
                                    // replaces the total of every online entry with that
                                    // facebookId.
                                    for (User user : arrUserOnline) {
                                        if (user.facebookId.equals(comment.toFacebookId)) {
                                            user.totalScore = comment.totalScore;
                                        }
                                    }
                                    userOnlineAdapter.setData(arrUserOnline);
                                }
                            }
                        }
                    }
                    // This runs once per snapshot after the whole batch, also when the snapshot is
                    // empty.
                    updateComment();
                }
            } catch (Exception e) {
                Log.e("sssss", e.getMessage());
                e.printStackTrace();
            }
        }

        @Override
        public void onCancelled(@NonNull DatabaseError error) {
            // A cancelled read is shown to the user as the database error message.
            Utils.displayMessage(PKRoomActivity.this, error.getMessage());
        }
    }
}
