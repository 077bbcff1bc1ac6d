package zalroria.zalrirex.app.view.pkroom;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.zalrirex.room.GetMicrophoneData;
import co.zalrirex.room.LiveStreamPlayer;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.goka.kenburnsview.KenBurnsView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.yokara.v2.R;
import java.util.ArrayList;
import java.util.Date;

import javax.inject.Inject;
import zalroria.zalrirex.app.view.adapter.TopUserInRoomAdapter;
import zalroria.zalrirex.app.view.dialog.ShowTimeDialog;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.dagger.HasFragmentInjectorActivity;
import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.response.GetFriendsStatusResponse;
import zalroria.zalrirex.data.session.response.ImageUser;
import zalroria.zalrirex.data.session.response.LiveRoom;
import zalroria.zalrirex.data.session.response.Song;
import zalroria.zalrirex.data.session.response.TopUsersResponse;
import zalroria.zalrirex.data.session.response.User;

public class PKRoomActivity extends HasFragmentInjectorActivity implements LiveStreamPlayer.LiveStreamListener, GetMicrophoneData, PKRoomsView {

    @Inject
    public PKRoomPresenter pkRoomPresenter;
    public LiveRoom liveRoom;
    public ArrayList<ImageUser> dataList = new ArrayList<>();
    public ArrayList<Song> arrQueueSong = new ArrayList<>();
    public ArrayList<User> arrUserOnline = new ArrayList<>();
    long timeFuture = 0L;
    long lastTotalGift = 0L;
    /**
     * Selects the ranking that paging loads. The day, week and month tabs set 0, 1 and 2.
     */
    int type = 0;
    public Handler syncPositionStreamHandler = new Handler();
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.kenBurnsView)
    KenBurnsView kenBurnsView;
    @BindView(R.id.imvSinger)
    ImageView imvSinger;
    @BindView(R.id.imgTotalGift)
    ImageView imgTotalGift;
    @BindView(R.id.tvCurrentPosition1)
    TextView tvCurrentPosition1;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.emptyView)
    RelativeLayout emptyView;
    @BindView(R.id.tvDes)
    TextView tvDes;
    @BindView(R.id.tvNameSong)
    TextView tvNameSong;
    @BindView(R.id.lnHeader)
    RelativeLayout lnHeader;
    @BindView(R.id.lnCommentItemQueue)
    LinearLayout lnCommentItemQueue;
    @BindView(R.id.tvErrorText1)
    TextView tvErrorText1;
    @BindView(R.id.tvErrorText2)
    TextView tvErrorText2;
    @BindView(R.id.rlComment)
    RelativeLayout rlComment;
    @BindView(R.id.tvNameSong1)
    TextView tvNameSong1;
    @BindView(R.id.tvTotalGift)
    TextView tvTotalGift;
    @BindView(R.id.imvFollowUser)
    ImageView imvFollowUser;
    @BindView(R.id.rlHeader3)
    RelativeLayout rlHeader3;
    @BindView(R.id.rlShowTime)
    RelativeLayout rlShowTime;
    @BindView(R.id.rlViewOtherUser)
    RelativeLayout rlViewOtherUser;

    ShowTimeDialog dialog;
    Song songKaraoke;
    User userKaraoke;
    private TopUserInRoomAdapter adapter;
    /**
     * Holds the views of the load-more row added below the top-user list.
     */
    class FooterView {
        public FooterView(View view) {
            ButterKnife.bind(this, view);
        }

        @BindView(R.id.emptyView)
        RelativeLayout emptyView;
        @BindView(R.id.gifLoadmore)
        ImageView gifLoadmore;
        @BindView(R.id.tvErrorText1)
        TextView tvErrorText1;
        @BindView(R.id.tvErrorText2)
        TextView tvErrorText2;
        @BindView(R.id.rlLoadmore)
        View rlLoadmore;
    }

    /**
     * Clears the show-time state when the snapshot or its Song is null. Only status 5 goes on to
     * fill the singer header; every other status returns first. Any exception is handled and also
     * skips the header.
     */
    void showTime(DataSnapshot dataSnapshot) {

        Song song = null;
        try {
            if (dataSnapshot.getValue() == null) {
                noOneShowTime();
                return;
            } else {
                song = dataSnapshot.getValue(Song.class);
                if (song == null) {
                    noOneShowTime();
                    return;
                }
                if (song.owner.facebookId.compareTo(MainActivity.mainUser.facebookId) == 0) {
                    if (song.status == 4) {
                        stopMicMC();
                        // The dialog is built once and reused. show and startTimer run only while
                        // it is hidden, so repeated snapshots for the same song do not restart the
                        // timer.
                        if (dialog == null)
                            dialog = new ShowTimeDialog(this, liveRoom);
                        if (!dialog.isShowing()) {
                            dialog.show();
                            dialog.startTimer(this, song);
                        }
                    }
                }
                if (song.status == 5) {
                    rlViewOtherUser.setVisibility(View.GONE);
                    ArrayList<String> arrayList = new ArrayList<>();
                    arrayList.add(song.owner.facebookId);
                    // songKaraoke must be set before the status request, because
                    // getFriendsStatusShowTimeSuccess writes into it.
                    songKaraoke = song;
                    pkRoomPresenter.getFriendsStatusShowTime(this, arrayList);
                    if (song.owner.facebookId.compareTo(MainActivity.mainUser.facebookId) != 0) {
                        rlShowTime.setVisibility(View.VISIBLE);
                        // The first online user with the owner's id wins. If the owner is not in
                        // arrUserOnline, the gift text and icon keep their earlier values.
                        for (int i = 0; i < arrUserOnline.size(); i++) {
                            if (song.owner.facebookId.equals(arrUserOnline.get(i).facebookId)) {
                                lastTotalGift = arrUserOnline.get(i).totalScore;
                                userKaraoke = arrUserOnline.get(i);
                                if (song.owner2 != null && song.owner2.name != null)
                                    tvTotalGift.setText(Utils.prettyCount(userKaraoke.totalScore) + " - " + songKaraoke.owner2.name);
                                else {
                                    tvTotalGift.setText(Utils.prettyCount(userKaraoke.totalScore));
                                }
                                imgTotalGift.setVisibility(View.VISIBLE);
                                GlideApp.with(this).load(R.drawable.icn_score).apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder_circle)).into(imgTotalGift);
                                break;
                            }
                        }

                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        // The screen height is divided by 10 before scaling. For example, y = 1925
                        // gives 192, and 192 * 3.8 = 729.6 is truncated to a 729 px top margin.
                        int height = Utils.getSize(this).y / 10;
                        params.setMargins(0, (int) (height * 3.8), 0, 0);
                        lnCommentItemQueue.setLayoutParams(params);

                        // The header and comment weights are 4.5 and 5.5, which sum to 10.
                        LinearLayout.LayoutParams lnHeaderParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 4.5f);
                        lnHeader.setLayoutParams(lnHeaderParams);

                        LinearLayout.LayoutParams rlCommentParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 5.5f);
                        rlComment.setLayoutParams(rlCommentParams);

                        rlHeader3.setVisibility(View.VISIBLE);
                        imvFollowUser.setVisibility(View.VISIBLE);

                        tvNameSong1.setText(song.songName);
                        // The owner's song duration is added to the current time in milliseconds.
                        // A duration of 180000 puts timeFuture three minutes after now.
                        timeFuture = new Date().getTime() + (songKaraoke.duration);

                        tvCurrentPosition1.setText(Utils.convertMilisecond2StringWithDuration(timeFuture));
                        // Posted once here. The branch where this user is the owner removes the
                        // same runnable.
                        syncPositionStreamHandler.postDelayed(syncPositionStreamRunnable, 1000);
                        // Clears the slideshow first so the previous owner's images do not mix
                        // with the new owner's.
                        dataList.clear();
                        kenBurnsView.loadStrings(dataList);

                        try {
                            GlideApp.with(this).asBitmap().load(song.owner.profileImageLink).into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    try {
                                        BitmapDrawable ob = new BitmapDrawable(getResources(), resource);
                                        kenBurnsView.setBackground(ob);
                                    } catch (Exception ex) {
                                        Utils.handleException(ex);
                                    }
                                }
                            });
                        } catch (Exception ex) {
                            Utils.handleException(ex);
                        }

                        // Reads at most the 10 last images of the owner, ordered by dateTime.
                        Query queryImage = FirebaseDatabase.getInstance().getReference("zalrirex/users").child("" + song.owner.facebookId).child("images").orderByChild("dateTime").limitToLast(10).endAt("999999999999999");
                        queryImage.addValueEventListener(new ValueEventListener() {
                            @Override
                            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                                    ImageUser post = postSnapshot.getValue(ImageUser.class);
                                    // Duplicates are detected through ImageUser equality.
                                    if (!dataList.contains(post)) {
                                        dataList.add(post);
                                    }
                                    kenBurnsView.loadStrings(dataList);
                                    kenBurnsView.setScaleType(ImageView.ScaleType.FIT_CENTER);

                                }
                                // Removing the listener after the first delivery makes this a
                                // one-time read.
                                queryImage.removeEventListener(this);
                            }

                            @Override
                            public void onCancelled(@NonNull DatabaseError databaseError) {

                            }
                        });

                    } else {
                        // This user is the owner: the slideshow is emptied, the show-time panel is
                        // hidden and position sync stops.
                        dataList.clear();
                        kenBurnsView.loadStrings(dataList);
                        rlShowTime.setVisibility(View.GONE);

                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        int height = Utils.getSize(this).y / 10;
                        // Same scaling as the other branch with a larger factor: 192 * 5.2 =
                        // 998.4, truncated to 998 px.
                        params.setMargins(0, (int) (height * 5.2), 0, 0);

                        lnCommentItemQueue.setLayoutParams(params);

                        imvFollowUser.setVisibility(View.INVISIBLE);
                        syncPositionStreamHandler.removeCallbacks(syncPositionStreamRunnable);
                    }
                } else {
                    return;
                }

            }
        } catch (Exception ex) {
            Utils.handleException(ex);
            return;
        }
        // GAN TEN VA ANH VS LUA CHON
        try {
            // Reached only through the status-5 path, where song has already been checked
            // non-null.
            GlideApp.with(this).load(song.owner.profileImageLink).apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder_circle)).into(imvSinger);
            tvUserName.setText(song.owner.name);
            tvDes.setText(getString(R.string.room_singer));
            tvNameSong.setText(song.songName);
        } catch (Exception ex) {
            Utils.handleException(ex);
        }

    }

    @Override
    public void getFriendsStatusShowTimeSuccess(GetFriendsStatusResponse response) {
        // Only the first entry is read, since the request carried the single owner id. Queued
        // songs with the same firebaseId get the same status. Unknown status strings leave the
        // icon as it was.
        if (response != null) {
            try {
                if (response.friendsStatus != null) {
                    songKaraoke.owner.friendStatus = response.friendsStatus.get(0);

                    for (Song song : arrQueueSong) {
                        if (song.firebaseId.equals(songKaraoke.firebaseId)) {
                            song.owner.friendStatus = response.friendsStatus.get(0);
                        }
                    }
                    switch (songKaraoke.owner.friendStatus) {
                        case "NOTFRIEND":
                        case "BLOCKED":
                            imvFollowUser.setBackgroundResource(R.drawable.user_status_notfriend);
                            break;
                        case "FRIEND":
                            imvFollowUser.setBackgroundResource(R.drawable.user_status_friend);
                            break;
                    }
                }
            } catch (Exception ex) {
                Utils.handleException(ex);
            }

        }
    }
    /**
     * Flips the friend status and icon at once, without waiting for the presenter's result.
     * BLOCKED is handled like NOTFRIEND and sends addFriend. Any other status value does nothing.
     */
    @OnClick(R.id.imvFollowUser)
    void imvFollowUser() {
        switch (songKaraoke.owner.friendStatus) {
            case "NOTFRIEND":
            case "BLOCKED":
                pkRoomPresenter.addFriend(this, MainActivity.mainUser.facebookId, MainActivity.mainUser.password, songKaraoke.owner.facebookId);
                songKaraoke.owner.friendStatus = "FRIEND";
                imvFollowUser.setBackgroundResource(R.drawable.user_status_friend);
                break;
            case "FRIEND":
                pkRoomPresenter.removeFriend(this, MainActivity.mainUser.facebookId, MainActivity.mainUser.password, songKaraoke.owner.facebookId);
                songKaraoke.owner.friendStatus = "NOTFRIEND";
                imvFollowUser.setBackgroundResource(R.drawable.user_status_notfriend);
                break;
        }
    }
    /**
     * Each opening builds a new dialog, adapter and footer. mFooterViews is replaced, so loads
     * update only the latest footer.
     */
    @OnClick({R.id.tvTotalGift, R.id.tvCurrentPosition, R.id.imgTotalGift})
    void tvTotalGift() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.item_top_user_in_liveroom, null);
        DialogPlus dialog = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(v))
                .setExpanded(true, Utils.dpToPx(this, 400))
                .setContentBackgroundResource(R.color.transparent)
                .create();
        dialog.show();
        adapter = new TopUserInRoomAdapter(PKRoomActivity.this);
        ListView listView = (ListView) dialog.findViewById(R.id.listView);
        listView.setAdapter(adapter);
        View footerViewAdmob = getLayoutInflater().inflate(R.layout.loadmore_row, null);
        mFooterViews = new FooterView(footerViewAdmob);
        ButterKnife.bind(mFooterViews, footerViewAdmob);

        GlideApp.with(getApplicationContext()).asGif().load(R.drawable.loadmore).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).into(mFooterViews.gifLoadmore);
        mFooterViews.tvErrorText1.setText(R.string.msg_empty_no_user);
        mFooterViews.tvErrorText2.setText(R.string.msg_empty_des_comment);
        listView.addFooterView(footerViewAdmob);

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            private int visibleThreshold = 10;

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Fetches the next page when the last row is within visibleThreshold rows of view,
                // no request is in flight, and the last page was not empty. For example, with 30
                // rows, 8 visible and the first visible at 12: 30 - 8 = 22 <= 12 + 10, so it
                // loads.
                if (!loading
                        && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold) && lastLengthOfResult != 0) {
                    if (type == 0)
                        loadTopUser(0);
                    if (type == 1)
                        loadTopUser(1);
                    if (type == 2)
                        loadTopUser(2);
                }

            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }
        });

        Button btnDay = (Button) dialog.findViewById(R.id.btnDay);
        Button btnWeek = (Button) dialog.findViewById(R.id.btnWeek);
        Button btnMonth = (Button) dialog.findViewById(R.id.btnMonth);
        btnDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tab that is already selected does nothing. Switching resets the page and the
                // list before changing type, so the new ranking starts from page 0.
                if (type != 0) {
                    mFooterViews.emptyView.setVisibility(View.GONE);
                    // set btn select
                    btnDay.setBackgroundResource(R.drawable.round_tab_left_of_top_select);
                    btnDay.setTextColor(ContextCompat.getColor(PKRoomActivity.this, R.color.white));
                    // set btn un select
                    btnWeek.setBackgroundResource(R.drawable.round_tab_midle_of_top_unselect);
                    btnWeek.setTextColor(ContextCompat.getColor(PKRoomActivity.this, R.color.orange));
                    btnMonth.setBackgroundResource(R.drawable.round_tab_right_of_top_unselect);
                    btnMonth.setTextColor(ContextCompat.getColor(PKRoomActivity.this, R.color.orange));

                    currentPage = 0;
                    friends.clear();
                    adapter.notifyDataSetChanged();
                    type = 0;
                    loadTopUser(0);
                }
            }
        });
        btnWeek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type != 1) {
                    mFooterViews.emptyView.setVisibility(View.GONE);
                    btnDay.setBackgroundResource(R.drawable.round_tab_left_of_top_unselect);
                    btnDay.setTextColor(ContextCompat.getColor(PKRoomActivity.this, R.color.orange));
                    btnWeek.setBackgroundResource(R.drawable.round_tab_midle_of_top_select);
                    btnWeek.setTextColor(ContextCompat.getColor(PKRoomActivity.this, R.color.white));
                    btnMonth.setBackgroundResource(R.drawable.round_tab_right_of_top_unselect);
                    btnMonth.setTextColor(ContextCompat.getColor(PKRoomActivity.this, R.color.orange));

                    currentPage = 0;
                    friends.clear();
                    adapter.notifyDataSetChanged();
                    type = 1;
                    loadTopUser(1);
                }
            }
        });
        btnMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type != 2) {
                    mFooterViews.emptyView.setVisibility(View.GONE);
                    btnDay.setBackgroundResource(R.drawable.round_tab_left_of_top_unselect);
                    btnDay.setTextColor(ContextCompat.getColor(PKRoomActivity.this, R.color.orange));
                    btnWeek.setBackgroundResource(R.drawable.round_tab_midle_of_top_unselect);
                    btnWeek.setTextColor(ContextCompat.getColor(PKRoomActivity.this, R.color.orange));
                    btnMonth.setBackgroundResource(R.drawable.round_tab_right_of_top_select);
                    btnMonth.setTextColor(ContextCompat.getColor(PKRoomActivity.this, R.color.white));

                    currentPage = 0;
                    friends.clear();
                    adapter.notifyDataSetChanged();
                    type = 2;
                    loadTopUser(2);
                }
            }
        });

        loadTopUser(0);
    }

    public ArrayList<User> friends = new ArrayList<>();
    private boolean loading = true;
    /**
     * Starts at 0, so scroll paging stays off until the first page comes back non-empty.
     */
    private int lastLengthOfResult = 0;
    private int currentPage = 0;
    private FooterView mFooterViews;

    /**
     * Sets loading before the request so onScroll cannot start a second one. Only
     * hideLoadmoreAndCheckEmpty clears it again.
     */
    private void loadTopUser(int type) {
        loading = true;
        mFooterViews.rlLoadmore.setVisibility(View.VISIBLE);
        pkRoomPresenter.getTopUsersInLiveRoom(this, type, liveRoom.id, currentPage);
    }

    /**
     * A null response leaves currentPage unchanged but still clears loading. An empty page sets
     * lastLengthOfResult to 0, which stops further scroll loads. Users already in friends (by
     * equals) are not added again.
     */
    @Override
    public void getTopUsersInLiveRoomSuccess(TopUsersResponse response) {
        if (response != null) {
            lastLengthOfResult = response.users.size();
            for (User user : response.users) {
                if (!friends.contains(user)) {
                    friends.add(user);
                }
            }
            adapter.setData(friends);
            currentPage++;
        }
        hideLoadmoreAndCheckEmpty();
    }
    /**
     * The empty view shows only when no user has been collected across all pages.
     */
    private void hideLoadmoreAndCheckEmpty() {
        loading = false;
        if (friends.size() != 0) {
            mFooterViews.emptyView.setVisibility(View.GONE);
        } else {
            mFooterViews.emptyView.setVisibility(View.VISIBLE);
        }
        mFooterViews.rlLoadmore.setVisibility(View.GONE);
    }
}
