/*
 * Shows a live leaderboard of top recordings read from Firebase Realtime Database, plus a separate
 * panel for the signed-in user's best entry in it. initFragment builds the RecyclerView adapter
 * over the shared top100Recordings list and attaches a value listener. Its first callback fills
 * and sorts the list, then swaps itself for a child listener that applies additions, score changes
 * and removals. After each change the list is ordered by descending score, the user panel is
 * worked out again, and the adapter is told to redraw. Gift taps from a row or from the panel both
 * go to the hosting RankActivity.
 */
package zalroria.zalrirex.app.view.bxh.realtime;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.yokara.v2.R;

import java.util.ArrayList;
import java.util.Collections;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.adapter.RankRealtimeAdapter;
import zalroria.zalrirex.app.view.base.BaseFragment;
import zalroria.zalrirex.app.view.bxh.RankActivity;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.response.Recording;
import zalroria.zalrirex.data.session.response.User;

public class RankRealtimeFragment extends BaseFragment implements RankRealTimeView{

    @BindView(R.id.listView)
    RecyclerView listView;
    RankRealtimeAdapter adapter;
    private Context mContext = null;
    /**
     * The adapter is built over this same list, and the listeners change it in place before
     * calling notifyDataSetChanged.
     */
    public ArrayList<Recording> top100Recordings = new ArrayList<>();
    GetAllRecordingListener getAllRecordingListener;
    GetOneRecordingListener getOneRecordingListener;
    /**
     * Set only in initFragment, so onDestroy checks it for null before removing listeners.
     */
    public DatabaseReference top100Recording;
    @Inject
    RankRealTimePresenter rankRealTimePresenter;

    @BindView(R.id.lnRecordingUser)
    LinearLayout lnRecordingUser;

    @BindView(R.id.avatar)
    public ImageView avatar;

    @BindView(R.id.trend)
    public ImageView trend;

    @BindView(R.id.rank)
    public TextView rank;

    @BindView(R.id.nameSong)
    public TextView nameSong;

    @BindView(R.id.singerName)
    public TextView singerName;

    @BindView(R.id.score)
    public TextView score;

