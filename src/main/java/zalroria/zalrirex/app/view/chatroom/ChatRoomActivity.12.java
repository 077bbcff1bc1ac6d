package zalroria.zalrirex.app.view.chatroom;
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
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.yokara.v2.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.adapter.CommentRoomAdapter;
import zalroria.zalrirex.app.view.adapter.UserOnlineAdapter;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.dagger.HasFragmentInjectorActivity;
import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.response.LiveRoom;
import zalroria.zalrirex.data.session.response.Song;
import zalroria.zalrirex.data.session.response.User;

public class ChatRoomActivity extends HasFragmentInjectorActivity implements LiveStreamPlayer.LiveStreamListener, GetMicrophoneData, ChatRoomsView {

    public ArrayList<Song> arrQueueSong = new ArrayList<>();
    public LiveRoom liveRoom;
    public ArrayList<User> arrUserOnline = new ArrayList<>();
    @BindView(R.id.tvTotalGift)
    TextView tvTotalGift;
    @BindView(R.id.name)
    TextView name;
    @Inject
    public ChatRoomPresenter chatRoomPresenter;
    UserOnlineAdapter userOnlineAdapter;
    DatabaseReference backgroundId;
    GetIsMCRoomListener getIsMCRoomListener;
    DatabaseReference isMC;
    @BindView(R.id.btnSeatMC)
    ImageView btnSeatMC;
    @BindView(R.id.tvSeatMC)
    TextView tvSeatMC;
    @BindView(R.id.lottieMC)
    LottieAnimationView lottieMC;
    /**
     * Default background, kept when the room has no background value or an empty one.
     */
    String stringBackGroundId = "BACKGROUND3";
    DatabaseReference roomAllUserOnline;
    Query roomQueueSong;
    User userKaraoke;
    Song songKaraoke;
    @BindView(R.id.tvNumberUser)
    TextView tvNumberUser;
    /**
     * Last total seen for the singer, used as the baseline for gift deltas.
     */
    long lastTotalGift = 0;
    /**
     * Pending gift increases, queued for startAnimationIncreaseGift.
     */
    ArrayList<Long> arrValueIncreaseGift = new ArrayList<>();
    GetQueueSongRoomListener getQueueSongRoomListener;
    @BindView(R.id.lnMicroMC)
    LinearLayout lnMicroMC;
    DatabaseReference bulletin;
    CommentRoomAdapter commentAdapter;

    /**
     * Loads the whole queue once and merges in songs not already listed, then hands further
     * updates to the child listener.
     */
    private class GetAllQueueSongRoomListener implements ValueEventListener {

        @Override
        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
            try {
                // The listener swap happens only for a non-null snapshot, so an empty queue leaves
                // this one-shot listener attached.
                if (dataSnapshot.getValue() != null) {
                    for (DataSnapshot ds : dataSnapshot.getChildren()) {
                        Song queueSong = ds.getValue(Song.class);
                        if (queueSong != null) {
                            queueSong.firebaseId = ds.getKey();
                            // A song whose firebase key is already in arrQueueSong is skipped, so
                            // a repeated load never duplicates entries.
                            boolean isExist = false;
                            for (Song song : arrQueueSong) {
                                if (song.firebaseId.equals(queueSong.firebaseId)) {
                                    isExist = true;
                                }
                            }
                            if (!isExist) {
                                arrQueueSong.add(queueSong);
                            }
                        }
                    }
                    checkQueueSong();
                    // After the initial load, switch to listening for single queue changes
                    roomQueueSong.removeEventListener(this);
                    roomQueueSong.addChildEventListener(getQueueSongRoomListener);
                }
            } catch (Exception ex) {
                Utils.displayMessage(ChatRoomActivity.this, ex.getMessage());
                Utils.handleException(ex);
            }
        }

