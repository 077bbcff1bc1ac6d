package zalroria.zalrirex.app.view.pkroom;
import android.util.Log;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import co.zalrirex.room.GetMicrophoneData;
import co.zalrirex.room.LiveStreamPlayer;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import javax.inject.Inject;
import zalroria.zalrirex.app.view.adapter.UserOnlineAdapter;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.dagger.HasFragmentInjectorActivity;
import zalroria.zalrirex.data.session.response.Song;
import zalroria.zalrirex.data.session.response.User;

/**
 * Room screen that shows the online users, the gift total of the current singer, and two song
 * queues kept in sync with the Firebase Realtime Database.
 */
public class PKRoomActivity extends HasFragmentInjectorActivity
        implements LiveStreamPlayer.LiveStreamListener, GetMicrophoneData, PKRoomsView {

    @BindView(com.yokara.v2.R.id.name)
    TextView name;

    @BindView(com.yokara.v2.R.id.tvNumberUser)
    TextView tvNumberUser;

    @BindView(com.yokara.v2.R.id.tvTotalGift)
    TextView tvTotalGift;

    DatabaseReference                   roomAllUserOnline;
    Query roomQueueSong, roomQueueSongTemp;
    public ArrayList<Song> arrQueueSong     = new ArrayList<>();
    public ArrayList<Song> arrQueueSongTemp = new ArrayList<>();
    public ArrayList<User> arrUserOnline    = new ArrayList<>();
    UserOnlineAdapter userOnlineAdapter;

    GetQueueSongRoomListener               getQueueSongRoomListener;
    GetQueueSongTempRoomListener           getQueueSongTempRoomListener;

    User userKaraoke;
    Song songKaraoke;

    @Inject
    public PKRoomPresenter pkRoomPresenter;

    /**
     * Last total shown, used to work out how much each update increased it.
     */
    long lastTotalGift = 0;
    /**
     * Queue of positive score changes used by startAnimationIncreaseGift.
     */
    ArrayList<Long> arrValueIncreaseGift = new ArrayList<>();

    /**
     * Loads the room's users once, sorts them by score and asks the presenter for their friend
     * status.
     */
    private class GetAllUserRoomListener implements ValueEventListener {
        @Override
        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
            try {
                if (dataSnapshot.getValue() != null) {
                    ArrayList<String> arrIds = new ArrayList<>();
                    for (DataSnapshot dataSnapshot1 : dataSnapshot.getChildren()) {
                        User userO = dataSnapshot1.getValue(User.class);
                        if (userO != null) {
                            // Every loaded user starts as NOTFRIEND until getFriendsStatus reports
                            // otherwise.
                            userO.friendStatus = "NOTFRIEND";
                            // Users already in the list are skipped, and users without a
                            // facebookId are dropped because their ids feed getFriendsStatus
                            // below.
                            if (!arrUserOnline.contains(userO) && userO.facebookId != null) {
                                arrUserOnline.add(userO);
                                arrIds.add(userO.facebookId);
                            }
                        }
                    }
                    try {
                        Collections.sort(arrUserOnline, new Comparator<User>() {

                            @Override
                            public int compare(User lhs, User rhs) {
                                // A null score is written back as 0 on the user itself, so it
                                // stays 0 after sorting.
                                if (lhs.totalScore == null) {
                                    lhs.totalScore = 0L;
                                }
                                if (rhs.totalScore == null) {
                                    rhs.totalScore = 0L;
                                }
                                // Sorts by score, highest first.
                                return rhs.totalScore.compareTo(lhs.totalScore);
                            }
                        });
                    } catch (Exception ex) {
                        Log.e("Collections", ex.getMessage());
                    }

                    tvNumberUser.setText(arrUserOnline.size() + "");
                    userOnlineAdapter.setData(arrUserOnline);
                    pkRoomPresenter.getFriendsStatus(PKRoomActivity.this, arrIds);
                    // The listener is removed only after a non-null snapshot, so the user list
                    // loads once; while the node is empty it stays attached and waits for data.
                    roomAllUserOnline.removeEventListener(this);
                }

            } catch (Exception ex) {
                Utils.handleException(ex);
            }
        }

        @Override
        public void onCancelled(@NonNull DatabaseError databaseError) {
            Utils.displayMessage(PKRoomActivity.this, databaseError.getMessage());
        }
    }

    /**
     * Tracks the singer's total score and queues each change for the gift animation.
     */
    private class GetTotalGiftScoreUserListener implements ValueEventListener {
        @Override
        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
            try {
                if (dataSnapshot.getValue() != null) {
                    userKaraoke.totalScore = (Long) dataSnapshot.getValue();
                    // This relies on userKaraoke already being in arrUserOnline, so that set()
                    // replaces its entry with the updated score.
                    int indexUser = arrUserOnline.indexOf(userKaraoke);
                    arrUserOnline.set(indexUser, userKaraoke);
                    userOnlineAdapter.setData(arrUserOnline);
                    // Adds the owner2 name after the total only when the song, owner2 and name are
                    // all present.
                    if (songKaraoke != null && songKaraoke.owner2 != null && songKaraoke.owner2.name != null)
                        tvTotalGift.setText(Utils.prettyCount(userKaraoke.totalScore) + " - " + songKaraoke.owner2.name);
                    else
                        tvTotalGift.setText(Utils.prettyCount(userKaraoke.totalScore));
                    // Only the size of the change is queued, e.g. last 1200 and now 1500 queues
                    // 300; an unchanged total queues nothing. lastTotalGift starts at 0, so the
                    // first snapshot queues the whole total.
                    long newValue = Math.abs(userKaraoke.totalScore - lastTotalGift);
                    if (newValue > 0)
                        arrValueIncreaseGift.add(newValue);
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

    /**
     * Keeps arrQueueSongTemp in sync after the full load by GetAllQueueSongTempRoomListener.
     */
    private class GetQueueSongTempRoomListener implements ChildEventListener {
        @Override
        public void onChildAdded(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {
            try {
                Song song = dataSnapshot.getValue(Song.class);
                if (song != null) song.firebaseId = dataSnapshot.getKey();
                boolean isContain = false;
                for (Song song1 : arrQueueSongTemp) {
                    // firebaseId is the database key, and it is the only field used to detect
                    // duplicates.
                    if (song1.firebaseId.equals(song.firebaseId)) isContain = true;
                }
                if (!isContain)
                    arrQueueSongTemp.add(song);
                // true refers to the temp queue; the main queue listeners pass false.
                checkQueueSong(true);
            } catch (Exception ex) {
                Utils.handleException(ex);
            }
        }

        @Override
        public void onChildChanged(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {
            try {
                Song song = dataSnapshot.getValue(Song.class);
                if (song != null) {
                    song.firebaseId = dataSnapshot.getKey();
                    // An edited song is removed by its key and added again at the end; the sort
                    // below restores the dateTime order.
                    for (int i = 0; i < arrQueueSongTemp.size(); i++) {
                        Song songAttempted = arrQueueSongTemp.get(i);
                        if (songAttempted.firebaseId.equals(song.firebaseId)) {
                            arrQueueSongTemp.remove(i);
                            break;
                        }
                    }
                    arrQueueSongTemp.add(song);
                }
                // Sorts oldest first by dateTime; Long.valueOf fails if dateTime is null, and the
                // catch below then skips checkQueueSong.
                Collections.sort(arrQueueSongTemp, (song1, song2) -> Long.valueOf(song1.dateTime).compareTo(Long.valueOf(song2.dateTime)));
                checkQueueSong(true);
            } catch (Exception ex) {
                Utils.handleException(ex);
            }
        }

        @Override
        public void onChildRemoved(@NonNull DataSnapshot dataSnapshot) {
            try {
                Song song = dataSnapshot.getValue(Song.class);
                if (song != null) {
                    song.firebaseId = dataSnapshot.getKey();
                    for (int i = 0; i < arrQueueSongTemp.size(); i++) {
                        Song song1 = arrQueueSongTemp.get(i);
                        // Matches on the Firebase key only, so the removed snapshot's other fields
                        // do not matter.
                        if (song1.firebaseId.compareTo(song.firebaseId) == 0) {
                            arrQueueSongTemp.remove(i);
                            break;
                        }
                    }
                }
                checkQueueSong(true);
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
     * Only additions are handled; edits and removals in the main queue are not applied to
     * arrQueueSong.
     */
    private class GetQueueSongRoomListener implements ChildEventListener {
        @Override
        public void onChildAdded(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {
            try {
                Song song = dataSnapshot.getValue(Song.class);
                if (song != null) song.firebaseId = dataSnapshot.getKey();
                boolean isContain = false;
                for (Song song1 : arrQueueSong) {
                    if (song1.firebaseId.equals(song.firebaseId)) isContain = true;
                }
                if (!isContain)
                    arrQueueSong.add(song);
                // Keeps the main queue in ascending dateTime order after each addition.
                Collections.sort(arrQueueSong, (song1, song2) -> Long.valueOf(song1.dateTime).compareTo(Long.valueOf(song2.dateTime)));
                checkQueueSong(false);
            } catch (Exception ex) {
                Utils.handleException(ex);
            }
        }

        @Override
        public void onChildChanged(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {

        }

        @Override
        public void onChildRemoved(@NonNull DataSnapshot dataSnapshot) {

        }

        @Override
        public void onChildMoved(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {

        }

        @Override
        public void onCancelled(@NonNull DatabaseError databaseError) {

        }
    }

    /**
     * Loads the whole temp queue once and then hands over to getQueueSongTempRoomListener.
     */
    private class GetAllQueueSongTempRoomListener implements ValueEventListener {
        @Override
        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
            try {
                if (dataSnapshot.getValue() != null) {
                    for (DataSnapshot dataSnapshot1 : dataSnapshot.getChildren()) {
                        Song song = dataSnapshot1.getValue(Song.class);
                        if (song != null) {
                            song.firebaseId = dataSnapshot1.getKey();
                            boolean isContain = false;
                            for (Song song1 : arrQueueSongTemp) {
                                if (song1.firebaseId.equals(song.firebaseId)) isContain = true;
                            }
                            if (!isContain)
                                arrQueueSongTemp.add(song);
                        }
                    }
                }
                // Unlike the user list, this runs and the listener swap happens even when the
                // snapshot is empty.
                checkQueueSong(true);

                // switch from the one-time full load to incremental child updates
                roomQueueSongTemp.removeEventListener(this);
                roomQueueSongTemp.addChildEventListener(getQueueSongTempRoomListener);
            } catch (Exception ex) {
                Utils.displayMessage(PKRoomActivity.this, ex.getMessage());
                Utils.handleException(ex);
            }
        }

        @Override
        public void onCancelled(@NonNull DatabaseError databaseError) {
            Utils.displayMessage(PKRoomActivity.this, databaseError.getMessage());
        }
    }

    private class GetAllQueueSongRoomListener implements ValueEventListener {
        @Override
        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
            try {
                if (dataSnapshot.getValue() != null) {
                    for (DataSnapshot dataSnapshot1 : dataSnapshot.getChildren()) {
                        Song song = dataSnapshot1.getValue(Song.class);
                        if (song != null) {
                            song.firebaseId = dataSnapshot1.getKey();
                            boolean isContain = false;
                            for (Song song1 : arrQueueSong) {
                                if (song1.firebaseId.equals(song.firebaseId)) isContain = true;
                            }
                            if (!isContain)
                                arrQueueSong.add(song);
                        }
                    }
                }
                checkQueueSong(false);
                roomQueueSong.removeEventListener(this);
                // A newly added child listener fires onChildAdded for every existing child too, so
                // the firebaseId check there keeps the songs loaded above from being added twice.
                roomQueueSong.addChildEventListener(getQueueSongRoomListener);
            } catch (Exception ex) {
                Utils.displayMessage(PKRoomActivity.this, ex.getMessage());
                Utils.handleException(ex);
            }
        }

        @Override
        public void onCancelled(@NonNull DatabaseError databaseError) {
            Utils.displayMessage(PKRoomActivity.this, databaseError.getMessage());
        }
    }
}