    @BindView(R.id.btnGift)
    public Button btnGift;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rankrealtime;
    }

    @Override
    public void initFragment() {
        rankRealTimePresenter.setView(this);
        mContext = getActivity();
        // The host activity must be a FragmentActivity for this cast to succeed.
        adapter = new RankRealtimeAdapter((FragmentActivity) mContext, top100Recordings);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(linearLayoutManager);
        listView.setAdapter(adapter);
        // Gift taps on a list row use the same handler as the gift button in the user panel.
        adapter.setRankRealtimeListener(new RankRealtimeAdapter.RankRealtimeListener() {
            @Override
            public void chooseGift(Recording record) {
                chooseGiftMain(record);
            }
        });

        // Both listeners must exist before the value listener is attached, because its first
        // onDataChange adds getOneRecordingListener to the reference.
        getAllRecordingListener = new GetAllRecordingListener();
        getOneRecordingListener = new GetOneRecordingListener();
        // Each app flavour reads its own branch: zalrirex/top100Recording/zalrirex or
        // zalrirex/top100Recording/yokara.
        if (!Utils.isYokara()) {
            // Both branches use the same parent node and differ only in the child key picked from
            // Utils.isYokara().
            top100Recording = FirebaseDatabase.getInstance().getReference("ikara/top100Recording").child("zalrirex");
        } else {
            top100Recording = FirebaseDatabase.getInstance().getReference("ikara/top100Recording").child("yokara");
        }
        top100Recording.addValueEventListener(getAllRecordingListener);
    }

    /**
     * The host must be a RankActivity, since mContext is cast to it; any other host throws
     * ClassCastException.
     */
    void chooseGiftMain(Recording recording) {
        ((RankActivity) mContext).showGiftShop(recording);
    }

    /**
     * Returns the live list itself, not a copy.
     */
    public ArrayList<Recording> getArrayTop100() {
        return top100Recordings;
    }

    /**
     * Scans the score-sorted list and shows the first recording whose owner's facebookId matches
     * MainActivity.mainUser, which is the user's highest-scoring entry. For example, with scores
     * 95 (another user), 80 (the user) and 70 (the user), the panel shows the 80 entry at rank 2.
     * With no main user, a null facebookId or no match, the panel is hidden.
     */
    private void checkUserHaveRecordingInTop() {
        boolean isShow = false;
        for (int i = 0; i < top100Recordings.size(); i++) {
            Recording recording = top100Recordings.get(i);
            User user = MainActivity.mainUser;
            // The signed-in user's facebookId is the receiver of equals, so a null one is never
            // matched; recording.owner has to be non-null here.
            if (user != null && user.facebookId != null && user.facebookId.equals(recording.owner.facebookId)) {
                isShow = true;
                showRecordingUser(recording, i);
                break;
            }
        }
        if (!isShow) {
            hideRecordingUser();
        }
    }

    /**
     * index is the zero-based position in the sorted list, and trendStatus selects the icon: "UP"
     * gives the up drawable, "DOWN" the down drawable, and null or any other value the sideways
     * one.
     */
    public void showRecordingUser(Recording recording, int index) {
        if (recording.trendStatus != null) {
            if (recording.trendStatus.equals("UP")) {
                trend.setBackgroundResource(R.drawable.up);
            } else if (recording.trendStatus.equals("DOWN")) {
                trend.setBackgroundResource(R.drawable.down);
            } else {
                trend.setBackgroundResource(R.drawable.sideways);
            }
        } else {
            trend.setBackgroundResource(R.drawable.sideways);
        }

        lnRecordingUser.setVisibility(View.VISIBLE);
        rank.setText((index + 1) + "");
        nameSong.setText(recording.song.songName);
        // For a duet the two owners' names are joined, shown as "first + second".
        if (recording.owner2 != null) {
            singerName.setText(recording.owner.name + " + " + recording.owner2.name);
        } else {
            singerName.setText(recording.owner.name);
        }
        score.setText(recording.score + "");

        // Loads the thumbnail center-cropped into the avatar, with the facebook_user drawable
        // shown until it arrives.
        GlideApp.with(this)
                .load(recording.thumbnailImageUrl)
                .apply(new RequestOptions()
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.facebook_user))
                .into(avatar);

        // Replaced on each call, so the button always gifts the recording most recently shown in
        // the panel.
        btnGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseGiftMain(recording);
            }
        });
    }

    public void hideRecordingUser(){
        lnRecordingUser.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the first-load listener and the per-child listener that was attached after it.
        if (top100Recording != null && getAllRecordingListener != null) {
            top100Recording.removeEventListener(getAllRecordingListener);
        }
        if (top100Recording != null && getOneRecordingListener != null) {
            top100Recording.removeEventListener(getOneRecordingListener);
        }
    }

    /**
     * Handles the first full read of the node: it adds every child that decodes to a Recording,
     * then hands over to the child listener.
     */
    private class GetAllRecordingListener implements ValueEventListener {
        @Override
        public void onDataChange(@NonNull DataSnapshot snapshot) {
            for (DataSnapshot snap : snapshot.getChildren()) {
                Recording recording = snap.getValue(Recording.class);
                // Skips null values and entries already in the list, compared with
                // Recording.equals.
                if (recording != null && !top100Recordings.contains(recording)) {
                    top100Recordings.add(recording);
                }
            }
            // Orders by descending score, so scores 70, 95 and 80 become 95, 80, 70, and the
            // adapter and the user panel show ranks 1, 2 and 3 in that order.
            Collections.sort(top100Recordings, (a1, a2) -> a2.score.compareTo(a1.score));
            checkUserHaveRecordingInTop();
            adapter.notifyDataSetChanged();
            // after the initial load, follow changes child by child
            top100Recording.removeEventListener(this);
            // A newly added child listener gets onChildAdded for every existing child, and the
            // contains check there keeps those children from being added twice.
            top100Recording.addChildEventListener(getOneRecordingListener);
        }

        @Override
        public void onCancelled(@NonNull DatabaseError error) {

        }
    }

    /**
     * Keeps the list in step with single-child changes after the first load, re-running the
     * user-panel check and the adapter refresh after each one.
     */
    private class GetOneRecordingListener implements ChildEventListener {
        @Override
        public void onChildAdded(@NonNull DataSnapshot snapshot, String previousChildName) {
            Recording recording = snapshot.getValue(Recording.class);
            // Guards against repeat adds of children that the first load already placed in the
            // list.
            if (recording != null && !top100Recordings.contains(recording)) {
                top100Recordings.add(recording);
            }
            Collections.sort(top100Recordings, (a1, a2) -> a2.score.compareTo(a1.score));
            checkUserHaveRecordingInTop();
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onChildChanged(@NonNull DataSnapshot snapshot, String previousChildName) {
            // Finds the existing entry through Recording.equals and copies only score and
            // trendStatus into it, leaving its other fields as they were.
            Recording recording = snapshot.getValue(Recording.class);
            if (recording != null) {
                int position = top100Recordings.indexOf(recording);
                top100Recordings.get(position).score = recording.score;
                top100Recordings.get(position).trendStatus = recording.trendStatus;
            }
            // A changed score can move an entry, for example from 80 to 99 above a 95, so the list
            // is sorted again.
            Collections.sort(top100Recordings, (a1, a2) -> a2.score.compareTo(a1.score));
            checkUserHaveRecordingInTop();
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onChildRemoved(@NonNull DataSnapshot snapshot) {
            // Removing an entry leaves the rest in order, so no re-sort is done here.
            Recording recording = snapshot.getValue(Recording.class);
            if (recording != null) {
                top100Recordings.remove(recording);
            }
            checkUserHaveRecordingInTop();
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onChildMoved(@NonNull DataSnapshot snapshot, String previousChildName) {

        }

        @Override
        public void onCancelled(@NonNull DatabaseError error) {

        }
    }
}