        @Override
        public void onCancelled(@NonNull DatabaseError databaseError) {
            Utils.displayMessage(ChatRoomActivity.this, databaseError.getMessage());
        }
    }

    /**
     * Shows the MC animation while isMC is true; a null value leaves the visibility unchanged.
     */
    private class GetIsMCRoomListener implements ValueEventListener {
        @Override
        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
            if (dataSnapshot.getValue() != null) {
                Boolean isMC = (Boolean) dataSnapshot.getValue();
                if(isMC) {
                    lottieMC.setVisibility(View.VISIBLE);
                } else {
                    lottieMC.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onCancelled(@NonNull DatabaseError databaseError) {

        }
    }

    /**
     * Keeps arrUserOnline in step with single add and remove events; change and move events are
     * ignored.
     */
    private class GetOneUserOnlineListener implements ChildEventListener {
        @Override
        public void onChildAdded(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {
            try {
                // Only ids added by this event go to getFriendsStatus; the list is empty when the
                // user was already present or has no facebookId.
                ArrayList<String> addedUserId = new ArrayList<>();
                User user = dataSnapshot.getValue(User.class);
                if (user != null) {
                    user.friendStatus = "NOTFRIEND";
                    // contains depends on User.equals; users without a facebookId are never
                    // listed.
                    if (!arrUserOnline.contains(user) && user.facebookId != null) {
                        arrUserOnline.add(user);
                        addedUserId.add(user.facebookId);
                    }
                }

                try {
                    // Highest total score first; missing scores count as 0
                    Collections.sort(arrUserOnline, new Comparator<User>() {
                        @Override
                        public int compare(User lhs, User rhs) {
                            // The comparator writes 0 back into the user, so a missing totalScore
                            // stays 0 after sorting.
                            if (lhs.totalScore == null)
                                lhs.totalScore = 0L;
                            if (rhs.totalScore == null)
                                rhs.totalScore = 0L;
                            return rhs.totalScore.compareTo(lhs.totalScore);
                        }
                    });
                } catch (Exception ex) {
                    // A failed sort is only logged; the list keeps its previous order.
                    Log.e("Collections", ex.getMessage());
                }
                tvNumberUser.setText("" + arrUserOnline.size());
                userOnlineAdapter.setData(arrUserOnline);
                chatRoomPresenter.getFriendsStatus(ChatRoomActivity.this, addedUserId);
            } catch (Exception ex) {
                Utils.handleException(ex);
            }
        }

        @Override
        public void onChildChanged(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {

        }

        @Override
        public void onChildRemoved(@NonNull DataSnapshot dataSnapshot) {
            try {
                User user = dataSnapshot.getValue(User.class);
                if (user != null) {
                    for (int i = 0; i < arrUserOnline.size(); i++) {
                        // Matching is by facebookId, but the removal goes through remove(Object)
                        // with the snapshot's user, so it depends on User.equals.
                        if (user.facebookId != null && arrUserOnline.get(i).facebookId != null && user.facebookId.equals(arrUserOnline.get(i).facebookId)) {
                            arrUserOnline.remove(user);
                        }
                    }
                }
                tvNumberUser.setText("" + arrUserOnline.size());
                userOnlineAdapter.setData(arrUserOnline);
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

    /**
     * One-shot load of all online users; it detaches after the first non-null snapshot, while a
     * null snapshot leaves it attached.
     */
    private class GetAllUserRoomListener implements ValueEventListener {
        @Override
        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
            try {
                if (dataSnapshot.getValue() != null) {
                    ArrayList<String> addedUserId = new ArrayList<>();
                    for (DataSnapshot ds : dataSnapshot.getChildren()) {
                        User user = ds.getValue(User.class);
                        if (user != null) {
                            // Every user starts as NOTFRIEND before getFriendsStatus is asked
                            // about the added ids.
                            user.friendStatus = "NOTFRIEND";
                            if (!arrUserOnline.contains(user) && user.facebookId != null) {
                                arrUserOnline.add(user);
                                addedUserId.add(user.facebookId);
                            }
                        }
                    }
                    try {
                        // Highest total score first; missing scores count as 0
                        Collections.sort(arrUserOnline, new Comparator<User>() {
                            @Override
                            public int compare(User lhs, User rhs) {
                                if (lhs.totalScore == null)
                                    lhs.totalScore = 0L;
                                if (rhs.totalScore == null)
                                    rhs.totalScore = 0L;
                                return rhs.totalScore.compareTo(lhs.totalScore);
                            }
                        });
                    } catch (Exception ex) {
                        Log.e("Collections", ex.getMessage());
                    }
                    tvNumberUser.setText("" + arrUserOnline.size());
                    userOnlineAdapter.setData(arrUserOnline);
                    chatRoomPresenter.getFriendsStatus(ChatRoomActivity.this, addedUserId);
                    roomAllUserOnline.removeEventListener(this);
                }
            } catch (Exception ex) {
                Utils.handleException(ex);
            }
        }

        @Override
        public void onCancelled(@NonNull DatabaseError databaseError) {
            Utils.displayMessage(ChatRoomActivity.this, databaseError.getMessage());
        }
    }

    /**
     * Stays attached; a null or empty bulletin keeps the previous liveRoom.bulletin, but the
     * adapter is refreshed either way.
     */
    private class GetBulletinRoomListener implements ValueEventListener {

        @Override
        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
            if(dataSnapshot.getValue() != null) {
                if(!dataSnapshot.getValue().equals("")) {
                    String bulletinText = (String)dataSnapshot.getValue();
                    liveRoom.bulletin = bulletinText;
                }
            }
            commentAdapter.notifyDataSetChanged();
        }

        @Override
        public void onCancelled(@NonNull DatabaseError databaseError) {

        }
    }

    /**
     * Reads the background id once and detaches even when the value is null or empty.
     */
    private class GetBackgroundRoomListener implements ValueEventListener {
        @Override
        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
            if(dataSnapshot.getValue() != null) {
                if(!dataSnapshot.getValue().equals("")) {
                    stringBackGroundId = (String)dataSnapshot.getValue();
                    setBackground();
                }
            }
            backgroundId.removeEventListener(this);
        }

        @Override
        public void onCancelled(@NonNull DatabaseError databaseError) {

        }
    }

    /**
     * Fills the MC seat; the MC microphone controls are shown only when the MC is the current main
     * user.
     */
    private class GetMCInfoRoomListener implements ValueEventListener {

        @Override
        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
            try {
                User mcFb = dataSnapshot.getValue(User.class);
                if (mcFb != null) {
                    if (mcFb.facebookId.equals(MainActivity.mainUser.facebookId)) {
                        lnMicroMC.setVisibility(View.VISIBLE);
                    } else {
                        lnMicroMC.setVisibility(View.GONE);
                    }
                    GlideApp.with(ChatRoomActivity.this)
                            .load(mcFb.profileImageLink)
                            .apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.host_seat))
                            .into(btnSeatMC);
                    tvSeatMC.setText(mcFb.name);

                    // The field keeps the latest isMC reference so the no-MC branch can detach the
                    // listener.
                    isMC = FirebaseDatabase.getInstance().getReference("livestream/rooms").child(liveRoom.id + "").child("isMC");
                    isMC.addValueEventListener(getIsMCRoomListener);
                } else {
                    lottieMC.setVisibility(View.GONE);
                    tvSeatMC.setText(R.string.seat_mc);
                    lnMicroMC.setVisibility(View.GONE);
                    GlideApp.with(ChatRoomActivity.this)
                            .load(R.drawable.host_seat)
                            .apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.host_seat))
                            .into(btnSeatMC);
                    // isMC stays null until an MC has been seen, so there is nothing to detach
                    // before that.
                    if (isMC != null) {
                        isMC.removeEventListener(getIsMCRoomListener);
                    }
                }
            } catch (Exception ex) {
                Utils.handleException(ex);
            }
        }

        @Override
        public void onCancelled(@NonNull DatabaseError databaseError) {

        }
    }

    /**
     * Updates the current singer's total score, the gift label and the row in the online list, and
     * queues any change for the gift animation.
     */
    private class GetTotalGiftScoreUserListener implements ValueEventListener {

        @Override
        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
            try {
                if (dataSnapshot.getValue() != null) {
                    userKaraoke.totalScore = (Long) dataSnapshot.getValue();
                    // indexOf depends on User.equals to find the singer in the online list.
                    int i = arrUserOnline.indexOf(userKaraoke);
                    arrUserOnline.set(i, userKaraoke);
                    userOnlineAdapter.setData(arrUserOnline);
                    if (songKaraoke != null && songKaraoke.owner2 != null && songKaraoke.owner2.name != null) {
                        tvTotalGift.setText(Utils.prettyCount(userKaraoke.totalScore) + " - " + songKaraoke.owner2.name);
                    } else {
                        tvTotalGift.setText(Utils.prettyCount(userKaraoke.totalScore));
                    }
                    // The delta is taken against the previous total, e.g. 120 then 150 queues 30;
                    // abs turns a drop from 150 to 100 into a queued 50.
                    long increaseGift = Math.abs(userKaraoke.totalScore - lastTotalGift);
                    // A zero change queues nothing, but the animation is still started below.
                    if (increaseGift > 0) {
                        arrValueIncreaseGift.add(increaseGift);
                    }
                    // New baseline for the next delta; since it starts at 0, the first event
                    // queues the whole total, e.g. 500.
                    lastTotalGift = userKaraoke.totalScore;
                    startAnimationIncreaseGift();
                }
            } catch (Exception ex) {
                Utils.handleException(ex);
            }
        }

        @Override
        public void onCancelled(@NonNull DatabaseError databaseError) {

        }
    }
}
