package zalroria.zalrirex.app.view.pkroom;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import co.zalrirex.room.GetMicrophoneData;
import co.zalrirex.room.LiveStreamPlayer;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.adapter.CommentRoomAdapter;
import zalroria.zalrirex.app.view.adapter.UserOnlineAdapter;
import zalroria.zalrirex.app.view.dialog.ContestPrepareDialog;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.common.PKView;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.dagger.HasFragmentInjectorActivity;
import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.response.LiveRoom;
import zalroria.zalrirex.data.session.response.LiveRoomContest;
import zalroria.zalrirex.data.session.response.User;

/**
 * Screen for a PK room. Firebase listeners keep the contest banner, the two team score bars, the
 * top three avatars per team, the MC seat and the online-user list in step with the database.
 * Every callback updates views directly.
 */
public class PKRoomActivity extends HasFragmentInjectorActivity implements LiveStreamPlayer.LiveStreamListener,
        GetMicrophoneData, PKRoomsView {

    public LiveRoom liveRoom;
    public ArrayList<User> arrUserOnline = new ArrayList<>();
    /**
     * Background id used until GetBackgroundRoomListener reads a non-empty value from the
     * database.
     */
    String stringBackGroundId = "BACKGROUND3";

    @BindView(com.yokara.v2.R.id.btnContest)
    TextView btnContest;
    @BindView(com.yokara.v2.R.id.lnContest)
    LinearLayout lnContest;

    @BindView(com.yokara.v2.R.id.avatarUserBlueFirst)
    ImageView avatarUserBlueFirst;
    @BindView(com.yokara.v2.R.id.avatarUserBlueSecond)
    ImageView avatarUserBlueSecond;
    @BindView(com.yokara.v2.R.id.avatarUserBlueThird)
    ImageView avatarUserBlueThird;
    @BindView(com.yokara.v2.R.id.avatarUserRedFirst)
    ImageView avatarUserRedFirst;
    @BindView(com.yokara.v2.R.id.avatarUserRedSecond)
    ImageView avatarUserRedSecond;
    @BindView(com.yokara.v2.R.id.avatarUserRedThird)
    ImageView avatarUserRedThird;


    @BindView(com.yokara.v2.R.id.tvNumberUser)
    TextView tvNumberUser;

    @BindView(com.yokara.v2.R.id.lnMicroMC)
    LinearLayout lnMicroMC;
    @Inject
    public PKRoomPresenter pkRoomPresenter;
    @BindView(com.yokara.v2.R.id.lnTimeCountdown)
    LinearLayout lnTimeCountdown;


    @BindView(com.yokara.v2.R.id.pkView)
    PKView pkView;


    @BindView(com.yokara.v2.R.id.btnSeatMC)
    ImageView btnSeatMC;
    @BindView(com.yokara.v2.R.id.name)
    TextView name;
    @BindView(com.yokara.v2.R.id.tvSeatMC)
    TextView tvSeatMC;
    @BindView(com.yokara.v2.R.id.lottieMC)
    LottieAnimationView lottieMC;

    //Adapter
    CommentRoomAdapter commentAdapter;
    UserOnlineAdapter userOnlineAdapter;

    /**
     * Kept across callbacks, so entries from earlier snapshots stay until replaced by an equal
     * user.
     */
    ArrayList<User> arrBlueTeam = new ArrayList<>();
    ArrayList<User> arrRedTeam = new ArrayList<>();

    LiveRoomContest liveRoomContest;

    DatabaseReference backgroundId;
    DatabaseReference bulletin;
    DatabaseReference isMC;
    DatabaseReference pkresult;
    DatabaseReference currentRoundRef;

    GetIsMCRoomListener getIsMCRoomListener;
    GetCurrentRoundContestListener getCurrentRoundContestListener;

    ContestPrepareDialog contestPrepareDialog;

    /**
     * Latest score snapshots for the two sides; each stays null until its node holds a User.
     */
    User redUser, blueUser;


    // Contest
    private class GetCurrentRoundContestListener implements ValueEventListener {

        @Override
        public void onDataChange(@NonNull DataSnapshot snapshot) {
            try {
                // Holds null when the node has no value.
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
     * Reads the room's contests. Each child overwrites liveRoomContest, so the last child in the
     * snapshot decides the banner state and the result path.
     */
    private class GetContestListener implements ValueEventListener {


        @Override
        public void onDataChange(@NonNull DataSnapshot snapshot) {
            try {
                for (DataSnapshot snap :
                        snapshot.getChildren()) {
                    liveRoomContest = snap.getValue(LiveRoomContest.class);
                    if (liveRoomContest != null) {
                        checkShowNextRound();
                        // Path is livestream/roomContest/<room id>/<contest id>/result. The "" +
                        // concatenation turns the numeric ids into child keys.
                        pkresult = FirebaseDatabase.getInstance()
                                .getReference("livestream/roomContest")
                                .child("" + liveRoom.id)
                                .child("" + liveRoomContest.id)
                                .child("result");
                        // A null status throws here; the outer catch then hides the contest row.
                        if (liveRoomContest.status.equals("NEW")) {
                            btnContest.setText(getString(com.yokara.v2.R.string.room_contest_title) + " " + liveRoomContest.name);
                            lnContest.setVisibility(View.VISIBLE);
                            lnTimeCountdown.setVisibility(View.GONE);

                        } else if (liveRoomContest.status.equals("PREPARE")) {
                            btnContest.setText(getString(com.yokara.v2.R.string.room_contest_title) + " " + liveRoomContest.name);
                            startTimer();
                            lnContest.setVisibility(View.VISIBLE);
                            lnTimeCountdown.setVisibility(View.VISIBLE);
                            // A new dialog is created and shown each time this callback sees
                            // PREPARE.
                            contestPrepareDialog = new ContestPrepareDialog(PKRoomActivity.this, liveRoomContest);
                            contestPrepareDialog.show();
                        } else if (liveRoomContest.status.equals("START")) {
                            btnContest.setText(getString(com.yokara.v2.R.string.room_contest_title) + " "
                                    + liveRoomContest.name
                                    + "\n" +  getString(com.yokara.v2.R.string.room_contest_title_start));
                            lnContest.setVisibility(View.VISIBLE);
                            lnTimeCountdown.setVisibility(View.GONE);
                            // Each START callback adds a fresh listener and overwrites the fields.
                            // END removes only the listener the fields hold at that point.
                            getCurrentRoundContestListener = new GetCurrentRoundContestListener();
                            currentRoundRef = FirebaseDatabase.getInstance()
                                    .getReference("livestream/roomContest")
                                    .child("" + liveRoom.id)
                                    .child("" + liveRoomContest.id)
                                    .child("currentRound");
                            currentRoundRef.addValueEventListener(getCurrentRoundContestListener);
                        } else if (liveRoomContest.status.equals("END")) {
                            // Both fields are null if START was never seen, so the guard skips
                            // removal.
                            if (currentRoundRef != null && getCurrentRoundContestListener != null)
                                currentRoundRef.removeEventListener(getCurrentRoundContestListener);

                            for (User user :arrUserOnline
                                 ) {
                                // Only the current user's candidacy is cleared, both in the online
                                // list and on mainUser. It stops at the first match, and a null
                                // facebookId throws into the catch.
                                if (user.facebookId.equals(MainActivity.mainUser.facebookId))
                                {
                                    user.isCandidates = false;
                                    MainActivity.mainUser.isCandidates = false;
                                    break;
                                }
                            }
                            lnContest.setVisibility(View.GONE);
                        }
                    } else {
                        lnContest.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {
                lnContest.setVisibility(View.GONE);
                Utils.handleException(e);
            }
        }

        @Override
        public void onCancelled(@NonNull DatabaseError error) {

        }
    }


    /**
     * Red side's User node; its totalScore drives the left bar of pkView.
     */
    private class GetRedScoreListener implements ValueEventListener {

        @Override
        public void onDataChange(@NonNull DataSnapshot snapshot) {
            try {
                redUser = snapshot.getValue(User.class);
                if (redUser != null) {
                    pkView.setProgressLeft(redUser.totalScore);
                }
            } catch (Exception e) {
                Utils.handleException(e);
            }
        }

        @Override
        public void onCancelled(@NonNull DatabaseError error) {

        }
    }


    /**
     * Blue side's User node; its totalScore drives the right bar of pkView.
     */
    private class GetBlueScoreListener implements ValueEventListener {

        @Override
        public void onDataChange(@NonNull DataSnapshot snapshot) {
            try {
                blueUser = snapshot.getValue(User.class);
                if (blueUser != null) {
                    pkView.setProgressRight(blueUser.totalScore);
                }
            } catch (Exception e) {
                Utils.handleException(e);
            }
        }

        @Override
        public void onCancelled(@NonNull DatabaseError error) {

        }
    }




    /**
     * Merges red members into arrRedTeam and shows up to three avatars.
     */
    private class GetRedTeamListener implements ValueEventListener {

        @Override
        public void onDataChange(@NonNull DataSnapshot snapshot) {
            try {
                for (DataSnapshot snap :
                        snapshot.getChildren()) {
                    User user = snap.getValue(User.class);
                    if (user != null) {
                        // contains and remove use User.equals. A user already present is taken out
                        // and added again, so the list holds the newest snapshot's values.
                        if (!arrRedTeam.contains(user)) {
                            arrRedTeam.add(user);
                        } else {
                            arrRedTeam.remove(user);
                            arrRedTeam.add(user);
                        }
                    }
                }

                // Ascending, so index 0 is the lowest totalScore. A null totalScore throws, and
                // the catch skips the avatar updates for this snapshot.
                Collections.sort(arrRedTeam, (user1, user2) -> user1.totalScore.compareTo(user2.totalScore));

                // Only three avatar slots exist. Members past index 2 stay in the list but are not
                // drawn.
                if (arrRedTeam.size() > 0) {
                    GlideApp.with(PKRoomActivity.this)
                            .load(arrRedTeam.get(0).profileImageLink)
                            .apply(new RequestOptions()
                                    .circleCrop()
                                    .placeholder(com.yokara.v2.R.drawable.ic_btn_kroom_sofa)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL))
                            .into(avatarUserRedFirst);
                }
                if (arrRedTeam.size() > 1) {
                    GlideApp.with(PKRoomActivity.this)
                            .load(arrRedTeam.get(1).profileImageLink)
                            .apply(new RequestOptions()
                                    .circleCrop()
                                    .placeholder(com.yokara.v2.R.drawable.ic_btn_kroom_sofa)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL))
                            .into(avatarUserRedSecond);
                }

                if (arrRedTeam.size() > 2) {
                    GlideApp.with(PKRoomActivity.this)
                            .load(arrRedTeam.get(2).profileImageLink)
                            .apply(new RequestOptions()
                                    .circleCrop()
                                    .placeholder(com.yokara.v2.R.drawable.ic_btn_kroom_sofa)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL))
                            .into(avatarUserRedThird);
                }

            } catch (Exception e) {
                Utils.handleException(e);
            }
        }

        @Override
        public void onCancelled(@NonNull DatabaseError error) {

        }
    }

    /**
     * Same merge as the red team, applied to arrBlueTeam.
     */
    private class GetBlueTeamListener implements ValueEventListener {

        @Override
        public void onDataChange(@NonNull DataSnapshot snapshot) {
            try {
                for (DataSnapshot snap :
                        snapshot.getChildren()) {
                    User user = snap.getValue(User.class);
                    if (user != null) {
                        if (!arrBlueTeam.contains(user)) {
                            arrBlueTeam.add(user);
                        } else {
                            arrBlueTeam.remove(user);
                            arrBlueTeam.add(user);
                        }
                    }
                }


                // Descending, so index 0 is the highest totalScore. This is the reverse of the red
                // team's order.
                Collections.sort(arrBlueTeam,
                        (user1, user2) -> user2.totalScore.compareTo(user1.totalScore));

                if (arrBlueTeam.size() > 0) {
                    GlideApp.with(PKRoomActivity.this)
                            .load(arrBlueTeam.get(0).profileImageLink)
                            .apply(new RequestOptions()
                                    .circleCrop()
                                    .placeholder(com.yokara.v2.R.drawable.ic_btn_kroom_sofa)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL))
                            .into(avatarUserBlueFirst);
                }
                if (arrBlueTeam.size() > 1) {
                    GlideApp.with(PKRoomActivity.this)
                            .load(arrBlueTeam.get(1).profileImageLink)
                            .apply(new RequestOptions()
                                    .circleCrop()
                                    .placeholder(com.yokara.v2.R.drawable.ic_btn_kroom_sofa)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL))
                            .into(avatarUserBlueSecond);
                }

                if (arrBlueTeam.size() > 2) {
                    GlideApp.with(PKRoomActivity.this)
                            .load(arrBlueTeam.get(2).profileImageLink)
                            .apply(new RequestOptions()
                                    .circleCrop()
                                    .placeholder(com.yokara.v2.R.drawable.ic_btn_kroom_sofa)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL))
                            .into(avatarUserBlueThird);
                }

            } catch (Exception e) {
                Utils.handleException(e);
            }
        }

        @Override
        public void onCancelled(@NonNull DatabaseError error) {

        }
    }



    /**
     * An empty or missing bulletin keeps the previous text. The adapter is still notified so the
     * comment list redraws.
     */
    private class GetBulletinRoomListener implements ValueEventListener {


        @Override
        public void onDataChange(@NonNull DataSnapshot snapshot) {
            if (snapshot.getValue() != null && !snapshot.getValue().equals("")) {
                liveRoom.bulletin = (String) snapshot.getValue();
            }
            commentAdapter.notifyDataSetChanged();
        }

        @Override
        public void onCancelled(@NonNull DatabaseError error) {

        }
    }


    /**
     * Tracks who holds the MC seat. When the node is empty, the seat resets to its placeholder and
     * the isMC listener is detached.
     */
    private class GetMCInfoRoomListener implements ValueEventListener {


        @Override
        public void onDataChange(@NonNull DataSnapshot snapshot) {
            try {
                User user = snapshot.getValue(User.class);
                if (user != null) {
                    // Mic controls are shown only to the user sitting in the MC seat.
                    if (user.facebookId.equals(MainActivity.mainUser.facebookId)) {
                        lnMicroMC.setVisibility(View.VISIBLE);
                    } else {
                        lnMicroMC.setVisibility(View.GONE);
                    }

                    GlideApp.with(PKRoomActivity.this)
                            .load(user.profileImageLink)
                            .apply(new RequestOptions()
                                    .circleCrop()
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .placeholder(com.yokara.v2.R.drawable.host_seat))
                            .into(btnSeatMC);

                    tvSeatMC.setText(user.name);

                    // A listener is added on every MC update while the seat is occupied. It is
                    // removed only when the seat empties.
                    isMC = FirebaseDatabase.getInstance().getReference("livestream/rooms").child("" + liveRoom.id).child("isMC");
                    isMC.addValueEventListener(getIsMCRoomListener);

                } else {
                    lottieMC.setVisibility(View.GONE);
                    tvSeatMC.setText(com.yokara.v2.R.string.seat_mc);
                    lnMicroMC.setVisibility(View.GONE);
                    GlideApp.with(PKRoomActivity.this)
                            .load(com.yokara.v2.R.drawable.host_seat)
                            .apply(new RequestOptions()
                                    .circleCrop()
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .placeholder(com.yokara.v2.R.drawable.host_seat))
                            .into(btnSeatMC);
                    if (isMC != null) {
                        isMC.removeEventListener(getIsMCRoomListener);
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

    /**
     * The isMC value must be stored as a boolean for this cast. The animation is visible only
     * while it is true.
     */
    private class GetIsMCRoomListener implements ValueEventListener {


        @Override
        public void onDataChange(@NonNull DataSnapshot snapshot) {
            if (snapshot.getValue() != null) {
                boolean isMC = (boolean) snapshot.getValue();
                if (isMC) {
                    lottieMC.setVisibility(View.VISIBLE);
                } else {
                    lottieMC.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onCancelled(@NonNull DatabaseError error) {

        }
    }

    /**
     * Keeps arrUserOnline in step with the room's online-user children.
     */
    private class GetOneUserOnlineListener implements ChildEventListener {

        @Override
        public void onChildAdded(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {
            try {
                // Holds at most one id, the newly added user, so only that user's friend status is
                // requested.
                ArrayList<String> arrayList = new ArrayList<>();
                User user = snapshot.getValue(User.class);
                if (user != null) {
                    // Reset before the presenter fetches the real status.
                    user.friendStatus = "NOTFRIEND";
                    if (!arrUserOnline.contains(user) && user.facebookId != null) {
                        arrUserOnline.add(user);
                        arrayList.add(user.facebookId);
                    }
                }
                try {
                    Collections.sort(arrUserOnline, new Comparator<User>() {
                        @Override
                        public int compare(User o1, User o2) {
                            // The comparator writes 0 into null scores. Those users then keep 0
                            // after sorting, and later comparisons see 0.
                            if (o1.totalScore == null) {
                                o1.totalScore = 0L;
                            }
                            if (o2.totalScore == null) {
                                o2.totalScore = 0L;
                            }

                            // Descending, so the top scorer comes first.
                            return o2.totalScore.compareTo(o1.totalScore);
                        }
                    });
                } catch (Exception e) {
                    Log.e("Collections", e.getMessage());
                }
                tvNumberUser.setText("" + arrUserOnline.size());
                userOnlineAdapter.setData(arrUserOnline);
                pkRoomPresenter.getFriendsStatus(PKRoomActivity.this, arrayList);
            } catch (Exception e) {
                Utils.handleException(e);
            }
        }

        @Override
        public void onChildChanged(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {

        }

        @Override
        public void onChildRemoved(@NonNull DataSnapshot snapshot) {
            try {
                User user = snapshot.getValue(User.class);
                if (user != null) {
                    // Matching is done on facebookId. The entry is then taken out by User.equals
                    // against the snapshot user, not by index.
                    for (int i = 0; i < arrUserOnline.size(); i++) {
                        if (user.facebookId != null && arrUserOnline.get(i).facebookId != null && user.facebookId.equals(arrUserOnline.get(i).facebookId)) {
                            arrUserOnline.remove(user);
                        }
                    }
                }
                tvNumberUser.setText("" + arrUserOnline.size());

                userOnlineAdapter.setData(arrUserOnline);
            } catch (Exception e) {
                Utils.handleException(e);
            }
        }

        @Override
        public void onChildMoved(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {

        }

        @Override
        public void onCancelled(@NonNull DatabaseError error) {

        }
    }


    /**
     * One-shot read: the listener detaches after its first callback, so later background changes
     * are not applied on this screen.
     */
    private class GetBackgroundRoomListener implements ValueEventListener {


        @Override
        public void onDataChange(@NonNull DataSnapshot snapshot) {
            if (snapshot.getValue() != null && !snapshot.getValue().equals("")) {
                stringBackGroundId = (String) snapshot.getValue();

                setBackground();
            }
            backgroundId.removeEventListener(this);
        }

        @Override
        public void onCancelled(@NonNull DatabaseError error) {

        }
    }

}
